/*
 * Shows a screen with two sets of consult, order, unlock and contact buttons, optional banner ads
 * and a rate-us prompt on back, and writes the outcome delivered to d(...) into shared
 * preferences. onCreate reads flags from several preference files, wires the buttons so that
 * consult, order and unlock record a pendingAction code, and creates billingClient; d(...) later
 * reads that code to choose which flag or strings to write. The 'check' flag in 'payment' decides
 * whether ads load, and the 'lock' flag in 'pro' decides the unlock buttons' image and action.
 * onStart re-reads those flags, onBackPressed counts back presses in 'MyPref', and onDestroy frees
 * the ad views and empties the cache directory.
 */
package com.example.barun.babyappalinone.PelbeNix;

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
import app.pelbenix.listeners.SymptomsAppLinkListener;
import app.pelbenix.listeners.SymptomsDismissListener;
import app.pelbenix.listeners.SymptomsFeedbackClickListener;
import app.pelbenix.listeners.SymptomsBillingSetupListener;
import app.pelbenix.listeners.SymptomsResponseListener;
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
 * Implements i so that the activity itself can be passed to the b_2 constructor in onCreate;
 * d(...) is the i method it supplies.
 */
public class Activitysymptoms extends Activity implements i {
    public Context context=this;

    /**
     * Holds the a() text of the first "inapp" entry read in d(...), or the 'dietitian' value
     * loaded from the 'ashish' file in onCreate.
     */
    public String dietitian;
    public ImageView backImage,subImage,promoImage;
    /**
     * Files: infoPrefs is 'ashish', proPrefs 'pro', paymentPrefs 'payment', sessionPrefs 'MyPref',
     * adsPrefs 'my pref1'; sessionPrefs is reassigned to the same file in onBackPressed and
     * onStart.
     */
    public SharedPreferences infoPrefs, proPrefs,paymentPrefs,sessionPrefs,adsPrefs;
    /**
     * Button set found inside the R.id.include layout; the matching set below comes from
     * R.id.include1 and gets identical listeners.
     */
    public Button consultButton, orderButton, unlockProButton,contactUsButton;

    public Button consultButton2, orderButton2, unlockProButton2,contactUsButton2;
    /**
     * Both ad containers start hidden in onCreate and are shown only by their ad's onAdLoaded.
     */
    public LinearLayout adsLayout1,adsLayout2,adsCrossLayout1,adsCrossLayout2;
    public AlertDialog rateDialog;

    /**
     * proLocked mirrors 'lock' and paymentChecked mirrors 'check'; both default to true when the
     * key has never been written.
     */
    public boolean  proLocked,paymentChecked;
    /**
     * Back-press counter from 0 to 3, persisted as 'key' in 'MyPref' so it carries across
     * launches.
     */
    public int rateStage=0;

    public a_2 billingClient;
    /**
     * Code read by d(...): 1 unlock, 3 consult and 4 order are set by the click listeners, and 2
     * clears the payment flag.
     */
    public int pendingAction;
    public AdView topAdView, bottomAdView;

    public MemoryCache memoryManager = new MemoryCache();

