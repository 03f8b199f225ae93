/*
 * Result callback for the treatmentofstaph billing client. It logs the result's b text and, when
 * its a field is 0, updates preferences according to pendingAction, which TreatmentOrderListener
 * set before the purchase. Value 2 passes false for "check" and value 1 passes false for "lock",
 * each to AppUtils.saveBoolean. Value 3 passes the dietitian field under "dietitian" and an "info"
 * message to AppUtils.putStrings. Value 4 passes empty "diet.chart" and "info1" values for the
 * "sampleuser" preferences.
 */
package app.menu.handlers;

import android.content.SharedPreferences;
import android.util.Log;

import app.util.AppUtils;

import c.a.a.a.e;
import c.a.a.a.g;

import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.treatmentofstaph;

public class TreatmentStateListener implements g {
    public final treatmentofstaph treatment;

    public TreatmentStateListener(treatmentofstaph treatment) {
        this.treatment = treatment;
    }

    @Override
    public void a(e billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            if (treatment.pendingAction == 2) {
                // The false is written only while checkPayment is still true; when it is false
                // nothing is written.
                if (treatment.checkPayment) {
                    AppUtils.saveBoolean(treatment.paymentPrefs, "check", false);
                }
            } else if (treatment.pendingAction == 1) {
                // The same guard applies here: "lock" is written only while lockEnabled is true.
                if (treatment.lockEnabled) {
                    AppUtils.saveBoolean(treatment.proPrefs, "lock", false);
                }
            } else if (treatment.pendingAction == 3) {
                SharedPreferences.Editor create1 = treatment.dietPrefs.edit();
                AppUtils.putStrings(create1, "dietitian", treatment.dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // dietitian is then reread from the "dietitian" key, falling back to a single
                // space if the key is absent.
                treatment.dietitian = treatment.dietPrefs.getString("dietitian", " ");
                treatment.myPrefs.getString("info", " ");
            } else if (treatment.pendingAction == 4) {
                AppUtils.putStrings(treatment.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                treatment.myPrefs.getString("diet.chart", "");
                treatment.myPrefs.getString("info1", "");
            }
        }
    }
}
