package clicks;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener of the read list's "answer" card: hands the card's MCQ id to the callback
 * (app.exam.result.ShowAnswerCardAction), which opens that MCQ's answer card.
 */
public final class McqCardClickListener implements View.OnClickListener {
    public final int mcqId;
    public final int kind;
    public final Function1 callback;

    public McqCardClickListener(int mcqId, int kind, Function1 callback) {
        this.mcqId = mcqId;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The id is boxed to an Integer for the untyped Function1, and the callback's result is
        // dropped.
        this.callback.invoke(this.mcqId);
    }
}
