/*
 * Connects the About screen to billing. After a successful setup it looks up the "stop.ads" in-app
 * product, and when those details arrive, tapping either cross-ads layout starts that product's
 * purchase flow.
 */
package app.callbacks;

import android.view.View;

import com.example.barun.babyappalinone.About;

import java.util.ArrayList;
import java.util.List;

import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsParams;
import c.a.a.a.SkuDetailsResponseListener;

public class SetupHandler implements BillingClientStateListener {

    public SetupHandler(About activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Nothing is queried unless setup returned code 0, so in that case the layouts keep
        // whatever click behavior they had before.
        if (billingResult.a == 0){
            List<String> skuList = new ArrayList<>();
            skuList.add("stop.ads");
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = skuList;
            activity.billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
                    if (result.a == 0 && skuDetailsList != null) {
                        View.OnClickListener stopAds = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only "stop.ads" was requested, so index 0 is taken as its
                                // details. The list is read when the layout is tapped, not when
                                // the listener is created.
                                BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                activity.billingClient.launchBillingFlow(activity, flowParams);
                            }
                        };
                        // One shared listener serves both layouts, so tapping either one starts
                        // the same flow.
                        activity.crossAdsLayout1.setOnClickListener(stopAds);
                        activity.crossAdsLayout2.setOnClickListener(stopAds);
                    }
                }
            });
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
    public final About activity;
}
