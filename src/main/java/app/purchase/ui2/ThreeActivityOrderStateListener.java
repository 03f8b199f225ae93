package app.purchase.ui2;

import android.util.Log;

import com.example.barun.babyappalinone.Tetanus.ThreeActivity;
import app.util.AppUtils;

public class ThreeActivityOrderStateListener implements c.a.a.a.g {
    public final ThreeActivity activity;

    public ThreeActivityOrderStateListener(ThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {

            // pendingAction tells which purchase has just been completed
            if (activity.pendingAction == 2) {

                if (activity.paymentChecked) {

                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            }
            if (activity.pendingAction == 1) {
                if (activity.locked) {

                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            }

            if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity. dietitianOrder= activity.prefs.getString("dietitian", " ");

                activity. prefs.getString("info", " ");
            }
            if (activity.pendingAction == 4) {
                AppUtils.putStrings(activity.dietPrefs, "diet.chart", "", "info1", "");
                activity.prefs.getString("diet.chart", "");
                activity.prefs.getString("info1", "");
            }

        }
    }
}
