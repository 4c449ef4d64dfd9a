/*
 * Runnable that sets the thumbnail of a QuestionHolder: variant 0 shows ic_thumb and any other
 * value shows img, the reverse of ImageSwapTask's mapping. As a view update, run belongs on the
 * main thread.
 */
package answer.options;

import com.welvotor.learngujaratigrammar.R;

public final class QuestionImageRunnable implements Runnable {
    public final int variant;
    public final QuestionHolder holder;

    public QuestionImageRunnable(QuestionHolder choiceCardHolder, int i) {
        this.variant = i;
        this.holder = choiceCardHolder;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                holder.thumbView.setImageResource(R.drawable.ic_thumb);
                break;
            default:
                holder.thumbView.setImageResource(R.drawable.img);
                break;
        }
    }
}
