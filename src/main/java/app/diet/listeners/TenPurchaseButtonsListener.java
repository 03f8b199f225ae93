/*
 * Binds TenActivity's purchase buttons once product details arrive. On an OK result with a
 * non-null list, each button gets a listener that stores a pending-action code, then launches the
 * billing flow for one product picked by position. TenPurchaseResultListener later reads that code
 * to decide which preference to update after a consume. The ads-cross layouts use position 2 with
 * code 2, the unlock buttons position 3 with code 1, the order buttons position 0 and the consult
 * buttons position 1 with code 3.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Vomiting.TenActivity;

import java.util.List;

public class TenPurchaseButtonsListener implements SkuDetailsResponseListener {
    public final TenActivity activity;
    public TenPurchaseButtonsListener(TenActivity tenactivity) {
        activity = tenactivity;
    }
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (skuDetails != null) {

                activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Code 2 leads TenPurchaseResultListener, after a successful consume,
                            // to clear the "check" entry while checkPayment is set.
                            activity.pendingAction = 2;
                            // Position 2 is stop.ads. A shorter list makes get(2) throw, the catch
                            // swallows it, and the tap does nothing.
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(2))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (Exception ignored) {

                        }
                    }
                });
                // The second ads-cross layout repeats the action above.
                activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            activity.pendingAction = 2;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(2))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (Exception ignored) {

                        }
                    }
                });
                activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // lockEnabled picks the path: while true, the tap buys unlock.pro at
                        // position 3 under code 1, which the result listener uses to clear "lock";
                        // otherwise it opens AllProfeatures.
                        if (activity.lockEnabled) {
                            try {
                                activity.pendingAction = 1;
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetails.get(3))
                                        .build();
                                activity.billingClient.launchBillingFlow(activity, flowParams);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!activity.lockEnabled) {
                            activity.startActivity(new Intent(activity, AllProfeatures.class));
                        }
                    }
                });

                // unlockProButton1 behaves like unlockProButton.
                activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity.lockEnabled) {
                            try {
                                activity.pendingAction = 1;
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetails.get(3))
                                        .build();
                                activity.billingClient.launchBillingFlow(activity, flowParams);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!activity.lockEnabled) {
                            activity.startActivity(new Intent(activity, AllProfeatures.class));
                        }
                    }
                });


                // Buys position 0, diet.chart, under code 3.
                activity.orderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(0)).build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (Exception ignored) {

                        }

                    }
                });

                // orderButton1 repeats the order action above.
                activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(0)).build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (Exception ignored) {

                        }
                    }
                });
                // Buys position 1, dietitian.consultation, also under code 3. The result listener
                // therefore takes the same branch for an order and a consultation.
                activity.consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(1)).build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (Exception ignored) {

                        }

                    }
                });

                // consultButton1 repeats the consult action above.
                activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(1)).build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (Exception ignored) {

                        }
                    }
                });

            }
        }
    }
}
