/*
 * Handles the setup callback of the pnemonia1 screen's billing client. When the result's code a is
 * 0, a() asks billingClient.d for details of four in-app product ids and routes the reply to
 * ProductQueryAltListener. The other callback, b(), does nothing.
 */
package app.diet.listeners4;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Pnemonia.pnemonia1;

import java.util.ArrayList;

public class BillingSetupAltListener implements c.a.a.a.c_2 {

    public final pnemonia1 activity;

    public BillingSetupAltListener(pnemonia1 activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // Billing is ready: query the in-app products and wire up the purchase buttons
            ArrayList skuIds = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // new ArrayList copies the ids, so params.b gets a list of its own.
            ArrayList skuList = new ArrayList<>(skuIds);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuList;
            // ProductQueryAltListener picks products by their index in the reply, not by id.
            activity.billingClient.d(params, new ProductQueryAltListener(activity));
        }
    }

    @Override
    public void b() {
    }
}
