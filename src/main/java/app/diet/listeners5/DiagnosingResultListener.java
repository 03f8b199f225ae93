/*
 * Handles the c.a.a.a.g callback for Diagnosing_diarrhea. It logs field b of billingResult under
 * the tag "ContentValues" and, when field a is 0, chooses a preference write from the
 * activity.pendingAction that DiagnosingClickListener sets. Codes 2 and 1 pass false under "check"
 * or "lock" to AppUtils.saveBoolean, each only while paymentChecked or proLocked is still true.
 * Codes 3 and 4 pass string pairs to AppUtils.putStrings.
 */
package app.diet.listeners5;

import android.util.Log;

import com.example.barun.babyappalinone.Diarrhea.Diagnosing_diarrhea;

import app.util.AppUtils;

public class DiagnosingResultListener implements c.a.a.a.g {
    public final Diagnosing_diarrhea activity;

    public DiagnosingResultListener(Diagnosing_diarrhea activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.e billingResult, final String s) {
        Log.i("ContentValues", billingResult.b);
        // A nonzero field a, or any pendingAction other than 1 to 4, writes nothing.
        if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianInfo = activity.dietPrefs.getString("dietitian", " ");
                String text = activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String value = activity.myPrefs.getString("diet.chart", "");
                String text = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
