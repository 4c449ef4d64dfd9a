// Stand-in for the User Messaging Platform's internal entry class (user-messaging-platform, not served
// here), under the name the app calls: zza.zza(context).zzb() is the body of
// UserMessagingPlatform.getConsentInformation(context) and gives the one zzj of the process.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static final zza instance = new zza();
    private final zzj consentInformation = new zzj();

    private zza() {
    }

    public static zza zza(Context context) {
        return instance;
    }

    public final zzj zzb() {
        return consentInformation;
    }
}
