/*
 * When the result's a field is 0, packs the four item ids into a k with a set to "inapp". It
 * passes that k to TwoActivity's billingClient.d along with a new TwoSkuDetailsListener, which
 * picks entries 0 to 3 by position from the list it receives. Other a values, and b(), do nothing.
 */
package app.dialogs;

import com.example.barun.babyappalinone.ChildObesity.TwoActivity;

import java.util.ArrayList;
import java.util.List;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class TwoBillingSetupListener implements c_2 {
    public final TwoActivity activity;

    public TwoBillingSetupListener(TwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult) {
        if (billingResult.a == 0) {
            // The billing client is ready; query the in-app SKU details.
            List<String> list = new ArrayList<>();
            list.add("diet.chart");
            list.add("dietitian.consultation");
            list.add("stop.ads");
            list.add("unlock.pro");
            k skuDetailsParams = new k();
            skuDetailsParams.a = "inapp";
            // The k gets a separate copy of the id list.
            skuDetailsParams.b = new ArrayList<>(list);
            activity.billingClient.d(skuDetailsParams, new TwoSkuDetailsListener(activity));
        }

    }

    @Override
    public void b() {

    }

}
