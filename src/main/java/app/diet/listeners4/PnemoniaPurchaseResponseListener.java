/*
 * Updates the preferences of pnemonia4 after a callback whose result has field a equal to 0,
 * choosing a branch from activity.pendingAction as set by PurchaseButtonsListener. Code 2 passes
 * "check" and false to AppUtils.saveBoolean with paymentPrefs while paymentChecked is true. Code 1
 * does the same with "lock" and proPrefs while proLocked is true. Code 3 writes the dietitian
 * strings through orderPrefs and reloads dietitianOrder.
 */
package app.diet.listeners4;

import android.util.Log;

import app.util.AppUtils;

import com.example.barun.babyappalinone.Pnemonia.pnemonia4;

import c.a.a.a.e;
import c.a.a.a.g;

public class PnemoniaPurchaseResponseListener implements g {
    public final pnemonia4 activity;

    public PnemoniaPurchaseResponseListener(pnemonia4 activity) {
        this.activity = activity;
    }

    @Override
    public void a(e responseCode, String purchaseToken) {
        // Field b is logged before a is checked, so a callback with a non-zero a is logged too.
        Log.i("ContentValues", responseCode.b);
        // With any other value of a, none of the branches runs and the preferences stay as they
        // were.
        if (responseCode.a == 0){
            if (activity.pendingAction == 2){
                if (activity.paymentChecked){
                    AppUtils.saveBoolean(activity.paymentPrefs,"check", false);
                }
            }
            else if (activity.pendingAction == 1){
                if (activity.proLocked){
                    AppUtils.saveBoolean(activity.proPrefs,"lock", false);
                }
            }
            else if (activity.pendingAction == 3){
                AppUtils.putStrings(activity.orderPrefs.edit(),"dietitian",activity.dietitianOrder,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reloads the "dietitian" value into dietitianOrder, falling back to " " when the
                // key is missing.
                activity.dietitianOrder = activity.orderPrefs.getString("dietitian", " ");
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
