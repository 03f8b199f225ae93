/*
 * Shows one food-borne-disease page with a title image, two identical button bars, optional banner
 * ads, a rate-us dialog on back presses and Google Play Billing purchases. onCreate reads several
 * SharedPreferences files: "payment"/"check" decides whether ads load, "pro"/"lock" picks the
 * unlock button's art and action, and "MyPref"/"key" holds a back-press counter. A button tap only
 * records a purchase type in pendingAction. onPurchasesUpdated later reads that value to decide
 * which preference to write. onCreate must run first, since it creates the preference handles, the
 * billing client and the title view that the other callbacks use.
 */
package com.example.barun.babyappalinone.FoodBorneDisease;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.billing.listeners.PointToRememberAppLinkClickListener;
import app.billing.listeners.PointToRememberResetClickListener;
import app.billing.listeners.PointToRememberMailClickListener;
import app.billing.listeners.PurchaseQueryHandler;
import app.billing.listeners.PointStateListener;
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
 * Implements PurchasesUpdatedListener so the billing client built in onCreate delivers purchase
 * results to onPurchasesUpdated on this activity.
 */
public class pointtoremember extends Activity implements PurchasesUpdatedListener {

    public ImageView titleImage;
    public ImageView backImage;
    /**
     * adsLayout1 and adsLayout2 wrap the top and bottom banners and stay hidden until an ad loads.
     * The cross layouts get click handlers that do nothing.
     */
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    /**
     * Opened on the "payment" file. Its "check" key defaults to true, meaning ads are shown, until
     * onPurchasesUpdated writes false.
     */
    public SharedPreferences paymentPrefs;
    public SharedPreferences dietPrefs, myPrefs, proPrefs;
    /**
     * In-memory copy of "check". True makes onCreate request ads; cleared together with the stored
     * flag when an ad-removal purchase (pendingAction 2) is recorded.
     */
    public boolean paymentChecked;
    /**
     * Back-press counter persisted under "key" in "MyPref". onBackPressed raises it to at most 3,
     * and the value 3 opens the rate dialog.
     */
    public int backCount;
    /**
     * In-memory copy of "lock" in the "pro" file. True means pro features are still locked; a pro
     * purchase (pendingAction 1) sets both to false.
     */
    public boolean lockEnabled;
    /**
     * Each pair holds the same button from two included bars: the unsuffixed one from the
     * "include" layout, the "1" one from "include1". Both buttons of a pair get the same handler.
     */
    public Button consultButton, consultButton1;
    public Button unlockProButton, unlockProButton1;
    public Button orderButton, orderButton1;
    public Button contactUsButton, contactUsButton1;

    /**
     * Built in onCreate with this activity as the purchase listener; onPurchasesUpdated reuses it
     * to query and consume purchases.
     */
    public BillingClient billingClient;
    /**
     * Starts as the "dietitian" value from the "ashish" file and is replaced by the order id of
     * the first purchase the billing query returns.
     */
    public String orderNumber;
    // Selected purchase: 1 pro unlock, 2 ad removal, 3 consultation, 4 diet chart.
    public int pendingAction = 0;
    /**
     * Created on each back press that finds backCount at 3.
     */
    public AlertDialog rateDialog;
    public ImageView promoImage;

