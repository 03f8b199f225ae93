/*
 * Handles the c.a.a.a.g callback on the helpingyourchildcop screen. It logs the result's b field
 * and, only when field a is 0, updates preferences chosen by activity.pendingAction. Codes 2 and 1
 * pass false for "check" or "lock" to AppUtils.saveBoolean. Code 3 writes the order number and an
 * instruction text, and 4 passes empty strings for "diet.chart" and "info1".
 */
package app.ui.listeners2;

import android.util.Log;

import app.util.AppUtils;
import com.example.barun.babyappalinone.JuvenileArthritis.helpingyourchildcop;

public class HelpingChildStatusListener implements c.a.a.a.g {
    public final helpingyourchildcop activity;

    public HelpingChildStatusListener(helpingyourchildcop activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.e billingResult, String s) {
        // The log runs before the result check, so failed results are logged too.
        Log.i("ContentValues", billingResult.b);


        if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
                // The write happens only when paymentChecked is true.
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                // "lock" is passed to saveBoolean only while proLocked is true.
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // The stored order number is read back into the activity field, with a single
                // space as the default.
                activity.orderNumber = activity.dietPrefs.getString("dietitian", " ");
                String detail = activity.myPrefs.getString("info", " ");
            }
            else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.dietPrefs, "diet.chart", "", "info1", "");
                String test = activity.myPrefs.getString("diet.chart", "");
                String detail1 = activity.myPrefs.getString("info1", "");
            }

        }
    }
}
