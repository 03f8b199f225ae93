/*
 * Reacts to a completed call by logging the result's b field and then, only when a is 0, branching
 * on the activity.pendingAction value set by InnerEarPurchaseListener's handlers. Each branch
 * changes one preference store of Activityinnerear. Cases 2 and 1 clear the "check" or "lock"
 * flag, case 3 saves orderNumber under "dietitian" with an info message, and case 4 writes empty
 * strings into "sampleuser".
 */
package app.pelbenix.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.PelbeNix.Activityinnerear;

import c.a.a.a.e;
import c.a.a.a.g;
import app.util.AppUtils;

public class InnerEarResultCallback implements g {

    public final Activityinnerear activity;

    public InnerEarResultCallback(Activityinnerear activity){
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String outToken) {
        // The log comes before the check on a, so every call is logged whatever the outcome.
        Log.i("ContentValues", billingResult.b);
        if(billingResult.a == 0){
            // Example: a tap on btnUnlockPro while locked leaves 1, so case 1 runs. A value
            // outside 1 to 4 matches no case, and nothing is written.
            switch (activity.pendingAction){
                case 2:
                    // false is written under "check" only while paymentChecked is still true. Case
                    // 1 applies the same test to proLocked before writing "lock".
                    if(activity.paymentChecked){
                        AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                    }
                    break;
                case 1:
                    if(activity.proLocked){
                        AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                    }
                    break;
                case 3:
                    AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian",
                            activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    // Re-reads "dietitian" from orderPrefs into orderNumber, defaulting to a
                    // single space when the key is absent.
                    activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                    activity.myPrefs.getString("info", " ");
                    break;
                case 4:
                    AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "",
                            "info1", "");
                    activity.myPrefs.getString("diet.chart", "");
                    activity.myPrefs.getString("info1", "");
                    break;
            }
        }
    }
}
