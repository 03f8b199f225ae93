/*
 * Displays two fixed food images and serves as a hub for in-app purchase actions, a rate prompt
 * and banner ads. Buttons record a numeric pendingAction code, and the billing callback d later
 * reads that code and billingResult.a to clear stored flags or rewrite stored strings. After a
 * success code it also leaves for MainActivity and hands finished purchases back to billingClient.
 * Flags kept in several SharedPreferences files ("payment" check, "pro" lock, "MyPref" key) are
 * loaded in onCreate and reloaded in onStart. Those flags decide whether ads load, how the unlock
 * buttons look and act, and when the back button shows the rate dialog instead of closing.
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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners5.FoodBillingListener;
import app.diet.listeners5.FoodFeedbackClickListener;
import app.diet.listeners5.FoodRateClickListener;
import app.diet.listeners5.FoodResetClickListener;
import app.diet.listeners5.FoodResultCallback;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.util.AppUtils;

/**
 * The instance is passed twice to the b_2 constructor in onCreate, and d below is this class's
 * override of the i method.
 */
public class Food_to_feed_and_avoid extends Activity implements i{
    public Context context = this;
    public a_2 billingClient;

    public AlertDialog rateDialog ;


    /**
     * Persisted under "key" in "MyPref" and advanced by onBackPressed from 0 up to 3; once it
     * reaches 3, every back press shows the rate dialog.
     */
    public int backCount;
    public SharedPreferences myPrefs, paymentPrefs,proPrefs , adsPrefs    ;



    public String dietitianInfo;
    /**
     * Set only by the click handlers: 1 from an unlock button while proLocked is true, 3 from a
     * consult button and 4 from an order button. It stays 0 until a button is pressed, and then no
     * action branch in d matches.
     */
    public int pendingAction;

    public MemoryCache adHelper = new MemoryCache();

    public AdView topAdView, bottomAdView;

    public LinearLayout topAdsLayout, bottomAdsLayout, crossAdsLayout1, crossAdsLayout2;
    public SharedPreferences dietPrefs;

    /**
     * Mirrors "check" in the "payment" prefs, true when never stored; while true, onCreate loads
     * both banner ads.
     */
    public boolean paymentChecked;
    /**
     * Mirrors "lock" in the "pro" prefs, true when never stored; it picks the unlock buttons'
     * background and what a click on them does.
     */
    public boolean proLocked;

    public Button unlockProButton,secondUnlockProButton, orderButton,secondOrderButton, consultButton, secondConsultButton, contactUsButton,secondContactUsButton;

    public ImageView imageview1, imageview2, promoImage, subImage,backImage;




