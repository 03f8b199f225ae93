/*
 * When method a receives a response whose field a is 0, it builds a k object with a set to "inapp"
 * and b set to a copy of four string ids. It then passes that object to method d of
 * activity.billingClient. Any other code ends the call without a query, and b has an empty body.
 */
package app.dialogs;

import com.example.barun.babyappalinone.ChildObesity.FiveActivity;

import java.util.ArrayList;

import app.util.AppUtils;
import c.a.a.a.a_2;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

public class FiveBillingCallback implements c_2 {
    public final FiveActivity activity;
    public FiveBillingCallback(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e responseCode) {
        if (responseCode.a == 0) {
            // Billing is ready: query the in-app products
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skus = new ArrayList<>(skuList);
            a_2 billingClient = activity.billingClient;
            k skuDetailsParams = new k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skus;
            // The listener gets the same activity, so its click handlers can reach billingClient
            // and the activity's views.
            billingClient.d(skuDetailsParams, new FivePurchaseListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
