/*
 * Receives the product details that LorsatraBillingListener requested and, on success, attaches
 * click handlers to Colicfoodtoavoid's purchase buttons. Each handler stores a pendingAction code
 * in the activity (1 for pro unlock, 2 for ad removal, 3 for diet chart or consultation) and
 * launches the billing flow for the product at a fixed index of the returned list.
 * LorsatraResultListener later branches on that code. While proLocked is false, the pro buttons
 * open AllProfeatures instead of buying.
 */
package app.lorsatra.click;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Lorsatra.Colicfoodtoavoid;

import java.util.List;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

public class LorsatraProductsListener implements SkuDetailsResponseListener {
    /**
     * The activity that supplies the billing client, the buttons and the pendingAction and
     * proLocked fields that the handlers read and write.
     */
    public final Colicfoodtoavoid activity;

    public LorsatraProductsListener(Colicfoodtoavoid colicfoodtoavoid) {
        this.activity = colicfoodtoavoid;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetails) {
        // Code 0 is BillingResponseCode.OK; on any other code, or a null list, the buttons keep
        // whatever listeners they already had.
        if (billingResult.getResponseCode() == 0) {
            if (skuDetails != null) {
                // Every handler below captures this skuDetails list, so later clicks use the
                // details from this one response; setOnClickListener replaces any earlier handler
                // on the view.
                this.activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The code is set before launching so that the consume callback can
                            // tell which product finished; if the launch throws, the code still
                            // stays at 2.
                            LorsatraProductsListener.this.activity.pendingAction = 2;
                            // Index 2 is the third id requested (stop.ads). A list with fewer than
                            // three entries makes get(2) throw, and the empty catch absorbs it, so
                            // the click then has no visible effect.
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(2)).build();
                            LorsatraProductsListener.this.activity.billingClient.launchBillingFlow(LorsatraProductsListener.this.activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });
                // The second ad-close layout behaves the same as the first: index 2 with
                // pendingAction 2.
                this.activity.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            LorsatraProductsListener.this.activity.pendingAction = 2;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(2)).build();
                            LorsatraProductsListener.this.activity.billingClient.launchBillingFlow(LorsatraProductsListener.this.activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });
                // While proLocked is true, this buys index 3 with pendingAction 1; once it is
                // false, the same button opens the AllProfeatures screen.
                this.activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LorsatraProductsListener.this.activity.proLocked) {
                            try {
                                LorsatraProductsListener.this.activity.pendingAction = 1;
                                // This branch needs at least four entries for get(3). The catch
                                // covers only IllegalStateException, for which it prints the trace
                                // and shows a toast asking the user to add an account.
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(3)).build();
                                LorsatraProductsListener.this.activity.billingClient.launchBillingFlow(LorsatraProductsListener.this.activity, flowParams);
                            } catch (IllegalStateException e1) {
                                e1.printStackTrace();
                                Toast.makeText(LorsatraProductsListener.this.activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!LorsatraProductsListener.this.activity.proLocked) {
                            Intent intent = new Intent(LorsatraProductsListener.this.activity, AllProfeatures.class);
                            LorsatraProductsListener.this.activity.startActivity(intent);
                        }
                    }
                });
                // The second unlock button has the same two branches as the first, keyed on
                // proLocked.
                this.activity.unlockPro1Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LorsatraProductsListener.this.activity.proLocked) {
                            try {
                                LorsatraProductsListener.this.activity.pendingAction = 1;
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(3)).build();
                                LorsatraProductsListener.this.activity.billingClient.launchBillingFlow(LorsatraProductsListener.this.activity, flowParams);
                            } catch (IllegalStateException e1) {
                                e1.printStackTrace();
                                Toast.makeText(LorsatraProductsListener.this.activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!LorsatraProductsListener.this.activity.proLocked) {
                            Intent intent = new Intent(LorsatraProductsListener.this.activity, AllProfeatures.class);
                            LorsatraProductsListener.this.activity.startActivity(intent);
                        }
                    }
                });
                // Order buttons buy index 0 (diet.chart) with pendingAction 3, the code on which
                // the result listener saves the dietitian order text.
                this.activity.orderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            LorsatraProductsListener.this.activity.pendingAction = 3;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(0)).build();
                            LorsatraProductsListener.this.activity.billingClient.launchBillingFlow(LorsatraProductsListener.this.activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });
                // The second order button duplicates the first: index 0 with pendingAction 3.
                this.activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            LorsatraProductsListener.this.activity.pendingAction = 3;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(0)).build();
                            LorsatraProductsListener.this.activity.billingClient.launchBillingFlow(LorsatraProductsListener.this.activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });
                // Consult buttons share pendingAction 3 with the order buttons but buy index 1, so
                // the result listener treats both purchases the same way.
                this.activity.consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            LorsatraProductsListener.this.activity.pendingAction = 3;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(1)).build();
                            LorsatraProductsListener.this.activity.billingClient.launchBillingFlow(LorsatraProductsListener.this.activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });
                // The second consult button matches the first: index 1 with pendingAction 3.
                this.activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            LorsatraProductsListener.this.activity.pendingAction = 3;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(1)).build();
                            LorsatraProductsListener.this.activity.billingClient.launchBillingFlow(LorsatraProductsListener.this.activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
    }

}
