/*
 * Only when billingResult.a is 0, it requests four "inapp" product ids through billingClient.d and
 * passes the reply to a new PreventionProductsListener; b() does nothing.
 */
package app.dialog.action;

import com.example.barun.babyappalinone.AnorexiaNervosa.Prevention;

import java.util.ArrayList;

import app.util.AppUtils;

public class PreventionPurchaseListener implements c.a.a.a.c_2 {
    public final Prevention activity;

    public PreventionPurchaseListener(Prevention activity) {
        this.activity = activity;
    }


    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {


            Prevention activity = this.activity;
            // The products listener indexes results 0 to 3, so this order matters.
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skuList1 = new ArrayList<>(skuList);


            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList1;
            activity.billingClient.d(params, new PreventionProductsListener(activity));


        }
    }

    @Override
    public void b() {
    }
}
