/*
 * Logs the debug message of a consume result for the Contact screen and, only when the response
 * code is OK, stores false under "pro" in its unlock preferences.
 */
package app.purchase.ui;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.DiarrheaDisease.Contact;

import app.util.AppUtils;

public class ContactPurchaseResultHandler implements ConsumeResponseListener {
    public final Contact contact;

    public ContactPurchaseResultHandler(Contact contact) {
        this.contact = contact;
    }


    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.i("ContentValues", billingResult.getDebugMessage());
        // Any non-OK result leaves the stored value as it was.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            AppUtils.saveBoolean(contact.unlockPrefs, "pro", false);

        }
    }
}
