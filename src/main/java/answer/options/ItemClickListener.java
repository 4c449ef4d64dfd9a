/*
 * Handles card taps across the quiz screens with one listener class whose type code decides what
 * the three stored objects are and what a tap does. Most codes drive an image card through its
 * load state: a blank or failed card starts a load, a loading card ignores the tap, and a loaded
 * card passes the image URL to a Function1 callback for zooming. Code 4 marks an answer option as
 * chosen and reports it a second later, and code 8 binds a full-screen viewer. Every other code
 * builds an exam card from a context, a fragment and a bottom sheet.
 */
package answer.options;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.quiz.card.BlankState;
import app.quiz.card.FailedState;
import app.quiz.card.QuestionImageHolder;
import app.quiz.card.ImageQuizHolder;
import app.quiz.card.LoadedState;
import app.quiz.card.FullScreenImageViewer;
import app.quiz.card.LoadingState;
import app.quiz.card.OptionHolder;
import app.quiz.card.OptionImageTextHolder;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;

import app.ui.helpers.DelayedRevealRunnable;
import helpers.ImageItemBinder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import loadstate.ImageLoadState;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 3 are the ones ExamItemAdapter passes for ImageCardViewHolder,
     * ExamOptionTextImageHolder, CompactHolder and QuestionHolder, matching GlideImageListener's
     * numbering. From 4 on, each holder's code here is one higher than in GlideImageListener.
     * Values below 0 or above 10 all reach the default branch.
     */
    public final int type;
    /**
     * For image cases this must implement Function1, since it is cast and invoked with the URL;
     * the adapter passes its SwitchFunction here.
     */
    public final Object callback;
    public final Object target;
    public final Object payload;

    /**
     * Stores its second argument as payload and its third as callback.
     */
    public ItemClickListener(Object obj, Object obj2, Object obj3, int type) {
        this.type = type;
        this.target = obj;
        this.payload = obj2;
        this.callback = obj3;
    }

    /**
     * Takes the callback before the payload, the reverse of the four-argument form. The boolean is
     * never read and only tells the two constructors apart.
     */
    public ItemClickListener(Object obj, Object obj2, Object obj3, int type, boolean z) {
        this.type = type;
        this.target = obj;
        this.callback = obj2;
        this.payload = obj3;
    }

    // For image cards: blank or failed loads the image, loaded opens the zoom callback, loading is ignored.
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    ImageCardViewHolder holder = (ImageCardViewHolder) this.target;
                    String url = (String) payload;
                    Function1 onZoom = (Function1) this.callback;
                    // Worked through: bind calls loadImage, so the state is Loading and a tap does
                    // nothing. If Glide fails, the listener sets Failed and the next tap reloads.
                    // After a success the state is Loaded, and a tap calls onZoom with the URL.
                    ImageLoadState state = holder.loadState;
                    if (state instanceof BlankState) {
                        holder.loadImage(url);
                    } else if (!(state instanceof LoadingState)) {
                        if (state instanceof LoadedState) {
                            onZoom.invoke(url);
                        } else {
                            if (!(state instanceof FailedState)) {
                                // A null state fails every instanceof test and also ends here,
                                // throwing NoWhenBranchMatchedException.
                                throw new NoWhenBranchMatchedException();
                            }
                            holder.loadImage(url);
                        }
                    }
                    return;
                }
            // Same state logic as code 0, read from the holder's loader field.
            case 1:
                {
                    ExamOptionTextImageHolder holder = (ExamOptionTextImageHolder) this.target;
                    String url = (String) payload;
                    Function1 onZoom = (Function1) this.callback;
                    ImageLoadState state = holder.loader;
                    if (state instanceof BlankState) {
                        holder.loadImage(url);
                    } else if (!(state instanceof LoadingState)) {
                        if (state instanceof LoadedState) {
                            onZoom.invoke(url);
                        } else {
                            if (!(state instanceof FailedState)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            holder.loadImage(url);
                        }
                    }
                    return;
                }
            case 2:
                {
                    CompactHolder holder = (CompactHolder) this.target;
                    String url = (String) payload;
                    Function1 onZoom = (Function1) this.callback;
                    ImageLoadState state = holder.loader;
                    if (state instanceof BlankState) {
                        holder.loadImage(url);
                    } else if (!(state instanceof LoadingState)) {
                        if (state instanceof LoadedState) {
                            onZoom.invoke(url);
                        } else {
                            if (!(state instanceof FailedState)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            holder.loadImage(url);
                        }
                    }
                    return;
                }
            case 3:
                {
                    QuestionHolder holder = (QuestionHolder) this.target;
                    String url = (String) payload;
                    Function1 onZoom = (Function1) this.callback;
                    ImageLoadState state = holder.loader;
                    if (state instanceof BlankState) {
                        // QuestionHolder loads through bindImage, the same method that
                        // ExamItemAdapter calls on bind.
                        holder.bindImage(url);
                    } else if (!(state instanceof LoadingState)) {
                        if (state instanceof LoadedState) {
                            onZoom.invoke(url);
                        } else {
                            if (!(state instanceof FailedState)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            holder.bindImage(url);
                        }
                    }
                    return;
                }
            case 4:
                {
                    OptionCardBinder binder = (OptionCardBinder) this.target;
                    Function1 onSelect = (Function1) this.callback;
                    AnswerOption option = (AnswerOption) payload;
                    // The option is marked and recolored at once, and onSelect receives it through
                    // DelayedRevealRunnable 1000 ms later on the main looper, so the chosen color
                    // shows first.
                    binder.selected = true;
                    binder.applyColors();
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRevealRunnable(0, onSelect, option), 1000L);
                    return;
                }
            case 5:
                {
                    // ImageItemBinder's loadState is written by GlideImageListener type 4.
                    ImageItemBinder binder = (ImageItemBinder) this.target;
                    String url = (String) payload;
                    Function1 onZoom = (Function1) this.callback;
                    // loadState is cast to ImageLoadState here, so any other object stored in it
                    // makes this tap throw ClassCastException.
                    ImageLoadState state = (ImageLoadState) binder.loadState;
                    if (state instanceof BlankState) {
                        binder.loadImage(url);
                    } else if (!(state instanceof LoadingState)) {
                        if (state instanceof LoadedState) {
                            onZoom.invoke(url);
                        } else {
                            if (!(state instanceof FailedState)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            binder.loadImage(url);
                        }
                    }
                    return;
                }
            case 6:
                {
                    OptionImageTextHolder holder = (OptionImageTextHolder) this.target;
                    String url = (String) payload;
                    Function1 onZoom = (Function1) this.callback;
                    // OptionImageTextHolder keeps its state in imageRequest, which
                    // GlideImageListener type 5 writes.
                    ImageLoadState state = holder.imageRequest;
                    if (state instanceof BlankState) {
                        holder.loadImage(url);
                    } else if (!(state instanceof LoadingState)) {
                        if (state instanceof LoadedState) {
                            onZoom.invoke(url);
                        } else {
                            if (!(state instanceof FailedState)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            holder.loadImage(url);
                        }
                    }
                    return;
                }
            case 7:
                {
                    // OptionHolder's state is written by GlideImageListener type 6.
                    OptionHolder holder = (OptionHolder) this.target;
                    String url = (String) payload;
                    Function1 onZoom = (Function1) this.callback;
                    ImageLoadState state = holder.state;
                    if (state instanceof BlankState) {
                        holder.loadImage(url);
                    } else if (!(state instanceof LoadingState)) {
                        if (state instanceof LoadedState) {
                            onZoom.invoke(url);
                        } else {
                            if (!(state instanceof FailedState)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            holder.loadImage(url);
                        }
                    }
                    return;
                }
            case 8:
                ((FullScreenImageViewer) this.target).bind((Context) this.callback, (String) payload);
                return;
            case 9:
                {
                    // ImageQuizHolder's state is written by GlideImageListener type 8.
                    ImageQuizHolder holder = (ImageQuizHolder) this.target;
                    String url = (String) payload;
                    Function1 onZoom = (Function1) this.callback;
                    ImageLoadState state = holder.state;
                    if (state instanceof BlankState) {
                        holder.loadImage(url);
                    } else if (!(state instanceof LoadingState)) {
                        if (state instanceof LoadedState) {
                            onZoom.invoke(url);
                        } else {
                            if (!(state instanceof FailedState)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            holder.loadImage(url);
                        }
                    }
                    return;
                }
            case 10:
                {
                    // QuestionImageHolder's state is written by GlideImageListener's default
                    // branch.
                    QuestionImageHolder holder = (QuestionImageHolder) this.target;
                    String url = (String) payload;
                    Function1 onZoom = (Function1) this.callback;
                    ImageLoadState state = holder.state;
                    if (state instanceof BlankState) {
                        holder.loadImage(url);
                    } else if (!(state instanceof LoadingState)) {
                        if (state instanceof LoadedState) {
                            onZoom.invoke(url);
                        } else {
                            if (!(state instanceof FailedState)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            holder.loadImage(url);
                        }
                    }
                    return;
                }
            // Every type above 10 goes here: the target is a Context, the payload the fragment and
            // the callback the bottom sheet.
            default:
                FragmentMcqLiveExam.buildExamCard((Context) this.target, (FragmentMcqLiveExam) payload, (BottomSheetDialog) this.callback);
                return;
        }
    }
}
