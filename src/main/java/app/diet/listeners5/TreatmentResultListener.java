/*
 * Handles the c.a.a.a.g callback for Treatment_of_diarrhea. It logs field b of billingResult under
 * "ContentValues" and, when field a is 0, branches on the pendingAction that
 * TreatmentDiagnosingListener stores. Code 2 passes false under "check" to AppUtils.saveBoolean on
 * sharedPreferences1 while paymentCheck holds, and code 1 does the same under "lock" on
 * sharedPreferences2 while lockPro holds. Codes 3 and 4 write string pairs through
 * AppUtils.putStrings.
 */
package app.diet.listeners5;

import android.util.Log;

import com.example.barun.babyappalinone.Diarrhea.Treatment_of_diarrhea;

import app.util.AppUtils;

public class TreatmentResultListener implements c.a.a.a.g {
    public final Treatment_of_diarrhea activity;

    public TreatmentResultListener(Treatment_of_diarrhea activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.e billingResult, final String s) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
                if (activity.paymentCheck) {
                    AppUtils.saveBoolean(activity.sharedPreferences1, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.lockPro) {
                    AppUtils.saveBoolean(activity.sharedPreferences2, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.orderNum, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // orderNum is refreshed from orderPrefs under "dietitian", with " " as the
                // fallback when the key is absent.
                activity.orderNum = activity.orderPrefs.getString("dietitian", " ");
                String text = activity.sharedPreferences.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String value = activity.sharedPreferences.getString("diet.chart", "");
                String text = activity.sharedPreferences.getString("info1", "");
            }
        }
    }
}
