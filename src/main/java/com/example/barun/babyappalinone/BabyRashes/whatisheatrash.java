/*
 * Shows a heat-rash content screen with two identical rows of action buttons, optional banner ads
 * and a rate-us prompt on back navigation, and applies billing results to stored flags. onCreate
 * reads flags from several SharedPreferences files (ad flag "check", pro "lock", back-press
 * counter), wires the buttons and creates the billing client. The consult, order and pro buttons
 * only record a pending action in action1 (3, 4, 1). When onPurchasesUpdated later runs, action1
 * picks which preference to write, so a click must come before the result for any branch to apply.
 * onStart reloads the flags and onDestroy tears down the ads and empties the cache directory.
 */
package com.example.barun.babyappalinone.BabyRashes;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.listeners.RateAppClickListener3;
import app.listeners.HeatRashCloseClickListener;
import app.listeners.HeatRashEmailClickListener;
import app.listeners.HeatRashSkuQueryListener;
import app.listeners.WhatIsResultListener;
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
 * The activity itself is handed to BillingClientImpl in onCreate and implements
 * PurchasesUpdatedListener, so billing results arrive in onPurchasesUpdated on this instance and
 * can read its fields.
 */
public class whatisheatrash extends Activity implements PurchasesUpdatedListener  {
    /**
     * Cleared at the end of onCreate and again in onDestroy.
     */
    public MemoryCache utilityHelper=new MemoryCache();
    public Button contactus, consult, order, unlock_pro, contactus2, consult2, order2, unlock_pro2;
    public ImageView backimg, promoimg, subimg;
    /**
     * orderPrefs is only opened in UNLOCKLOADDIETITIAN; the other two are opened in onCreate and
     * reopened in onStart.
     */
    public SharedPreferences orderPrefs, paymentPrefs, proPrefs;
    /**
     * Starts as the stored "dietitian" string from orderPrefs; a 0 billing result overwrites it
     * with a() of the first entry from billingClient.c("inapp"), and action 3 saves it back.
     */
    public String dietitian;
    public static final String ORDER_PREFS = "ashish";
    public static final String PRO_PREFS = "pro";
    public static final String PAYMENT_PREFS = "payment";
    public AlertDialog dialog5;
    public SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPref" ;
    public static final String Key = "key";
    /**
     * Back-press counter persisted under Key in MyPref; it climbs 0, 1, 2, 3 and stays at 3, after
     * which every back press shows the rate-us dialog instead of closing.
     */
    public int value = 0;

    public AdView topadview, bottomadview;
    public LinearLayout adslayout, adslayout2, cross, cross2;
    public BillingClient billingClient;
    /**
     * Copy of the "lock" flag, defaulting to true when the key is absent; true keeps the unlock
     * button on the purchase path, false sends it to AllProfeatures.
     */
    public boolean pro;
    /**
     * Pending action set by the button listeners; it stays 0 until a button is clicked, and with 0
     * none of the action branches in onPurchasesUpdated write anything.
     */
    public int action1;

