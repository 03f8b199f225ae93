package app.purchase.ui2;

import android.util.Log;

import com.example.barun.babyappalinone.Tetanus.nine;

import c.a.a.a.e;
import c.a.a.a.g;
import c.a.b.a.a_2;

public class PurchaseResponseListener implements g {
    public final nine activity;

    public PurchaseResponseListener(nine sevenActivity) {
        activity = sevenActivity;
    }

    @Override
    public void a(e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            int action = activity.selectedAction;
            if (action == 2) {
                if(activity.checkPayment){
                    a_2.t(activity.paymentPrefs, "check", false);
                }
            } else if (action == 1) {

                if(activity.lockEnabled) {
                    a_2.u(activity.lockPrefs, "lock", false);
                }
            } else if(action == 3) {

                a_2.r(activity.pendingAction.edit(), "dietitian", activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                activity.dietitianInfo = activity.menuPrefs.getString("dietitian", " ");
                activity.menuPrefs.getString("info", " ");
            }

            else if(action == 4) {
                a_2.s(activity.pendingAction, "diet.chart", "", "info1", "");

                activity.menuPrefs.getString("diet.chart", "");
                activity.menuPrefs.getString("info1","");
            }
        }
    }

}
