/*
 * Handles callback a for the Important_points screen. When field a of the result is 0, it builds a
 * c.a.a.a.k whose field a is "inapp" and whose field b holds four product ids, then passes it with
 * a new OrderButtonBinder to activity.billingClient.d. Method b has an empty body.
 */
package app.diet.listeners5;

import com.example.barun.babyappalinone.Diarrhea.Important_points;

import java.util.ArrayList;

public class ImportantBillingListener implements c.a.a.a.c_2 {
    public final Important_points activity;

    public ImportantBillingListener(Important_points activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            // The ids are copied into a new ArrayList, so params.b does not share the local
            // skuList.
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params, new OrderButtonBinder(activity));
        }
    }

    @Override
    public void b() {
    }
}
