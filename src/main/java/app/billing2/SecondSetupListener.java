/*
 * When result.a is 0, requests details for four product ids from SecondActivity's billing client.
 * The ids from AppUtils.arrayListOf are copied into a new list, set with "inapp" on a fresh k, and
 * passed to billingClient.d along with a new SecondPurchasesListener. b() is left empty.
 */
package app.billing2;

import app.util.AppUtils;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

import com.example.barun.babyappalinone.ColdCough.SecondActivity;

import java.util.ArrayList;

public class SecondSetupListener implements c_2 {
    public final SecondActivity activity;

    public SecondSetupListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e result) {

        // once connected, query the in-app products
        if (result.a == 0) {
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList skus = new ArrayList<>(skuList);
            k params = new k();
            params.a = "inapp";
            params.b = skus;
            activity.billingClient.d(params, new SecondPurchasesListener(activity));
        }
    }
    @Override
    public void b() {
    }

}
