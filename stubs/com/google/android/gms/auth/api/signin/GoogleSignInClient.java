// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth, not served here): the sign-in
// Intent is a plain Intent for the app's own package (nothing here answers it; the caller hands the
// result back, see GoogleSignIn), and sign-out completes at once.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    /**
     * Completes at once; the real sign-out is asynchronous.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
