package core;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Passed to MobileAds.initialize; the app does not wait for the adapters, so nothing is done here. */
public final class AdsInitListener implements OnInitializationCompleteListener {
    /**
     * Called once the adapters report their status; the status is ignored.
     */
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
