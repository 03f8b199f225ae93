/*
 * Applies a purchase outcome to the prevention screen's preferences. It logs billingResult.b, and
 * only when billingResult.a is 0 does it branch on activity.pendingAction, set by
 * PreventionButtonBinder before each launch. Value 2 clears the check flag, 1 clears the lock
 * flag, 3 stores the dietitian order details in orderPrefs and 4 blanks the diet chart entries;
 * other values write nothing.
 */
package app.dialogs2;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.prevention;

public class PreventionStateResultHandler implements c.a.a.a.g {
    public final prevention activity;

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);

        if (billingResult.a == 0 ){

            if (activity.pendingAction == 2)
            {   //   ADS REMOVAL
                // Written only while paymentChecked is true; the field itself is not changed.
                if (activity.paymentChecked  ){
                    activity.paymentPrefs.edit().putBoolean("check", false).apply();
                }
            }

            else if (activity.pendingAction == 1) {
                //   UNLOCK PRO
                if (activity.locked){

                    // Only the stored flag changes; activity.locked keeps its value.
                    activity.proPrefs.edit().putBoolean("lock", false).apply();
                }
            }

            else if (activity.pendingAction == 3) {
                //   PLACE ORDER
                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                // apply updates the in-memory preferences at once, so the following getString sees
                // this value; a null dietitianInfo removes the key, and the field then becomes the
                // single-space default.
                editor.putString("dietitian",  activity.dietitianInfo);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                activity.dietitianInfo = activity.orderPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }

            else if (activity.pendingAction == 4) {
                //   DIET CHART
                SharedPreferences.Editor editor = activity.orderPrefs.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }

        }
    }


    public PreventionStateResultHandler(final prevention activity) {
        this.activity = activity;
    }
}
