/*
 * Logs the result's field b and, when field a is 0, writes preferences chosen by
 * activity.pendingAction, the code BabiesEarProductsListener sets before each launch. Codes other
 * than 1 to 4 write nothing.
 */
package app.pelbenix.listeners;

import android.util.Log;

import app.util.AppUtils;

import c.a.a.a.e;
import c.a.a.a.g;
import com.example.barun.babyappalinone.PelbeNix.Activitybabiesear;

public class BabiesEarResponseListener implements g {

    public final Activitybabiesear activity;

    public BabiesEarResponseListener(Activitybabiesear activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);

        if (billingResult.a == 0) {

            // pendingAction: 1 = unlock pro, 2 = stop ads, 3 = dietitian consultation, 4 = diet chart
            int action = activity.pendingAction;
            // Code 2 passes false for "check" to AppUtils.saveBoolean only while paymentChecked is
            // true; code 1 does the same for "lock" only while locked is true.
            if (action == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(
                            activity.paymentPrefs,
                            "check",
                            false);
                }
            } else if (action == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(
                            activity.proPrefs,
                            "lock",
                            false);
                }
            } else if (action == 3) {
                // Stores dietitianName under "dietitian" and a fixed notice under "info" through a
                // dietPrefs editor, then reloads dietitianName from dietPrefs with " " as the
                // default.
                AppUtils.putStrings(
                        activity.dietPrefs.edit(),
                        "dietitian",
                        activity.dietitianName,
                        "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianName = activity.dietPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (action == 4) {
                // Here the "sampleuser" preferences themselves, not an editor, go to
                // AppUtils.putStrings with empty values.
                AppUtils.putStrings(
                        activity.getSharedPreferences("sampleuser", 0),
                        "diet.chart",
                        "",
                        "info1",
                        "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
