package app.billing.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.ChickenPox.chickenpox1;

import java.util.List;

public class ProductsLoadedListener implements SkuDetailsResponseListener {

    public final chickenpox1 activity;

    public ProductsLoadedListener(chickenpox1 activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (skuDetailsList == null)
                return;
            activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }
                }
            });
            activity.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(2));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    boolean lockedCheck = activity.proLocked;
                        if (lockedCheck) {
                            try {
                                activity.pendingAction = 1;
                                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                                builder.setSkuDetails(skuDetailsList.get(3));
                                BillingFlowParams params = builder.build();
                                activity.billingClient.launchBillingFlow(activity, params);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                }
            });
            activity.unlockPro1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    boolean lockedCheck = activity.proLocked;
                        if (lockedCheck) {
                            try {
                                activity.pendingAction = 1;
                                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                                builder.setSkuDetails(skuDetailsList.get(3));
                                BillingFlowParams params = builder.build();
                                activity.billingClient.launchBillingFlow(activity, params);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                }
            });
            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }
                }
            });
            activity.order1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(0));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }
                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }
                }
            });
            activity.consult1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetailsList.get(1));
                        BillingFlowParams params = builder.build();
                        activity.billingClient.launchBillingFlow(activity, params);
                    } catch (Exception ignored) {

                    }
                }
            });
        }
    }
}
