/*
 * When callback a gets a billingResult whose field a is 0, it requests the four listed product ids
 * with type "inapp" through activity.billingClient.d and routes the reply to a new
 * FoodButtonsListener; callback b does nothing.
 */
package app.diet.listeners5;

import com.example.barun.babyappalinone.Diarrhea.Food_to_feed_and_avoid;

import app.util.AppUtils;

import java.util.ArrayList;

public class FoodBillingListener implements c.a.a.a.c_2 {
    public final Food_to_feed_and_avoid activity;

    public FoodBillingListener(Food_to_feed_and_avoid activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // query the in-app products once billing is ready
            ArrayList list = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // Copies the raw list from AppUtils into an ArrayList<String> for field b of the
            // params.
            ArrayList<String> skuList = new ArrayList<>(list);
            c.a.a.a.a_2 billingClient = activity.billingClient;
            c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuList;
            billingClient.d(skuDetailsParams, new FoodButtonsListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
