/*
 * Implements the c_2 callback for the Dietforbabyhavingvommiting screen. When a receives a result
 * whose a field is 0, it builds a k request with the type "inapp" and four product ids, then
 * passes it to the activity's billingClient.d together with a DietPurchaseListener.
 */
package app.diet.listeners;

import com.example.barun.babyappalinone.Vomiting.Dietforbabyhavingvommiting;

import java.util.ArrayList;
import java.util.List;
import app.util.AppUtils;

public class DietBillingSetup implements c.a.a.a.c_2 {
    public final Dietforbabyhavingvommiting activity;

    public DietBillingSetup(Dietforbabyhavingvommiting activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // Query the in-app products offered on this screen
            List<String> skuList = new ArrayList<>(AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro"));
            c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuList;
            activity.billingClient.d(skuDetailsParams, new DietPurchaseListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
