/*
 * Turns the product list returned for a chickenpox6 activity into click handlers on its purchase
 * views. Each handler stores a code in activity.pendingAction and launches the billing flow for
 * one list entry chosen by position: 2 for the two ad-cross layouts, 3 for the two unlock buttons
 * while proLocked is true, 0 for the order buttons and 1 for the consult buttons.
 * ProPurchaseActionListener later reads pendingAction to choose which stored flag or text to
 * update once a purchase is consumed.
 */
package app.billing.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.ChickenPox.chickenpox6;

import java.util.List;

public class ProProductsLoadedListener implements SkuDetailsResponseListener {

    public final chickenpox6 activity;

    public ProProductsLoadedListener(chickenpox6 activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetails) {
        // A non-OK response or a null list returns early, and this method then sets no listener.
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (skuDetails == null)
                return;
            // Each handler captures the list, so the index is looked up at click time, not now.
            activity.adCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // pendingAction is set before launching so that the consume callback can
                        // tell which flow began; 2 marks the ad-cross path.
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Needs at least three entries; with fewer, get(2) throws
                        // IndexOutOfBoundsException, which the catch below swallows, so the click
                        // does nothing.
                        builder.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }

                }
            });
            // Same handler as adCross1Layout, so both views start the same purchase with code 2.
            activity.adCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }

                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // proLocked is read on every click, so once it turns false the button opens
                    // the feature screen instead of billing.
                    boolean lockedCheck = activity.proLocked;
                    if (lockedCheck) {
                        try {
                            // Code 1 tells ProPurchaseActionListener to clear the stored "lock"
                            // flag after consumption.
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            // Position 3 needs a list of at least four entries, and this block
                            // catches only IllegalStateException.
                            builder.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams params = builder.build();
                            activity.billingClient.launchBillingFlow(activity, params);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            // This toast is the only feedback for the caught exception; the stack
                            // trace goes to the log.
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!lockedCheck) {
                        // When unlocked, AllProfeatures opens directly and pendingAction is left
                        // as it was.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });
            // Identical to the unlockProButton handler, so either button follows the same locked
            // or unlocked branch.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean lockedCheck = activity.proLocked;
                    if (lockedCheck) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            builder.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams params = builder.build();
                            activity.billingClient.launchBillingFlow(activity, params);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!lockedCheck) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 3 is shared by the order and consult buttons, so the consume
                        // callback stores the same dietitian text for both.
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Position 0 is the first entry of the returned list.
                        builder.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }

                }
            });
            // A second order button with the same index and code as orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }

                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // The consult buttons differ from the order buttons only in this index: 1
                        // instead of 0.
                        builder.setSkuDetails(skuDetails.get(1));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }

                }
            });
            // Duplicates the consultButton handler for the second consult view.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails.get(1));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }

                }
            });

        }
    }

}
