/*
 * Logs billingResult.b every time. Only when billingResult.a is 0 does it switch on the activity's
 * pendingAction: 2 and 1 write false under "check" and "lock", 3 stores dietitian text, and 4
 * stores empty diet-chart values.
 */
package app.dialog.action;

import android.util.Log;

import com.example.barun.babyappalinone.AnorexiaNervosa.Prevention;

import app.util.AppUtils;

public class PreventionStateListener implements c.a.a.a.g {

    public final Prevention activity;

    public PreventionStateListener(Prevention activity){
        this.activity = activity;
    }


    @Override
    public void a(c.a.a.a.e billingResult, String s) {

        Log.i("ContentValues", billingResult.b);
        if(billingResult.a == 0){
            Prevention activity = this.activity;
            // pendingAction records which purchase flow was started
            int i = activity.pendingAction;
            if(i == 2) {
                // "check" is cleared only while paymentChecked is still true.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(this.activity.paymentPrefs, "check", false);

                }
            } else if(i == 1){
                // "lock" is written false only if proLocked was true.
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);


                }
            }  else if (i == 3) {
                // dietitianNumber is stored under "dietitian" with a fixed message under "info",
                // then read back into the field with " " as the default.
                AppUtils.putStrings(activity.ashishPrefs.edit(), "dietitian", this.activity.dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                Prevention activity1 = this.activity;
                activity1.dietitianNumber = activity.ashishPrefs.getString("dietitian", " ");
                this.activity.appPrefs.getString("info", " ");

            } else if(i == 4){
                // Empty strings go into the separate "sampleuser" file, mode 0.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                this.activity.appPrefs.getString("diet.chart", "");
                this.activity.appPrefs.getString("info1", "");

            }
        }
    }
}
