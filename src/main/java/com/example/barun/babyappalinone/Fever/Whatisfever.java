/*
 * An Activity that shows the fever overview screen with paid-feature buttons, a contact-us button
 * and optional banner ads, all driven by flags kept in several SharedPreferences files. onCreate
 * and onStart load the pro-lock, payment-check and back-press-count flags; the buttons either
 * record a numeric pendingAction code or open another screen. When the billing client reports a
 * purchase result, onPurchasesUpdated uses pendingAction to decide which stored flag or text to
 * update, then returns to MainActivity and consumes purchased items. onBackPressed counts presses
 * across visits and shows a rating dialog from the third one on, and onDestroy releases the ads
 * and empties the cache directory.
 */
package com.example.barun.babyappalinone.Fever;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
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
import app.ui.listeners.RateAppWhatIsFeverListener;
import app.ui.listeners.WhatIsFeverEmailClickListener;
import app.ui.listeners.WhatIsFeverInAppQueryListener;
import app.ui.listeners.WhatIsFeverResetListener;
import app.ui.listeners.WhatIsFeverResultHandler;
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

public class Whatisfever extends Activity implements PurchasesUpdatedListener {
    /**
     * Preferences file "pro"; its boolean "lock" defaults to true, so pro features count as locked
     * until a purchase clears it.
     */
    public SharedPreferences proPrefs;
    /**
     * Checked at click time: true makes the unlock buttons record pendingAction 1, false makes
     * them open the pro feature list.
     */
    public boolean proLocked;
    public Button unlockProButton;
    private static final String INAPP="inapp";
    public Button contactUsButton;
    public Button contactUsButton2;
    public Button unlockProButton2;
    public Button consultButton;
    public Button consultButton2;
    public Button orderButton ;
    public Button orderButton2;
    public SharedPreferences myPrefs;
    public SharedPreferences dietPrefs;
    public ImageView backImage,promoImage,subImage;
    public AdView topAdView,bottomAdView;
    public LinearLayout adsCrossLayout1,adsLayout1,adsCrossLayout2,adsLayout2;
    public AlertDialog rateUsDialog;
    /**
     * Persisted back-press counter under "MyPref"/"key", stepping 0, 1, 2, 3; the rating dialog
     * appears once it reaches 3.
     */
    public int pressCount;
    public SharedPreferences paymentPrefs,adsPrefs;
    public BillingClient billingClient;
    public MemoryCache memoryCleaner = new MemoryCache();
    /**
     * Code for the purchase flow started last: 1 clears the pro lock, 2 clears the payment check,
     * 3 stores the consult order value, 4 blanks the diet chart entries; onPurchasesUpdated reads
     * it to choose the update.
     */
    public int pendingAction;
    /**
     * Mirror of "payment"/"check", default true; while true, onCreate loads both banner ads.
     */
    public boolean paymentChecked;
    /**
     * Loaded from "ashish"/"dietitian" in onCreate and replaced on a successful purchase, so the
     * already-owned branch writes whatever value it last held.
     */
    public String dietitianValue;
    /**
     * Billing callback. The update branches are the same for OK and already-owned results, but
     * only the OK result also queries purchases, closes this screen and consumes items.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        // response codes: 0 = OK, 1 = user canceled, 7 = item already owned
        if (responseCode == 0) {
            // The query reads the first entry of the returned list, so the OK path depends on at
            // least one in-app purchase being reported.
            BillingClientImpl client = (BillingClientImpl) billingClient;
            Purchase.PurchasesResult purchasesResult = client.queryPurchases( INAPP);
            dietitianValue=purchasesResult.a.get(0).a();
            String dietchartValue=purchasesResult.a.get(0).a();
            // Only one branch runs per result, chosen by the code the last button press stored;
            // any other pendingAction value skips the preference updates.
            if(pendingAction==2){
                // The inner checks make the write happen only when the flag is still set, so a
                // repeated callback writes nothing.
                if(paymentChecked){
                    paymentPrefs.edit().putBoolean("check",false).apply();
                    paymentChecked=false;
                }}
            else if(pendingAction==1){if(proLocked){
                proPrefs.edit().putBoolean("lock",false).apply();
                proLocked=false;
            }}
            else if(pendingAction==3){
                // Order 3 stores the queried value together with the instruction text shown to the
                // user, in the "ashish" file.
                SharedPreferences.Editor editor=dietPrefs.edit();

                editor.putString("dietitian",dietitianValue);
                editor.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();

                dietitianValue=dietPrefs.getString("dietitian", " ");
                String s=myPrefs.getString("info", " ");

            }
            else if(pendingAction==4){
                // Order 4 overwrites both diet chart keys with empty strings.
                SharedPreferences.Editor editor=dietPrefs.edit();

                editor.putString("diet.chart","");
                editor.putString("info1","");
                editor.apply();

                String dietchartValue1=myPrefs.getString("diet.chart", "");
                String dietchartinfo=myPrefs.getString("info1", "");

            }
            // The screen closes and MainActivity opens before consumption starts; the consume
            // calls still run because this method keeps executing after finish().
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);


            // Each item whose state is 1 is consumed so it can be bought again; items in any other
            // state are left alone.
            for (Purchase purchase : purchases) {

                // purchase state 1 = purchased
                if (purchase. b() == 1) {
                    String token = purchase.c();
                    // Consumption needs a token, so a purchase without one stops the loop with an
                    // IllegalArgumentException.
                    if (token == null) throw new IllegalArgumentException("Purchase token must be set");
                    ConsumeParams params = new ConsumeParams();
                    params.a = token;
                    // A new result handler per purchase, each holding this Activity, receives the
                    // outcome of its own consume request.
                    WhatIsFeverResultHandler purchaseHandler = new WhatIsFeverResultHandler(this);
                    billingClient.consumeAsync(params,purchaseHandler);


                }


            }


        } else if (responseCode == 1) {

        } else if (responseCode == 7){
            // Already-owned result: the stored flags are unlocked as if the purchase had just
            // succeeded, but no query, navigation or consume happens.
            if(pendingAction==2){
                if(paymentChecked){
                    paymentPrefs.edit().putBoolean("check",false).apply();
                    paymentChecked=false;
                }}
            else if(pendingAction==1){if(proLocked){
                proPrefs.edit().putBoolean("lock",false).apply();
                proLocked=false;
            }}
            else if(pendingAction==3){
                SharedPreferences.Editor editor=dietPrefs.edit();

                // Here dietitianValue is the value loaded in onCreate or kept from an earlier
                // successful callback, since nothing is queried on this path.
                editor.putString("dietitian",dietitianValue);
                editor.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();

                dietitianValue=dietPrefs.getString("dietitian", " ");
                String fev=myPrefs.getString("info", " ");

            }
            else if(pendingAction==4){
                SharedPreferences.Editor editor=dietPrefs.edit();

                editor.putString("diet.chart","");
                editor.putString("info1","");
                editor.apply();

                String dietchartValue1=myPrefs.getString("diet.chart", "");
                String dietchartinfo=myPrefs.getString("info1", "");

            }


        }
    }
    /**
     * Each press saves the new count before checking it, so the count survives restarts. Example:
     * the first press moves 0 to 1 and closes the screen, and on a later visit a press that moves
     * 2 to 3 opens the dialog instead. Once the count is 3, every press shows the dialog.
     */
    @Override
    public void onBackPressed(){
        if(pressCount==0){
            pressCount=1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",pressCount);
            editor.apply();
        }
        else if(pressCount==1){
            pressCount=2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",pressCount);
            editor.apply();
        }
        else if(pressCount==2){
            pressCount=3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",pressCount);
            editor.apply();
        }
        if(pressCount==3){
            // show() comes before setContentView because an AlertDialog builds its own content
            // when first shown, which would replace a layout set earlier.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();

            rateUsDialog.setContentView(R.layout.rateus);


            // Not cancelable, so the dialog only closes through one of its three buttons.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");

            Button no=(Button)rateUsDialog.findViewById(R.id.bawesome);
            Button ok=(Button)rateUsDialog.findViewById(R.id.breason);
            Button later=(Button)rateUsDialog.findViewById(R.id.blater);
            no.setOnClickListener(new RateAppWhatIsFeverListener(this));
            later.setOnClickListener(new WhatIsFeverResetListener(this));
            ok.setOnClickListener(new WhatIsFeverEmailClickListener(this));}
        else
            finish();
    }
    /**
     * Loads the stored flags, wires both copies of the button bar, connects billing, then loads
     * ads only when the payment check is still set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feveroverview);
        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear();
        // Both flags default to true: with no stored value, ads are shown and pro stays locked.
        paymentPrefs=getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Falls back to the field's current value, which is 0 on a fresh instance.
        pressCount=myPrefs.getInt("key",pressCount);
        adsPrefs=getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int ads=adsPrefs.getInt("ads",0);
        proPrefs=getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock",true);
        // The two included bars, include and include1, carry identical buttons; each pair gets the
        // same handler below.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
        dietitianValue  =dietPrefs.getString("dietitian","");
        String dietitianinfo=dietPrefs.getString("info","");
        String dietchartValue=dietPrefs.getString("diet.chart","");
        String dietchartinfo=dietPrefs.getString("info1","");        if(!proLocked){
            // The unlock buttons' background reflects the lock state only as read here in
            // onCreate.
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);}
        else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }
        if(!proLocked){
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);}
        else {
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }
        // This Activity is passed as both context and purchase listener, so results arrive in
        // onPurchasesUpdated.
        billingClient = new BillingClientImpl(null, true,  this,this);

        BillingClientImpl client = (BillingClientImpl) billingClient;
        // The connection listener receives this Activity and runs once the billing service
        // connects.
        client.startConnection(new WhatIsFeverInAppQueryListener(this));

        // Consult only records code 3; the IllegalStateException handler shows a prompt to add a
        // Google account.
        consultButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {

                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(Whatisfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                }

            }

        });

        consultButton2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {

                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(Whatisfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                }

            }

        });




        // Order records code 4, with the same account prompt on IllegalStateException.
        orderButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {

                    pendingAction = 4;

                }
                catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(Whatisfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                }
            }

        });

        orderButton2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {

                    pendingAction = 4;

                }
                catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(Whatisfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                }
            }

        });
        // Locked: records code 1. Unlocked: opens the pro feature list directly.
        unlockProButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(proLocked){
                    try{

                        pendingAction=1;


                    }
                    catch (IllegalStateException e) {
                        e.printStackTrace();

                        Toast.makeText(Whatisfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }}
                else if(!proLocked){

                    Intent proFeatureIntent = new Intent(Whatisfever.this, AllProfeatures.class);
                    startActivity(proFeatureIntent);
                }
            }
        });
        unlockProButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(proLocked){
                    try{

                        pendingAction=1;


                    }
                    catch (IllegalStateException e) {
                        e.printStackTrace();

                        Toast.makeText(Whatisfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }}
                else if(!proLocked){
                    Intent proFeatureIntent = new Intent(Whatisfever.this, AllProfeatures.class);
                    startActivity(proFeatureIntent);
                }
            }
        });

        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the address,
        // subject and body come from the extras.
        contactUsButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {


                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL,new String[] {"support@brightapp.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT   , "Dear Brightapp.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    // With no email app installed, the ActivityNotFoundException is swallowed and
                    // the click does nothing.
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }

        });
        contactUsButton2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {


                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL,new String[] {"support@brightapp.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT   , "Dear Brightapp.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }

        });


        promoImage=(ImageView)findViewById(R.id.promo);
        subImage=(ImageView)findViewById(R.id.sub);
        backImage=(ImageView)findViewById(R.id.back);

        adsCrossLayout1=(LinearLayout)findViewById(R.id.AdsCross1);
        adsCrossLayout2=(LinearLayout)findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and become visible only from an ad's onAdLoaded.
        adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);



        adsLayout2=(LinearLayout)findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        // The close areas over the ads have empty handlers, so tapping them consumes the click
        // without hiding anything.
        adsCrossLayout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }

        );
        adsCrossLayout2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }

        );


        promoImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent profeatureIntent=new Intent(getApplicationContext(),GiftActivity.class );
                startActivity(profeatureIntent);
            }
        });
        backImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back image goes through the same counter and dialog logic as the
                // hardware back key.
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear();
        // When the payment check is false, the ad views are never looked up, so topAdView and
        // bottomAdView stay null.
        if(paymentChecked) {

            topAdView = (AdView) findViewById(R.id.adView1);

            // hidden until an ad has loaded
            topAdView.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            topAdView.loadAd(adRequest);
            // The listener is attached after loadAd; each banner and its container are revealed
            // only when that banner loads.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);

                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });


            bottomAdView = (AdView) findViewById(R.id.adView2);
            bottomAdView.setVisibility(View.GONE);
            AdRequest adRequestBottom = new AdRequest(new AdRequest.Builder());
            bottomAdView.loadAd(adRequestBottom);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });}

    }

    /**
     * Returns true only if every entry and the directory itself were deleted, and stops at the
     * first failure. For example, a directory holding one file deletes the file and then the
     * directory. A null path, or one that is neither a file nor a directory, returns false.
     */
    public static boolean deleteRecursively(File file) {


        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * The ads are destroyed only if onCreate created them, which the null checks allow for.
     */
    @Override
    public void onDestroy() {

        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {
            // The boolean result is ignored; a partly deleted cache only leaves files behind.
            deleteRecursively(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();
        Runtime.getRuntime().gc();

        // Any exception from initialize() ends in the same log call as the thrown null, whose
        // message is null.
        try{
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;
        }catch (Exception e){
            Log.e("Constraints", "Exception: " + e.getMessage());
        }



    }
    /**
     * Reloads the flags each time the screen becomes visible, so the click handlers, ad gate and
     * back counter use values another screen may have changed. The button backgrounds are not
     * redrawn here.
     */
    @Override
    public void onStart() {
        proPrefs=getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock",true);
        paymentPrefs=getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        pressCount=myPrefs.getInt("key",pressCount);
        adsPrefs=getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int ads=adsPrefs.getInt("ads",0);
        super.onStart();
    }
}
