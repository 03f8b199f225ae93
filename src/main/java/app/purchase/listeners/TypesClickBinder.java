/*
 * Wires the types screen's purchase buttons after InAppQueryCallback's product query returns. On
 * an OK result with a list, each button gets a handler that writes a purchase kind to
 * activity.action and then launches the billing flow for one list entry. The query asks for
 * diet.chart, dietitian.consultation, stop.ads and unlock.pro in that order.
 * TypesOrderStatusHandler later reads activity.action to decide which stored flags to change, so
 * the kind must be set before each launch.
 */
package app.purchase.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Botulism.types;

import java.util.List;

/**
 * Keeps no state of its own; all handlers go through the captured activity and the captured
 * product list.
 */
public class TypesClickBinder implements SkuDetailsResponseListener {

    /**
     * Supplies the views, the billing client and the check1 and action fields used by every
     * handler.
     */
    public final types activity;

    public TypesClickBinder(types activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // On a non-OK code or a null list, no listeners are set and the buttons keep their earlier
        // behaviour.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            // Both ad-cross layouts buy index 2, the third requested product (stop.ads), as kind
            // 2.
            activity.AdsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Set before launch so that the consume callback treats this purchase as
                        // kind 2 and clears the payment check flag.
                        activity.action = 2;
                        // If the list holds fewer than three entries, get(2) throws; the catch-all
                        // below swallows it and the click does nothing.
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(2))
                                .build();
                        activity.mBillingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) {}
                }
            });

            activity.AdsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.action = 2;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(2))
                                .build();
                        activity.mBillingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) {}
                }
            });

            // While activity.check1 is true, this button buys index 3 (unlock.pro) as kind 1; when
            // check1 is false, it opens AllProfeatures. unlockProButton2 below is identical.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at each click, so once check1 turns false the next click goes to
                    // AllProfeatures instead of billing.
                    boolean unlock = activity.check1;
                    if (unlock) {
                        try {
                            activity.action = 1;
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            activity.mBillingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!unlock) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean unlock = activity.check1;
                    if (unlock) {
                        try {
                            activity.action = 1;
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            activity.mBillingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!unlock) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Order buttons buy index 0 (diet.chart) and consultation buttons index 1
            // (dietitian.consultation). All four set kind 3, which the consume handler treats the
            // same way.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.action = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        activity.mBillingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) {}
                }
            });

            activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.action = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        activity.mBillingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) {}
                }
            });

            // Same pattern as the order buttons, but using list entry 1 instead of 0.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.action = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        activity.mBillingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) {}
                }
            });

            activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.action = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        activity.mBillingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) {}
                }
            });
        }
    }
}
