/*
 * Billing setup callback for the gastroenteritis activity. On result code 0 it sends four ids of
 * type "inapp" to activity.billingClient.d, together with a GastroenteritisPurchaseSetupListener
 * for the same activity. Any other code does nothing, and b() does nothing.
 */
package app.ui.listeners;

import com.example.barun.babyappalinone.Fever.WhatisGastroenteritis;

import java.util.ArrayList;

import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetailsParams;
import app.util.AppUtils;

public class GastroenteritisBillingSetupListener implements BillingClientStateListener {
    public final WhatisGastroenteritis activity;

    public GastroenteritisBillingSetupListener(WhatisGastroenteritis activity){
        this.activity=activity;
    }
    @Override
    public void a(BillingResult billingResult) {
        if (billingResult.a == 0) {

            final ArrayList<String> skuList = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
            // The params receive a fresh ArrayList built from skuList rather than skuList itself.
            ArrayList<String> skuListCopy = new ArrayList<>(skuList);

            SkuDetailsParams skuDetailsParams = new SkuDetailsParams();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuListCopy;

            activity.billingClient.d(skuDetailsParams, new GastroenteritisPurchaseSetupListener(activity));

        }
    }

    @Override
    public void b() {

    }
}
