/*
 * Mirrors BillingSetupListener for the whatiscradlecap activity: on a result whose a field is 0,
 * it sends a c.a.a.a.k holding "inapp" and the four ids to billingClient.d, with a SkuListBinder
 * as the callback.
 */
package app.listeners;

import com.example.barun.babyappalinone.BabyRashes.whatiscradlecap;

import java.util.ArrayList;

import app.util.AppUtils;

public class CradleBillingSetupListener implements c.a.a.a.c_2 {
    public final whatiscradlecap activity;

    @Override
    public void b() {

    }

    public CradleBillingSetupListener(whatiscradlecap activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // Any other value of a leaves the activity without a request.
        if(billingResult.a==0) {
            ArrayList skuList = new ArrayList<>(AppUtils.arrayListOf("diet.chart","dietitian.consultation","stop.ads","unlock.pro"));
            c.a.a.a.a_2 billingClient = activity.billingClient;
            c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuList;
            billingClient.d(skuDetailsParams, new SkuListBinder(activity));
        }
    }
}
