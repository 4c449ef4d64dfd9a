package core;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function0;

/**
 * The steps of the start-up consent flow. Kind 0 listens for the consent information update and
 * then loads and shows the consent form if one is required; kind 1 listens for that form to close,
 * initializes the ads once if they may be requested, and then runs onReady. A form error does not
 * stop start-up: onReady runs all the same.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentForm.OnConsentFormDismissedListener {
    public final int kind;
    public final Activity activity;
    public final Context context;
    public final Function0 onReady;

    public ConsentUpdateListener(Activity activity, Context context, Function0 onReady, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.context = context;
        this.onReady = onReady;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The same class handles the next step: a new listener of kind 1 waits for the form to
        // close. The library calls it even when no form is needed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentUpdateListener(activity, context, onReady, 1));
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // getAndSet(true) lets the ads initialize at most once per process. When ads may not be
        // requested the flag stays false, so a later pass can still initialize them.
        if (ConsentManager.consentInformation.canRequestAds() && !ConsentManager.mobileAdsInitialized.getAndSet(true)) {
            MobileAds.initialize(context, new AdsInitListener());
        }
        // Runs on every dismissal, whether or not the ads were initialized or the form failed.
        onReady.invoke();
    }
}
