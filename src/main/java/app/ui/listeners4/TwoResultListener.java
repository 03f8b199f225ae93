/*
 * Handles the outcome callback a for a TwoActivity purchase by branching on the
 * activity.pendingAction code that TwoProductsListener stores before each call to billingClient.b.
 * Nothing is updated unless a equals 0, and a code outside 1 to 4 changes nothing.
 */
package app.ui.listeners4;

import android.util.Log;

import com.example.barun.babyappalinone.Cavity.TwoActivity;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

public class TwoResultListener implements g {
    public final TwoActivity activity;

    public TwoResultListener(TwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String s) {
        // Logged ahead of the check, so every outcome leaves an entry under the tag ContentValues.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0){
            // Codes 2 and 1 write false to "check" or "lock" only when the matching flag,
            // checkPayment or lock, is true.
            if(activity.pendingAction == 2) {
                if (activity.checkPayment)
                    AppUtils.saveBoolean(activity.paymentPref, "check", false);
            } else if (activity.pendingAction == 1) {
                if (activity.lock)
                    AppUtils.saveBoolean(activity.proPref, "lock", false);
            } else if (activity.pendingAction == 3) {
                // Code 3 stores Dietitian and a fixed notice through the dietPref editor, then
                // reloads Dietitian from dietPref with a single space as the default.
                AppUtils.putStrings(activity.dietPref.edit(), "dietitian", activity.Dietitian,
                        "info", "you need to email this order number to our support " +
                                "team.Please press following Button to send us your order number :-");
                activity.Dietitian = activity.dietPref.getString("dietitian", " ");
                activity.menuPref.getString("info", " ");
            }else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.dietPref, "diet.chart", "", "info1", "");
                activity.menuPref.getString("diet.chart", "");
                activity.menuPref.getString("info1", "");
            }
        }
    }
}
