/*
 * Handles a purchase-flow callback for ActivityConsFive by changing shared preferences according
 * to activity.pendingAction, the code that FiveSkuListener's click handlers set before they start
 * a flow. billingResult.b is logged on every call, but nothing changes unless billingResult.a is
 * 0. Code 2 clears the "check" flag, 1 clears the "lock" flag, 3 saves the dietitian text and a
 * support message, and 4 blanks two entries in the "sampleuser" file.
 */
package app.billing.ui3;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Constipation.ActivityConsFive;

public class FiveResultListener implements c.a.a.a.g {

    public final ActivityConsFive activity;

    public FiveResultListener(ActivityConsFive activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Each flag is written only while the activity's in-memory copy is true, so a callback
            // for an already-cleared flag writes nothing.
            if (activity.pendingAction == 2) {
                if(activity.paymentChecked) {
                    SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                }
            }
            else if(activity.pendingAction == 1) {
                if(activity.proLocked) {
                    SharedPreferences.Editor editor = activity.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }
            }
            else if(activity.pendingAction == 3) {
                // Codes 3 are set by both the order and the consult buttons, so either purchase
                // ends up in this branch.
                SharedPreferences.Editor editor = activity.infoPrefs.edit();
                editor.putString("dietitian", activity.dietitianInfo);
                editor.putString("info",
                        "you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                editor.apply();
                // apply() updates the in-memory preferences at once, so this read returns the
                // value just put. If dietitianInfo was null, putString removed the key and the
                // read gives a single space.
                activity.dietitianInfo = activity.infoPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }
            else if(activity.pendingAction == 4) {
                // Mode 0 is the value of Context.MODE_PRIVATE.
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
