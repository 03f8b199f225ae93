/*
 * When a callback reports field a as 0, builds a c.a.a.a.k with type "inapp" and four product ids.
 * It passes that to SixActivity's billingClient.d, with a SixButtonsListener to receive the reply.
 */
package app.billing;

import com.example.barun.babyappalinone.HandFoodMouth.SixActivity;

import java.util.ArrayList;
import java.util.List;
import app.util.AppUtils;

public class SixProductsListener implements c.a.a.a.c_2 {
    public final SixActivity activity;

    public SixProductsListener(SixActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // Billing is connected: query the in-app products.
            SixActivity sixActivity = activity;
            ArrayList skus = AppUtils.arrayListOf("diet.chart","dietitian.consultation",   "stop.ads", "unlock.pro");
            // skus is declared as a raw ArrayList, so it is copied into a typed List<String>
            // before being set on params.b.
            List<String> skuList = new ArrayList<>(skus);
            c.a.a.a.a_2 billingClient = sixActivity.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b=skuList;
            billingClient.d(params, new SixButtonsListener(sixActivity));
        }

    }

    @Override
    public void b() {
    }

}
