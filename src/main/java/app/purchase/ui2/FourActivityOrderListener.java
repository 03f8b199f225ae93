/*
 * Wires FourActivity's purchase buttons once the product-details query answers. Each of the eight
 * buttons gets a click handler that sets activity.pendingAction to a purchase code, then launches
 * activity.billingClient's flow for one list entry picked by index.
 * FourActivityPurchaseResultListener reads the same field, so the codes set here must match its
 * branches: 2 for index 2, 1 for index 3, and 3 for indexes 0 and 1. When field a is not 0 or the
 * list is null, no handler is attached.
 */
package app.purchase.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Tetanus.FourActivity;

import java.util.List;

public class FourActivityOrderListener implements SkuDetailsResponseListener {
    public final FourActivity activity;

    public FourActivityOrderListener(FourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // Attaching happens only on success with a non-null list. Before that, the buttons keep
        // their earlier listeners. The list is final so each anonymous handler can capture it.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // Both ad-cross layouts start the same purchase, index 2 with pendingAction 2. In the
            // result listener, code 2 sets "check" to false in paymentPrefs when paymentChecked is
            // true.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The code is stored before launching, so it is already current when any
                        // later callback reads pendingAction.
                        activity.pendingAction = 2;
                        // request
                        BillingFlowParams.Builder b = new BillingFlowParams.Builder();
                        // Index 2 requires three or more entries. Otherwise get throws, the empty
                        // catch swallows it together with any other exception, and the click does
                        // nothing visible.
                        b.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams purchaseParams = b.build();


                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception e) {
                    }

                }
            });
            // Same as adsCrossLayout1: index 2, code 2, silent catch.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        // request
                        BillingFlowParams.Builder b = new BillingFlowParams.Builder();
                        b.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams purchaseParams = b.build();


                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception e) {
                    }

                }
            });
            // While proLocked is true, the click buys index 3 with pendingAction 1. After
            // unlocking, it opens AllProfeatures instead.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            // request
                            BillingFlowParams.Builder b = new BillingFlowParams.Builder();
                            // Index 3 requires four entries. Only IllegalStateException is caught
                            // in this block, so an out-of-range index is not handled here.
                            b.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams purchaseParams = b.build();

                            activity.billingClient.launchBillingFlow(activity, purchaseParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            // After printing the stack trace, a short toast asks the user to add
                            // an account.
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        // The else-if condition is the negation of the if, so this branch runs
                        // whenever proLocked is false.
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Same behaviour as unlockProButton.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            // request
                            BillingFlowParams.Builder b = new BillingFlowParams.Builder();
                            b.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams purchaseParams = b.build();

                            activity.billingClient.launchBillingFlow(activity, purchaseParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // The order buttons buy index 0 with pendingAction 3. The consult buttons use code 3
            // as well, but index 1, so the result listener handles both purchases identically.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        // request
                        BillingFlowParams.Builder b = new BillingFlowParams.Builder();
                        b.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams purchaseParams = b.build();


                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception e) {
                    }

                }
            });
            // Same handler as orderButton: index 0, code 3.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        // request
                        BillingFlowParams.Builder b = new BillingFlowParams.Builder();
                        b.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams purchaseParams = b.build();


                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception e) {
                    }

                }
            });
            // Consultation purchase: index 1, pendingAction 3, with a catch-all that ignores any
            // exception.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        // request
                        BillingFlowParams.Builder b = new BillingFlowParams.Builder();
                        b.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams purchaseParams = b.build();


                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception e) {
                    }

                }
            });
            // Same handler as consultButton: index 1, code 3.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        // request
                        BillingFlowParams.Builder b = new BillingFlowParams.Builder();
                        b.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams purchaseParams = b.build();


                        activity.billingClient.launchBillingFlow(activity, purchaseParams);
                    } catch (Exception e) {
                    }

                }
            });

        }

    }
}
