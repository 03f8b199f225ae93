/*
 * Shows the dengue-prevention tips screen and ties it to Play in-app billing, banner ads and a
 * rate-us prompt. onCreate and onStart read flags from several SharedPreferences files: the "pro"
 * lock, the "payment" check and the "MyPref" back-press count. onCreate then styles the unlock
 * buttons, connects a BillingClient with this activity as its purchase listener, and attaches
 * click handlers that record a code in pendingAction. When billing reports a result,
 * onPurchasesUpdated branches on that code to clear the matching flag or write order text, then
 * closes the screen, opens MainActivity and consumes purchased items. Ads load only while the
 * payment flag is true.
 */
package com.example.barun.babyappalinone.Fever;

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
import app.util.AppUtils;
import app.ui.listeners.RateAppTipsClickListener;
import app.ui.listeners.PreventResetClickListener;
import app.ui.listeners.PreventFeedbackEmailClickListener;
import app.ui.listeners.DengueInappQueryListener;
import app.ui.listeners.PurchaseResponseHandler;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Registered as the BillingClient listener in onCreate, so purchase results from the billing
 * library arrive in onPurchasesUpdated on this instance.
 */
public class Tipstopreventdenguefever extends Activity implements PurchasesUpdatedListener {
    public AlertDialog rateDialog;
    public ImageView  backImage, subImage;
    public ImageView promoImage;
    public Button consultButton, unlockProButton1;
    public Button orderButton, consultButton1,contactUsButton1, orderButton1,contactUsButton ;
    public Button unlockProButton;

    /**
     * Mirrors "lock" in the "pro" preferences, which defaults to true when never written. While
     * false, the unlock buttons show the pro-feature image and open AllProfeatures instead of
     * recording a purchase code.
     */
    public boolean proLocked;
    public SharedPreferences proPrefs;
    public BillingClient billingClient;
    public String dietitianNumber;
    /**
     * Code set by the click handlers and read when a purchase result arrives: 1 unlocks pro, 3
     * stores a consult order id, 4 writes the diet-chart keys, and 2 clears the payment check
     * flag. At its default of 0 no branch matches, but the OK path still finishes the screen and
     * consumes purchases.
     */
    public int pendingAction;
    /**
     * Mirrors "check" in the "payment" preferences, defaulting to true; ads are requested in
     * onCreate only while it is true.
     */
    public boolean paymentChecked;
    public SharedPreferences paymentPrefs, orderPrefs, myPrefs, adsPrefs;
    /**
     * Persisted as "key" in "MyPref", so the count carries across launches instead of resetting
     * with each new activity.
     */
    public int backPressCount = 0;
    public LinearLayout adsLayout1, adsLayout2;
    public LinearLayout adsCross1Layout, adsCross2Layout;
    public AdView topAdView, bottomAdView;
    /**
     * Cleared together with the explicit garbage-collection requests in onCreate.
     */
    public MemoryCache gcHelper = new MemoryCache();

