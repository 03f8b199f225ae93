/*
 * Once the in-app product details arrive, this wires the purchase buttons of the risk factor
 * screen so that each purchase click launches a billing flow for one entry of the returned list.
 * Before launching, each purchase handler writes a code into screen.action: 2 for the ads cross
 * buttons, 1 for unlocking pro, and 3 for order and consult. RiskFactorResultListener later reads
 * that code after the consume call. The handlers capture this response's list. When the result's a
 * field is non-zero or the list is null, nothing is wired.
 */
package app.billing.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.FoodBorneDisease.riskfactor;

import java.util.List;

import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

public class RiskFactorPurchaseListener implements SkuDetailsResponseListener {
    /**
     * The screen that supplies the views, billingClient, LockFeature and action used by the
     * handlers. It also acts as the Activity for launchBillingFlow and the Context for toasts and
     * intents.
     */
    public final riskfactor screen;

    public RiskFactorPurchaseListener(riskfactor screen) {
        this.screen = screen;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList1) {
        // Both checks must pass first; with a null list, every click would fail at the get call.
        if (billingResult.a == 0 && skuDetailsList1 != null) {
            // Both ads cross buttons use code 2 and buy the entry at index 2, the third in the
            // list.
            screen.AdsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.action = 2;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        // With fewer than three entries, get(2) throws. The catch-all swallows
                        // that and any launch error, so the click then does nothing visible.
                        builder.setSkuDetails(skuDetailsList1.get(2));
                        BillingFlowParams flowParams = builder.build();
                        screen.billingClient.launchBillingFlow(screen, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Same behaviour as AdsCross1, as a separate handler object.
            screen.AdsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.action = 2;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList1.get(2));
                        BillingFlowParams flowParams = builder.build();
                        screen.billingClient.launchBillingFlow(screen, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // While LockFeature is true, the pro buttons buy the entry at index 3, the fourth in
            // the list; otherwise they open AllProfeatures without billing.
            screen.unlockPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (screen.LockFeature) {
                        try {
                            // Set before launch so that the consume callback sees code 1 and
                            // clears the "lock" preference.
                            screen.action = 1;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetailsList1.get(3));
                            BillingFlowParams flowParams = builder.build();
                            screen.billingClient.launchBillingFlow(screen, flowParams);
                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is handled, with a toast asking the user
                            // to add a Google account; other exceptions are not caught here.
                            e.printStackTrace();
                            Toast.makeText(screen, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }

                    } else if (!screen.LockFeature) {
                        // The feature is already unlocked, so the pro features screen opens
                        // directly.
                        Intent i = new Intent(screen, AllProfeatures.class);
                        screen.startActivity(i);
                    }
                }
            });
            // Same behaviour as unlockPro, for the second pro button.
            screen.unlockPro1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (screen.LockFeature) {
                        try {
                            screen.action = 1;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetailsList1.get(3));
                            BillingFlowParams flowParams = builder.build();
                            screen.billingClient.launchBillingFlow(screen, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(screen, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!screen.LockFeature) {
                        Intent i = new Intent(screen, AllProfeatures.class);
                        screen.startActivity(i);
                    }
                }
            });

            // The order buttons buy the entry at index 0 with code 3, so the consume callback
            // stores screen.orderi under "dietitian".
            screen.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.action = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList1.get(0));
                        BillingFlowParams flowParams = builder.build();
                        screen.billingClient.launchBillingFlow(screen, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            screen.order1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.action = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList1.get(0));
                        BillingFlowParams flowParams = builder.build();
                        screen.billingClient.launchBillingFlow(screen, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // The consult buttons buy the entry at index 1 but share code 3 with the order
            // buttons, so the consume callback treats both purchases alike.
            screen.consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.action = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList1.get(1));
                        BillingFlowParams flowParams = builder.build();
                        screen.billingClient.launchBillingFlow(screen, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            // Same behaviour as consult.
            screen.consult1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.action = 3;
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
