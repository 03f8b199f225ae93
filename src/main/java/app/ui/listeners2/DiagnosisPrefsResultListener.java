/*
 * Logs field b of the incoming result and, only when field a is 0, updates the
 * diagnosisandtreatmentofmixedconnective activity's preferences according to its pendingAction,
 * the code ProductListBinder stores before each flow starts. Code 2 clears "check" in
 * paymentPrefs, 1 clears "lock" in proPrefs, 3 stores the dietitian value and a support message in
 * infoPrefs, and 4 blanks the diet chart entries.
 */
package app.ui.listeners2;

import android.util.Log;

import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisandtreatmentofmixedconnective;

import app.util.AppUtils;

/** Updates the stored purchase state once a purchase has been consumed. */
public class DiagnosisPrefsResultListener implements c.a.a.a.g {
    public final diagnosisandtreatmentofmixedconnective activity;
    public DiagnosisPrefsResultListener(diagnosisandtreatmentofmixedconnective activity) { this.activity = activity; }

    @Override public void a(c.a.a.a.e billingResult, String outToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Codes 2 and 1 write only when paymentCheck or pro is already true, so a false flag
            // leaves the stored boolean untouched; a code outside 1 to 4 changes nothing.
            if(activity.pendingAction ==2){
                if(activity.paymentCheck){
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            }
            else if(activity.pendingAction ==1){
                if(activity.pro){
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            }
            else if(activity.pendingAction ==3){
                AppUtils.putStrings(activity.infoPrefs.edit(),
                        "dietitian", activity.dietitianValue, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianValue = activity.infoPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }
            else if(activity.pendingAction ==4){
                AppUtils.putStrings(activity.infoPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
