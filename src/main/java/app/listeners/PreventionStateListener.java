/*
 * Handles the result from interface g for Tipstopreventcradlecap. When billingResult.a equals 0,
 * it switches on purchaseAction, which PurchaseButtonsBinder sets before each launch. Action 2
 * passes paymentPrefs, "check" and false to AppUtils.saveBoolean when paymentValue is true. Action
 * 1 does the same with pro and "lock" when proValue is true. Action 3 stores orderNumber with a
 * notice, and action 4 writes blank diet entries into "sampleuser".
 */
package app.listeners;

import android.content.ContentValues;
import android.util.Log;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;
import com.example.barun.babyappalinone.BabyRashes.Tipstopreventcradlecap;

public class PreventionStateListener implements g {

    public final Tipstopreventcradlecap activity;

    public PreventionStateListener(Tipstopreventcradlecap activity) {
        this.activity = activity;
    }

    @Override
    public void a(e billingResult, String purchaseToken) {
        Log.i(ContentValues.TAG,  billingResult.b);
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            if (activity.purchaseAction == 2) {
                if (activity.paymentValue) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.purchaseAction == 1) {
                if (activity.proValue) {
                    AppUtils.saveBoolean(activity.pro, "lock", false);
                }
            } else if (activity.purchaseAction == 3) {
                AppUtils.putStrings(activity.dietitan.edit(),"dietitian", activity.orderNumber, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // orderNumber is refreshed from dietitan, with a single space as the default.
                activity.orderNumber = activity.dietitan.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.purchaseAction == 4) {
                // Mode 0 equals Context.MODE_PRIVATE.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
