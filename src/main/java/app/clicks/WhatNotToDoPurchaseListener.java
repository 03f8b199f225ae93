/*
 * Receives the product-details reply and, if it is OK and non-null, gives eight views of a
 * What_not_to_do_and_eat activity click handlers that each launch a Play Billing purchase for one
 * list entry. Before launching, each handler stores pendingAction (1 pro unlock, 2 ad removal, 3
 * order or consultation), which WhatNotToDoResponseListener switches on after consumption. Entries
 * are chosen by position, the same positions SevenOptionsListener uses: 0 order, 1 consult, 2
 * ads-cross, 3 unlock pro. While proLocked is false the unlock buttons skip billing and open
 * AllProfeatures.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Cholera.What_not_to_do_and_eat;

import java.util.List;

public class WhatNotToDoPurchaseListener implements SkuDetailsResponseListener   {

    /**
     * Owns the billing client, the views wired below and the pendingAction and proLocked fields.
     */
    public final What_not_to_do_and_eat activity;

    public WhatNotToDoPurchaseListener(What_not_to_do_and_eat activity) {
        this.activity = activity;
    }

    /**
     * The final skuDetails list is captured by every handler and indexed only when a view is
     * tapped.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetails) {
        // A non-OK code or null list wires nothing, leaving earlier listeners on the views in
        // place.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetails != null) {
            activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The catch below takes every exception, so a missing entry or a launch
                    // failure makes the tap silently do nothing.
                    try {

                        // Recorded first so the consume callback clears the payment "check" flag.
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                        // Third entry of the returned list.
                        params.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams check = params.build();
                        // The activity is passed as the host for the purchase screen.
                        activity.billingClient.launchBillingFlow(activity, check);
                    } catch (Exception d) {
                    }

                }
            });
            // Same handler as adsCross1Layout.
            activity.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                        params.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams check = params.build();
                        activity.billingClient.launchBillingFlow(activity, check);
                    } catch (Exception d) {
                    }

                }
            });
            // Purchase path while proLocked is true; otherwise the pro-features screen opens
            // directly.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            // 1 selects the branch that writes "lock" = false after consumption.
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                            // Fourth entry of the returned list.
                            params.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams check = params.build();
                            activity.billingClient.launchBillingFlow(activity, check);
                        } catch (IllegalStateException e) {
                            // Only IllegalStateException reaches this handler; it logs the trace
                            // and shows a short toast about the account.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        // Reached when proLocked is false; no billing call is made.
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);

                    }
                }
            });
            // Mirrors unlockProButton for the second unlock view.
            activity.unlockPro1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                            params.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams check = params.build();
                            activity.billingClient.launchBillingFlow(activity, check);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);

                    }
                }
            });
            // Order and consult handlers all store 3, so the response listener handles both
            // purchases with the same order-number branch.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                        // First entry of the returned list.
                        params.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams check = params.build();
                        activity.billingClient.launchBillingFlow(activity, check);
                    } catch (Exception d) {
                    }

                }
            });
            // Same handler as orderButton.
            activity.order1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                        params.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams check = params.build();
                        activity.billingClient.launchBillingFlow(activity, check);
                    } catch (Exception d) {
                    }

                }
            });
            // Launches entry 1, the second of the list, still with pendingAction 3.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                        params.setSkuDetails(skuDetails.get(1));
                        BillingFlowParams check = params.build();
                        activity.billingClient.launchBillingFlow(activity, check);
                    } catch (Exception d) {
                    }

                }
            });
            // Same handler as consultButton.
            activity.consult1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                        params.setSkuDetails(skuDetails.get(1));
                        BillingFlowParams check = params.build();
                        activity.billingClient.launchBillingFlow(activity, check);
                    } catch (Exception d) {
                    }

                }
            });

        }

    }
}
