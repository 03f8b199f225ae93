/*
 * Wires the purchase buttons of TenActivity once TenBillingSetupListener's product query returns.
 * On an OK response with a non-null list, each button gets a listener that records a purchase code
 * in activity.pending_option and then launches the billing flow for one product, picked by its
 * list position. TenPurchaseStateHandler later reads that code after consumption. When lock is
 * false, the pro buttons open AllProfeatures instead of starting a purchase.
 */
package app.billing;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.HandFoodMouth.TenActivity;

import java.util.List;

public class TenSkuDetailsListener implements SkuDetailsResponseListener {

    public final TenActivity activity;

    public TenSkuDetailsListener(TenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
        // On an error code or a null list no listener is attached, so the buttons keep whatever
        // listener they had before. An empty list still passes this check, and positions are only
        // read when a button is tapped.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetails != null) {
            activity.ads_cross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception here is swallowed, including an IndexOutOfBoundsException when
                    // fewer than three products came back, so the tap then does nothing visible.
                    try {
                        // The code is set before launchBillingFlow because the result arrives
                        // later through callbacks, and the consume handler needs it to know which
                        // button started the flow.
                        activity.pending_option = 2;
                        BillingFlowParams flowParamT = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(2))
                                .build();
                        activity.mBillingClient.launchBillingFlow(activity, flowParamT);
                    } catch (Exception ignored) {

                    }
                }
            });

            // ads_cross2 repeats ads_cross1 exactly, with code 2 and the product at position 2.
            activity.ads_cross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pending_option = 2;
                        BillingFlowParams flowParamT = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(2))
                                .build();
                        activity.mBillingClient.launchBillingFlow(activity, flowParamT);
                    } catch (Exception ignored) {

                    }
                }
            });
            // The pro buttons sell the product at position 3 with code 1 only while lock is true;
            // otherwise they open the AllProfeatures screen.
            activity.unlock_pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.lock) {
                        try {
                            activity.pending_option = 1;
                            BillingFlowParams flowParamsT = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails.get(3))
                                    .build();

                            activity.mBillingClient.launchBillingFlow(activity, flowParamsT);
                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is caught here and reported with a toast
                            // asking the user to add an account; other exceptions from this block
                            // are not caught.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (!activity.lock) {
                            final Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });
            // unlock_pro1 behaves the same as unlock_pro, with the same position 3, code 1 and
            // AllProfeatures fallback.
            activity.unlock_pro1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.lock) {
                        try {
                            activity.pending_option = 1;
                            BillingFlowParams flowParamsT = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails.get(3))
                                    .build();

                            activity.mBillingClient.launchBillingFlow(activity, flowParamsT);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (!activity.lock) {
                            final Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });

            // The order buttons use position 0 and the consult buttons use position 1, but all
            // four set code 3. The consume handler therefore saves the same dietitian and info
            // entries for each of them.
            activity.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pending_option = 3;
                        BillingFlowParams flowParamT = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(0))
                                .build();
                        activity.mBillingClient.launchBillingFlow(activity, flowParamT);
                    } catch (Exception ignored) {

                    }
                }
            });

            // order1 duplicates order, with position 0 and code 3.
            activity.order1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pending_option = 3;
                        BillingFlowParams flowParamT = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(0))
                                .build();
                        activity.mBillingClient.launchBillingFlow(activity, flowParamT);

                    } catch (Exception ignored) {

                    }
                }
            });
            // consult buys the product at position 1.
            activity.consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pending_option = 3;
                        BillingFlowParams flowParamT = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(1))
                                .build();
                        activity.mBillingClient.launchBillingFlow(activity, flowParamT);

                    } catch (Exception ignored) {

                    }
                }
            });
            // consult1 duplicates consult, with position 1 and code 3.
            activity.consult1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pending_option = 3;
                        BillingFlowParams flowParamT = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(1))
                                .build();
                        activity.mBillingClient.launchBillingFlow(activity, flowParamT);

                    } catch (Exception ignored) {

                    }

                }
            });
        }
    }

}
