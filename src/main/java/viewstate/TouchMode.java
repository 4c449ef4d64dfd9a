package viewstate;

/**
 * Touch mode of the full-screen image viewer (app.quiz.card.FullScreenImageViewer): NoneMode, DragMode
 * (one finger moves the image) or ZoomMode (two fingers scale it).
 */
public abstract class TouchMode {

    /** The modes pass 0; the value is not used. */
    public TouchMode(int unused) {
    }
}
