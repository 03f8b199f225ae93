/*
 * When a receives a result whose a is 0, it puts "inapp" and four product names into a k. It hands
 * that k to pnemonia4's billingClient.d along with a new PurchaseButtonsListener, which binds the
 * purchase views. The b callback is empty.
 */
package app.diet.listeners4;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Pnemonia.pnemonia4;

import java.util.ArrayList;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class PurchaseSetupListener implements c_2 {

    public final pnemonia4 activity;

    public PurchaseSetupListener(pnemonia4 activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult) {
        // Billing is set up (response code 0): load the in-app product details.
        if (billingResult.a == 0) {
            // The order here is only the request order; PurchaseButtonsListener selects entries by
            // position in the list it gets back.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart","dietitian.consultation","stop.ads","unlock.pro");
            k params = new k();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params, new PurchaseButtonsListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
