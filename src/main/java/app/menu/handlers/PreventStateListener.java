/*
 * Result callback for the preventstaph billing client. It logs the result's b text and, when its a
 * field is 0, updates preferences according to pendingAction, which PreventOrderListener set
 * before the purchase. Value 2 passes false for "check" and value 1 passes false for "lock", each
 * to AppUtils.saveBoolean. Value 3 passes orderNumber under "dietitian" and an "info" message to
 * AppUtils.putStrings. Value 4 passes empty "diet.chart" and "info1" values for the "sampleuser"
 * preferences.
 */
package app.menu.handlers;

import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtils;

import c.a.a.a.e;
import c.a.a.a.g;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.preventstaph;

public class PreventStateListener implements g {
    public final preventstaph prevent;

    public PreventStateListener(preventstaph prevent) {
        this.prevent = prevent;
    }

    @Override
    public void a(e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            if (prevent.pendingAction == 2) {
                // The false is written only while paymentChecked is still true; when it is false
                // nothing is written.
                if (prevent.paymentChecked) {
                    AppUtils.saveBoolean(prevent.paymentPrefs, "check", false);
                }
            } else if (prevent.pendingAction == 1) {
                // The same guard applies here: "lock" is written only while locked is true.
                if (prevent.locked) {
                    AppUtils.saveBoolean(prevent.proPrefs, "lock", false);
                }
            } else if (prevent.pendingAction == 3) {
                SharedPreferences.Editor create1 = prevent.dietPrefs.edit();
                AppUtils.putStrings(create1, "dietitian", prevent.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // orderNumber is then reread from "dietitian", falling back to a single space if
                // the key is absent.
                prevent.orderNumber = prevent.dietPrefs.getString("dietitian", " ");
                prevent.myPrefs.getString("info", " ");
            } else if (prevent.pendingAction == 4) {
                AppUtils.putStrings(prevent.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                prevent.myPrefs.getString("diet.chart", "");
                prevent.myPrefs.getString("info1", "");
            }
        }
    }
}