    /**
     * Copy of the "check" flag, default true; onCreate loads the banner ads only while it is true.
     */
    public boolean check;



    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Codes 0 and 7 write the same preferences for the pending action; only code 0 also
        // reopens MainActivity and consumes purchases, and code 1 does nothing.
        if (billingResult.a == 0) {
            Purchase.PurchasesResult purchasesResult=billingClient.c("inapp");
            String skuonevalue = purchasesResult.a.get(0).a();
            dietitian = skuonevalue;
            String skutwovalue = purchasesResult.a.get(0).a();

            if(action1==2){
                if(check==true)

                {
                    // Persisting false means the next onCreate skips the ad block; the field is
                    // cleared too so this instance agrees with storage.
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    check=false;
                }
            }
            if(action1==1){
                if(pro==true){
                    // With "lock" false, the next onCreate gives both unlock buttons the
                    // go_to_pro_feature background and their clicks open AllProfeatures.
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    pro=false;
                }
            }


            if (action1 == 3) {
                // Stores the dietitian value together with the fixed instruction text in
                // orderPrefs through AppUtils.putStrings, then reads "dietitian" back from the
                // same file.
                SharedPreferences.Editor getdietitian = orderPrefs.edit();
                AppUtils.putStrings(getdietitian, "dietitian", dietitian, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitian = orderPrefs.getString("dietitian", " ");
                String infor = sharedpreferences.getString("info", " ");
            }

            if (action1 == 4) {
                // Empties "diet.chart" and "info1" in the "sampleuser" file; mode 0 is
                // MODE_PRIVATE.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                sharedpreferences.getString("diet.chart", "");
                String infor = sharedpreferences.getString("info1", "");
            }


            // finish() only schedules the close, so the consume loop below still runs on this
            // instance after MainActivity is started.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            List<Purchase> mPurchases = purchases;

            // The purchases list given to this callback, not the one from billingClient.c, decides
            // what gets consumed; entries whose b() is not 1 are skipped.
            for (Purchase purchase : mPurchases) {
                // 1 means it is purchased
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();

                    // The exception leaves the callback, so purchases later in the list are not
                    // consumed.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;


                    // A new WhatIsResultListener per purchase receives the outcome of that
                    // purchase's consumeAsync call.
                    WhatIsResultListener listener = new WhatIsResultListener(this);

                    billingClient.consumeAsync(consumeParams, listener);
                }
            }
        } else if (billingResult.a == 1) {

        } else if (billingResult.a == 7) {

            // Same preference writes as the code 0 branch, but the screen stays open, MainActivity
            // is not started and nothing is consumed.
            if(action1==2){
                if(check==true)

                {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    check=false;
                }
            }
            if(action1==1){
                if(pro==true){
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    pro=false;
                }
            }

            if (action1 == 3) {
                SharedPreferences.Editor getdietitian = orderPrefs.edit();
                AppUtils.putStrings(getdietitian, "dietitian", dietitian, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitian = orderPrefs.getString("dietitian", " ");
                String infor = sharedpreferences.getString("info", " ");
            }

            if (action1 == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String dietitian = sharedpreferences.getString("diet.chart", "");
                String infor = sharedpreferences.getString("info1", "");
            }

        }
    }


    public SharedPreferences myPrefs1;

