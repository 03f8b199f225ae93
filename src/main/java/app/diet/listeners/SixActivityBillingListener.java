/*
 * When a receives a billingResult.a of 0, it builds a c.a.a.a.k query of type "inapp" for four
 * product ids. It passes that query, with a new SixPurchaseListener, to activity.mBillingClient.d.
 * Any other code sends no query, and b does nothing.
 */
package app.diet.listeners;

import com.example.barun.babyappalinone.Vomiting.SixActivity;

import java.util.ArrayList;
import java.util.List;

public class SixActivityBillingListener implements c.a.a.a.c_2 {
    public final SixActivity activity;

    public SixActivityBillingListener(SixActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            // in-app product query for the four items above
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            // The ids are copied into a fresh ArrayList, so params.b does not share skuList.
            params.b = new ArrayList<>(skuList);
            activity.mBillingClient.d(params, new SixPurchaseListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
