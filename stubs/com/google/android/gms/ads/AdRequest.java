// Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK (no network here).
// Screens build it as new AdRequest(builder), the form of Builder.build().
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
