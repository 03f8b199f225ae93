/*
 * Handles the c.a.a.a.c_2 callback for the symptomsofjuviniledarmeto screen. When the result's
 * field a is 0, it fills a c.a.a.a.k with "inapp" and four product ids and sends it through
 * billingClient.d. The reply is routed to a new SymptomsSkuDetailsListener for the same activity.
 */
package app.ui.listeners2;

import com.example.barun.babyappalinone.JuvenileArthritis.symptomsofjuviniledarmeto;

import java.util.ArrayList;

import app.util.AppUtils;

public class SymptomsPurchaseQueryListener implements c.a.a.a.c_2 {
    public final symptomsofjuviniledarmeto activity;

    public SymptomsPurchaseQueryListener(symptomsofjuviniledarmeto activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart",
                    "dietitian.consultation",
                    "stop.ads",
                    "unlock.pro");
            // The order diet.chart, dietitian.consultation, stop.ads, unlock.pro is kept in the
            // copied ArrayList given to params.b.
            ArrayList<String> skuCopy = new ArrayList<>(skuList);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuCopy;
            activity.billingClient.d(params,
                    new SymptomsSkuDetailsListener(activity));

        }
    }

    /**
     * Empty body: this second callback of the interface leaves everything unchanged.
     */
    @Override
    public void b() {

    }
}
