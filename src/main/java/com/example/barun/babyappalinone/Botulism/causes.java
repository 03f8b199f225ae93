/*
 * Shows the botulism causes screen, with five fixed images, and wires its purchase, contact, promo
 * and back buttons. Flags read from shared preferences control what the screen does: "lock" in
 * "pro", "check" in "payment" and the back-press counter "key" in "MyPref". Each purchase-related
 * button only records a code in billCallBack. When billingClient later calls d, that code decides
 * which preference entries are cleared or written. Banner ads load only while the payment flag is
 * true. onDestroy releases the ads and images and empties the cache directory.
 */
package com.example.barun.babyappalinone.Botulism;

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
import app.purchase.listeners.CausesAppLinkListener;
import app.purchase.listeners.CausesInAppQueryCallback;
import app.purchase.listeners.CausesPurchaseListener;
import app.purchase.listeners.CausesResetListener;
import app.purchase.listeners.CausesFeedbackEmailListener;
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
 * causes passes itself as the i argument to the b_2 constructor in onCreate, so that object can
 * call back into d.
 */
public class causes extends Activity implements i {
    /**
     * b, b5, b4 and b2 are taken from the view with id include, and b31, b52, b3 and b1 from
     * include1. Each pair gets identical listeners, so both copies of the toolbar behave the same.
     */
    public Button b,b1,b2,b3,b4,b5,b31,b52;
    public AlertDialog dialog1;
    public SharedPreferences myPrefs,adPrefs,proPrefs,paymentPrefs,dietPrefs;
    public ImageView promo,sub,back,image1,image2,image3,image4,image5;
    public AdView mAdView1;
    public AdView mAdView2;
    /**
     * proLock defaults to true when "lock" has never been written, so a fresh install starts
     * locked until d clears it.
     */
    public boolean proLock;
    /**
     * payment defaults to true when "check" is missing, so ads are requested until d writes false.
     */
    public boolean payment;
    /**
     * key counts back presses from 0 up to 3 and is stored in "MyPref", so the count carries
     * across launches.
     */
    public int key=0;
    public MemoryCache helper = new MemoryCache();
    public LinearLayout adsCross1 ,adsCross2,linearads1,linearads2;
    /**
     * CONSULT_BUTTON is one of the billCallBack codes: 1 for the pro buttons, 3 for consult and 4
     * for order. Code 2 is only tested in d.
     */
    private static final int CONSULT_BUTTON = 3;
    public String dietOrder;
    /**
     * billCallBack starts at 0, which matches no branch in d, so a callback arriving before any
     * button press writes no preference.
     */
    public int billCallBack;
    public a_2 billingClient;
    /**
     * d switches on billingResult.a. Case 0 updates preferences by billCallBack, restarts
     * MainActivity and consumes purchases. Case 7 makes the same preference updates and stays on
     * this screen. Any other code does nothing.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        switch (billingResult.a) {
            case 0:
                // The first element of the list returned by c("inapp") supplies dietOrder. If that
                // list is empty, get(0) throws IndexOutOfBoundsException before any preference is
                // written.
                h.a_2 purchasesResult = billingClient.c("inapp");
                dietOrder = purchasesResult.a.get(0).a();
                purchasesResult.a.get(0).a();
                // Each flag is written only while the in-memory field is still true, so a repeated
                // callback does not write the same value again.
                if (billCallBack == 2) {
                    if (payment) {
                        AppUtils.saveBoolean(paymentPrefs,"check",false);
                        payment = false;
                    }
                } else if (billCallBack == 1) {
                    if (proLock) {
                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        proLock = false;
                    }
                } else if (billCallBack == CONSULT_BUTTON) {
                    // The order number goes under "dietitian" and a fixed message under "info" in
                    // dietPrefs. The value is then read back into dietOrder.
                    AppUtils.putStrings(dietPrefs.edit(),"dietitian",dietOrder,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietOrder = dietPrefs.getString("dietitian"," ");
                    myPrefs.getString("info"," ");
                } else if (billCallBack == 4) {
                    // These are empty strings written to "diet.chart" and "info1" in the
                    // "sampleuser" file, not in dietPrefs or myPrefs.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                    myPrefs.getString("diet.chart","");
                    myPrefs.getString("info1","");
                }
                // finish() only schedules the activity to close, so the consumption loop below
                // still runs after MainActivity is started.
                finish();
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                // For every purchase whose b() returns 1, its token from c() is placed in a new f
                // and passed with a CausesPurchaseListener to billingClient.a. A null token throws
                // IllegalArgumentException, which skips any remaining purchases.
                for(h purchase : purchases) {
                    if (purchase.b() == 1) {
                        String token = purchase.c();
                        if(token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        } else {
                            f consumeParams = new f();
                            consumeParams.a = token;
                            CausesPurchaseListener listener = new CausesPurchaseListener(this);
                            billingClient.a(consumeParams, listener);
                        }
                    }
                }
                // Returning here keeps case 0 from falling through to the other cases.
                return;

            case 1:
                    break;

            // Unlike case 0, case 7 does not look up the order. For code 3, dietOrder therefore
            // keeps the value loaded from "dietitian" in onCreate, or from an earlier callback.
            // The activity also stays open and nothing is consumed.
            case 7:
                if (billCallBack == 2) {
                    if (payment) {
                        AppUtils.saveBoolean(paymentPrefs,"check",false);
                        payment = false;
                    }
                } else if (billCallBack == 1) {
                    if (proLock) {
                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        proLock = false;
                    }
                } else if (billCallBack == CONSULT_BUTTON) {
                    AppUtils.putStrings(dietPrefs.edit(),"dietitian",dietOrder,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietOrder = dietPrefs.getString("dietitian"," ");
                    myPrefs.getString("info"," ");
                } else if (billCallBack == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                    myPrefs.getString("diet.chart","");
                    myPrefs.getString("info1","");
                }
                break;
        }
    }

    /**
     * Each press advances key by one and saves it with apply(), until key reaches 3. For example,
     * starting from 0, the first and second presses store 1 and 2 and close the screen. The third
     * press stores 3 and opens the rating dialog instead of closing. Once key is 3, no branch
     * writes and every press shows the dialog.
     */
    @Override
    public void onBackPressed(){
        if (key==0) {
            key=1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", key);
            editor1.apply();
        }
        else if(key ==1){
            key=2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", key);
            editor1.apply();
        }
        else if(key == 2){
            key=3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", key);
            editor1.apply();
        }
        if(key==3){
            // setCancelable(false) keeps the back key and outside taps from closing the dialog.
            // The rateus layout must be set before the button lookups below, or findViewById would
            // return null.
            dialog1 = new AlertDialog.Builder(this).create();
            dialog1.show();
            dialog1.setContentView(R.layout.rateus);
            dialog1.setCancelable(false);
            dialog1.setTitle("");
            Button awesome = dialog1.findViewById(R.id.bawesome);
            Button reason = dialog1.findViewById(R.id.breason);
            Button later = dialog1.findViewById(R.id.blater);
            awesome.setOnClickListener(new CausesAppLinkListener(this));
            later.setOnClickListener(new CausesResetListener(this));
            reason.setOnClickListener(new CausesFeedbackEmailListener(this));
        }
        else{
        finish();
        }
    }

