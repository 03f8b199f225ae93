/*
 * Shows a diarrhea-treatment screen with five illustrations, two identical button bars (order,
 * consult, contact, unlock pro), a back arrow, a promo image and two banner ads, and handles
 * in-app purchase results for it. State is kept in several SharedPreferences files:
 * "payment"/"check" decides whether banners load, "pro"/"lock" decides what the pro buttons show
 * and do, "MyPref"/"key" counts back presses toward a rating dialog, and "ashish" holds order
 * text. The consult, order and locked unlock buttons only record a pendingAction code, which
 * onPurchasesUpdated later reads to choose which flag to clear or which strings to store. onStart
 * reloads the flags whenever the screen becomes visible, and onDestroy releases images, ads and
 * the cache directory.
 */
package com.example.barun.babyappalinone.Diarrhea;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners5.TreatmentBillingListener;
import app.diet.listeners5.TreatmentFeedbackClickListener;
import app.diet.listeners5.TreatmentRateClickListener;
import app.diet.listeners5.TreatmentResetClickListener;
import app.diet.listeners5.TreatmentResultListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener because onCreate passes this activity to the billing client
 * as its listener, so purchase results arrive in onPurchasesUpdated below.
 */
public class Treatment_of_diarrhea extends Activity implements PurchasesUpdatedListener {
    public Context mContext = this;
    /**
     * Each row comes from a different included bar (R.id.include and R.id.include1), and each
     * button is wired the same way as its twin in the other bar.
     */
    public Button orderButton, consultButton, contactUsButton, unlockProButton;
    public Button orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    // Billing Client Objects
    public BillingClient mBillingClient;
    /**
     * sharedPreferences is the "MyPref" file, sharedPreferences1 is "payment", sharedPreferences2
     * is "pro" and pref1 is "my pref1"; onStart reassigns them all.
     */
    public SharedPreferences sharedPreferences, sharedPreferences1, sharedPreferences2, pref1;
    public SharedPreferences orderPrefs;
    /**
     * Both default to true when the key is missing; paymentCheck true makes onCreate request
     * banners, and lockPro true shows the unlock_pro image and makes the pro buttons record action
     * 1 instead of opening AllProfeatures.
     */
    public boolean paymentCheck, lockPro;
    /**
     * Loaded from the "dietitian" key in onCreate and replaced in the OK branch of
     * onPurchasesUpdated.
     */
    public String orderNum;
    /**
     * Back-press counter persisted under "MyPref"/"key"; onBackPressed moves it from 0 up to 3 and
     * shows the rating dialog once it reaches 3.
     */
    public int myInt = 0;
    // 1 = unlock pro, 2 = payment, 3 = consultation, 4 = diet chart
    public int pendingAction;
    public ImageView promoImage, decorImage1, decorImage2, decorImage3, decorImage4, decorImage5;
    public AlertDialog rateDialog;
    public AdView adView1, adView2;
    public LinearLayout linearAdsLayout1, linearAdsLayout2;
    public LinearLayout crossLinear1, crossLinear2;
    public ImageView subImage, backImage;

    /**
     * Cleared once in onCreate, just before the banner ads are requested.
     */
    public MemoryCache helper = new MemoryCache();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any Throwable raised during setup is rethrown unchanged, so a failed lookup still aborts
        // creation.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_treatment_of_diarrhea);


            decorImage1 = (ImageView) findViewById(R.id.image1);
            decorImage2 = (ImageView) findViewById(R.id.image2);
            decorImage3 = (ImageView) findViewById(R.id.image3);
            decorImage4 = (ImageView) findViewById(R.id.image4);
            decorImage5 = (ImageView) findViewById(R.id.image5);

            decorImage1.setBackgroundResource(R.drawable.e1_dia);
            decorImage2.setBackgroundResource(R.drawable.e2_dia);
            decorImage3.setBackgroundResource(R.drawable.e3_dia);
            decorImage4.setBackgroundResource(R.drawable.e4_dia);
            decorImage5.setBackgroundResource(R.drawable.e5_dia);

            getString(R.string.app_name);

            // Mode 0 is the value of MODE_PRIVATE, so this file is private in the same way as
            // "MyPref".
            sharedPreferences1 = getSharedPreferences("payment", 0);
            paymentCheck = sharedPreferences1.getBoolean("check", true);

            sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
            // The current field value is the default, so on a first launch with no stored key the
            // counter stays 0.
            myInt = sharedPreferences.getInt("key", myInt);

            pref1 = getSharedPreferences("my pref1", 0);
            pref1.getInt("ads", 0);
            sharedPreferences2 = getSharedPreferences("pro", 0);
            lockPro = sharedPreferences2.getBoolean("lock", true);

            // Each lookup goes through the included bar's root view, so a button is found only
            // inside that bar.
            orderButton = findViewById(R.id.include).findViewById(R.id.order);
            consultButton = findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
            // Sahred Preference Variable initialization
            orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
            orderNum = orderPrefs.getString("dietitian", "");
            orderPrefs.getString("info", "");
            orderPrefs.getString("diet.chart", "");
            orderPrefs.getString("info1", "");

            // Pro button image depends on the lock state

            if (lockPro == false)
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            else
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);

            // Same lock-based image choice for the button in the second bar.
            if (lockPro == false)
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            else
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            // Initialize Billing Client
            mBillingClient = new BillingClientImpl(null, true, this, this);
            // The connection callback goes to TreatmentBillingListener, which receives this
            // activity.
            mBillingClient.startConnection(new TreatmentBillingListener(this));
            //Implementing On Click Listeners

            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Only records the consultation code and starts nothing itself, so the
                        // code matters only when onPurchasesUpdated later receives a result.
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Treatment_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Same consultation code as the first bar's consult button.
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Treatment_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Records the diet-chart code that onPurchasesUpdated uses to write the
                        // "sampleuser" strings.
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Treatment_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Same diet-chart code as the first bar's order button.
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Treatment_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the lockPro value from onCreate or onStart, or the one
                    // onPurchasesUpdated cleared after a pro purchase; while locked the tap
                    // records action 1, once unlocked it opens the pro features screen.
                    if (lockPro == true) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(Treatment_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (lockPro == false) {
                        Intent one = new Intent(Treatment_of_diarrhea.this, AllProfeatures.class);
                        startActivity(one);
                    }

                }
            });

            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same lock check as the first bar's pro button.
                    if (lockPro == true) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(Treatment_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (lockPro == false) {
                        Intent one = new Intent(Treatment_of_diarrhea.this, AllProfeatures.class);
                        startActivity(one);
                    }
                }
            });

            contactUsButton.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // ACTION_SENDTO with bare mailto: data limits the chooser to email apps;
                    // recipient, subject and body are filled in, with the app name from resources
                    // in both subject and body.
                    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent
                            .putExtra(
                                    Intent.EXTRA_EMAIL,
                                    new String[]{"support@sunnyhill.example"});
                    emailIntent.putExtra(
                            Intent.EXTRA_SUBJECT, "User Enquiry From App: "
                                    + getResources().getString(R.string.app_name));
                    final String text = "Dear Sunnyhill.example Technical Support\n"
                            + "I downloaded your App "
                            + getResources().getString(
                            R.string.app_name) + " and I have following Query:\n\n";
                    emailIntent.putExtra(Intent.EXTRA_TEXT, text);

                    // ActivityNotFoundException is ignored, so a device with no mail app just
                    // stays on this screen.
                    try {
                        startActivity(Intent.createChooser(emailIntent,
                                "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            });

            contactUsButton1.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Same prefilled email as the first bar's contact button.
                    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent
                            .putExtra(
                                    Intent.EXTRA_EMAIL,
                                    new String[]{"support@sunnyhill.example"});
                    emailIntent.putExtra(
                            Intent.EXTRA_SUBJECT, "User Enquiry From App: "
                                    + getResources().getString(R.string.app_name));
                    final String text = "Dear Sunnyhill.example Technical Support\n"
                            + "I downloaded your App "
                            + getResources().getString(
                            R.string.app_name) + " and I have following Query:\n\n";
                    emailIntent.putExtra(Intent.EXTRA_TEXT, text);

                    try {
                        startActivity(Intent.createChooser(emailIntent,
                                "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            });

            /*************************************************BANNERADS**************************************************************/
            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);
            crossLinear1 = (LinearLayout) findViewById(R.id.AdsCross1);
            crossLinear2 = (LinearLayout) findViewById(R.id.AdsCross2);
            linearAdsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers start hidden; only onAdLoaded makes them visible, so they stay
            // hidden when no ad is requested or none loads.
            linearAdsLayout1.setVisibility(View.GONE);
            linearAdsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
            linearAdsLayout2.setVisibility(View.GONE);

            crossLinear1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            crossLinear2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // GiftActivity is started from the application context, not from the activity.
                    Intent gift = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(gift);
                }
            });



            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routed through onBackPressed so the arrow counts toward the rating dialog
                    // just like the system back key.
                    onBackPressed();
                }
            });

            // Both calls only request garbage collection; the runtime may ignore them.
            System.gc();
            Runtime.getRuntime().gc();

            helper.clear();
            // Banners are requested only while the "payment"/"check" flag is true, which is also
            // its default when nothing has been stored.
            if (paymentCheck == true) {

                adView1 = (AdView) findViewById(R.id.adView1);
                // The builder comes from AppUtils and is then wrapped in an AdRequest for this
                // banner.
                AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
                AdRequest adRequest = new AdRequest(
                        adRequestBuilder);
                adView1.loadAd(adRequest);
                adView1.setAdListener(new AdListener() {
                    // shows the banner and its container
                    @Override
                    public void onAdLoaded() {
                        adView1.setVisibility(View.VISIBLE);
                        linearAdsLayout1.setVisibility(View.VISIBLE);
                    }
                });


                // Second banner, set up the same way with its own container.
                adView2 = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
                AdRequest adRequest2 = new AdRequest(
                        adRequestBuilder2);
                adView2.loadAd(adRequest2);
                adView2.setAdListener(new AdListener() {
                    // shows the banner and its container
                    @Override
                    public void onAdLoaded() {
                        adView2.setVisibility(View.VISIBLE);
                        linearAdsLayout2.setVisibility(View.VISIBLE);
                    }
                });

            }

        } catch (Throwable throwable) {
            throw throwable;
        }
    }


    //Foe Rate us Dialog Sharedpreference
    @Override
    public void onBackPressed() {
        // Each press moves the counter one step and saves it at once with apply, so the count
        // survives restarts. Example from a fresh install: first press 0 to 1 and finish, second 1
        // to 2 and finish, third 2 to 3 and the dialog. A counter already at 3 skips all three
        // branches, so later presses go straight to the dialog.
        if (myInt == 0) {
            myInt = 1;
            sharedPreferences = getSharedPreferences("MyPref",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("key", myInt);
            editor.apply();
        } else if (myInt == 1) {
            myInt = 2;
            sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("key", myInt);
            editor.apply();
        } else if (myInt == 2) {
            myInt = 3;
            sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("key", myInt);
            editor.apply();
        }

        if (myInt == 3) {
            // show is called before setContentView so the rateus layout replaces the default alert
            // content; the buttons below are then looked up in that layout.
            rateDialog = new AlertDialog.Builder(Treatment_of_diarrhea.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back cannot dismiss it; the user must pick one of the three
            // buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button speerScoreButton = (Button) rateDialog.findViewById(R.id.bawesome);

            Button supportButton = (Button) rateDialog.findViewById(R.id.breason);

            Button laterButton = (Button) rateDialog.findViewById(R.id.blater);

            // All three listeners receive this activity; the rate, later and feedback actions live
            // in those listener classes.
            speerScoreButton.setOnClickListener(new TreatmentRateClickListener(this));

            laterButton.setOnClickListener(new TreatmentResetClickListener(this));

            supportButton.setOnClickListener(new TreatmentFeedbackClickListener(this));

        } else {
            // close activity
            finish();
        }
    }

    @Override
    public void onStart() {
        // Flags are read again each time the activity starts, so values changed while another
        // screen was open are picked up on return.
        sharedPreferences2 = getSharedPreferences("pro", 0);
        lockPro = sharedPreferences2.getBoolean("lock", true);
        sharedPreferences1 = getSharedPreferences("payment", 0);
        paymentCheck = sharedPreferences1.getBoolean("check", true);
        sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        // As in onCreate, the current counter is the default when the key is missing.
        myInt = sharedPreferences.getInt("key", myInt);
        pref1 = getSharedPreferences("my pref1", 0);
        pref1.getInt("ads", 0);
        super.onStart();

    }


    @Override
    public void onDestroy() {

        // Passing 0 removes each background drawable, so the views no longer hold the
        // illustrations.
        decorImage1.setBackgroundResource(0);
        decorImage2.setBackgroundResource(0);
        decorImage3.setBackgroundResource(0);
        decorImage4.setBackgroundResource(0);
        decorImage5.setBackgroundResource(0);
        // The ad views stay null when paymentCheck was false in onCreate, hence the null checks
        // before destroy.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();

        try {
            File cacheDir = getCacheDir();
            // Deletes the whole cache directory depth-first, the directory itself included; the
            // boolean result is not used.
            deleteRecursive(cacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, logged below
            throw null;
        } catch (Exception e) {
            // Any exception from this block, including one raised by initialize, is logged under
            // the "Constraints" tag.
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Depth-first delete: all children go first, then the directory. It returns false for null or
     * a path that is neither file nor directory, and stops at the first child that fails, leaving
     * the rest. Example: dir holding a.txt and sub/b.txt removes a.txt, b.txt, sub and then dir,
     * in whatever order list returns.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory,
                        children[i]));
                if (!success) return false;
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {

            return fileOrDirectory.delete();
        } else
            return false;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Branches on the response code: OK and ITEM_ALREADY_OWNED update state, USER_CANCELED
        // does nothing, and any other code also does nothing.
        int responseCode = billingResult.a;
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Owned in-app purchases are queried again, and orderNum is taken from the first entry
            // of that list.
            Purchase.PurchasesResult purchasesResult1 = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> purchaseList = purchasesResult1.a;
            orderNum = purchaseList.get(0).a();
            purchaseList.get(0).a();
            // Code 2 clears the "payment" flag, so banners stop from the next onCreate; code 1
            // unlocks pro. Each writes only while its flag is still true, so a repeat result skips
            // the write. Code 3 stores orderNum with an instruction text in "ashish", and code 4
            // writes empty strings to "sampleuser".
            if (pendingAction == 2) {
                if (paymentCheck == true) {
                    AppUtils.saveBoolean(sharedPreferences1, "check", false);
                    paymentCheck = false;
                }
            } else if (pendingAction == 1) {
                if (lockPro == true) {
                    AppUtils.saveBoolean(sharedPreferences2, "lock", false);
                    lockPro = false;
                }

            } else if (pendingAction == 3) {
                AppUtils.putStrings(orderPrefs
                                        .edit(), "dietitian"
                                , orderNum,
                                "info", "you need to email this order number to our support team."
                                        + "Please press following Button to send us your order number :-");
                orderNum = orderPrefs.getString("dietitian", " ");
                sharedPreferences.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart",
                                "",
                                "info1", "");
                sharedPreferences.getString("diet.chart", "");
                sharedPreferences.getString("info1", "");

            }
            // finish does not leave the method, so MainActivity is still started and the consume
            // loop below still runs.
            finish();
            // Make Intent to send to Main Activity
            Intent mainActivityIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mainActivityIntent);

            // Only items whose state is PURCHASED are consumed; a null token throws before
            // consumeAsync is called.
            for (Purchase purchase : purchases) {
                if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // Create a ConsumeParams object.
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    // consume the purchase
                    TreatmentResultListener resultListener = new TreatmentResultListener(this);
                    // Consumption runs asynchronously, and its result goes to
                    // TreatmentResultListener with this activity.
                    mBillingClient.consumeAsync(consumeParams, resultListener);
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // nothing to do when the user cancels
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Makes the same flag and string updates as the OK branch, but queries nothing,
            // consumes nothing and does not leave the screen; code 3 stores whatever orderNum
            // already held.
            if (pendingAction == 2) {
                if (paymentCheck == true) {
                    AppUtils.saveBoolean(sharedPreferences1, "check", false);
                    paymentCheck = false;
                }
            } else if (pendingAction == 1) {
                if (lockPro == true) {
                    AppUtils.saveBoolean(sharedPreferences2, "lock", false);
                    lockPro = false;
                }

            } else if (pendingAction == 3) {
                AppUtils.putStrings(orderPrefs
                                        .edit(), "dietitian"
                                , orderNum,
                                "info", "you need to email this order number to our support team."
                                        + "Please press following Button to send us your order number :-");
                orderNum = orderPrefs.getString("dietitian", " ");
                sharedPreferences.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart",
                                "",
                                "info1", "");
                sharedPreferences.getString("diet.chart", "");
                sharedPreferences.getString("info1", "");

            }
        }
    }
}
