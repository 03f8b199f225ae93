/*
 * Hosts a content screen whose two button bars record a pending action code in pendingAction,
 * which the Google Play Billing callback onPurchasesUpdated later reads to unlock pro features,
 * clear the payment flag or store an order id in shared preferences. Unlock state, payment state
 * and the back-press count are read from shared preferences in onCreate and again in onStart, so
 * values saved elsewhere apply when the screen returns. Banner ads load only while the payment
 * flag is true, and their containers stay hidden until an ad arrives. Back presses are counted and
 * persisted, and at the third one a rate-us dialog replaces closing. onDestroy releases the ad
 * views and empties the cache directory.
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
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.ui.listeners2.AppLinkClickListener;
import app.ui.listeners2.FibromyalgiaResetClickListener;
import app.ui.listeners2.FibroDislikeMailClickListener;
import app.ui.listeners2.FibroBillingSetupListener;
import app.ui.listeners2.FibromyalgiaStateCallback;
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
 * Implements PurchasesUpdatedListener so the BillingClient built in onCreate reports purchase
 * results to onPurchasesUpdated on this activity.
 */
public class whatisfibromaylagia extends Activity implements
        PurchasesUpdatedListener {
    public Button unlockPro1Button,consultButton,consult1Button,unlockProButton,orderButton,order1Button,contactUs1Button,contactUsButton;
    public ImageView subImage,backImage,promoImage;
    public AdView adView1,adView2;
    public LinearLayout adsLayout1,adsCross1Layout,adsLayout2,adsCross2Layout;
    public AlertDialog rateDialog;
    /**
     * Back presses recorded so far, from 0 to 3, persisted under "key" in MyPref; onBackPressed
     * reads it to choose between finishing and showing the rate dialog.
     */
    public int backPressCount;
    public SharedPreferences myPrefs,adPrefs,dietPrefs,proPrefs,paymentPrefs;
    public MemoryCache sdkHelper = new MemoryCache();
    public String dietitianOrder;
    /**
     * Both default to true when their preference is absent, so a fresh install starts locked and
     * with ads enabled.
     */
    public boolean proLocked,paymentChecked;
    /**
     * Code of the action chosen before a purchase: 1 unlock pro, 3 consult, 4 order, and 2 clears
     * the payment flag in onPurchasesUpdated. It starts at 0, which matches no branch there.
     */
    public int pendingAction;
    public BillingClient billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatisfibromalgia);
        // Both calls only request a garbage collection; the runtime may ignore them.
        System.gc();
        Runtime.getRuntime().gc();
        sdkHelper.clear();

        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);
        myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field's current value, 0 on a new instance, is the default when no count is stored.
        backPressCount =  myPrefs.getInt("key",backPressCount);
        adPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        // The included bars include and include1 hold the same four buttons under different ids;
        // each pair gets identical handlers below.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        order1Button = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consult1Button = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUs1Button = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockPro1Button = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish",MODE_PRIVATE);
        dietitianOrder = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1","");

// Show the pro button image that matches the unlock state

        if(!proLocked){
            // Example: with "lock" saved as false, both pro buttons show go_to_pro_feature and a
            // tap opens AllProfeatures.
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);
        }

