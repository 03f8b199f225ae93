/*
 * Logs the message field b of each result. When field a is 0, it updates preferences according to
 * screen.pendingAction: 2 clears "check" while paymentChecked is set, and 1 clears "lock" while
 * proLocked is set. Code 3 stores the dietitian value with an instruction text under "info", and 4
 * blanks "diet.chart" and "info1" in "sampleuser".
 */
package app.purchase.listeners;

import android.util.Log;

import com.example.barun.babyappalinone.Botulism.prevention;

import app.util.AppUtils;

public class PurchaseResultListener implements c.a.a.a.g {
    public final prevention screen;
    public PurchaseResultListener(prevention act) {
        screen = act;
    }
    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            if (screen.pendingAction == 2) {
                if (screen.paymentChecked) {
                    AppUtils.saveBoolean(screen.paymentPrefs, "check", false);
                }
            } else if (screen.pendingAction == 1) {
                if (screen.proLocked) {
                    AppUtils.saveBoolean(screen.proPrefs, "lock", false);
                }
            } else if (screen.pendingAction == 3) {
                // Writes screen.dietitian back under "dietitian", then reloads it, so afterwards
                // the field holds the stored value, or " " if the key is missing.
                AppUtils.putStrings( screen.dietPrefs.edit(), "dietitian",screen.dietitian,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");

                screen.dietitian = screen.dietPrefs.getString("dietitian", " ");
                String check11 = screen.myPrefs.getString("info", " ");
            }else if(screen.pendingAction==4) {
                AppUtils.putStrings(screen.getSharedPreferences("sampleuser", 0), "diet.chart", "","info1","");
                String orderNumber = screen.myPrefs.getString("diet.chart", "");
                String check6 = screen.myPrefs.getString("info1", "");
            }
        }
    }
}
