/*
 * Runs after the billing library reports that a purchase has been consumed on the symptoms screen.
 * It uses the activity's pendingAction, set by SymptomsButtonsListener when the purchase started,
 * to decide which preference to update. Code 2 clears the "check" flag, 1 clears the "lock" flag,
 * 3 saves the dietitian name with an instruction text, and 4 writes blank diet-chart entries to
 * "sampleuser". Any other code, or any response that is not OK, changes nothing.
 */
package app.reflux.listeners;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.example.barun.babyappalinone.BabyReflux.ActivitySymptomsAcidReflux;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.util.AppUtils;

//for symptoms of acidreflux
public class SymptomsResultListener implements ConsumeResponseListener {
    public final ActivitySymptomsAcidReflux symptomsActivity;

    public SymptomsResultListener(ActivitySymptomsAcidReflux symptomsActivity) {
        this.symptomsActivity = symptomsActivity;
    }

    @Override
    public void onConsumeResponse(final BillingResult billingResult, final String purchaseToken) {
        // The debug message is logged for every response before the code is checked, under the tag
        // imported from ContentValues.
        Log.i(TAG, billingResult.getDebugMessage());
        // Code 0 is OK. On any other code the method returns before touching preferences, and
        // pendingAction stays as it was.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        // Code 2 comes from the ad buttons. The flag is cleared only while paymentChecked is still
        // true.
        if (symptomsActivity.pendingAction == 2) {
            if (symptomsActivity.paymentChecked) {
                AppUtils.saveBoolean(symptomsActivity.paymentPrefs, "check", false);
            }
        } else if (symptomsActivity.pendingAction == 1) {
            // Code 1 comes from the pro buttons. "lock" is written as false only if the screen is
            // still locked.
            if (symptomsActivity.isLocked)
                AppUtils.saveBoolean(symptomsActivity.proPrefs, "lock", false);
        } else if (symptomsActivity.pendingAction == 3) {
            // Code 3 comes from the order and consult buttons. The current dietitianName is stored
            // under "dietitian" and the instruction text under "info", both through the orderPrefs
            // editor.
            AppUtils.putStrings(symptomsActivity.orderPrefs.edit(), "dietitian", symptomsActivity.dietitianName,
                    "info", "you need to email this order number to our support team." +
                            "Please press following Button to send us your order number :-");
            // The name is read back from orderPrefs, which gives a single space when no
            // "dietitian" entry is found.
            symptomsActivity.dietitianName = symptomsActivity.orderPrefs.getString("dietitian", " ");
            symptomsActivity.myPrefs.getString("info", " ");
        } else if (symptomsActivity.pendingAction == 4) {
            // Code 4 is not set by any button in SymptomsButtonsListener. In that case both
            // entries are written as empty strings into the "sampleuser" preferences.
            AppUtils.putStrings(symptomsActivity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
            symptomsActivity.myPrefs.getString("diet.chart", "");
            symptomsActivity.myPrefs.getString("info1", "");
        }
    }
}
