/*
 * This runs after a purchase is consumed and, on success, changes one preference chosen by
 * TwoActivity's pendingAction, which the purchase click handlers set before launching. Action 2
 * passes "check" with false to paymentPrefs while paymentChecked is true. Action 1 passes "lock"
 * with false to proPrefs while locked is true. Action 3 hands dietitianName and an instruction
 * text to ashishPrefs' editor.
 */
package app.clicks;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Cholera.TwoActivity;

public class TwoActivityResponseHandler implements ConsumeResponseListener {
    public final TwoActivity activity;

    public TwoActivityResponseHandler(TwoActivity twoActivity) {
        this.activity = twoActivity;
    }

    @Override
    public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
        // The debug message is logged whatever the outcome, before the response code is checked.
        Log.i(TAG, billingResult.getDebugMessage());
        // Any non-OK code skips every branch, so no preference changes after a failed consume.
        if(billingResult.getResponseCode() == 0){
            if(activity.pendingAction==2){
                if(activity.paymentChecked)
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
            }else if(activity.pendingAction==1){
                if(activity.locked)
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
            }else if(activity.pendingAction==3){
                SharedPreferences.Editor editor = activity.ashishPrefs.edit();
                // dietitianName goes under "dietitian" and the instruction text under "info", both
                // through ashishPrefs' editor.
                AppUtils.putStrings(editor, "dietitian", activity.dietitianName, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // dietitianName is then re-read from ashishPrefs, falling back to a single space.
                activity.dietitianName = activity.ashishPrefs.getString("dietitian", " ");
                String showorder = activity.myPrefs.getString("info", " ");
            }else if(activity.pendingAction==4){
                // Action 4 passes empty strings for "diet.chart" and "info1" to the private
                // "sampleuser" preferences.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String show = activity.myPrefs.getString("diet.chart", "");
                String showInfo = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
