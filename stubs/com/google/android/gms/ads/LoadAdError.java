// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads, not served here): the error an ad
// load fails with; here always "no fill" (code 3).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
