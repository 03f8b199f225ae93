/*
 * Shows an information page of HTML text, four images, optional banner ads and two identical rows
 * of buttons (unlock pro, consult, order, contact us), and reacts to in-app purchase results.
 * Flags kept in SharedPreferences decide whether ads load ("payment"/"check"), which unlock
 * drawable shows ("pro"/"lock") and when the rating dialog appears ("MyPref"/"key"). onCreate and
 * onStart read these flags, and onPurchasesUpdated and onBackPressed write them. A button click
 * only records a pendingAction code; the billing client built in onCreate later calls
 * onPurchasesUpdated, which uses that code to choose which preference to change. On destroy the
 * activity releases its ads and images and empties the cache directory.
 */
package com.example.barun.babyappalinone.Tetanus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.purchase.ui2.TwoActivityRateAppListener;
import app.purchase.ui2.TwoActivityResetPrefsListener;
import app.purchase.ui2.TwoEmailClickListener;
import app.purchase.ui2.TwoBillingListener;
import app.purchase.ui2.TwoPrefsListener;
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

public class TwoActivity extends Activity implements PurchasesUpdatedListener {
    public ImageView backImage;

    public ImageView image1;

    public ImageView image2;

    public ImageView image3;
    public ImageView image4;

    public AdView adView1;
    public AdView adView2;

    public AlertDialog rateDialog;

    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;


    public Button contactUsButton;
    public Button contactUsButton1;
    public Button consultButton;
    public Button consultButton1;

    public BillingClient billingClient;
    public SharedPreferences myPrefs;

    /**
     * Starts as the "dietitian" string from the "ashish" preferences; after a purchase update it
     * takes the a() value of the first queried purchase.
     */
    public String dietitianInfo;
    /**
     * Set by the click handlers: 1 by either unlock button while locked, 3 by either consult
     * button, 4 by either order button; onPurchasesUpdated reads it to pick which stored flag or
     * text to change.
     */
    public int pendingAction;
    public ImageView promoImage;
    public SharedPreferences adPrefs;
    public SharedPreferences dietPrefs;
    /**
     * Mirrors "check" in the "payment" preferences (default true); while true, onCreate loads both
     * banner ads.
     */
    public boolean checkPayment;
    public SharedPreferences paymentPrefs;
    public SharedPreferences proPrefs;
    /**
     * Mirrors "key" in "MyPref"; onBackPressed raises it by one per press until it reaches 3.
     */
    public int backCount;
    /**
     * Mirrors "lock" in the "pro" preferences (default true); while true the unlock buttons start
     * a purchase flow, otherwise they open AllProfeatures.
     */
    public boolean lockEnabled;


    public Button orderButton;
    public Button orderButton1;

    public Button unlockProButton;
    public Button unlockProButton1;
    public ImageView subImage;
    public TextView textView23;
    public TextView textView24;
    public TextView textView24i;
    public TextView titleView;
    public TextView subtitleView;
    public TextView subtitle2View;

    public MemoryCache memoryCache = new MemoryCache();

