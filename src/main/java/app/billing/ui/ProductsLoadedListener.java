/*
 * Turns the product list returned for a chickenpox1 activity into click handlers on its purchase
 * views. Each handler stores a code in activity.purchaseaction and launches billing for one entry
 * chosen by position: index 2 for AdsCross1 and AdsCross2, index 3 for proButton and proButton1
 * while lock is true, index 0 for the order buttons and index 1 for the consult buttons.
 * PurchaseActionListener then reads purchaseaction after consumption to decide which preference to
 * update.
 */
package app.billing.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.ChickenPox.chickenpox1;

import java.util.List;

public class ProductsLoadedListener implements SkuDetailsResponseListener {

    public final chickenpox1 activity;

    public ProductsLoadedListener(chickenpox1 activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
        // A non-OK code or a null list returns before any handler is set.
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (skuDetailsList == null)
                return;
            // The handlers close over skuDetailsList, so each click reads its entry then, not when
            // the list arrives.
            activity.AdsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // purchaseaction must be set before launchBillingFlow, because the consume
                        // step later relies on it; 2 marks the ad-cross path.
                        activity.purchaseaction = 2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Requires three or more entries; a shorter list makes get(2) throw, and
                        // the catch below drops that error without feedback.
                        builder.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }
                }
            });
            // Same code and index as AdsCross1, so the two views share one purchase.
            activity.AdsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseaction = 2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }
                }
            });
            activity.proButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // lock is read on each click: while it is true the button buys, and once it is
                    // false the button opens AllProfeatures.
                    boolean lockedCheck = activity.lock;
                        if (lockedCheck) {
                            try {
                                // Code 1 makes PurchaseActionListener clear the stored "lock"
                                // value.
                                activity.purchaseaction = 1;
                                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                                // Index 3 needs four entries, and only IllegalStateException is
                                // caught in this block.
                                builder.setSkuDetails(skuDetailsList.get(3));
                                BillingFlowParams params = builder.build();
                                activity.billingClient.launchBillingFlow(activity, params);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                // The exception's stack trace goes to the log; the user sees only
                                // this toast.
                                Toast.makeText(activity, "Please add your google account",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // In the unlocked branch, purchaseaction is left unchanged and no
                            // billing call is made.
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                }
            });
            // A copy of the proButton handler for the second pro button.
            activity.proButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    boolean lockedCheck = activity.lock;
                        if (lockedCheck) {
                            try {
                                activity.purchaseaction = 1;
                                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                                builder.setSkuDetails(skuDetailsList.get(3));
                                BillingFlowParams params = builder.build();
                                activity.billingClient.launchBillingFlow(activity, params);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 3 is used by both the order and the consult buttons, so their
                        // consume handling is the same.
                        activity.purchaseaction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Index 0 picks the first product in the returned list.
                        builder.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }
                }
            });
            // Same as orderButton: index 0 with code 3.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseaction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }
                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseaction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // The consult buttons differ from the order buttons only in this index: 1
                        // instead of 0.
                        builder.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }
                }
            });
            // Repeats the consultButton handler for the second consult view.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.purchaseaction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }
                }
            });
        }
    }
}
