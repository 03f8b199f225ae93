/*
 * Shows a screen of three HTML-formatted texts with two identical button groups, and turns
 * completed in-app purchases into changes to stored preferences. Each purchase button only records
 * a numeric pending action; onPurchasesUpdated later reads that code to clear the pro lock, clear
 * the payment flag or store order strings, then reopens MainActivity and consumes the purchases.
 * The pro lock and payment flags are read from SharedPreferences in onCreate and again in onStart,
 * and they decide the unlock-button artwork and whether banner ads are requested. Back presses are
 * counted into the "MyPref" store, and from the third one on a rating dialog replaces closing the
 * screen. onDestroy releases the ad views and deletes the cache directory.
 */
package com.example.barun.babyappalinone.HandFoodMouth;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.billing.NineAppLinkClickListener;
import app.billing.NineDismissClickListener;
import app.billing.NineInAppCallback;
import app.billing.NineMailClick;
import app.billing.NineStateCallback;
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
 * Acts as its own purchase listener: the billing client built in onCreate receives this activity,
 * so purchase results arrive in onPurchasesUpdated on this instance.
 */
public class NineActivity extends Activity implements PurchasesUpdatedListener {

    public TextView mainText;
    public TextView firstText;
    public TextView secondText;

    public LinearLayout adsContainer1, adsContainer2;

    public LinearLayout adsCloseLayout1, adsCloseLayout2;

    //Declaring reference for AdView
    public AdView topAdView;
    public AdView bottomAdView;

    public ImageView promoImage, subImage, backImage;

    public Button consultButton, mailadmin;

    public Button secondConsultButton, secondMailadmin;

    public Button orderButton;

    public Button secondOrderButton;

    /**
     * orderPrefs is the "ashish" store, proPrefs is "pro", myPrefs is "MyPref", adsPrefs is "my
     * pref1" and paymentPrefs is "payment"; onBackPressed and onStart reassign some of them.
     */
    public SharedPreferences orderPrefs, proPrefs, myPrefs, adsPrefs, paymentPrefs;

    //defining for buy and consume purchase series
    public BillingClient billingClient;

    public MemoryCache sessionHelper = new MemoryCache();

    public AlertDialog rateDialog;

    public String dietitianNumer;

    /**
     * Code recorded by the button listeners and read when a purchase result arrives: 1 comes from
     * the unlock buttons, 3 from the consult buttons and 4 from the order buttons. It stays 0
     * until one of them is clicked, and then no branch matches.
     */
    public int pendingAction;

    /**
     * Mirrors "lock" in the "pro" store, which defaults to true, so the screen counts as locked
     * until a purchase writes false.
     */
    public boolean proLocked;
    /**
     * Mirrors "check" in the "payment" store, which defaults to true; while it is true onCreate
     * requests both banner ads.
     */
    public boolean paymentChecked;

    /**
     * Mirrors "key" in "MyPref" and counts back presses up to a cap of 3.
     */
    public int launchCount = 0;

    public Button unlockProButton;

    public Button secondUnlockProButton;

