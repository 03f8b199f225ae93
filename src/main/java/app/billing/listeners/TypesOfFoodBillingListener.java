/*
 * Reacts to a callback on the typesoffood activity's billingClient. Only when the result's field a
 * is 0, it requests four in-app product ids through billingClient.d and passes a new
 * TypesOfFoodProductListener to receive the reply.
 */
package app.billing.listeners;

import com.example.barun.babyappalinone.FoodBorneDisease.typesoffood;

import java.util.ArrayList;
import java.util.List;

public class TypesOfFoodBillingListener implements c.a.a.a.c_2 {
    public final typesoffood activity;

    public TypesOfFoodBillingListener(typesoffood activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e p0) {
        if (p0.a == 0) {
            // This order is fixed, and TypesOfFoodProductListener reads the list it receives by
            // position 0 to 3, not by id.
            List<String> skuIds = new ArrayList<>();
            skuIds.add("diet.chart");
            skuIds.add("dietitian.consultation");
            skuIds.add("stop.ads");
            skuIds.add("unlock.pro");
            ArrayList<String > skuList = new ArrayList<>(skuIds);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList;
            activity.billingClient.d(params, new TypesOfFoodProductListener(activity)
            );
        }
    }

    /**
     * Left empty, so nothing is retried or reported from here.
     */
    @Override
    public void b() {

    }
}
