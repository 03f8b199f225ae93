/*
 * Logs the b text of each result. Only when the result's a field is 0 does it update preferences
 * according to the activity's pendingAction. Code 1 clears "lock" in proPrefs, and code 2 clears
 * "check" in paymentPrefs. Code 3 saves the dietitian text and an instruction message in
 * dietPrefs, and code 4 writes empty "diet.chart" and "info1" values into the "sampleuser"
 * preferences. Any other code matches no case and changes nothing.
 */
package app.billing2;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.ColdCough.Foodtotacklecoldandcough;

import c.a.a.a.e;
import c.a.a.a.g;

public class FoodResultHandler implements g {

    public final Foodtotacklecoldandcough activity;

    public FoodResultHandler(Foodtotacklecoldandcough activity){
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            switch (activity.pendingAction) {
                case 1:
                    // The write happens only while proLocked is true. If it is already false,
                    // nothing is stored.
                    if (activity.proLocked)
                        activity.proPrefs.edit().putBoolean("lock", false).apply();
                    break;
                case 2:
                    if (activity.paymentChecked)
                        activity.paymentPrefs.edit().putBoolean("check", false).apply();
                    break;
                case 3:
                    SharedPreferences.Editor dietEditor = activity.dietPrefs.edit();
                    dietEditor.putString("dietitian", activity.dietitian);
                    dietEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietEditor.apply();
                    // Reads back the value just put. apply() updates the in-memory preferences at
                    // once, so this returns activity.dietitian, or " " if that was null, since
                    // putting a null string removes the key.
                    activity.dietitian = activity.dietPrefs.getString("dietitian", " ");
                    activity.myPrefs.getString("info", " ");
                    break;
                case 4:
                    // Mode 0 equals Context.MODE_PRIVATE.
                    SharedPreferences.Editor chartEditor = activity.getSharedPreferences("sampleuser", 0).edit();
                    chartEditor.putString("diet.chart", "");
                    chartEditor.putString("info1", "");
                    chartEditor.apply();
                    activity.myPrefs.getString("diet.chart", "");
                    activity.myPrefs.getString("info1", "");
                    break;
            }
        }
    }
}
