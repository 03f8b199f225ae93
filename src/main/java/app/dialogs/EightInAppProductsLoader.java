/*
 * Callback given to EightActivity's billingClient. When a(...) gets a result whose field a is 0,
 * it builds a request with type "inapp" and four product ids and passes it to billingClient.d with
 * an EightPurchaseQueryListener. b() does nothing.
 */
package app.dialogs;

import com.example.barun.babyappalinone.ChildObesity.EightActivity;

import java.util.ArrayList;

import app.util.AppUtils;

public class EightInAppProductsLoader implements c.a.a.a.c_2 {
    private final EightActivity activity;

    public EightInAppProductsLoader(EightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // Any other value of field a makes this callback do nothing.
        if (billingResult.a == 0) {
            // The billing client is ready; query the in-app products.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params, new EightPurchaseQueryListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
