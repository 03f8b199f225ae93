/*
 * Saves the outcome of a completed call for a TwoActivity into its SharedPreferences. When a(br,
 * outToken) sees br.a equal to 0, it branches on activity.pendingAction, the code
 * TwoButtonsListener stored before starting the call. Codes other than 1 to 4 write nothing, and
 * outToken is never read.
 */
package app.purchase.ui2;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Tetanus.TwoActivity;

public class TwoPrefsListener implements c.a.a.a.g {

    public final TwoActivity activity;

    public TwoPrefsListener(TwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e br, String outToken) {
        // This log line runs before the check, so non-zero results are logged as well.
        Log.i("ContentValues", br.b);
        if (br.a == 0) {
            // pendingAction was set by the button that started the purchase
            if (activity.pendingAction == 2) {
                // Only the stored "check" entry changes; checkPayment itself keeps its value.
                if(activity.checkPayment) {
                    activity.paymentPrefs.edit().putBoolean("check", false).apply();
                }
            } else if (activity.pendingAction == 1) {
                // The "lock" entry goes to false only while lockEnabled is true; lockEnabled
                // itself is not changed here.
                if(activity.lockEnabled) {
                    SharedPreferences.Editor proEditor = activity.proPrefs.edit();
                    proEditor.putBoolean("lock", false);
                    proEditor.apply();
                }
            } else if (activity.pendingAction == 3) {
                // apply updates the in-memory preferences at once, so the read-back below returns
                // what was just put. If dietitianInfo is null, putString removes the key and the
                // read-back yields the default " ".
                SharedPreferences.Editor dietEditor = activity.dietPrefs.edit();
                dietEditor.putString("dietitian", activity.dietitianInfo);
                dietEditor.putString("info", "you need to email this order number"
                        + " to our support team.Please press following Button to send us"
                        + " your order number :-");
                dietEditor.apply();
                activity.dietitianInfo = activity.dietPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                SharedPreferences.Editor chartEditor = activity.dietPrefs.edit();
                chartEditor.putString("diet.chart", "");
                chartEditor.putString("info1", "");
                chartEditor.apply();
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
