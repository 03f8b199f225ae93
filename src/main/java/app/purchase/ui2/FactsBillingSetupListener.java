/*
 * Bridges the Factsabouttetanus activity's billingClient to a product lookup. When this callback
 * receives a result, it builds a k object with type "inapp" and four product ids. It hands that
 * object, together with a FactsButtonsListener for the same activity, to billingClient.d.
 */
package app.purchase.ui2;

import com.example.barun.babyappalinone.Tetanus.Factsabouttetanus;
import app.util.AppUtils;

import java.util.ArrayList;

public class FactsBillingSetupListener implements c.a.a.a.c_2 {
    public final Factsabouttetanus activity;

    public FactsBillingSetupListener(Factsabouttetanus activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // Only a result code of 0 sends the request; any other code returns without calling
        // billingClient.d, and b() is empty.
        if (billingResult.a == 0) {

            // The billing client is ready, so load the in-app product details.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skuList1 = new ArrayList<>(skuList);
            c.a.a.a.k params1 = new c.a.a.a.k();
            params1.a = "inapp";
            params1.b = skuList1;

            activity.billingClient.d(params1, new FactsButtonsListener(activity));

        }

    }

    @Override
    public void b() {
    }
}
