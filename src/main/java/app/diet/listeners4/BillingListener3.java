/*
 * When the result's code a is 0, it asks the pnemonia3 screen's billingClient for details of four
 * fixed product ids, typed "inapp". It hands the reply to a PurchaseListHandler3 bound to the same
 * screen.
 */
package app.diet.listeners4;

import com.example.barun.babyappalinone.Pnemonia.pnemonia3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingListener3 implements c.a.a.a.c_2 {

    public final pnemonia3 activity;

    public BillingListener3(pnemonia3 activity) {
        this.activity = activity;
    }

    @Override
     public void b() {

    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // response code 0 means OK
        if (billingResult.a == 0) {

            // PurchaseListHandler3 picks reply entries by position 0 to 3, so this order is what
            // maps each button to a product.
            List<String> skuList = new ArrayList<>(Arrays.asList("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro"));
            ArrayList myList = new ArrayList(skuList);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = myList;
            activity.billingClient.d(params, new PurchaseListHandler3(activity));
        }
    }
}
