/*
 * Waits for the billing library to finish setup for Causesofbabyeczemea. Only when the result's a
 * field is 0 does it pass four "inapp" product ids to activity.billingManager through d, together
 * with a new EczemaSkuListBinder that wires the buttons once details return. b() has an empty
 * body.
 */
package app.listeners;

import com.example.barun.babyappalinone.BabyRashes.Causesofbabyeczemea;

import java.util.ArrayList;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import app.util.AppUtils;

public class InAppSetupCallback implements BillingClientStateListener {
    public final Causesofbabyeczemea activity;

    public InAppSetupCallback(Causesofbabyeczemea activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if(billingResult.a == 0){
            // query the in-app products once the billing client is ready
            ArrayList list = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The ids are copied into a fresh list, and their order is the one
            // EczemaSkuListBinder's positions 0 to 3 count on.
            ArrayList skuList = new ArrayList<>(list);
            c.a.a.a.a_2 billingClient = activity.billingManager;
            SkuDetailsParams params = new SkuDetailsParams();
            params.a = "inapp";
            params.b = skuList;
            billingClient.d(params, new EczemaSkuListBinder(activity));

        }

    }

    @Override
    public void b() {

    }
}
