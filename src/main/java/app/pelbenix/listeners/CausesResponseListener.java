/*
 * Acts on a purchase result for Causes_symptoms_treatment. It logs billingResult.b and stops
 * unless billingResult.a is 0. It then uses activity.pendingAction, which the purchase listener
 * set before launching, to pick which preferences to update.
 */
package app.pelbenix.listeners;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.example.barun.babyappalinone.PelbeNix.Causes_symptoms_treatment;

import app.util.AppUtils;

public class CausesResponseListener implements c.a.a.a.g {

    public final Causes_symptoms_treatment activity;

    public CausesResponseListener(Causes_symptoms_treatment activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i(TAG, billingResult.b);
        if (billingResult.a != 0) return;
        // Code 2 writes false under "check" only while isPaymentChecked is true. Code 1 writes
        // false under "lock" only while isLocked is true. Any other code falls through to the
        // branches below.
        if (activity.pendingAction == 2) {
            if (activity.isPaymentChecked) {
                AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
            }
        } else if (activity.pendingAction == 1) {
            if (activity.isLocked) {
                AppUtils.saveBoolean(activity.proPrefs, "lock", false);
            }
        } else if (activity.pendingAction == 3) {

            // Code 3 passes the current dietitianText under "dietitian" and a fixed support
            // message under "info" to orderPrefs' editor. It then reloads dietitianText from
            // orderPrefs, using " " as the default.
            AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
            activity.dietitianText = activity.orderPrefs.getString("dietitian", " ");
            activity.myPrefs.getString("info", " ");

        } else if (activity.pendingAction == 4) {
            // Code 4 passes empty strings for "diet.chart" and "info1" to the preferences named
            // "sampleuser", opened in mode 0.
            AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
            activity.myPrefs.getString("diet.chart", "");
            activity.myPrefs.getString("info1", "");
        }

    }
}
