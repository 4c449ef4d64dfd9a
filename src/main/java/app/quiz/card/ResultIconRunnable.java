/*
 * Runnable that puts a check or cancel drawable into the imageView of an ImageQuizHolder.
 */
package app.quiz.card;

import com.welvotor.learngujaratigrammar.R;

public final class ResultIconRunnable implements Runnable {
    public final int variant;
    public final ImageQuizHolder holder;

    public ResultIconRunnable(ImageQuizHolder holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // A variant of 0 shows check_circle, and every other value, negative ones included, shows
        // cancel.
        switch (variant) {
            case 0:
                holder.imageView.setImageResource(R.drawable.check_circle);
                return;
            default:
                holder.imageView.setImageResource(R.drawable.cancel);
                return;
        }
    }
}
