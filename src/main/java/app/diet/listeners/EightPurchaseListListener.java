/*
 * Attaches purchase handlers to EightActivity's buttons once the product-details query returns OK
 * with a non-null list. Each handler stores a code in activity.pendingAction, which the consume
 * listeners later read to decide what to save. It then launches the billing flow for one product
 * chosen by its position in skuDetailsList. Buttons come in pairs: AdsCross1/AdsCross2 use index 2
 * with code 2, and unlockButton/unlockButton1 use index 3 with code 1. orderButton/orderButton1
 * use index 0 and consultButton/consultButton1 use index 1, both with code 3.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Vomiting.EightActivity;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public class EightPurchaseListListener implements SkuDetailsResponseListener {
    public final EightActivity activity;

    public EightPurchaseListListener(EightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

        // With a failed query or a null list, no handler is attached here.
        if (billingResult.getResponseCode() == BillingResponseCode.OK && skuDetailsList != null) {
            //wire up the buttons in the product detail activity once we know what are the available products
            activity. AdsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // pendingAction is set before the flow launches so the consume listener
                        // can tell which product was bought. A later click on another button
                        // overwrites it.
                        activity.pendingAction = 2;
                        // Index 2 is the third requested id, "stop.ads", if the response keeps
                        // request order. With fewer than three details, get throws, the empty
                        // catch swallows it, and the click does nothing.
                        final BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();
                        // launchBillingFlow starts the purchase screen on top of the activity. Its
                        // outcome goes to the purchases listener the billingClient was built with,
                        // not to this class.
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // This is the second ad-removal button, identical to AdsCross1.
            activity.AdsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        final BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });
            activity.unlockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // When lock is false, the product is not bought again; the click opens
                    // AllProfeatures instead.
                    if (activity.lock) {
                        try {
                            // Code 1 tells the consume listener to clear the "lock" preference.
                            activity.pendingAction = 1;

                            final BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException ex) {
                            // Only IllegalStateException is caught here, and it is answered with a
                            // toast asking the user to add an account. Other exceptions from this
                            // block are not caught.
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lock) {
                        // This path leaves pendingAction unchanged.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Same lock check, product and code as unlockButton.
            activity.unlockButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (activity.lock) {
                        try {
                            activity.pendingAction = 1;
                            final BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lock) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Code 3 is shared by the order and consultation buttons, so the consume
                        // listener handles both products the same way.
                        activity.pendingAction = 3;
                        final BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // Same product and code as orderButton.
            activity. orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        activity.pendingAction = 3;
                        final BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        // Index 1 is the second requested id, "dietitian.consultation".
                        final BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // Duplicate of consultButton's handler.
            activity .consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        final BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
