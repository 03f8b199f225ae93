/*
 * When callback a gets a result whose field a is 0, builds a list of four SKU strings and hands
 * it, with the type "inapp", to the activity's b_c client through d. A RiskfactorTierListener is
 * passed for the reply, and b() does nothing.
 */
package app.purchase.listeners;

import com.example.barun.babyappalinone.Botulism.whatisbotulism;

import java.util.ArrayList;

import app.util.AppUtils;

public class InAppSkuLoader implements c.a.a.a.c_2 {
    public final whatisbotulism activity;

    public InAppSkuLoader(whatisbotulism act) {
        activity = act;
    }

    @Override
    public void b() {
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            ArrayList<String> skus = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skuList = new ArrayList<>(skus);
            c.a.a.a.a_2 client = activity.b_c;
            // Query the in-app product details for the listed SKUs
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList;
            client.d(params, new RiskfactorTierListener(activity));
        }
    }
}
