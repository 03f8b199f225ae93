/*
 * Records a completed purchase for the commonsource activity by writing the preference that
 * matches activity.pendingAction. The click handlers in CommonSourceDetailsListener set that value
 * before launching a flow. Nothing is written unless the result's a field is 0.
 */
package app.dialogs2;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.commonsource;

public class CommonSourcePurchaseListener implements c.a.a.a.g {
    public final commonsource activity;

    public CommonSourcePurchaseListener(commonsource activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        // Logs the result's b field for every call, before the result check.
        Log.i(TAG, billingResult.b);
        if (billingResult.a == 0) {
            // 1 = unlock pro, 2 = stop ads, 3 = dietitian consultation, 4 = diet chart
            int pendingAction = activity.pendingAction;
            if (pendingAction == 2) {
                // Clears "check" in paymentPrefs only while paymentChecked is still true, so a
                // repeat success writes nothing.
                if (activity.paymentChecked) {
                    activity.paymentPrefs.edit().putBoolean("check", false).apply();
                }
            } else if (pendingAction == 1) {
                // Writes "lock" false to proPrefs only while activity.locked is true.
                if (activity.locked) {
                    activity.proPrefs.edit().putBoolean("lock", false).apply();
                }
            } else if (pendingAction == 3) {
                // Saves orderNumber and the support instruction in one apply, then reads
                // "dietitian" back. For example, if orderNumber is null, putString removes the key
                // and the read-back yields a single space.
                activity.orderPrefs
                        .edit()
                        .putString("dietitian", activity.orderNumber)
                        .putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-")
                        .apply();
                activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");


            } else if (pendingAction == 4) {
                // Action 4 stores empty strings under diet.chart and info1.
                activity.orderPrefs
                        .edit()
                        .putString("diet.chart", "")
                        .putString("info1", "")
                        .apply();
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
