/*
 * Runs one screen whose state lives in shared-preference flags: a pro lock, a payment check, a
 * persisted back-press count and stored texts. onCreate and onStart load these flags. The consult,
 * order and unlock buttons only store a pendingAction code, and onPurchasesUpdated later reads
 * that code to decide which flag or text to persist after a billing result. Ads are requested only
 * while the payment flag is still true. Back presses advance the persisted counter until a rating
 * dialog replaces the normal finish, and onDestroy releases the ads and empties the cache
 * directory.
 */
package com.example.barun.babyappalinone.Measels;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.measles.handlers.CausesAppLinkListener;
import app.measles.handlers.CausesBillingSetupListener;
import app.measles.handlers.CausesFeedbackListener;
import app.measles.handlers.CausesPurchaseResultHandler;
import app.measles.handlers.CausesResetClickListener;
import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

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
 * Passed as the billing client's purchase listener in onCreate, so every purchase result for this
 * screen arrives in onPurchasesUpdated.
 */
public class causesofmeasles extends Activity implements PurchasesUpdatedListener {

    public LinearLayout adsLayout1, adsLayout2, adsCross1, adsCross2;
    public AdView adView1, adView2;
    public ImageView promoImage, subImage, backButton;
    public SharedPreferences dietPrefs, proPrefs, paymentPrefs, myPrefs, myPrefs1;
    /**
     * proLocked mirrors pro/lock and paymentChecked mirrors payment/check; both default to true
     * when the key is absent, so a fresh install starts locked and with ads.
     */
    public boolean proLocked, paymentChecked;
    /**
     * backPressCount moves from 0 to 3 and is persisted under MyPref/key; pendingAction is 1 for
     * unlock, 3 for consult and 4 for order, and selects the branch taken on the next purchase
     * result.
     */
    public int backPressCount, pendingAction;
    public AlertDialog rateDialog;
    public Button consultButton, orderButton, contactUsButton, unlockProButton, consultButton1, orderButton1, contactUsButton1, unlockProButton1;
    public MemoryCache adsInitializer = new MemoryCache();
    public String dietitianText;
    public BillingClient billingClient;
    @Override
    public void onPurchasesUpdated(BillingResult billingResult,  List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            // Filled from the first queried in-app purchase; it is written to preferences only
            // when pendingAction is 3.
            dietitianText = purchasesResult.getPurchasesList().get(0).a();
            purchasesResult.getPurchasesList().get(0).a();
            // Example: with pendingAction 2 and paymentChecked true, payment/check is saved as
            // false, so the next onCreate or onStart reads false and no ad requests are built.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs,"check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                // Clearing pro/lock makes the next onCreate draw the go-to-pro background and send
                // the unlock buttons to AllProfeatures instead of recording pendingAction 1.
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock", false);
                    proLocked = false;
                }
            }else if (pendingAction == 3) {
                // Stores the purchase-derived text under dietitian along with a fixed info
                // message, then reads dietitian back into the field with a single-space default.
                AppUtils.putStrings(dietPrefs.edit(),"dietitian", dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianText = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }else if (pendingAction == 4) {
                // Writes empty diet.chart and info1 values into the sampleuser preferences rather
                // than into dietPrefs.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // The screen closes and MainActivity opens before any consumption starts; consumeAsync
            // reports each outcome to CausesPurchaseResultHandler.
            finish();
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            for (final Purchase purchase: purchases) {
                // Only purchases in the PURCHASED state are consumed, and pending ones are left
                // alone; consuming lets the same in-app product be bought again.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String token = purchase.getPurchaseToken();
                    // A purchased item without a token ends the loop with an
                    // IllegalArgumentException, so purchases after it in the list are not
                    // consumed.
                    if (token == null){
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a =token;
                    ConsumeResponseListener listener = new CausesPurchaseResultHandler(causesofmeasles.this);
                    billingClient.consumeAsync(consumeParams, listener);
                }
            }
        } else if (responseCode== BillingClient.BillingResponseCode.USER_CANCELED) {
        } else if (responseCode== BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned item gets the same flag and text updates as a success, but the
            // screen stays open and nothing is consumed; a cancelled purchase changes nothing at
            // all.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }else if (pendingAction == 3) {
                // No purchase query runs in this branch, so dietitianText still holds the value
                // loaded in onCreate or the one set by an earlier successful result.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianText = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }else if (pendingAction==4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Each press moves the counter one step and saves it right away, so the count survives
        // across launches: first press 0 to 1, second 1 to 2, third 2 to 3.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor myEditor = myPrefs.edit();
            myEditor.putInt("key", backPressCount);
            myEditor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor myEditor = myPrefs.edit();
            myEditor.putInt("key", backPressCount);
            myEditor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor myEditor = myPrefs.edit();
            myEditor.putInt("key", backPressCount);
            myEditor.apply();
        }
        // Once the count is 3, this press and every later press show the rating dialog instead of
        // finishing, because none of the steps above changes a stored 3.
        if (backPressCount== 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // The dialog is shown before its content is replaced with the rateus layout, and the
            // three buttons are then looked up inside that layout.
            rateDialog.setContentView(R.layout.rateus);
            // Back presses and outside taps cannot dismiss it, so the three buttons below are the
            // way out of the dialog.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            Button blater = (Button) rateDialog.findViewById(R.id.blater);
            bawesome.setOnClickListener(new CausesAppLinkListener(causesofmeasles.this));
                blater.setOnClickListener(new CausesResetClickListener(causesofmeasles.this));
            breason.setOnClickListener(new CausesFeedbackListener(causesofmeasles.this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.causesofmeasels);
        paymentPrefs = getSharedPreferences("payment", 0);
        // Ads below are requested only while this stays true.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        myPrefs1 = getSharedPreferences("my pref1", MODE_PRIVATE);
        int resume= myPrefs1.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        // The layout holds two copies of the button bar, include and include1, and each copy gets
        // the same handlers.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", 0);
        dietitianText = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");
        // Backgrounds are chosen only here, from the lock state read a few lines above.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // enablePendingPurchases is called before build, as the billing library expects, and the
        // connection then starts asynchronously with CausesBillingSetupListener receiving the
        // setup result.
        billingClient = BillingClient
                .newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new CausesBillingSetupListener(causesofmeasles.this));
        // Only records pendingAction 3, so the next successful or already-owned purchase result
        // stores the dietitian text.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(causesofmeasles.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(causesofmeasles.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Records pendingAction 4, which makes the next purchase result clear the sampleuser
        // texts.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(causesofmeasles.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(causesofmeasles.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While locked, the button only records pendingAction 1 for the next purchase result; once
        // unlocked, it opens AllProfeatures.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causesofmeasles.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(causesofmeasles.this, AllProfeatures.class);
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
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causesofmeasles.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(causesofmeasles.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "
                        + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk Technical Support"
                        + "\nI downloaded your App "
                        + getResources().getString(R.string.app_name)
                        + " and I have following Query:" + "\n\n");
                // The chooser lets the user pick a mail app, and ActivityNotFoundException is
                // swallowed, so a device without a handler gets no reaction rather than a crash.
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));

                } catch (ActivityNotFoundException e) {

                }
            }
        });
        // Builds the same support email as the first bar's contact button.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "
                        + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk Technical Support"
                        + "\nI downloaded your App "
                        + getResources().getString(R.string.app_name)
                        + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));

                } catch (ActivityNotFoundException e) {

                }
            }
        });

            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backButton = (ImageView) findViewById(R.id.back);
            adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers stay hidden until their AdView reports a loaded ad, so a failed
            // or skipped request leaves no empty space.
            adsLayout1.setVisibility(View.GONE);
            adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
            adsLayout2.setVisibility(View.GONE);
            adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            adsCross2.setOnClickListener(new View.OnClickListener() {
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

            // Goes through onBackPressed, so this image also advances the persisted counter and
            // can trigger the rating dialog.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        System.gc();
        Runtime.getRuntime().gc();
        adsInitializer.clear();
            // The ad views are looked up and loaded only in this branch, so adView1 and adView2
            // stay null when the payment flag is false.
            if (paymentChecked) {
                adView1 = (AdView) findViewById(R.id.adView1);
                AdRequest adRequest1 = AppUtils.newAdRequestBuilder(adView1, View.GONE).build();
                adView1.loadAd(adRequest1);
                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Both the AdView and its container are made visible, since the container
                        // was set to GONE earlier in onCreate.
                        adView1.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });
                adView2 = (AdView) findViewById(R.id.adView2);
                AdRequest adRequest2 = AppUtils.newAdRequestBuilder(adView2, View.GONE).build();
                adView2.loadAd(adRequest2);
                adView2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView2.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }
    }

    @Override
    public void onDestroy() {
        // The null checks cover the case where the ads were never created because paymentChecked
        // was false.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Removes the cache directory and everything in it; any exception is printed and does
            // not stop the cleanup steps that follow.
            deleteRecursive(getCacheDir());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            // The caught exception is logged through AppUtils under the Constraints tag.
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first, with children before their parent, and returns true only if every
     * entry, including the starting one, was deleted. Example: a directory holding one file
     * deletes the file and then the now-empty directory, returning true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                // The first child that cannot be deleted stops the walk, leaving the remaining
                // siblings and the parent in place.
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        // A null argument, or a path that is neither a directory nor a file (such as a missing
        // path), returns false.
        return false;
    }

    @Override
    public void onStart() {
        // Re-reads the flags each time the screen starts, so values saved elsewhere while this
        // screen was stopped show up in proLocked, paymentChecked and backPressCount.
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value is the default, so an absent key keeps whatever count is already
        // in memory, which is 0 on a first start.
        backPressCount = myPrefs.getInt("key", backPressCount);
        myPrefs1 = getSharedPreferences("my pref1", MODE_PRIVATE);
        int resume = myPrefs1.getInt("ads", 0);
        super.onStart();
    }
}
