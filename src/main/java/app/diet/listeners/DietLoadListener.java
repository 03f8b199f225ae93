/*
 * Reacts to the end of a billing consume call for the Dietforbabyhavingvommiting screen. When the
 * result code is OK, it reads the activity's clickAction to tell which purchase was consumed and
 * passes the matching shared-preference entries to AppUtils. The activity must set clickAction
 * before the consume starts, because this callback only reads it. A non-OK result, or a
 * clickAction other than 1 to 4, changes no preference; the debug message is logged for every
 * result.
 */
package app.diet.listeners;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Vomiting.Dietforbabyhavingvommiting;

import app.util.AppUtils;

public class DietLoadListener implements ConsumeResponseListener {
    public final Dietforbabyhavingvommiting dietActivity;
    public DietLoadListener(Dietforbabyhavingvommiting dietactivity) {
        dietActivity = dietactivity;
    }


    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        String TAG = "ContentValues";
        Log.i(TAG, billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Code 2 clears "check" in paymentPrefs, but only while paymentChecked is true; when
            // the flag is already false nothing is written.
            if (dietActivity.clickAction == 2) {
                if (dietActivity.paymentChecked) {
                    AppUtils.saveBoolean(dietActivity.paymentPrefs,  "check", false);
                }
            } // Handle the success of the consume operation.
            else if (dietActivity.clickAction == 1) {
                // Code 1 follows the same pattern for "lock" in proPrefs, gated on proLocked.
                if (dietActivity.proLocked) {
                    AppUtils.saveBoolean(dietActivity.proPrefs, "lock", false);
                }
            }
            //whenever user clikc consulting a dietitian button
            else if (dietActivity.clickAction == 3) {
                // Code 3 passes an editor of dietPrefs, the current dietitianInfo under
                // "dietitian" and a fixed instruction text under "info"; dietitianInfo is then
                // reloaded from dietPrefs, falling back to a single space if the key is absent.
                AppUtils.putStrings(dietActivity.dietPrefs.edit(),"dietitian",dietActivity.dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietActivity.dietitianInfo=dietActivity.dietPrefs.getString("dietitian"," ");
                String qwer=dietActivity.myPrefs.getString("info"," ");
            }
            else if (dietActivity.clickAction == 4) {

                // Code 4 passes dietPrefs itself, not an editor, with empty strings for
                // "diet.chart" and "info1".
                AppUtils.putStrings(dietActivity.dietPrefs,"diet.chart","","info1","");
                String tgbr=dietActivity.myPrefs.getString("diet.chart","");
                String qwer=dietActivity.myPrefs.getString("info1","");
            }
        }
    }
}
