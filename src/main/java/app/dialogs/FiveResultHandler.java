/*
 * Method a logs the response's field b under the tag "ContentValues". Only if field a is 0 does it
 * update preferences, choosing by the code FivePurchaseListener stored in activity._pendingAction.
 * Code 2 writes false to "check" in pref1 when paid1 is set, and code 1 writes false to "lock" in
 * pref88 when paid is set. Code 3 stores activity.Mypurchase and a fixed notice, and code 4
 * empties two "sampleuser" entries.
 */
package app.dialogs;

import android.util.Log;

import com.example.barun.babyappalinone.ChildObesity.FiveActivity;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

public class FiveResultHandler implements g {

    public final FiveActivity activity;

    public FiveResultHandler(FiveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(e responseCode, String outToken) {
        Log.i("ContentValues", responseCode.b);
        if (responseCode.a == 0) {
            if (activity._pendingAction == 2) {
                if (activity.paid1) {
                    AppUtils.saveBoolean(activity.pref1, "check", false);
                }
            } else if (activity._pendingAction == 1) {
                if (activity.paid) {
                    AppUtils.saveBoolean(activity.pref88, "lock", false);
                }
            } else if (activity._pendingAction == 3) {
                // After writing through my_prefs_copy's editor, Mypurchase is read back from
                // "dietitian", with a single space as the default.
                AppUtils.putStrings(activity.my_prefs_copy.edit(), "dietitian", activity.Mypurchase, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.Mypurchase = activity.my_prefs_copy.getString("dietitian", " ");
                String message = activity.my_prefs.getString("info", " ");
            }

            else if (activity._pendingAction == 4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String dietChartNumber = activity.my_prefs.getString("diet.chart", "");
                String dietChartInfo = activity.my_prefs.getString("info1", "");
            }
        }
    }
}
