/*
 * a(...) logs the result's b string under the "ContentValues" tag. Only when the result's a field
 * is 0 does it update one preferences file, chosen by host.pendingAction, the value
 * Rsv1ProductListener sets before each billingClient.b call. With 2 it clears "check" if
 * paymentChecked is true, and with 1 it clears "lock" if proLocked is true. With 3 it saves
 * host.dietitianId and an instruction text to orderPrefs, and with 4 it blanks two keys in
 * "sampleuser". Any other value changes nothing.
 */
package app.billing.ui2;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.RSV.rsv1;

public class Rsv1ResponseListener implements c.a.a.a.g {

    private final rsv1 host;

    public Rsv1ResponseListener(rsv1 host) {
        this.host = host;
    }


    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {

            if (host.pendingAction == 2) {

                if (host.paymentChecked) {
                    SharedPreferences.Editor editor = host.paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                }
            } else if (host.pendingAction == 1) {

                if (host.proLocked) {
                    SharedPreferences.Editor editor = host.proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                }
            } else if (host.pendingAction == 3) {

                SharedPreferences.Editor editor = host.orderPrefs.edit();
                editor.putString("dietitian", host.dietitianId);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                // This reads the value just written back into host.dietitianId. apply() updates
                // the in-memory map at once, so the read sees the new string.
                host.dietitianId = host.orderPrefs.getString("dietitian", " ");
                host.myPrefs.getString("info", " ");

            } else if (host.pendingAction == 4) {

                SharedPreferences.Editor editor = host.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                host.myPrefs.getString("diet.chart", "");
                host.myPrefs.getString("info1", "");
            }

        }

    }
}
