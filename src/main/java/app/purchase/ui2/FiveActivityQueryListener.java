/*
 * Wires FiveActivity's purchase buttons once the billing library returns product details.
 * FiveBillingSetupListener creates this listener and passes it to querySkuDetailsAsync. When
 * onSkuDetailsResponse runs with billingResult.a equal to 0 and a non-null list, each button gets
 * a click handler that writes activity.pendingAction and starts a billing flow for one entry,
 * picked by its position in the list. FiveActivityResultListener reads the same pendingAction
 * field to decide which stored flag or text to change.
 */
package app.purchase.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Tetanus.FiveActivity;

import java.util.List;

/**
 * Holds the activity whose views, billing client, Lock flag and pendingAction field all the
 * handlers below share.
 */
public class FiveActivityQueryListener implements SkuDetailsResponseListener {
    public final FiveActivity activity;

    public FiveActivityQueryListener(FiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // If either check fails, no listener is set here and the buttons keep whatever click
        // behavior they had. Every handler captures the final list and calls get() on it at click
        // time, not when the handler is set.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // Both cross layouts buy the entry at position 2 and set pendingAction to 2. In that
            // case FiveActivityResultListener saves false under "check" when activity.Payment is
            // true.
            activity.crosslinearlayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // pendingAction is assigned before launchBillingFlow, so it is already in
                        // place when a result for the flow comes back. If get(2) throws because
                        // the list has fewer than three entries, the field still holds 2, no flow
                        // starts and the empty catch ends the click.
                        activity.pendingAction = 2;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(2)).build();
                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            // A second view that triggers the same purchase as crosslinearlayout1, at position 2
            // with pendingAction 2.
            activity.crosslinearlayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(2)).build();
                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            // Branches on activity.Lock. When it is true, the handler sets pendingAction to 1 and
            // starts the flow for position 3; FiveActivityResultListener answers case 1 by saving
            // false under "lock". When it is false, AllProfeatures opens and no billing flow
            // starts.
            activity.unlockpro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.Lock) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams purchaseParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(3)).build();
                            activity.billingClient.launchBillingFlow(activity, purchaseParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.Lock) {
                        Intent i = (new Intent(activity, AllProfeatures.class));
                        activity.startActivity(i);
                    }
                }
            });

            // Same handler as unlockpro, attached to a second view: it buys position 3 with
            // pendingAction 1, or opens AllProfeatures.
            activity.unlockpro1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.Lock) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams purchaseParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(3)).build();
                            activity.billingClient.launchBillingFlow(activity, purchaseParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.Lock) {
                        Intent i = (new Intent(activity, AllProfeatures.class));
                        activity.startActivity(i);
                    }
                }
            });

            // order and order1 buy position 0, and consult and consult1 buy position 1. All four
            // set pendingAction to 3, the case in which FiveActivityResultListener writes the
            // dietitian entry and the info message.
            activity.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });
            // Duplicate of the order handler for a second view.
            activity.order1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });
            // Differs from the order handlers only in using list position 1 instead of 0.
            activity.consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(1)).build();
                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            // Duplicate of the consult handler for a second view.
            activity.consult1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(1)).build();
                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
