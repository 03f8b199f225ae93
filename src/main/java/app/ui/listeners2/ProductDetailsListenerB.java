/*
 * Receives the product details queried by BillingSetupListenerB. When the reply is OK and the list
 * is non-null, it attaches click handlers to eight views of the activity. Each handler sets the
 * activity's pendingAction code and then launches a purchase through billingClient1 for one list
 * entry chosen by position: 0 for the order buttons, 1 for the consult buttons, 2 for both
 * adsCrossLayout views and 3 for the unlock buttons. The codes used are 3, 3, 2 and 1, which match
 * the codes PurchaseUpdateListenerA and B branch on for their own activities.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.JuvenileArthritis.kawaskidiseases;

import java.util.List;

public class ProductDetailsListenerB implements SkuDetailsResponseListener {
    /**
     * Activity that supplies the views, billingClient1, pendingAction and the lockEnabled flag
     * read by the handlers.
     */
    public final kawaskidiseases activity;

    public ProductDetailsListenerB(kawaskidiseases activity) {

        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // If the result is not OK or the list is null, none of the eight views receive these
        // handlers.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && skuDetailsList != null) {
            // Each handler holds on to this reply's list; a later reply replaces the handlers,
            // since setOnClickListener keeps only the last listener.
            activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Code 2 is stored before launching, so it is already in place when the
                        // purchase outcome returns.
                        activity.pendingAction =2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();
                        // Any exception, including an index beyond the end of a short list, is
                        // caught and ignored, so the click has no visible effect.
                        activity.billingClient1.launchBillingFlow(activity, flowParams);

                    } catch (Exception e) {

                    }
                }
            });

            // Behaves like adsCrossLayout1: code 2 and list entry 2.
            activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction =2;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(2))
                                .build();
                        activity.billingClient1.launchBillingFlow(activity, flowParams);

                    } catch (Exception e) {

                    }
                }
            });

            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // lockEnabled is checked on each click, so changes made after this reply take
                    // effect. When it is true, entry 3 is bought with code 1; when it is false,
                    // AllProfeatures is opened instead.
                    if (activity.lockEnabled) {
                        try {
                            // pendingAction stays at 1 even when the launch below throws.
                            activity.pendingAction =1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            activity.billingClient1.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            // The user may need to add a Google account to the device.
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if(!(activity.lockEnabled)){
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // Mirrors unlockProButton: a purchase of entry 3 while lockEnabled is true, otherwise
            // AllProfeatures.
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.lockEnabled) {
                        try {
                            activity.pendingAction =1;
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(3))
                                    .build();
                            activity.billingClient1.launchBillingFlow(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            // The user may need to add a Google account to the device.
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if(!(activity.lockEnabled)){
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            // This shares code 3 with the consult buttons, so pendingAction cannot distinguish a
            // purchase of entry 0 from one of entry 1.
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction =3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        activity.billingClient1.launchBillingFlow(activity, flowParams);

                    } catch (Exception e) {
                    }
                }
            });


            // Same as orderButton: code 3 and list entry 0, with exceptions swallowed.
            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction =3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        activity.billingClient1.launchBillingFlow(activity, flowParams);

                    } catch (Exception e) {
                    }
                }
            });

            // Buys list entry 1, also recorded as code 3.
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction =3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        activity.billingClient1.launchBillingFlow(activity, flowParams);

                    } catch (Exception e) {
                    }
                }
            });

            // Same as consultButton: code 3 and list entry 1.
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction =3;
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(1))
                                .build();
                        activity.billingClient1.launchBillingFlow(activity, flowParams);

                    } catch (Exception e) {
                    }
                }
            });

        }
    }
}
