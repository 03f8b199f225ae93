/*
 * Answers a setup callback for a ThreeActivity. When the result's code a is 0, it builds a k
 * request of type "inapp" for four product ids and passes it to the activity's bc field through d,
 * with a new ThreeProductsListener for the reply. The b() override does nothing.
 */
package app.dialogs;

import com.example.barun.babyappalinone.ChildObesity.ThreeActivity;
import c.a.a.a.a_2;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import app.util.AppUtils;

import java.util.ArrayList;

public class ThreeSetupListener implements c_2 {
    public final ThreeActivity activity;

    public ThreeSetupListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {

    }

    @Override
    public void a(e billingResult) {
        // If the response code is 0 then the billing setup is ready to be used.
        if (billingResult.a == 0) {
            // Query the in-app products
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skus = new ArrayList<>(skuList);
            // This activity keeps its client in a field named bc rather than billingClient.
            a_2 billingClient = activity.bc;
            k params = new k();
            params.a = "inapp";
            params.b = skus;
            billingClient.d(params, new ThreeProductsListener(activity));
        }
    }
}
