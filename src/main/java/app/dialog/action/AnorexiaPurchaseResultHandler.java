/*
 * Purchase callback for AnorexiaNervosa. It logs field b of the result, and when field a is 0 it
 * branches on pendingAction, which the click handlers in AnorexiaProductsListener set before
 * launching each flow, to choose which preferences to write.
 */
package app.dialog.action;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.AnorexiaNervosa.AnorexiaNervosa;

public class AnorexiaPurchaseResultHandler implements c.a.a.a.g {

    private final AnorexiaNervosa activity;

    public AnorexiaPurchaseResultHandler(AnorexiaNervosa activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        // The log runs for every result, including ones whose field a is nonzero.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction holds the kind of purchase flow that was started
            if (activity.pendingAction == 2) {
                // "check" is written false only while paymentChecked is true at callback time; the
                // paymentChecked field itself is not changed here.
                if (activity.paymentChecked) {
                    SharedPreferences.Editor editor50 = activity.paymentPrefs.edit();
                    editor50.putBoolean("check", false);
                    editor50.apply();
                }
            } else if (activity.pendingAction == 1) {
                // In the same way, "lock" becomes false only while proLocked is true, and
                // proLocked on the activity keeps its value.
                if (activity.proLocked) {
                    SharedPreferences.Editor editor51 = activity.proPrefs.edit();
                    editor51.putBoolean("lock", false);
                    editor51.apply();
                }
            } else if (activity.pendingAction == 3) {
                // This stores the current dietitianCode and an instruction text, then reads
                // dietitianCode back from dietPrefs with a single space as the default when the
                // key is missing.
                SharedPreferences.Editor editor52 = activity.dietPrefs.edit();
                editor52.putString("dietitian", activity.dietitianCode);
                editor52.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor52.apply();
                activity.dietitianCode = activity.dietPrefs.getString("dietitian", " ");
                activity.menuPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Code 4 writes empty strings under "diet.chart" and "info1" in the separate
                // "sampleuser" preferences, not in menuPrefs.
                SharedPreferences.Editor editor53 = activity.getSharedPreferences("sampleuser", 0).edit();
                editor53.putString("diet.chart", "");
                editor53.putString("info1", "");
                editor53.apply();
                activity.menuPrefs.getString("diet.chart", "");
                activity.menuPrefs.getString("info1", "");
            }
        }
    }
}
