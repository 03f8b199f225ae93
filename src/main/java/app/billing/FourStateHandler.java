package app.billing;

import android.util.Log;

import com.example.barun.babyappalinone.HandFoodMouth.FourActivity;

public class FourStateHandler implements c.a.a.a.g {
    public final FourActivity activity;

    public FourStateHandler(FourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String outToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Apply the purchase that was started for the pending action.
            if (activity.pendingAction == 2) {
                if (activity.paymentChecked) {
                    c.a.b.a.a_2.t(activity.paymentPrefs, "check", false);

                }
            } else if (activity.pendingAction == 1) {
                if (activity.locked) {
                    c.a.b.a.a_2.u(activity.proPrefs, "lock", false);
                }
            } else if (activity.pendingAction == 3) {
                c.a.b.a.a_2.r(activity.dietitianPrefs.edit(),"dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                activity.orderNumber = activity.myPrefs.getString("dietitian"," ");
                String message = activity.myPrefs.getString("info"," ");

            }else if (activity.pendingAction == 4) {
                c.a.b.a.a_2.s(activity.dietitianPrefs, "diet.chart", "", "info1","");
                String url = activity.myPrefs.getString("diet.chart", "");

                String messag = activity.myPrefs.getString("info1","");
            }
        }
    }
}