    //purchase porposal request processing
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        // response code 0 = OK, 7 = item already owned
        if (responseCode.a == 0) {
            // This lookup runs only on the first response branch; the code-7 branch below uses
            // whatever value dietitianNumer already holds.
            Purchase.PurchasesResult purchaseResult = billingClient.c("inapp");
            dietitianNumer = purchaseResult.a.get(0).a();
            purchaseResult.a.get(0).a();

            // Each branch writes false only when the cached flag is still true, so a repeated
            // result for the same action does not write again.
            if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }  else if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 3) {
                // Stores the current dietitianNumer together with an instruction text in the
                // "ashish" store, then reads the value back into dietitianNumer.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianNumer, "info", "you need to email this order number to our support team."+
                        "Please press following Button to send us your order number :-");
                dietitianNumer = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() only marks the activity as finishing, so the code after it still runs:
            // MainActivity is started and the consume loop below executes on this instance.
            Intent refresh = new Intent(getApplicationContext(), MainActivity.class);

            finish();

            startActivity(refresh);

            //Consume Purchase
            for (Purchase purchase : purchases) {
                // purchase state 1 = purchased
                if (purchase.b() == 1) {

                    // Consume the purchase so it can be purchased again
                    String purchaseToken = purchase.c();
                    // A null token throws out of the listener, so any purchases later in the list
                    // are not consumed.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;

                    // The callback is given this activity and is passed to the client together
                    // with the consume parameters.
                    NineStateCallback consumeCallback = new NineStateCallback(this);

                    billingClient.a(consumeParams, consumeCallback);

                }
            }
        } else if (responseCode.a == 7) {
            // Applies the same preference updates as the first branch, but it neither restarts
            // MainActivity nor consumes anything.
            if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }  else if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 3) {
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianNumer, "info", "you need to email this order number to our support team."+
                        "Please press following Button to send us your order number :-");
                dietitianNumer = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Raises the count one step per press and persists each new value with apply(), so it
        // survives the activity being recreated. For example, a stored 1 becomes 2 and the screen
        // closes; the next press makes it 3 and the dialog appears.
        SharedPreferences.Editor editor;

        if (launchCount == 0) {
            launchCount = 1;
            // Mode 0 is the value of MODE_PRIVATE, so this is the same store that onCreate and
            // onStart read.
            myPrefs = getSharedPreferences("MyPref", 0);
            editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();

        } else if (launchCount == 1) {
            launchCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        } else if (launchCount == 2) {
            launchCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        }

        // Once the count reaches 3 it stays there, so every later press opens the dialog instead
        // of finishing. A stored value above 3 matches none of the branches and just closes the
        // screen.
        if (launchCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            // show() comes before setContentView because AlertDialog installs its own content when
            // it is shown, which would replace a layout set earlier.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // With cancel disabled, the dialog can only be left through one of the three buttons
            // wired below, each of which receives this activity.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            // Rate dialog buttons

            Button rate_awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            // The buttons are looked up inside the dialog's content, so they exist only after the
            // rateus layout has been set.
            Button rate_reason = (Button) rateDialog.findViewById(R.id.breason);
            Button rate_later = (Button) rateDialog.findViewById(R.id.blater);

            rate_awesome.setOnClickListener(new NineAppLinkClickListener(this));
            rate_later.setOnClickListener(new NineDismissClickListener(this));
            rate_reason.setOnClickListener(new NineMailClick(this));

        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ninet_hand);

        mainText = (TextView) findViewById(R.id.tv9);
        mainText.setText(Html.fromHtml(getResources().getString(R.string.nine_hand)));
        firstText = (TextView) findViewById(R.id.tv91);
        firstText.setText(Html.fromHtml(getResources().getString(R.string.nine1_hand)));
        secondText = (TextView) findViewById(R.id.tv92);
        secondText.setText(Html.fromHtml(getResources().getString(R.string.nine2_hand)));

        // These prefs are read before any listener is attached, because the button artwork and the
        // ad decision below depend on proLocked and paymentChecked.
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Passing the field as the default keeps its current value (0 on a new instance) when
        // "key" was never stored.
        launchCount = myPrefs.getInt("key", launchCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads",0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        // Each button group is an included layout, so each button is searched for inside its own
        // container. The ids differ per group, such as order versus order1.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        mailadmin = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        secondOrderButton = findViewById(R.id.include1).findViewById(R.id.order1);
        secondConsultButton = findViewById(R.id.include1).findViewById(R.id.consult1);
        secondMailadmin = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        secondUnlockProButton = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianNumer = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");


        // An unlocked user sees the go-to-pro artwork on both unlock buttons; a locked user sees
        // the unlock artwork.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The activity is passed as the purchase listener, so onPurchasesUpdated receives the
        // results for this client.
        billingClient = new BillingClientImpl(null, true, this, this);

        // The callback is given this activity and then registered with the billing client.
        NineInAppCallback inAppCallback = new NineInAppCallback(this);
        billingClient.e(inAppCallback);

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The consult buttons only record code 3; the order strings are written later
                    // in onPurchasesUpdated.
                    pendingAction = 3;

                } catch (IllegalStateException e) {

                    e.printStackTrace();
                    Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        secondConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 3;

                } catch (IllegalStateException e) {

                    e.printStackTrace();
                    Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        secondOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 4;

                } catch (IllegalStateException e) {

                    e.printStackTrace();
                    Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While locked, a click records code 1 for onPurchasesUpdated; once unlocked, the
                // same button opens the pro features screen instead.
                if (proLocked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {

                        e.printStackTrace();
                        Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent allpro = new Intent(NineActivity.this, AllProfeatures.class);
                    startActivity(allpro);
                }
            }
        });

        secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (proLocked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {

                        e.printStackTrace();
                        Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent allpro = new Intent(NineActivity.this, AllProfeatures.class);
                    startActivity(allpro);
                }
            }
        });


        mailadmin.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and the
                // recipient, subject and body come from the extras.
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("mailto:"));

                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                // If no app can handle the chooser, the exception is swallowed and the click does
                // nothing.
                try {
                    startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });


        secondMailadmin.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("mailto:"));

                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCloseLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCloseLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        adsContainer1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so no empty ad space
        // appears when an ad fails or is never requested.
        adsContainer1.setVisibility(View.GONE);

        adsContainer2 = (LinearLayout) findViewById(R.id.linearads2);
        adsContainer2.setVisibility(View.GONE);

        adsCloseLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        adsCloseLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        System.gc();
        Runtime.getRuntime().gc();

        sessionHelper.clear();

        // When the payment flag is false, no ad is requested and both AdView fields stay null,
        // which is why onDestroy checks them for null.
        if (paymentChecked) {

            //Loading Ads into Ad View
            topAdView = findViewById(R.id.adView1);
            // Builds the request through the shared helper with the view and View.GONE; the
            // returned builder is then wrapped in an AdRequest.
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);

            topAdView.loadAd(adRequest);

            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the ad and its surrounding container together only after a successful
                    // load.
                    NineActivity.this.topAdView.setVisibility(View.VISIBLE);
                    NineActivity.this.adsContainer1.setVisibility(View.VISIBLE);
                }
            });

            //Loading Ads into Ad View
            bottomAdView = findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);

            bottomAdView.loadAd(adRequest1);

            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    NineActivity.this.bottomAdView.setVisibility(View.VISIBLE);
                    NineActivity.this.adsContainer2.setVisibility(View.VISIBLE);
                }
            });

        }


    }


    @Override
    public void onDestroy() {
        // The ad views are destroyed before super.onDestroy() runs, and only if onCreate created
        // them.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {

            // Removes the app's whole cache directory, the directory itself included; any failure
            // is only printed, so destruction goes on.
            File dir = getCacheDir();

            deleteRecursively(dir);

        } catch (Exception e) {

            e.printStackTrace();

        }

        AppUtils.cleanUp();

        // Exceptions from re-initialising the application helper are logged under the
        // "Constraints" tag instead of propagating out of onDestroy.
        try {
            PurchaseApplication.initialize();
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }

    /**
     * Deletes depth-first, because File.delete() fails on a non-empty directory. For cache/a/b.txt
     * it deletes b.txt, then a, then cache, and returns true. The first child that fails to delete
     * stops the walk and returns false, leaving the remaining entries. A null or nonexistent path
     * returns false.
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

    @Override
    public void onStart() {

        // Re-reads the lock and payment flags each time the screen becomes visible, so changes
        // written elsewhere reach these fields. Views set up in onCreate, such as the
        // unlock-button artwork and the ads, are not redrawn here.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Uses the in-memory count as the default, so a missing key keeps the current value
        // instead of resetting it to 0.
        launchCount = myPrefs.getInt("key", launchCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads",0);
        super.onStart();
    }


}
