/*
 * Shows a screen of paired button rows (order, consult, contact, unlock pro) plus two optional
 * banner ads, and keeps purchase-related state in several SharedPreferences files. Clicks on the
 * purchase buttons record an action code in pendingAction, and onPurchasesUpdated later uses that
 * code to decide which preference to write: the "lock" flag in "pro", the "check" flag in
 * "payment", order text in "ashish", or blank entries in "sampleuser". The flags are read into
 * fields in onCreate and again in onStart. Back presses are counted up to three in "MyPref", and
 * the third shows a rating dialog instead of closing. onDestroy releases the ads and deletes the
 * app's cache directory.
 */
package com.example.barun.babyappalinone.PelbeNix;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.util.AppUtils;
import app.pelbenix.listeners.OpenPreventAppLinkListener;
import app.pelbenix.listeners.PreventResetClickListener;
import app.pelbenix.listeners.PreventMailFeedbackListener;
import app.pelbenix.listeners.PreventActivityBillingListener;
import app.pelbenix.listeners.PreventActivityResponseHandler;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Acts as the purchase callback through onPurchasesUpdated, and passes itself twice to the
 * BillingClientImpl it builds in onCreate.
 */
public class Activityprevent extends Activity implements PurchasesUpdatedListener    {
    /**
     * myPrefs is the "MyPref" file that stores the back-press count under "key".
     */
    public SharedPreferences myPrefs, myPrefs1;
    public Button orderButton;
    public Button consultButton;
    public Button contactUsButton;
    public Button orderButton1;
    public Button consultButton1;
    public Button contactUsButton1;


    /**
     * Holds an order string loaded from "ashish" under "dietitian" in onCreate and overwritten in
     * onPurchasesUpdated from the first element of pr.a.
     */
    public String dietitian;
    public SharedPreferences orderPrefs;
    public ImageView promoImage, subImage, backImage;
    public LinearLayout adsCross1, adsCross2;
    public LinearLayout adsLayout1, adsLayout2;

    public AdView adView1, adView2;
    /**
     * Ranges over 0 to 3, is saved under "key" in "MyPref" and is restored in onCreate and
     * onStart; nothing in this class ever lowers it.
     */
    public int backPressCount;
    public AlertDialog rateDialog;
    public BillingClient billingClient;
    /**
     * Set by clicks to 1 (unlock pro), 3 (consult) or 4 (order) and read by onPurchasesUpdated,
     * which also handles 2; the default 0 matches no branch, so a result then writes nothing.
     */
    public int pendingAction;
    /**
     * The "lock" key in "pro" and the "check" key in "payment" both default to true when absent.
     */
    public SharedPreferences proPrefs,paymentPrefs;
    public MemoryCache appHelper = new MemoryCache();
    public Context context = this;
    /**
     * Mirror the two flags above; a purchase result for action 1 or 2 writes false to the file and
     * the field together.
     */
    public boolean locked,paymentChecked;
    public Button unlockProButton;
    public Button unlockProButton1;

