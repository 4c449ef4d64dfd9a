/*
 * Runs small UI follow-up actions through one Function0, where the integer kind picks a branch in
 * invoke(). The branches close exam sheets and show interstitials, turn account, start-screen,
 * cloud, learn and premium screen effects into bottom-sheet messages or inflated plan cards, and
 * push loaded data into view-model LiveData. Others map network failure types to message
 * resources, mark navigation transitions complete, and mark a dismissed ad before running its
 * callback. Nothing is computed at construction: the caller stores a kind and two objects, and the
 * work happens only when invoke() is called. Several effect branches read a listener or view
 * bundle from the view model and do nothing when it is null, so the screen must register that
 * bundle first. The branches share state through the static AppState.colors palette, which styles
 * each sheet and card, and through the static consent fields in ConsentManager.
 */
package app.exam.result;

import navigation.McqReadEffect;

import app.ui.listeners.ScreenListener;
import app.ui.ClickAction;
import app.ui.TagsAdapter;
import billing.PurchaseUpdate;
import answer.options.DetailedResult;
import answer.options.ExamMcq;
import answer.options.ExamStateIdle;
import app.ui.helpers.PremiumScreenViews;
import app.ui.helpers.SwitchFunction;
import app.ui.helpers.SwitchSupplier;

import app.quiz.card.CardAdapter;
import app.quiz.card.CardDiffCallback;
import callbacks.ResultCallback;

import helpers.CurrentTimeText;
import app.purchase.ui.ConsumeGoogleBillingPurchaseTaskResponse;
import app.purchase.ui.FetchPurchasePlanError;
import app.purchase.ui.FetchPurchasePlanProgress;
import app.purchase.ui.InitiateGdprConsent;
import app.purchase.ui.InitiateGoogleSignIn;
import app.purchase.ui.NoPurchasePlanActive;
import app.purchase.ui.NotifyDataSetChanged;
import app.purchase.ui.NotifyListChanged;
import app.purchase.ui.PlanActivateProgress;
import app.purchase.ui.PlanPurchaseActivateError;
import app.purchase.ui.PrepareGoogleBillingPurchaseTaskResponse;
import app.purchase.ui.ProceedToHome;
import app.purchase.ui.PurchasePlanActive;
import app.purchase.ui.PurchasePlanExpired;
import app.purchase.ui.ShowFixedMessage;
import app.purchase.ui.ShowMessageByCode;
import app.purchase.ui.ShowMessageById;
import app.purchase.ui.ShowMessageDialog;
import app.purchase.ui.ShowOtherFixedMessage;
import app.purchase.ui.UserNotLoggedIn;
import core.AccentMessageType;
import core.AdsInitListener;
import core.AlertMessageType;
import state.AppState;
import core.ConsentManager;
import core.ConsentUpdateListener;
import core.NoticeMessageType;
import dialogs.SheetDialogs;
import coroutines.ButtonStyler;

import common.BackgroundWork;
import app.ads.InterstitialAdLoader;
import stats.StatsSummary;
import plans.PurchasePlan;

import plantypes.PlanType;
import planvariants.SpecialPlan;
import planvariants.StandardPlan;
import com.welvotor.learngujaratigrammar.features.domain.utils.TaskResponse.ShowMessage;
import com.welvotor.learngujaratigrammar.features.domain.utils.TaskResponse.ShowProgress;
import app.network.result.ApiFailure;
import app.network.result.InternetFailure;
import app.network.result.ServerRequestConnect;
import app.network.result.UnknownFailure;
import views.ViewInflater;
import app.event.OpenPrivacyPolicyAction;
import adstates.AdDismissedState;
import adstates.AdLoadedState;

import com.welvotor.learngujaratigrammar.ViewModelEvent;
import com.welvotor.learngujaratigrammar.ScreenMessage;
import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestStats;
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.AccountLogin;
import com.welvotor.learngujaratigrammar.features.domain.model.sharedpref.UserGoogleLogin;
import com.welvotor.learngujaratigrammar.features.domain.utils.TaskResponse;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAccount;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentGetPremium;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentInit;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentSettingsHome;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentTags;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.InitViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.AccountScreenViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.CloudViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.LearnViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.FlowActions;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.ItemListBuilder;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.ItemListViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.PremiumViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.PurchaseCoroutine;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.SettingsHomeViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestResultViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.TestViewModel;
import com.welvotor.learngujaratigrammar.ui.features.viewmodels.UiEventAction;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DiffUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * One deferred UI action. The constructor's kind picks which branch invoke() takes, and payload and
 * input are cast to the types that branch expects, so a kind paired with the wrong objects fails
 * with ClassCastException. Every branch returns Unit.INSTANCE.
 */
public final class ActionDispatcher implements Function0 {

    /**
     * Branch selector read by invoke(). Values 0 through 20 and 22 each have their own case. Any
     * other value, 21 included, falls into the default branch, which treats payload as an
     * InterstitialAdLoader and input as a Function0.
     */
    public final int kind;
    /**
     * First operand of the action. For most kinds it is the view model, loader or dialog being
     * acted on. For kinds 9, 12 and 19 it is the Throwable to be mapped to a message.
     */
    public final Object payload;
    /**
     * Second operand, which the branch applies to the payload. Depending on the kind it is a
     * screen effect, a loaded list or record, a Context, a host fragment, a callback, or the
     * Integer target used by kind 22.
     */
    public final Object input;

    /**
     * Stores the three values without any checks. A null or mismatched object shows up only when
     * invoke() runs, and most branches call methods on one of these objects straight away.
     */
    public ActionDispatcher(final int kind, final Object payload, final Object input) {
        this.kind = kind;
        this.payload = payload;
        this.input = input;
    }

    /**
     * Builds the kind-20 action by storing navState as payload and fragment as input; those two
     * are all that the kind-20 branch reads.
     */
    public ActionDispatcher(final NavBackStackEntry entry, final NavigatorState navState, final FragmentNavigator navigator, final Fragment fragment) {
        this.kind = 20;
        this.payload = navState;
        this.input = fragment;
    }

