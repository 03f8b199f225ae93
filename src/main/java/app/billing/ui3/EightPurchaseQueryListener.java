/*
 * When a(...) gets billingResult.a equal to 0, builds a c.a.a.a.k with "inapp" in field a and four
 * product ids in field b. It passes that object and a new EightPurchaseButtonsListener to
 * activity.billingClient.d.
 */
package app.billing.ui3;

import com.example.barun.babyappalinone.Constipation.ActivityConsEight;

import java.util.ArrayList;
import app.util.AppUtils;

public class EightPurchaseQueryListener implements c.a.a.a.c_2 {
    public final ActivityConsEight activity;

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // Setup succeeded: query the in-app products
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The ids go into a new ArrayList that is stored in the params field b.
            ArrayList skuListCopy = new ArrayList<>(skuList);
            c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuListCopy;
            // A new EightPurchaseButtonsListener is made on every such call; it reads the
            // activity's views and billingClient only when its own a(...) runs.
            activity.billingClient.d(skuDetailsParams, new EightPurchaseButtonsListener(activity));
        }
    }

    public EightPurchaseQueryListener(ActivityConsEight activity) {
        this.activity = activity;
    }

    @Override
    public void b() {

    }
}
