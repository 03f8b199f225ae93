/*
 * Receives product details for the Consult screen and, when the reply is OK and the list is not
 * null, sets click handlers on two buttons that start purchases. The contact button buys the
 * product at position 0. The unlock button buys the product at position 1 when consult.check is
 * true; otherwise it opens AllProfeatures. If the query fails, neither button gets a new listener.
 */
package app.purchase.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.DiarrheaDisease.Consult;

import java.util.List;

public class ConsultOptionListener implements SkuDetailsResponseListener {
    public final Consult consult;

    public ConsultOptionListener(Consult consult) {
        this.consult = consult;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
        if
        (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && skuDetails != null) {
            // Each click builds new flow params from the list captured here. If the list is empty,
            // get(0) throws IndexOutOfBoundsException, which is not an IllegalStateException, so
            // the catch below does not take it.
            consult.contactButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(0))
                                .build();
                        consult.mBillingClient.launchBillingFlow(consult, flowParams);
                    } catch (IllegalStateException e) {
                        // An IllegalStateException from building or launching the flow is shown to
                        // the user as a prompt to add a Google account.
                        e.printStackTrace();
                        Toast.makeText(consult, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            consult.unlockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check flag selects the path here, and ConsultPurchaseResultHandler reads
                    // the same flag after consumption to decide what to record.
                    if (consult.check) {
                        try {

                            // Position 1 exists only if the reply held both requested products;
                            // with one product, get(1) throws before any flow starts.
                            final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails.get(1))
                                    .build();
                            consult.mBillingClient.launchBillingFlow(consult, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(consult, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent af = new Intent(consult, AllProfeatures.class);
                        // The extra "put" is set to 1 for AllProfeatures to read.
                        af.putExtra("put",1);
                        consult.startActivity(af);
                    }
                }
            });
        }

    }
}
