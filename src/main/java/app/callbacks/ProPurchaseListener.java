/*
 * Logs field b of a consume result and, when field a is 0, stores false under key pro in
 * App_Activity's payment preferences.
 */
package app.callbacks;

import android.util.Log;

import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeResponseListener;
import app.util.AppUtils;

import com.example.barun.babyappalinone.App_Activity;

public class ProPurchaseListener implements ConsumeResponseListener {

    public ProPurchaseListener(App_Activity appActivity) {
        this.activity = appActivity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.b);
        // This if has no braces, so only the save is conditional; the log above runs for every
        // result.
        if (billingResult.a == 0)
            AppUtils.saveBoolean(activity.paymentPrefs, "pro", false);
    }

    public final App_Activity activity;

}
