/*
 * Runs when the Myth_and_facts activity's billingClient reports back. When method a gets status 0
 * in field a, it requests details for four "inapp" product ids and hands the reply to a
 * FactsPurchaseButtonsListener. Method b is empty.
 */
package app.billing.ui;

import com.example.barun.babyappalinone.ChickenPox.Myth_and_facts;

import java.util.ArrayList;

public class FactsBillingSetupListener implements c.a.a.a.c_2 {
    public final Myth_and_facts activity;

    public FactsBillingSetupListener(Myth_and_facts activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
    }
    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // The BillingClient is ready: query the in-app products.
            ArrayList<String> skuList = new ArrayList<>();
            // FactsPurchaseButtonsListener reads the reply by index: 0 for order, 1 for consult, 2
            // for ads and 3 for unlock. Reordering here must be matched there.
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            ArrayList<String> skus = new ArrayList<>(skuList);
            c.a.a.a.a_2 billingClient = activity.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skus;
            billingClient.d(params, new FactsPurchaseButtonsListener(activity));
        }
    }
}
