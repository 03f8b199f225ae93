/*
 * When callback a gets a result whose field a is 0, it asks the activity's billingClient for
 * details of four in-app product IDs. The reply goes to a new ElevenProductsLoadedListener for the
 * same activity. Any other value does nothing.
 */
package app.diet.listeners;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Vomiting.ElevenActivity;

import java.util.ArrayList;

public class ElevenBillingSetupListener implements c.a.a.a.c_2 {
    public final ElevenActivity activity;

    public ElevenBillingSetupListener(ElevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            ElevenActivity currentActivity = this.activity;
            // in-app products to query
            ArrayList<String> skuList = new ArrayList<>(AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro"));
            c.a.a.a.a_2 billingClient = currentActivity.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList;
            billingClient.d(params, new ElevenProductsLoadedListener(currentActivity));
        }
    }

    @Override
    public void b() {
    }
}
