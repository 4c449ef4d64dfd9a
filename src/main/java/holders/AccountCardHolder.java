package holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.welvotor.learngujaratigrammar.R;

import state.AppState;

/**
 * The account card at the top of the settings screen: either the signed-out text or the signed-in
 * name and e-mail is visible (CallbackHandler kind 2 switches them).
 */
public final class AccountCardHolder {
    public final MaterialCardView card;
    public final View signedOutView;
    public final View signedInView;
    public final TextView nameView;
    public final TextView emailView;
    /**
     * Starts false, so the constructor draws the signed-out colours. Whoever changes it must call
     * applyColors again.
     */
    public boolean signedIn;

    public AccountCardHolder(MaterialCardView card) {
        this.card = card;
        this.signedOutView = card.findViewById(R.id.account_signed_out);
        this.signedInView = card.findViewById(R.id.account_signed_in);
        this.nameView = card.findViewById(R.id.account_name);
        this.emailView = card.findViewById(R.id.account_email);
        // Must come after every view is found, because applyColors writes to nameView and
        // emailView.
        applyColors();
    }

    /** Colours the card from the current palette; a signed-in card takes the accent container. */
    public final void applyColors() {
        // The text colour switches with the background, so the name and e-mail follow the card.
        int background = signedIn ? AppState.colors.accentContainer : AppState.colors.surface;
        int text = signedIn ? AppState.colors.onAccentContainer : AppState.colors.textPrimary;
        card.setCardBackgroundColor(card.getContext().getColor(background));
        nameView.setTextColor(card.getContext().getColor(text));
        emailView.setTextColor(card.getContext().getColor(text));
        // The signed-out text is the one child of its row.
        View signedOutText = ((ViewGroup) signedOutView).getChildAt(0);
        // A child that is not a TextView is left uncoloured instead of failing the cast.
        if (signedOutText instanceof TextView) {
            ((TextView) signedOutText).setTextColor(card.getContext().getColor(AppState.colors.textSecondary));
        }
    }
}
