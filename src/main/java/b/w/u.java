package b.w;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

// The app's own ad helper: puts a banner into the container and
// loads it; the layout is shown once an ad has loaded, as the screens do for their own banners.
public class u {

    public static void a(Activity activity, FrameLayout container, final LinearLayout layout) {
        AdView adView = new AdView(activity, null);
        container.removeAllViews();
        container.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                layout.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
