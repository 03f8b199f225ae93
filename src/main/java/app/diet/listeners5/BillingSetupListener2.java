/*
 * Callback that acts only when its a method receives a result whose a field is 0. It then builds a
 * c.a.a.a.k carrying the type string "inapp" and four product id strings, and passes it to the
 * activity's billingClient.d with a ProductDetailsListener bound to the same activity.
 */
package app.diet.listeners5;

import com.example.barun.babyappalinone.Diarrhea.When_to_call_doctor;

import java.util.ArrayList;

public class BillingSetupListener2 implements c.a.a.a.c_2 {
    public final When_to_call_doctor activity;
    public BillingSetupListener2(When_to_call_doctor activity){this.activity=activity;}
    @Override
    public void a(c.a.a.a.e billingResult) {
        // Any nonzero a field ends the callback with no request made.
        if(billingResult.a==0) {

            ArrayList vacationStrings = new ArrayList();
            vacationStrings.add("diet.chart");
            vacationStrings.add("dietitian.consultation");
            vacationStrings.add("stop.ads");
            vacationStrings.add("unlock.pro");
            ArrayList vacationsList = new ArrayList(vacationStrings);
            c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = vacationsList;
            activity.billingClient.d(skuDetailsParams,new ProductDetailsListener(activity));
        }
    }
    /**
     * The b callback is left empty, so it has no effect.
     */
    @Override
    public void b() {}
}
