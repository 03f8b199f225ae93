/*
 * Receives the in-app item details for a measelscontagious screen and binds eight click targets,
 * each of which starts a purchase of one item from the returned list. Items are chosen by index: 2
 * for the two ad-removal layouts, 3 for the two unlock-pro buttons, 0 for the two order buttons
 * and 1 for the two consultation buttons. Before launching, each handler writes pendingAction,
 * which MeaslesOrderStateCallback reads after consumption to decide what to update. Buttons are
 * bound only when the result's a field is 0 and the list is not null.
 */
package app.measles.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Measels.measelscontagious;

import java.util.List;

import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

public class ProductDetailsCallback implements SkuDetailsResponseListener {
    public final measelscontagious activity;

    public ProductDetailsCallback(measelscontagious activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult responseCode, final List<SkuDetails> skuDetailsList) {
        // Any other value, or a null list, returns without touching any button listener.
        if (responseCode.a == 0) {
            if (skuDetailsList != null) {
                // pendingAction: 2 = ads, 1 = pro unlock, 3 = order or consultation
                activity.topAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // pendingAction is set before the flow starts so the consume callback
                            // can tell an ad-removal purchase from the others.
                            activity.pendingAction = 2;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            // Index 2 is a position in the reply list. If the reply holds fewer
                            // than three items, get throws, the catch below absorbs it, and the
                            // click does nothing.
                            builder.setSkuDetails(skuDetailsList.get(2));
                            BillingFlowParams flowParams1 = builder.build();
                            // launchBillingFlow takes the activity itself, and the purchase screen
                            // opens over it.
                            activity.billingClient.launchBillingFlow(activity, flowParams1);
                        } catch (Exception r) {
                        }

                    }
                });
                // This second ad-removal target behaves the same as the top layout, so keep the
                // two handlers in step when editing either one.
                activity.bottomAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.pendingAction = 2;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetailsList.get(2));
                            BillingFlowParams flowParams2 = builder.build();
                            activity.billingClient.launchBillingFlow(activity, flowParams2);
                        } catch (Exception r) {
                        }

                    }
                });
                // proLocked, read at click time, chooses the path. While it is true, a click
                // starts the purchase at index 3; once it is false, the click opens the
                // AllProfeatures screen with no billing call.
                activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activity.proLocked) {
                            try {
                                // Value 1 leads MeaslesOrderStateCallback to clear "lock" in
                                // proPrefs, but only if proLocked is still true then.
                                activity.pendingAction = 1;
                                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                                builder.setSkuDetails(skuDetailsList.get(3));
                                BillingFlowParams flowParams4 = builder.build();
                                activity.billingClient.launchBillingFlow(activity, flowParams4);
                            } catch (IllegalStateException r) {
                                r.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!activity.proLocked) {
                            // This path is taken when proLocked is false, so a user who has
                            // already unlocked goes straight to the feature list.
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }


                    }
                });
                // Works the same as unlockProButton and also reads proLocked at click time rather
                // than when bound.
                activity.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activity.proLocked) {
                            try {
                                activity.pendingAction = 1;
                                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                                builder.setSkuDetails(skuDetailsList.get(3));
                                BillingFlowParams flowParams4 = builder.build();
                                activity.billingClient.launchBillingFlow(activity, flowParams4);
                            } catch (IllegalStateException r) {
                                r.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!activity.proLocked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }

                    }
                });
                // An order uses index 0 and sets pendingAction to 3, which
                // MeaslesOrderStateCallback answers by storing orderNumber under "dietitian".
                activity.orderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.pendingAction = 3;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetailsList.get(0));
                            BillingFlowParams flowParams6 = builder.build();
                            activity.billingClient.launchBillingFlow(activity, flowParams6);
                        } catch (Exception r) {
                        }

                    }
                });
                // A second order target whose behavior matches orderButton.
                activity.secondOrderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.pendingAction = 3;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetailsList.get(0));
                            BillingFlowParams flowParams7 = builder.build();
                            activity.billingClient.launchBillingFlow(activity, flowParams7);
                        } catch (Exception r) {
                        }

                    }
                });
                // A consultation also sets pendingAction to 3, so after consumption it is handled
                // exactly like an order; only the bought item, index 1, differs.
                activity.consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.pendingAction = 3;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetailsList.get(1));
                            BillingFlowParams flowParams8 = builder.build();
                            activity.billingClient.launchBillingFlow(activity, flowParams8);
                        } catch (Exception r) {
                        }

                    }
                });
                // A second consultation target whose behavior matches consultButton.
                activity.secondConsultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.pendingAction = 3;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetailsList.get(1));
                            BillingFlowParams flowParams9 = builder.build();
                            activity.billingClient.launchBillingFlow(activity, flowParams9);
                        } catch (Exception r) {
                        }
                    }
                });
            }
        }
    }
}
