/*
 * Logs the b text of a result and, only when its a field is 0, uses the Activityearinfection
 * activity's pendingAction to choose one preference update. Code 2 passes false for "check" to
 * AppUtils.saveBoolean on paymentPrefs, 1 does the same for "lock" on proPrefs, 3 writes the
 * dietitian text and a support message to dietPrefs, and 4 writes empty "diet.chart" and "info1"
 * strings to the "sampleuser" preferences.
 */
package app.pelbenix.listeners;

import android.util.Log;

import c.a.a.a.e;
import c.a.a.a.g;
import com.example.barun.babyappalinone.PelbeNix.Activityearinfection;
import app.util.AppUtils;

public class PelbeNixResponseHandler implements g {

    public final Activityearinfection activity;

    public PelbeNixResponseHandler(Activityearinfection activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Codes 2 and 1 only save while paymentChecked or locked is still true; any code
            // outside 1 to 4, such as 0, changes nothing.
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
            }
            else if (activity.pendingAction == 1) {
                if (activity.locked) AppUtils.saveBoolean(activity.proPrefs, "lock", false);
            }
            else if (activity.pendingAction == 3){
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianText = activity.dietPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }
            else if (activity.pendingAction == 4){
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
