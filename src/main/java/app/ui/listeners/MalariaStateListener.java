/*
 * Reacts to the callback that follows a billing request from the malaria screen. It logs
 * billingResult.b, and only when billingResult.a is 0 does the code left in activity.pendingAction
 * choose which preferences to change. Codes 1 and 2 clear "lock" or "check" through
 * AppUtils.saveBoolean, each only while its matching activity flag is true. Code 3 stores order
 * text and reloads orderNumber, code 4 blanks the diet-chart entries, and any other code changes
 * nothing.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;
import com.example.barun.babyappalinone.Fever.Causesandsymptomsofmalaria;

public class MalariaStateListener implements g {
    public final Causesandsymptomsofmalaria activity;

    public MalariaStateListener(Causesandsymptomsofmalaria activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);

        if (billingResult.a == 0) {

            if (activity.pendingAction == 2) {
                if (activity.isPaymentChecked)
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);

            } else if (activity.pendingAction == 1) {

                if (activity.isLocked)
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);

            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor1 = activity.dietPrefs.edit();
                AppUtils.putStrings(editor1, "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reloads orderNumber from dietPrefs, falling back to a single space when
                // "dietitian" is absent.
                activity.orderNumber = activity.dietPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.dietPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1","");
            }
        }
    }

}
