/*
 * Shows an RSV facts screen with banner ads and buttons, and reacts to Google Play Billing
 * purchase results by changing flags in SharedPreferences. onCreate loads the "pro", "payment",
 * "MyPref" and "ashish" preference files into fields, picks the unlock button image, starts the
 * billing connection, wires the buttons, and loads two ads only while the payment flag is true.
 * Each button sets pendingAction, and onPurchasesUpdated uses that value to decide which stored
 * state changes. A successful purchase then closes this screen, opens MainActivity and consumes
 * each purchased item. Back presses are counted and saved, so the third one opens a rate-us dialog
 * instead of closing.
 */
package com.example.barun.babyappalinone.RSV;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui2.FactsDismissResetClickListener;
import app.billing.ui2.FactsFeedbackEmailListener;
import app.billing.ui2.FactsRateAppClickListener;
import app.billing.ui2.RsvFactsBillingSetup;
import app.billing.ui2.RsvFactsPurchaseResultHandler;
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
 * Acts as its own PurchasesUpdatedListener, so the billing client built in onCreate reports
 * purchase results straight back to onPurchasesUpdated.
 */
public class RSV_Facts extends Activity implements PurchasesUpdatedListener {
    public BillingClient billingClient;
    public Button unlockProButton;
    public Button orderButton1;
    public Button consultButton1;
    public Button contactUsButton1;
    public Button orderButton2;
    public Button consultButton2;
    public Button unlockProButton1;
    public Button contactUsButton2;
    public ImageView backgroundImage;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    public AdView firstAdView;
    public AdView secondAdView;
    /**
     * Cleared once in onCreate, before the ads are requested.
     */
    public MemoryCache adsInitializer = new MemoryCache();
    /**
     * Mirrors the "lock" key of the "pro" preferences, which defaults to true. It is set to false
     * once a pro purchase (pendingAction 1) succeeds or the item is already owned.
     */
    public boolean proLocked;
    /**
     * Mirrors the "check" key of the "payment" preferences, which defaults to true. Ads load in
     * onCreate only while it is true, so clearing it after a type-2 purchase hides ads from the
     * next launch on.
     */
    public boolean paymentChecked;
    public SharedPreferences paymentPrefs;
    public SharedPreferences myPrefs;
    /**
     * Persisted under "key" in "MyPref", so the count carries over between launches of the
     * activity.
     */
    public int backPressCount;
    // For showing  rateUSdialog
    public AlertDialog rateUsDialog;
    public SharedPreferences adsPrefs;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public LinearLayout adsCloseLayout1;
    public LinearLayout adsCloseLayout2;
    public SharedPreferences dietitianPrefs;
    public SharedPreferences proPrefs;
    /**
     * Holds the order id of the first owned in-app purchase after a successful result, or the
     * "dietitian" value stored in the "ashish" preferences.
     */
    public String orderNumber;
    /**
     * Set by the last button tapped: 1 for pro unlock, 3 for consult, 4 for order. It stays 0 on a
     * new instance, so a purchase result that arrives before any tap matches no case.
     */
    public int pendingAction;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Uses the standard billing response codes: 0 is OK, 1 is user cancelled and 7 is item
        // already owned.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            // Reads the order id from index 0 of the owned in-app purchases, so this needs at
            // least one owned purchase in the query result.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
            List<Purchase> purchaseList = purchasesResult.getPurchasesList();
            Purchase purchase = purchaseList.get(0);
            orderNumber = purchase.getOrderId();
            Purchase purchase1 = purchaseList.get(0);
            purchase1.getOrderId();

            // Applies the change for the pending action. Case 1 clears the pro lock, case 2 clears
            // the ad flag, case 3 stores the order number with instructions, and case 4 writes
            // empty chart values.
            switch (pendingAction) {
                case 1:
                    // The guard skips the preference write when pro is already unlocked. Later
                    // onStart/onCreate calls read "lock" as false, and the unlock buttons then
                    // show the pro-features image and open AllProfeatures.
                    if (proLocked) {
                        SharedPreferences.Editor proEditor = proPrefs.edit();
                        proEditor.putBoolean("lock", false);
                        proEditor.apply();
                        proLocked = false;
                    }
                    break;
                case 2:
                    if (paymentChecked) {
                        SharedPreferences.Editor paymentEditor = paymentPrefs.edit();
                        paymentEditor.putBoolean("check", false);
                        paymentEditor.apply();
                        paymentChecked = false;
                    }
                    break;
                case 3:
                    // Saves the order number and a help message in the "ashish" file, then reads
                    // the number back into orderNumber. If the key were somehow absent, the
                    // fallback would be a single space.
                    SharedPreferences.Editor dietitianEditor = dietitianPrefs.edit();
                    dietitianEditor.putString("dietitian", orderNumber);
                    dietitianEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianEditor.apply();

                    orderNumber = dietitianPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                    break;

                case 4:
                    // Writes empty strings into the separate "sampleuser" preference file. The two
                    // reads that follow use the "MyPref" file through myPrefs.
                    SharedPreferences.Editor chartEditor = getSharedPreferences("sampleuser", 0).edit();
                    chartEditor.putString("diet.chart", "");
                    chartEditor.putString("info1", "");
                    chartEditor.apply();

                    String orderNumberA = myPrefs.getString("diet.chart", "");
                    String details = myPrefs.getString("info1", "");
                    break;
            }

