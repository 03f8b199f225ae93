/*
 * Receives the product-details reply and, when it is OK and non-null, attaches click handlers to
 * eight views of a SevenActivity that each start a Play Billing purchase for one entry of the
 * list. Each handler first records pendingAction (1 pro unlock, 2 ad removal, 3 order or
 * consultation) so SevenResponseListener, which switches on that field, can tell what was bought.
 * Entries are picked by position: 0 for the order buttons, 1 for consult, 2 for the ads-cross
 * layouts, 3 for unlock pro. Unlock buttons open AllProfeatures instead when the activity is no
 * longer locked.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Cholera.SevenActivity;

import java.util.List;

public class SevenOptionsListener implements SkuDetailsResponseListener   {

    /**
     * Supplies the billing client, the target views and the shared pendingAction and locked
     * fields.
     */
    public final SevenActivity activity;

    public SevenOptionsListener(SevenActivity activity) {
        this.activity = activity;
    }

    /**
     * skuDetails is final so the anonymous handlers can capture it; they read it at click time,
     * not now.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetails) {
        // On a failed query or a null list nothing is wired, so the views keep whatever listeners
        // they had.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetails != null) {
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception, including an index past the end of a short list, is
                    // swallowed, so the tap then does nothing visible.
                    try {
                        // Set before launching so the later consume result goes to the ad-removal
                        // branch.
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                        // Index 2 is the third returned entry; the setup query listed "stop.ads"
                        // third.
                        params.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams check = params.build();
                        // launchBillingFlow needs the Activity itself to show the purchase screen.
                        activity.billingClient.launchBillingFlow(activity, check);
                    } catch (Exception d) {
                    }

                }
            });
            // Identical to the first ads-cross handler.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                        params.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams check = params.build();
                        activity.billingClient.launchBillingFlow(activity, check);
                    } catch (Exception d) {
                    }

                }
            });
            // Both unlock buttons behave the same: purchase while locked, otherwise open the
            // pro-features screen.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            // 1 routes the consume result to the branch that clears the "lock"
                            // preference.
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                            // Index 3 is the fourth entry, "unlock.pro" in the setup query's
                            // order.
                            params.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams check = params.build();
                            activity.billingClient.launchBillingFlow(activity, check);
                        } catch (IllegalStateException e) {
                            // Only IllegalStateException is handled here; the toast asks the user
                            // to add an account.
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        // Here activity.locked is false, so the pro screen opens without any
                        // billing call.
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);

                    }
                }
            });
            // Same logic as unlockProButton, for the second copy of the button.
            activity.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.locked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                            params.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams check = params.build();
                            activity.billingClient.launchBillingFlow(activity, check);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.locked) {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);

                    }
                }
            });
            // Order and consult buttons both record 3, so the response handler treats both
            // purchases alike and stores the order info the same way.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                        // Index 0, first in the setup query's order ("diet.chart").
                        params.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams check = params.build();
                        activity.billingClient.launchBillingFlow(activity, check);
                    } catch (Exception d) {
                    }

                }
            });
            // Duplicate of the orderButton handler.
            activity.secondOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                        params.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams check = params.build();
                        activity.billingClient.launchBillingFlow(activity, check);
                    } catch (Exception d) {
                    }

                }
            });

            // Buys entry 1, second in the setup query's order ("dietitian.consultation"), still
            // under pendingAction 3.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                        params.setSkuDetails(skuDetails.get(1));
                        BillingFlowParams check = params.build();
                        activity.billingClient.launchBillingFlow(activity, check);
                    } catch (Exception d) {
                    }

                }
            });
            // Duplicate of the consultButton handler.
            activity.secondConsultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                        params.setSkuDetails(skuDetails.get(1));
                        BillingFlowParams check = params.build();
                        activity.billingClient.launchBillingFlow(activity, check);
                    } catch (Exception d) {
                    }

                }
            });
        }
    }
}
