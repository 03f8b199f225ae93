// Stand-in for com.google.android.gms.ads.RequestConfiguration of the Google Mobile Ads SDK: the
// child-directed and under-age tags, -1 while unspecified.
package com.google.android.gms.ads;

public class RequestConfiguration {

    private final int tagForChildDirectedTreatment = -1;

    private final int tagForUnderAgeOfConsent = -1;

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }

    public int getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }
}
