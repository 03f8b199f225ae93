/*
 * Shows the fever-causes screen with two identical button bars, optional banner ads and an in-app
 * billing client. The consult and order buttons, and the unlock button while pro is locked, only
 * record a pending action code (3, 4 or 1). onPurchasesUpdated, called by the billing client,
 * reads that code to decide which SharedPreferences flag or order text to update. On an OK result
 * it then opens MainActivity and consumes purchased items. The stored payment "check" flag enables
 * ads, the pro "lock" flag picks the unlock button's artwork and behaviour, and a back-press
 * counter kept in preferences makes the third press show a rating dialog instead of closing.
 */
package com.example.barun.babyappalinone.Fever;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners.RateAppClickListener2;
import app.ui.listeners.CausesFeverResetListener;
import app.ui.listeners.CausesOfFeverEmailClickListener;
import app.ui.listeners.CausesOfFeverInAppQueryListener;
import app.ui.listeners.CauseOfFeverResultHandler;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Passed as the purchase listener to the BillingClientImpl constructor in onCreate, so purchase
 * results for this screen arrive in onPurchasesUpdated on this instance.
 */
public class Causesoffever extends Activity implements PurchasesUpdatedListener {
    public ImageView subImage, promoImage, backImage;
    public SharedPreferences myPrefs, chartPrefs, adPrefs, paymentPrefs, proPrefs;
    /**
     * Cleared at the start and again at the end of onCreate, each time after the explicit garbage
     * collection calls.
     */
    public MemoryCache startupHelper = new MemoryCache();
    public Button  contactUsButton1, contactUsButton2, orderButton1, consultButton1, orderButton2,
            unlockProButton1, unlockProButton2, consultButton2;
    public LinearLayout adsCrossLayout1, adsCrossLayout2, adsLayout1, adsLayout2;
    /**
     * paymentChecked mirrors the "check" key of the payment prefs (true by default, enables ads);
     * proLocked mirrors the "lock" key of the pro prefs (true by default). After a matching
     * purchase, each is set to false both here and in its prefs.
     */
    public boolean paymentChecked, proLocked;
    /**
     * backPressCount mirrors MyPref "key" and only climbs from 0 to 3. pendingAction holds the
     * code of the last button pressed (1 unlock pro, 3 consult, 4 order; code 2 is also handled on
     * purchase) and starts at 0, which matches no purchase branch.
     */
    public int backPressCount, pendingAction;
    public AlertDialog rateUsDialog;
    public AdView topAdView, bottomAdView;
    /**
     * Holds an order id; for a consult purchase it is written under "dietitian" in chartPrefs and
     * read back from there.
     */
    public String dietitianNumber;
    public BillingClient billingClient;
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

