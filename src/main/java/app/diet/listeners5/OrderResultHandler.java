/*
 * Callback that logs the result's b string and, when its a field is 0, updates stored values
 * according to the activity's pendingAction code. Code 2 writes false under "check" only while
 * paymentChecked is true. Code 1 writes false under "lock" only while proLocked is true. Code 3
 * stores dietitianNumber and an info message in orderPrefs, and code 4 empties two entries in
 * "sampleuser". Any other code changes nothing.
 */
package app.diet.listeners5;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Diarrhea.Important_points;

public class OrderResultHandler implements c.a.a.a.g {
    public final Important_points activity;
    public OrderResultHandler(Important_points activity){this.activity=activity;}
    @Override
    public void a(c.a.a.a.e billingResult,String purchaseToken) {
        // The log runs for every result, including ones whose a field is nonzero.
        Log.i("ContentValues",billingResult.b);
        if(billingResult.a==0) {

            // pendingAction tells which product the finished purchase belongs to
            if(activity.pendingAction==2) {
                // Only the stored flag changes here; the paymentChecked field itself keeps its
                // value until something reloads it.
                if(activity.paymentChecked) {
                    SharedPreferences.Editor checkEditor = activity.paymentPrefs.edit();
                    checkEditor.putBoolean("check", false);
                    checkEditor.apply();
                }
            }
            else if(activity.pendingAction==1) {
                // As with code 2, only the stored "lock" value is written; the proLocked field is
                // left as it is.
                if(activity.proLocked) {
                    SharedPreferences.Editor lockEditor = activity.proPrefs.edit();
                    lockEditor.putBoolean("lock", false);
                    lockEditor.apply();
                }
            }
            else if(activity.pendingAction==3) {

                SharedPreferences.Editor prefsEditor = activity.orderPrefs.edit();
                prefsEditor.putString("dietitian", activity.dietitianNumber);
                prefsEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                prefsEditor.apply();
                // apply updates the in-memory preferences at once, so this read returns the
                // dietitianNumber just written rather than the " " default.
                activity.dietitianNumber=activity.orderPrefs.getString("dietitian", " ");
                String rem = activity.myPrefs.getString("info", " ");
            }
            else if(activity.pendingAction==4) {
                // Mode 0 has the same value as Context.MODE_PRIVATE.
                SharedPreferences.Editor chartEditor = activity.getSharedPreferences("sampleuser", 0).edit();
                chartEditor.putString("diet.chart", "");
                chartEditor.putString("info1", "");
                chartEditor.apply();
                String diet = activity.myPrefs.getString("diet.chart", "");
                String info = activity.myPrefs.getString("info1", "");
            }
        }
    }
}
