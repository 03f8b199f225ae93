/*
 * Reacts to the c.a.a.a.c_2 callback for Activityone. When billingResult.a is 0, it builds an
 * "inapp" request with four product ids and hands it to activity.billingClient.d together with an
 * ActivityoneProductListener built on the same activity. b() is empty.
 */
package app.billing.ui3;

import com.example.barun.babyappalinone.Constipation.Activityone;

import java.util.ArrayList;
import java.util.List;

public class OneBillingConnector implements c.a.a.a.c_2 {

    public final Activityone activity;

    public OneBillingConnector(Activityone activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // The billing client is ready; query the in-app products.
            List<String> skuList = new ArrayList<>();
            // The order of these ids is the order given to the request; the listener that receives
            // the answer is built on the same activity.
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params,
                    new ActivityoneProductListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
