/*
 * Wires the purchase buttons of the Whatisfever screen once product details arrive from the
 * billing library. Each button pair stores a pendingAction code on the activity and launches a
 * billing flow for the list entry at a fixed position: 2 for the ad buttons, 3 for unlock, 0 for
 * order and 1 for consult. WhatIsFeverResultHandler reads that code after the purchase is
 * consumed, so it is set before launchBillingFlow.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Fever.Whatisfever;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Holds only the activity reference and works entirely through that activity's public fields.
 */
public class WhatIsFeverButtonBinder implements SkuDetailsResponseListener {
    public final Whatisfever whatIsFever;

    public WhatIsFeverButtonBinder(Whatisfever activity) {
        whatIsFever = activity;
    }

    @Override
    public void onSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // Handlers are attached only when the response code is 0 (OK) and the list is not null;
        // otherwise this method does nothing. Each handler captures this list, so later clicks use
        // the details from this response.
        if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
            whatIsFever.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 2 makes the consume handler clear the "check" flag. If the list has
                        // fewer than three entries, get(2) throws and the empty catch silently
                        // ignores the click.
                        whatIsFever.pendingAction = 2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();
                        whatIsFever.billingClient.launchBillingFlow(whatIsFever, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // The second ad placement repeats the first exactly.
            whatIsFever.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        whatIsFever.pendingAction = 2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();
                        whatIsFever.billingClient.launchBillingFlow(whatIsFever, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            whatIsFever.unlockProButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // While proLocked is true, the click buys the product at index 3 under code 1.
                    // Otherwise it opens AllProfeatures.
                    if (whatIsFever.proLocked) {
                        try {
                            whatIsFever.pendingAction = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            whatIsFever.billingClient.launchBillingFlow(whatIsFever, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(whatIsFever,"Please add your google account",Toast.LENGTH_SHORT).show();

                        }
                    } else if (!whatIsFever.proLocked) {
                        Intent allfeatures = new Intent(whatIsFever, AllProfeatures.class);
                        whatIsFever.startActivity(allfeatures);
                    }
                }
            });
            // Mirrors unlockProButton for the second placement.
            whatIsFever.unlockProButton2.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    if (whatIsFever.proLocked) {
                        try {
                            whatIsFever.pendingAction = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            whatIsFever.billingClient.launchBillingFlow(whatIsFever, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(whatIsFever,"Please add your google account",Toast.LENGTH_SHORT).show();

                        }
                    } else if (!whatIsFever.proLocked) {
                        Intent allfeatures = new Intent(whatIsFever, AllProfeatures.class);
                        whatIsFever.startActivity(allfeatures);
                    }
                }
            });
            whatIsFever.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The order buttons buy index 0 and the consult buttons index 1, but all
                        // four use code 3, so the consume handler stores the same dietitian data
                        // for either purchase.
                        whatIsFever.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        whatIsFever.billingClient.launchBillingFlow(whatIsFever, flowParams);
                    } catch (Exception e) {

                    }
                }
            });

            whatIsFever.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        whatIsFever.pendingAction = 3;
                        BillingFlowParams flowParams =BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        whatIsFever.billingClient.launchBillingFlow(whatIsFever, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // The consult buttons differ from the order buttons only in the position they buy,
            // which is 1.
            whatIsFever.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        whatIsFever.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        whatIsFever.billingClient.launchBillingFlow(whatIsFever, flowParams);
                    } catch (Exception e) {

                    }
                }
            });

            whatIsFever.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        whatIsFever.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        whatIsFever.billingClient.launchBillingFlow(whatIsFever, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
