// Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK (no network here).
// Its Builder heads the one builder chain that all spellings share:
// AdRequest.Builder <- lib.ads.mobile.sdk.api.AdRequest.AdRequestBuilder <- c.c.b.a.a.AdRequest.Builder
// <- c.c.b.a.a.e.a <- c.c.b.a.a.e.a_2.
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
