/*
 * Reacts to callback a by branching on activity.pendingAction, the code each purchase button
 * stores before it starts a flow. Field a of the result must be 0 for anything to change. Code 2
 * saves false under "check" in paymentPrefs, and code 1 saves false under "lock" in proPrefs. Code
 * 3 passes orderNumber and a support message to AppUtils.putStrings, then reads "dietitian" back.
 * Code 4 writes empty diet chart strings into the "sampleuser" preferences.
 */
package app.billing2;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.ColdCough.FirstActivity;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

public class FirstPurchaseResponseListener implements g  {

    public final FirstActivity activity;

    public FirstPurchaseResponseListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String s) {
        // Field b of the result is logged under the tag "ContentValues" on every callback, before
        // field a is checked.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction is set by the purchase buttons before the billing flow starts
            if (activity.pendingAction == 2) {
                // False is saved only while paymentChecked is true, so an already cleared flag is
                // left as it is.
                if(activity.paymentChecked){
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            }

            else if (activity.pendingAction == 1) {
                // Same guard for the unlock purchase: "lock" is set to false only while locked is
                // still true.
                if(activity.locked){
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            }

            else if (activity.pendingAction == 3) {
                SharedPreferences.Editor edit = activity.ashishPrefs.edit();
                AppUtils.putStrings(edit, "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reads the stored value back into orderNumber, falling back to a single space
                // when the key is absent.
                activity.orderNumber = activity.ashishPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }

            else if (activity.pendingAction == 4) {
                SharedPreferences prefs=activity.getSharedPreferences("sampleuser", 0);
                AppUtils.putStrings(prefs,"diet.chart","","info1","");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
