/*
 * Shows one page of child-obesity text from HTML-formatted string resources, with two matching
 * bars of action buttons, two banner ads and a rating dialog on back. Saved flags in several
 * SharedPreferences files drive the screen: "payment"/"check" gates the ads, "pro"/"lock" picks
 * the unlock button image and what it does on click, and "MyPref"/"key" counts back presses toward
 * the rating dialog. The consult, order and unlock clicks only store a pendingAction code. When d
 * is later invoked with a result, that code decides which flag or order text is written. onStart
 * reloads the flags on each start.
 */
package com.example.barun.babyappalinone.ChildObesity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialogs.OneRateListener;
import app.dialogs.OneExitListener;
import app.dialogs.OneFeedbackListener;
import app.dialogs.OneActivityProductsCallback;
import app.dialogs.OneActivityLogCallback;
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
 * Implements i, whose d method is overridden below; the activity itself is handed to b_2 in
 * onCreate.
 */
public class OneActivity extends Activity implements i {
    public Button contactUsButton,consultButton,orderButton;
    public Button secondContactUsButton,secondConsultButton,secondOrderButton;
    public ImageView backImage, subImage, promoImage;
    public LinearLayout topAdsCrossLayout, bottomAdsCrossLayout,
            topAdsLayout, bottomAdsLayout;

    public AdView topAdView, bottomAdView;
    public Button unlockProButton,secondUnlockProButton;
    public TextView titleText,subtitleText,noteText;
    public String dietitianText;

    public a_2 billingClient;
    /**
     * Code of the last action the user started: 1 for unlock pro, 3 for consult, 4 for order, and
     * 0 until a button is clicked. d also handles 2, which clears the payment flag. No shown code
     * resets it, so a later result reuses the last stored code.
     */
    public int pendingAction;
    /**
     * Mirrors "check" in the "payment" prefs and defaults to true; while it is true, onCreate
     * requests both banner ads.
     */
    public boolean paymentChecked;
    /**
     * Mirrors "lock" in the "pro" prefs and defaults to true; once false, the unlock buttons open
     * AllProfeatures instead of storing code 1.
     */
    public boolean proLocked;

    public SharedPreferences adsPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences proPrefs;
    /**
     * Back-press counter saved under "key" in "MyPref". It climbs from 0 to 3 and then stays at 3,
     * because no branch raises it further, so from then on every back press shows the rating
     * dialog.
     */
    public int rateStep;
    public AlertDialog rateDialog;
    public SharedPreferences myPrefs;
    public SharedPreferences orderPrefs;
    public MemoryCache startupHelper =new MemoryCache();




