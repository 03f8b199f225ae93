/*
 * Reacts to the callback that follows a billing request on Whatisfebrilesezures. It logs
 * billingResult.b, and only when billingResult.a is 0 does activity.pendingAction select an
 * update. Code 2 clears "check" in paymentPrefs while paymentChecked is true, and code 1 clears
 * "lock" in proPrefs while proLocked is true. Code 3 stores order text under "dietitian" and
 * "info" and reloads dietitianInfo, code 4 blanks the diet-chart entries, and other codes change
 * nothing.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;
import com.example.barun.babyappalinone.Fever.Whatisfebrilesezures;

public class SettingsStateListener implements g {

    public final Whatisfebrilesezures activity;

    public SettingsStateListener(Whatisfebrilesezures activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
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
                SharedPreferences.Editor editor1 = activity.dietitianPrefs.edit();
                AppUtils.putStrings(editor1, "dietitian", activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reloads dietitianInfo from dietitianPrefs, with a single space as the default
                // when "dietitian" is missing.
                activity.dietitianInfo = activity.dietitianPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.dietitianPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1","");
            }
        }

    }


}
