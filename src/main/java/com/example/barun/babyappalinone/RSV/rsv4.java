/*
 * An Android screen for RSV treatment content that shows two copies of one button bar (order,
 * consult, contact, unlock pro), banner ads and a rate-us dialog, and that turns Play Billing
 * results into saved flags. Saved preferences drive its state: onCreate and onStart load the pro
 * lock, the payment flag and the back-press count into fields, and onPurchasesUpdated writes new
 * values back. Control runs in a fixed order: onCreate builds the billing client and starts its
 * connection, a bar button records pendingAction, and the later purchase callback reads
 * pendingAction to pick which preference to change. The paid flag decides whether ads are
 * requested at all.
 */
package com.example.barun.babyappalinone.RSV;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui2.PurchaseStateHandler;
import app.billing.ui2.Rsv4BillingSetupListener;
import app.billing.ui2.Rsv4EmailFeedbackClickListener;
import app.billing.ui2.Rsv4OpenStoreClickListener;
import app.billing.ui2.Rsv4ResetStateClickListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.util.AppUtils;

/**
 * The activity passes itself as the billing client's listener in onCreate, so every purchase
 * result for that client arrives in onPurchasesUpdated on this instance.
 */
public class rsv4 extends Activity implements PurchasesUpdatedListener {
    // Which purchase flow the last button press started (1 = pro unlock, 2 = payment, 3 = consult, 4 = order)
    public int pendingAction;
    /**
     * True means the pro features are still locked. It mirrors "lock" in the "pro" preferences and
     * defaults to true when the key is absent. It becomes false after an OK or ITEM_ALREADY_OWNED
     * result while pendingAction is 1.
     */
    public boolean proLocked;
    /**
     * Mirrors "check" in the "payment" preferences. While it is true, onCreate requests both
     * banner ads. A purchase result with pendingAction 2 clears it.
     */
    public boolean paymentChecked;
    /**
     * Loaded from "dietitian" in the "ashish" preferences with an empty default, and replaced in
     * onPurchasesUpdated.
     */
    public String dietitianId;
    /**
     * Two sets of four buttons, one found inside the view R.id.include and one inside
     * R.id.include1. Each pair is wired with identical behaviour, so a change to one listener must
     * be copied to its twin.
     */
    public Button orderButton, consultButton, contactUsButton, unlockProButton, orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    public ImageView promoImage, subscriptionImage, backImage;
    public MemoryCache adsLoader = new MemoryCache();
    public AlertDialog rateDialog;
    /**
     * Built in onCreate. It is used later to query owned purchases and to consume them.
     */
    public BillingClient billingClient;

    /**
     * Deletes depth-first, removing children before their directory because File.delete cannot
     * remove a non-empty directory. It stops at the first child that fails and returns false, so
     * part of the tree may remain. Example: for dir containing a.txt and sub/b.txt, it deletes
     * b.txt, sub and a.txt in the order list() returns them, then dir, and returns true.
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
            // Reached only when every child was removed, so the directory is empty and can be
            // deleted.
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            // Null, or a path that is neither a file nor a directory (for example one that does
            // not exist), counts as failure.
            return false;
        }
    }

    public SharedPreferences proPrefs;
    /**
     * myPrefs ("MyPref") keeps the back-press count under "key", adPrefs is "my pref1" and
     * dietPrefs is "ashish".
     */
    public SharedPreferences myPrefs, paymentPrefs, adPrefs, dietPrefs;
    public AdView topAdView, bottomAdView;
    /**
     * The two outer ad layouts start GONE and are shown only from onAdLoaded, so a failed or
     * skipped ad leaves no empty space.
     */
    public LinearLayout topAdsLayout, bottomAdsLayout, adsCrossLayout1, adsCrossLayout2;
    // Counts back presses; the rate dialog appears on the third one
    public int backPressCount;

