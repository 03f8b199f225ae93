/*
 * Receives the answer to the product-details query and, when it succeeds with a non-null list,
 * binds click handlers to eight views on the activity, two views per purchase. Each handler writes
 * a code into the activity's shared pendingAction field and then launches the billing flow for one
 * list entry picked by position: code 2 goes with entry 2, code 1 with entry 3, and code 3 with
 * entries 0 and 1. A failed response binds nothing, so the views keep whatever listeners they had.
 * The handlers capture this response's list, so a later response rebinds them with a fresh one.
 */
package app.pelbenix.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.PelbeNix.Activitydoctordiagnose;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public class DoctorProductsListener implements SkuDetailsResponseListener {

    public final Activitydoctordiagnose activity;

    public DoctorProductsListener(Activitydoctordiagnose activity) {

        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult responseCode, final List<SkuDetails> skuDetails) {
        // Both conditions must hold; a non-OK code or a null list returns without touching any
        // view.
        if (responseCode.getResponseCode() == BillingResponseCode.OK && skuDetails!= null) {
            // pendingAction is written before launchBillingFlow, so it already holds 2 when the
            // flow starts, whatever the launch's result.
            activity.crossads1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
                        // Needs at least three entries; with fewer, get throws
                        // IndexOutOfBoundsException, the empty catch swallows it and the click
                        // does nothing.
                        newBuilder.setSkuDetails((SkuDetails) skuDetails.get(2));
                        BillingFlowParams build = newBuilder.build();
                        activity.billingClient.launchBillingFlow(activity, build);
                    } catch (Exception e) {

                    }
                }
            });

            // A second view bound to the same entry and code as crossads1.
            activity.crossads2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
                        newBuilder.setSkuDetails((SkuDetails) skuDetails.get(2));
                        BillingFlowParams build = newBuilder.build();
                        activity.billingClient.launchBillingFlow(activity, build);
                    } catch (Exception e) {

                    }
                }
            });

            activity.unlockPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With pro set, the click buys entry 3 under code 1; otherwise it opens the
                    // AllProfeatures screen. The else-if tests the exact negation, so one branch
                    // always runs.
                    if (activity.pro) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
                            // Needs four entries; a shorter list throws IndexOutOfBoundsException,
                            // which the IllegalStateException catch below does not handle.
                            newBuilder.setSkuDetails((SkuDetails) skuDetails.get(3));
                            BillingFlowParams build = newBuilder.build();
                            activity.billingClient.launchBillingFlow(activity, build);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.pro) {
                        // AllProfeatures is started on top of this activity, and the activity is
                        // not finished.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Mirror of unlockPro, with the same flag test, entry and code.
            activity.unlockPro1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.pro) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
                            newBuilder.setSkuDetails((SkuDetails) skuDetails.get(3));
                            BillingFlowParams build = newBuilder.build();
                            activity.billingClient.launchBillingFlow(activity, build);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.pro) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Order buys entry 0 under code 3; any exception, including one from an empty list, is
            // swallowed.
            activity.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
                        newBuilder.setSkuDetails((SkuDetails) skuDetails.get(0));
                        BillingFlowParams build = newBuilder.build();
                        activity.billingClient.launchBillingFlow(activity, build);
                    } catch (Exception e) {

                    }
                }
            });

            // Duplicate of order, bound to a second view.
            activity.order1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
                        newBuilder.setSkuDetails((SkuDetails) skuDetails.get(0));
                        BillingFlowParams build = newBuilder.build();
                        activity.billingClient.launchBillingFlow(activity, build);
                    } catch (Exception e) {

                    }
                }
            });

            // Consult buys entry 1 but writes the same code 3 as order, so pendingAction alone
            // cannot tell these two purchases apart.
            activity.consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
                        newBuilder.setSkuDetails((SkuDetails) skuDetails.get(1));
                        BillingFlowParams build = newBuilder.build();
                        activity.billingClient.launchBillingFlow(activity, build);
                    } catch (Exception e) {

                    }
                }
            });

            // Duplicate of consult; a list with a single entry makes both consult handlers
            // silently do nothing.
            activity.consult1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
                        newBuilder.setSkuDetails((SkuDetails) skuDetails.get(1));
                        BillingFlowParams build = newBuilder.build();
                        activity.billingClient.launchBillingFlow(activity, build);
                    } catch (Exception e) {

                    }
                }
            });
        }

    }
}
