/*
 * Receives the product details for the tummy troubles screen and, only on an OK response with a
 * non-null list, wires eight buttons to start purchases. Products are chosen by list position: 2
 * for the two ad layouts, 3 for the two pro buttons, 0 for the two order buttons and 1 for the two
 * consult buttons. Each click first stores a code in the activity's pendingAction: 2 for ads, 1
 * for pro, 3 for order and consult. TummyTroublesResultListener reads that code after the purchase
 * is consumed. The same captured list serves every later click.
 */
package app.reflux.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyReflux.Other_tummy_troubles;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

//for tummy troubles
public class TummyTroublesButtonsListener implements SkuDetailsResponseListener {
    public final Other_tummy_troubles tummyTroublesActivity;

    public TummyTroublesButtonsListener(Other_tummy_troubles tummyTroublesActivity) {
        this.tummyTroublesActivity = tummyTroublesActivity;
    }

    @Override
    public void onSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> skuDetails) {
        // Code 0 is OK. Any other code leaves the buttons as they were.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        // A null list also skips the wiring. Each setOnClickListener call replaces the button's
        // previous listener.
        if (skuDetails != null) {
            // The first ad layout is the clickable area, not a button.
            tummyTroublesActivity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Code 2 is recorded before the flow opens, so the result listener can
                        // tell an ad purchase from the others.
                        tummyTroublesActivity.pendingAction = 2;
                        BillingFlowParams.Builder mBillingParams3 = BillingFlowParams.newBuilder();
                        // Position 2 is taken as the ad product. With fewer than three entries,
                        // get throws, and the catch ends the click silently.
                        mBillingParams3.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams BillingParams3 = mBillingParams3.build();
                        // This only opens the purchase screen, and the outcome is not returned to
                        // this handler.
                        tummyTroublesActivity.billingClient.launchBillingFlow(tummyTroublesActivity, BillingParams3);
                    } catch (Exception e) {
                    }
                }
            });
            // Same action as adsCross1Layout: code 2 and product position 2.
            tummyTroublesActivity.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tummyTroublesActivity.pendingAction = 2;
                        BillingFlowParams.Builder mBillingParams3 = BillingFlowParams.newBuilder();
                        mBillingParams3.setSkuDetails(skuDetails.get(2));
                        BillingFlowParams BillingParams3 = mBillingParams3.build();
                        tummyTroublesActivity.billingClient.launchBillingFlow(tummyTroublesActivity, BillingParams3);
                    } catch (Exception e) {
                    }
                }
            });

            // When isProLocked is true, the click buys product 3. Otherwise it opens
            // AllProfeatures without billing.
            tummyTroublesActivity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tummyTroublesActivity.isProLocked) {
                        try {
                            // Code 1 leads TummyTroublesResultListener to clear the "lock" flag.
                            tummyTroublesActivity.pendingAction = 1;
                            BillingFlowParams.Builder mBillingParams1 = BillingFlowParams.newBuilder();
                            // Only IllegalStateException is caught below, so an index error from a
                            // list shorter than four entries is not turned into the toast.
                            mBillingParams1.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams BillingParams1 = mBillingParams1.build();
                            tummyTroublesActivity.billingClient.launchBillingFlow(tummyTroublesActivity, BillingParams1);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            // The toast tells the user to add a Google account.
                            Toast.makeText(tummyTroublesActivity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Inside the else this condition always holds, so an unlocked screen opens
                        // the pro features screen.
                        if(!tummyTroublesActivity.isProLocked){
                            Intent intent = new Intent(tummyTroublesActivity, AllProfeatures.class);
                            tummyTroublesActivity.startActivity(intent);


                        }
                    }
                }
            });
            // Same logic as unlockProButton: buy product 3 with code 1 while locked, or open
            // AllProfeatures.
            tummyTroublesActivity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tummyTroublesActivity.isProLocked) {
                        try {
                            tummyTroublesActivity.pendingAction = 1;
                            BillingFlowParams.Builder mBillingParams1 = BillingFlowParams.newBuilder();
                            mBillingParams1.setSkuDetails(skuDetails.get(3));
                            BillingFlowParams BillingParams1 = mBillingParams1.build();
                            tummyTroublesActivity.billingClient.launchBillingFlow(tummyTroublesActivity, BillingParams1);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(tummyTroublesActivity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if(!tummyTroublesActivity.isProLocked){
                            Intent intent = new Intent(tummyTroublesActivity, AllProfeatures.class);
                            tummyTroublesActivity.startActivity(intent);
                        }
                    }
                }
            });
            // Buys product position 0 with code 3, so the result listener saves the order details.
            tummyTroublesActivity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tummyTroublesActivity.pendingAction = 3;
                        BillingFlowParams.Builder mBillingParams3 = BillingFlowParams.newBuilder();
                        // With an empty list this throws, and the broad catch swallows it before
                        // any flow starts.
                        mBillingParams3.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams BillingParams3 = mBillingParams3.build();
                        tummyTroublesActivity.billingClient.launchBillingFlow(tummyTroublesActivity, BillingParams3);
                    } catch (Exception e) {
                    }
                }
            });
            // Same action as orderButton: code 3 and product position 0.
            tummyTroublesActivity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tummyTroublesActivity.pendingAction = 3;
                        BillingFlowParams.Builder mBillingParams3 = BillingFlowParams.newBuilder();
                        mBillingParams3.setSkuDetails(skuDetails.get(0));
                        BillingFlowParams BillingParams3 = mBillingParams3.build();
                        tummyTroublesActivity.billingClient.launchBillingFlow(tummyTroublesActivity, BillingParams3);
                    } catch (Exception e) {
                    }
                }
            });
            // The consult button shares code 3 with the order buttons, so both lead to the same
            // saved details. Only the product differs: position 1.
            tummyTroublesActivity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tummyTroublesActivity.pendingAction = 3;
                        BillingFlowParams.Builder mBillingParams3 = BillingFlowParams.newBuilder();
                        mBillingParams3.setSkuDetails(skuDetails.get(1));
                        BillingFlowParams BillingParams3 = mBillingParams3.build();
                        tummyTroublesActivity.billingClient.launchBillingFlow(tummyTroublesActivity, BillingParams3);
                    } catch (Exception e) {
                    }
                }
            });
            // Same action as consultButton: code 3 and product position 1.
            tummyTroublesActivity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tummyTroublesActivity.pendingAction = 3;
                        BillingFlowParams.Builder mBillingParams3 = BillingFlowParams.newBuilder();
                        mBillingParams3.setSkuDetails(skuDetails.get(1));
                        BillingFlowParams BillingParams3 = mBillingParams3.build();
                        tummyTroublesActivity.billingClient.launchBillingFlow(tummyTroublesActivity, BillingParams3);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
