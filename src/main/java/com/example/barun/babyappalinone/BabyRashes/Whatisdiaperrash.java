/*
 * Shows a diaper-rash information screen with two identical button bars, optional banner ads and
 * an in-app purchase flow. Purchase state is kept in SharedPreferences: "pro"/"lock" and
 * "payment"/"check" default to true, and they are set to false when a matching purchase is
 * reported. onCreate and onStart copy them into proLocked and paymentChecked. The buttons store a
 * purchase code in pendingAction, and onPurchasesUpdated reads that code when the billing client
 * reports a result. Back presses are counted in "MyPref", and on the third press a rating dialog
 * replaces closing the screen.
 */
package com.example.barun.babyappalinone.BabyRashes;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.listeners.WhatisdiaperrashAppLinkListener;
import app.listeners.WhatisdiaperrashResetListener;
import app.listeners.WhatisdiaperrashEmailListener;
import app.listeners.WhatisdiaperrashBillingSetupListener;
import app.listeners.PurchaseStateHandler;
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
 * The activity implements PurchasesUpdatedListener and passes itself into the BillingClient built
 * in onCreate, so purchase results come back to onPurchasesUpdated below.
 */
public class Whatisdiaperrash extends Activity implements
        PurchasesUpdatedListener{

    /**
     * Starts at 0. Clicks set it to 3 for consult, 4 for order and 1 for unlock while locked.
     * onPurchasesUpdated branches on 1, 2, 3 and 4, and ignores any other value.
     */
    public int pendingAction;
    /**
     * Loaded from "ashish"/"dietitian" in onCreate. Only the OK purchase result replaces it, using
     * the first queried purchase.
     */
    public String orderNumber;
    /**
     * Each field ending in 2 is the matching button from the second included bar (include1). Both
     * buttons of a pair get the same behaviour.
     */
    public Button orderButton, orderButton2;
    public Button consultButton, consultButton2;
    public Button contactUsButton, contactUsButton2;
    public Button unlockProButton, unlockProButton2;
    public ImageView promoImage, subImage;
    public ImageView backImage;
    public LinearLayout adsCross1, adsCross2;
    public BillingClient billingClient;
    // flags variable to check the related pref is true or false
    public boolean proLocked, paymentChecked;
    /**
     * These map to the preference files "pro", "MyPref", "payment", "ashish" and "my pref1",
     * opened in onCreate and again in onStart.
     */
    public SharedPreferences proPrefs, myPrefs, paymentPrefs, dietPrefs, adPrefs;
    /**
     * Back-press count stored under "MyPref"/"key". onBackPressed only moves it upward from 0 to
     * 3.
     */
    public int launchCount = 0;
    public AlertDialog rateDialog;

    /**
     * Ad containers start hidden and are shown only from an ad's onAdLoaded callback.
     */
    public LinearLayout linearAds1,linearAds2;

    public AdView adView1,adView2;


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Reads the response code from the result's field a. Codes other than 0, 1 and 7 fall
        // through the switch and change nothing.
        final int responseCode = billingResult.a;
        switch (responseCode) {
            case 0: // OK
                // Queries owned in-app purchases. The next line takes entry 0, so this path
                // expects at least one owned purchase, because get(0) throws on an empty list.
                Purchase.PurchasesResult result = billingClient.queryPurchases("inapp");
                orderNumber = result.a.get(0).a();
                String productNumber = result.a.get(0).a();
                // Code 2 clears the payment flag and code 1 clears the pro lock. Each is written
                // to preferences and to the field, so onStart and later onCreate calls read the
                // same value.
                if (pendingAction == 2) {
                    if (paymentChecked)
                    {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked=false;
                    }

                } else if(pendingAction == 1){
                    if (proLocked)
                    {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked=false;
                    }

                } else if(pendingAction == 3){
                    SharedPreferences.Editor editor = dietPrefs.edit();
                    // Through AppUtils, stores the order number under "dietitian" and a prompt
                    // text under "info". It then reads "dietitian" back from dietPrefs and "info"
                    // from myPrefs.
                    AppUtils.putStrings(editor, "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    productNumber = myPrefs.getString("info", " ");
                } else if(pendingAction == 4){

                    // Writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                    // preferences. It then reads both keys from myPrefs.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String orderNumber1 = myPrefs.getString("diet.chart", "");
                    String product1 = myPrefs.getString("info1", "");
                }

                // finish() only schedules the activity to close, so MainActivity starts and the
                // consume loop below still runs within this same call.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));

                // Walks the purchases passed to the callback, not the queried list. Only entries
                // in the purchased state are consumed.
                for (final Purchase purchase : purchases) {

                    // purchase state 1: purchased
                    if (purchase.b() == 1) {
                        final String purchaseToken = purchase.c();

                        // A missing token throws here, and any purchases later in the list are
                        // then not consumed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // Consuming the token lets the same in-app item be bought again.
                        // PurchaseStateHandler receives the consume result asynchronously.
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;
                        PurchaseStateHandler purchaseStateHandler = new PurchaseStateHandler(this);
                        billingClient.consumeAsync(consumeParams, purchaseStateHandler);
                    }
                }

                break;
            case 1: // USER_CANCELED
                break;
            case 7: // ITEM_ALREADY_OWNED
                // Makes the same preference changes as the OK case, but without consuming,
                // navigating or re-querying. For code 3, orderNumber therefore still holds the
                // value loaded in onCreate, or "" if none was saved.
                if (pendingAction == 2) {
                    if (paymentChecked)
                    {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked=false;
                    }

                } else if(pendingAction == 1){
                    if (proLocked)
                    {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked=false;
                    }
                } else if(pendingAction == 3){
                    SharedPreferences.Editor editor = dietPrefs.edit();
                    AppUtils.putStrings(editor, "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    productNumber = myPrefs.getString("info", " ");
                } else if(pendingAction == 4){

                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String orderNumber1 = myPrefs.getString("diet.chart", "");
                    String product1 = myPrefs.getString("info1", "");
                }

                break;
        }
    }
    @Override
    public void onBackPressed() {

        // Each press raises the count by one and saves it. Example on a fresh install: the first
        // press goes 0→1 and finishes, the second goes 1→2 and finishes, and the third goes 2→3
        // and shows the dialog. Once the count is 3, no branch changes it, so every later press
        // shows the dialog again unless something stores a lower value.
        if (launchCount==0)
        {
            launchCount=1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",launchCount);
            editor.apply();
        }
        else if (launchCount==1)
        {
            launchCount=2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",launchCount);
            editor.apply();
        }
        else if (launchCount==2)
        {
            launchCount=3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",launchCount);
            editor.apply();
        }
        if (launchCount==3)
        {
            // The dialog is shown first and then given the rateus layout. The three button lookups
            // below depend on that layout being in place.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Non-cancelable, so the back key and outside taps do not dismiss it. Only the button
            // listeners can act on it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button awesomeButton = (Button)rateDialog.findViewById(R.id.bawesome);
            Button reasonButton =(Button)rateDialog.findViewById(R.id.breason);
            Button laterButton =(Button)rateDialog.findViewById(R.id.blater);


            // Each listener receives this activity so it can act on the screen and its
            // preferences.
            awesomeButton.setOnClickListener(new WhatisdiaperrashAppLinkListener(this));


            laterButton.setOnClickListener(new WhatisdiaperrashResetListener(this));


            reasonButton.setOnClickListener(new WhatisdiaperrashEmailListener(this));

        }
        else
        {
            // The screen closes only while the count is below 3.
            finish();
        }
    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatisdiaperrash);

        // A missing key defaults to true, so a fresh install shows ads and treats pro as locked.
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current field value (0 on a new instance) is the default when nothing has been
        // saved.
        launchCount = myPrefs.getInt("key",launchCount);

        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int adint=adPrefs.getInt("ads",0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);


        // Both included bars hold the same four buttons under different ids. The include view is
        // looked up first so each id is resolved inside its own bar.
        orderButton = (Button) (findViewById(R.id.include)).findViewById(R.id.order);
        consultButton = (Button) (findViewById(R.id.include)).findViewById(R.id.consult);
        contactUsButton = (Button) (findViewById(R.id.include)).findViewById(R.id.contact_us);
        unlockProButton = (Button) (findViewById(R.id.include)).findViewById(R.id.unlock_pro);


        orderButton2 = (Button) (findViewById(R.id.include1)).findViewById(R.id.order1);
        consultButton2 = (Button) (findViewById(R.id.include1)).findViewById(R.id.consult1);
        contactUsButton2 = (Button) (findViewById(R.id.include1)).findViewById(R.id.contact_us1);
        unlockProButton2 = (Button) (findViewById(R.id.include1)).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        // The preloaded order number is what the ITEM_ALREADY_OWNED branch saves for code 3.
        orderNumber = dietPrefs.getString("dietitian", "");
        String product = dietPrefs.getString("info", "");
        String orderNumber1 = dietPrefs.getString("diet.chart", "");
        String product1 = dietPrefs.getString("info1", "");

        // An unlocked user sees the go-to-pro-feature artwork on both bars, and a locked user sees
        // the unlock artwork.
        if(!proLocked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);

        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);

        }

        // The activity is passed in twice; as the PurchasesUpdatedListener, it receives
        // onPurchasesUpdated calls.
        billingClient = new BillingClientImpl(null, true, this, this);
        // The connection is set up asynchronously, and the setup listener holds this activity for
        // the callback.
        billingClient.startConnection(new WhatisdiaperrashBillingSetupListener(this));

        // Only records code 3, so a later purchase result stores the order number in "dietitian".
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (Whatisdiaperrash.this != null){
                        pendingAction = 3;
                    }

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Whatisdiaperrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Whatisdiaperrash.this != null){
                        pendingAction = 3;

                    }

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Whatisdiaperrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Records code 4, which makes a later purchase result clear the "diet.chart" and "info1"
        // entries.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (Whatisdiaperrash.this != null){
                        pendingAction = 4;
                    }

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Whatisdiaperrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Whatisdiaperrash.this != null){
                        pendingAction = 4;
                    }
                    ;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Whatisdiaperrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // While pro is locked, this records code 1 so that a successful purchase clears the lock.
        // Once unlocked, it opens the pro features screen instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(proLocked){
                    try {
                        if (Whatisdiaperrash.this != null){
                            pendingAction = 1;
                        }

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Whatisdiaperrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if(!proLocked){
                    final Intent intent = new Intent(Whatisdiaperrash.this, AllProfeatures.class);
                    startActivity(intent);

                }

            }
        });

        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(proLocked){
                    try {
                        if (Whatisdiaperrash.this != null){
                            pendingAction = 1;
                        }

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Whatisdiaperrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if(!proLocked){
                    final Intent intent = new Intent(Whatisdiaperrash.this, AllProfeatures.class);
                    startActivity(intent);

                }
            }
        });

        // Builds a mailto SENDTO intent with a fixed recipient, a subject and a body that include
        // the app name. Catching ActivityNotFoundException means nothing happens when no app can
        // handle it.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support" + "\n"+"I downloaded your App "+ getResources().getString(R.string.app_name) +" and I have following Query:"+"\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }

            }
        });

        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support" + "\n"+"I downloaded your App "+ getResources().getString(R.string.app_name) +" and I have following Query:"+"\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage=(ImageView)findViewById(R.id.sub);
        backImage=(ImageView)findViewById(R.id.back);
        adsCross1=(LinearLayout)findViewById(R.id.AdsCross1);
        adsCross2=(LinearLayout)findViewById(R.id.AdsCross2);


        // Both ad containers are hidden before any ad request, so no empty space shows when ads
        // are skipped or fail to load.
        linearAds1=(LinearLayout)findViewById(R.id.linearads1);
        linearAds1.setVisibility(View.GONE);
        linearAds2=(LinearLayout)findViewById(R.id.linearads2);
        linearAds2.setVisibility(View.GONE);

        adsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        adsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Opens the gift screen using the application context.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(Whatisdiaperrash.this.getApplicationContext(), GiftActivity.class);
                startActivity(intent);

            }
        });
        // Sends the on-screen back arrow through onBackPressed, so it counts toward the rating
        // prompt just like the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        // These only request garbage collection, and the runtime may ignore the request.
        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();

        // Ads load only while the payment flag is still true. After a purchase result with code 2
        // sets "check" to false, later onCreate calls skip both ad views and leave them null.
        if (paymentChecked) {
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequest=AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequest);
            adView1.loadAd(adRequest1);
            // The listener is set after loadAd, and when an ad loads it reveals both the ad view
            // and its container.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequest3=AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest4 = new AdRequest(adRequest3);
            adView2.loadAd(adRequest4);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    linearAds2.setVisibility(View.VISIBLE);
                }
            });
        }

        AppUtils.afterCreate();
        memoryHelper.clear();

    }
    /**
     * Field initializers run at construction, before onCreate, so memoryHelper already exists when
     * onCreate calls clear().
     */
    public MemoryCache memoryHelper = new MemoryCache();

    @Override
    public void onDestroy ()
    {

        // The null checks cover the case where paymentChecked was false and the ad views were
        // never looked up. Ads are destroyed before super.onDestroy().
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Deletes the app cache directory, including the directory itself. Any exception is
            // printed so the rest of the teardown still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();

        }
        AppUtils.cleanUp();
        memoryHelper.clear();

        try {
            PurchaseApplication.initialize();
            // always fails; the exception is logged below
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ",ex,"Constraints");

        }


    }



    /**
     * Deletes depth-first: children before their parent, stopping at the first failure with false.
     * A null path, or one that is neither a file nor a directory (for example a missing path),
     * returns false. Example: a directory holding a.txt deletes a.txt, then the directory, and
     * returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory)
    {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
        {
            String[] children = fileOrDirectory.list();
            // list() is used without a null check, so it must return an array for any directory
            // reached here.
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success)
                {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }
        else
        {
            if (fileOrDirectory != null && fileOrDirectory.isFile())
            {
                return fileOrDirectory.delete();
            }
        }

        return false;
    }
    /**
     * Reloads the flags and the back-press count each time the screen becomes visible, so values
     * written since onCreate are picked up. The current launchCount is the fallback if the key is
     * missing.
     */
    @Override
    public void onStart() {


        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        launchCount = myPrefs.getInt("key",launchCount);


        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int adint=adPrefs.getInt("ads",0);


        super.onStart();
    }
}
