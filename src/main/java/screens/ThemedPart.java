package screens;

/**
 * A themed part of a screen that ScreenStateBinder recolours on a theme change: its main view or
 * list adapter ({@link #body}) and {@link #redraw()}. The banner strip (ads.BannerStrip), the input
 * fields of the contact form (widgets.ViewBinder) and the detailed-result panel of the live exam
 * (DetailedResultScreen, which also fills in toolbar, container and content) are such parts.
 */
public abstract class ThemedPart {
    /**
     * Untyped: each subclass casts it back, as DetailedResultScreen does to ExamItemAdapter.
     */
    public Object body;
    public Object toolbar;
    public Object container;
    public Object content;

    /**
     * Runs after a theme change, so it must reread AppState.colors rather than cached colours.
     */
    public abstract void redraw();
}