    /**
     * Advances rateStep by one and saves it before deciding, so the step taken on this press
     * already counts. From 0, press one (0→1) and press two (1→2) finish the activity, and press
     * three (2→3) opens the dialog. A stored value outside 0–3 matches no branch and simply
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if(rateStep==0) {
            rateStep=1;
            myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor temp = myPrefs.edit();
            temp.putInt("key", rateStep);
            temp.apply();

        } else if(rateStep==1) {
            rateStep=2;
            myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            final SharedPreferences.Editor temp = myPrefs.edit();
            temp.putInt("key", rateStep);
            temp.apply();
        }
        else if(rateStep==2) {
            rateStep=3;
            myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            final SharedPreferences.Editor temp = myPrefs.edit();
            temp.putInt("key", rateStep);
            temp.apply();
        }
        if(rateStep==3){
            // setContentView follows show() so that the rateus layout is set on the dialog's
            // window once it has been created.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // The dialog is not cancelable, so back or outside taps do not dismiss it; the user
            // has to pick one of its three buttons, each given this activity.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new OneRateListener(this));
            later.setOnClickListener(new OneExitListener(this));
            reason.setOnClickListener(new OneFeedbackListener(this));

        } else {
            finish();
        }

    }

    /**
     * Binds the three texts, loads the saved flags, wires both button bars, sets up billingClient
     * and, only if ads are enabled, requests the two banners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_obesity);
        titleText = (TextView) findViewById(R.id.tv1);
        titleText.setText(Html.fromHtml(getResources().getString(
                R.string.obesity_one)));
        subtitleText = (TextView) findViewById(R.id.tv11);
        subtitleText.setText(Html.fromHtml(getResources().getString(
                R.string.obesity_one1)));


        noteText = (TextView) findViewById(R.id.tv12);
        noteText.setText(Html.fromHtml(getResources().getString(
                R.string.obesity_one2)));
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check", true);
        myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The fallback is the field's current value, which is 0 on a fresh activity, so with no
        // saved step the counter starts at 0.
        rateStep=myPrefs.getInt("key", rateStep);
        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int status = adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        // Missing keys default to true, so with nothing saved the ads are shown and pro counts as
        // locked.
        proLocked = proPrefs.getBoolean("lock", true);

        // Each button is looked up inside the include view. The second bar below uses include1 and
        // ids ending in 1, and its buttons get handlers that match these.
        orderButton =(Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton =(Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton =(Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton =(Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);


        secondOrderButton =(Button) findViewById(R.id.include1).findViewById(R.id.order1);
        secondConsultButton =(Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        secondContactUsButton =(Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        secondUnlockProButton =(Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        // dietitianText is seeded from the "ashish" prefs; d overwrites it on a result and writes
        // it back there for the consult action.
        orderPrefs =getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitianText= orderPrefs.getString("dietitian", "");
        String emailbody=orderPrefs.getString("info", "");
        String emailchart=orderPrefs.getString("diet.chart", "");
        String emailbody1=orderPrefs.getString("info1", "");


        // The button image is picked only here, from the proLocked value read above.
        if(!proLocked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        }else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }


        // Establish connection to billing client
        //payment
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new OneActivityProductsCallback(this));


        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Only stores code 3, which d later reads to save the dietitian and info
                    // texts.
                    pendingAction = 3;

                }
                catch(IllegalStateException ex){
                    ex.printStackTrace();
                    Toast.makeText(OneActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }

            }
        });


        secondConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction = 3;

                }
                catch(IllegalStateException ex){
                    ex.printStackTrace();
                    Toast.makeText(OneActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }

            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Only stores code 4, which d later reads to write blank diet.chart and info1
                    // entries.
                    pendingAction = 4;

                }
                catch(IllegalStateException ex){
                    ex.printStackTrace();
                    Toast.makeText(OneActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }

            }
        });


        secondOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction = 4;

                }
                catch(IllegalStateException ex){
                    ex.printStackTrace();
                    Toast.makeText(OneActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }

            }
        });



        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While pro is locked, the click only stores code 1, so a later result in d clears
                // the lock. Once it is unlocked, the same button opens AllProfeatures.
                if(proLocked) {
                    try{
                        pendingAction = 1;

                    }
                    catch(IllegalStateException ex){
                        ex.printStackTrace();
                        Toast.makeText(OneActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                if(!proLocked) {
                    Intent intent = new Intent(OneActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });


        secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(proLocked) {
                    try{
                        pendingAction = 1;

                    }
                    catch(IllegalStateException ex){
                        ex.printStackTrace();
                        Toast.makeText(OneActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                if(!proLocked) {
                    Intent intent = new Intent(OneActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                // recipient, a subject naming the app and an opening greeting are prefilled.
                Intent intent= new Intent ( Intent . ACTION_SENDTO ) ;
                intent.setData ( Uri . parse ( "mailto:" ));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@helpdesk.example" });
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+ getResources().getString((R.string.app_name)));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" + "\n"+"I downloaded your App "+getResources().getString((R.string.app_name))+" and I have following Query:" +"\n\n");
                // If no activity can take the chooser, the exception is caught and the click does
                // nothing.
                try {startActivity(Intent.createChooser(intent,"Send mail..."));

                } catch(ActivityNotFoundException ex) {
                }

            }
        });

        secondContactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same mail intent as the first contact button.
                Intent intent= new Intent ( Intent . ACTION_SENDTO ) ;
                intent.setData ( Uri . parse ( "mailto:" ));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@helpdesk.example" });
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+ getResources().getString((R.string.app_name)));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" + "\n"+"I downloaded your App "+getResources().getString((R.string.app_name))+" and I have following Query:" +"\n\n");
                try {startActivity(Intent.createChooser(intent,"Send mail..."));

                } catch(ActivityNotFoundException ex) {
                }

            }
        });


        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);

        backImage = (ImageView) findViewById(R.id.back);
        topAdsCrossLayout = (LinearLayout) findViewById(R.id.AdsCross1);
        bottomAdsCrossLayout = (LinearLayout) findViewById(R.id.AdsCross2);

        // Both ad containers start hidden and are shown only from onAdLoaded, so a load that fails
        // or is never made leaves no blank space.
        topAdsLayout =(LinearLayout) findViewById(R.id.linearads1);
        topAdsLayout.setVisibility(View.GONE);
        bottomAdsLayout =(LinearLayout) findViewById(R.id.linearads2);
        bottomAdsLayout.setVisibility(View.GONE);

        // The handler is empty; setting it makes the view clickable, so taps are consumed here.
        topAdsCrossLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        bottomAdsCrossLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(i);

            }
        });

        // Goes through onBackPressed, so this button also advances the rating counter.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // These calls only request a collection, and the runtime may ignore them.
        System.gc();
        Runtime.getRuntime().gc();
        startupHelper.clear();


        // Ads are requested only while "check" is still true; d clears it for action 2, and the
        // change takes effect on the next onCreate.
        if(paymentChecked){
            topAdView = (AdView) findViewById(R.id.adView1);

            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);          // Request ads
            topAdView.loadAd(adRequest);

            // Set AdListener to handle ad events
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Show the ad and its container
                    topAdView.setVisibility(View.VISIBLE);
                    topAdsLayout.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView= (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);          // Request ads
            bottomAdView.loadAd(adRequest1);

            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Show the ad and its container
                    bottomAdView.setVisibility(View.VISIBLE);
                    bottomAdsLayout.setVisibility(View.VISIBLE);

                }

            });
        }


    }

    @Override
    public void onDestroy() {
        // The ad views are only assigned when ads were enabled, hence the null checks; they are
        // released before super.onDestroy.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Empties the app's whole cache directory, not only files from this screen; any failure is
        // just printed.
        try {
            File dir1 = getCacheDir();
            OneActivity.deleteDirectory(dir1);

        } catch (Exception e) {
            e.printStackTrace();

        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // Never completes normally; the failure is logged below
            throw null;
        } catch (Exception x) {
            AppUtils.logException("Exception: ", x, "Constraints");
        }

    }


    /**
     * Deletes depth-first: each child recursively, in list() order, then the directory itself,
     * since File.delete removes only empty directories. It returns false at the first child that
     * fails and leaves the later ones in place; a null or nonexistent path returns false. Example:
     * for cache holding a.txt and img/b.png, it removes a.txt, then b.png, then img, then cache.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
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

    /**
     * Re-reads the same flags as onCreate on each start, so proLocked, paymentChecked and rateStep
     * pick up values saved while this screen was stopped.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check", true);
        myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        rateStep=myPrefs.getInt("key", rateStep);
        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int status = adsPrefs.getInt("ads", 0);
        super.onStart();
    }

    /**
     * Chooses by the response code in field a of billingResult. Code 0 applies the pending action,
     * moves to MainActivity and goes through the purchases. Code 7 applies the pending action
     * only. Code 1 and any other code change nothing.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        int responseCode = billingResult.a;
        switch (responseCode) {
            case 0:
                h.a_2 purchaseResult = billingClient.c("inapp");
                // Expects at least one entry in purchaseResult.a, because get(0) on an empty list
                // throws IndexOutOfBoundsException.
                dietitianText=purchaseResult.a.get(0).a();
                String entchart=purchaseResult.a.get(0).a();
                if(pendingAction==2){
                    // The guard makes the write happen once; later results find the flag already
                    // false and skip it.
                    if(paymentChecked){

                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked=false;
                    }
                }else if(pendingAction==1){
                    if(proLocked){
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked=false;
                    }
                }
                else if(pendingAction==3){
                    // Saves dietitianText and a fixed instruction message under "dietitian" and
                    // "info" through an editor of the "ashish" prefs.
                    SharedPreferences.Editor editor = orderPrefs.edit();

                    AppUtils.putStrings(editor, "dietitian", dietitianText, "info", "you need to email this order number to our support team."+"Please press following Button to send us your order number :-");
                    dietitianText=orderPrefs.getString("dietitian", " ");
                    String emailbody=myPrefs.getString("info", " ");
                }else if(pendingAction==4){
                    // Writes empty diet.chart and info1 entries to the separate "sampleuser"
                    // prefs; mode 0 is Context.MODE_PRIVATE.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String emailchart=myPrefs.getString("diet.chart", "");
                    String emailbody1=myPrefs.getString("info1", "");
                }

                // finish() only schedules teardown, so the loop below still runs on this activity
                // after MainActivity has been started.
                finish();
                startActivity(new Intent(getApplicationContext(),MainActivity.class));

                // For each purchase whose b() is 1, its c() token is set on a new f and passed to
                // billingClient.a together with an OneActivityLogCallback bound to this activity.
                // A null token throws IllegalArgumentException, which stops the remaining
                // purchases.
                for (h purchase : purchases) {

                    int purchaseState = purchase.b();

                    // 1 = purchased
                    if(purchaseState == 1) {

                        String purchaseToken = purchase.c();



                        if (purchaseToken != null) {

                            f consumeParams = new f();
                            consumeParams.a = purchaseToken;

                            OneActivityLogCallback listener = new OneActivityLogCallback(this);
                            billingClient.a(consumeParams, listener);

                        } else {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                    }

                }
                break;
            case 1:
                break;

            // Makes the same writes as case 0 but skips the navigation and the per-purchase loop,
            // so the activity stays open.
            case 7:

                if(pendingAction==2){
                    if(paymentChecked){

                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked=false;
                    }
                }else if(pendingAction==1){
                    if(proLocked){
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked=false;
                    }
                }
                else if(pendingAction==3){
                    SharedPreferences.Editor editor = orderPrefs.edit();

                    AppUtils.putStrings(editor, "dietitian", dietitianText, "info", "you need to email this order number to our support team."+"Please press following Button to send us your order number :-");
                    dietitianText=orderPrefs.getString("dietitian", " ");
                    String emailbody=myPrefs.getString("info", " ");
                }else if(pendingAction==4){
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String emailchart=myPrefs.getString("diet.chart", "");
                    String emailbody1=myPrefs.getString("info1", "");
                }

                break;
        }
    }
}
