/*
 * Shows a tips screen with two matching button bars, two optional banner ads and a back control,
 * and keeps its state in several SharedPreferences files that onCreate and onStart read and d
 * writes. Clicking order, consult or unlock sets pendingAction. When d later gets a result code of
 * 0 or 7, that number decides which preference changes; code 0 also closes this screen, opens
 * MainActivity and passes purchases on to billingClient.a. Back presses advance a counter saved
 * under "MyPref", and once it reaches 3 a rating dialog opens instead of finishing. onDestroy
 * releases the ad views and deletes the cache directory.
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
import app.util.AppUtils;
import app.listeners.HivesResultListener;
import app.listeners.TipsBillingSetupListener2;
import app.listeners.TipsContactSupportClickListener;
import app.listeners.TipsHivesRateListener;
import app.listeners.ClearPrefsAndDismissListener;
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
 * Implements i through the d method below; onCreate passes this activity to the b_2 constructor in
 * both of the last two argument positions.
 */
public class tipstopreventhives extends Activity implements i {
    /**
     * Built again on each back press while launchCount is 3; each of its three buttons gets a
     * listener that holds this activity.
     */
    public AlertDialog rateUsDialog;
    /**
     * Second copy of the four action buttons, found inside the include1 layout; each gets the same
     * handler as its twin in include.
     */
    public Button orderButton1,consultButton1,contactUsButton1,unlockProButton1;

    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;

    public AdView bottomAdView;
    public AdView topAdView;

    public LinearLayout adContainer1;
    public LinearLayout adContainer2;
    public LinearLayout adsCross1Layout;
    public LinearLayout adsCross2Layout;

    public SharedPreferences myPrefs;
    /**
     * Back-press counter mirrored to "MyPref" under "key". onCreate and onStart reload it using
     * the current field value as the default, so with no stored key it starts at 0.
     */
    public int launchCount = 0;

    public SharedPreferences adPrefs;


    public SharedPreferences dietitianPrefs;

    public Button orderButton;
    public Button consultButton;
    public Button contactUsButton;
    public Button unlockProButton;

    /**
     * Starts as the "dietitian" string from "ashish", or empty if that key is absent; d replaces
     * it with a() of the first element of the list from billingClient.c("inapp").
     */
    public String orderNumber ;

    public SharedPreferences proPrefs;
    /**
     * Read from "pro"/"lock", defaulting to true. While true, the unlock buttons only set
     * pendingAction to 1. Once d writes false, the next onStart reloads it and the same buttons
     * open AllProfeatures instead.
     */
    public boolean proUnlocked;

    public SharedPreferences paymentPrefs;
    /**
     * Read from "payment"/"check", defaulting to true. Ads are requested in onCreate only while it
     * is true, and d sets it to false when pendingAction is 2.
     */
    public boolean paymentChecked;
    /**
     * Written by the button handlers and read only in d. It is 1 for unlock, 3 for consult and 4
     * for order, and 2 clears the ad flag; the initial 0 matches no branch in d.
     */
    public int pendingAction;

    public MemoryCache adInitializer = new MemoryCache();
    public a_2 billingClient;

    @Override
    public void onBackPressed() {

        // Each press moves the counter one step, from 0 to 1 to 2 to 3, and saves it at once; at 3
        // or above it is left unchanged. For example, a stored 2 becomes 3 on this press and the
        // dialog opens, while a stored 0 becomes 1 and the activity finishes.
        if(launchCount==0){
            launchCount=1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        }
        else if(launchCount==1){
            launchCount=2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        }

        else if(launchCount==2){
            launchCount=3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        }

        // Reached on the press that raises the counter to 3 and on every later press while it
        // stays 3. A value above 3 matches neither this nor any branch above, so it simply
        // finishes.
        if (launchCount==3) {
            rateUsDialog = new AlertDialog.Builder(this).create();
            // show() comes first so that the rateus layout replaces the dialog's built-in content,
            // and the findViewById calls below then search that layout.
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // The back key and outside taps can't close the dialog, so it closes only through its
            // buttons' listeners.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");

            Button awesome = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateUsDialog.findViewById(R.id.breason);
            Button later = (Button) rateUsDialog.findViewById(R.id.blater);

            awesome.setOnClickListener(new TipsHivesRateListener(this)
            );
            later.setOnClickListener(new ClearPrefsAndDismissListener(this));
            reason.setOnClickListener(new TipsContactSupportClickListener(this));

        } else {
            finish();
        }
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tipstopreventhives);

