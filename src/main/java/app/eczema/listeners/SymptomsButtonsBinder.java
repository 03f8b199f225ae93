/*
 * Binds the purchase buttons of a Symptoms_of_eczema screen when a product-details query returns.
 * On success with a non-null list, each handler sets the activity's pendingAction to 1, 2 or 3 and
 * launches the billing flow for the product at a fixed list position. SymptomsPurchaseCallback
 * reads that code after consumption to pick the preference to update. The pro-unlock buttons open
 * AllProfeatures instead while proLocked is false.
 */
package app.eczema.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Eczema.Symptoms_of_eczema;

import java.util.List;

/**
 * SkuDetailsResponseListener that SymptomsInappCallback passes to querySkuDetailsAsync.
 */
public class SymptomsButtonsBinder implements SkuDetailsResponseListener {

    /**
     * Gives the handlers access to the activity's views, billingClient, pendingAction and
     * proLocked, all read when a button is clicked.
     */
    public final Symptoms_of_eczema activity;

    public SymptomsButtonsBinder(Symptoms_of_eczema activity) {
        this.activity = activity;
    }

    /**
     * Code 0 is the billing library's OK result. Otherwise, or with a null list, no listener is
     * set, so the buttons keep whatever they had before.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList){
        if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
            // The top and bottom ad-close views both use index 2 and code 2, which leads the
            // consume callback to clear the check flag.
            activity.topAdsCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every exception is caught and ignored. For example, a two-entry list makes
                    // get(2) throw, and the tap does nothing.
                    try {
                        // Set before launching so the consume callback finds the right code when
                        // the purchase completes.
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder billingFlowBuilder = BillingFlowParams.newBuilder();
                        // Uses the list captured from this response; a later successful query
                        // rebinding the buttons brings its own list.
                        SkuDetails inappDetails = skuDetailsList.get(2);
                        billingFlowBuilder.setSkuDetails(inappDetails);
                        BillingFlowParams flowParams = billingFlowBuilder.build();
                        // The returned BillingResult is not inspected.
                        activity.billingClient.launchBillingFlow(activity,flowParams);
                    } catch (Exception e) {}
                }
            });
            // Same product index and code as topAdsCross.
            activity.bottomAdsCross .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder billingFlowBuilder = BillingFlowParams.newBuilder();
                        SkuDetails inappDetails = skuDetailsList.get(2);
                        billingFlowBuilder.setSkuDetails(inappDetails);
                        BillingFlowParams flowParams = billingFlowBuilder.build();
                        activity.billingClient.launchBillingFlow(activity,flowParams);
                    } catch (Exception e) {}
                }
            });

            // proLocked is read at click time, so the branch follows the field's current value
            // without rebinding.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Locked: buy the pro unlock, otherwise open the pro features screen
                    if(activity.proLocked) {
                        try {
                            // Code 1 lets the consume callback write lock=false, provided
                            // proLocked is still true then.
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder billingFlowBuilder = BillingFlowParams.newBuilder();
                            // Index 3 requires at least four details in the list.
                            SkuDetails inappDetails = skuDetailsList.get(3);
                            billingFlowBuilder.setSkuDetails(inappDetails);
                            BillingFlowParams flowParams = billingFlowBuilder.build();
                            activity.billingClient.launchBillingFlow(activity,flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if (!activity.proLocked){
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }});

            // Identical to unlockProButton: index 3 and code 1 when locked, AllProfeatures
            // otherwise.
            activity.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Locked: buy the pro unlock, otherwise open the pro features screen
                    if(activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams.Builder billingFlowBuilder = BillingFlowParams.newBuilder();
                            SkuDetails inappDetails = skuDetailsList.get(3);
                            billingFlowBuilder.setSkuDetails(inappDetails);
                            BillingFlowParams flowParams = billingFlowBuilder.build();
                            activity.billingClient.launchBillingFlow(activity,flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if (!activity.proLocked){
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }});

            // Order buttons buy index 0 with code 3; the consume callback then stores the
            // dietitian text and an info message.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        activity.pendingAction=3;
                        BillingFlowParams.Builder billingFlowBuilder = BillingFlowParams.newBuilder();
                        SkuDetails inappDetails = skuDetailsList.get(0);
                        billingFlowBuilder.setSkuDetails(inappDetails);
                        BillingFlowParams flowParams = billingFlowBuilder.build();
                        activity.billingClient.launchBillingFlow(activity,flowParams);
                    }catch (Exception e){}
                }});

            // Same handler as orderButton.
            activity.orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        activity.pendingAction=3;
                        BillingFlowParams.Builder billingFlowBuilder = BillingFlowParams.newBuilder();
                        SkuDetails inappDetails = skuDetailsList.get(0);
                        billingFlowBuilder.setSkuDetails(inappDetails);
                        BillingFlowParams flowParams = billingFlowBuilder.build();
                        activity.billingClient.launchBillingFlow(activity,flowParams);
                    }catch (Exception e){}
                }});

            // Consult buttons buy index 1 yet share code 3 with the order buttons, so one consume
            // branch serves both purchases.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        activity.pendingAction=3;
                        BillingFlowParams.Builder billingFlowBuilder = BillingFlowParams.newBuilder();
                        SkuDetails inappDetails = skuDetailsList.get(1);
                        billingFlowBuilder.setSkuDetails(inappDetails);
                        BillingFlowParams flowParams = billingFlowBuilder.build();
                        activity.billingClient.launchBillingFlow(activity,flowParams);
                    }catch (Exception e){}
                }});

            // Same handler as consultButton.
            activity.consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        activity.pendingAction=3;
                        BillingFlowParams.Builder billingFlowBuilder = BillingFlowParams.newBuilder();
                        SkuDetails inappDetails = skuDetailsList.get(1);
                        billingFlowBuilder.setSkuDetails(inappDetails);
                        BillingFlowParams flowParams = billingFlowBuilder.build();
                        activity.billingClient.launchBillingFlow(activity,flowParams);
                    }catch (Exception e){}
                }});
        }
    }
}
