/*
 * Applies a finished consume on a Symptoms_of_eczema screen to the preference matching the started
 * purchase. It logs the debug message. On response code 0 it then switches on pendingAction, which
 * SymptomsButtonsBinder sets before each launch. Writes go through apply(), so the in-memory
 * preferences change at once while the disk save runs in the background.
 */
package app.eczema.listeners;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import com.example.barun.babyappalinone.Eczema.Symptoms_of_eczema;

public class SymptomsPurchaseCallback implements ConsumeResponseListener {

    public final Symptoms_of_eczema activity;

    public SymptomsPurchaseCallback(Symptoms_of_eczema activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Logged for each consume result, success or failure.
        Log.i(TAG, billingResult.getDebugMessage());
        // Any nonzero code skips every branch, leaving stored flags untouched.
        if(billingResult.getResponseCode() == 0){
            // Apply the purchase that was started by the pressed button
            if(activity.pendingAction ==2) {
                // The check flag is written only when paymentChecked is true; the field keeps its
                // value.
                if (activity.paymentChecked) {
                    SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                }
            }else if(activity.pendingAction ==1){
                // lock is cleared only while proLocked is true; proLocked itself is not changed
                // here.
                if (activity.proLocked) {
                    SharedPreferences.Editor editor = activity.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }
            }else if(activity.pendingAction ==3) {
                // Saves the current dietitian value plus a fixed info text, then reads dietitian
                // back. apply() has already updated the in-memory map, so the read returns what
                // was just stored.
                SharedPreferences.Editor editor = activity.infoPrefs.edit();
                editor.putString("dietitian", activity.dietitian);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                activity.dietitian = activity.infoPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }else if(activity.pendingAction ==4) {
                // Code 4 clears diet.chart and info1 in the sampleuser preferences; mode 0 equals
                // Context.MODE_PRIVATE.
                SharedPreferences.Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                activity.myPrefs.getString("diet.chart","");
                activity.myPrefs.getString("info1","");
            }
        }
    }
}
