/*
 * Builds the quiz screen from R.layout.act_quiz, holding its summary cards, five item panels and
 * five option cards, and repaints them from the shared AppState colours. The constructor looks up
 * every view, wraps each panel's itemsContainer in a QuestionHolder and each option card in an
 * OptionCardBinder, and wires the click listeners. It then publishes the same objects under the
 * alias fields that other binders read. applyColors, also reached through update, can run again at
 * any time after construction. It sets the screen's own card and text colours first and then asks
 * every holder and binder to repaint itself.
 */
package app.ui.helpers;

import answer.options.OptionA;
import answer.options.OptionB;
import answer.options.OptionC;
import answer.options.OptionD;
import answer.options.OptionE;
import answer.options.OptionCardBinder;

import app.exam.result.LiveExamAction;
import app.exam.result.ResultAdAction;

import app.ui.ClickAction;

import com.welvotor.learngujaratigrammar.R;

import state.AppState;

import theme.DarkTheme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

public final class ExamQuestionsScreen {
    public final Context context;
    public final MaterialCardView fifthPanel;
    public final QuestionHolder fifthItems;
    public final MaterialCardView fourthPanel;
    public final QuestionHolder fourthItems;
    /**
     * Holds the view with id wrongAnsTV; applyColors gives it the notAttendText colour.
     */
    public final MaterialTextView fourthTitle;
    public final MaterialCardView fourthCard;
    public final OptionCardBinder firstRow;
    public final OptionCardBinder secondRow;
    public final OptionCardBinder thirdRow;
    public final MaterialToolbar toolbar;
    public final FrameLayout frameLayout;
    /**
     * Cards are named by position, not by layout id: firstCard is ansCompleteCard, secondCard is
     * incompleteCard, thirdCard is notAttendCard and fourthCard is greenCard.
     */
    public final MaterialCardView firstCard;
    public final MaterialTextView firstTitle;
    /**
     * Wraps cardHoldergreen, found from the root, unlike the four panel holders, which are found
     * inside their panels.
     */
    public final QuestionHolder firstItems;
    public final MaterialCardView secondPanel;
    public final QuestionHolder secondItems;
    public final MaterialCardView thirdPanel;
    public final QuestionHolder thirdItems;
    public final MaterialTextView secondTitle;
    public final MaterialCardView secondCard;
    public final MaterialTextView thirdTitle;
    public final MaterialCardView thirdCard;
    public final OptionCardBinder fourthRow;
    public final OptionCardBinder fifthRow;
    public final View root;
    /** frameLayout and root under the names the exam-state binder uses. */
    public final FrameLayout container;
    public final View content;
    /** The question block and the four option blocks, as the question binder names them. */
    public final QuestionHolder questionRow;
    public final QuestionHolder optionARow;
    public final QuestionHolder optionBRow;
    public final QuestionHolder optionCRow;
    public final QuestionHolder optionDRow;