    /**
     * Inflates the layout, loads the preference state, sets up every button, connects billing and
     * requests ads when paymentChecked is true; the whole body sits in a try that rethrows
     * whatever it catches.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.foodborne_pointtoremember);
            backImage = (ImageView) findViewById(R.id.imgback);
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();

                }
            });

            getResources().getString(R.string.app_name);


            paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
            // The true default makes a fresh install count as not paid for ad removal, so ads are
            // requested.
            paymentChecked = paymentPrefs.getBoolean("check", true);

            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // The current field value is used as the default, which is 0 on a new activity
            // instance, so the counter starts at 0 when nothing is stored.
            backCount = myPrefs.getInt("key", backCount);

            proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
            // The true default keeps pro locked until a purchase stores false.
            lockEnabled = proPrefs.getBoolean("lock", true);

            // Each button is looked up inside its include container view rather than in the whole
            // layout.
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


            // The "ashish" file holds the dietitian order number and diet-chart entries; only
            // "dietitian" is kept here, and the other three reads are discarded.
            dietPrefs = this.getSharedPreferences("ashish", MODE_PRIVATE);
            orderNumber = dietPrefs.getString("dietitian", "");
            dietPrefs.getString("info", "");
            dietPrefs.getString("diet.chart", "");
            dietPrefs.getString("info1", "");

            // The lock state picks the unlock buttons' background: unlocked shows
            // go_to_pro_feature, locked shows unlock_pro.
            if (!lockEnabled) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }


            // enablePendingPurchases lets the client report purchases that are not yet paid.
            // Passing this as listener routes every purchase update to onPurchasesUpdated.
            billingClient = BillingClient.newBuilder(/* context = */ this)
                    .enablePendingPurchases()
                    .setListener(/* listener = */ this)
                    .build();

            // Establish the BillingClient connection
            billingClient.startConnection(new PurchaseQueryHandler(pointtoremember.this));


            // A consult tap only records 3, so a later successful billing update stores the order
            // number under "dietitian" with the email instructions.
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(pointtoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(pointtoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // An order tap only records 4, so a later billing update writes empty diet-chart
            // entries.
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(pointtoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(pointtoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // While locked, a tap records 1 so the next purchase update unlocks pro; once
            // unlocked, it opens AllProfeatures. The else-if test is simply the opposite of the
            // first condition.
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (lockEnabled) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(pointtoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!lockEnabled) {
                        Intent intent = new Intent(pointtoremember.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            });

            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (lockEnabled) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(pointtoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!lockEnabled) {
                        Intent intent = new Intent(pointtoremember.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            });

            // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps. The
            // subject and body embed the app name. If no app can handle the intent, the
            // ActivityNotFoundException is swallowed and the tap does nothing.
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent Email = new Intent(Intent.ACTION_SENDTO);
                    Email.setData(Uri.parse("mailto:"));
                    Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    Email.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                    try {
                        startActivity(Intent.createChooser(Email, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {

                    }
                }
            });


            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent Email = new Intent(Intent.ACTION_SENDTO);
                    Email.setData(Uri.parse("mailto:"));
                    Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    Email.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                    try {
                        startActivity(Intent.createChooser(Email, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {

                    }
                }
            });

            // The title image is set as a background, and onDestroy resets that background to 0.
            titleImage = (ImageView) findViewById(R.id.image1);
            titleImage.setBackgroundResource(R.drawable.foodborne_image47);

            promoImage = (ImageView) findViewById(R.id.promo);
            // The promo image opens GiftActivity on top of this screen.
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent promopurchase = new Intent(pointtoremember.this, GiftActivity.class);
                    startActivity(promopurchase);
                }
            });

            System.gc();
            Runtime.getRuntime().gc();
            // memoryCache is initialised at its declaration, which runs before onCreate, so it is
            // not null here.
            memoryCache.clear();


            /***********************   Handling ads and cross option start  ***********************/

            adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross3);
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers start GONE and only become VISIBLE in onAdLoaded, so a failed ad
            // leaves no empty space.
            adsLayout1.setVisibility(View.GONE);
            adsLayout2 = (LinearLayout) findViewById(R.id.linearads3);
            adsLayout2.setVisibility(View.GONE);

            adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Ads are requested only while paymentChecked is true. Once ad removal has been
            // recorded, neither AdView is looked up, and both fields stay null for onDestroy to
            // skip.
            if (paymentChecked) {

                topAdView = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest = adRequestBuilder.build();
                topAdView.loadAd(adRequest);
                // On load, both the AdView and its wrapping layout are made visible, because each
                // of them starts hidden.
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });

                bottomAdView = (AdView) findViewById(R.id.adView3);
                AdRequest.Builder adRequestBuilderBottom = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest adRequestBottom = adRequestBuilderBottom.build();
                bottomAdView.loadAd(adRequestBottom);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }

            /***********************   Handling ads and cross option end  ************************/


        } catch (Throwable localThrowable) {
            // Rethrowing unchanged means any failure in onCreate propagates exactly as it would
            // without the try.
            throw localThrowable;
        }
    }

    /**
     * Cleared at the end of setup in onCreate and again in onDestroy.
     */
    public MemoryCache memoryCache = new MemoryCache();
    public AdView bottomAdView;
    public AdView topAdView;

    /**
     * Each press below 3 adds one and stores it, so a fresh counter goes 0→1 and 1→2 (each press
     * finishing the screen), then 2→3, which shows the dialog instead. At 3 no branch matches, the
     * counter stays 3, and the dialog appears on every later press until "key" is rewritten. Any
     * value above 3 just finishes.
     */
    @Override
    public void onBackPressed() {

        if (backCount == 0) {
            backCount += 1;
            // apply() writes the new count asynchronously, so the next screen that reads "key"
            // sees it even if this activity finishes right away.
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();

        } else if (backCount == 1) {
            backCount += 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        } else if (backCount == 2) {
            backCount += 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        }

        if (backCount == 3) {

            // The custom layout is set after show() so it replaces the content the AlertDialog
            // puts in place when first shown; the buttons are then found in that layout.
            rateDialog = new AlertDialog.Builder(this).create();

            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);

            //Not close the dialog when user taps outside the dialog
            rateDialog.setCancelable(false);
            // With setCancelable(false) the back key cannot dismiss the dialog either, so it
            // closes only through its own buttons' listeners.
            rateDialog.setTitle("");

            Button bAwesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button bFeedback = (Button) rateDialog.findViewById(R.id.breason);
            Button bLater = (Button) rateDialog.findViewById(R.id.blater);

            // Each rate-dialog listener is given this activity.
            bAwesome.setOnClickListener(new PointToRememberAppLinkClickListener(this));
            bLater.setOnClickListener(new PointToRememberResetClickListener(this));
            bFeedback.setOnClickListener(new PointToRememberMailClickListener(this));

        } else {

            finish();
        }

    }


    /**
     * Deletes depth-first: every child, in the order list() returns them, before the directory
     * itself. It stops at the first child that fails and returns false, leaving the rest in place.
     * A null or missing path returns false. For a directory holding file a and folder b with file
     * c, it deletes a, c, b, then the directory.
     */
    public static boolean deleteDir(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }


    /**
     * Destroys any AdViews that were created, then clears the title background, deletes the cache
     * directory, runs AppUtils.cleanUp, clears memoryCache and calls
     * PurchaseApplication.initialize. Exceptions from that last block are logged with the tag
     * "Constraints" instead of escaping onDestroy.
     */
    @Override
    public void onDestroy() {
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        super.onDestroy();
        titleImage.setBackgroundResource(0);
        try {
            // The boolean result is ignored; exceptions from the deletion are printed rather than
            // crashing destroy.
            deleteDir(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        memoryCache.clear();
        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }


    /**
     * OK queries in-app purchases, takes the first order id, applies the effect chosen by
     * pendingAction, finishes into MainActivity, then consumes each PURCHASED item of this update.
     * ITEM_ALREADY_OWNED applies the same effect without the query, navigation or consumption.
     * USER_CANCELED and every other code change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {

        switch (result.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:


                // Query the in-app purchases of the user's account
                Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases(/* skuType = */ BillingClient.SkuType.INAPP);

                List<Purchase> queryPurchases = queryPurchase.getPurchasesList();
                // The order number comes from the queried account purchases, not from the
                // purchases list passed into this update; the repeated getOrderId() result is
                // discarded.
                orderNumber = queryPurchases.get(0).getOrderId();
                queryPurchases.get(0).getOrderId();


                // Ad removal: "check" is written false only if it is still true, so the next
                // onCreate skips ad requests.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        boolean checkPayment = false;
                        AppUtils.saveBoolean(paymentPrefs, "check", checkPayment);

                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    // Pro unlock: storing "lock" false makes onCreate show go_to_pro_feature and
                    // lets the unlock buttons open AllProfeatures.
                    if (lockEnabled) {
                        boolean lockScreen = false;
                        AppUtils.saveBoolean(proPrefs, "lock", lockScreen);
                        lockEnabled = false;
                    }
                } else if (pendingAction == 3) {
                    // Consultation: the order number and the email instructions are saved in
                    // "ashish" through an editor. orderNumber is then read back with a single
                    // space as default. The "info" read on myPrefs is discarded.
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", this.orderNumber, "info",
                            "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    // Diet chart: empty strings are stored under "diet.chart" and "info1" in
                    // "ashish"; the two reads from myPrefs are discarded.
                    AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
                // finish() only schedules the close, so MainActivity still starts from this
                // context and the consume loop below still runs.
                pointtoremember.this.finish();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);


                // Consume every purchased item of this update
                for (Purchase purchase : purchases) {
                    switch (purchase.getPurchaseState()) {
                        case Purchase.PurchaseState.PURCHASED:
                            ConsumeParams consumeParams =
                                    ConsumeParams.newBuilder()
                                            .setPurchaseToken(/* purchaseToken = */ purchase.getPurchaseToken())
                                            .build();

                            // Consume the purchase
                            PointStateListener listener = new PointStateListener(pointtoremember.this);

                            billingClient.consumeAsync(/* consumeParams = */ consumeParams, /* listener = */ listener);
                            break;
                    }
                }
                break;
            // A cancelled flow keeps pendingAction and every stored flag as they were.
            case BillingClient.BillingResponseCode.USER_CANCELED:
                break;
            // An already-owned item gets the same flag writes as a successful purchase. The screen
            // stays open, nothing is consumed, and orderNumber is not refreshed from a query.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED: {
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        boolean checkPayment = false;
                        AppUtils.saveBoolean(paymentPrefs, "check", checkPayment);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    if (lockEnabled) {
                        boolean lockScreen = false;
                        AppUtils.saveBoolean(proPrefs, "lock", lockScreen);
                        lockEnabled = false;
                    }
                } else if (pendingAction == 3) {
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", this.orderNumber, "info",
                            "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
                break;

            }
        }

    }
}
