/*
 * Reacts to a billing callback according to activity.pendingAction, which
 * ElevenProductsLoadedListener sets just before starting a purchase flow: 2 for cross1 and cross2,
 * 1 for button2 and button5, 3 for the other buttons. Each branch writes to one preferences object
 * of the activity.
 */
package app.diet.listeners;

import android.util.Log;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Vomiting.ElevenActivity;

public class ElevenResponseHandler implements c.a.a.a.g {
    public final ElevenActivity activity;


    public ElevenResponseHandler(ElevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        // Nothing is saved unless field a of the result is 0. Field b is logged either way.
        if (billingResult.a == 0) {
            if (this.activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    // Cleared only while the activity's paymentChecked is true. The same pattern
                    // guards "lock" with locked below.
                    AppUtils.saveBoolean(this.activity.paymentPrefs, "check", false);
                }
            } else if (this.activity.pendingAction == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(this.activity.proPrefs, "lock", false);
                }
            } else if (this.activity.pendingAction == 3) {
                // Stores the current activity.val under "dietitian" and a fixed instruction under
                // "info", then reads "dietitian" back into val.
                AppUtils.putStrings(this.activity.dietPrefs.edit(), "dietitian", activity.val, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.activity.val = this.activity.dietPrefs.getString("dietitian", " ");
                this.activity.myPrefs.getString("info", " ");
            } else if (this.activity.pendingAction == 4) {
                AppUtils.putStrings(this.activity.dietPrefs, "diet.chart", "", "info1", "");
                this.activity.myPrefs.getString("diet.chart", "");
                this.activity.myPrefs.getString("info1", "");
            }
        }
    }
}
