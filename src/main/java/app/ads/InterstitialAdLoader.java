package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adstates.AdDismissedState;
import adstates.AdState;
import app.exam.result.ActionDispatcher;
import app.exam.result.CallbackHandler;
import kotlin.jvm.functions.Function0;

/**
 * One interstitial ad for one ad unit. load() fetches it and then runs its follow-up; show() shows
 * it and, once it is closed, runs {@link #listener}. Without an ad (the load failed or nothing was
 * loaded) the screens go on all the same: load() still runs its follow-up, and show() runs the
 * listener at once.
 */
public final class InterstitialAdLoader {
    public final String adUnitId;
    /** AdLoadedState once an ad is held, AdDismissedState after it was closed; null before. */
    public AdState state;
    public InterstitialAd interstitialAd;
    /** Runs when the shown ad is closed, or at once when show() has no ad; may be null. */
    public Function0 listener;

    public InterstitialAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void load(Context context, Function0 onLoaded) {
        // Each call builds a new request, so calling load while one is pending starts a second
        // request.
        InterstitialAd.load(context, adUnitId, new com.google.android.gms.ads.AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                new CallbackHandler(12, InterstitialAdLoader.this, onLoaded).invoke(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load still runs onLoaded, so callers go on without an ad;
                // interstitialAd and state are left unchanged.
                onLoaded.invoke();
            }
        });
    }

    public final void show(Activity activity) {
        // Read into a local so the dismiss callback clearing the field does not affect this call.
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            // With no ad, state is left unchanged and the listener runs at once.
            if (listener != null) {
                listener.invoke();
            }
            return;
        }
        // The callback is set before show(), so a close right after showing is not missed.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before the listener runs, so the same ad is never shown twice; the next
                // show() needs a new load.
                interstitialAd = null;
                if (listener != null) {
                    new ActionDispatcher(21, InterstitialAdLoader.this, listener).invoke();
                } else {
                    state = AdDismissedState.INSTANCE;
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show is handled like a close, so the listener still runs.
                onAdDismissedFullScreenContent();
            }
        });
        ad.show(activity);
    }
}
