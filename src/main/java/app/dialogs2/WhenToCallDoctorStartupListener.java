/*
 * Starts the product-details query once activity.billingClient reports a result whose a field is
 * 0. It requests four in-app ids and passes a new DoctorButtonBinder for the reply. Any other
 * result does nothing.
 */
package app.dialogs2;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.whentocalldoctor;

import java.util.ArrayList;

public class WhenToCallDoctorStartupListener implements c.a.a.a.c_2 {
    public final whentocalldoctor activity;

    public WhenToCallDoctorStartupListener(whentocalldoctor activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // Billing client is ready: query the in-app product details.
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("diet.chart");
            skuList.add("dietitian.consultation");
            skuList.add("stop.ads");
            skuList.add("unlock.pro");
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = new ArrayList<>(skuList);
            activity.billingClient.d(params, new DoctorButtonBinder(activity));
        }
    }

    /**
     * The second callback is empty, so nothing reacts to it.
     */
    @Override
    public void b() {
    }
}