        // These same preferences are read again in onStart, which runs after onCreate, so any
        // values d writes are picked up each time the screen comes back into view.
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        launchCount = myPrefs.getInt("key", launchCount);

        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proUnlocked = proPrefs.getBoolean("lock", true);

        // The same ids are searched inside two included layouts, include and include1, which gives
        // two matching button bars.
        orderButton= (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton=(Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton= (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1= (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1= (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1= (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1= (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietitianPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);

        orderNumber = dietitianPrefs.getString("dietitian", "");

        dietitianPrefs.getString("info", "");

        dietitianPrefs.getString("diet.chart", "");

        dietitianPrefs.getString("info1", "");

        // The background is chosen only here from proUnlocked. onStart reloads the flag but does
        // not redraw the buttons.
        if(!proUnlocked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }

        else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

        }

        // The result is kept in a field because d later calls its c and a methods.
        billingClient = new b_2(null, true, this, this);

        // e is called right after construction, with a listener that holds this activity.
        billingClient.e(new TipsBillingSetupListener2(this));


        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records the choice; d matches the value 3 to store orderNumber and a
                    // support message in "ashish".
                    pendingAction = 3;
                }
                catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(tipstopreventhives.this, "Please add your google account", Toast.LENGTH_SHORT).show();                    }

            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                }
                catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(tipstopreventhives.this, "Please add your google account", Toast.LENGTH_SHORT).show();                    }

            }
        });


        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // The value 4 makes d write empty "diet.chart" and "info1" values into
                    // "sampleuser".
                    pendingAction = 4;

                }
                catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(tipstopreventhives.this, "Please add your google account", Toast.LENGTH_SHORT).show();                    }

            }

        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    pendingAction = 4;

                }
                catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(tipstopreventhives.this, "Please add your google account", Toast.LENGTH_SHORT).show();                    }

            }

        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Two separate ifs both read proUnlocked at click time, and neither changes it, so
                // exactly one of them runs per click.
                if(proUnlocked){
                    try {

                        pendingAction = 1;

                    }
                    catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(tipstopreventhives.this, "Please add your google account", Toast.LENGTH_SHORT).show();                    }
                }

                if(!proUnlocked){
                    final Intent intent = new Intent(tipstopreventhives.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }

        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(proUnlocked){
                    try {

                        pendingAction = 1;

                    }
                    catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(tipstopreventhives.this, "Please add your google account", Toast.LENGTH_SHORT).show();                    }
                }

                if(!proUnlocked){
                    final Intent intent = new Intent(tipstopreventhives.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }

        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps. The
                // recipient, a subject built from app_name and an opening body are filled in
                // before the chooser opens.
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@kidsapp.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear kidsapp.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) +" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // User doesn't have mailbox or mailbox is not configured
                }
            }
        });
        // The same mail intent as contactUsButton, for the second bar.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@kidsapp.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear kidsapp.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) +" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // User doesn't have mailbox or mailbox is not configured
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        // The back image calls onBackPressed, so tapping it advances the same counter as the
        // hardware key.
        backImage=(ImageView) findViewById(R.id.back);

        adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);

        adContainer1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adContainer1.setVisibility(View.GONE);
        adContainer2 = (LinearLayout) findViewById(R.id.linearads2);
        adContainer2.setVisibility(View.GONE);

        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context is used only to build the intent; startActivity is still
                // called on this activity.
                Intent intent = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(intent);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        adInitializer.clear();

        // When paymentChecked is false, both ad views stay null, which is why onDestroy checks
        // them before calling destroy().
        if (paymentChecked) {

            topAdView = ((AdView) findViewById(R.id.adView1));
            AdRequest.Builder adTopBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adTopRequest = new AdRequest(adTopBuilder);


            topAdView.loadAd(adTopRequest);
            // The listener shows the ad view and its container together once the ad has loaded.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adContainer1.setVisibility(View.VISIBLE);
                }
            });

            // The bottom ad mirrors the top one, using adView2 and adContainer2.
            bottomAdView = ((AdView) findViewById(R.id.adView2));
            AdRequest.Builder adBottomBuilder = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adBottomRequest = new AdRequest(adBottomBuilder);
            bottomAdView.loadAd(adBottomRequest);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adContainer2.setVisibility(View.VISIBLE);
                }
            });

        }

        AppUtils.afterCreate();
        adInitializer.clear();

    }
    public void onDestroy() {

        // Ad views are destroyed before super.onDestroy, and only if onCreate created them.
        if (bottomAdView != null) bottomAdView.destroy();
        if (topAdView != null) topAdView.destroy();
        super.onDestroy();

        try {
            // This removes the cache directory itself, not only its contents. Any exception is
            // printed and does not stop the rest of onDestroy.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        adInitializer.clear();


        try {
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw new NullPointerException();
        }
        catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
            return;
        }

    }
    /**
     * Deletes depth first, removing a directory's children before the directory itself, because
     * File.delete fails on a non-empty directory. It returns false at the first child that can't
     * be deleted, leaving later children in place. It also returns false for null or for a path
     * that is neither a file nor a directory. For example, a directory holding a/b.txt deletes
     * b.txt, then a, then itself, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory)
    {
        if(fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for ( String child : fileOrDirectory.list() )
                if(!deleteRecursive( new File(fileOrDirectory, child) ))
                    return false;
            return fileOrDirectory.delete();
        }

        if (fileOrDirectory != null && fileOrDirectory.isFile())
            return(fileOrDirectory.delete());

        return false;
    }

    @Override
    public void d(e billingResult, List<h> purchases) {
        // Code 0 runs the full path below and 7 only updates preferences; 1 and any other value do
        // nothing.
        int responseCode = billingResult.a;

        if (responseCode == 0) {

            // orderNumber comes from a() of the first element of the a list returned by
            // c("inapp"), not from the purchases argument.
            h.a_2 queryPurchase = billingClient
                    .c("inapp");
            List < h > purchaseList = queryPurchase.a;

            h purchaseOrder = purchaseList.get(0);
            orderNumber = purchaseOrder.a();

            h purchaseOrderTime = purchaseList.get(0);
            String orderTime = purchaseOrderTime.a();

            // pendingAction selects one preference change. Branches 2 and 1 each write false and
            // update the field only while it is still true, so a repeated result leaves them
            // unchanged.
            if (pendingAction == 2) {
                if (paymentChecked) {

                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;

                }
            } else if (pendingAction == 1) {

                if (proUnlocked) {

                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proUnlocked = false;

                }

            } else if (pendingAction == 3) {

                // putStrings stores orderNumber and the support message; the re-read defaults to "
                // ", unlike the "" onCreate uses.
                AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                orderNumber = dietitianPrefs.getString("dietitian", " ");

                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String dietChartName = myPrefs.getString("diet.chart", "");

                String dietChartInfo = myPrefs.getString("info1", "");

            }

            // finish() does not end this method, so MainActivity is still started and the loop
            // below still runs.
            finish();

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            // Only purchases whose b() returns 1 are handed on. Each must have a non-null token
            // from c(), which becomes the a field of an f passed to billingClient.a with a
            // listener that holds this activity.
            for (h purchase: purchases) {
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    billingClient.a(consumeParams, new HivesResultListener(this)
                    );
                }
            }

        } else if (responseCode == 1) {
            // nothing to do
        } else if (responseCode == 7) {
            // Makes the same preference updates as the code 0 branch, but without finishing,
            // navigating or per-purchase calls. orderNumber keeps whatever value it held before.
            if (pendingAction == 2) {
                if (paymentChecked) {

                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;

                }
            } else if (pendingAction == 1) {

                if (proUnlocked) {

                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proUnlocked = false;

                }

            } else if (pendingAction == 3) {

                AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                orderNumber = dietitianPrefs.getString("dietitian", " ");

                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String dietChartName = myPrefs.getString("diet.chart", "");

                String dietChartInfo = myPrefs.getString("info1", "");

            }
        }
    }

    /**
     * Reloads the flags each time the screen comes into view, before calling super.onStart;
     * launchCount again defaults to its current value.
     */
    @Override public void onStart() {
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proUnlocked = proPrefs.getBoolean("lock",true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        launchCount = myPrefs.getInt("key",launchCount);

        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