            // finish() only schedules the activity to close, so the MainActivity launch and the
            // consume loop below still run in this call.
            finish();
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);

            // Iterates the list delivered with this callback, not the queried list. Only items in
            // the PURCHASED state are consumed, and pending ones are skipped.
            for (Purchase purchase2 : list) {
                if (purchase2.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    String purchaseToken = purchase2.getPurchaseToken();
                    // A purchased item without a token stops the loop with an exception before any
                    // consume request is built for it.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // Consuming the token lets the same in-app product be bought again. The result
                    // goes to a RsvFactsPurchaseResultHandler bound to this activity.
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    RsvFactsPurchaseResultHandler pr = new RsvFactsPurchaseResultHandler(this);
                    billingClient.consumeAsync(consumeParams, pr);

                }
            }
        } else if (responseCode != 1) {
            // For "item already owned" the same state changes are applied as on success, but the
            // screen stays open and nothing is consumed. Cancellation and every other code change
            // nothing.
            if (responseCode == 7) {
                switch (pendingAction) {
                    case 1:
                        if (proLocked) {
                            SharedPreferences.Editor proEditor = proPrefs.edit();
                            proEditor.putBoolean("lock", false);
                            proEditor.apply();
                            proLocked = false;
                        }
                        break;
                    case 2:
                        if (paymentChecked) {
                            SharedPreferences.Editor paymentEditor = paymentPrefs.edit();
                            paymentEditor.putBoolean("check", false);
                            paymentEditor.apply();
                            paymentChecked = false;
                        }
                        break;
                    case 3:
                        SharedPreferences.Editor dietitianEditor = dietitianPrefs.edit();
                        dietitianEditor.putString("dietitian", orderNumber);
                        dietitianEditor.putString("info",
                                "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        dietitianEditor.apply();

                        orderNumber = dietitianPrefs.getString("dietitian", " ");
                        myPrefs.getString("info", " ");
                        break;
                    case 4:
                        SharedPreferences.Editor chartEditor = getSharedPreferences("sampleuser", 0).edit();
                        chartEditor.putString("diet.chart", "");
                        chartEditor.putString("info1", "");
                        chartEditor.apply();

                        String orderNumberA = myPrefs.getString("diet.chart", "");
                        String details = myPrefs.getString("info1", "");
                        break;
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Each branch adds one and saves the new count. Starting from 0, the first press saves 1
        // and finishes, the second saves 2 and finishes, and the third saves 3 and shows the
        // dialog. Once the count is 3, no branch matches, so later presses show the dialog again.
        if (backPressCount == 0) {
            backPressCount++;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount++;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount++;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        if (backPressCount == 3) {
            // The dialog is shown before setContentView, so the rateus layout goes into a window
            // that already exists, and the buttons are then looked up inside it.
            rateUsDialog = new AlertDialog.Builder(RSV_Facts.this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Not cancellable, so the back key cannot dismiss it. The user must pick one of the
            // three buttons.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");

            Button awesomeButton = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button) rateUsDialog.findViewById(R.id.breason);
            Button laterButton = (Button) rateUsDialog.findViewById(R.id.blater);
            // Each button gets a listener object built with this activity, which handles the rate,
            // later and feedback choices.
            awesomeButton.setOnClickListener(new FactsRateAppClickListener(this));
            laterButton.setOnClickListener(new FactsDismissResetClickListener(this));
            reasonButton.setOnClickListener(new FactsFeedbackEmailListener(this));

        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rsv__facts);

        backgroundImage = (ImageView) findViewById(R.id.image1);
        backgroundImage.setBackgroundResource(R.drawable.b1_rsv);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value is passed as the default, which is 0 on a fresh instance.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        // The two included layouts each hold the same four buttons. Both copies get identical
        // handlers below.
        orderButton1 = findViewById(R.id.include).findViewById(R.id.order);
        consultButton1 = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton1 = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton2 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietitianPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);

        orderNumber = dietitianPrefs.getString("dietitian", "");
        dietitianPrefs.getString("info", "");

        dietitianPrefs.getString("diet.chart", "");
        dietitianPrefs.getString("info1", "");

        int drawableID = R.drawable.unlock_pro;

        // The image reflects the lock state read above. It is set only here, so it updates after a
        // purchase once the activity is recreated.
        if (!proLocked) {
            drawableID = R.drawable.go_to_pro_feature;
        } else {
            drawableID = R.drawable.unlock_pro;
        }
        unlockProButton.setBackgroundResource(drawableID);
        unlockProButton1.setBackgroundResource(drawableID);

        // The client is built directly with this activity as both the context and the purchase
        // listener.
        billingClient = new BillingClientImpl(null, true, this, this);

        // The connection is asynchronous, and RsvFactsBillingSetup receives this activity to act
        // once setup reports back.
        BillingClientStateListener clientStateListener = new RsvFactsBillingSetup(this);

        billingClient.startConnection(clientStateListener);

        consultButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // The handler only records the pending action, and the billing result later
                    // reads it. A plain assignment cannot throw IllegalStateException, so the
                    // toast branch does not run here.
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(RSV_Facts.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });

        consultButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(RSV_Facts.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });

        orderButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {

                    // Marks an order-type purchase, which maps to case 4 in onPurchasesUpdated.
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(RSV_Facts.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });

        orderButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {

                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(RSV_Facts.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // While locked, the tap records a pro purchase as pending. Once unlocked, it opens
                // the pro features screen instead.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(RSV_Facts.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent i = new Intent(RSV_Facts.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(RSV_Facts.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent i = new Intent(RSV_Facts.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
                // Recipient, subject and body arrive prefilled, with the app name taken from
                // resources.
                Intent myIntent = new Intent(Intent.ACTION_SENDTO);
                myIntent.setData(Uri.parse("mailto:"));
                myIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                myIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + RSV_Facts.this.getResources().getString(R.string.app_name));
                myIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // If no app can handle the intent, the exception is swallowed and the tap does
                // nothing.
                try {
                    startActivity(Intent.createChooser(myIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {
                }
            }

        });

        contactUsButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same email intent as the first contact button, for the second included layout.
                Intent myIntent = new Intent(Intent.ACTION_SENDTO);
                myIntent.setData(Uri.parse("mailto:"));
                myIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                myIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + RSV_Facts.this.getResources().getString(R.string.app_name));
                myIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(myIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {
                }
            }

        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCloseLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCloseLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are revealed only by the onAdLoaded callbacks below,
        // so a failed or skipped load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);

        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        // The ad close areas consume clicks without doing anything
        adsCloseLayout1.setOnClickListener(new View.OnClickListener() {

            // The empty handler keeps taps on the close area from reaching views underneath.
            @Override
            public void onClick(View view) {
            }
        });

        adsCloseLayout2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() { //pull the gift activity

            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Routes the on-screen back image through the same counting logic as the hardware
                // back key.
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        adsInitializer.clear();

            // Ads are requested only while the payment flag is still true. With it false, both
            // AdView fields stay null, which onDestroy checks for.
            if (paymentChecked) {
                // Each AdView is hidden until its listener fires. It then becomes visible together
                // with its container.
                firstAdView = (AdView) findViewById(R.id.adView1);
                firstAdView.setVisibility(View.GONE);
                AdRequest adRequest = new AdRequest.Builder().build();
                firstAdView.loadAd(adRequest);
                firstAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        firstAdView.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);

                    }
                });

                secondAdView = (AdView) findViewById(R.id.adView2);
                secondAdView.setVisibility(View.GONE);
                AdRequest adRequest1 = new AdRequest.Builder().build();
                secondAdView.loadAd(adRequest1);
                secondAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        secondAdView.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }

    }


    @Override
    public void onDestroy() {
        // The AdViews are released before the superclass teardown. A null check covers the case
        // where ads were never created.
        if (firstAdView != null) firstAdView.destroy();
        if (secondAdView != null) secondAdView.destroy();
        super.onDestroy();
        backgroundImage.setBackgroundResource(0);

        try {
            // Clears the app cache directory on every destroy. A failure is only printed and does
            // not stop the rest of teardown.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        Runtime.getRuntime().gc();

        try {
            // Any exception from this call is logged under the "Constraints" tag and does not
            // propagate.
            PurchaseApplication.initialize();
        } catch (Exception ex) {
            Log.e("Constraints", "Exception: " + ex.getMessage());
        }

    }

    /**
     * Deletes depth-first: children go before their parent, because a directory must be empty to
     * delete. For dir holding a.txt and sub/b.txt, it removes a.txt, then b.txt, then sub, then
     * dir, and returns true. It stops at the first child that fails and returns false, leaving the
     * remaining entries in place. Null, or a path that is neither file nor directory, returns
     * false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory()) {
                String[] children = fileOrDirectory.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                    if (!success) {
                        return false;
                    }
                }
                return fileOrDirectory.delete();
            } else if (fileOrDirectory.isFile()) {
                return fileOrDirectory.delete();
            }
        }

        return false;
    }

    /**
     * Re-reads the lock, payment and back-press values every time the activity becomes visible.
     * This picks up changes made elsewhere, such as after a purchase, before the super call
     * completes the start.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

        // The in-memory count is the default, so it is kept if "MyPref" has no saved value.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);

        super.onStart();

    }

}
