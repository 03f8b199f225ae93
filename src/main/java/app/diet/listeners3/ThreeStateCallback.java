/*
 * Acts on a result for a ThreeActivity, and only when its a field is 0. It branches on the
 * purchaseType code set by ThreeOptionsListener's buttons: 2 saves false under "check" in
 * paymentPrefs, 1 saves false under "lock" in proPrefs, 3 stores orderNumber and an info message
 * in dietitianPrefs, and 4 writes empty strings to the "sampleuser" preferences.
 */
package app.diet.listeners3;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Bronchitis.ThreeActivity;

import app.util.AppUtils;

public class ThreeStateCallback implements c.a.a.a.g {

    public final ThreeActivity activity;

    public ThreeStateCallback(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        // Logged for every result, before the a field decides whether anything else happens.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction tells which purchase flow was launched
            if (activity.purchaseType == 2) {
                // The "check" write is skipped when showAds is already false, so repeated code-2
                // results write nothing more.
                if (activity.showAds) {
                    AppUtils.saveBoolean(activity.paymentPrefs,"check",false);
                }
            } else if (activity.purchaseType == 1) {
                // The "lock" write is made only while proLocked is still true in memory.
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs,"lock",false);
                }
            } else if (activity.purchaseType == 3) {
                SharedPreferences.Editor editor = activity.dietitianPrefs.edit();
                // orderNumber is stored as it stands when this result arrives, next to a fixed
                // info message.
                AppUtils.putStrings(editor,"dietitian",activity.orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.dietitianPrefs.getString("dietitian", " ");
                activity.myPref.getString("info", " ");
            } else if (activity.purchaseType == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                activity.myPref.getString("diet.chart", "");
                activity.myPref.getString("info1", "");
            }
        }
    }
}
