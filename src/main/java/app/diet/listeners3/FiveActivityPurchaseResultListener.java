/*
 * Applies the result of a consume call according to activity.pendingAction, which the purchase
 * buttons set. When field a of the result is 0, code 2 clears "check" in paymentPrefs and code 1
 * clears "lock" in proPrefs. Code 3 saves dietitianText and an info message to dietPrefs, and code
 * 4 writes empty strings into the "sampleuser" preferences.
 */
package app.diet.listeners3;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Bronchitis.FiveActivity;

import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;

public class FiveActivityPurchaseResultListener implements ConsumeResponseListener {

    public final FiveActivity activity;


    public FiveActivityPurchaseResultListener(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BillingResult billingResult, String str) {
        // Logged before the check, so results with a nonzero field a are logged as well.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction was set by the button that started the purchase
            if (activity.pendingAction == 2) {
                // False is written only while the activity's paymentCheck field is true; the field
                // itself is not changed here.
                if (activity.paymentCheck) {
                    activity.paymentPrefs.edit().putBoolean("check", false).apply();
                }
            } else if (activity.pendingAction == 1) {
                // Only the stored "lock" value becomes false; activity.locked is left as it was.
                if (activity.locked) {
                    activity.proPrefs.edit().putBoolean("lock", false).apply();
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor = activity.dietPrefs.edit();
                editor.putString("dietitian", activity.dietitianText);
                // apply() is chained on the second put, but it commits both strings because
                // putString returns the same editor.
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-").apply();
                // apply() updates the in-memory preferences at once, so this read sees the value
                // just put: "A12" gives back "A12". A null dietitianText removes the key instead,
                // and the read then yields the default " ".
                activity.dietitianText = activity.dietPrefs.getString("dietitian", " ");
                String info = activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                SharedPreferences.Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "").apply();
                String dietChart_string = activity.myPrefs.getString("diet.chart", "");
                String info1 = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
