package app.billing.ui3;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Constipation.ActivityConsSix;
import app.util.AppUtils;

public class SixPreferenceCallback implements c.a.a.a.g {
    public final ActivityConsSix activity;

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i(ContentValues.TAG, billingResult.b);
        if (billingResult.a == 0) {

            if (activity.pendingAction == 2) {
                if (activity.lockEnabled) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.adPrefs) {
                    AppUtils.saveBoolean(activity.lockPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                SharedPreferences.Editor editor = activity.dietitianPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", activity.dietitianOrderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                activity.dietitianOrderNumber = activity.myPrefs.getString("dietitian", " ");
                String dietitianMessage = activity.myPrefs.getString("info", " ");



            } else if (activity.pendingAction == 4) {
                SharedPreferences editor3 = activity.dietitianPrefs;
                AppUtils.putStrings(editor3, "diet.chart", "", "info1", "");

                String diet = activity.myPrefs.getString("diet.chart", "");
                String info = activity.myPrefs.getString("info1", "");

            }
        }
    }

    public SixPreferenceCallback(ActivityConsSix activity) {
        this.activity = activity;
    }
}
