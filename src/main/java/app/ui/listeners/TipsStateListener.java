/*
 * Reacts to the callback that follows a billing request on Tipstopreventfebrilesezures. It logs
 * billingResult.b, and only when billingResult.a is 0 does it act on activity.pendingAction. Code
 * 2 clears "check" while paymentChecked is true, code 1 clears "lock" while locked is true, and
 * both go through AppUtils.saveBoolean. Code 3 saves order text under "dietitian" and "info" and
 * reloads dietitianText, code 4 blanks the diet-chart entries, and other codes change nothing.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;
import com.example.barun.babyappalinone.Fever.Tipstopreventfebrilesezures;

public class TipsStateListener implements g {

    public final Tipstopreventfebrilesezures activity;

    public TipsStateListener(Tipstopreventfebrilesezures activity) {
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
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor = activity.infoPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", activity.dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reloads dietitianText from infoPrefs, defaulting to a single space when
                // "dietitian" is absent.
                activity.dietitianText = activity.infoPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.infoPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1","");
            }
        }

    }


}
