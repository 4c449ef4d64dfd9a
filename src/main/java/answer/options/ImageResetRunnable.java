/*
 * Sets the status icon on an ImageCardViewHolder's icon view once its image load has ended.
 */
package answer.options;

public final class ImageResetRunnable implements Runnable {
    public final int type;
    public final ImageCardViewHolder holder;

    public ImageResetRunnable(ImageCardViewHolder imageCardViewHolder, int type) {
        this.type = type;
        this.holder = imageCardViewHolder;
    }

    @Override
    public final void run() {
        int i = this.type;
        ImageCardViewHolder imageCardViewHolder = this.holder;
        switch (i) {
            // GlideImageListener posts 0 after a failure and 1 after a success; any non-zero value
            // gets the success icon.
            case 0:
                imageCardViewHolder.iconView.setImageResource(2131165477);
                break;
            default:
                imageCardViewHolder.iconView.setImageResource(2131165471);
                break;
        }
    }
}
