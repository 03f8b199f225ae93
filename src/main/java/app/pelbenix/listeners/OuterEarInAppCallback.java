/*
 * When a result whose a field is 0 comes in, builds a k object with the type "inapp" and four
 * product ids. It passes that object to the outer ear activity's billingClient along with an
 * OuterEarProductsListener; b() is left empty, so that callback changes nothing.
 */
package app.pelbenix.listeners;

import app.util.AppUtils;
import com.example.barun.babyappalinone.PelbeNix.Activityouterear;

import java.util.ArrayList;

public class OuterEarInAppCallback implements c.a.a.a.c_2 {
    private final Activityouterear activity;

    public OuterEarInAppCallback(Activityouterear activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skusToQuery = new ArrayList<>(skuList);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skusToQuery;
            activity.billingClient.d(params, new OuterEarProductsListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
