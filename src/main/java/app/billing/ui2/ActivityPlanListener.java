/*
 * Receives the product-details reply that ProductQueryCallback requests for the rsv screen and,
 * when billingResult.a is 0, attaches click handlers to eight of the screen's views. Each purchase
 * path stores a number in screen.pendingAction and then passes flow parameters built from one
 * reply entry to screen.billingClient.b. The list positions are fixed per view pair: 0 for order,
 * 1 for consult, 2 for ad_cross and 3 for unlockpro. LegacyPurchaseStateHandler later reads the
 * same pendingAction field to pick what to store, so the numbers set here (2, 1 and 3) must stay
 * in step with its branches.
 */
package app.billing.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.RSV.rsv;

import java.util.List;

import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

public class ActivityPlanListener implements SkuDetailsResponseListener {
    /**
     * The screen supplies the views, billingClient, lock flag and pendingAction field used by
     * every handler, and serves as the Context for toasts and intents.
     */
    public final rsv screen;

    public ActivityPlanListener(rsv screen) {
        this.screen = screen;
    }

    /**
     * Nothing is attached unless billingResult.a is 0 and the list is non-null; in any other case
     * the views keep whatever listeners they already had. A later call replaces each listener with
     * one that holds the newer list.
     */
    @Override
    public void a(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        if(billingResult.a==0){
            if(skuDetailsList!=null){
                // Both ad_cross views run the same body with pendingAction 2 and list entry 2.
                // With fewer than three entries, get(2) throws IndexOutOfBoundsException after
                // pendingAction is already 2; the catch ends the click and billingClient.b is not
                // called.
                screen.ad_cross1.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            try{screen.pendingAction = 2 ;
                                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                                builder.b(skuDetailsList.get(2));
                                BillingFlowParams flowParams = builder.a();
                                screen.billingClient.b(screen,flowParams);

                    }catch (Exception p){
                    }
                }});
                screen.ad_cross2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            try{
                                screen.pendingAction = 2 ;
                                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                                builder.b(skuDetailsList.get(2));
                                BillingFlowParams flowParams = builder.a();
                                screen.billingClient.b(screen,flowParams);
                    }
                    catch (Exception d){
                    }
                }});
                // The unlockpro views branch on screen.lock: true starts a purchase of entry 3
                // with pendingAction 1, false opens AllProfeatures and never reaches billing. The
                // else-if re-tests the same boolean, so exactly one branch runs per click.
                screen.unlockpro1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(screen.lock){
                                try{
                                    screen.pendingAction = 1 ;
                                    BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                                    builder.b(skuDetailsList.get(3));
                                    BillingFlowParams flowParams = builder.a();
                                    screen.billingClient.b(screen,flowParams);
                                }catch (IllegalStateException e){

                                    // Only IllegalStateException is caught here; an
                                    // IndexOutOfBoundsException from get(3) on a list of three or
                                    // fewer entries is not, and leaves onClick.
                                    e.printStackTrace();
                                    Toast.makeText(screen, "Please add your google account", Toast.LENGTH_SHORT).show();
                                }
                            }else  if(!screen.lock){
                                Intent intent=new Intent(screen,AllProfeatures.class);
                                screen.startActivity(intent);
                            }}});
                screen.unlockpro2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            if(screen.lock){
                                try{
                                    screen.pendingAction = 1 ;
                                    BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                                    builder.b(skuDetailsList.get(3));
                                    BillingFlowParams flowParams = builder.a();
                                    screen.billingClient.b(screen,flowParams);
                                }catch (IllegalStateException e){
                                    e.printStackTrace();
                                    Toast.makeText(screen, "Please add your google account", Toast.LENGTH_SHORT).show();
                                }
                            }else  if(!screen.lock){
                                Intent intent=new Intent(screen,AllProfeatures.class);
                                screen.startActivity(intent);
                            }}});
                // The order views use list entry 0 and pendingAction 3, the same number the
                // consult views set below, so a reader of pendingAction gets 3 after either kind
                // of click.
                screen.order1.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            try{screen.pendingAction = 3 ;
                                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                                builder.b(skuDetailsList.get(0));
                                BillingFlowParams flowParams = builder.a();
                                screen.billingClient.b(screen,flowParams);
                    }catch (Exception u){

                    }
                }});
                screen.order2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            try{screen.pendingAction = 3 ;
                                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                                builder.b(skuDetailsList.get(0));
                                BillingFlowParams flowParams = builder.a();
                                screen.billingClient.b(screen,flowParams);
                    }catch (Exception k){

                    }
                }});
                // The consult views use list entry 1; with an empty or one-entry list, get(1)
                // throws and the catch ends the click with pendingAction already set to 3.
                screen.consult1.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            try{screen.pendingAction = 3 ;
                                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                                builder.b(skuDetailsList.get(1));
                                BillingFlowParams flowParams = builder.a();
                                screen.billingClient.b(screen,flowParams);
                    }catch (Exception p){

                    }
                }});
                screen.consult2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            try{
                                screen.pendingAction = 3 ;
                                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                                builder.b(skuDetailsList.get(1));
                                BillingFlowParams flowParams = builder.a();
                                screen.billingClient.b(screen,flowParams);
                    }
                    catch (Exception p){

                    }
                }});

            }}

    }
}
