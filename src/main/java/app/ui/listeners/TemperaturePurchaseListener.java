/*
 * Starts the product lookup for Howtomeasuretemperature. When billingResult has a zero code, a
 * parameter object with type "inapp" and four product ids is passed to billingClient.d together
 * with a new FeverButtonsCallback.
 */
package app.ui.listeners;

import com.example.barun.babyappalinone.Fever.Howtomeasuretemperature;

import java.util.ArrayList;

import app.util.AppUtils;

public class TemperaturePurchaseListener implements c.a.a.a.c_2 {
    public final Howtomeasuretemperature activity;

    public TemperaturePurchaseListener(Howtomeasuretemperature activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        int responseCode_son = billingResult.a;

        if (responseCode_son == 0) {
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");

            // The ids are copied into a new ArrayList before going into params.b.
            ArrayList listOfLists = new ArrayList(skuList);
            // Query details of the in-app (non-subscription) products
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = listOfLists;

            activity.billingClient.d(params,new FeverButtonsCallback(activity));
        }
    }

    /**
     * The body is empty, so b does nothing here.
     */
    @Override
    public void b() {
        //do nothing
    }
}
