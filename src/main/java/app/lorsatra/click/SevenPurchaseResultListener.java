/*
 * Updates one preference after a purchase result, choosing the branch by SevenActivity's
 * pendingAction. The handlers in SevenProductDetailsListener set that field before each billing
 * call. Nothing is stored unless the result's a field is 0.
 */
package app.lorsatra.click;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Lorsatra.SevenActivity;

// pendingAction codes: 1 = unlock pro, 2 = stop ads, 3 = dietitian order, 4 = diet chart
public class SevenPurchaseResultListener implements c.a.a.a.g {
    public final SevenActivity activity;

    public SevenPurchaseResultListener(SevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        // Logged before the a check, so every result's b field reaches the log.
        Log.i("ContentValues", billingResult.b);

        if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
                // "check" is cleared only while paymentChecked is true; the field itself is not
                // changed here.
                if (activity.paymentChecked) {
                    SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                }

            } else if (activity.pendingAction == 1) {
                // Likewise, "lock" is cleared only while proLocked is true, and proLocked itself
                // is left as it is.
                if (activity.proLocked) {
                    SharedPreferences.Editor editor = activity.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }

            } else if (activity.pendingAction == 3) {


                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                editor.putString("dietitian", activity.dietitian);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // apply updates the in-memory preferences at once, so this reads back the value
                // just stored. If dietitian was null, putString removed the key and the result is
                // a single space.
                activity.dietitian = activity.orderPrefs.getString("dietitian", " ");
                String dt = activity.myPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {

                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences.Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                String dt = activity.myPrefs.getString("diet.chart", "");
                String dt1 = activity.myPrefs.getString("info1", "");

            }
        }
    }
}
