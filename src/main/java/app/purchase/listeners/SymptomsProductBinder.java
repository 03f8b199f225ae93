/*
 * Product-details callback for the symptoms screen. On an OK result with a non-null list, it
 * attaches click handlers to eight views of the activity, and each handler launches a purchase
 * flow for one fixed index of the returned list. Before each launch the handler sets
 * activity.pendingAction: 2 for the two ad layouts, 1 for the unlock buttons and 3 for the order
 * and consult buttons. SymptomsPrefsCallback later reads that value to decide what to store. The
 * handlers capture skuDetailsList, so they keep using this response's list until a later response
 * attaches new handlers.
 */
package app.purchase.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Botulism.symptoms;

import java.util.List;

public class SymptomsProductBinder implements SkuDetailsResponseListener {

    public final symptoms activity;

    public SymptomsProductBinder(symptoms activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // When the query fails or the list is null, no handler is attached, and the views keep
        // whatever click listeners they had before.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                skuDetailsList != null) {

            // Both ad layouts buy list entry 2. If the list has fewer than three entries, get(2)
            // throws, and the empty catch below makes the tap do nothing.
            activity.crossAds1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // pendingAction is set before the launch because launchBillingFlow returns
                        // before the purchase completes. The later consume result can only be
                        // matched to this view through that field.
                        activity.pendingAction = 2;
                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();

                        // The activity hosts the purchase screen. The BillingResult returned by
                        // launchBillingFlow is not checked.
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });

            // Same behaviour as crossAds1Layout: entry 2 with pendingAction 2.
            activity.crossAds2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();

                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });

            // The unlock buttons branch on activity.locked. While it is true they start a purchase
            // of entry 3 with pendingAction 1; otherwise they open AllProfeatures directly.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked)
                    {
                        // Only IllegalStateException is handled in this try. It is printed, and a
                        // toast asks the user to add an account.
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        }
                        catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked)
                    {
                        // When locked is false, no billing call is made and pendingAction keeps
                        // its previous value.
                        Intent unlockIntent = new Intent(activity,AllProfeatures.class);
                        activity.startActivity(unlockIntent);
                    }
                }
            });

            // Same handler as unlockProButton, with the same locked check and entry 3.
            activity.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked)
                    {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        }
                        catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked)
                    {
                        Intent unlockIntent = new Intent(activity,AllProfeatures.class);
                        activity.startActivity(unlockIntent);
                    }
                }
            });

            // The order buttons buy entry 0 and the consult buttons buy entry 1, but all four set
            // pendingAction to 3. For example, tapping secondConsultButton sets 3 and launches
            // entry 1; when the consume result arrives OK, SymptomsPrefsCallback runs its action-3
            // branch exactly as it would for an order.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from building or launching the flow, including an out-of-range
                    // index, is caught and ignored.
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });

            // Same behaviour as orderButton: entry 0 with pendingAction 3.
            activity.secondOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });

            // The consult buttons differ from the order buttons only in buying entry 1.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // Same behaviour as consultButton: entry 1 with pendingAction 3.
            activity.secondConsultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
