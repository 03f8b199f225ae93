/*
 * When billingResult.a is 0, this builds a request for four in-app product names and passes it,
 * together with a new ComplicationsPurchaseListener bound to the same complications activity, to
 * activity.billingClient.d; any other code does nothing.
 */
package app.billing.listeners;

import com.example.barun.babyappalinone.FoodBorneDisease.complications;

import java.util.ArrayList;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class ComplicationsBillingSetupListener implements c_2 {
    private final complications activity;

    public ComplicationsBillingSetupListener(complications activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult) {
        // A nonzero billingResult.a skips the whole block, so no request is sent and no purchase
        // listener is created.
        if (billingResult.a == 0) {
            // Once connected, query the in-app products
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            k params = new k();
            params.a = "inapp";
            // params.b receives a fresh copy of skuList, not the list object built above.
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params, new ComplicationsPurchaseListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
