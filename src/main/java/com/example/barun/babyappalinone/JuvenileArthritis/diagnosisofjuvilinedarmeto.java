/*
 * Shows a content screen with two matching button bars (order, consult, contact, unlock pro),
 * optional banner ads and a rate-us prompt on back press. Its state lives in several
 * SharedPreferences files that are read in onCreate and read again in onStart: the pro lock, the
 * ad flag, the back-press counter and the order details. Each purchase-type button stores a
 * pendingAction code, and when the billing library later calls onPurchasesUpdated, that code
 * decides which stored flag or text changes. A successful purchase also closes this screen, opens
 * MainActivity and consumes the bought items so they can be bought again.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners2.DismissClickListener;
import app.ui.listeners2.EmailFeedbackClickListener;
import app.ui.listeners2.PurchaseQueryListener;
import app.ui.listeners2.PurchaseUpdateListenerA;
import app.ui.listeners2.RateAppClickListener2;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own PurchasesUpdatedListener, so the BillingClient built in onCreate reports each
 * purchase result straight to onPurchasesUpdated on this instance.
 */
public class diagnosisofjuvilinedarmeto extends Activity implements PurchasesUpdatedListener{
    public BillingClient billingClient;
    public ImageView promoImage, backImage, subImage;
    public LinearLayout crossAdLayout1, crossAdLayout2,bottomAdLayout,topAdLayout;
    public AdView topAdView,bottomAdView;
    public SharedPreferences myPrefs,adPrefs,paymentPrefs,proPrefs,infoPrefs;
    public Button orderButton, consultButton, contactUsButton,unlockProButton;
    public Button orderButton2, consultButton2, contactUsButton2,unlockProButton2;
    /**
     * Holds the order id from the latest successful purchase query; onCreate first loads it from
     * the "dietitian" entry of infoPrefs.
     */
    public String orderNumber;


    /**
     * Set by the buttons before a purchase and read in onPurchasesUpdated: 1 comes from the
     * unlock-pro buttons, 3 from consult and 4 from order. The value 2 is the payment/ads case.
     * The field starts at 0, which matches no branch.
     */
    public int pendingAction;
    /**
     * Back-press counter from 0 to 3, stored under "key" in "MyPref"; when it reaches 3, back
     * shows the rate dialog instead of closing.
     */
    public int rateStage;
    /**
     * Mirrors "check" in the "payment" prefs, which defaults to true; while it is true, onCreate
     * requests both banner ads.
     */
    public boolean paymentChecked;
    /**
     * Mirrors "lock" in the "pro" prefs, which defaults to true; it picks the unlock button
     * artwork and whether a tap starts a purchase or opens AllProfeatures.
     */
    public boolean proLocked;
    public AlertDialog rateDialog;
    public MemoryCache helper = new MemoryCache();
    /**
     * Response code 0 means OK, 1 means the user cancelled and 7 means the item is already owned.
     * Only 0 and 7 update state, and only 0 also leaves the screen and consumes purchases.
     */
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        BillingResult billingResult = result;
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            // Takes the first in-app purchase from a fresh query as the order number, so the list
            // must hold at least one entry here.
            Purchase.PurchasesResult purchasesResult =this.billingClient.queryPurchases("inapp");
            this.orderNumber = ((Purchase)purchasesResult.getPurchasesList().get(0)).getOrderId();
            ((Purchase)purchasesResult.getPurchasesList().get(0)).getOrderId();
            int action = this.pendingAction;
            boolean newValue = false;
            boolean newState = false;
            Editor editor;
            // For example, with pendingAction 1 and proLocked true, "lock" is saved as false and
            // proLocked becomes false, so the next launch shows the go-to-pro artwork. A flag that
            // is already false is left untouched.
            if (action == 2) {
                if (this.paymentChecked) {
                    SharedPreferences prefs = this.paymentPrefs;
                    AppUtils.saveBoolean(prefs, "check", newValue);
                    this.paymentChecked = newState;
                }
            } else if (action == 1) {
                if (this.proLocked) {
                    SharedPreferences prefs = this.proPrefs;
                    AppUtils.saveBoolean(prefs, "lock", newValue);
                    this.proLocked = newState;
                }
            } else if (action == 3) {
                // The editor, the new order number and the support message go to
                // AppUtils.putStrings under "dietitian" and "info". orderNumber is then read back
                // from infoPrefs with " " as the fallback.
                editor = this.infoPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.orderNumber = this.infoPrefs.getString("dietitian", " ");
                this.myPrefs.getString("info", " ");

            } else if (action == 4) {
                // Order purchase: AppUtils.putStrings receives empty strings for "diet.chart" and
                // "info1" in infoPrefs.
                AppUtils.putStrings(this.infoPrefs, "diet.chart", "", "info1", "");
                this.myPrefs.getString("diet.chart", "");
                this.myPrefs.getString("info1", "");
            }
            // Closes this screen and opens MainActivity right after the state change, so the next
            // screen reads the updated prefs. The consume loop below still runs afterwards because
            // finish() does not return early.
            this.finish();
            this.startActivity(new Intent(this.getApplicationContext(), MainActivity.class));

