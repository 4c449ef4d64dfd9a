/*
 * Click listener that runs a stored Kotlin Function0 callback when its view is tapped.
 */
package app.quiz.card;

import kotlin.jvm.functions.Function0;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {

    public final Function0 action;
    public final int kind;

    public ClickActionListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {

        // Every value of kind, including any other than 0 and 1, ends in the same single invoke of
        // action, and the clicked view is not passed on.
        switch (kind) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
