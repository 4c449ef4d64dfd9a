/*
 * Feeds a RecyclerView with exam rows: questions and answer options in text, image or combined
 * form, a row of five A to E option labels, a correct or wrong verdict card, an ad-removal card
 * and empty spacers. getItemViewType reads each item's own itemType code, and onCreateViewHolder
 * turns that code into a holder. onBindViewHolder picks its branch from the item's class and casts
 * the holder to match, so an item's code and its class must lead to the same holder type. Image
 * rows hand their card clicks to ItemClickListener together with the onZoom callback.
 */
package answer.options;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.card.ClickActionListener;
import app.quiz.card.RemoveAdHolder;

import app.ui.helpers.SwitchFunction;
import app.ui.helpers.SwitchSupplier;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import nav.ImageUtils;

import java.util.ArrayList;

/**
 * Items sit in a raw list and are cast to ExamListItem on every read, so any other element type
 * fails with ClassCastException in getItemViewType or in bind.
 */
public final class ExamItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only the reference is stored, so changes made to this list elsewhere are the adapter's data,
     * and RecyclerView shows them only after the adapter is notified.
     */
    public final ArrayList items;
    /**
     * Passed to every image row's ItemClickListener, which casts it to Function1 and invokes it
     * with the image URL once that image has loaded.
     */
    public final SwitchFunction onZoom;
    /**
     * Wired only to the RemoveAdCard row, through ClickActionListener with code 0.
     */
    public final SwitchSupplier onPress;

    public ExamItemAdapter(ArrayList items, SwitchFunction onZoom, SwitchSupplier onPress) {
        this.items = items;
        this.onZoom = onZoom;
        this.onPress = onPress;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The code returned here is the viewType that onCreateViewHolder switches on; for example,
        // an item whose itemType is 18 gets an OptionsViewHolder.
        return ((ExamListItem) this.items.get(position)).itemType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExamListItem item = (ExamListItem) this.items.get(position);
        SwitchFunction onZoom = this.onZoom;
        // Branches are tested in order and each returns, so an item's class selects exactly one
        // binding. The cast on the holder fails if itemType led onCreateViewHolder to a different
        // holder class.
        if (item instanceof ExamMcqQuestionWithTextAndImage) {
            QuestionHolder questionHolder = (QuestionHolder) holder;
            ExamMcqQuestionWithTextAndImage question = (ExamMcqQuestionWithTextAndImage) item;
            String mcqNumber = question.mcqNumber;
            String title = question.title;
            String imgUrl = question.imgUrl;
            questionHolder.titleView.setText(mcqNumber);
            // Titles are trimmed before display, so leading or trailing whitespace from the data
            // does not shift the text.
            questionHolder.subtitleView.setText(StringsKt.trim(title).toString());
            // Code 3 makes ItemClickListener treat the target as a QuestionHolder: a tap on a
            // blank or failed image retries bindImage, and a tap on a loaded one calls onZoom.
            questionHolder.cardView.setOnClickListener(new ItemClickListener(questionHolder, imgUrl, onZoom, 3));
            questionHolder.bindImage(imgUrl);
            return;
        }
        if (item instanceof ExamMcqQuestionWithImageOnly) {
            CompactHolder compactHolder = (CompactHolder) holder;
            ExamMcqQuestionWithImageOnly question = (ExamMcqQuestionWithImageOnly) item;
            String mcqNumber = question.mcqNumber;
            String imgUrl = question.imgUrl;
            compactHolder.titleView.setText(mcqNumber);
            // Code 2 pairs with CompactHolder in ItemClickListener.
            compactHolder.cardView.setOnClickListener(new ItemClickListener(compactHolder, imgUrl, onZoom, 2));
            compactHolder.loadImage(imgUrl);
            return;
        }
        // Text-only questions and options get no click listener and no image load.
        if (item instanceof ExamMcqQuestionWithTextOnly) {
            TextCardHolder titleHolder = (TextCardHolder) holder;
            ExamMcqQuestionWithTextOnly question = (ExamMcqQuestionWithTextOnly) item;
            String mcqNumber = question.mcqNumber;
            String title = question.title;
            titleHolder.titleView.setText(mcqNumber);
            titleHolder.subtitleView.setText(StringsKt.trim(title).toString());
            return;
        }
        if (item instanceof ExamMcqOptionWithTextAndImage) {
            ExamOptionTextImageHolder examOptionTextImageHolder = (ExamOptionTextImageHolder) holder;
            ExamMcqOptionWithTextAndImage option = (ExamMcqOptionWithTextAndImage) item;
            String mcqNumber = option.mcqNumber;
            String title = option.title;
            String imgUrl = option.imgUrl;
            examOptionTextImageHolder.titleView.setText(mcqNumber);
            examOptionTextImageHolder.subtitleView.setText(StringsKt.trim(title).toString());
            // Code 1 pairs with ExamOptionTextImageHolder in ItemClickListener.
            examOptionTextImageHolder.cardView.setOnClickListener(new ItemClickListener(examOptionTextImageHolder, imgUrl, onZoom, 1));
            examOptionTextImageHolder.loadImage(imgUrl);
            return;
        }
        if (item instanceof ExamMcqOptionWithImageOnly) {
            ImageCardViewHolder imageHolder = (ImageCardViewHolder) holder;
            ExamMcqOptionWithImageOnly option = (ExamMcqOptionWithImageOnly) item;
            String mcqNumber = option.mcqNumber;
            String imgUrl = option.imgUrl;
            imageHolder.titleView.setText(mcqNumber);
            // Code 0 pairs with ImageCardViewHolder in ItemClickListener.
            imageHolder.cardView.setOnClickListener(new ItemClickListener(imageHolder, imgUrl, onZoom, 0));
            // loadImage sets the state to loading before Glide starts, so a recycled holder drops
            // its earlier loaded or failed state, and taps are ignored until the new result
            // arrives.
            imageHolder.loadImage(imgUrl);
            return;
        }
        if (item instanceof ExamMcqOptionWithTextOnly) {
            ExamOptionTextHolder titleHolder = (ExamOptionTextHolder) holder;
            ExamMcqOptionWithTextOnly option = (ExamMcqOptionWithTextOnly) item;
            String mcqNumber = option.mcqNumber;
            String title = option.title;
            titleHolder.titleView.setText(mcqNumber);
            titleHolder.subtitleView.setText(StringsKt.trim(title).toString());
            return;
        }
        if (item instanceof McqFillOptionsLine) {
            OptionsViewHolder optionsHolder = (OptionsViewHolder) holder;
            // If no option is chosen and this is null, every instanceof test below is false and
            // all five labels are shown unselected.
            AnswerOption selected = ((McqFillOptionsLine) item).selectedMcqOption;
            optionsHolder.firstOption.setLabelAndSelected("A", selected instanceof OptionA);
            optionsHolder.secondOption.setLabelAndSelected("B", selected instanceof OptionB);
            optionsHolder.thirdOption.setLabelAndSelected("C", selected instanceof OptionC);
            optionsHolder.fourthOption.setLabelAndSelected("D", selected instanceof OptionD);
            optionsHolder.fifthOption.setLabelAndSelected("E", selected instanceof OptionE);
            return;
        }
        if (item instanceof TrueAnswer) {
            OptionViewHolder optionHolder = (OptionViewHolder) holder;
            TrueAnswer answer = (TrueAnswer) item;
            String text = answer.text;
            boolean isCorrect = answer.isCorrect;
            // isSelected is updated before bindColors is called, so the holder no longer carries
            // the value left from the item it showed before.
            optionHolder.isSelected = isCorrect;
            optionHolder.subtitleText.setText(text);
            optionHolder.titleText.setText(isCorrect ? "CORRECT" : "WRONG");
            optionHolder.iconImage.setImageResource(isCorrect ? 2131165465 : 2131165467);
            optionHolder.bindColors();
            return;
        }
        if (item instanceof RemoveAdCard) {
            RemoveAdHolder adHolder = (RemoveAdHolder) holder;
            SwitchSupplier onPress = this.onPress;
            adHolder.cardView.setOnClickListener(new ClickActionListener(0, onPress));
            return;
        }
        // Space rows are left as inflated. Any class not handled above throws
        // NoWhenBranchMatchedException, so a new item class needs its own branch here.
        if (!(item instanceof Space)) {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // Codes 10 to 12 and 18 to 22 build content holders and 16 builds the ad card. Codes 15
        // and 17 and every unlisted code build a DividerViewHolder, each over its own layout; for
        // example, viewType 13 falls to the default layout.
        switch (viewType) {
            case 10:
                return new QuestionHolder(ImageUtils.inflate(group, 2131492986, group, false, "inflate(...)"));
            case 11:
                return new TextCardHolder(ImageUtils.inflate(group, 2131492987, group, false, "inflate(...)"));
            case 12:
                return new CompactHolder(ImageUtils.inflate(group, 2131492985, group, false, "inflate(...)"));
            case 15:
                return new DividerViewHolder(ImageUtils.inflate(group, 2131492925, group, false, "inflate(...)"));
            case 16:
                return new RemoveAdHolder(ImageUtils.inflate(group, 2131492935, group, false, "inflate(...)"));
            case 17:
                return new DividerViewHolder(ImageUtils.inflate(group, 2131492936, group, false, "inflate(...)"), 0);
            case 18:
                return new OptionsViewHolder(ImageUtils.inflate(group, 2131492988, group, false, "inflate(...)"));
            case 19:
                return new OptionViewHolder(ImageUtils.inflate(group, 2131492990, group, false, "inflate(...)"));
            case 20:
                return new ExamOptionTextImageHolder(ImageUtils.inflate(group, 2131492980, group, false, "inflate(...)"));
            case 21:
                return new ExamOptionTextHolder(ImageUtils.inflate(group, 2131492981, group, false, "inflate(...)"));
            case 22:
                return new ImageCardViewHolder(ImageUtils.inflate(group, 2131492979, group, false, "inflate(...)"));
            default:
                return new DividerViewHolder(ImageUtils.inflate(group, 2131492924, group, false, "inflate(...)"), 0);
        }
    }
}
