/*
 * Wires FourActivity's purchase buttons once product details arrive with an OK result and a
 * non-null list. Each handler records a code in activity.pendingAction, read later by
 * FourStateHandler, and launches the billing flow for one list entry chosen by position. Ad
 * buttons use index 2 with code 2, unlock buttons index 3 with code 1, and order and consult
 * buttons indexes 0 and 1, both with code 3. The unlock buttons open AllProfeatures rather than
 * buying once lockedPro is false. On any other result no listener is set.
 */
package app.lorsatra.click;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Lorsatra.FourActivity;

import java.util.List;

public class FourPurchaseListener implements SkuDetailsResponseListener {
    public final FourActivity activity;

    public FourPurchaseListener(FourActivity activity) {
        this.activity = activity;
    }

    /**
     * skuDetailsList is captured by every handler below and read again on each click, so all of
     * them index into this one response.
     */
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // Process the result.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            // The two ad buttons share identical code. Any exception, including get(2) on a list
            // shorter than three, ends the click with no flow shown.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Written first, so the value is in place whatever the launch does. It
                        // stays until another button overwrites it.
                        activity.pendingAction = 2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(2)).build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {

                    }

                }
            });
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(2)).build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {

                    }

                }
            });
            // While lockedPro is true, this buys index 3 with code 1. An IllegalStateException
            // from the launch is printed and answered with a toast asking for an account; other
            // exceptions are not caught here.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (activity.lockedPro) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(3)).build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }

                    } else if (!activity.lockedPro) {
                        Intent myIntent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(myIntent);
                    }
                }
            });
            // Second unlock button with the same logic as the first; keep both in step.
            activity.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (activity.lockedPro) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(3)).build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }

                    } else if (!activity.lockedPro) {
                        Intent myIntent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(myIntent);
                    }
                }
            });
            // Order buttons pick index 0 and consult buttons index 1, but every one of them writes
            // 3, so FourStateHandler treats an order and a consultation the same way.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            activity.secondOrderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // With a one-entry response, get(1) throws and the catch ends the click without a
            // flow.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            activity.secondConsultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
