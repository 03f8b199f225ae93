/*
 * Connection callback for the billing client held by a causes activity. When the result code is 0,
 * it asks that client about four in-app product IDs and hands the reply to CausesSkuListener. Any
 * other code is ignored, and the no-argument callback b() does nothing.
 */
package app.ui.listeners3;

import com.example.barun.babyappalinone.Listeriosis.causes;

import java.util.ArrayList;

import app.util.AppUtils;

public class CausesBillingListener implements c.a.a.a.c_2 {

    public final causes activity;

    public CausesBillingListener(causes causes) {
        this.activity = causes;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // Billing is ready: query the in-app products and bind the purchase buttons.
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The query receives its own copy of the ID list rather than the list built by
            // AppUtils.arrayListOf.
            ArrayList skuListCopy = new ArrayList<>(skuList);
            c.a.a.a.a_2 billingClient = activity.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuListCopy;
            billingClient.d(params, new CausesSkuListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
