/*
 * Bundles thirteen unrelated one-argument callbacks into a single Function1, and the integer kind
 * fixed at construction picks which one runs. Each caller captures two objects, first and second,
 * whose types depend on kind. The argument passed to invoke carries the changing value: a flag, a
 * time string, a tag, an error response, a database connection, a navigation options builder, a
 * back stack entry or a loaded ad. The branches share no state beyond the captured pair, so kind,
 * first, second and the argument type must agree. A mismatch fails with ClassCastException at that
 * branch's cast.
 */
package app.exam.result;

import answer.options.OptionCardBinder;
import app.purchase.ui.ShowMessageDialog;
import app.ui.helpers.DelayedRevealRunnable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.android.HandlerContext;
import core.AlertMessageType;
import core.NoticeMessageType;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.AnimBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.welvotor.learngujaratigrammar.R;
import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult;
import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.Tag;
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.ErrorResponse;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentSettingsHome;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentTags;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.AccountScreenViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.FlowActions;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.SettingsHomeViewModel;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Kotlin callers see this as a one-argument function. Every branch returns Unit.INSTANCE except
 * kind 11, which returns null.
 */
public final class CallbackHandler implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 11 each have their own case, and every other
     * value, negative ones included, runs the ad-loaded branch at the end.
     */
    public final int kind;
    /**
     * Collaborators captured at construction; their runtime types must match what the chosen kind
     * casts them to. They are final, so one instance always serves a single fixed pair.
     */
    public final Object first, second;

    public CallbackHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object item) {
        Unit unit = Unit.INSTANCE;
        // Never assigned, so the kind 11 branch yields null instead of Unit.
        NavBackStackEntry resultEntry = null;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (this.kind) {
            case 0:
                MaterialCardView mcvAds = (MaterialCardView) firstValue;
                CircularProgressIndicator cpiAdLoading = (CircularProgressIndicator) secondValue;
                Boolean loading = (Boolean) item;
                // While loading, the ad card becomes INVISIBLE (4) and keeps its layout space, and
                // the spinner becomes VISIBLE (0). Once loading ends, the spinner is GONE (8) and
                // the card is VISIBLE again. A null flag throws when it is unboxed.
                mcvAds.setVisibility(loading ? 4 : 0);
                cpiAdLoading.setVisibility(loading ? 0 : 8);
                return unit;
            case 1:
                OptionCardBinder optMale = (OptionCardBinder) firstValue;
                OptionCardBinder optFemale = (OptionCardBinder) secondValue;
                Boolean isMale = (Boolean) item;
                // Rejects a null flag before it is unboxed into the two selected fields.
                Intrinsics.checkNotNull(isMale);
                // The two cards always get opposite values, so exactly one is selected. Each
                // card's applyColors runs after its own flag changes, so its colors match the new
                // state.
                optMale.selected = isMale;
                optMale.applyColors();
                optFemale.selected = !isMale;
                optFemale.applyColors();
                return unit;
            case 2:
                holders.AccountCardHolder viewHolder = (holders.AccountCardHolder) firstValue;
                View signedOut = viewHolder.signedOutView;
                View signedIn = viewHolder.signedInView;
                // Wrapping the getter in a lazy value means the view model is fetched only on the
                // signed-in path, and only once although that path reads it twice.
                Lazy viewModel = LazyKt.lazy(((FragmentSettingsHome) secondValue)::getViewModel);
                // True shows the signed-in view filled with the view model's title and message.
                // False only swaps visibility and leaves the earlier name and email text in place.
                if (((Boolean) item)) {
                    String userName = ((SettingsHomeViewModel) viewModel.getValue()).title;
                    String userMobile = ((SettingsHomeViewModel) viewModel.getValue()).message;
                    // Both strings must be non-null; a null fails here before any view changes,
                    // leaving the card as it was.
                    Intrinsics.checkNotNullParameter(userName, "name");
                    Intrinsics.checkNotNullParameter(userMobile, "emailAddress");
                    // The holder's flag is set before applyColors so the recolor sees the new
                    // mode.
                    viewHolder.signedIn = true;
                    viewHolder.nameView.setText(userName);
                    viewHolder.emailView.setText(userMobile);
                    signedIn.setVisibility(View.VISIBLE);
                    signedOut.setVisibility(View.GONE);
                    viewHolder.applyColors();
                } else {
                    viewHolder.signedIn = false;
                    signedOut.setVisibility(View.VISIBLE);
                    signedIn.setVisibility(View.GONE);
                    viewHolder.applyColors();
                }
                return unit;
            case 3:
                ads.BannerStrip bannerStrip = (ads.BannerStrip) firstValue;
                Context context = (Context) secondValue;
                String timeLeft = (String) item;
                Object[] formatArgs = {timeLeft};
                // The resource string serves as a java.util.Formatter pattern with exactly one
                // argument. A pattern that asks for a second argument throws
                // MissingFormatArgumentException.
                String format = context.getString(2131951934);
                // Arrays.copyOf yields a one-element array that fills the varargs slot, so
                // timeLeft is the only format argument.
                String formattedTime = String.format(format, Arrays.copyOf(formatArgs, 1));
                MaterialTextView textView = (MaterialTextView) bannerStrip.textView;
                textView.setText(formattedTime);
                return unit;
            case 4:
                Context tagsContext = (Context) firstValue;
                FragmentTags fragment = (FragmentTags) secondValue;
                Tag mTag = (Tag) item;
                Intrinsics.checkNotNullParameter(mTag, "mTag");
                // The destination reads these values back by key, so the exact key spellings,
                // including the params_ prefix on the count key, must stay unchanged.
                Bundle bundle = new Bundle();
                bundle.putInt("param_tag_id", mTag.getItemId());
                bundle.putString("param_subject_title", tagsContext.getString(2131951747));
                bundle.putString("param_tag_title", mTag.getItemTitle());
                bundle.putInt("params_tag_mcq_count", mTag.getMcqCount());
                // Uses the fragment's NavController with no extra options. findNavController
                // throws IllegalStateException if the fragment is not inside a navigation host.
                NavHostFragment.findNavController(fragment).navigate(R.id.fragmentTagDetails, bundle, null);
                return unit;
            case 5:
                Function0 action = (ActionDispatcher) firstValue;
                AccountScreenViewModel viewModel2 = (AccountScreenViewModel) secondValue;
                ErrorResponse errorResponse = (ErrorResponse) item;
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                // Code mapping: 400 and 501 share one alert message, 500 has its own, and 602 has
                // another. 404 runs the captured action instead of showing a message, and any
                // other code does nothing.
                int errorCode = errorResponse.getErrorCode();
                if (errorCode == 400) {
                    viewModel2.showSnackbar(new ShowMessageDialog(2131951712, AlertMessageType.INSTANCE));
                    return unit;
                } else if (errorCode == 500) {
                    viewModel2.showSnackbar(new ShowMessageDialog(2131951703, AlertMessageType.INSTANCE));
                    return unit;
                } else if (errorCode == 501) {
                    viewModel2.showSnackbar(new ShowMessageDialog(2131951712, AlertMessageType.INSTANCE));
                    return unit;
                } else if (errorCode == 404) {
                    action.invoke();
                    return unit;
                } else if (errorCode != 602) {
                    return unit;
                } else {
                    viewModel2.showSnackbar(new ShowMessageDialog(2131951715, AlertMessageType.INSTANCE));
                    return unit;
                }
            case 6:
                AccountScreenViewModel viewModel3 = (AccountScreenViewModel) firstValue;
                // Unlike kinds 5 and 7, the action runs after the 400, 500 and 501 alerts. It is
                // skipped for 404, which shows a notice-type message rather than an alert, and for
                // 602.
                Function0 action2 = (FlowActions) secondValue;
                ErrorResponse errorResponse2 = (ErrorResponse) item;
                Intrinsics.checkNotNullParameter(errorResponse2, "errorResponse");
                int errorCode2 = errorResponse2.getErrorCode();
                if (errorCode2 == 400) {
                    viewModel3.showSnackbar(new ShowMessageDialog(2131951712, AlertMessageType.INSTANCE));
                    action2.invoke();
                    return unit;
                } else if (errorCode2 == 500) {
                    viewModel3.showSnackbar(new ShowMessageDialog(2131951703, AlertMessageType.INSTANCE));
                    action2.invoke();
                    return unit;
                } else if (errorCode2 == 501) {
                    viewModel3.showSnackbar(new ShowMessageDialog(2131951712, AlertMessageType.INSTANCE));
                    action2.invoke();
                    return unit;
                } else if (errorCode2 == 404) {
                    viewModel3.showSnackbar(new ShowMessageDialog(2131951716, NoticeMessageType.INSTANCE));
                    return unit;
                } else if (errorCode2 != 602) {
                    return unit;
                } else {
                    viewModel3.showSnackbar(new ShowMessageDialog(2131951709, AlertMessageType.INSTANCE));
                    return unit;
                }
            case 7:
                // Same mapping as kind 5, but with the captured pair in the opposite order: the
                // action is first and the view model second.
                Function0 action3 = (FlowActions) firstValue;
                AccountScreenViewModel viewModel4 = (AccountScreenViewModel) secondValue;
                ErrorResponse errorResponse3 = (ErrorResponse) item;
                Intrinsics.checkNotNullParameter(errorResponse3, "errorResponse");
                int errorCode3 = errorResponse3.getErrorCode();
                if (errorCode3 == 400) {
                    viewModel4.showSnackbar(new ShowMessageDialog(2131951712, AlertMessageType.INSTANCE));
                    return unit;
                } else if (errorCode3 == 500) {
                    viewModel4.showSnackbar(new ShowMessageDialog(2131951703, AlertMessageType.INSTANCE));
                    return unit;
                } else if (errorCode3 == 501) {
                    viewModel4.showSnackbar(new ShowMessageDialog(2131951712, AlertMessageType.INSTANCE));
                    return unit;
                } else if (errorCode3 == 404) {
                    action3.invoke();
                    return unit;
                } else if (errorCode3 != 602) {
                    return unit;
                } else {
                    viewModel4.showSnackbar(new ShowMessageDialog(2131951715, AlertMessageType.INSTANCE));
                    return unit;
                }
            case 8:
                dao.TestResultDao_Impl forum = (dao.TestResultDao_Impl) firstValue;
                LiveTestResult liveTestResult = (LiveTestResult) secondValue;
                SQLiteConnection description = (SQLiteConnection) item;
                Intrinsics.checkNotNullParameter(description, "_connection");
                inserts.TestResultInsertAdapter inserter = forum.insertAdapter;
                // A null result inserts nothing and still returns Unit.
                if (liveTestResult != null) {
                    // INSERT OR ABORT makes a row whose id already exists fail with a constraint
                    // error from step(); that error propagates once the statement is closed. The
                    // column order must match the order in which the insert adapter binds values.
                    SQLiteStatement name = description.prepare("INSERT OR ABORT INTO `test_result` (`id`,`title`,`sub_title`,`name`,`f_time`,`total_mcqs`,`t_c_a`,`t_i_a`,`t_oe_a`,`dateandtime`) VALUES (?,?,?,?,?,?,?,?,?,?)");
                    try {
                        // bind fills the ten placeholders from the result, then step runs the
                        // insert once.
                        inserter.bind(name, liveTestResult);
                        name.step();
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            AutoCloseableKt.closeFinally(name, error);
                        }
                    }
                    // Only the success path reaches this call, so the statement is closed exactly
                    // once on either path.
                    AutoCloseableKt.closeFinally(name, null);
                    return unit;
                } else {
                    return unit;
                }
            case 9:
                HandlerContext scheduler = (HandlerContext) firstValue;
                DelayedRevealRunnable delayedRevealRunnable = (DelayedRevealRunnable) secondValue;
                Throwable cause = (Throwable) item;
                return unit;
            case 10:
                NavDestination destination = (NavDestination) firstValue;
                NavController controllerState = (NavController) secondValue;
                NavOptionsBuilder optionsBuilder = (NavOptionsBuilder) item;
                Intrinsics.checkNotNullParameter(optionsBuilder, "$this$navOptions");
                // Zero for both enter and exit means the navigation uses no transition animation.
                optionsBuilder.anim((AnimBuilder animBuilder) -> {
                    animBuilder.setEnter(0);
                    animBuilder.setExit(0);
                    return Unit.INSTANCE;
                });
                // Only a graph destination gets back stack popping; a plain destination keeps only
                // the animation settings.
                if (destination instanceof NavGraph) {
                    NavDestination.Companion destinationCompanion = NavDestination.Companion;
                    // Walks the destination and its parents.
                    Iterator it = NavDestination.getHierarchy(destination).iterator();
                    // If any destination in the target's hierarchy is the current destination's
                    // parent, the user is already inside it, and the loop returns without adding
                    // popUpTo.
                    while (true) {
                        if (!it.hasNext()) {
                            NavGraph.Companion graphCompanion = NavGraph.Companion;
                            // Reaching the end with no match pops up to and including the start
                            // destination of the controller's root graph. Example: the current
                            // destination sits in graph A and the target is graph B, whose
                            // hierarchy is B then the root. Neither equals A, so the pop is added.
                            optionsBuilder.popUpTo(graphCompanion.findStartDestination(controllerState.getGraph()).getId(), popUpTo -> {
                                popUpTo.setInclusive(true);
                                return Unit.INSTANCE;
                            });
                            return unit;
                        }
                        NavDestination ancestor = (NavDestination) it.next();
                        // Before any navigation the current destination can be null. The
                        // comparison then uses null and never matches a non-null ancestor.
                        NavDestination current = controllerState.getCurrentDestination();
                        if (Intrinsics.areEqual(ancestor, current != null ? current.getParent() : null)) {
                            return unit;
                        }
                    }
                } else {
                    return unit;
                }
            case 11:
                Navigator navigator = (Navigator) firstValue;
                NavOptions navOptions = (NavOptions) secondValue;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) item;
                Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                // The same captured navOptions apply to every entry this callback receives.
                Bundle arguments = backStackEntry.getArguments();
                NavDestination navDestination = backStackEntry.getDestination();
                if (navDestination == null) {
                    navDestination = null;
                }
                if (navDestination != null) {
                    // Hands the entry's destination and arguments to the navigator with the
                    // captured options and no navigator extras.
                    NavDestination target = navigator.navigate(navDestination, arguments, navOptions, null);
                    if (target != null) {
                    }
                }
                return resultEntry;
            default:
                // Any kind outside 0 to 11 lands here.
                app.ads.InterstitialAdLoader loadedAdHolder = (app.ads.InterstitialAdLoader) firstValue;
                Function0 action4 = (Function0) secondValue;
                InterstitialAd mAd = (InterstitialAd) item;
                Intrinsics.checkNotNullParameter(mAd, "mAd");
                // The holder is marked loaded and given the ad before the callback runs, so the
                // callback already sees the ad as available.
                loadedAdHolder.state = adstates.AdLoadedState.INSTANCE;
                loadedAdHolder.interstitialAd = mAd;
                action4.invoke();
                return unit;
        }
    }
}
