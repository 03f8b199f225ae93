/*
 * Wires the purchase buttons of the diagnosisofjuvinilelupus screen to the billing flow once the
 * product-details query returns. Each click first stores a code in the activity's pendingAction
 * (2, 1 or 3). It then launches billing for one entry of the returned list, chosen by its
 * position. DiagnosisPurchaseListener works on the same activity and later branches on
 * pendingAction to decide which preference a completed purchase updates. When the response is not
 * OK or the list is null, no handlers are set here.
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
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjuvinilelupus;

import java.util.List;

public class DiagnosisButtonsListener2 implements SkuDetailsResponseListener {

    /**
     * This is the screen whose buttons, billingClient, pendingAction and proLocked fields are read
     * and written by the handlers below.
     */
    private final diagnosisofjuvinilelupus activity;

    public DiagnosisButtonsListener2(diagnosisofjuvinilelupus activity) {
        this.activity = activity;
    }

    /**
     * This may run on each query callback. Every run replaces the click listeners of all eight
     * views, and each new listener captures the list from that run.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        // Both checks must pass. With any other response or a null list, the method returns
        // without touching a single button.
        if (result.a == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            // adsCrossLayout1 and adsCrossLayout2 get identical handlers: pendingAction 2 and the
            // list entry at index 2.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // This is set before launching, so the code is already in place when the
                        // purchase result comes back. Only one value is kept, so a later click on
                        // another button overwrites it.
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder flowParams = new BillingFlowParams.Builder();
                        // The entry is picked by position, which needs at least three entries in
                        // the list. On a shorter list, get(2) throws IndexOutOfBoundsException,
                        // the catch below absorbs it, and the click only leaves pendingAction at
                        // 2.
                        flowParams.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams purchaseParams = flowParams.build();
                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // This is a copy of the handler above for the second layout. Keep the two in step when
            // either one changes.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder flowParams = new BillingFlowParams.Builder();
                        flowParams.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams purchaseParams = flowParams.build();
                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // unlockProButton and unlockProButton2 branch on proLocked. While it is true they buy
            // the entry at index 3 with pendingAction 1. Once it is false they open AllProfeatures
            // instead.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder flowParams = new BillingFlowParams.Builder();
                            // Index 3 requires at least four entries in the returned list.
                            flowParams.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams purchaseParams = flowParams.build();
                            activity.billingClient.launchBillingFlow(activity, purchaseParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!activity.proLocked) {
                        // This branch is reached whenever proLocked is false. No purchase starts;
                        // the AllProfeatures screen opens directly.
                        final Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });
            // This duplicates unlockProButton's handler, and a change to one needs the same change
            // in the other.
            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder flowParams = new BillingFlowParams.Builder();
                            flowParams.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams purchaseParams = flowParams.build();
                            activity.billingClient.launchBillingFlow(activity, purchaseParams);

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!activity.proLocked) {
                        final Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }

                }
            });
            // The order buttons set pendingAction 3 and buy the entry at index 0. The consult
            // buttons below also set 3 but buy index 1, so the consume handler sees the same code
            // for both purchases.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;

                        BillingFlowParams.Builder flowParams = new BillingFlowParams.Builder();
                        // Index 0 is the first entry, so this works with any non-empty list. An
                        // empty list throws here and is absorbed by the catch.
                        flowParams.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams purchaseParams = flowParams.build();
                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // This is a copy of orderButton's handler.
            activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;

                        BillingFlowParams.Builder flowParams = new BillingFlowParams.Builder();
                        flowParams.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams purchaseParams = flowParams.build();
                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // The consult buttons share pendingAction 3 with the order buttons but take the entry
            // at index 1, so they need at least two entries.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder flowParams = new BillingFlowParams.Builder();
                        flowParams.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams purchaseParams = flowParams.build();
                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // This is a copy of consultButton's handler.
            activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder flowParams = new BillingFlowParams.Builder();
                        flowParams.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams purchaseParams = flowParams.build();
                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception ignored) {
                    }
                }
            });
        }

    }
}
