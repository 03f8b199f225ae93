/*
 * Starts the product query for the Whatisdenguefever activity once its billing client has
 * connected, and passes the reply to WhatIsProductsListener, which binds the purchase views. A
 * disconnect is ignored, so no reconnect starts here.
 */
package app.ui.listeners;

import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.Fever.Whatisdenguefever;

import java.util.ArrayList;
import java.util.List;

public class WhatIsBillingListener implements BillingClientStateListener {
    public final Whatisdenguefever activity;

    public WhatIsBillingListener(final Whatisdenguefever activity) {
        this.activity = activity;
    }

    public void onBillingServiceDisconnected() {
    }

    public void onBillingSetupFinished(final BillingResult billingResult) {
        // Code 0 is the billing library's OK; any other setup result skips the query entirely.
        if (billingResult.getResponseCode() == 0) {
            final Whatisdenguefever activity = this.activity;
            // Throwing null raises a NullPointerException before the client field is read.
            if (activity == null) throw null;

            //Setting Products to sku List
            final List<String> skuIds = AppUtils.arrayListOf(
                    "diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro"
            );
            final List<String> skuList = new ArrayList<String>(skuIds);

            final c.a.a.a.a_2 billingClient = activity.billingClient;
            final SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
            skuDetailsParams.setType("inapp");
            skuDetailsParams.setSkusList(skuList);
            // One-time ("inapp") products are requested; WhatIsProductsListener later picks them
            // by list position, not by id.
            billingClient.querySkuDetailsAsync(skuDetailsParams.build(), new WhatIsProductsListener(activity));
        }
    }
}
