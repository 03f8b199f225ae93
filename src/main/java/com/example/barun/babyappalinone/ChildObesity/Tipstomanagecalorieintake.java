/*
 * Shows the child-obesity calorie tips screen with two identical panels of order, consult, contact
 * and pro-unlock buttons, plus two banner ads. Button taps only record a pendingAction code (1
 * unlock, 3 consult, 4 order), and the result callback d later reads that code to clear the stored
 * pro lock or payment flag, or to store order strings; on response code 0 it also leaves for
 * MainActivity. State is shared through the SharedPreferences files "pro", "payment", "MyPref",
 * "ashish" and "sampleuser", which are read in onCreate and read again in onStart. Back presses
 * are counted persistently to trigger a rate-us dialog, and onDestroy releases the banners and
 * deletes the cache directory.
 */
package com.example.barun.babyappalinone.ChildObesity;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialogs.TipsDialogOkListener;
import app.dialogs.TipsDialogResetListener;
import app.dialogs.TipsEmailFeedbackListener;
import app.dialogs.TipsPurchaseResultListener;
import app.dialogs.TipsSetupCallback;
import app.util.AppUtils;
import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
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
 * Implements i, whose method d is overridden below; onCreate passes this activity twice to the b_2
 * constructor that creates billingClient.
 */
public class Tipstomanagecalorieintake extends Activity implements i {

    /**
     * purchaseInfo opens "ashish" (dietitian id and info strings), myPrefs opens "MyPref"
     * (back-press count under "key"), adPrefs opens "my pref1", proPrefs opens "pro" (flag "lock")
     * and paymentPrefs opens "payment" (flag "check").
     */
    public SharedPreferences purchaseInfo,myPrefs,adPrefs, proPrefs,paymentPrefs;
    /**
     * Loaded from "dietitian" with an empty default in onCreate; d overwrites it with a() of the
     * first entry in the list it queries.
     */
    public String idDietitian;
    /**
     * Buttons set 1 (unlock while locked), 3 (consult) or 4 (order), and d also handles 2; at its
     * initial 0 no branch in d matches, so a code-0 result only finishes the screen, navigates and
     * processes the purchases list.
     */
    public int pendingAction;
    /**
     * Each action exists twice because the layout includes the same panel as R.id.include and
     * R.id.include1; both copies are wired identically in onCreate.
     */
    public Button orderButton,consultButton,contactUsButton,orderButton1,consultButton1,contactUsButton1;
    public a_2 billingClient;
    public Button unlockProButton, unlockPro1Button;
    /**
     * Both default to true when their key was never stored; proLocked true keeps the unlock image
     * and behaviour, paymentChecked true makes onCreate load the banners.
     */
    public boolean proLocked,paymentChecked;
    public LinearLayout adsCross1Layout,adsCross2Layout,adsLayout1,adsLayout2;
    /**
     * Persisted under "key" in "MyPref" so the count survives closing the screen; onBackPressed
     * moves it from 0 up to 3 and no further.
     */
    public int backPressCount=0;
    public AlertDialog rateUsDialog;
    public MemoryCache helper = new MemoryCache();
    public AdView adView1,adView2;
    public ImageView backgroundImage,promoImage,subImage,backButtonImage;

