/*
 * Acts as a one-argument callback on an ExamQuestionsScreen, with behaviour chosen by index.
 * Indexes 0 to 3 open a full-screen viewer for the image URL they receive, index 4 puts the
 * received text in secondTitle, and any other index puts it in thirdTitle. Every branch returns
 * Unit.
 */
package app.ui.helpers;

import app.quiz.card.FullScreenImageViewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUrlBinder implements Function1 {
    public final int index;
    public final ExamQuestionsScreen holder;

    public ImageUrlBinder(ExamQuestionsScreen examQuestionsScreen, int i) {
        this.index = i;
        this.holder = examQuestionsScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to String, so a value of another type throws ClassCastException,
        // and a null fails the check that follows.
        switch (this.index) {
            case 0:
                String imgUrl = (String) obj;
                Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
                // The FullScreenImageViewer is built and never stored, so all its work has to happen in
                // its constructor.
                new FullScreenImageViewer(this.holder.context, imgUrl, null);
                return Unit.INSTANCE;
            case 1:
                String imgUrl2 = (String) obj;
                Intrinsics.checkNotNullParameter(imgUrl2, "imgUrl");
                new FullScreenImageViewer(this.holder.context, imgUrl2, null);
                return Unit.INSTANCE;
            case 2:
                String imgUrl3 = (String) obj;
                Intrinsics.checkNotNullParameter(imgUrl3, "imgUrl");
                new FullScreenImageViewer(this.holder.context, imgUrl3, null);
                return Unit.INSTANCE;
            case 3:
                String imgUrl4 = (String) obj;
                Intrinsics.checkNotNullParameter(imgUrl4, "imgUrl");
                new FullScreenImageViewer(this.holder.context, imgUrl4, null);
                return Unit.INSTANCE;
            case 4:
                String str = (String) obj;
                // A null text throws here before secondTitle changes; the getClass() call that
                // follows only dereferences holder.
                Intrinsics.checkNotNull(str);
                this.holder.getClass();
                this.holder.secondTitle.setText(str);
                return Unit.INSTANCE;
            // Index 5 and above, and negative indexes, land here and write to thirdTitle.
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNull(str2);
                this.holder.getClass();
                this.holder.thirdTitle.setText(str2);
                return Unit.INSTANCE;
        }
    }
}
