/*
 * Shows a screen with two identical button bars, two ad slots and a back icon, driven by flags
 * stored in SharedPreferences. Stored values are read into fields in onCreate and again in
 * onStart. The consult, order and unlock buttons only record a code in pendingAction. The
 * overridden d callback later reads that code when a result arrives with status 0 or 7, and writes
 * the matching preference changes. A persisted back-press counter decides whether leaving shows a
 * rating dialog or finishes, and onDestroy releases the ad views and deletes the cache directory.
 */
package com.example.barun.babyappalinone.PelbeNix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import app.pelbenix.listeners.BabiesTypeAppLinkListener;
import app.pelbenix.listeners.BabiesTypesProductsListener;
import app.pelbenix.listeners.BabiesTypeDismissListener;
import app.pelbenix.listeners.BabiesTypeEmailListener;
import app.pelbenix.listeners.BabiesInfectionResponseListener;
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
 * Implements i so that its d method can be passed to, and called back by, the billing object
 * created in onCreate; pendingAction, locked and paymentChecked are the state shared between the
 * click handlers and that callback.
 */
public class Activitybabiesinfectiontypes extends Activity implements i {

    public Context context = this;
    public MemoryCache memoryHelper = new MemoryCache();
    public AdView topAdView, bottomAdView;
    public LinearLayout adsLayout1, adsLayout2;
    public Button btnContactUs, btnUnlockPro, btnConsult, btnOrder, btnOrder1, btnConsult1, btnContactUs1, btnUnlockPro1;
    public ImageView promoImage, subImage, backImage;
    public LinearLayout adsCross1, adsCross2;
    public AlertDialog rateDialog;
    public a_2 billingClient;
    /**
     * paymentChecked mirrors "check" in the "payment" file and locked mirrors "lock" in the "pro"
     * file; both default to true until d writes false.
     */
    public boolean paymentChecked, locked;
    public SharedPreferences myPrefs, proPrefs, paymentPrefs, adsPrefs, orderPrefs;
    /**
     * backPressCount mirrors "key" in "MyPref" and moves through 0, 1, 2, 3. pendingAction is 1
     * for unlock, 3 for consult and 4 for order; its default of 0 matches no branch in d.
     */
    public int backPressCount, pendingAction;
    /**
     * Loaded from "ashish" in onCreate; d replaces it with the first fetched purchase's a() value
     * before storing it.
     */
    public String dietitian;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitybabiesinfectiontypes);
        paymentPrefs = getSharedPreferences("payment", 0);
        // The default of true means a fresh install shows ads until d stores false.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The default is the field's current value, which is 0 on first creation, so a first
        // launch starts the back-press count at zero.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);

        // Each action exists twice, once under include and once under include1; each pair gets the
        // same handler below.
        btnOrder = (Button) findViewById(R.id.include).findViewById(R.id.order);
        btnConsult = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        btnContactUs = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        btnUnlockPro = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        btnOrder1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        btnConsult1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        btnContactUs1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        btnUnlockPro1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences("ashish",  Context.MODE_PRIVATE);
        dietitian = orderPrefs.getString("dietitian", "");

        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");

        // The unlock buttons show the go_to_pro_feature art once unlocked and unlock_pro while
        // locked; this is decided only here, at creation.
        if (locked == false) {
            btnUnlockPro.setBackgroundResource(R.drawable.go_to_pro_feature);
            btnUnlockPro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else if (locked == true){
            btnUnlockPro.setBackgroundResource(R.drawable.unlock_pro);
            btnUnlockPro1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The activity is passed twice, once as the Activity and once as the i implementation, so
        // results come back to d below.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new BabiesTypesProductsListener(this));

        btnConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Only records code 3; nothing is bought or sent here, and the matching work
                    // happens in d if a result later arrives.
                    pendingAction = 3;
                } catch(IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitybabiesinfectiontypes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnConsult1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Same as the first consult button: records code 3 for d.
                    pendingAction = 3;
                } catch(IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitybabiesinfectiontypes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Records code 4, which d turns into an empty diet.chart and info1 entry in
                    // the "sampleuser" file.
                    pendingAction = 4;
                } catch(IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitybabiesinfectiontypes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnOrder1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same as the first order button: records code 4 for d.
                    pendingAction = 4;
                } catch(IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitybabiesinfectiontypes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });



