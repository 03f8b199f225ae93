/*
 * Runs when the treatmentofkawasaki screen's billing client reports back. When the result's field
 * a is 0, it builds an "inapp" query for four product ids and hands it to
 * activity.billingManager's d along with a new TreatmentButtonsListener for the same activity. The
 * b() callback does nothing.
 */
package app.ui.listeners2;

import com.example.barun.babyappalinone.JuvenileArthritis.treatmentofkawasaki;
import app.util.AppUtils;

import java.util.ArrayList;

public class TreatmentSetupQueryListener implements c.a.a.a.c_2 {

    public final treatmentofkawasaki activity;

    public TreatmentSetupQueryListener(treatmentofkawasaki activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {
            // query the in-app products offered by the purchase buttons
            ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            ArrayList<String> skus = new ArrayList<>(skuList);
            // The local is named billingClient but holds the activity's billingManager field.
            c.a.a.a.a_2 billingClient = activity.billingManager;
            c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skus;
            billingClient.d(params, new TreatmentButtonsListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
