/*
 * Takes the product details reply for Activity1 and, when it is OK and not null, sets click
 * handlers on its purchase buttons. Each button picks its product by position in the reply: both
 * ads layouts use position 2, both order buttons position 0, both consult buttons position 1 and
 * both unlock-pro buttons position 3. Before launching, each sets activity.pendingAction (2 for
 * ads, 1 for unlock, 3 for order and consult), which PurchaseResultHandler reads after consumption
 * to choose what to record. The unlock-pro buttons open AllProfeatures instead when the activity
 * is not locked.
 */
package app.purchase.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.DiarrheaDisease.Activity1;

import java.util.List;

/**
 * updating buttons in UI
 */
public class OptionButtonsListener implements SkuDetailsResponseListener {
    /**
     * The activity whose billing client, buttons, pendingAction and isLocked fields these handlers
     * read and write.
     */
    public final Activity1 activity;

    public OptionButtonsListener(Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
        // On a failed query or a null list, no button gets a handler here, so the earlier
        // listeners stay in place.
        if
        (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && skuDetails != null) {
            // The two ads layouts have the same handler, so either one starts the same purchase
            // and sets the same action.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // pendingAction is set before the flow starts, so it is in place when the
                        // consume result comes back. If get(2) then throws, the value stays at 2
                        // even though no flow was launched.
                        activity.pendingAction = 2;

                        final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(2))
                                .build();
                        // Any exception is swallowed, so a reply with only two products makes this
                        // click do nothing visible.
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;

                        final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(2))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // The unlock-pro buttons check isLocked on every click, so a change to the flag after
            // wiring takes effect at once.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When isLocked is false, the click only opens AllProfeatures and no purchase
                    // is started.
                    if (!activity.isLocked) {
                        final Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);

                    } else if (activity.isLocked){
                        try {


                            // Action 1 makes PurchaseResultHandler clear the "lock" preference
                            // once this purchase is consumed.
                            activity.pendingAction = 1;

                            // Position 3 needs four products in the reply; with three, get(3)
                            // throws IndexOutOfBoundsException, which this IllegalStateException
                            // catch does not take.
                            final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails.get(3))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException e) {
                            // An IllegalStateException leads to a prompt to add a Google account.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            });
            // Does the same as unlockProButton1 for the second unlock button: same product, same
            // action, same fallback.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   if (!activity.isLocked) {
                       final Intent intent = new Intent(activity, AllProfeatures.class);
                       activity.startActivity(intent);

                   } else if (activity.isLocked){
                       try {


                           activity.pendingAction = 1;

                           final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                   .setSkuDetails(skuDetails.get(3))
                                   .build();
                           activity.billingClient.launchBillingFlow(activity, flowParams);
                       } catch (IllegalStateException e) {
                           e.printStackTrace();
                           Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                       }

                   }
                }
            });
            // The order and consult buttons both use action 3, so PurchaseResultHandler records
            // the dietitian order info the same way for either product.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;

                        // Position 0 is the first product in the reply.
                        final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(0))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });

            // A second order button with the same product and action as orderButton1.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;

                        final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(0))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });
            // Consult buttons buy position 1 but share action 3 with the order buttons, so the
            // result handler cannot tell them apart.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;

                        final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });
            // A second consult button, the same as consultButton1.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;

                        final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });
        }
    }


}
