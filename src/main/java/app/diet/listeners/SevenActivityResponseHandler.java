/*
 * Handles the outcome reported for a SevenActivity purchase. It logs field b of the result under
 * the tag ContentValues and, only when field a is 0, updates preferences according to the
 * pendingAction that SevenActivityButtonsListener stored. Codes 2 and 1 take effect only while
 * lockEnabled is true: 2 clears "check" in paymentPrefs and 1 clears "lock" in proPrefs. Code 3
 * stores dietitianInfo and a fixed instruction text in dietPrefs, and code 4 writes "diet.chart"
 * and "info1" as empty strings into the "sampleuser" preferences.
 */
package app.diet.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Vomiting.SevenActivity;

import c.a.a.a.e;
import c.a.a.a.g;

public class SevenActivityResponseHandler implements g {
    public final SevenActivity activity;

    public SevenActivityResponseHandler(SevenActivity sevenActivity) {
        activity = sevenActivity;
    }

    @Override
    public void a(e billingResult, String s) {
        // Logging comes before the check, so results with a nonzero a are logged too.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a != 0) {
            return;
        }

        // Any pendingAction other than 1 to 4 changes nothing.
        int pendingAction = activity.pendingAction;
        if (pendingAction == 2) {
            if (activity.lockEnabled) {
                SharedPreferences.Editor prefsEditor = activity.paymentPrefs.edit();
                prefsEditor.putBoolean("check", false);
                prefsEditor.apply();
            }

        } else if (pendingAction == 1) {
            if (activity.lockEnabled) {
                SharedPreferences.Editor prefsEditor = activity.proPrefs.edit();
                prefsEditor.putBoolean("lock", false);
                prefsEditor.apply();
            }
        } else if (pendingAction == 3) {
            SharedPreferences.Editor prefsEditor = activity.dietPrefs.edit();
            prefsEditor.putString("dietitian", activity.dietitianInfo);
            prefsEditor.putString("info",
                    "you need to email this order number to our support team.Please press following Button to send us your order number :-");
            prefsEditor.apply();
            // apply() updates the in-memory preferences at once, so this read returns the
            // dietitianInfo that was just put.
            activity.dietitianInfo = activity.dietPrefs.getString("dietitian", " ");
            activity.menuPrefs.getString("info", " ");
        } else if (pendingAction == 4) {
            SharedPreferences.Editor prefsEditor = activity.getSharedPreferences("sampleuser", 0).edit();
            prefsEditor.putString("diet.chart", "");
            prefsEditor.putString("info1", "");
            prefsEditor.apply();
            activity.menuPrefs.getString("diet.chart", "");
            activity.menuPrefs.getString("info1", "");
        }
    }
}
