/*
 * Handles the setup callback for the tipstopreventchildeczema activity's billingClient. When the
 * result's field a is 0, it sends four in-app product ids to billingClient.d and hands the reply
 * to a new EczemaSkuDetailsListener for the same activity.
 */
package app.listeners;

import com.example.barun.babyappalinone.BabyRashes.tipstopreventchildeczema;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TipsBillingSetupListener implements c.a.a.a.c_2 {

    public final tipstopreventchildeczema activity;

    public TipsBillingSetupListener(tipstopreventchildeczema activity) {
        this.activity = activity;
    }

    @Override
    public void b() {

    }

    /**returning all of the items available for purchase**/
    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            List<String> skuList = Arrays.asList(
                    "diet.chart",
                    "dietitian.consultation",
                    "stop.ads",
                    "unlock.pro"
            );

            c.a.a.a.k skuParams = new c.a.a.a.k();
            skuParams.a = "inapp";
            skuParams.b = new ArrayList<>(skuList);
            activity.billingClient.d(skuParams, new EczemaSkuDetailsListener(activity));

        }
    }
}
