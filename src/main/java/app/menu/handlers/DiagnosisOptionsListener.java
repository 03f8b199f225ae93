/*
 * Turns the product-details answer into purchase buttons. On an OK result with a non-null list, it
 * gives eight views of the host screen click handlers. Each handler stores a purchase kind in
 * host.pendingAction and then launches the billing flow for one list entry at a fixed index: 0 for
 * the order views, 1 for consultation, 2 for the ad-close layouts and 3 for unlock pro. These are
 * the positions the IDs hold in the list DiagnosisBillingSetup queries. DiagnosisPurchaseCallback
 * later branches on pendingAction, so the value stored before each launch decides which preference
 * changes. Views come in pairs that share identical handlers.
 */
package app.menu.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.diagnosisofstaph;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public class DiagnosisOptionsListener implements SkuDetailsResponseListener {
    /**
     * Screen that owns the views, the billing client, the locked flag and pendingAction. It is
     * also the Activity the billing flow is shown over.
     */
    public final diagnosisofstaph host;

    public DiagnosisOptionsListener(diagnosisofstaph host) {
        this.host=host;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // Otherwise no handlers are set here, and the views keep whatever listeners they already
        // had.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {



                // Each handler closes over this response's list. A later response would replace
                // the handlers with ones bound to its own list.
                host.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        try {
                            // Set before the launch so it is already in place when the consume
                            // result arrives. 2 selects the branch in DiagnosisPurchaseCallback
                            // that may clear the check flag in paymentPrefs.
                            host.pendingAction = 2;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(2))
                                    .build();
                            // The BillingResult this returns is not inspected. Any exception from
                            // building or launching the flow ends the click without a message.
                            host.billingClient.launchBillingFlow(host, flowParams);


                        } catch (Exception e)
                        {

                        }
                    }
                });
            // Same handler as adsCross1Layout, so either close icon starts the same purchase.
            host.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    try {
                        host.pendingAction = 2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();
                        host.billingClient.launchBillingFlow(host, flowParams);


                    } catch (Exception e)
                    {

                    }
                }
            });
                host.unlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // locked is read on every click, so once it turns false the same button
                        // opens AllProfeatures without being rewired.
                        if (host.locked)
                        {
                            try {
                                // 1 selects the branch that writes lock=false to proPrefs after a
                                // successful consume.
                                host.pendingAction = 1;
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(3))
                                        .build();
                                host.billingClient.launchBillingFlow(host, flowParams);


                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                // Only IllegalStateException is caught on this path. The toast
                                // asks the user to add an account on the device.
                                Toast.makeText(host, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }
                        }
                        else if(!host.locked)
                        {
                            // Reached whenever locked is false.
                            Intent intent = new Intent(host, AllProfeatures.class);
                            host.startActivity(intent);
                        }
                    }
                });
            // Copy of unlockProButton's handler for the second unlock view.
            host.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (host.locked)
                    {
                        try {
                            host.pendingAction = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            host.billingClient.launchBillingFlow(host, flowParams);


                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(host, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    }
                    else if(!host.locked)
                    {
                        Intent intent = new Intent(host, AllProfeatures.class);
                        host.startActivity(intent);
                    }
                }
            });
                host.orderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 3 is shared with the consultation views. The purchase callback
                            // therefore treats an order and a consultation alike, although they
                            // launch different entries (index 0 versus index 1).
                            host.pendingAction = 3;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();
                            host.billingClient.launchBillingFlow(host, flowParams);


                        } catch (Exception e) {

                        }
                    }
                });
            // Second order view, with the same handler as orderButton.
            host.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        host.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        host.billingClient.launchBillingFlow(host, flowParams);


                    } catch (Exception e) {

                    }
                }
            });
                host.consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Consultation launches index 1 under the same pendingAction 3 that
                            // ordering uses.
                            host.pendingAction = 3;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(1))
                                    .build();
                            host.billingClient.launchBillingFlow(host, flowParams);


                        } catch (Exception e) {

                        }
                    }
                });
            // Second consultation view, identical to consultButton.
            host.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        host.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        host.billingClient.launchBillingFlow(host, flowParams);


                    } catch (Exception e) {

                    }
                }
            });


        }
    }
}
