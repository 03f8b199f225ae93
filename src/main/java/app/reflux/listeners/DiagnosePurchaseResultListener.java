/*
 * Handles the outcome passed back for a request started from ActivitydiagnoseAcidReflux. It logs
 * billingResult.b. Only when billingResult.a is 0 does it update preferences, choosing the branch
 * by the pendingAction set in DiagnoseProductListener's handlers. A pendingAction outside 1 to 4
 * leaves everything unchanged.
 */
package app.reflux.listeners;

import static android.content.ContentValues.TAG;

import android.util.Log;

import app.util.AppUtils;

import c.a.a.a.e;
import c.a.a.a.g;

import com.example.barun.babyappalinone.BabyReflux.ActivitydiagnoseAcidReflux;

public class DiagnosePurchaseResultListener implements g {
    public final ActivitydiagnoseAcidReflux activity;
    
    public DiagnosePurchaseResultListener(ActivitydiagnoseAcidReflux activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(e billingResult, String purchaseToken) {
        Log.i(TAG, billingResult.b);

        if (billingResult.a == 0) {
            // pendingAction: 1 = unlock pro, 2 = remove ads, 3 = dietitian consultation, 4 = diet chart
            if (activity.pendingAction == 2) {
                // "check" is saved as false only while paymentChecked is true. paymentChecked
                // itself is not changed here.
                if (activity.paymentChecked) AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
            } else if (activity.pendingAction == 1) {
                // "lock" is saved as false only if proLocked is currently true. The proLocked
                // field keeps its value.
                if (activity.proLocked) AppUtils.saveBoolean(activity.proPrefs, "lock", false);
            } else if (activity.pendingAction==3) {
                // Stores the current dietitianName under "dietitian" and the order-number
                // instructions under "info" in orderPrefs. It then reads dietitianName back, with
                // " " as the default for a missing key.
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.dietitianName, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                activity.dietitianName = activity.orderPrefs.getString("dietitian", " ");
                String consultationReceipt = activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction==4) {
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String dietChart = activity.myPrefs.getString("diet.chart", "");
                String dietChartReceipt = activity.myPrefs.getString("info1", "");
            }

        }
    }
    
}
