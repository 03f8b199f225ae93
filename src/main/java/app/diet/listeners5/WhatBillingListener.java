/*
 * Handles callback a for the What_is_diarrhea screen. When field a of the result is 0, it builds a
 * c.a.a.a.k with type "inapp" and four product ids, then passes it with a new WhatPurchaseListener
 * to activity.billingClient.d. Method b has an empty body.
 */
package app.diet.listeners5;

import com.example.barun.babyappalinone.Diarrhea.What_is_diarrhea;

import java.util.ArrayList;

public class WhatBillingListener implements c.a.a.a.c_2 {
    public final What_is_diarrhea activity;

    public WhatBillingListener(What_is_diarrhea activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            // A fresh ArrayList is assigned, so params.b is a separate copy of skuList.
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params, new WhatPurchaseListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
