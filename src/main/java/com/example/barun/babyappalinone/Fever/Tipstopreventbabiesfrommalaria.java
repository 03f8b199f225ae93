/*
 * Shows a malaria-prevention tips screen with optional banner ads, a back-press rating prompt and
 * a row of action buttons repeated in two included layouts, and records purchase outcomes in
 * shared preferences. onCreate and onStart read flags from several SharedPreferences files:
 * "payment"/"check" decides whether ads load, and "pro"/"lock" decides how the pro button looks
 * and behaves. Button clicks only store a code in selectedAction. The billing client, built with
 * this activity as its purchase listener, later delivers results to onPurchasesUpdated, which
 * branches on that code to clear flags or save strings. onBackPressed keeps a persisted press
 * counter that chooses between finishing and showing a rating dialog, and onDestroy releases the
 * ads and deletes the cache directory.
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.ui.listeners.RateAppClickListener3;
import app.ui.listeners.MalariaDismissClickListener;
import app.ui.listeners.EmailFeedbackMalariaListener;
import app.ui.listeners.MalariaBillingSetupListener3;
import app.ui.listeners.PreventionStateListener;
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

public class Tipstopreventbabiesfrommalaria extends Activity implements PurchasesUpdatedListener {
    public AdView topAdView;
    public AdView bottomAdView;
    public ImageView promoImage;
    public ImageView subImage;
    public Button consultButton;
    public Button orderButton;
    public Button contactUsButton;
    public AlertDialog rateUsDialog;
    public ImageView backImage;
    public MemoryCache adInitializer = new MemoryCache();
    /**
     * Code of the last requested action, read by onPurchasesUpdated: 1 is pro unlock, 3 is consult
     * and 4 is order, while 2 is also handled there and clears the ad flag. It stays 0 until a
     * button is clicked, and 0 matches no branch.
     */
    public int selectedAction;
    /**
     * Filled first from the "dietitian" preference. onPurchasesUpdated overwrites it with what a()
     * returns for the first queried purchase, and the consult branch then saves it.
     */
    public String dietitianNumber;
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    public SharedPreferences paymentPrefs, myPrefs, adPrefs, dietInfoPrefs;
    /**
     * True when "check" was never saved. While true, banner ads are requested; a purchase result
     * with selectedAction 2 sets both this field and the stored value to false.
     */
    public boolean isPaymentChecked;
    /**
     * Persisted in "MyPref" under "key". Each back press moves it one step from 0 through 1 and 2
     * to 3, and it then stays at 3.
     */
    public int backPressCount;
    public Button consultButton1, orderButton1, contactUsButton1;
    public Button unlockProButton, unlockProButton1;
    public SharedPreferences proPrefs;
    /**
     * Defaults to true when "lock" was never saved. False switches both pro buttons to opening
     * AllProfeatures.
     */
    public boolean isLocked;
    public BillingClient billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.tipstopreventbabiesformalaria);
        System.gc();
        Runtime.getRuntime().gc();
        adInitializer.clear();
        paymentPrefs = getSharedPreferences("payment", 0);
        isPaymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The field's own value, 0 on a new instance, is the default, so a fresh install starts
        // the back-press count at 0.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        isLocked = proPrefs.getBoolean("lock", true);
        // Each action exists twice, once in the include layout and once in include1, and each pair
        // gets the same listener logic below. Changing one behaviour means changing both copies.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietInfoPrefs = getSharedPreferences("ashish", 0);
        dietitianNumber = dietInfoPrefs.getString("dietitian", "");
        dietInfoPrefs.getString("info", "");
        dietInfoPrefs.getString("diet.chart", "");
        dietInfoPrefs.getString("info1", "");
        if (!isLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is passed as the purchase listener, so purchase results arrive in
        // onPurchasesUpdated below. The connection is started at once with a setup listener that
        // holds this activity.
        billingClient = new BillingClientImpl(null,true,this,this);
        billingClient.startConnection(new MalariaBillingSetupListener3(Tipstopreventbabiesfrommalaria.this));
        // A consult click only records code 3 and starts nothing. The code takes effect only when
        // a purchase result later reaches onPurchasesUpdated.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    selectedAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Tipstopreventbabiesfrommalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    selectedAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Tipstopreventbabiesfrommalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // An order click records code 4, which onPurchasesUpdated handles by saving the
        // "diet.chart" and "info1" strings.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    selectedAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Tipstopreventbabiesfrommalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    selectedAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Tipstopreventbabiesfrommalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // isLocked is read at click time. If a purchase result clears it while this activity is
        // open, the button switches to opening AllProfeatures without the screen being recreated.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isLocked) {

                    try {
                        selectedAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Tipstopreventbabiesfrommalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!isLocked) {
                    Intent myIntent = new Intent(Tipstopreventbabiesfrommalaria.this, AllProfeatures.class);
                    Tipstopreventbabiesfrommalaria.this.startActivity(myIntent);

                }
            }
        });
        // Same lock check as the first pro button, for the copy in include1.
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isLocked) {

                    try {
                        selectedAction = 1;
                    } catch (IllegalStateException e) {

                        e.printStackTrace();
                        Toast.makeText(Tipstopreventbabiesfrommalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!isLocked) {
                    Intent myIntent = new Intent(Tipstopreventbabiesfrommalaria.this, AllProfeatures.class);
                    Tipstopreventbabiesfrommalaria.this.startActivity(myIntent);

                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SENDTO with a bare mailto: URI lets only mail apps handle the intent.
                // Recipient, subject and body are passed as extras, and the subject and body name
                // the app from R.string.app_name.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and "
                        + "I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // no mail app installed; nothing to do
                }
            }
        });
        // Duplicate of the contact handler above, for the include1 copy.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and "
                        + "I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // no mail app installed; nothing to do
                }

            }
        });


        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        // These handlers do nothing, so clicks on the two layouts are taken and have no effect.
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


        // Opens GiftActivity. The intent is built with the application context, but startActivity
        // is called on the activity.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent(getApplicationContext(), GiftActivity.class);
                Tipstopreventbabiesfrommalaria.this.startActivity(myIntent);

            }
        });


        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the on-screen back image through the same counter and rating logic as the
                // hardware back key.
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        adInitializer.clear();
        // Ads are requested only while the payment flag is still true. When it is false, both
        // AdView fields stay null, which onDestroy checks before destroying them.
        if (isPaymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder aar = AppUtils.newAdRequestBuilder(topAdView,View.GONE);
            AdRequest ar = new AdRequest(aar);
            topAdView.loadAd(ar);
            // The listener is attached after loadAd. The view and its container are made visible
            // only on a successful load.
            topAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }

            });
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder aar1 = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
            AdRequest ar2 = new AdRequest(aar1);
            bottomAdView.loadAd(ar2);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }

            });
        }
    }


    @Override
    public void onDestroy() {
        // Ad views are destroyed before the superclass call. They are null when ads were never
        // requested.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {
            // Deletes the app cache directory, including the directory itself, each time this
            // screen is destroyed. Any exception is printed and does not stop the rest of
            // onDestroy.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always ends up in the catch below
            throw null;
        }
        catch (Exception e) {
            // After PurchaseApplication.initialize has run, the throw null raises a
            // NullPointerException, and this catch passes it to AppUtils.logException with the
            // "Constraints" label.
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first, because File.delete cannot remove a directory that still has entries.
     * It stops at the first child that fails and returns false, leaving later entries in place. A
     * null argument, or a path that is neither file nor directory such as one that does not exist,
     * gives false. Example: for dir holding a.txt and sub/b.txt, it deletes a.txt, b.txt, then sub
     * and finally dir, returning true.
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
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        // Rereads the unlock, payment and back-press values each time the activity becomes
        // visible, so values saved while it was in the background are picked up. This happens
        // before super.onStart.
        proPrefs = getSharedPreferences("pro", 0);
        isLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        isPaymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }

    @Override
    public void onBackPressed() {

        // Worked sequence from a fresh count of 0: the first press saves 1 and finishes, the
        // second saves 2 and finishes, and the third saves 3 and opens the rating dialog. No
        // branch changes a count of 3, so every later press shows the dialog instead of finishing.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor2 = myPrefs.edit();
            editor2.putInt("key", backPressCount);
            editor2.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor2 = myPrefs.edit();
            editor2.putInt("key", backPressCount);
            editor2.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor2 = myPrefs.edit();
            editor2.putInt("key", backPressCount);
            editor2.apply();
        }
        if (backPressCount == 3) {
            // show() runs before setContentView because AlertDialog builds its own layout when
            // first shown, which would replace content set earlier. Since the dialog is not
            // cancelable, back presses and outside taps do not dismiss it.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button bawesome = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateUsDialog.findViewById(R.id.breason);
            Button blater = (Button) rateUsDialog.findViewById(R.id.blater);

            bawesome.setOnClickListener(new RateAppClickListener3(this));
            blater.setOnClickListener(new MalariaDismissClickListener(this));
            breason.setOnClickListener(new EmailFeedbackMalariaListener(this));

        } else
            finish();

    }

    /**
     * Called by the billing client with the outcome of a purchase flow. On OK it saves the effect
     * chosen by selectedAction, leaves for MainActivity and consumes purchases. ITEM_ALREADY_OWNED
     * repeats the same saves but neither navigates nor consumes, and any other code, USER_CANCELED
     * included, changes nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        // The integer in field a is what gets compared with the BillingResponseCode constants
        // below.
        int responseCode2 = responseCode.a;

        if (responseCode2 == BillingClient.BillingResponseCode.OK) {
            // Queries the in-app purchases and stores what a() returns for the first entry in
            // dietitianNumber, which the consult branch then saves.
            Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            dietitianNumber = queryPurchase.a.get(0).a();
            queryPurchase.a.get(0).a();
            // Example: with selectedAction 2 and ads still on, "check" is saved as false, so the
            // next onCreate skips loading both banners.
            if (selectedAction == 2) { // Remove Ad

                if (isPaymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check",
                            false);

                    isPaymentChecked = false;
                }
            } else if (selectedAction == 1) {

                // Unlocking writes "lock" as false and updates the field. From then on the pro
                // buttons open AllProfeatures, and the next onCreate picks the go_to_pro_feature
                // background.
                if (isLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock",
                            false);

                    isLocked = false;
                }
            } else if (selectedAction == 3) { // Consult

                // Saves the queried value under "dietitian" and an instruction text under "info"
                // through an editor, then reads "dietitian" back with " " as the fallback.
                AppUtils.putStrings(
                        dietInfoPrefs.edit(), "dietitian",
                        dietitianNumber,
                        "info",
                        "you need to email this order number to our support team."
                                + "Please press following Button to send us your order number :-");

                dietitianNumber = dietInfoPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (selectedAction == 4) { // Diet Chart Order
                // Unlike the consult branch, this passes the preferences object rather than an
                // editor, with empty strings for both keys.
                AppUtils.putStrings(dietInfoPrefs, "diet.chart",
                        "", "info1",
                        "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() only marks the activity as finishing, so MainActivity still starts and the
            // consume loop below still runs with this activity's billing client.
            finish();
            startActivity(new Intent(getApplicationContext(),
                    MainActivity.class));
            for (Purchase purchase : purchases) {
                // Only purchases whose b() returns 1 are consumed. A null purchaseToken throws
                // IllegalArgumentException out of this callback, after the preference changes
                // above are already saved.
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    // Each consumed purchase gets its own PreventionStateListener holding this
                    // activity, and consumeAsync reports its result to that listener.
                    PreventionStateListener newListener = new PreventionStateListener(
                            Tipstopreventbabiesfrommalaria.this);
                    billingClient.consumeAsync(consumeParams, newListener);
                }
            }
        } else if (responseCode2 == BillingClient.BillingResponseCode.USER_CANCELED) {
            // The user cancelled the purchase flow; nothing to do.
        } else if (responseCode2 == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Same updates as the OK branch, for an item the account already owns, but with no
            // query, navigation or consumption, so the user stays on this screen.
            if (selectedAction == 2) { // Remove Ad
            if (isPaymentChecked) {
                AppUtils.saveBoolean(paymentPrefs, "check",
                        false);

                isPaymentChecked = false;
            }
            } else if (selectedAction == 1) {

            if (isLocked) {
                AppUtils.saveBoolean(proPrefs, "lock",
                        false);

                isLocked = false;
            }
            } else if (selectedAction == 3) { // Consult
            // Here dietitianNumber is not refreshed from a query, so the value saved is whatever
            // the field already holds, such as the one loaded in onCreate.
            AppUtils.putStrings(
                    dietInfoPrefs.edit(), "dietitian",
                    dietitianNumber,
                    "info",
                    "you need to email this order number to our support team."
                            + "Please press following Button to send us your order number :-");

            dietitianNumber = dietInfoPrefs.getString("dietitian", " ");
            myPrefs.getString("info", " ");
            } else if (selectedAction == 4) { // Diet Chart Order
            AppUtils.putStrings(dietInfoPrefs, "diet.chart",
                "", "info1",
                "");
            myPrefs.getString("diet.chart", "");
            myPrefs.getString("info1", "");
            }
        }
    }

}
