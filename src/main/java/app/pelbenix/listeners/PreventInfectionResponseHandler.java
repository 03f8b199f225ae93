/*
 * Logs the b text of a result and, only when its a field is 0, uses the Prevent_ear_infections
 * screen's pendingAction to choose one preference update. Code 2 passes false for "check" to
 * AppUtils.saveBoolean on paymentPrefs, 1 does the same for "lock" on proPrefs, 3 writes
 * dietitianInfo and a support message to orderPrefs, and 4 writes empty "diet.chart" and "info1"
 * strings to the "sampleuser" preferences.
 */
package app.pelbenix.listeners;

import android.util.Log;

import c.a.a.a.e;
import c.a.a.a.g;
import com.example.barun.babyappalinone.PelbeNix.Prevent_ear_infections;
import app.util.AppUtils;

public class PreventInfectionResponseHandler implements g {

    public final Prevent_ear_infections screen;

    public PreventInfectionResponseHandler(Prevent_ear_infections screen) {
        this.screen = screen;
    }

    @Override
    public void a(e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // Codes 2 and 1 only save while paymentChecked or proLocked is still true; any code
            // outside 1 to 4, such as 0, changes nothing.
            if (screen.pendingAction == 2) {
                if (screen.paymentChecked) AppUtils.saveBoolean(screen.paymentPrefs, "check", false);
            }
            else if (screen.pendingAction == 1) {
                if (screen.proLocked) AppUtils.saveBoolean(screen.proPrefs, "lock", false);
            }
            else if (screen.pendingAction == 3){
                AppUtils.putStrings(screen.orderPrefs.edit(), "dietitian", screen.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                screen.dietitianInfo = screen.orderPrefs.getString("dietitian", " ");
                screen.myPrefs.getString("info", " ");
            }
            else if (screen.pendingAction == 4){
                AppUtils.putStrings(screen.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                screen.myPrefs.getString("diet.chart", "");
                screen.myPrefs.getString("info1", "");
            }
        }
    }
}