            // Every purchase with state 1 (purchased) is consumed so the same in-app product can
            // be bought again; PurchaseUpdateListenerA receives each consume result.
            Iterator iterator = purchases.iterator();
            while(iterator.hasNext()) {
                Purchase purchase = (Purchase)iterator.next();
                if (purchase.getPurchaseState() == 1) {
                    String token = purchase.getPurchaseToken();
                    if (token != null) {
                        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                        PurchaseUpdateListenerA consumeListener = new PurchaseUpdateListenerA(this);
                        this.billingClient.consumeAsync(consumeParams,consumeListener);

                    } else {
                        // A purchased item without a token cannot be consumed, so the method stops
                        // with this exception instead of skipping it.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }
            }
        } else {
            int code = result.getResponseCode();
            if (code != 1) {
                // Already owned (code 7) applies the same pendingAction updates as success but
                // stays on this screen and consumes nothing, so a repeat purchase still unlocks
                // the stored state.
                if (code == 7) {
                    int action = this.pendingAction;
                    boolean newValue = false;
                    boolean newState = false;
                    Editor editor;
                    if (action == 2) {
                        if (this.paymentChecked) {
                            SharedPreferences prefs = this.paymentPrefs;
                            AppUtils.saveBoolean(prefs, "check", newValue);
                            this.paymentChecked = newState;
                        }
                    } else if (action == 1) {
                        if (this.proLocked) {
                            SharedPreferences prefs = this.proPrefs;
                            AppUtils.saveBoolean(prefs, "lock", newValue);
                            this.proLocked = newState;
                        }
                    } else if (action == 3) {
                        editor = this.infoPrefs.edit();
                        AppUtils.putStrings(editor, "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        this.orderNumber = this.infoPrefs.getString("dietitian", " ");
                        this.myPrefs.getString("info", " ");
                    } else if (action == 4) {
                        AppUtils.putStrings(this.infoPrefs, "diet.chart", "", "info1", "");
                        this.myPrefs.getString("diet.chart", "");
                        this.myPrefs.getString("info1", "");
                    }
                }
            }
        }

    }

    /**
     * Each press moves rateStage up one step and saves it before deciding. From a fresh 0, the
     * first and second presses store 1 and 2 and close the screen; the third stores 3 and shows
     * the rate dialog. Stage 3 has no branch, so every later press shows the dialog again.
     */
    public void onBackPressed() {
        int rateStage = this.rateStage;
        Editor editor;
        if (rateStage == 0) {
            this.rateStage = 1;
            this.myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = this.myPrefs.edit();
            editor.putInt("key", this.rateStage);
            editor.apply();
        } else if (rateStage == 1) {
            this.rateStage = 2;
            this.myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = this.myPrefs.edit();
            editor.putInt("key", this.rateStage);
            editor.apply();
        } else if (rateStage == 2) {
            this.rateStage = 3;
            this.myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = this.myPrefs.edit();
            editor.putInt("key", this.rateStage);
            editor.apply();
        }
        rateStage = this.rateStage;
        if (rateStage == 3) {
            // A new dialog is built on each press at stage 3, so rateDialog always refers to the
            // most recent one.
            this.rateDialog = (new AlertDialog.Builder(this)).create();
            RateUsMethod(rateStage);
        } else {
            this.finish();
        }
    }

    /**
     * Builds the custom rate-us dialog. It cannot be cancelled with back or an outside tap, so the
     * user must pick one of its three buttons: rate, send feedback by email, or later.
     */
    private void RateUsMethod(int stage) {
        // show() comes before setContentView because AlertDialog installs its own content on first
        // show, which would replace a layout set earlier. The findViewById calls work only after
        // the layout is in place.
        this.rateDialog.show();
        this.rateDialog.setContentView(R.layout.rateus);
        this.rateDialog.setCancelable(false);
        this.rateDialog.setTitle("");
        Button bawesome = this.rateDialog.findViewById(R.id.bawesome);
        Button breason = this.rateDialog.findViewById(R.id.breason);
        Button blater = this.rateDialog.findViewById(R.id.blater);
        bawesome.setOnClickListener(new RateAppClickListener2(this));
        blater.setOnClickListener(new DismissClickListener(this));
        breason.setOnClickListener(new EmailFeedbackClickListener(this));
    }
    /**
     * Loads the stored flags and counters, wires both button bars, starts the billing connection
     * and requests ads only while paymentChecked is true. The ad containers stay hidden until a
     * banner actually loads.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.diagnosisjuveniledarmeto);
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        this.paymentPrefs = this.getSharedPreferences("payment", MODE_PRIVATE);
        this.paymentChecked = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        // Uses the current field value (0 on a new instance) as the fallback, so a first launch
        // starts the rate counter at 0.
        this.rateStage = this.myPrefs.getInt("key", this.rateStage);
        this.adPrefs = this.getSharedPreferences("my pref1", MODE_PRIVATE);
        this.adPrefs.getInt("ads", 0);
        this.proPrefs = this.getSharedPreferences("pro", MODE_PRIVATE);
        this.proLocked = this.proPrefs.getBoolean("lock", true);
        // Each button bar comes from a separate included layout, so the same ids are looked up
        // inside "include" and "include1". Both bars get identical listeners below.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton2 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        this.infoPrefs = this.getSharedPreferences("ashish", MODE_PRIVATE);
        this.orderNumber = this.infoPrefs.getString("dietitian", "");
        this.infoPrefs.getString("info", "");
        this.infoPrefs.getString("diet.chart", "");
        this.infoPrefs.getString("info1", "");
        // Unlocked users see the go-to-pro artwork and locked users see the unlock artwork;
        // onStart reloads proLocked but does not redo these backgrounds.
        if (!this.proLocked) {
            this.unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            this.unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            this.unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            this.unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }
        // Pending purchases are enabled and this activity is the update listener.
        // PurchaseQueryListener receives the connection callbacks from startConnection.
        this.billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        BillingClient client = this.billingClient;
        client.startConnection(new PurchaseQueryListener(this));
        // The consult buttons only record pendingAction 3; the matching change is applied in
        // onPurchasesUpdated once a purchase result arrives.
        this.consultButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                try {

                    diagnosisofjuvilinedarmeto.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(diagnosisofjuvilinedarmeto.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        this.consultButton2.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                try {

                    diagnosisofjuvilinedarmeto.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(diagnosisofjuvilinedarmeto.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The order buttons record pendingAction 4, which onPurchasesUpdated turns into the
        // "diet.chart"/"info1" update.
        this.orderButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                try {

                    diagnosisofjuvilinedarmeto.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(diagnosisofjuvilinedarmeto.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        this.orderButton2.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                try {

                    diagnosisofjuvilinedarmeto.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(diagnosisofjuvilinedarmeto.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // While pro is locked a tap records pendingAction 1 for the purchase path; once unlocked,
        // it opens AllProfeatures instead.
        this.unlockProButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                if (diagnosisofjuvilinedarmeto.this.proLocked) {
                    try {
                        diagnosisofjuvilinedarmeto.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(diagnosisofjuvilinedarmeto.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!diagnosisofjuvilinedarmeto.this.proLocked) {
                    Intent intent = new Intent(diagnosisofjuvilinedarmeto.this, AllProfeatures.class);
                    diagnosisofjuvilinedarmeto.this.startActivity(intent);

                }

            }
        });
        this.unlockProButton2.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                if (diagnosisofjuvilinedarmeto.this.proLocked) {
                    try {
                        diagnosisofjuvilinedarmeto.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(diagnosisofjuvilinedarmeto.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!diagnosisofjuvilinedarmeto.this.proLocked) {
                    Intent intent = new Intent(diagnosisofjuvilinedarmeto.this, AllProfeatures.class);
                    diagnosisofjuvilinedarmeto.this.startActivity(intent);

                }

            }
        });
        // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps, while
        // recipient, subject and body travel as extras. The subject and body both include the
        // app_name string.
        this.contactUsButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                String[] recipients = new String[]{"support@healthapp.example"};
                intent.putExtra("android.intent.extra.EMAIL", recipients);
                StringBuilder subject = AppUtils.newStringBuilder("User Enquiry From App: ");
                subject.append(diagnosisofjuvilinedarmeto.this.getResources().getString(R.string.app_name));
                intent.putExtra("android.intent.extra.SUBJECT", subject.toString());
                intent.putExtra("android.intent.extra.TEXT", "Dear healthapp.example Technical Support\nI downloaded your App "
                        + diagnosisofjuvilinedarmeto.this.getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");

                // If no app can handle the email intent, the ActivityNotFoundException is caught
                // and the tap does nothing instead of crashing.
                try {
                    diagnosisofjuvilinedarmeto.this.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }

            }
        });
        this.contactUsButton2.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                String[] recipients = new String[]{"support@healthapp.example"};
                intent.putExtra("android.intent.extra.EMAIL", recipients);
                StringBuilder subject = AppUtils.newStringBuilder("User Enquiry From App: ");
                subject.append(diagnosisofjuvilinedarmeto.this.getResources().getString(R.string.app_name));
                intent.putExtra("android.intent.extra.SUBJECT", subject.toString());
                intent.putExtra("android.intent.extra.TEXT", "Dear healthapp.example Technical Support\nI downloaded your App "
                        + diagnosisofjuvilinedarmeto.this.getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");

                try {
                    diagnosisofjuvilinedarmeto.this.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }

            }
        });

        // all image find with id.


        this.promoImage = (ImageView) this.findViewById(R.id.promo);
        this.subImage = (ImageView) this.findViewById(R.id.sub);
        this.backImage = (ImageView) this.findViewById(R.id.back);


        this.crossAdLayout1 = (LinearLayout) this.findViewById(R.id.AdsCross1);
        this.crossAdLayout2 = (LinearLayout) this.findViewById(R.id.AdsCross2);

        // Both banner containers start out GONE so no empty space shows when ads are off or fail
        // to load; the onAdLoaded callbacks below make them visible again.
        topAdLayout =  (LinearLayout) this.findViewById(R.id.linearads1);
        topAdLayout.setVisibility(View.GONE);
        bottomAdLayout = (LinearLayout) this.findViewById(R.id.linearads2);
        bottomAdLayout.setVisibility(View.GONE);

        crossAdLayout1.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

            }
        });
        crossAdLayout2.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        this.promoImage.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                Intent intent = new Intent(diagnosisofjuvilinedarmeto.this.getApplicationContext(), GiftActivity.class);
                diagnosisofjuvilinedarmeto.this.startActivity(intent);
            }
        });

        // The on-screen back image goes through onBackPressed, so it advances the same rate
        // counter as the system back key.
        this.backImage.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                diagnosisofjuvilinedarmeto.this.onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        // Ads are requested only while the "payment" check flag is true, which is its default;
        // once that flag is cleared, neither banner is loaded.
        if (this.paymentChecked) {
            topAdView = findViewById(R.id.adView1);
            AdRequest.Builder topBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest topRequest = topBuilder.build();
            topAdView.loadAd(topRequest);
            topAdView.setAdListener( new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Both the AdView and its container are made visible only after a banner
                    // arrives, which undoes the GONE set earlier.
                    topAdView.setVisibility(View.VISIBLE);
                    topAdLayout.setVisibility(View.VISIBLE);

                }  });

                bottomAdView = findViewById(R.id.adView2);
                AdRequest.Builder bottomBuilder = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest request = bottomBuilder.build();
                bottomAdView.loadAd(request);
                bottomAdView.setAdListener( new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        bottomAdView.setVisibility(View.VISIBLE);
                        bottomAdLayout.setVisibility(View.VISIBLE);

                    }
                });
        }


    }

    /**
     * Destroys the AdViews before super.onDestroy to release their resources, then empties the
     * cache directory. A failed delete is only logged, so teardown always goes on.
     */
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            deleteDir(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends with a NullPointerException, which is logged below
            throw null;
        } catch(Exception e){
            AppUtils.logException("Exception: ", e, "Constraints");

        }


    }

