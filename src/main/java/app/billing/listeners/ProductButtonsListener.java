/*
 * Binds the purchase views of a pointtoremember screen once product details arrive. Each click
 * records a pendingAction code on the activity, selects one SkuDetails by list position, and
 * launches the flow through the activity's billingClient. The codes are 2 for the two ads views, 1
 * for the pro buttons and 3 for order and consult. PurchaseQueryHandler creates this listener, and
 * PointStateListener reads the stored code when the purchase is consumed.
 */
package app.billing.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.FoodBorneDisease.pointtoremember;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public class ProductButtonsListener implements SkuDetailsResponseListener {

    /**
     * The handlers read lockEnabled, billingClient and the views from this activity when a click
     * happens, not when the list arrived.
     */
    public final pointtoremember activity;

    public ProductButtonsListener(pointtoremember activity) {

        this.activity = activity;

    }

    /**
     * Every call resets the click listeners of all eight views, so a later response rebinds them
     * to its own list.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // If the a field is non-zero or the list is null, nothing is bound and the views keep
        // whatever they had before.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // Both ads views buy position 2 under code 2; PointStateListener uses that code to
            // clear check.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    try {
                        // The code is set before the launch, so a flow that fails to start still
                        // leaves it in place for the next consume result.
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        // Entries are chosen only by index: 0 for order, 1 for consult, 2 for ads
                        // and 3 for unlock. A list shorter than three makes get(2) throw.
                        builder.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams flowParams = builder.build();
                        // Any exception here, such as an IndexOutOfBoundsException from a short
                        // list, lands in the empty catch, and the click silently does nothing.
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception ex) {
                    }

                }
            });
            // This repeats the adsCrossLayout1 handler exactly, so both blocks must be kept in
            // step.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception ex) {
                    }

                }
            });

            // lockEnabled is read at click time: while it is true the button buys position 3 with
            // code 1, and otherwise it opens AllProfeatures.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                        if (activity.lockEnabled){
                            try {
                                activity.pendingAction = 1;
                                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                                // A list of fewer than four entries makes get(3) throw
                                // IndexOutOfBoundsException, which the IllegalStateException catch
                                // below does not cover.
                                builder.setSkuDetails(skuDetailsList.get(3));
                                BillingFlowParams flowParams = builder.build();
                                activity.billingClient.launchBillingFlow(activity, flowParams);
                            } catch (IllegalStateException e) {
                                // An IllegalStateException is answered with a stack trace and a
                                // toast asking the user to add an account.
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!activity.lockEnabled) {

                            // This is reached only when lockEnabled is false, so no billing
                            // happens for an unlocked user.
                            Intent in = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(in);
                        }
                }
            });
            // Same logic as unlockProButton for the second pro button.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    if (activity.lockEnabled){
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams flowParams = builder.build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockEnabled) {

                        Intent in = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(in);
                    }
                }
            });
            // Order and consult both record code 3 but buy positions 0 and 1, so the consume side
            // sees the same code for either purchase.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception ex) {
                    }

                }
            });
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception ex) {
                    }

                }
            });

            // Consult buys position 1 under code 3.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception ex) {
                    }

                }
            });
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception ex) {
                    }

                }
            });
    }
    }
}
