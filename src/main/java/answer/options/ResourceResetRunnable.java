package answer.options;

/**
 * Sets the thumbnail icon of an ExamOptionTextImageHolder on the main thread; type 0 is posted after a
 * successful load, any other value after a failure.
 */
public final class ResourceResetRunnable implements Runnable {
    public final int type;
    public final ExamOptionTextImageHolder holder;

    public ResourceResetRunnable(ExamOptionTextImageHolder featuredHolder, int type) {
        this.type = type;
        this.holder = featuredHolder;
    }

    @Override
    public final void run() {
        int i = this.type;
        ExamOptionTextImageHolder featuredHolder = this.holder;
        switch (i) {
            case 0:
                featuredHolder.thumbView.setImageResource(2131165471);
                break;
            default:
                featuredHolder.thumbView.setImageResource(2131165477);
                break;
        }
    }
}
