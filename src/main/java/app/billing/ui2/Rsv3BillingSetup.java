/*
 * When a(...) gets a result whose a field is 0, puts "inapp" and a copy of four strings into a new
 * c.a.a.a.k and passes it to billingClient.d, together with a new RsvProductClickListener for the
 * same rsv3 activity.
 */
package app.billing.ui2;

import com.example.barun.babyappalinone.RSV.rsv3;

import java.util.ArrayList;
import app.util.AppUtils;

public class Rsv3BillingSetup implements c.a.a.a.c_2 {

    public final rsv3 activity;

    public Rsv3BillingSetup(rsv3 activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList skuListCopy = new ArrayList<>(skuList);
            c.a.a.a.a_2 billingClient = activity.billingClient;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuListCopy;
            billingClient.d(params, new RsvProductClickListener(activity));
        }
    }

    /**
     * The body is empty, so this callback changes no state.
     */
    @Override
    public void b() {
    }
}
