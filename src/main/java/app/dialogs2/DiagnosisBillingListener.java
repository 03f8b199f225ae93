/*
 * Requests product details for the diagnosis screen when billingClient calls a. If field a of the
 * result is 0, it builds a c.a.a.a.k with "inapp" and four product ids, then passes it to
 * billingClient.d along with a DiagnosisPurchaseListener, whose a method sets up the purchase
 * buttons. b does nothing.
 */
package app.dialogs2;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.diagnosis;

import java.util.ArrayList;

import app.util.AppUtils;

public class DiagnosisBillingListener implements c.a.a.a.c_2 {
    public final diagnosis activity;

    public DiagnosisBillingListener(diagnosis activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {

            // DiagnosisPurchaseListener reads entries by index 0 to 3, the positions these four
            // ids hold here, so keep both in step when editing either.
            ArrayList<String> skuList = new ArrayList<>(AppUtils.arrayListOf(
                    "diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro"));

            c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuList;
            activity.billingClient.d(skuDetailsParams, new DiagnosisPurchaseListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
