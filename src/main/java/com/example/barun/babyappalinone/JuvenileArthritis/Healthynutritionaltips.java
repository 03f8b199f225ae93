/*
 * Shows five arthritis nutrition tip images and wires up two identical button bars, one in each
 * included layout, for consult, order, unlock-pro and contact actions. Two flags stored in
 * SharedPreferences set the screen's state: "pro"/"lock" picks the unlock button artwork and
 * decides whether a tap opens the pro-features screen, and "payment"/"check" decides whether the
 * two banner ads are requested. The consult, order and unlock buttons only record a pendingAction
 * code. When the billing client reports a result, onPurchasesUpdated reads that code to decide
 * which flag or stored strings to update. Back presses advance a persisted counter, and at the
 * third step a rating dialog is shown instead of the screen finishing.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import app.ui.listeners2.DietStatusListener;
import app.ui.listeners2.NutritionBillingSetupListener;
import app.ui.listeners2.NutritionFeedbackEmailClickListener;
import app.ui.listeners2.NutritionRateAppClickListener;
import app.ui.listeners2.NutritionResetClickListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * The billing client is built with this activity as its purchases listener, so every purchase
 * result arrives in onPurchasesUpdated.
 */
public class Healthynutritionaltips extends Activity  implements PurchasesUpdatedListener{
    public ImageView titleView;
    public ImageView subtitleView;
    public ImageView subtitle2View;
    public ImageView subtitle3View;
    public ImageView subtitle4View;
    public Button consultButton;
    public Button orderButton;
    public Button unlockProButton;
    public Button contactUsButton;
    public Button consultButton1;
    public Button orderButton1;
    public Button unlockProButton1;
    public Button contactUsButton1;
    public ImageView promoImage;
    /**
     * Cleared twice in onCreate: once after the tip images are set, and again just before the ads
     * are requested.
     */
    public MemoryCache memoryCache=new MemoryCache();
    public ImageView subImage;
    public ImageView backImage;
    /**
     * True means pro is not yet unlocked. It defaults to true when "pro"/"lock" has never been
     * written, and only onPurchasesUpdated sets it to false.
     */
    public boolean lockEnabled;
    public BillingClient billingClient;
    /**
     * True means banner ads are shown. It defaults to true and is cleared by onPurchasesUpdated
     * when pendingAction is 2.
     */
    public boolean checkPayment;
    public SharedPreferences paymentPrefs;
    public SharedPreferences nodisp;
    public SharedPreferences proPrefs;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    public String orderNumber;
    /**
     * Set by button taps: 1 for unlock, 3 for consult, 4 for order. onPurchasesUpdated also
     * handles 2. The starting value 0 matches no branch there, so a result that arrives with no
     * button tapped changes no stored flag.
     */
    public int pendingAction;
    public AlertDialog rateDialog;
    /**
     * Persisted under "MyPref"/"key". onBackPressed moves it from 0 up to 3 and never past 3.
     */
    public int backCount;
    public SharedPreferences backPrefs;
    public AdView topAdView;
    public AdView bottomAdView;
    public SharedPreferences dietPrefs;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    @Override
    public void onCreate( Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_healthynutritionaltips);
            System.gc();
            Runtime.getRuntime().gc();
            memoryCache.clear();
            titleView = (ImageView) findViewById(R.id.image1);
            subtitleView = (ImageView) findViewById(R.id.image2);
            subtitle2View = (ImageView) findViewById(R.id.image3);
            subtitle3View = (ImageView) findViewById(R.id.image4);
            subtitle4View = (ImageView) findViewById(R.id.image5);

            titleView.setBackgroundResource(R.drawable.a1_arthritis);
            subtitleView.setBackgroundResource(R.drawable.a2_arthritis);
            subtitle2View.setBackgroundResource(R.drawable.a3_arthritis);
            subtitle3View.setBackgroundResource(R.drawable.a4_arthritis);
            subtitle4View.setBackgroundResource(R.drawable.a5_arthritis);


            //initially make checkPayment variable true
            paymentPrefs = getSharedPreferences("payment", 0);
            // Because the default is true, a fresh install shows ads until a purchase writes
            // false.
            checkPayment = paymentPrefs.getBoolean("check", true);

            backPrefs = getSharedPreferences("MyPref", 0);
            // The field is still 0 here, so a missing key yields 0.
            backCount = backPrefs.getInt("key", backCount);

            nodisp = getSharedPreferences("my pref1", 0);
            nodisp.getInt("ads", 0);

