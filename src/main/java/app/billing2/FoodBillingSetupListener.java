/*
 * Handles the setup callback for a Foodtotacklecoldandcough screen. When its a method receives a
 * result whose a field is 0, it sends four product ids of type "inapp" through the activity's
 * billingClient. The reply goes to a new FoodPurchaseListener bound to the same activity.
 */
package app.billing2;

import com.example.barun.babyappalinone.ColdCough.Foodtotacklecoldandcough;

import java.util.ArrayList;
import java.util.List;

import c.a.a.a.a_2;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class FoodBillingSetupListener implements c_2 {

    public final Foodtotacklecoldandcough activity;

    public FoodBillingSetupListener(Foodtotacklecoldandcough activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult) {
        // For any other value of a, the method returns without sending a request.
        if (billingResult.a == 0) {
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            // params.b gets its own copy of the list, so later edits to skuList cannot change the
            // request.
            List<String> skuListCopy = new ArrayList<>(skuList);
            a_2 billingClient = activity.billingClient;
            k params = new k();
            params.a = "inapp";
            params.b = skuListCopy;
            billingClient.d(params, new FoodPurchaseListener(activity));
        }

    }

    @Override
    public void b() {

    }
}
