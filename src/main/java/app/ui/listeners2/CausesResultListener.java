/*
 * Handles the result that a() reports after CausesButtonsListener calls billingClient.b. It logs
 * billingResult.b, and only when billingResult.a is 0 does it update preferences according to the
 * activity's purchaseType. Code 2 saves false under "check" in paymentPrefs if paymentCheck is
 * set. Code 1 saves false under "lock" in proPrefs if proLocked is set. Code 3 stores orderNumber
 * under "dietitian" with an instruction text under "info" in orderPrefs.
 */
package app.ui.listeners2;

import android.util.Log;

import com.example.barun.babyappalinone.JuvenileArthritis.causesofjuvinilelupus;

import app.util.AppUtils;

public class CausesResultListener implements c.a.a.a.g {

    public final causesofjuvinilelupus activity;

    public CausesResultListener(causesofjuvinilelupus activity) {
        this.activity = activity;
    }


    @Override
    public void a(c.a.a.a.e billingResult, String s) {

        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0){

            if (activity.purchaseType == 2) {

                if (activity.paymentCheck) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }

            } else if (activity.purchaseType == 1) {



                if (activity.proLocked){
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);

                }

            } else if (activity.purchaseType == 3) {

                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team."+"Please press following Button to send us your order number :-");
                // orderNumber is read back from orderPrefs, with a single space as the default
                // when the key is absent.
                activity.orderNumber= activity.orderPrefs.getString("dietitian"," ");
                activity.myPrefs.getString("info", " ");

            } else if (activity.purchaseType == 4)  {

                AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");

            }
        }

    }
}
