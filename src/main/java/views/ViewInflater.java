package views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.Objects;

/** Inflates a layout; {@code what} names the call in the message of the null check. */
public final class ViewInflater {
    /**
     * Only static helpers, so there are no instances.
     */
    private ViewInflater() {
    }

    public static View inflate(Context context, int layout, ViewGroup root, boolean attachToRoot, String what) {
        // With attachToRoot true, inflate returns root, not the new view. A null result throws
        // NullPointerException with what as its message.
        return Objects.requireNonNull(LayoutInflater.from(context).inflate(layout, root, attachToRoot), what);
    }

    /** For adapters: inflates with the context of {@code parent}. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot, String what) {
        return inflate(parent.getContext(), layout, root, attachToRoot, what);
    }
}
