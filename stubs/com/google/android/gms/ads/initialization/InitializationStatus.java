// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads, not served here); it carries
// no adapter states, as no mediation adapter exists here.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
