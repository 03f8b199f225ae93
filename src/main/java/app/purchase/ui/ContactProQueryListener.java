/*
 * When the Contact screen's billing client finishes setup with OK, requests in-app details for
 * only the "unlock.pro" product and hands the reply to ContactOptionListener, which reads position
 * 0. Failed setup and disconnection do nothing.
 */
package app.purchase.ui;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.barun.babyappalinone.DiarrheaDisease.Contact;

import java.util.ArrayList;

public class ContactProQueryListener implements BillingClientStateListener {
    public final Contact contact;

    public ContactProQueryListener(Contact contact) {
        this.contact = contact;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Once connected, look up the pro unlock product
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("unlock.pro");
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            // The call returns at once, so the unlock button gets its purchase handler only when
            // the reply arrives.
            contact.mBillingClient.querySkuDetailsAsync(params, new ContactOptionListener(contact));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
