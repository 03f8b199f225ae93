/*
 * Acts on a consume response for the causes screen by writing a preference chosen from
 * activity.billCallBack, the number set by whichever CausesInventoryListener handler started the
 * flow. result.b is logged first, and nothing else happens unless result.a is 0.
 */
package app.purchase.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.Botulism.causes;

import app.util.AppUtils;
import c.a.a.a.ConsumeResponseListener;
import c.a.a.a.BillingResult;

public class CausesPurchaseListener implements ConsumeResponseListener {
    public final causes activity;

    public CausesPurchaseListener(causes activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String pToken) {
        Log.i("ContentValues", result.b);
        if (result.a != 0) return;
        // Values 2 and 1 write false to "check" or "lock" only while the activity's payment or
        // proLock field is true; with that field false, the response changes nothing.
        if (activity.billCallBack == 2) {
            if (activity.payment) {
                AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
            }
        } else if (activity.billCallBack == 1) {
            if (activity.proLock) {
                AppUtils.saveBoolean(activity.proPrefs, "lock", false);
            }
        } else if (activity.billCallBack == 3) {
            // The activity's current dietOrder is passed in with the support-email instruction
            // text, and then the field is replaced by what dietPrefs holds under "dietitian".
            AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.dietOrder, "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
            // Falls back to a single space when "dietitian" is absent from dietPrefs.
            activity.dietOrder = activity.dietPrefs.getString("dietitian", " ");
            String infoOrder = activity.myPrefs.getString("info", " ");

        } else if (activity.billCallBack == 4) {
            AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart","", "info1", "");
            String dietChart = activity.myPrefs.getString("diet.chart", "");
            String info2 = activity.myPrefs.getString("info1", "");

        }
    }
}
