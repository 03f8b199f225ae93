/*
 * For the Whatisfebrilesezures screen, once billingResult.a is 0, this asks
 * activity.mBillingClient.d for four in-app product ids. The reply goes to a new
 * FebrileProductsLoadedListener, which binds the screen's purchase buttons. Other results send no
 * query, so those buttons are never bound.
 */
package app.ui.listeners;

import com.example.barun.babyappalinone.Fever.Whatisfebrilesezures;

import java.util.ArrayList;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class TipsBillingSetupListener implements c_2 {
    public final Whatisfebrilesezures activity;

    public TipsBillingSetupListener(Whatisfebrilesezures activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");

            // Query the in-app products once the billing client is ready
            k skuDetailsParams = new k();
            // The id order here is diet.chart, dietitian.consultation, stop.ads, unlock.pro. b
            // receives a new list copied from skuList.
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = new ArrayList<>(skuList);
            activity.mBillingClient.d(skuDetailsParams, new FebrileProductsLoadedListener(activity));
        }
    }

    /**
     * The empty body means this callback leaves the screen as it is.
     */
    @Override
    public void b() {
    }
}
