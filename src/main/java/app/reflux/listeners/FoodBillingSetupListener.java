/*
 * Once billing setup reports a result whose a field is 0, asks the activity's billingClient for
 * details of four in-app products. The answer goes to a FoodProductDetailsListener built on the
 * same activity, which binds the purchase buttons.
 */
package app.reflux.listeners;

import com.example.barun.babyappalinone.BabyReflux.Food_for_upset_stomach;

import java.util.ArrayList;

import app.util.AppUtils;
import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;

public class FoodBillingSetupListener implements BillingClientStateListener {
    public final Food_for_upset_stomach activity;

    public FoodBillingSetupListener(Food_for_upset_stomach activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // The BillingClient is ready, so query the in-app products.
        if (billingResult.a == 0) {
            // FoodProductDetailsListener picks entries of the returned list by position 0 to 3, so
            // the order of these names matters to it.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            // b gets a new ArrayList copied from skuList, not skuList itself.
            params.b = new ArrayList<>(skuList);
            activity.billingClient.querySkuDetailsAsync(params, new FoodProductDetailsListener(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Disconnection is not handled.
    }
}
