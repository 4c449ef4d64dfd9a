package answer.options;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvotor.learngujaratigrammar.R;

/**
 * The exam review's answer line: the letters A to E, the chosen one shown selected.
 */
public final class OptionsViewHolder extends RecyclerView.ViewHolder {
    public final OptionCardBinder firstOption;
    public final OptionCardBinder secondOption;
    public final OptionCardBinder thirdOption;
    public final OptionCardBinder fourthOption;
    public final OptionCardBinder fifthOption;

    /**
     * This holder sets no click handlers; the letters only show which answer was chosen.
     */
    public OptionsViewHolder(View view) {
        super(view);
        // Each option id must exist in the row layout, because the binder reads img and title from
        // it at once.
        this.firstOption = new OptionCardBinder(view.findViewById(R.id.option_a), 1);
        this.secondOption = new OptionCardBinder(view.findViewById(R.id.option_b), 1);
        this.thirdOption = new OptionCardBinder(view.findViewById(R.id.option_c), 1);
        this.fourthOption = new OptionCardBinder(view.findViewById(R.id.option_d), 1);
        this.fifthOption = new OptionCardBinder(view.findViewById(R.id.option_e), 1);
    }
}
