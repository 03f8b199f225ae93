/*
 * Shows a chicken pox tips screen with two copies of a button bar (order, consult, unlock pro,
 * contact us), optional banner ads, a rate-us dialog and an in-app billing client. Most
 * purchase-related buttons only record a code in pendingAction. When the billing client reports a
 * purchase result, onPurchasesUpdated reads that code to decide which preference flag or strings
 * to write. Flags shared across screens and launches live in the SharedPreferences files
 * "payment", "pro", "MyPref" and "ashish", which onCreate and onStart reload. onDestroy releases
 * the ad views and empties the app cache directory through deleteRecursive.
 */
package com.example.barun.babyappalinone.ChickenPox;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui.ChickenPox9AppLinkClickListener;
import app.billing.ui.ChickenPox9BillingSetupListener;
import app.billing.ui.ChickenPox9FeedbackEmailClickListener;
import app.billing.ui.ChickenPox9ResetPrefsClickListener;
import app.billing.ui.PurchaseResultHandler;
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
 * Implements PurchasesUpdatedListener so billing results arrive in onPurchasesUpdated. onCreate
 * passes this activity to BillingClientImpl as both the context and the listener.
 */
public class chickenpox9 extends Activity implements PurchasesUpdatedListener {
    /**
     * The first button set is looked up inside R.id.include and the second inside R.id.include1.
     * Each button in one set gets the same behaviour as its partner in the other set.
     */
    public Button orderButton, consultButton, unlockProButton, contactUsButton;
    public ImageView promoImage, subImage, backImage;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    public AlertDialog dialog;
    public AdView topAdView;
    public AdView bottomAdView;
    /**
     * Cleared once in onCreate before the ads are requested.
     */
    public MemoryCache helper = new MemoryCache();
    public Button orderButton1, consultButton1, unlockProButton1,
            contactUsButton1;
    public SharedPreferences dietPrefs;
    public SharedPreferences myPrefs;
    public SharedPreferences myPrefs1;
    public SharedPreferences paymentPrefs;
    public SharedPreferences proPrefs;
    public String dietitianNumber;
    /**
     * Persisted under "key" in "MyPref" so the count carries over between instances of this
     * screen. It runs from 0 to 3, and 3 makes a back press open the rate-us dialog.
     */
    public int backPressCount;
    public BillingClient billingClient;
    /**
     * Stored as "check" in "payment" with a default of true, so ads load until a purchase result
     * with pendingAction 2 writes false.
     */
    public boolean paymentChecked;
    /**
     * Stored as "lock" in "pro" with a default of true. It selects the unlock button image and
     * whether a click records code 1 or opens AllProfeatures.
     */
    public boolean proLocked;
    /**
     * Codes read by onPurchasesUpdated: 1 unlocks pro, 2 clears the payment check, 3 is set by
     * consult and 4 by order. Any other value matches no branch there.
     */
    public int pendingAction;

    @Override
    public void onBackPressed() {
        // Each press moves the count one step toward 3 and saves it at once. For example, a stored
        // 1 becomes 2 and the screen finishes. The next visit starts at 2, and a press then saves
        // 3 and shows the dialog instead of finishing. No branch changes a count of 3, so while it
        // stays at 3 every back press shows the dialog.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        }
        if (backPressCount == 3) {

            // show() comes before setContentView because AlertDialog installs its own content when
            // first shown, which would replace a layout set earlier. Because the dialog is not
            // cancelable, it can only be left through one of its three buttons.
            dialog = new AlertDialog.Builder(chickenpox9.this).create();
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            dialog.setCancelable(false);
            dialog.setTitle("");
            // Looked up on the dialog, not the activity, because these views belong to the rateus
            // layout.
            Button awesomeButton = (Button) dialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button) dialog.findViewById(R.id.breason);
            Button laterButton = (Button) dialog.findViewById(R.id.blater);

            awesomeButton.setOnClickListener(new ChickenPox9AppLinkClickListener(this));
            laterButton.setOnClickListener(new ChickenPox9ResetPrefsClickListener(this));
            reasonButton.setOnClickListener(new ChickenPox9FeedbackEmailClickListener(this));

        } else {
            // Counts below 3 simply close this screen.
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generaltipsforchickenpox);

        paymentPrefs = getSharedPreferences("payment", 0);
        // The default of true means a fresh install shows ads.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The current field value, 0 in a new instance, is the fallback when nothing is stored
        // yet.
        backPressCount = myPrefs.getInt("key", backPressCount);


