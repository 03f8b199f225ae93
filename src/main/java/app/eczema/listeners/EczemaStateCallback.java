/*
 * Handles a c.a.a.a.g result for the Types_of_eczema screen. It logs the result's b field, and
 * when the a field is 0 it updates preferences by the selectedAction code that
 * EczemaButtonsCallback set before its request. Code 2 clears the "check" flag, code 1 clears the
 * "lock" flag, and code 3 saves dietitianValue along with its instruction text.
 */
package app.eczema.listeners;

import android.util.Log;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Eczema.Types_of_eczema;

public class EczemaStateCallback implements c.a.a.a.g {

    public final Types_of_eczema eczemaScreen;

    public EczemaStateCallback(Types_of_eczema types_of_eczema) {
        this.eczemaScreen = types_of_eczema;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String outToken) {
        Log.i("ContentValues", billingResult.b);
        // response code 0 means OK
        if (billingResult.a == 0) {
            // Each flag is cleared only while the screen's field still shows it set:
            // paymentChecked here, proLocked in the next branch.
            if (eczemaScreen.selectedAction == 2) {
                if (eczemaScreen.paymentChecked) {
                    AppUtils.saveBoolean(eczemaScreen.paymentPreferences, "check", false);
                }

            }
            else if (eczemaScreen.selectedAction == 1) {
                if (eczemaScreen.proLocked) {

                    AppUtils.saveBoolean(eczemaScreen.proPreferences, "lock", false);
                }
            }
            else if (eczemaScreen.selectedAction == 3) {
                // The current dietitianValue is written under "dietitian", then read back into the
                // field; if the key is missing, the fallback is a single space.
                String newOrderNumber = eczemaScreen.dietitianValue;
                AppUtils.putStrings(eczemaScreen.dietPreferences.edit(), "dietitian", newOrderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                eczemaScreen.dietitianValue = eczemaScreen.dietPreferences.getString("dietitian", " ");

                String orderMessage = eczemaScreen.appPreferences.getString("info", " ");
            }
            else if (eczemaScreen.selectedAction == 4) {
                AppUtils.putStrings(eczemaScreen.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String dietChart = eczemaScreen.appPreferences.getString("diet.chart", "");
                String dietMessage = eczemaScreen.appPreferences.getString("info1", "");
            }
        }
    }
}
