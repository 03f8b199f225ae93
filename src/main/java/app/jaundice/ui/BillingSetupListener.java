/*
 * Handles a callback from interface c_2. When the result's a field is 0, it builds a k request
 * with type "inapp" and four product ids, then passes it to the activity's mBillingClient.d with a
 * PurchaseQueryListener bound to the same activity. That listener's a method attaches the purchase
 * button handlers.
 */
package app.jaundice.ui;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

import com.example.barun.babyappalinone.Jaundice.Activity1;

import java.util.ArrayList;
import java.util.List;

public class BillingSetupListener implements c_2 {
    public final Activity1 activity;

    public BillingSetupListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult) {
        if (billingResult.a == 0) {
            // The billing client is ready.
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            k params = new k();
            params.a = "inapp";
            // The list is copied into params.b in the order the ids were added above.
            params.b = new ArrayList<>(skuList);
            activity.mBillingClient.d(params, new PurchaseQueryListener(activity));

        }
    }

    /**
     * This body is empty, so the second c_2 callback has no effect.
     */
    @Override
    public void b() {

    }
}