    /**
     * The settings screen's cards: kind 22 runs the navigation of SettingsNavigationAction for that
     * fragment and target.
     */
    public ActionDispatcher(final FragmentSettingsHome fragment, final int target) {
        // Delegates to the general constructor with target boxed to an Integer, which the kind-22
        // branch unboxes again.
        this(22, fragment, target);
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        // Branches that finish their own work return this shared Unit instance. Kind 22 instead
        // returns whatever the action it delegates to returns from its own invoke().
        final Unit instance = Unit.INSTANCE;
        final Object input = this.input;
        final Object payload = this.payload;
        // kind selects which deferred action this instance performs
        switch (kind) {
            // Closes the exit sheet first, then either shows an interstitial over the exam or
            // leaves the exam screen at once.
            case 0: {
                final BottomSheetDialog bottomSheet = (BottomSheetDialog) payload;
                final FragmentMcqLiveExam fragmentMcqLiveExam = (FragmentMcqLiveExam) input;
                SheetDialogs.dismissDialog(bottomSheet);
                final InterstitialAdLoader interstitialAdLoader = fragmentMcqLiveExam.interstitialAdLoader;
                // The ad is shown only when three conditions hold: the loader is in AdLoadedState,
                // it actually holds an interstitialAd, and the exam view model's isLoading()
                // returns true. If any of them fails, the branch navigates up immediately. When
                // the ad is shown, this branch does not navigate, so the screen stays until
                // something reacts to the ad.
                if (Objects.equals(interstitialAdLoader.state, AdLoadedState.INSTANCE) && interstitialAdLoader.interstitialAd != null && fragmentMcqLiveExam.getViewModel().isLoading()) {
                    final FragmentActivity requireActivity = fragmentMcqLiveExam.requireActivity();
                    interstitialAdLoader.show(requireActivity);
                }
                else {
                    NavHostFragment.findNavController(fragmentMcqLiveExam).navigateUp();
                }
                return instance;
            }
            // Shows the given interstitial over the read screen's activity straight away. Unlike
            // kind 0, it checks neither the loader's state nor whether an ad is held.
            case 1: {
                final InterstitialAdLoader interstitialAdLoader2 = (InterstitialAdLoader) payload;
                final FragmentActivity requireActivity2 = ((FragmentMcqRead) input).requireActivity();
                interstitialAdLoader2.show(requireActivity2);
                return instance;
            }
            // Forwards an OpenPrivacyPolicyAction carrying the supplied Context to the settings
            // view model. Kind 22 reaches this branch for target 0, passing the fragment's
            // requireContext().
            case 2: {
                final FragmentSettingsHome fragmentSettingsHome = (FragmentSettingsHome) payload;
                final Context context = (Context) input;
                final SettingsHomeViewModel settingsHomeViewModel = fragmentSettingsHome.getViewModel();
                // Throws NullPointerException before the event is built if no Context was
                // supplied, so the view model never receives an action with a null context.
                Objects.requireNonNull(context);
                settingsHomeViewModel.handleEvent(new OpenPrivacyPolicyAction(context));
                return instance;
            }
            // Renders one account-screen effect. It uses the fragment and context that the view
            // model holds as its user state.
            case 3: {
                final AccountScreenViewModel accountViewModel = (AccountScreenViewModel) payload;
                final signin.AccountEffect event = (signin.AccountEffect) input;
                final ScreenListener userState = accountViewModel.getUserState();
                // Without a registered user state there is no fragment or context to render into,
                // so the effect is dropped and nothing is shown.
                if (userState == null) {
                    return instance;
                }
                // The pair's first value is the FragmentAccount, whose launcher is used for
                // sign-in. The second is the Context used for inflating views and resolving
                // colors.
                final FragmentAccount fragment = (FragmentAccount) userState.first;
                final Context context2 = (Context) userState.second;
                Objects.requireNonNull(context2);
                // A new sheet is created for each effect, so repeated message effects produce
                // separate dialogs rather than reusing one.
                final BottomSheetDialog bottomSheet3 = new BottomSheetDialog(context2);
                if (event instanceof ShowMessageDialog) {
                    final int messageResId = ((ShowMessageDialog) event).messageResId;
                    final ScreenMessage uiMessage = ((ShowMessageDialog) event).uiMessage;
                    // Inflates the shared message-sheet layout, which kinds 7, 13, 14 and 18 also
                    // use. The lookups below take the top bar, divider, color strip and message
                    // text out of it by id, and each is colored from the AppState palette.
                    final View inflate = ViewInflater.inflate(context2, 2131492920, null, false, "inflate(...)");
                    final LinearLayoutCompat mlTopBar = (LinearLayoutCompat) inflate.findViewById(2131296766);
                    final LinearLayoutCompat mlDivider = (LinearLayoutCompat) inflate.findViewById(2131296439);
                    final LinearLayoutCompat mlColor = (LinearLayoutCompat) inflate.findViewById(2131296388);
                    final TextView mlMessage = (MaterialTextView) inflate.findViewById(2131296661);
                    mlTopBar.setBackgroundColor(context2.getColor(AppState.colors.backgroundColor));
                    mlDivider.setBackgroundColor(context2.getColor(AppState.colors.dividerColor));
                    final int int1;
                    // The color strip follows the message type: accent, alert or notice. A
                    // ScreenMessage of any other subtype throws NoWhenBranchMatchedException, and
                    // so does an account effect that is neither a message nor a sign-in request.
                    if (uiMessage instanceof AccentMessageType) {
                        int1 = AppState.colors.accentColor;
                    }
                    else if (uiMessage instanceof AlertMessageType) {
                        int1 = AppState.colors.alertColor;
                    }
                    else {
                        if (!(uiMessage instanceof NoticeMessageType)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        int1 = AppState.colors.noticeColor;
                    }
                    mlColor.setBackgroundColor(context2.getColor(int1));
                    mlMessage.setTextColor(context2.getColor(AppState.colors.textColor));
                    // messageResId is a string resource id, and setText(int) resolves it against
                    // the view's resources.
                    mlMessage.setText(messageResId);
                    SheetDialogs.showDialog(bottomSheet3, inflate);
                }
                else if (event instanceof InitiateGoogleSignIn) {
                    final ActivityResultLauncher signInLauncher = fragment.signInLauncher;
                    // Asks for email and profile on top of the default sign-in options. The
                    // resulting intent goes to the fragment's launcher, so the sign-in result
                    // comes back through whatever callback registered that launcher.
                    final GoogleSignInOptions build = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile().build();
                    final GoogleSignInClient client = GoogleSignIn.getClient(context2, build);
                    final Intent signInIntent = client.getSignInIntent();
                    signInLauncher.launch(signInIntent);
                }
                else {
                    throw new NoWhenBranchMatchedException();
                }
                return instance;
            }
            // Fills the account form from a logged-in account. The trimmed profile name goes into
            // mutableErrorMessage and the trimmed email into mutableInputText; then loading is
            // switched on and the enabled flag off. Kotlin's trim strips whitespace at both ends,
            // so "  abc " becomes "abc".
            case 4: {
                final AccountScreenViewModel accountViewModel3 = (AccountScreenViewModel) payload;
                final AccountLogin accountLogin = (AccountLogin) input;
                accountViewModel3.mutableErrorMessage.setValue(StringsKt.trim((CharSequence) accountLogin.userProfileName).toString());
                accountViewModel3.mutableInputText.setValue(StringsKt.trim((CharSequence) accountLogin.emailId).toString());
                accountViewModel3.mutableIsLoading.setValue(Boolean.TRUE);
                accountViewModel3.mutableIsEnabled.setValue(Boolean.FALSE);
                return instance;
            }
            // Starts the Google-login purchase flow. It first posts FlowActions kind 1 to the main
            // thread through runOnMain, then launches PurchaseCoroutine in the background for the
            // given user, with FlowActions kind 28 passed as its error action.
            case 5: {
                final AccountScreenViewModel accountViewModel4 = (AccountScreenViewModel) payload;
                final UserGoogleLogin googleUser = (UserGoogleLogin) input;
                final FlowActions error = new FlowActions(accountViewModel4, 28);
                ViewModelEvent.runOnMain(accountViewModel4, new FlowActions(accountViewModel4, 1));
                BackgroundWork.launch(accountViewModel4, new PurchaseCoroutine(accountViewModel4, googleUser, error, null, 0));
                return instance;
            }
            // Replaces the view model's item list in place rather than swapping the reference, so
            // any holder of getItems() sees the new contents. hasMore is set true whatever the
            // list size, even for an empty list. The input must not be the same ArrayList as
            // getItems(): clear() runs before addAll(), so that would leave the list empty.
            case 6: {
                final ItemListViewModel itemListViewModel = (ItemListViewModel) payload;
                final ArrayList list = (ArrayList) input;
                itemListViewModel.mutableIsLoading.setValue(Boolean.FALSE);
                final ArrayList items = itemListViewModel.getItems();
                items.clear();
                items.addAll(list);
                itemListViewModel.mutableHasMore.setValue(Boolean.TRUE);
                return instance;
            }
            // Handles a start-screen effect using the InitViewModel's listener bundle. Its first
            // value is the FragmentInit, the second the Context, the third the BottomSheetDialog,
            // and the fourth the InitViewModel that receives consent results. A null bundle drops
            // the effect.
            case 7: {
                final InitViewModel initViewModel = (InitViewModel) payload;
                final splash.StartScreenEffect event2 = (splash.StartScreenEffect) input;
                final app.ui.events.UiEventListener uiEventListener4 = initViewModel.getUiEventListener();
                if (uiEventListener4 != null) {
                    final Context context3 = (Context) uiEventListener4.second;
                    if (event2 instanceof ProceedToHome) {
                        // Navigates the init fragment's controller to the home destination id,
                        // with no arguments and no navigation options.
                        NavHostFragment.findNavController((FragmentInit) uiEventListener4.first).navigate(2131296321, null, null);
                    }
                    else if (event2 instanceof InitiateGdprConsent) {
                        final InitViewModel initViewModel2 = (InitViewModel) uiEventListener4.fourth;
                        // InitViewModelAction 0 is handed to the consent update listener as the
                        // ready action, and InitViewModelAction 1 is wrapped as the failure
                        // callback below.
                        final InitViewModelAction onConsentReady = new InitViewModelAction(initViewModel2, 0);
                        final InitViewModelAction onConsentFailed = new InitViewModelAction(initViewModel2, 1);
                        final ConsentInformation previousConsentInformation = ConsentManager.consentInformation;
                        final ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
                        // Obtains a ConsentInformation from the consent SDK for this context and
                        // stores it in the shared ConsentManager field, replacing any earlier
                        // instance. The request and the canRequestAds() check below both read it
                        // back from that field.
                        final zzj consentInfo = zza.zza(context3).zzb();
                        ConsentManager.consentInformation = consentInfo;
                        // Unwrap the context chain to find the hosting activity
                        Context context4 = context3;
                        Activity activity;
                        // Walks down the wrapper chain and stops at the first Activity. A chain
                        // that ends in a base context that is neither an Activity nor a
                        // ContextWrapper yields null.
                        while (true) {
                            if (!(context4 instanceof ContextWrapper)) {
                                activity = null;
                                break;
                            }
                            if (context4 instanceof Activity) {
                                activity = (Activity) context4;
                                break;
                            }
                            context4 = ((ContextWrapper) context4).getBaseContext();
                        }
                        // With no hosting activity the consent request is skipped entirely.
                        // Neither listener then runs, and ads are not initialized by this branch.
                        if (activity != null) {
                            final ConsentInformation consentInformation = ConsentManager.consentInformation;
                            // Requests a consent update asynchronously. ConsentUpdateListener
                            // receives the activity, the context and the ready action, and
                            // ResultCallback kind 6 wraps the failure action.
                            consentInformation.requestConsentInfoUpdate(activity, params, new ConsentUpdateListener(activity, context3, onConsentReady, 0), new ResultCallback(onConsentFailed, 6));
                            final ConsentInformation consentInformation2 = ConsentManager.consentInformation;
                            // This check runs right after the request is started, not inside its
                            // callback. It therefore reflects the consent status already stored at
                            // that moment, while the update completes later.
                            if (consentInformation2.canRequestAds()) {
                                final AtomicBoolean mobileAdsInitialized = ConsentManager.mobileAdsInitialized;
                                // The shared AtomicBoolean guards MobileAds.initialize. After the
                                // first call sets the flag, later consent effects skip
                                // initialization for as long as the flag stays set.
                                if (!mobileAdsInitialized.get()) {
                                    mobileAdsInitialized.set(true);
                                    MobileAds.initialize(context3, new AdsInitListener());
                                }
                            }
                        }
                    }
                    else {
                        // ShowFixedMessage is the only remaining effect allowed; any other start
                        // effect throws. This message uses the alert color and a fixed string, and
                        // it is shown in the bundle's own sheet instead of a new one.
                        if (!(event2 instanceof ShowFixedMessage)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        final int id = 2131492920;
                        final View inflate = ViewInflater.inflate(context3, id, null, false, "inflate(...)");
                        final LinearLayoutCompat mlTopBar2 = (LinearLayoutCompat) inflate.findViewById(2131296766);
                        final LinearLayoutCompat mlDivider2 = (LinearLayoutCompat) inflate.findViewById(2131296439);
                        final LinearLayoutCompat mlColor2 = (LinearLayoutCompat) inflate.findViewById(2131296388);
                        final TextView mlMessage2 = (MaterialTextView) inflate.findViewById(2131296661);
                        mlTopBar2.setBackgroundColor(context3.getColor(AppState.colors.backgroundColor));
                        mlDivider2.setBackgroundColor(context3.getColor(AppState.colors.dividerColor));
                        mlColor2.setBackgroundColor(context3.getColor(AppState.colors.alertColor));
                        mlMessage2.setTextColor(context3.getColor(AppState.colors.textColor));
                        mlMessage2.setText(2131951718);
                        SheetDialogs.showDialog((BottomSheetDialog) uiEventListener4.third, inflate);
                    }
                }
                return instance;
            }
            // Records a chosen exam option. It launches ItemListBuilder in the background, resets
            // the screen to idle if it was in any other state, and then stores the selection.
            case 8: {
                final TestViewModel testViewModel = (TestViewModel) payload;
                final ExamMcq selectedOption = (ExamMcq) input;
                BackgroundWork.launch(testViewModel, new ItemListBuilder(testViewModel, null, 0));
                // LiveData notifies observers on every setValue, even when the value is equal. The
                // instanceof check therefore avoids sending ExamStateIdle again to observers when
                // the screen is already idle.
                if (!(testViewModel.getScreenState().getValue() instanceof ExamStateIdle)) {
                    testViewModel.screenStateData.setValue(ExamStateIdle.INSTANCE);
                }
                testViewModel.selectedOptionData.setValue(selectedOption);
                return instance;
            }
            // Maps a test-screen failure to a UI event. Unknown, no-internet and server-connect
            // failures each post a different UiEventAction kind to the main thread. An ApiFailure
            // passes its response to SwitchFunction kind 10, and any other Throwable is ignored.
            case 9: {
                final Throwable t2 = (Throwable) payload;
                final TestViewModel testViewModel2 = (TestViewModel) input;
                final Function1 switchFunction = new SwitchFunction(testViewModel2, 10);
                if (t2 instanceof UnknownFailure) {
                    ViewModelEvent.runOnMain(testViewModel2, new UiEventAction(testViewModel2, 6));
                }
                else if (t2 instanceof InternetFailure) {
                    ViewModelEvent.runOnMain(testViewModel2, new UiEventAction(testViewModel2, 7));
                }
                else if (t2 instanceof ServerRequestConnect) {
                    ViewModelEvent.runOnMain(testViewModel2, new UiEventAction(testViewModel2, 5));
                }
                else if (t2 instanceof ApiFailure) {
                    switchFunction.invoke(((ApiFailure) t2).response);
                }
                return instance;
            }
            // Publishes the progress text unchanged; a null string is stored as null.
            case 10: {
                final TestViewModel testViewModel3 = (TestViewModel) payload;
                final String str = (String) input;
                testViewModel3.progressTextData.setValue(str);
                return instance;
            }
            // Moves the test screen into the DetailedResult state, built from the given result
            // list.
            case 11: {
                final TestViewModel testViewModel4 = (TestViewModel) payload;
                final ArrayList list2 = (ArrayList) input;
                testViewModel4.screenStateData.setValue(new DetailedResult(list2));
                return instance;
            }
            // Does the same failure mapping for CloudViewModel, but emits ShowMessageById effects
            // through observeState. Each of the three known failure types gets its own string
            // resource, the same three that kind 19 uses. ApiFailure goes to SwitchFunction kind
            // 11, and other throwables are ignored.
            case 12: {
                final Throwable t3 = (Throwable) payload;
                final CloudViewModel cloudViewModel = (CloudViewModel) input;
                final Function1 switchFunction2 = new SwitchFunction(cloudViewModel, 11);
                if (t3 instanceof UnknownFailure) {
                    cloudViewModel.observeState(new ShowMessageById(2131951722));
                }
                else if (t3 instanceof InternetFailure) {
                    cloudViewModel.observeState(new ShowMessageById(2131951717));
                }
                else if (t3 instanceof ServerRequestConnect) {
                    cloudViewModel.observeState(new ShowMessageById(2131951702));
                }
                else if (t3 instanceof ApiFailure) {
                    switchFunction2.invoke(((ApiFailure) t3).response);
                }
                return instance;
            }
            // Handles a cloud-screen effect using the view model's listener bundle. Its first
            // value is the CardAdapter, the second the CloudViewModel holding the new items, the
            // third the Context, and the fourth the BottomSheetDialog. A null bundle drops the
            // effect.
            case 13: {
                final CloudViewModel cloudViewModel2 = (CloudViewModel) payload;
                final McqReadEffect event3 = (McqReadEffect) input;
                final app.ui.events.UiEventListener uiEventListener5 = cloudViewModel2.getUiEventListener();
                if (uiEventListener5 != null) {
                    if (event3 instanceof NotifyDataSetChanged) {
                        final CardAdapter cardAdapter = (CardAdapter) uiEventListener5.first;
                        final ArrayList newItems = ((CloudViewModel) uiEventListener5.second).getItems();
                        final ArrayList items = cardAdapter.items;
                        // The diff is computed against the adapter's current items before they are
                        // replaced, and dispatched only after the replacement. This way the
                        // adapter gets fine-grained change notifications matching its new
                        // contents. Computing it after clear() would compare the new list with
                        // itself. DiffUtil.calculateDiff runs on the calling thread.
                        final DiffUtil.DiffResult c = DiffUtil.calculateDiff(new CardDiffCallback(items, newItems, 0));
                        items.clear();
                        items.addAll(newItems);
                        c.dispatchUpdatesTo(cardAdapter);
                    }
                    else {
                        // Apart from NotifyDataSetChanged, only ShowMessageById is expected, and
                        // any other effect throws. The message sheet uses the alert color with the
                        // effect's own string id and goes into the bundle's dialog.
                        if (!(event3 instanceof ShowMessageById)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        final Context context6 = (Context) uiEventListener5.third;
                        final int messageResId2 = ((ShowMessageById) event3).messageResId;
                        final View inflate2 = ViewInflater.inflate(context6, 2131492920, null, false, "inflate(...)");
                        final LinearLayoutCompat mlTopBar3 = (LinearLayoutCompat) inflate2.findViewById(2131296766);
                        final LinearLayoutCompat mlDivider3 = (LinearLayoutCompat) inflate2.findViewById(2131296439);
                        final LinearLayoutCompat mlColor3 = (LinearLayoutCompat) inflate2.findViewById(2131296388);
                        final TextView mlMessage3 = (MaterialTextView) inflate2.findViewById(2131296661);
                        mlTopBar3.setBackgroundColor(context6.getColor(AppState.colors.backgroundColor));
                        mlDivider3.setBackgroundColor(context6.getColor(AppState.colors.dividerColor));
                        mlColor3.setBackgroundColor(context6.getColor(AppState.colors.alertColor));
                        mlMessage3.setTextColor(context6.getColor(AppState.colors.textColor));
                        mlMessage3.setText(messageResId2);
                        SheetDialogs.showDialog((BottomSheetDialog) uiEventListener5.fourth, inflate2);
                    }
                }
                return instance;
            }
            // Renders one premium-screen effect from the views bundled in PremiumScreenViews:
            // fragment, context, dialog, container, progress indicator and card. Without a
            // registered bundle the effect is dropped.
            case 14: {
                final PremiumViewModel premiumViewModel = (PremiumViewModel) payload;
                final state.PremiumEffect action2 = (state.PremiumEffect) input;
                final PremiumScreenViews tag = premiumViewModel.getUiEventCallback();
                if (tag != null) {
                    final FragmentGetPremium fragment = (FragmentGetPremium) tag.fragment;
                    final Context context5 = (Context) tag.context;
                    final BottomSheetDialog dialog = (BottomSheetDialog) tag.dialog;
                    final FrameLayout container = (FrameLayout) tag.container;
                    final CircularProgressIndicator indicator = (CircularProgressIndicator) tag.progressIndicator;
                    final MaterialCardView holder = (MaterialCardView) tag.card;
                    // Both actions act on the same indicator and card. Action 0 runs for the
                    // not-logged-in, activation-error and billing-message effects. Action 1 runs
                    // for the billing-progress and activation-progress effects.
                    final PurchaseProgressAction onFailureAction = new PurchaseProgressAction(indicator, holder, 0);
                    final PurchaseProgressAction onProgressAction = new PurchaseProgressAction(indicator, holder, 1);
                    if (action2 instanceof UserNotLoggedIn) {
                        final View inflate3 = ViewInflater.inflate(context5, 2131492920, null, false, "inflate(...)");
                        final LinearLayoutCompat mlTopBar4 = (LinearLayoutCompat) inflate3.findViewById(2131296766);
                        final LinearLayoutCompat mlDivider4 = (LinearLayoutCompat) inflate3.findViewById(2131296439);
                        final LinearLayoutCompat mlColor4 = (LinearLayoutCompat) inflate3.findViewById(2131296388);
                        final TextView mlMessage4 = (MaterialTextView) inflate3.findViewById(2131296661);
                        mlTopBar4.setBackgroundColor(context5.getColor(AppState.colors.backgroundColor));
                        mlDivider4.setBackgroundColor(context5.getColor(AppState.colors.dividerColor));
                        mlColor4.setBackgroundColor(context5.getColor(AppState.colors.alertColor));
                        mlMessage4.setTextColor(context5.getColor(AppState.colors.textColor));
                        mlMessage4.setText(2131951719);
                        SheetDialogs.showDialog(dialog, inflate3);
                        // The failure action runs after the sign-in message is shown. For
                        // activation errors and billing messages it runs before the message is
                        // built.
                        onFailureAction.run();
                    }
                    else if (action2 instanceof NoPurchasePlanActive) {
                        // Effects that use the container clear it first, so only one plan,
                        // progress or error view shows at a time. Those are no plan, active plan,
                        // expired plan, fetch progress and fetch error. Message effects leave the
                        // container as it is.
                        container.removeAllViews();
                        // Inflating with a null root means the layout's own root layout params are
                        // not applied. addView then gives the view the container's default params.
                        final View inflate4 = LayoutInflater.from(context5).inflate(2131493040, null, false);
                        final MaterialCardView mlContainer = (MaterialCardView) inflate4.findViewById(2131296778);
                        final TextView mlText = (MaterialTextView) inflate4.findViewById(2131296779);
                        mlContainer.setCardBackgroundColor(context5.getColor(AppState.colors.cardColor));
                        mlText.setTextColor(context5.getColor(AppState.colors.textColor));
                        container.addView(inflate4);
                    }
                    else if (action2 instanceof ShowOtherFixedMessage) {
                        final View inflate5 = ViewInflater.inflate(context5, 2131492920, null, false, "inflate(...)");
                        final LinearLayoutCompat mlTopBar5 = (LinearLayoutCompat) inflate5.findViewById(2131296766);
                        final LinearLayoutCompat mlDivider5 = (LinearLayoutCompat) inflate5.findViewById(2131296439);
                        final LinearLayoutCompat mlColor5 = (LinearLayoutCompat) inflate5.findViewById(2131296388);
                        final TextView mlMessage5 = (MaterialTextView) inflate5.findViewById(2131296661);
                        mlTopBar5.setBackgroundColor(context5.getColor(AppState.colors.backgroundColor));
                        mlDivider5.setBackgroundColor(context5.getColor(AppState.colors.dividerColor));
                        // Among the premium messages this one alone uses the notice color; the
                        // others here use the alert color.
                        mlColor5.setBackgroundColor(context5.getColor(AppState.colors.noticeColor));
                        mlMessage5.setTextColor(context5.getColor(AppState.colors.textColor));
                        mlMessage5.setText(2131951910);
                        SheetDialogs.showDialog(dialog, inflate5);
                    }
                    else if (action2 instanceof PurchasePlanActive) {
                        container.removeAllViews();
                        final View inflate6 = LayoutInflater.from(context5).inflate(2131493036, null, false);
                        final MaterialTextView mlPlanTitle = (MaterialTextView) inflate6.findViewById(2131296344);
                        final MaterialCardView mlExpiredContainer = (MaterialCardView) inflate6.findViewById(2131296345);
                        final MaterialTextView mlExpiredText = (MaterialTextView) inflate6.findViewById(2131296346);
                        final MaterialTextView mlPriceText = (MaterialTextView) inflate6.findViewById(2131296792);
                        final MaterialTextView mlPlanValidityText = (MaterialTextView) inflate6.findViewById(2131296341);
                        final MaterialDivider mlVerticalTopDivider = (MaterialDivider) inflate6.findViewById(2131296480);
                        final MaterialDivider mlVerticalBottomDivider = (MaterialDivider) inflate6.findViewById(2131296481);
                        final MaterialTextView mlRenewText = (MaterialTextView) inflate6.findViewById(2131296775);
                        mlPlanTitle.setTextColor(context5.getColor(AppState.colors.textColor));
                        mlPlanTitle.setCompoundDrawableTintList(ColorStateList.valueOf(context5.getColor(AppState.colors.accentColor)));
                        mlExpiredContainer.setCardBackgroundColor(context5.getColor(AppState.colors.cardColor));
                        mlExpiredText.setTextColor(context5.getColor(AppState.colors.secondaryTextColor));
                        mlPriceText.setTextColor(context5.getColor(AppState.colors.textColor));
                        mlPriceText.setCompoundDrawableTintList(ColorStateList.valueOf(context5.getColor(AppState.colors.accentColor)));
                        mlPlanValidityText.setTextColor(context5.getColor(AppState.colors.textColor));
                        mlPlanValidityText.setCompoundDrawableTintList(ColorStateList.valueOf(context5.getColor(AppState.colors.accentColor)));
                        mlVerticalTopDivider.setDividerColor(context5.getColor(AppState.colors.cardColor));
                        mlVerticalBottomDivider.setDividerColor(context5.getColor(AppState.colors.cardColor));
                        mlRenewText.setTextColor(context5.getColor(AppState.colors.accentColor));
                        mlRenewText.setCompoundDrawableTintList(ColorStateList.valueOf(context5.getColor(AppState.colors.textColor)));
                        // Fills the plan card from the PurchasePlan. The plan type picks a name
                        // string that goes into the title format's single argument. value.price
                        // fills the validity view's format and value.title fills the price view's
                        // format. A plan type that is neither standard nor special throws
                        // NoWhenBranchMatchedException.
                        final PurchasePlan value = ((PurchasePlanActive) action2).value;
                        final String string = context5.getString(2131951645);
                        final PlanType planType = value.planType;
                        final int int2;
                        if (planType instanceof StandardPlan) {
                            int2 = 2131951982;
                        }
                        else {
                            if (!(planType instanceof SpecialPlan)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            int2 = 2131951876;
                        }
                        // Arrays.copyOf of a one-element array simply produces a one-element
                        // varargs array. String.format uses the default locale.
                        mlPlanTitle.setText(String.format(string, Arrays.copyOf(new Object[] { context5.getString(int2) }, 1)));
                        // In getQuantityString, count both picks the plural form and fills the
                        // format argument. For example, a count of 1 selects the "one" form in
                        // English, and 5 selects "other".
                        mlExpiredText.setText(context5.getResources().getQuantityString(2131820546, value.count, new Object[] { value.count }));
                        final String string2 = context5.getString(2131951644);
                        mlPlanValidityText.setText(String.format(string2, Arrays.copyOf(new Object[] { value.price }, 1)));
                        final String string3 = context5.getString(2131951911);
                        mlPriceText.setText(String.format(string3, Arrays.copyOf(new Object[] { value.title }, 1)));
                        // Only the active card sets a renew text, using expiredCount for both the
                        // plural choice and the number. The expired card below instead colors its
                        // renew layout as an alert.
                        mlRenewText.setText(context5.getResources().getQuantityString(2131820545, value.expiredCount, new Object[] { value.expiredCount }));
                        container.addView(inflate6);
                    }
                    else if (action2 instanceof PurchasePlanExpired) {
                        container.removeAllViews();
                        final View inflate7 = LayoutInflater.from(context5).inflate(2131493037, null, false);
                        final MaterialTextView mlPlanTitle2 = (MaterialTextView) inflate7.findViewById(2131296344);
                        final MaterialCardView mlExpiredContainer2 = (MaterialCardView) inflate7.findViewById(2131296345);
                        final MaterialTextView mlExpiredText2 = (MaterialTextView) inflate7.findViewById(2131296346);
                        final MaterialTextView mlPriceText2 = (MaterialTextView) inflate7.findViewById(2131296792);
                        final MaterialTextView mlPlanValidityText2 = (MaterialTextView) inflate7.findViewById(2131296341);
                        final MaterialCardView mlRenewLayout = (MaterialCardView) inflate7.findViewById(2131296774);
                        final MaterialTextView mlRenewText2 = (MaterialTextView) inflate7.findViewById(2131296775);
                        mlPlanTitle2.setTextColor(context5.getColor(AppState.colors.textColor));
                        mlPlanTitle2.setCompoundDrawableTintList(ColorStateList.valueOf(context5.getColor(AppState.colors.accentColor)));
                        mlExpiredContainer2.setCardBackgroundColor(context5.getColor(AppState.colors.cardColor));
                        mlExpiredText2.setTextColor(context5.getColor(AppState.colors.secondaryTextColor));
                        mlPriceText2.setTextColor(context5.getColor(AppState.colors.textColor));
                        mlPriceText2.setCompoundDrawableTintList(ColorStateList.valueOf(context5.getColor(AppState.colors.accentColor)));
                        mlPlanValidityText2.setTextColor(context5.getColor(AppState.colors.textColor));
                        mlPlanValidityText2.setCompoundDrawableTintList(ColorStateList.valueOf(context5.getColor(AppState.colors.accentColor)));
                        // On the expired card the renew area gets the alert background with
                        // onAlert text and icon. This contrasts with the active card's
                        // accent-colored renew text.
                        mlRenewLayout.setCardBackgroundColor(context5.getColor(AppState.colors.alertColor));
                        mlRenewText2.setTextColor(context5.getColor(AppState.colors.onAlertColor));
                        mlRenewText2.setCompoundDrawableTintList(ColorStateList.valueOf(context5.getColor(AppState.colors.onAlertColor)));
                        final PurchasePlan value2 = ((PurchasePlanExpired) action2).value;
                        final String string4 = context5.getString(2131951645);
                        final PlanType planType2 = value2.planType;
                        final int int3;
                        if (planType2 instanceof StandardPlan) {
                            int3 = 2131951982;
                        }
                        else {
                            if (!(planType2 instanceof SpecialPlan)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            int3 = 2131951876;
                        }
                        mlPlanTitle2.setText(String.format(string4, Arrays.copyOf(new Object[] { context5.getString(int3) }, 1)));
                        mlExpiredText2.setText(context5.getResources().getQuantityString(2131820546, value2.count, new Object[] { value2.count }));
                        final String string5 = context5.getString(2131951644);
                        mlPlanValidityText2.setText(String.format(string5, Arrays.copyOf(new Object[] { value2.price }, 1)));
                        final String string6 = context5.getString(2131951911);
                        mlPriceText2.setText(String.format(string6, Arrays.copyOf(new Object[] { value2.title }, 1)));
                        container.addView(inflate7);
                    }
                    else if (action2 instanceof PlanPurchaseActivateError) {
                        onFailureAction.run();
                        final int message = ((PlanPurchaseActivateError) action2).message;
                        final View inflate8 = ViewInflater.inflate(context5, 2131492920, null, false, "inflate(...)");
                        final LinearLayoutCompat mlTopBar6 = (LinearLayoutCompat) inflate8.findViewById(2131296766);
                        final LinearLayoutCompat mlDivider6 = (LinearLayoutCompat) inflate8.findViewById(2131296439);
                        final LinearLayoutCompat mlColor6 = (LinearLayoutCompat) inflate8.findViewById(2131296388);
                        final TextView mlMessage6 = (MaterialTextView) inflate8.findViewById(2131296661);
                        mlTopBar6.setBackgroundColor(context5.getColor(AppState.colors.backgroundColor));
                        mlDivider6.setBackgroundColor(context5.getColor(AppState.colors.dividerColor));
                        mlColor6.setBackgroundColor(context5.getColor(AppState.colors.alertColor));
                        mlMessage6.setTextColor(context5.getColor(AppState.colors.textColor));
                        mlMessage6.setText(message);
                        SheetDialogs.showDialog(dialog, inflate8);
                    }
                    else if (action2 instanceof FetchPurchasePlanProgress) {
                        container.removeAllViews();
                        final View inflate9 = LayoutInflater.from(context5).inflate(2131493039, null, false);
                        final CircularProgressIndicator indicatorProgress = (CircularProgressIndicator) inflate9.findViewById(2131296788);
                        indicatorProgress.setIndicatorColor(context5.getColor(AppState.colors.accentColor));
                        indicatorProgress.setTrackColor(context5.getColor(AppState.colors.backgroundColor));
                        container.addView(inflate9);
                    }
                    else if (action2 instanceof FetchPurchasePlanError) {
                        container.removeAllViews();
                        // The retry button runs SwitchSupplier kind 5 over the premium fragment,
                        // wrapped as ClickAction kind 14 and set as the click listener.
                        final SwitchSupplier retryAction = new SwitchSupplier(fragment, 5);
                        final View inflate10 = ViewInflater.inflate(context5, 2131493038, null, false, "inflate(...)");
                        final TextView mlErrorText = (MaterialTextView) inflate10.findViewById(2131296777);
                        final MaterialButton mlRetryButton = (MaterialButton) inflate10.findViewById(2131296809);
                        mlRetryButton.setText(2131951967);
                        mlErrorText.setTextColor(context5.getColor(AppState.colors.errorTextColor));
                        mlErrorText.setCompoundDrawableTintList(ColorStateList.valueOf(context5.getColor(AppState.colors.alertColor)));
                        ButtonStyler.styleButton(mlRetryButton);
                        mlRetryButton.setOnClickListener(new ClickAction(retryAction, 14));
                        container.addView(inflate10);
                    }
                    else if (action2 instanceof ConsumeGoogleBillingPurchaseTaskResponse) {
                        // A consume response of ShowProgress only runs the progress action. A
                        // ShowMessage runs the failure action and shows a message, and any other
                        // TaskResponse throws.
                        final TaskResponse taskResponse = ((ConsumeGoogleBillingPurchaseTaskResponse) action2).value;
                        if (taskResponse instanceof ShowProgress) {
                            onProgressAction.run();
                        }
                        else {
                            if (!(taskResponse instanceof ShowMessage)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            onFailureAction.run();
                            int intValue2;
                            // A default message id is used when the response carries no resource
                            // id. Any exception raised while reading the id also falls back to
                            // that same default. For example, a null messageResId shows the
                            // default, while a set id is shown as is.
                            try {
                                intValue2 = 2131951904;
                                if (((ShowMessage) ((ConsumeGoogleBillingPurchaseTaskResponse) action2).value).messageResId != null) {
                                    intValue2 = ((ShowMessage) ((ConsumeGoogleBillingPurchaseTaskResponse) action2).value).messageResId.intValue();
                                }
                            }
                            catch (final Exception ex) {
                                intValue2 = 2131951904;
                            }
                            final View inflate11 = ViewInflater.inflate(context5, 2131492920, null, false, "inflate(...)");
                            final LinearLayoutCompat mlTopBar7 = (LinearLayoutCompat) inflate11.findViewById(2131296766);
                            final LinearLayoutCompat mlDivider7 = (LinearLayoutCompat) inflate11.findViewById(2131296439);
                            final LinearLayoutCompat mlColor7 = (LinearLayoutCompat) inflate11.findViewById(2131296388);
                            final TextView mlMessage7 = (MaterialTextView) inflate11.findViewById(2131296661);
                            mlTopBar7.setBackgroundColor(context5.getColor(AppState.colors.backgroundColor));
                            mlDivider7.setBackgroundColor(context5.getColor(AppState.colors.dividerColor));
                            mlColor7.setBackgroundColor(context5.getColor(AppState.colors.alertColor));
                            mlMessage7.setTextColor(context5.getColor(AppState.colors.textColor));
                            mlMessage7.setText(intValue2);
                            SheetDialogs.showDialog(dialog, inflate11);
                        }
                    }
                    else if (action2 instanceof PrepareGoogleBillingPurchaseTaskResponse) {
                        // The prepare response is always a ShowMessage. The failure action runs
                        // first, and then the message is shown, with the same default-id fallback
                        // as the consume branch.
                        final ShowMessage value3 = ((PrepareGoogleBillingPurchaseTaskResponse) action2).value;
                        onFailureAction.run();
                        int intValue3;
                        try {
                            intValue3 = 2131951904;
                            if (((PrepareGoogleBillingPurchaseTaskResponse) action2).value.messageResId != null) {
                                intValue3 = ((PrepareGoogleBillingPurchaseTaskResponse) action2).value.messageResId.intValue();
                            }
                        }
                        catch (final Exception ex2) {
                            intValue3 = 2131951904;
                        }
                        final View inflate12 = ViewInflater.inflate(context5, 2131492920, null, false, "inflate(...)");
                        final LinearLayoutCompat mlTopBar8 = (LinearLayoutCompat) inflate12.findViewById(2131296766);
                        final LinearLayoutCompat mlDivider8 = (LinearLayoutCompat) inflate12.findViewById(2131296439);
                        final LinearLayoutCompat mlColor8 = (LinearLayoutCompat) inflate12.findViewById(2131296388);
                        final TextView mlMessage8 = (MaterialTextView) inflate12.findViewById(2131296661);
                        mlTopBar8.setBackgroundColor(context5.getColor(AppState.colors.backgroundColor));
                        mlDivider8.setBackgroundColor(context5.getColor(AppState.colors.dividerColor));
                        mlColor8.setBackgroundColor(context5.getColor(AppState.colors.alertColor));
                        mlMessage8.setTextColor(context5.getColor(AppState.colors.textColor));
                        mlMessage8.setText(intValue3);
                        SheetDialogs.showDialog(dialog, inflate12);
                    }
                    else {
                        // PlanActivateProgress is the last effect allowed and only runs the
                        // progress action; anything else throws NoWhenBranchMatchedException.
                        if (!(action2 instanceof PlanActivateProgress)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        onProgressAction.run();
                    }
                }
                return instance;
            }
            // Passes the purchase update to PremiumViewModel.handlePurchaseUpdate, which does the
            // actual handling.
            case 15: {
                ((PremiumViewModel) payload).handlePurchaseUpdate((PurchaseUpdate) input);
                return instance;
            }
            // Like kind 4, but for the settings view model. The trimmed name and email are written
            // to the plain title and message fields before mutableLoading is set. Those fields are
            // not observable, so setting the LiveData last means observers woken by it already
            // read the updated texts.
            case 16: {
                final SettingsHomeViewModel settingsHomeViewModel = (SettingsHomeViewModel) payload;
                final AccountLogin accountLogin2 = (AccountLogin) input;
                final String strTrimTitle = StringsKt.trim((CharSequence) accountLogin2.userProfileName).toString();
                settingsHomeViewModel.title = strTrimTitle;
                final String s5 = StringsKt.trim((CharSequence) accountLogin2.emailId).toString();
                settingsHomeViewModel.message = s5;
                settingsHomeViewModel.mutableLoading.setValue(Boolean.TRUE);
                return instance;
            }
            // Formats total hours and total tests with the default locale's number grouping; for
            // example, 12345 becomes "12,345" in an English locale. The two strings go into a
            // StatsSummary, tests first and hours second. The summary is assigned before the
            // LiveData updates, so their observers can read it.
            case 17: {
                final TestResultViewModel testResultViewModel = (TestResultViewModel) payload;
                final LiveTestStats result = (LiveTestStats) input;
                final String format = NumberFormat.getNumberInstance().format(Integer.valueOf(result.getTotalHours()));
                final String format2 = NumberFormat.getNumberInstance().format(Integer.valueOf(result.getTotalTests()));
                testResultViewModel.emptyResult = new StatsSummary(format2, format);
                testResultViewModel.mutableIsLoading.setValue(Boolean.FALSE);
                testResultViewModel.mutableResult.setValue(CurrentTimeText.create());
                return instance;
            }
            // Handles a learn-screen effect using the view model's listener bundle. Its first
            // value is the Context, the second the BottomSheetDialog, the third the TagsAdapter,
            // and the fourth the FragmentTags. A null bundle drops the effect.
            case 18: {
                final LearnViewModel learnViewModel = (LearnViewModel) payload;
                final ViewModelEvent event4 = (ViewModelEvent) input;
                final app.ui.events.UiEventListener uiEventListener6 = learnViewModel.getUiEventListener();
                if (uiEventListener6 != null) {
                    if (event4 instanceof ShowMessageByCode) {
                        final Context context7 = (Context) uiEventListener6.first;
                        final int messageResId3 = ((ShowMessageByCode) event4).messageResId;
                        final View inflate13 = ViewInflater.inflate(context7, 2131492920, null, false, "inflate(...)");
                        final LinearLayoutCompat mlTopBar9 = (LinearLayoutCompat) inflate13.findViewById(2131296766);
                        final LinearLayoutCompat mlDivider9 = (LinearLayoutCompat) inflate13.findViewById(2131296439);
                        final LinearLayoutCompat mlColor9 = (LinearLayoutCompat) inflate13.findViewById(2131296388);
                        final TextView mlMessage9 = (MaterialTextView) inflate13.findViewById(2131296661);
                        mlTopBar9.setBackgroundColor(context7.getColor(AppState.colors.backgroundColor));
                        mlDivider9.setBackgroundColor(context7.getColor(AppState.colors.dividerColor));
                        mlColor9.setBackgroundColor(context7.getColor(AppState.colors.alertColor));
                        mlMessage9.setTextColor(context7.getColor(AppState.colors.textColor));
                        mlMessage9.setText(messageResId3);
                        SheetDialogs.showDialog((BottomSheetDialog) uiEventListener6.second, inflate13);
                    }
                    else {
                        if (!(event4 instanceof NotifyListChanged)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // The new items are read from the tags fragment's own view model, not from
                        // the LearnViewModel held in payload. As in kind 13, the diff is computed
                        // before the adapter's list is replaced, and here CardDiffCallback gets
                        // mode 1.
                        final TagsAdapter tagAdapter = (TagsAdapter) uiEventListener6.third;
                        final ArrayList items2 = ((FragmentTags) uiEventListener6.fourth).getViewModel().getItems();
                        final ArrayList adapterItems = (ArrayList) tagAdapter.items;
                        final DiffUtil.DiffResult c3 = DiffUtil.calculateDiff(new CardDiffCallback(adapterItems, items2, 1));
                        adapterItems.clear();
                        adapterItems.addAll(items2);
                        c3.dispatchUpdatesTo(tagAdapter);
                    }
                }
                return instance;
            }
            // Does the same failure mapping as kind 12, for LearnViewModel. The three known
            // failure types become ShowMessageByCode effects through notifyUser, ApiFailure goes
            // to SwitchFunction kind 12, and other throwables are ignored.
            case 19: {
                final Throwable t4 = (Throwable) payload;
                final LearnViewModel cloudViewModel4 = (LearnViewModel) input;
                final Function1 switchFunction3 = new SwitchFunction(cloudViewModel4, 12);
                if (t4 instanceof UnknownFailure) {
                    cloudViewModel4.notifyUser(new ShowMessageByCode(2131951722));
                }
                else if (t4 instanceof InternetFailure) {
                    cloudViewModel4.notifyUser(new ShowMessageByCode(2131951717));
                }
                else if (t4 instanceof ServerRequestConnect) {
                    cloudViewModel4.notifyUser(new ShowMessageByCode(2131951702));
                }
                else if (t4 instanceof ApiFailure) {
                    switchFunction3.invoke(((ApiFailure) t4).response);
                }
                return instance;
            }
            // Marks every navigation entry whose transition is in progress as complete, because
            // the fragment's view model is being cleared. The loop walks the set read once from
            // getValue() at the start.
            case 20: {
                final NavigatorState navState = (NavigatorState) payload;
                final Fragment fragment = (Fragment) input;
                for (final NavBackStackEntry entry : (Iterable<NavBackStackEntry>) navState.getTransitionsInProgress().getValue()) {
                    // Checks the logging level first, so the log message string is built only when
                    // FragmentManager verbose logging is enabled.
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared");
                    }
                    navState.markTransitionComplete(entry);
                }
                return instance;
            }
            case 22: {
                // Card 0 (privacy policy) opens the policy page (kind 2); cards 1-5 open contact,
                // about, account, general settings and premium (the version card opens the version).
                final int target = (Integer) input;
                // Target 0 builds and runs a kind-2 action with the fragment's context.
                // requireContext() throws IllegalStateException if the fragment is not attached.
                if (target == 0) {
                    return new ActionDispatcher(2, payload, ((FragmentSettingsHome) payload).requireContext()).invoke();
                }
                // Targets 1 and 2 are shifted down to 0 and 1, and every other target passes
                // through unchanged: 1 becomes 0, 2 becomes 1, and 3 stays 3.
                // SettingsNavigationAction therefore never receives 2, and its invoke() result is
                // returned as this action's result.
                return new SettingsNavigationAction((FragmentSettingsHome) payload, target == 1 ? 0 : target == 2 ? 1 : target).invoke();
            }
            // Any kind without its own case, 21 included, lands here. The loader is marked
            // AdDismissedState before the callback runs, so a callback that checks the loader's
            // state already sees it as dismissed.
            default: {
                final InterstitialAdLoader adRequest = (InterstitialAdLoader) payload;
                final Function0 onDismissed = (Function0) input;
                adRequest.state = AdDismissedState.INSTANCE;
                onDismissed.invoke();
                return instance;
            }
        }
    }
}
