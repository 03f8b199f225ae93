/*
 * Logs field b of the received c.a.a.a.e under "ContentValues". When field a is 0, it updates
 * preferences according to activity.pendingAction as set by the MilkProductListener buttons. Code
 * 2 clears "check" in paymentPrefs while paymentCheck is true, and 1 clears "lock" in proPrefs
 * while proLock is true. Code 3 saves dietitianInfo with an info text, and 4 blanks two keys in
 * "sampleuser"; other codes change nothing.
 */
package app.diet.listeners2;

import android.util.Log;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Lactose.Milk_allergy_lactose_intelorance;

public class MilkPurchaseStateListener implements c.a.a.a.g {
    public final Milk_allergy_lactose_intelorance activity;

    public MilkPurchaseStateListener(Milk_allergy_lactose_intelorance milk_allergy_lactose_intelorance) {
        this.activity = milk_allergy_lactose_intelorance;
    }

    public void a(c.a.a.a.e billingResult, String str) {
        // The log comes before the status test, so every result is logged.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction records which purchase flow was started last.
            int i = this.activity.pendingAction;
            if (i == 2) {
                if (activity.paymentCheck) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (i == 1) {
                if (activity.proLock) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (i == 3) {
                // Writes dietitianInfo and the instruction text through dietPrefs' editor. The
                // next line reloads dietitianInfo from "dietitian", falling back to " " when the
                // key is absent.
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianInfo = activity.dietPrefs.getString("dietitian", " ");
                activity.mainPrefs.getString("info", " ");
            } else if (i == 4) {
                // No MilkProductListener button sets code 4. This branch writes empty strings to
                // two keys in the separate "sampleuser" preferences.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.mainPrefs.getString("diet.chart", "");
                activity.mainPrefs.getString("info1", "");
            }
        }
    }
}
