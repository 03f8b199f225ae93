/*
 * Shows a static cradle-cap content screen with a header image, two identical button bars,
 * optional banner ads and an in-app billing connection. Each purchase button only records a
 * pendingAction code. onPurchasesUpdated later reads that code to decide which SharedPreferences
 * flag or text to store. The "pro"/"lock" and "payment"/"check" flags decide whether the pro
 * buttons open the feature list and whether ads load. A back-press counter persisted in "MyPref"
 * delays a rating dialog until the third back press. onDestroy releases the ads and deletes the
 * cache directory.
 */
package com.example.barun.babyappalinone.BabyRashes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.listeners.CradleCapRateLinkListener;
import app.listeners.CradleCapStateListener;
import app.listeners.CradleFeedbackEmailClickListener;
import app.listeners.CradleInAppQueryListener;
import app.listeners.CradleResetClickListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Activity that is also the purchases listener, so billing results arrive in onPurchasesUpdated on
 * this same instance and can read the pendingAction set by a click.
 */
public class CausesofCradleCap extends Activity implements
        PurchasesUpdatedListener {

    /**
     * Containers that wrap the two banners; they stay GONE until their banner reports a loaded ad.
     */
    public LinearLayout adsCross1, linearAds1;
    public LinearLayout adsCross2, linearAds2;
    public Button consultButton;
    public Button consultButton1;

    public Button contactUsButton;
    public Button contactUsButton1;

    public Button orderButton;
    public Button orderButton1;

    /**
     * proLocked true means pro features are still locked; paymentChecked true means ads are still
     * shown. Both default to true when the stored key is absent.
     */
    public boolean proLocked, paymentChecked;
    public SharedPreferences proPrefs, paymentPrefs;

    /**
     * pendingAction holds the last purchase button pressed (1 pro unlock, 3 consult, 4 order; 2
     * also has a branch) and is 0 until a button is pressed. backPressCount runs from 0 to 3 and
     * is persisted under "MyPref"/"key".
     */
    public int pendingAction, backPressCount;
    /**
     * Text copied from the first queried purchase on a successful result; stored under "dietitian"
     * when pendingAction is 3.
     */
    public String dietitianInfo;
    public SharedPreferences dietPrefs, myPrefs, myPrefs1;

    public AdView adView1, adView2;


    public Button unlockProButton;
    public Button unlockProButton1;
    public ImageView headerImage, promoImage, backImage, subImage;
    /**
     * Cleared in onCreate and onDestroy alongside the garbage-collection requests.
     */
    public MemoryCache cacheManager = new MemoryCache();
    /**
     * Rating dialog built on the third back press; its three buttons get listeners constructed
     * with this activity.
     */
    public AlertDialog rateDialog;
    /**
     * Created in onCreate; onPurchasesUpdated uses it both to query existing purchases and to hand
     * purchase tokens back.
     */
    public BillingClient billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.causesofcradlecap);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field is still 0 here, so a first run with no stored key starts the back-press count
        // at 0.
        backPressCount = myPrefs.getInt("key", backPressCount);

        myPrefs1 = getSharedPreferences("my pref1", MODE_PRIVATE);
        int nos_ads = myPrefs1.getInt("ads", 0);


        // Default true means a missing key counts as locked, so pro stays locked until a purchase
        // result writes false.
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);

        // Both included layouts hold the same four buttons; each pair below gets matching
        // listeners, so either bar behaves the same.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        // Code For In App Purchases
        dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        // Empty when nothing was stored; this value is written back unchanged if a pendingAction 3
        // purchase comes back as already owned.
        dietitianInfo = dietPrefs.getString("dietitian", "");
        String emailinfo = dietPrefs.getString("info", "");
        String dietchart = dietPrefs.getString("diet.chart", "");
        String dietchartemail = dietPrefs.getString("info1", "");

        // The activity is passed in and implements PurchasesUpdatedListener, which is how
        // onPurchasesUpdated below gets called for this client.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new CradleInAppQueryListener(this));

        // The pro button shows the go-to-features image once unlocked and the unlock image while
        // locked; the next statement does the same for the second bar.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }

        unlockProButton1.setBackgroundResource(!proLocked ? R.drawable.go_to_pro_feature : R.drawable.unlock_pro);

        // Only records code 3; the stored code is read when a purchase result arrives, so a later
        // press of another purchase button overwrites it.
        consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(CausesofCradleCap.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(CausesofCradleCap.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });


        // Order buttons record code 4, which on a purchase result clears the diet-chart keys in
        // the "sampleuser" preferences.
        orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(CausesofCradleCap.this, "Please add your google account", Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(CausesofCradleCap.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });


        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // While locked, the click records code 1 for the unlock branch of
                // onPurchasesUpdated; once unlocked it opens AllProfeatures directly.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(CausesofCradleCap.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!proLocked) {
                    Intent p = new Intent(CausesofCradleCap.this, AllProfeatures.class);
                    startActivity(p);
                }
            }
        });


        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(CausesofCradleCap.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!proLocked) {
                    Intent p = new Intent(CausesofCradleCap.this, AllProfeatures.class);
                    startActivity(p);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // SENDTO with a bare "mailto:" URI limits the chooser to email apps, while the
                // recipient, subject and body come from the extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                emailIntent.setData(Uri.parse("mailto:"));

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk Technical Support" +
                        "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                // If no app can handle the intent, the exception is swallowed and the click does
                // nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                emailIntent.setData(Uri.parse("mailto:"));

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk Technical Support" +
                        "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);

        backImage = findViewById(R.id.back);
        headerImage = findViewById(R.id.image1);
        headerImage.setBackgroundResource(R.drawable.rash_pic21);
        adsCross1 = findViewById(R.id.AdsCross1);
        adsCross2 = findViewById(R.id.AdsCross2);
        linearAds1 = findViewById(R.id.linearads1);
        linearAds2 = findViewById(R.id.linearads2);
        // Ad containers start hidden so an empty frame never shows; they only appear in
        // onAdLoaded, and only when ads are enabled.
        linearAds1.setVisibility(View.GONE);
        linearAds2.setVisibility(View.GONE);
        adsCross1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

            }
        });

        adsCross2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

            }
        });


        promoImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(final View v) {
                // Starts the gift screen from the application context rather than the activity.
                Intent gift = new Intent(CausesofCradleCap.this.getApplicationContext(), GiftActivity.class);
                startActivity(gift);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(final View v) {
                // Routes the back image through onBackPressed, so it advances the same persisted
                // counter as the hardware back key.
                onBackPressed();
            }
        });

        // These are only requests; the runtime may skip the collection.
        System.gc();
        Runtime.getRuntime().gc();
        cacheManager.clear();


        // Ads load only while "payment"/"check" is true. Once a pendingAction 2 purchase writes
        // false, later creations leave adView1 and adView2 null, which onDestroy checks for.
        if (paymentChecked) {
            adView1 = findViewById(R.id.adView1);
            // The banner is hidden before loading; its listener reveals both the view and its
            // container only after an ad actually arrives.
            adView1.setVisibility(View.GONE);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            adView1.loadAd(adRequest);
            adView1.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = findViewById(R.id.adView2);
            adView2.setVisibility(View.GONE);
            AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
            adView2.loadAd(adRequest1);
            adView2.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    linearAds2.setVisibility(View.VISIBLE);
                }
            });
        }
        System.gc();
        Runtime.getRuntime().gc();
        cacheManager.clear();
    }// end onCreate()

    @Override
    public void onStart() {

        // Rereads the flags each time the screen starts so click handlers see values another
        // screen may have saved. The stored back count falls back to the current field when the
        // key is missing.
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);

        myPrefs1 = getSharedPreferences("my pref1", MODE_PRIVATE);
        int nos_ads = myPrefs1.getInt("ads", 0);

        super.onStart();

    }

    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {

        // Switches on the result's response code. Only OK and ITEM_ALREADY_OWNED change state;
        // USER_CANCELED and any other code leave everything as is.
        switch (responseCode.a) {
            case BillingClient.BillingResponseCode.OK:
                Purchase.PurchasesResult purchasesResult = billingClient.c(BillingClient.SkuType.INAPP);
                // Takes the first entry of the queried purchase list; both locals get the same
                // value, and only dietitianInfo is used later.
                dietitianInfo = purchasesResult.a.get(0).a();
                String emailInfo = purchasesResult.a.get(0).a();
                // Branches on the button last pressed. Each flag is written only while it still
                // holds its old value, so a repeated result does no second write. The pro flag
                // uses commit, which writes synchronously before continuing; the ads flag uses
                // apply, which writes in the background.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        Editor paymentEditor = paymentPrefs.edit();
                        paymentEditor.putBoolean("check", false);
                        paymentEditor.apply();
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLocked) {

                        Editor proEditor = proPrefs.edit();
                        proEditor.putBoolean("lock", false);
                        proEditor.commit();
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    // Code 3 stores the purchase text plus a fixed instruction message in the
                    // "ashish" preferences, then reads the text back into dietitianInfo.
                    Editor e = dietPrefs.edit();
                    e.putString("dietitian", dietitianInfo);
                    e.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    e.apply();
                    dietitianInfo = dietPrefs.getString("dietitian", " ");
                    String emailinfo = myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    // Code 4 writes empty strings to the diet-chart keys of the "sampleuser"
                    // preferences.
                    Editor e = getSharedPreferences("sampleuser", 0).edit();
                    e.putString("diet.chart", "");
                    e.putString("info1", "");
                    e.apply();
                    String dietchart = myPrefs.getString("diet.chart", "");
                    String dietchartemail = myPrefs.getString("info1", "");
                }

                // finish does not stop this method, so the main screen opens and the consume loop
                // below still runs over the delivered purchases.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));

                for (final Purchase purchase : purchases) {
                    // Only purchases in the PURCHASED state are handed back; others in the list
                    // are skipped.
                    if (purchase.b() == Purchase.PurchaseState.PURCHASED) {

                        // Consume the purchased item
                        String purchaseToken = purchase.c();
                        // A purchase without a token aborts the loop with an exception instead of
                        // sending an empty request.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        final ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;
                        // Each consume gets its own state listener built with this activity.
                        final CradleCapStateListener listener = new CradleCapStateListener(this);
                        billingClient.a(consumeParams, listener);

                    }
                }


                return;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return;
            // Already owned applies the same flag updates as OK, for example unlocking pro when
            // code 1 was pending. It does not query purchases, consume anything or leave the
            // screen.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        Editor paymentEditor = paymentPrefs.edit();
                        paymentEditor.putBoolean("check", false);
                        paymentEditor.apply();
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLocked) {

                        Editor proEditor = proPrefs.edit();
                        proEditor.putBoolean("lock", false);
                        proEditor.commit();
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    Editor e = dietPrefs.edit();
                    e.putString("dietitian", dietitianInfo);
                    e.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    e.apply();
                    dietitianInfo = dietPrefs.getString("dietitian", " ");
                    String emailinfo = myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    Editor e = getSharedPreferences("sampleuser", 0).edit();
                    e.putString("diet.chart", "");
                    e.putString("info1", "");
                    e.apply();
                    String dietchart = myPrefs.getString("diet.chart", "");
                    String dietchartemail = myPrefs.getString("info1", "");
                }
                return;
        }

    }

    @Override
    public void onBackPressed() {


        // Each back press moves the persisted count one step, 0→1→2→3, and saves it. Once at 3
        // none of these branches match, so the count stays 3.
        if (backPressCount == 0) {

            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            Editor editor2 = myPrefs.edit();
            editor2.putInt("key", backPressCount);
            editor2.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            Editor editor2 = myPrefs.edit();
            editor2.putInt("key", backPressCount);
            editor2.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            Editor editor2 = myPrefs.edit();
            editor2.putInt("key", backPressCount);
            editor2.apply();
        }

        // Example from a fresh install: the first two presses store 1 and 2 and close the screen,
        // and the third stores 3 and shows the dialog instead. Every press after that shows the
        // dialog again until a listener changes the count.
        if (backPressCount == 3) {
            // The dialog is shown before setContentView, so the rateus layout replaces its default
            // content, and the buttons are looked up in that layout.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back or an outside tap cannot dismiss it; only the three buttons
            // act.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesomeButton = rateDialog.findViewById(R.id.bawesome);
            Button reasonButton = rateDialog.findViewById(R.id.breason);
            Button laterButton = rateDialog.findViewById(R.id.blater);

            awesomeButton.setOnClickListener(new CradleCapRateLinkListener(this));
            laterButton.setOnClickListener(new CradleResetClickListener(this));
            reasonButton.setOnClickListener(new CradleFeedbackEmailClickListener(this));
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The ad views are only created when ads were enabled in onCreate, so either may be null
        // here.
        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();

        // Drops the header drawable so the destroyed view no longer holds it.
        headerImage.setBackgroundResource(0);

        try {
            // Deletes the app cache directory and everything inside it. The boolean result is not
            // checked, and any exception is only printed.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        Runtime.getRuntime().gc();

        cacheManager.clear();

        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            Log.v("Constraints", "Exception: " + e);
        }
    }

    /**
     * Deletes depth first: a directory's children go before the directory itself. For example
     * cache/a/b.txt deletes b.txt, then a, then cache. It returns false for null, for a path that
     * is neither file nor directory, or at the first failed delete, leaving any later entries in
     * place.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null)
            return false;
        if (fileOrDirectory.isDirectory()) {
            // Stops at the first child that cannot be deleted, so the parent directory is never
            // attempted when it would still be non-empty.
            for (String child : fileOrDirectory.list()) {
                boolean b = deleteRecursive(new File(fileOrDirectory, child));
                if (!b) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }


}
