/*
 * An Android screen that shows a fixed layout and wires its buttons to three kinds of work:
 * launching other screens or an email chooser, showing a rating dialog after repeated back
 * presses, and recording a numeric pendingAction code. It reads flags from several
 * SharedPreferences files in onCreate and again in onStart, and uses "check" to decide whether two
 * banner ads load and "lock" to pick the pro button artwork and behaviour. The activity also
 * implements i, and the billing client built in onCreate is given this activity. Results then
 * arrive in d, which reads pendingAction to choose which stored flag or strings to rewrite.
 * onDestroy tears down the ads and deletes the app cache directory.
 */
package com.example.barun.babyappalinone.Pnemonia;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners4.OpenAppLinkAltClickListener;
import app.diet.listeners4.ResetPrefAlt2ClickListener;
import app.diet.listeners4.FeedbackEmailClickListenerA;
import app.diet.listeners4.BillingSetupListenerB;
import app.diet.listeners4.PurchaseResponseHandlerB;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class pnemonia2 extends Activity implements i {

    /**
     * Prefs files by name: paymentPrefs is "payment" (key "check"), myPrefs is "MyPref" (key "key"
     * holds rateStep), adsPrefs is "my pref1" and proPrefs is "pro" (key "lock").
     */
    public SharedPreferences paymentPrefs, myPrefs, adsPrefs, proPrefs;
    /**
     * In-memory copies of "check" and "lock"; d tests these before writing so each pref is cleared
     * at most once per instance.
     */
    public boolean paymentChecked, locked;
    /**
     * Set by clicks to 1 (unlock while locked), 3 (consult) or 4 (order) and read only in d; it
     * stays 0 until a button sets it, and d's dispatch then does nothing.
     */
    public int pendingAction;
    public MemoryCache adManager = new MemoryCache();
    public AdView topAdView, bottomAdView;
    public ImageView promoImage, backImage, subImage;
    public AlertDialog rateDialog;
    /**
     * Count of back presses, persisted under "key" in "MyPref" so it carries over between launches
     * of this screen.
     */
    public int rateStep = 0;
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    public Button orderButton, consultButton,  contactUsButton, contactUsButton1, orderButton1, consultButton1, unlockProButton, unlockProButton1;
    public a_2 billingClient;

    public SharedPreferences orderPrefs;
    /**
     * Loaded from "dietitian" in the "ashish" prefs and replaced in d when the response code is 0.
     */
    public String orderNumber;

    @Override
    public void onBackPressed() {
        // Each branch raises rateStep by exactly one step from 0, 1 or 2 and saves it. Starting
        // from a stored 0, the first press saves 1 and finishes, the second saves 2 and finishes,
        // and the third saves 3 and shows the dialog. Once the value is 3 no branch matches, so
        // every later press shows the dialog again without finishing. A stored value above 3
        // matches nothing and just finishes.
        if (rateStep==0){
            rateStep++;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateStep);
            editor.apply();
        } else if (rateStep==1){
            rateStep++;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateStep);
            editor.apply();
        } else if (rateStep==2){
            rateStep++;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateStep);
            editor.apply();
        }
        if (rateStep == 3) {
            // show() runs before setContentView so the dialog window exists when the rateus layout
            // is set, and the three buttons are then found in that layout. Because the dialog is
            // not cancelable, back or an outside tap will not dismiss it.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            Button blater = (Button) rateDialog.findViewById(R.id.blater);

            bawesome.setOnClickListener(new OpenAppLinkAltClickListener(this));
            blater.setOnClickListener(new ResetPrefAlt2ClickListener(this));
            breason.setOnClickListener(new FeedbackEmailClickListenerA(this));
        } else {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signandsymptoms2);

        paymentPrefs = getSharedPreferences("payment", 0);
        // "check" defaults to true, so a fresh install loads ads until something stores false.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", 0);
        // The default is the field's current value, which is 0 on a new instance.
        rateStep = myPrefs.getInt("key", rateStep);

        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", 0);
        // "lock" defaults to true, so pro stays locked until d stores false.
        locked = proPrefs.getBoolean("lock", true);

        // The same four buttons exist in two included layouts, include and include1, with the
        // second set's IDs ending in 1. Each pair gets identical handlers below.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs=getSharedPreferences("ashish",0);
        orderNumber=orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");


        // The artwork is chosen once here from locked. Unlocking in d does not repaint it; on code
        // 0, d finishes this screen and opens MainActivity instead.
        if(!locked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The activity implements i, so it can be passed here both as an Activity and as the i
        // whose d method below handles this client's results.
        billingClient = new b_2(null, true, this, this);

        billingClient.e(new BillingSetupListenerB(this));

        // Consult and order clicks only record the action code. The stored strings are written
        // later in d, once a result comes back.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    pendingAction = 3;
                }  catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(pnemonia2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    pendingAction = 3;
                }  catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(pnemonia2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    pendingAction = 4;
                }  catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(pnemonia2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    pendingAction = 4;
                }  catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(pnemonia2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // While locked, a click records action 1 for d. Once unlocked, the same button opens
        // AllProfeatures directly.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(pnemonia2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked){
                    Intent i = new Intent( pnemonia2.this, AllProfeatures.class);
                    startActivity( i );
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locked ){
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(pnemonia2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }else if(!locked){
                 Intent i = new Intent( pnemonia2.this, AllProfeatures.class);
                    startActivity( i );
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with bare mailto: data limits the chooser to mail handlers. The
                // recipient, subject and body go in as extras. If no handler exists, the
                // ActivityNotFoundException is swallowed and nothing is shown.
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:")); // only email apps should handle this
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // mail client app is not installed
                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:")); // only email apps should handle this
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // mail client app is not installed
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCrossLayout1 = (LinearLayout)findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The promo image opens GiftActivity.
        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);
            }
        });

        // The back image calls onBackPressed so it goes through the same rate-counting path as the
        // system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        adManager.clear();

        // Ads load only while paymentChecked is true. Once d clears "check", later instances skip
        // this whole block and both views stay null, which onDestroy checks for.
        if (paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);
            topAdView.loadAd(adRequest1);
            // On load, the listener reveals both the ad view and its surrounding container.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest2 = new AdRequest(builder2);
            bottomAdView.loadAd(adRequest2);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void d(e billingResult, List<h> purchases) {
        // Field a of the first argument is the code the branches test: 0 is handled fully, 1 is
        // ignored, 7 is handled without navigation, and any other value does nothing.
        int responseCode = billingResult.a;

        if (responseCode==0){
            // The order number is taken from the first element of the list returned by
            // billingClient.c("inapp").
            h.a_2 result =   billingClient.c("inapp");
            orderNumber = result.a.get(0).a();
            result.a.get(0).a();
            // Dispatch on the recorded click. Action 2 stores false under "check", which stops
            // ads. Action 1 stores false under "lock", which unlocks pro. Action 3 saves
            // orderNumber and an instruction text into "ashish". Action 4 writes empty strings
            // into "sampleuser".
            if (pendingAction==2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }else if (pendingAction==1){
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            }else if (pendingAction==3){

                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                // Reads back what was just saved, with a single space as the default.
                orderNumber=orderPrefs.getString("dietitian", " ");

                myPrefs.getString("info", " ");
            }else  if (pendingAction==4){
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() only schedules the close, so MainActivity still starts and the loop below
            // still runs in this call.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Only entries whose b() returns 1 are handled. Each one's c() token goes into a new
            // f, which is passed to billingClient.a with a PurchaseResponseHandlerB. A null token
            // throws IllegalArgumentException and stops the loop, and a null list throws
            // NullPointerException at the loop.
            for(h purchase: purchases) {

                int purchaseState = purchase.b();

                if (purchaseState == 1) {

                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a=purchaseToken;
                    PurchaseResponseHandlerB responseHandler = new PurchaseResponseHandlerB( this);
                    billingClient.a( consumeParams, responseHandler);
                }
            }

        }else if (responseCode==1){
            // nothing to do for response code 1
        }else if (responseCode==7){
            // Code 7 repeats the same dispatch as code 0. It does not finish, navigate or loop
            // over the entries, and for action 3 it saves whatever orderNumber already holds from
            // onCreate or an earlier result.
            if (pendingAction==2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }else if (pendingAction==1){
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            }else if (pendingAction==3){

                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                orderNumber=orderPrefs.getString("dietitian", " ");

                myPrefs.getString("info", " ");
            }else  if (pendingAction==4){
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each ad view is destroyed only if it was created, which happens only when paymentChecked
        // was true in onCreate.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {
            // A failure while clearing the cache is printed and does not stop the rest of
            // teardown.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always raises a NullPointerException, handled below
            throw null;
        } catch (Exception e) {
            // Whatever is thrown from initialize or the throw above lands here. It is logged
            // through AppUtils, and onDestroy returns normally.
            AppUtils.logException("Exception: ",e, "Constraints");
            return;
        }
    }

    /**
     * Deletion is depth-first: children are removed before their directory, since File.delete
     * fails on a non-empty directory. For example, cache/a/b.txt deletes b.txt, then a, then
     * cache. The first failed child makes it return false at once, leaving later siblings and the
     * parent in place. A null or non-existent path returns false. If list() returns null,
     * children.length throws a NullPointerException, which onDestroy's catch absorbs.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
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

    @Override
    public void onStart() {
        // The flags are re-read each time the screen becomes visible, so values written while it
        // was stopped reach the fields. Button artwork and ads are not re-applied here.
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // As in onCreate, a missing key keeps the in-memory count.
        rateStep = myPrefs.getInt("key", rateStep);
        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);

        super.onStart();
    }
}
