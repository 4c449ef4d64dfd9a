package app.exam.result;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.welvotor.learngujaratigrammar.R;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentChoosePage;

import app.ui.ClickAction;
import dialogs.SheetDialogs;
import state.AppState;
import views.ViewInflater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a page number of the choose-page list: opens the sheet that offers reading the page or
 * starting an exam on it, with the arguments both screens read (tag id, page offset, titles).
 */
public final class PageClickHandler implements Function1 {
    public final int tagId;
    public final String subTitle;
    public final String tagTitle;
    public final Context context;
    public final BottomSheetDialog bottomSheet;
    public final FragmentChoosePage page;

    public PageClickHandler(int tagId, String subTitle, String tagTitle, Context context, BottomSheetDialog bottomSheet, FragmentChoosePage page) {
        this.tagId = tagId;
        this.subTitle = subTitle;
        this.tagTitle = tagTitle;
        this.context = context;
        this.bottomSheet = bottomSheet;
        this.page = page;
    }

    @Override
    public Object invoke(Object pageId) {
        // Both buttons share this one bundle, so the reading list and the exam see the same tag,
        // page and titles.
        Bundle args = new Bundle();
        args.putInt("tag_id", tagId);
        // pageId must be a boxed Integer. Anything else throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        args.putInt("page_offset", (Integer) pageId);
        args.putString("sub_title", subTitle);
        args.putString("title", tagTitle);
        View content = ViewInflater.inflate(context, R.layout.dialog_page_choice, null, false, "inflate(...)");
        // Colours are read from AppState on every tap, so a theme change applies to the next sheet
        // opened.
        content.setBackgroundColor(context.getColor(AppState.colors.background));
        MaterialCardView read = content.findViewById(R.id.read_button);
        read.setCardBackgroundColor(context.getColor(AppState.colors.accent));
        ((TextView) read.findViewById(R.id.common_button_text)).setTextColor(context.getColor(AppState.colors.onAccent));
        // Kind 1 opens the page's MCQs to read; any kind but 0 and 1 builds the exam's instructions sheet.
        read.setOnClickListener(new ClickAction(new ChoosePageBuilder(context, bottomSheet, page, args, 1), 2));
        MaterialCardView exam = content.findViewById(R.id.exam_button);
        exam.setCardBackgroundColor(context.getColor(AppState.colors.secondaryAccent));
        ((TextView) exam.findViewById(R.id.common_button_text)).setTextColor(context.getColor(AppState.colors.onSecondaryAccent));
        // This uses the same bundle and sheet as the read button. Only the builder kind (2) and
        // the click kind (3) differ.
        exam.setOnClickListener(new ClickAction(new ChoosePageBuilder(context, bottomSheet, page, args, 2), 3));
        // The sheet is shown only after both buttons are coloured and wired.
        SheetDialogs.showDialog(bottomSheet, content);
        return Unit.INSTANCE;
    }
}