    /**
     * Deletes depth-first and returns false at the first child that cannot be removed, leaving the
     * rest in place. A directory is deleted only after all its children are gone. For example, a
     * folder holding one file deletes the file, then the folder, and returns true. Null or
     * anything that is neither file nor directory returns false.
     */
    public static boolean deleteDir(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for(int index = 0; index < children.length; ++index) {
                boolean deleted = deleteDir(new File(file, children[index]));
                if (!deleted) {
                    return false;
                }
            }
            return file.delete();
        } else {
            return file != null && file.isFile() ? file.delete() : false;
        }
    }
    /**
     * Rereads the pro lock, ad flag and rate counter each time the screen becomes visible, so a
     * change stored elsewhere (for example after returning from MainActivity or the pro screen)
     * reaches these fields before the user acts.
     */
    public void onStart() {
        this.proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        this.proLocked = this.proPrefs.getBoolean("lock", true);
        this.paymentPrefs = this.getSharedPreferences("payment", MODE_PRIVATE);
        this.paymentChecked = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        this.rateStage = this.myPrefs.getInt("key", this.rateStage);
        this.adPrefs = this.getSharedPreferences("my pref1", MODE_PRIVATE);
        this.adPrefs.getInt("ads", 0);

        super.onStart();

    }
}
