/*
 * When the result's a field is 0, packs the four item ids into a k with a set to "inapp". It
 * passes that k, with a new SevenPurchaseListener bound to the same activity, to SevenActivity's
 * mBillingClient.d. Any other a value, and the b() callback, do nothing.
 */
package app.dialogs;

import com.example.barun.babyappalinone.ChildObesity.SevenActivity;

import java.util.ArrayList;
import java.util.List;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class SevenBillingSetupListener implements c_2 {
    public final SevenActivity activity;

    public SevenBillingSetupListener(SevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult) {
        if (billingResult.a == 0) {
            // The billing client is ready; query the in-app SKU details.
            List<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            k params = new k();
            params.a = "inapp";
            // params holds its own copy of skuList, not skuList itself.
            params.b = new ArrayList<>(skuList);
            activity.mBillingClient.d(params, new SevenPurchaseListener(activity));
        }

    }

    @Override
    public void b() {

    }

}
