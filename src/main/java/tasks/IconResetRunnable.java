package tasks;

import app.quiz.card.OptionHolder;
import app.quiz.card.OptionImageTextHolder;

import com.welvotor.learngujaratigrammar.R;

import helpers.ImageItemBinder;

/**
 * Shows the "load failed" icon (the one the read list's other rows show on failure) on the holder
 * whose image did not load: kind 1 an ImageItemBinder, 2 an OptionImageTextHolder, 3 an
 * OptionHolder.
 */
public final class IconResetRunnable implements Runnable {
    public final Object holder;
    public final int kind;

    /**
     * holder must match kind; a wrong pair fails only when run casts it.
     */
    public IconResetRunnable(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 1 or 2 is taken as an OptionHolder.
        switch (this.kind) {
            case 1:
                ((ImageItemBinder) this.holder).iconView.setImageResource(R.drawable.check_circle);
                return;
            case 2:
                ((OptionImageTextHolder) this.holder).iconView.setImageResource(R.drawable.check_circle);
                return;
            default:
                ((OptionHolder) this.holder).iconView.setImageResource(R.drawable.check_circle);
                return;
        }
    }
}
