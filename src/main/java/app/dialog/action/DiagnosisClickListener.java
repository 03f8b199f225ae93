/*
 * Turns the product-details answer from the billing query into click handlers on a Diagnosis
 * screen. Each handler first records in diagnosis.pendingAction which kind of purchase is
 * starting: 1 for the pro unlock, 2 for the ad-close views, 3 for diet chart or consultation. It
 * then launches the billing flow for one entry of the returned list, chosen by index.
 * DiagnosisStateHandler later reads the same pendingAction to decide what to store once a purchase
 * is consumed.
 */
package app.dialog.action;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.AnorexiaNervosa.Diagnosis;

import java.util.List;

/**
 * Keeps the Diagnosis activity whose views, billing client and pendingAction every handler below
 * shares.
 */
public class DiagnosisClickListener implements SkuDetailsResponseListener {
    public final Diagnosis diagnosis;

    public DiagnosisClickListener(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // Both checks guard every list.get below. On a non-OK code or a null list, no handlers are
        // set here at all.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && list != null) {
            // Both ad-close views buy the list's third entry (index 2) and tag the purchase as
            // kind 2.
            diagnosis.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Any exception while building or launching the flow is caught and dropped,
                    // including an index past the end of a short list. The tap then has no visible
                    // effect.
                    try {

                        // This is set before launching because the purchase result comes back
                        // later. The consume callback then reads this value to know which kind it
                        // is handling.
                        diagnosis.pendingAction = 2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(list.get(2));
                        BillingFlowParams flowParams = builder.build();
                        // The activity itself is passed as the host the purchase screen opens
                        // from.
                        diagnosis.billingClient.launchBillingFlow(diagnosis, flowParams);

                    } catch (Exception ignored) {

                    }

                }

            });
            // Second ad-close view; it behaves exactly like the first.
            diagnosis.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    try {

                        diagnosis.pendingAction = 2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(list.get(2));
                        BillingFlowParams flowParams = builder.build();
                        diagnosis.billingClient.launchBillingFlow(diagnosis, flowParams);

                    } catch (Exception ignored) {

                    }
                }

            });

            // While proLocked is true, a tap buys the fourth entry (index 3) as kind 1. Otherwise
            // it opens the AllProfeatures screen.
            diagnosis.unlockProButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (diagnosis.proLocked) {
                        try {

                            diagnosis.pendingAction = 1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            builder.setSkuDetails(list.get(3));
                            BillingFlowParams flowParams = builder.build();
                            diagnosis.billingClient.launchBillingFlow(diagnosis, flowParams);

                        } catch (IllegalStateException ex) {

                            // Only IllegalStateException is caught on this path. The user sees a
                            // short toast asking them to add a Google account, and the stack trace
                            // is printed.
                            ex.printStackTrace();
                            Toast.makeText(diagnosis, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!diagnosis.proLocked) {

                        // Here proLocked is false, so pro is treated as unlocked and no purchase
                        // starts.
                        Intent intent = new Intent(diagnosis,AllProfeatures.class);
                        diagnosis.startActivity(intent);

                    }
                }

            });
            // Second unlock view, with the same locked and unlocked branches as unlockProButton.
            diagnosis.unlockProButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (diagnosis.proLocked) {
                        try {

                            diagnosis.pendingAction = 1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            builder.setSkuDetails(list.get(3));
                            BillingFlowParams flowParams = builder.build();
                            diagnosis.billingClient.launchBillingFlow(diagnosis, flowParams);

                        } catch (IllegalStateException ex) {

                            ex.printStackTrace();
                            Toast.makeText(diagnosis, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!diagnosis.proLocked) {

                        Intent intent = new Intent(diagnosis,AllProfeatures.class);
                        diagnosis.startActivity(intent);

                    }
                }

            });
            //------------------Diet chart button------------------

            diagnosis.orderButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        // Kind 3 is shared by the diet-chart and consultation buttons. The consume
                        // handler takes the same order-storing branch for either.
                        diagnosis.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Diet chart uses index 0, the first entry of the returned list.
                        builder.setSkuDetails(list.get(0));
                        BillingFlowParams flowParams = builder.build();
                        diagnosis.billingClient.launchBillingFlow(diagnosis, flowParams);

                    } catch (Exception ignored) {

                    }
                }

            });
            // Second diet-chart view, identical to orderButton1.
            diagnosis.orderButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        diagnosis.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(list.get(0));
                        BillingFlowParams flowParams = builder.build();
                        diagnosis.billingClient.launchBillingFlow(diagnosis, flowParams);

                    } catch (Exception ignored) {

                    }
                }

            });
            //--------------Consult button---------------------

            diagnosis.consultButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        diagnosis.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Consultation uses index 1, the second returned entry.
                        builder.setSkuDetails(list.get(1));
                        BillingFlowParams flowParams = builder.build();
                        diagnosis.billingClient.launchBillingFlow(diagnosis, flowParams);

                    } catch (Exception ignored) {

                    }
                }

            });
            // Second consultation view, identical to consultButton1.
            diagnosis.consultButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        diagnosis.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(list.get(1));
                        BillingFlowParams flowParams = builder.build();
                        diagnosis.billingClient.launchBillingFlow(diagnosis, flowParams);

                    } catch (Exception ignored) {

                    }
                }

            });
        }
    }
}
