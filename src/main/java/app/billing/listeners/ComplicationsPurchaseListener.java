/*
 * Once the in-app product details arrive, this wires the purchase buttons of the complications
 * screen so that each purchase click starts a billing flow for one entry of the returned list.
 * Before launching, each purchase handler writes a code into screen.pendingAction: 2 for the cross
 * layouts, 1 for unlocking pro, and 3 for order and consult. ComplicationsResultListener later
 * reads that code to decide which preference to update. Every handler captures the list from this
 * response, so clicks use these details until the handlers are replaced. When the result's a field
 * is non-zero or the list is null, no button is touched.
 */
package app.billing.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.FoodBorneDisease.complications;

import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

import java.util.List;

public class ComplicationsPurchaseListener implements SkuDetailsResponseListener {
    /**
     * The screen whose views receive the handlers and whose billingClient, proLocked flag and
     * pendingAction the handlers use. It is also the Activity passed to launchBillingFlow and the
     * Context for toasts and intents.
     */
    public final complications screen;

    public ComplicationsPurchaseListener(complications screen) {
        this.screen = screen;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList1) {
        // Both checks must pass before any handler is installed; with a null list, every click
        // would fail at the get call.
        if (billingResult.a == 0 && skuDetailsList1 != null) {
            // The two cross layouts share one behaviour: they use code 2 and buy the entry at
            // index 2, the third in the list.
            screen.crossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.pendingAction = 2;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        // With fewer than three entries, get(2) throws. The catch-all swallows
                        // that and any launch failure, so the click then does nothing visible.
                        builder.setSkuDetails(skuDetailsList1.get(2));
                        BillingFlowParams flowParams = builder.build();
                        screen.billingClient.launchBillingFlow(screen, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Same behaviour as crossLayout1, installed as a separate handler object.
            screen.crossLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.pendingAction = 2;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList1.get(2));
                        BillingFlowParams flowParams = builder.build();
                        screen.billingClient.launchBillingFlow(screen, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // The pro buttons branch on proLocked. While it is locked, they buy the entry at index
            // 3, the fourth in the list; otherwise they skip billing and open AllProfeatures.
            screen.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (screen.proLocked) {
                        try {
                            // This is set before the flow launches so that the consume callback
                            // sees code 1 and clears the "lock" preference.
                            screen.pendingAction = 1;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetailsList1.get(3));
                            BillingFlowParams flowParams = builder.build();
                            screen.billingClient.launchBillingFlow(screen, flowParams);
                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is handled here, with a toast asking the
                            // user to add a Google account; other exceptions from this block are
                            // not caught.
                            e.printStackTrace();
                            Toast.makeText(screen, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }

                    } else if (!screen.proLocked) {
                        // Pro is already unlocked, so the pro features screen opens directly.
                        Intent i = new Intent(screen, AllProfeatures.class);
                        screen.startActivity(i);
                    }
                }
            });
            // Same behaviour as unlockProButton, for the second pro button.
            screen.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (screen.proLocked) {
                        try {
                            screen.pendingAction = 1;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetailsList1.get(3));
                            BillingFlowParams flowParams = builder.build();
                            screen.billingClient.launchBillingFlow(screen, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(screen, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!screen.proLocked) {
                        Intent i = new Intent(screen, AllProfeatures.class);
                        screen.startActivity(i);
                    }
                }
            });

            // The order buttons buy the entry at index 0 and use code 3, which makes the consume
            // callback store screen.orderNumber under "dietitian".
            screen.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList1.get(0));
                        BillingFlowParams flowParams = builder.build();
                        screen.billingClient.launchBillingFlow(screen, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            screen.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList1.get(0));
                        BillingFlowParams flowParams = builder.build();
                        screen.billingClient.launchBillingFlow(screen, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // The consult buttons buy the entry at index 1 but share code 3 with the order
            // buttons, so the consume callback handles both purchases the same way.
            screen.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList1.get(1));
                        BillingFlowParams flowParams = builder.build();
                        screen.billingClient.launchBillingFlow(screen, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Same behaviour as consultButton.
            screen.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList1.get(1));
                        BillingFlowParams flowParams = builder.build();
                        screen.billingClient.launchBillingFlow(screen, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

        }
    }
}
