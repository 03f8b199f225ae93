/*
 * Runs after a purchase on chickenpox9 is consumed: it logs result.b, and when the result code is
 * 0 it turns the activity's pendingAction into one preference update.
 */
package app.billing.ui;

import android.content.ContentValues;
import android.util.Log;

import com.example.barun.babyappalinone.ChickenPox.chickenpox9;

import app.util.AppUtils;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;

public class PurchaseResultHandler implements ConsumeResponseListener {

    public final chickenpox9 activity;

    public PurchaseResultHandler(chickenpox9 activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        Log.i(ContentValues.TAG, result.b);

        // A non-zero code skips every update, and a pendingAction with no matching case changes
        // nothing because the switch has no default.
        if (result.a == 0) {
            // pendingAction was set by the product button that started the purchase
            switch (activity.pendingAction) {
                // Code 2 (ad purchase) writes "check" = false to paymentPrefs, but only while
                // paymentChecked is true.
                case 2:
                    if (activity.paymentChecked) {
                        AppUtils.saveBoolean(
                                activity.paymentPrefs,
                                "check",
                                false);
                    }
                    break;
                // Code 1 (pro unlock) writes "lock" = false to proPrefs when proLocked is true.
                case 1:
                    if (activity.proLocked) {
                        AppUtils.saveBoolean(
                                activity.proPrefs,
                                "lock",
                                false);
                    }
                    break;
                // Code 3 (order or consult) stores the current dietitianNumber under "dietitian"
                // and a fixed support message under "info", then reloads dietitianNumber from
                // dietPrefs, falling back to a single space if the key is missing.
                case 3:
                    AppUtils.putStrings(
                            activity.dietPrefs.edit(),
                            "dietitian", activity.dietitianNumber,
                            "info",

                            "you need to email this order number to our support team.Please press following Button to send us your order number :-"
                    );
                    activity.dietitianNumber = activity.dietPrefs.getString("dietitian", " ");

                    activity.myPrefs.getString("info", " ");
                    break;
                // Code 4 writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                // preferences, which are opened with mode 0 (private).
                case 4:
                    AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0),

                            "diet.chart", "",
                            "info1",
                            ""
                    );
                    activity.myPrefs.getString("diet.chart", "");
                    activity.myPrefs.getString("info1", "");
                    break;
            }
        }
    }
}
