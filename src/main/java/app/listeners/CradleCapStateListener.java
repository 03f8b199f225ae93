/*
 * Handles the callback a on the CausesofCradleCap screen, which receives billingResult and a
 * purchase token. It always logs billingResult.b. When billingResult.a is 0, it picks a branch
 * from host.pendingAction, which CradleCapDetailsListener set before the launch. Any other result,
 * or a pendingAction outside 1 to 4, stores nothing.
 */
package app.listeners;

import android.util.Log;

import app.util.AppUtils;

import com.example.barun.babyappalinone.BabyRashes.CausesofCradleCap;

public class CradleCapStateListener implements c.a.a.a.g {
    public final CausesofCradleCap host;

    public CradleCapStateListener(CausesofCradleCap host) {
        this.host = host;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b );
        // response code 0 means the purchase was consumed
        if (billingResult.a == 0) {
            // Value 2 passes false for "check" in paymentPrefs to AppUtils.saveBoolean, and only
            // while paymentChecked is true.
            if (host.pendingAction==2){
                if (host.paymentChecked) {
                    AppUtils.saveBoolean(host.paymentPrefs, "check", false);
                }
            }else if (host.pendingAction==1){
                // Value 1 does the same for "lock" in proPrefs, but only while proLocked is true.
                if (host.proLocked) {
                    AppUtils.saveBoolean(host.proPrefs, "lock", false);
                }
            }else if (host.pendingAction==3){
                // Value 3 stores the current dietitianInfo under "dietitian" and the fixed message
                // under "info". It then reads dietitianInfo back, with " " as the fallback.
                AppUtils.putStrings(host.dietPrefs.edit(), "dietitian", host.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                host.dietitianInfo = host.dietPrefs.getString("dietitian", " ");
                host.myPrefs.getString("info", " ");
            }else if (host.pendingAction==4){
                // Value 4 writes empty strings for "diet.chart" and "info1" in the "sampleuser"
                // preferences; mode 0 is MODE_PRIVATE.
                AppUtils.putStrings(host.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                host.myPrefs.getString("diet.chart", "");
                host.myPrefs.getString("info1", "");
            }
        }
    }
}
