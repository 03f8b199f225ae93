/*
 * Runs when a result comes back and, only if the result's a field is 0, updates preferences of
 * symptomsofjuvimile according to pendingAction. SymptomsProductListener sets pendingAction before
 * each call to billingClient.b. Action 2 clears "check" while paymentChecked is set, and action 1
 * clears "lock" while locked is set. Action 3 stores the order with a support note under
 * dietitianPrefs, and action 4 writes empty strings. Other values change nothing.
 */
package app.ui.listeners2;

import android.content.ContentValues;
import android.util.Log;

import app.util.AppUtils;

import com.example.barun.babyappalinone.JuvenileArthritis.symptomsofjuvimile;

public class SymptomsLoadListener implements c.a.a.a.g {

	public final symptomsofjuvimile activity;

	public SymptomsLoadListener(symptomsofjuvimile activity) {
		this.activity = activity;
	}

	@Override
	public void a(c.a.a.a.e result, String s) {
        // Logged before the 0 check, so every result's b field reaches the log, whatever its a
        // field.
        Log.i(ContentValues.TAG, result.b);
        int response = result.a;
        if (response == 0) {
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                // store the order number and the support note
                AppUtils.putStrings(activity.dietitianPrefs.edit(), "dietitian", activity.order, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // order is reloaded from "dietitian", defaulting to a single space when the key is
                // absent.
                activity.order=activity.dietitianPrefs.getString("dietitian", " ");
				activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {

                AppUtils.putStrings(activity.dietitianPrefs, "diet.chart", "", "info1", "");
					activity.myPrefs.getString("diet.chart", "");
					activity.myPrefs.getString("info1","");

            }
        }
    }
}
