package com.example.barun.babyappalinone;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import b.b.k.k;

import com.OneLife2Care.KidsHealthDiet.R;

import app.callbacks.ProPurchaseListener;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;

import java.util.List;

public class App_Activity extends k implements PurchasesUpdatedListener {
    public BillingClient adHelper;
    public SharedPreferences paymentPrefs;
    public String[] staphTitles, foodBorneTitles, botulismTitles;
    public boolean isLocked;
    public int[] botulismPictures,
            botulismIcons, foodBornePictures, staphPictures, staphIcons, staphIconsAlt, anorexiaPictures, foodBorneImages,
            hepatitisPictures, jaundicePictures, lactosePictures;

    public App_Activity() {
        botulismTitles = new String[]{"PRO Features", "What is Botulism?", "Types of Botulism", "Symptoms of Botulism", "Causes of Clostridium Botulinum", "Diagnosis of Botulism", "Treatment of Botulism", "Complication and Risk Factor", "Prevention of Botulism",
                "Food that make you prone to develop infections", "Home Remedies for Botulism", "General Tips", "General Homecare Tips to Prevent Botulism", "Gifts and Offers", "Contact Us", "Share this App"};

        botulismPictures = new int[]{R.drawable.profeatures, R.drawable.picf1, R.drawable.picf2, R.drawable.picf3, R.drawable.picf4, R.drawable.picf5, R.drawable.picf6, R.drawable.picf7, R.drawable.picf8, R.drawable.picf11,
                R.drawable.picf9, R.drawable.picf10, R.drawable.picf12, R.drawable.promof, R.drawable.contactusf, R.drawable.share};

        botulismIcons = new int[]{R.drawable.profeatures, R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon4, R.drawable.icon5, R.drawable.icon12, R.drawable.icon6, R.drawable.icon7,
                R.drawable.icon8, R.drawable.icon9, R.drawable.icon10, R.drawable.icon11, R.drawable.off, R.drawable.cont, R.drawable.share};

        foodBorneTitles = new String[]{"PRO Features", "What is Food Borne Diseases?", "Types of Food Borne Illnesses", "Causes of Food Borne Illnesses", "Symptoms of Food Borne Illnesses",
                "Complications of Food Borne Illnesses", "Diagnosis and Treatment Food Borne Illness", "Prevention of Food Borne Disease", "Common Sources of Food Borne Illness", "Risks Factor that Causes more Food borne Illnesses",
                "Points to Remember", "When to Call a Doctor", "Home Remedies for Food Borne Illnesses", "Foods to Avoid ", "Tips to Avoid Food Poisoning", "Gifts and Offers", "Contact Us", "Share this App"};

        foodBornePictures = new int[]{R.drawable.profeatures, R.drawable.pich1, R.drawable.pich2, R.drawable.pich3, R.drawable.pich4, R.drawable.pich5, R.drawable.pich6, R.drawable.pich7, R.drawable.pich8, R.drawable.pich9,
                R.drawable.pich10, R.drawable.pich11, R.drawable.pich12, R.drawable.pich13, R.drawable.pich14, R.drawable.promoh, R.drawable.contactush, R.drawable.share};

        staphTitles = new String[]{"PRO Features", "What is Staphylococcus?", "Types of Staph Infections", "Symptoms of Staph Infections", "Causes of Staph Infection", "Diagnosis of Staphylococcal Food Poisoning",
                "Treatment of Staphylococcal Food Poisoning", "Prevention of Staph Food Poisoning", "Tips to Prevent Staph Infections", "Prevention of Staphylococcal Aureus Infection Spread", "Risk Factor and Complications",
                "Home Remedies for Staph Infection", "Food to Eat to Fight Staph Infections", "Avoid Sugar If You Have Staph Infections", "Gifts and Offers", "Contact Us", "Share this App"};
        staphPictures = new int[]{R.drawable.profeatures, R.drawable.picg1, R.drawable.picg2, R.drawable.picg3, R.drawable.picg4, R.drawable.picg5, R.drawable.picg6, R.drawable.picg7, R.drawable.picg8, R.drawable.picg9,
                R.drawable.picg10, R.drawable.picg11, R.drawable.picg12, R.drawable.picg13, R.drawable.promog, R.drawable.contactusg, R.drawable.share};

        staphIcons = new int[]{R.drawable.profeatures, R.drawable.ic_oneb, R.drawable.ic_twob, R.drawable.ic_threeb, R.drawable.ic_fourb, R.drawable.ic_fiveb, R.drawable.ic_sixb, R.drawable.ic_sevenb,
                R.drawable.ic_ateb, R.drawable.ic_nineb, R.drawable.not_to_eatb, R.drawable.ic_prooneb, R.drawable.ic_protwob, R.drawable.ic_prothreeb, R.drawable.off, R.drawable.cont, R.drawable.share};

        staphIconsAlt = new int[]{R.drawable.profeatures, R.drawable.ic_onec, R.drawable.ic_twoc, R.drawable.ic_threec, R.drawable.ic_fourc, R.drawable.ic_fivec, R.drawable.ic_sixc, R.drawable.ic_sevenc,
                R.drawable.ic_atec, R.drawable.ic_ninec, R.drawable.ic_tenc, R.drawable.ic_elevenc, R.drawable.ic_twelvec, R.drawable.ic_proonec, R.drawable.ic_protwoc, R.drawable.offc, R.drawable.contc, R.drawable.share};
        anorexiaPictures = new int[]{R.drawable.profeatures, R.drawable.anorexia1, R.drawable.anorexia2, R.drawable.anorexia3, R.drawable.anorexia4, R.drawable.anorexia5, R.drawable.anorexia6,
                R.drawable.anorexia7, R.drawable.aneroxia8, R.drawable.pro1, R.drawable.pro2, R.drawable.pro3,R.drawable.anorexia_promo,R.drawable.anorexia_contact
                ,R.drawable.anorexia_share};

        foodBorneImages = new int[]{R.drawable.profeatures, R.drawable.foodborne_pic1, R.drawable.foodborne_pic2, R.drawable.foodborne_pic3, R.drawable.foodborne_pic4, R.drawable.foodborne_pic5,
                R.drawable.foodborne_pic6, R.drawable.foodborne_pic7, R.drawable.foodborne_pic8, R.drawable.foodborne_pic9, R.drawable.foodborne_pic10, R.drawable.foodborne_pic11, R.drawable.foodborne_pic12,
                R.drawable.foodborne_pic13, R.drawable.foodborne_pic14,R.drawable.anorexia_promo,R.drawable.anorexia_contact
                ,R.drawable.anorexia_share};

        hepatitisPictures = new int[]{R.drawable.profeatures, R.drawable.hepatitis_icon1, R.drawable.hepatitis_icon3, R.drawable.hepatitis_a, R.drawable.hepatitis_b, R.drawable.hepatitis_c, R.drawable.hepatitis_d,
                R.drawable.hepatitis_icon4, R.drawable.hepatitis_icon5, R.drawable.hepatitis_icon7, R.drawable.hepatitis_icon8, R.drawable.hepatitis_icon9, R.drawable.hepatitis_icon10, R.drawable.hepatitis_icon11,
                R.drawable.hepatitis_icon12, R.drawable.hepatitis_icon13,R.drawable.anorexia_promo,R.drawable.anorexia_contact
                ,R.drawable.anorexia_share};

        jaundicePictures = new int[]{R.drawable.profeatures, R.drawable.jaundice_icon1, R.drawable.jaundice_icon2, R.drawable.jaundice_icon3, R.drawable.jaundice_icon4, R.drawable.jaundice_icon5, R.drawable.jaundice_icon6,
                R.drawable.jaundice_icon7, R.drawable.jaundice_icon8, R.drawable.jaundice_icon9, R.drawable.jaundice_icon10, R.drawable.jaundice_icon11, R.drawable.jaundice_icon12,R.drawable.anorexia_promo,R.drawable.anorexia_contact
                ,R.drawable.anorexia_share};

        lactosePictures = new int[]{R.drawable.profeatures, R.drawable.lactose_icon1, R.drawable.lactose_icon11, R.drawable.lactose_icon2, R.drawable.lactose_icon3, R.drawable.lactose_icon4, R.drawable.lactose_icon5,
                R.drawable.lactose_icon6, R.drawable.lactose_icon7, R.drawable.lactose_icon8, R.drawable.lactose_icon9, R.drawable.lactose_icon10,R.drawable.anorexia_promo,R.drawable.anorexia_contact
                ,R.drawable.anorexia_share};
    }
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Response codes: 0 = OK, 1 = user canceled, 7 = item already owned
        switch (billingResult.a) {
            case 0: {
                boolean purchased = false;
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        // Purchase state 1 = purchased
                        if (purchase.getPurchaseState() == 1) {
                            String purchaseToken = purchase.getPurchaseToken();
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            purchased = true;
                            ConsumeParams consumeParams = new ConsumeParams();
                            consumeParams.a = purchaseToken;
                            adHelper.consumeAsync(consumeParams, new ProPurchaseListener(this));
                        }
                    }
                }
                if (purchased) {
                    AppUtils.saveBoolean(paymentPrefs,
                            "pro",
                            false);
                    isLocked = false;
                    finish();
                    startActivity(getIntent());
                }
                break;
            }
            case 1:
                break;
            case 7:
                AppUtils.saveBoolean(paymentPrefs,
                        "pro",
                        false);
                isLocked = false;
                break;
        }
    }
    public static void shareApp(App_Activity context) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                ""
                        + context.getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT,
                "Hey! Install this Amazing app '" + "'" + context.getResources().getString(R.string.app_name) + "'' Free from Playstore.\n\n"
                        + context.getResources().getString(R.string.applink));
        try {
            context.startActivity(Intent.createChooser(emailIntent, "Share via!"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context.getApplicationContext(),
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onBackPressed() {
        Purchase.a();
        overridePendingTransition(R.anim.in,
                R.anim.out);
    }
}
