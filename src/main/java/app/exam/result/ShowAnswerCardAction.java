/*
 * Given an MCQ id, builds a McqNavigationAction from that id and the stored titles and page, then
 * inflates the answer-card layout. It wires the card's lock part to that action, colours both
 * cards from the palette and shows the card in the bottom sheet. The sheet passed in is the same
 * one the navigation action dismisses before it navigates.
 */
package app.exam.result;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvotor.learngujaratigrammar.R;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ui.ClickAction;
import theme.DarkTheme;
import dialogs.SheetDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import state.AppState;

public final class ShowAnswerCardAction implements Function1 {
    /** The app's theme state (AppState); this binder reads its palette under this name. */
    private static final AppState AppTheme = AppState.INSTANCE;
    public final Context context;
    public final BottomSheetDialog repository;
    public final String subTitle;
    public final String title;
    public final String examTitle;
    public final int page;
    public final FragmentMcqRead fragment;

    public ShowAnswerCardAction(Context context, BottomSheetDialog repository, String subTitle, String title, String examTitle, int page, FragmentMcqRead fragment) {
        this.context = context;
        this.repository = repository;
        this.subTitle = subTitle;
        this.title = title;
        this.examTitle = examTitle;
        this.page = page;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Unboxing cast: the argument must be a non-null Integer, or this throws.
        int mcqId = (Integer) object;

        McqNavigationAction action = new McqNavigationAction(
                mcqId,
                subTitle,
                title,
                examTitle,
                page,
                repository,
                fragment
        );

        Context context = this.context;
        // A fresh card is inflated on each call without a parent and becomes the sheet's content
        // below.
        View view = views.ViewInflater.inflate(context, R.layout.layout_answer_card, null, false, "inflate(...)");
        MaterialCardView mainPart = view.findViewById(R.id.answer_card_main_part);
        // A layout without one of these ids fails here with NullPointerException naming
        // findViewById, before any listener or colour is set.
        Intrinsics.checkNotNullExpressionValue(mainPart, "findViewById(...)");
        MaterialCardView lockPart = view.findViewById(R.id.answer_card_lock_part);
        Intrinsics.checkNotNullExpressionValue(lockPart, "findViewById(...)");
        TextView text = view.findViewById(R.id.answer_text);
        Intrinsics.checkNotNullExpressionValue(text, "findViewById(...)");

        lockPart.setOnClickListener(new ClickAction(action, 10));

        // Set colors
        mainPart.setCardBackgroundColor(context.getColor(AppTheme.ThemeProvider.getValue() instanceof DarkTheme ? AppTheme.colors.darkSurface : AppTheme.colors.lightSurface));
        text.setTextColor(context.getColor(AppTheme.colors.base));
        lockPart.setCardBackgroundColor(context.getColor(AppTheme.ThemeProvider.getValue() instanceof DarkTheme ? AppTheme.colors.lightSurface : AppTheme.colors.darkSurface));

        // The sheet is shown last, after the click wiring and colours are in place, so the card
        // appears already themed.
        SheetDialogs.showDialog(repository, view);

        return Unit.INSTANCE;
    }
}