    /**
     * Handles the result of a purchase flow. On OK it re-queries owned in-app items, applies the
     * flag update chosen by pendingAction, leaves for MainActivity and consumes completed
     * purchases. ITEM_ALREADY_OWNED applies the same flag updates but stays on this screen.
     * USER_CANCELED and any other code change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {

            // The order id and JSON both come from the first owned in-app purchase in the queried
            // list, not from the purchases argument. An empty list here makes get(0) throw.
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            Purchase consultItem = result.getPurchasesList().get(0);
            // Kept in the field so the pendingAction 3 branch can store it as the order number.
            dietitianNumber = consultItem.getOrderId();
            Purchase unlockItem = result.getPurchasesList().get(0);
            String unLockData = unlockItem.getOriginalJson();
            if (pendingAction == 2) {

                // The flag is written only while it is still true, so a repeated callback does not
                // rewrite preferences. Saving false stops ad requests from the next onCreate,
                // since onCreate and onStart read "check" back.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {

                if (proLocked) {

                    // Persisting false means the next onCreate gives both unlock buttons the
                    // go_to_pro_feature image and routes their clicks to AllProfeatures.
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {

                SharedPreferences.Editor editor = orderPrefs.edit();
                // Writes the order id under "dietitian" and the instruction text under "info",
                // passed as key/value pairs through an editor of orderPrefs.
                AppUtils.putStrings(editor, "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianNumber = orderPrefs.getString("dietitian", " ");
                String dietitianInfo = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                // For an order, empty strings are passed for both "diet.chart" and "info1" in
                // orderPrefs.
                AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() only schedules the close, so the rest of this method, including the consume
            // loop below, still runs after it.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            // consume every completed purchase so it can be bought again
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // Items still in the PENDING state, allowed by enablePendingPurchases, are
                    // skipped. Each consume result goes to PurchaseResponseHandler.
                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    billingClient.consumeAsync(consumeParams, new PurchaseResponseHandler(this));
                }
            }

        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // nothing to do when the user cancels
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already-owned items get the same flag updates as a fresh purchase, but nothing is
            // re-queried, consumed or navigated, so the user stays on this screen.
            if (pendingAction == 2) {
                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {

                SharedPreferences.Editor editor = orderPrefs.edit();
                // No purchase query runs on this path, so dietitianNumber is whatever onCreate
                // loaded from "dietitian" or an earlier OK callback set.
                AppUtils.putStrings(editor, "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianNumber = orderPrefs.getString("dietitian", " ");
                String dietitianInfo = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");

                String dietchartinfo = myPrefs.getString("diet.chart", "");
                String dietInfo = myPrefs.getString("info1", "");
            }
        }
    }

    /**
     * Each press moves backPressCount from 0 to 1 to 2 to 3 and saves it; below 3 the screen just
     * finishes. On a fresh install, the first back writes 1 and closes, the second writes 2 and
     * closes, and the third writes 3 and opens the rate dialog. Once the count is 3, no branch
     * raises it, so every later press shows the dialog again unless the stored value is changed.
     */
    @Override
    public void onBackPressed() {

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


        // The check comes after the increment, so the press that moves the count from 2 to 3 is
        // the one that shows the dialog.
        if (backPressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            // The dialog is shown before its content is set, and the buttons are looked up only
            // after setContentView, so findViewById finds views from the rateus layout.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Back presses and outside taps do not dismiss the dialog, which leaves its three
            // buttons as the only way out.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            Button blater = (Button) rateDialog.findViewById(R.id.blater);
            // The three buttons map to rating the app, resetting via "later", and sending feedback
            // by email, each handled by a listener given this activity.
            bawesome.setOnClickListener(new RateAppTipsClickListener(this));
            blater.setOnClickListener(new PreventResetClickListener(this));
            breason.setOnClickListener(new PreventFeedbackEmailClickListener(this));
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tipstopreventdenguefever);

        System.gc();
        Runtime.getRuntime().gc();
        gcHelper.clear();
        // Defaults of true for "check" and "lock" mean a fresh install shows ads and treats pro as
        // locked.
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The current field value, 0 on a new instance, is the fallback when "key" was never
        // saved.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", 0);

        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        // Both included layouts, include and include1, hold the same four actions, so each handler
        // below is attached twice, once per copy.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs = getSharedPreferences("ashish", 0);

        dietitianNumber = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");
        // The button image reflects the stored lock state when the screen is built; onStart
        // refreshes the field but does not restyle the buttons.
        if (proLocked == false) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // enablePendingPurchases lets purchases be built in a pending state, and setListener(this)
        // routes every purchase result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(/* context= */this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        DengueInappQueryListener billingClientStateListener = new DengueInappQueryListener(this);
        // The connection completes asynchronously, and its setup outcome is reported to
        // DengueInappQueryListener.
        billingClient.startConnection(billingClientStateListener);
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only the code is recorded here; onPurchasesUpdated reads it when a later
                    // purchase result arrives, so the most recent click decides which branch runs.
                    pendingAction = 3;
                } catch (IllegalStateException i) {

                    i.printStackTrace();
                    Toast.makeText(Tipstopreventdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 3;
                } catch (IllegalStateException i) {
                    i.printStackTrace();
                    Toast.makeText(Tipstopreventdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Code 4 marks an order, so a later purchase result takes the diet-chart
                    // branch.
                    pendingAction = 4;
                } catch (IllegalStateException i) {

                    i.printStackTrace();
                    Toast.makeText(Tipstopreventdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 4;
                } catch (IllegalStateException i) {
                    i.printStackTrace();
                    Toast.makeText(Tipstopreventdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, the click records code 1 for the purchase result; once unlocked,
                // it opens AllProfeatures directly.
                if (proLocked) {

                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException i) {

                        i.printStackTrace();
                        Toast.makeText(Tipstopreventdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (proLocked == false) {
                    Intent intent = new Intent(Tipstopreventdenguefever.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {


                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException i) {
                        i.printStackTrace();
                        Toast.makeText(Tipstopreventdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (proLocked == false) {
                    Intent intent = new Intent(Tipstopreventdenguefever.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If no app can handle the chooser intent, ActivityNotFoundException is swallowed
                // and the tap does nothing instead of crashing.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthyapps.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + Tipstopreventdenguefever.this.getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear healthyapps.example Technical Support" + "\n"
                        + "I downloaded your App " + Tipstopreventdenguefever.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    //nothing
                }

            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthyapps.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + Tipstopreventdenguefever.this.getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear healthyapps.example Technical Support" + "\n"
                        + "I downloaded your App " + Tipstopreventdenguefever.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    //nothing
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
        topAdView = (AdView) findViewById(R.id.adView1);
        bottomAdView = (AdView) findViewById(R.id.adView2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only when their ad loads, so a failed
        // or skipped load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        // A listener that does nothing still consumes taps on the close areas, so they never reach
        // the views underneath.
        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicks on the close area are ignored
            }
        });
        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicks on the close area are ignored
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });


        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The on-screen back image goes through onBackPressed, so it advances the same
                // persisted counter and can open the rate dialog.
                onBackPressed();

            }
        });


        System.gc();
        Runtime.getRuntime().gc();
        gcHelper.clear();
        // Ad requests are skipped entirely once the payment check flag has been cleared, leaving
        // both containers hidden.
        if (paymentChecked == true) {

            AdRequest.Builder adRequest = AppUtils.newAdRequestBuilder(topAdView , View.GONE);
            AdRequest adRequestLoad = adRequest.build();
            topAdView.loadAd(adRequestLoad);

            // On load, both the AdView and its surrounding layout are made visible, since the
            // layout was set to GONE above.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            AdRequest.Builder adRequest1 = AppUtils.newAdRequestBuilder(bottomAdView , View.GONE);
            AdRequest adRequestLoad1 = adRequest1.build();
            bottomAdView.loadAd(adRequestLoad1);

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
    public void onDestroy() {
        // The ad views are released before super.onDestroy, and the null checks cover a failed
        // inflation or lookup.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // The result of the cache deletion is ignored; any exception is printed, and the rest
            // of the teardown still runs.
            deleteRecursively(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails here; the failure is only logged
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. For cache/a/b.txt
     * it removes b.txt, then a, then cache. It stops at the first failed child and returns false,
     * leaving the remaining entries in place. A null argument, or a path that is neither file nor
     * directory, returns false.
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

    /**
     * Re-reads the lock, payment and back-press values each time the screen becomes visible, so
     * changes saved by other screens reach these fields. Button images and ad loading, set up in
     * onCreate, are not redone here.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", 0);

        adsPrefs.getInt("ads", 0);
        super.onStart();
    }
}
