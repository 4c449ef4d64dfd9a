// Stand-in for Google Mobile Ads' AdRequest (play-services-ads, not served here): built empty by its
// Builder; ERROR_CODE_NO_FILL is the code every load here fails with.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
