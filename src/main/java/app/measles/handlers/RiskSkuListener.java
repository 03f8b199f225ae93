/*
 * Turns the product details for the risk-factor screen into click handlers. When the query
 * succeeds with a non-null list, it attaches listeners to eight views in pairs. The two cross
 * layouts buy entry 2. The two unlock buttons buy entry 3, or open AllProfeatures when pro is
 * unlocked. The two order buttons buy entry 0, and the two consult buttons buy entry 1. Each
 * purchase click first stores a code in pendingAction, which RiskPurchaseResultHandler later
 * reads.
 */
package app.measles.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Measels.riskfactor;

import java.util.List;

public class RiskSkuListener implements  SkuDetailsResponseListener{
    public final riskfactor riskActivity;

    public RiskSkuListener(riskfactor riskActivity) {
        this.riskActivity = riskActivity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> list) {
        // 0 is BillingResponseCode.OK, the value the other listeners test through the constant. A
        // null list skips every handler, while an empty list passes.
        if (billingResult.a == 0 && list != null) {
            // The captured list is the final parameter, so every click reads the same query
            // result.
            riskActivity.crossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 2 is set before launching, so the consume handler later saves false
                        // under "check".
                        riskActivity.pendingAction = 2;
                        // Entry 2 is the third product. A shorter list makes get throw, the empty
                        // catch absorbs it, and the click does nothing.
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                .setSkuDetails(list.get(2))
                                .build();
                        riskActivity.billingClient.launchBillingFlow(riskActivity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            // Same purchase and code as crossLayout1, for the second cross layout.
            riskActivity.crossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        riskActivity.pendingAction = 2;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                .setSkuDetails(list.get(2))
                                .build();
                        riskActivity.billingClient.launchBillingFlow(riskActivity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            riskActivity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A locked user goes into the purchase of entry 3 with code 1. Otherwise the
                    // pro features screen opens.
                    if(riskActivity.proLocked){

                        try {
                            riskActivity.pendingAction = 1;
                            BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                    .setSkuDetails(list.get(3))
                                    .build();
                            riskActivity.billingClient.launchBillingFlow(riskActivity, purchaseParams);
                        }
                        catch(IllegalStateException e)
                        {
                            e.printStackTrace();
                            // Reached only when launching throws IllegalStateException. The trace
                            // is printed before the toast asks the user to add an account.
                            Toast.makeText(riskActivity,"Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }
                    else if(!riskActivity.proLocked)
                    {
                        Intent i=new Intent(riskActivity,AllProfeatures.class);
                        riskActivity.startActivity(i);
                    }
                }
            });

            // Same behaviour as unlockProButton, for the second unlock button.
            riskActivity.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(riskActivity.proLocked){
                        try {
                            riskActivity.pendingAction = 1;
                            BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                    .setSkuDetails(list.get(3))
                                    .build();
                            riskActivity.billingClient.launchBillingFlow(riskActivity, purchaseParams);
                        }
                        catch(IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(riskActivity,"Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!riskActivity.proLocked)
                    {
                        Intent i=new Intent(riskActivity,AllProfeatures.class);
                        riskActivity.startActivity(i);
                    }
                }
            });

            riskActivity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 3 makes the consume handler store orderNumber and the info message.
                        riskActivity.pendingAction = 3;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                .setSkuDetails(list.get(0))
                                .build();

                        // Launch the billing flow
                        riskActivity.billingClient.launchBillingFlow(riskActivity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            // Same handler as orderButton, for the second order button.
            riskActivity.secondOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        riskActivity.pendingAction = 3;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                .setSkuDetails(list.get(0))
                                .build();

                        // Launch the billing flow
                        riskActivity.billingClient.launchBillingFlow(riskActivity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });


            riskActivity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Consult clicks also set code 3 but buy entry 1, so after consumption
                        // they follow the order buttons' preference path.
                        riskActivity.pendingAction = 3;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                .setSkuDetails(list.get(1))
                                .build();

                        // Launch the billing flow
                        riskActivity.billingClient.launchBillingFlow(riskActivity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            // Same handler as consultButton, for the second consult button.
            riskActivity.secondConsultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        riskActivity.pendingAction = 3;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                .setSkuDetails(list.get(1))
                                .build();

                        // Launch the billing flow
                        riskActivity.billingClient.launchBillingFlow(riskActivity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });


        }
    }
}
