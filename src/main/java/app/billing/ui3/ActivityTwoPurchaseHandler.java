package app.billing.ui3;

import android.util.Log;

import c.a.a.a.e;
import c.a.a.a.g;
import app.util.AppUtils;

import com.example.barun.babyappalinone.Constipation.Activitytwo;

public class ActivityTwoPurchaseHandler implements g {

    public final Activitytwo activity;

    public ActivityTwoPurchaseHandler(Activitytwo activity) {
        this.activity = activity;

    }

    @Override
    public void a(e result, String s) {

        Log.i("ContentValues", result.b);

        if (result.a == 0) {

            if (activity.pendingAction == 2) {
                if (activity.lockEnabled) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                activity.orderNumber = activity.mainPrefs.getString("dietitian", " ");
                activity.mainPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {

                AppUtils.putStrings(activity.dietPrefs, "diet.chart", "", "info1", "");

                activity.mainPrefs.getString("diet.chart", "");
                activity.mainPrefs.getString("info1", "");
            }
        }

    }
}
