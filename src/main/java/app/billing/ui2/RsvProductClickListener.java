/*
 * Binds purchase actions to an rsv3 screen's buttons once product details arrive. Each click
 * records a pending action code on the activity and launches the billing flow for one product
 * picked by list position. The two ad-removal buttons use index 2 with code 2 and the two unlock
 * buttons use index 3 with code 1. The order buttons use index 0 and the consult buttons index 1,
 * both with code 3. RsvPurchaseStateHandler reads that code to decide which preference to update
 * after a successful consume.
 */
package app.billing.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.RSV.rsv3;

import java.util.List;

public class RsvProductClickListener implements SkuDetailsResponseListener {
    public final rsv3 activity;

    public RsvProductClickListener(rsv3 activity){
        this.activity=activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetails) {
        // On a non-OK code or a null list no listener is set, so the buttons keep whatever
        // handlers they already had; a later successful response replaces all eight handlers with
        // ones bound to the new list.
        if (billingResult.getResponseCode() == 0 && skuDetails!=null) {
            // The listeners keep the list passed to this call and read from it on every click.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // The code is set before launching so that RsvPurchaseStateHandler sees
                        // which button started the latest flow; a click on another button
                        // overwrites it.
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        // A list with fewer than three entries throws here; the catch below
                        // swallows that and any other exception, so the click does nothing.
                        b.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams billingFlowParams = b.build();
                        // The activity is passed as the host the billing screen is launched from.
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) { }
                }
            });

            // Second ad-removal button, with the same product and code as adsCrossLayout1.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        b.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams billingFlowParams = b.build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) { }
                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // While proLocked is true, the click starts the index 3 purchase with code 1;
                    // otherwise it opens AllProfeatures.
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                            b.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams billingFlowParams = b.build();
                            activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Already unlocked: AllProfeatures is opened instead of a billing flow.
                        if (!activity.proLocked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });


            // Repeats unlockProButton's behaviour for the second unlock button.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                            b.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams billingFlowParams = b.build();
                            activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!activity.proLocked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });

            // Order buttons buy index 0 with code 3, which makes the consume handler store
            // dietitianInfo and the order-number message.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        b.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams billingFlowParams = b.build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) { }
                }
            });

            // Second order button, identical to orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        b.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams billingFlowParams = b.build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) { }
                }
            });

            // Consult buttons share code 3 with the order buttons but buy index 1, so the consume
            // handler treats both the same way.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        b.setSkuDetails(skuDetails.get(1));
                        BillingFlowParams billingFlowParams = b.build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) { }
                }
            });

            // Second consult button, identical to consultButton.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        b.setSkuDetails(skuDetails.get(1));
                        BillingFlowParams billingFlowParams = b.build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) { }
                }
            });
        }
    }
}
