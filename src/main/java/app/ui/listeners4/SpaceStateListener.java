/*
 * Applies the effect of a consumed purchase to the SpaceMaintainers screen's stored preferences.
 * onConsumeResponse logs the debug message, then on an OK result branches on
 * activity.pendingAction, which the product click binder set when the flow began. Codes 1 to 4
 * each write different preference entries; any other code, or a non-OK result, changes nothing.
 * pendingAction is not cleared, so a later OK consume repeats the same branch unless a button has
 * set a new code.
 */
package app.ui.listeners4;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Cavity.SpaceMaintainers;

/*after a purchase is consumed the action matching the pending action state is performed*/

public class SpaceStateListener implements ConsumeResponseListener {

    public final SpaceMaintainers activity;

    public SpaceStateListener(SpaceMaintainers activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // pendingAction was set by the purchase button that started the flow
            switch (activity.pendingAction) {

                // Code 3 stores orderNumber and a fixed instruction text in consultPrefs, then
                // reads orderNumber back; apply updates memory at once, so the read returns the
                // value just written, with a single space only for a missing key.
                case 3:
                    SharedPreferences.Editor editor = activity.consultPrefs.edit();
                    editor.putString("dietitian", activity.orderNumber);
                    editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    activity.orderNumber = activity.consultPrefs.getString("dietitian", " ");
                    activity.appPrefs.getString("info", " ");
                    break;
                case 1:
                    // Acts only while proLocked is true; it marks pro as unlocked in proPrefs and
                    // leaves the proLocked field unchanged.
                    if (activity.proLocked) {

                        activity.proPrefs.edit().putBoolean("lock", false).apply();
                    }
                    break;
                case 2:
                    // Clears check in paymentPrefs only when paymentChecked is true; that field is
                    // not updated here.
                    if (activity.paymentChecked) {

                        activity.paymentPrefs.edit().putBoolean("check", false).apply();
                    }
                    break;
                case 4:

                    // Code 4 blanks diet.chart and info1 in consultPrefs, the same store that case
                    // 3 writes.
                    activity.consultPrefs.edit().putString("diet.chart", "").putString("info1", "").apply();
                    activity.appPrefs.getString("diet.chart", "");
                    activity.appPrefs.getString("info1", "");

                    break;


            }


        }


    }


}
