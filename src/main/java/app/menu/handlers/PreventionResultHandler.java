/*
 * Reacts to the result of consuming a purchase on the prevention screen. On an OK result it
 * updates a preference chosen by the clickAction code that PreventionButtonListener set before
 * launching the flow. Code 2 clears "check" in paymentPrefs, 1 clears "lock" in proPrefs, 3 stores
 * dietitianInfo and an instruction text in orderPrefs, and 4 sets two entries of the "sampleuser"
 * preferences to empty strings. Non-OK results and other codes only log the debug message.
 */
package app.menu.handlers;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.preventionofsaureus;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;

public class PreventionResultHandler implements ConsumeResponseListener{
    public final preventionofsaureus activity;

    public PreventionResultHandler(preventionofsaureus Activity) {

        this.activity = Activity;

    }
    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        // The debug message is logged for every result, OK or not, under the ContentValues TAG
        // constant.
        Log.i(TAG, billingResult.getDebugMessage());
        {


            if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                // Codes 2 and 1 write only while the activity's in-memory flag is still set. Once
                // isPaymentChecked or isProLocked is false, a repeated consume writes nothing.
                if(activity.clickAction ==2) {
                    if(activity.isPaymentChecked) {
                        activity.paymentPrefs.edit().putBoolean("check",false).apply();

                    }
                }
                else if(activity.clickAction == 1){
                    if(activity.isProLocked) {
                        activity.proPrefs.edit().putBoolean("lock",false).apply();

                    }
                }

                else if(activity.clickAction ==3) {
                    // Both strings go through a single editor and one apply(), so they are
                    // committed together.
                    SharedPreferences.Editor editor = activity.orderPrefs.edit();
                    editor.putString("dietitian", activity.dietitianInfo);
                    editor.putString("info",
                            "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();

                    // Reading back straight after apply() returns the value just written, because
                    // apply updates the in-memory preferences at once. The " " default only
                    // applies if the entry is missing.
                    activity.dietitianInfo= activity.orderPrefs.getString("dietitian"," ");
                    activity.myPrefs.getString("info"," ");
                }

                else if(activity.clickAction ==4) {
                    // Mode 0 is Context.MODE_PRIVATE. The two entries are set to empty strings
                    // rather than removed.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                    editor.putString("diet.chart","");
                    editor.putString("info1","");
                    editor.apply();

                    activity.myPrefs.getString("diet.chart","");
                    activity.myPrefs.getString("info1","");

                }
            }


        }

    }
}
