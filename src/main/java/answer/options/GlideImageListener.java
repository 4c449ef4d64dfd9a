/*
 * Reports the result of a Glide image request back to the holder that started it, with one
 * listener class serving many holder kinds chosen by an integer type code. Each case casts the
 * stored holder to its own class and records FailedState or LoadedState in that holder's
 * load-state field. Most types then post a runnable to the main looper to swap the status icon.
 * ItemClickListener later reads the recorded state to choose between retrying a load and opening
 * the zoomed image, so the code given here must match the holder passed in, or the cast fails when
 * the request ends.
 */
package answer.options;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.quiz.card.FailedState;
import app.quiz.card.QuestionImageHolder;
import app.quiz.card.ImageQuizHolder;
import app.quiz.card.LoadedState;
import app.quiz.card.FullScreenImageViewer;
import app.quiz.card.OptionHolder;
import app.quiz.card.OptionImageTextHolder;
import app.quiz.card.ResultIconRunnable;
import app.quiz.card.StatusIconRunnable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import helpers.ImageItemBinder;

import tasks.IconResetRunnable;

public final class GlideImageListener implements RequestListener<Drawable> {
    /**
     * Selects the case in both callbacks. ImageCardViewHolder.loadImage passes 0, and any value
     * outside 0 to 8 falls to the QuestionImageHolder default.
     */
    public final int type;
    public final Object holder;

    public GlideImageListener(Object obj, int type) {
        this.type = type;
        this.holder = obj;
    }

