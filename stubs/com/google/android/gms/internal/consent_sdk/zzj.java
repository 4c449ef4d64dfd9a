// Stand-in for the User Messaging Platform's ConsentInformation implementation (user-messaging-platform,
// not served here), under the name the app calls: the update request succeeds at once with no form
// required, and ads may always be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class zzj implements ConsentInformation {
    zzj() {
    }

    @Override
    public final void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener, OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
        onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
    }

    @Override
    public final boolean canRequestAds() {
        // Always true, unlike the real consent check.
        return true;
    }
}
