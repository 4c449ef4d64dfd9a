/*
 * Runnable that sets the thumbnail drawable of a CompactHolder: variant 0 shows img and any other
 * value shows ic_thumb. It changes a view, so run must execute on the main thread.
 */
package answer.options;

import com.welvotor.learngujaratigrammar.R;

/**
 * Resets the thumbnail of a QuestionImageHolder; the variant picks which drawable to show.
 */
public final class ImageSwapTask implements Runnable {
    public final int variant;
    public final CompactHolder holder;

    public ImageSwapTask(CompactHolder imageOptionHolder, int i) {
        this.variant = i;
        this.holder = imageOptionHolder;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                holder.thumbView.setImageResource(R.drawable.img);
                break;
            default:
                holder.thumbView.setImageResource(R.drawable.ic_thumb);
                break;
        }
    }
}
