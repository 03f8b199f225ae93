/*
 * Starts the product query for the treatement screen once billing setup reports result.a as 0. The
 * returned details go to a TreatementInventoryListener, which binds the screen's purchase buttons.
 * Any other result returns at once, and a dropped connection is ignored.
 */
package app.purchase.listeners;

import com.example.barun.babyappalinone.Botulism.treatement;

import app.util.AppUtils;
import c.a.a.a.BillingClient;
import c.a.a.a.BillingResult;
import c.a.a.a.BillingClientStateListener;
import c.a.a.a.SkuDetailsParams;

import java.util.ArrayList;

public class TreatementSetupListener implements BillingClientStateListener {
    public final treatement activity;

    public TreatementSetupListener(treatement activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.a != 0) return;
        // Query the in-app products offered on this screen
        ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
        ArrayList<String> skus = new ArrayList<>(skuList);
        c.a.a.a.a_2 client = activity.billingClient;
        // params.b receives the copy made above, so later changes to skuList do not reach the
        // query; params.a is set to "inapp".
        SkuDetailsParams params = new SkuDetailsParams();
        params.a = "inapp";
        params.b = skus;
        client.querySkuDetailsAsync(params, new TreatementInventoryListener(activity));
    }

    @Override
    public void onBillingServiceDisconnected() {}
}