            //initially make lock variable true
            proPrefs = getSharedPreferences("pro", 0);
            lockEnabled = proPrefs.getBoolean("lock", true);

            // The two button bars come from two included layouts, "include" and "include1", so
            // each button is looked up inside its include. The second bar uses the ids with a "1"
            // suffix.
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);

            contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);

            contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
            // "dietitian" holds the order number saved by a consult purchase. The value loaded
            // into orderNumber here is what onPurchasesUpdated stores again for a consult when the
            // result is code 7, because that path does not query purchases.
            dietPrefs = getSharedPreferences("ashish", 0);
            orderNumber = dietPrefs.getString("dietitian", "");
            String info = dietPrefs.getString("info", "");
            String chart = dietPrefs.getString("diet.chart", "");
            String chart1 = dietPrefs.getString("info1", "");
            // Both unlock buttons get the same artwork. They show the pro-feature image once
            // unlocked and the unlock image while still locked.
            if (!lockEnabled) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }

            // listen for billing client events
            billingClient = new BillingClientImpl(null, true, this, this);
            // The connection is started on every onCreate, and the setup listener is handed this
            // activity.
            billingClient.startConnection(new NutritionBillingSetupListener(this));



            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        // Only records code 3. Nothing is stored until onPurchasesUpdated sees
                        // this value with a success or code 7 result.
                        pendingAction = 3;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast toast = Toast.makeText(Healthynutritionaltips.this, "Please add your google account", Toast.LENGTH_SHORT);
                        toast.show();

                    }
                }
            });
            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        // Same as the first consult button, for the second button bar.
                        pendingAction = 3;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast toast = Toast.makeText(Healthynutritionaltips.this, "Please add your google account", Toast.LENGTH_SHORT);
                        toast.show();

                    }
                }
            });


            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {


                        // Only records code 4. On a later result, onPurchasesUpdated writes empty
                        // strings to "diet.chart" and "info1".
                        pendingAction = 4;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast toast = Toast.makeText(Healthynutritionaltips.this, "Please add your google account", Toast.LENGTH_SHORT);
                        toast.show();

                    }
                }
            });


            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {


                        // Same as the first order button, for the second button bar.
                        pendingAction = 4;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast toast = Toast.makeText(Healthynutritionaltips.this, "Please add your google account", Toast.LENGTH_SHORT);
                        toast.show();

                    }
                }
            });
            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // lockEnabled is read when the button is tapped, so an unlock from
                    // onPurchasesUpdated, or a refresh in onStart, changes this button's behaviour
                    // without recreating the activity.
                    if (lockEnabled) {
                        try {

                            // While locked, the tap only records code 1. onPurchasesUpdated then
                            // writes "lock" false on a success or code 7 result.
                            pendingAction = 1;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast toast = Toast.makeText(Healthynutritionaltips.this, "Please add your google account", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } else if (!lockEnabled) {
                        Intent intent = new Intent(Healthynutritionaltips.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }

            });
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same branching as unlockProButton1: record code 1 while locked, otherwise
                    // open the pro-features screen.
                    if (lockEnabled) {
                        try {

                            pendingAction = 1;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast toast = Toast.makeText(Healthynutritionaltips.this, "Please add your google account", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } else if (!lockEnabled) {
                        Intent intent = new Intent(Healthynutritionaltips.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to apps that
                    // handle email. The recipient, subject and body are passed as extras.
                    Intent emails = new Intent(Intent.ACTION_SENDTO);
                    emails.setData(Uri.parse("mailto:"));
                    String emailss[] = {"support@mailhost.example"};

                    emails.putExtra(Intent.EXTRA_EMAIL, emailss);
                    // The subject and the body both include the app_name string, so the message
                    // names the app it was sent from.
                    emails.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    emails.putExtra(Intent.EXTRA_TEXT, "Dear Mailhost.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        // If no app can take the intent, ActivityNotFoundException is caught and
                        // the tap has no visible effect.
                        startActivity(Intent.createChooser(emails, "Send mail..."));
                    } catch (ActivityNotFoundException anfe) {

                    }
                } });
            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Same email intent as the first contact button, for the second button bar.
                    Intent emails = new Intent(Intent.ACTION_SENDTO);
                    emails.setData(Uri.parse("mailto:"));
                    String emailss[] = {"support@mailhost.example"};

                    emails.putExtra(Intent.EXTRA_EMAIL, emailss);
                    emails.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    emails.putExtra(Intent.EXTRA_TEXT, "Dear Mailhost.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emails, "Send mail..."));
                    } catch (ActivityNotFoundException anfe) {

                    }
                } });

            promoImage = (ImageView)findViewById(R.id.promo);
            subImage = (ImageView)findViewById(R.id.sub);
            backImage = (ImageView)findViewById(R.id.back);
            adsCrossLayout1 = (LinearLayout)findViewById(R.id.AdsCross1);
            adsCrossLayout2 = (LinearLayout)findViewById(R.id.AdsCross2);
            adsLayout1 = (LinearLayout)findViewById(R.id.linearads1);
            // Both ad containers start hidden and become visible only in onAdLoaded. The layout
            // therefore has no empty ad space when ads are skipped or fail to load.
            adsLayout1.setVisibility(View.GONE);
            adsLayout2 = (LinearLayout)findViewById(R.id.linearads2);
            adsLayout2.setVisibility(View.GONE);

            // The cross layouts get listeners that do nothing, so a tap on them is consumed
            // without any action.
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

            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens GiftActivity with the application context rather than the activity.
                    Intent intent = new Intent(getApplicationContext(),GiftActivity.class);
                    startActivity(intent);
                }
            });

            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes the on-screen back image through onBackPressed, so it advances the
                    // same counter and can show the rating dialog.
                    onBackPressed();
                }
            });




            System.gc();
            Runtime.getRuntime().gc();
            memoryCache.clear();
            // Ads are requested only while checkPayment is true. If it is false, topAdView and
            // bottomAdView stay null, which onDestroy checks for.
            if(checkPayment) {
                //ad1
                topAdView = (AdView) findViewById(R.id.adView1);
                AdRequest adRequest = new AdRequest(AppUtils.newAdRequestBuilder(topAdView, View.GONE));
                topAdView.loadAd(adRequest);
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The AdView and its container are made visible together, only after an ad
                        // has actually loaded.
                        topAdView.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });
            //ad2

                bottomAdView = (AdView) findViewById(R.id.adView2);
                AdRequest adRequest2 = new AdRequest(AppUtils.newAdRequestBuilder(bottomAdView, View.GONE));
                bottomAdView.loadAd(adRequest2);

                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Same reveal for the bottom ad and its container.
                        bottomAdView.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);


                    }
                });
            }




        }catch (Throwable throwable){
            throw throwable;
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the backgrounds drops the views' references to the five tip drawables before
        // the activity goes away.
        titleView.setBackgroundResource(0);
        subtitleView.setBackgroundResource(0);
        subtitle2View.setBackgroundResource(0);
        subtitle3View.setBackgroundResource(0);
        subtitle4View.setBackgroundResource(0);
        // The null checks cover the case where checkPayment was false in onCreate and no AdView
        // was ever created.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // The app's whole cache directory is removed recursively. Any exception is printed and
            // teardown continues.
            deleteDir(this.getCacheDir());
        } catch(Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in the catch block below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e, "Constraints");

        }

    }


    /**
     * Deletes depth-first because File.delete cannot remove a non-empty directory. It stops at the
     * first child that fails and returns false, leaving the remaining entries. A null or
     * non-existent path returns false. Example: for cache/a/b.txt, b.txt is deleted first, then a,
     * then cache.
     */
    public static boolean deleteDir( File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir. list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir( new File(dir, children[i]));
                if(!success) {
                    return false;
                }
            }
            return dir. delete();
        }else if(dir!= null && dir.isFile()){
            return dir. delete();
        }else {
            return  false;
        }
    }


    @Override
    public void onBackPressed()
    {

        // Each press below 3 raises the counter by one and stores it with apply(), which writes
        // asynchronously. Trace from a fresh install: the first press stores 1 and finishes, the
        // second stores 2 and finishes, and the third stores 3 and shows the dialog instead of
        // finishing.
        if(backCount==0) {
            backCount=1;
            backPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor edit = backPrefs.edit();
            edit.putInt("key", backCount);
            edit.apply();
        }else if(backCount==1){
            backCount=2;
            backPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor edit = backPrefs.edit();
            edit.putInt("key", backCount);
            edit.apply();
        }else if(backCount==2){
            backCount=3;
            backPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor edit = backPrefs.edit();
            edit.putInt("key", backCount);
            edit.apply();
        }

        // At 3 none of the branches above matches, so the counter stays 3. Every later back press
        // shows the dialog again unless something rewrites "MyPref"/"key".
        if(backCount==3){
            rateDialog = new AlertDialog.Builder(this).create();
            // show() comes first so that the rateus layout replaces the alert's default content,
            // rather than being overwritten when the dialog is first created.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key and outside taps do not close the dialog. The user
            // must use one of its three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            // These lookups work only because setContentView has already installed the rateus
            // layout in the dialog.
            Button rateApp = (Button) rateDialog.findViewById(R.id.bawesome);
            Button rateReason = (Button) rateDialog.findViewById(R.id.breason);
            Button rateLater = (Button) rateDialog.findViewById(R.id.blater);
            // Each listener is given this activity. The reset listener is attached to the "later"
            // button.
            rateApp.setOnClickListener(new NutritionRateAppClickListener(this));
            rateLater.setOnClickListener(new NutritionResetClickListener(this));
            rateReason.setOnClickListener(new NutritionFeedbackEmailClickListener(this));
        }

        else finish();
    }

    @Override
    public void onStart() {

        // fetch the value of the variable "lock" like this
        proPrefs = getSharedPreferences("pro", 0);
        // Refreshed every time the activity becomes visible, so a purchase made on another screen
        // changes the unlock button's behaviour here. Ads were decided in onCreate and are not
        // re-evaluated.
        lockEnabled = proPrefs.getBoolean("lock", true);


        // fetch the value of the variable "check" like this
        paymentPrefs = getSharedPreferences("payment", 0);
        checkPayment = paymentPrefs.getBoolean("check", true);

        backPrefs = getSharedPreferences("MyPref", 0);
        // The current field value is passed as the default, so a missing key keeps the in-memory
        // count.
        backCount = backPrefs.getInt("key", backCount);
        nodisp = getSharedPreferences("my pref1", 0);
        nodisp.getInt("ads", 0);
        super.onStart();
    }