    /**
     * Every case returns false, which under Glide's RequestListener contract leaves the target to
     * apply its usual failure handling after this listener has run.
     */
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        switch (type) {
            case 0:
                {
                    ImageCardViewHolder imageHolder = (ImageCardViewHolder) this.holder;
                    String localizedMessage;
                    // Falls back to a fixed text when Glide gives no exception or the exception
                    // has no localized message, so the logged message is never null.
                    if (exception == null || (localizedMessage = exception.getLocalizedMessage()) == null) {
                        localizedMessage = "Error in loading.";
                    }
                    Log.e("Load-Image", localizedMessage);
                    // The state is set before the runnable is posted, so a tap that arrives before
                    // the icon changes already sees the failure and retries the load.
                    imageHolder.loadState = FailedState.INSTANCE;
                    // Posting through a main-looper Handler queues the icon change on the UI
                    // thread. Code 0 selects ImageResetRunnable's failure icon.
                    new Handler(Looper.getMainLooper()).post(new ImageResetRunnable(imageHolder, 0));
                    return false;
                }
            case 1:
                {
                    ExamOptionTextImageHolder examOptionTextImageHolder = (ExamOptionTextImageHolder) this.holder;
                    String localizedMessage;
                    if (exception == null || (localizedMessage = exception.getLocalizedMessage()) == null) {
                        localizedMessage = "Error in loading.";
                    }
                    Log.e("Load-Image", localizedMessage);
                    examOptionTextImageHolder.loader = FailedState.INSTANCE;
                    // ResourceResetRunnable takes 1 for failure here, the opposite of
                    // ImageResetRunnable's numbering.
                    new Handler(Looper.getMainLooper()).post(new ResourceResetRunnable(examOptionTextImageHolder, 1));
                    return false;
                }
            case 2:
                {
                    CompactHolder compactHolder = (CompactHolder) this.holder;
                    String localizedMessage;
                    if (exception == null || (localizedMessage = exception.getLocalizedMessage()) == null) {
                        localizedMessage = "Error in loading.";
                    }
                    Log.e("Load-Image", localizedMessage);
                    compactHolder.loader = FailedState.INSTANCE;
                    // ImageSwapTask gets 1 on failure and 0 on success.
                    new Handler(Looper.getMainLooper()).post(new ImageSwapTask(compactHolder, 1));
                    return false;
                }
            case 3:
                {
                    QuestionHolder questionHolder = (QuestionHolder) this.holder;
                    String localizedMessage;
                    if (exception == null || (localizedMessage = exception.getLocalizedMessage()) == null) {
                        localizedMessage = "Error in loading.";
                    }
                    Log.e("Load-Image", localizedMessage);
                    questionHolder.loader = FailedState.INSTANCE;
                    new Handler(Looper.getMainLooper()).post(new QuestionImageRunnable(questionHolder, 0));
                    return false;
                }
            // Types 4, 5 and 6 skip logging and post IconResetRunnable with codes 1, 2 and 3
            // respectively, one per holder kind. Their success paths post nothing.
            case 4:
                {
                    ImageItemBinder binder = (ImageItemBinder) this.holder;
                    binder.loadState = FailedState.INSTANCE;
                    new Handler(Looper.getMainLooper()).post(new IconResetRunnable(binder, 1));
                    return false;
                }
            case 5:
                {
                    OptionImageTextHolder cardHolder = (OptionImageTextHolder) this.holder;
                    cardHolder.imageRequest = FailedState.INSTANCE;
                    new Handler(Looper.getMainLooper()).post(new IconResetRunnable(cardHolder, 2));
                    return false;
                }
            case 6:
                {
                    OptionHolder optionHolder = (OptionHolder) this.holder;
                    optionHolder.state = FailedState.INSTANCE;
                    new Handler(Looper.getMainLooper()).post(new IconResetRunnable(optionHolder, 3));
                    return false;
                }
            // For FullScreenImageViewer the progress view is hidden (GONE) and the result view shown
            // (VISIBLE) on failure; on success both are hidden.
            case 7:
                {
                    FullScreenImageViewer fullScreenImageViewer = (FullScreenImageViewer) this.holder;
                    fullScreenImageViewer.progressView.setVisibility(8);
                    fullScreenImageViewer.resultView.setVisibility(0);
                    return false;
                }
            case 8:
                {
                    ImageQuizHolder quizHolder = (ImageQuizHolder) this.holder;
                    String localizedMessage;
                    if (exception == null || (localizedMessage = exception.getLocalizedMessage()) == null) {
                        localizedMessage = "Error in loading.";
                    }
                    Log.e("Load-Image", localizedMessage);
                    // ResultIconRunnable gets 0 on failure and 1 on success.
                    quizHolder.state = FailedState.INSTANCE;
                    new Handler(Looper.getMainLooper()).post(new ResultIconRunnable(quizHolder, 0));
                    return false;
                }
            // Any type other than 0 to 8 lands here and logs a fixed text instead of the exception
            // message.
            default:
                {
                    Log.e("Load-Image", "Glide failed.");
                    QuestionImageHolder optionHolder = (QuestionImageHolder) this.holder;
                    optionHolder.state = FailedState.INSTANCE;
                    new Handler(Looper.getMainLooper()).post(new StatusIconRunnable(optionHolder, 0));
                    return false;
                }
        }
    }

    /**
     * Mirrors onLoadFailed with LoadedState. Returning false lets Glide set the drawable on the
     * target as usual.
     */
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (type) {
            case 0:
                {
                    ImageCardViewHolder imageHolder = (ImageCardViewHolder) this.holder;
                    imageHolder.loadState = LoadedState.INSTANCE;
                    // Code 1 selects ImageResetRunnable's success icon, where the failure path
                    // used 0.
                    new Handler(Looper.getMainLooper()).post(new ImageResetRunnable(imageHolder, 1));
                    return false;
                }
            case 1:
                {
                    ExamOptionTextImageHolder examOptionTextImageHolder = (ExamOptionTextImageHolder) this.holder;
                    examOptionTextImageHolder.loader = LoadedState.INSTANCE;
                    new Handler(Looper.getMainLooper()).post(new ResourceResetRunnable(examOptionTextImageHolder, 0));
                    return false;
                }
            case 2:
                {
                    CompactHolder compactHolder = (CompactHolder) this.holder;
                    compactHolder.loader = LoadedState.INSTANCE;
                    new Handler(Looper.getMainLooper()).post(new ImageSwapTask(compactHolder, 0));
                    return false;
                }
            case 3:
                {
                    QuestionHolder questionHolder = (QuestionHolder) this.holder;
                    questionHolder.loader = LoadedState.INSTANCE;
                    // QuestionImageRunnable gets 1 on success and 0 on failure.
                    new Handler(Looper.getMainLooper()).post(new QuestionImageRunnable(questionHolder, 1));
                    return false;
                }
            // Only the state changes for types 4 to 6; no icon runnable is posted on success.
            case 4:
                ((ImageItemBinder) this.holder).loadState = LoadedState.INSTANCE;
                return false;
            case 5:
                ((OptionImageTextHolder) this.holder).imageRequest = LoadedState.INSTANCE;
                return false;
            case 6:
                ((OptionHolder) this.holder).state = LoadedState.INSTANCE;
                return false;
            case 7:
                {
                    FullScreenImageViewer fullScreenImageViewer = (FullScreenImageViewer) this.holder;
                    fullScreenImageViewer.progressView.setVisibility(8);
                    fullScreenImageViewer.resultView.setVisibility(8);
                    return false;
                }
            case 8:
                {
                    ImageQuizHolder quizHolder = (ImageQuizHolder) this.holder;
                    quizHolder.state = LoadedState.INSTANCE;
                    new Handler(Looper.getMainLooper()).post(new ResultIconRunnable(quizHolder, 1));
                    return false;
                }
            default:
                {
                    // Logged at debug level, unlike the error-level log on failure.
                    Log.d("Load-Image", "Glide done.");
                    QuestionImageHolder optionHolder = (QuestionImageHolder) this.holder;
                    optionHolder.state = LoadedState.INSTANCE;
                    new Handler(Looper.getMainLooper()).post(new StatusIconRunnable(optionHolder, 1));
                    return false;
                }
        }
    }
}
