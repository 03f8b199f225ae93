/*
 * In a(), when billingResult.a is 0, builds a c.a.a.a.k holding "inapp" and four product ids and
 * passes it to activity.billingClient.d along with a PurchaseClickBinder for the same
 * FifthActivity. Any other value of billingResult.a is ignored, and b() is empty.
 */
package app.billing2;

import com.example.barun.babyappalinone.ColdCough.FifthActivity;

import java.util.ArrayList;

public class FifthBillingListener implements c.a.a.a.c_2 {
    public final FifthActivity activity;

    public FifthBillingListener(FifthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // Query the in-app products once billing is ready
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params, new PurchaseClickBinder(activity));
        }
    }

    @Override
    public void b() {
    }
}