        myPrefs1 = getSharedPreferences("my pref1", 0);
        myPrefs1.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);

        // Scoping each lookup to its include lets two included copies of the same bar be wired
        // separately.
        orderButton = (Button) findViewById(R.id.include).findViewById(
                R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(
                R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(
                R.id.contact_us);

        unlockProButton = (Button) findViewById(R.id.include).findViewById(
                R.id.unlock_pro);

        orderButton1 = (Button) findViewById(R.id.include1).findViewById(
                R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(
                R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(
                R.id.contact_us1);

        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(
                R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", 0);
        // Empty when nothing has been stored yet. onPurchasesUpdated overwrites this field from
        // the first queried purchase.
        dietitianNumber = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");
        // The image is picked from proLocked as read at creation. After an unlock purchase, this
        // screen finishes, so the next opening shows the pro image.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The connection starts right away so the client is ready before the user taps a purchase
        // button. ChickenPox9BillingSetupListener receives the setup outcome with this activity.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.startConnection(new ChickenPox9BillingSetupListener(this));
        // Records code 3 so a later successful purchase result saves the order information into
        // the "ashish" preferences.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(chickenpox9.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(chickenpox9.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Records code 4. A later purchase result then writes empty "diet.chart" and "info1"
        // values into the "sampleuser" preferences.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(chickenpox9.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(chickenpox9.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // When still locked, the click records code 1 so a successful purchase result unlocks pro.
        // When already unlocked, it opens the pro features screen.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked == true) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(chickenpox9.this, "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (proLocked == false) {
                    Intent intent = new Intent(chickenpox9.this,
                            AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked == true) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(chickenpox9.this, "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (proLocked == false) {
                    Intent intent = new Intent(chickenpox9.this,
                            AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps. The
                // subject and body include the app_name string resource.
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{"support@healthapp.example"});

                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "
                        + getResources().getString(R.string.app_name));
                Email.putExtra(
                        Intent.EXTRA_TEXT,
                        "Dear Healthapp.example Technical Support\nI downloaded your App "
                                + getResources()
                                .getString(R.string.app_name)
                                + " and I have following Query:\n\n");

                // If no app can take the intent, ActivityNotFoundException is caught and the click
                // does nothing.
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{"support@healthapp.example"});

                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "
                        + getResources().getString(R.string.app_name));
                Email.putExtra(
                        Intent.EXTRA_TEXT,
                        "Dear Healthapp.example Technical Support\nI downloaded your App "
                                + getResources()
                                .getString(R.string.app_name)
                                + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        // Both ad containers start hidden and are shown only by an ad listener after a successful
        // load, so no empty space appears when ads are off or fail.
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);

        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);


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
                Intent intent = new Intent(getApplicationContext(),
                        GiftActivity.class);
                startActivity(intent);
            }
        });

        // Reuses onBackPressed so the on-screen back image also advances the rate-us count.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        // Ads are requested only while the payment check flag is true. If it is false, topAdView
        // and bottomAdView stay null, which onDestroy tolerates.
        if (paymentChecked) {

            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder11 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest11 = new AdRequest(builder11);

            topAdView.loadAd(adRequest11);
            // The listener reveals both the ad view and its container only on a successful load.
            // After a failed load the container stays hidden.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder22 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest22 = new AdRequest(builder22);

            bottomAdView.loadAd(adRequest22);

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
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // response code 0: OK
        if (billingResult.a == 0) {

            // Queries owned "inapp" purchases and stores the value from the first entry in
            // dietitianNumber, which the code-3 branch then saves under "dietitian".
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");


            dietitianNumber = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();

            // pendingAction picks at most one update. For example, with code 1 and proLocked true,
            // "lock" is saved as false and proLocked becomes false. The next opening of this
            // screen then shows go_to_pro_feature, and the unlock button opens AllProfeatures.
            if (pendingAction == 2 && paymentChecked) {
                AppUtils.saveBoolean(paymentPrefs, "check", false);
                paymentChecked = false;

            } else if (pendingAction == 1 && proLocked) {
                AppUtils.saveBoolean(proPrefs, "lock", false);
                proLocked = false;

            } else if (pendingAction == 3) {

                // Saves the purchase value and an instruction message into "ashish", then reads
                // "dietitian" back into the field. " " is the fallback if the key is absent.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianNumber,
                        "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }
            // finish() does not end this method. MainActivity is started next, and the loop below
            // still consumes the purchases.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Consuming each purchase in the purchased state lets the same in-app item be bought
            // again later.
            for (Purchase purchase : purchases) {
                // purchase state 1: purchased
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();

                    // A missing token throws and ends the loop, so later purchases in the list are
                    // not consumed.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams =
                            new ConsumeParams();

                    consumeParams.a = purchaseToken;
                    // The outcome of each consume call is delivered to PurchaseResultHandler with
                    // this activity.
                    PurchaseResultHandler listener = new PurchaseResultHandler(chickenpox9.this);

                    billingClient.consumeAsync(consumeParams, listener);
                }


            }
        } else if (billingResult.a == 1) {
            // response code 1: user canceled, nothing to do
        } else if (billingResult.a == 7) {
            // response code 7: item already owned

            if (pendingAction == 2 && paymentChecked) {
                // For an already-owned item, the same flag updates apply as on success, but
                // without querying purchases, leaving the screen or consuming. In the code-3
                // branch, dietitianNumber is whatever the field already holds.
                AppUtils.saveBoolean(paymentPrefs, "check", false);
                paymentChecked = false;

            } else if (pendingAction == 1 && proLocked) {
                AppUtils.saveBoolean(proPrefs, "lock", false);
                proLocked = false;

            } else if (pendingAction == 3) {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianNumber,
                        "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }


        }
    }

    @Override
    public void onDestroy() {

        // Ad views are released before super.onDestroy while they are still attached. The null
        // checks cover the ads-off case where they were never looked up.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {
            // Clears everything under the cache directory. Any exception is logged so the rest of
            // the teardown still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // throws a NullPointerException, which the catch below logs
            throw null;
        } catch (Exception e) {

            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Walks depth first, deleting children before their directory, because File.delete fails on a
     * directory that is not empty. It stops and returns false at the first failure, leaving later
     * siblings and every parent in place. For example, for cache/a/b.txt it deletes b.txt, then a,
     * then cache itself. A null or missing path returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory,
                        children[i]));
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
        // changes saved elsewhere are picked up. The unlock button images and ad loading are not
        // redone here.
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        backPressCount = myPrefs.getInt("key", backPressCount);


        myPrefs1 = getSharedPreferences("my pref1", 0);
        myPrefs1.getInt("ads", 0);
        super.onStart();
    }

}
