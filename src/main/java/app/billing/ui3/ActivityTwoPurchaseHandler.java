/*
 * Handles calls to method a for Activitytwo. It always logs result.b, and when result.a is 0 it
 * branches on activity.clicked to decide which preference to write. The buttons in
 * ActivityTwoSkuListener set that value before launching a flow.
 */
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

            // Codes 2 and 1 clear "check" in pref2 or "lock" in pref4, but only while checkpayment
            // or lock_pro is still true in memory.
            if (activity.clicked == 2) {
                if (activity.checkpayment) {
                    AppUtils.saveBoolean(activity.pref2, "check", false);
                }
            } else if (activity.clicked == 1) {
                if (activity.lock_pro) {
                    AppUtils.saveBoolean(activity.pref4, "lock", false);
                }
            } else if (activity.clicked == 3) {
                // Code 3 then reloads cid from pref3, with a single space as the default when the
                // key is absent.
                AppUtils.putStrings(activity.pref3.edit(), "dietitian", activity.cid, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                activity.cid = activity.pref3.getString("dietitian", " ");
                activity.pref.getString("info", " ");

            } else if (activity.clicked == 4) {

                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                activity.pref.getString("diet.chart", "");
                activity.pref.getString("info1", "");
            }
        }

    }
}
