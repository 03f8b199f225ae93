/*
 * Receives the product details requested by WhatIsBillingListener and, when they arrive
 * successfully, binds the Whatisdenguefever activity's purchase views. Each handler stores a
 * pendingAction code on the activity, then launches the billing flow for the product at a fixed
 * index in the returned list. Every handler captures this one list, so later taps use these
 * details. If the response fails or the list is null, no view is bound here.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Fever.Whatisdenguefever;

import java.util.List;

public class WhatIsProductsListener implements SkuDetailsResponseListener {
    public final Whatisdenguefever activity;

    public WhatIsProductsListener(final Whatisdenguefever activity) {
        this.activity = activity;
    }

    public void onSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> list) {
        // Only code 0, the billing library's OK, binds the views.
        if (billingResult.getResponseCode() == 0) {
            // A successful response with a null list is treated like a failure: the method returns
            // and nothing is bound.
            if (list == null) {
                return;
            }
            // Both ad views launch index 2, the position of "stop.ads" in the requested ids, after
            // setting pendingAction to 2.
            this.activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    try {
                        // pendingAction is written before the launch, so it keeps 2 even when the
                        // launch throws.
                        WhatIsProductsListener.this.activity.pendingAction = 2;
                        // Exceptions from building or launching the flow are caught and dropped,
                        // so a failing tap does nothing visible.
                        WhatIsProductsListener.this.activity.billingClient.launchBillingFlow(WhatIsProductsListener.this.activity, BillingFlowParams.newBuilder().setSkuDetails(list.get(2)).build());
                    }
                    catch (Exception ex) {}
                }
            });
            // Mirrors adsCrossLayout1: pendingAction 2 and product index 2.
            this.activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    try {
                        WhatIsProductsListener.this.activity.pendingAction = 2;
                        WhatIsProductsListener.this.activity.billingClient.launchBillingFlow(WhatIsProductsListener.this.activity, BillingFlowParams.newBuilder().setSkuDetails(list.get(2)).build());
                    }
                    catch (Exception ex) {}
                }
            });
            // While proLocked is true, the tap buys index 3 ("unlock.pro" in the requested order)
            // with pendingAction 1. When it is false, the tap opens AllProfeatures instead.
            this.activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    if (WhatIsProductsListener.this.activity.proLocked) {
                        try {
                            WhatIsProductsListener.this.activity.pendingAction = 1;
                            // The launch can throw IllegalStateException, which is the only
                            // exception this block catches.
                            WhatIsProductsListener.this.activity.billingClient.launchBillingFlow(WhatIsProductsListener.this.activity, BillingFlowParams.newBuilder().setSkuDetails(list.get(3)).build());
                        }
                        catch (IllegalStateException ex) {
                            // The stack trace is printed, and a short toast asks the user to add a
                            // Google account.
                            ex.printStackTrace();
                            Toast.makeText(WhatIsProductsListener.this.activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!WhatIsProductsListener.this.activity.proLocked) {
                        // Reached whenever proLocked is false, since the else-if test is the exact
                        // negation of the first.
                        WhatIsProductsListener.this.activity.startActivity(new Intent(WhatIsProductsListener.this.activity, AllProfeatures.class));
                    }
                }
            });
            // unlockProButton2 repeats unlockProButton1: buy index 3 while locked, open
            // AllProfeatures otherwise.
            this.activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    if (WhatIsProductsListener.this.activity.proLocked) {
                        try {
                            WhatIsProductsListener.this.activity.pendingAction = 1;
                            WhatIsProductsListener.this.activity.billingClient.launchBillingFlow(WhatIsProductsListener.this.activity, BillingFlowParams.newBuilder().setSkuDetails(list.get(3)).build());
                        }
                        catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(WhatIsProductsListener.this.activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!WhatIsProductsListener.this.activity.proLocked) {
                        WhatIsProductsListener.this.activity.startActivity(new Intent(WhatIsProductsListener.this.activity, AllProfeatures.class));
                    }
                }
            });
            // Order views buy index 0 ("diet.chart" in the requested order) and set pendingAction
            // 3.
            this.activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    try {
                        // The same code 3 is used by the consult views, so pendingAction alone
                        // does not tell an order from a consultation.
                        WhatIsProductsListener.this.activity.pendingAction = 3;
                        WhatIsProductsListener.this.activity.billingClient.launchBillingFlow(WhatIsProductsListener.this.activity, BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build());
                    }
                    catch (Exception ex) {}
                }
            });
            // Mirrors orderButton1: index 0, pendingAction 3, and exceptions ignored.
            this.activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    try {
                        WhatIsProductsListener.this.activity.pendingAction = 3;
                        WhatIsProductsListener.this.activity.billingClient.launchBillingFlow(WhatIsProductsListener.this.activity, BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build());
                    }
                    catch (Exception ex) {}
                }
            });
            // Consult views buy index 1 ("dietitian.consultation" in the requested order), also
            // with pendingAction 3.
            this.activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    try {
                        WhatIsProductsListener.this.activity.pendingAction = 3;
                        WhatIsProductsListener.this.activity.billingClient.launchBillingFlow(WhatIsProductsListener.this.activity, BillingFlowParams.newBuilder().setSkuDetails(list.get(1)).build());
                    }
                    catch (Exception ex) {}
                }
            });
            // Mirrors consultButton1: index 1 with pendingAction 3.
            this.activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    try {
                        WhatIsProductsListener.this.activity.pendingAction = 3;
                        WhatIsProductsListener.this.activity.billingClient.launchBillingFlow(WhatIsProductsListener.this.activity, BillingFlowParams.newBuilder().setSkuDetails(list.get(1)).build());
                    }
                    catch (Exception ex) {}
                }
            });
        }
    }
}
