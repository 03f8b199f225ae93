/*
 * Displays a page of rendered HTML text with two identical button bars, offers in-app purchases,
 * and shows two banner ads while the stored "check" flag is true. onCreate reads flags from
 * several SharedPreferences files, wires the buttons and starts billing setup. Buttons that start
 * a purchase set pendingAction, and d() uses that value to decide which stored flag or string to
 * update when a result arrives. onStart reloads the same flags on each return to the screen.
 * onBackPressed counts back presses across launches and shows a rating dialog from the third press
 * on.
 */
package com.example.barun.babyappalinone.HandFoodMouth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.billing.FiveBillingSetupListener;
import app.billing.FiveEmailFeedbackClickListener;
import app.billing.FiveOpenStoreClickListener;
import app.billing.FiveResetClickListener;
import app.billing.FiveStatusListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements i, so the purchase-result method d is overridden here and receives results for the
 * billingClient created in onCreate.
 */
public class FiveActivity extends Activity implements i {

    public AdView bottomAdView,topAdView;
    public LinearLayout adLayout2,adCrossLayout2,adLayout1,adCrossLayout1;
    public TextView mainText,subText1,subText2;
    public Button consultButtonTop,consultButtonBottom,orderButtonTop,orderButtonBottom,unlockButtonTop,unlockButtonBottom,contactButtonTop,contactButtonBottom;
    public SharedPreferences myPrefs,paymentPrefs,dietPrefs,proPrefs,adPrefs;
    /**
     * Both flags are stored inverted: paymentChecked true means ads are shown, and locked true
     * means pro is not yet unlocked. Each defaults to true when no value is stored.
     */
    public boolean paymentChecked,locked;
    /**
     * Persisted under "MyPref"/"key". It climbs from 0 to 3 and decides in onBackPressed whether
     * to finish or show the rating dialog.
     */
    public int backPressCount;
    public AlertDialog rateDialog;
    public ImageView promoImage,subImage,backImage;
    public a_2 billingClient;
    public String orderNumber;
    /**
     * Records which flow the last button started: 1 for unlock, 3 for consult, 4 for order. d()
     * branches on it, and it also checks for 2. The value is not persisted, so it resets to 0 if
     * the activity is recreated.
     */
    public int pendingAction;
    /**
     * Its clear() is called once at the end of onCreate.
     */
    public MemoryCache cleaner = new MemoryCache();

    /**
     * The whole setup runs inside one try block whose catch rethrows the Throwable unchanged, so
     * any failure still surfaces as a crash.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_fivet_hand);

            mainText = (TextView) findViewById(R.id.tv5);
            // Html.fromHtml turns markup in the string resources into styled text, so tags in
            // five_hand and the related strings render instead of showing as raw text.
            mainText.setText(Html.fromHtml(getResources().getString(R.string.five_hand)));
            subText1 = (TextView) findViewById(R.id.tv51);
            subText1.setText(Html.fromHtml(getResources().getString(R.string.five1_hand)));
            subText2 = (TextView) findViewById(R.id.tv52);
            subText2.setText(Html.fromHtml(getResources().getString(R.string.five2_hand)));
            paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
            paymentChecked = paymentPrefs.getBoolean("check", true);

            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            // The default is the field's current value, which is 0 on a fresh instance, so a first
            // launch starts counting from zero.
            backPressCount = myPrefs.getInt("key", backPressCount);

            adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
            int a = adPrefs.getInt("ads", 0);

            proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
            locked = proPrefs.getBoolean("lock", true);

            // The same button layout is included twice, so each lookup goes through the include
            // container first. Because of that, order, consult, contact_us and unlock_pro resolve
            // to the top bar and the suffixed ids to the bottom bar.
            orderButtonTop = findViewById(R.id.include).findViewById(R.id.order);
            consultButtonTop = findViewById(R.id.include).findViewById(R.id.consult);
            contactButtonTop = findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockButtonTop = findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButtonBottom = findViewById(R.id.include1).findViewById(R.id.order1);
            consultButtonBottom = findViewById(R.id.include1).findViewById(R.id.consult1);
            contactButtonBottom = findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockButtonBottom = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            // orderNumber starts as the value stored under "dietitian", or an empty string. d()
            // overwrites it with the first in-app entry once a purchase succeeds.
            dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
            orderNumber = dietPrefs.getString("dietitian", "");
            String info = dietPrefs.getString("info","");
            String dietChart = dietPrefs.getString("diet.chart","");
            String infoDiet = dietPrefs.getString("info1","");

            // When pro is unlocked, both unlock buttons switch to the go-to-pro artwork, and their
            // click handlers then open AllProfeatures instead of starting a purchase.
            if (!locked) {
                unlockButtonTop.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockButtonBottom.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockButtonTop.setBackgroundResource(R.drawable.unlock_pro);
                unlockButtonBottom.setBackgroundResource(R.drawable.unlock_pro);
            }

            /**********************
             * PURCHASE CODE
             **********************/

