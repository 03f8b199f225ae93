/*
 * Receives the product details for the symptoms screen and, only on an OK response with a non-null
 * list, wires eight buttons to start purchases. Each button picks a product by its position in the
 * returned list: 2 for the ad buttons, 3 for the pro buttons, 0 for the order buttons and 1 for
 * the consult buttons. Before launching the purchase, each click stores a code in the activity's
 * pendingAction: 2 for ads, 1 for pro, 3 for order and consult. SymptomsResultListener later reads
 * that code to decide what to save. The click handlers keep the same list captured for as long as
 * they stay attached.
 */
package app.reflux.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyReflux.ActivitySymptomsAcidReflux;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

//for symptoms of acidreflux
public class SymptomsButtonsListener implements SkuDetailsResponseListener {
    public final ActivitySymptomsAcidReflux symptomsActivity;

    public SymptomsButtonsListener(ActivitySymptomsAcidReflux symptomsActivity) {
        this.symptomsActivity = symptomsActivity;
    }

    @Override
    public void onSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> skuDetails) {
        // Code 0 is OK. Any other code leaves every button as it was.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        // A null list also leaves the buttons untouched. Each setOnClickListener below replaces
        // whatever listener the button had before.
        if (skuDetails != null) {
            symptomsActivity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Code 2 is set before the flow starts, so that SymptomsResultListener can
                        // tell an ad purchase from the others.
                        symptomsActivity.pendingAction = 2;
                        BillingFlowParams.Builder mBillingParams3 = BillingFlowParams.newBuilder();
                        // Position 2 is used as the ad product. If the list has fewer than three
                        // entries, get throws, and the catch below ends the click with no message.
                        mBillingParams3.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams BillingParams3 = mBillingParams3.build();
                        // launchBillingFlow only opens the purchase screen, and the result of the
                        // purchase does not come back here.
                        symptomsActivity.billingClient.launchBillingFlow(symptomsActivity, BillingParams3);
                    } catch (Exception e) {
                    }
                }
            });

            // Same action as adsCross1: code 2 and product position 2.
            symptomsActivity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        symptomsActivity.pendingAction = 2;
                        BillingFlowParams.Builder mBillingParams3 = BillingFlowParams.newBuilder();
                        mBillingParams3.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams BillingParams3 = mBillingParams3.build();
                        symptomsActivity.billingClient.launchBillingFlow(symptomsActivity, BillingParams3);
                    } catch (Exception e) {

                    }
                }
            });
            // The first of two pro buttons with identical behaviour. When the activity is still
            // locked, the click starts the purchase. Otherwise it opens AllProfeatures.
            symptomsActivity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (symptomsActivity.isLocked) {
                        try {
                            // Code 1 tells SymptomsResultListener to clear the "lock" flag once
                            // the purchase has been consumed.
                            symptomsActivity.pendingAction = 1;
                            BillingFlowParams.Builder mBillingParams1 = BillingFlowParams.newBuilder();
                            // Position 3 is the pro product. Only IllegalStateException is caught
                            // here, so an index error from a shorter list is not turned into the
                            // toast.
                            mBillingParams1.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams BillingParams1 = mBillingParams1.build();
                            symptomsActivity.billingClient.launchBillingFlow(symptomsActivity, BillingParams1);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            // The toast tells the user to add a Google account.
                            Toast.makeText(symptomsActivity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!symptomsActivity.isLocked) {
                        Intent intent = new Intent(symptomsActivity, AllProfeatures.class);
                        symptomsActivity.startActivity(intent);
                    }
                }
            });


            // Same logic as unlockProButton: buy product 3 with code 1 while locked, or open
            // AllProfeatures otherwise.
            symptomsActivity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (symptomsActivity.isLocked) {
                        try {
                            symptomsActivity.pendingAction = 1;
                            BillingFlowParams.Builder mBillingParams1 = BillingFlowParams.newBuilder();
                            mBillingParams1.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams BillingParams1 = mBillingParams1.build();
                            symptomsActivity.billingClient.launchBillingFlow(symptomsActivity, BillingParams1);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(symptomsActivity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!symptomsActivity.isLocked) {
                        Intent intent = new Intent(symptomsActivity, AllProfeatures.class);
                        symptomsActivity.startActivity(intent);
                    }
                }
            });

            // The first order button buys product position 0 and sets code 3, which tells
            // SymptomsResultListener to save the dietitian and order details.
            symptomsActivity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        symptomsActivity.pendingAction = 3;
                        BillingFlowParams.Builder mBillingParams3 = BillingFlowParams.newBuilder();
                        // With an empty list this throws. The broad catch then swallows it, and no
                        // flow starts.
                        mBillingParams3.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams BillingParams3 = mBillingParams3.build();
                        symptomsActivity.billingClient.launchBillingFlow(symptomsActivity, BillingParams3);
                    } catch (Exception e) {
                    }
                }
            });

            // Same action as orderButton: code 3 and product position 0.
            symptomsActivity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        symptomsActivity.pendingAction = 3;
                        BillingFlowParams.Builder mBillingParams3 = BillingFlowParams.newBuilder();
                        mBillingParams3.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams BillingParams3 = mBillingParams3.build();
                        symptomsActivity.billingClient.launchBillingFlow(symptomsActivity, BillingParams3);
                    } catch (Exception e) {
                    }
                }
            });


            // The consult button also sets code 3, so SymptomsResultListener treats a consultation
            // like an order. Only the product differs: position 1.
            symptomsActivity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        symptomsActivity.pendingAction = 3;

                        BillingFlowParams.Builder mBillingParams3 = BillingFlowParams.newBuilder();
                        mBillingParams3.setSkuDetails(skuDetails.get(1));
                        BillingFlowParams BillingParams3 = mBillingParams3.build();
                        symptomsActivity.billingClient.launchBillingFlow(symptomsActivity, BillingParams3);
                    } catch (Exception e) {
                    }
                }
            });

            // Same action as consultButton: code 3 and product position 1.
            symptomsActivity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        symptomsActivity.pendingAction = 3;
                        BillingFlowParams.Builder mBillingParams3 = BillingFlowParams.newBuilder();
                        mBillingParams3.setSkuDetails(skuDetails.get(1));
                        BillingFlowParams BillingParams3 = mBillingParams3.build();
                        symptomsActivity.billingClient.launchBillingFlow(symptomsActivity, BillingParams3);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
