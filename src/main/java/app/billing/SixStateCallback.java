/*
 * Logs the result's b text under ContentValues.TAG. When the result code a is 0, it acts on
 * SixActivity.pendingAction as set by SixButtonsListener. Action 2 passes false for "check" in
 * preference, and action 1 passes false for "lock" in proPrefs, each through AppUtils.saveBoolean.
 * Actions 3 and 4 pass string pairs for dietPrefs through AppUtils.putStrings.
 */
package app.billing;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtils;
import com.example.barun.babyappalinone.HandFoodMouth.SixActivity;

public class SixStateCallback implements c.a.a.a.g {
    public final SixActivity activity;

    public SixStateCallback(SixActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i(TAG, billingResult.b);
        if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
                // false is saved only while dietlock is true; otherwise this branch has no effect.
                if (activity.dietlock) {
                    AppUtils.saveBoolean(activity.preference, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                // The lock key is touched only while proLocked is true, so a repeated unlock does
                // not call saveBoolean again.
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity. proPrefs, "lock",false);
                }
            } else if(activity.pendingAction==3) {
                // A new editor is taken from dietPrefs for each call, together with the current
                // userSpMessageId.
                SharedPreferences.Editor editor = activity.dietPrefs.edit();
                AppUtils.putStrings(editor,"dietitian",activity.userSpMessageId,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // userSpMessageId is refreshed from "dietitian" after the write, defaulting to a
                // single space when the key is missing.
                activity.userSpMessageId = activity.dietPrefs.getString("dietitian"," ");
                String info = activity.ratePrefs.getString("info"," ");

            } else if(activity.pendingAction==4){
                AppUtils.putStrings(activity.dietPrefs,"diet.chart","","info1","");
                String s1 = activity.ratePrefs.getString("diet.chart","");
                String s2 = activity.ratePrefs.getString("info1","");

            }
        }
    }
}
