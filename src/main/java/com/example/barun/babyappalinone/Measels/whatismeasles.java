/*
 * Shows the measles information screen and ties its buttons to in-app billing and to banner ads
 * shown only for non-paying users. onCreate loads flags and strings from several SharedPreferences
 * files, wires two identical button rows and creates the billing client; onStart reads the same
 * flags again each time the screen becomes visible. The buttons only record a choice in
 * pendingAction, and onPurchasesUpdated later reads it to decide which flag or string to persist,
 * so a button must be tapped before a purchase result arrives for it to take effect. Back presses
 * are counted across launches in "MyPref", and reaching three shows a rating dialog instead of
 * closing. onDestroy releases the ad views and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Measels;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.measles.handlers.OrderStateCallback;
import app.measles.handlers.RateAppClickListener2;
import app.measles.handlers.ResetAndCloseListener;
import app.measles.handlers.FeedbackEmailClickListener2;
import app.measles.handlers.AltBillingSetupListener;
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
 * Implements PurchasesUpdatedListener so the billing client created in onCreate can deliver
 * purchase results to onPurchasesUpdated on this same instance, where pendingAction and the
 * preference handles are still held.
 */
public class whatismeasles extends Activity implements PurchasesUpdatedListener {
    public ImageView promoImage, subImage, backImage;
    public LinearLayout firstAdsLayout, secondAdsLayout, adsCrossLayout1, adsCrossLayout2;
    public SharedPreferences myPrefs, proPrefs, paymentPrefs, dietPrefs;
    public SharedPreferences adPrefs;
    public MemoryCache adHelper=new MemoryCache();
    public AlertDialog rateUsDialog;
    /**
     * Persisted under "key" in "MyPref" and reloaded in onCreate and onStart, so it rises 0, 1, 2,
     * 3 across sessions; once at 3 it stays there and every back press shows the rating dialog.
     */
    public int backPressCount = 0;
    /**
     * Stored as "check" in "payment"; defaults to true when absent, so ads are requested until a
     * purchase result with pendingAction 2 writes false.
     */
    public boolean isPaymentChecked;
    /**
     * Stored as "lock" in "pro" with a default of true, so a fresh install starts locked until a
     * purchase result with pendingAction 1 writes false.
     */
    public boolean isLocked;
    public AdView bottomAdView, topAdView;
    public Button orderButton, consultButton, unlockProButton, orderButton1, consultButton1, unlockProButton1, contactUsButton, contactUsButton1;
    /**
     * Set by the button handlers (1 unlock pro, 3 consult, 4 order) and read only in
     * onPurchasesUpdated; the default 0 matches no branch there, so a purchase result with no
     * prior tap persists nothing.
     */
    public int pendingAction;
    /**
     * Loaded from "dietitian" in "ashish", replaced on a successful purchase by a() of the first
     * queried in-app purchase, then saved back when pendingAction is 3.
     */
    public String orderNumber;
    public BillingClient billingClient;


    @Override
    public void onBackPressed() {
        // Each press before the third adds one and saves it at once with apply(), so the count
        // survives the finish() below. Example: two presses in earlier sessions load 2, this press
        // makes it 3 and the dialog opens instead of closing.
        if (backPressCount == 0) {

            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor mPrefsEditor = myPrefs.edit();
            mPrefsEditor.putInt("key", backPressCount);
            mPrefsEditor.apply();


        } else if (backPressCount == 1) {

            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor mPrefsEditor = myPrefs.edit();
            mPrefsEditor.putInt("key", backPressCount);
            mPrefsEditor.apply();
        } else if (backPressCount == 2) {

            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor mPrefsEditor = myPrefs.edit();
            mPrefsEditor.putInt("key", backPressCount);
            mPrefsEditor.apply();
        }
        // Checked after the increment, so the press that reaches 3 opens the dialog in the same
        // call; presses that land on 1 or 2 just close the screen.
        if (backPressCount == 3) {

            rateUsDialog = new AlertDialog.Builder(this).create();
            // The dialog is shown before its layout is set, so the rateus layout replaces the
            // default content that show() builds.
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through its three buttons.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            final Button awesomeButton = (Button) rateUsDialog.findViewById(R.id.bawesome);
            final Button reasonButton = (Button) rateUsDialog.findViewById(R.id.breason);
            Button laterButton = (Button) rateUsDialog.findViewById(R.id.blater);
            awesomeButton.setOnClickListener(new RateAppClickListener2(this));
            laterButton.setOnClickListener(new ResetAndCloseListener(this));
            reasonButton.setOnClickListener(new FeedbackEmailClickListener2(this));
        } else
            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatismeasels);
        // Preferences are opened once here and kept in fields, because onPurchasesUpdated writes
        // through paymentPrefs, proPrefs, dietPrefs and myPrefs later.
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        isPaymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Falls back to the field's current value, which is 0 on a first launch.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);

