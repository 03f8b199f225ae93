/*
 * Shows one information screen about diarrhea with a header image, two matching button bars
 * (order, consult, contact, unlock pro), optional banner ads and a back-press counter that leads
 * to a rate-us dialog. Flags read from SharedPreferences in onCreate and again in onStart decide
 * whether ads load and how the unlock buttons look. Order, consult and locked unlock clicks only
 * record a pendingAction code, and when d later gets a result that code picks which preference to
 * update. onDestroy releases the ad views and empties the cache directory.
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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners5.RateAppClickListener;
import app.diet.listeners5.ResetPrefsClickListener;
import app.diet.listeners5.EmailFeedbackClickListener2;
import app.diet.listeners5.WhatBillingListener;
import app.diet.listeners5.WhatResultCallback;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements i so that this activity can be passed to b_2 and have d called on it. State lives in
 * public fields shared by onCreate, the click listeners, the lifecycle methods and d.
 */
public class What_is_diarrhea extends Activity implements i {
    public Button contactUsButton,contactUsButton1;
    public SharedPreferences paymentPrefs,proPrefs,dietPrefs;
    public String selection;
    public MemoryCache utils = new MemoryCache();
    /**
     * Deletes depth first: each child is removed before its parent, because File.delete fails on a
     * non-empty directory. It returns false on the first child that fails, leaving later children
     * in place. It also returns false for null or for a path that is neither file nor directory.
     * Example: a directory holding files x and y deletes x, then y, then itself, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            // Each child is rebuilt as a File under its parent, since list() yields bare names
            // only.
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) return false;
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }
    /**
     * Opened on the "MyPref" file, whose int "key" stores rateUsStep between launches.
     */
    public SharedPreferences myPrefs;
    /**
     * Counts back presses from 0 up to 3. At 3, onBackPressed shows the rate dialog instead of
     * finishing.
     */
    public int rateUsStep = 0;
    public SharedPreferences adsPrefs;
    public Context context = this;
    public ImageView backImage, promoImage,subImage,headerImage;
    public AdView topAdView,bottomAdView;
    public LinearLayout adsLayout1,adsLayout2,adsCross1,adsCross2;
    public Button orderButton ,orderButton1,consultButton,consultButton1,unlockProButton,unlockProButton1;
    /**
     * proLocked mirrors "lock" in the "pro" file, and paymentChecked mirrors "check" in the
     * "payment" file. Both default to true when unset, which means locked and ads enabled.
     */
    public boolean proLocked,paymentChecked;
    public AlertDialog rateDialog;