    /**
     * Reads the response code from field a of billingResult and branches on it. Code 0 applies the
     * state change chosen by pendingAction, finishes this screen, opens MainActivity, then hands
     * every entry of purchases whose b() is 1 to billingClient.a with its c() token. Code 7
     * applies the same state change but stays on screen and submits nothing. Any other code
     * changes nothing.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        int responseCode = billingResult.a;
        // 0: OK
        if (responseCode == 0) {
            // The list a of this result must hold at least one entry, since get(0) on an empty
            // list throws IndexOutOfBoundsException.
            h.a_2 purchasesResult = billingClient.c("inapp");

            idDietitian = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // Code 2 writes check=false so the next onCreate skips the banner requests; the write
            // is skipped when the in-memory flag is already false, and the field is cleared in
            // both cases.
            if(pendingAction == 2) {
                if (paymentChecked)
                    AppUtils.saveBoolean(paymentPrefs,"check", false);
                paymentChecked = false;
            }
            else if (pendingAction == 1){
                if (proLocked)
                    AppUtils.saveBoolean(proPrefs,"lock", false);
                proLocked = false;
            }
            else if (pendingAction == 3){
                // Stores the current idDietitian under "dietitian" and a fixed message under
                // "info" in the "ashish" file, then reads the id back from it.
                AppUtils.putStrings(purchaseInfo.edit(),"dietitian",idDietitian
                        ,"info","you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                idDietitian = purchaseInfo.getString("dietitian"," ");
                String passservice = myPrefs.getString("info"," ");
            }
            else if (pendingAction == 4){

                // Code 4 writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                // file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart",""
                        ,"info1","");

                String selectchart = myPrefs.getString("diet.chart","");
                String passservice = myPrefs.getString("info1","");
            }


            // finish only schedules closing this activity, so MainActivity still starts and the
            // loop below still runs in this call.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (h purchase : purchases) {
                // 1: purchased
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    // A matching entry with no token stops processing with
                    // IllegalArgumentException before any request object f is built, so later
                    // entries in the list are not handled.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    // Each matching purchase gets its own f carrying its token and a fresh
                    // TipsPurchaseResultListener bound to this activity.
                    TipsPurchaseResultListener listener = new TipsPurchaseResultListener(this);
                    billingClient.a(consumeParams, listener);
                }
            }
        }
        // 7: item already owned
        else if (responseCode == 7) {

            // Same four pendingAction branches as the code-0 path, with the same writes; unlike
            // that path it neither finishes nor touches the purchases list.
            if(pendingAction == 2) {
                if (paymentChecked)
                    AppUtils.saveBoolean(paymentPrefs,"check", false);
                paymentChecked = false;
            }
            else if (pendingAction == 1){
                if (proLocked)
                    AppUtils.saveBoolean(proPrefs,"lock", false);
                proLocked = false;
            }
            else if (pendingAction == 3){
                AppUtils.putStrings(purchaseInfo.edit(),"dietitian",idDietitian
                        ,"info","you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                idDietitian = purchaseInfo.getString("dietitian"," ");
                String passservice = myPrefs.getString("info"," ");


            }
            else if (pendingAction == 4){

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart",""
                        ,"info1","");


                String selectchart = myPrefs.getString("diet.chart","");
                String passservice = myPrefs.getString("info1",""); }

        }
    }

    /**
     * Each press raises the stored count by one until it reaches 3; a press that leaves the count
     * below 3 finishes the screen, while a count of 3 shows the rate-us dialog instead. Example:
     * stored 1, press stores 2 and finishes; next visit, press stores 3 and shows the dialog;
     * later presses keep 3 and show it again.
     */
    @Override
    public void onBackPressed() {
        if(backPressCount==0) {

            backPressCount = 1;
            myPrefs =getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        else if(backPressCount==1) {

            backPressCount = 2;
            myPrefs =getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        else if(backPressCount==2) {

            backPressCount = 3;
            myPrefs =getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();

        }
        if(backPressCount==3){

            // The dialog is shown first and its content then replaced with R.layout.rateus, so the
            // three buttons are looked up in that layout; setCancelable(false) stops Back and
            // outside taps from closing it.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button awsomeButton = (Button)rateUsDialog.findViewById(R.id.bawesome);
            Button laterButton = (Button)rateUsDialog.findViewById(R.id.blater);
            Button reasonButton = (Button)rateUsDialog.findViewById(R.id.breason);
            // Each button gets a listener constructed with this activity; what they do with the
            // dialog and the stored count is decided in those listener classes.
            awsomeButton.setOnClickListener(new TipsDialogOkListener(this));
            laterButton.setOnClickListener(new TipsDialogResetListener(this));
            reasonButton.setOnClickListener(new TipsEmailFeedbackListener(this));
        } else {
            finish();

        }
    }

    /**
     * Loads the stored flags, wires both button panels, starts billingClient setup, hides the ad
     * containers and requests banners only while paymentChecked is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tipstomanagecalorieintake_obesity);

        backgroundImage=(ImageView)findViewById(R.id.image1);
        backgroundImage.setBackgroundResource(R.drawable.b1_obey);

        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);

        myPrefs = this.getSharedPreferences("MyPref",MODE_PRIVATE);
        // The field's current value, 0 on a new activity, is the default when "key" was never
        // stored.
        backPressCount = myPrefs.getInt("key",backPressCount);

        adPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
        adPrefs.getInt("ads",0);

        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock",true);

        // Each button is found inside its included panel, because the two panels reuse the same
        // layout; the second panel's ids carry the suffix 1.
        orderButton = (Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockPro1Button = (Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        // Retrieving Sharedpreference data

        purchaseInfo = getSharedPreferences("ashish",MODE_PRIVATE );

        idDietitian = purchaseInfo.getString("dietitian", "");
        String passservice = purchaseInfo.getString("info","");
        String fullchart = purchaseInfo.getString("diet.chart", "");
        String passservice2 = purchaseInfo.getString("info1", "");

        // The unlock image is chosen only here from the lock flag read above, so a later change of
        // proLocked shows on screen only after the activity is created again.
        if (!proLocked)
        {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);

        }
        else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);
        }

        // Setup is started right after construction with a TipsSetupCallback bound to this
        // activity.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new TipsSetupCallback(this));

        // STARTS ORDER DIETITIAN SERVICE CODE
        consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The tap only records action 3; nothing else happens until d receives a
                    // result and reads it.
                    pendingAction = 3;
                } catch(IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(Tipstomanagecalorieintake.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch(IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(Tipstomanagecalorieintake.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Order taps record action 4, which makes d clear the "diet.chart" and "info1"
                    // entries in "sampleuser".
                    pendingAction = 4;
                } catch(IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(Tipstomanagecalorieintake.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch(IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(Tipstomanagecalorieintake.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, taps record action 1 for d; once unlocked, they open
                // AllProfeatures instead.
                if (proLocked){
                    try {
                        pendingAction = 1;
                    } catch(IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(Tipstomanagecalorieintake.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }
                else if (!proLocked){
                    Intent protab = new Intent(Tipstomanagecalorieintake.this,AllProfeatures.class);
                    startActivity(protab);
                }
            }
        });
        unlockPro1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked){
                    try {
                        pendingAction = 1;
                    } catch(IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(Tipstomanagecalorieintake.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }
                else if (!proLocked){
                    Intent protab = new Intent(Tipstomanagecalorieintake.this,AllProfeatures.class);
                    startActivity(protab);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The subject and body both embed the app_name string; if no app handles the
                // chooser, ActivityNotFoundException is caught and the tap has no visible effect.
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:")); // only email apps should handle this
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());
                Email.putExtra(Intent.EXTRA_TEXT,"Dear Healthapp.example Technical Support\n"
                        + "I downloaded your App " + getResources().getString(R.string.app_name)
                        +" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex)  {
                }                            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:")); // only email apps should handle this
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());
                Email.putExtra(Intent.EXTRA_TEXT,"Dear Healthapp.example Technical Support\n"
                        + "I downloaded your App " + getResources().getString(R.string.app_name)
                        +" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex)  {
                }                            }
        });
        promoImage=(ImageView)findViewById(R.id.promo);
        subImage=(ImageView)findViewById(R.id.sub);
        backButtonImage=(ImageView)findViewById(R.id.back);

        adsCross1Layout=(LinearLayout)findViewById(R.id.AdsCross1);
        adsCross2Layout=(LinearLayout)findViewById(R.id.AdsCross2);

        adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from onAdLoaded below, so a
        // failed or skipped load leaves them gone.
        adsLayout1.setVisibility(View.GONE);

        adsLayout2=(LinearLayout)findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        // taps on the ad areas are consumed without any action
        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent giftIntent = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(giftIntent);
            }
        });
        backButtonImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The on-screen back image goes through onBackPressed, so it counts toward the
                // rate-us dialog exactly like the system Back key.
                onBackPressed();
            }
        });

        // Garbage collection is requested twice and helper is cleared before the banner requests
        // are made.
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        // paymentChecked defaults to true, so banners load until d has stored check=false; when
        // skipped, adView1 and adView2 stay null, which onDestroy allows for.
        if (paymentChecked) {

            adView1 =  findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(adView1,View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            adView1.loadAd(adRequest);

            // The listener is attached after loadAd; on a successful load it reveals both the
            // banner and its container layout.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 =  findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2,View.GONE);
            AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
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

    /**
     * Destroys whichever banners exist, then deletes the cache directory and its contents,
     * printing any exception, and calls AppUtils.cleanUp. The try block that follows ends by
     * throwing, so its catch logs through AppUtils.logException on every call.
     */
    @Override
    public void onDestroy()
    {
        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
        try
        {

            deleteRecursive(getCacheDir());

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails; the failure is logged below
            throw new NullPointerException();
        }
        catch (Exception e){
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a directory that still has children. It
     * returns false at the first child that can't be removed, leaving the remaining siblings and
     * the parent in place; null or a path that is neither file nor directory returns false.
     * Example: a directory holding files a and b deletes a, then b, then itself and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory)
    {

        if (fileOrDirectory!= null && fileOrDirectory.isDirectory())
        {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean b = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!b) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }
        else if(fileOrDirectory!= null && fileOrDirectory.isFile())
        {
            return fileOrDirectory.delete();
        }
        else
        {
            return false;
        }

    }
    /**
     * Reads the lock flag, payment flag and back-press count again each time the screen becomes
     * visible, so values written by d or another screen are picked up; button images and banners
     * set in onCreate are not refreshed here.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock",true);

        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);

        myPrefs = this.getSharedPreferences("MyPref",MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key",backPressCount);

        adPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
        adPrefs.getInt("ads",0);

        super.onStart();
    }
}