//stores the bought feature for the pending action, then consumes the purchases
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The response code selects one of three handled cases. Any other code falls through
        // without changes.
        int responseCode = billingResult.a;
        // 0: purchase succeeded
        if (responseCode == 0) {
            // Queries the "inapp" purchases and takes orderNumber and data from the first entry of
            // the result.
            Purchase.PurchasesResult purchasedItemsResult = billingClient.queryPurchases("inapp");
            orderNumber = purchasedItemsResult.a.get(0).a();
            String data = purchasedItemsResult.a.get(0).a();
            // Each flag write is guarded by its current value, so a flag that is already false is
            // not written again.
            if (pendingAction == 2) {
                if(checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            } else if (pendingAction == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    lockEnabled = false;


                }

            } else if (pendingAction == 3) {

                // Stores the queried order number under "dietitian", with instruction text under
                // "info", for later display.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                data = dietPrefs.getString("info", " ");


            } else if (pendingAction == 4) {
                // Case 4 resets "diet.chart" and "info1" to empty strings.
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                String chart = dietPrefs.getString("diet.chart", "");
                String chart1 = dietPrefs.getString("info1", "");

            }
            // finish() does not end this method. MainActivity is started next, and the consumption
            // loop below still runs.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Each purchase from the callback that passes the check below is consumed
            // asynchronously by its token, and DietStatusListener receives each result. Consuming
            // an in-app item allows it to be bought again.
            for (Purchase purchase : purchases) {
                if (purchase.b()==1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        // A purchase with no token aborts the loop with IllegalArgumentException,
                        // so later purchases in the list are not consumed.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = (new ConsumeParams());
                    consumeParams.a = purchaseToken;
                    // The consume request is sent on the same billing client that was connected in
                    // onCreate.
                    billingClient.consumeAsync(consumeParams, new DietStatusListener(this));
                }
            }


        } else if (responseCode == 1) {
            // 1: cancelled by the user, nothing to do

        } else if (responseCode == 7) {
            // 7: item already owned
            if (pendingAction == 2) {
                // For code 7 the same flags are updated as on success, but the activity stays open
                // and nothing is consumed.
                if(checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            } else if (pendingAction == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    lockEnabled = false;

                }

            } else if (pendingAction == 3) {

                // No query runs on this path, so this stores whatever orderNumber already holds:
                // the value loaded in onCreate, or one from an earlier successful query. On a
                // first-time consult that value is the empty string.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                String data = dietPrefs.getString("info", " ");


            } else if (pendingAction == 4) {
                // Same reset of the diet chart strings as the success path.
                AppUtils.putStrings(dietPrefs,"diet.chart", "","info1","");
                String chart = dietPrefs.getString("diet.chart", "");
                String chart1 = dietPrefs.getString("info1", "");

            }
        }
    }



}
