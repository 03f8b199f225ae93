/*
 * Applies the result of a finished consume. It logs the billing debug message and, when the code
 * is OK, uses host.pendingAction to pick which preference store to update; the click handlers
 * store that value before each launch. A non-OK result changes no preference and leaves
 * pendingAction untouched.
 */
package app.menu.handlers;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.diagnosisofstaph;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public class DiagnosisPurchaseCallback implements ConsumeResponseListener {
    public final diagnosisofstaph host;

    public DiagnosisPurchaseCallback(diagnosisofstaph host) {
        this.host=host;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        // Logged under the ContentValues tag for every result, OK or not.
        Log.i(TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (host.pendingAction == 2)
            {
                // Clears check only when paymentChecked is already true; otherwise this branch
                // does nothing.
                if (host.paymentChecked)
                {
                    SharedPreferences.Editor editor = host.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();


                }

            }
            else if (host.pendingAction == 1)
            {
                // Guarded by locked, so a consume arriving after unlock does not write lock again.
                if (host.locked) {
                    SharedPreferences.Editor editor = host.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }

            }
            else if (host.pendingAction == 3)
            {
                // 3 covers both order and consultation. It saves host.dietitian and a fixed
                // instruction text into appPrefs.
                SharedPreferences.Editor editor = host.appPrefs.edit();
                editor.putString("dietitian", host.dietitian);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // apply() updates the in-memory values at once, so this read sees the value just
                // written. If dietitian was null, putString removed the key, and the read yields
                // the single-space default.
                host.dietitian = host.appPrefs.getString("dietitian", " ");
                // read back but not kept
                host.myPrefs.getString("info", " ");

            }
            else if (host.pendingAction == 4)
            {
                // Empties diet.chart and info1 in the sampleuser preferences file, which is opened
                // with mode 0 (private mode).
                SharedPreferences.Editor editor = host.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                // read back but not kept
                host.myPrefs.getString("diet.chart", "");
                host.myPrefs.getString("info1", "");


            }

        }
    }
}
