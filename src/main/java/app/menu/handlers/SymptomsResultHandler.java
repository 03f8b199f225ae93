/*
 * Reacts to the result of consuming a purchase on the symptoms screen, using the activity's
 * pendingAction code to choose what to update. On an OK result, code 2 clears "check" in
 * paymentPrefs, 1 clears "lock" in proPrefs, 3 saves dietitianOrderNumber and an instruction text
 * to infoPrefs, and 4 sets two entries of the "sampleuser" preferences to empty strings. Non-OK
 * results and other codes only log the debug message.
 */
package app.menu.handlers;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.symptomsofstaph;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;

public class SymptomsResultHandler implements ConsumeResponseListener{

    public final symptomsofstaph activity;


    public SymptomsResultHandler(symptomsofstaph activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String outToken) {
        // Every consume result is logged, OK or not, under the ContentValues TAG constant.
        Log.i(TAG, result.getDebugMessage());
        {


            // Only an OK consume changes stored state, so a failed or cancelled consume leaves
            // every flag as it was.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Codes 2 and 1 write only while paymentChecked or locked is still true in memory,
                // so a repeated consume writes nothing.
                if(activity.pendingAction ==2) {
                    if(activity.paymentChecked) {
                        activity.paymentPrefs.edit().putBoolean("check",false).apply();

                    }
                }
                else if(activity.pendingAction == 1){
                    if(activity.locked) {
                        activity.proPrefs.edit().putBoolean("lock",false).apply();

                    }
                }

                else if(activity.pendingAction ==3) {
                    // Both strings are written with one editor and one apply(), so they are
                    // committed together.
                    SharedPreferences.Editor editor = activity.infoPrefs.edit();
                    editor.putString("dietitian", activity.dietitianOrderNumber);
                    editor.putString("info",
                            "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();

                    // apply() updates the in-memory preferences immediately, so this read returns
                    // the number just stored. " " is only the default for a missing entry.
                    activity.dietitianOrderNumber= activity.infoPrefs.getString("dietitian"," ");
                    activity.rateUsPrefs.getString("info"," ");
                }

                else if(activity.pendingAction ==4) {
                    // Mode 0 is Context.MODE_PRIVATE. diet.chart and info1 become empty strings
                    // rather than being removed.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("sampleuser", 0).edit();
                    editor.putString("diet.chart","");
                    editor.putString("info1","");
                    editor.apply();

                    activity.rateUsPrefs.getString("diet.chart","");
                    activity.rateUsPrefs.getString("info1","");

                }
            }


        }




    }



}
