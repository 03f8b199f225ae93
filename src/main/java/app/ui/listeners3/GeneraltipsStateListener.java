/*
 * Result callback for billing operations on a Generaltipsforstoringfoods activity. It logs field b
 * of the result and then acts only on code 0, choosing a branch by the pendingAction that
 * GeneraltipsButtonBinder set before the flow started. Values 2 and 1 write false flags into the
 * payment and pro preferences, 3 stores dietitian strings, and 4 stores empty diet-chart strings.
 * For any other value it does nothing.
 */
package app.ui.listeners3;

import android.util.Log;

import com.example.barun.babyappalinone.Listeriosis.Generaltipsforstoringfoods;

import app.util.AppUtils;

public class GeneraltipsStateListener implements c.a.a.a.g {


    public final Generaltipsforstoringfoods activity;

    public GeneraltipsStateListener(final Generaltipsforstoringfoods activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.a.e billingResult, final String purchaseToken) {
        Log.i("ContentValues", billingResult.b);


        if (billingResult.a == 0) {

            if (activity.pendingAction == 2) {
                // The "check" write is skipped when paymentPending is already false, and the same
                // holds for "lock" when proLocked is false.
                if (activity.paymentPending) {
                    AppUtils.saveBoolean(activity.payment, "check", false);
                }
            } else if (activity.pendingAction == 1) {

                if (activity.proLocked) {
                    AppUtils.saveBoolean(activity.pro, "lock", false);
                }

            } else if (activity.pendingAction == 3) {

                // The "dietitian" key gets the current dietitian_info, and "info" gets the fixed
                // instruction text.
                AppUtils.putStrings(activity.ashish.edit(),  "dietitian", activity.dietitian_info, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // dietitian_info is reloaded from ashish right after the write, with " " as the
                // default if the key is missing.
                activity.dietitian_info = activity.ashish.getString("dietitian", " ");
                activity.MyPref.getString("info", " ");

            } else if (activity.pendingAction == 4) {
                // Opens the "sampleuser" preferences in mode 0, which is MODE_PRIVATE, and writes
                // empty strings under "diet.chart" and "info1".
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1" , "");
                activity.MyPref.getString("diet.chart", "");
                activity.MyPref.getString("info1", "");
            }
        }
    }

}
