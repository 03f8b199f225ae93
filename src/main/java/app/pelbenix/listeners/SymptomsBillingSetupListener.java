/*
 * When the billing client finishes connecting for the symptoms screen, this queries details for
 * four in-app product IDs. It passes them to SymptomsSkuDetailsListener, which wires the screen's
 * purchase buttons to entries of the returned list. A failed setup skips the query, and a
 * disconnect is not handled.
 */
package app.pelbenix.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.PelbeNix.Activitysymptoms;

import java.util.ArrayList;
import java.util.List;

public class SymptomsBillingSetupListener implements BillingClientStateListener {
    public final Activitysymptoms activity;

    public SymptomsBillingSetupListener(Activitysymptoms activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The four product IDs queried; if setup is not OK, the buttons never receive their
            // purchase handlers.
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // INAPP marks these as one-time in-app products rather than subscriptions.
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            activity.billingClient.querySkuDetailsAsync(params.build(),
                    new SymptomsSkuDetailsListener(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
