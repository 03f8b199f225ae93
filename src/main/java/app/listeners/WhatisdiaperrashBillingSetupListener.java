/*
 * Callback a acts only when the result's a field is 0. It then builds an "inapp" request for four
 * fixed id strings and passes it to the activity's billingClient.d, together with a new
 * ProductButtonBinder built on the same activity.
 */
package app.listeners;

import com.example.barun.babyappalinone.BabyRashes.Whatisdiaperrash;

import app.util.AppUtils;

import java.util.ArrayList;

public class WhatisdiaperrashBillingSetupListener implements c.a.a.a.c_2 {

    public final Whatisdiaperrash activity;

    public WhatisdiaperrashBillingSetupListener(Whatisdiaperrash activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            // b receives a copy of skuList, not the list itself.
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params, new ProductButtonBinder(activity));
        }
    }

    @Override
    public void b() {

    }
}
