/*
 * When setup of SixActivity's billingClient reports a zero code, it requests four "inapp" ids
 * through billingClient.d and hands the answer to a SixPurchaseListener.
 */
package app.clicks;

import com.example.barun.babyappalinone.Cholera.SixActivity;

import java.util.ArrayList;

import app.util.AppUtils;

public class SixBillingSetupCallback implements c.a.a.a.c_2 {

    public final SixActivity activity;

    public SixBillingSetupCallback(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {

    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // Non-zero codes skip the query, so no product list is requested.
        if (billingResult.a == 0) {

            if (activity == null) {
                throw null;
            }
            // query the in-app products once the billing client is ready
            ArrayList skuList2 = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // Requests the same four ids, in the same order, as NineBillingSetupCallback.
            ArrayList<String> skuList = new ArrayList<>(skuList2);
            c.a.a.a.a_2 billingClient = activity.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList;
            billingClient.d(params, new SixPurchaseListener(activity));
        }
    }
}
