/*
 * Only when the a field of the result passed to a() is 0 does this ask the activity's
 * mBillingClient for the four "inapp" ids listed here, handing it a ProductListListener for the
 * same Rashesinbabes to receive the reply; b() is empty.
 */
package app.listeners;

import com.example.barun.babyappalinone.BabyRashes.Rashesinbabes;

import java.util.ArrayList;

import app.util.AppUtils;

public class BillingSetupListener2 implements c.a.a.a.c_2 {
    public final Rashesinbabes activity;

    public BillingSetupListener2(Rashesinbabes activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // ProductListListener picks entries by position 0 to 3, so keep this order in step
            // with it.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The request gets its own list object, separate from the one AppUtils.arrayListOf
            // returned.
            ArrayList<String> skuListCopy = new ArrayList<>(skuList);

            // query the in-app products and bind the buy buttons when they arrive
            c.a.a.a.a_2 billingClient = activity.mBillingClient;
            c.a.a.a.k sparams = new c.a.a.a.k();
            sparams.a = "inapp";
            sparams.b = skuListCopy;
            billingClient.d(sparams, new ProductListListener(activity));
        }
    }

    @Override
    public void b() {}
}
