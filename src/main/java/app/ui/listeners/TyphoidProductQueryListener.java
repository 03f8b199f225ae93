/*
 * Once billingResult.a is 0, callback a asks activity.billingClient, through its method d, about
 * four fixed product ids of type "inapp". The answer goes to a new TyphoidPurchaseListener;
 * otherwise, and in b, nothing happens.
 */
package app.ui.listeners;

import app.util.AppUtils;
import c.a.a.a.a_2;
import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;
import com.example.barun.babyappalinone.Fever.causesoftyphoidfever;

import java.util.ArrayList;

public class TyphoidProductQueryListener implements c_2 {
    public final causesoftyphoidfever activity;

    public TyphoidProductQueryListener(causesoftyphoidfever activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult) {
        if (billingResult.a == 0) {
            // Query the in-app products once the connection is ready
            ArrayList<String> skus = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // Copying into a new ArrayList gives params.b a list of its own rather than the
            // helper's instance.
            ArrayList<String> skuList = new ArrayList<>(skus);
            a_2 client = activity.billingClient;
            k params = new k();
            params.a = "inapp";
            params.b = skuList;
            client.d(params, new TyphoidPurchaseListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
