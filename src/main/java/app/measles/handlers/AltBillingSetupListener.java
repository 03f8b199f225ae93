/*
 * Once the setup callback reports code 0 for a whatismeasles screen, builds an "inapp" request for
 * four fixed product ids and hands it to the activity's billingClient, with a SkuListCallback to
 * receive the reply; b() is empty, so nothing reacts there.
 */
package app.measles.handlers;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Measels.whatismeasles;

import java.util.ArrayList;

public class AltBillingSetupListener implements c.a.a.a.c_2 {

    public final whatismeasles activity;

    public AltBillingSetupListener(whatismeasles activity) {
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
            // The type string and the id list go into fields a and b of the request before
            // billingClient.d reads it.
            params.a = "inapp";
            params.b = skuList;

            activity.billingClient.d(params, new SkuListCallback(activity));

        }
    }

    @Override
    public void b() {

    }
}
