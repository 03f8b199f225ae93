/*
 * Shows one diaper-rash cause screen with an image, two copies of the order, consult, contact and
 * unlock-pro buttons, and optional banner ads. Flags kept in several SharedPreferences files
 * decide the screen's state: the "payment" check turns ads on, the "pro" lock sets the unlock
 * button's look and action, and "MyPref" holds the back-press count. Each purchase button only
 * records a pendingAction number, which d later reads to decide which stored flag or string to
 * change. After a response code of 0, d also opens MainActivity and hands matching purchases to
 * billingClient. onDestroy releases the ads and deletes the app's cache directory.
 */
package com.example.barun.babyappalinone.BabyRashes;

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

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.listeners.DiaperRashBillingSetupListener;
import app.listeners.DiaperRashCloseClickListener;
import app.listeners.DiaperRashEmailClickListener;
import app.listeners.DiaperRashPurchaseHandler;
import app.listeners.DiaperRashRateClickListener;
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

public class Causesofdiaperrash extends Activity implements i{

    /**
     * Mirrors "lock" in the "pro" prefs, with true as the default, so pro stays locked until d
     * writes false; onCreate and onStart reload it.
     */
    public boolean proLocked;
    /**
     * Holds 1 for unlock pro, 3 for consult or 4 for order, as set by the button listeners; d also
     * tests for 2, which clears the payment flag.
     */
    public int pendingAction;
    /**
     * Loaded from "dietitian" in the "ashish" prefs, then replaced in d by a() of the first entry
     * billingClient.c("inapp") returns.
     */
    public String dietitianValue;
    /**
     * Mirrors "check" in the "payment" prefs; while it is true (the default), onCreate loads both
     * banner ads.
     */
    public boolean paymentChecked;
    /**
     * Back-press counter, saved under "key" in "MyPref" so it survives restarts; it climbs 0, 1,
     * 2, 3 and then stays at 3.
     */
    public int pressCount;
    public MemoryCache utilHelper=new MemoryCache();
    public SharedPreferences myPrefs,paymentPrefs,adPrefs,dietPrefs,proPrefs;
    public ImageView promoImage,subImage,backImage,mainImage;
    public Button orderButton,consultButton,contactUsButton,unlockProButton,orderButton1,consultButton1,contactUsButton1,unlockPro1Button;
    public LinearLayout adsCross1,adsCross2,linearAds1,linearAds2;
    public AdView adView1,adView2;
    /**
     * Built once in each onCreate, with this activity passed to the b_2 constructor twice.
     */
    public a_2 billingClient;
    public AlertDialog dialog1;
    @Override
    public void onBackPressed() {

            // Count back presses; the third one shows the rating dialog
            if (pressCount == 0) {
                pressCount = 1;
                // Each step saves the new count with apply(), and onCreate and onStart read it
                // back. For example, a first press stores 1 and closes the screen; the next launch
                // loads 1, so the press after that stores 2.
                myPrefs=getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putInt("key", pressCount);
                editor.apply();
            } else if (pressCount == 1) {
                pressCount = 2;
                myPrefs=getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putInt("key", pressCount);
                editor.apply();
            } else if (pressCount == 2) {
                pressCount = 3;
                myPrefs=getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putInt("key", pressCount);
                editor.apply();
            }

        // Once the count is 3, no branch above changes it, so every later back press shows the
        // dialog instead of closing the screen.
        if(pressCount==3) {
            dialog1 = new AlertDialog.Builder(this).create();
            dialog1.show();
            // The content view is set after show() because AlertDialog builds its window content
            // when it is first shown, so an earlier setContentView would be replaced; the
            // findViewById calls below depend on this layout.
            dialog1.setContentView(R.layout.rateus);
            // The dialog can't be dismissed with back or an outside tap, so the user must pick one
            // of its three buttons.
            dialog1.setCancelable(false);
            dialog1.setTitle("");
            final Button awesomeButton = (Button) dialog1.findViewById(R.id.bawesome);
            final Button reasonButton = (Button) dialog1.findViewById(R.id.breason);
            final Button laterButton = (Button) dialog1.findViewById(R.id.blater);
            awesomeButton.setOnClickListener(new DiaperRashRateClickListener(this));
            laterButton.setOnClickListener(new DiaperRashCloseClickListener(this));
            reasonButton.setOnClickListener(new DiaperRashEmailClickListener(this));
        }
        else{
            // Below the third press, back simply closes this screen.
            finish();
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.causesofdiaperrash);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Each default of true means that before anything is stored, ads show and pro features
        // stay locked.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field's current value, 0 on a new instance, is the default when nothing is saved
        // yet.
        pressCount = myPrefs.getInt("key", pressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        // The two included layouts each hold a full button set, and both copies get matching
        // listeners below, so either copy acts the same.
        orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockPro1Button=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        dietPrefs= getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianValue = dietPrefs.getString("dietitian", "");
        String infoValue = dietPrefs.getString("info", "");
        String dietpayment1= dietPrefs.getString("diet.chart", "");
        String infoValue1= dietPrefs.getString("info1", "");
        // The button image follows the lock: unlocked shows the go-to-pro image, locked shows the
        // unlock image.
        if(!proLocked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);
        }

        billingClient = new b_2(null, true, this, this);
        // Setup is handed a DiaperRashBillingSetupListener bound to this activity.
        billingClient.e(new DiaperRashBillingSetupListener(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {


                    // Consult only records action 3; the stored strings change later in d, not on
                    // the click.
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causesofdiaperrash.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {


                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causesofdiaperrash.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {


                    // Order records action 4, which makes d clear the "sampleuser" strings.
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causesofdiaperrash.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {


                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causesofdiaperrash.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While locked, the tap only records action 1 for d. Once unlocked, it opens
                // AllProfeatures. The else-if test is always true when reached.
                if (proLocked)
                {
                    try {


                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Causesofdiaperrash.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked)
                {
                    Intent intent = new Intent(Causesofdiaperrash.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }

        });
        unlockPro1Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (proLocked)
                {
                    try {

                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Causesofdiaperrash.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked)
                {
                    Intent intent = new Intent(Causesofdiaperrash.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }

        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //Starts an email activity
                final Intent emailIntent = new Intent(
                        android.content.Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare "mailto:" URI keeps the chooser to email apps. The
                // address, subject and body come from the extras, and both text fields include the
                // app name.
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        "Dear Helpdesk Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // If no app can take the intent, ActivityNotFoundException is caught and the tap
                // does nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent,
                            "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // no mail app available; ignore
                }


            }
        });
        // Same email intent as the first contact button, for the second button set.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //Starts an email activity
                final Intent emailIntent = new Intent(
                        android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        "Dear Helpdesk Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent,
                            "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // no mail app available; ignore
                }


            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        mainImage = (ImageView) findViewById(R.id.image1);
        mainImage.setBackgroundResource(R.drawable.rash_pic24);
        adsCross1=(LinearLayout)findViewById(R.id.AdsCross1);
        adsCross2=(LinearLayout)findViewById(R.id.AdsCross2);
        linearAds1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start GONE and become visible only in onAdLoaded, so a failed load
        // leaves them hidden.
        linearAds1.setVisibility(View.GONE);
        linearAds2 = (LinearLayout) findViewById(R.id.linearads2);
        linearAds2.setVisibility(View.GONE);
        adsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        adsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The on-screen back arrow goes through onBackPressed, so it counts toward the
                // rating dialog just as the system back key does.
                onBackPressed();
            }
        });
        // Both calls only ask the runtime to collect garbage; neither forces it.
        System.gc();
        Runtime.getRuntime().gc();
        utilHelper.clear();
        // Ads load only while the payment check is true; d sets it to false when pendingAction is
        // 2.
        if(paymentChecked==true){
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest(AppUtils.newAdRequestBuilder(adView1,View.GONE));
            adView1.loadAd(adRequest);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Showing the container along with the AdView reveals the ad area only once an
                    // ad has actually arrived.
                    adView1.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(View.VISIBLE);

                }
            });
            adView2=(AdView)findViewById(R.id.adView2);
            final AdRequest adRequest2 = new AdRequest(AppUtils.newAdRequestBuilder(adView2,View.GONE));
            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    linearAds2.setVisibility(View.VISIBLE);
                }
            });

       }
        AppUtils.afterCreate();
        utilHelper.clear();

    }

    @Override
    public void d(e billingResult, List<h> purchases) {
        // Only codes 0 and 7 in billingResult.a are handled; any other code leaves every field and
        // preference unchanged.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // dietitianValue and contactSeminar both come from a() of the first entry in the
            // result of billingClient.c("inapp").
            h.a_2 purchasesResult=billingClient.c("inapp");
            dietitianValue= purchasesResult.a.get(0).a();

            String contactSeminar=purchasesResult.a.get(0).a();
            // pendingAction chooses what to change. Action 2 writes false to the payment "check"
            // and action 1 writes false to the pro "lock". Each flag is written only while still
            // true, and the field is updated too, so this instance sees the change without
            // rereading prefs.
            if(pendingAction==2){
                if(paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked=false;
                }
            }



            else if(pendingAction==1)
            {
                if(proLocked){
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked=false;
                }
            }
            else if(pendingAction==3){

                // Action 3 saves dietitianValue and a fixed instruction message under "dietitian"
                // and "info" through editor2, using AppUtils.putStrings.
                SharedPreferences.Editor editor2 = dietPrefs.edit();
                AppUtils.putStrings(editor2,"dietitian",dietitianValue,"info","you need to email this order number to our support team." +
                        "Please press following Button to send us your order number :-");
                dietitianValue = dietPrefs.getString("dietitian", " ");
                String infoValue = myPrefs.getString("info", " ");
            }
            else if(pendingAction==4){
                // Action 4 writes empty strings for "diet.chart" and "info1" in the "sampleuser"
                // prefs.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String dietPayment = myPrefs.getString("diet.chart", "");
                String info1Value = myPrefs.getString("info1", "");
            }
            // finish() does not end this method, so MainActivity still starts and the loop below
            // still runs for every purchase in the list.
            finish();
            Intent b = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(b);
            for(h purchase:purchases){

                // only purchases in state 1 are consumed
                if(purchase.b()== 1) {
                    // A state-1 purchase without a token throws IllegalArgumentException out of d,
                    // and no later purchases are processed.
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    // The token goes into field a of a new f. That object and a
                    // DiaperRashPurchaseHandler bound to this activity are passed to
                    // billingClient.a.
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    DiaperRashPurchaseHandler diaperRashPurchaseHandler=new DiaperRashPurchaseHandler(this);
                    billingClient.a(consumeParams,diaperRashPurchaseHandler );
                }

            }}
        else if (responseCode == 7) {
            // Code 7 makes the same flag and string updates as code 0, with dietitianValue as
            // already held. It does not query, finish, navigate or walk the purchase list.
            if(pendingAction==2){
                if(paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked=false;
                }
            }



            else if(pendingAction==1)
            {
                if(proLocked){
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked=false;
                }
            }
            else if(pendingAction==3){

                SharedPreferences.Editor editor2 = dietPrefs.edit();
                AppUtils.putStrings(editor2,"dietitian",dietitianValue,"info","you need to email this order number to our support team." +
                        "Please press following Button to send us your order number :-");
                dietitianValue = dietPrefs.getString("dietitian", " ");
                String infoValue = myPrefs.getString("info", " ");
            }
            else if(pendingAction==4){
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String dietPayment = myPrefs.getString("diet.chart", "");
                String info1Value = myPrefs.getString("info1", "");
            }
        }

    }

    @Override
    public void onDestroy() {
        // Both AdViews are destroyed before super.onDestroy(); the null checks cover the case
        // where the payment check kept them from being assigned.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // A zero resource id removes the image's background drawable.
        mainImage.setBackgroundResource(0);
        try {
            File cache = getCacheDir();
            // deleteRecursive removes the cache directory itself along with its contents; any
            // exception is printed and teardown continues.
            deleteRecursive(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        utilHelper.clear();
        try {
            // initialize() runs inside the try, so anything it throws reaches the same logging
            // catch as the throw below.
            PurchaseApplication.initialize();
            // always raises a NullPointerException, which the catch below logs
            throw null;
        }
        catch(Exception e){
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Deletes depth first, because File.delete removes only empty directories. For dir holding
     * a.txt and sub/b.txt: a.txt goes, the recursion deletes b.txt and then sub, and finally dir
     * goes. It stops and returns false at the first failed delete, leaving the remaining entries.
     * It also returns false for null or for a path that is neither a file nor a directory.
     */
    public static boolean deleteRecursive(File dir) {

        if (dir == null)
            return false;

        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));

                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir.isFile()) {
            return dir.delete();
        }
        return false;
    }

    @Override
    public void onStart(){
        // Every return to the foreground reloads the lock, payment and press-count values from
        // prefs, so values written elsewhere take effect in these fields. The button images set in
        // onCreate are not refreshed here.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        pressCount = myPrefs.getInt("key", pressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = adPrefs.getInt("ads", 0);
        super.onStart();

    }
}
