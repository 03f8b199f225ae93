/*
 * Receives product details for the Foodstoavoid screen and, only when the query succeeded with a
 * non-null list, binds eight views to purchase flows. Each view picks its product by position in
 * that list. Before launching, each click records an actionCode on the activity: 2 for the two
 * adsCrossLayout views, 1 for the two unlock buttons, and 3 for the order and consult buttons.
 * FoodsPurchaseStateListener reads that code after consumption to decide which stored value to
 * update. A failed query leaves the views with whatever listeners they already had.
 */
package app.diet.listeners3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Bronchitis.Foodstoavoid;

import java.util.List;

public class FoodsPurchaseButtonBinder implements SkuDetailsResponseListener {

    public final Foodstoavoid activity;

    public FoodsPurchaseButtonBinder(Foodstoavoid activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, final List<SkuDetails> skuDetailsList) {
        // 0 is BillingResponseCode.OK. The list is final, so each click listener keeps the entries
        // from the response that bound it; a later successful response rebinds the views with its
        // own list.
        if (result.getResponseCode() == 0 && skuDetailsList != null) {
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry at position 2 is bought; if the list has fewer than three entries,
                    // the exception is swallowed and the click has no visible effect.
                    try {
                        // actionCode must be set before launchBillingFlow, so it is already in
                        // place when the purchase comes back and is consumed.
                        activity.actionCode = 2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().
                                setSkuDetails(skuDetailsList.get(2)).
                                build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Same flow as adsCrossLayout1: position 2, actionCode 2.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.actionCode = 2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().
                                setSkuDetails(skuDetailsList.get(2)).
                                build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // lockEnabled picks the path. When true, the entry at position 3 is bought
                    // with actionCode 1; when false, AllProfeatures is opened directly with no
                    // purchase.
                    if (activity.lockEnabled) {
                        try {
                            activity.actionCode = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().
                                    setSkuDetails(skuDetailsList.get(3)).
                                    build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockEnabled) {
                        Intent il = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(il);
                    }
                }
            });
            // Same handler as unlockProButton, bound to the second unlock button.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.lockEnabled) {
                        try {
                            activity.actionCode = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().
                                    setSkuDetails(skuDetailsList.get(3)).
                                    build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.lockEnabled) {
                        Intent il = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(il);
                    }
                }
            });
            // Order buttons buy position 0 and consult buttons position 1. All four record
            // actionCode 3, so the state listener handles both products the same way.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.actionCode = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().
                                setSkuDetails(skuDetailsList.get(0)).
                                build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Same as orderButton: position 0, actionCode 3.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.actionCode = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().
                                setSkuDetails(skuDetailsList.get(0)).
                                build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // The consult buttons differ from the order buttons only in buying the entry at
            // position 1.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.actionCode = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().
                                setSkuDetails(skuDetailsList.get(1)).
                                build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
            // Same as consultButton: position 1, actionCode 3.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.actionCode = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().
                                setSkuDetails(skuDetailsList.get(1)).
                                build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

}
