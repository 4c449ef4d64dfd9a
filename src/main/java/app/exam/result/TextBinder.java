/*
 * Sets the incoming String as a MaterialTextView's text; kind is stored, but every value takes the
 * same branch.
 */
package app.exam.result;

import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class TextBinder implements Function1 {
    public final int kind;
    public final MaterialTextView view;

    public TextBinder(MaterialTextView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
            default: {
                // The cast accepts a String or null; any other type throws ClassCastException.
                view.setText((String) object);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
