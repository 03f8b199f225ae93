/*
 * Reacts to a BillingResult given to a(BillingResult, String) by updating stored preferences for
 * the item that ThreeActivity's pendingAction names. ThreeActivityProductListener sets that code
 * just before each request, so this method relies on it being unchanged when the callback arrives.
 * Nothing is written unless the result's a field is 0.
 */
package app.clicks;

import android.util.Log;

import com.example.barun.babyappalinone.Cholera.ThreeActivity;

import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;
import app.util.AppUtils;

public class ThreeActivityPrefsListener implements ConsumeResponseListener {
    public final ThreeActivity activity;

    public ThreeActivityPrefsListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BillingResult billingResult, String s) {

        // Logging comes before the check, so results with a non-zero a are logged too.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Code 2 comes from the adsCrossLayout views, 1 from the unlock buttons, and 3 from
            // both order and consult buttons. Branches 2 and 1 write false only while
            // isPaymentChecked or isLocked is still true.
            if (activity.pendingAction == 2) {
                if (activity.isPaymentChecked) {
                        AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.isLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {


               // Stores the current dietitianOrder under dietitian and a fixed instruction text
               // under info. The next line reads dietitian back, with a single space as the
               // default.
               AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianOrder = activity.orderPrefs.getString("dietitian", " ");
                String info = activity.myPrefs.getString("info", " ");


            }

            else if(activity.pendingAction == 4)
            {

                // Blanks diet.chart and info1 in the sampleuser preferences, which are opened with
                // mode 0, MODE_PRIVATE.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String link = activity.myPrefs.getString("diet.chart", "");
                String det = activity.myPrefs.getString("info1", "");



            }
        }

    }
}