    /**
     * Reads field a of the first argument as a code: 0 applies pendingAction, navigates to
     * MainActivity and consumes entries; 7 applies pendingAction only; 1 and every other code do
     * nothing.
     */
    @Override
    public void d(e billingResult, List<h> list) {
        int appReponseCode = billingResult.a;
        if (appReponseCode == 0) {
            // Queries "inapp" and keeps the first entry's a() text; if that list is empty, get(0)
            // throws before anything is written.
            h.a_2 queryPurchases = this.billingClient.c("inapp");
            this.dietitian = queryPurchases.a.get(0).a();
            queryPurchases.a.get(0).a();
            if (this.pendingAction == 2) {
                // Flags are written only while still set, so a repeated result for the same action
                // leaves the preferences unchanged.
                if (this.paymentChecked) {
                    this.paymentChecked = false;
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                }
            } else if (this.pendingAction == 1) {
                if (this.proLocked) {
                    this.proLocked = false;
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                }
            } else if (this.pendingAction == 3) {
                // For a consult, the text and an instruction message are passed to infoPrefs as
                // two key/value pairs, then 'dietitian' is read back with " " as the default.
                AppUtils.putStrings(infoPrefs.edit(), "dietitian", this.dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.dietitian = infoPrefs.getString("dietitian", " ");
                sessionPrefs.getString("info", " ");
            } else if (this.pendingAction == 4) {
                // For an order, empty strings go to the 'diet.chart' and 'info1' keys of the
                // 'sampleuser' file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                sessionPrefs.getString("diet.chart", "");
                sessionPrefs.getString("info1", "");
            }
            // finish() only marks the activity as finishing, so startActivity and the loop below
            // still run in this call.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Each entry whose b() is 1 is consumed with its c() token; a null token throws
            // IllegalArgumentException after the writes and navigation above have already
            // happened.
            for (h next : list) {
                if (next.b() == 1) {
                    String purchaseToken = next.c();
                    if (purchaseToken != null) {
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        this.billingClient.a(consumeParams, new SymptomsResponseListener(this));
                    } else {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }
            }
        } else if (appReponseCode == 1) {
        } else {
            // Code 7 repeats the same preference updates as code 0 but skips finishing, navigation
            // and consumption.
            if (appReponseCode == 7) {
                if (this.pendingAction == 2) {
                    if (this.paymentChecked) {
                        this.paymentChecked = false;
                        AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    }
                } else if (this.pendingAction == 1) {
                    if (this.proLocked) {
                        this.proLocked = false;
                        AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    }
                } else if (this.pendingAction == 3) {
                    AppUtils.putStrings(infoPrefs.edit(), "dietitian", this.dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    this.dietitian = infoPrefs.getString("dietitian", " ");
                    sessionPrefs.getString("info", " ");
                } else if (this.pendingAction == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    sessionPrefs.getString("diet.chart", "");
                    sessionPrefs.getString("info1", "");
                }
            }
        }
    }

    /**
     * Advances rateStage one step per press and saves it at once; with 0 stored, the first two
     * presses just finish, and the third press (stage 2 to 3) and every later one show the dialog
     * instead.
     */
    @Override
    public void onBackPressed() {
        int i = this.rateStage;
        if (i == 0) {
            this.rateStage = 1;
            this.sessionPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = this.sessionPrefs.edit();
            editor.putInt("key", this.rateStage);
            editor.apply();
        } else if (i == 1) {
            this.rateStage = 2;
            this.sessionPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = this.sessionPrefs.edit();
            editor.putInt("key", this.rateStage);
            editor.apply();
        } else if (i == 2) {
            this.rateStage = 3;
            this.sessionPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = this.sessionPrefs.edit();
            editor.putInt("key", this.rateStage);
            editor.apply();
        }
        // A stored stage above 3 matches no branch above and this test fails, so such a press
        // simply finishes.
        if (this.rateStage == 3) {
            this.rateDialog = new AlertDialog.Builder(this).create();
            this.rateDialog.show();
            this.rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back presses and outside touches leave it open; only its own
            // buttons can act on it.
            this.rateDialog.setCancelable(false);
            this.rateDialog.setTitle("");
            // Looked up after setContentView, because findViewById searches the dialog's current
            // content.
            Button awesomeButton = (Button) this.rateDialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button) this.rateDialog.findViewById(R.id.breason);
            Button laterButton = (Button) this.rateDialog.findViewById(R.id.blater);
            awesomeButton.setOnClickListener(new SymptomsAppLinkListener(this));
            laterButton.setOnClickListener(new SymptomsDismissListener(this));
            reasonButton.setOnClickListener(new SymptomsFeedbackClickListener(this));
            // Returning here keeps the activity open while the dialog is showing.
            return;
        }
        finish();
    }

    /**
     * Sets up state from preferences, both button sets, billingClient, the image shortcuts and,
     * when paymentChecked is true, two banner ads.
     */
    @Override
    public void onCreate(Bundle bundle) {


        super.onCreate(bundle);
        setContentView(R.layout.activity_activitysymptoms);
        this.paymentPrefs = getSharedPreferences("payment", 0);
        this.paymentChecked = this.paymentPrefs.getBoolean("check", true);
        this.sessionPrefs = getSharedPreferences("MyPref", 0);
        // The fallback is the field's current value, which is 0 on a fresh instance.
        this.rateStage = this.sessionPrefs.getInt("key", this.rateStage);
        this.adsPrefs = getSharedPreferences("my pref1", 0);
        this.adsPrefs.getInt("ads", 0);
        this.proPrefs = getSharedPreferences("pro", 0);
        this.proLocked = this.proPrefs.getBoolean("lock", true);
        this.orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        this.consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        this.contactUsButton = (Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        this.unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);


        this.orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        this.consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        this.contactUsButton2 = (Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        this.unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        this.infoPrefs = getSharedPreferences("ashish", 0);
        this.dietitian = this.infoPrefs.getString("dietitian", "");
        this.infoPrefs.getString("info", "");
        this.infoPrefs.getString("diet.chart", "");
        this.infoPrefs.getString("info1", "");
        // An unlocked user sees the pro-features image on both unlock buttons; a locked one sees
        // the unlock image.
        if (!this.proLocked) {
            this.unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            this.unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            this.unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            this.unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity, which implements i, is passed twice; the listener given to e(...) is built
        // with the activity as well.
        this.billingClient = new b_2(null, true, this, this);
        this.billingClient.e(new SymptomsBillingSetupListener(this));
        this.consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The click only records the code; d(...) reads pendingAction later to decide
                    // what to write.
                    Activitysymptoms.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitysymptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Activitysymptoms.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitysymptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Code 4 makes d(...) clear the 'diet.chart' and 'info1' keys.
                    Activitysymptoms.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitysymptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    Activitysymptoms.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitysymptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While locked the click records code 1 for d(...); once unlocked it opens
                // AllProfeatures directly.
                if (Activitysymptoms.this.proLocked) {
                    try {
                        Activitysymptoms.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activitysymptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!Activitysymptoms.this.proLocked) {
                    Intent intent = new Intent(Activitysymptoms.this, AllProfeatures.class);
                    Activitysymptoms.this.startActivity(intent);
                }
            }
        });
        this.unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Activitysymptoms.this.proLocked) {
                    try {
                        Activitysymptoms.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activitysymptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!Activitysymptoms.this.proLocked) {
                    Intent intent = new Intent(Activitysymptoms.this, AllProfeatures.class);
                    Activitysymptoms.this.startActivity(intent);
                }
            }
        });
        this.contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps, and the
                // recipient, subject and body go in as extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String to = "support@apphelp.example";
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear apphelp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n" + "");
                try {
                    // ActivityNotFoundException is caught so the click does nothing instead of
                    // crashing.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }


            }
        });
        // Same email intent as contactUsButton, for the second button set.
        this.contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String to = "support@apphelp.example";
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear apphelp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n" + "");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });
        this.promoImage = (ImageView) findViewById(R.id.promo);
        this.subImage = (ImageView) findViewById(R.id.sub);
        this.backImage = (ImageView) findViewById(R.id.back);

        // These cross views are looked up without a cast, and their click handlers take no action.
        this.adsCrossLayout1= findViewById(R.id.AdsCross1);
        this.adsCrossLayout2= findViewById(R.id.AdsCross2);
        // Hidden here so no empty ad space shows before a banner loads.
        this.adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        this.adsLayout1.setVisibility(View.GONE);
        this.adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        this.adsLayout2.setVisibility(View.GONE);
        this.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        this.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });


        this.promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens GiftActivity from the application context.
                Intent intent = new Intent(Activitysymptoms.this.getApplicationContext(), GiftActivity.class);
                Activitysymptoms.this.startActivity(intent);
            }
        });
        this.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing through onBackPressed makes the back image advance rateStage and show
                // the dialog like the system back key.
                Activitysymptoms.this.onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        this.memoryManager.clear();
        // Ads are requested only while 'check' is true; otherwise topAdView and bottomAdView stay
        // null, which the null checks in onDestroy allow for.
        if (this.paymentChecked) {
            this.topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder requestBuilder = AppUtils.newAdRequestBuilder(this.topAdView, View.GONE);
            AdRequest.Builder adRequestBuilder = requestBuilder;

            AdRequest adRequest = new AdRequest(adRequestBuilder);
            this.topAdView.loadAd(adRequest);
            // A successful load reveals both the ad view and its container; a failed load leaves
            // them hidden.
            this.topAdView.setAdListener(new AdListener() {
            	
    			@Override
                public void onAdLoaded() {
                    Activitysymptoms.this.topAdView.setVisibility(View.VISIBLE);
                    Activitysymptoms.this.adsLayout1.setVisibility(View.VISIBLE);
                }
        
              
            });
            // Same flow as the top banner, for adView2 inside adsLayout2.
            this.bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder requestBuilder2 = AppUtils.newAdRequestBuilder(this.bottomAdView, View.GONE);
            AdRequest.Builder adRequestBuilder2 = requestBuilder2;

            AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
            this.bottomAdView.loadAd(adRequest2);
            this.bottomAdView.setAdListener(new AdListener() {
            	
    			@Override
                public void onAdLoaded() {
                    Activitysymptoms.this.bottomAdView.setVisibility(View.VISIBLE);
                    Activitysymptoms.this.adsLayout2.setVisibility(View.VISIBLE);
                }
        
              
            });

        }
        
    }

    /**
     * Releases the ad views, then deletes the cache directory tree and runs AppUtils cleanup;
     * exceptions from deletion are printed and not rethrown.
     */
    @Override
    public void onDestroy() {
        // Done before super.onDestroy(), while the views are still attached.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Removes the cache directory itself along with its contents; a failure partway leaves
            // the remaining files in place.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception exception) {
            AppUtils.logException("Exception: ", exception, "Constraints");
        }
    }

    /**
     * Deletes file and, when it is a directory, everything under it; returns false for null or for
     * a path that is neither a file nor a directory.
     */
    public static boolean deleteRecursive(File file) {
        boolean result = false;
        if (file != null && file.isDirectory()) {
            // Children go first because File.delete() fails on a directory that still has entries.
            for (String name : file.list()) {
                if (!deleteRecursive(new File(file, name))) {
                    // Stops at the first child that cannot be deleted and leaves that directory
                    // and any later children in place.
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return result;
        }
    }

    /**
     * Runs before each time the screen becomes visible, re-reading the same flags as onCreate so
     * the fields pick up values written since creation.
     */
    @Override
    public void onStart() {
        this.proPrefs = getSharedPreferences("pro", 0);
        this.proLocked = this.proPrefs.getBoolean("lock", true);
        this.paymentPrefs = getSharedPreferences("payment", 0);
        this.paymentChecked = this.paymentPrefs.getBoolean("check", true);
        this.sessionPrefs = getSharedPreferences("MyPref", 0);
        // As in onCreate, the fallback is the field's current value, so a missing key keeps the
        // count already held.
        this.rateStage = this.sessionPrefs.getInt("key", this.rateStage);
        this.adsPrefs = getSharedPreferences("my pref1", 0);
        this.adsPrefs.getInt("ads", 0);
        super.onStart();
    }

}
