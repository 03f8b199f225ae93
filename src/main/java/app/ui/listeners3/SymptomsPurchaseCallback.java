/*
 * Handles a billing result for the symptoms screen. When the result's field a is 0, it picks a
 * stored update by the activity's pendingAction. SymptomsSkuListener's handlers set that code: 2
 * clears the "check" flag, 1 clears the "lock" flag, and 3 writes the order entries to infoPrefs.
 * Any other result code changes nothing.
 */
package app.ui.listeners3;

import android.util.Log;

import com.example.barun.babyappalinone.Listeriosis.symptoms;

import app.util.AppUtils;
import c.a.a.a.e;
import c.a.a.a.g;

public class SymptomsPurchaseCallback implements g
{
    public final symptoms symptomsActivity;
    @Override
    public void a(e billingResult, String purchaseToken) {
        // The result's field b is logged before the code check, so unsuccessful results are
        // recorded too.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            if (symptomsActivity.pendingAction == 2) {
                if (symptomsActivity.paymentChecked) {
                    // Written only when paymentChecked is true; the field itself is not changed
                    // here.
                    AppUtils.saveBoolean(symptomsActivity.paymentPrefs, "check", false);
                }
            } else if (symptomsActivity.pendingAction == 1) {
                if (symptomsActivity.proLocked) {
                    // Written only when proLocked is true; symptomsActivity.proLocked keeps its
                    // value in this method.
                    AppUtils.saveBoolean(symptomsActivity.proPrefs, "lock", false);
                }
            } else if (symptomsActivity.pendingAction == 3) {
                AppUtils.putStrings(symptomsActivity.infoPrefs.edit(), "dietitian", symptomsActivity.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reloads orderNumber from the entry just handed to putStrings, falling back to a
                // single space if the key is missing.
                symptomsActivity.orderNumber = symptomsActivity.infoPrefs.getString("dietitian", " ");
                String b = symptomsActivity.myPrefs.getString("info", " ");
            } else if (symptomsActivity.pendingAction == 4) {
                AppUtils.putStrings(symptomsActivity.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String a = symptomsActivity.myPrefs.getString("diet.chart", "");

                String b = symptomsActivity.myPrefs.getString("info1", "");


            }
        }
    }

    public SymptomsPurchaseCallback(symptoms symptomsActivity)
    {
        super();
        this.symptomsActivity = symptomsActivity;
    }
}
