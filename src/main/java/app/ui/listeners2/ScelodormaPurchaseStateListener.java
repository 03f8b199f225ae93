/*
 * Logs billingResult.b and, when billingResult.a is 0, updates the juvenilescelodorma activity's
 * preferences according to pendingAction, as set by ScelodormaPurchaseClickHandler. Value 2 clears
 * check, 1 clears lock, 3 stores the dietitian value and an info message, and 4 empties diet.chart
 * and info1. Other values and nonzero codes change nothing.
 */
package app.ui.listeners2;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.JuvenileArthritis.juvenilescelodorma;

import c.a.a.a.e;
import c.a.a.a.g;

public class ScelodormaPurchaseStateListener implements g {
    public final juvenilescelodorma activity;
    public ScelodormaPurchaseStateListener(juvenilescelodorma activity) {
        this.activity = activity;
    }

    @Override
    public void a( e billingResult, String str) {
        // Logging happens for every call, whether or not the result code is 0.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {

            // record the result of the billing flow that was started for pendingAction
            if (activity.pendingAction == 2) {
                // The write happens only while activity.check is true. The field itself is left
                // unchanged in memory.
                if (activity.check == true) {
                    SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                }
            } else if (activity.pendingAction == 1) {
                // lock=false is written to proPrefs only when proLocked is true; proLocked in
                // memory keeps its value.
                if (activity.proLocked == true) {
                    SharedPreferences.Editor editor = activity.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }
            } else if (activity.pendingAction == 3) {


                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                editor.putString("dietitian", activity.dietitian);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // apply() updates the in-memory map immediately, so this read returns the
                // dietitian value just put, even before it reaches disk.
                activity.dietitian = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {


                // Value 4 overwrites both entries with empty strings in orderPrefs.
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
