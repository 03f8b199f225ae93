/*
 * Processes the purchase result for a tipstopreventbaby screen. It logs the result's b field and,
 * on code 0, branches on activity.pendingAction, which PurchaseButtonsListener sets at click time:
 * 2 clears "check" in paymentPrefs, 1 clears "lock" in proPrefs, 3 stores order strings in
 * orderPrefs and 4 stores diet chart strings. Other values write nothing.
 */
package app.measles.handlers;

import static android.content.ContentValues.TAG;

import android.util.Log;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Measels.tipstopreventbaby;

public class PurchaseResultListener implements c.a.a.a.g {

    public final tipstopreventbaby activity;

    public PurchaseResultListener(tipstopreventbaby activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i(TAG,billingResult.b);

        // response code 0 means the purchase went through
        if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
                //Unlock all ads
                if (activity.checked) {
                    // Only written while checked is true; when it is already false, paymentPrefs
                    // is left as is.
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);

                }

                } else if (activity.pendingAction == 1) {
                //Unlock Pro
                if (activity.locked) {
                    // Written only while locked is true, so the pro flag changes at most once per
                    // unlocked state.
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);

                }

                } else if (activity.pendingAction == 3) {
                //Order
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Copies the stored value back into activity.orderNumber, falling back to " " when
                // the key is missing.
                activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                String message = activity.myPrefs.getString("info", " ");


                } else if (activity.pendingAction == 4) {
                //Diet Chart
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String orderNumber = activity.myPrefs.getString("diet.chart", "");
                String message = activity.myPrefs.getString("info1", "");


                }
        }
    }
}
