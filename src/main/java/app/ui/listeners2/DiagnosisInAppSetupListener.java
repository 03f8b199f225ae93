/*
 * Handles the c.a.a.a.c_2 callback for diagnosisofjuvinile. When the result's a field is 0, it
 * passes four product names, with "inapp" as the type, to billingClient.d and attaches a
 * DiagnosisButtonsListener as the follow-up callback.
 */
package app.ui.listeners2;

import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjuvinile;
import app.util.AppUtils;

import java.util.ArrayList;

public class DiagnosisInAppSetupListener implements c.a.a.a.c_2 {
    public final diagnosisofjuvinile activity;

    public DiagnosisInAppSetupListener(diagnosisofjuvinile activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult) {
        if (billingResult.a == 0) {

            // The order of these names matters, because DiagnosisButtonsListener picks list
            // entries by position 0 to 3.
            final ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");

            final ArrayList<String> skuNames = new ArrayList<>(skuList);

            final c.a.a.a.k params = new c.a.a.a.k();
            params.a = "inapp";
            params.b = skuNames;
            // On a nonzero a this request is skipped, so no DiagnosisButtonsListener is created
            // and the screen's buttons get no handlers from it.
            activity.billingClient.d(params, new DiagnosisButtonsListener(activity));
        }
    }

    @Override
    public void b() {

    }
}
