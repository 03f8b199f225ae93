/*
 * Shows a dengue-fever information screen with two matching rows of order, consult, contact and
 * unlock-pro buttons, a promo image, a back image and two optional banner ads. Button taps only
 * record a numeric pendingAction, and d later reads that code to decide which preference flag to
 * clear or which strings to store. On a result code of 0, d also opens MainActivity and sends a
 * request for each list item whose b() is 1. The proLocked and paymentChecked flags are loaded
 * from preferences in onCreate and again in onStart; they choose the pro button art and whether
 * the ads load. Back presses are counted in preferences, and from the third press on a rating
 * dialog appears instead of the screen closing.
 */
package com.example.barun.babyappalinone.Fever;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import app.ui.listeners.SendFeedbackEmailListener;
import app.ui.listeners.WhatIsBillingListener;
import app.ui.listeners.DengueStatusListener;
import app.ui.listeners.RateAppDengueInfoListener;
import app.ui.listeners.DengueWhatResetListener;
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

public class Whatisdenguefever extends Activity implements i {


    /**
     * The buttons ending in 1 are looked up inside the include view and those ending in 2 inside
     * include1; each pair gets the same kind of listener.
     */
    public Button orderButton1,consultButton1,contactButton1,orderButton2,consultButton2,contactButton2,unlockProButton1,unlockProButton2;

    /**
     * Loaded in onCreate from the "dietitian" preference with an empty default, then replaced in d
     * by a() of the first entry that billingClient.c("inapp") returns.
     */
    public String dietitianCode;

    /**
     * Built in onCreate with this activity passed twice to the b_2 constructor; d uses it both to
     * query and to send the per-item requests.
     */
    public a_2 billingClient;

    /**
     * The "pro" preferences file; its "lock" boolean is the stored copy of proLocked.
     */
    public SharedPreferences proPrefs;

    /**
     * Defaults to true when "lock" has never been written. It picks the unlock_pro or
     * go_to_pro_feature art, and decides whether a pro button tap records action 1 or opens
     * AllProfeatures.
     */
    public boolean proLocked;

    /**
     * d writes "dietitian" and "info" here for action 3, and blanks "diet.chart" and "info1" for
     * action 4.
     */
    public SharedPreferences ashishPrefs;

    public MemoryCache memoryHelper = new MemoryCache();

    /**
     * Set by taps: 3 from consult, 4 from order, 1 from unlock while locked. It starts at 0, and
     * no branch in d matches 0, so for a 0 result only the navigation and the request loop run.
     */
    public int pendingAction;

    public ImageView promoImage, subImage, backImage;

    /**
     * The "payment" file; its "check" flag defaults to true, and while it is true onCreate loads
     * both banner ads. d clears it for action 2.
     */
    public SharedPreferences paymentPrefs;
    public boolean paymentChecked;

    public AdView topAdView, bottomAdView;
    public LinearLayout adLayout1,adLayout2,adsCrossLayout1,adsCrossLayout2;
    /**
     * Built anew on each back press once the count reaches 3; its three buttons get listener
     * objects bound to this activity.
     */
    public AlertDialog rateDialog;
    /**
     * Saved under "key" in "MyPref". onBackPressed moves it 0→1→2→3 and never past 3.
     */
    public int backPressCount;
    public SharedPreferences myPrefs,myPrefs1;

