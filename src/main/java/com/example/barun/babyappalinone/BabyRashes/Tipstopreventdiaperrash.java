/*
 * Shows a diaper-rash tips screen with two identical button strips, optional banner ads and a
 * back-press counter that ends in a rate dialog. onCreate and onStart read flags from several
 * SharedPreferences files: "pro" for the lock, "payment" for the ad check and "MyPref" for the
 * rate stage. The buttons set pendingAction, and onPurchasesUpdated later reads it to decide which
 * preference a billing result changes. Ads load only while paymentChecked is true, and the unlock
 * buttons change image and behaviour with locked. onDestroy releases the ad views and empties the
 * cache directory through deleteRecursively.
 */
package com.example.barun.babyappalinone.BabyRashes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.listeners.BillingSetupListener;
import app.listeners.EczemaFeedbackEmailClickListener;
import app.listeners.PurchaseFlowCallback;
import app.listeners.TipsRateAppClickListener;
import app.listeners.TipsResetClickListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;

import java.io.File;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener and passes itself as both context and listener to the
 * BillingClientImpl constructor in onCreate.
 */
public class Tipstopreventdiaperrash extends Activity implements PurchasesUpdatedListener {



    /** Admob layout starts here */

    public com.google.android.gms.ads.AdView topAdView, bottomAdView;

    /**
     * Containers around the two AdViews. onCreate hides them, and each becomes visible only in its
     * ad's onAdLoaded callback, so no empty space shows when no ad arrives.
     */
    public LinearLayout adsLayout1, adsLayout2;

    /** Admob layout ends here */

    /**
     *  cancellation layout starts here
     */

    public LinearLayout adsCross1Layout, adsCross2Layout;

    /**
     *  cancellation layout ends here
     */

    public boolean paymentChecked;

    /**
     * Free features layout starts here
     */

    public ImageView promoImage;

    /**
     * Free features layout ends here
     */

    public int rateStage;

    public ImageView subImage, backImage;

    /**
     * Two sets of four buttons, one set taken from each included layout (include and include1).
     * Each button in the second set gets the same listener body as its partner in the first set.
     */
    public Button orderButton, consultButton, unlockProButton,orderButton2, consultButton2, unlockProButton2, contactUsButton2,  contactUsButton;
    public BillingClient billingClient;

    /**
     * Mirrors "lock" in the "pro" preferences, defaulting to true. False means pro is unlocked:
     * the unlock buttons then open AllProfeatures instead of recording a purchase action.
     */
    public boolean locked;
    /**
     * Starts as the "dietitian" string from the "ashish" preferences (empty by default). A case 0
     * billing result replaces it with the first queried purchase's a() value, and pendingAction 3
     * persists it.
     */
    public String dietitianValue;
    public SharedPreferences myPrefs;
    public SharedPreferences adPrefs;
    public SharedPreferences dietPrefs;
    public SharedPreferences proPrefs;


    /**
     * Cleared twice in onCreate and once more in onDestroy.
     */
    public MemoryCache adManager = new MemoryCache();

    /**
     * A new dialog is built on each back press once rateStage has reached 3.
     */
    public AlertDialog rateDialog;



