/*
 * Handles the result from interface g for whatarehives. When billingResult.a is 0, it branches on
 * purchaseType, which HivesButtonsBinder sets before each launch. Types 2 and 1 pass "check" or
 * "lock" with false to AppUtils.saveBoolean, gated on paym and on locked. Type 3 stores the order
 * number, and type 4 writes blank diet entries.
 */
package app.listeners;

import android.content.ContentValues;
import android.util.Log;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;
import com.example.barun.babyappalinone.BabyRashes.whatarehives;

public class HivesStateListener implements g {
    public final whatarehives activity;

    public HivesStateListener(whatarehives activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String purchaseToken) {
        Log.i(ContentValues.TAG,  billingResult.b);
        int responseCode = billingResult.a;
        // Other values of billingResult.a only get the log line above.
        if (responseCode == 0) {
            if (activity.purchaseType == 2) {
                if (activity.paym) {
                    AppUtils.saveBoolean(activity.prefs3, "check", false);
                }
            } else if (activity.purchaseType == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.prefs, "lock", false);
                }
            } else if (activity.purchaseType == 3) {
                AppUtils.putStrings(activity.prefs2.edit(),"dietitian", activity.dieti, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // dieti is reloaded from prefs2, defaulting to a single space when "dietitian" is
                // missing.
                activity.dieti = activity.prefs2.getString("dietitian", " ");
                activity.mPrefs.getString("info", " ");
            } else if (activity.purchaseType == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.mPrefs.getString("diet.chart", "");
                activity.mPrefs.getString("info1", "");
            }
        }
    }
}
