/*
 * Wires the whatisbotulism screen's purchase buttons once product details arrive. Each handler
 * sets pendingAction on the activity and calls launchBillingFlow on b_c for a returned entry
 * picked by position. The ad views adscros1 and adscros2 use entry 2, un and un1 use entry 3 or
 * open AllProfeatures, o_r and o_r_d use entry 0, and cus and cus1 use entry 1.
 * PurchaseResponseListener reads the same pendingAction after a consume.
 */
package app.purchase.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Botulism.whatisbotulism;

import java.util.List;

public class RiskfactorTierListener implements SkuDetailsResponseListener {

    /**
     * Set by the constructor at the bottom of the class. Every handler reads and writes state on
     * this activity.
     */
    public final whatisbotulism activity;

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // On a non-OK response or a null list, no handler is attached and the views keep their
        // earlier listeners.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            activity.adscros1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                    // Code 2 is written before launching so that PurchaseResponseListener takes
                    // its cmk/op_r branch, even if the launch below then fails.
                    activity.pendingAction = 2;
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    // Position 2 is the third returned entry. If fewer are returned, the
                    // IndexOutOfBoundsException is absorbed by the catch and the click does
                    // nothing.
                    builder.setSkuDetails(skuDetailsList.get(2));
                    BillingFlowParams flowParams = builder.build();
                    activity.b_c.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }
                }
            });
            // Same entry and code as adscros1, attached to a second view.
            activity.adscros2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                    activity.pendingAction = 2;
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(skuDetailsList.get(2));
                    BillingFlowParams flowParams = builder.build();
                    activity.b_c.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }
                }
            });
            activity. un.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // l1 decides the branch: true launches entry 3 with code 1, false opens
                    // AllProfeatures without any billing call.
                    if (activity.l1) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            builder.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams flowParams = builder.build();
                            activity.b_c.launchBillingFlow(activity, flowParams);
                        }catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity,"Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!activity.l1){
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.    startActivity(i);
                    }
                }
            });
            // Duplicate of the un handler for un1. Both must change together to keep the same
            // entry and code.
            activity. un1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.l1) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            builder.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams flowParams = builder.build();
                            activity.b_c.launchBillingFlow(activity, flowParams);
                        }catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity,"Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!activity.l1){
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.    startActivity(i);
                    }
                }
            });
            activity.   o_r.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                    // Code 3 leads PurchaseResponseListener to store o_r_k in ksc. o_r and o_r_d
                    // buy entry 0.
                    activity.pendingAction = 3;
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(skuDetailsList.get(0));
                    BillingFlowParams flowParams = builder.build();
                    activity.b_c.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }
                }
            });

            // Duplicate of the o_r handler for o_r_d.
            activity.   o_r_d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                    activity.pendingAction = 3;
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(skuDetailsList.get(0));
                    BillingFlowParams flowParams = builder.build();
                    activity.b_c.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }
                }
            });
            // cus and cus1 also set code 3 but buy entry 1. After the consume they follow the same
            // branch as the o_r buttons.
            activity.  cus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                    activity.pendingAction = 3;
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(skuDetailsList.get(1));
                    BillingFlowParams flowParams = builder.build();
                    activity.b_c.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }
                }
            });
            // Duplicate of the cus handler for cus1.
            activity.  cus1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                    activity.pendingAction = 3;
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(skuDetailsList.get(1));
                    BillingFlowParams flowParams = builder.build();
                    activity.b_c.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }
                }
            });



        }
    }

    /**
     * Stores the screen whose views the response callback wires. It must be the activity that
     * later receives the consume result through PurchaseResponseListener, since both read its
     * pendingAction.
     */
    public RiskfactorTierListener(whatisbotulism activity) {
        this.activity=activity;
    }
}
