/*
 * Handles a finished purchase for TwoActivity. It logs the message, and on code 0 it branches on
 * mPendingAction as recorded by PurchaseCallbackTwo. Value 2 clears "check" in prefs, 1 clears
 * "lock" in pref2, 3 saves the order number and instruction text in sp, and 4 blanks two entries
 * in "sampleuser".
 */
package app.diet.listeners3;

import android.util.Log;

import com.example.barun.babyappalinone.Bronchitis.TwoActivity;
import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

public class ResultListenerTwo implements g {
    public final TwoActivity activity;

    public ResultListenerTwo(TwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            if (activity.mPendingAction == 2) {
                // Only the stored value is cleared. activity.check and activity.locked are left
                // unchanged in memory.
                if (activity.check) {
                    AppUtils.saveBoolean(activity.prefs, "check", false);
                }
            } else if (activity.mPendingAction == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.pref2, "lock", false);
                }
            } else if (activity.mPendingAction == 3) {
                AppUtils.putStrings(activity.sp.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // orderNumber is read back from sp, with a single space as the fallback when
                // "dietitian" is absent.
                activity.orderNumber = activity.sp.getString("dietitian", " ");
                activity.pref.getString("info", " ");
            } else if (activity.mPendingAction == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.pref.getString("diet.chart", "");
                activity.pref.getString("info1", "");
            }
        }
    }
}
