/*
 * Shows a screen of botulism images with two identical header button rows and banner ads. Saved
 * flags decide whether ads load ("payment"/"check") and whether the pro button unlocks or opens
 * the pro features screen ("pro"/"lock"). A back-press counter stored in "MyPref" decides when the
 * rate dialog appears. Header clicks record an action code in a field, and onPurchasesUpdated
 * reads that code to update the matching saved flag or strings. After a successful result it
 * reopens MainActivity and consumes each purchased item. onDestroy releases the ad views and
 * images and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Botulism;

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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.purchase.listeners.ExitClickListener;
import app.purchase.listeners.FeedbackEmailClickListener3;
import app.purchase.listeners.InAppQueryCallback;
import app.purchase.listeners.RateAppClickListener;
import app.purchase.listeners.TypesOrderStatusHandler;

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
 * The activity is passed as the listener when the billing client is built, so purchase results
 * come back to onPurchasesUpdated below.
 */
public class types extends Activity implements PurchasesUpdatedListener{

    /**
     * Holds the "check" flag; while it is true, both banner ads are requested in onCreate.
     */
    public SharedPreferences payment;
    public Button contactUsButton,contactUsButton2,orderButton,orderButton2;
    public ImageView subImage,backImage,promoImage;
    public MemoryCache sysLibCaching;
    public LinearLayout AdsCross2Layout,AdsCross1Layout,linearads2,linearads1;
    public ImageView image1, image2, image3, image4, image5;
    public Button unlockProButton,consultButton,unlockProButton2,consultButton2;
    /**
     * Back-press counter, stored under "key" in "MyPref"; it climbs from 0 to 3 and then stays at
     * 3.
     */
    public int pres = 0;
    public AlertDialog rateDialog;
    /**
     * Code of the last header button tapped (1 unlock pro, 3 consult, 4 order); the default 0
     * matches no branch in onPurchasesUpdated, so a result arriving before any tap changes no
     * saved value.
     */
    public int action;
    public SharedPreferences sharedPrefer;
    /**
     * Starts as the saved "dietitian" string and is replaced with a value read from the first
     * queried purchase when a purchase succeeds.
     */
    public String id;
    public BillingClient mBillingClient;
    public boolean check;
    public AdView mAdViewsecond,mAdView;
    /**
     * The cache object is created here so that onCreate can clear it before the ads load.
     */
    public  types()
    {
        sysLibCaching = new MemoryCache();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.typesofbotulism);


            payment = getSharedPreferences("payment", 0);

            // Defaults to true, so ads show on a fresh install until a purchase clears the flag.
            check = payment.getBoolean("check", true);

            sharedPref = getSharedPreferences("MyPref", 0); // 0 - for private mode
            // The current field value (0 on first creation) is the default when nothing has been
            // saved yet.
            pres = sharedPref.getInt("key",pres);

            ads = getSharedPreferences("my pref1", 0);
            ads.getInt("ads", 0);

            sharedPref1 = getSharedPreferences("pro", 0);
            // Defaults to true (locked); a pro purchase saves false, which switches the pro
            // buttons to open AllProfeatures.
            check1 = sharedPref1.getBoolean("lock",true);


            // get a reference to the header layouts
            View headerLayout = findViewById(R.id.include);
            View headerLayout1 = findViewById(R.id.include1);

            // Get Button Reference
            orderButton = (Button) headerLayout.findViewById(R.id.order);
            consultButton = (Button) headerLayout.findViewById(R.id.consult);
            contactUsButton = (Button)headerLayout.findViewById(R.id.contact_us);
            unlockProButton = (Button) headerLayout.findViewById(R.id.unlock_pro);
            orderButton2 = (Button) headerLayout1.findViewById(R.id.order1);
            consultButton2 = (Button) headerLayout1.findViewById(R.id.consult1);
            contactUsButton2 = (Button)headerLayout1.findViewById(R.id.contact_us1);
            unlockProButton2 = (Button) headerLayout1.findViewById(R.id.unlock_pro1);

            sharedPrefer = this.getSharedPreferences("ashish", MODE_PRIVATE);

            id = sharedPrefer.getString("dietitian", "");
            sharedPrefer.getString("info", "");
            sharedPrefer.getString("diet.chart", "");
            sharedPrefer.getString("info1", "");

            // Both header rows get the same pro button image, picked from the lock state read just
            // above.
            if(check1 == false){
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
            }
            else{
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
            }

            //start registering billing services
            mBillingClient = new BillingClientImpl(null, true, this, this);
            mBillingClient.startConnection(new InAppQueryCallback(this));

            // The consult tap only records action 3; the stored result is applied later in
            // onPurchasesUpdated.
            consultButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try
                    {
                        action = 3;
                    }


