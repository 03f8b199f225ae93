/*
 * Logs the result's field b, and then, only when field a is 0, updates stored purchase state on
 * the causes activity according to its pendingAction. Values 1 and 2 each clear a boolean flag in
 * their own preferences, 3 saves dietitianOrder with an instruction text, and 4 blanks two string
 * entries. Any other value, or a non-zero code, writes nothing. Only the preference files change
 * here; the activity's proLocked and paymentChecked fields keep their values.
 */
package app.billing.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.FoodBorneDisease.causes;

public class CausesOrderStatusCallback implements c.a.a.a.g {
    public final causes activity;

    public CausesOrderStatusCallback(causes activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e result, String s) {
        Log.i("ContentValues", result.b);
        int respond=result.a;
        if (respond == 0) {

            // pendingAction holds which purchase flow was launched last
            if (activity.pendingAction==2) {
                // The flag is cleared only while paymentChecked is true; otherwise a zero result
                // with pendingAction 2 leaves paymentPrefs untouched.
                if (activity.paymentChecked) {
                    SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                 }
            } else if (activity.pendingAction==1) {
                if (activity.proLocked) {
                    SharedPreferences.Editor editor = activity.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }
            } else if (activity.pendingAction==3) {
                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                editor.putString("dietitian", activity.dietitianOrder);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // apply() updates the in-memory preferences at once, so this read-back returns the
                // dietitianOrder value just written; the " " default would apply only if the entry
                // were absent.
                activity.dietitianOrder = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }
            else if (activity.pendingAction==4){

                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }

    }
}