        // The switch compares billingResult.a with billing response codes; any value other than
        // the three cases leaves every field and pref untouched.
        switch (billingResult.a) {
            case BillingClient.BillingResponseCode.OK: {
                // Owned in-app items are queried again here rather than read from list, and the
                // order id of index 0 becomes dietitianNumber for the consult branch below.
                Purchase.PurchasesResult purchasesResult1 = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                    dietitianNumber = ((Purchase) purchasesResult1.a.get(0)).getOrderId();
                    String string_additional_dietchart = ((Purchase) purchasesResult1.a.get(0)).getOrderId();

                // Branches on the button pressed before the purchase: 2 clears the payment flag so
                // ads stop loading on later visits, 1 clears the pro lock. Each writes prefs only
                // while the in-memory flag is still true.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {

                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {

                    // Consult purchase: stores the order id under "dietitian" and an instruction
                    // text under "info" in the chart prefs, then reads the id back into
                    // dietitianNumber, with a single space as fallback.
                    AppUtils.putStrings(chartPrefs.edit(), "dietitian", dietitianNumber,
                            "info",
                            "you need to email this order number to our support team." + "Please press following Button to send us your order number :-");
                    dietitianNumber = chartPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {

                    // Order purchase: writes empty strings for "diet.chart" and "info1"; this call
                    // passes the prefs object itself, not an editor as in the consult branch.
                    AppUtils.putStrings(chartPrefs, "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
                // finish() does not end this method, so the consume loop below still runs after
                // MainActivity has been started.
                finish();
                Intent captureIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(captureIntent);

                // Consumes each item in the PURCHASED state so the product can be bought again;
                // items in any other state are skipped.
                for (Purchase purchase : list) {
                    //if item is purchased
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        final String purchaseToken = purchase.getPurchaseToken();

                        // A purchased item without a token stops the loop with an exception; items
                        // earlier in the list have already been sent for consumption.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }



                        // Consumption is asynchronous; each call gets its own
                        // CauseOfFeverResultHandler bound to this activity, which receives the
                        // outcome.
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;

                        CauseOfFeverResultHandler listener = new CauseOfFeverResultHandler(Causesoffever.this);
                        billingClient.consumeAsync(consumeParams,listener);
                    }
                }

                break;
            }

            case BillingClient.BillingResponseCode.USER_CANCELED: {
                //cancel button pressed before the payment
                break;
            }

            // Already owned: applies the same pref updates as OK but does not finish, open
            // MainActivity or consume, so the user stays here. No purchase query runs, so for code
            // 3 dietitianNumber is whatever onCreate or an earlier result left.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED: {

                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {

                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {

                    AppUtils.putStrings(chartPrefs.edit(), "dietitian", dietitianNumber,
                                      "info",
                                      "you need to email this order number to our support team." + "Please press following Button to send us your order number :-");
                    dietitianNumber = chartPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {

                    AppUtils.putStrings(chartPrefs, "diet.chart","","info1","");
                    myPrefs.getString("diet.chart","");
                    myPrefs.getString("info1","");
                }
                break;
            }
        }


    }

    @Override
    public void onBackPressed() {

        // Each press advances the counter one step and saves it under MyPref "key" at once, so the
        // count survives restarts. From 0: the first press stores 1 and closes, the second stores
        // 2 and closes, the third stores 3 and shows the dialog. While the stored value stays 3,
        // every later press shows the dialog again.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            Editor appRater = myPrefs.edit();
            appRater.putInt("key", backPressCount);
            appRater.apply();

        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            Editor appRater = myPrefs.edit();
            appRater.putInt("key", backPressCount);
            appRater.apply();

        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            Editor appRater = myPrefs.edit();
            appRater.putInt("key", backPressCount);
            appRater.apply();
        }

        if (backPressCount == 3) {

            // show() runs before setContentView so the rateus layout replaces the dialog's
            // content; the button lookups below therefore search the dialog, not the activity.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back presses and outside taps cannot dismiss it; it closes only
            // through its buttons.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button laterButton;
            Button reasonButton;
            Button awesomeButton;
            awesomeButton = (Button) rateUsDialog.findViewById(R.id.bawesome);
            reasonButton = (Button) rateUsDialog.findViewById(R.id.breason);
            laterButton = (Button) rateUsDialog.findViewById(R.id.blater);

            awesomeButton.setOnClickListener(new RateAppClickListener2(Causesoffever.this));
            laterButton.setOnClickListener(new CausesFeverResetListener(Causesoffever.this));
            reasonButton.setOnClickListener(new CausesOfFeverEmailClickListener(Causesoffever.this));

        } else {
            // Below 3 the press just closes the screen; the incremented count has already been
            // saved.
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.causesofoverview);
        // Requests garbage collection and clears startupHelper before any prefs are read; the same
        // three calls repeat once all views are wired.
        System.gc();
        Runtime.getRuntime().gc();
        startupHelper.clear();
        paymentPrefs = getSharedPreferences("payment", 0);
        // Missing keys default to true, so a fresh install shows ads and keeps pro locked until a
        // purchase stores false.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The current field value (0 on a new instance) is the fallback when MyPref has no "key"
        // yet.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        // Both included bars hold the same four buttons under different ids, so each handler below
        // is registered twice with the same behaviour.
        orderButton1 = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton1 = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton1 = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton1 = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        // dietitianNumber read here is the value an ITEM_ALREADY_OWNED result stores for a consult
        // when no OK result has replaced it.
        chartPrefs = getSharedPreferences("ashish", 0);
        dietitianNumber = chartPrefs.getString("dietitian", "");
        String detail_dietitian = chartPrefs.getString("info", "");
        String specialDiet = chartPrefs.getString("diet.chart", "");
        String specialDietinfo = chartPrefs.getString("info1", "");

        // The artwork follows the lock flag only as it stands now: unlocked shows the go-to-pro
        // image, locked shows the unlock image. onStart rereads the flag but these images are set
        // only here.
        if (proLocked == false) {
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);

        } else {
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);

        }

