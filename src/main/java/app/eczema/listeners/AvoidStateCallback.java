/*
 * Handles a c.a.a.a.g result for the Foods_to_avoid screen. It logs the result's b field, and when
 * the a field is 0 it updates preferences according to the pendingAction code that
 * AvoidButtonsCallback set before its request. Code 2 clears the "check" flag, code 1 clears the
 * "lock" flag, and code 3 saves the order number along with its instruction text.
 */
package app.eczema.listeners;

import android.util.Log;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Eczema.Foods_to_avoid;

public class AvoidStateCallback implements c.a.a.a.g {

    public final Foods_to_avoid avoidScreen;

    public AvoidStateCallback(Foods_to_avoid foods_to_avoid) {

        this.avoidScreen = foods_to_avoid;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String outToken) {
        Log.i("ContentValues", billingResult.b);
        // response code 0 means OK
        if (billingResult.a == 0) {
            // Each flag is cleared only while the screen's field still shows it set:
            // paymentChecked here, proLocked in the next branch.
            if (avoidScreen.pendingAction == 2) {
                if (avoidScreen.paymentChecked) {
                    AppUtils.saveBoolean(avoidScreen.paymentPrefs, "check", false);
                }

            }
            else if (avoidScreen.pendingAction == 1) {
                if (avoidScreen.proLocked) {

                    AppUtils.saveBoolean(avoidScreen.proPrefs, "lock", false);
                }
            }
            else if (avoidScreen.pendingAction == 3) {
                // The current orderNumber is written under "dietitian", then read back into the
                // field; if the key is missing, the fallback is a single space.
                String newOrderNumber = avoidScreen.orderNumber;
                AppUtils.putStrings(avoidScreen.dietPrefs.edit(), "dietitian", newOrderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                avoidScreen.orderNumber = avoidScreen.dietPrefs.getString("dietitian", " ");

                String orderMessage = avoidScreen.myPrefs.getString("info", " ");
            }
            else if (avoidScreen.pendingAction == 4) {
                AppUtils.putStrings(avoidScreen.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String dietChart = avoidScreen.myPrefs.getString("diet.chart", "");
                String dietMessage = avoidScreen.myPrefs.getString("info1", "");
            }
        }
    }
}
