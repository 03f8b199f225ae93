/*
 * Once billing setup reports a result whose a field is 0, asks the billingClient of
 * ActivityMedicineAcidReflux for details of four in-app products. The answer is handed to a
 * ProductButtonBinder built on the same activity.
 */
package app.reflux.listeners;

import com.example.barun.babyappalinone.BabyReflux.ActivityMedicineAcidReflux;

import java.util.ArrayList;

import app.util.AppUtils;
import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;

public class MedicineBillingSetupListener implements BillingClientStateListener {
    public final ActivityMedicineAcidReflux activity;

    public MedicineBillingSetupListener(ActivityMedicineAcidReflux activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // The BillingClient is ready, so query the in-app products.
        if (billingResult.a == 0) {
            // The same four names, in the same order, as the query in FoodBillingSetupListener.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            // b gets a new ArrayList copied from skuList, not skuList itself.
            params.b = new ArrayList<>(skuList);
            activity.billingClient.querySkuDetailsAsync(params, new ProductButtonBinder(activity));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Disconnection is not handled.
    }
}
