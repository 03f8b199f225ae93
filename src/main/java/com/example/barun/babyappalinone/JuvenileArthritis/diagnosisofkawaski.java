/*
 * Shows a diagnosis screen with two identical button bars (order, consult, contact, unlock pro)
 * and two banner ads, and handles in-app purchase results for it. The bars' click handlers record
 * a pending action code. When the billing client reports a purchase update through
 * onPurchasesUpdated, that code decides which preference flag or diet entry is changed before
 * purchased items are consumed. Shared preferences hold the state between launches: the pro lock
 * flag, the payment check flag that decides whether ads load, and a back-press counter that brings
 * up a rating dialog on the third press. onDestroy releases the ad views and removes the cache
 * directory.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.ui.listeners2.RateAppClickListener3;
import app.ui.listeners2.ResetPrefsClickListener4;
import app.ui.listeners2.DiagnosisFeedbackListener;
import app.ui.listeners2.DiagnosisPurchaseQueryListener;
import app.ui.listeners2.ConsumeResultListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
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
 * Registered as the billing listener through setListener(this) in onCreate, so the billing library
 * delivers purchase results to onPurchasesUpdated on this same instance.
 */
public class diagnosisofkawaski extends Activity implements PurchasesUpdatedListener {
    /**
     * The "MyPref" file; it stores the back-press counter under "key", and the purchase handler
     * also reads "info", "diet.chart" and "info1" from it.
     */
    public SharedPreferences myPrefs;
    public Button consultButton,consultButton1,orderButton,orderButton1;
    public Button contactUsButton,contactUsButton1,unlockProButton,unlockProButton1;
    public ImageView promoImage,subImage,backImage;
    public AlertDialog rateDialog;
    public SharedPreferences proPrefs;
    /**
     * Set by button clicks: 1 for unlock pro, 3 for consult, 4 for order. The purchase handler
     * also treats 2 as clearing the payment check. At the default of 0, no branch in
     * onPurchasesUpdated matches.
     */
    public int pendingAction;
    /**
     * Mirrors "lock" in the "pro" file, which defaults to true; false means pro is unlocked and
     * the unlock buttons open the pro features screen instead.
     */
    public boolean lockEnabled ;
    /**
     * Mirrors "check" in the "payment" file, which defaults to true; banner ads are requested in
     * onCreate only while it is true.
     */
    public boolean checkPayment ;
    public SharedPreferences paymentPrefs;
    /**
     * Back-press counter that runs from 0 to 3 and is saved under "key" so the count carries over
     * between launches.
     */
    public int backCount ;
    public SharedPreferences adPrefs;
    /**
     * Holds the order id of the first owned purchase after a successful update, or the value
     * stored under "dietitian".
     */
    public String savedKey;
    public SharedPreferences dietPrefs;
    public AdView topAdView, bottomAdView;
    public LinearLayout adsCrossLayout1,adsCrossLayout2,adsLayout1, adsLayout2;
    public BillingClient billingClient;

