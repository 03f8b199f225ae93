/*
 * Shows the mixed connective tissue screen: two copies of a consult, order, unlock-pro and contact
 * button row, two banner ads, and a rate-us prompt on back navigation. onCreate and onStart load
 * flags from several SharedPreferences files. A button click stores a code in pendingAction, and
 * onPurchasesUpdated later reads that code to decide which stored flag or order details to change.
 * A successful purchase also closes this screen, opens MainActivity and consumes the purchased
 * items. Ads load only while the "check" flag in "payment" is true, and onDestroy releases the ads
 * and empties the cache directory.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.ui.listeners2.MixedConnectiveOpenAppLinkListener;
import app.ui.listeners2.MixedTissueResetListener;
import app.ui.listeners2.EmailFeedbackListener;
import app.ui.listeners2.MixedConnectiveSkuQueryListener;
import app.ui.listeners2.MixedPurchaseResultHandler;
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
 * Implements PurchasesUpdatedListener and passes itself to BillingClientImpl, so purchase results
 * arrive in onPurchasesUpdated on this instance.
 */
public class mixedconnectivetissue extends Activity implements PurchasesUpdatedListener{
    public MemoryCache helper= new MemoryCache();

    public BillingClient billingClient;
    public AdView topAdView;
    public AdView bottomAdView;
    public Button contactButton;
    public Button contactButton1;
    public Button consultButton;
    public Button consultButton1;
    /**
     * Diet preferences file holding "dietitian" (the saved order number), "info", "diet.chart" and
     * "info1".
     */
    public SharedPreferences dietPrefs;
    public ImageView backImage;
    public Button orderButton;
    public Button orderButton1;
    /**
     * Purchase flow last chosen: unlock-pro buttons set 1, consult buttons 3 and order buttons 4,
     * and onPurchasesUpdated also handles 2 by clearing the payment flag; the initial 0 matches no
     * branch, so a result arriving before any click changes no flag.
     */
    public int pendingAction;
    public Button unlockProButton;
    public Button unlockProButton1;
    public ImageView promoImage;
    public ImageView subImage;
    /**
     * The "MyPref" file, which stores rateUsStage under the int key "key".
     */
    public SharedPreferences myPrefs;
    public LinearLayout adsCross1Layout;
    public LinearLayout adsCross2Layout;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public SharedPreferences paymentPrefs;
    public SharedPreferences adPrefs;
    /**
     * Back-press counter that climbs 0, 1, 2, 3 and is written back on every step; once it reaches
     * 3 the rate-us dialog replaces leaving the screen.
     */
    public int rateUsStage;
    /**
     * Mirrors boolean "check" in "payment", defaulting to true; while true both banners are
     * requested in onCreate.
     */
    public boolean paymentChecked;
    /**
     * Mirrors boolean "lock" in "pro", defaulting to true; it picks the unlock button artwork and
     * decides whether a tap arms a purchase or opens AllProfeatures.
     */
    public boolean proLocked;
    /**
     * Order id from the newest successful purchase, or the "dietitian" value loaded in onCreate if
     * no purchase has completed yet.
     */
    public String orderNumber;
    public SharedPreferences proPrefs;
    public AlertDialog rateUsDialog;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Result code 0 takes the full path below (flag update, screen change, consumption); code
        // 7 further down only updates the flags.
        if (billingResult.a == 0) {
            Purchase.PurchasesResult purchasesResult = this.billingClient.queryPurchases("inapp");
            // Takes the first purchase returned by the "inapp" query, so the query must return at
            // least one purchase or get(0) throws.
            orderNumber = purchasesResult.a.get(0).getOrderId();
            purchasesResult.a.get(0).getOrderId();
            // The branch is chosen by the button pressed before the purchase; each flag is written
            // to its file and to the field so the current screen and later onStart reads agree.
            if (this.pendingAction == 2) {
                if (this.paymentChecked) {
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.paymentChecked = false;
                }
            } else if (this.pendingAction == 1) {
                if (this.proLocked) {
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.proLocked = false;
                }
            } else if (this.pendingAction == 3) {
                // Saves the new order id under "dietitian" with an instruction text under "info",
                // then reads the id back into orderNumber.
                AppUtils.putStrings(this.dietPrefs.edit(), "dietitian", this.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.orderNumber = this.dietPrefs.getString("dietitian", " ");
                this.myPrefs.getString("info", " ");
            } else if (this.pendingAction == 4) {
                AppUtils.putStrings(this.dietPrefs, "diet.chart", "", "info1", "");
                this.myPrefs.getString("diet.chart", "");
                this.myPrefs.getString("info1", "");
            }
            // The screen closes and MainActivity opens before consumption starts; consumeAsync
            // reports back through MixedPurchaseResultHandler, which holds this activity.
            finish();
            Intent objIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(objIntent);
            // Only purchases in state 1 are consumed; a purchase with a null token aborts the loop
            // with an IllegalArgumentException, so the purchases after it in the list are not
            // consumed.
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == 1) {
                    String purchaseToken = purchase.getPurchaseToken();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;
                        MixedPurchaseResultHandler consumeResponseListener = new MixedPurchaseResultHandler(this);
                        this.billingClient.consumeAsync(consumeParams, consumeResponseListener);
                    }
                }
            }
        } else if (billingResult.a != 1 && billingResult.a == 7) {
            if (this.pendingAction == 2) {
                if (this.paymentChecked) {
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.paymentChecked = false;
                }
            } else if (this.pendingAction == 1) {
                if (this.proLocked) {
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.proLocked = false;
                }
            } else if (this.pendingAction == 3) {
                // Here no new order id is queried, so the stored "dietitian" value is rewritten
                // with whatever orderNumber already holds.
                AppUtils.putStrings(this.dietPrefs.edit(), "dietitian", this.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.orderNumber = this.dietPrefs.getString("dietitian", " ");
                this.myPrefs.getString("info", " ");
            } else if (this.pendingAction == 4) {
                AppUtils.putStrings(this.dietPrefs, "diet.chart", "", "info1", "");
                this.myPrefs.getString("diet.chart", "");
                this.myPrefs.getString("info1", "");
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Each press moves the stage up by one and saves it, so the counter survives between
        // visits. From a fresh 0, the first and second visits end normally and store 1 and 2; on
        // the third press the stage becomes 3 and the dialog below opens in that same call.
        if (this.rateUsStage == 0) {
            this.rateUsStage = 1;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = this.myPrefs.edit();
            editor.putInt("key", this.rateUsStage);
            editor.apply();
        } else if (this.rateUsStage == 1) {
            this.rateUsStage = 2;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = this.myPrefs.edit();
            editor.putInt("key", this.rateUsStage);
            editor.apply();
        } else if (this.rateUsStage == 2) {
            this.rateUsStage = 3;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = this.myPrefs.edit();
            editor.putInt("key", this.rateUsStage);
            editor.apply();
        }
        // At stage 3 the method returns without finish(), so every later back press shows the
        // dialog again unless one of its listeners changes the stage.
        if (this.rateUsStage == 3) {
            this.rateUsDialog = new AlertDialog.Builder(this).create();
            this.rateUsDialog.show();
            // The layout is set after show() because an AlertDialog's content view can only be
            // replaced once the dialog has been created; findViewById depends on this.
            this.rateUsDialog.setContentView(R.layout.rateus);
            this.rateUsDialog.setCancelable(false);
            this.rateUsDialog.setTitle("");
            Button awesomeButton = (Button) this.rateUsDialog.findViewById(R.id.bawesome);
            Button reasonbutton = (Button) this.rateUsDialog.findViewById(R.id.breason);
            Button laterButton = (Button) this.rateUsDialog.findViewById(R.id.blater);
            // Each of the three dialog buttons gets its own listener, and each listener receives
            // this activity.
            awesomeButton.setOnClickListener(new MixedConnectiveOpenAppLinkListener(this));
            laterButton.setOnClickListener(new MixedTissueResetListener(this));
            reasonbutton.setOnClickListener(new EmailFeedbackListener(this));
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mixedconnectivetissue);
        // Garbage collection is requested and helper.clear() is called both here and again after
        // view setup.
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        this.paymentPrefs = getSharedPreferences("payment", 0);
        // Defaults of true mean that on a first run ads are shown and the pro features count as
        // locked.
        this.paymentChecked = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = getSharedPreferences("MyPref", 0);
        // The current field value (0 on a new instance) is the default when "key" has never been
        // saved.
        this.rateUsStage = this.myPrefs.getInt("key", this.rateUsStage);
        this.adPrefs = getSharedPreferences("my pref1", 0);
        this.adPrefs.getInt("ads", 0);
        this.proPrefs = getSharedPreferences("pro", 0);
        this.proLocked = this.proPrefs.getBoolean("lock", true);
        // Both included layouts carry the same four buttons under different ids, and each copy is
        // wired to the same behaviour below.
        this.orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        this.consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        this.contactButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        this.unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        this.orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        this.consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        this.contactButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        this.unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        this.dietPrefs = getSharedPreferences("ashish", 0);
        this.orderNumber = this.dietPrefs.getString("dietitian", "");
        this.dietPrefs.getString("info", "");
        this.dietPrefs.getString("diet.chart", "");
        this.dietPrefs.getString("info1", "");
        int resource;
        // Artwork is chosen only here, from the lock flag read a few lines above.
        if (this.proLocked) {
            resource = R.drawable.unlock_pro;
            this.unlockProButton.setBackgroundResource(resource);
            this.unlockProButton1.setBackgroundResource(resource);
        } else {
            resource = R.drawable.go_to_pro_feature;
            this.unlockProButton.setBackgroundResource(resource);
            this.unlockProButton1.setBackgroundResource(resource);
        }
        // startConnection hands MixedConnectiveSkuQueryListener this activity so it can act on the
        // connected client.
        this.billingClient = new BillingClientImpl(null, true, this, this);
        this.billingClient.startConnection(new MixedConnectiveSkuQueryListener(this));
        // Consult clicks only record action 3; onPurchasesUpdated acts on it once a purchase
        // result arrives.
        this.consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    mixedconnectivetissue.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(mixedconnectivetissue.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    mixedconnectivetissue.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(mixedconnectivetissue.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    mixedconnectivetissue.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(mixedconnectivetissue.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    mixedconnectivetissue.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(mixedconnectivetissue.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The first check cannot change proLocked, so exactly one branch runs per tap: a locked
        // state arms action 1, an unlocked one opens AllProfeatures.
        this.unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mixedconnectivetissue.this.proLocked) {
                    try {
                        mixedconnectivetissue.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(mixedconnectivetissue.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                if (!mixedconnectivetissue.this.proLocked) {
                    startActivity(new Intent(mixedconnectivetissue.this, AllProfeatures.class));
                }
            }
        });
        this.unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mixedconnectivetissue.this.proLocked) {
                    try {
                        mixedconnectivetissue.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(mixedconnectivetissue.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                if (!mixedconnectivetissue.this.proLocked) {
                    startActivity(new Intent(mixedconnectivetissue.this, AllProfeatures.class));
                }
            }
        });
        this.contactButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A SENDTO intent with a "mailto:" URI limits the chooser to email apps; the
                // subject and greeting both include the app name.
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@helpdesk.example"});
                StringBuilder subject = AppUtils.newStringBuilder("User Enquiry From App: ");
                subject.append(mixedconnectivetissue.this.getResources().getString(R.string.app_name));
                emailIntent.putExtra("android.intent.extra.SUBJECT", subject.toString());
                emailIntent.putExtra("android.intent.extra.TEXT", "Dear helpdesk.example Technical Support\nI downloaded your App " + mixedconnectivetissue.this.getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");
                try {
                    // If no app can take the intent, ActivityNotFoundException is caught and the
                    // tap does nothing.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        this.contactButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@helpdesk.example"});
                StringBuilder subject = AppUtils.newStringBuilder("User Enquiry From App: ");
                subject.append(mixedconnectivetissue.this.getResources().getString(R.string.app_name));
                emailIntent.putExtra("android.intent.extra.SUBJECT", subject.toString());
                emailIntent.putExtra("android.intent.extra.TEXT", "Dear helpdesk.example Technical Support\nI downloaded your App " + mixedconnectivetissue.this.getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        this.promoImage = (ImageView) findViewById(R.id.promo);
        this.subImage = (ImageView) findViewById(R.id.sub);
        this.backImage = (ImageView) findViewById(R.id.back);
        this.adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        this.adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
        this.adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only by the onAdLoaded callbacks below, so
        // a failed load leaves no empty space.
        this.adsLayout1.setVisibility(View.GONE);
        this.adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        this.adsLayout2.setVisibility(View.GONE);
        this.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        this.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        this.promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(mixedconnectivetissue.this.getApplicationContext(), GiftActivity.class));
            }
        });
        // The back arrow goes through onBackPressed, so it advances the rate-us counter just like
        // the system back key.
        this.backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mixedconnectivetissue.this.onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        // When the flag is false neither AdView is looked up, so topAdView and bottomAdView stay
        // null; onDestroy checks for that.
        if (this.paymentChecked) {
            this.topAdView = (AdView) findViewById(R.id.adView1);
            // The AdView and View.GONE are passed to AppUtils.newAdRequestBuilder, and the builder
            // it returns is used to make the AdRequest.
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(this.topAdView,View.GONE);
            AdRequest adRequest = new AdRequest(builder);
            this.topAdView.loadAd(adRequest);
            // Once an ad has loaded, both the AdView and its container are made visible.
            this.topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    mixedconnectivetissue.this.topAdView.setVisibility(View.VISIBLE);
                    mixedconnectivetissue.this.adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            this.bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(this.bottomAdView,View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);
            this.bottomAdView.loadAd(adRequest1);
            this.bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mixedconnectivetissue.this.bottomAdView.setVisibility(View.VISIBLE);
                    mixedconnectivetissue.this.adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        // Ads are destroyed before super.onDestroy() so their resources are released while the
        // activity still exists.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {
            // Removes the app cache directory along with its contents; any failure is only
            // printed, so destruction continues.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always ends in the handler below, which logs the exception
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth first and stops at the first child that cannot be removed. For a directory
     * holding one file, the file is deleted, then the directory, and true is returned.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            // Every entry must be deleted before the directory itself, because File.delete() fails
            // on a non-empty directory.
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory == null || !fileOrDirectory.isFile()) {
            return false;
        } else {
            return fileOrDirectory.delete();
        }
    }

    @Override
    public void onStart() {
        // Re-reads the lock, payment and rate-us values each time the screen becomes visible, so
        // changes saved by a purchase or by another screen are in the fields before the next
        // click.
        this.proPrefs = getSharedPreferences("pro", 0);
        this.proLocked = this.proPrefs.getBoolean("lock", true);
        this.paymentPrefs = getSharedPreferences("payment", 0);
        this.paymentChecked = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = getSharedPreferences("MyPref", 0);
        this.rateUsStage = this.myPrefs.getInt("key", this.rateUsStage);
        this.adPrefs = getSharedPreferences("my pref1", 0);
        this.adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
