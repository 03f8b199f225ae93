/*
 * Handles the c.a.a.a.g callback for Childvommitingnofever. billingResult.b is logged, and only
 * when billingResult.a is 0 is one preference entry changed. The entry is chosen by
 * activity.pendingAction, the code ChildActivityProductListener's click handlers set before
 * calling billingClient.b.
 */
package app.diet.listeners;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Vomiting.Childvommitingnofever;

public class ChildActivityRestoreListener implements c.a.a.a.g {
    public final Childvommitingnofever activity;
    public ChildActivityRestoreListener(Childvommitingnofever childvommitingnofever) {
        this.activity=childvommitingnofever;
    }
    @Override
    public void a(c.a.a.a.e billingResult, String outToken) {
        // Logged before the code check, so every result is logged.
        Log.i(TAG,billingResult.b);
        if (billingResult.a == 0) {
            // Codes 1 to 4 each have a branch; any other value changes nothing.
            if (activity.pendingAction == 2) {
                // Clears "check" in paymentPrefs only while paymentChecked is true; the field
                // itself keeps its value.
                if (activity.paymentChecked) {
                    activity.paymentPrefs.edit().putBoolean("check", false).apply();
                }
            }
            else if (activity.pendingAction == 1) {
                // Writes "lock" as false in proPrefs only while proLocked is true; proLocked is
                // not changed here.
                if (activity.proLocked) {
                    activity.proPrefs.edit().putBoolean("lock", false).apply();
                }
            }
            else if (activity.pendingAction == 3) {
                // Stores dietitianText and a fixed note in dietPrefs, then reads dietitianText
                // back with a single space as the default.
                SharedPreferences.Editor editor = activity.dietPrefs.edit();
                editor.putString("dietitian", activity.dietitianText);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                activity.dietitianText = activity.dietPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }
            else if (activity.pendingAction == 4) {
                // Mode 0 is Context.MODE_PRIVATE; both keys in the "sampleuser" preferences are
                // set to empty strings.
                SharedPreferences.Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