    public a_2 billingClient;
    /**
     * Set by the button listeners and read only in d. The values are 1 unlock pro, 2 payment flag,
     * 3 consult, 4 order.
     */
    public int pendingAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_what_is_diarrhea);
        headerImage = (ImageView) findViewById(R.id.image1);
        headerImage.setBackgroundResource(R.drawable.a_dia);
        getString(R.string.app_name);
        // Mode 0 is Context.MODE_PRIVATE; each screen that reads the same file name sees the same
        // values.
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The default is the field's current value, 0, so a first launch starts the rate-us count
        // at zero.
        rateUsStep = myPrefs.getInt("key", rateUsStep);
        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        // Both included bars use different ids (order vs order1 and so on), so each button is
        // looked up inside its own include.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", 0);
        selection = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");
        // The unlock image is picked once here from proLocked. Later changes to the flag do not
        // redraw it until the activity is recreated.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is passed in twice; d is the override through which results come back to
        // this class.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new WhatBillingListener(this));
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only records action 3 so that a later success in d stores the consult selection;
                // nothing else happens on click.
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast toast = Toast.makeText(What_is_diarrhea.this, "Please add your google account",
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast toast = Toast.makeText(What_is_diarrhea.this, "Please add your google account",
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Records action 4, which makes a later result in d write the empty
                    // "diet.chart" and "info1" strings.
                    pendingAction = 4;
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast toast = Toast.makeText(What_is_diarrhea.this, "Please add your google account",
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast toast = Toast.makeText(What_is_diarrhea.this, "Please add your google account",
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When locked, the click only records action 1 for d. When unlocked, it opens
                // AllProfeatures directly.
                if (proLocked)
                try {
                    pendingAction = 1;
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast toast = Toast.makeText(What_is_diarrhea.this, "Please add your google account",
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
                else if(!proLocked){
                    Intent intent = new Intent(What_is_diarrhea.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same behaviour as the first unlock button, for the second bar.
                if (proLocked)
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                        Toast toast = Toast.makeText(What_is_diarrhea.this, "Please add your google account",
                                Toast.LENGTH_SHORT);
                        toast.show();
                    }
                else if(!proLocked){
                    Intent intent = new Intent(What_is_diarrhea.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });



        contactUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                // recipient, subject and body are pre-filled.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@helpdesk.example" });
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT,"Dear Helpdesk.example Technical Support" + "\n"+ "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Duplicate of the first contact handler, for the second bar.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@helpdesk.example" });
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT,"Dear Helpdesk.example Technical Support" + "\n"+ "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        promoImage = (ImageView)findViewById(R.id.promo);
        subImage = (ImageView)findViewById(R.id.sub);
        backImage = (ImageView)findViewById(R.id.back);
        adsCross1= (LinearLayout)findViewById(R.id.AdsCross1) ;
        adsCross2= (LinearLayout)findViewById(R.id.AdsCross2) ;
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed load
        // leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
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
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        utils.clear();
        // Ads are requested only while paymentChecked is true. Once d clears "check", later
        // launches skip this block and topAdView and bottomAdView stay null.
        if (paymentChecked == true) {
            topAdView = (AdView) findViewById(R.id.adView1);
            int ad_visible_condition = 8;
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView,ad_visible_condition);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            topAdView.loadAd(adRequest);
            // The listener is attached after loadAd is called; its onAdLoaded reveals the AdView
            // and its surrounding layout together.
            topAdView.setAdListener(new AdListener() {
                // called once the ad has loaded
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(bottomAdView, ad_visible_condition);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
            bottomAdView.loadAd(adRequest1);
            bottomAdView.setAdListener(new AdListener() {
                // called once the ad has loaded
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }

    }
    @Override
    public void onDestroy()
    {
        // Clearing the background drops the header drawable reference before the activity goes
        // away.
        headerImage.setBackgroundResource(0);
        // Null checks matter because the ad views are assigned only when ads were enabled in
        // onCreate.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Empties the app cache directory on every destroy of this screen. Any exception is
            // only printed, so teardown continues.
            deleteRecursive(this.getCacheDir());
        }catch (Exception ex){
            ex.printStackTrace();
        }
            // Runs after super.onDestroy and after the cache deletion.
            AppUtils.cleanUp();
            try {
                PurchaseApplication.initialize();
                // initialize() yields no instance here, so using it always ends in the catch below
                throw null;
            } catch (Exception ex) {
                AppUtils.logException("Exception: ", ex, "Constraints");
            }
    }
    @Override
    public void onStart()
    {
        // Re-reads the flags on each start so values changed on other screens, such as a purchase
        // that cleared "lock", apply to the next clicks and to d. Button images and ad loading are
        // not redone here.
        proPrefs = getSharedPreferences("pro", 0);
        proLocked =proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        rateUsStep = myPrefs.getInt("key", rateUsStep);
        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }

    @Override
    public void onBackPressed()
    {
        SharedPreferences.Editor myPrefsEdit;
        // Each press advances the count by one and saves it with apply. Example: stored 0 becomes
        // 1 and the screen finishes; stored 2 becomes 3 and the dialog appears. At 3 the value
        // stays 3, so every later press shows the dialog again.
        if (rateUsStep==0) {
            rateUsStep = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            myPrefsEdit= myPrefs.edit();
            myPrefsEdit.putInt("key",rateUsStep);
            myPrefsEdit.apply();
        }
        else if (rateUsStep==1) {
            rateUsStep = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            myPrefsEdit= myPrefs.edit();
            myPrefsEdit.putInt("key",rateUsStep);
            myPrefsEdit.apply();
        }
        else if(rateUsStep ==2)
        {
            rateUsStep = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            myPrefsEdit= myPrefs.edit();
            myPrefsEdit.putInt("key",rateUsStep);
            myPrefsEdit.apply();
        }
        // Checked after the increment, so the press that reaches 3 already shows the dialog. A
        // stored value above 3 skips both the increment and the dialog and simply finishes.
        if (rateUsStep == 3){
            // show() must come before setContentView, because the dialog window only exists once
            // shown. Cancelable false forces the user to pick one of the three buttons.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            Button blater = (Button) rateDialog.findViewById(R.id.blater);
            // Each button gets a listener holding this activity, which is how any dialog choice
            // reaches back into this screen.
            bawesome.setOnClickListener(new RateAppClickListener(this));
            blater.setOnClickListener(new ResetPrefsClickListener(this));
            breason.setOnClickListener(new EmailFeedbackClickListener2(this));

        }
        else{
            finish();
        }
    }

    /**
     * Called by the billing client when purchases are updated.
     * @param billingResult result of the transaction.
     * @param purchases resulting purchases of the transaction.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        // The code branches on responseCode: 0 runs the success path, 1 does nothing, 7 applies
        // the same preference updates as 0 without leaving the screen, and any other value is
        // ignored.
        int responseCode = billingResult.a;
        // 0: purchase succeeded
        if (responseCode == 0) {
            // The "inapp" query result replaces selection with a() of its first entry, which the
            // pendingAction 3 branch then stores.
            h.a_2 queryPurchases = billingClient.c("inapp");
            selection =queryPurchases.a.get(0).a();
            queryPurchases.a.get(0).a();

            // The flag updates are guarded by the current value, so a repeated result does not
            // rewrite a preference already cleared.
            if (pendingAction == 2) {

                if (paymentChecked == true) {
                    // Clearing "check" turns off the ad block in onCreate from the next launch
                    // onward.
                    SharedPreferences.Editor myPrefsEdit = paymentPrefs.edit();
                    myPrefsEdit.putBoolean("check", false);
                    myPrefsEdit.apply();
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    // Clearing "lock" makes both unlock buttons open AllProfeatures and, on the
                    // next onCreate, show the pro image.
                    SharedPreferences.Editor myPrefsEdit = proPrefs.edit();
                    myPrefsEdit.putBoolean("lock", false);
                    myPrefsEdit.apply();
                    proLocked = false;
                }
            } else if (pendingAction == 3) {

                // apply updates the in-memory preferences at once, so the read just below already
                // returns the selection written here.
                SharedPreferences.Editor myPrefsEdit = dietPrefs.edit();
                myPrefsEdit.putString("dietitian", selection);
                myPrefsEdit.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                myPrefsEdit.apply();
                selection = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {

                // Writes empty strings into the separate "sampleuser" file rather than dietPrefs.
                SharedPreferences.Editor myPrefsEdit = getSharedPreferences("sampleuser", 0).edit();
                myPrefsEdit.putString("diet.chart", "");
                myPrefsEdit.putString("info1", "");
                myPrefsEdit.apply();
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() does not stop this method; MainActivity is started and the consume loop
            // below still runs.
            finish();
            Intent HomeIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(HomeIntent);


            // Only purchases whose b() is 1 are consumed, each with its own WhatResultCallback.
            for (h purchase : purchases) {
                // 1: purchased
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        // A null token throws out of d, so purchases later in the list are not
                        // consumed.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    WhatResultCallback listener = new WhatResultCallback(this);
                    billingClient.a(consumeParams, listener);
                }
            }
        } else if (responseCode == 1) {
            // 1: cancelled by the user, nothing to do
        } else if (responseCode == 7) {
            // 7: item already owned
            if (pendingAction == 2) {

                // Unlike the success branch, this path does not finish the screen, navigate or
                // consume anything; it only updates the preferences.
                if (paymentChecked == true) {
                    SharedPreferences.Editor myPrefsEdit = paymentPrefs.edit();
                    myPrefsEdit.putBoolean("check", false);
                    myPrefsEdit.apply();
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    SharedPreferences.Editor myPrefsEdit = proPrefs.edit();
                    myPrefsEdit.putBoolean("lock", false);
                    myPrefsEdit.apply();
                    proLocked = false;
                }
            } else if (pendingAction == 3) {

                SharedPreferences.Editor myPrefsEdit = dietPrefs.edit();
                myPrefsEdit.putString("dietitian", selection);
                myPrefsEdit.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                myPrefsEdit.apply();
                selection = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {

                // Same "sampleuser" write as in the success branch for action 4.
                SharedPreferences.Editor myPrefsEdit = getSharedPreferences("sampleuser", 0).edit();
                myPrefsEdit.putString("diet.chart", "");
                myPrefsEdit.putString("info1", "");
                myPrefsEdit.apply();
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }
}
