/*
 * Serves as a listener on the Activityearinfection billing client: when a() gets a result whose
 * field a is 0, it fills a k with "inapp" and a copy of four product ids and passes it to
 * billingClient.d with a new PelbeNixDetailsListener for the same activity. Any other value does
 * nothing, and b() is empty.
 */
package app.pelbenix.listeners;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import com.example.barun.babyappalinone.PelbeNix.Activityearinfection;

import java.util.ArrayList;
import app.util.AppUtils;

public class PelbeNixProductsListener implements c_2 {

    public final Activityearinfection activity;

    public PelbeNixProductsListener(Activityearinfection activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult) {
        if (billingResult.a == 0) {

            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList skuListCopy = new ArrayList<>(skuList);
            k skuParams = new k();
            skuParams.a = "inapp";
            skuParams.b = skuListCopy;
            activity.billingClient.d(skuParams, new PelbeNixDetailsListener(activity));
        }
    }


    @Override
    public void b() {

    }
}
