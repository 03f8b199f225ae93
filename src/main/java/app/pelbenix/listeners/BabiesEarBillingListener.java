/*
 * Once the result's field a is 0, asks the activity's billingClient for four named "inapp" items
 * and hands the reply to a new BabiesEarProductsListener, which wires the purchase buttons;
 * otherwise, and in b(), nothing happens.
 */
package app.pelbenix.listeners;

import app.util.AppUtils;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import com.example.barun.babyappalinone.PelbeNix.Activitybabiesear;

import java.util.ArrayList;

public class BabiesEarBillingListener implements c_2 {

    public final Activitybabiesear activity;

    public BabiesEarBillingListener(Activitybabiesear activity){
        this.activity = activity;
    }

    @Override
    public void a(e billingResult) {
        if (billingResult.a == 0) {

            // BabiesEarProductsListener reads entries by fixed indices 0 to 3, so this order and
            // that code have to change together.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart",
                    "dietitian.consultation",
                    "stop.ads",
                    "unlock.pro");

            ArrayList<String> skuList2 = new ArrayList<>(skuList);
            k params = new k();
            params.a = "inapp";
            params.b = skuList2;
            activity.billingClient.d(params, new BabiesEarProductsListener(activity));

        }
    }

    @Override
    public void b() {

    }
}
