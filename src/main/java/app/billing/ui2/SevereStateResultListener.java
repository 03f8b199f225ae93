package app.billing.ui2;

import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

import com.example.barun.babyappalinone.RSV.SevereRSVInfection;

public class SevereStateResultListener implements ConsumeResponseListener {
    public final SevereRSVInfection activity;

    public SevereStateResultListener(SevereRSVInfection activity){
        this.activity=activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0) {
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                Editor editor = activity.orderPrefs.edit();
                editor.putString("dietitian", activity.orderNumber);
                editor.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                activity.orderNumber = activity.myPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                Editor editor = activity.orderPrefs.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1","");
                editor.apply();
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1","");
            }
        }
    }
}