    /**
     * Every id looked up below must exist in the layout. clickAction receives the answer clicks
     * from all five option cards.
     */
    public ExamQuestionsScreen(Context context, MaterialToolbar toolbar, FrameLayout frameLayout, ResultAdAction resultAdAction, LiveExamAction liveExamAction, SwitchFunction clickAction) {
        this.context = context;
        this.toolbar = toolbar;
        this.frameLayout = frameLayout;
        // The root is inflated with no parent and is not attached, so frameLayout is only stored
        // here and the new view stays detached in this constructor.
        View inflate = views.ViewInflater.inflate(context, R.layout.act_quiz, null, false, "inflate(...)");
        this.root = inflate;
        View findViewById = inflate.findViewById(R.id.ansCompleteCard);
        // Each lookup is checked before the cast, so a layout that lacks an id fails here during
        // construction instead of at a later first use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.firstCard = (MaterialCardView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.ansCompleteTV);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.firstTitle = (MaterialTextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.incompleteCard);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.secondCard = (MaterialCardView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.incompleteTV);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.secondTitle = (MaterialTextView) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.notAttendCount);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.thirdTitle = (MaterialTextView) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.notAttendCard);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.thirdCard = (MaterialCardView) findViewById6;
        View findViewById7 = inflate.findViewById(R.id.wrongAnsTV);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.fourthTitle = (MaterialTextView) findViewById7;
        View findViewById8 = inflate.findViewById(R.id.greenCard);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.fourthCard = (MaterialCardView) findViewById8;
        View findViewById9 = inflate.findViewById(R.id.cardHoldergreen);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.firstItems = new QuestionHolder((LinearLayoutCompat) findViewById9);
        View findViewById28 = inflate.findViewById(R.id.containerPanel1);
        Intrinsics.checkNotNullExpressionValue(findViewById28, "findViewById(...)");
        this.secondPanel = (MaterialCardView) findViewById28;
        // All four panels hold a child with the same id, itemsContainer, so each search starts at
        // its own panel; a search from inflate would return the first match for every panel.
        View findViewById10 = secondPanel.findViewById(R.id.itemsContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.secondItems = new QuestionHolder((LinearLayoutCompat) findViewById10);
        View findViewById29 = inflate.findViewById(R.id.containerPanel2);
        Intrinsics.checkNotNullExpressionValue(findViewById29, "findViewById(...)");
        this.thirdPanel = (MaterialCardView) findViewById29;
        View findViewById11 = thirdPanel.findViewById(R.id.itemsContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.thirdItems = new QuestionHolder((LinearLayoutCompat) findViewById11);
        View findViewById30 = inflate.findViewById(R.id.containerPanel3);
        Intrinsics.checkNotNullExpressionValue(findViewById30, "findViewById(...)");
        this.fourthPanel = (MaterialCardView) findViewById30;
        View findViewById12 = fourthPanel.findViewById(R.id.itemsContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        this.fourthItems = new QuestionHolder((LinearLayoutCompat) findViewById12);
        View findViewById31 = inflate.findViewById(R.id.containerPanel4);
        Intrinsics.checkNotNullExpressionValue(findViewById31, "findViewById(...)");
        this.fifthPanel = (MaterialCardView) findViewById31;
        View findViewById13 = fifthPanel.findViewById(R.id.itemsContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        this.fifthItems = new QuestionHolder((LinearLayoutCompat) findViewById13);
        View findViewById14 = inflate.findViewById(R.id.clickCardA);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(...)");
        // clickCardA to clickCardE are wrapped identically; only the option singleton bound below
        // tells them apart.
        this.firstRow = new OptionCardBinder((MaterialCardView) findViewById14, 1);
        View findViewById15 = inflate.findViewById(R.id.clickCardB);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(...)");
        this.secondRow = new OptionCardBinder((MaterialCardView) findViewById15, 1);
        View findViewById16 = inflate.findViewById(R.id.clickCardC);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "findViewById(...)");
        this.thirdRow = new OptionCardBinder((MaterialCardView) findViewById16, 1);
        View findViewById17 = inflate.findViewById(R.id.clickCardD);
        Intrinsics.checkNotNullExpressionValue(findViewById17, "findViewById(...)");
        this.fourthRow = new OptionCardBinder((MaterialCardView) findViewById17, 1);
        View findViewById18 = inflate.findViewById(R.id.clickCardE);
        Intrinsics.checkNotNullExpressionValue(findViewById18, "findViewById(...)");
        this.fifthRow = new OptionCardBinder((MaterialCardView) findViewById18, 1);
        // Only firstCard and thirdCard get listeners here; secondCard, fourthCard and the panels
        // get none. The numbers 8 and 9 go to ClickAction along with the action each card
        // triggers.
        firstCard.setOnClickListener(new ClickAction(resultAdAction, 8));
        thirdCard.setOnClickListener(new ClickAction(liveExamAction, 9));
        ItemClickHandler firstHandler = new ItemClickHandler(clickAction, 0);
        // Rows pair with options in order, from clickCardA with OptionA through clickCardE with
        // OptionE. Each row gets its own ItemClickHandler, and all of them share clickAction.
        firstRow.bind(OptionA.INSTANCE, firstHandler);
        ItemClickHandler secondHandler = new ItemClickHandler(clickAction, 1);
        secondRow.bind(OptionB.INSTANCE, secondHandler);
        ItemClickHandler thirdHandler = new ItemClickHandler(clickAction, 2);
        thirdRow.bind(OptionC.INSTANCE, thirdHandler);
        ItemClickHandler fourthHandler = new ItemClickHandler(clickAction, 3);
        fourthRow.bind(OptionD.INSTANCE, fourthHandler);
        ItemClickHandler fifthHandler = new ItemClickHandler(clickAction, 4);
        fifthRow.bind(OptionE.INSTANCE, fifthHandler);
        // The aliases point at the same objects, so a change made through either name is seen
        // through the other. questionRow is firstItems (cardHoldergreen), optionARow to optionDRow
        // are the holders of containerPanel1 to containerPanel4, and content is root.
        this.container = frameLayout;
        this.content = inflate;
        this.questionRow = firstItems;
        this.optionARow = secondItems;
        this.optionBRow = thirdItems;
        this.optionCRow = fourthItems;
        this.optionDRow = fifthItems;
    }

    /** Re-colours the screen (the exam-state binder's and the toolbar binder's call). */
    public final void update() {
        applyColors();
    }

    /**
     * Colours come from resource ids in AppState.colors, resolved through context on each call, so
     * a repaint picks up whatever palette and theme AppState holds at that moment.
     */
    public final void applyColors() {
        // firstCard and firstTitle take the complete pair of colours whatever the theme.
        int color = this.context.getColor(AppState.colors.completeBackground);
        this.firstCard.setCardBackgroundColor(color);
        int color2 = this.context.getColor(AppState.colors.completeText);
        this.firstTitle.setTextColor(color2);
        // Dark background only when AppState.themeMode.getValue() is a DarkTheme. Any other value,
        // including null, gets the light background.
        int color3 = this.context.getColor(AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.colors.darkCardBackground : AppState.colors.lightCardBackground);
        this.secondCard.setCardBackgroundColor(color3);
        int color4 = this.context.getColor(AppState.colors.cardText);
        this.secondTitle.setTextColor(color4);
        // ColorStateList.valueOf gives one colour for every state, so the drawables beside the
        // text keep the iconTint colour whether pressed, disabled or focused.
        this.secondTitle.setCompoundDrawableTintList(ColorStateList.valueOf(this.context.getColor(AppState.colors.iconTint)));
        // thirdTitle takes the same text and icon colours as secondTitle.
        int color5 = this.context.getColor(AppState.colors.cardText);
        this.thirdTitle.setTextColor(color5);
        this.thirdTitle.setCompoundDrawableTintList(ColorStateList.valueOf(this.context.getColor(AppState.colors.iconTint)));
        int color6 = this.context.getColor(AppState.colors.notAttendBackground);
        this.thirdCard.setCardBackgroundColor(color6);
        int color7 = this.context.getColor(AppState.colors.notAttendText);
        this.fourthTitle.setTextColor(color7);

        // The theme is read again here, so in a dark theme fourthCard and all four panels take
        // darkCardBackground, matching secondCard; color11 is a resource id resolved once per
        // card.
        int color11 = AppState.ThemeProvider.getValue() instanceof DarkTheme ? AppState.colors.darkCardBackground : AppState.colors.lightCardBackground;
        this.fourthCard.setCardBackgroundColor(this.context.getColor(color11));
        this.secondPanel.setCardBackgroundColor(this.context.getColor(color11));
        this.thirdPanel.setCardBackgroundColor(this.context.getColor(color11));
        this.fourthPanel.setCardBackgroundColor(this.context.getColor(color11));
        this.fifthPanel.setCardBackgroundColor(this.context.getColor(color11));
        // Holders and binders repaint after the screen's own cards, so one call also refreshes the
        // panel contents and all five option cards.
        this.firstItems.applyColors();
        this.secondItems.applyColors();
        this.thirdItems.applyColors();
        this.fourthItems.applyColors();
        this.fifthItems.applyColors();
        this.firstRow.applyColors();
        this.secondRow.applyColors();
        this.thirdRow.applyColors();
        this.fourthRow.applyColors();
        this.fifthRow.applyColors();
    }
}
