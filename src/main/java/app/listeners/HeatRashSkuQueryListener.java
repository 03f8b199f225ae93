/*
 * Runs when the object passed to a() has field a equal to 0. It asks the heat-rash screen's
 * billingClient, through d, about four in-app ids, and hands the reply to a
 * WhatIsHeatrashPurchaseListener for the same screen. b() is empty.
 */
package app.listeners;

import app.util.AppUtils;

import com.example.barun.babyappalinone.BabyRashes.whatisheatrash;

import java.util.ArrayList;

public class HeatRashSkuQueryListener implements c.a.a.a.c_2 {
    public final whatisheatrash host;

    public HeatRashSkuQueryListener(whatisheatrash host) {
        this.host = host;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // The billing client is ready. You can query purchases here.
        if (billingResult.a == 0) {
            final whatisheatrash activity = host;
            // The ids stay in this order, and a fresh list is built on each call.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");

            ArrayList<String> inAPP = new ArrayList<>(skuList);
            // querying the sku details
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = inAPP;
            activity.billingClient.d(params, new WhatIsHeatrashPurchaseListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
