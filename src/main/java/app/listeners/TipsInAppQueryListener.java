/*
 * Callback of interface c_2 for generaltipstokeepyourbabyskinhealthy. When billingResult.a is 0,
 * it gives billingClient.d a k carrying "inapp" and four product ids, along with a
 * DietDetailsListener; b() has an empty body.
 */
package app.listeners;

import app.util.AppUtils;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import com.example.barun.babyappalinone.BabyRashes.generaltipstokeepyourbabyskinhealthy;

import java.util.ArrayList;

public class TipsInAppQueryListener implements c_2 {

    public final generaltipstokeepyourbabyskinhealthy activity;

    public TipsInAppQueryListener(generaltipstokeepyourbabyskinhealthy activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult) {

        if (billingResult.a == 0) {
            // Query the in-app products once billing setup has finished
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // params.b gets its own copy of the id list rather than the list returned by
            // AppUtils.arrayListOf.
            ArrayList<String> skus = new ArrayList<>(skuList);
            k params = new k();
            params.a = "inapp";
            params.b = skus;
            activity.billingClient.d(params, new DietDetailsListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
