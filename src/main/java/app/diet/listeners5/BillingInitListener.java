/*
 * When the result code in field a is 0, builds an "inapp" request that lists four product ids and
 * passes it to the Take_care_of_baby_at_home activity's billingClient, together with a
 * ProductClickListener bound to the same activity. Any other code leaves the activity untouched.
 */
package app.diet.listeners5;

import com.example.barun.babyappalinone.Diarrhea.Take_care_of_baby_at_home;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class BillingInitListener implements c.a.a.a.c_2 {
    public final Take_care_of_baby_at_home activity;

    public BillingInitListener(Take_care_of_baby_at_home activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // The billing client is ready; query the in-app product details.

            List<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");

            // The id list is copied into a fresh ArrayList because params.b is typed as one; the
            // order of the four ids is kept.
            ArrayList<String> skuList1 = new ArrayList<>(skuList);
            c.a.a.a.a_2 billingClient = activity.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList1;
            billingClient.d(params, new ProductClickListener(activity));

        }
    }


    /**
     * This callback has no body, so it has no effect on the activity.
     */
    @Override
    public void b() {
    }
}
