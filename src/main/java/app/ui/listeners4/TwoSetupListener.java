/*
 * Reacts to the setup callback of TwoActivity's billing client. When the result's a equals 0, it
 * passes billingClient.d the four listed product ids with type "inapp", and a new
 * TwoProductsListener binds the buttons from the reply.
 */
package app.ui.listeners4;

import com.example.barun.babyappalinone.Cavity.TwoActivity;

import java.util.ArrayList;

import app.util.AppUtils;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class TwoSetupListener implements c_2 {

    public final TwoActivity activity;

    public TwoSetupListener(final TwoActivity activity){
        this.activity = activity;
    }

    @Override
    public void b() {}

    @Override
    public void a(e billingResult1) {
        if (billingResult1.a == 0) {
            getProductData(activity);
        }
    }

    private void getProductData(final TwoActivity activity) {
        // The four ids are copied into a fresh ArrayList before being stored in params.b.
        final ArrayList<String> skuList = new ArrayList<>(AppUtils.arrayListOf(
                "diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro"));
        k params = new k();
        params.a = "inapp";
        params.b = skuList;
        activity.billingClient.d(params, new TwoProductsListener(activity));
    }

}
