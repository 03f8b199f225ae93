/*
 * Callback that, when result.a is 0, changes whentocallthedoctor preferences according to
 * pendingAction. Code 2 clears "check" in paymentPrefs, code 1 clears "lock" in proPrefs, code 3
 * saves dietitianValue plus an instruction text in dietPrefs, and code 4 blanks two entries in the
 * "sampleuser" preferences.
 */
package app.measles.handlers;

import android.util.Log;

import com.example.barun.babyappalinone.Measels.whentocallthedoctor;

import app.util.AppUtils;

public class WhentoCallResultListener implements c.a.a.a.g {
    public final whentocallthedoctor activity;

    public WhentoCallResultListener(whentocallthedoctor act) {
        this.activity = act;
    }

    @Override
    public void a(c.a.a.a.e result, String outToken) {
        Log.i("ContentValues", result.b);
        if (result.a == 0) {
            // The four separate ifs never change pendingAction, so a single call runs at most one
            // branch.
            if (this.activity.pendingAction == 2) {
                if (activity.checkPayment) {
                    AppUtils.saveBoolean(this.activity.paymentPrefs, "check", false);
                }
            }
            if (this.activity.pendingAction == 1) {
                // "lock" is written only while lockEnabled is true. The field itself stays true
                // here, so the buttons listener still treats the lock as set until something else
                // updates it.
                if (activity.lockEnabled) {
                    AppUtils.saveBoolean(this.activity.proPrefs, "lock", false);
                }
            }
            if (this.activity.pendingAction == 3) {
                this.activity.dietPrefs.edit().putString("dietitian", this.activity.dietitianValue).putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-").apply();
                // apply updates the in-memory map immediately, so this returns dietitianValue. If
                // that value was null, putString removed the entry and the " " default is
                // returned.
                this.activity.dietitianValue = this.activity.dietPrefs.getString("dietitian", " ");
                this.activity.myPrefs.getString("info", " ");
            }
            if (this.activity.pendingAction == 4) {
                this.activity.getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").putString("info1", "").apply();
                this.activity.myPrefs.getString("diet.chart", "");
                this.activity.myPrefs.getString("info1", "");
            }

        }
    }
}
