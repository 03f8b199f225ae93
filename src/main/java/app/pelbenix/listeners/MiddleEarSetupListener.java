/*
 * Starts the product query for Activitymiddleear once setup reports back. When billingResult.a is
 * 0, it requests "inapp" details for four fixed SKU names through activity.billingClient.d. It
 * hands the result to a new MiddleEarPurchaseListener, which wires the screen's buttons.
 */
package app.pelbenix.listeners;

import com.example.barun.babyappalinone.PelbeNix.Activitymiddleear;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class MiddleEarSetupListener implements c.a.a.a.c_2 {

    public final Activitymiddleear activity;

    public MiddleEarSetupListener(Activitymiddleear activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a != 0) return;
        // MiddleEarPurchaseListener reads positions 0 to 3 of the result, so all four entries are
        // needed for every button to launch.
        List<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
        ArrayList<String> skus = new ArrayList<>(skuList);
        c.a.a.a.a_2 billingClient = activity.billingClient;
        c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
        skuDetailsParams.a = "inapp";
        skuDetailsParams.b = skus;
        billingClient.d(skuDetailsParams, new MiddleEarPurchaseListener(activity));
    }

    @Override
    public void b() {
    }
}
