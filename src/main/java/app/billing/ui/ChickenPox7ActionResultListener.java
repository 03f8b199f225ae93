/*
 * Applies the effect of a finished consume call on the chickenpox7 screen, and changes nothing
 * unless billingResult.a is 0. The branch comes from activity.pendingAction, which
 * ChickenPox7PurchaseListener sets before each billing flow. Value 2 clears "check" in
 * paymentPrefs and 1 clears "lock" in proPrefs, each only while the matching field is true. Value
 * 3 saves orderNumber in infoPrefs, 4 blanks two entries in "sampleuser", and other values do
 * nothing.
 */
package app.billing.ui;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.ChickenPox.chickenpox7;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;

public class ChickenPox7ActionResultListener implements ConsumeResponseListener {
    public final chickenpox7 activity;

    public ChickenPox7ActionResultListener(chickenpox7 activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            if (activity.pendingAction == 2) {
                // Example: if paymentChecked is true, check becomes false; if it is false, nothing
                // is written.
                if (activity.paymentChecked) {
                    SharedPreferences.Editor editor = activity.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    SharedPreferences.Editor editor = activity.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor preferenceEditor = activity.infoPrefs.edit();
                // apply() updates the in-memory copy at once, so the read-back below returns this
                // value. A null orderNumber removes the key, so it reads back as " ".
                preferenceEditor.putString("dietitian", activity.orderNumber);
                preferenceEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                preferenceEditor.apply();
                activity.orderNumber = activity.infoPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.pendingAction == 4) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences.Editor preferenceEditor = activity.getSharedPreferences("sampleuser", 0).edit();
                preferenceEditor.putString("diet.chart", "");
                preferenceEditor.putString("info1", "");
                preferenceEditor.apply();
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
