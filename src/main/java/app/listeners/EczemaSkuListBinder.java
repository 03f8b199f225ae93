/*
 * Once product details arrive for the Causesofbabyeczemea activity, attaches click handlers to
 * eight of its buttons. It does nothing if the result's a field is not 0 or the list is null. Each
 * handler picks one SkuDetails from the list by position, records a pendingAction code on the
 * activity and passes BillingFlowParams built from that entry to activity.billingManager.b. The
 * code is set before b is called, which matches how the consume callbacks in this package read it
 * afterwards. The pro buttons open AllProfeatures instead when proLocked is false.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyRashes.Causesofbabyeczemea;

import java.util.List;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

public class EczemaSkuListBinder implements SkuDetailsResponseListener {
    public final Causesofbabyeczemea activity;

    public EczemaSkuListBinder(Causesofbabyeczemea activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        // Nothing is wired unless a is 0, so until such a response arrives the buttons keep
        // whatever listeners they had.
        if(billingResult.a == 0){
            if(skuDetailsList!=null){
                activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any exception in this try, including the index error from get(2) on a
                        // list with fewer than three entries, ends the click with no message.
                        try{
                            BillingFlowParams params;
                            // Code 2 is stored before the list lookup, so it stays 2 even when
                            // get(2) throws.
                            activity.pendingAction = 2;
                            // Position 2 holds stop.ads from InAppSetupCallback's query list only
                            // if the details come back in query order.
                            params = new BillingFlowParams.Builder()
                                    .setSkuDetails(skuDetailsList.get(2))
                                    .a();
                            activity.billingManager.b(activity, params);
                        }
                        catch (Exception e){

                        }


                    }
                });
                // Second adsCross handler, identical to the first: code 2 and position 2.
                activity.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            BillingFlowParams params;
                            activity.pendingAction = 2;
                            params = new BillingFlowParams.Builder()
                                    .setSkuDetails(skuDetailsList.get(2))
                                    .a();
                            activity.billingManager.b(activity, params);
                        }
                        catch (Exception e){

                        }
                    }
                });


                activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // proLocked is read at click time, so the same handler sends position 3 to
                        // b while locked and opens AllProfeatures once unlocked, without rewiring.
                        if(activity.proLocked){
                            try{

                                BillingFlowParams params;
                                // Code 1 is the value the consume callbacks in this package answer
                                // by writing false under "lock".
                                activity.pendingAction = 1;
                                params = new BillingFlowParams.Builder()
                                        .setSkuDetails(skuDetailsList.get(3))
                                        .a();
                                activity.billingManager.b(activity, params);
                            }
                            catch (IllegalStateException exception){
                                exception.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }

                        else if(!activity.proLocked){
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);

                        }
                    }
                });
                // Mirrors unlockProButton: code 1 and position 3 while locked, AllProfeatures
                // otherwise.
                activity.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(activity.proLocked){
                            try{
                                BillingFlowParams params;
                                activity.pendingAction = 1;
                                params = new BillingFlowParams.Builder()
                                        .setSkuDetails(skuDetailsList.get(3))
                                        .a();
                                activity.billingManager.b(activity, params);
                            }
                            catch (IllegalStateException exception){
                                exception.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }

                        else if(!activity.proLocked) {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }

                    }
                });

                activity.orderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            BillingFlowParams params;
                            // Code 3 is shared by the order and consult buttons, and only the list
                            // position tells them apart: 0 here, 1 for consult.
                            activity.pendingAction = 3;
                            params = new BillingFlowParams.Builder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .a();
                            activity.billingManager.b(activity, params);
                        }
                        catch(Exception e){

                        }

                    }
                });
                // Same as orderButton: code 3, position 0.
                activity.secondOrderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            BillingFlowParams params;
                            activity.pendingAction = 3;
                            params = new BillingFlowParams.Builder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .a();
                            activity.billingManager.b(activity, params);
                        }
                        catch (Exception e){

                        }
                    }
                });

                // Position 1 lines up with dietitian.consultation in the query list when the
                // response keeps that order.
                activity.consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            BillingFlowParams params;
                            activity.pendingAction = 3;
                            params = new BillingFlowParams.Builder()
                                    .setSkuDetails(skuDetailsList.get(1))
                                    .a();
                            activity.billingManager.b(activity, params);
                        }
                        catch (Exception e){

                        }
                    }
                });
                // Same as consultButton: code 3, position 1.
                activity.secondConsultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            BillingFlowParams params;
                            activity.pendingAction = 3;
                            params = new BillingFlowParams.Builder()
                                    .setSkuDetails(skuDetailsList.get(1))
                                    .a();
                            activity.billingManager.b(activity, params);
                        }
                        catch (Exception e){

                        }
                    }
                });


            }
        }
    }
}