    /**
     * Called by the billing client created in onCreate, since this activity is passed to it as the
     * listener. Only response codes 0 and 7 change anything; every other code falls through with
     * no effect.
     */
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        int responseCode2 = responseCode.a;
        if (responseCode2 == 0) {
            // get(0) needs the returned list to hold at least one entry, and its a() value becomes
            // the order text that action 3 stores.
            Purchase.PurchasesResult queryPurchases = this.billingClient.c("inapp");
            this.dietitianInfo = queryPurchases.a.get(0).a();
            queryPurchases.a.get(0).a();
            // Each pendingAction maps to one change: 2 clears the ads flag, 1 clears the lock
            // flag, 3 stores the order text with a support message, and 4 blanks the diet chart
            // entries.
            if (this.pendingAction == 2) {
                if (this.checkPayment) {
                    // Writing false here means the next onCreate finds checkPayment false and
                    // loads no banner ads.
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.checkPayment = false;
                }
            } else if (this.pendingAction == 1) {
                if (this.lockEnabled) {
                    // Once "lock" is false, the next onCreate gives the unlock buttons the
                    // go_to_pro_feature background and a click opens AllProfeatures.
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.lockEnabled = false;
                }
            } else if (this.pendingAction == 3) {
                // Takes an editor, unlike the action 4 branch, which passes the preferences object
                // itself; the value read back on the next line replaces dietitianInfo.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian",
                        this.dietitianInfo, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.dietitianInfo = dietPrefs.getString("dietitian", " ");
                this.myPrefs.getString("info", " ");

            } else if (this.pendingAction == 4) {
                AppUtils.putStrings(dietPrefs, "diet.chart", "",
                        "info1", "");
                this.myPrefs.getString("diet.chart", "");
                this.myPrefs.getString("info1", "");
            }
            // Closes this page and opens MainActivity, so it is rebuilt from the updated
            // preferences. The consume loop below still runs afterwards in the same call.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (Purchase purchase : purchases) {
                // Only purchases whose b() returns 1 are consumed. A null token stops the loop
                // with IllegalArgumentException, so any later purchase in the list is not
                // consumed.
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    // The consume result goes to TwoPrefsListener, which holds a reference to this
                    // activity.
                    this.billingClient.a(consumeParams, new TwoPrefsListener(this));
                }
            }
        } else if (responseCode2 != 1 && responseCode2 == 7) {
            if (this.pendingAction == 2) {
                if (this.checkPayment) {
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.checkPayment = false;
                }
            } else if (this.pendingAction == 1) {
                if (this.lockEnabled) {
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.lockEnabled = false;
                }
            } else if (this.pendingAction == 3) {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian",
                        this.dietitianInfo, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.dietitianInfo = dietPrefs.getString("dietitian", " ");
                this.myPrefs.getString("info", " ");

            } else if (this.pendingAction == 4) {
                AppUtils.putStrings(dietPrefs, "diet.chart", "",
                        "info1", "");
                this.myPrefs.getString("diet.chart", "");
                this.myPrefs.getString("info1", "");
            }
        }
    }

    /**
     * Because backCount is persisted, the count carries over between visits. For example, a stored
     * value of 2 becomes 3 on the next press, and the dialog opens instead of the page closing.
     */
    public void onBackPressed() {
        // counts back presses; on the third one the rating dialog is shown
        int i = this.backCount;
        SharedPreferences.Editor edit;
        if (this.backCount == 0) {
            this.backCount = 1;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            edit = this.myPrefs.edit();
            edit.putInt("key", this.backCount);
            edit.apply();
            i = this.backCount;
        } else if (this.backCount == 1) {
            this.backCount = 2;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            edit = this.myPrefs.edit();
            edit.putInt("key", this.backCount);
            edit.apply();
            i = this.backCount;
        } else if (this.backCount == 2) {
            this.backCount = 3;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            edit = this.myPrefs.edit();
            edit.putInt("key", this.backCount);
            edit.apply();
            i = this.backCount;
        }
        if (i == 3) {
            // show() must come before setContentView on an AlertDialog, or the custom rateus
            // layout does not take effect. The buttons are then looked up inside that layout.
            this.rateDialog = new AlertDialog.Builder(this).create();
            this.rateDialog.show();
            this.rateDialog.setContentView(R.layout.rateus);
            // The dialog cannot be dismissed with back, so the user must choose one of the three
            // buttons.
            this.rateDialog.setCancelable(false);
            this.rateDialog.setTitle("");
            Button bAwesome = (Button) this.rateDialog.findViewById(R.id.bawesome);
            Button bReason = (Button) this.rateDialog.findViewById(R.id.breason);
            Button bLater = (Button) this.rateDialog.findViewById(R.id.blater);
            bAwesome.setOnClickListener(new TwoActivityRateAppListener(this));
            bLater.setOnClickListener(new TwoActivityResetPrefsListener(this));
            bReason.setOnClickListener(new TwoEmailClickListener(this));
            // Returns without finish(), so the activity stays open behind the dialog.
            return;
        }
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_tent);
        this.titleView = (TextView) findViewById(R.id.tv21);
        // Each string resource is HTML markup, turned into styled text by Html.fromHtml.
        this.titleView.setText(Html.fromHtml(getResources().getString(R.string.two_tent)));
        this.subtitleView = (TextView) findViewById(R.id.tv21i);
        this.subtitleView.setText(Html.fromHtml(getResources().getString(R.string.twoi_tent)));
        this.subtitle2View = (TextView) findViewById(R.id.tv22);
        this.subtitle2View.setText(Html.fromHtml(getResources().getString(R.string.two1_tent)));
        this.textView23 = (TextView) findViewById(R.id.tv23);
        this.textView23.setText(Html.fromHtml(getResources().getString(R.string.two2_tent)));
        this.textView24 = (TextView) findViewById(R.id.tv24);
        this.textView24.setText(Html.fromHtml(getResources().getString(R.string.two3_tent)));
        this.textView24i = (TextView) findViewById(R.id.tv24i);
        this.textView24i.setText(Html.fromHtml(getResources().getString(R.string.two3i_tent)));
        this.paymentPrefs = getSharedPreferences("payment", 0);
        this.checkPayment = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = getSharedPreferences("MyPref", 0);
        // Passing the current field as the default keeps 0 on first run, when no "key" has been
        // stored yet.
        this.backCount = this.myPrefs.getInt("key", this.backCount);
        this.adPrefs = getSharedPreferences("my pref1", 0);
        this.adPrefs.getInt("ads", 0);
        this.proPrefs = getSharedPreferences("pro", 0);
        this.lockEnabled = this.proPrefs.getBoolean("lock", true);
        // The two included layouts, include and include1, each hold the same four buttons, so
        // every action is wired twice below with the same behaviour.
        this.orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        this.consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        this.contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        this.unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        this.orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        this.consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        this.contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        this.unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        this.dietPrefs = getSharedPreferences("ashish", 0);
        this.dietitianInfo = this.dietPrefs.getString("dietitian", "");
        this.dietPrefs.getString("info", "");
        this.dietPrefs.getString("diet.chart", "");
        this.dietPrefs.getString("info1", "");
        // The button background is chosen only here; a change to lockEnabled in onStart shows up
        // only after the activity is created again.
        if (this.lockEnabled) {
            this.unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            this.unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        } else {
            this.unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            this.unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        // Passes this activity as the purchase listener, so purchase results arrive in
        // onPurchasesUpdated.
        this.billingClient = new BillingClientImpl(null, true, this, this);
        // Hands TwoBillingListener a reference to this activity; its callback runs separately from
        // the click handlers below.
        this.billingClient.e(new TwoBillingListener(this));
        this.consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    // Only the pending action is recorded here. The purchase result later read in
                    // onPurchasesUpdated uses this value.
                    TwoActivity.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    TwoActivity.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    TwoActivity.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    TwoActivity.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (TwoActivity.this.lockEnabled) {
                    try {
                        TwoActivity.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!TwoActivity.this.lockEnabled) {
                    // Once unlocked, the button opens the pro feature list instead of a purchase
                    // flow.
                    TwoActivity.this.startActivity(new Intent(TwoActivity.this, AllProfeatures.class));
                }
            }
        });
        this.unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (TwoActivity.this.lockEnabled) {
                    try {
                        TwoActivity.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!TwoActivity.this.lockEnabled) {
                    TwoActivity.this.startActivity(new Intent(TwoActivity.this, AllProfeatures.class));
                }
            }
        });
        this.contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // A SENDTO intent with a mailto: URI limits the chooser to email apps. Subject and
                // body include the app_name string.
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@appteam.example"});
                emailIntent.putExtra("android.intent.extra.SUBJECT", "User Enquiry From App: " + TwoActivity.this.getResources().getString(R.string.app_name));
                emailIntent.putExtra("android.intent.extra.TEXT", "Dear appteam.example Technical Support\nI downloaded your App " + TwoActivity.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    // If no app can handle the intent, the ActivityNotFoundException is caught and
                    // the click does nothing.
                    TwoActivity.this.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        this.contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@appteam.example"});
                emailIntent.putExtra("android.intent.extra.SUBJECT", "User Enquiry From App: " + TwoActivity.this.getResources().getString(R.string.app_name));
                emailIntent.putExtra("android.intent.extra.TEXT", "Dear appteam.example Technical Support\nI downloaded your App " + TwoActivity.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    TwoActivity.this.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        this.promoImage = (ImageView) findViewById(R.id.promo);
        this.subImage = (ImageView) findViewById(R.id.sub);
        this.backImage = (ImageView) findViewById(R.id.back);
        this.image1 = (ImageView) findViewById(R.id.image1);
        this.image2 = (ImageView) findViewById(R.id.image2);
        this.image3 = (ImageView) findViewById(R.id.image3);
        this.image4 = (ImageView) findViewById(R.id.image4);
        this.image1.setBackgroundResource(R.drawable.twoone_tent);
        this.image2.setBackgroundResource(R.drawable.twotwo_tent);
        this.image3.setBackgroundResource(R.drawable.twothree_tent);
        this.image4.setBackgroundResource(R.drawable.twofour_tent);
        this.adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        this.adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        this.adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only through onAdLoaded below, so a
        // failed or skipped load leaves no empty space.
        this.adsLayout1.setVisibility(View.GONE);
        this.adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        this.adsLayout2.setVisibility(View.GONE);
        this.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            }
        });
        this.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            }
        });
        this.promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                TwoActivity.this.startActivity(new Intent(TwoActivity.this.getApplicationContext(), GiftActivity.class));
            }
        });
        this.backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The header back image follows the same counting and rating logic as the system
                // back key.
                TwoActivity.this.onBackPressed();
            }
        });
        // Requests garbage collection and clears the activity's MemoryCache before the ad views
        // are set up.
        System.gc();
        Runtime.getRuntime().gc();
        this.memoryCache.clear();
        // Ads load only while the "check" flag is true; after purchase action 2 clears it, later
        // launches skip this block and adView1 and adView2 stay null.
        if (this.checkPayment) {
            this.adView1 = (AdView) findViewById(R.id.adView1);
            // The builder is created with View.GONE, and the AdView is shown only after a
            // successful load.
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
            this.adView1.loadAd(adRequest1);
            this.adView1.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    TwoActivity.this.adView1.setVisibility(View.VISIBLE);
                    TwoActivity.this.adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            this.adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
            this.adView2.loadAd(adRequest2);
            this.adView2.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    TwoActivity.this.adView2.setVisibility(View.VISIBLE);
                    TwoActivity.this.adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void onDestroy() {
        // The null checks cover launches where checkPayment was false and the ad views were never
        // looked up.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Clearing the backgrounds with resource 0 releases the four image drawables set in
        // onCreate.
        this.image1.setBackgroundResource(0);
        this.image2.setBackgroundResource(0);
        this.image3.setBackgroundResource(0);
        this.image4.setBackgroundResource(0);
        try {
            // Deletes the cache directory's contents and then the directory itself; a failure is
            // only printed and does not stop the cleanup below.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails here; the exception is logged below
            throw null;
        } catch (Exception e2) {
            AppUtils.logException("Exception: ", e2, "Constraints");
        }
    }

    /**
     * Null or a path that is neither a directory nor a file gives false. A directory's children
     * are deleted depth-first before the directory, and the first child that fails stops the walk
     * with false, leaving the remaining entries in place.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String childName : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, childName))) {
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

    /**
     * Reloads the lock, ads and back-count flags from preferences each time the activity becomes
     * visible, so changes written elsewhere while it was stopped reach the fields before any click
     * is handled.
     */
    public void onStart() {
        this.proPrefs = getSharedPreferences("pro", 0);
        this.lockEnabled = this.proPrefs.getBoolean("lock", true);
        this.paymentPrefs = getSharedPreferences("payment", 0);
        this.checkPayment = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = getSharedPreferences("MyPref", 0);
        this.backCount = this.myPrefs.getInt("key", this.backCount);
        this.adPrefs = getSharedPreferences("my pref1", 0);
        this.adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
