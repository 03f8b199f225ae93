/*
 * Logs the result's b text. When its a field is 0, it updates OneActivity's preferences according
 * to pendingAction, the code that the tapped product view stored before calling billingClient.b.
 */
package app.dialogs;

import android.util.Log;

import com.example.barun.babyappalinone.ChildObesity.OneActivity;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

public class OneActivityLogCallback implements g {

    public final OneActivity activity;

    public OneActivityLogCallback(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e responseCode, String outToken) {
        Log.i("ContentValues", responseCode.b);
        if (responseCode.a == 0) {
            // Code 2 clears "check" and code 1 clears "lock", each only while the matching
            // activity flag is still true; any code outside 1 to 4 changes nothing.
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reloads dietitianText from orderPrefs, falling back to a single space when the
                // key is absent.
                activity.dietitianText = activity.orderPrefs.getString("dietitian", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
            }
        }
    }
}
