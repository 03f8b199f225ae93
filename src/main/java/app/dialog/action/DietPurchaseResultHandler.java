/*
 * Purchase callback for Differenrtypeofeatingdisorders. It logs field b of every result, and when
 * field a is 0 it uses pendingAction, set by DietProductsListener's click handlers, to choose
 * which preference file and keys to write.
 */
package app.dialog.action;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.AnorexiaNervosa.Differenrtypeofeatingdisorders;

public class DietPurchaseResultHandler implements c.a.a.a.g {

    private final Differenrtypeofeatingdisorders activity;

    public DietPurchaseResultHandler(Differenrtypeofeatingdisorders activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        // Logging happens before the check, so results with a nonzero field a are logged too.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction holds the kind of purchase flow that was started
            if (activity.pendingAction == 2) {
                // "check" becomes false only if adsEnabled is true when the callback runs;
                // adsEnabled itself is not changed here.
                if (activity.adsEnabled) {
                    SharedPreferences.Editor editor55 = activity.paymentPrefs.edit();
                    editor55.putBoolean("check", false);
                    editor55.apply();
                }
            } else if (activity.pendingAction == 1) {
                // "lock" is written false only while proLocked is true, and the proLocked field
                // keeps its value.
                if (activity.proLocked) {
                    SharedPreferences.Editor editor56 = activity.proPrefs.edit();
                    editor56.putBoolean("lock", false);
                    editor56.apply();
                }
            } else if (activity.pendingAction == 3) {
                // This saves dietitianOrder and the instruction text in orderPrefs, then reloads
                // dietitianOrder with a single-space default in case the key is missing.
                SharedPreferences.Editor editor57 = activity.orderPrefs.edit();
                editor57.putString("dietitian", activity.dietitianOrder);
                editor57.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                editor57.apply();
                activity.dietitianOrder = activity.orderPrefs.getString("dietitian", " ");
                activity.mainPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Code 4 writes empty strings under "diet.chart" and "info1" in the "sampleuser"
                // file rather than in mainPrefs.
                SharedPreferences.Editor editor58 = activity.getSharedPreferences("sampleuser", 0).edit();
                editor58.putString("diet.chart", "");
                editor58.putString("info1", "");
                editor58.apply();
                activity.mainPrefs.getString("diet.chart", "");
                activity.mainPrefs.getString("info1", "");
            }
        }
    }
}
