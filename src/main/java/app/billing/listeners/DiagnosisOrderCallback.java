/*
 * Reacts to a result from the diagnosis screen's billing client. It acts only when field a of the
 * result is 0, and then reads the activity's pendingAction, which the purchase buttons set before
 * each request, to choose which preference to update. Code 2 clears "check", code 1 clears "lock",
 * code 3 stores the order number with an info message, and code 4 blanks "diet.chart" and "info1".
 */
package app.billing.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.FoodBorneDisease.diagnosis;
import app.util.AppUtils;

/** Updates the stored purchase flags according to the purchase that was started last. */
public class DiagnosisOrderCallback implements c.a.a.a.g {

    @Override
    public void a(c.a.a.a.e billingResult, String str) {
        // Logs field b before the check, so results with a non-zero field a are logged too.
        Log.i ( "ContentValues", billingResult.b );
        if (billingResult.a == 0) {
            int i = activity.pendingAction;
            if (i == 2) {

                // The preference is written only while the in-memory flag is true; otherwise it is
                // left unchanged.
                if(activity.paymentChecked == true) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }

            } else if (i == 1) {
                if(activity.proLocked == true ){
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                    }

            } else if (i == 3) {
                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                // Writes the current orderNumber under "dietitian" and the support message under
                // "info" through one editor.
                AppUtils.putStrings(editor, "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if( i == 4){
                AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }

    public DiagnosisOrderCallback(diagnosis activity) {
        this.activity = activity;
    }

    public final diagnosis activity;
}
