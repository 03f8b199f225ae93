/*
 * Turns a successful product-details query into click handlers on the SpaceMaintainers purchase
 * views. When the result is OK and the list is non-null, onSkuDetailsResponse attaches handlers to
 * eight views; each click sets activity.pendingAction and launches the billing flow through
 * activity.billingClient with one entry of the captured list. SpaceStateListener later switches on
 * that shared field, so the code is written before the flow starts. Ad views use entry 2 with code
 * 2, pro buttons entry 3 with code 1, order buttons entry 0 and consult buttons entry 1, both with
 * code 3.
 */
package app.ui.listeners4;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Cavity.SpaceMaintainers;

import java.util.List;

/*binds the queried sku details to the purchase buttons of SpaceMaintainers;
pendingAction tells the consume listener which purchase was started*/

public class SpaceProductClickBinder implements SkuDetailsResponseListener {

    /**
     * The screen whose views, billing client, proLocked flag and pendingAction field these
     * handlers use.
     */
    public final SpaceMaintainers activity;

    public SpaceProductClickBinder(SpaceMaintainers activity) {
        this.activity = activity;
    }


    /**
     * Binds nothing unless the code is OK and the list is non-null, so after a failed query the
     * views keep their earlier handlers. Each handler captures the list and indexes it on click,
     * so a short list only shows up when a button is pressed.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // Process the result
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

            // Both ad layouts share code 2 and the third entry, so either one starts the same
            // purchase.
            activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // Written first so that, once this purchase is consumed,
                        // SpaceStateListener runs its case 2 branch.
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Index 2 is the third entry; if this lookup or the launch throws, the
                        // empty catch ends the click with nothing shown.
                        builder.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams flowParams = builder.build();
                        // Opens the store's purchase screen over this activity; the purchase
                        // outcome reaches the client's purchases listener, not this handler.
                        activity.billingClient.launchBillingFlow(activity, flowParams);

                    } catch (Exception e) {

                    }


                }
            });
            // Same as adsCross1Layout: code 2 with the third entry.
            activity.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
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
            // proLocked is read at click time: true starts the purchase, false opens the pro
            // features screen.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (activity.proLocked) {
                        try {

                            // Code 1 makes the consume callback write lock=false into proPrefs.
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            // Index 3 is the fourth entry of the returned list.
                            builder.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams flowParams = builder.build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);

                        } catch (IllegalStateException e) {

                            // Only IllegalStateException reaches this block; it is logged and the
                            // user is asked to add an account.
                            e.printStackTrace();

                            Toast.makeText(activity, "Please add your google account",
                                    Toast.LENGTH_SHORT).show();

                        }
                    } else if (!activity.proLocked) {
                        // No purchase starts on this path, so pendingAction keeps its previous
                        // value.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }


                }
            });
            // Mirrors unlockProButton, reading the same proLocked flag and fourth entry.
            activity.unlockPro1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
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
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Order and consult buttons share code 3, so the consume callback runs the same
            // consultPrefs write for both.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Index 0, the first entry, is bought from both order buttons.
                        builder.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams flowParams = builder.build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);

                    } catch (Exception ignored) {
                    }

                }
            });
            // Same as orderButton: code 3 with the first entry.
            activity.order1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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
                public void onClick(View v) {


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
            activity.consult1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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
