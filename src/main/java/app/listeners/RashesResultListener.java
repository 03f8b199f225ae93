/*
 * Applies a successful purchase result to the Rashesinbabes activity's preferences according to
 * its pendingAction; every result message is logged first. Code 2 clears check when paid is true,
 * 1 clears lock when proStatus is true, 3 saves dietitian1 plus an instruction text to dietPrefs,
 * and 4 writes empty strings to two keys of sampleuser.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.BabyRashes.Rashesinbabes;

public class RashesResultListener implements c.a.a.a.g {

    public final Rashesinbabes activity;

    public RashesResultListener(Rashesinbabes activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);

        // 0 is the OK response code
        if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
                // The flag is cleared only if paid is already true at the moment the result
                // arrives.
                if (activity.paid) {
                    SharedPreferences.Editor paymentEditor = activity.paymentPrefs.edit();
                    paymentEditor.putBoolean("check", false);
                    paymentEditor.apply();
                }
            } else
            if (activity.pendingAction == 1) {
                if (activity.proStatus) {
                    SharedPreferences.Editor proEditor = activity.proPrefs.edit();
                    proEditor.putBoolean("lock", false);
                    proEditor.apply();
                }
            } else
            if (activity.pendingAction == 3) {
                SharedPreferences.Editor dietEditor = activity.dietPrefs.edit();
                dietEditor.putString("dietitian", activity.dietitian1);
                dietEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietEditor.apply();
                // The read-back returns dietitian1 as just stored, since apply updates memory at
                // once; with dietitian1 null the key is removed and the read yields a single
                // space.
                activity.dietitian1 = activity.dietPrefs.getString("dietitian", " ");
                String info = activity.myPrefs.getString("info", " ");
            } else
            if (activity.pendingAction == 4) {
                SharedPreferences.Editor dietEditor = activity.getSharedPreferences("sampleuser", 0).edit();
                dietEditor.putString("diet.chart", "");
                dietEditor.putString("info1", "");
                dietEditor.apply();
                String info = activity.myPrefs.getString("diet.chart", "");
                String info1 = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
