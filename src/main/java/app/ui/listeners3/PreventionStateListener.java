package app.ui.listeners3;

import android.util.Log;

import com.example.barun.babyappalinone.Listeriosis.prevention;

import app.util.AppUtils;

public class PreventionStateListener implements c.a.a.a.g {

    public final prevention activity;

    public PreventionStateListener(final prevention activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.e billingResult, final String purchaseToken) {
        Log.i("ContentValues", billingResult.b);

        int BILLING_RESPONSE_RESULT_OK = 0;
        if (billingResult.a == BILLING_RESPONSE_RESULT_OK) {

            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPreferences, "check", false);
                }
            } else if (activity.pendingAction == 1) {

                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPreferences, "lock", false);
                }

            } else if (activity.pendingAction == 3) {

                AppUtils.putStrings(activity.dietPreferences.edit(),  "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.myPrefPreferences.getString("dietitian", " ");
                activity.myPrefPreferences.getString("info", " ");

            } else if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.dietPreferences, "diet.chart", "", "info1" , "");
                activity.myPrefPreferences.getString("diet.chart", "");
                activity.myPrefPreferences.getString("info1", "");
            }
        }
    }

}
