/*
 * When the callback arrives with field a equal to 0, builds a request carrying "inapp" and four
 * fixed product ids. It passes that request to the activity's billingClient.d together with a
 * ThirdPurchaseListener bound to the same activity.
 */
package app.billing2;

import com.example.barun.babyappalinone.ColdCough.ThirdActivity;

import java.util.ArrayList;

import app.util.AppUtils;

public class ThirdBillingListener implements c.a.a.a.c_2 {
    public final ThirdActivity activity;
    public ThirdBillingListener(ThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            ThirdActivity iapActivity = activity;
            ArrayList<String> skuList2 = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The ids are copied into a fresh ArrayList before being placed in params.b, so the
            // params hold a list separate from the helper's result.
            ArrayList<String> skuList = new ArrayList<>(skuList2);
            c.a.a.a.a_2 billingClient = iapActivity.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = (skuList);
            c.a.a.a.k skuDetailsParams = params;
            billingClient.d(skuDetailsParams, new ThirdPurchaseListener(iapActivity));
        }
    }

    @Override
    public void b() {

    }

}
