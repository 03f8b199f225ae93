/*
 * Logs billingResult.b in every case. Only when billingResult.a is 0 does it act on the activity's
 * pendingAction, set by CausesProductsListener: 2 and 1 write false under "check" and "lock", 3
 * stores dietitian text, and 4 stores empty diet-chart strings.
 */
package app.dialog.action;

import android.util.Log;

import com.example.barun.babyappalinone.AnorexiaNervosa.CausesandRiskfactors;

import app.util.AppUtils;

public class CausesStateListener implements c.a.a.a.g {
    public final CausesandRiskfactors activity;

    public CausesStateListener(CausesandRiskfactors activity){
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {

        Log.i("ContentValues", billingResult.b);
        if(billingResult.a == 0){
            CausesandRiskfactors activity = this.activity;
            // pendingAction records which purchase flow was started
            int i = activity.pendingAction;
            if(i == 2) {
                // False goes to "check" only if paymentCheck is still true, so repeated callbacks
                // change nothing.
                if (activity.paymentCheck) {
                    AppUtils.saveBoolean(this.activity.paymentPrefs, "check", false);

                }
            } else if(i == 1){
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);


                }
            }  else if (i == 3) {
                // The current dietitianInfo goes under "dietitian" with a fixed message under
                // "info"; dietitianInfo is then read back from infoPrefs, defaulting to " ".
                AppUtils.putStrings(activity.infoPrefs.edit(), "dietitian", this.activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                CausesandRiskfactors activity1 = this.activity;
                activity1.dietitianInfo = activity.infoPrefs.getString("dietitian", " ");
                this.activity.myPrefs.getString("info", " ");

            } else if(i == 4){
                // This writes to a separate "sampleuser" file opened with mode 0.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                this.activity.myPrefs.getString("diet.chart", "");
                this.activity.myPrefs.getString("info1", "");

            }
        }
    }
}
