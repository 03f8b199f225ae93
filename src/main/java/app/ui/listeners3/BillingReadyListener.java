/*
 * Callback for thingstoremember's billingClient: when method a gets a result whose field a is 0,
 * it fills a k object with "inapp" and four product ids and passes it to billingClient.d with a
 * ProductListListener, which binds the purchase buttons.
 */
package app.ui.listeners3;

import com.example.barun.babyappalinone.Listeriosis.thingstoremember;

import java.util.ArrayList;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import app.util.AppUtils;

public class BillingReadyListener implements c_2 {
    public final thingstoremember activity;

    public BillingReadyListener(thingstoremember activity) {
        this.activity = activity;
    }

    @Override
    public void b() {

    }

    @Override
    public void a(e billingResult) {
        if (billingResult.a == 0) {
            //Here list of product id's are passed
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            k params = new k();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params, new ProductListListener(activity));
        }
    }
}
