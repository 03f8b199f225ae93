/*
 * Responds to a c.a.a.a.c_2 callback for a treatmentofjuvinilelupus activity. When a receives a
 * billingResult whose a is 0, it asks billingClient.d for four named "inapp" entries and passes a
 * ProductButtonsTertiaryListener to handle the reply, which wires that activity's buttons.
 */
package app.ui.listeners2;

import com.example.barun.babyappalinone.JuvenileArthritis.treatmentofjuvinilelupus;

import java.util.ArrayList;
import java.util.List;

public class ProductQueryListener implements c.a.a.a.c_2 {

    public final treatmentofjuvinilelupus activity;

    public ProductQueryListener(treatmentofjuvinilelupus activity) {
        this.activity = activity;
    }

    /**
     * b has an empty body, so that callback has no effect.
     */
    @Override
    public void b() {

    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {

            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            final ArrayList<String> skuList1 = new ArrayList<>(skuList);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList1;
            // The entries come back in skuDetailsList, which the tertiary listener indexes 0 to 3.
            activity.billingClient.d(params, new ProductButtonsTertiaryListener(activity));
        }
    }
}
