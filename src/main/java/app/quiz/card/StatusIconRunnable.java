/*
 * Runnable that puts a check or cancel drawable into the iconView of a QuestionImageHolder.
 */
package app.quiz.card;

import com.welvotor.learngujaratigrammar.R;

public final class StatusIconRunnable implements Runnable {
    public final int variant;
    public final QuestionImageHolder holder;

    public StatusIconRunnable(QuestionImageHolder holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // A variant of 0 shows check_circle, and every other value, negative ones included, shows
        // cancel.
        switch (variant) {
            case 0:
                holder.iconView.setImageResource(R.drawable.check_circle);
                return;
            default:
                holder.iconView.setImageResource(R.drawable.cancel);
                return;
        }
    }
}
