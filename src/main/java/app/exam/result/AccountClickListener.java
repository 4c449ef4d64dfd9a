/*
 * Handles clicks on the account screen and picks its action from the kind given at construction.
 * Kind 0 navigates up from the FragmentAccount. Any other kind reads the view model's isLoading
 * flag. When the flag is true it signs out of a Google Sign-In client; otherwise it sends an
 * InitiateGoogleSignIn event to the view model.
 */
package app.exam.result;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.helpers.SwitchSupplier;
import app.event.InitiateGoogleSignIn;
import callbacks.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAccount;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class AccountClickListener implements View.OnClickListener {
    /**
     * Chooses the click action: 0 navigates up, and every other value runs the sign-in branch.
     */
    public final int kind;
    public final FragmentAccount account;

    public AccountClickListener(FragmentAccount account, int kind) {
        this.kind = kind;
        this.account = account;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NavHostFragment.findNavController(account).navigateUp();
                break;
            }
            default: {
                FragmentAccount context = account;
                // Only a value of exactly true takes the sign-out path. A false or null LiveData
                // value falls to the else branch and starts sign-in.
                if (Intrinsics.areEqual(context.getViewModel().isLoading.getValue(), true)) {
                    FragmentActivity requireActivity = context.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    SwitchSupplier onGoogleSignIn = new SwitchSupplier(context, 3);
                    // A client with default sign-in options is built on every click. When its
                    // signOut task completes, the result goes to a ResultCallback that wraps a
                    // SwitchSupplier bound to this fragment.
                    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
                    Intrinsics.checkNotNullExpressionValue(gso, "build(...)");
                    GoogleSignInClient mGSC = GoogleSignIn.getClient(requireActivity, gso);
                    Intrinsics.checkNotNullExpressionValue(mGSC, "getClient(...)");
                    mGSC.signOut().addOnCompleteListener(new ResultCallback(onGoogleSignIn, 7));
                } else {
                    context.getViewModel().handleEvent(InitiateGoogleSignIn.instance);
                }
                break;
            }
        }
    }
}
