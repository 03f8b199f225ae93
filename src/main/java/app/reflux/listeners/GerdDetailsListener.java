/*
 * Once product details arrive with a result field a of 0 and a non-null list, attaches click
 * handlers to eight views of ActivityDifferenceGERandGERD, in pairs that behave alike. Each
 * handler starts a purchase for one list entry, chosen by position. Before launching, each handler
 * stores the kind of purchase in activity.pendingAction: 2 for the ad views, 1 for the unlock
 * buttons and 3 for the order and consult buttons. GerdResponseListener branches on the same field
 * when a consume result comes back, so these numbers must match the cases there.
 */
package app.reflux.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyReflux.ActivityDifferenceGERandGERD;

import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

import java.util.List;

public class GerdDetailsListener implements SkuDetailsResponseListener {
    public final ActivityDifferenceGERandGERD activity;

    public GerdDetailsListener(ActivityDifferenceGERandGERD activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // Process the result.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // adsCrossLayout1 and adsCrossLayout2 both buy list position 2.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Only the kind of the most recent tap is kept; tapping another view
                        // overwrites it.
                        activity.pendingAction = 2;

                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                        BillingFlowParams flowParams = new BillingFlowParams.Builder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();
                        // Any exception from building or launching is caught and dropped,
                        // including IndexOutOfBoundsException when the list has fewer than three
                        // entries, so the tap then has no visible effect.
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });


            // Identical to the adsCrossLayout1 handler.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;

                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                        BillingFlowParams flowParams = new BillingFlowParams.Builder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // unlockProButton1 and unlockProButton2 share this logic. While activity.proLocked is
            // true they buy list position 3 with pendingAction 1; otherwise they open
            // AllProfeatures directly without any billing call.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;

                            // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                            BillingFlowParams flowParams = new BillingFlowParams.Builder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException ignored) {
                            ignored.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Same logic as unlockProButton1.
            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;

                            // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                            BillingFlowParams flowParams = new BillingFlowParams.Builder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException ignored) {
                            ignored.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });


            // orderButton1 and orderButton2 buy list position 0 with pendingAction 3, the value
            // GerdResponseListener uses to store the order details.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;

                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync()

                        BillingFlowParams flowParams = new BillingFlowParams.Builder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();

                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });


            // Same as orderButton1.
            activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;

                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync()

                        BillingFlowParams flowParams = new BillingFlowParams.Builder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();

                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });


            // consultButton1 and consultButton2 buy list position 1 but use the same pendingAction
            // 3 as the order buttons, so both purchases are handled alike after consumption.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;

                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                        BillingFlowParams flowParams = new BillingFlowParams.Builder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);

                    } catch (Exception e) {
                    }
                }
            });

            // Same as consultButton1.
            activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;

                        BillingFlowParams flowParams = new BillingFlowParams.Builder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);

                    } catch (Exception e) {
                    }
                }
            });

        }
    }
}
