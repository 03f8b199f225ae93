/*
 * Reacts to the food-avoidance screen's billing callback: only for result code 0 does it query
 * four in-app product IDs through the activity's billingClient.d, handing the results to a new
 * AvoidButtonsCallback tied to the same activity.
 */
package app.eczema.listeners;

import com.example.barun.babyappalinone.Eczema.Foods_to_avoid;

import java.util.ArrayList;

import app.util.AppUtils;

public class FoodsBillingListener implements c.a.a.a.c_2 {
    public final Foods_to_avoid activity;

    public FoodsBillingListener(Foods_to_avoid activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {

            // The billing client is ready; query the in-app product details here.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The copy gives the query its own ArrayList while keeping the listed order of the
            // four IDs.
            ArrayList<String> skusToQuery = new ArrayList<>(skuList);
            c.a.a.a.a_2 billingClient = activity.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skusToQuery;
            billingClient.d(params, new AvoidButtonsCallback(activity));

        }
    }

    @Override
    public void b() {

    }
}
