// Stand-in for com.google.android.gms.ads.AdView of the Google Mobile Ads SDK: a banner view inflated from
// XML. It calls no network, so no ad loads and its listener is never called; the screens show the banner
// and its container only from onAdLoaded(), so they stay hidden.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void destroy() {
    }
}