            billingClient = new b_2(null, true, this, this);
            // billingClient is built with this activity as both context and result listener. Setup
            // is then handed to a FiveBillingSetupListener that holds a reference back to this
            // activity.
            billingClient.e(new FiveBillingSetupListener(this));

            // The consult buttons only set pendingAction to 3. The toast in the catch runs only if
            // IllegalStateException is thrown inside the try.
            consultButtonTop.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        pendingAction = 3;
                    }catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(FiveActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            consultButtonBottom.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 3;
                    }catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(FiveActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The order buttons set pendingAction to 4, which d() later uses to reset the stored
            // diet chart strings.
            orderButtonTop.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 4;
                    } catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(FiveActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButtonBottom.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 4;
                    } catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(FiveActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // When locked, the click marks an unlock purchase (pendingAction 1). Otherwise it
            // opens the pro features screen. The top and bottom handlers are identical.
            unlockButtonTop.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (locked) {

                        try {
                            pendingAction = 1;
                        }catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(FiveActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    } else if (!locked) {

                        Intent setIntent = new Intent(FiveActivity.this, AllProfeatures.class);
                        FiveActivity.this.startActivity(setIntent);
                    }
                }
            });
            unlockButtonBottom.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (locked) {

                        try {
                            pendingAction = 1;
                        }catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(FiveActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    } else if (!locked) {

                        Intent setIntent = new Intent(FiveActivity.this, AllProfeatures.class);
                        FiveActivity.this.startActivity(setIntent);
                    }
                }
            });
            // The email is built with ACTION_SENDTO and a mailto: URI so that only mail apps
            // appear in the chooser. The recipient, subject with the app name, and greeting body
            // are prefilled.
            contactButtonTop.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@healthykids.example"});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                            "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            "Dear " + "healthykids.example Technical Support" + "\n"
                                    + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                    // When no activity can handle the chooser, the ActivityNotFoundException is
                    // swallowed and the click does nothing.
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }
                }
            });

            contactButtonBottom.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@healthykids.example"});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                            "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            "Dear " + "healthykids.example Technical Support" + "\n"
                                    + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }
                }
            });

            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);

            adCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
            adLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            adLayout2 = (LinearLayout) findViewById(R.id.linearads2);
            // Both ad containers start hidden and are made visible only from onAdLoaded. Failed or
            // skipped ads therefore leave no empty space.
            adLayout1.setVisibility(View.GONE);
            adLayout2.setVisibility(View.GONE);

            adCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            adCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            promoImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent setIntent = new Intent(getApplicationContext(), GiftActivity.class);
                    FiveActivity.this.startActivity(setIntent);
                }
            });
            // The on-screen back image goes through onBackPressed, so it advances the same
            // persisted counter as the hardware back key.
            backImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    onBackPressed();
                }
            });

            // Two garbage-collection requests are made and then cleaner.clear() is called.
            // System.gc() only suggests a collection to the runtime.
            System.gc();
            Runtime.getRuntime().gc();
            cleaner.clear();

            /** google advertisement showing coding*/
            if (paymentChecked) {
                // Ads are requested only while paymentChecked is true, and d() sets it false when
                // pendingAction is 2. Each AdView gets its own request, built by AppUtils with
                // View.GONE passed in. Its listener reveals both the view and its container when
                // loading succeeds.
                topAdView = (AdView) findViewById(R.id.adView1);
                /* Lookup the AdView in the layout and load a request. */
                AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(topAdView,View.GONE);
                AdRequest adRequest1 = new AdRequest(builder2);
                topAdView.loadAd(adRequest1);
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Loading Success
                        topAdView.setVisibility(View.VISIBLE);
                        adLayout1.setVisibility(View.VISIBLE);
                    }
                });


                bottomAdView = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
                AdRequest adRequest2 = new AdRequest(builder1);
                bottomAdView.loadAd(adRequest2);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Loading Success
                        bottomAdView.setVisibility(View.VISIBLE);
                        adLayout2.setVisibility(View.VISIBLE);
                    }
                });

            }

        }catch (Throwable e)
        {
            throw e;
        }
    }

    /**
     * The AdViews are destroyed first so they release their resources. The null checks cover the
     * case where paymentChecked was false and neither view was looked up.
     */
    @Override
    public void onDestroy() {
        if (bottomAdView != null) bottomAdView.destroy();
        if (topAdView != null) topAdView.destroy();
        super.onDestroy();
        try {
            // This deletes everything under the cache directory and then tries to delete the
            // directory itself. Any exception is printed and does not stop the rest of onDestroy.
            deleteRecursive(getCacheDir());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // the instance returned above is always null, so using it always fails
            throw new NullPointerException();
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }

    /**
     * Walks the tree depth first and returns true only if every entry and the starting path were
     * deleted. For cache/a/x.txt it deletes x.txt, then a, then cache. It stops at the first child
     * that fails, leaving later siblings in place. A null path, or one that is neither a directory
     * nor a file, returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (null != fileOrDirectory) {
            if (fileOrDirectory.isDirectory()) {
                String[] children = fileOrDirectory.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                    if (!success) {
                        return false;
                    }
                }
                // A directory is deleted only after its children, because File.delete() fails on a
                // non-empty directory.
                return fileOrDirectory.delete();
            } else if (null != fileOrDirectory && fileOrDirectory.isFile()) {
                return fileOrDirectory.delete();
            }
        }
        return false;
    }


    /**
     * Each press moves the persisted counter one step: 0→1, 1→2, 2→3. With a stored 0, the first
     * two presses just finish the activity, and the third press reaches 3 and shows the dialog
     * instead. Once the counter is at 3 it stays there, so every later press shows the dialog
     * unless something stores a lower value.
     */
    @Override
    public void onBackPressed() {

        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", backPressCount);
            editor1.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", backPressCount);
            editor1.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", backPressCount);
            editor1.apply();
        }

        // The dialog is shown before setContentView because its content view can only be replaced
        // once it has been created by show(). setCancelable(false) means only its three buttons
        // can close it.
        if (backPressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);

            // Each button gets a listener object holding this activity: open store, reset, and
            // email feedback.
            awesome.setOnClickListener(new app.billing.FiveOpenStoreClickListener
                    (FiveActivity.this));
            later.setOnClickListener(new app.billing.FiveResetClickListener(FiveActivity.this));
            reason.setOnClickListener(new FiveEmailFeedbackClickListener(FiveActivity.this));

        } else {
            finish();
        }
    }
    /**
     * API response while buying product
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        // 0: the purchase went through
        if (billingResult.a == 0
                ) {
            // On a 0 result, the order number and amt are both read from the first entry returned
            // by billingClient.c("inapp") before any branching. This is why orderNumber already
            // holds the new value when pendingAction is 3.
            h.a_2 purchasesResult = billingClient.c("inapp");
            orderNumber = purchasesResult.a.get(0).a();
            String amt = purchasesResult.a.get(0).a();

            // Each branch updates a stored value and its field together, so the current screen and
            // onStart agree. For example, with pendingAction 1 and locked true, "lock" is stored
            // as false and locked becomes false.
            if (pendingAction == 2) {

                if (paymentChecked) {

                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {

                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {

                // Stores the order number under "dietitian" together with an instruction text
                // under "info". The reads afterwards come from dietPrefs and myPrefs into locals
                // that are not used.
                SharedPreferences.Editor dEditor = dietPrefs.edit();
                AppUtils.putStrings(dEditor,"dietitian", orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian"," ");
                String info1 = myPrefs.getString("info"," ");
            } else if (pendingAction == 4) {

                // The order flow stores empty strings under "diet.chart" and "info1" in the
                // "ashish" preferences.
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                String diet = myPrefs.getString("diet.chart","");
                String info2 = myPrefs.getString("info1","");
            }
            // After a successful result, the activity finishes and MainActivity is started in its
            // place. The purchases loop below still runs because finish() does not stop the
            // current method.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            for (h purchase : purchases) {
                switch (purchase.b()) {
                    // 1: purchased, so consume it
                    case 1:

                        // A missing token throws IllegalArgumentException out of d(), which also
                        // stops processing of any later purchases in the list.
                        String token = purchase.c();
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // The token is placed into a new f and passed to billingClient.a together
                        // with a FiveStatusListener. That listener holds this activity so it can
                        // react to the outcome.
                        f consumeParams = new f();
                        consumeParams.a = token;
                        FiveStatusListener statusUpdateListener = new FiveStatusListener(FiveActivity.this);
                        billingClient.a(consumeParams, statusUpdateListener);
                        break;
                }
            }
        } else if (billingResult.a == 1
                ) {

        } else if (billingResult.a == 5 ) {
        } else if (billingResult.a == 7
                ) {
            // 7: item already owned, so unlock it again
            if (pendingAction == 2) {

                // A 7 result repeats the same per-action updates as a 0 result. It does not finish
                // the activity, start MainActivity or process the purchases list, and results 1
                // and 5 change nothing at all.
                if (paymentChecked) {

                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {

                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {

                SharedPreferences.Editor dEditor = dietPrefs.edit();
                AppUtils.putStrings(dEditor,"dietitian", orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian"," ");
                String info1 = myPrefs.getString("info"," ");
            } else if (pendingAction == 4) {

                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                String diet = myPrefs.getString("diet.chart","");
                String info2 = myPrefs.getString("info1","");
            }
        }
    }
    /**
     * The values are reloaded here so that changes made while the activity was in the background
     * are picked up when the user returns. This covers changes from other screens or the dialog
     * listeners, and affects ad and unlock behaviour on the next clicks.
     */
    @Override
    public void onStart() {
        /* Reload the stored flags and the back press count from SharedPreferences. */
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int b  = adPrefs.getInt("ads",0);

        // The "ads" value read into b is not used. super.onStart() is called last, after all
        // fields have been refreshed.
        super.onStart();
    }

}
