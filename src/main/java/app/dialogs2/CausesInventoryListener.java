/*
 * Callback that the causes screen passes to its billing client. When the reported code a is 0, it
 * builds a c.a.a.a.k request of type "inapp" for four fixed product ids and passes it to
 * billingClient.d along with a CausesPurchaseListener for the same activity. Any other code, and
 * the b callback, do nothing.
 */
package app.dialogs2;

import app.util.AppUtils;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.causes;

import java.util.ArrayList;

public class CausesInventoryListener implements c.a.a.a.c_2 {
    public final causes activity;

    public CausesInventoryListener(causes activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResponse) {
        // response code 0 means OK; query the in-app products once connected
        if (billingResponse.a == 0) {
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The ids are copied into a new ArrayList, and that copy is what the request carries.
            ArrayList<String> skus = new ArrayList<>(skuList);
            c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skus;
            activity.billingClient.d(skuDetailsParams, new CausesPurchaseListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
