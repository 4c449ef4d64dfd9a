/*
 * Builds an exam result summary view and keeps it coloured to match the app theme. The constructor
 * inflates the layout without attaching it, looks up its text views, cards, dividers and three
 * swatch holders, and wires the action and toggle cards to their click handlers. It also sets
 * alias fields that point at the same view objects, so the binder's names and the layout's names
 * reach the same widgets. The constructor sets no colours, so bindColors or refresh must run after
 * construction and again whenever the palette in the shared AppState changes.
 */
package app.ui.helpers;

import com.welvotor.learngujaratigrammar.R;
import app.ui.ClickAction;
import ads.BannerStrip;
import app.exam.result.ResultAdAction;
import app.exam.result.ResultCardHandler;
import state.AppState;
import theme.DarkTheme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public final class ExamSummaryScreen {
    /** The app's theme state (AppState: palette and mode); the row code reads its palette under this name. */
    private static final AppState ThemeManager = AppState.INSTANCE;

    /**
     * Context used both to inflate the layout and, in bindColors, to turn palette colour
     * references into colour values through getColor.
     */
    public final Context context;
    public final MaterialToolbar toolbar;
    public final FrameLayout container;
    public final BannerStrip header;
    public final View root;

    public final MaterialTextView caption;
    public final MaterialCardView badgeCard;
    public final MaterialTextView subtitle;
    public final MaterialDivider topDivider;
    public final CardItemHolder swatchOne;
    public final CardItemHolder swatchTwo;
    public final CardItemHolder swatchThree;
    public final MaterialTextView detailText;
    public final MaterialCardView actionCard;
    public final MaterialTextView actionLabel;
    public final MaterialCardView toggleCard;
    public final MaterialTextView toggleLabel;
    public final MaterialDivider bottomDivider;
    public final MaterialTextView valueText;
    public final MaterialTextView iconLabel;
    public final MaterialTextView hintText;
    public final MaterialTextView footerText;
    /**
     * The summary's values under the names the exam-state binder uses: exam title, subtitle,
     * finishing time and date, the correct / incorrect / option-E counts (the three swatches), and
     * the row's root view.
     */
    public final MaterialTextView titleText;
    public final MaterialTextView subTitleText;
    public final MaterialTextView timeText;
    public final MaterialTextView dateText;
    public final CardItemHolder correctRow;
    public final CardItemHolder incorrectRow;
    public final CardItemHolder optionERow;
    public final View content;
    /**
     * Builds every view reference before returning, because all fields are final; adCard and
     * switchCard are only handed to the click listeners.
     */
    public ExamSummaryScreen(Context context, MaterialToolbar toolbar, FrameLayout container, ResultAdAction adCard, ResultCardHandler switchCard) {
        this.context = context;
        this.toolbar = toolbar;
        this.container = container;

        // With attachToRoot false, container only supplies layout parameters, so the caller must
        // add root to container itself.
        this.root = LayoutInflater.from(context).inflate(2131492991, container, false);

        // --- View Initializations ---
        this.header = new BannerStrip((LinearLayoutCompat) root.findViewById(R.id.header), 2131951730);
        this.caption = root.findViewById(R.id.tv_badge_caption);
        this.badgeCard = root.findViewById(R.id.cv_badge);
        this.subtitle = root.findViewById(R.id.tv_subtitle);
        this.valueText = root.findViewById(R.id.tv_value);
        this.topDivider = root.findViewById(R.id.top_divider);
        this.bottomDivider = root.findViewById(R.id.bottom_divider);
        this.iconLabel = root.findViewById(R.id.tv_icon_label);
        this.hintText = root.findViewById(R.id.tv_hint);
        this.detailText = root.findViewById(R.id.tv_detail);
        this.footerText = root.findViewById(R.id.tv_footer);
        this.actionCard = root.findViewById(R.id.cv_action);
        // The action and toggle labels share the id tv_action_label, so each is looked up inside
        // its own card; a search from root would return the first match for both.
        this.actionLabel = actionCard.findViewById(R.id.tv_action_label);
        this.toggleCard = root.findViewById(R.id.cv_toggle);
        this.toggleLabel = toggleCard.findViewById(R.id.tv_action_label);
        this.swatchOne = new CardItemHolder(root.findViewById(R.id.cv_swatch_one), 0);
        this.swatchTwo = new CardItemHolder(root.findViewById(R.id.cv_swatch_two), 0);
        this.swatchThree = new CardItemHolder(root.findViewById(R.id.cv_swatch_three), 0);

        actionCard.setOnClickListener(new ClickAction(adCard, 6));

        // The listener receives this screen as well as switchCard, so its handler can reach the
        // screen's views when the toggle card is tapped.
        toggleCard.setOnClickListener(new SwitchClickListener(
                0,
                switchCard,
                this));
        // These aliases are the same objects as the fields above, not copies: titleText is
        // valueText, timeText is detailText, dateText is footerText, and the three rows are the
        // three swatches.
        this.titleText = valueText;
        this.subTitleText = subtitle;
        this.timeText = detailText;
        this.dateText = footerText;
        this.correctRow = swatchOne;
        this.incorrectRow = swatchTwo;
        this.optionERow = swatchThree;
        this.content = root;
    }

    /** Re-applies the theme colours (the exam-state binder's name for bindColors). */
    public final void refresh() {
        // Recolours every view, so it is safe to call repeatedly, for example after each theme
        // change.
        bindColors();
    }

    /**
     * Applies the current theme colors to all views of this row.
     */
    public final void bindColors() {

        // --- Binding Slot Colors to Swatches ---

        // For swatch 1
        swatchOne.bind(ThemeManager.colors.firstSwatch);

        // For swatch 2
        swatchTwo.bind(ThemeManager.colors.secondSwatch);

        // For swatch 3 (fixed color resource, independent of the theme)
        swatchThree.bind(2131034167);

        // --- Binding Other Component Colors ---

        actionCard.setCardBackgroundColor(context.getColor(ThemeManager.colors.accent));
        // Text on each card uses the matching "on" colour of its background, so accent pairs with
        // onAccent and secondaryAccent with onSecondaryAccent.
        actionLabel.setTextColor(context.getColor(ThemeManager.colors.onAccent));
        toggleCard.setCardBackgroundColor(context.getColor(ThemeManager.colors.secondaryAccent));
        toggleLabel.setTextColor(context.getColor(ThemeManager.colors.onSecondaryAccent));
        detailText.setTextColor(context.getColor(ThemeManager.colors.primaryText));
        footerText.setTextColor(context.getColor(ThemeManager.colors.primaryText));
        hintText.setTextColor(context.getColor(ThemeManager.colors.secondaryText));
        // Only the compound drawables are tinted with accent; the label text itself uses
        // primaryText on the next line.
        iconLabel.setCompoundDrawableTintList(ColorStateList.valueOf(context.getColor(ThemeManager.colors.accent)));
        iconLabel.setTextColor(context.getColor(ThemeManager.colors.primaryText));
        // Divider colour depends on the current ThemeProvider value: with a DarkTheme both
        // dividers use neutral, otherwise neutralLight.
        bottomDivider.setDividerColor(context.getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ? ThemeManager.colors.neutral : ThemeManager.colors.neutralLight));
        topDivider.setDividerColor(context.getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ?  ThemeManager.colors.neutral : ThemeManager.colors.neutralLight));
        valueText.setTextColor(context.getColor(ThemeManager.colors.primaryText));
        subtitle.setTextColor(context.getColor(ThemeManager.colors.secondaryText));
        // The badge card sits one shade darker than the dividers in each mode: neutralDark against
        // neutral in dark mode, and neutral against neutralLight otherwise.
        badgeCard.setCardBackgroundColor(context.getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ? ThemeManager.colors.neutralDark : ThemeManager.colors.neutral));
        caption.setTextColor(context.getColor(ThemeManager.colors.secondaryText));

        // The header strip is refreshed last, after every other view has been recoloured; it
        // handles its own views.
        header.refresh();
    }

}
