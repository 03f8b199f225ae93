/*
 * Handles method a for a billing operation started from the Myth_and_facts activity. It always
 * logs the result's message field b. Only when status field a is 0 does it update preferences,
 * choosing the update by the activity's pendingAction code, which FactsPurchaseButtonsListener
 * sets.
 */
package app.billing.ui;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.ChickenPox.Myth_and_facts;

public class FactsPurchaseStateListener implements c.a.a.a.g {
    public final Myth_and_facts activity;

    public FactsPurchaseStateListener(Myth_and_facts activity) {
        this.activity = activity;
    }
    @Override
    public void a(c.a.a.a.e billingResult, String outToken) {
        Log.i("ContentValues", billingResult.b);
        // A nonzero status, or a code other than 1 to 4, leaves every preference untouched.
        if (billingResult.a == 0) {
            // Code 2, from the ads views: "check" becomes false in paymentPrefs, but only if
            // activity.checked is true.
            if(activity.pendingAction == 2) {
                if (activity.checked) {
                    activity.paymentPrefs.edit().putBoolean("check", false).apply();
                }
            }
            else if(activity.pendingAction == 1) {if(activity.locked) {
                activity.proPrefs.edit().putBoolean("lock",false).apply();
            }
            }
            else if(activity.pendingAction == 3) {
                // Code 3, from order or consult: saves dietitianName under "dietitian" and a
                // support message under "info". It then reloads dietitianName from the same
                // preferences, with a single space as fallback.
                SharedPreferences.Editor editor = activity.dietitianPrefs.edit();
                editor.putString("dietitian", activity.dietitianName);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                activity.dietitianName = activity.dietitianPrefs.getString("dietitian", " ");
                String info = activity.myPrefs.getString("info", " ");
            }else if(activity.pendingAction == 4) {
                // Code 4 writes empty strings under "diet.chart" and "info1" in "sampleuser".
                // FactsPurchaseButtonsListener never sets this code.
                activity.getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").apply();
                activity.getSharedPreferences("sampleuser", 0).edit().putString("info1", "").apply();
                String dietChart = activity.myPrefs.getString("diet.chart", "");
                String info1 = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