    @Override
    public void onBackPressed() {
        // Each press moves the counter one step and saves it, so the count survives restarts
        // because onCreate and onStart reload it; from a fresh 0, presses one and two just close
        // the screen, and press three sets 3 and shows the dialog at once.
        if (value == 0) {
            value = 1;
            sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt(Key, value);
            editor.apply();
        } else if (value == 1) {
            value = 2;
            sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt(Key, value);
            editor.apply();
        } else if (value == 2) {
            value = 3;
            sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt(Key, value);
            editor.apply();
        }
        // Once value is 3 none of the branches above match, so it stays 3 and every later press
        // lands here.
        if (value == 3) {
            // The custom rateus layout is set after show() so it replaces the layout AlertDialog
            // installs when first shown.
            dialog5 = new AlertDialog.Builder(whatisheatrash.this).create();
            dialog5.show();
            dialog5.setContentView(R.layout.rateus);
            // Back presses and outside taps no longer dismiss the dialog, so closing it is left to
            // the three button listeners.
            dialog5.setCancelable(false);
            dialog5.setTitle("");
            Button buttonawsome = (Button) dialog5.findViewById(R.id.bawesome);
            Button buttonfeed = (Button) dialog5.findViewById(R.id.breason);
            Button buttonlater = (Button) dialog5.findViewById(R.id.blater);
            buttonawsome.setOnClickListener(new RateAppClickListener3(whatisheatrash.this));
            buttonlater.setOnClickListener(new HeatRashCloseClickListener(whatisheatrash.this));
            buttonfeed.setOnClickListener(new HeatRashEmailClickListener(whatisheatrash.this));
        } else {
            finish();
        }
    }





    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatisheatrash);
        // The flags are read before any view wiring because pro picks the unlock button
        // backgrounds and check decides whether ads load.
        paymentPrefs = getSharedPreferences(PAYMENT_PREFS, 0);
        check = paymentPrefs.getBoolean("check", true);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        // The field's current value, 0 on a new instance, is the default when nothing has been
        // saved.
        value = sharedpreferences.getInt(Key, value);
        myPrefs1 = getSharedPreferences("my pref1", MODE_PRIVATE);
        myPrefs1.getInt("ads", 0);
        proPrefs=getSharedPreferences(PRO_PREFS, 0);
        pro=proPrefs.getBoolean("lock",true);

        // Both included layouts hold the same four buttons under different ids, and each pair gets
        // the same listener logic below.
        order = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consult = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactus = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlock_pro = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        order2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consult2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactus2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlock_pro2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        // Must run before any billing callback, because the action 3 branch of onPurchasesUpdated
        // writes through orderPrefs, which is null until this call opens it.
        UNLOCKLOADDIETITIAN();






        // Backgrounds are set only here, so a change to "lock" picked up by onStart does not
        // restyle the buttons until the activity is created again.
        if (pro == false) {

            unlock_pro.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlock_pro2.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else {

            unlock_pro.setBackgroundResource(R.drawable.unlock_pro);
            unlock_pro2.setBackgroundResource(R.drawable.unlock_pro);
        }


        // The activity goes to the client as both of its last two arguments, and e() is then
        // called with a HeatRashSkuQueryListener built on this activity.
        billingClient=new BillingClientImpl(null,true,this,this);
        billingClient.e(new HeatRashSkuQueryListener(whatisheatrash.this));


        // The click only records action 3; the matching preference write happens when
        // onPurchasesUpdated later delivers code 0 or 7.
        consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    action1 = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(whatisheatrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });

        consult2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    action1 = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(whatisheatrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Records action 4, which on a billing result empties "diet.chart" and "info1" in
        // "sampleuser".
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    action1 = 4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(whatisheatrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        order2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    action1 = 4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(whatisheatrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });

        // While locked, the click records action 1 so a later billing result clears "lock"; once
        // unlocked it opens AllProfeatures instead.
        unlock_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pro==true){
                    try {
                        action1 = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(whatisheatrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if(pro==false){

                    Intent intent = new Intent(whatisheatrash.this,AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });

        unlock_pro2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pro==true){
                    try {
                        action1 = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(whatisheatrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if(pro==false){

                    Intent intent = new Intent(whatisheatrash.this,AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });


        // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; recipient,
        // subject and body come from the extras.
        contactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));

                intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@brightcare.example"});
                // The subject is the fixed prefix followed by the app_name string resource.
                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Brightcare.example Technical Support"+ "\n" + "I downloaded your App "+getResources().getString(R.string.app_name)  + " and I" +
                        " have following Query:\n\n");
                // ActivityNotFoundException is swallowed, so on a device with no mail app the
                // click does nothing.
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                }  catch (ActivityNotFoundException ex) {

                }
            }
        });

        contactus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));

                intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@brightcare.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT,  AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Brightcare.example Technical Support"+ "\n" + "I downloaded your App "+getResources().getString(R.string.app_name)  + " and I" +
                        " have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                }catch (ActivityNotFoundException ex) {

                }
            }
        });




        promoimg = (ImageView) findViewById(R.id.promo);
        subimg = (ImageView) findViewById(R.id.sub);
        backimg = (ImageView) findViewById(R.id.back);


        cross = (LinearLayout) findViewById(R.id.AdsCross1);
        cross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adslayout = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only by onAdLoaded, so a failed or skipped
        // load leaves no empty space.
        adslayout.setVisibility(View.GONE);
        adslayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adslayout2.setVisibility(View.GONE);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });
        cross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });

        promoimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(intent);

            }
        });



        // Routing through onBackPressed means the on-screen back image also advances the rate-us
        // counter.
        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        utilityHelper.clear();

        // Ads are requested only while check is true; otherwise both containers stay hidden from
        // the step above.
        if(check==true){
            topadview =(AdView)findViewById(R.id.adView1);
            AdRequest.Builder adbuilder = AppUtils.newAdRequestBuilder(topadview, View.GONE);
            AdRequest adRequest = new AdRequest(adbuilder);
            topadview.loadAd(adRequest);
            // Once the top ad loads, both the AdView and its container are made visible.
            topadview.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            topadview.setVisibility(View.VISIBLE);
                                            adslayout.setVisibility(View.VISIBLE);
                                        }
                                    }
            );
            bottomadview =(AdView)findViewById(R.id.adView2);
            AdRequest.Builder adbuilder2 = AppUtils.newAdRequestBuilder(bottomadview, View.GONE);
            AdRequest adRequest2 = new AdRequest(adbuilder2);
            bottomadview.loadAd(adRequest2);
            bottomadview.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            bottomadview.setVisibility(View.VISIBLE);
                                            adslayout2.setVisibility(View.VISIBLE);
                                        }
                                    }
            );

        }
        AppUtils.afterCreate();
        utilityHelper.clear();

    }

    /**
     * Opens the order preferences into orderPrefs and loads the saved dietitian string into the
     * field; the other keys are only read into locals.
     */
    void UNLOCKLOADDIETITIAN() {
        orderPrefs = getSharedPreferences(ORDER_PREFS, 0);
        dietitian = orderPrefs.getString("dietitian", "");
        String infor = orderPrefs.getString("info", "");
        String dietch = orderPrefs.getString("diet.chart", "");

        String infor1 = orderPrefs.getString("info1", "");

    }

    /**
     * Deletes depth first: children go before their directory, since a non-empty directory cannot
     * be deleted. It returns false at the first child that fails, leaving the rest in place, and
     * returns false for null or a path that is neither file nor directory. Example: a directory
     * holding one file deletes the file, then the directory, and returns true.
     */
    public static boolean deleteRecursively(File f) {
        if (f != null && f.isDirectory()) {
            String[] list = f.list();
            for (int i = 0; i < list.length; i++) {
                boolean deleteRecursively = deleteRecursively(new File(f, list[i]));
                if (!deleteRecursively) {
                    return false;
                }
            }
            return f.delete();
        } else if (f != null && f.isFile()) {
            return f.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy(){

        // The AdViews are destroyed before super.onDestroy, and only if onCreate created them,
        // which needs check to have been true.
        if (topadview != null) topadview.destroy();
        if (bottomadview != null) bottomadview.destroy();
        super.onDestroy();

        try {
            // The cache directory is emptied on each destroy; any exception is printed and the
            // rest of teardown continues.
            deleteRecursively(getCacheDir());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        AppUtils.cleanUp();
        utilityHelper.clear();
        try {
            // always ends in a NullPointerException, which is logged below
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e,"Constraints");
        }



    }

    /**
     * Runs each time the activity becomes visible, so flags changed elsewhere, such as "lock" or
     * "check", are reloaded into the fields that the click handlers and onPurchasesUpdated read.
     */
    @Override
    public void onStart() {
        proPrefs=getSharedPreferences(PRO_PREFS, 0);
        pro=proPrefs.getBoolean("lock",true);
        paymentPrefs = getSharedPreferences(PAYMENT_PREFS, 0);
        check = paymentPrefs.getBoolean("check", true);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);

        // The in-memory counter is the default, so an unsaved value keeps whatever this instance
        // already had.
        value = sharedpreferences.getInt(Key, value);
        myPrefs1 = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = myPrefs1.getInt("ads", 0);
        super.onStart();
    }
}
