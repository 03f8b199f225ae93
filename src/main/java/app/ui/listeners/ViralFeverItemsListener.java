/*
 * Wires the purchase buttons of the viral fever duration screen once product details arrive. On an
 * OK response with a non-null list, it sets click handlers on eight views. Each handler stores a
 * code in the activity's x field and launches the billing flow for one list entry, chosen by
 * position. ViralFeverDurationConsumeListener later reads x on the same activity type to decide
 * what to store after consumption, so the codes here and its branches must stay in step. The
 * unlock buttons instead open AllProfeatures when lockPro is false.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Fever.Viralfeverduration;

import java.util.List;

public class ViralFeverItemsListener implements SkuDetailsResponseListener {

    /**
     * Screen whose views, billingClient, lockPro and x fields all the handlers below read or
     * write.
     */
    public final Viralfeverduration activity;

    public ViralFeverItemsListener(Viralfeverduration activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull final BillingResult billingResult, final List<SkuDetails> skuDetails) {
        // A non-OK response or a null list leaves every view's existing click handler in place.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (skuDetails == null) {
                return;
            }
            // The handlers capture this response's list, so clicks use it until a later response
            // installs new handlers. Both AddCross views buy entry 2 with code 2.
            activity.AddCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception, including an index past the end of a short list, is
                    // swallowed, and the click then does nothing visible.
                    try {
                        // x is set before the flow is built, so it keeps this value even when
                        // building or launching throws.
                        activity.x = 2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(2))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                        //ignored
                    }
                }
            });
            activity.AddCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.x = 2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(2))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                        //ignored
                    }
                }
            });
            // Unlock handlers branch on lockPro: while true they buy entry 3 with code 1,
            // otherwise they open AllProfeatures.
            activity.button_unlock_for_pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.lockPro) {
                        // Only IllegalStateException is caught and shown as a toast; any other
                        // exception, such as an index past the end of the list, propagates out of
                        // onClick.
                        try {
                            activity.x = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails.get(3))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockPro) {
                        // The else-if test is the plain negation of the first, so exactly one
                        // branch runs per click.
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }
                }
            });
            // Second unlock view, with the same locked and unlocked paths as
            // button_unlock_for_pro.
            activity.button_unlock_for_pro1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.lockPro) {
                        try {
                            activity.x = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails.get(3))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockPro) {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);
                    }
                }
            });
            // Order views buy entry 0 with code 3, the same code the consult views use, so the
            // consume step handles both purchases the same way.
            activity.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.x = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(0))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                        //ignored
                    }
                }
            });
            activity.order1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.x = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(0))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                        //ignored
                    }
                }
            });
            // Consult views buy entry 1, also under code 3.
            activity.consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.x = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                        //ignored
                    }
                }
            });
            // Second consult view, identical to consult.
            activity.consult1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.x = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                        //ignored
                    }
                }
            });
        }
    }
}
