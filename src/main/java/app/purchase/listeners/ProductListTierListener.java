/*
 * Wires the riskfactor screen's purchase buttons once product details arrive from the query in
 * InAppQueryOnConnectListener. Each handler records a pendingAction code on the activity and
 * launches the billing flow for one returned entry, chosen by its position. Both ad buttons use
 * entry 2, both unlock buttons entry 3, both order buttons entry 0 and both consult buttons entry
 * 1. PurchaseResponseListener2 later reads that same pendingAction to decide which preference to
 * change.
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
import com.example.barun.babyappalinone.Botulism.riskfactor;

import java.util.List;

public class ProductListTierListener implements SkuDetailsResponseListener {

    /**
     * Every handler set below reads this activity's views, billingClient and proLocked, and writes
     * its pendingAction.
     */
    public final riskfactor activity;

    public ProductListTierListener(riskfactor activity) {
        this.activity=activity;
    }
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Handlers are attached only on an OK response with a non-null list. Otherwise the buttons
        // keep whatever listener they had before, and nothing is shown to the user.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                    // Code 2 is stored before the launch so that PurchaseResponseListener2 takes
                    // its "check" branch. The code stays set even if the launch fails.
                    activity.pendingAction = 2;
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    // get(2) is the third entry of the returned list. If the list is shorter,
                    // IndexOutOfBoundsException is thrown and absorbed by the catch below, so the
                    // click has no visible effect.
                    builder.setSkuDetails(skuDetailsList.get(2));
                    BillingFlowParams flowParams = builder.build();
                    activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }
                }
            });
            // Second ad view with the same entry and the same code as adsCross1Layout, so either
            // view starts the same purchase.
            activity.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                    activity.pendingAction = 2;
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(skuDetailsList.get(2));
                    BillingFlowParams flowParams = builder.build();
                    activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }
                }
            });
            // Unlock handlers branch on proLocked, so the same button either sells entry 3 or
            // opens AllProfeatures.
            activity. unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With proLocked true, the handler sets code 1, which
                    // PurchaseResponseListener2 maps to clearing "lock" in proPrefs, and launches
                    // entry 3.
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            builder.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams flowParams = builder.build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        }catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!activity.proLocked){
                        // This branch makes no billing call. AllProfeatures is started directly
                        // with the activity as Context.
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.    startActivity(i);
                    }
                }
            });
            // Mirror of unlockProButton. Both must stay in step because they launch the same entry
            // with the same code.
            activity. unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            builder.setSkuDetails(skuDetailsList.get(3));
                            BillingFlowParams flowParams = builder.build();
                            activity.billingClient.launchBillingFlow(activity, flowParams);
                        }catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.proLocked){
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.    startActivity(i);
                    }
                }
            });
            activity.   orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                    // Code 3 sends PurchaseResponseListener2 to the branch that stores orderNumber
                    // in orderPrefs. The order buttons buy entry 0.
                    activity.pendingAction = 3;
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(skuDetailsList.get(0));
                    BillingFlowParams flowParams = builder.build();
                    activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }
                }
            });

            // Duplicate of orderButton's handler for a second view.
            activity.   orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                    activity.pendingAction = 3;
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(skuDetailsList.get(0));
                    BillingFlowParams flowParams = builder.build();
                    activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }
                }
            });
            // Consult buttons also set code 3 but buy entry 1. The consume branch therefore treats
            // a consult purchase the same as an order purchase.
            activity.  consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                    activity.pendingAction = 3;
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    // get(1) is the second returned entry. With a one-entry list the exception is
                    // absorbed by the catch and no flow starts.
                    builder.setSkuDetails(skuDetailsList.get(1));
                    BillingFlowParams flowParams = builder.build();
                    activity.    billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }
                }
            });
            // Duplicate of consultButton's handler for a second view.
            activity.  consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                    activity.pendingAction = 3;
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(skuDetailsList.get(1));
                    BillingFlowParams flowParams = builder.build();
                    activity.    billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e) {

                    }
                }
            });



        }
    }
}
