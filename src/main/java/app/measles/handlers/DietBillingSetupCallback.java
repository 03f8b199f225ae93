/*
 * Reacts to the billing connection finishing setup on a Dietinmeasels screen. It asks the billing
 * client for details of four in-app item ids and hands the reply to DietActivityButtonsListener.
 * The query is sent only when the result's a field is 0, and a disconnect does nothing here.
 */
package app.measles.handlers;

import com.example.barun.babyappalinone.Measels.Dietinmeasels;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;

public class DietBillingSetupCallback implements BillingClientStateListener {
    public final Dietinmeasels activity;

    public DietBillingSetupCallback(Dietinmeasels activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // With any other value of a, no query is made and DietActivityButtonsListener is never
        // created for this setup.
        if (billingResult.a == 0) {
            List<String> skuList =  AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");

            // The ids are copied into a fresh ArrayList, and that copy is what the params object
            // holds.
            List<String> skuList1 = new ArrayList<>(skuList);

            BillingClient billingClient = activity.billingClient;
            SkuDetailsParams skuDetailsParams = new SkuDetailsParams();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuList1;
            billingClient.querySkuDetailsAsync(skuDetailsParams, new DietActivityButtonsListener(activity));

        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
