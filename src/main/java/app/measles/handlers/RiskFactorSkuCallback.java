/*
 * Callback for the riskfactor billing client in which b() does nothing. When result.a is 0, a()
 * passes an "inapp" parameter object holding four product ids to billingClient.d, together with a
 * RiskSkuListener bound to the same activity.
 */
package app.measles.handlers;

import com.example.barun.babyappalinone.Measels.riskfactor;

import java.util.ArrayList;

import app.util.AppUtils;

public class RiskFactorSkuCallback implements c.a.a.a.c_2 {
    public final riskfactor activity;

    public RiskFactorSkuCallback(riskfactor act) {
        this.activity = act;
    }

    @Override
    public void b() {

    }

    @Override
    public void a(c.a.a.a.e result) {
        if (result.a == 0) {
            // Query the in-app products; the response wires up the purchase buttons
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The copy constructor gives skuParams.b a fresh list, separate from the one
            // AppUtils.arrayListOf returned.
            ArrayList<String> skus = new ArrayList<>(skuList);
            c.a.a.a.a_2 billingClient = this.activity.billingClient;
            c.a.a.a.k skuParams = new c.a.a.a.k();
            skuParams.a = "inapp";
            skuParams.b = skus;
            billingClient.d(skuParams, new RiskSkuListener(this.activity));
        }
    }


}
