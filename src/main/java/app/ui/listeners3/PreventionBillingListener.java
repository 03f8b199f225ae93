/*
 * Connection callback for the billing client of a prevention activity. When the result code is 0,
 * it asks that client about four in-app product IDs and passes the reply to
 * PreventionButtonBinder. That binder picks entries by position 0 to 3. Other codes are ignored,
 * and b() is empty.
 */
package app.ui.listeners3;

import com.example.barun.babyappalinone.Listeriosis.prevention;

import java.util.ArrayList;

import app.util.AppUtils;

public class PreventionBillingListener implements c.a.a.a.c_2 {

    public final prevention activity;

    public PreventionBillingListener(prevention prevention) {
        this.activity = prevention;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // Billing is ready: query the in-app products and bind the purchase buttons.
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The query receives a fresh copy of the ID list, not the list returned by
            // AppUtils.arrayListOf.
            ArrayList skuListCopy = new ArrayList<>(skuList);
            c.a.a.a.a_2 billingClient = activity.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuListCopy;
            billingClient.d(params, new PreventionButtonBinder(activity));
        }
    }

    @Override
    public void b() {
    }
}
