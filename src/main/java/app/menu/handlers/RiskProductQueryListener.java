/*
 * Responds to a result for riskfactor. When field a of the result is 0, it passes four "inapp" ids
 * to billingClient.d and sends the reply to a RiskfactorOptionsListener built on the same
 * activity.
 */
package app.menu.handlers;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.riskfactor;

import java.util.ArrayList;

public class RiskProductQueryListener implements c.a.a.a.c_2 {

    public final riskfactor activity;

    public RiskProductQueryListener(riskfactor riskfactor) {
        this.activity = riskfactor;
    }

    @Override
    public void b() {

    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // The ids go in a fixed order, index 0 to 3, in the list passed on.
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            // params.b gets its own copy of the list, so later changes to skuList do not reach it.
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params, new RiskfactorOptionsListener(activity));
        }
    }
}
