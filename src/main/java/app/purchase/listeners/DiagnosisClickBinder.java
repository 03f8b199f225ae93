/*
 * Wires the diagnosis screen's purchase buttons once product details have loaded. When the details
 * query succeeds with a list, each ad-removal, unlock, order and consultation button gets a click
 * handler. The handler writes a purchase kind into screen.pendingAction and then starts the
 * billing flow for one entry of the list. OrderStatusHandler later branches on that same
 * pendingAction value, so the kind has to be set before launchBillingFlow runs. If the query
 * fails, nothing is bound.
 */
package app.purchase.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Botulism.diagnosis;

import java.util.List;

/**
 * Holds no state of its own; every click handler reads and writes fields of the screen it was
 * built with.
 */
public class DiagnosisClickBinder implements SkuDetailsResponseListener {

    /**
     * The screen whose views, billing client and purchase flags the handlers use; it is also
     * passed as the host activity for each billing flow.
     */
    public final diagnosis screen;

    public DiagnosisClickBinder(diagnosis activity) {
        this.screen = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // A response code of 0 is BillingResponseCode.OK. For any other code, or a null list, the
        // buttons keep whatever listeners they already had.
        if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
            // Both ad-cross layouts do the same thing: purchase kind 2 with the list entry at
            // index 2.
            screen.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Set before the flow starts so the consume callback can tell this was
                        // kind 2 and clear the stored payment flag.
                        screen.pendingAction = 2;
                        // The anonymous handler captures this response's skuDetailsList. If the
                        // list has fewer than three entries, get(2) throws, the catch below
                        // swallows it, and the click has no effect.
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(2))
                                .build();
                        screen.billingClient.launchBillingFlow(screen, billingFlowParams);
                    } catch (Exception ignored) {}
                }
            });

            screen.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        screen.pendingAction = 2;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(2))
                                .build();
                        screen.billingClient.launchBillingFlow(screen, billingFlowParams);
                    } catch (Exception ignored) {}
                }
            });

            // While screen.locked is true, this button buys the entry at index 3 as kind 1; once
            // unlocked, it opens AllProfeatures instead. unlockProButton2 below behaves the same.
            screen.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than at bind time, so after the consume step
                    // clears the lock, the next click goes to AllProfeatures.
                    boolean unlock = screen.locked;
                    if (unlock) {
                        try {
                            screen.pendingAction = 1;
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            screen.billingClient.launchBillingFlow(screen, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(screen, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!unlock) {
                        Intent intent = new Intent(screen, AllProfeatures.class);
                        screen.startActivity(intent);
                    }
                }
            });

            screen.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean unlock = screen.locked;
                    if (unlock) {
                        try {
                            screen.pendingAction = 1;
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            screen.billingClient.launchBillingFlow(screen, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(screen, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!unlock) {
                        Intent intent = new Intent(screen, AllProfeatures.class);
                        screen.startActivity(intent);
                    }
                }
            });

            // The order buttons buy the entry at index 0 and the consultation buttons the entry at
            // index 1. All four use kind 3, so the consume step handles them the same way.
            screen.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.pendingAction = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        screen.billingClient.launchBillingFlow(screen, billingFlowParams);
                    } catch (Exception ignored) {}
                }
            });

            screen.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.pendingAction = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        screen.billingClient.launchBillingFlow(screen, billingFlowParams);
                    } catch (Exception ignored) {}
                }
            });

            screen.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.pendingAction = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        screen.billingClient.launchBillingFlow(screen, billingFlowParams);
                    } catch (Exception ignored) {}
                }
            });

            screen.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.pendingAction = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        screen.billingClient.launchBillingFlow(screen, billingFlowParams);
                    } catch (Exception ignored) {}
                }
            });
        }
    }
}
