/*
 * Shows a page of six fixed images with two identical button bars, optional banner ads and a
 * rate-us dialog, while a billing client reports purchase results back to this activity. onCreate
 * loads the lock, payment and back-press state from SharedPreferences, wires the buttons and
 * starts the billing connection; onStart reloads the same state each time the activity becomes
 * visible. Button clicks only record a pendingAction code, and onPurchasesUpdated reads that code
 * to decide which stored flag or string a purchase result changes. onBackPressed counts presses
 * across sessions and shows the rate dialog instead of finishing once the count reaches three.
 * onDestroy releases images and ads and empties the cache directory.
 */
package com.example.barun.babyappalinone.Cholera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import app.clicks.EightBillingSetupListener;
import app.clicks.EightMailFeedbackListener;
import app.clicks.EightRateAppListener;
import app.clicks.EightResetListener;
import app.clicks.EightStateCallback;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener, so purchase results from the billing client arrive in
 * onPurchasesUpdated on this activity; all fields are public.
 */
public class EightActivity extends Activity implements PurchasesUpdatedListener {
    /**
     * Kept for the anonymous click listeners, where this means the listener rather than the
     * activity; the toasts use it as their context.
     */
    public Context context = this;
    public Button orderButton, consultButton, contactUsButton, unlockProButton,
            secondOrderButton, secondConsultButton, secondContactUsButton, secondUnlockProButton;
    public ImageView backImage, subImage, promoImage, firstImage, secondImage, fifthImage, sixthImage, thirdImage, fourthImage;
    public BillingClient billingClient;
    public String orderNumber;
    public AlertDialog rateUsDialog;
    /**
     * Stored in the MyPref file under "key"; onBackPressed raises it 0, 1, 2, 3 and has no branch
     * past 3, so it stays at 3 once reached.
     */
    public int backPressCount;
    public LinearLayout crossAdLayout1, crossAdLayout2, adsLayout1, adsLayout2;
    public SharedPreferences prefs;
    /**
     * Set by the button clicks (1 unlock pro, 3 consult, 4 order) and read by onPurchasesUpdated
     * to pick the state change; it is 0 until a button is clicked, and 0 matches no branch.
     */
    public int pendingAction;
    public SharedPreferences paymentPrefs, proPrefs, adPrefs, dietPrefs;
    public AdView topAdView, bottomAdView;
    public MemoryCache adManager = new MemoryCache();
    /**
     * Mirror the "lock" flag of the pro file and the "check" flag of the payment file, both true
     * when the key is absent; locked picks the pro button image and click action, paymentChecked
     * decides whether ads load.
     */
    public boolean locked, paymentChecked;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A value of 0 in field a runs the full path with navigation and consumption; the later
        // branches compare the same field with USER_CANCELED and ITEM_ALREADY_OWNED.
        if (billingResult.a == 0) {
            // Queries the client for the "inapp" type and takes a() of the first entry as the
            // order number that the code 3 branch stores.
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
            orderNumber = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();

            // Each branch changes only the state tied to the button that set pendingAction; the
            // flags are cleared in memory and in their prefs file together, so the next onStart
            // reads back the same false value.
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
                // Code 3 passes the order number under "dietitian" and an instruction message
                // under "info" to the editor of the diet prefs file, then reads "dietitian" back
                // into orderNumber, with a single space as the default if the key is absent.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                prefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Code 4 passes empty strings for "diet.chart" and "info1" to the sampleuser prefs
                // file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                prefs.getString("diet.chart", "");
                prefs.getString("info1", "");
            }
            // finish only marks the activity to close, so MainActivity is still started and the
            // consumption loop below still runs.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Each purchase whose b() returns 1 is consumed asynchronously, with
            // EightStateCallback receiving the outcome; a null token from c() ends the loop with
            // IllegalArgumentException before any later purchase is consumed.
            for (Purchase purchase : purchases) {
                if (purchase.b() == 1) {
                    String consumepurchaseToken = purchase.c();
                    if (consumepurchaseToken == null)
                        throw new IllegalArgumentException("Purchase token must be set");
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = consumepurchaseToken;
                    EightStateCallback callback = new EightStateCallback(EightActivity.this);
                    billingClient.consumeAsync(consumeParams, callback);
                }
            }
        } else if (billingResult.a == BillingClient.BillingResponseCode.USER_CANCELED) {
            // nothing to do when the user cancels
        } else if (billingResult.a == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Same state changes as the first branch, but the activity stays open, no other screen
            // starts and nothing is consumed.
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
                // Here orderNumber is whatever the field already held, either the value read in
                // onCreate or one set by an earlier update, since this branch makes no purchase
                // query.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                prefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                prefs.getString("diet.chart", "");
                prefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Each branch raises the count by one and writes it to MyPref with apply, so it survives
        // restarts: a fresh install reads 0, the first press stores 1 and finishes, the next
        // launch reads 1, stores 2 and finishes, and a third press reaches 3.
        if (backPressCount == 0) {
            backPressCount = 1;
            prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // At 3 the dialog takes the place of finishing, and because no branch above changes a
        // count of 3, every later back press lands here while the field stays 3.
        if (backPressCount == 3) {
            rateUsDialog = new AlertDialog.Builder(this).create();
            // The dialog is shown before setContentView, so the rateus layout becomes its content;
            // the three buttons are then looked up inside that layout rather than the activity's.
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back presses and touches outside leave the dialog open.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button buttonAwesome = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button buttonFeedback = (Button) rateUsDialog.findViewById(R.id.breason);
            Button buttonLater = (Button) rateUsDialog.findViewById(R.id.blater);
            // Each listener is constructed with this activity, giving it the context and access to
            // the public fields.
            buttonAwesome.setOnClickListener(new EightRateAppListener(this));
            buttonLater.setOnClickListener(new EightResetListener(EightActivity.this));
            buttonFeedback.setOnClickListener(new EightMailFeedbackListener(this));
        } else {
            // Below 3 the press closes the activity, after the new count has already been stored.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_eight_chol);

            // For Pictures or Images or GIF
            firstImage = (ImageView) findViewById(R.id.image1);
            secondImage = (ImageView) findViewById(R.id.image2);
            thirdImage = (ImageView) findViewById(R.id.image3);
            fourthImage = (ImageView) findViewById(R.id.image4);
            fifthImage = (ImageView) findViewById(R.id.image5);
            sixthImage = (ImageView) findViewById(R.id.image6);

            // Reading pictures from 'Drawable' folder
            firstImage.setBackgroundResource(R.drawable.ateone_chol);
            secondImage.setBackgroundResource(R.drawable.atetwo_chol);
            thirdImage.setBackgroundResource(R.drawable.atethree_chol);
            fourthImage.setBackgroundResource(R.drawable.atefour_chol);
            fifthImage.setBackgroundResource(R.drawable.atefive_chol);
            sixthImage.setBackgroundResource(R.drawable.atesix_chol);

            getString(R.string.app_name);

            // onStart, which runs after onCreate, reads these same keys again, so its values are
            // the ones in effect once the page is visible.
            paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
            paymentChecked = paymentPrefs.getBoolean("check", true);
            prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            // The field's current value, 0 on a new instance, is the default when MyPref has no
            // "key".
            backPressCount = prefs.getInt("key", backPressCount);
            adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
            adPrefs.getInt("ads", 0);

            proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
            locked = proPrefs.getBoolean("lock", true);

            // getting ids of buttons from layout files
            orderButton = findViewById(R.id.include).findViewById(R.id.order);
            consultButton = findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
            secondOrderButton = findViewById(R.id.include1).findViewById(R.id.order1);
            secondConsultButton = findViewById(R.id.include1).findViewById(R.id.consult1);
            secondContactUsButton = findViewById(R.id.include1).findViewById(R.id.contact_us1);
            secondUnlockProButton = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


            dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
            // orderNumber starts as the stored "dietitian" value or empty, and is what the
            // ITEM_ALREADY_OWNED branch stores for code 3 unless a successful update replaced it.
            orderNumber = dietPrefs.getString("dietitian", "");
            dietPrefs.getString("info", "");
            dietPrefs.getString("diet.chart", "");
            dietPrefs.getString("info1", "");

            // unlocked users see the pro features button
            if (!locked) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            }
            //for in-app purchases
            billingClient = new BillingClientImpl(null, true, this, this);
            EightBillingSetupListener listener = new EightBillingSetupListener(this);
            // Connection setup events go to EightBillingSetupListener, which is built around this
            // activity.
            billingClient.startConnection(listener);

            //clicked on consult button
            consultButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Records code 3 so that a later purchase update stores the order number;
                        // the toast runs only if an IllegalStateException is thrown inside the
                        // try.
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(context, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //clicked on order button
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 4 makes a later purchase update pass empty "diet.chart" and "info1"
                        // strings to the sampleuser prefs file.
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(context, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //clicked on pro button at top of page
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // While locked, the click records code 1, so a later successful or
                    // already-owned result clears the lock; once unlocked, the click opens
                    // AllProfeatures instead.
                    if (locked) {

                        try {

                            pendingAction = 1;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (!locked) {
                            Intent intent1 = new Intent(EightActivity.this, AllProfeatures.class);
                            startActivity(intent1);
                        }
                    }
                }
            });

            secondUnlockProButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (locked) {

                        try {

                            pendingAction = 1;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        if (!locked) {

                            Intent intent1 = new Intent(EightActivity.this, AllProfeatures.class);
                            startActivity(intent1);
                        }
                    }
                }
            });

            contactUsButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // ACTION_SENDTO with a bare mailto URI limits the chooser to email apps; the
                    // subject and body both include the app name read from resources.
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@diet-app.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    i.putExtra(Intent.EXTRA_TEXT, "Dear diet-app.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    // If no app can handle the chooser, ActivityNotFoundException is caught and
                    // the click has no effect.
                    try {
                        startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        // no mail app installed
                    }
                }
            });

            secondContactUsButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@diet-app.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    i.putExtra(Intent.EXTRA_TEXT, "Dear diet-app.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        // no mail app installed
                    }
                }
            });

            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);
            crossAdLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
            crossAdLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);

            // Both ad containers start hidden and take no space; only the onAdLoaded callbacks
            // below make them visible, so a skipped or failed load leaves them gone.
            adsLayout1.setVisibility(View.GONE);
            adsLayout2.setVisibility(View.GONE);


            crossAdLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            crossAdLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens GiftActivity, using the application context to build the intent.
                    Intent i1 = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(i1);
                }
            });

            //clicked on back button at top of page
            backImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Calls the same handler as the system back key, so taps here also advance the
                    // stored count toward the rate dialog.
                    onBackPressed();
                }
            });

            System.gc();
            Runtime.getRuntime().gc();
            adManager.clear();

            // Ads are requested only while the payment "check" flag is true, its default; once
            // onPurchasesUpdated clears it for code 2, later creations skip both ads and leave the
            // ad view fields null.
            if (paymentChecked) {

                topAdView = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest1 = new AdRequest(adRequestBuilder);
                topAdView.loadAd(adRequest1);
                // The listener is attached after loadAd; the view and its container are switched
                // to visible only when a load succeeds.
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });

                bottomAdView = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest adRequest12 = new AdRequest(adRequestBuilder2);
                bottomAdView.loadAd(adRequest12);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }

            AppUtils.afterCreate();
            adManager.clear();
        } catch (Throwable th) {
            throw th;
        }

    }

    @Override
    public void onDestroy() {
        // Resource 0 removes each background, so these views no longer hold the drawables.
        firstImage.setBackgroundResource(0);
        secondImage.setBackgroundResource(0);
        thirdImage.setBackgroundResource(0);
        fourthImage.setBackgroundResource(0);
        fifthImage.setBackgroundResource(0);
        sixthImage.setBackgroundResource(0);
        // The ad views stay null when paymentChecked was false in onCreate, so they are destroyed
        // only if they were set up.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Deletes the cache directory's contents and the directory itself; an exception is
            // printed and destruction carries on, and a false result is ignored.
            deleteRecursive(getCacheDir());

        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try {
            // Any exception from PurchaseApplication.initialize is logged through AppUtils with
            // the tag "Constraints" instead of propagating out of onDestroy.
            PurchaseApplication.initialize();
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth first and returns true only if every entry and the argument itself were
     * removed; the first child that fails stops the walk and returns false, leaving later siblings
     * in place. For dir containing a.txt and sub/b.txt it removes a.txt, b.txt, sub, then dir, in
     * the order list() returns. Null, or a path that is neither a file nor a directory, returns
     * false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++)
                if (!deleteRecursive(new File(fileOrDirectory, children[i])))
                    return false;
            return fileOrDirectory.delete();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }

    @Override
    public void onStart() {
        // Runs after onCreate and on each return to the page, re-reading the lock, payment and
        // back-press state so that values stored while away, such as by onPurchasesUpdated, are in
        // the fields before the page shows.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value is the default, so a missing key keeps the in-memory count.
        backPressCount = prefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