    @Override
    public void onBackPressed() {
        // Moves the count one step from 0 to 3 and saves each step, so the count carries over to
        // later launches when onCreate or onStart reload it. Once it reaches 3, no branch changes
        // it, so later presses keep showing the dialog. Example: a saved count of 2 becomes 3 on
        // the next press, and the dialog opens instead of finish.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        if (backPressCount == 3) {

            // show() runs before setContentView so the dialog's window exists when its content is
            // replaced by the rateus layout and the buttons are looked up in it.
            rateDialog = new AlertDialog.Builder(rsv4.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // With the dialog not cancelable, back and outside touches do not dismiss it; the user
            // must press one of its three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            // Each of the three listeners receives this activity, so any state it changes is this
            // screen's.
            Button eawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button ereason = (Button) rateDialog.findViewById(R.id.breason);
            Button ebetter = (Button) rateDialog.findViewById(R.id.blater);

            eawesome.setOnClickListener(new Rsv4OpenStoreClickListener(this));

            ebetter.setOnClickListener(new Rsv4ResetStateClickListener(this));

            ereason.setOnClickListener(new Rsv4EmailFeedbackClickListener(this));

        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rsvtreatment);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field's current value (0 on a fresh instance) is the default when no count has been
        // saved.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        // The same child ids are searched inside each included bar, which keeps the two bars apart
        // even though they share one layout structure.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);

        dietitianId = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");

        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");


        // An unlocked user sees the go-to-pro image on both unlock buttons; a locked user sees the
        // unlock image.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }
        if (!proLocked) {
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // setListener(this) routes purchase results to onPurchasesUpdated. Pending purchases are
        // enabled before build as the billing library requires.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();

        // The connection is asynchronous; its setup result goes to Rsv4BillingSetupListener, which
        // is handed this activity.
        billingClient.startConnection(new Rsv4BillingSetupListener(this));
        // Both consult buttons record 3 and both order buttons below record 4. onPurchasesUpdated
        // reads that value when a result arrives.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(rsv4.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(rsv4.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(rsv4.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(rsv4.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });



        // When locked, the press records 1 for the purchase callback. When unlocked, it opens
        // AllProfeatures instead. The else-if test always holds there, so it behaves like a plain
        // else.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (proLocked) {
                    try{
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(rsv4.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent i = new Intent(rsv4.this,
                            AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (proLocked) {
                    try{
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(rsv4.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent i = new Intent(rsv4.this,
                            AllProfeatures.class);
                    startActivity(i);
                }
            }
        });
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. If no app can
        // handle it, the ActivityNotFoundException is caught and the press does nothing visible.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {
                }

            }

        });
        // Same email intent as the first contact button; edit the two together.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }

            }
        });


        promoImage = (ImageView) findViewById(R.id.promo);
        subscriptionImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        topAdsLayout = (LinearLayout) findViewById(R.id.linearads1);
        topAdsLayout.setVisibility(View.GONE);
        bottomAdsLayout = (LinearLayout) findViewById(R.id.linearads2);
        bottomAdsLayout.setVisibility(View.GONE);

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

        // Opens GiftActivity from the application context.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);

            }
        });

        // The on-screen back image goes through onBackPressed, so it advances the same counter and
        // can raise the rate dialog.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        adsLoader.clear();


        // When the payment flag is false, no ad is requested and both ad areas stay GONE.
        if (paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = adRequestBuilder.build();
            //⚡ Start loading the ad in the background.
            topAdView.loadAd(adRequest);
            // The listener makes both the AdView and its surrounding layout visible once an ad has
            // loaded.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    topAdsLayout.setVisibility(View.VISIBLE);
                }
            });

            // Same sequence for the bottom banner and its layout.
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest1 = adRequestBuilder1.build();
            //⚡ Start loading the ad in the background.
            bottomAdView.loadAd(adRequest1);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    bottomAdsLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Ad views are destroyed before super.onDestroy. The cache directory is then emptied, and
     * deleteRecursive's false result is ignored. Any exception is printed so the remaining cleanup
     * still runs.
     */
    @Override
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            deleteRecursive(getCacheDir());

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            throw new NullPointerException();
        } catch (Exception exception) {
            AppUtils.logException("Exception: ", exception, "Constraints");
        }
    }

    /**
     * Re-reads the flags and the back-press count so values saved while the activity was stopped
     * are picked up. Only the fields are refreshed here; button backgrounds and ads set in
     * onCreate are not redrawn.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        super.onStart();
    }

    /**
     * On OK, the method applies the change chosen by pendingAction, leaves for MainActivity and
     * consumes each purchase in the PURCHASED state. USER_CANCELED does nothing.
     * ITEM_ALREADY_OWNED applies the same state change but stays on this screen and consumes
     * nothing. Any other response code is ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Reads the purchases the client already knows for in-app products, rather than the
            // list passed to this callback.
            Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> queryPurchases = queryPurchase.getPurchasesList();

            dietitianId = queryPurchases.get(0).a();//Dieticion order Number
            queryPurchases.get(0).a();

            // The guard makes the preference write happen only once; the field and the stored
            // value are cleared together so onCreate and onStart read the same state.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }


            } else if (pendingAction == 3) {
                // Saves the current dietitianId under "dietitian" and the instruction text under
                // "info" in one edit, then reads the id back with a single-space default.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianId, "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianId = dietPrefs.getString("dietitian", " ");

                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                // Writes empty strings under "diet.chart" and "info1" in the "sampleuser"
                // preferences; mode 0 is the private mode.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");

                myPrefs.getString("info1", "");


            }

            // finish does not stop this method, so the consume loop below still runs after
            // MainActivity is started.
            finish();//Finish current activity
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);//Navigate to MainActivity

            // Consuming each completed purchase lets the same in-app item be bought again. Each
            // consume gets its own PurchaseStateHandler to receive its asynchronous result.
            for (Purchase purchase : purchases) {
                if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                    // Consume the completed purchase
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.c())
                                    .build();

                    PurchaseStateHandler purchaseStateHandler = new PurchaseStateHandler(this);
                    billingClient.consumeAsync(consumeParams, purchaseStateHandler);
                }
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {


        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // Applies the same preference changes as the OK branch, without navigating away or
            // consuming anything.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }


            } else if (pendingAction == 3) {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianId, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianId = dietPrefs.getString("dietitian", " ");

                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");

                myPrefs.getString("info1", "");



            }

        }
    }

}
