/*
 * Turns the product details returned for the causes screen into click handlers. When the query
 * succeeds with a non-null list, it attaches listeners to eight views in pairs. The two ad-removal
 * views buy list entry 2. The two unlock buttons buy entry 3, or open AllProfeatures once pro is
 * unlocked. The two order buttons buy entry 0, and the two consult buttons buy entry 1. Before
 * each launch a code goes into the activity's pendingAction, which CausesPurchaseResultHandler
 * reads after consumption to pick the preference to update.
 */
package app.measles.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Measels.causesofmeasles;

import java.util.List;

public class CausesSkuListener implements SkuDetailsResponseListener{
    public final causesofmeasles causesActivity;

    public CausesSkuListener(causesofmeasles causesActivity) {
        this.causesActivity = causesActivity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> list) {
        // A failed query or a null list leaves every view without a handler from here. An empty
        // list passes this test.
        if (billingResult.a == BillingClient.BillingResponseCode.OK && list != null) {
            // The list parameter is final so these anonymous listeners can capture it, and every
            // click reads the same list the query returned.
            causesActivity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The code is stored before the flow starts, so the consume handler sees 2
                        // for this purchase.
                        causesActivity.pendingAction = 2;
                        // Entry 2 is the third product in the list. If the list is shorter, get
                        // throws, the empty catch absorbs it, and the click has no effect.
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                .setSkuDetails(list.get(2))
                                .build();
                        causesActivity.billingClient.launchBillingFlow(causesActivity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            // Same purchase and code as adsCross1, for the second ad-removal view.
            causesActivity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        causesActivity.pendingAction = 2;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                .setSkuDetails(list.get(2))
                                .build();
                        causesActivity.billingClient.launchBillingFlow(causesActivity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            // Handles both cases in one listener: a locked user is sent into the purchase of entry
            // 3, and an unlocked user goes straight to the pro features screen.
            causesActivity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(causesActivity.proLocked){
                        try {
                            // Code 1 tells the consume handler to save false under "lock".
                            causesActivity.pendingAction = 1;
                            BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                    .setSkuDetails(list.get(3))
                                    .build();
                            causesActivity.billingClient.launchBillingFlow(causesActivity, purchaseParams);
                        }
                        catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                            // This path is reached only when launching the flow throws
                            // IllegalStateException. The stack trace is printed before the toast.
                            Toast.makeText(causesActivity,"Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!causesActivity.proLocked){
                        Intent i=new Intent(causesActivity,AllProfeatures.class);
                        causesActivity.startActivity(i);
                    }
                }
            });

            // Same behaviour as unlockProButton, for the second unlock button.
            causesActivity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(causesActivity.proLocked){
                        try {
                            causesActivity.pendingAction = 1;
                            BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                    .setSkuDetails(list.get(3))
                                    .build();
                            causesActivity.billingClient.launchBillingFlow(causesActivity, purchaseParams);
                        }
                        catch(IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(causesActivity,"Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!causesActivity.proLocked){
                        Intent i=new Intent(causesActivity,AllProfeatures.class);
                        causesActivity.startActivity(i);
                    }
                }
            });


            // An order click buys entry 0, the first product in the list.
            causesActivity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Code 3 makes the consume handler store the dietitian text and the info
                        // message.
                        causesActivity.pendingAction = 3;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                .setSkuDetails(list.get(0))
                                .build();
                        // Launch the billing flow
                        causesActivity.billingClient.launchBillingFlow(causesActivity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });

            // Same handler as orderButton, for the second order view.
            causesActivity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        causesActivity.pendingAction = 3;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                .setSkuDetails(list.get(0))
                                .build();
                        // Launch the billing flow
                        causesActivity.billingClient.launchBillingFlow(causesActivity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });



            // A consult click buys entry 1.
            causesActivity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The consult buttons also set code 3, so after consumption they follow
                        // the same preference path as the order buttons.
                        causesActivity.pendingAction = 3;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                .setSkuDetails(list.get(1))
                                .build();
                        // Launch the billing flow
                        causesActivity.billingClient.launchBillingFlow(causesActivity, purchaseParams);
                    } catch (Exception e) {

                    }

                }
            });

            // Same handler as consultButton, for the second consult view.
            causesActivity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        causesActivity.pendingAction = 3;
                        BillingFlowParams purchaseParams = new BillingFlowParams.Builder()
                                .setSkuDetails(list.get(1))
                                .build();
                        // Launch the billing flow
                        causesActivity.billingClient.launchBillingFlow(causesActivity, purchaseParams);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
