package app.ui.helpers;

/**
 * The loading panel of the live exam: the screen fills these in (context, toolbar, the container the
 * panels share, the panel's view and its progress indicator); ScreenStateBinder shows the panel
 * while the exam loads and ExamToolbarBinder recolours its indicator.
 */
public final class ExamLoadingScreen {
    public final int kind;
    public Object context;
    public Object toolbar;
    public Object container;
    public Object contentView;
    public Object progressIndicator;

    /**
     * Only kind is set here. The five view fields stay null until the screen assigns them.
     */
    public ExamLoadingScreen(int kind) {
        this.kind = kind;
    }
}
