/*
 * When the product-details query returns a result whose a field is 0 and a non-null list, binds
 * eight views of SixActivity to purchase flows for entries of that list. Each click first stores a
 * code in the activity's pendingAction, and SixResultHandler reads that code after a consume: 2
 * for the two ad layouts, 1 for the pro buttons, and 3 for the order and consult buttons. The pro
 * buttons start a purchase only while proLocked is true; otherwise they open AllProfeatures.
 */
package app.ui.listeners4;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Cavity.SixActivity;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public class SixPurchaseListener implements SkuDetailsResponseListener {

    public final SixActivity activity;

    public SixPurchaseListener(SixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {

        // Without a successful reply no handler is attached, and the views keep any listener set
        // earlier. Each handler keeps using the captured skuDetails list.
        if (billingResult.a == 0 && skuDetails != null) {

            activity.topAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // Stored before launching so SixResultHandler can later treat the outcome
                        // as code 2.
                        activity.pendingAction = 2;

                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        // Uses entry 2 of the returned list. A list with fewer than three entries
                        // makes get throw, and the empty catch ignores the click.
                        builder.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams billingFlowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Identical to topAdsCrossLayout, so both layouts start the same purchase.
            activity.bottomAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        activity.pendingAction = 2;

                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams billingFlowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // proLocked is checked on every click rather than once at binding time.
                    if (activity.proLocked) {

                        try {

                            // Code 1 makes SixResultHandler write false under "lock" if the
                            // consume succeeds while proLocked is still true.
                            activity.pendingAction = 1;

                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();

                            // Uses entry 3 of the returned list.
                            builder.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams billingFlowParams = builder.build();
                            activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!activity.proLocked) {
                            // Reached only when proLocked is false, so no purchase is started and
                            // AllProfeatures opens directly.
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });

            // Same logic as unlockProButton.
            activity.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (activity.proLocked) {

                        try {

                            activity.pendingAction = 1;

                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();

                            builder.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams billingFlowParams = builder.build();
                            activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!activity.proLocked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });

            activity.orderButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        // Code 3 makes SixResultHandler store the dietitian and info strings after
                        // a successful consume.
                        activity.pendingAction = 3;

                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();

                        // Uses entry 0 of the returned list.
                        builder.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams billingFlowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Mirrors orderButton.
            activity.secondOrderButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        activity.pendingAction = 3;

                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();

                        builder.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams billingFlowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            activity.consultButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {

                        // Consult purchases share code 3 with orders, so SixResultHandler handles
                        // them identically.
                        activity.pendingAction = 3;

                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        // Uses entry 1 of the returned list.
                        builder.setSkuDetails(skuDetails.get(1));
                        BillingFlowParams billingFlowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Mirrors consultButton.
            activity.secondConsultButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {

                        activity.pendingAction = 3;

                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetails.get(1));
                        BillingFlowParams billingFlowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);

                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