    /**
     * File "payment"; its "check" key defaults to true, and true means banner ads are requested in
     * onCreate.
     */
    public SharedPreferences paymentPrefs;
    /**
     * Action codes read by onPurchasesUpdated: 1 unlock pro, 3 consult, 4 order, and 2 clears the
     * payment check. The default 0 matches no branch, so a billing result changes no flag.
     */
    public int pendingAction;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.tipstopreventdiaperrash);

        // Mode 0 is the same value as Context.MODE_PRIVATE. The true default means a fresh install
        // shows ads.
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The default is the field's current value, which is 0 on a new activity, so a fresh
        // install starts the back-press count at stage 0.
        rateStage = myPrefs.getInt("key", rateStage);

        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);

        adPrefs.getInt("ads", 0);

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView)findViewById(R.id.sub);
        backImage = (ImageView)findViewById(R.id.back);

        proPrefs = getSharedPreferences("pro", 0);
        // With no stored value the screen is treated as locked.
        locked 	 = proPrefs.getBoolean("lock", true);

		/*Lock button definition*/

        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", 0);
        dietitianValue = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");

        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");

        /** UnlockProButton Status starts here */

        if(locked == false)  {

            // Both strips must stay in step, so each branch sets the background of both unlock
            // buttons: the go-to-pro image when unlocked, the unlock image when locked.
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);

        }

        else {

            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }

        /** UnlockProButton Status ends here */



        /** Google Purchase Manager */

        billingClient = new BillingClientImpl(null, true, this, this);
        // Hands a BillingSetupListener bound to this activity to the client created on the line
        // before.
        billingClient.e(new BillingSetupListener(this));

		/*Offer button starts here*/

        consultButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    // Only records the consult choice; nothing happens until onPurchasesUpdated
                    // reads the value 3 and stores the order text in the "ashish" preferences.
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Tipstopreventdiaperrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        consultButton2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Tipstopreventdiaperrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });

        orderButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    // Records the order choice; value 4 makes onPurchasesUpdated blank
                    // "diet.chart" and "info1" in the "sampleuser" preferences.
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Tipstopreventdiaperrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Tipstopreventdiaperrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        unlockProButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // While locked, the click only records action 1, whose later purchase result
                // clears the lock. Once locked is false, the same button opens AllProfeatures
                // directly.
                if(locked == true) {
                    try{
                        pendingAction =1;
                    }

                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Tipstopreventdiaperrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (locked == false){
                    Intent i = new Intent(Tipstopreventdiaperrash.this, AllProfeatures.class);
                    startActivity(i);
                }

            }
        });

        unlockProButton2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if(locked == true) {
                    try{
                        pendingAction =1;
                    }

                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Tipstopreventdiaperrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (locked == false){
                    Intent i = new Intent(Tipstopreventdiaperrash.this, AllProfeatures.class);
                    startActivity(i);
                }

            }
        });



        /**
         * Contact us button definition starts here
         */

        contactUsButton.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                // subject and body both embed the app_name string resource. If no app can handle
                // it, ActivityNotFoundException is swallowed and the click does nothing.
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});	Email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                Email.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\n" +
                        "I downloaded your App " +getResources().getString(R.string.app_name)+ " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });


        // Same email intent as contactUsButton, so both strips behave identically.
        contactUsButton2.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});	Email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                Email.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\n" +
                        "I downloaded your App " +getResources().getString(R.string.app_name)+ " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });


        /**
         * Contact us button definition ends here
         */






        /**
         * Cancellation Layout starts here
         */

        adsCross1Layout=(LinearLayout)											findViewById(R.id.AdsCross1); //Cancellation Layout

        adsCross2Layout=(LinearLayout)											findViewById(R.id.AdsCross2); //Cancellation Layout

        adsLayout1 = (LinearLayout) 											findViewById(R.id.linearads1);

        // Hidden until an ad actually loads. When paymentChecked is false these layouts stay gone
        // for the whole life of the screen.
        adsLayout1.setVisibility(View.GONE);

        adsLayout2 = (LinearLayout) 											findViewById(R.id.linearads2);

        adsLayout2.setVisibility(View.GONE);

        adsCross1Layout.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {


            }
        });

        adsCross2Layout.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {


            }
        });


		/**
		 * Here Free Features Listener starts
		 */

        promoImage.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                // Opens GiftActivity using the application context rather than the activity.
                Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);

            }
        });


        //Back Image Link

        backImage.setOnClickListener(new	OnClickListener() {

            @Override
            public void onClick(View v) {

                // Routing through onBackPressed makes the on-screen back image count toward the
                // rate stage like the hardware back key.
                onBackPressed();
            }
        });



		/** Let's clean up a bit  */

        System.gc();
        // Requests garbage collection and clears adManager before the ad views are set up.
        Runtime.getRuntime().gc();
        adManager.clear();

        // Ads are requested only while the payment check is set. A billing result with
        // pendingAction 2 turns it off, so later creations of this screen skip both ad blocks.
        if(paymentChecked){

            topAdView = (com.google.android.gms.ads.AdView) 					findViewById(R.id.adView1);
            AdRequest.Builder topAdBuilder = AppUtils.newAdRequestBuilder(topAdView,
                    View.GONE);
            AdRequest topRequest = new AdRequest(topAdBuilder);
            topAdView.loadAd(topRequest);
            // The listener is attached after loadAd. On load it makes both the AdView and its
            // surrounding layout visible.
            topAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }});

            bottomAdView = (com.google.android.gms.ads.AdView) 					findViewById(R.id.adView2);
            AdRequest.Builder adBuilder = AppUtils.newAdRequestBuilder(bottomAdView,									View.GONE);
            AdRequest adRequest = new AdRequest(adBuilder);
            bottomAdView.loadAd(adRequest);
            bottomAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);

                }});
        }


        AppUtils.afterCreate();

        adManager.clear();

    }

    @Override
    public void onDestroy() {
        // Null checks are needed because the ad views are assigned only when paymentChecked was
        // true in onCreate.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {

            // Empties the whole cache directory each time this screen is destroyed. Any exception
            // is only printed, so destruction carries on.
            deleteRecursively(getCacheDir());

        } catch (Exception e){
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        adManager.clear();

        try {
            PurchaseApplication.initialize();
            // always fails with a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }


    /**
     * Deletes depth-first: every child, recursively, before the directory itself. Example: a
     * directory holding file a and subdirectory b with file c deletes a, then c, then b, then the
     * directory. It returns false for null or a path that is neither file nor directory, and stops
     * at the first failed delete, leaving later entries in place.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir!= null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // Only the values 0 and 7 act. Both apply the same pendingAction flag updates, and any
        // other value is ignored.
        switch (billingResult.a) {
            case 0:

                // Queries with "inapp" and keeps the a() value of the first entry in
                // dietitianValue, which pendingAction 3 then writes to preferences.
                Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");

                dietitianValue = purchasesResult.a.get(0).a();

                purchasesResult.a.get(0).a();

                // Each flag is written only while it still holds its old value, so a repeated
                // result for action 1 or 2 does not rewrite preferences.
                if(pendingAction == 2){

                    if(paymentChecked){

                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;

                    }

                }

                else if(pendingAction == 1){

                    if(locked){
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        locked = false;

                    }

                }

                else if(pendingAction == 3){

                    // Passes the "ashish" editor with two key/value pairs: the stored purchase
                    // value under "dietitian" and an instruction message under "info". The value
                    // is then read back with a single-space default.
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianValue, "info",
                            "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                    dietitianValue = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                }

                else if(pendingAction == 4){

                    // Unlike branch 3, this passes the "sampleuser" SharedPreferences object
                    // itself, not an editor, and sets both keys to empty strings.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }

                // Only case 0 closes this screen and opens MainActivity. finish() does not end the
                // method, so the consume loop below still runs.
                finish();

                startActivity(new Intent(
                        getApplicationContext(),
                        MainActivity.class));

                // Each purchase whose b() equals 1 is handed to consumeAsync with a
                // PurchaseFlowCallback bound to this activity. A null value from c() throws
                // IllegalArgumentException out of this callback.
                for (Purchase purchase : purchases) {
                    if (purchase.b() == 1) {
                        // Consume the purchase so it's made available for future
                        // purchases
                        String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;

                        PurchaseFlowCallback consumeListener = new PurchaseFlowCallback(Tipstopreventdiaperrash.this);

                        billingClient.consumeAsync(consumeParams,
                                consumeListener);
                    }
                }

                break;
            // Applies the same flag updates as case 0 but runs no query, does no consuming and
            // does not restart into MainActivity, so the screen stays open.
            case 7:

                if(pendingAction == 2){

                    if(paymentChecked){

                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;

                    }

                }

                else if(pendingAction == 1){

                    if(locked){
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        locked = false;

                    }

                }

                else if(pendingAction == 3){

                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianValue, "info",
                            "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                    dietitianValue = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                }

                else if(pendingAction == 4){

                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }

                break;
            default:

                break;
        }

    }

    // OnBackPressed Method starts here

    @Override
    public void onBackPressed() {
		/*
		 * From the third back press on, the user is taken to the Rate Us dialog
		 */

        if (rateStage == 0) {
            // Trace from a fresh install: the first press stores 1 and finishes, the second stores
            // 2 and finishes, and the third stores 3 and shows the dialog. Each step is persisted
            // under "key" in "MyPref" with apply().
            rateStage = 1;

            myPrefs = getSharedPreferences("MyPref",	Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateStage);
            editor.apply();
        }

        else if (rateStage == 1 ) {
            rateStage = 2;
            myPrefs = getSharedPreferences("MyPref",	Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateStage);
            editor.apply();

        }

        else if (rateStage == 2) {

            rateStage = 3;
            myPrefs = getSharedPreferences("MyPref",	Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateStage);
            editor.apply();

        }



        // Checked after the increments, so the press that moves the stage from 2 to 3 already
        // shows the dialog. Stage 3 is never advanced here, so every later press shows it again.
        if (rateStage == 3) {

            // The custom rateus layout is set after show(), and the buttons are looked up from the
            // dialog afterwards, so they come from that layout.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // The dialog cannot be dismissed with back, so the user must choose one of its three
            // buttons.
            rateDialog.setCancelable(false);

            rateDialog.setTitle("");

            Button rateUsButton = (Button) 									rateDialog.findViewById(R.id.bawesome);

            Button reasonLaterButton = (Button) 							rateDialog.findViewById(R.id.breason);

            Button notNowButton = (Button) 					rateDialog.findViewById(R.id.blater);

            // The ids are what count, not the variable names: bawesome rates the app, blater
            // resets through TipsResetClickListener, and breason opens the feedback email.
            rateUsButton.setOnClickListener(new TipsRateAppClickListener(this));

            notNowButton.setOnClickListener(new TipsResetClickListener(this));

            reasonLaterButton.setOnClickListener(new EczemaFeedbackEmailClickListener(this));

        } else {

            // Below stage 3 a back press simply closes the screen.
            finish();
        }
    }

    /**
     * Reloads locked, paymentChecked and rateStage from preferences on every start, before
     * super.onStart. Later clicks, billing results and back presses therefore see values written
     * elsewhere. The button images and ad loading were already decided in onCreate.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", 0);
        locked 	 = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Falls back to the in-memory stage when "key" is missing, so an unsaved stage is not
        // reset to 0.
        rateStage = myPrefs.getInt("key", rateStage);

        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);

        adPrefs.getInt("ads", 0);

        super.onStart();

    }

}
