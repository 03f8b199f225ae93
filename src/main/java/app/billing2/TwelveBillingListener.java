/*
 * Applies the outcome of a TwelveActivity purchase. result.b is logged, and when result.a is 0 the
 * branch is picked by activity.purchaseType, which TwelvePurchaseBinder sets before each purchase.
 * Type 2 clears "check" in payment if f is true, and 1 clears "lock" in proPrefs if f1 is true.
 * Type 3 saves s2 under "dietitian" plus a support message under "info", and 4 blanks "diet.chart"
 * and "info1" in "sampleuser".
 */
package app.billing2;

import android.content.ContentValues;
import android.util.Log;

import app.util.AppUtils;

import c.a.a.a.e;
import c.a.a.a.g;

import com.example.barun.babyappalinone.ColdCough.TwelveActivity;

public class TwelveBillingListener implements g {
    public final TwelveActivity activity;

    public TwelveBillingListener(TwelveActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(e result, String outToken) {
        Log.i(ContentValues.TAG, result.b);

        if (result.a == 0){
            // pendingAction holds the kind of purchase started by the last click
            if (activity.purchaseType == 2){
                if (activity.f){
                    AppUtils.saveBoolean(activity.payment, "check", false);
                }
            } else if (activity.purchaseType == 1){
                if (activity.f1){
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.purchaseType == 3){
                AppUtils.putStrings(activity.sharedPreferences.edit(), "dietitian", activity.s2, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // s2 is then reloaded from the stored entry, or set to a single space if none
                // exists.
                activity.s2 = activity.sharedPreferences.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            } else if (activity.purchaseType == 4){
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
