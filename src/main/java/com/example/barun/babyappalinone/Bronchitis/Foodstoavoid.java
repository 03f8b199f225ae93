/*
 * Shows a screen of four fixed images, two identical rows of service buttons, a promo link, a back
 * image and, while the stored payment flag is true, two banner ads. Its state lives in
 * SharedPreferences files: "pro" holds the lock flag, "payment" the ad flag, "MyPref" a back-press
 * counter and "ashish" the saved order text. onCreate and onStart read these into fields. The
 * buttons only record actionCode or open other screens, and onPurchasesUpdated later reads
 * actionCode to decide which flag or text to write. onBackPressed steps the counter and shows a
 * rating dialog on its third step, and onDestroy releases images, ads and the cache directory.
 */
package com.example.barun.babyappalinone.Bronchitis;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners3.FoodsPurchaseStateListener;
import app.diet.listeners3.FoodsToAvoidBillingListener;
import app.diet.listeners3.FoodsToAvoidFeedbackListener;
import app.diet.listeners3.FoodsToAvoidLaterListener;
import app.diet.listeners3.FoodsToAvoidRateAppListener;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * The activity is handed to the billing client as its PurchasesUpdatedListener, so billing results
 * come back into onPurchasesUpdated on this same instance.
 */
public class Foodstoavoid extends Activity implements PurchasesUpdatedListener {

    // 1 unlock pro, 2 payment check, 3 consultation, 4 diet chart order
    public int actionCode;

    /**
     * Handles on the preference files "pro", "payment", "MyPref", "my pref1" and "ashish", in that
     * order; some are re-fetched in onStart and onBackPressed.
     */
    public SharedPreferences proPrefs, paymentPrefs, menuPrefs, adPrefs, dietitianInfo;
    /**
     * lockEnabled true means pro is still locked, and checkPayment true means ads are loaded; both
     * default to true when nothing is stored.
     */
    public boolean lockEnabled, checkPayment;
    /**
     * The unsuffixed buttons come from the view with id include and the suffixed ones from
     * include1; each pair gets identical click handling.
     */
    public Button contactUsButton, consultButton, orderButton, unlockProButton, contactUsButton1, consultButton1, orderButton1, unlockProButton1;

    public LinearLayout adsCrossLayout1, adsCrossLayout2, adsLayout2, adsLayout1;
    /**
     * Counts back presses across launches through the "key" entry of "MyPref"; it only moves
     * upward from 0 and stops at 3.
     */
    public int backCount;

    public AdView bottomAdView, topAdView;
    public BillingClient billingClient;

    public ImageView titleView, topImageView, promoImage, subImageView , subImage2View ,subImage, backImage;
    /**
     * Holds the stored "dietitian" string at first, then the string taken from the purchase
     * result, which the consult branch writes back.
     */
    public String pendingAction;
    public AlertDialog rateDialog;

