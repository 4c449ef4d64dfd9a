// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth, which no registry here serves).
// No Google account exists here: the signed-in account is read from the extras of the result Intent
// that a caller (a run or a test) hands back to the app, under these plain keys:
//   "email"         the account's e-mail (String); without it the result Task fails with an
//                   ApiException (Status.RESULT_INTERNAL_ERROR), as for an Intent with no sign-in result
//   "display_name"  the account's display name (String, may be absent: then getDisplayName() is null)
//   "id"            the account's id (String, may be absent: then getId() is null)
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("id"), email, data.getStringExtra("display_name")));
    }
}
