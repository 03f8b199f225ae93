/*
 * When a result whose a field is 0 comes in, builds a k object holding the type "inapp" and four
 * product ids. That object goes to the Foods_to_avoid activity's billingClient together with a
 * ProductsLoadedListener, which later wires the activity's buttons.
 */
package app.pelbenix.listeners;

import app.util.AppUtils;
import com.example.barun.babyappalinone.PelbeNix.Foods_to_avoid;

import java.util.ArrayList;

public class InAppProductsCallback implements c.a.a.a.c_2 {
    private final Foods_to_avoid activity;

    public InAppProductsCallback(Foods_to_avoid activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // ProductsLoadedListener reads the returned list at fixed indices 0 to 3, matching the
            // count of ids listed here.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skusToQuery = new ArrayList<>(skuList);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skusToQuery;
            activity.billingClient.d(params, new ProductsLoadedListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