//Start Unlock Pro button code
        btnUnlockPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While locked, records code 1 so a later result in d clears "lock"; once
                // unlocked, opens AllProfeatures directly.
                if (locked == true) {
                    try {
                        pendingAction = 1;
                    } catch(IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activitybabiesinfectiontypes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (locked == false) {
                    Intent intent = new Intent(Activitybabiesinfectiontypes.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        btnUnlockPro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirrors the first unlock button, reading the same locked field.
                if (locked == true) {
                    try {
                        pendingAction = 1;
                    } catch(IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activitybabiesinfectiontypes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (locked == false) {
                    Intent intent = new Intent(Activitybabiesinfectiontypes.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        btnContactUs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI, wrapped in a chooser; if no handler
                // exists, the ActivityNotFoundException is swallowed and the tap does nothing.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:")); // only email apps should handle this
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // no email app installed
                }
            }
        });

        btnContactUs1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same e-mail intent as the first contact button, with identical recipient,
                // subject and body.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:")); // only email apps should handle this
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // no email app installed
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);

        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);


        // The close areas get empty handlers, so taps on them are consumed and do nothing.
        adsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        adsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        // The back icon goes through onBackPressed, so it advances the same counter and can raise
        // the rating dialog.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();


            }
        });


        // Requests garbage collection twice, then clears the activity's MemoryCache instance.
        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();

        // Ads are requested only while paymentChecked is true; after d stores false, later
        // launches skip this block and the containers stay hidden.
        if (paymentChecked == true) {

            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(builder2);
            topAdView.loadAd(adRequest);
            // The listener is attached after loadAd; when loading completes, onAdLoaded makes both
            // the AdView and its container visible.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder3 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder3);
            bottomAdView.loadAd(adRequest1);
            // Same reveal logic for the bottom slot and adsLayout2.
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
    public void onStart() {
        // Re-reads the flags so that changes written while the activity was stopped reach the
        // fields before the screen returns.
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current in-memory count is the fallback if "key" was never written.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);

        super.onStart();
    }


    @Override
    public void onDestroy() {
        // Null checks are needed because the ad views are assigned only when paymentChecked was
        // true in onCreate.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {
            // Recursively removes the whole cache directory; any exception is printed and ignored,
            // so destruction continues.
            deleteDir(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always fails here; the failure is logged below
            throw null;
        } catch (Exception e) {
            // Any exception from the block above, including one from initialize, is logged through
            // AppUtils with the tag "Constraints" and not rethrown.
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Deletes depth-first and stops at the first child that fails, returning false and leaving
     * later siblings in place. A plain file is deleted directly, and null or a missing path
     * returns false. For example, dir holding a.txt and sub/b.txt deletes a.txt, then b.txt and
     * sub, then dir, in whatever order list() reports the children.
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

    @Override
    public void onBackPressed() {

        // Each press below 3 advances the count by one and persists it with apply, so it survives
        // relaunches. Example: first press writes 1 and finishes, second writes 2 and finishes,
        // third writes 3 and shows the dialog. At 3 no branch matches, so every later press shows
        // the dialog.
        if (backPressCount == 0) {
            backPressCount = 1;

            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor0 = myPrefs.edit();
            editor0.putInt("key", backPressCount);
            editor0.apply();

        } else if (backPressCount == 1) {
            backPressCount = 2;

            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", backPressCount);
            editor1.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;

            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = myPrefs.edit();
            editor2.putInt("key", backPressCount);
            editor2.apply();
        }

        // At 3 the activity is not finished; the dialog cannot be cancelled, so the user must pick
        // one of its three buttons.
        if (backPressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            // show() comes before setContentView because AlertDialog installs its own content when
            // first shown; setting the layout afterwards replaces it with rateus.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false); // optional (if you don't want it to be cancelable)
            rateDialog.setTitle("");


            // The lookups go through the dialog, not the activity, because these buttons live in
            // the rateus layout; each listener receives this activity.
            Button awe = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            awe.setOnClickListener(new BabiesTypeAppLinkListener(this));
            later.setOnClickListener(new BabiesTypeDismissListener(this));
            reason.setOnClickListener(new BabiesTypeEmailListener(this));
        } else {
            finish();
        }
    }

    /**
     * Status 0 fetches "inapp" history, applies the pendingAction update, finishes, opens
     * MainActivity and processes the list. Status 7 applies only the pendingAction update. Any
     * other status does nothing.
     */
    @Override
    public void d(e billingResult, List<h> list) {
        if (billingResult.a == 0) {
            //Now Fetch All HISTORY
            h.a_2 purchasesResult = billingClient.c("inapp");
            // dietitian takes the first fetched entry's a() value, which branch 3 then stores.
            dietitian = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();


            // Code 2 clears "check", stopping ads; code 1 clears "lock"; code 3 stores dietitian
            // plus an instruction text in "ashish"; code 4 writes empty diet.chart and info1 to
            // "sampleuser". Codes 2 and 1 write only while their flag is still true, so a repeated
            // result does not rewrite them.
            if (pendingAction == 2) {

                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }

            } else if (pendingAction == 1) {

                if (locked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }

            } else if (pendingAction == 3) {
                String Info = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                SharedPreferences.Editor dietsorder = orderPrefs.edit();
                AppUtils.putStrings(dietsorder, "dietitian", dietitian, "info", Info);

                dietitian = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                String Info = "";
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", Info);

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }

            // finish does not stop this method, so MainActivity is started and the loop below
            // still runs.
            finish();
            Intent j = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(j);


            // Entries whose b() equals 1 have their c() token copied into a new f and passed to
            // billingClient.a with a BabiesInfectionResponseListener. A null token throws, which
            // ends the loop before later entries are handled.
            for (h purchase : list) {
                // consume every completed purchase
                if (purchase.b() == 1) {

                    //Consume - general
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    BabiesInfectionResponseListener listener = new BabiesInfectionResponseListener(this);
                    billingClient.a(consumeParams, listener);

                }
            }
        } else if (billingResult.a == 7) {

            // Status 7 repeats the pendingAction updates without fetching history, so branch 3
            // stores whatever dietitian already holds. This path does not finish the activity,
            // navigate or look at list.
            if (pendingAction == 2) {

                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {

                if (locked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }

            } else if (pendingAction == 3) {
                String Info = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                SharedPreferences.Editor dietsorder = orderPrefs.edit();
                AppUtils.putStrings(dietsorder, "dietitian", dietitian, "info", Info);

                dietitian = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                String Info = "";
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", Info);

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

        }

    }

}
