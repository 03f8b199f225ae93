/*
 * Turns the product details returned for the chickenpox7 screen into click handlers on its
 * purchase buttons, and only when billingResult.a is 0 and the list is non-null. Each handler
 * captures skuDetailsList, picks an entry by index, sets activity.pendingAction, and then launches
 * the billing flow. ChickenPox7ActionResultListener reads pendingAction after consumption, so it
 * must be set before the launch. Paired views share identical handlers: top and bottom ad-close
 * layouts, and first and second pro, order and consult buttons.
 */
package app.billing.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.ChickenPox.chickenpox7;
import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

import java.util.List;

public class ChickenPox7PurchaseListener implements SkuDetailsResponseListener {
    public final chickenpox7 activity;

    public ChickenPox7PurchaseListener(chickenpox7 activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // populate button elements

        if (billingResult.a == 0 && skuDetailsList != null) {
            // When the response fails or the list is null, nothing is attached and these views
            // keep their earlier click behaviour.
            activity.topAdsCloseLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    try {
                        // Value 2 selects the consume branch that clears "check" in paymentPrefs.
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        // Takes the third entry. With fewer than three entries, get throws and the
                        // catch below makes the tap do nothing.
                        builder.setSkuDetails(skuDetailsList.get(2));

                        BillingFlowParams billingParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, billingParams);

                    } catch (Exception ex) {
                        // Ignore
                    }
                }
            });
            // Same handler as the top layout: pendingAction 2 with index 2.
            activity.bottomAdsCloseLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList.get(2));

                        BillingFlowParams billingParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, billingParams);

                    } catch (Exception ex) {
                        // Ignore
                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // If proLocked is true, a purchase of index 3 starts with pendingAction 1. If
                    // it is false, the tap opens AllProfeatures with no billing.
                    if (activity.proLocked) {
                        try {
                            // Value 1 selects the consume branch that clears "lock" in proPrefs.
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetailsList.get(3));

                            BillingFlowParams billingParams = builder.build();
                            activity.billingClient.launchBillingFlow(activity, billingParams);

                        } catch (IllegalStateException ex) {
                            // Only IllegalStateException is caught, and a toast asks the user to
                            // add an account.
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!activity.proLocked) {
                        Intent openApp = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(openApp);
                    }
                }
            });
            // Same as unlockProButton: the proLocked check, index 3 and pendingAction 1.
            activity.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetailsList.get(3));

                            BillingFlowParams billingParams = builder.build();
                            activity.billingClient.launchBillingFlow(activity, billingParams);

                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!activity.proLocked) {
                        Intent openApp = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(openApp);
                    }
                }
            });
            // Order button: pendingAction 3 with index 0. After consumption, branch 3 saves
            // orderNumber under "dietitian".
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList.get(0));

                        BillingFlowParams billingParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, billingParams);

                    } catch (Exception ex) {
                        // Ignore
                    }
                }
            });
            // Same handler as orderButton.
            activity.secondOrderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList.get(0));

                        BillingFlowParams billingParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, billingParams);

                    } catch (Exception ex) {
                        // Ignore
                    }
                }
            });
            // The consult buttons use pendingAction 3 like the order buttons but take index 1, so
            // both purchases reach the same consume branch.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList.get(1));

                        BillingFlowParams billingParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, billingParams);

                    } catch (Exception ex) {
                        // Ignore
                    }
                }
            });
            // Same handler as consultButton.
            activity.secondConsultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList.get(1));

                        BillingFlowParams billingParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, billingParams);

                    } catch (Exception ex) {
                        // Ignore
                    }
                }
            });
        }

    }
}
