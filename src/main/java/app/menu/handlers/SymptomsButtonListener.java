package app.menu.handlers;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.symptomsofstaph;

import java.util.List;

class SymptomsButtonListener implements SkuDetailsResponseListener {
    private final symptomsofstaph symptoms;

    SymptomsButtonListener(symptomsofstaph symptoms) {
        this.symptoms=symptoms;
    }
    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            symptoms.adsCrossButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        symptoms.pendingAction = 2;
                        symptoms.billingClient.launchBillingFlow(symptoms, BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(2)).build());
                    } catch (Exception e) {
                    }
                }
            });
            symptoms.proButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (symptoms.locked) {
                        try {
                            symptoms.pendingAction = 1;
                            symptoms.billingClient.launchBillingFlow(symptoms, BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(3)).build());
                            return;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(symptoms, "Please add your google account", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (!symptoms.locked) {
                        symptoms.startActivity(new Intent(symptoms, AllProfeatures.class));
                    }
                }
            });
            symptoms.orderButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        symptoms.pendingAction = 3;
                        symptoms.billingClient.launchBillingFlow(symptoms, BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
                    } catch (Exception e) {
                    }
                }
            });
            symptoms.consultButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    try {
                        symptoms.pendingAction = 3;
                        symptoms.billingClient.launchBillingFlow(symptoms, BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(1)).build());
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
