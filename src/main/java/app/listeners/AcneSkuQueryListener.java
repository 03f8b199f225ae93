/*
 * Runs once the object passed to a() has field a equal to 0. It then asks the host screen's
 * billingClient, through d, about four in-app ids, and passes the reply to an
 * AcneProductButtonsListener bound to the same screen. b() does nothing.
 */
package app.listeners;

import app.util.AppUtils;

import com.example.barun.babyappalinone.BabyRashes.causeandtreatementofbabyacyne;

import java.util.ArrayList;

public class AcneSkuQueryListener implements c.a.a.a.c_2 {
    public final causeandtreatementofbabyacyne host;

    public AcneSkuQueryListener(causeandtreatementofbabyacyne host) {
        this.host = host;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        // The billing client is ready. You can query purchases here.
        if (billingResult.a == 0) {
            final causeandtreatementofbabyacyne activity = host;
            // arrayListOf keeps the four ids in this order and builds a new list on each call.
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");

            ArrayList<String> inAPP = new ArrayList<>(skuList);
            // querying the sku details
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = inAPP;
            activity.billingClient.d(params, new AcneProductButtonsListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
