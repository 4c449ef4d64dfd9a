// Stand-in for the User Messaging Platform's UserMessagingPlatform (user-messaging-platform, not served
// here): no consent form is ever required, so the listener is called at once with no error.
package com.google.android.ump;

import android.app.Activity;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        // Never shows a form, unlike UMP.
        onConsentFormDismissedListener.onConsentFormDismissed(null);
    }
}