    /**
     * Deletes depth-first and removes the given directory itself as well, not just its contents; a
     * path that is neither a directory nor a file, or null, gives false. For dir/a/x and dir/a/y
     * it deletes x, y, a, then dir, and it stops at the first child that fails, leaving the
     * remaining entries in place.
     */
    public static boolean deleteRecursive(File directory) {
        if (directory != null && directory.isDirectory()) {

            String[] children = directory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(directory, children[i]));
                if (!success) {
                    return false;
                }
            }
            // A directory can only be removed once it is empty, which is why the children go
            // first.
            return directory.delete();

        } else if (directory != null && directory.isFile()) {
            return directory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
    {
        // Only codes 0, 1 and 7 are handled; any other code leaves every flag and preference
        // unchanged.
        final int responseCode = billingResult.a;

        // 0: purchase succeeded
        if (responseCode == 0) {
            Purchase.PurchasesResult pr;
            pr = billingClient.c("inapp");
            // get(0) needs pr.a to be non-empty, or it throws IndexOutOfBoundsException out of the
            // callback.
            dietitian = pr.a.get(0).a();
            pr.a.get(0).a();

            // Each flag is written only while it is still true, so a repeated result does not
            // rewrite a flag that is already cleared.
            if (pendingAction ==2)
            {
                if(paymentChecked)
                {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked= false;
                }
            }
            else if (pendingAction ==1) {

                if(locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked= false;
                }
            }
            else if (pendingAction ==3)
            {
                // Stores the order value and a fixed instruction under "dietitian" and "info" in
                // "ashish"; a missing key reads back as " ".
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitian = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if (pendingAction ==4)
            {
                // Writes empty strings to "diet.chart" and "info1" in the separate "sampleuser"
                // file, not in "ashish" or "MyPref".
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }


               // finish() only schedules the end of this activity, so the consume loop below still
               // runs after MainActivity is requested.
               finish();
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Each qualifying purchase is consumed asynchronously, and each consume result goes to
            // a new PreventActivityResponseHandler built with this activity.
            for (Purchase purchase : purchases)
            {
                // 1: purchased
                if (purchase.b() == 1) {
                    String token = purchase.c();
                    // A missing token throws out of the callback, so purchases later in the list
                    // are not consumed.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams params = new ConsumeParams();
                    params.a = token;
                    PreventActivityResponseHandler consumeListener = new PreventActivityResponseHandler(this);
                    billingClient.consumeAsync(params,consumeListener);
                }
            }


        }
        else if (responseCode == 1) {

            // canceled by the user: nothing to do

        } else if (responseCode == 7) {
            // item already owned


            if (pendingAction ==2)
                    {
                        // Applies the same flag and preference updates as the success branch but
                        // does not read pr, finish, or consume; for action 3 the stored order
                        // value is whatever dietitian already holds from onCreate or an earlier
                        // result.
                        if(paymentChecked)
                        {
                            AppUtils.saveBoolean(paymentPrefs, "check", false);
                            paymentChecked= false;
                        }
                    }
                    else if (pendingAction ==1) {

                        if(locked) {
                            AppUtils.saveBoolean(proPrefs, "lock", false);
                            locked= false;
                        }
                    }

                    else if (pendingAction ==3)
                    {
                        AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                      dietitian = orderPrefs.getString("dietitian", " ");
                     myPrefs.getString("info", " ");
                    }
                    else if (pendingAction ==4)
                    {
                        AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                       myPrefs.getString("diet.chart", "");
                       myPrefs.getString("info1", "");

                    }






}

    }




    /**
     * For example, with a count of 0 a press saves 1 and closes; the next visit restores 1, and a
     * press saves 2 and closes; on the next visit a press saves 3 and the dialog appears. Every
     * later press, at 3, shows the dialog again. The back image also routes here.
     */
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            // apply() writes asynchronously, and the field already holds the new value for the
            // check below.
            editor.apply();

        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }


        if (backPressCount == 3) {
            rateDialog = new AlertDialog.Builder(Activityprevent.this)
                    .create();
            // An AlertDialog installs its own layout when it is first shown, so the custom content
            // must be set after show() for findViewById to find the rating buttons.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // The back key cannot dismiss this dialog, so only the three button listeners can act
            // on it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            final Button awesomeButton = (Button) rateDialog
                    .findViewById(R.id.bawesome);

            final Button reasonButton = (Button) rateDialog
                    .findViewById(R.id.breason);

            final Button laterButton = (Button) rateDialog
                    .findViewById(R.id.blater);

            awesomeButton.setOnClickListener(new OpenPreventAppLinkListener(this));

            laterButton.setOnClickListener(new PreventResetClickListener(this));

            reasonButton.setOnClickListener(new PreventMailFeedbackListener(this));

        } else if (backPressCount != 3) {
            finish();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activityprevent);

        paymentPrefs = getSharedPreferences("payment", 0);
        // Defaults to true, so ads are requested until a purchase result writes false.
        paymentChecked = paymentPrefs.getBoolean("check", true);


         myPrefs= getSharedPreferences("MyPref", MODE_PRIVATE);
        // On a new instance the field is 0, so 0 is the default when "key" is absent.
        backPressCount = myPrefs.getInt("key", backPressCount);
         myPrefs1= getSharedPreferences("my pref1", MODE_PRIVATE);
        myPrefs1.getInt("ads",0);

        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        // Two included layouts hold identical button sets, and each pair gets the same behaviour
        // below.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs= getSharedPreferences("ashish", MODE_PRIVATE);
        dietitian = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");

        orderPrefs.getString("diet.chart", "");

        orderPrefs.getString("info1", "");



        // The button image follows locked as read at creation time.
        if(locked){
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

        }
        else if(!locked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }

          // The listener handed to billingClient.e is built with this activity.
          billingClient = new BillingClientImpl(null, true, this, this);
         billingClient.e(new PreventActivityBillingListener(this));





        consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {
                    // Only records the action, so that a later purchase result stores the order
                    // message in "ashish".
                    pendingAction = 3;
                }
                catch (IllegalStateException E)
                {
                    E.printStackTrace();
                    Toast.makeText(Activityprevent.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {
                    pendingAction = 3;
                }
                catch (IllegalStateException E)
                {
                    E.printStackTrace();
                    Toast.makeText(Activityprevent.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Records action 4, so that a later purchase result blanks the "sampleuser"
                    // entries.
                    pendingAction = 4;
                }
                catch (IllegalStateException E)
                {
                    E.printStackTrace();
                    Toast.makeText(Activityprevent.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                }
                catch (IllegalStateException E)
                {
                    E.printStackTrace();
                    Toast.makeText(Activityprevent.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // While locked the click records action 1; once unlocked it opens AllProfeatures
                // instead, using the field as refreshed in onStart.
                if(locked) {
                    try {
                        pendingAction = 1;
                    }
                    catch (IllegalStateException E)
                    {
                        E.printStackTrace();
                        Toast.makeText(Activityprevent.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!locked){
                    Intent i = new Intent(Activityprevent.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(locked) {
                    try {
                        pendingAction = 1;
                    }
                    catch (IllegalStateException E)
                    {
                        E.printStackTrace();
                        Toast.makeText(Activityprevent.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!locked){
                    Intent i = new Intent(Activityprevent.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });



        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject and body both embed the app_name string, and the mailto: data limits
                // the chooser to mail handlers; if no handler exists, the exception is swallowed
                // and nothing happens.
                Intent intent = new Intent(
                        Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babycare.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        AppUtils.newStringBuilder("User Enquiry From App: ")
                                .append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT,
                        "Dear Babycare.example Technical Support\nI downloaded your App "
                                + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(intent,
                            "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // no mail app installed: nothing to do
                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babycare.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        AppUtils.newStringBuilder("User Enquiry From App: ")
                                .append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT,
                        "Dear Babycare.example Technical Support\nI downloaded your App "
                                + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(intent,
                            "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // no mail app installed: nothing to do
                }
            }
        });








        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
 // Both ad containers start hidden and stay hidden unless an ad loads, which can only happen while
 // paymentChecked is true.
 adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);

         adsLayout2.setVisibility(View.GONE);

        adsCross1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {




            }
        });

        adsCross2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {




            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The promo image opens GiftActivity.
                Intent k = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(k);

            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Routes through onBackPressed, so the back image also advances the counter and
                // can open the dialog.
                onBackPressed();
            }
        });


        System.gc();
        Runtime.getRuntime().gc();
        appHelper.clear();
        // ads are shown while the payment flag is still set
        if(paymentChecked)
        {   AdRequest.Builder request1;
            adView1 = (AdView) findViewById(R.id.adView1);
            request1= AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest1 = new AdRequest(request1);
            // Start loading the ad in the background.

            adView1.loadAd(adRequest1);
            // The listener is attached after loadAd; onAdLoaded makes both the AdView and its
            // wrapping layout visible.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            AdRequest.Builder request2;
            adView2 = (AdView) findViewById(R.id.adView2);
            request2= AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest2 = new AdRequest(request2);
            // Start loading the ad in the background.

            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }



    }

    @Override
    public void onDestroy() {
        // The ad views are null when paymentChecked was false at creation, hence the checks.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {


            // The cache directory itself is removed, not just emptied; the boolean result is
            // ignored and any exception is only logged.
            deleteRecursive(getCacheDir());

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            // Any exception from initialize is also caught here and logged with the tag
            // "Constraints".
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    @Override
    public void onStart() {

        // Re-reads the flags and the counter each time the activity becomes visible, so values
        // written by other screens reach the fields; views configured in onCreate, such as the
        // unlock image and the ads, are not redone.
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);

         myPrefs= getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
         myPrefs1= getSharedPreferences("my pref1", MODE_PRIVATE);
        myPrefs1.getInt("ads",0);
        super.onStart();
    }




}
