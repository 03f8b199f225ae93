/*
 * Starts the product query for the chickenpox9 screen once billing setup finishes, and only when
 * billingResult.a is 0. The answer goes to a new ProductButtonBinder for the same activity.
 */
package app.billing.ui;

import com.example.barun.babyappalinone.ChickenPox.chickenpox9;
import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;

import java.util.ArrayList;

public class ChickenPox9BillingSetupListener implements BillingClientStateListener {
    public final chickenpox9 activity;

    public ChickenPox9BillingSetupListener(chickenpox9 activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.a == 0) {
            // Query the in-app products once billing is ready
            ArrayList<String> skuList = new ArrayList<>();
            // The receiving listener selects products by position, and these four IDs are added in
            // a fixed order.
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            // The result is delivered to the listener passed here. Nothing is retried when
            // billingResult.a is not 0.
            activity.billingClient.querySkuDetailsAsync(params, new ProductButtonBinder(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