        isLocked = proPrefs.getBoolean("lock", true);
        // Two included copies of the same button bar use different IDs, so each listener below is
        // registered once per copy and both copies behave the same.
        View include = findViewById(R.id.include);
        orderButton=include.findViewById(R.id.order);
        consultButton=include.findViewById(R.id.consult);
        contactUsButton=include.findViewById(R.id.contact_us);
        unlockProButton=include.findViewById(R.id.unlock_pro);
        View include1 = findViewById(R.id.include1);
        orderButton1=include1.findViewById(R.id.order1);
        consultButton1=include1.findViewById(R.id.consult1);
        contactUsButton1=include1.findViewById(R.id.contact_us1);
        unlockProButton1=include1.findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        // Empty string when no order number has been saved yet.
        orderNumber = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");
        // The background marks pro state and is set only here, so an unlock persisted by a
        // purchase shows on the next creation of this screen.
        if (!isLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // This activity is passed as both context and purchase listener; the client must exist
        // before any result arrives, because onPurchasesUpdated queries and consumes purchases
        // through it.
        billingClient = new BillingClientImpl(null, true, this, this);
        BillingClient client = billingClient;
        client.e(new AltBillingSetupListener(this));
            // Consult handlers only record action 3; the choice is acted on when
            // onPurchasesUpdated next runs.
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(whatismeasles.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(whatismeasles.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Order handlers only record action 4 for onPurchasesUpdated.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(whatismeasles.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(whatismeasles.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // isLocked is read at click time, so a value refreshed in onStart applies: while locked
        // the tap records action 1, once unlocked it opens AllProfeatures.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(whatismeasles.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!isLocked) {
                    Intent k1 = new Intent(whatismeasles.this, AllProfeatures.class);
                    startActivity(k1);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(whatismeasles.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!isLocked) {
                    Intent k1 = new Intent(whatismeasles.this, AllProfeatures.class);
                    startActivity(k1);
                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps;
                // recipient, a subject with the app name and an opening line are prefilled. If no
                // activity can handle it, the exception is caught and nothing happens.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same prefilled email as the first row's contact button.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        firstAdsLayout = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are revealed only from onAdLoaded, so no empty space
        // appears when ads are off or no ad loads.
        firstAdsLayout.setVisibility(View.GONE);
        secondAdsLayout = (LinearLayout) findViewById(R.id.linearads2);
        secondAdsLayout.setVisibility(View.GONE);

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

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent k1 = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(k1);
            }
        });
        // Routing the back arrow through onBackPressed makes it count toward the rating prompt
        // exactly like the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        adHelper.clear();


        // Ads are requested only while "check" is true; once a purchase stores false, neither
        // AdView is looked up, so topAdView and bottomAdView stay null.
        if (isPaymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builderb = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(builderb);
            topAdView.loadAd(adRequest);

            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The AdView and its wrapping layout are both made visible, since the layout
                    // was hidden above.
                    topAdView.setVisibility(View.VISIBLE);
                    firstAdsLayout.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builderb2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest2 = new AdRequest(builderb2);

            bottomAdView.loadAd(adRequest2);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    secondAdsLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {


        // The null checks cover the case where ads were off in onCreate and the views were never
        // assigned.
        if (bottomAdView != null) bottomAdView.destroy();
        if (topAdView != null) topAdView.destroy();
        super.onDestroy();
        try {
            // Deletes the cache directory together with everything under it; a failure is printed
            // and does not stop the rest of the teardown.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, handled below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory, and stops at the
     * first failure with false, leaving later entries in place. A null or nonexistent path also
     * gives false. Example: a directory holding a.txt and sub/b.txt loses b.txt, then sub, then
     * a.txt in list() order, then itself, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {

            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }

            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        // Reloads the pro, payment and back-press values each time the screen becomes visible, so
        // changes written while this activity was stopped take effect before the next click or
        // back press.
        isLocked = (proPrefs = getSharedPreferences("pro", MODE_PRIVATE)).getBoolean("lock", true);
        isPaymentChecked = (paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE)).getBoolean("check", true);
        backPressCount = (myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE)).getInt("key", backPressCount);
        (adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE)).getInt("ads", 0);
        super.onStart();
    }
    @Override
    public void onPurchasesUpdated(final BillingResult result, final List<Purchase> purchases) {
        // The response code is read from the result's a field and matched against
        // BillingResponseCode constants.
        int responseCode = result.a;

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // On success the cached in-app purchases are queried and the first entry's a() becomes
            // orderNumber, so this branch expects at least one in-app purchase in that result.
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
            orderNumber = purchasesResult.a.get(0).a();

            purchasesResult.a.get(0).a();

            // pendingAction picks what to persist: 2 turns ads off, 1 unlocks pro, 3 saves the
            // order number with instructions, 4 blanks the chart fields. Flags are written to
            // preferences and fields together, so this instance and later launches agree. Example:
            // action 1 with isLocked true stores "lock" = false and the next onCreate shows
            // go_to_pro_feature.
            if (pendingAction == 2) {
                if (isPaymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    isPaymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (isLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    isLocked = false;
                }
            } else if (pendingAction == 3) {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reads back the number just saved, with " " as the fallback if the key is
                // missing.
                orderNumber = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Mode 0 equals MODE_PRIVATE; this writes to the "sampleuser" file, not to
                // dietPrefs.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() only schedules closing, so the consume loop below still runs in this call
            // after MainActivity is started.
            finish();
            Intent k1 = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(k1);

            // Each purchase in PURCHASED state is consumed by its token so the same in-app item
            // can be bought again; purchases in other states are skipped. OrderStateCallback
            // receives each consume result, and a null token throws before any consume request is
            // sent.
            for (final Purchase purchase : purchases) {
                if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                    final String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;

                    OrderStateCallback consumeCallback = new OrderStateCallback(this);
                    BillingClient client = billingClient;
                    client.consumeAsync(consumeParams, consumeCallback);
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // ITEM_ALREADY_OWNED repeats the same persistence but without querying purchases,
            // consuming or leaving this screen, so for action 3 the saved orderNumber is whatever
            // was loaded earlier. USER_CANCELED and other codes change nothing.
            if (pendingAction == 2) {
                if (isPaymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    isPaymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (isLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    isLocked = false;
                }
            } else if (pendingAction == 3) {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber= dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }

}
