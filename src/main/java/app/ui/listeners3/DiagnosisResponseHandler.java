/*
 * Reacts to the result of a billingClient call for the diagnosis screen. When billingResult.a is
 * 0, it applies the change chosen by activity.pendingAction, which DiagnosisButtonBinder sets
 * before each call. Action 1 writes false to "lock" in proPrefs and 2 writes false to "check" in
 * paymentPrefs. Action 3 stores the order number and a support note in orderPrefs, and 4 blanks
 * two entries in the "sampleuser" preferences.
 */
package app.ui.listeners3;

import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtils;
import com.example.barun.babyappalinone.Listeriosis.diagnosis;

// Applies the pending purchase once the billing call succeeds
public class DiagnosisResponseHandler implements c.a.a.a.g {
    public final diagnosis activity;

    public DiagnosisResponseHandler(diagnosis activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String outToken) {
        // billingResult.b is logged for every result, including non-zero ones, before any check.
        Log.i("ContentValues", billingResult.b);

        if (billingResult.a ==0) {
            if (activity.pendingAction == 2) {
                // The write happens only when paymentChecked is true, so a false flag leaves the
                // stored value as it is.
                if (activity.paymentChecked == true) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked == true) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor1 = activity.orderPrefs.edit();
                AppUtils.putStrings(editor1, "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                String info = activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String chart = activity.myPrefs.getString("diet.chart", "");
                String info = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
