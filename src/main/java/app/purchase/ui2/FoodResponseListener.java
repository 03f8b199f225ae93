/*
 * Runs after a purchase call from a Foodandnutrition screen: it logs field b of the result and
 * acts only when field a is 0. It branches on the pendingAction that FoodOptionsListener set
 * before calling billingClient.b.
 */
package app.purchase.ui2;

import android.util.Log;

import com.example.barun.babyappalinone.Tetanus.Foodandnutrition;

import c.a.a.a.e;
import c.a.a.a.g;
import app.util.AppUtils;

public class FoodResponseListener implements g {
    public final Foodandnutrition activity;

    public FoodResponseListener(Foodandnutrition sevenActivity) {
        activity = sevenActivity;
    }

    @Override
    public void a(e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            int action = activity.pendingAction;
            if (action == 2) {
                if(activity.paymentChecked){
                    // Passes false for "check" only while paymentChecked is still true; other
                    // values leave the preference untouched.
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            } else if (action == 1) {

                if(activity.proLocked) {
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                }
            } else if(action == 3) {

                // Stores the current orderNumber under "dietitian" and the instruction text under
                // "info", through an editor from dietPrefs.
                AppUtils.putStrings(activity.dietPrefs.edit(), "dietitian", activity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                // Reads the value back so orderNumber matches the store; a single space is the
                // default when the key is absent.
                activity.orderNumber = activity.dietPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }

            else if(action == 4) {
                // Code 4 passes the dietPrefs object itself rather than an editor, with empty
                // strings for "diet.chart" and "info1".
                AppUtils.putStrings(activity.dietPrefs, "diet.chart", "", "info1", "");

                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1","");
            }
        }
    }

}
