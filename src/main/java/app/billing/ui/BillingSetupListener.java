/*
 * Runs when the chickenpox4 activity's billingClient reports back through method a. On a status of
 * 0 in field a, it asks for details on four "inapp" product ids and passes the reply to a
 * PurchaseButtonsListener. Method b does nothing.
 */
package app.billing.ui;

import com.example.barun.babyappalinone.ChickenPox.chickenpox4;

import java.util.ArrayList;

public class BillingSetupListener implements c.a.a.a.c_2 {
    public final chickenpox4 activity;

    public BillingSetupListener(chickenpox4 activity) {
        this.activity = activity;
    }
    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // Billing is ready: query the in-app products.
            ArrayList<String> skuList = new ArrayList<>();
            // Keep this order in step with PurchaseButtonsListener, which takes index 0 for the
            // order buttons, 1 for the consult buttons, 2 for the ads views and 3 for the unlock
            // buttons.
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            ArrayList<String> skus = new ArrayList<>(skuList);
            c.a.a.a.a_2 billingClient = activity.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skus;
            billingClient.d(params, new PurchaseButtonsListener(activity));
        }
    }
    @Override
    public void b() {

    }
}
