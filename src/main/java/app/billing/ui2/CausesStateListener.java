/*
 * Applies the outcome of a purchase on a CausesandrisksfactorsforRSV screen. It branches on the
 * pendingAction value that CausesPurchaseListener set before the flow started, and writes shared
 * preferences to match.
 */
package app.billing.ui2;

import android.util.Log;

import com.example.barun.babyappalinone.RSV.CausesandrisksfactorsforRSV;

import c.a.a.a.e;
import c.a.a.a.g;
import app.util.AppUtils;

// Stores the outcome of a finished purchase according to the action that started it.
public class CausesStateListener implements g {
    private final CausesandrisksfactorsforRSV activity;

    public CausesStateListener(CausesandrisksfactorsforRSV activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String outToken) {
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        // The debug text is logged before the code is checked, so failed outcomes are logged as
        // well.
        Log.i("ContentValues", debugMessage);

        // A non-zero code changes no flag or preference.
        if (responseCode == 0) {
            // A value of 2 clears check only while paymentChecked is true, and 1 clears lock only
            // while proLocked is true.
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // For 3, the current dietitianInfo goes under dietitian and a fixed instruction
                // under info. Then dietitian is read back into dietitianInfo, with a single space
                // as the fallback.
                AppUtils.putStrings(activity.dietitianPrefs.edit(), "dietitian", activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianInfo = activity.dietitianPrefs.getString("dietitian", " ");
               String desc= activity.myPrefs.getString("info", " ");
            }else if (activity.pendingAction == 4) {
                // For 4, empty strings are passed for diet.chart and info1 along with the
                // sampleuser preferences.
                AppUtils.putStrings( activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
               String diet= activity.myPrefs.getString("diet.chart", "");
               String info1= activity.myPrefs.getString("info1", "");
            }
        }
    }
}
