/*
 * Updates the typesoffood screen's preferences when a consume callback reports code 0, branching
 * on activity.purchaseType. TypesOfFoodPurchaseListener sets purchaseType just before each
 * purchase flow starts.
 */
package app.dialogs2;

import android.util.Log;

import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.typesoffood;

import app.util.AppUtils;

public class TypesOfFoodConsumeListener implements c.a.a.a.g {

    public final typesoffood activity;

    @Override
    public void a(c.a.a.a.e responseCode, String purchaseToken) {
        Log.i("ContentValues", responseCode.b);
        // The message in field b is logged first. Any non-zero code leaves every preference
        // untouched.
        if (responseCode.a == 0) {

            switch (activity.purchaseType) {
                case 1:
                    // Type 1 comes from the unlock buttons. False is handed to the "lock" key only
                    // while proLocked is still true.
                    if (activity.proLocked) {
                        AppUtils.saveBoolean(activity.proPrefs, "lock", false);
                    }
                    break;
                case 2:
                    // Type 2 comes from the ad-close buttons. The "check" key gets false only
                    // while adsEnabled is true.
                    if (activity.adsEnabled) {
                        AppUtils.saveBoolean(activity.paymentPrefs, "check", false);
                    }
                    break;
                case 3:
                    // Type 3 is shared by the order and consult buttons. The order number and
                    // support message are written, then orderNumber is reloaded from the
                    // "dietitian" key with " " as the default.
                    AppUtils.putStrings(activity.orderPrefs.edit(), "dietitian", activity.orderNumber, "info",
                            "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
                    activity.myPref.getString("info", " ");
                    break;
                case 4:
                    // This branch passes the preferences object rather than an editor, so a
                    // different putStrings overload receives it.
                    AppUtils.putStrings(activity.orderPrefs, "diet.chart", "", "info1", "");
                    activity.myPref.getString("diet.chart", "");
                    activity.myPref.getString("info1", "");
                    break;
            }

        }

    }

    public TypesOfFoodConsumeListener(typesoffood activity) {
        this.activity = activity;
    }
}
