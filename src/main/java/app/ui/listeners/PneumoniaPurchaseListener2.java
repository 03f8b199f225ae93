/*
 * Starts the product lookup for Whatispneumonia. On a zero code from billingResult, four product
 * ids of type "inapp" are packed into a parameter object and passed to mBillingClient.d with a new
 * PneumoniaButtonsCallback.
 */
package app.ui.listeners;

import com.example.barun.babyappalinone.Fever.Whatispneumonia;

import java.util.ArrayList;

import app.util.AppUtils;

public class PneumoniaPurchaseListener2 implements c.a.a.a.c_2 {
    public final Whatispneumonia activity;

    public PneumoniaPurchaseListener2(Whatispneumonia activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        int responseCode_son = billingResult.a;

        if (responseCode_son == 0) {
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // params.b receives a copy of the list from AppUtils.arrayListOf, not the list itself.
            ArrayList listOfLists = new ArrayList(skuList);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = listOfLists;
            activity.mBillingClient.d(params,new PneumoniaButtonsCallback(activity));
        }
    }

    /**
     * The body is empty, so b triggers nothing.
     */
    @Override
    public void b() {
        //do nothing
    }
}
