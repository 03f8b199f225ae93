/*
 * Handles the outcome passed back for a request started from ActivityCausesAcidReflux. It logs
 * result.b under the ContentValues tag. When result.a is 0, it updates the activity's stored
 * preferences according to the pendingAction left by CausesPurchaseListener's click handlers; any
 * other pendingAction value changes nothing.
 */
package app.reflux.listeners;

import static android.content.ContentValues.TAG;

import android.util.Log;

import app.util.AppUtils;

import c.a.a.a.e;
import c.a.a.a.g;

import com.example.barun.babyappalinone.BabyReflux.ActivityCausesAcidReflux;

public class CausesPurchaseResultListener implements g {
    public final ActivityCausesAcidReflux activity;
    
    public CausesPurchaseResultListener(ActivityCausesAcidReflux activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(e result, String purchaseToken) {
        Log.i(TAG, result.b);

        if (result.a == 0) {
            // pendingAction: 1 = unlock pro, 2 = remove ads, 3 = dietitian consultation, 4 = diet chart
            if (activity.pendingAction == 2) {
                // The "check" flag is written as false only while activity.check is true. The
                // field activity.check itself is not assigned here.
                if (activity.check) AppUtils.saveBoolean(activity.pref2, "check", false);
            } else if (activity.pendingAction == 1) {
                // The "lock" value is stored as false only when activity.locked is true. The
                // in-memory locked field keeps its value.
                if (activity.locked) AppUtils.saveBoolean(activity.proPreferences, "lock", false);
            } else if (activity.pendingAction==3) {
                // Stores the current info2 under "dietitian" and the order-number instructions
                // under "info". It then reloads info2 from dietPreferences, falling back to " "
                // when the key is absent.
                AppUtils.putStrings(activity.dietPreferences.edit(), "dietitian", activity.info2, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                activity.info2 = activity.dietPreferences.getString("dietitian", " ");
                String consultationReceipt = activity.pref.getString("info", " ");
            } else if (activity.pendingAction==4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String dietChart = activity.pref.getString("diet.chart", "");
                String dietChartReceipt = activity.pref.getString("info1", "");
            }
        }
    }
    
}
