/*
 * For the causesofstaph activity: when a gets a result whose field a is 0, it builds an "inapp"
 * request naming four product IDs and passes it to billingClient.d, with a PurchaseButtonBinder on
 * the same activity taking the reply; b does nothing.
 */
package app.menu.handlers;

import app.util.AppUtils;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.causesofstaph;

import java.util.ArrayList;

public class CausesBillingSetupListener implements c.a.a.a.c_2 {
    public final causesofstaph activity;

    public CausesBillingSetupListener(causesofstaph activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart",
                    "dietitian.consultation", "stop.ads", "unlock.pro");
            // The request holds its own copy of the list.
            ArrayList<String> skuList1 = new ArrayList<>(skuList);
            // query details of the in-app products
            c.a.a.a.k params1 = new c.a.a.a.k();
            params1.a = "inapp";
            params1.b = skuList1;

            activity.billingClient.d(params1, new PurchaseButtonBinder(activity));

        }
    }

    @Override
    public void b() {

    }
}
