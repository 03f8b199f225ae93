/*
 * When the object given to a() has field a equal to 0, updates the acne-prevention screen's saved
 * flags by pendingAction. Action 2 clears "check", 1 clears "lock", 3 stores the dietitian text
 * and 4 empties two "sampleuser" entries. Field b is logged before any check. Other values leave
 * the flags as they were.
 */
package app.listeners;

import android.content.ContentValues;
import android.util.Log;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;
import com.example.barun.babyappalinone.BabyRashes.tipstopreventbabyacyne;

public class PreventionBillingListener implements g {
    public final tipstopreventbabyacyne activity;

    public PreventionBillingListener(tipstopreventbabyacyne activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String purchaseToken) {
        Log.i(ContentValues.TAG,  billingResult.b);
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                // "lock" is set to false only while proLocked is true; proLocked itself is not
                // changed here.
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.infoPrefs.edit(),"dietitian", activity.dietitianText, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Because apply() updates the in-memory map at once, this returns the
                // dietitianText just written.
                activity.dietitianText = activity.infoPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Opening with mode 0 means MODE_PRIVATE; both keys are set to "" together in one
                // apply.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
