package app.billing;

import android.util.Log;

import com.example.barun.babyappalinone.HandFoodMouth.OneActivity;

public class OneActivityStateListener implements c.a.a.a.g {
    public final OneActivity activity;

    public OneActivityStateListener(OneActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(c.a.a.a.e result, String purchaseToken) {
        Log.i("ContentValues", result.b);
        if (result.a == 0) {
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    c.a.b.a.a_2.t(activity.paymentPrefs, "check", false);
                }

            } else if (activity.pendingAction == 1) {
                if (activity.proLocked) {
                    c.a.b.a.a_2.u(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                c.a.b.a.a_2.r(activity.orderPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.myPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");

            } else if (activity.pendingAction == 4) {
                c.a.b.a.a_2.s(activity.orderPrefs, "diet.chart", "", "info1", "");
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
