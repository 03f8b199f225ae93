/*
 * Once the product-details query returns, this wires the infection-types screen's purchase buttons
 * to the billing flow. Each handler first stores a pendingAction code on the activity and then
 * launches the flow for one product, picked by a fixed index into the returned list.
 * BabiesInfectionResponseListener later reads that code to decide which preference to update after
 * consumption. The index map is 2 for the adsCross views, 3 for the pro buttons, 0 for the order
 * buttons and 1 for the consult buttons. Handlers are attached only after a successful response,
 * so before then the buttons keep whatever listeners they already had.
 */
package app.pelbenix.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.PelbeNix.Activitybabiesinfectiontypes;

import java.util.List;

public class BabiesInfectionSkuListener implements SkuDetailsResponseListener {
    /**
     * Owns the buttons, the billing client, the locked flag and the pendingAction field that these
     * handlers set.
     */
    public final Activitybabiesinfectiontypes activity;

    public BabiesInfectionSkuListener(Activitybabiesinfectiontypes activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // Returns early on any response code other than OK, or on a null list, so the buttons are
        // left unwired.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null) {
            return;
        }
        // Both adsCross views start the same purchase, the product at index 2, with pendingAction
        // 2.
        activity.adsCross1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // pendingAction is set before the flow starts because the consume response
                    // arrives later and relies on it to pick its branch.
                    activity.pendingAction = 2;
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList.get(2))
                            .build();
                    // This shows the purchase screen; the purchase result comes back through the
                    // client's purchases-updated listener, not through this handler.
                    activity.billingClient.launchBillingFlow(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });
        // Same purchase as adsCross1: index 2, pendingAction 2.
        activity.adsCross2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    activity.pendingAction = 2;
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList.get(2))
                            .build();
                    activity.billingClient.launchBillingFlow(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });
        // When the activity is locked, this buys the product at index 3 with pendingAction 1; when
        // it is unlocked, it opens AllProfeatures instead.
        activity.btnUnlockPro.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (activity.locked) {
                    try {
                        activity.pendingAction = 1;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(3))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }

                else if (!activity.locked) {
                    Intent i = new Intent(activity, AllProfeatures.class);
                    activity.startActivity(i);
                }
            }
        });
        // Same behaviour as btnUnlockPro, including the fallback to AllProfeatures once the
        // activity is unlocked.
        activity.btnUnlockPro1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (activity.locked) {
                    try {
                        activity.pendingAction = 1;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(3))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!activity.locked) {
                    Intent i = new Intent(activity, AllProfeatures.class);
                    activity.startActivity(i);
                }
            }
        });

        // The order buttons buy index 0 with pendingAction 3, the code the consume listener uses
        // to store the dietitian text.
        activity.btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activity.pendingAction = 3;
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList.get(0))
                            .build();
                    activity.billingClient.launchBillingFlow(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });

        // Same as btnOrder: index 0, pendingAction 3.
        activity.btnOrder1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activity.pendingAction = 3;
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList.get(0))
                            .build();
                    activity.billingClient.launchBillingFlow(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });
        // The consult buttons buy index 1 but also use pendingAction 3, so after consumption they
        // update the same preferences as the order buttons.
        activity.btnConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activity.pendingAction = 3;
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList.get(1))
                            .build();
                    activity.billingClient.launchBillingFlow(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });
        // Same as btnConsult: index 1, pendingAction 3.
        activity.btnConsult1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activity.pendingAction = 3;
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList.get(1))
                            .build();
                    activity.billingClient.launchBillingFlow(activity, flowParams);
                } catch (Exception e) {
                }
            }
        });

    }
}
