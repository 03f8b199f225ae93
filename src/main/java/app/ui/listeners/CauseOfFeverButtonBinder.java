/*
 * Wires the purchase buttons of the Causesoffever screen once the billing library returns product
 * details. Each button pair records a pendingAction code on the activity and launches a billing
 * flow for one entry of the returned list, picked by position: 2 for the ad buttons, 3 for unlock,
 * 0 for order and 1 for consult. CauseOfFeverResultHandler later reads pendingAction to decide
 * which preference to update, so the code is set before launchBillingFlow is called.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Fever.Causesoffever;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Keeps no state of its own beyond the activity reference; it reads and writes the activity's
 * public fields (buttons, billingClient, proLocked, pendingAction).
 */
public class CauseOfFeverButtonBinder implements SkuDetailsResponseListener {
    public final Causesoffever causesOfFever;

    public CauseOfFeverButtonBinder(Causesoffever activity) {
        causesOfFever = activity;
    }

    @Override
    public void onSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // A response code of 0 is BillingResponseCode.OK. With any other code, or a null list, no
        // handler is attached here and the buttons keep whatever listener they already had. Every
        // anonymous listener below captures this skuDetailsList, so later clicks use the details
        // from this response.
        if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
            causesOfFever.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 2 tells the consume handler to clear the "check" flag. Index 2 is a
                        // position in the returned list, so a list with fewer than three entries
                        // throws here; the empty catch then drops the click with no feedback.
                        causesOfFever.pendingAction = 2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();
                        causesOfFever.billingClient.launchBillingFlow(causesOfFever, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // The second ad placement behaves exactly like the first, so either one starts the
            // same purchase.
            causesOfFever.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        causesOfFever.pendingAction = 2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();
                        causesOfFever.billingClient.launchBillingFlow(causesOfFever, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            causesOfFever.unlockProButton1.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // While proLocked is true, a click buys the product at index 3 under code 1.
                    // Once it is false, the click opens AllProfeatures instead.
                    if (causesOfFever.proLocked) {
                        try {
                            causesOfFever.pendingAction = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            causesOfFever.billingClient.launchBillingFlow(causesOfFever, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(causesOfFever, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!causesOfFever.proLocked) {
                        Intent allfeatures = new Intent(causesOfFever, AllProfeatures.class);
                        causesOfFever.startActivity(allfeatures);
                    }
                }
            });

            // Same branching as unlockProButton1, for the second placement.
            causesOfFever.unlockProButton2.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    if (causesOfFever.proLocked) {
                        try {
                            causesOfFever.pendingAction = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            causesOfFever.billingClient.launchBillingFlow(causesOfFever, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(causesOfFever, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!causesOfFever.proLocked) {
                        Intent allfeatures = new Intent(causesOfFever, AllProfeatures.class);
                        causesOfFever.startActivity(allfeatures);
                    }
                }
            });

            causesOfFever.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 3 makes the consume handler store the dietitian order number and
                        // the info text. The order buttons buy index 0 and the consult buttons
                        // index 1, but both use code 3, so the handler treats the two purchases
                        // alike.
                        causesOfFever.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        causesOfFever.billingClient.launchBillingFlow(causesOfFever, flowParams);
                    } catch (Exception e) {

                    }
                }
            });

            causesOfFever.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        causesOfFever.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        causesOfFever.billingClient.launchBillingFlow(causesOfFever, flowParams);
                    } catch (Exception e) {

                    }
                }
            });

            // The consult buttons differ from the order buttons only in the list position they
            // buy, which is 1.
            causesOfFever.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        causesOfFever.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        causesOfFever.billingClient.launchBillingFlow(causesOfFever, flowParams);
                    } catch (Exception e) {

                    }
                }
            });

            causesOfFever.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        causesOfFever.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        causesOfFever.billingClient.launchBillingFlow(causesOfFever, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