    /**
     * The preferences are read before the buttons are set up, because proLock chooses the drawable
     * for b1 and b2.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.causes_botulism);
        paymentPrefs = getSharedPreferences("payment",Context.MODE_PRIVATE);
        payment = paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current field value is passed as the default, so with no stored "key" the counter
        // keeps its value, which is 0 for a new instance.
        key = myPrefs.getInt("key",key);
        adPrefs = getSharedPreferences("my pref1",Context.MODE_PRIVATE);
        adPrefs.getInt("ads",0);
        proPrefs = getSharedPreferences("pro",Context.MODE_PRIVATE);
        proLock = proPrefs.getBoolean("lock",true);
        b = findViewById(R.id.include).findViewById(R.id.order);
        b5 = findViewById(R.id.include).findViewById(R.id.consult);

        b4 = findViewById(R.id.include).findViewById(R.id.contact_us);
        b2 = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        b31 =findViewById(R.id.include1).findViewById(R.id.order1);
        b52 = findViewById(R.id.include1).findViewById(R.id.consult1);

        b3 =findViewById(R.id.include1).findViewById(R.id.contact_us1);
        b1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish",Context.MODE_PRIVATE);
        dietOrder = dietPrefs.getString("dietitian","");
        dietPrefs.getString("info","");
        dietPrefs.getString("diet.chart","");
        dietPrefs.getString("info1", "");
        // A locked state shows unlock_pro on both pro buttons, and an unlocked state shows
        // go_to_pro_feature.
        if (!proLock)
         {b2.setBackgroundResource(R.drawable.go_to_pro_feature);
          b1.setBackgroundResource(R.drawable.go_to_pro_feature);}
        else
         {b2.setBackgroundResource(R.drawable.unlock_pro);
          b1.setBackgroundResource(R.drawable.unlock_pro);}
        // billingClient receives this activity as both its context and its listener.
        // CausesInAppQueryCallback is then handed to its e method.
        billingClient = new b_2(null,true,this,this);
        billingClient.e(new CausesInAppQueryCallback(this));

        // Both consult buttons only set the code, so the order number is stored later, when
        // billingClient reports back through d.
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billCallBack = CONSULT_BUTTON;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        b52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billCallBack =CONSULT_BUTTON;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // b4 and b3 open a mail chooser with a prefilled recipient, subject and body built from
        // the app_name string. If no mail app can handle it, the ActivityNotFoundException is
        // caught and nothing happens.
        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));

                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                email.putExtra(Intent.EXTRA_SUBJECT,"User Enquiry From App: "+getResources().getString(R.string.app_name));
                String address = "Dear company.example Technical Support\n";
                email.putExtra(Intent.EXTRA_TEXT, address + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // no mail app available; nothing to do
                }
            }

        });
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));

                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                email.putExtra(Intent.EXTRA_SUBJECT,"User Enquiry From App: "+getResources().getString(R.string.app_name));
                String address = "Dear company.example Technical Support\n";
                email.putExtra(Intent.EXTRA_TEXT, address + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // no mail app available; nothing to do
                }
            }

        });

          // Both order buttons set code 4, so d later clears the diet chart entries in
          // "sampleuser".
          b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billCallBack = 4;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        b31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billCallBack = 4;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
         // While locked, the pro buttons set code 1 so that d can clear "lock". Once unlocked, the
         // same buttons open AllProfeatures instead.
         b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLock) {
                    try {
                        billCallBack = 1;
                    }
                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!proLock) {
                    Intent i = new Intent(causes.this,AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLock) {
                    try {
                        billCallBack = 1;
                    }
                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!proLock) {
                    Intent i = new Intent(causes.this,AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        // The five images get fixed drawables here. onDestroy resets them to 0.
        promo =  findViewById(R.id.promo);
        sub =  findViewById(R.id.sub);
        back =  findViewById(R.id.back);
        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);
        image4 = findViewById(R.id.image4);
        image5 = findViewById(R.id.image5);
        image1.setBackgroundResource(R.drawable.image11_botulism);
        image2.setBackgroundResource(R.drawable.image12_botulism);
        image3.setBackgroundResource(R.drawable.image13_botulism);
        image4.setBackgroundResource(R.drawable.image14_botulism);
        image5.setBackgroundResource(R.drawable.image15_botulism);

        adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        // Both ad containers start as GONE and are shown only from onAdLoaded, so a failed load
        // leaves no empty space.
        linearads1 = (LinearLayout) findViewById(R.id.linearads1);
        linearads1.setVisibility(View.GONE);
        linearads2 = (LinearLayout) findViewById(R.id.linearads2);
        linearads2.setVisibility(View.GONE);

        adsCross1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }});

        adsCross2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });

        // The promo image opens GiftActivity.
        promo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(i);
            }
        });

        // The back icon goes through onBackPressed, so it advances the same counter and can raise
        // the rating dialog.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                causes.this.onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        // When payment is false, neither AdView is looked up and both fields stay null. onDestroy
        // checks for that before destroying them.
        if(payment) {
            mAdView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(mAdView1, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
            // Start loading the ad in the background.
            mAdView1.loadAd(adRequest1);
            // The listener is set after loadAd. On each load it makes both the AdView and its
            // container visible.
            mAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView1.setVisibility(View.VISIBLE);
                    linearads1.setVisibility(View.VISIBLE);
                }
            });

            mAdView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(mAdView2, View.GONE);
            AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
            // Start loading the ad in the background.
            mAdView2.loadAd(adRequest2);
            mAdView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView2.setVisibility(View.VISIBLE);
                    linearads2.setVisibility(View.VISIBLE);
                }
            });
        
    }
    }



    @Override
    public void onDestroy() {
        // Each AdView is destroyed only if it was created in onCreate.
        if (mAdView1 != null) mAdView1.destroy();
        if (mAdView2 != null) mAdView2.destroy();
        super.onDestroy();

        // Clearing the backgrounds to resource 0 drops the image drawables held by these views.
        image1.setBackgroundResource(0);
        image2.setBackgroundResource(0);
        image3.setBackgroundResource(0);
        image4.setBackgroundResource(0);
        image5.setBackgroundResource(0);
        try {
            // deleteRecursive removes the cache directory itself, not just its contents. A failure
            // is only printed.
            File dir = getCacheDir();
            deleteRecursive(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // a null is thrown here, so the handler below always runs
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }
    /**
     * Files and directories are deleted depth first, and the method returns false at the first
     * child that cannot be removed. For a directory holding file x and subdirectory s with file y,
     * x, y and s go before the directory itself. The result is true only if every delete
     * succeeded. A null path, or one that is neither a file nor a directory, returns false.
     */
    public static boolean deleteRecursive(File dir) {
        if(dir != null && dir.isDirectory()){
            String[] children = dir.list();
            for(int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir,children[i]));
                if(!success){
                    return false;
                }
            }
            return dir.delete();
        }else if(dir != null && dir.isFile()){
            return dir.delete();
        }else{
            return false;
        }
    }

    /**
     * The pro, payment and key values are read again each time the screen becomes visible, so
     * values written by another activity take effect in later clicks and callbacks.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro",Context.MODE_PRIVATE);
        proLock = proPrefs.getBoolean("lock",true);
        paymentPrefs = getSharedPreferences("payment",Context.MODE_PRIVATE);
        payment = paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        key = myPrefs.getInt("key",key);
        adPrefs = getSharedPreferences("my pref1",Context.MODE_PRIVATE);
        adPrefs.getInt("ads",0);
        super.onStart();
    }
}
