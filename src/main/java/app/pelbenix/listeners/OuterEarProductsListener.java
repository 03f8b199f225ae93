/*
 * Receives the product-details answer for Activityouterear and, on an OK code with a non-null
 * list, binds purchase handlers to eight buttons, two per purchase. Each handler stores a code in
 * the activity's pendingAction and launches the billing flow for a list entry chosen by position:
 * code 2 with entry 2, code 1 with entry 3, and code 3 with entries 0 and 1.
 * OuterEarPurchaseResultListener reads that same field after a successful consume to decide which
 * preference to update. A failed response leaves the buttons unbound, and the handlers capture
 * this response's list.
 */
package app.pelbenix.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.PelbeNix.Activityouterear;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public class OuterEarProductsListener implements SkuDetailsResponseListener {

    public final Activityouterear activity;

    public OuterEarProductsListener(Activityouterear activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult responseCode, final List<SkuDetails> skuDetails) {
        // A non-OK code or a null list returns without binding anything.
        if (responseCode.getResponseCode() == BillingResponseCode.OK && skuDetails!= null) {
            // Code 2 is what OuterEarPurchaseResultListener maps to clearing "check" in
            // paymentPrefs, when paymentChecked is true.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
                        // Entry 2 exists only if the list has three or more items; otherwise the
                        // IndexOutOfBoundsException ends in the empty catch and the click has no
                        // effect.
                        newBuilder.setSkuDetails((SkuDetails) skuDetails.get(2));
                        BillingFlowParams build = newBuilder.build();
                        // pendingAction is already set at this point, even if the launch then
                        // fails.
                        activity.billingClient.launchBillingFlow(activity, build);
                    } catch (Exception e) {

                    }
                }
            });

            // Same purchase and code as adsCross1, on a second button.
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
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

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When locked is true, the click buys entry 3 under code 1, which the consume
                    // listener turns into clearing "lock"; otherwise it opens AllProfeatures. The
                    // else-if condition is the exact negation, so one branch always runs.
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
                            // A list shorter than four makes get throw IndexOutOfBoundsException,
                            // which is outside the IllegalStateException catch and leaves onClick.
                            newBuilder.setSkuDetails((SkuDetails) skuDetails.get(3));
                            BillingFlowParams build = newBuilder.build();
                            activity.billingClient.launchBillingFlow(activity, build);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Same as unlockProButton; the context and the text are only held in locals before the
            // toast.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        Context context;
                        String str;
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
                            newBuilder.setSkuDetails((SkuDetails) skuDetails.get(3));
                            BillingFlowParams build = newBuilder.build();
                            activity.billingClient.launchBillingFlow(activity, build);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            context = activity;
                            str = "Please add your google account";
                            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // If a consume later succeeds with code 3, the consume listener takes its order
            // branch, which stores the activity's orderNumber under "dietitian" in orderPrefs.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
                        // Entry 0 is missing only when the list is empty, and the exception is
                        // then swallowed.
                        newBuilder.setSkuDetails((SkuDetails) skuDetails.get(0));
                        BillingFlowParams build = newBuilder.build();
                        activity.billingClient.launchBillingFlow(activity, build);
                    } catch (Exception e) {

                    }
                }
            });

            // A second button for the entry 0 purchase.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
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

            // Consult also writes code 3, so after a successful consume it takes the same order
            // branch as entry 0.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
                        // Needs at least two entries; otherwise the click is silently ignored.
                        newBuilder.setSkuDetails((SkuDetails) skuDetails.get(1));
                        BillingFlowParams build = newBuilder.build();
                        activity.billingClient.launchBillingFlow(activity, build);
                    } catch (Exception e) {

                    }
                }
            });

            // Duplicate of consultButton, on a second view.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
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
