/*
 * Once method a is called with field a of the result equal to 0, builds a query of type "inapp"
 * for four product ids. It hands the query to d on activity.billingClient, together with a
 * SevenPurchaseListener for the same activity.
 */
package app.billing2;

import java.util.ArrayList;

import com.example.barun.babyappalinone.ColdCough.SevenActivity;

import app.util.AppUtils;
import c.a.a.a.a_2;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class SevenBillingSetupListener implements c_2 {

    public final SevenActivity activity;

    public SevenBillingSetupListener(SevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult) {
        // With any other value, no query is sent and no SevenPurchaseListener is created for this
        // activity.
        if (billingResult.a == 0) {
            // query the in-app products once billing is ready
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList skuIds = new ArrayList<>(skuList);
            a_2 client = activity.billingClient;
            k params = new k();
            params.a = "inapp";
            params.b = skuIds;
            client.d(params, new SevenPurchaseListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
