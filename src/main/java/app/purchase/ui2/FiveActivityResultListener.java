/*
 * Applies the local effect of a finished consume call for FiveActivity. It logs billingResult.b,
 * then, only when billingResult.a is 0, branches on the pendingAction value that the buttons in
 * FiveActivityQueryListener set before starting a flow. Each branch touches a different
 * preferences store.
 */
package app.purchase.ui2;

import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import com.example.barun.babyappalinone.Tetanus.FiveActivity;

public class FiveActivityResultListener implements ConsumeResponseListener {
    public final FiveActivity activity;

    public FiveActivityResultListener(FiveActivity activity) {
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
                // Case 2 saves false under "check" in activity.payment, and only while
                // activity.Payment is true.
                if(activity.Payment)
                    AppUtils.saveBoolean(activity.payment,"check",false);
            } else if(activity.pendingAction == 1) {
                if(activity.Lock)
                    AppUtils.saveBoolean(activity.prefs, "lock", false);
            } else if(activity.pendingAction == 3) {
                // Case 3 passes an editor of dietitianPref to AppUtils.putStrings, with
                // activity.dietitianName under "dietitian" and a fixed message under "info". It
                // then reads "dietitian" back into dietitianName, defaulting to a single space.
                SharedPreferences.Editor dietitianEditor = activity.dietitianPref.edit();

                AppUtils.putStrings(dietitianEditor,"dietitian",activity.dietitianName,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.dietitianName=activity.dietitianPref.getString("dietitian"," ");
                activity.myPrefs.getString("info"," ");
            } else if(activity.pendingAction == 4) {
                // Case 4 passes the preferences object itself, not an editor, with empty strings
                // for both keys.
                AppUtils.putStrings(activity.dietitianPref, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart","");
                activity.myPrefs.getString("info1","");
            }
        }
    }
}
