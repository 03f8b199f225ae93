/*
 * Wires the purchase buttons of a Treatment screen once a product-details query answers. On an OK
 * result with a non-null list, each handler sets treatment.pendingAction to the purchase kind: 1
 * for pro, 2 for ad removal, 3 for diet chart or consultation. It then launches the billing flow
 * for one list entry picked by position. TreatmentStateHandler reads that same pendingAction when
 * the consume result arrives and updates stored values to match.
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
import com.example.barun.babyappalinone.AnorexiaNervosa.Treatment;

import java.util.List;

/**
 * Holds the Treatment activity whose views, billing client, proLocked flag and pendingAction the
 * handlers share.
 */
public class TreatmentPurchaseListener implements SkuDetailsResponseListener {
    public final Treatment treatment;

    public TreatmentPurchaseListener(Treatment treatment) {
        this.treatment = treatment;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {

        // Every list.get below depends on this check. If the code is not OK or the list is null,
        // no handler is installed here.
        if ( billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK
                && list !=null) {

            // The top and bottom ad-close views both buy the third entry (index 2) as kind 2.
            treatment.topAdCross.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Any exception from building or launching the flow is caught and ignored,
                    // including an index beyond the list size. The tap then does nothing visible.
                    try {

                        // This is written before launching because the purchase outcome arrives
                        // asynchronously. The consume handler needs it then.
                        treatment.pendingAction = 2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(list.get(2));
                        BillingFlowParams flowParams = builder.build();
                        // The Treatment activity is the host the billing screen is launched from.
                        treatment.billingClient.launchBillingFlow(treatment, flowParams);

                    } catch (Exception ignored) {

                    }

                }

            });

            //.................bottom ads cross button....................................................
            treatment.bottomAdCross.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    try {

                        // Same steps as the top ad-close handler.
                        treatment.pendingAction = 2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(list.get(2));
                        BillingFlowParams flowParams = builder.build();
                        treatment.billingClient.launchBillingFlow(treatment, flowParams);

                    } catch (Exception ignored) {

                    }
                }

            });

            // A locked screen buys the fourth entry (index 3) as kind 1. An unlocked one goes
            // straight to AllProfeatures.
            treatment.unlockProButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (treatment.proLocked) {
                        try {

                            treatment.pendingAction = 1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            builder.setSkuDetails(list.get(3));
                            BillingFlowParams flowParams = builder.build();
                            treatment.billingClient.launchBillingFlow(treatment, flowParams);

                        } catch (IllegalStateException ex) {

                            // Only IllegalStateException is handled here. It prints the trace and
                            // shows a short toast asking for a Google account.
                            ex.printStackTrace();
                            Toast.makeText(treatment, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!treatment.proLocked) {

                        // proLocked is false here, so pro counts as unlocked and no billing flow
                        // starts.
                        Intent intent = new Intent(treatment,AllProfeatures.class);
                        treatment.startActivity(intent);

                    }
                }

            });
            // Second unlock view, sharing unlockProButton's logic case for case.
            treatment.unlockProButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (treatment.proLocked) {
                        try {

                            treatment.pendingAction = 1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            builder.setSkuDetails(list.get(3));
                            BillingFlowParams flowParams = builder.build();
                            treatment.billingClient.launchBillingFlow(treatment, flowParams);

                        } catch (IllegalStateException ex) {

                            ex.printStackTrace();
                            Toast.makeText(treatment, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!treatment.proLocked) {

                        Intent intent = new Intent(treatment,AllProfeatures.class);
                        treatment.startActivity(intent);

                    }
                }

            });
            //------------------Diet chart button------------------

            treatment.orderButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        // Diet-chart and consultation purchases both use kind 3, so the consume
                        // handler treats them the same way.
                        treatment.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Diet chart uses the first returned entry, index 0.
                        builder.setSkuDetails(list.get(0));
                        BillingFlowParams flowParams = builder.build();
                        treatment.billingClient.launchBillingFlow(treatment, flowParams);

                    } catch (Exception ignored) {

                    }
                }

            });
            // Second diet-chart view; it matches orderButton.
            treatment.orderButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        treatment.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(list.get(0));
                        BillingFlowParams flowParams = builder.build();
                        treatment.billingClient.launchBillingFlow(treatment, flowParams);

                    } catch (Exception ignored) {

                    }
                }

            });
            //--------------Consult button---------------------

            treatment.consultButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        treatment.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Consultation uses the second returned entry, index 1.
                        builder.setSkuDetails(list.get(1));
                        BillingFlowParams flowParams = builder.build();
                        treatment.billingClient.launchBillingFlow(treatment, flowParams);

                    } catch (Exception ignored) {

                    }
                }

            });
            // Second consultation view; it matches consultButton.
            treatment.consultButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        treatment.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(list.get(1));
                        BillingFlowParams flowParams = builder.build();
                        treatment.billingClient.launchBillingFlow(treatment, flowParams);

                    } catch (Exception ignored) {

                    }
                }

            });
        }

    }
}
