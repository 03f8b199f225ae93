/*
 * Turns a successful product-details query into click handlers on FourActivity's purchase views.
 * When the result is OK and the list is non-null, onSkuDetailsResponse attaches handlers to eight
 * views. Each click writes a code into activity.pendingAction and launches the billing flow
 * through activity.billingClient with one entry of the captured list. FourStateListener switches
 * on that same pendingAction field after the purchase is consumed, so the code must be set before
 * the flow starts. Ad views use entry 2 with code 2, pro buttons entry 3 with code 1, order
 * buttons entry 0 and consult buttons entry 1, both with code 3.
 */
package app.diet.listeners3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Bronchitis.FourActivity;

import java.util.List;

/*binds the queried sku details to the purchase buttons of FourActivity;
pendingAction tells the consume listener which purchase was started*/

public class FourProductClickBinder implements SkuDetailsResponseListener {

    /**
     * The screen whose views, billing client, flags and pendingAction field every handler below
     * reads and writes.
     */
    public final FourActivity activity;

    public FourProductClickBinder(FourActivity activity) {
        this.activity = activity;
    }


    /**
     * Binds nothing unless the code is OK and the list is non-null, so after a failed query the
     * views keep whatever handlers they had before. The list is captured by every handler and
     * indexed on each click rather than here, so its size only matters once a button is pressed.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // Process the result
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

            // Both ad layouts do the same thing: code 2 and the third list entry, so touching
            // either one starts the same purchase.
            activity.adscrclayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // Set before launching so that, once this purchase is consumed,
                        // FourStateListener runs its case 2 branch for paymentPrefs.
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Index 2 is the third entry; if this lookup or the launch throws, the
                        // empty catch below ends the click with nothing shown.
                        builder.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams flowParams = builder.build();
                        // The flow opens the store's purchase screen over this activity; the
                        // purchase outcome reaches the client's purchases listener, not this
                        // handler.
                        activity.billingClient.launchBillingFlow(activity, flowParams);

                    } catch (Exception e) {

                    }


                }
            });
            // Same behaviour as the first ad layout: code 2 with the third entry.
            activity.adscrclayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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
            // The pro button reads activity.proLock at click time: true starts a purchase, false
            // opens the pro features screen.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLock) {
                        try {

                            // Code 1 makes the consume callback write lock=false into proPrefs.
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            // Index 3 is the fourth entry of the returned list.
                            builder.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams flowParams = builder.build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);

                        } catch (IllegalStateException e) {
                            // This block handles only IllegalStateException, logging it and
                            // showing the user a short prompt to add an account.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account",
                                    Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.proLock) {
                        // No purchase starts on this path, so pendingAction keeps whatever value
                        // it had.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Mirrors the first pro button, reading the same proLock flag and the fourth entry.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLock) {
                        try {

                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            builder.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams flowParams = builder.build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account",
                                    Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.proLock) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Order and consult buttons share code 3, so the consume callback cannot tell them
            // apart and runs the same orderPrefs write for both.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Index 0, the first entry, is what both order buttons buy.
                        builder.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);

                    } catch (Exception ignored) {
                    }
                }
            });
            // Same as orderButton: code 3 with the first entry.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);

                    } catch (Exception ignored) {
                    }
                }
            });
            // The consult buttons buy the second entry, index 1, still under code 3.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);

                    } catch (Exception ignored) {
                    }
                }
            });
            // Same as consultButton: code 3 with the second entry.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);

                    } catch (Exception ignored) {
                    }
                }
            });

        }
    }
}
