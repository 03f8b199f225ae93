/*
 * Logs the result's b text. When its a field is 0, it updates one of TwoActivity's preference
 * stores according to activity.purchaseType, the code set by the buttons in TwoSkuDetailsListener
 * before each flow. Code 2 clears "check", 1 clears "lock", 3 saves the dietitian order and an
 * info message, and 4 blanks two entries in "sampleuser"; other codes change nothing.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.ChildObesity.TwoActivity;

import c.a.a.a.e;
import c.a.a.a.g;

public class TwoPurchaseStateListener implements g {
    public final TwoActivity activity;

    public TwoPurchaseStateListener(TwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);

        if (billingResult.a == 0) {
            // pendingAction tells which purchase flow was launched
            if (activity.purchaseType == 2) {
                // Each clear is guarded by its flag (paymentCheck, proLock), and that flag itself
                // is not changed here.
                if (activity.paymentCheck) {
                    SharedPreferences.Editor checkEditor = activity.paymentPrefs.edit();
                    checkEditor.putBoolean("check", false);
                    checkEditor.apply();
                }
            } else if (activity.purchaseType == 1) {
                if (activity.proLock) {
                    activity.proPrefs.edit().putBoolean("lock", false).apply();
                }

            } else if (activity.purchaseType ==3) {
                SharedPreferences.Editor edit = activity.orderPrefs.edit();
                edit.putString("dietitian", activity.dietitianOrder);
                edit.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                edit.apply();

                // The read right after apply sees the value just put, because apply updates memory
                // at once and writes to disk later.
                activity.dietitianOrder = activity.orderPrefs.getString("dietitian", " ");
                String s1 = activity.myPrefs.getString("info", " ");
            }
            else if (activity.purchaseType == 4){
                // Mode 0 is MODE_PRIVATE for the separate "sampleuser" file.
                SharedPreferences.Editor chartEditor = activity.getSharedPreferences("sampleuser", 0).edit();
                chartEditor.putString("diet.chart", "");
                chartEditor.putString("info1", "");
                chartEditor.apply();
                String dietChart = activity.myPrefs.getString("diet.chart" , "");
                String info =activity.myPrefs.getString("info1" , "");

            }
        }
    }

}