    @Override
    public void d(e billingResult, List<h> purchases) {

        // Code 0 runs the action branch, then leaves for MainActivity and processes the purchases.
        // Code 7 runs the same action branch without leaving or touching purchases. Code 1 and any
        // other code change nothing.
        int responseCode = billingResult.a;
        if (responseCode == 0) {

            // Only the first element of result.a is read, and its a() value is kept in
            // dietitianInfo so that action 3 below can persist it.
            h.a_2 result = this.billingClient.c("inapp");
            this.dietitianInfo = result.a.get(0).a();

            result.a.get(0).a();
            int pendingAction = this.pendingAction;

            // Each flag is cleared only while it is still set, and the field is updated together
            // with the stored value so later checks in this instance see the change.
            if (pendingAction == 2) {
                if (this.paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    this.paymentChecked = false;
                }
            }

            else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }

            else if (pendingAction == 3)
            {
                // Stores dietitianInfo under "dietitian" and the fixed instruction text under
                // "info" in dietPrefs, then reads "dietitian" back into the field.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianInfo, "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianInfo = dietPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");

            }
            else if (pendingAction == 4)
            {
                // Writes empty strings under "diet.chart" and "info1" in the "sampleuser" prefs
                // file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");

                String info1 = myPrefs.getString("diet.chart", "");
                String info01 = myPrefs.getString("info1", "");

            }


            // This runs for every code 0 result, even when pendingAction is still 0. finish() does
            // not end this method, so the purchase loop below still runs afterwards.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));


            // Each purchase whose b() returns 1 has its c() token put in a new f and passed to
            // billingClient.a with a FoodResultCallback. A null token throws
            // IllegalArgumentException out of d, so any later purchases in the list are skipped.
            for (h sku3 : purchases) {
                if (sku3.b() == 1) {

                    String token = sku3.c();
                    if (token != null) {
                        f consumeParams = new f();
                        consumeParams.a = token;
                        FoodResultCallback listener = new FoodResultCallback(this);
                        this.billingClient.a(consumeParams, listener);
                    } else {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }
            }

        }

        else if (responseCode == 1) {
        }

        else if (responseCode == 7) {
            // Same state updates as the code 0 branch, with no navigation and no purchase
            // handling.
            int pendingAction = this.pendingAction;
            if (pendingAction == 2) {
                if (this.paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    this.paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {

                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianInfo = dietPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            }
            else if (pendingAction == 4)
            {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String info1 = myPrefs.getString("diet.chart", "");
                String info01 = myPrefs.getString("info1", "");

            }
        }
    }

    //for rate us popup
    @Override
    public void onBackPressed() {
        // Each press below 3 raises backCount by one and saves it before the check at the end.
        // Starting from 0, the first press stores 1 and closes the screen, and the next visit
        // (backCount reloaded in onStart) stores 2 and closes again. The third stores 3 and shows
        // the dialog instead.
        if (backCount==0) {
            backCount=1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        }
        else if (backCount==1) {
            backCount=2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        }

        else if(backCount==2){
            backCount=3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        }
        // From here on backCount stays 3, so the screen no longer closes on back; it shows the
        // dialog each time until the stored "key" changes.
        if(backCount==3)
        {
            rateDialog = new AlertDialog.Builder(Food_to_feed_and_avoid.this).create();
            // setContentView comes after show() so the rateus layout replaces the dialog's own
            // content, and the three findViewById lookups below depend on that layout being in
            // place.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Because the dialog is not cancelable, back presses and outside touches leave it
            // open; it only goes away through what its three button listeners do.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button yes = (Button) rateDialog.findViewById(R.id.bawesome);
            Button no = (Button)rateDialog.findViewById(R.id.breason);
            Button later = (Button)rateDialog.findViewById(R.id.blater);

            yes.setOnClickListener(new FoodRateClickListener(this));
            later.setOnClickListener(new FoodResetClickListener(this));
            no.setOnClickListener(new FoodFeedbackClickListener(this));

        }
        else
        {
            finish();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try{

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_to_feed_and_avoid);

        String app_name=getString(R.string.app_name);

        imageview1 = (ImageView) findViewById(R.id.image1);
        imageview2 = (ImageView) findViewById(R.id.image2);



        imageview1.setBackgroundResource(R.drawable.k1_dia);
        imageview2.setBackgroundResource(R.drawable.k2_dia);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // Both flags default to true, so a fresh install starts with ads shown and pro locked.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current field, 0 on a new instance, is the fallback when "key" was never saved.
        backCount = myPrefs.getInt("key", backCount);

        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int ads = adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        // The include and include1 layouts each hold the same four buttons under different ids,
        // and every handler below is set up once for each copy.
        orderButton = (Button) (findViewById(R.id.include)).findViewById(R.id.order);
        consultButton = (Button) (findViewById(R.id.include)).findViewById(R.id.consult);
        contactUsButton = (Button) (findViewById(R.id.include)).findViewById(R.id.contact_us);
        unlockProButton = (Button) (findViewById(R.id.include)).findViewById(R.id.unlock_pro);

        secondOrderButton = (Button) (findViewById(R.id.include1)).findViewById(R.id.order1);
        secondConsultButton = (Button) (findViewById(R.id.include1)).findViewById(R.id.consult1);
        secondContactUsButton = (Button) (findViewById(R.id.include1)).findViewById(R.id.contact_us1);
        secondUnlockProButton = (Button) (findViewById(R.id.include1)).findViewById(R.id.unlock_pro1);


        dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitianInfo = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");


        // Example: proLocked true keeps unlock_pro on both buttons; false swaps both to
        // go_to_pro_feature.
        int backgroundResource = R.drawable.unlock_pro;

        if ( !this.proLocked ) {
            backgroundResource = R.drawable.go_to_pro_feature;
        }
        this.unlockProButton.setBackgroundResource(backgroundResource);
        this.secondUnlockProButton.setBackgroundResource(backgroundResource);
        // billingClient is created and its e method is called with a FoodBillingListener before
        // any button can set pendingAction.
        this.billingClient = new b_2(null, true, this, this);
        this.billingClient.e(new FoodBillingListener(this));


        // The consult click only records action 3 for d, and the toast appears only if an
        // IllegalStateException is caught.
        this.consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {

                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Food_to_feed_and_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        this.secondConsultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {

                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Food_to_feed_and_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The order click only records action 4 for d.
        this.orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {

                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Food_to_feed_and_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        this.secondOrderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {

                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Food_to_feed_and_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });



        this.unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // While locked the click records action 1; once unlocked it opens AllProfeatures
                // instead.
                if ( proLocked ) {
                    try {

                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Food_to_feed_and_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }

                else if (proLocked == false) {
                    Intent intent = new Intent(Food_to_feed_and_avoid.this, AllProfeatures.class);
                    startActivity(intent);

                }

            }
        });
        this.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if ( proLocked ) {
                    try {

                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Food_to_feed_and_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }

                else if (proLocked == false) {
                    Intent intent = new Intent(Food_to_feed_and_avoid.this, AllProfeatures.class);
                    startActivity(intent);

                }

            }
        });

        this.contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Builds a mailto send intent with the support address, a subject and a body that
                // both include the app name. If the chooser cannot be started, the
                // ActivityNotFoundException is swallowed and the click does nothing.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });





        this.secondContactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        this.promoImage = (ImageView) findViewById(R.id.promo);
        this.subImage = (ImageView) findViewById(R.id.sub);
        this.backImage = (ImageView) findViewById(R.id.back);

        this.crossAdsLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        this.crossAdsLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        this.topAdsLayout = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from an onAdLoaded callback
        // below, so a failed or skipped load leaves them hidden.
        this.topAdsLayout.setVisibility(View.GONE);
        this.bottomAdsLayout = (LinearLayout) findViewById(R.id.linearads2);
        this.bottomAdsLayout.setVisibility(View.GONE);

        this.crossAdsLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

            }
        });

        this.crossAdsLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

            }
        });



        this.promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);

            }
        });

        this.backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                onBackPressed();

            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        adHelper.clear();



        // Ads are loaded only while paymentChecked is true. Once d clears "check", the next
        // onCreate skips this block and topAdView and bottomAdView stay null.
        if (this.paymentChecked)

        {

            this.topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder defaultadBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest topadRequest = new AdRequest(defaultadBuilder);
            topAdView.loadAd(topadRequest);
            // On a successful load, each listener shows both the ad view and its surrounding
            // layout.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Food_to_feed_and_avoid.this.topAdView.setVisibility(View.VISIBLE);
                    Food_to_feed_and_avoid.this.topAdsLayout.setVisibility(View.VISIBLE);
                }
            });


            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder bottomadBuilder = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest bottomadRequest = new AdRequest(bottomadBuilder);
            bottomAdView.loadAd(bottomadRequest);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Food_to_feed_and_avoid.this.bottomAdView.setVisibility(View.VISIBLE);
                    Food_to_feed_and_avoid.this.bottomAdsLayout.setVisibility(View.VISIBLE);
                }
            });






        }


    }

        catch (Throwable exception) {
            throw exception;
        }

    }

    @Override
    public void onDestroy()

    {

        // Clearing the backgrounds to 0 lets the two image drawables be released along with the
        // views.
        imageview1.setBackgroundResource(0);

        imageview2.setBackgroundResource(0);

        // The null checks cover the case where ads were never created because paymentChecked was
        // false.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {

            // Wipes the whole cache directory, including the directory itself; any exception is
            // only printed, so destruction goes on.
            deleteRecursive(this.context.getCacheDir());
        } catch (Exception eve) {
            eve.printStackTrace();
        }


        AppUtils.cleanUp();



        try {

            PurchaseApplication.initialize();
            // raises a NullPointerException, which the catch below logs
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }




    }



    /**
     * Deletes depth-first and returns false at the first child that cannot be deleted, leaving the
     * rest of the tree in place. A null or missing path returns false. Example: a dir holding
     * a.txt and sub/b.txt has b.txt removed before sub, and both files before the dir itself. If
     * list() returns null, the for-each throws NullPointerException to the caller.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }

            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }

        return false;
    }


    @Override
    public void onStart() {

        // Reloads the same flags as onCreate so changes made while the screen was in the
        // background, for example by d, take effect on return. backCount falls back to its current
        // value.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        this.paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        this.paymentChecked = this.paymentPrefs.getBoolean("check", true);

        this.myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.backCount = this.myPrefs.getInt("key", this.backCount);

        this.adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int ads = this.adsPrefs.getInt("ads", 0);

        super.onStart();
    }


}
