/*
 * Method a logs the result's b field. When its a field is 0, it updates preferences by the
 * activity's pendingAction code. Code 2 clears "check" in paymPrefs if paymentPurchased is set,
 * and 1 clears "lock" in prPrefs if proFeaturePurchased is set. Code 3 passes dName and an
 * instruction text, under "dietitian" and "info", to AppUtils.putStrings with ashish's editor.
 * Code 4 blanks "diet.chart" and "info1" in the sampleuser preferences.
 */
package app.diet.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.Vomiting.TwelveActivity;

import app.util.AppUtils;

public class TwelveStateHandler implements c.a.a.a.g {

    public final TwelveActivity activity;

    public TwelveStateHandler(TwelveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction is set by the purchase button that started the billing flow
            if (activity.pendingAction == 2) {
                if (activity.paymentPurchased) {
                    AppUtils.saveBoolean(activity.paymPrefs, "check", false);


                }
            } else if (activity.pendingAction == 1) {
                if (activity.proFeaturePurchased) {
                    AppUtils.saveBoolean(activity.prPrefs, "lock", false);


                }
            } else if (activity.pendingAction == 3) {

                AppUtils.putStrings(activity.ashish.edit(), "dietitian", activity.dName, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                // Rereads with a single-space default, so an absent key gives " " instead of null.
                activity.dName = activity.ashish.getString("dietitian", " ");
                String infoString = activity.myPrefs.getString("info", " ");


            } else if (activity.pendingAction == 4) {

                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                activity.myPrefs.getString("diet.chart", "");

                String infoString1 = activity.myPrefs.getString("info1", "");
            }

        }
    }

}
