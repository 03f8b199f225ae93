/*
 * Handles the result of a purchase started on the Howtoknowwhenyouneestetnusshot activity. The
 * result's b text is always logged. When the code is 0, the activity's pendingAction, set by the
 * button that launched the purchase, picks which preference to change.
 */
package app.purchase.ui2;

import android.util.Log;

import com.example.barun.babyappalinone.Tetanus.Howtoknowwhenyouneestetnusshot;
import app.util.AppUtils;

public class HowToOrderStateListener implements c.a.a.a.g {
    public final Howtoknowwhenyouneestetnusshot activity;

    public HowToOrderStateListener(Howtoknowwhenyouneestetnusshot activity) {
        this.activity = activity;
    }

    @Override
    public void a( c.a.a.a.e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {

            // pendingAction tells which purchase has just been completed
            if (activity.pendingAction == 2) {

                if (activity.paymentChecked) {

                    // Code 2, set by adsCross1 and adsCross2, turns "check" off in paymentPrefs,
                    // but only while paymentChecked is still true.
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            }
            if (activity.pendingAction == 1) {
                if (activity.proLocked) {

                    // Code 1, set by pro and pro1, turns "lock" off in proPrefs while proLocked is
                    // true.
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            }

            if (activity.pendingAction == 3) {
                // Code 3, set by the order and consult buttons, saves the current dietitianInfo
                // and a fixed instruction text under "dietitian" and "info", then reloads
                // dietitianInfo with " " as fallback.
                AppUtils.putStrings(activity.infoPrefs.edit(), "dietitian", activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity. dietitianInfo= activity.infoPrefs.getString("dietitian", " ");

                activity. myPrefs.getString("info", " ");
            }
            if (activity.pendingAction == 4) {
                // Code 4 writes empty strings to "diet.chart" and "info1"; none of
                // HowToPurchaseListListener's buttons set this code.
                AppUtils.putStrings(activity.infoPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }

        }
    }
}
