/*
 * Runs when the symptoms screen's billing client reports on its setup. If field a of the result is
 * 0, it asks for details of four "inapp" product ids and passes a SymptomsPurchaseListener to
 * receive the answer.
 */
package app.billing.listeners;

import com.example.barun.babyappalinone.FoodBorneDisease.symptoms;

import java.util.ArrayList;
import app.util.AppUtils;

/** Once the billing connection is ready, queries the in-app products. */
public class SymptomsBillingListener implements c.a.a.a.c_2 {

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            symptoms owner = activity;

            ArrayList skuIds = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // Copies the id list into a fresh ArrayList before it is stored in the parameters.
            ArrayList arrayList = new ArrayList(skuIds);
            c.a.a.a.a_2 client = owner.billingClient;
            c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = arrayList;
            client.d(skuDetailsParams, new SymptomsPurchaseListener(owner));
        }
    }

    /**
     * The second callback is left empty and does nothing.
     */
    @Override
    public void b() {

    }
    public SymptomsBillingListener(symptoms activity) {
        this.activity = activity;
    }

    public final symptoms activity;
}
