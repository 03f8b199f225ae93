/*
 * A screen that shows measles contagion information and drives three flows. Back presses count up
 * a stored rate stage, and a rating dialog appears on the third. Two mirrored button bars record
 * which paid action is pending, open the pro screen, or compose a support email. Billing results
 * then apply that pending action to shared preferences, open MainActivity and consume matching
 * purchases. onCreate and onStart both read the "pro", "payment" and "MyPref" preferences into
 * fields that the click handlers and onPurchasesUpdated later check and update.
 */
package com.example.barun.babyappalinone.Measels;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.measles.handlers.AltRateAppClickListener;
import app.measles.handlers.AltResetAndCloseListener;
import app.measles.handlers.BillingSetupCallback;
import app.measles.handlers.EmailSupportClickListener;
import app.measles.handlers.MeaslesOrderStateCallback;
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
 * Registered as its own PurchasesUpdatedListener through the BillingClientImpl built in onCreate,
 * so purchase results arrive in onPurchasesUpdated below.
 */
public class measelscontagious extends Activity implements
        PurchasesUpdatedListener {
    /**
     * Each holds a preferences file opened by name: dietPrefs is "ashish", paymentPrefs "payment",
     * proPrefs "pro", myPrefs "MyPref", adPrefs "my pref1".
     */
    public SharedPreferences dietPrefs, paymentPrefs, proPrefs,
            myPrefs, adPrefs;
    /**
     * rateStage mirrors the int under "key" in "MyPref", moving 0, 1, 2, 3. pendingAction is 1 for
     * unlock pro, 3 for consult and 4 for order, set by clicks and read when a purchase result
     * arrives.
     */
    public int rateStage, pendingAction;
    public AlertDialog rateDialog;
    public ImageView promoImage, subImage, backImage;
    public LinearLayout topAdsLayout, bottomAdsLayout, topAdsCrossLayout, bottomAdsCrossLayout;
    public Button unlockProButton, orderButton, contactUsButton, consultButton, secondUnlockProButton,
            secondOrderButton, secondContactUsButton, secondConsultButton;
    public AdView topAdView, bottomAdView;
    /**
     * paymentChecked mirrors "check" in "payment" and gates ad loading. proLocked mirrors "lock"
     * in "pro". Both default to true when the key is absent.
     */
    public boolean paymentChecked, proLocked;
    public BillingClient billingClient;
    /**
     * Starts as the "dietitian" string from dietPrefs, or "" when none is stored, and is replaced
     * during a purchase update.
     */
    public String orderNumber;
    public MemoryCache startupHelper = new MemoryCache();
   
    /**
     * Rereads the preference-backed fields each time the screen becomes visible, so values written
     * by other screens apply to the click handlers. The button backgrounds chosen in onCreate are
     * not refreshed here.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        rateStage = myPrefs.getInt("key", rateStage);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }

    /**
     * Each back press advances the stage by one and persists it, so the first three presses on a
     * fresh install just close the screen. Once the stage is 3, every later press shows the dialog
     * instead of finishing.
     */
    @Override
    public void onBackPressed() {
        // Only one branch runs per press, so with a stored stage of 1 the stage becomes 2 and the
        // screen closes. A stored 2 becomes 3 and falls straight into the dialog below on that
        // same press.
        if (rateStage == 0) {
            rateStage = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor edit = myPrefs.edit();
            edit.putInt("key", rateStage);
            edit.apply();
        } else if (rateStage == 1) {
            rateStage = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor edit = myPrefs.edit();
            edit.putInt("key", rateStage);
            edit.apply();
        } else if (rateStage == 2) {
            rateStage = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor edit = myPrefs.edit();
            edit.putInt("key", rateStage);
            edit.apply();
        }
        // The dialog is shown before setContentView because an AlertDialog created without a
        // builder view only has its window ready after show(). It is non-cancelable, so it can
        // only be left through one of its three buttons.
        if (rateStage == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = rateDialog.findViewById(R.id.bawesome);
            Button reason = rateDialog.findViewById(R.id.breason);
            Button later = rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new AltRateAppClickListener(this));
            later.setOnClickListener(new AltResetAndCloseListener(this));
            reason.setOnClickListener(new EmailSupportClickListener(this));

        } else {
            finish();
        }
    }

    /**
     * Inflates the layout and loads preference state. It then wires two copies of the button bar
     * (include and include1) with identical behavior, sets up billing, and loads ads only while
     * paymentChecked is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.measelscontagious);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        rateStage = myPrefs.getInt("key", rateStage);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        // Both bars use the same child layout, so each button is looked up inside its own include
        // container to tell the two copies apart.
        orderButton = findViewById(R.id.include)
                .findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(
                R.id.consult);
        contactUsButton = findViewById(R.id.include)
                .findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(
                R.id.unlock_pro);
        secondOrderButton = findViewById(R.id.include1).findViewById(
                R.id.order1);
        secondConsultButton = findViewById(R.id.include1).findViewById(
                R.id.consult1);
        secondContactUsButton = findViewById(R.id.include1).findViewById(
                R.id.contact_us1);
        secondUnlockProButton = findViewById(R.id.include1).findViewById(
                R.id.unlock_pro1);
        // Only the "dietitian" value is kept. The other three reads of this file return values
        // that are discarded.
        dietPrefs = getSharedPreferences("ashish", 0);
        orderNumber = dietPrefs.getString(
                "dietitian",
                "");
            dietPrefs.getString(
                "info",
                "");
            dietPrefs.getString(
                "diet.chart", "");
        dietPrefs.getString(
                "info1", "");
        // The unlock button's artwork reflects the lock state read above, and the click handler
        // below switches behavior on the same flag.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }
        // This activity is passed as the listener, which ties later purchase results to
        // onPurchasesUpdated. A BillingSetupCallback wrapping this activity is handed to the
        // client right after.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new BillingSetupCallback(this));
        // The consult buttons only store 3 in pendingAction. A later purchase update with that
        // value saves the order number for the user to email.
        consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(measelscontagious.this,
                            "Please add your google account", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        secondConsultButton
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        try {
                            pendingAction = 3;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(
                                    measelscontagious.this,
                                    "Please add your google account",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

            });
        // The order buttons store 4, which a later purchase update turns into clearing the
        // "diet.chart" and "info1" entries.
        orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(measelscontagious.this,
                            "Please add your google account", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        secondOrderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(measelscontagious.this,
                            "Please add your google account", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        // While locked, a click only records action 1 for the purchase flow. Once unlocked, the
        // same button opens AllProfeatures.
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(measelscontagious.this,
                                "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent i = new Intent(measelscontagious.this,
                            AllProfeatures.class);
                    startActivity(i);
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
                        Toast.makeText(measelscontagious.this,
                                "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent i = new Intent(measelscontagious.this,
                            AllProfeatures.class);
                    startActivity(i);
                }
            }
        });
        // ACTION_SENDTO with a bare mailto: URI limits matches to email apps. The recipient,
        // subject and body travel as extras, and the subject is built from the app name resource.
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Intent emailIntent = new Intent(
                        android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        AppUtils.newStringBuilder("User Enquiry From App: ")
                                .append(getResources().getString(R.string.app_name))
                                .toString());
                emailIntent
                        .putExtra(
                                Intent.EXTRA_TEXT,
                                "Dear helpdesk.example Technical Support\nI downloaded your App "
                                        + getResources().getString(R.string.app_name)
                                        + " and I have following Query:\n\n");
                // The chooser lets the user pick a mail app each time; if none exists, the
                // exception is swallowed and nothing is shown.
                try {
                    startActivity(Intent.createChooser(emailIntent,
                            "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // no app can handle the e-mail intent; ignored
                }
            }
        });
        // Same email intent as the first bar's contact button, duplicated for the second bar.
        secondContactUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Intent emailIntent = new Intent(
                        android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        AppUtils.newStringBuilder("User Enquiry From App: ")
                                .append(getResources().getString(R.string.app_name))
                                .toString());
                emailIntent
                        .putExtra(
                                Intent.EXTRA_TEXT,
                                "Dear helpdesk.example Technical Support\nI downloaded your App "
                                        + getResources().getString(R.string.app_name)
                                        + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent,
                            "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // no app can handle the e-mail intent; ignored
                }
            }
        });

        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);
        topAdsCrossLayout = findViewById(R.id.AdsCross1);
        bottomAdsCrossLayout = findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and are only made visible from onAdLoaded, so a failed
        // or skipped load leaves no empty space.
        topAdsLayout = findViewById(R.id.linearads1);
        topAdsLayout.setVisibility(View.GONE);
        bottomAdsLayout = findViewById(R.id.linearads2);
        bottomAdsLayout.setVisibility(View.GONE);
        topAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        bottomAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The promo image opens GiftActivity using the application context.
        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent(getApplicationContext(),
                        GiftActivity.class);
                startActivity(intent4);
            }
        });
        // The back image routes through onBackPressed, so it advances the rate stage exactly like
        // the hardware back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });
        System.gc();
        Runtime.getRuntime().gc();
        startupHelper.clear();
        // Ads load only while "check" in "payment" is true. A purchase update with pending action
        // 2 sets it to false, and after that the layouts stay hidden.
        if (paymentChecked) {
            topAdView = findViewById(R.id.adView1);
            // Each banner gets its own builder from AppUtils. The listener reveals both the AdView
            // and its wrapping layout once the ad arrives.
            AdRequest.Builder adRequest = AppUtils.newAdRequestBuilder(topAdView, ((int) (1 << 3)));
            topAdView.loadAd(new AdRequest(adRequest));
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    topAdsLayout.setVisibility(View.VISIBLE);
                }
            });
            bottomAdView = findViewById(R.id.adView2);
            AdRequest.Builder adRequest1 = AppUtils.newAdRequestBuilder(bottomAdView, ((int) (1 << 3)));
            bottomAdView.loadAd(new AdRequest(adRequest1));
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    bottomAdsLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * The AdViews are destroyed before the superclass call; the null checks cover the case where
     * ads were never loaded because paymentChecked was false.
     */
    @Override
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Clearing the cache directory can fail part way; the exception is printed and teardown
        // continues.
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in the catch below with a NullPointerException
            throw null;
        } catch (final Exception e) {
            // Logged with the tag "Constraints", so destruction never propagates an exception from
            // this block.
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes a file or a directory tree depth first, returning true only if everything was
     * removed. For a directory holding files x and y, x and y are deleted before the directory
     * itself. If deleting x fails, the method returns false at once, leaving y and the directory
     * in place. Null input, or a path that is neither a file nor a directory, returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            // The directory can only be removed once it is empty, which is why its children are
            // handled first.
            return fileOrDirectory.delete();
        } else return fileOrDirectory != null && fileOrDirectory.isFile() && fileOrDirectory.delete();
    }

    /**
     * Dispatches on the result's field a. Case 0 applies the pending action, finishes, opens
     * MainActivity and consumes purchases. Case 7 applies the pending action only. Case 1 and any
     * other value change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        switch (responseCode.a) {
            case 0:
                // The "inapp" query result replaces orderNumber with the value from the first
                // entry of its list a. This happens before any pending action runs, so action 3
                // stores this fresh value.
                Purchase.PurchasesResult queryAlreadyPurchasesResult = billingClient
                        .c("inapp");
                orderNumber = queryAlreadyPurchasesResult.a
                        .get(0).a();
                queryAlreadyPurchasesResult.a
                        .get(0).a();
                // Action 2 clears the ad flag, 1 unlocks pro, 3 stores the order number with an
                // instruction text, and 4 blanks the chart entries. Each flag is written to
                // preferences and mirrored in its field so this screen agrees with later reads.
                int local = pendingAction;
                if (local == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (local == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (local == 3) {
                    // The order number goes under "dietitian" and the instruction under "info" in
                    // the "ashish" file, then is read back with a default of a single space.
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info",
                                    "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = dietPrefs
                            .getString("dietitian", " ");
                    myPrefs
                            .getString("info", " ");
                } else if (local == 4) {
                    // These two keys are written to the "sampleuser" file, while the reads that
                    // follow go to "MyPref" and their results are discarded.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs
                            .getString("diet.chart", "");
                    myPrefs
                            .getString("info1", "");
                }
                // finish() only schedules the close, so the code below still runs. MainActivity is
                // started and the purchase loop consumes items after this screen is marked as
                // finishing.
                measelscontagious.this.finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Only purchases whose b() equals 1 are consumed. Each one's c() value becomes the
                // ConsumeParams token, and the client's a() is called with a
                // MeaslesOrderStateCallback bound to this activity.
                for (Purchase iterator : purchases) {
                    if (iterator.b() == 1) {
                        String PurchaseToken = iterator.c();
                        // A null token throws from inside the loop, so any later purchases in the
                        // list are not consumed and the exception leaves onPurchasesUpdated.
                        if (PurchaseToken == null)
                            throw new IllegalArgumentException(
                                    "Purchase token must be set");
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = PurchaseToken;
                        MeaslesOrderStateCallback asb = new MeaslesOrderStateCallback(this);
                        billingClient.a(consumeParams, asb);
                    }
                }
                break;
            case 1:
                break;
            // Applies the same preference changes as case 0 without querying, finishing or
            // consuming. Action 3 here stores whatever orderNumber already holds, initially the
            // value onCreate read from "dietitian".
            case 7:
                int localq = pendingAction;
                if (localq == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (localq == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (localq == 3) {
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info",
                                    "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = dietPrefs
                            .getString("dietitian", " ");
                    myPrefs
                            .getString("info", " ");
                } else if (localq == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs
                            .getString("diet.chart", "");
                    myPrefs
                            .getString("info1", "");
                }
                break;
        }
    }
}
