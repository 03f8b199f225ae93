/*
 * Turns a successful product-details reply into purchase buttons on an asthma2 activity: each
 * button gets a listener that records a numeric pendingAction on the activity and then launches
 * the billing flow for one product, chosen by its position in the reply. StateResponseHandler
 * branches on these same codes once the purchase is consumed: 2 for the ads buttons, 1 for the
 * pro-unlock buttons, 3 for the order and consult buttons. The listeners capture skuDetailList, so
 * later taps all use this one reply.
 */
package app.purchase.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Asthma.asthma2;

import java.util.List;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

public class ProductsLoadedHandler implements SkuDetailsResponseListener {

    public final asthma2 activity;

    public ProductsLoadedHandler(asthma2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailList) {
        // Code 0 is the billing library's OK; with any other code or a null list no
        // setOnClickListener call is made, so the buttons keep whatever listeners they had before.
        if (billingResult.getResponseCode() == 0 && skuDetailList != null) {

            // start buy flow
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Set before launching, because the consume callback runs later and reads
                        // this field to know the purchase came from an ads button; code 2 leads
                        // StateResponseHandler to clear the "check" flag.
                        activity.pendingAction = 2;
                        // Position 2 is the third entry of the reply; if the list is shorter, get
                        // throws and the empty catch swallows it, so the tap has no visible
                        // effect.
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(2)).build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });

            // start buy flow
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Same purchase as adsCrossLayout1, with the same action code and product
                        // position.
                        activity.pendingAction = 2;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(2)).build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // proLocked decides the tap: while locked it starts the purchase of the entry
                    // at position 3, otherwise it opens AllProfeatures directly.
                    if (activity.proLocked) {
                        try {
                            // Code 1 makes StateResponseHandler write "lock" as false in proPrefs
                            // after consumption, provided proLocked is still true at that point.
                            activity.pendingAction = 1;
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(3)).build();
                            activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException
                                e) {
                            // prevent crash
                            e.printStackTrace();
                            // Only IllegalStateException is caught here and answered with a short
                            // toast; other exceptions, such as a list with fewer than four
                            // entries, are not caught.
                            Toast.makeText(
                                    activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class); // display pro features if unlocked
                        activity.startActivity(intent);
                    }
                }
            });

            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors unlockProButton: same lock check, action code 1 and product position
                    // 3.
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(3)).build();
                            activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException
                                e) {
                            // prevent crash
                            e.printStackTrace();
                            Toast.makeText(
                                    activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class); // display pro features if unlocked
                        activity.startActivity(intent);
                    }
                }
            });

            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Code 3 is shared with the consult buttons, so on consumption
                        // StateResponseHandler saves activity.orderNumber for both purchases
                        // alike.
                        activity.pendingAction = 3;
                        // Buys the first entry of the reply; as with the ads buttons, a failing
                        // lookup or launch is swallowed silently.
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(0)).build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });

            activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Same purchase as orderButton: action code 3, position 0.
                        activity.pendingAction = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(0)).build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });

            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
            public void onClick(View v) {

                try {
                    // Also action code 3, but buys the second entry of the reply, position 1.
                    activity.pendingAction = 3;
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(1)).build();
                    activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                } catch (Exception e) {

                }
            }
        });

            activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Same purchase as consultButton: action code 3, position 1.
                        activity.pendingAction = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailList.get(1)).build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception e) {

                    }
                }
            });

        }
    }
}
