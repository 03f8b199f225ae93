/*
 * Handles the consume response for the malaria activity. It logs billingResult.b, and on result
 * code 0 it acts on the activity.pendingAction left by MalariaPurchaseListener. For 2 it passes
 * false under "check" with paymentPrefs to AppUtils.saveBoolean, but only while paymentChecked is
 * true. For 1 it does the same under "lock" with proPrefs while proLocked is true. For 3 it stores
 * dietitianNumber and an instruction text in orderPrefs and then reloads dietitianNumber from
 * there.
 */
package app.ui.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.Fever.Whatismalaria;

import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;
import app.util.AppUtils;

public class MalariaPurchaseUpdateListener implements ConsumeResponseListener {
    public final Whatismalaria activity;

    public MalariaPurchaseUpdateListener(Whatismalaria activity){
        this.activity=activity;
    }
    @Override
    public void a(BillingResult billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // The branches are exclusive. A pendingAction outside 1 to 4 leaves every preference
            // untouched.
            if (activity.pendingAction==2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction==1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction==3) {
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.dietitianNumber, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // The value is read back from orderPrefs. If "dietitian" is absent,
                // dietitianNumber becomes a single space rather than an empty string.
                activity.dietitianNumber = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction==4) {
                AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
