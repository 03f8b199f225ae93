/*
 * Runs after setup of the Healthynutritionaltips activity's billingClient reports back through
 * a(...). When billingResult.a is 0, it queries billingClient.d for the four item ids and lets
 * ProductButtonsListener handle the answer. With any other code, nothing is queried. The b()
 * callback does nothing.
 */
package app.ui.listeners2;

import com.example.barun.babyappalinone.JuvenileArthritis.Healthynutritionaltips;

import java.util.ArrayList;
import java.util.List;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class NutritionBillingSetupListener implements c_2 {
    public final Healthynutritionaltips activity;

    public NutritionBillingSetupListener(Healthynutritionaltips activity) {

        this.activity = activity;
    }

    @Override
    public void b() {

    }

    @Override
    public void a(e billingResult) {
        if (billingResult.a == 0) {

                List<String> skuList = new ArrayList<>();
                skuList.add("diet.chart");
                skuList.add("dietitian.consultation");
                skuList.add("stop.ads");
                skuList.add("unlock.pro");
                // The ids are copied into a fresh ArrayList that becomes params.b, alongside the
                // "inapp" type in params.a. The order of ids is the order in which they were added
                // above.
                List<String> arrayList = new ArrayList<>(skuList);
                // in-app product query for the listed SKUs
                k params = new k();
                params.a = "inapp";
                params.b = arrayList;
                activity.billingClient.d(params, new ProductButtonsListener(activity));

            }



        }

    }
