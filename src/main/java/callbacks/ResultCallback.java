package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.welvotor.learngujaratigrammar.features.domain.model.sharedpref.UserGoogleLogin;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAccount;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead;
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentTags;

import app.event.GoogleSignInFailed;
import app.event.InvalidDataFromGoogleSignIn;
import app.event.ProceedForLogin;
import app.exam.result.LoadingFlagAction;
import app.exam.result.ViewModelAction;
import app.ui.helpers.SwitchSupplier;
import kotlin.jvm.functions.Function0;

/**
 * One callback object for several libraries' listener types; kind says which screen built it and
 * what target is.
 * Kind 1: the Google sign-in result of FragmentAccount; the account goes to the view model as
 * ProceedForLogin, an account without e-mail or name as InvalidDataFromGoogleSignIn, a failed
 * sign-in as GoogleSignInFailed.
 * Kinds 2, 4, 5: pull-to-refresh of FragmentAllTestResults, FragmentMcqRead and FragmentTags; each
 * reloads its list from the start.
 * Kind 6: the consent information update failed; target (a Function0) continues start-up.
 * Kind 7: the Google sign-out finished; target (a Function0) updates the screen.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener, OnCompleteListener<Void> {
    public final int kind;
    public final Object target;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Target is cast without a check, so this listener is only for kind 1, where target is a
        // FragmentAccount.
        FragmentAccount fragment = (FragmentAccount) target;
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        GoogleSignInAccount account;
        try {
            // A failed or cancelled sign-in rethrows as ApiException here; it is reported only as
            // GoogleSignInFailed, and nothing else is sent.
            account = task.getResult(ApiException.class);
        } catch (ApiException e) {
            fragment.getViewModel().handleEvent(GoogleSignInFailed.instance);
            return;
        }
        // A missing account and a missing e-mail or name are treated alike, and any of them gives
        // InvalidDataFromGoogleSignIn.
        String email = account == null ? null : account.getEmail();
        String name = account == null ? null : account.getDisplayName();
        if (email == null || name == null) {
            fragment.getViewModel().handleEvent(InvalidDataFromGoogleSignIn.instance);
        } else {
            fragment.getViewModel().handleEvent(new ProceedForLogin(new UserGoogleLogin(email, name)));
        }
    }

    @Override
    public void onRefresh() {
        // Kind 2 goes through SwitchSupplier variant 4 and kind 4 through the MCQ list's
        // ViewModelAction 0; every other kind goes through LoadingFlagAction 0 on the tags view
        // model.
        switch (kind) {
            case 2:
                new SwitchSupplier(target, 4).invoke();
                break;
            case 4:
                new ViewModelAction(((FragmentMcqRead) target).getViewModel(), 0).invoke();
                break;
            default:
                new LoadingFlagAction(((FragmentTags) target).getViewModel(), 0).invoke();
                break;
        }
    }

    /**
     * Kind 6: start-up continues even though the consent status was not refreshed; the form error
     * is not read.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ((Function0) target).invoke();
    }

    /**
     * Kind 7: target runs whether the sign-out task succeeded or failed, since the task result is
     * not checked.
     */
    @Override
    public void onComplete(Task<Void> task) {
        ((Function0) target).invoke();
    }
}
