/*
 * When product details arrive, this binds click handlers to eight purchase views on TwoActivity,
 * and each handler launches a billing flow for one entry of the returned list. Each handler first
 * sets activity.pendingAction: 2 for the ad-cross views, 1 for the pro buttons, and 3 for the
 * order and consult buttons. TwoActivityResponseHandler reads that value after the purchase is
 * consumed. The list is captured by every anonymous listener, so all clicks reuse the details from
 * this single response.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Cholera.TwoActivity;

import java.util.List;

public class TwoActivityPurchaseListener implements SkuDetailsResponseListener {
    public final TwoActivity activity;

    public TwoActivityPurchaseListener(TwoActivity twoActivity) {
        this.activity = twoActivity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, final List<SkuDetails> skuDetailsList) {
        // Nothing is bound unless the code is OK and the list is non-null. The parameters carry no
        // nullness annotations, so this null check is the only guard. Indices 0 to 3 are used, so
        // the list must hold at least four entries for every button to work.
        if(result.getResponseCode() == 0 && skuDetailsList!=null) {
            // The first ad-cross view sets action 2 and buys the entry at index 2.
            activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // This must be set before the launch because TwoActivityResponseHandler
                        // reads it once the purchase is consumed. A click on another button before
                        // then overwrites it.
                        activity.pendingAction=2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // Any exception from get or the launch, such as an index past the end, is
                        // swallowed, and the click has no visible effect.
                        BillingFlowParams flowParams = builder.setSkuDetails(skuDetailsList.get(2)).build();
                        activity.billingClient.launchBillingFlow(activity,flowParams);
                    }catch (Exception e)
                    {
                    }
                }
            });
            // This second ad-cross view is the same as the first: action 2, index 2.
            activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        activity.pendingAction=2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        BillingFlowParams flowParams = builder.setSkuDetails(skuDetailsList.get(2)).build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e)
                    {
                    }
                }
            });
            // The pro button checks activity.locked. When it is true, the button buys index 3
            // under action 1; when it is false, it opens AllProfeatures with no billing.
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(activity.locked){
                        try {
                            activity.pendingAction=1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            BillingFlowParams flowParams = builder.setSkuDetails(skuDetailsList.get(3)).build();
                            // Only IllegalStateException gets the account toast. Other exception
                            // types propagate out of onClick.
                            activity.billingClient.launchBillingFlow(TwoActivityPurchaseListener.this.activity, flowParams);
                        }catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if (!activity.locked){
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // This second pro button repeats the first one's locked check, index 3 and action 1.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(activity.locked){
                        try {
                            activity.pendingAction=1;
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            BillingFlowParams flowParams = builder.setSkuDetails(skuDetailsList.get(3)).build();
                            activity.billingClient.launchBillingFlow(TwoActivityPurchaseListener.this.activity, flowParams);
                        }catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if (!activity.locked){
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });
            // Order buttons buy index 0 and consult buttons buy index 1. All four share action 3,
            // so the consume handler cannot tell them apart.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction=3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        BillingFlowParams flowParams = builder.setSkuDetails(skuDetailsList.get(0)).build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e)
                    {
                    }
                }
            });
            // This second order button matches the first: action 3, index 0.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction=3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        BillingFlowParams flowParams = builder.setSkuDetails(skuDetailsList.get(0)).build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e)
                    {
                    }
                }
            });
            // The consult button differs from the order buttons only in using index 1.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction=3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        BillingFlowParams flowParams = builder.setSkuDetails(skuDetailsList.get(1)).build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e)
                    {
                    }
                }
            });
            // This second consult button matches the first: action 3, index 1.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction=3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        BillingFlowParams flowParams = builder.setSkuDetails(skuDetailsList.get(1)).build();
                        activity.billingClient.launchBillingFlow(activity, flowParams);
                    }catch (Exception e)
                    {
                    }
                }
            });
        }
    }
}
