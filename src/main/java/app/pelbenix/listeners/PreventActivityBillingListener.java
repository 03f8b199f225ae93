/*
 * Once the result's field a is 0, asks the activity's billingClient for four named "inapp" items
 * and passes a new PreventDetailsListener for the reply; otherwise, and in b(), nothing happens.
 */
package app.pelbenix.listeners;

import app.util.AppUtils;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import com.example.barun.babyappalinone.PelbeNix.Activityprevent;

import java.util.ArrayList;

public class PreventActivityBillingListener implements c_2 {

    public final Activityprevent activity;

    public PreventActivityBillingListener(Activityprevent activity){
        this.activity = activity;
    }

    @Override
    public void a(e responseCode) {
        if (responseCode.a == 0) {

            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart",
                    "dietitian.consultation",
                    "stop.ads",
                    "unlock.pro");

            // The names are copied into a second list before being set on params, so params holds
            // its own list.
            ArrayList<String> skuList2 = new ArrayList<>(skuList);
            k params = new k();
            params.a = "inapp";
            params.b = skuList2;
            activity.billingClient.d(params, new PreventDetailsListener(activity));

        }
    }

    @Override
    public void b() {

    }
}
