package app.billing;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.HandFoodMouth.EightActivity;

import java.util.List;

public class EightSkuDetailsListener implements SkuDetailsResponseListener {

    public final EightActivity activity;

    public EightSkuDetailsListener(EightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetails != null) {
            activity.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams flowParamT = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(2))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParamT);
                    } catch (Exception ignored) {

                    }
                }
            });

            activity.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 2;
                        BillingFlowParams flowParamT = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(2))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParamT);
                    } catch (Exception ignored) {

                    }
                }
            });
            activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams flowParamsT = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails.get(3))
                                    .build();

                            activity.billingClient.launchBillingFlow(activity, flowParamsT);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (!activity.proLocked) {
                            final Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });
            activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.proLocked) {
                        try {
                            activity.pendingAction = 1;
                            BillingFlowParams flowParamsT = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails.get(3))
                                    .build();

                            activity.billingClient.launchBillingFlow(activity, flowParamsT);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (!activity.proLocked) {
                            final Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);
                        }
                    }
                }
            });

            activity.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams flowParamT = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(0))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParamT);
                    } catch (Exception ignored) {

                    }
                }
            });

            activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams flowParamT = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(0))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParamT);

                    } catch (Exception ignored) {

                    }
                }
            });
            activity.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams flowParamT = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParamT);

                    } catch (Exception ignored) {

                    }
                }
            });
            activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.pendingAction = 3;
                        BillingFlowParams flowParamT = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails.get(1))
                                .build();
                        activity.billingClient.launchBillingFlow(activity, flowParamT);

                    } catch (Exception ignored) {

                    }

                }
            });
        }
    }

}
