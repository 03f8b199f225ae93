/*
 * Applies the local effect of a finished consume call for OneActivity. It logs billingResult.b,
 * then, only when billingResult.a is 0, branches on the pendingAction value set by the buttons in
 * OneActivityQueryListener. Each branch touches a different preferences store on the activity.
 */
package app.purchase.ui2;

import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import com.example.barun.babyappalinone.Tetanus.OneActivity;

public class OneActivityResultListener implements ConsumeResponseListener {
    public final OneActivity activity;

    public OneActivityResultListener(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {

            // Logged for every response, whether or not any branch below runs.
            Log.i("ContentValues", billingResult.b);

        if(billingResult.a == 0) {
            // Only the values 1 to 4 are handled; any other pendingAction leaves every store
            // unchanged.
            if(activity.pendingAction == 2) {
                // Case 2 saves false under "check" in paymentPrefs, and only while
                // activity.checked is true.
                if(activity.checked)
                    AppUtils.saveBoolean(activity.paymentPrefs,"check",false);
            } else if(activity.pendingAction == 1) {
                if(activity.locked)
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
            } else if(activity.pendingAction == 3) {
                // Case 3 passes an editor of orderPrefs to AppUtils.putStrings, with
                // activity.dietitianCode under "dietitian" and a fixed message under "info". It
                // then reads "dietitian" back into dietitianCode, defaulting to a single space.
                SharedPreferences.Editor dietitianEditor = activity.orderPrefs.edit();

                AppUtils.putStrings(dietitianEditor,"dietitian",activity.dietitianCode,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianCode=activity.orderPrefs.getString("dietitian"," ");
                activity.myPrefs.getString("info"," ");
            } else if(activity.pendingAction == 4) {
                // Case 4 passes orderPrefs itself rather than an editor, with empty strings for
                // both keys.
                AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart","");
                activity.myPrefs.getString("info1","");
            }
        }
    }
}
