package core;

import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

/** The app's consent state: the consent information last requested, and whether ads were initialized. */
public final class ConsentManager {
    /**
     * Only the static fields are used, so no instance is ever made.
     */
    private ConsentManager() {
    }

    /** Replaced by each consent request at start-up (ActionDispatcher kind 7). */
    public static ConsentInformation consentInformation;

    /** Set before MobileAds.initialize is called, so it is called once per process. */
    public static final AtomicBoolean mobileAdsInitialized = new AtomicBoolean(false);
}