        // Creates the billing client with this activity as purchase listener and starts
        // connecting; the connection listener is handed this activity.
        billingClient = new BillingClientImpl(null,true,this,this);
        billingClient.startConnection(new CausesOfFeverInAppQueryListener(Causesoffever.this));
        // Consult only records code 3; the prefs change for it happens in onPurchasesUpdated when
        // a purchase result arrives.
        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causesoffever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causesoffever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Order records code 4, which makes a purchase result clear the "diet.chart" and "info1"
        // entries.
        orderButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causesoffever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton2.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causesoffever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // While locked, the button records code 1 for the purchase handler; once unlocked it opens
        // AllProfeatures instead. proLocked is read at click time, so a value changed in onStart
        // or by a purchase applies.
        unlockProButton1.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                if (proLocked == true) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Causesoffever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (proLocked == false) {
                    Intent captureIntent = new Intent(Causesoffever.this, AllProfeatures.class);
                    startActivity(captureIntent);
                }

            }
        });
        unlockProButton2.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                if (proLocked == true) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Causesoffever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (proLocked == false) {
                    Intent captureIntent = new Intent(Causesoffever.this, AllProfeatures.class);
                    startActivity(captureIntent);
                }

            }
        });

        // Builds a mail intent with the support address, the app name in the subject and a
        // greeting in the body. ACTION_SENDTO with a bare mailto: URI targets mail apps; if no
        // activity can take the chooser, the exception is ignored and nothing happens.
        contactUsButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                i.putExtra(Intent.EXTRA_SUBJECT,
                                  new StringBuilder().append("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                i.putExtra(Intent.EXTRA_TEXT,
                                  "Dear Healthapp.example Technical Support\n" + "I" + " downloaded your App "
                                  + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }

            }
        });

        // Same mail intent as contactUsButton1, for the second bar.
        contactUsButton2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                i.putExtra(Intent.EXTRA_SUBJECT,
                                  new StringBuilder().append("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                i.putExtra(Intent.EXTRA_TEXT,
                                  "Dear Healthapp.example Technical Support\n" + "I" + " downloaded your App "
                                  + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }

            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and become visible only from onAdLoaded, so a skipped or
        // failed ad leaves no empty space.
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        // The promo image opens GiftActivity without closing this screen.
        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent captureIntent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(captureIntent);
            }
        });

        // The on-screen back arrow calls onBackPressed, so it advances the rating counter just
        // like the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        startupHelper.clear();

        /**
         * ads are loaded only while the "check" flag of the payment prefs is set
         */

        if (paymentChecked == true) {
            // Each banner gets a request from AppUtils.newAdRequestBuilder, given the view and
            // View.GONE; it becomes visible only when its ad has loaded.
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequest = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest request = new AdRequest(adRequest);
            topAdView.loadAd(request);
            topAdView.setAdListener(new AdListener() {

                public void onAdLoaded() {
                    /**
                     * if ad loaded successfully then it's visibility will be visible
                     */
                    topAdView.setVisibility(View.VISIBLE);

                    // The wrapping layout was set to GONE above, so it must be shown too or the
                    // loaded banner would stay hidden.
                    adsLayout1.setVisibility(View.VISIBLE);

                }
            });

            bottomAdView = (AdView)findViewById(R.id.adView2);
            AdRequest.Builder adRequest1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest request1 = new AdRequest(adRequest1);
            bottomAdView.loadAd(request1);
            bottomAdView.setAdListener(new AdListener() {

                public void onAdLoaded() {
                    /**
                     * if ad loaded successfully then it's visibility will be visible
                     */
                    bottomAdView.setVisibility(View.VISIBLE);

                    adsLayout2.setVisibility(View.VISIBLE);

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The ad views are null when ads were never loaded, hence the checks; they are released
        // before super.onDestroy.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Clears this app's cache directory each time the screen is destroyed; a failure is
            // only printed.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }

    /**
     * Deletes a file, or a directory tree depth-first, children before parent, because File.delete
     * cannot remove a non-empty directory. It returns false at the first child that fails and
     * leaves the rest; a null or nonexistent path also gives false. Example: for cache/sub/b.png,
     * b.png goes before sub, and every entry goes before cache itself.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean boo = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!boo) {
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
        // Rereads the lock, payment and back-press values each time the screen starts, so values
        // changed on other screens reach the click handlers and the purchase handler. The ad and
        // button image setup from onCreate is not repeated.
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
