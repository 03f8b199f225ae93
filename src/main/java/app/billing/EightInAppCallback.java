/*
 * When a is handed a result whose a field is 0, it builds a request of type "inapp" for four
 * product ids. The request goes through the activity's mBillingClient, and a new
 * EightSkuDetailsListener receives the reply. The b method does nothing.
 */
package app.billing;

import app.util.AppUtils;
import com.example.barun.babyappalinone.HandFoodMouth.EightActivity;

import java.util.ArrayList;

public class EightInAppCallback implements c.a.a.a.c_2 {
    public final EightActivity activity;

    public EightInAppCallback(EightActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // With any other code no request is sent, and nothing in this method tries again.
        if (billingResult.a == 0) {
            // query the in-app products once the billing connection is ready
            ArrayList<String> skus = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skuList = new ArrayList<>(skus);
            c.a.a.a.a_2 billingClient = activity.mBillingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList;
            billingClient.d(params, new EightSkuDetailsListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
