/*
 * Applies the result of a c.a.a.a.g callback to a Howtomakeorssolution screen: when the code is 0
 * it chooses a preference write from pendingAction, which DietPurchaseListener's click handlers
 * set to 1, 2 or 3. Nothing is written for other codes, and pendingAction values outside 1 to 4
 * match no branch.
 */
package app.purchase.ui;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.DiarrheaDisease.Howtomakeorssolution;

public class DietStateHandler implements c.a.a.a.g {

    public final Howtomakeorssolution activity;


    public DietStateHandler(Howtomakeorssolution activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        // Logs billingResult.b for every call, whatever its code.
        Log.i("ContentValues", billingResult.b);
        // response code 0 means OK
        if (billingResult.a == 0) {
            if(activity.pendingAction==2){
                // Code 2 clears "check" in prefs7 only when paymentBool is true; apply() stores
                // the change asynchronously.
                if(activity.paymentBool) {
                    SharedPreferences.Editor checkEditor = activity.prefs7.edit();
                    checkEditor.putBoolean("check", false);
                    checkEditor.apply();
                }
            }else if(activity.pendingAction==1){
                if(activity.proBoolean) {
                    // Code 1 clears "lock" only when proBoolean is true, via a synchronous
                    // commit().
                    SharedPreferences.Editor lockEditor = activity.proPrefs.edit();
                    lockEditor.putBoolean("lock", false);
                    lockEditor.commit();
                }
            }else if(activity.pendingAction==3){
                SharedPreferences.Editor dietitianEditor = activity.prefs.edit();
                // Code 3 saves phoneNumber under "dietitian", then reloads it; with a null
                // phoneNumber putString removes the key and the reload yields the default single
                // space.
                dietitianEditor.putString("dietitian", activity.phoneNumber);
                dietitianEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianEditor.commit();
                activity.phoneNumber =activity.prefs.getString("dietitian", " ");
                activity.myPrefs.getString("info", " ");

            }else if(activity.pendingAction==4){
                SharedPreferences.Editor chartEditor = activity.prefs.edit();
                chartEditor.putString("diet.chart", "");
                chartEditor.putString("info1", "");
                chartEditor.commit();
                activity.myPrefs.getString("diet.chart","");
                activity.myPrefs.getString("info1","");

            }
        }

    }
}
