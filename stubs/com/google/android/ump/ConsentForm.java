// Stand-in for the User Messaging Platform's ConsentForm (user-messaging-platform, not served here):
// only its dismissal listener, for UserMessagingPlatform.loadAndShowConsentFormIfRequired.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
