/*
 * Starts the product query for the chickenpox2 screen once billing setup finishes, and only when
 * billingResult.a is 0. The answer goes to a new ChickenPox2PurchaseListener for the same
 * activity, which attaches the purchase buttons.
 */
package app.billing.ui;

import com.example.barun.babyappalinone.ChickenPox.chickenpox2;
import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;

import java.util.ArrayList;

public class BillingSetupListener3 implements BillingClientStateListener {
    public final chickenpox2 activity;

    public BillingSetupListener3(chickenpox2 activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.a == 0) {
            // Query the in-app products once billing is ready
            ArrayList<String> skuList = new ArrayList<>();
            // The purchase listener picks entries by index 0 to 3, and these four IDs are added in
            // that same order.
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            // The result is delivered to the listener passed here. Nothing is retried when
            // billingResult.a is not 0.
            activity.billingClient.querySkuDetailsAsync(params, new ChickenPox2PurchaseListener(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
