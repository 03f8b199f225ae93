/*
 * Shows the hives information screen with two identical button bars, an optional pair of banner
 * ads and in-app billing. Stored flags are read into fields in onCreate and onStart: the "lock"
 * flag from "pro" goes to locked, "check" from "payment" goes to paym, and the back-press count
 * from "MyPref" goes to count. A button click records a purchaseType. When the billing client
 * later reports a result to onPurchasesUpdated, that type decides which preference is rewritten.
 * Back presses are counted across launches, and the third one shows a rating dialog instead of
 * closing the screen.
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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.listeners.HivesFeedbackMailListener;
import app.listeners.HivesStateListener;
import app.listeners.InAppQueryListener;
import app.listeners.WhatHivesRateClickListener;
import app.listeners.WhatHivesResetClickListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class whatarehives extends Activity implements PurchasesUpdatedListener {
    public AdView topAdView;
    public AdView bottomAdView;
    public LinearLayout adLayout1;
    public LinearLayout adLayout2;
    public LinearLayout adCrossLayout1;
    public LinearLayout adCrossLayout2;
    /**
     * Mirrors the "lock" boolean in the "pro" preferences, which defaults to true; false switches
     * both unlock buttons to the go-to-pro art and makes them open AllProfeatures.
     */
    public boolean locked;
    /**
     * Mirrors the "check" boolean in the "payment" preferences, which defaults to true; banners
     * are requested in onCreate only while it is true, and a type 2 purchase clears it.
     */
    public boolean paym;
    public ImageView subImage;
    public ImageView promoImage;
    public ImageView backImage;
    public Button orderButton;
    public Button consultButton;
    public Button contactUsButton;
    public Button unlockProButton;
    public Button orderButton1;
    public Button consultButton1;
    public Button contactUsButton1;
    public Button unlockProButton1;
    /**
     * The preference files used are: mPrefs for "MyPref" (back-press count), prefs for "pro"
     * (lock), prefs2 for "ashish" (order id and info text) and prefs3 for "payment" (check).
     */
    public SharedPreferences mPrefs, prefs, prefs2, prefs3;
    public SharedPreferences ad_control;
    /**
     * Holds the order id for the consult flow; it is loaded from "dietitian" in onCreate and
     * replaced by the first queried purchase's order id when a purchase returns OK.
     */
    public String dieti;
    public BillingClient billingClient;
    /**
     * Chosen by the last button clicked and read only in onPurchasesUpdated: 1 clears the pro
     * lock, 2 clears the payment check, 3 stores the order id, and 4 writes empty diet chart
     * strings.
     */
    public int purchaseType;
    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, List<Purchase> purchases) {
        // USER_CANCELED and any unlisted response code fall through with no state change.
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK: {
                // Re-reads the cached INAPP purchases rather than using the purchases argument,
                // and relies on that list holding at least one entry for get(0).
                List<Purchase> obtainedPurchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
                dieti = obtainedPurchases.get(0).getOrderId();
                obtainedPurchases.get(0).getOrderId();
                // The paym and locked guards skip the write when the flag is already false, so a
                // repeated result leaves the stored value as it is.
                if (purchaseType == 2) {
                    if (paym) {
                        AppUtils.saveBoolean(prefs3, "check", false);
                        paym = false;
                    }
                } else if (purchaseType == 1) {
                    if (locked) {
                        AppUtils.saveBoolean(prefs, "lock", false);
                        locked = false;
                    }
                } else if (purchaseType == 3) {
                    // Writes two key/value pairs through an editor of the "ashish" file: the order
                    // id under "dietitian" and the instruction text under "info"; dieti is then
                    // reloaded from that key.
                    AppUtils.putStrings(prefs2.edit(), "dietitian", dieti, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dieti = prefs2.getString("dietitian", " ");
                    mPrefs.getString("info", " ");
                } else if (purchaseType == 4) {
                    // Unlike the type 3 branch, this one passes a different file, "sampleuser",
                    // and sets both "diet.chart" and "info1" to empty strings.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    mPrefs.getString("diet.chart", "");
                    mPrefs.getString("info1", "");
                }
                // finish only schedules teardown, so the method keeps running: MainActivity is
                // started and the consume loop below still runs afterwards.
                finish();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);

                // Only purchases in the PURCHASED state are consumed, so pending ones are left
                // alone; consuming lets the same item be bought again, and each result is reported
                // to a HivesStateListener bound to this activity.
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        String purchaseToken = purchase.getPurchaseToken();
                        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        HivesStateListener listener = new HivesStateListener(whatarehives.this);
                        billingClient.consumeAsync(consumeParams, listener);
                    }
                }
                break;
            }
            case BillingClient.BillingResponseCode.USER_CANCELED:
                break;
            // Applies the same flag updates as the OK case, but queries nothing, does not leave
            // the screen and consumes nothing. For type 3 it stores whatever dieti already holds,
            // which is the value loaded in onCreate or one set by an earlier OK result.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED: {
                if (purchaseType == 2) {
                    if (paym) {
                        AppUtils.saveBoolean(prefs3, "check", false);
                        paym = false;
                    }
                } else if (purchaseType == 1) {
                    if (locked) {
                        AppUtils.saveBoolean(prefs, "lock", false);
                        locked = false;
                    }
                } else if (purchaseType == 3) {
                    AppUtils.putStrings(prefs2.edit(), "dietitian", dieti, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dieti = prefs2.getString("dietitian", " ");
                    mPrefs.getString("info", " ");
                } else if (purchaseType == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    mPrefs.getString("diet.chart", "");
                    mPrefs.getString("info1", "");
                }
                break;
            }
            default:
                break;
        }
    }
    public MemoryCache helper = new MemoryCache();
    public AlertDialog eRateDialog;
    public int count;
    @Override
    public void onBackPressed(){
        if(count==0){
            count=1;
            mPrefs=getSharedPreferences("MyPref",Context.MODE_PRIVATE);
            SharedPreferences.Editor  setter=mPrefs.edit();
            setter.putInt("key",count);
            setter.apply();
        }
        else if(count==1){
            count=2;
            mPrefs=getSharedPreferences("MyPref",Context.MODE_PRIVATE);
            SharedPreferences.Editor  setter=mPrefs.edit();
            setter.putInt("key",count);
            setter.apply();
        }
        else if(count==2){
            count=3;
            mPrefs=getSharedPreferences("MyPref",Context.MODE_PRIVATE);
            SharedPreferences.Editor  setter=mPrefs.edit();
            setter.putInt("key",count);
            setter.apply();
        }
        if(count==3){
            // show() is called before setContentView because the dialog's window is only set up
            // when it is shown; the custom rateus layout then replaces the default content.
            eRateDialog = (new AlertDialog.Builder(whatarehives.this)).create();
            eRateDialog.show();
            eRateDialog.setContentView(R.layout.rateus);
            // The dialog cannot be cancelled, so back or an outside tap cannot close it; the user
            // has to press one of its three buttons.
            eRateDialog.setCancelable(false);
            eRateDialog.setTitle("");
            Button car=eRateDialog.findViewById(R.id.bawesome);
            Button cre=eRateDialog.findViewById(R.id.breason);
            Button crr=eRateDialog.findViewById(R.id.blater);
            // The "awesome" button goes to the rate listener, "later" to the reset listener and
            // "reason" to the feedback mail listener, and each gets this activity.
            car.setOnClickListener(new WhatHivesRateClickListener(whatarehives.this));
            crr.setOnClickListener(new WhatHivesResetClickListener(whatarehives.this));
            cre.setOnClickListener(new HivesFeedbackMailListener(whatarehives.this));
        }
        else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try{
            super.onCreate(savedInstanceState);
            setContentView(R.layout.whatarehives);
            prefs3 = getSharedPreferences("payment", Context.MODE_PRIVATE);
            // Both flags default to true when their keys are missing, so on a first run the screen
            // is locked and banners are requested.
            paym = prefs3.getBoolean("check", true);
            mPrefs=getSharedPreferences("MyPref",Context.MODE_PRIVATE);
            // The default is the field's current value, which is 0 on a new instance, so a fresh
            // install starts counting from zero.
            count=mPrefs.getInt("key",count);
            ad_control = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
            ad_control.getInt("ads", 0);
            prefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
            locked = prefs.getBoolean("lock", true);

            // The two included layouts, include and include1, each hold one set of order, consult,
            // contact and unlock buttons, and both sets are wired the same way below.
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
            prefs2 = getSharedPreferences("ashish", Context.MODE_PRIVATE);
            dieti = prefs2.getString("dietitian", "");
            prefs2.getString("info", "");
            prefs2.getString("diet.chart", "");
            prefs2.getString("info1", "");
            // Picks the unlock button art once, from the locked value read just above; onStart
            // reloads locked but does not repaint the buttons.
            if (!locked) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            }
            if (!locked) {
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }
            // enablePendingPurchases is called on the builder, and setting this activity as
            // listener routes every purchase result to onPurchasesUpdated.
            billingClient =  BillingClient.newBuilder(whatarehives.this)
                    .enablePendingPurchases()
                    .setListener(whatarehives.this)
                    .build();
            // Connecting is asynchronous, and its setup result goes to an InAppQueryListener
            // holding this activity.
            billingClient.startConnection(new InAppQueryListener(whatarehives.this));
            // The consult buttons only record purchaseType 3 and start no billing flow themselves.
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        purchaseType = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(whatarehives.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        purchaseType = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(whatarehives.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The order buttons only record purchaseType 4.
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        purchaseType = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(whatarehives.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        purchaseType = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(whatarehives.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });        unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While locked, a click records purchaseType 1. Once unlocked, the same button
                    // opens the pro features screen instead.
                    if(locked){
                        try
                        {
                            purchaseType = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(whatarehives.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!locked){
                        Intent toatFR = new Intent(whatarehives.this, AllProfeatures.class);
                        startActivity(toatFR);
                    }
                }
            });
            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(locked){
                        try {
                            purchaseType = 1;
                        }
                        catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(whatarehives.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!locked){
                        Intent toatFR=new Intent(whatarehives.this,AllProfeatures.class);
                        startActivity(toatFR);
                    }
                }
            });
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_SENDTO with a bare mailto: URI restricts the chooser to mail
                    // handlers, and the recipient, subject and body are passed as extras.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@appmaker.example"});
                    // The subject and greeting both include the app_name string resource, so the
                    // message names the app it came from.
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear appmaker.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException e) {
                        //TODO: Handle case where no email app is available
                    }
                }
            });

            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@appmaker.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear appmaker.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException e) {
                        //TODO: Handle case where no email app is available
                    }
                }
            });

            promoImage=(ImageView) findViewById(R.id.promo);
            subImage=(ImageView) findViewById(R.id.sub);
            backImage=(ImageView) findViewById(R.id.back);
            adCrossLayout1 = (LinearLayout)findViewById(R.id.AdsCross1);
            adCrossLayout2 = (LinearLayout)findViewById(R.id.AdsCross2);
            adLayout1 = (LinearLayout)findViewById(R.id.linearads1);
            // Both banner containers start hidden and are shown only from a banner's onAdLoaded,
            // so no empty ad space appears when loading fails or ads are off.
            adLayout1.setVisibility(View.GONE);
            adLayout2 = (LinearLayout)findViewById(R.id.linearads2);
            adLayout2.setVisibility(View.GONE);
            // Setting even an empty click listener makes the cross layouts clickable, so taps on
            // them are consumed and not passed to views behind them.
            adCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            adCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // The promo image opens GiftActivity on top of this screen without finishing it.
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(i);
                }
            });
            // The back image goes through the same counting logic as the hardware back key.
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            System.gc();
            Runtime.getRuntime().gc();
            helper.clear();
            // Banners are requested only while paym is true, and each banner reveals both itself
            // and its container when its ad loads.
            if(paym){
                topAdView = findViewById(R.id.adView1);
                AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView,View.GONE);
                AdRequest adRequest = builder.build();
                topAdView.loadAd(adRequest);
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        adLayout1.setVisibility(View.VISIBLE);
                        // Code to be executed when an ad finishes loading.
                    }
                });
                bottomAdView = findViewById(R.id.adView2);
                // The bottom banner is set up the same way as the top one, with its own request
                // and listener.
                AdRequest.Builder builder0 = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
                AdRequest adRequest0 = builder0.build();
                bottomAdView.loadAd(adRequest0);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        adLayout2.setVisibility(View.VISIBLE);
                        // Code to be executed when an ad finishes loading.
                    }
                });
            }
            AppUtils.afterCreate();
            helper.clear();
        }
        finally
        {

        }
    }
    @Override
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // The whole cache directory is removed, including the directory itself, and any
            // exception is only printed.
            deleteRecursive(getCacheDir());
        } catch(Exception e) { e.printStackTrace(); }
        AppUtils.cleanUp();
        helper.clear();
        try {
            PurchaseApplication.initialize();
            // always fails here; the exception is logged below
            throw null;
        } catch (Exception e) {
            // The caught exception is logged with the "Constraints" tag through AppUtils.
            AppUtils.logException("Exception: ",e ,"Constraints" );
        }
    }
    /**
     * Deletes depth-first: children first, then the directory. It stops and returns false at the
     * first child that cannot be deleted, which can leave the rest in place. For example, a
     * directory holding a.txt and sub/b.txt is cleared as b.txt, sub, a.txt, then the directory
     * itself, returning true if every step succeeds.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                boolean success = deleteRecursive(new File(fileOrDirectory, child));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }
        // A null argument, a path that does not exist, or something that is neither a file nor a
        // directory all return false without deleting anything.
        return fileOrDirectory != null && fileOrDirectory.isFile() && fileOrDirectory.delete();
    }
    @Override
    public void onStart(){
        prefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = prefs.getBoolean("lock", true);
        prefs3=getSharedPreferences("payment",Context.MODE_PRIVATE);
        paym=prefs3.getBoolean("check",true);
        mPrefs=getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        count=mPrefs.getInt("key",count);
        ad_control = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        ad_control.getInt("ads", 0);
        super.onStart();
    }
}
