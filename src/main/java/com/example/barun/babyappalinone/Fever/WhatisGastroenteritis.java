/*
 * Shows a gastroenteritis info screen whose pro, order and consult buttons feed a purchase flow,
 * shows banner ads only while a stored payment flag is set, and offers a rating dialog from the
 * third back press on. onCreate and onStart copy flags from several SharedPreferences files into
 * fields. The button handlers record a code in pendingAction. The callback d later reads that code
 * to decide which stored flag or order text to change. The back-press count is saved on every
 * press, so it carries over between launches. onDestroy releases the ad views and empties the app
 * cache directory.
 */
package com.example.barun.babyappalinone.Fever;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners.GastroFeedbackEmailListener2;
import app.ui.listeners.GastroenteritisBillingSetupListener;
import app.ui.listeners.GastroenteritisResetClickListener2;
import app.ui.listeners.GastroenteritisResultListener;
import app.ui.listeners.GastroenteritisStoreLinkClickListener;
import app.util.AppUtils;
import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class WhatisGastroenteritis extends Activity implements i {

    /**
     * The unsuffixed buttons and the ones ending in 1 (orderButton1, consultButton1,
     * contactUsButton1, unlockProButton) come from panel R.id.include; the ones ending in 2, plus
     * unlockProButton1, come from R.id.include1. Each pair gets matching handlers, so a change to
     * one panel's behaviour should be made to the other as well.
     */
    public Button orderButton2,consultButton2,contactUsButton2,unlockProButton2,contactUsButton1,unlockProButton1,unlockProButton,orderButton1,consultButton1;
    public ImageView promoImage,subImage,backImage;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public AlertDialog rateDialog;
    /**
     * Built in onCreate as a b_2 with this activity passed twice. d reads from it with c("inapp")
     * and passes it f parameters that carry a purchase token.
     */
    public a_2 billingClient;
    /**
     * Mirrors the int stored under "key" in "MyPref" and only moves upward from 0 to 3; once it is
     * 3, onBackPressed shows the rate dialog instead of finishing.
     */
    public int backPressCount;
    /**
     * Mirrors "check" in "payment", which defaults to true, so a fresh install loads ads; d clears
     * it when pendingAction is 2.
     */
    public boolean paymentChecked;
    public String dietitianText;
    /**
     * Set to 1, 3 or 4 by the button handlers and read by d, which branches on the values 1 to 4;
     * it is not saved, so it resets to 0 whenever the activity is recreated.
     */
    public int pendingAction;
    public AdView topAdView, bottomAdView;
    public MemoryCache helper = new MemoryCache();

    /**
     * Mirrors "lock" in "pro", which defaults to true; it picks the unlock-button image and
     * decides whether those buttons record a pending purchase or open AllProfeatures.
     */
    public boolean proLocked;
    public SharedPreferences paymentPrefs, myPrefs, adsPrefs, proPrefs, orderPrefs;

    /**
     * Code 0 reads the first entry returned by billingClient.c("inapp") into dietitianText,
     * updates state according to pendingAction, finishes, opens MainActivity, and then hands the
     * token of each item in purchases whose b() is 1 to billingClient.a. Code 7 makes the same
     * pendingAction updates but does no navigation and handles no tokens. Code 1, and any other
     * code, changes nothing.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        int responseCode = billingResult.a;
        // 0: purchase succeeded
        if (responseCode == 0) {
            // Requires purchasesResult.a to hold at least one entry; with an empty list, get(0)
            // throws IndexOutOfBoundsException before any state changes.
            h.a_2 purchasesResult = billingClient.c("inapp");

            dietitianText = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();

            // With pendingAction 2, clearing "check" makes paymentChecked false on the next
            // onCreate, so that screen loads no ads.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                // Clearing "lock" flips the unlock buttons to the go_to_pro_feature image, but
                // only when onCreate next runs.
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                String info = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                // Saves the order string just read together with the support instruction in
                // orderPrefs, then reads "dietitian" back so the field matches what was stored.
                AppUtils.putStrings(orderPrefs.edit(),"dietitian", dietitianText,"info", info);
                dietitianText = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                String diet = "";
                String info1= "";
                // The order path stores empty strings under "diet.chart" and "info1", so any
                // earlier values under those keys are overwritten.
                AppUtils.putStrings(orderPrefs,"diet.chart",diet,"info1",info1);
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() does not return from d, so the token loop below still runs after
            // MainActivity is started.
            finish();
            Intent intent=new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);
            for (h purchase : purchases) {
                // 1: purchased
                if (purchase.b() == 1) {
                    final String token = purchase.c();
                    // A purchase in state 1 with no token throws out of d, which skips the
                    // remaining purchases in the list.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    f consumeParams = new f();
                    consumeParams.a = token;
                    // Each token gets its own f and its own listener, which is built with this
                    // activity.
                    final GastroenteritisResultListener consumeListener = new GastroenteritisResultListener(this);
                    billingClient.a(consumeParams, consumeListener);
                }
            }
        } else if (responseCode == 1) {
            // 1: user cancelled, nothing to do

        } else if (responseCode == 7) {
            // 7: item already owned
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                // Code 7 repeats the code-0 flag changes, so an item already owned unlocks the
                // same features as a new purchase.
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }


            } else if (pendingAction == 3) {
                // dietitianText is not refreshed on this path, so it stores whatever onCreate
                // loaded from orderPrefs or an earlier code-0 callback left behind.
                String info = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(orderPrefs.edit(),"dietitian", dietitianText,"info", info);
                dietitianText = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                String diet = "";
                String info1= "";
                AppUtils.putStrings(orderPrefs,"diet.chart",diet,"info1",info1);
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }
    /**
     * Each press raises the count by one until it reaches 3 and saves it at once. For example, a
     * stored 0 becomes 1 and the screen finishes; the next launch loads 1, and a press saves 2 and
     * finishes again; the third press saves 3 and shows the dialog. No branch here lowers the
     * value, so every later press shows the dialog unless another writer resets "key".
     */
    @Override
    public void onBackPressed() {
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
            rateDialog = new AlertDialog.Builder(WhatisGastroenteritis.this)
                    .create();
            // show() runs first so the AlertDialog builds its own window content, which
            // setContentView then replaces with R.layout.rateus; the findViewById calls below
            // search that replacement layout.
            rateDialog.show();

            rateDialog.setContentView(R.layout.rateus);
            // Made non-cancelable so the dialog can be left only through one of its three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            final Button btmawesome = (Button) rateDialog
                    .findViewById(R.id.bawesome);
            final Button btmreason = (Button) rateDialog
                    .findViewById(R.id.breason);
            final Button btmlater = (Button) rateDialog
                    .findViewById(R.id.blater);
            // All three listeners receive this activity so they can act on it, for example by
            // closing it or opening another screen.
            btmawesome
                    .setOnClickListener(new GastroenteritisStoreLinkClickListener(this));
            btmlater.setOnClickListener(new GastroenteritisResetClickListener2(this));
            btmreason
                    .setOnClickListener(new GastroFeedbackEmailListener2(
                            this));
        } else {
            finish();

        }
    }
    /**
     * The order matters: preference fields are loaded before the unlock images are chosen, and
     * paymentChecked must already be set before the ad block at the end checks it.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatisgastroenteritis);
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is the field's current value, which is 0 on a new instance.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        // Each button is looked up inside its panel container first, so the two panels keep
        // separate ids.
        orderButton1 = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton1 = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton1 = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianText = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");
        // The image choice is made only here; onStart reloads proLocked but does not update these
        // images.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        billingClient = new b_2(null, true, this, this);
        // The setup listener is built with this activity; the handlers below only record codes and
        // never call billingClient themselves.
        billingClient.e(new GastroenteritisBillingSetupListener(this));
        // The consult buttons only record code 3; d reads it when a purchase result arrives.
        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(WhatisGastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(WhatisGastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                }
            }
        });

        // The order buttons record code 4, which makes d overwrite the "diet.chart" and "info1"
        // strings.
        orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(WhatisGastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                }
            }
        });
        orderButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(WhatisGastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                }
            }
        });
        // While locked, the button records code 1 so a later result clears "lock"; once unlocked,
        // it opens AllProfeatures instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(WhatisGastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(WhatisGastroenteritis.this, AllProfeatures.class);
                    startActivity(intent);

                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(WhatisGastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(WhatisGastroenteritis.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps; if
                // none is installed, the ActivityNotFoundException is caught and ignored, so the
                // tap does nothing.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babycare.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Babycare.example Technical Support\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });
        contactUsButton2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babycare.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Babycare.example Technical Support\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);

        // Both ad containers start hidden and are shown only from onAdLoaded, so an ad that fails
        // to load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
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
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });
        // The back image goes through onBackPressed, so its taps count toward the rating dialog
        // just like the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        // Ads are requested only while paymentChecked is true; otherwise both containers stay
        // hidden.
        if (paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView,View.GONE);
            AdRequest adRequest = new AdRequest(builder);
            topAdView.loadAd(adRequest);

            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    // Both the AdView and its container are shown, because the container was set
                    // to GONE above.
                    adsLayout1.setVisibility(View.VISIBLE);

                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);
            bottomAdView.loadAd(adRequest1);

            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);

                }
            });

        }
    }
    public void onDestroy() {
        // The ad views exist only when ads were requested, so each is null-checked before destroy.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Any failure while clearing the cache is logged so the steps below still run.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always throws a NullPointerException, which is logged below
            throw null;
        } catch (Exception c) {
            AppUtils.logException("Exception: ", c, "Constraints");

        }
    }

    /**
     * Deletes depth-first: children go before their directory, and the walk stops at the first
     * failure, leaving later entries in place. It returns true only when every deletion succeeds,
     * and false for null or for a path that is neither file nor directory. For example, a
     * directory holding two files returns true only if both files and then the directory itself
     * are removed.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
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
     * Reloads the flags each time the screen becomes visible, so changes made elsewhere, such as
     * by d or AllProfeatures, reach these fields. Button images and ads still reflect the values
     * that onCreate saw.
     */
    public void onStart() {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        super.onStart();


    }

}