                    catch(IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(types.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            consultButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try
                    {

                        action = 3;
                    }


                    catch(IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(types.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // The order tap records action 4, which makes a later purchase result write empty
            // values to the "sampleuser" preferences.
            orderButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try
                    {
                        action = 4;

                    }


                    catch(IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(types.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            orderButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        action = 4;
                    }

                    catch(IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(types.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });


            unlockProButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // While locked, the tap records action 1 so a purchase result clears the lock;
                    // once unlocked it opens the pro features screen instead.
                    if(check1){
                        try
                        {
                            action = 1;
                        }


                        catch(IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(types.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }

                    }
                    else if(!check1){

                        Intent intent3 = new Intent(types.this, AllProfeatures.class);
                        startActivity(intent3);

                    }

                }
            });
            unlockProButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if(check1){
                        try
                        {

                            action = 1;
                        }


                        catch(IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(types.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }

                    }
                    else if(!check1){

                        Intent intent3 = new Intent(types.this, AllProfeatures.class);
                        startActivity(intent3);
                    }
                }
            });
            contactUsButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                    // A mailto: data URI with ACTION_SENDTO limits the chooser to email apps;
                    // recipient, subject and a body naming the app are prefilled.
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT,
                            "Dear Helpdesk.example Technical Support\n" + "I downloaded your App "
                                    + getResources().getString(R.string.app_name)
                                    + " and I have following Query:\n\n");
                    // If no app can handle the email intent, the exception is caught and the tap
                    // has no visible effect.
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    }
                    catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            });
            contactUsButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT,
                            "Dear Helpdesk.example Technical Support\n" + "I downloaded your App "
                                    + getResources().getString(R.string.app_name)
                                    + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    }
                    catch (android.content.ActivityNotFoundException ex) {

                    }
                }
            });
         /* Find the Layout Resource */
            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);
            image1=(ImageView)findViewById(R.id.image1);
            image2=(ImageView)findViewById(R.id.image2);
            image3=(ImageView)findViewById(R.id.image3);
            image4=(ImageView)findViewById(R.id.image4);
            image5=(ImageView)findViewById(R.id.image5);
            image1.setBackgroundResource(R.drawable.image3_botulism);
            image2.setBackgroundResource(R.drawable.image4_botulism);
            image3.setBackgroundResource(R.drawable.image5_botulism);
            image4.setBackgroundResource(R.drawable.image6_botulism);
            image5.setBackgroundResource(R.drawable.image7_botulism);

            AdsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
            AdsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
            linearads1 = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers start hidden and are shown only from the onAdLoaded callbacks, so
            // no empty space appears when an ad fails to load.
            linearads1.setVisibility(View.GONE);
            linearads2 = (LinearLayout) findViewById(R.id.linearads2);
            linearads2.setVisibility(View.GONE);

            // Giving these layouts a listener makes them clickable, so taps on them are absorbed
            // with no action.
            AdsCross1Layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                }
            });
            AdsCross2Layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                }
            });


            /**********************************************************************
             ***	    Open the Giftcode activity when clicks on Gift icon
             **********************************************************************/
            promoImage.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    Intent giftIntent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(giftIntent);

                }
            });
            /**********************************************************************
             ***	   Close the current screen when user clicks on Back icon
             **********************************************************************/
            backImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Goes through the overridden onBackPressed, so the back icon counts toward
                    // the rate dialog just like the system back key.
                    onBackPressed();
                }
            });
            System.gc();
            Runtime.getRuntime().gc();

            sysLibCaching.clear();
            // Ads are requested only while the "check" flag read at the top of onCreate is still
            // true.
            if (check == true) {
                mAdView = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder adBuilder = AppUtils.newAdRequestBuilder(mAdView, View.GONE);
                AdRequest adRequest = new AdRequest(adBuilder);
                mAdView.loadAd(adRequest);
                // onAdLoaded reveals both the ad view and its surrounding container at once.
                mAdView.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        mAdView.setVisibility(View.VISIBLE);
                        linearads1.setVisibility(View.VISIBLE);
                    }
                });

                mAdViewsecond = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder adBuilder1 = AppUtils.newAdRequestBuilder(mAdViewsecond, View.GONE);
                AdRequest adRequest1 = new AdRequest(adBuilder1);

                mAdViewsecond.loadAd(adRequest1);
                mAdViewsecond.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        mAdViewsecond.setVisibility(View.VISIBLE);
                        linearads2.setVisibility(View.VISIBLE);
                    }
                });
            }

        } catch (Throwable ex) {
            throw ex;
        }
    }

    /*** Call when the activity will be finished*/
    @Override
    public void onDestroy() {
        // The ad views are destroyed only if onCreate created them, which happens only when ads
        // were enabled.
        if (mAdViewsecond != null) mAdViewsecond.destroy();
        if (mAdView != null) mAdView.destroy();
        super.onDestroy();

        // Resource id 0 clears each image background, dropping the reference to its drawable.
        image1.setBackgroundResource(0);
        image2.setBackgroundResource(0);
        image3.setBackgroundResource(0);
        image4.setBackgroundResource(0);
        image5.setBackgroundResource(0);

        try {
            // Removes the whole cache directory recursively; a failure is printed and does not
            // stop the cleanup that follows.
            deleteDir(getCacheDir());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");


        }
    }
    /**
     * Deletes depth-first, so each directory is emptied before it is removed. For a folder holding
     * file a and subfolder b with file c, the order is a, c, b, then the folder. The method
     * returns false at the first child that fails, leaving later children in place, and also for a
     * null or missing path.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    public SharedPreferences ads;
    public SharedPreferences sharedPref;
    public SharedPreferences sharedPref1;
    public boolean check1;

    @Override
    public void onStart() {
        // Rereads every saved flag each time the screen becomes visible, so values changed while
        // another activity was in front (such as the pro lock) are picked up before the next tap
        // or purchase result.
        sharedPref1 = getSharedPreferences("pro", 0);         // 0 - for private mode
        check1 = sharedPref1.getBoolean("lock",true);
        payment = getSharedPreferences("payment", 0);

        check = payment.getBoolean("check", true);

        sharedPref = getSharedPreferences("MyPref", 0); // 0 - for private mode
        pres = sharedPref.getInt("key",pres);

        ads = getSharedPreferences("my pref1", 0);
        ads.getInt("ads",0);

        super.onStart();
    }

    @Override
    public void onBackPressed(){

        // Each press advances and saves the counter: the first press stores 1 and finishes, the
        // second stores 2 and finishes, the third stores 3 and shows the dialog. From then on,
        // every back press shows the dialog.
        if(pres == 0){
            pres = 1;
            sharedPref = getSharedPreferences("MyPref", 0);         // 0 - for private mode
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("key", pres);
            editor.apply();
        }
        else if(pres == 1){
            pres = 2;
            sharedPref = getSharedPreferences("MyPref", 0);         // 0 - for private mode
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("key", pres);
            editor.apply();
        }
        else if(pres == 2){
            pres = 3;
            sharedPref = getSharedPreferences("MyPref", 0);         // 0 - for private mode
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("key", pres);
            editor.apply();
        }


        if (pres == 3) {
            // The layout is set after show(), because an AlertDialog installs its own content when
            // first shown and would replace a view set earlier.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // The dialog cannot be dismissed by back or an outside touch, so the user has to
            // choose one of its three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);

            // Each button gets its own listener built with this activity: rate the app, exit, or
            // send feedback by email.
            awesome.setOnClickListener(new RateAppClickListener(this));
            later.setOnClickListener(new ExitClickListener(this));
            reason.setOnClickListener(new FeedbackEmailClickListener3(this));
        }
        else{
            finish();
        }
    }//closing onbackpress()

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The response code chooses the handling: success, user cancel (nothing done) or item
        // already owned.
        int responseCode = billingResult.a;
        // 0: purchase succeeded
        if (responseCode == 0) {

            // id is replaced by a value taken from the first entry of the in-app purchase query,
            // so this step expects that query to return at least one purchase.
            Purchase.PurchasesResult purchaseResult = mBillingClient.queryPurchases("inapp");
            id = purchaseResult.a.get(0).a();
            purchaseResult.a.get(0).a();

            // The action recorded by the last header tap chooses which saved setting the purchase
            // changes; each flag is written only once, while it still holds its default.
            if (action == 2) {
                if(check == true){
                    AppUtils.saveBoolean(payment, "check", false);
                    check = false;
                }
            } else if(action == 1){
                if(check1){
                    AppUtils.saveBoolean(sharedPref1, "lock", false);
                    check1 = false;
                }
            } else if(action == 3){

                // Saves the purchase value under "dietitian" together with an instruction text
                // under "info" in the "ashish" preferences.
                AppUtils.putStrings(sharedPrefer.edit(), "dietitian", id, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                id = sharedPrefer.getString("dietitian"," ");
                sharedPref.getString("info"," ");
            } else if(action == 4){
                // Writes empty "diet.chart" and "info1" strings into the "sampleuser" preferences.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","", "info1", "");
                sharedPref.getString("diet.chart", "");
                sharedPref.getString("info1", "");
            }

            // finish() only schedules the screen to close, so MainActivity is started and the
            // consume loop below still runs on this instance.
            finish();
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            // Each purchased item with a token is consumed asynchronously, with
            // TypesOrderStatusHandler receiving the result; an item in the purchased state without
            // a token throws IllegalArgumentException.
            for (Purchase purchase : purchases) {
                // 1: purchased
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken != null) {
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;

                        TypesOrderStatusHandler handler = new TypesOrderStatusHandler(this);
                        mBillingClient.consumeAsync(consumeParams, handler);
                    } else {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }

            }
        // 1: user canceled
        } else if (responseCode == 1) {

        // 7: item already owned
        } else if (responseCode == 7){

            // When the item is already owned, the same flag and string updates are applied, but
            // the screen stays open and nothing is consumed.
            if (action == 2) {
                if(check == true){
                    AppUtils.saveBoolean(payment, "check", false);
                    check = false;
                }
            } else if(action == 1){
                if(check1){
                    AppUtils.saveBoolean(sharedPref1, "lock", false);
                    check1 = false;
                }
            } else if(action == 3){

                AppUtils.putStrings(sharedPrefer.edit(), "dietitian", id, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                id = sharedPrefer.getString("dietitian"," ");
                sharedPref.getString("info"," ");
            } else if(action == 4){
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","", "info1", "");
                sharedPref.getString("diet.chart", "");
                sharedPref.getString("info1", "");
            }
        }
    }

}
