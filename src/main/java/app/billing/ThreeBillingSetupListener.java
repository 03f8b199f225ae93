/*
 * When a receives a c.a.a.a.e whose a field is 0, puts "inapp" and a copy of four product ids into
 * a c.a.a.a.k and passes it, with a new ThreeActivityPurchaseListener for the same activity, to
 * the activity's billingClient through d.
 */
package app.billing;

import com.example.barun.babyappalinone.HandFoodMouth.ThreeActivity;

import java.util.ArrayList;
import app.util.AppUtils;

public class ThreeBillingSetupListener  implements c.a.a.a.c_2 {
    public final ThreeActivity activity;

    public ThreeBillingSetupListener(ThreeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(c.a.a.a.e billingResult) {
        // Any other a value sends no request.
        if (billingResult.a == 0) {
            // Query the in-app products once billing is ready
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList skuListCopy = new ArrayList<>(skuList);
            c.a.a.a.a_2 billingClient = activity.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuListCopy;
            billingClient.d(params, new ThreeActivityPurchaseListener(activity));

        }
    }

    @Override
    public void b() {
    }
}
