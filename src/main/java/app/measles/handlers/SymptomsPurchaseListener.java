/*
 * Applies a finished billing operation on the symptomsofmeasels screen by branching on
 * activity.pendingAction, which the purchase click handlers set before each flow starts. Nothing
 * is written unless billingResult.a is 0.
 */
package app.measles.handlers;

import android.util.Log;

import app.util.AppUtils;
import com.example.barun.babyappalinone.Measels.symptomsofmeasels;

// symptoms of Measels: ConsumeListener
public class SymptomsPurchaseListener implements c.a.a.a.g {

    public final symptomsofmeasels activity;

    public SymptomsPurchaseListener(symptomsofmeasels activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0){

            // Handle the success of the consume operation.
            if(activity.pendingAction == 2)
            {
                // false is written under "check" in paymentPrefs only while paymentChecked is
                // true.
                if(activity.paymentChecked)
                    AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
            }
            else if(activity.pendingAction == 1)
            {
                if(activity.proLocked)
                    AppUtils.saveBoolean(activity.proPrefs, "lock", false);
            }
            else if(activity.pendingAction == 3)
            {
                // Saves the current dietitianInfo under "dietitian" and a fixed instruction text
                // under "info", then reads "dietitian" back into dietitianInfo with " " as the
                // default.
                AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                activity.dietitianInfo = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }
            else if(activity.pendingAction == 4)
            {
                // 4 writes empty strings under "diet.chart" and "info1" in the "sampleuser"
                // preferences.
                AppUtils.putStrings(activity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }
        }
    }
}
