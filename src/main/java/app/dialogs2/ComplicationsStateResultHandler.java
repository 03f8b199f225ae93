/*
 * Applies the outcome of a purchase to the complications screen's stored preferences. It logs
 * billingResult.b, and only when billingResult.a is 0 does it read activity.pendingAction, which
 * ComplicationsButtonBinder sets before each launch, to pick what to write. Value 2 clears the
 * check flag, 1 clears the lock flag, 3 stores the dietitian order details and 4 blanks the diet
 * chart entries; any other value writes nothing.
 */
package app.dialogs2;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.complications;

public class ComplicationsStateResultHandler implements c.a.a.a.g {
    public final complications activity;

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);

        if (billingResult.a == 0 ){

            if (activity.pendingAction == 2)
            {   //   ADS REMOVAL
                // The flag is written only when the in-memory checked field is true, and that
                // field itself is not changed here.
                if (activity.checked  ){
                    activity.paymentPrefs.edit().putBoolean("check", false).apply();
                }
            }

            else if (activity.pendingAction == 1) {
                //   UNLOCK PRO
                if (activity.locked){

                    // Only the stored lock flag changes; activity.locked keeps its current value
                    // here.
                    activity.proPrefs.edit().putBoolean("lock", false).apply();
                }
            }

            else if (activity.pendingAction == 3) {
                //   PLACE ORDER
                SharedPreferences.Editor editor = activity.ashishPrefs.edit();
                // apply updates the in-memory preferences at once, so the getString below already
                // sees this value; a null order number removes the key, and the read then yields
                // the single-space default.
                editor.putString("dietitian",  activity.dietitianOrderNumber);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                activity.dietitianOrderNumber = activity.ashishPrefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");
            }

            else if (activity.pendingAction == 4) {
                //   DIET CHART
                SharedPreferences.Editor editor = activity.ashishPrefs.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                activity.myPrefs.getString("diet.chart", "");
                activity.myPrefs.getString("info1", "");
            }

        }
    }


    public ComplicationsStateResultHandler(final complications activity) {
        this.activity = activity;
    }
}
