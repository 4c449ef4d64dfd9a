/*
 * Feeds a RecyclerView from a list of CardItem rows: questions, options, titles, dividers and
 * action cards. Each item's viewType goes through getItemViewType to onCreateViewHolder, which
 * inflates the matching layout and holder. onBindViewHolder then picks its branch by the item's
 * runtime class and casts the holder to the class that viewType produced. The four constructor
 * callbacks are handed to click listeners at bind time: onZoom to image-bearing rows, onPressImage
 * to explained solutions, onPress to MoreField cards and onPressCard to the RemoveAdCard row. The
 * list is read live, so it may only change together with a matching notify or diff dispatch.
 */
package app.quiz.card;

import androidx.recyclerview.widget.RecyclerView;

import answer.options.DividerViewHolder;
import answer.options.ItemClickListener;

import app.exam.result.ShowAnswerCardAction;
import app.exam.result.MultiPurposeAction;
import app.ui.helpers.SwitchClickListener;
import app.ui.helpers.SwitchFunction;
import app.ui.helpers.SwitchSupplier;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import binding.AnswerBadge;
import clicks.McqCardClickListener;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import views.ViewInflater;
import com.welvotor.learngujaratigrammar.R;

public final class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing rows, read live by position on every count, type and bind call. Each element is cast
     * to CardItem, so any other element type fails with a ClassCastException.
     */
    public final ArrayList items;
    /**
     * The callbacks are stored as given and passed into a fresh listener on each bind, so the
     * click listener of every bound holder that gets one is replaced with one built from these
     * fields.
     */
    public final MultiPurposeAction onZoom;
    public final ShowAnswerCardAction onPress;
    public final SwitchSupplier onPressCard;
    public final SwitchFunction onPressImage;

    public CardAdapter(ArrayList arrayList, MultiPurposeAction multiPurposeAction, ShowAnswerCardAction showAnswerCardAction, SwitchSupplier switchSupplier, SwitchFunction switchFunction) {
        this.items = arrayList;
        this.onZoom = multiPurposeAction;
        this.onPress = showAnswerCardAction;
        this.onPressCard = switchSupplier;
        this.onPressImage = switchFunction;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The row's own viewType decides the holder. For example, a QuestionWithTextOnly reports
        // 12, which onCreateViewHolder turns into a QuestionTextHolder.
        return ((CardItem) this.items.get(position)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        // Branches are tested by runtime class, and each one casts baseViewHolder without checking
        // it. An item's viewType must therefore map to the holder class its branch expects, or the
        // cast throws.
        CardItem cardItem = (CardItem) this.items.get(position);
        if (cardItem instanceof ExplainedSolution) {
            CardTextHolder cardTextHolder = (CardTextHolder) baseViewHolder;
            String solutionImgUrl = ((ExplainedSolution) cardItem).imgUrl;
            // Both the URL and the callback must be non-null; checkNotNullParameter throws before
            // any listener is attached.
            Intrinsics.checkNotNullParameter(solutionImgUrl, "explainedSolutionImgUrl");
            SwitchFunction switchFunction = this.onPressImage;
            Intrinsics.checkNotNullParameter(switchFunction, "onPress");
            // Only a click listener is attached, built from onPressImage and the image URL; no
            // text or image is bound for this row.
            cardTextHolder.cardView.setOnClickListener(new SwitchClickListener(1, switchFunction, solutionImgUrl));
            return;
        }
        boolean isQuestionWithImageAndText = cardItem instanceof QuestionWithImageAndText;
        // onZoom is read once here because the four image-bearing branches below all hand it to
        // their ItemClickListener.
        MultiPurposeAction multiPurposeAction = this.onZoom;
        if (isQuestionWithImageAndText) {
            ImageQuizHolder imageQuizHolder = (ImageQuizHolder) baseViewHolder;
            QuestionWithImageAndText questionWithImageAndText = (QuestionWithImageAndText) cardItem;
            String mcqSrNumber = questionWithImageAndText.mcqSrNumber;
            String text = questionWithImageAndText.text;
            String imgUrl = questionWithImageAndText.imgUrl;
            Intrinsics.checkNotNullParameter(mcqSrNumber, "index");
            Intrinsics.checkNotNullParameter(multiPurposeAction, "onZoom");
            // Logs the raw question text under the Load-Image tag before it is trimmed for
            // display.
            Log.d("Load-Image", text);
            imageQuizHolder.titleView.setText(mcqSrNumber);
            // Leading and trailing whitespace is stripped with Kotlin's trim for display only; the
            // item's stored text is left unchanged.
            imageQuizHolder.subtitleView.setText(StringsKt.trim(text).toString());
            // The zoom listener sits on the icon card, not the whole row, and carries the holder,
            // the image URL and onZoom. The trailing number differs per branch: 9 here, then 10, 6
            // and 7 below.
            imageQuizHolder.iconCardView.setOnClickListener(new ItemClickListener(imageQuizHolder, imgUrl, multiPurposeAction, 9));
            imageQuizHolder.loadImage(imgUrl);
            return;
        }
        if (cardItem instanceof QuestionWithImageOnly) {
            QuestionImageHolder questionImageHolder = (QuestionImageHolder) baseViewHolder;
            QuestionWithImageOnly questionWithImageOnly = (QuestionWithImageOnly) cardItem;
            String mcqSrNumber = questionWithImageOnly.mcqSrNumber;
            String imgUrl = questionWithImageOnly.imgUrl;
            Intrinsics.checkNotNullParameter(mcqSrNumber, "index");
            Intrinsics.checkNotNullParameter(multiPurposeAction, "onZoom");
            questionImageHolder.titleView.setText(mcqSrNumber);
            // Same wiring as the image-and-text question, but there is no subtitle text to set.
            questionImageHolder.iconCardView.setOnClickListener(new ItemClickListener(questionImageHolder, imgUrl, multiPurposeAction, 10));
            questionImageHolder.loadImage(imgUrl);
            return;
        }
        // Text-only questions set just the number and the trimmed text; no listener and no image
        // are involved.
        if (cardItem instanceof QuestionWithTextOnly) {
            QuestionTextHolder questionTextHolder = (QuestionTextHolder) baseViewHolder;
            QuestionWithTextOnly questionWithTextOnly = (QuestionWithTextOnly) cardItem;
            String mcqSrNumber = questionWithTextOnly.mcqSrNumber;
            String text = questionWithTextOnly.text;
            Intrinsics.checkNotNullParameter(mcqSrNumber, "index");
            questionTextHolder.titleView.setText(mcqSrNumber);
            questionTextHolder.subtitleView.setText(StringsKt.trim(text).toString());
            return;
        }
        if (cardItem instanceof OptionWithImageAndText) {
            OptionImageTextHolder optionImageTextHolder = (OptionImageTextHolder) baseViewHolder;
            OptionWithImageAndText optionWithImageAndText = (OptionWithImageAndText) cardItem;
            String optionSrNumber = optionWithImageAndText.optionSrNumber;
            String text = optionWithImageAndText.text;
            String imgUrl = optionWithImageAndText.imgUrl;
            boolean isAnswer = optionWithImageAndText.isAnswer;
            // strokeBinding wraps the answer badge card; its view is cast back to MaterialCardView
            // below so its visibility can be toggled.
            AnswerBadge adListener = optionImageTextHolder.strokeBinding;
            Intrinsics.checkNotNullParameter(multiPurposeAction, "onZoom");
            optionImageTextHolder.indexText.setText(optionSrNumber);
            optionImageTextHolder.titleText.setText(StringsKt.trim(text).toString());
            // Unlike the question rows, the zoom listener goes on cardView, which
            // OptionImageTextHolder binds to the image_card view.
            optionImageTextHolder.cardView.setOnClickListener(new ItemClickListener(optionImageTextHolder, imgUrl, multiPurposeAction, 6));
            // loadImage clears any Glide request still attached to the holder's image view before
            // loading this URL, so a recycled row does not keep the previous option's picture.
            optionImageTextHolder.loadImage(imgUrl);
            optionImageTextHolder.expanded = isAnswer;
            MaterialCardView materialCardView = (MaterialCardView) adListener.view;
            // Visibility is set in both cases because holders are reused. Setting only VISIBLE (0)
            // would leave the badge showing when a recycled holder is bound to a non-answer
            // option; GONE (8) also removes the badge from layout.
            if (isAnswer) {
                materialCardView.setVisibility(0);
                return;
            }
            materialCardView.setVisibility(8);
            return;
        }
        if (cardItem instanceof OptionWithImageOnly) {
            OptionHolder optionHolder = (OptionHolder) baseViewHolder;
            OptionWithImageOnly optionWithImageOnly = (OptionWithImageOnly) cardItem;
            String optionSrNumber = optionWithImageOnly.optionSrNumber;
            String imgUrl = optionWithImageOnly.imgUrl;
            boolean isAnswer = optionWithImageOnly.isAnswer;
            AnswerBadge adListener2 = optionHolder.strokeBinding;
            Intrinsics.checkNotNullParameter(multiPurposeAction, "onZoom");
            optionHolder.titleView.setText(optionSrNumber);
            optionHolder.cardView.setOnClickListener(new ItemClickListener(optionHolder, imgUrl, multiPurposeAction, 7));
            optionHolder.loadImage(imgUrl);
            // isAnswer is reassigned on every bind before applyState() runs, because a recycled
            // holder still carries the previous item's value.
            optionHolder.isAnswer = isAnswer;
            optionHolder.applyState();
            MaterialCardView materialCardView2 = (MaterialCardView) adListener2.view;
            if (isAnswer) {
                materialCardView2.setVisibility(0);
                return;
            }
            materialCardView2.setVisibility(8);
            return;
        }
        if (cardItem instanceof OptionWithTextOnly) {
            OptionTextHolder choiceResetRunnable = (OptionTextHolder) baseViewHolder;
            OptionWithTextOnly optionWithTextOnly = (OptionWithTextOnly) cardItem;
            String optionSrNumber = optionWithTextOnly.optionSrNumber;
            String text = optionWithTextOnly.text;
            boolean isAnswer = optionWithTextOnly.isAnswer;
            // Text options have no badge card to toggle; their answer status reaches the holder
            // only through isAnswer and applyState().
            choiceResetRunnable.titleView.setText(optionSrNumber);
            choiceResetRunnable.subtitleView.setText(StringsKt.trim(text).toString());
            choiceResetRunnable.isAnswer = isAnswer;
            choiceResetRunnable.applyState();
            return;
        }
        if (cardItem instanceof ExamFlag) {
            TitleImageHolder titleImageHolder = (TitleImageHolder) baseViewHolder;
            // Only the exam title is bound; this row gets no click handling.
            titleImageHolder.titleView.setText(((ExamFlag) cardItem).examTitle);
            return;
        }
        if (cardItem instanceof MoreField) {
            ColorCardViewHolder colorCardViewHolder = (ColorCardViewHolder) baseViewHolder;
            // Only mcqId is taken from the item; the listener carries it together with onPress for
            // the tap.
            int mcqId = ((MoreField) cardItem).mcqId;
            ShowAnswerCardAction showAnswerCardAction = this.onPress;
            Intrinsics.checkNotNullParameter(showAnswerCardAction, "onPress");
            colorCardViewHolder.card.setOnClickListener(new McqCardClickListener(mcqId, 1, showAnswerCardAction));
            return;
        }
        if (cardItem instanceof RemoveAdCard) {
            RemoveAdHolder removeAdHolder = (RemoveAdHolder) baseViewHolder;
            SwitchSupplier switchSupplier = this.onPressCard;
            Intrinsics.checkNotNullParameter(switchSupplier, "onPress");
            // The RemoveAdCard row needs no item data; its listener gets only onPressCard.
            removeAdHolder.cardView.setOnClickListener(new ClickActionListener(0, switchSupplier));
            return;
        }
        // Space rows are left unbound because they have nothing to show. Any CardItem subclass not
        // tested above throws NoWhenBranchMatchedException, so a new subclass needs its own branch
        // here.
        if (!(cardItem instanceof Space)) {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Maps view type numbers to layouts and holders. For example, 23, which Space reports,
        // inflates item_data_line into a DividerViewHolder, while an unlisted number such as 22
        // falls to default and gets item_empty.
        switch (viewType) {
            case 10:
                return new ImageQuizHolder(ViewInflater.inflate(viewGroup, R.layout.item_image_text_quiz, viewGroup, false, "inflate(...)"));
            case 11:
                return new QuestionImageHolder(ViewInflater.inflate(viewGroup, R.layout.item_image_quiz, viewGroup, false, "inflate(...)"));
            case 12:
                return new QuestionTextHolder(ViewInflater.inflate(viewGroup, R.layout.item_text_quiz, viewGroup, false, "inflate(...)"));
            case 13:
                return new OptionImageTextHolder(ViewInflater.inflate(viewGroup, R.layout.item_option_image_and_text, viewGroup, false, "inflate(...)"));
            case 14:
                return new OptionHolder(ViewInflater.inflate(viewGroup, R.layout.item_option_image, viewGroup, false, "inflate(...)"));
            case 15:
                return new OptionTextHolder(ViewInflater.inflate(viewGroup, R.layout.item_option_text, viewGroup, false, "inflate(...)"));
            case 16:
                return new TitleImageHolder(ViewInflater.inflate(viewGroup, R.layout.item_exam, viewGroup, false, "inflate(...)"));
            case 17:
                return new ColorCardViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_card_view, viewGroup, false, "inflate(...)"));
            case 20:
                return new RemoveAdHolder(ViewInflater.inflate(viewGroup, R.layout.item_remove_ad, viewGroup, false, "inflate(...)"));
            case 21:
                // Types 21 and 23 and the default all produce a DividerViewHolder and differ only
                // in layout. 21 uses the one-argument constructor; the others pass 0.
                return new DividerViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_divider_line, viewGroup, false, "inflate(...)"));
            case 23:
                return new DividerViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_data_line, viewGroup, false, "inflate(...)"), 0);
            case 24:
                return new CardTextHolder(ViewInflater.inflate(viewGroup, R.layout.item_card_text_view, viewGroup, false, "inflate(...)"));
            default:
                return new DividerViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_empty, viewGroup, false, "inflate(...)"), 0);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder baseViewHolder) {
        // Nothing is released on recycling. Only the holder is null-checked, and no per-row
        // cleanup happens here.
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
    }
}
