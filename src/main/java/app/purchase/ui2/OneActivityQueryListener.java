/*
 * Wires OneActivity's purchase buttons once the billing library returns product details to this
 * listener. When onSkuDetailsResponse runs with billingResult.a equal to 0 and a non-null list,
 * each button gets a click handler that writes activity.pendingAction and starts a billing flow
 * for one entry, picked by its position in the list. OneActivityResultListener reads the same
 * pendingAction field to choose which stored flag or text to change.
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
import com.example.barun.babyappalinone.Tetanus.OneActivity;

import java.util.List;

/**
 * Holds the activity whose views, billing client, locked flag and pendingAction field all the
 * handlers below share.
 */
public class OneActivityQueryListener implements SkuDetailsResponseListener {
    public final OneActivity activity;

    public OneActivityQueryListener(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // If either check fails, no listener is set here and the buttons keep their earlier click
        // behavior. Each handler captures the final list and calls get() on it only when clicked.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // Both layouts buy position 2 and set pendingAction to 2. In that case
            // OneActivityResultListener saves false under "check" when activity.checked is true.
            activity.linearlayout31.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // pendingAction is assigned before the flow starts. If get(2) throws
                        // because the list has fewer than three entries, the field holds 2, no
                        // flow starts and the empty catch ends the click.
                        activity.pendingAction = 2;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(2)).build();
                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception e) {

                    }

                }
            });
            // A second view that triggers the same purchase as linearlayout31.
            activity.linearlayout32.setOnClickListener(new View.OnClickListener() {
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
            // Branches on activity.locked. When it is true, the handler sets pendingAction to 1
            // and starts the flow for position 3, and OneActivityResultListener answers case 1 by
            // saving false under "lock". When it is false, AllProfeatures opens and no billing
            // flow starts.
            activity.unlock_pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams purchaseParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(3)).build();
                            activity.billingClient.launchBillingFlow(activity, purchaseParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        Intent i = (new Intent(activity, AllProfeatures.class));
                        activity.startActivity(i);
                    }
                }
            });
            // Same handler as unlock_pro, attached to a second view.
            activity.unlock_pros.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams purchaseParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(3)).build();
                            activity.billingClient.launchBillingFlow(activity, purchaseParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        Intent i = (new Intent(activity, AllProfeatures.class));
                        activity.startActivity(i);
                    }
                }
            });
            // order and orders buy position 0, and consult and consults buy position 1. All four
            // set pendingAction to 3, the case in which OneActivityResultListener writes the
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
            activity.orders.setOnClickListener(new View.OnClickListener() {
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
            // Differs from the order handlers only in using list position 1.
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
            activity.consults.setOnClickListener(new View.OnClickListener() {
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
