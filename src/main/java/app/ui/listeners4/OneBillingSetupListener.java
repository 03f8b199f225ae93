/*
 * Callback attached to OneActivity's billing client. Only when billingResult.a is 0 does it pass
 * billingClient.d a k whose a field is "inapp" and whose b field holds four fixed ids, together
 * with a new OneStoreResultListener. Any other code leaves everything as it was.
 */
package app.ui.listeners4;

import com.example.barun.babyappalinone.Cavity.OneActivity;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import app.util.AppUtils;

import java.util.ArrayList;

public class OneBillingSetupListener implements c_2 {

    private final OneActivity activity;

    public OneBillingSetupListener(OneActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(e billingResult) {
        // Nonzero codes skip the request, so OneStoreResultListener is never created and no
        // purchase handlers are bound by this call.
        if (billingResult.a == 0) {

            // The BillingClient is ready. Query the product details here.
            // Create a new ArrayList to hold the product ids (Skus).
            final ArrayList<String> skuList = new ArrayList<>(AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro"));

            k params = new k();
            params.a = "inapp";
            params.b = skuList;

            activity.billingClient.d(
                    params,
                    new OneStoreResultListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
