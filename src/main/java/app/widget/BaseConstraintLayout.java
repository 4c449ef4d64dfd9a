package app.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout {
    protected BaseConstraintLayout() {
        // Passes a null context and a null attribute set up to ConstraintLayout.
        super(null, null);
    }

    public static final int NONE = 0;
}
