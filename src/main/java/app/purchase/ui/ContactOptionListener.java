/*
 * When the product details reply is OK and the list is not null, gives the Contact screen's unlock
 * button a click handler that launches the purchase flow for the first product returned. A failed
 * query leaves the button without this handler.
 */
package app.purchase.ui;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.DiarrheaDisease.Contact;

import java.util.List;

public class ContactOptionListener implements SkuDetailsResponseListener {
    public final Contact contact;

    public ContactOptionListener(Contact contact) {
        this.contact = contact;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
        if
        (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && skuDetails != null) {
            // The handler keeps the reply list, so each click builds flow params from the same
            // product at position 0.
            contact.unlockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception during the click is caught and dropped, including an empty
                    // list at get(0), so such a click shows nothing to the user.
                    try {

                        final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(0))
                                .build();
                        contact.mBillingClient.launchBillingFlow(contact, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

        }
    }
}
