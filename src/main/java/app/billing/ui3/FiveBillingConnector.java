/*
 * Reacts to the c.a.a.a.c_2 callback. When billingResult.a is 0, it builds a request of kind
 * "inapp" holding four product ids and passes it to the activity's billingClient.d together with a
 * FiveSkuListener, which receives the answer. b() does nothing.
 */
package app.billing.ui3;

import com.example.barun.babyappalinone.Constipation.ActivityConsFive;

import java.util.ArrayList;
import java.util.List;

public class FiveBillingConnector implements c.a.a.a.c_2 {

    public final ActivityConsFive activity;

    public FiveBillingConnector(ActivityConsFive activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // The billing client is ready; query the in-app products.
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            // The listener is built on the same activity, so its click handlers can reach that
            // activity's buttons, billingClient and pendingAction.
            activity.billingClient.d(params,
                    new FiveSkuListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
