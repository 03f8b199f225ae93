/*
 * Handles a purchase-flow callback for ActivityConsThird by editing preferences according to
 * activity.pendingAction, which ThirdSkuListener's handlers set before each flow. billingResult.b
 * is logged on every call, but changes happen only when billingResult.a is 0. Code 2 clears
 * "check", 1 clears "lock", 3 stores the dietitian text and a support message, and 4 blanks two
 * entries in the "sampleuser" file.
 */
package app.billing.ui3;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Constipation.ActivityConsThird;

public class ThirdResultListener implements c.a.a.a.g {

    public final ActivityConsThird activity;

    public ThirdResultListener(ActivityConsThird activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Each flag is written only while the activity's copy (paymentCheck or pro_lock) is
            // true, so an already-cleared flag is not rewritten.
            if (activity.pendingAction == 2) {
                if(activity.paymentCheck) {
                    SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                }
            }
            else if(activity.pendingAction == 1) {
                if(activity.pro_lock) {
                    SharedPreferences.Editor editor = activity.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }
            }
            else if(activity.pendingAction == 3) {
                // Both the order and the consult buttons set code 3, so either purchase lands
                // here.
                SharedPreferences.Editor editor = activity.emailPrefs.edit();
                editor.putString("dietitian", activity.sub);
                editor.putString("info",
                        "you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                editor.apply();
                // apply() updates the in-memory preferences at once, so this read returns the
                // value just put. If sub was null, putString removed the key and the read yields a
                // single space.
                activity.sub = activity.emailPrefs.getString("dietitian", " ");
                activity.my_prefs.getString("info", " ");
            }
            else if(activity.pendingAction == 4) {
                // Mode 0 is the value of Context.MODE_PRIVATE.
                SharedPreferences.Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                activity.my_prefs.getString("diet.chart", "");
                activity.my_prefs.getString("info1", "");
            }
        }
    }
}