    /**
     * Cleared at three points in onCreate, next to the garbage-collection requests.
     */
    public MemoryCache cache = new MemoryCache();
    /**
     * On an OK result, queries owned in-app purchases, keeps the first order id, and applies the
     * effect of pendingAction. It then finishes, opens MainActivity and consumes every purchased
     * item. A response code of 7 applies the same per-action effects but does not restart the
     * screen or consume anything. Any other code changes nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult,  List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if(responseCode == BillingClient.BillingResponseCode.OK) {
            // queryPurchases returns the client's current list of owned in-app items
            // synchronously, separate from the purchases list passed in.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            savedKey = purchasesResult.getPurchasesList().get(0).getOrderId();
            purchasesResult.getPurchasesList().get(0).getOrderId();

            // Each flag is written to preferences first and then to the field, so the value that
            // onStart reloads matches what this instance now holds.
            if(pendingAction == 2 ) {
                if(checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    checkPayment = false;
                }
            }
            else if(pendingAction == 1) {
                // Writes only while still locked, so a repeated update for an already unlocked
                // user causes no extra preference write.
                if(lockEnabled) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    lockEnabled = false;
                }
            }
            else if(pendingAction == 3){
                // Action 3 stores the order id under "dietitian", together with instruction text
                // under "info", so the user can later send the order number to support.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", savedKey, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reads the stored id back into savedKey; if the key is absent, the default here
                // is a single space.
                savedKey= dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");


            }
            else if (pendingAction == 4){
                // Action 4 resets "diet.chart" and "info1" to empty strings in the diet
                // preferences.
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }
            // finish() only schedules the activity's destruction, so MainActivity is still started
            // and the consume loop below still runs in this call.
            finish();
            startActivity(new Intent(getApplicationContext(),MainActivity.class));

            // Only items in the PURCHASED state are consumed; pending purchases are left alone so
            // they can complete later.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    String purchaseToken = purchase.getPurchaseToken();
                    // A missing token raises IllegalArgumentException, which ends the loop before
                    // any later purchases are consumed.
                    if(purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    // Consuming marks the item as used, so the same in-app product can be bought
                    // again; ConsumeResultListener receives the result and is given this activity.
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    ConsumeResultListener storeListener = new ConsumeResultListener(this);
                    this.billingClient.consumeAsync(consumeParams, storeListener);
                }
            }
        } else if (responseCode != 1 && responseCode == 7) {
            if(pendingAction == 2) {
                if(checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            } else if(pendingAction == 1) {
                if(lockEnabled) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    lockEnabled = false;
                }
            } else if(pendingAction == 3){
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", savedKey, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                savedKey= dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4){
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }


        }

    }
    /**
     * Steps the counter 0→1→2→3 and saves each step. Below 3, back just finishes the activity. For
     * example, starting from 0: the first press saves 1 and closes, the second saves 2 and closes,
     * and the third saves 3 and shows the rating dialog. The counter stays at 3 unless the stored
     * value is changed elsewhere, so every later press shows the dialog again.
     */
    @Override
    public void onBackPressed()  {

        if(backCount == 0) {
            backCount =1;
            // The preferences are fetched again at each step, so the write goes to "MyPref" even
            // if the field was reassigned.
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor backPrefsEditor = myPrefs.edit();
            backPrefsEditor.putInt("key", backCount);
            backPrefsEditor.apply();
        }
        else
            if (backCount==1){
                backCount =2;
                myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor backPrefsEditor = myPrefs.edit();
                backPrefsEditor.putInt("key", backCount);
                backPrefsEditor.apply();

            }
            else if (backCount == 2){
                backCount =3;
                myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor backPrefsEditor = myPrefs.edit();
                backPrefsEditor.putInt("key", backCount);
                backPrefsEditor.apply();
            }

        if(backCount == 3){
            // show() runs before setContentView, so the dialog's window has been created when the
            // custom rating layout replaces its content.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through its three buttons, each of which
            // gets this activity.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            /* For creating the buttons */
            Button awesomeButton = rateDialog.findViewById(R.id.bawesome);
            Button reasonButton = rateDialog.findViewById(R.id.breason);
            Button laterButton = rateDialog.findViewById(R.id.blater);

            /*For Awesome button on Click Listener */
            awesomeButton.setOnClickListener(new RateAppClickListener3(this));
        /*For I will rate later button on Click Listener*/
            laterButton.setOnClickListener(new ResetPrefsClickListener4(this));

        /*For send reason button on Click Listener*/
            reasonButton.setOnClickListener(new DiagnosisFeedbackListener(this));
        }
        else
            finish();

    }
    /**
     * Loads the saved flags and the counter, wires both button bars and the image controls, starts
     * the billing connection, and loads the banners only while the payment check is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diagnosisofkawasaki);

        /* System Memory Management */
        System.gc();
        // Only asks the VM for a collection; it may be ignored.
        Runtime.getRuntime().gc();
        cache.clear();
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // A missing "check" counts as true, so a fresh install shows ads until a purchase clears
        // it.
        checkPayment = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // On first creation, the field default of 0 is the fallback when no count has been saved.
        backCount = myPrefs.getInt("key",backCount);

        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads",0);

        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);

        lockEnabled = proPrefs.getBoolean("lock",true);
        /* assigning the button id */
        //noinspection ConstantConditions
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        //noinspection ConstantConditions
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        //noinspection ConstantConditions
        contactUsButton =findViewById(R.id.include).findViewById(R.id.contact_us);
        //noinspection ConstantConditions
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        //noinspection ConstantConditions
        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        //noinspection ConstantConditions
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        //noinspection ConstantConditions
        contactUsButton1 =findViewById(R.id.include1).findViewById(R.id.contact_us1);
        //noinspection ConstantConditions
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        // The diet preferences file; here a missing "dietitian" gives an empty string, whereas the
        // purchase handler's read-back falls back to a single space.
        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        savedKey= dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");

        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");

        // The unlock buttons' artwork reflects the lock state as read in this method; onStart
        // reloads the flag but does not redraw the buttons.
        if(!lockEnabled) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }else
        {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        /* initialising the billing library */
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();


        // The connection is asynchronous, and DiagnosisPurchaseQueryListener receives the setup
        // result together with this activity.
        billingClient.startConnection(new DiagnosisPurchaseQueryListener(this));
        /* Defining the button consult action */
        consultButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View v){
                // Records action 3, which onPurchasesUpdated will apply on the next update the
                // billing client reports.
                try {
                    pendingAction = 3;
                }catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(diagnosisofkawaski.this, "Please add your google account",Toast.LENGTH_SHORT ).show();
                }
            }
        });
        // Same behaviour as the first consult button, for the second bar.
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View v){
                try {
                    pendingAction = 3;
                }catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(diagnosisofkawaski.this, "Please add your google account",Toast.LENGTH_SHORT ).show();
                }

            }
        });

        /* Defining the button order action */
        orderButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View v){

                // Records action 4, so the next purchase update clears the diet chart entries.
                try {
                    pendingAction = 4;
                }catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(diagnosisofkawaski.this, "Please add your google account",Toast.LENGTH_SHORT ).show();
                }
            }
        });
        /* Defining the button order action */
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View v){

                // Same behaviour as the first order button, for the second bar.
                try {
                    pendingAction = 4;
                }catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(diagnosisofkawaski.this, "Please add your google account",Toast.LENGTH_SHORT ).show();
                }
            }
        });
        /* Defining the button unlockPro Action */
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View v){

                // While locked, records action 1 so a successful purchase clears the lock. Once
                // unlocked, the click opens AllProfeatures instead.
                if(lockEnabled) {
                    try {
                        pendingAction = 1;

                    }catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(diagnosisofkawaski.this, "Please add your google account",Toast.LENGTH_SHORT ).show();
                    }

                }

                else {
                    if (!lockEnabled) {
                        Intent intent = new Intent(diagnosisofkawaski.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }

            }
        });
        /* Defining the button unlockPro Action */
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View v){

                // Same behaviour as the first unlock button, for the second bar.
                if(lockEnabled) {
                    try {
                        pendingAction = 1;

                    }catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(diagnosisofkawaski.this, "Please add your google account",Toast.LENGTH_SHORT ).show();
                    }

                }

                else {
                    if (!lockEnabled) {
                        Intent intent = new Intent(diagnosisofkawaski.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }

            }
        });

        /* Defining the button contact us Action */
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                // subject and body include the app name taken from resources.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));

                String[] emails = {"support@healthapp.example"};

                emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");


                // If no activity can handle the chooser, ActivityNotFoundException is caught and
                // the click has no effect.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {
                }

            }
        });
        /* Defining the button contact us Action */
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same email as the first contact button, for the second bar.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));

                String[] emails = {"support@healthapp.example"};

                emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        promoImage = findViewById(R.id.promo);
        subImage =findViewById(R.id.sub);
        backImage = findViewById(R.id.back);
        //Ads
        adsCrossLayout1 = findViewById(R.id.AdsCross1);
        adsCrossLayout2 = findViewById(R.id.AdsCross2);
        adsLayout1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from an ad's onAdLoaded
        // callback.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        // Tapping either cross layout currently does nothing.
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
            }
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
            }
        });

        /* System Memory management */
        System.gc();
        Runtime.getRuntime().gc();
        cache.clear();
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The promo image opens GiftActivity on top of this screen.
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow goes through onBackPressed, so its taps count toward the rating
                // dialog just like the system back key.
                onBackPressed();
            }
        });

        /* system memory management */
        System.gc();
        Runtime.getRuntime().gc();
        cache.clear();

        // A failed or never-completing ad load leaves its container GONE, because visibility
        // changes only in onAdLoaded.
        if(checkPayment) {
            topAdView = findViewById(R.id.adView1);
            // The helper is given the view and View.GONE before the request is built; loadAd is
            // called before the listener is attached.
            AdRequest.Builder adRequestBuilder = (AppUtils.newAdRequestBuilder(topAdView, View.GONE));
            AdRequest adRequest = adRequestBuilder.build();
            topAdView.loadAd(adRequest);
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            // The second banner follows the same sequence, with its own request and its own
            // container.
            bottomAdView = findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = (AppUtils.newAdRequestBuilder(bottomAdView, View.GONE));
            AdRequest adRequest2 = adRequestBuilder1.build();
            bottomAdView.loadAd(adRequest2);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    /**
     * Reloads the lock and payment flags and the back counter from preferences each time the
     * screen becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();

        /* initialising the shared preferences*/
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        lockEnabled = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);
        /*for back shared preferences*/
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Passing the current backCount as the default keeps the in-memory value if no count has
        // been saved.
        backCount = myPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
    }
    /**
     * Ad views are destroyed before super.onDestroy; the cache directory is then removed and
     * shared helpers are cleaned up. A failure in the directory removal is only printed.
     */
    @Override
    public void onDestroy () {

        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            deleteDirectory(getCacheDir());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try{

            // initialize() runs first; the throw below raises NullPointerException, which
            // AppUtils.logException records under the label "Constraints".
            PurchaseApplication.initialize();
            // always ends up in the catch below
            throw null;
        }catch (Exception e){
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }
    /**
     * Deletes the directory tree depth-first and returns true only if every entry is removed. It
     * stops at the first failure and returns false for null or for a path that is neither a file
     * nor a directory. Example: for dir/a.txt and dir/sub/b.txt, it deletes a.txt and b.txt, then
     * sub, then dir. The order among siblings follows dir.list().
     */
    public static boolean deleteDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i=0; i<children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // The directory itself is deleted last, because File.delete fails on a directory that
            // still has entries.
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

}
