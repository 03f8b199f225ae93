package app.diet.listeners3;

import android.util.Log;

import com.example.barun.babyappalinone.Bronchitis.TwoActivity;
import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

public class ResultListenerTwo implements g {
    public final TwoActivity activity;

    public ResultListenerTwo(TwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPreferences, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPreferences, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.orderPreferences.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.myPreferences.getString("dietitian", " ");
                activity.myPreferences.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.orderPreferences, "diet.chart", "", "info1", "");
                activity.myPreferences.getString("diet.chart", "");
                activity.myPreferences.getString("info1", "");
            }
        }
    }
}
