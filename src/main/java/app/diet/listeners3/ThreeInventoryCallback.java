/*
 * When method a receives a result whose a field is 0, it sends activity.billingClient.d a
 * c.a.a.a.k listing four "inapp" item IDs. The reply goes to a new ThreeOptionsListener, which
 * picks entries by position 0 to 3, the positions these IDs hold in the request. Other results,
 * and b(), do nothing.
 */
package app.diet.listeners3;

import com.example.barun.babyappalinone.Bronchitis.ThreeActivity;

import java.util.ArrayList;

import app.util.AppUtils;

public class ThreeInventoryCallback implements c.a.a.a.c_2 {

    public final ThreeActivity activity;

    public ThreeInventoryCallback(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // Query the in-app products once billing is connected
            ArrayList itemList = new ArrayList<>(AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro"));
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = itemList;
            activity.billingClient.d(params, new ThreeOptionsListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
