/*
 * Handles callbacks on method a: when the result's field a equals 0, it builds a request of type
 * "inapp" that names four product ids. It passes that request, with a new
 * SevenActivityButtonsListener for the same activity, to the activity's billingClient.d. Method b
 * is empty.
 */
package app.diet.listeners;

import com.example.barun.babyappalinone.Vomiting.SevenActivity;

import java.util.ArrayList;

import app.util.AppUtils;

public class SevenInAppQueryListener implements c.a.a.a.c_2 {
    public final SevenActivity activity;

    public SevenInAppQueryListener(SevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {

    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            ArrayList productList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The helper's result is held as a raw ArrayList, so it is copied into a typed list
            // before being assigned to params.b.
            ArrayList<String> skuList = new ArrayList<>(productList);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList;
            activity.billingClient.d(params, new SevenActivityButtonsListener(activity));
        }
    }
}
