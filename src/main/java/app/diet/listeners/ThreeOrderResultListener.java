/*
 * Updates ThreeActivity's stored state after a purchase is consumed, using activity.pendingAction
 * as set by ThreePurchaseListListener's button handlers. On an OK result, code 2 clears "check"
 * and code 1 clears "lock" if those flags are currently on. Code 3 saves orderNumber and a fixed
 * support message, and code 4 empties the diet-chart keys in the "sampleuser" file. A failed
 * result leaves all preferences untouched.
 */
package app.diet.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Vomiting.ThreeActivity;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public class ThreeOrderResultListener implements ConsumeResponseListener {
    public final ThreeActivity activity;

    public ThreeOrderResultListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Logged for every result before the response code is checked.
        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {

            if (activity. pendingAction== 2) {
                // "check" is cleared only when paymentChecked is true; code 2 comes from the
                // ad-removal buttons.
                if (activity.paymentChecked) {
                    SharedPreferences.Editor paymentEditor = activity.paymentPrefs.edit();
                    paymentEditor.putBoolean("check", false);
                    paymentEditor.apply();
                }
            } else if (activity.pendingAction == 1) {
                // Only an existing locked state is turned off; code 1 comes from btn4 and btn8.
                if (activity.locked) {
                    activity. proPrefs.edit().putBoolean("lock", false).apply();
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor o1Editor = activity.dietPrefs.edit();
                String key1 = "dietitian";
                String key2 = "info";
                String value2 = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                // Code 3 comes from both the order and the consultation buttons, so both products
                // store orderNumber here.
                o1Editor.putString(key1, activity.orderNumber);
                o1Editor.putString(key2, value2);
                o1Editor.apply();
                // This is reloaded from myPrefs rather than from dietPrefs. A missing "dietitian"
                // entry sets the field to a single space.
                activity.orderNumber = activity.myPrefs.getString("dietitian", " ");
                String orderinfo = activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Mode 0 is Context.MODE_PRIVATE; both entries are overwritten with empty strings.
                SharedPreferences.Editor dietEditor = activity.getSharedPreferences("sampleuser", 0).edit();
                dietEditor.putString("diet.chart", "");
                dietEditor.putString("info1", "");
                dietEditor.apply();
                String dietChart = activity.myPrefs.getString("diet.chart", "");
                String dietInfo = activity.myPrefs.getString("info1", "");

            }
        }
    }
}