    public MemoryCache utils = new MemoryCache();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodstoavoid);

        //fetching layout elements ......
        titleView = findViewById(R.id.image1);
        subImageView = findViewById(R.id.image2);
        subImage2View = findViewById(R.id.image3);
        topImageView = findViewById(R.id.image4);



        //setting up the layout elements ......
        titleView.setBackgroundResource(R.drawable.bron_a1);
        subImageView.setBackgroundResource(R.drawable.bron_a2);
        subImage2View.setBackgroundResource(R.drawable.bron_a3);
        topImageView.setBackgroundResource(R.drawable.bron_a4);

        // With the default of true, a fresh install shows ads until a purchase writes false under
        // "check".
        paymentPrefs = getSharedPreferences("payment", 0);
        checkPayment = paymentPrefs.getBoolean("check", true);

        menuPrefs = getSharedPreferences("MyPref", 0);
        // The default is the field's current value, which is 0 on a new instance, so a missing key
        // starts the counter at 0.
        backCount = menuPrefs.getInt("key", backCount);

        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", 0);
        lockEnabled = proPrefs.getBoolean("lock", true);

        // Each button is looked up inside its included layout, so the same child ids can differ
        // between the two rows without clashing.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        dietitianInfo = getSharedPreferences("ashish", 0);
        // Empty string when nothing was stored yet.
        pendingAction = dietitianInfo.getString("dietitian", "");
        dietitianInfo.getString("info", "");
        dietitianInfo.getString("diet.chart", "");
        dietitianInfo.getString("info1", "");

        // Only the icon depends on the lock here; the click handlers below check lockEnabled again
        // when pressed.
        if (lockEnabled == false) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }



        // The activity is passed twice, once as the context and once as the listener that receives
        // onPurchasesUpdated.
        billingClient = new BillingClientImpl(null, true, Foodstoavoid.this, Foodstoavoid.this);

        billingClient.e(new FoodsToAvoidBillingListener(Foodstoavoid.this));


        // Only records 3; the effect comes later, when onPurchasesUpdated stores the purchase
        // string and instruction text in "ashish".
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    actionCode = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foodstoavoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same as the first consult button, for the second row.
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    actionCode = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foodstoavoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Only records 4; onPurchasesUpdated later writes empty diet chart strings into
        // "sampleuser".
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    actionCode = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foodstoavoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same as the first order button, for the second row.
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    actionCode = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foodstoavoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // While locked it records 1, so a successful purchase clears the lock; once unlocked the
        // same button opens AllProfeatures instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockEnabled) {
                    try {
                        actionCode = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Foodstoavoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled) {
                    Intent toProFeatures = new Intent(Foodstoavoid.this, AllProfeatures.class);
                    startActivity(toProFeatures);
                }
            }
        });

        // Same as the first unlock button, for the second row.
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockEnabled) {
                    try {
                        actionCode = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Foodstoavoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled) {
                    Intent toProFeatures = new Intent(Foodstoavoid.this, AllProfeatures.class);
                    startActivity(toProFeatures);
                }
            }
        });

        // Builds an email draft whose subject is "User Enquiry From App: " followed by the
        // app_name string, with a fixed greeting as the body.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // A bare mailto URI with ACTION_SENDTO limits the chooser to email apps, and the
                // recipient comes from EXTRA_EMAIL.
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                        new StringBuilder("User Enquiry From App: ")
                                .append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        "Dear HealthApp Technical Support\nI downloaded your App "
                                + getResources().getString(R.string.app_name)
                                + " and I have following Query:\n\n");
                // If no app can handle the chooser, the exception is caught and the click does
                // nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    // no mail app available; nothing else to do
                }
            }
        });

        // Same email draft as the first contact button, for the second row.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                        new StringBuilder("User Enquiry From App: ")
                                .append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        "Dear HealthApp Technical Support\nI downloaded your App "
                                + getResources().getString(R.string.app_name)
                                + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    // no mail app available; nothing else to do
                }
            }
        });


        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);

        adsCrossLayout1 = findViewById(R.id.AdsCross1);
        adsCrossLayout2 = findViewById(R.id.AdsCross2);
        adsLayout1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and are only shown by the onAdLoaded callbacks below, so
        // a failed load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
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

        // Opens GiftActivity from the application context without finishing this screen.
        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            Intent tomystock = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(tomystock);
            }
        });

        // Sends the back image through onBackPressed so it follows the same counter and dialog
        // rules as the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        // Both calls only ask the runtime for a collection, which it may ignore.
        System.gc();
        Runtime.getRuntime().gc();
        utils.clear();

        // Uses the flag as read at creation; a purchase that clears it takes effect the next time
        // this activity is created.
        if (checkPayment) {

            bottomAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);

            bottomAdView.loadAd(adRequest);
            AdListener adListener = new AdListener(){
                @Override
                public void onAdLoaded() {

                    // The ad view and the wrapper layout hidden above are both made visible only
                    // once an ad has actually loaded.
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }
            };
            bottomAdView.setAdListener(adListener);


            // The top banner follows the same pattern as the bottom one, with its own request and
            // listener.
            topAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);

            topAdView.loadAd(adRequest1);
            AdListener adListener1 = new AdListener(){
                @Override
                public void onAdLoaded() {

                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            };
            topAdView.setAdListener(adListener1);
        }

    }
    /**
     * Trace with nothing stored: the first press moves 0 to 1, saves it and finishes; the next
     * visit moves 1 to 2 and finishes; the third moves 2 to 3 and shows the dialog instead. After
     * that the count stays at 3, so each later press shows the dialog again.
     */
    @Override
    public void onBackPressed() {

        if (backCount == 0) {

            backCount = 1;
            menuPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = menuPrefs.edit();
            editor.putInt("key", backCount);
            // apply() writes in the background, and onStart reads the value back on the next
            // visit.
            editor.apply();

        } else if (backCount == 1) {
            backCount = 2;
            menuPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = menuPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();

        } else if (backCount == 2) {

            backCount = 3;
            menuPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = menuPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        }

        // Checked after the increments, so both the press that reaches 3 and every later press
        // show the dialog.
        if (backCount == 3) {

            // show() comes first so the dialog's own window exists before setContentView replaces
            // its content with the rateus layout, which the button lookups then search.
            rateDialog = new AlertDialog.Builder(Foodstoavoid.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key and outside touches don't dismiss it; only the three
            // buttons' listeners can act.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesomeButton = rateDialog.findViewById(R.id.bawesome);
            Button reasonButton = rateDialog.findViewById(R.id.breason);
            Button laterButton = rateDialog.findViewById(R.id.blater);

            // Each listener receives this activity so it can act on the screen when its button is
            // pressed.
            awesomeButton.setOnClickListener(new FoodsToAvoidRateAppListener(Foodstoavoid.this));
            laterButton.setOnClickListener(new FoodsToAvoidLaterListener(Foodstoavoid.this));
            reasonButton.setOnClickListener(new FoodsToAvoidFeedbackListener(Foodstoavoid.this));

        }
        else {
            // Reached only while the count is below 3; at 3 the activity stays open behind the
            // dialog.
            finish();
        }
    }

    @Override
    public void onDestroy() {

        // Clearing the backgrounds drops the image views' references to the large drawables set in
        // onCreate.
        titleView.setBackgroundResource(0);
        subImageView.setBackgroundResource(0);
        subImage2View.setBackgroundResource(0);
        topImageView.setBackgroundResource(0);

        // The ad views are null when checkPayment was false at creation, hence the checks.
        if (bottomAdView != null) bottomAdView.destroy();
        if (topAdView != null) topAdView.destroy();
        super.onDestroy();

        try {
            // Deletes the cache directory and everything in it; any exception, such as one thrown
            // from inside deleteRecursive, is printed and teardown goes on.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always ends in the catch below, where the failure is only logged
            throw new NullPointerException();

        } catch (Exception ex) {

            AppUtils.logException("Exception: ", ex, "Constraints");

        }
    }

    /**
     * Deletes depth first: children are removed before their directory, and the first child that
     * can't be deleted returns false and leaves the rest in place. For a directory holding files a
     * and b and a subdirectory s containing c, it deletes a, b, c, s and then the directory
     * itself, returning true. A null or missing path returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            // If list() returns null, this loop throws NullPointerException, which the catch in
            // onDestroy prints.
            for (String childBlock : fileOrDirectory.list())
                if (!(deleteRecursive(new File(fileOrDirectory, childBlock)))) {
                    return false;
                }
            return fileOrDirectory.delete();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }

        return false;
    }
    /**
     * Re-reads the flags and counter each time the screen comes to the front, so values written by
     * onPurchasesUpdated or onBackPressed are picked up. Icons and ads set in onCreate are not
     * redrawn here.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", 0);
        lockEnabled = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", 0);
        checkPayment = paymentPrefs.getBoolean("check", true);

        menuPrefs = getSharedPreferences("MyPref", 0);
        // A missing key keeps the count already held in memory.
        backCount = menuPrefs.getInt("key", backCount);

        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);

        super.onStart();
    }

    /**
     * The two branches run the same actionCode handling; only the first also moves to MainActivity
     * and consumes purchases, while the second leaves this screen open.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // response code 0: OK, 7: item already owned
        if (billingResult.a == 0) {

            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");

            // The purchase string goes into pendingAction, which the actionCode 3 branch then
            // saves under "dietitian".
            pendingAction = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // Code 2 clears "check" so ads stop on the next creation, and code 1 clears "lock";
            // the fields are updated too, so the open screen's handlers see the change at once.
            if (actionCode == 2) {
                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            }
            // unlock pro feature purchase: clear the lock flag
            else if (actionCode == 1) {
                if (lockEnabled) {

                    AppUtils.saveBoolean(proPrefs, "lock", false);

                    lockEnabled = false;
                }
            } else if (actionCode == 3) {
                // Saves the order string with an instruction text, then reads it back with " " as
                // the default.
                dietitianInfo.edit().putString("dietitian", pendingAction)
                        .putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-")

                        .apply();

                pendingAction = dietitianInfo.getString("dietitian", " ");
                menuPrefs.getString("info", " ");
            } else if (actionCode == 4) {
                // Clears the diet chart entries by writing empty strings into the separate
                // "sampleuser" file.
                getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "")
                        .putString("info1", "")

                        .apply();

                menuPrefs.getString("diet.chart", "");
                menuPrefs.getString("info1", "");
            }



            // finish() before startActivity still launches MainActivity, because the activity
            // stays a valid context until it is destroyed; onDestroy then runs the teardown above.
            Intent tomystock = new Intent(getApplicationContext(), MainActivity.class);
            finish();
            startActivity(tomystock);

            // Runs after the move to MainActivity is already under way. Each qualifying purchase
            // gets its own ConsumeParams and FoodsPurchaseStateListener, and a null c() throws,
            // which stops the loop for any purchases after it.
            for (Purchase purchase : purchases) {
                // purchase state 1: purchased
                if (purchase.b() == 1) {
                    String skuToConsume = purchase.c();
                    if (skuToConsume == null)
                        throw new IllegalArgumentException("Purchase token must be set");

                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = skuToConsume;
                    FoodsPurchaseStateListener onConsumeListener = new FoodsPurchaseStateListener(Foodstoavoid.this);
                    billingClient.a(consumeParams, onConsumeListener);
                }
            }

        } else if (billingResult.a == 7) {

            if (actionCode == 2) {
                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            }
            // unlock pro feature purchase: clear the lock flag
            else if (actionCode == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);

                    lockEnabled = false;
                }
            } else if (actionCode == 3) {
                dietitianInfo.edit().putString("dietitian", pendingAction)
                        .putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-")

                        .apply();

                pendingAction = dietitianInfo.getString("dietitian", " ");
                menuPrefs.getString("info", " ");
            } else if (actionCode == 4) {
                getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "")
                        .putString("info1", "")

                        .apply();

                menuPrefs.getString("diet.chart", "");
                menuPrefs.getString("info1", "");
            }

        }


    }
}
