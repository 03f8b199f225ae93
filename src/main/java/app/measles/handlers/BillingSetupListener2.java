/*
 * Does the same setup step as AltBillingSetupListener, but for a howshouldicaremybaby screen. On
 * code 0 it sends the four product ids as an "inapp" request to billingClient.d, and
 * AltPurchaseButtonsListener receives the reply and wires that screen's buttons.
 */
package app.measles.handlers;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Measels.howshouldicaremybaby;

import java.util.ArrayList;

public class BillingSetupListener2 implements c.a.a.a.c_2 {

    public final howshouldicaremybaby activity;

    public BillingSetupListener2(howshouldicaremybaby activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // response code 0 means the billing client is ready
        if (billingResult.a == 0) {
            ArrayList<String> skuList = new ArrayList<>(AppUtils.arrayListOf("diet.chart",
                    "dietitian.consultation",
                    "stop.ads",
                    "unlock.pro")
            );

            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList;

            // The reply listener gets this same activity, so the buttons it wires belong to this
            // screen.
            activity.billingClient.d(params, new AltPurchaseButtonsListener(activity));

        }
    }

    @Override
    public void b() {

    }
}
