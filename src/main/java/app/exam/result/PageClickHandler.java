package app.exam.result;

import android.content.Context;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentChoosePage;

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
    public final BottomSheetDialog launcher;
    public final FragmentChoosePage page;

    public PageClickHandler(int tagId, String subTitle, String tagTitle, Context context, BottomSheetDialog launcher, FragmentChoosePage page) {
        this.tagId = tagId;
        this.subTitle = subTitle;
        this.tagTitle = tagTitle;
        this.context = context;
        this.launcher = launcher;
        this.page = page;
    }

    @Override
    public Object invoke(Object pageId) {
        Bundle args = new Bundle();
        args.putInt("tag_id", tagId);
        args.putInt("page_offset", (Integer) pageId);
        args.putString("sub_title", subTitle);
        args.putString("title", tagTitle);
        // Any kind but 0 and 1 builds the sheet with its two buttons.
        new ChoosePageBuilder(context, launcher, page, args, 2).invoke();
        return Unit.INSTANCE;
    }
}
