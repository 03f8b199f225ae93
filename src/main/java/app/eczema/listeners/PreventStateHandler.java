/*
 * Method a logs the result's b field. Only when its a field is 0, it updates preferences by the
 * activity's pendingAction code. Code 2 clears "check" in paymentPrefs if paymentChecked is set,
 * and 1 clears "lock" in proPrefs if locked is set. Code 3 passes orderNumber and an instruction
 * text, under "dietitian" and "info", to AppUtils.putStrings with dietPrefs' editor. Code 4 blanks
 * "diet.chart" and "info1" in the sampleuser preferences.
 */
package app.eczema.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.Eczema.Prevent_eczema;

import app.util.AppUtils;

public class PreventStateHandler implements c.a.a.a.g {

    public final Prevent_eczema activity;

    public PreventStateHandler(Prevent_eczema activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction is set by the purchase button that started the billing flow
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);


                }
            } else if (activity.pendingAction == 1) {
                if (activity.locked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);


                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Rereads with a single-space default, so a missing key yields " " instead of
                // null.
                activity.orderNumber = activity.dietPrefs.getString("dietitian", " ");
                String infoString = activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {

                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                String infoString1 = activity.myPrefs.getString("info1", "");
            }

        }
    }

}
