/*
 * In a(), when billingResult.a is 0, turns the code left in activity.pendingAction into a write on
 * NineActivity's preference stores: 2 clears "check" in paymentPrefs, 1 clears "lock" in proPrefs,
 * 3 saves dietitianValue and an instruction text in orderPrefs, and 4 blanks two entries in the
 * "sampleuser" preferences. Other codes and other results write nothing.
 */
package app.billing2;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.ColdCough.NineActivity;

public class NinePrefsListener implements c.a.a.a.g {
        public final NineActivity activity;

        public NinePrefsListener(NineActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(final c.a.a.a.e billingResult, String outToken) {
            // billingResult.b is logged before the result is checked, so it appears for failures
            // too.
            Log.i("ContentValues", billingResult.b);
            if (billingResult.a == 0) {
                if (activity.pendingAction ==2) {
                    // The write happens only while the in-memory flag is still true; the proLocked
                    // branch below uses the same guard.
                    if (activity.paymentChecked) {
                        SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                    }
                } else if (activity.pendingAction == 1) {
                    if (activity.proLocked) {
                        SharedPreferences.Editor editor = activity.proPrefs.edit();
                        editor.putBoolean("lock", false);
                        editor.apply();
                    }
                } else if (activity.pendingAction == 3) {
                    SharedPreferences.Editor editor = activity.orderPrefs.edit();
                    editor.putString("dietitian", activity.dietitianValue);
                    editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    // Reading back right after apply() returns the new value, because apply()
                    // updates the in-memory map at once and writes to disk later.
                    activity.dietitianValue = activity.orderPrefs.getString("dietitian", " ");
                    activity.myPrefs.getString("info", " ");
                } else if (activity.pendingAction == 4) {
                    // Mode 0 is Context.MODE_PRIVATE.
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
