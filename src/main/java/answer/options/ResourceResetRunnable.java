package answer.options;

/**
 * Sets the thumbnail icon of an ExamOptionTextImageHolder on the main thread; type 0 is posted after a
 * successful load, any other value after a failure.
 */
public final class ResourceResetRunnable implements Runnable {
    public final int type;
    public final ExamOptionTextImageHolder holder;

    public ResourceResetRunnable(ExamOptionTextImageHolder examOptionTextImageHolder, int type) {
        this.type = type;
        this.holder = examOptionTextImageHolder;
    }

    @Override
    public final void run() {
        int i = this.type;
        ExamOptionTextImageHolder examOptionTextImageHolder = this.holder;
        switch (i) {
            case 0:
                examOptionTextImageHolder.thumbView.setImageResource(2131165471);
                break;
            default:
                examOptionTextImageHolder.thumbView.setImageResource(2131165477);
                break;
        }
    }
}
