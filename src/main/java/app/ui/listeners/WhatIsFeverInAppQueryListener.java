/*
 * Callback for the Whatisfever screen's billing client. Only when billingResult.a is 0 does it
 * build an "inapp" request with four product ids and hand it to billingClient.d along with a new
 * WhatIsFeverButtonBinder for this activity.
 */
package app.ui.listeners;

import com.example.barun.babyappalinone.Fever.Whatisfever;

import java.util.ArrayList;
import java.util.List;

public class WhatIsFeverInAppQueryListener implements c.a.a.a.c_2 {
    public final Whatisfever activity;

    public WhatIsFeverInAppQueryListener(Whatisfever activity) {
        this.activity = activity;
    }

    /**
     * Intentionally empty: this callback has no effect here.
     */
    @Override
    public void b() {

    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // With any nonzero code no request is made, so no WhatIsFeverButtonBinder is created.
        if (billingResult.a == 0) {  // SUCCESSFUL RESPONSE
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            // The list is copied into an ArrayList because params.b is assigned that concrete
            // type.
            ArrayList<String> skus = new ArrayList<>(skuList);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skus;
            activity.billingClient.d(params, new WhatIsFeverButtonBinder(activity));
        }
    }
}
