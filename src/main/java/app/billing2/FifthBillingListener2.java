/*
 * Applies the outcome of a FifthActivity purchase. It logs result.b, and only when result.a is 0
 * does it update preferences, choosing the branch from activity.pendingAction, which
 * PurchaseClickBinder sets just before each purchase starts. Code 2 clears "check" while
 * paymentChecked is true, and 1 clears "lock" while proLocked is true. Code 3 saves orderNumber
 * under "dietitian" with a support message under "info", and 4 blanks two entries of the
 * "sampleuser" file.
 */
package app.billing2;

import android.content.ContentValues;
import android.util.Log;

import app.util.AppUtils;

import c.a.a.a.e;
import c.a.a.a.g;

import com.example.barun.babyappalinone.ColdCough.FifthActivity;

public class FifthBillingListener2 implements g {
    public final FifthActivity activity;

    public FifthBillingListener2(FifthActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(e result, String outToken) {
        Log.i(ContentValues.TAG, result.b);

        if (result.a == 0) {
            // pendingAction holds the kind of purchase started by the last click
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reloads orderNumber from what was just stored, with a single space as the
                // fallback when the entry is missing.
                activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