// Connect to the billing service
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // The setup listener receives this activity; startConnection is asynchronous, so the
        // client may not be connected yet when the first click arrives.
        billingClient.startConnection(new FibroBillingSetupListener(this));
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only records the consult code; onPurchasesUpdated reads 3 to store the order
                    // id and an instruction text in the diet preferences.
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(whatisfibromaylagia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consult1Button .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(whatisfibromaylagia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Code 4 makes onPurchasesUpdated pass empty diet.chart and info1 values to
                    // AppUtils.putStrings.
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(whatisfibromaylagia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        order1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(whatisfibromaylagia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


// Unlocked users go to the pro features; locked users get the unlock action
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // proLocked is reloaded in onStart and read at click time, so a purchase completed
                // elsewhere changes which branch runs once the screen returns.
                if (!proLocked) {
                    Intent intent = new Intent(
                            whatisfibromaylagia.this,
                            AllProfeatures.class);
                    startActivity(intent);
                } else if (proLocked) {
                    try {
                        // Code 1 makes onPurchasesUpdated clear the lock flag when a purchase
                        // succeeds or the item is already owned.
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(whatisfibromaylagia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        unlockPro1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!proLocked) {
                    Intent intent = new Intent(
                            whatisfibromaylagia.this,
                            AllProfeatures.class);
                    startActivity(intent);
                } else if (proLocked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(whatisfibromaylagia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps;
                // recipient, subject and a body naming the app come from the extras.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                String[] uriText = {"support@appmaker.example"};
                i.putExtra(Intent.EXTRA_EMAIL, uriText);
                i.putExtra(Intent.EXTRA_SUBJECT,AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                i.putExtra(Intent.EXTRA_TEXT, "Dear appmaker.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name)+ " and I have following Query:\n\n");
                // If no app can take the intent, the exception is swallowed and the tap has no
                // visible effect.
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });


        contactUs1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same mail intent as the first contact button, for the second button bar.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                String[] uriText = {"support@appmaker.example"};
                i.putExtra(Intent.EXTRA_EMAIL, uriText);
                i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                i.putExtra(Intent.EXTRA_TEXT, "Dear appmaker.example Technical Support\n" + "I downloaded your App "
                        + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only in onAdLoaded, so a failed load
        // leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {

                                               }
                                           }
        );
        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {

                                               }
                                           }
        );
        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Uses the application context, and the gift screen opens on top without closing
                // this one.
                Intent giftIntent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(giftIntent);
            }


        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so the on-screen back arrow also counts toward the
                // rate prompt.
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        sdkHelper.clear();

        // Show banner ads unless the user has paid

        if(paymentChecked == true){
            // Runs only while paymentChecked is true. Once a payment clears the flag, neither ad
            // view is looked up or loaded and both containers stay hidden.
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequest = AppUtils.newAdRequestBuilder(adView1,View.GONE);
            //Builds an Ad request object containing common request parameters for every ad site and returns it.
            AdRequest adRequest123 = adRequest.build();
            adView1.loadAd(adRequest123);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });


            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequest2 = AppUtils.newAdRequestBuilder(adView2,View.GONE);
            //Builds an Ad request object containing common request parameters for every ad site and returns it
            AdRequest adRequestBanner2 = adRequest2.build();
            adView2.loadAd(adRequestBanner2);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
        AppUtils.afterCreate();
        sdkHelper.clear();

    }

    // Count back presses; from the third one on, show the rate-us dialog instead of closing
    @Override
    public void onBackPressed(){
        // Each press moves the count one step, 0 to 1 to 2 to 3, and saves it at once with
        // apply(); once it is 3, no branch here changes it.
        if(backPressCount == 0){
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }else{
            if(backPressCount == 1){
                backPressCount = 2;
                myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putInt("key", backPressCount);
                editor.apply();
            }else{
                if(backPressCount == 2){
                    backPressCount = 3;
                    myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = myPrefs.edit();
                    editor.putInt("key", backPressCount);
                    editor.apply();

                }

            }
        }
        // Example: with a stored count of 1, this press saves 2 and finishes. The next press saves
        // 3 and shows the dialog, as does every later press while the count stays 3.
        if(backPressCount == 3){
            // The dialog is shown before its content view is set, so the rateus layout replaces
            // the default content in a window that already exists.
            rateDialog = new AlertDialog.Builder(whatisfibromaylagia.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back or an outside touch cannot close it and the user must pick
            // one of the three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button awesome = (Button)rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button)rateDialog.findViewById(R.id.breason);
            Button later = (Button)rateDialog.findViewById(R.id.blater);

            // Each button's listener receives this activity; what it does is defined in its own
            // class.
            awesome. setOnClickListener(new AppLinkClickListener(this));

            later.setOnClickListener(new FibromyalgiaResetClickListener(this));

            reason.setOnClickListener(new FibroDislikeMailClickListener(this));

        }else{
            // Counts below 3 simply close the screen.
            finish();
        }
    }
    @Override
    public void onStart(){

        // Reloads the flags and the count so values changed by another screen or by the billing
        // callback apply when this screen is shown again. The count keeps its in-memory value if
        // none is stored.
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
        backPressCount =  myPrefs.getInt("key",backPressCount);
        adPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
    @Override
    public void onDestroy() {
        // Ad views are released before super.onDestroy(). The null checks cover the case where
        // paymentChecked was false and they were never looked up.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Removes the whole cache directory, including the directory itself; failures are only
            // printed.
            deleteRecursive(getCacheDir());
        }catch (Exception e){
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {

            // throw null raises a NullPointerException, which is passed to AppUtils.logException
            // with the tag "Constraints".
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    /**
     * Deletes a file, or a directory depth-first after its children, and returns whether
     * everything was removed; null or nonexistent paths return false. Example: for a directory
     * holding a and b, it deletes a, then b, then the directory. If a fails, it returns false at
     * once and b and the directory remain.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {

        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();

            int length = children.length;
            for (int i = 0; i < length; i++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }

    }

    // Billing callback: applies the pending action and consumes finished purchases
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Re-queries owned in-app purchases and takes the order id of the first one as the
            // value stored for code 3.
            Purchase.PurchasesResult myPurchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            dietitianOrder = myPurchasesResult.getPurchasesList().get(0).getOrderId();
            myPurchasesResult.getPurchasesList().get(0).getSku();
            // Branches on the code set by the button tapped before the purchase; any other value
            // changes no state.
            if(pendingAction == 2){
                if (paymentChecked) {
                    // The field is updated alongside the saveBoolean call, so this instance stops
                    // treating the user as unpaid without waiting for onStart.
                    AppUtils.saveBoolean(paymentPrefs,"check", false);
                    paymentChecked = false;
                }
            }else if(pendingAction == 1){
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock", false);
                    proLocked = false;
                }
            }else if(pendingAction == 3){
                // Stores the order id with an instruction text, then reloads dietitianOrder from
                // the diet preferences with a single-space default.
                AppUtils.putStrings(dietPrefs.edit(),"dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send" +
                        " us your order number :-");
                dietitianOrder = dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info", " ");

            }else if(pendingAction == 4){
                AppUtils.putStrings(dietPrefs,"diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");

            }
            // Close this screen and go back to the main screen
            finish();
            // finish() only marks the activity to close, so the rest of this method still runs:
            // MainActivity starts and purchases are consumed.
            Intent mainIntent = new Intent(getApplicationContext(),MainActivity.class);
            startActivity(mainIntent);
            // Handle items which are purchased
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    // A new callback holding this activity is created for each purchase to receive
                    // the asynchronous consume result.
                    FibromyalgiaStateCallback fibromyalgiaStateCallback = new FibromyalgiaStateCallback(this);

                    billingClient.consumeAsync(consumeParams,fibromyalgiaStateCallback);

                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned item applies the same state changes as a success but neither closes
            // the screen nor consumes anything. For code 3 it stores whatever dietitianOrder
            // already holds, such as the value read in onCreate.
            if(pendingAction == 2){
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs,"check", false);
                    paymentChecked = false;
                }
            }else if(pendingAction == 1){
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock", false);
                    proLocked = false;
                }
            }else if(pendingAction == 3){
                AppUtils.putStrings(dietPrefs.edit(),"dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send" +
                        " us your order number :-");
                dietitianOrder = dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info", " ");

            }else if(pendingAction == 4){
                AppUtils.putStrings(dietPrefs,"diet.chart","", "info1", "");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");

            }
        }
    }

}
