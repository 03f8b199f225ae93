/*
 * Consume-response callback for the pneumonia activity. It logs billingResult.b and, on code 0,
 * branches on activity.pendingAction as set by PneumoniaPurchaseListener. For 2, if payment_status
 * is true, it passes false under "check" with activity.s to AppUtils.saveBoolean. For 1, if
 * pro_status is true, it does the same under "lock" with prof. For 3 it stores skuId and an
 * instruction text through orderPrefs' editor, then reads skuId back.
 */
package app.ui.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.Fever.Diagnosisandtreatmentofpneumonia;

import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;
import app.util.AppUtils;

public class PneumoniaPurchaseUpdateListener implements ConsumeResponseListener {
    public final Diagnosisandtreatmentofpneumonia activity;

    public PneumoniaPurchaseUpdateListener(Diagnosisandtreatmentofpneumonia activity){
        this.activity=activity;
    }
    @Override
    public void a(BillingResult billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Exactly one branch runs per call. Values other than 1 to 4 do nothing beyond the log
            // line.
            if (activity.pendingAction==2) {
                if (activity.payment_status) {
                    AppUtils.saveBoolean(activity.s, "check", false);
                }
            } else if (activity.pendingAction==1) {
                if (activity.pro_status) {
                    AppUtils.saveBoolean(activity.prof, "lock", false);
                }
            } else if (activity.pendingAction==3) {
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.skuId, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // skuId is reloaded from orderPrefs. A missing "dietitian" key yields a single
                // space, not an empty string.
                activity.skuId = activity.orderPrefs.getString("dietitian", " ");
                activity.sprefer.getString("info", " ");
            } else if (activity.pendingAction==4) {
                AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1", "");
                activity.sprefer.getString("diet.chart", "");
                activity.sprefer.getString("info1", "");
            }
        }
    }
}
