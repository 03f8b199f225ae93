/*
 * Turns a product-details response for an asthma8 screen into purchase buttons. On success it
 * attaches click handlers to eight of the screen's views. Each handler picks a product by its
 * position in the returned list, stores a pendingAction code on the activity, builds
 * BillingFlowParams and launches the billing flow from the activity. PurchaseStateListener later
 * branches on that same field to choose which preference to update. The two unlock buttons start a
 * purchase only while proLocked is true; otherwise they open AllProfeatures.
 */
package app.purchase.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Asthma.asthma8;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public class ProductClickBinder implements SkuDetailsResponseListener {
    /**
     * The screen whose views, billing client and purchase fields the handlers use; every listener
     * attached below keeps a reference to it.
     */
    public final asthma8 activity;
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // With a non-zero code or a null list, no handler is attached. The final list is captured
        // by every handler, so each click uses the details from this one response.
        if(billingResult.responseCode==0&&skuDetailsList!=null){
            // crossLayout1 and crossLayout2 run the same body: code 2 and the product at position
            // 2.
            activity.crossLayout1.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {

                    try{

                        // Set before launching because the purchase outcome arrives later through
                        // another callback that branches on this value.
                        activity.pendingAction=2;
                        BillingFlowParams.Builder builder=new BillingFlowParams.Builder();
                        // If fewer than three products came back, get(2) throws
                        // IndexOutOfBoundsException. The empty catch below drops that, and any
                        // launch failure, without a message.
                        builder.setSkuDetails(skuDetailsList.get(2));
                        final BillingFlowParams flowParams=builder.build();
                        activity.billingClient.launchBillingFlow(activity,flowParams);

                    }catch (Exception e){

                    }
                }
            });
            // Same behaviour as crossLayout1.
            activity.crossLayout2.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {

                    try{

                        activity.pendingAction=2;
                        BillingFlowParams.Builder builder=new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList.get(2));
                        final BillingFlowParams flowParams=builder.build();
                        activity.billingClient.launchBillingFlow(activity,flowParams);

                    }catch (Exception e){

                    }
                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {

                    // The else-if test is the exact negation, so a click either starts the code-1
                    // purchase of the product at position 3 or opens AllProfeatures.
                    if(activity.proLocked){

                        try{

                            activity.pendingAction=1;
                            BillingFlowParams.Builder builder=new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetailsList.get(3));
                            final BillingFlowParams flowParams=builder.build();
                            activity.billingClient.launchBillingFlow(activity,flowParams);

                        }catch(IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(activity,
                                    "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }else if(!activity.proLocked){

                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Same behaviour as unlockProButton: code 1 and position 3 while locked,
            // AllProfeatures otherwise.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {

                    if(activity.proLocked){

                        try{

                            activity.pendingAction=1;
                            BillingFlowParams.Builder builder=new BillingFlowParams.Builder();
                            builder.setSkuDetails(skuDetailsList.get(3));
                            final BillingFlowParams flowParams=builder.build();
                            activity.billingClient.launchBillingFlow(activity,flowParams);

                        }catch(IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(activity,
                                    "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }else if(!activity.proLocked){

                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Order buttons use code 3 with the product at position 0. The consult buttons below
            // use code 3 with position 1, so the consume step handles both purchases the same way.
            activity.orderButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {

                    try{
                        activity.pendingAction=3;
                        BillingFlowParams.Builder builder=new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList.get(0));
                        final BillingFlowParams flowParams=builder.build();
                        // The activity is passed so the purchase screen opens on top of it.
                        activity.billingClient.launchBillingFlow(activity,flowParams);

                    }catch(Exception e){

                    }


                }
            });
            // Identical to orderButton.
            activity.orderButton1.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {

                    try{
                        activity.pendingAction=3;
                        BillingFlowParams.Builder builder=new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList.get(0));
                        final BillingFlowParams flowParams=builder.build();
                        activity.billingClient.launchBillingFlow(activity,flowParams);

                    }catch(Exception e){

                    }


                }
            });

            activity.consultButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {

                    try{
                        activity.pendingAction=3;
                        BillingFlowParams.Builder builder=new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList.get(1));
                        final BillingFlowParams flowParams=builder.build();
                        activity.billingClient.launchBillingFlow(activity,flowParams);

                    }catch(Exception e){

                    }


                }
            });
            // Identical to consultButton: code 3, position 1.
            activity.consultButton1.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {

                    try{
                        activity.pendingAction=3;
                        BillingFlowParams.Builder builder=new BillingFlowParams.Builder();
                        builder.setSkuDetails(skuDetailsList.get(1));
                        final BillingFlowParams flowParams=builder.build();
                        activity.billingClient.launchBillingFlow(activity,flowParams);

                    }catch(Exception e){

                    }


                }
            });



        }

    }



    /**
     * Only stores the screen. Handlers are attached when onSkuDetailsResponse runs, so the
     * activity's views and billingClient must exist by then.
     */
    public ProductClickBinder(asthma8 activity){
        this.activity=activity;
    }
}
