/*
 * Shows the ORS-solution screen with two identical button strips (order, consult, contact, unlock
 * pro), two banner ads and a rate-us prompt. State lives in several SharedPreferences files:
 * "payment"/"check" (true while ads show), "pro"/"lock" (true while pro is locked), "MyPref"/"key"
 * (back-press count) and "ashish" (order ID and info texts). Button taps record a pendingAction
 * code; when the BillingClient reports a result to onPurchasesUpdated, that code picks which flag
 * to clear or which text to save, then a successful purchase finishes the screen, opens
 * MainActivity and consumes each purchased item. onStart reloads the flags so the screen sees
 * changes saved elsewhere.
 */
package com.example.barun.babyappalinone.DiarrheaDisease;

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
import app.purchase.ui.HowToAppLinkClickListener;
import app.purchase.ui.HowToResetClickListener;
import app.purchase.ui.HowToFeedbackEmailClickListener;
import app.purchase.ui.HowToProQueryListener;
import app.purchase.ui.DietStateHandler;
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

public class Howtomakeorssolution extends Activity implements PurchasesUpdatedListener  {
    public ImageView backImage,promoImage,subImage;
    public AdView adView1,adView2;
    /**
     * Cleared in onCreate just before the ads are requested.
     */
    public MemoryCache adStarter = new MemoryCache();
    public Button consultButton,orderButton,consultButton1,orderButton1,contactUsButton,contactUsButton1,unlockProButton,unlockProButton1;
    /**
     * Holds the string stored under "dietitian" in "ashish", and on a successful purchase is
     * overwritten with the first queried purchase's order ID.
     */
    public String phoneNumber;
    public LinearLayout mLinearLayoutAds1,mLinearLayoutAds2,mLinearLayoutAdsCross1,mLinearLayoutAdsCross2;
    public SharedPreferences myPrefs,proPrefs,prefs,prefsads;
    /**
     * Runs 0 to 3 and is persisted under "key" in "MyPref", so the count carries over to later
     * visits.
     */
    public int backPressCount;
    public AlertDialog dialog;
    public BillingClient mBillingClient;
    /**
     * Both default to true when their keys are missing: proBoolean true means pro is still locked,
     * paymentBool true means banner ads are loaded.
     */
    public boolean proBoolean,paymentBool;
    // 1 unlock pro, 2 remove ads, 3 consult dietitian, 4 order diet chart
    public int pendingAction;

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int responseCode = result.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The order ID is taken from the first in-app purchase the client reports, not from
            // the purchases argument.
            Purchase.PurchasesResult purchaseResult = mBillingClient.queryPurchases("inapp");
            phoneNumber = purchaseResult.getPurchasesList().get(0).getOrderId();
            purchaseResult.getPurchasesList().get(0).getOrderId();
            if (pendingAction == 2) {
                if (paymentBool) {
                    // Writing false to "check" makes later onCreate/onStart calls read paymentBool
                    // as false and skip ad loading; the guard skips the write once it is already
                    // false.
                    AppUtils.saveBoolean(prefs7, "check", false);
                    paymentBool = false;
                }
            } else if (pendingAction == 1) {
                if (proBoolean) {
                    // With "lock" false, the unlock buttons open AllProfeatures instead of
                    // recording a purchase action, and onCreate picks the go-to-pro background.
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proBoolean = false;
                }
            } else if (pendingAction == 3) {
                SharedPreferences.Editor editor2 = prefs.edit();
                // Saves the order ID under "dietitian" and an instruction text under "info"
                // through AppUtils.putStrings, then reads the ID back into phoneNumber.
                AppUtils.putStrings(editor2, "dietitian", phoneNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                SharedPreferences myPrefs2 = myPrefs;
                phoneNumber = prefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Stores empty strings under "diet.chart" and "info1" in "ashish"; the reads that
                // follow go to "MyPref" and their results are discarded.
                AppUtils.putStrings(prefs, "diet.chart", "", "info1", "");
                SharedPreferences myPrefs2 = myPrefs;
                myPrefs2.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() only marks the activity to close, so MainActivity still starts and the
            // consume loop below still runs.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (Purchase purchase : purchases) {
                // State 1 is Purchase.PurchaseState.PURCHASED; pending purchases are skipped and
                // not consumed here.
                if (purchase.getPurchaseState() == 1) {
                    String token = purchase.getPurchaseToken();
                    if (token == null) {
                        // Thrown before any ConsumeParams is built for a purchase with no token.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                    // Consuming lets the same one-time product be bought again; DietStateHandler
                    // receives the consume result.
                    mBillingClient.consumeAsync(consumeParams, new DietStateHandler(this));
                }
            }
        } else if (responseCode != 1 && responseCode == 7) {
            if (pendingAction == 2) {
                if (paymentBool) {
                    AppUtils.saveBoolean(prefs7, "check", false);
                    paymentBool = false;
                }
            } else if (pendingAction == 1) {
                if (proBoolean) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proBoolean = false;
                }
            } else if (pendingAction == 3) {
                SharedPreferences.Editor editor2 = prefs.edit();
                AppUtils.putStrings(editor2, "dietitian", phoneNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                SharedPreferences myPrefs2 = myPrefs;
                phoneNumber = prefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(prefs, "diet.chart", "", "info1", "");
                SharedPreferences myPrefs2 = myPrefs;
                myPrefs2.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }

    public void onBackPressed() {
        // Each press moves the count up by one and saves it at once, stopping at 3.
        if (backPressCount == 0) {
            backPressCount = 1;
            // apply() writes asynchronously, so the value in memory is current before the write
            // reaches disk.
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
        // From the third press on, the dialog appears and the return keeps the activity open; only
        // presses 1 and 2 reach finish().
        if (backPressCount == 3) {
            dialog = new AlertDialog.Builder(this).create();
            // show() comes first because an AlertDialog installs its own layout when first shown,
            // which would replace a layout set earlier.
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // Not cancelable, so back or an outside tap can't close it; one of its three buttons
            // must handle it.
            dialog.setCancelable(false);
            dialog.setTitle("");
            Button rateButton = (Button) dialog.findViewById(R.id.bawesome);
            Button bgmail = (Button) dialog.findViewById(R.id.breason);
            Button bnever = (Button) dialog.findViewById(R.id.blater);
            rateButton.setOnClickListener(new HowToAppLinkClickListener(this));
            bnever.setOnClickListener(new HowToResetClickListener(this));
            bgmail.setOnClickListener(new HowToFeedbackEmailClickListener(this));
            return;
        }
        finish();
    }
    /**
     * Handle to the "payment" file whose "check" flag decides whether ads load.
     */
    public SharedPreferences prefs7;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtomakeorssolution);
        getResources().getString(R.string.app_name);
        prefs7 = getSharedPreferences("payment",0);
        paymentBool=prefs7.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The default is the field's current value, 0 on a new instance, so a missing key leaves
        // the count at 0.
        backPressCount = myPrefs.getInt("key",backPressCount);
        prefsads = getSharedPreferences("my pref1",0);
        // The value read here is discarded.
        prefsads.getInt("ads",0);
        proPrefs = getSharedPreferences("pro", 0);
        proBoolean = proPrefs.getBoolean("lock", true);
        // Each included layout holds one button strip; the second strip's ids end in 1.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        prefs = getSharedPreferences("ashish", 0);
        phoneNumber = prefs.getString("dietitian","");
        prefs.getString("info","");
        prefs.getString("diet.chart","");
        prefs.getString("info1","");
        // The unlock buttons show the unlock image while pro is locked and the go-to-pro image
        // once it is unlocked.
        if (proBoolean) {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        // The billing client reports purchase results to this activity through its listener;
        // enablePendingPurchases() must be called before build().
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // The connection is set up asynchronously and HowToProQueryListener receives the setup
        // result.
        mBillingClient.startConnection(new HowToProQueryListener(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Only the action code is recorded; the save of the order ID happens when
                    // onPurchasesUpdated later runs with code 3.
                    Howtomakeorssolution.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Howtomakeorssolution.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Howtomakeorssolution.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Howtomakeorssolution.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Code 4 makes a later purchase callback store empty "diet.chart" and "info1"
                    // texts.
                    Howtomakeorssolution.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Howtomakeorssolution.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Howtomakeorssolution.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Howtomakeorssolution.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // While locked, a tap records code 1 for the purchase callback; once unlocked it
                // opens the pro-features screen.
                if (Howtomakeorssolution.this.proBoolean) {
                    try {
                        Howtomakeorssolution.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Howtomakeorssolution.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!Howtomakeorssolution.this.proBoolean) {
                    Intent as = new Intent(Howtomakeorssolution.this, AllProfeatures.class);
                    Howtomakeorssolution.this.startActivity(as);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Howtomakeorssolution.this.proBoolean) {
                    try {
                        Howtomakeorssolution.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Howtomakeorssolution.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!Howtomakeorssolution.this.proBoolean) {
                    Intent as = new Intent(Howtomakeorssolution.this, AllProfeatures.class);
                    Howtomakeorssolution.this.startActivity(as);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent("android.intent.action.SENDTO");
                i.setData(Uri.parse("mailto:"));
                i.putExtra("android.intent.extra.EMAIL", new String[]{"support@healthapp.example"});
                i.putExtra("android.intent.extra.SUBJECT", "User Enquiry From App: "+Howtomakeorssolution.this.getResources().getString(R.string.app_name));
                i.putExtra("android.intent.extra.TEXT", "Dear HealthApp.example Technical Support" + "\nI downloaded your App " + Howtomakeorssolution.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    // A missing mail app is ignored here without any message to the user.
                    Howtomakeorssolution.this.startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent("android.intent.action.SENDTO");
                i.setData(Uri.parse("mailto:"));
                i.putExtra("android.intent.extra.EMAIL", new String[]{"support@healthapp.example"});
                i.putExtra("android.intent.extra.SUBJECT", "User Enquiry From App: " + Howtomakeorssolution.this.getResources().getString(R.string.app_name));
                i.putExtra("android.intent.extra.TEXT", "Dear HealthApp.example Technical Support" + "\nI downloaded your App " + Howtomakeorssolution.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    Howtomakeorssolution.this.startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });


        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        mLinearLayoutAdsCross1 = (LinearLayout)findViewById(R.id.AdsCross1);
        mLinearLayoutAdsCross2 = (LinearLayout)findViewById(R.id.AdsCross2);
        mLinearLayoutAds1 = (LinearLayout)findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only in onAdLoaded, so a failed load
        // leaves no blank space.
        mLinearLayoutAds1.setVisibility(View.GONE);
        mLinearLayoutAds2 = (LinearLayout)findViewById(R.id.linearads2);
        mLinearLayoutAds2.setVisibility(View.GONE);
        mLinearLayoutAdsCross1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });
        mLinearLayoutAdsCross2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Howtomakeorssolution.this.onBackPressed();
            }
        });

        // Both calls only ask the runtime to collect garbage; neither forces it.
        System.gc();
        Runtime.getRuntime().gc();
        adStarter.clear();
        // Ads are requested only while "check" in "payment" is still true; otherwise adView1 and
        // adView2 stay null.
        if (paymentBool) {
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            adView1.loadAd(adRequestBuilder1.build());
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The view and its container are made visible together once a banner arrives.
                    adView1.setVisibility(View.VISIBLE);
                    mLinearLayoutAds1.setVisibility(View.VISIBLE);
                }
            });
            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            adView2.loadAd(adRequestBuilder2.build());
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    mLinearLayoutAds2.setVisibility(View.VISIBLE);
                }
            });
        }
        }


    public void onDestroy() {

        // The null checks cover the case where paymentBool was false and no ad views were
        // assigned.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();

            // always ends in the catch below
            throw null;
        } catch (Exception e3) {
            // As in the other screen, throw null makes this log call run on every destroy.
            AppUtils.logException("Exception: ", e3, "Constraints");
        }
    }
    // Deletes a file or a whole directory tree; false as soon as one entry can't be deleted.
    public static boolean deleteRecursive(File file) {
        // Same rules as the other screen's copy: null or a missing path gives false, a file gives
        // delete()'s result.
        if (file == null || !file.isDirectory()) {
            if (file == null || !file.isFile()) {
                return false;
            }
            return file.delete();
        }
        // Children are removed first so the directory is empty when it is deleted; the first
        // failure stops the walk.
        for (String file2 : file.list()) {
            if (!deleteRecursive(new File(file, file2))) {
                return false;
            }
        }
        return file.delete();
    }

    /**
     * Rereads the pro, payment and back-press values on each start, so flags cleared by a purchase
     * or by another screen take effect on return without recreating the activity.
     */
    public void onStart() {

        proPrefs = getSharedPreferences("pro", 0);
        proBoolean = proPrefs.getBoolean("lock", true);
        prefs7 = getSharedPreferences("payment",0);
        paymentBool=prefs7.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The current in-memory count is the default, so a missing key keeps whatever value
        // onCreate or onBackPressed left.
        backPressCount = myPrefs.getInt("key",backPressCount);
        prefsads = getSharedPreferences("my pref1",0);
        prefsads.getInt("ads",0);
        super.onStart();

    }
    }
