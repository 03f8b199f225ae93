/*
 * When setup reports code 0, asks activity.billingClient.d for details of the same four in-app
 * ids, passing a WhatIsEczemaSkuCallback bound to the Whatiseczema activity to receive the answer;
 * the other callback, b, is left empty.
 */
package app.listeners;

import com.example.barun.babyappalinone.BabyRashes.Whatiseczema;

import java.util.ArrayList;
import java.util.List;

public class EczemaBillingSetupListener implements c.a.a.a.c_2 {

    public final Whatiseczema activity;

    public EczemaBillingSetupListener(Whatiseczema activity) {
        this.activity = activity;
    }

    /**
     * On any other code the query is never sent, and nothing here retries it.
     */
    @Override
    public void a(c.a.a.a.e billingResult) {
        // 0 is the OK response code
        if (billingResult.a == 0) {
            // Billing setup finished: query the in-app product details.
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            ArrayList<String> skuList1 = new ArrayList<>(skuList);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList1;
            activity.billingClient.d(params, new WhatIsEczemaSkuCallback(activity));

        }
    }
    @Override
    public void b() {

    }
}
