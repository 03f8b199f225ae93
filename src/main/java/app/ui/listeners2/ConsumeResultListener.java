/*
 * Handles the callback a(billingResult, purchaseToken) for a diagnosisofkawaski screen. It logs
 * billingResult.b and, only when billingResult.a is 0, updates preferences according to
 * screen.pendingAction, which the click handlers in SkuDetailsBinder set before a purchase starts.
 * Value 2 clears "check", 1 clears "lock", 3 stores the dietitian value and an order-number
 * message, and 4 blanks "diet.chart" and "info1". Any other value, or a nonzero code, changes
 * nothing.
 */
package app.ui.listeners2;

import static android.content.ContentValues.TAG;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofkawaski;

public class ConsumeResultListener implements c.a.a.a.g {

    public final diagnosisofkawaski screen;

    public ConsumeResultListener(diagnosisofkawaski screen) {
        this.screen = screen;
    }

    @Override
    public void a ( c.a.a.a.e billingResult, String purchaseToken) {
        Log.i(TAG,billingResult.b);
        // response code 0 means OK
        if (billingResult.a == 0) {

            // 2 is set by the adsCrossLayout clicks; the flag is written false only while
            // screen.checkPayment is true, so an already cleared flag is not rewritten.
            if(screen.pendingAction==2){
                if(screen.checkPayment){
                    SharedPreferences.Editor editor=screen.paymentPrefs.edit();
                    editor.putBoolean("check",false);
                    editor.apply();
                }
            }
            else if(screen.pendingAction==1){
                // 1 comes from the unlock buttons; "lock" is cleared only if the screen still
                // shows lockEnabled.
                if(screen.lockEnabled){
                    SharedPreferences.Editor editor=screen.proPrefs.edit();
                    editor.putBoolean("lock",false);
                    editor.apply();
                }
            }
            else if(screen.pendingAction==3){
                SharedPreferences.Editor editor=screen.dietPrefs.edit();
                editor.putString("dietitian",screen.savedKey);
                editor.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // apply() updates the in-memory preferences at once, so this read returns the
                // value just written even before the disk write ends.
                screen.savedKey=screen.dietPrefs.getString("dietitian"," ");
                screen.myPrefs.getString("info"," ");
            }
            else if(screen.pendingAction==4){
                SharedPreferences.Editor editor=screen.dietPrefs.edit();
                editor.putString("diet.chart","");
                editor.putString("info1","");
                editor.apply();
                screen.myPrefs.getString("diet.chart","");
                screen.myPrefs.getString("info1","");

            }
        }
    }
}
