package app.widget;

import contract.ViewContract;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewContract {
    protected BaseConstraintLayout() {
        // Passes a null context and a null attribute set up to ConstraintLayout.
        super(null, null);
    }

    public static final int NONE = 0;
}
