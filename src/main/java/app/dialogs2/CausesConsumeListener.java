/*
 * Updates the causes screen's preferences when a consume callback reports code 0, choosing what to
 * write from activity.pendingAction. CausesPurchaseListener sets pendingAction just before it
 * starts each purchase flow.
 */
package app.dialogs2;

import android.util.Log;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.causes;

import app.util.AppUtils;

public class CausesConsumeListener implements c.a.a.a.g {

    public final causes activity;

    @Override
    public void a(c.a.a.a.e responseCode, String purchaseToken) {
        Log.i("ContentValues", responseCode.b);
        // The message in field b is logged whatever the outcome. Any non-zero code skips every
        // branch, so nothing is written.
        if (responseCode.a == 0) {

            switch (activity.pendingAction) {
                case 1:
                    // Action 1 comes from the unlock buttons. False goes to the "lock" key only
                    // while the activity still reports itself locked.
                    if (activity.locked) {
                        AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                    }
                    break;
                case 2:
                    if (activity.checkPending) {
                        AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                    }
                    break;
                case 3:
                    // Action 3 comes from both the order and the consult buttons. The current
                    // order number and a support message are written, then orderNumber is read
                    // back from the "dietitian" key, with " " as the default.
                    AppUtils.putStrings(activity.dietitianPrefs.edit(), "dietitian", activity.orderNumber, "info",
                            "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    activity.orderNumber = activity.dietitianPrefs.getString("dietitian", " ");
                    activity.myPrefs.getString("info", " ");
                    break;
                case 4:
                    // This branch passes the preferences object rather than an editor, so a
                    // different putStrings overload receives it.
                    AppUtils.putStrings(activity.dietitianPrefs, "diet.chart", "", "info1", "");
                    activity.myPrefs.getString("diet.chart", "");
                    activity.myPrefs.getString("info1", "");
                    break;
            }
        }
    }

    public CausesConsumeListener(causes activity) {
        this.activity = activity;
    }
}
