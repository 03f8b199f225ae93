/*
 * Once the billing client connects with a zero response code, this queries in-app product details
 * for four product IDs and hands the answer to TummyTroublesButtonsListener, which gets the same
 * activity. A disconnect does nothing, so no query is made until setup finishes again.
 */
package app.reflux.listeners;

import com.example.barun.babyappalinone.BabyReflux.Other_tummy_troubles;

import java.util.ArrayList;

import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;
import app.util.AppUtils;

public class BillingSetupListener implements BillingClientStateListener {

    public final Other_tummy_troubles activity;

    public BillingSetupListener(Other_tummy_troubles activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any nonzero response code stops here, so no product query is sent and no buttons get
        // wired.
        if (billingResult.a != 0) return;

        ArrayList<String> itemList =
                AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
        ArrayList<String> skuList = new ArrayList<>(itemList);
        SkuDetailsParams params = new SkuDetailsParams();
        params.a = "inapp";
        params.b = skuList;
        activity.billingClient.querySkuDetailsAsync(params, new TummyTroublesButtonsListener(activity));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
