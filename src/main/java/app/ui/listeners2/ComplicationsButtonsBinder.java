/*
 * Receives the product details queried by ComplicationsSkuQueryListener and attaches click
 * handlers that start purchase flows on complicationofjuviniledarmeto. It does this only when the
 * result is OK and the list is non-null; with any other response nothing is attached. Each button
 * has a twin that behaves the same way, and each picks one entry of skuDetailsList by position: 2
 * for the ad layouts, 3 for the unlock buttons, 0 for order and 1 for consult. Before launching,
 * each handler sets activity.pendingAction to 2, 1 or 3. This uses the same codes that the
 * purchase result listeners in this package branch on.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.JuvenileArthritis.complicationofjuviniledarmeto;

import java.util.List;

public class ComplicationsButtonsBinder implements SkuDetailsResponseListener {

    /**
     * Activity whose views, billingClient and pendingAction field the click handlers read and
     * write.
     */
    public final complicationofjuviniledarmeto activity;

    public ComplicationsButtonsBinder(complicationofjuviniledarmeto complicationofjuviniledarmeto) {
        this.activity = complicationofjuviniledarmeto;
    }


    /**
     * Called when the asynchronous query finishes. A non-OK code or a null list attaches no
     * handlers.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult responseCode, final List<SkuDetails> skuDetailsList) {
        // Process the result.
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK
                && skuDetailsList != null) {

            // Both ad layouts set pendingAction 2 and launch the flow for entry 2. skuDetailsList
            // is final, so each handler can still read it on later clicks, long after this
            // callback has returned.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        activity.pendingAction = 2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // get(2) needs at least three entries. Anything thrown from here to the
                        // launch is caught and ignored, so the click then has no effect.
                        builder.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams flowParams = builder.build();
                        // launchBillingFlow shows the purchase screen over the activity. The
                        // purchase outcome is reported later, not returned by this call.
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Second ad layout, wired exactly like the first.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        activity.pendingAction = 2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });


            // The unlock buttons branch on lockEnabled. While it is true they set pendingAction 1
            // and launch the flow for entry 3; otherwise they open AllProfeatures and no purchase
            // is made.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.lockEnabled) {

                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            builder.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams flowParams = builder.build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is handled here. It is printed, and a
                            // toast asks the user to add an account on the device.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockEnabled) {
                        // The else-if tests the negation of the first condition, so exactly one
                        // branch runs for any value of lockEnabled.
                        Intent proIntent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(proIntent);

                    }
                }
            });
            // Same behaviour as unlockProButton, for the second unlock view.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.lockEnabled) {

                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            builder.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams flowParams = builder.build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockEnabled) {
                        Intent proIntent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(proIntent);

                    }
                }
            });

            // Order and consult buttons both set pendingAction 3, so this code does not tell them
            // apart after the purchase. They differ only in the list entry: 0 for order and 1 for
            // consult.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Second order view, identical to orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });

            // Consult uses entry 1 and, like the order buttons, ignores any exception.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }

                }
            });
            // Second consult view, identical to consultButton.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

}
