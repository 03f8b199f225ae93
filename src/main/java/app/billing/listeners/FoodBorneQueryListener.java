/*
 * Starts the product lookup for foodborndiseases. When billingResult carries a zero code, it
 * builds a parameter object with type "inapp" and four product ids, then passes it to
 * billingClient.d together with a new FoodBorneItemsListener for the same activity.
 */
package app.billing.listeners;

import com.example.barun.babyappalinone.FoodBorneDisease.foodborndiseases;

import java.util.ArrayList;

import app.util.AppUtils;

public class FoodBorneQueryListener implements c.a.a.a.c_2 {
    public final foodborndiseases activity;

    public FoodBorneQueryListener(foodborndiseases activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        int responseCode_son = billingResult.a;
        if (responseCode_son == 0) {
            ArrayList skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The helper's list is copied into a fresh ArrayList before being stored in params.b.
            ArrayList listOfLists = new ArrayList(skuList);
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = listOfLists;

            // Query details of the in-app products; the listener wires the purchase buttons
            activity.billingClient.d(params,new FoodBorneItemsListener(activity));
        }
    }

    /**
     * The body is empty, so a call to b has no effect here.
     */
    @Override
    public void b() {
        //do nothing
    }
}
