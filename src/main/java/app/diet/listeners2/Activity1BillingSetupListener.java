/*
 * When field a of the received c.a.a.a.e is 0, builds a c.a.a.a.k with a set to "inapp" and b set
 * to a copy of the four product ids. It passes that object to the activity's billingClient.d
 * together with a new Activity1ProductListener. Any other value of a does nothing, and b() has no
 * body.
 */
package app.diet.listeners2;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Lactose.Activity1;

import java.util.ArrayList;

public class Activity1BillingSetupListener implements c.a.a.a.c_2 {
    public final Activity1 activity;

    public Activity1BillingSetupListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if(billingResult.a == 0){
            Activity1 activity1 = this.activity;
            // Activity1ProductListener reads its list by position, and its indexes follow this
            // order: 0 for the order buttons, 1 for the consult buttons, 2 for the closeAd buttons
            // and 3 for the unlock buttons.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skuListCopy = new ArrayList<>(skuList);
            c.a.a.a.a_2 billingClient = activity1.billingClient;
            c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuListCopy;
            billingClient.d(skuDetailsParams, new Activity1ProductListener(activity1));
        }
    }

    @Override
    public void b() {
    }
}
