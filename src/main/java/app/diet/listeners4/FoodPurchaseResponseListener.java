/*
 * Updates the preferences of Food_to_eat_and_avoid after a callback whose result has field a equal
 * to 0, choosing a branch from activity.pendingAction as set by FoodPurchaseButtonsListener. Code
 * 2 passes "check" and false to AppUtils.saveBoolean with paymentPrefs, but only while
 * paymentChecked is true. Code 1 does the same with "lock" and proPrefs while proLocked is true.
 * Code 3 writes the dietitian strings and reloads dietitianInfo.
 */
package app.diet.listeners4;

import android.util.Log;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Pnemonia.Food_to_eat_and_avoid;

import c.a.a.a.e;
import c.a.a.a.g;

public class FoodPurchaseResponseListener implements g {
    public final Food_to_eat_and_avoid activity;

    public FoodPurchaseResponseListener(Food_to_eat_and_avoid activity) {
        this.activity = activity;
    }

    @Override
    public void a(e responseCode, String purchaseToken) {
        // Field b is logged before a is tested, so a callback with a non-zero a is logged as well.
        Log.i("ContentValues", responseCode.b);
        // A non-zero a skips every branch, and no preference changes.
        if (responseCode.a == 0) {
            if (activity.pendingAction == 2){
                if (activity.paymentChecked) {
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                }
            }
            else if (activity.pendingAction == 1){
                if (activity.proLocked){
                    AppUtils.saveBoolean(activity.proPrefs,"lock", false);
                }
            }
            else if (activity.pendingAction == 3){
                AppUtils.putStrings(activity.dietitianPrefs.edit(),"dietitian",activity.dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reads the "dietitian" value back into the activity, with " " as the fallback
                // when the key is absent.
                activity.dietitianInfo = activity.dietitianPrefs.getString("dietitian", " ");
                String info = activity.myPrefs.getString("info", " ");
            }
            else if (activity.pendingAction == 4){
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String dietChart = activity.myPrefs.getString("diet.chart","");
                String info1 = activity.myPrefs.getString("info1","");
            }
        }
    }
}
