/*
 * Reacts to a purchase result for an RSV_Facts activity by logging the result's b field and, when
 * the a field is 0, branching on the pendingAction code that RsvFactsPurchaseListener stored
 * before calling billingClient.b. Code 2 passes false for "check" to AppUtils.saveBoolean when
 * paymentChecked is set, and code 1 does the same for "lock" when proLocked is set. Code 3 stores
 * orderNumber under "dietitian" with an info message, then reads it back into orderNumber.
 */
package app.billing.ui2;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.RSV.RSV_Facts;
import app.util.AppUtils;

public class RsvFactsPurchaseResultHandler implements c.a.a.a.g {

    public final RSV_Facts facts;

    public RsvFactsPurchaseResultHandler(RSV_Facts facts) {
        this.facts = facts;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String str) {
        // Logged before the check, so results whose a field is not 0 are logged too.
        Log.i("ContentValues", billingResult.b);
        if (billingResult.a == 0) {
            // pendingAction tells which purchase button started the billing flow
            if (facts.pendingAction == 2) {
                if (facts.paymentChecked) {
                    AppUtils.saveBoolean(facts.paymentPrefs, "check", false);
                    return;
                }
                return;
            }
            if (facts.pendingAction == 1) {
                if (facts.proLocked) {
                    AppUtils.saveBoolean(facts.proPrefs, "lock", false);
                    return;
                }
                return;
            }
            if (facts.pendingAction == 3) {
                SharedPreferences.Editor editor = facts.dietitianPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", facts.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                facts.orderNumber = facts.dietitianPrefs.getString("dietitian", " ");
                facts.myPrefs.getString("info", " ");
                return;
            }
            if (facts.pendingAction == 4) {
                AppUtils.putStrings(facts.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                facts.myPrefs.getString("diet.chart", "");
                facts.myPrefs.getString("info1", "");
            }
        }
    }
}
