/*
 * Wires the buttons of a tipstopreventgastroenteritis screen to purchases once an in-app product
 * details query answers. Handlers are attached only for an OK code and a non-null list; otherwise
 * nothing changes. Each handler stores a purchase code in activity.pendingAction and launches the
 * billing flow for a fixed position in skuDetailsList. The two ad-cross layouts use 2, the two pro
 * buttons use 3, the two order buttons use 0 and the two consult buttons use 1.
 * TipsPurchaseResponseListener reads pendingAction after consumption to pick which preference to
 * update.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Fever.tipstopreventgastroenteritis;

import java.util.List;

public class TipsProductButtonsListener implements SkuDetailsResponseListener {
    public final tipstopreventgastroenteritis activity;
    public TipsProductButtonsListener(tipstopreventgastroenteritis activity1){
        activity=activity1;
    }
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

        // The anonymous handlers capture skuDetailsList, so every later click uses this response
        // until it is replaced.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // pendingAction is set before the launch so that the later consume
                        // callback knows this was ad removal, and it remains 2 even if the flow
                        // does not start.
                        activity.pendingAction = 2;
                        // get(2) is the third entry. A shorter list throws
                        // IndexOutOfBoundsException, which the generic catch absorbs, so the click
                        // then has no visible effect.
                        BillingFlowParams billingFlowParams = BillingFlowParams
                                .newBuilder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();
                        // launchBillingFlow needs the activity to host the purchase UI, and its
                        // BillingResult is not checked here.
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);


                    } catch (Exception e) {

                    }

                }
            });

            // The second ad-removal layout is identical in index and action code.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams billingFlowParams = BillingFlowParams
                                .newBuilder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);


                    } catch (Exception e) {

                    }

                }
            });



            // Both pro buttons share this logic, and the locked flag is read at click time rather
            // than when the handler is attached.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // When locked is true, the click starts the purchase of entry 3 with
                    // pendingAction 1; when false, it opens AllProfeatures.
                    if (activity.locked){
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams billingFlowParams = BillingFlowParams
                                    .newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException ex) {
                            // This catch covers only IllegalStateException and shows a toast
                            // asking for an account, so an index error from get(3) is not handled
                            // here.
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if(!activity.locked){
                        // The explicit class intent opens the pro screen without contacting
                        // billing.
                        Intent intent=new Intent(activity,AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });


            // Same locked/unlocked split as unlockProButton, with the same index 3.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (activity.locked){
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams billingFlowParams = BillingFlowParams
                                    .newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if(!activity.locked){
                        Intent intent=new Intent(activity,AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });



            // Order buttons launch entry 0 with pendingAction 3, the code under which the consume
            // callback stores the dietitian number.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams
                                .newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);


                    } catch (Exception e) {

                    }

                }
            });

            // Second order button, with the same index and action code.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams
                                .newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);


                    } catch (Exception e) {
                    }
                }
            });

            // Consult buttons launch entry 1 but also use pendingAction 3, so consumption follows
            // the same stored-number path as an order.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams
                                .newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);


                    } catch (Exception e) {

                    }

                }
            });

            // Mirror of consultButton for a second position.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams billingFlowParams = BillingFlowParams
                                .newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams);


                    } catch (Exception e) {

                    }

                }
            });

        }
    }


}