    /**
     * Branches on billingResult.a. For 0 it applies the pendingAction update, finishes this
     * screen, starts MainActivity, then sends one request per list item whose b() is 1. For 7 it
     * applies the same update with no navigation and no requests; any other code changes nothing.
     * Example: pendingAction 1, proLocked true and code 0 save "lock" false, set proLocked false
     * and open MainActivity.
     */
    @Override
    public void d(e billingResult, List<h> list) {
        if(billingResult.a == 0){

            // Only the first entry of the returned list is read; get(0) on an empty list throws
            // IndexOutOfBoundsException before any preference is touched.
            h.a_2 purchasesResult = billingClient.c("inapp");
            dietitianCode =  purchasesResult.a.get(0).a();
            String info = purchasesResult.a.get(0).a();

            // Clearing "check" means the next onCreate of this screen skips loading the banner
            // ads.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    paymentPrefs.edit().putBoolean("check", false).apply();
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                // The proLocked guard skips the write when the screen already holds the unlocked
                // state.
                if (proLocked) {
                    SharedPreferences.Editor proEditor = proPrefs.edit();
                    proEditor.putBoolean("lock", false);
                    proEditor.apply();
                    proLocked = false;
                }
            }else if(pendingAction==3){

                // apply() updates the in-memory preferences at once, so the getString that follows
                // already returns the dietitianCode just put.
                SharedPreferences.Editor ashishEditor = ashishPrefs.edit();
                ashishEditor.putString("dietitian", dietitianCode);
                ashishEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                ashishEditor.apply();
                dietitianCode =ashishPrefs.getString("dietitian"," ");
                info=myPrefs.getString("info"," ");
            }else if (pendingAction==4){

                // Both keys are written as empty strings rather than removed, so later reads get
                // "" and not their defaults.
                SharedPreferences.Editor ashishEditor = ashishPrefs.edit();
                ashishEditor.putString("diet.chart", "");
                ashishEditor.putString("info1", "");
                ashishEditor.apply();
                String uname = myPrefs.getString("diet.chart","");
                String ucity = myPrefs.getString("info1","");



            }

            Intent all_features;
            all_features = new Intent(getApplicationContext(), MainActivity.class);
            // finish() only marks the activity to close, so the startActivity and the request loop
            // below still run in this call.
            finish();
            startActivity(all_features);


            // A null list would throw NullPointerException here, after MainActivity has already
            // been started.
            for(h purchase:list){

                if(purchase.b()==1){//state purchased

                    String purchaseToken = purchase.c();
                    // A null c() ends the whole method with this exception, so no later item in
                    // the list is sent.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    f consumeparams = new f();
                    consumeparams.a = purchaseToken;
                    // Each request gets its own DengueStatusListener bound to this activity.
                    DengueStatusListener listener = new DengueStatusListener(this);
                    billingClient.a(consumeparams,listener);
                }
            }

        }
        else if(billingResult.a == 7){

            if (pendingAction == 2) {
                if (paymentChecked) {
                    paymentPrefs.edit().putBoolean("check", false).apply();
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    SharedPreferences.Editor proEditor = proPrefs.edit();
                    proEditor.putBoolean("lock", false);
                    proEditor.apply();
                    proLocked = false;
                }
            }else if(pendingAction==3){

                SharedPreferences.Editor ashishEditor = ashishPrefs.edit();
                ashishEditor.putString("dietitian", dietitianCode);
                ashishEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                ashishEditor.apply();
                dietitianCode =ashishPrefs.getString("dietitian"," ");
                String info=myPrefs.getString("info"," ");
            }else if(pendingAction==4){

                SharedPreferences.Editor ashishEditor = ashishPrefs.edit();
                ashishEditor.putString("diet.chart", "");
                ashishEditor.putString("info1", "");
                ashishEditor.apply();
                String uname = myPrefs.getString("diet.chart","");
                String ucity = myPrefs.getString("info1","");

            }
        }
    }

    /**
     * Each press advances backPressCount one step and saves it. Presses at counts 0 and 1 save 1
     * and 2 and then finish the screen. The press at count 2 saves 3, and at count 3 nothing is
     * saved; in both cases the rating dialog opens and the screen stays.
     */
    @Override
    public void onBackPressed() {

        if(backPressCount == 0) {
            backPressCount=1;
            // Mode 0 is the same as Context.MODE_PRIVATE used in onCreate, so this is the same
            // "MyPref" file.
            myPrefs=getSharedPreferences("MyPref",0);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        else if(backPressCount == 1){
            backPressCount=2;
            myPrefs=getSharedPreferences("MyPref",0);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        else if(backPressCount == 2){
            backPressCount=3;
            myPrefs=getSharedPreferences("MyPref",0);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        if(backPressCount==3){
            // The buttons are looked up after setContentView, so they come from the rateus layout.
            // setCancelable(false) keeps back or outside taps from dismissing the dialog.
            rateDialog = new AlertDialog.Builder(Whatisdenguefever.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            final Button beasy = (Button) rateDialog.findViewById(R.id.bawesome);
            final Button breason=(Button) rateDialog.findViewById(R.id.breason);
            final Button blater = (Button) rateDialog.findViewById(R.id.blater);

            beasy.setOnClickListener(new RateAppDengueInfoListener(this));
            blater.setOnClickListener(new DengueWhatResetListener(this));
            breason.setOnClickListener(new SendFeedbackEmailListener(this));
        }
        else
            finish();
    }
    /**
     * Inflates the layout, loads the stored flags, wires every button, and builds billingClient
     * and the ad views. The catch rethrows any Throwable unchanged, so a failure here still ends
     * the launch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.denguefever);

            //Memory release
            System.gc();
            Runtime.getRuntime().gc();
            memoryHelper.clear();
            //payment
            paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
            paymentChecked = paymentPrefs.getBoolean("check", true);
            myPrefs=getSharedPreferences("MyPref",Context.MODE_PRIVATE);
            // The default is the field's current value, which is 0 on a fresh instance.
            backPressCount=myPrefs.getInt("key",backPressCount);
            myPrefs1=getSharedPreferences("my pref1",Context.MODE_PRIVATE);
            int buttonClicks = myPrefs1.getInt("ads",0);
            //Use this 'proLocked' boolean for unlocking pro features
            proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);

            proLocked = proPrefs.getBoolean("lock", true);


            // Each lookup is scoped to the included row view, so the two rows resolve to separate
            // Button instances.
            orderButton1 = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton1 = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactButton1 = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton1 = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            //SharedPreference
            ashishPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
            // get shared preferences
            dietitianCode = ashishPrefs.getString("dietitian", "");
            String info = ashishPrefs.getString("info", "");
            String uname = ashishPrefs.getString("diet.chart","");
            String ucity = ashishPrefs.getString("info1","");


            // proLocked false shows the go-to-pro art on both rows; true or absent shows the
            // unlock art.
            if (proLocked == false) {
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
            }


            // Passes this activity twice to b_2, then hands e() a WhatIsBillingListener bound to
            // this activity.
            billingClient = new b_2(null, true, this, this);
            billingClient.e(new WhatIsBillingListener(this));


            // A consult tap only records action 3; nothing is stored until d runs.
            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 3;

                    }
                    catch(IllegalStateException e){

                        e.printStackTrace();
                        Toast.makeText(Whatisdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 3;

                    }
                    catch(IllegalStateException e){

                        e.printStackTrace();
                        Toast.makeText(Whatisdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // An order tap only records action 4; d later blanks the two diet entries for it.
            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 4;


                    }catch(IllegalStateException e){

                        e.printStackTrace();
                        Toast.makeText(Whatisdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 4;

                    }catch(IllegalStateException e){

                        e.printStackTrace();
                        Toast.makeText(Whatisdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // While locked, a tap records action 1. Once unlocked, it opens AllProfeatures on top
            // of this screen without finishing it.
            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (proLocked == true) {
                        try {
                            pendingAction = 1;
                        }catch(IllegalStateException e){

                            e.printStackTrace();
                            Toast.makeText(Whatisdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (proLocked == false) {
                        Intent all_features = new Intent(Whatisdenguefever.this, AllProfeatures.class);
                        startActivity(all_features);
                    }
                }
            });
            unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proLocked == true) {
                        try {
                            pendingAction = 1;
                        }catch(IllegalStateException e){

                            e.printStackTrace();
                            Toast.makeText(Whatisdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (proLocked == false) {
                        Intent all_features = new Intent(Whatisdenguefever.this, AllProfeatures.class);
                        startActivity(all_features);
                    }
                }
            });

            // Builds a mailto SENDTO intent whose subject and body include the app_name string. If
            // no app can handle it, the ActivityNotFoundException is swallowed and the tap does
            // nothing.
            contactButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app-help.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear app-help.example Technical Support\n"
                            + "I downloaded your App " + getResources().getString(R.string.app_name)
                            + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }

                }
            });

            // Same email intent as the first contact button, for the second row.
            contactButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app-help.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear app-help.example Technical Support\n"
                            + "I downloaded your App " + getResources().getString(R.string.app_name)
                            + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }

                }
            });


            promoImage = findViewById(R.id.promo);
            subImage = findViewById(R.id.sub);
            backImage = findViewById(R.id.back);
            adsCrossLayout1=findViewById(R.id.AdsCross1);
            adsCrossLayout2=findViewById(R.id.AdsCross2);
            //.................For AdMob ads
            adLayout1 = findViewById(R.id.linearads1);
            // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
            // skipped load leaves no empty space.
            adLayout1.setVisibility(View.GONE);
            adLayout2 = findViewById(R.id.linearads2);
            adLayout2.setVisibility(View.GONE);

            // These empty handlers take the tap on the cross layouts and do nothing else.
            adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });

            adsCrossLayout2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });

            // Opens GiftActivity on top of this screen.
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent gift = new Intent(Whatisdenguefever.this.getApplicationContext(), GiftActivity.class);
                    Whatisdenguefever.this.startActivity(gift);
                }
            });
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes through the same counting as the system back key, so this tap can also
                    // bring up the rating dialog.
                    onBackPressed();
                }
            });

            //Memory release

            System.gc();
            Runtime.getRuntime().gc();
            memoryHelper.clear();

            //.......Adview
            if (paymentChecked){

                topAdView = (AdView) findViewById(R.id.adView1);
                topAdView.setVisibility(View.GONE);
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = new AdRequest(builder);
                topAdView.loadAd(request);
                // onAdLoaded reveals both the AdView and its wrapper layout, undoing the GONE set
                // earlier.
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        adLayout1.setVisibility(View.VISIBLE);
                    }
                });

                bottomAdView = (AdView) findViewById(R.id.adView2);

                bottomAdView.setVisibility(View.GONE);
                AdRequest.Builder builder1 = new AdRequest.Builder();
                AdRequest request1 = new AdRequest(builder1);
                bottomAdView.loadAd(request1);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        adLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
        catch (Throwable t){
            throw t;
        }
    }
    /**
     * Re-reads the pro, payment and back-press values each time the screen becomes visible, so
     * values saved while another screen was in front are picked up. The button art and ads set in
     * onCreate are not redrawn here.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs=getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        backPressCount=myPrefs.getInt("key",backPressCount);
        myPrefs1=getSharedPreferences("my pref1",Context.MODE_PRIVATE);
        int buttonClicks = myPrefs1.getInt("ads",0);
        super.onStart();
    }
    /**
     * Destroys the ad views before calling super, then deletes the cache directory and its
     * contents. Any exception from the deletion is only printed.
     */
    @Override
    public void onDestroy(){

        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();


        try {
            deleteRecursive(getCacheDir());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //Memory release
        Runtime.getRuntime().gc();
        System.gc();
        try {
            PurchaseApplication.initialize();
            // always fails and is logged below
            throw new NullPointerException();
        } catch (Exception ex) {
             // The exception from the block above is logged under the "Constraints" tag and then
             // dropped.
             Log.e("Constraints", "Exception: " + ex);
        }
    }
    /**
     * Deletes depth-first: every child is removed before its directory. It returns false at the
     * first child that fails, leaving the rest in place. A null argument or a path that is neither
     * a file nor a directory also returns false. Example: dir holding a.txt and sub/b.txt deletes
     * b.txt, then sub, a.txt, and finally dir.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }
}
