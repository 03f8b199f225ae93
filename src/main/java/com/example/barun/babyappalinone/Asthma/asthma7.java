/*
 * Shows a page of fifteen fixed asthma images, with two duplicate bars of order, consult,
 * unlock-pro and contact buttons, optional ad banners and a rating prompt on exit. onCreate reads
 * the pro, payment and back-press flags from SharedPreferences, wires the buttons and opens a
 * billing connection. The order, consult and unlock buttons only record a number in pendingAction.
 * onPurchasesUpdated later uses that number to pick which stored flag or strings to change.
 * onBackPressed and onStart share backCount and paymentChecked with onCreate through the same
 * preference files, and onDestroy releases the ads, images and cache directory.
 */
package com.example.barun.babyappalinone.Asthma;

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
import app.purchase.ui3.RateAppDialogListener;
import app.purchase.ui3.ResetStateClickListener;
import app.purchase.ui3.SendFeedbackEmailListener;
import app.purchase.ui3.BillingSetupHandlerAlt;
import app.purchase.ui3.StateResponseHandlerAlt;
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
 * Activity that is also its own purchase listener, so billing results come back to
 * onPurchasesUpdated on this instance and can read the pendingAction set by the last button
 * tapped.
 */
public class asthma7 extends Activity implements
        PurchasesUpdatedListener {

    /**
     * Cleared at several points in onCreate and again in onDestroy; nothing else in this class
     * reads it.
     */
    public MemoryCache memoryCache = new MemoryCache();

    public LinearLayout adsCrossLayout1, adsCrossLayout2, adsLayout1,
            adsLayout2;
    public ImageView promoImage, subImage, backImage,
            imageView1, imageView2, imageView3, imageView4, imageView5,
            imageView6, imageView7, imageView8, imageView9, imageView10,
            imageView11, imageView12, imageView13, imageView14, imageView15;

    public Button orderButton, consultButton,
            contactUsButton, unlockProButton, orderButton1, consultButton1,
            contactUsButton1, unlockProButton1;

    /**
     * Handles to separate preference files: "ashish", "MyPref", "payment", "pro", "My Pref1" and
     * "my pref1". The last two names differ only in case and spacing, so they are two different
     * files.
     */
    public SharedPreferences dietPrefs, myPrefs, paymentPrefs,
            proPrefs, menuPrefs, adPrefs;
    /**
     * proLock mirrors "pro"/"lock" and paymentChecked mirrors "payment"/"check". Both default to
     * true when the key is absent, so a fresh install starts locked and with ads enabled.
     */
    public boolean proLock, paymentChecked;
    /**
     * backCount runs 0 to 3 and is persisted under "MyPref"/"key". pendingAction holds 1 (unlock),
     * 3 (consult) or 4 (order), as set by the button listeners.
     */
    public int backCount, pendingAction;
    /**
     * Loaded from "ashish"/"dietitian" in onCreate and replaced by onPurchasesUpdated in cases 0
     * and 3.
     */
    public String dietitianInfo;
    public BillingClient billingClient;

    public AlertDialog rateDialog;

    public AdView adView1,adView2;


    /**
     * Branches on the billing result and then on pendingAction, which must have been set by a
     * button tap before the purchase flow returns here. A field left at 0 matches no branch, so no
     * preference changes.
     */
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {

        // Only the values 0 and 7 are handled; any other value leaves all state unchanged.
        switch (responseCode.a) {

            case 0:
                // Re-queries the purchases of type "inapp" instead of relying only on the list
                // passed in. The first entry of that result supplies the new dietitianInfo.
                Purchase.PurchasesResult queryAlreadyPurchasesResult4 = billingClient.queryPurchases("inapp");

                // get(0) needs at least one purchase in the queried list; an empty list throws
                // here before any flag is written.
                dietitianInfo = queryAlreadyPurchasesResult4.a.get(0).a();
                queryAlreadyPurchasesResult4.a.get(0).a();

                // Action 2 clears "payment"/"check", which turns off ads on the next load. Action
                // 1 clears "pro"/"lock". Each write happens only when the flag is still true, so
                // repeated callbacks don't rewrite it.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLock) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLock = false;
                    }
                } else if (pendingAction == 3) {

                    // Passes an editor for "ashish" to AppUtils.putStrings together with the order
                    // string and the instruction text. The value is then read back with a
                    // single-space default.
                    SharedPreferences.Editor editor1 = dietPrefs.edit();

                    AppUtils.putStrings(editor1, "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                    // Reads the "dietitian" key back from the same "ashish" file, so dietitianInfo
                    // reflects what the preferences now hold.
                    dietitianInfo = dietPrefs.getString("dietitian", " ");

                    myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {

                    // Passes empty strings for "diet.chart" and "info1" to the "sampleuser"
                    // preference file. The following reads go to "MyPref", a different file, and
                    // their results are discarded.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","", "info1","");

                    myPrefs.getString("diet.chart", "");

                    myPrefs.getString("info1", "");

                }

                // finish() only schedules this activity's removal, so the next startActivity still
                // runs and MainActivity replaces this screen.
                finish();

                startActivity(new Intent(getApplicationContext(),
                        MainActivity.class));

                // Walks the list passed to the callback, not the re-queried one. Each purchase for
                // which b() equals 1 has its c() token sent to consumeAsync, and
                // StateResponseHandlerAlt receives the outcome.
                for (Purchase purchase : purchases) {
                    if (purchase.b() == 1) {
                        String purchaseToken = purchase.c();

                        // A purchase in that group with no token throws IllegalArgumentException.
                        // This aborts the loop, so later purchases in the list are not consumed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        } else {

                            ConsumeParams consumeParams = new ConsumeParams();
                            consumeParams.a = purchaseToken;
                            StateResponseHandlerAlt consumeResponseListener = new StateResponseHandlerAlt(
                                    asthma7.this);
                            billingClient.consumeAsync(consumeParams,
                                    consumeResponseListener);
                        }
                    }
                }
                break;

            // Case 7 applies the same preference changes as case 0. It does not re-query, reset
            // dietitianInfo from a purchase, restart MainActivity or consume anything.
            case 7:

                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLock) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLock = false;
                    }
                } else if (pendingAction == 3) {

                    SharedPreferences.Editor editor1 = dietPrefs.edit();

                    AppUtils.putStrings(editor1, "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                    dietitianInfo = dietPrefs.getString("dietitian", " ");

                    myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {

                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","", "info1","");

                    myPrefs.getString("diet.chart", "");

                    myPrefs.getString("info1", "");

                }

                break;
        }
    }

    // Counts back presses; the third one shows the rating dialog instead of closing.
    @Override
    public void onBackPressed() {
        // Steps 0 to 1 to 2 to 3 and stores each step in "MyPref"/"key" so the count survives
        // restarts. Once at 3 it stays at 3. For example, a fresh install finishes on the first
        // and second presses and shows the dialog from the third press on.
        if (backCount == 0) {
            backCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        } else {
            if (backCount == 1) {
                backCount = 2;
                myPrefs = getSharedPreferences("MyPref", 0);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putInt("key", backCount);
                editor.apply();
            } else {
                if (backCount == 2) {
                    backCount = 3;
                    myPrefs = getSharedPreferences("MyPref", 0);
                    SharedPreferences.Editor editor = myPrefs.edit();
                    editor.putInt("key", backCount);
                    editor.apply();
                }
            }
        }
        // Reaching 3 replaces closing with a non-cancelable dialog. The back key can't dismiss it,
        // so one of its three buttons must handle it.
        if (backCount == 3) {

            // show() runs before setContentView so the dialog window exists when its content is
            // replaced with R.layout.rateus. The three buttons are then found inside that layout
            // rather than in the activity.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button rateButton = rateDialog.findViewById(R.id.bawesome);
            Button feedbackButton = rateDialog.findViewById(R.id.breason);
            Button laterButton = rateDialog.findViewById(R.id.blater);

            rateButton.setOnClickListener(new RateAppDialogListener(this));

            laterButton.setOnClickListener(new ResetStateClickListener(this));

            feedbackButton.setOnClickListener(new SendFeedbackEmailListener(this));

        } else {
            finish();
        }


    }

    /**
     * Reads the persisted flags first, because the pro button images and the ad loading below
     * depend on proLock and paymentChecked. It then wires the listeners, starts billing and fills
     * the image grid.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.foodsthatcanhelp);

        menuPrefs = getSharedPreferences("My Pref1", 0);
        // The results of this read and of the "ads" and string reads below are discarded, so they
        // affect no state.
        menuPrefs.getInt("key1", 0);

        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", 0);
        // Uses the current backCount (0 on a new instance) as the default when "key" has never
        // been written.
        backCount = myPrefs.getInt("key", backCount);

        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", 0);
        proLock = proPrefs.getBoolean("lock", true);

        // Each button is looked up inside its included bar, because both bars reuse one layout
        // with differently suffixed ids. The two sets get identical behavior below.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", 0);

        dietitianInfo = dietPrefs.getString("dietitian", "");

        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");

        // An unlocked user sees the go-to-pro image, and a locked user sees the unlock image. The
        // two listeners below branch on the same flag.
        if (!proLock) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

        }
        // The billing client reports purchases to this activity. BillingSetupHandlerAlt receives
        // the connection result.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.startConnection(new BillingSetupHandlerAlt(this));

        // The consult buttons only set pendingAction to 3, which onPurchasesUpdated later turns
        // into storing the order string under "ashish".
        consultButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                try {

                    pendingAction = 3;


                } catch (IllegalStateException exception) {
                    exception.printStackTrace();
                    Toast.makeText(asthma7.this,
                            "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                try {

                    pendingAction = 3;


                } catch (IllegalStateException exception) {
                    exception.printStackTrace();
                    Toast.makeText(asthma7.this,
                            "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The order buttons set pendingAction to 4, which selects the branch that writes empty
        // strings to "sampleuser".
        orderButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                try {

                    pendingAction = 4;
                } catch (IllegalStateException exception) {
                    exception.printStackTrace();
                    Toast.makeText(asthma7.this,
                            "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });


        orderButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                try {

                    pendingAction = 4;
                } catch (IllegalStateException exception) {
                    exception.printStackTrace();
                    Toast.makeText(asthma7.this,
                            "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // While locked, tapping only records action 1 for the billing callback. Once unlocked, the
        // same button opens AllProfeatures. proLock is read at tap time, so a purchase handled
        // while the screen is open changes the outcome.
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (proLock) {
                    try {

                        pendingAction = 1;

                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(asthma7.this,
                                "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!proLock) {

                        Intent intent = new Intent(asthma7.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (proLock) {
                    try {

                        pendingAction = 1;

                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(asthma7.this,
                                "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!proLock) {
                        Intent intent = new Intent(asthma7.this,
                                AllProfeatures.class);
                        startActivity(intent);
                    }

                }

            }
        });

        // Builds a prefilled support email whose subject and body both embed the app_name string
        // resource.
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent mailClient = new Intent(
                        android.content.Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps. The
                // recipient travels in EXTRA_EMAIL.
                mailClient.setData(Uri.parse("mailto:"));
                mailClient
                        .putExtra(
                                android.content.Intent.EXTRA_EMAIL,
                                new String[]{"support@helpdesk.example"});
                mailClient
                        .putExtra(
                                android.content.Intent.EXTRA_SUBJECT,
                                AppUtils.newStringBuilder("User Enquiry From App: ")
                                        .append(getResources()
                                                .getString(
                                                        R.string.app_name))
                                        .toString());
                mailClient
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "Dear Helpdesk.example Technical Support\n"
                                        + "I downloaded your App "
                                        + getResources().getString(
                                        R.string.app_name)
                                        + " and I have following Query:"
                                        + "\n\n");

                // If no email app is installed, the exception is swallowed and the tap silently
                // does nothing.
                try {
                    startActivity(Intent.createChooser(mailClient,
                            "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }

            }
        });

        // Same email intent as the first contact button, for the second bar.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent mailClient = new Intent(
                        android.content.Intent.ACTION_SENDTO);
                mailClient.setData(Uri.parse("mailto:"));
                mailClient
                        .putExtra(
                                android.content.Intent.EXTRA_EMAIL,
                                new String[]{"support@helpdesk.example"});
                mailClient
                        .putExtra(
                                android.content.Intent.EXTRA_SUBJECT,
                                AppUtils.newStringBuilder("User Enquiry From App: ")
                                        .append(getResources()
                                                .getString(
                                                        R.string.app_name))
                                        .toString());
                mailClient
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "Dear Helpdesk.example Technical Support\n"
                                        + "I downloaded your App "
                                        + getResources().getString(
                                        R.string.app_name)
                                        + " and I have following Query:"
                                        + "\n\n");

                try {
                    startActivity(Intent.createChooser(mailClient,
                            "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }

            }
        });

        promoImage = findViewById(R.id.promo);

        subImage = findViewById(R.id.sub);

        backImage = findViewById(R.id.back);

        imageView1 = findViewById(R.id.image1);

        imageView2 = findViewById(R.id.image2);

        imageView3 = findViewById(R.id.image3);

        imageView4 = findViewById(R.id.image4);

        imageView5 = findViewById(R.id.image5);

        imageView6 = findViewById(R.id.image6);

        imageView7 = findViewById(R.id.image7);

        imageView8 = findViewById(R.id.image8);

        imageView9 = findViewById(R.id.image9);

        imageView10 = findViewById(R.id.image10);

        imageView11 = findViewById(R.id.image11);

        imageView12 = findViewById(R.id.image12);

        imageView13 = findViewById(R.id.image13);

        imageView14 = findViewById(R.id.image14);

        imageView15 = findViewById(R.id.image15);

        // Each of the fifteen image views gets a fixed drawable, asthma_image24 through
        // asthma_image38, in order.
        imageView1.setImageResource(R.drawable.asthma_image24);

        imageView2.setImageResource(R.drawable.asthma_image25);

        imageView3.setImageResource(R.drawable.asthma_image26);

        imageView4.setImageResource(R.drawable.asthma_image27);

        imageView5.setImageResource(R.drawable.asthma_image28);

        imageView6.setImageResource(R.drawable.asthma_image29);

        imageView7.setImageResource(R.drawable.asthma_image30);

        imageView8.setImageResource(R.drawable.asthma_image31);

        imageView9.setImageResource(R.drawable.asthma_image32);

        imageView10.setImageResource(R.drawable.asthma_image33);

        imageView11.setImageResource(R.drawable.asthma_image34);

        imageView12.setImageResource(R.drawable.asthma_image35);

        imageView13.setImageResource(R.drawable.asthma_image36);

        imageView14.setImageResource(R.drawable.asthma_image37);

        imageView15.setImageResource(R.drawable.asthma_image38);

        // Requests garbage collection and clears the cache right after the fifteen drawables are
        // loaded.
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();

        adsCrossLayout1 = findViewById(R.id.AdsCross1);

        adsCrossLayout2 = findViewById(R.id.AdsCross2);

        adsLayout1 = findViewById(R.id.linearads1);

        // Both ad containers start hidden and become visible only from onAdLoaded. If an ad fails
        // or is never requested, its space stays collapsed.
        adsLayout1.setVisibility(View.GONE);

        adsLayout2 = findViewById(R.id.linearads2);

        adsLayout2.setVisibility(View.GONE);

        // The close areas get listeners whose bodies are empty, so tapping them currently changes
        // nothing.
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
            }
        });

        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
            }
        });

        // Ads are requested only while "payment"/"check" is true. When it is false, adView1 and
        // adView2 stay null, which onDestroy checks for.
        if (paymentChecked) {
            adView1 = findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest request = new AdRequest(builder);
            adView1.loadAd(request);
            // On load, shows both the AdView and its enclosing layout; the helper above created
            // the builder with View.GONE.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest request1 = new AdRequest(builder1);
            adView2.loadAd(request1);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });

        }
        AppUtils.afterCreate();
        memoryCache.clear();

        promoImage.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(asthma7.this, GiftActivity.class);
                startActivity(intent);
            }
        });

        // The back image reuses onBackPressed, so it advances the same persisted counter and can
        // also raise the rating dialog.
        backImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();

    }

    /**
     * The ads are destroyed before super.onDestroy. Image resources are then reset to 0 so the
     * views drop their drawables, and the cache directory is removed.
     */
    @Override
    public void onDestroy() {
        // The null checks cover the case where paymentChecked was false in onCreate and the ad
        // views were never looked up.
        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();

        imageView1.setImageResource(0);
        imageView2.setImageResource(0);
        imageView3.setImageResource(0);
        imageView4.setImageResource(0);
        imageView5.setImageResource(0);
        imageView6.setImageResource(0);
        imageView7.setImageResource(0);
        imageView8.setImageResource(0);
        imageView9.setImageResource(0);
        imageView10.setImageResource(0);
        imageView11.setImageResource(0);
        imageView12.setImageResource(0);
        imageView13.setImageResource(0);
        imageView14.setImageResource(0);
        imageView15.setImageResource(0);

        try {
            // Any exception from deleting the cache is printed and ignored, so the rest of the
            // teardown still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        memoryCache.clear();

        try {
            PurchaseApplication.initialize();
            // No watcher is available here, so this always ends in the catch below.
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Deletes depth-first and returns true only if everything was deleted. A null path or one that
     * is neither a directory nor a file returns false. For example, for cache/{a, b/{c}}, it
     * deletes a, then c, then b, then cache.
     */
    static public boolean deleteRecursive(File path) {
        if (path != null && path.isDirectory()) {
            // Stops at the first child that fails, returning false and leaving that child's parent
            // directory in place.
            for (String child : path.list()) {
                boolean success = deleteRecursive(new File(path, child));
                if (!success) {
                    return false;
                }
            }
            // A directory is deleted only after all its children, because File.delete fails on a
            // non-empty directory.
            return path.delete();
        } else if (path != null && path.isFile()) {
            return path.delete();
        } else {
            return false;
        }
    }

    /**
     * Re-reads the payment flag and back count each time the activity becomes visible, so values
     * written while it was stopped take effect. The cached "payment" handle is also refreshed
     * before super.onStart runs.
     */
    @Override
    public void onStart() {
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", 0);
        // The in-memory count is the fallback, so a missing key keeps the current value instead of
        // resetting it to 0.
        backCount = myPrefs.getInt("key", backCount);

        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);

        super.onStart();
    }


}
