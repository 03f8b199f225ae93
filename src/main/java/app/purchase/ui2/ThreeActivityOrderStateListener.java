/*
 * Handles the result of a purchase started on ThreeActivity. The result's b text is always logged.
 * On a result code of 0, the activity's purchaseType, set by the button that launched the
 * purchase, chooses which preference file to update.
 */
package app.purchase.ui2;

import android.util.Log;

import com.example.barun.babyappalinone.Tetanus.ThreeActivity;
import app.util.AppUtils;

public class ThreeActivityOrderStateListener implements c.a.a.a.g {
    public final ThreeActivity activity;

    public ThreeActivityOrderStateListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {

            // pendingAction tells which purchase has just been completed
            if (activity.purchaseType == 2) {

                // Type 2, set by adsCross1 and adsCross2, turns "check" off in paymentPref, only
                // while showAds is true.
                if (activity.showAds) {

                    AppUtils.saveBoolean(activity.paymentPref, "check", false);
                }
            }
            if (activity.purchaseType == 1) {
                if (activity.proLocked) {

                    // Type 1, set by the unlockProButton pair, turns "lock" off in proPref while
                    // proLocked is true.
                    AppUtils.saveBoolean(activity.proPref, "lock", false);
                }
            }

            if (activity.purchaseType == 3) {
                // Type 3 saves orderNumber and a fixed instruction under "dietitian" and "info" in
                // orderPref, then reloads orderNumber, falling back to " " if the key is absent.
                AppUtils.putStrings(activity.orderPref.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity. orderNumber= activity.orderPref.getString("dietitian", " ");

                activity. myPref.getString("info", " ");
            }
            if (activity.purchaseType == 4) {
                // Type 4 writes empty strings to "diet.chart" and "info1"; no button in
                // ThreeActivityPurchaseListener sets type 4.
                AppUtils.putStrings(activity.orderPref, "diet.chart", "", "info1", "");
                activity.myPref.getString("diet.chart", "");
                activity.myPref.getString("info1", "");
            }

        }
    }
}
