/*
 * Does the same setup as Activity1BillingSetupListener, but for Milk_allergy_lactose_intelorance.
 * When field a is 0, it sends a c.a.a.a.k with type "inapp" and a copy of the four ids through
 * billingClient.d, with a MilkProductListener to take the reply. Any other value of a does
 * nothing, and b() has no body.
 */
package app.diet.listeners2;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Lactose.Milk_allergy_lactose_intelorance;

import java.util.ArrayList;

public class MilkBillingSetupListener implements c.a.a.a.c_2 {
    public final Milk_allergy_lactose_intelorance activity;

    public MilkBillingSetupListener(Milk_allergy_lactose_intelorance activity) {
        this.activity = activity;
    }

    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            Milk_allergy_lactose_intelorance milk_allergy_lactose_intelorance = this.activity;
            // MilkProductListener indexes its list by this order: 0 for the order buttons, 1 for
            // consult, 2 for adsCross and 3 for unlock.
            ArrayList<String> arrayList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // new ArrayList copies the elements, so the list held by the request is a separate
            // object from the one arrayListOf returned.
            ArrayList<String> arrayList2 = new ArrayList<>(arrayList);
            c.a.a.a.a_2 billingClient = milk_allergy_lactose_intelorance.billingClient;
            c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = arrayList2;
            billingClient.d(skuDetailsParams, new MilkProductListener(milk_allergy_lactose_intelorance));
        }
    }

    public void b() {
    }
}
