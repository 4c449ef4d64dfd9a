package app.exam.result;

import com.google.android.material.textview.MaterialTextView;

import core.Unit;

/**
 * Sets a text view's content from a String value; every kind does the same.
 */
public final class TextBinder implements functions.Callback {
    public final int kind;
    public final MaterialTextView view;

    public TextBinder(MaterialTextView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object accept(Object object) {
        switch (kind) {
            case 0:
            default: {
                // A value that is not a String throws ClassCastException.
                view.setText((String) object);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
