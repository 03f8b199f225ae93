/*
 * Receives the answer to the in-app product query started by PreventionProductQueryCallback. Only
 * when that query succeeds with a non-null list does it attach click handlers to eight views on
 * the prevention screen. Each handler records a clickAction code on the activity and then launches
 * a purchase flow, and PreventionResultHandler later reads that code to decide which preference to
 * update. The codes are 2 for the two ad-cross layouts, 1 for the two unlock-pro buttons, and 3
 * for the order and consult buttons. Products are picked by their position in the returned list:
 * 2, 3, 0 and 1 respectively.
 */
package app.menu.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.preventionofsaureus;

import java.util.List;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

public class PreventionButtonListener implements SkuDetailsResponseListener{

    public final preventionofsaureus activity;

    public PreventionButtonListener(preventionofsaureus Activity) {this.activity = Activity;

    }

    /**
     * skuDetailsList is final so the anonymous listeners can capture it and index into it on each
     * later click, long after this callback has returned.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult responseCode, final List<SkuDetails> skuDetailsList) {


        // Process the result.

        {
            // If the response is not OK or the list is null, no handlers are attached here, and
            // these views keep whatever click behaviour they already had.
            if (responseCode.getResponseCode() ==  BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                // Both ad-cross layouts buy the product at position 2. If the list has fewer than
                // three entries, get(2) throws IndexOutOfBoundsException, which the catch absorbs,
                // so the tap simply does nothing.
                activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {

                            // clickAction must be set before launchBillingFlow, so that the code
                            // is already in place when the purchase and consume callbacks fire.
                            activity.clickAction = 2;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(2))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        }catch (Exception e) {

                        }


                    }
                });

                // Same behaviour as adsCross1Layout, for the second ad-cross view.
                activity.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {

                            activity.clickAction = 2;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(2))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        }catch (Exception e) {

                        }


                    }
                });





                // Branches on isProLocked. While it is set, the tap buys the product at position 3
                // with clickAction 1. Once it is cleared, the same tap opens AllProfeatures
                // instead of starting a purchase.
                activity.unlockProButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if(activity.isProLocked) {

                            try {

                                activity.clickAction = 1;
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(3))
                                        .build();
                                activity.billingClient.launchBillingFlow(activity, flowParams);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                // When launching the flow throws IllegalStateException, the stack
                                // trace is printed and a toast asks the user to add an account.
                                Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                            }
                        }

                        else {
                            if (!activity.isProLocked)

                            {
                                // This path starts no billing flow and leaves clickAction
                                // untouched.
                                Intent intent = new Intent(activity, AllProfeatures.class);
                                activity.startActivity(intent);
                            }
                        }



                    }

                });
                // Same behaviour as unlockProButton, for the second unlock-pro button.
                activity.unlockPro1Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(activity.isProLocked) {

                            try {

                                activity.clickAction = 1;
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(3))
                                        .build();
                                activity.billingClient.launchBillingFlow(activity, flowParams);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                            }
                        }

                        else {
                            if (!activity.isProLocked)

                            {
                                Intent intent = new Intent(activity, AllProfeatures.class);
                                activity.startActivity(intent);
                            }
                        }



                    }
                });





                // The order buttons buy the product at position 0 with clickAction 3. On a
                // successful consume, PreventionResultHandler handles code 3 by saving
                // dietitianInfo and an instruction message to orderPrefs.
                activity.orderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {

                            activity.clickAction =3;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        }catch (Exception e) {

                        }


                    }
                });
            // Same behaviour as orderButton, for the second order button.
            activity.order1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        activity.clickAction =3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }


                }
            });





                // The consult buttons buy the product at position 1 but share clickAction 3 with
                // the order buttons, so both purchases are handled identically after consume.
                activity.consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {

                            activity.clickAction =3;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(1))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        }catch (Exception e) {

                        }
                    }
                });
                // Same behaviour as consultButton, for the second consult button.
                activity.consult1Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {

                            activity.clickAction =3;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(1))
                                    .build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        }catch (Exception e) {

                        }
                    }
                });






            }




        }
    }
}
