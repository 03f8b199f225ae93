/*
 * Binds purchase actions to a SevereRSVInfection screen's buttons when the product details
 * requested by BillingSetupListener2 come back. Each click sets mStatusChecker and launches the
 * billing flow for one product chosen by list position. The order buttons use index 0, consult 1,
 * ad removal 2 and unlock 3. BillingSetupListener2 requests diet.chart, dietitian.consultation,
 * stop.ads and unlock.pro in that order. SevereStateResultListener reads mStatusChecker to pick
 * the preference change after a consume succeeds.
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
import com.example.barun.babyappalinone.RSV.SevereRSVInfection;

import java.util.List;

public class SevereProductClickListener implements SkuDetailsResponseListener {
    public final SevereRSVInfection activity;

    public SevereProductClickListener(SevereRSVInfection activity){
        this.activity=activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetails) {
        // Code 0 and a non-null list are both required; otherwise no handlers are set and the
        // buttons keep their previous ones. A later successful response replaces all eight
        // handlers with ones bound to the new list.
        if (billingResult.getResponseCode() == 0 && skuDetails!=null) {
            // Ad-removal click: code 2 and index 2, which is third in BillingSetupListener2's
            // request (stop.ads).
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Set before the flow starts so that the consume listener knows which
                        // button began the latest purchase; any other click overwrites it.
                        activity.mStatusChecker = 2;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        // A list of fewer than three items throws here, and the broad catch below
                        // turns that and any other exception into a silent no-op.
                        b.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams billingFlowParams = b.build();
                        // The activity is the host the billing screen is launched from.
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) { }
                }
            });

            // Same handler as adsCross1, for the second ad-removal button.
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.mStatusChecker = 2;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        b.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams billingFlowParams = b.build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) { }
                }
            });

            // With proLock true, the click buys index 3 (unlock.pro, fourth in the request) under
            // code 1; with it false, it opens AllProfeatures.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (activity.proLock) {
                        try {
                            activity.mStatusChecker = 1;
                            BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                            b.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams billingFlowParams = b.build();
                            activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!activity.proLock) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });


            // Same as unlockProButton, for the second unlock button.
            activity.unlockPro1Button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (activity.proLock) {
                        try {
                            activity.mStatusChecker = 1;
                            BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                            b.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams billingFlowParams = b.build();
                            activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!activity.proLock) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });

            // Order click: index 0 under code 3, which has SevereStateResultListener save id and
            // the order-number message after consume.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.mStatusChecker = 3;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        b.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams billingFlowParams = b.build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) { }
                }
            });

            // Identical to orderButton.
            activity.order1Button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.mStatusChecker = 3;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        b.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams billingFlowParams = b.build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) { }
                }
            });

            // Consult click: index 1 but the same code 3 as ordering, so the consume listener
            // handles both the same way.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.mStatusChecker = 3;
                        BillingFlowParams.Builder b = BillingFlowParams.newBuilder();
                        b.setSkuDetails(skuDetails.get(1));
                        BillingFlowParams billingFlowParams = b.build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                    } catch (Exception ignored) { }
                }
            });

            // Identical to consultButton.
            activity.consult1Button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.mStatusChecker = 3;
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
