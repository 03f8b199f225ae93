/*
 * Implements the g callback for FourActivity: a logs the result's b text and, when the result's a
 * field is 0, updates preferences according to activity.pendingAction. Code 2 writes false under
 * "check" in paymentPrefs if paymentChecked is true. Code 1 writes false under "lock" in proPrefs
 * if proLocked is true. Code 3 stores dietitianText and an instruction message through
 * bundlePrefs, and code 4 writes empty strings into the "sampleuser" preferences.
 */
package app.diet.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Vomiting.FourActivity;
import app.util.AppUtils;

public class FourResponseListener implements c.a.a.a.g {
    public final FourActivity activity;
    public FourResponseListener(FourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        // The result's b text is logged before the check, so failed results are logged too.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction tells which product the purchase was for
            if(activity.pendingAction == 2)
            {
                // A pendingAction outside 1 to 4, such as one never set by a click, matches no
                // branch, and nothing is saved.
                if(activity.paymentChecked)
                {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            }
            else if(activity.pendingAction == 1)
            {
                if(activity.proLocked)
                {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            }
            else if(activity.pendingAction == 3)
            {
                SharedPreferences.Editor myeditor = activity.bundlePrefs.edit();
                // dietitianText is written back under "dietitian" as it stands, next to the fixed
                // message under "info".
                AppUtils.putStrings(myeditor, "dietitian", activity.dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // dietitianText is re-read from bundlePrefs, with " " as the default when
                // "dietitian" is absent.
                activity.dietitianText = activity.bundlePrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }
            else if(activity.pendingAction == 4)
            {
                // Code 4 empties both "diet.chart" and "info1" in the "sampleuser" file, which is
                // opened with mode 0.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }

    }
}
