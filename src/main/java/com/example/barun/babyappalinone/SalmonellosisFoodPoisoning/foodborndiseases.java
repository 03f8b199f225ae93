/*
 * Shows an information page from the foodbournediseases_salmo layout, with five pictures, two
 * copies of an action bar, two banner ads and a back arrow, and handles in-app purchases made from
 * it. onCreate reads purchase and rating flags from several SharedPreferences files, wires the
 * buttons and opens a billing connection. The purchase buttons only store a code in pendingAction;
 * onPurchasesUpdated later reads that code to decide which stored flag or text to change. onStart
 * rereads the same flags, onBackPressed counts back presses toward a rating dialog, and onDestroy
 * releases the ads, the pictures and the cache directory.
 */
package com.example.barun.babyappalinone.SalmonellosisFoodPoisoning;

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
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialogs2.EmailFeedbackClickListener;
import app.dialogs2.FoodborneInventoryListener;
import app.dialogs2.FoodborneResultListener;
import app.dialogs2.FoodborneOpenAppLinkClickListener;
import app.dialogs2.ResetPreferenceListener;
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
 * The activity is its own PurchasesUpdatedListener, so every purchase result from billingClient
 * comes back to onPurchasesUpdated on this instance.
 */
public class foodborndiseases extends Activity implements PurchasesUpdatedListener {
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public Button consultButton;
    public Button consultButton2;
    public Button contactUsButton;
    public Button contactUsButton2;
    /**
     * Holds the order id of the first purchase returned by the billing query. It is first loaded
     * from the "dietitian" key of appPrefs, with an empty string when that key is absent.
     */
    public String dietitianOrder;
    public ImageView diseaseImage1;
    public ImageView diseaseImage2;
    public ImageView diseaseImage3;
    public ImageView diseaseImage4;
    public ImageView diseaseImage5;
    public AlertDialog rateDialog;
    /**
     * Mirrors the "lock" flag in the "pro" preferences, which defaults to true. It chooses the
     * unlock button artwork and whether a click records a purchase or opens AllProfeatures.
     */
    public boolean proLocked;
    public SharedPreferences appPrefs;
    public BillingClient billingClient;
    public MemoryCache billingHelper = new MemoryCache();
    /**
     * Mirrors the "check" flag in the "payment" preferences, which defaults to true. Banner ads
     * are requested only while it is true.
     */
    public boolean paymentChecked;
    public SharedPreferences paymentPrefs;
    /**
     * Purchase intent code read by onPurchasesUpdated. 1 is set by the unlock buttons, 3 by the
     * consult buttons and 4 by the order buttons; 2 clears the ad flag when a purchase succeeds.
     */
    public int pendingAction;
    public SharedPreferences adPrefs;
    public SharedPreferences myPrefs;
    /**
     * Back-press counter, stored under "key" in "MyPref". It runs from 0 to 3, and at 3 the rating
     * dialog appears instead of the screen closing.
     */
    public int rateStage;
    public Button orderButton;
    public Button orderButton2;
    public SharedPreferences proPrefs;
    public AdView adView1;
    public AdView adView2;
    public ImageView backImage;
    public ImageView subImage;
    public ImageView promoImage;
    public Button unlockProButton;
    public Button unlockProButton2;

    @Override
    public void onCreate(Bundle bundle)
    {

        try
        {
            super.onCreate(bundle);
            setContentView(R.layout.foodbournediseases_salmo);
            System.gc();
            // release memory as much as we can..
            java.lang.Runtime.getRuntime().gc();
            billingHelper.clear();

            paymentPrefs = getSharedPreferences("payment", 0);
            // With no stored value the flag is true, so ads are shown until a purchase writes
            // false.
            paymentChecked = paymentPrefs.getBoolean("check", true);
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // The field's own value is the default. On a fresh instance that is 0, so a missing
            // key starts the counter at 0.
            this.rateStage = myPrefs.getInt("key", rateStage);
            adPrefs = getSharedPreferences("my pref1", 0);
            int y = adPrefs.getInt("ads", 0);
            proPrefs = getSharedPreferences("pro", 0);
            proLocked = proPrefs.getBoolean("lock", true);
            // The same four button ids are looked up inside two included layouts ("include" and
            // "include1"). This gives two sets of buttons that are wired the same way below.
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
            orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
            appPrefs = getSharedPreferences("ashish", 0);
            dietitianOrder = appPrefs.getString("dietitian", "");
            String dietitianOrderInfo = appPrefs.getString("info", "");
            String dietChartName = appPrefs.getString("diet.chart", "");
            String dietChartNameInfo = appPrefs.getString("info1", "");

            // Unlocked users see the go-to-pro artwork on both unlock buttons; locked users see
            // the unlock artwork.
            if (!proLocked) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
            }
            // This activity is passed as the purchases-updated listener, which is how purchase
            // results reach onPurchasesUpdated.
            billingClient = new BillingClientImpl(null, true, this, this);
            // The connection is started once here. Its setup callback is handled by
            // FoodborneInventoryListener, which is given this activity.
            billingClient.startConnection(new FoodborneInventoryListener(this));
            consultButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    try {
                        // The click only records which purchase the user chose. The catch shows an
                        // account hint if an IllegalStateException is raised while handling the
                        // click.
                        pendingAction = 3;

                    } catch (IllegalStateException exp) {
                        exp.printStackTrace();
                        Toast.makeText(foodborndiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            consultButton2.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    try {
                        pendingAction = 3;

                    } catch (IllegalStateException exp) {
                        exp.printStackTrace();
                        Toast.makeText(foodborndiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    try {
                        pendingAction = 4;

                    } catch (IllegalStateException exp) {
                        exp.printStackTrace();
                        Toast.makeText(foodborndiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton2.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    try {
                        pendingAction = 4;

                    } catch (IllegalStateException exp) {
                        exp.printStackTrace();
                        Toast.makeText(foodborndiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });



            //********* for unlockProButton button
            unlockProButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // While locked, the click records code 1 so that a later successful purchase
                    // unlocks pro. Once unlocked, the same button opens AllProfeatures instead.
                    if (proLocked) {
                        try {
                            pendingAction = 1;

                        } catch (IllegalStateException exp) {
                            exp.printStackTrace();
                            Toast.makeText(foodborndiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        if (!proLocked) {
                            Intent intent = new Intent(foodborndiseases.this, AllProfeatures.class);
                            startActivity(intent);
                        }
                    }
                }
            });
            unlockProButton2.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    if (proLocked) {
                        try {
                            pendingAction = 1;

                        } catch (IllegalStateException exp) {
                            exp.printStackTrace();
                            Toast.makeText(foodborndiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        if (!proLocked) {
                            Intent intent = new Intent(foodborndiseases.this, AllProfeatures.class);
                            startActivity(intent);
                        }
                    }
                }
            });

            //********* for contact_us button

            contactUsButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps. The
                    // subject and body are built from the app_name string resource.
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    i.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                    // When no app can handle the chooser, ActivityNotFoundException is swallowed
                    // and the click does nothing.
                    try {
                        startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }
                }
            });
            contactUsButton2.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    i.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                    try {
                        startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }
                }
            });
            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);
            diseaseImage1 = (ImageView) findViewById(R.id.image1);
            diseaseImage2 = (ImageView) findViewById(R.id.image2);
            diseaseImage3 = (ImageView) findViewById(R.id.image3);
            diseaseImage4 = (ImageView) findViewById(R.id.image4);
            diseaseImage5 = (ImageView) findViewById(R.id.image5);
            diseaseImage1.setBackgroundResource(R.drawable.image1_salmo);
            diseaseImage2.setBackgroundResource(R.drawable.image2_salmo);
            diseaseImage3.setBackgroundResource(R.drawable.image3_salmo);
            diseaseImage4.setBackgroundResource(R.drawable.image4_salmo);
            diseaseImage5.setBackgroundResource(R.drawable.image5_salmo);
            adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers start hidden, so no empty space shows unless an ad actually
            // loads.
            adsLayout1.setVisibility(View.GONE);

            adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
            adsLayout2.setVisibility(View.GONE);

            // clicks on the ad close areas are consumed without any action
            adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

                public void onClick(View arg0) {
                }
            });
            adsCrossLayout2.setOnClickListener(new View.OnClickListener() {

                public void onClick(View arg0) {
                }
            });
            promoImage.setOnClickListener(new View.OnClickListener() {

                public void onClick(View arg0) {

                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);
                }
            });

            backImage.setOnClickListener(new View.OnClickListener() {

                public void onClick(View arg0) {

                    onBackPressed();

                }
            });
            System.gc();
            // release memory as much as we can..
            java.lang.Runtime.getRuntime().gc();
            billingHelper.clear();
            // Ads are requested only while the "check" flag read above is still true. After a
            // code-2 purchase stores false, later visits load no ads.
            if (paymentChecked) {
                adView1 = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                adView1.loadAd(adRequest);
                // The ad view and its container become visible only in onAdLoaded, so a failed
                // load leaves both hidden.
                adView1.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        adView1.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });
                adView2 = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
                AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
                adView2.loadAd(adRequest1);
                adView2.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        adView2.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
        catch (Throwable badAlloc1)
        {
            // failures are passed on unchanged
            throw badAlloc1;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A response code of 0 means the purchase went through.
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            // The purchases are queried again, and the order id of the first returned in-app
            // purchase becomes dietitianOrder for the branches below.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
            dietitianOrder = purchasesResult.purchasesList.get(0).getOrderId();
            purchasesResult.purchasesList.get(0).getOrderId();
            // The code recorded by the last button click decides which stored state changes. Any
            // other value changes nothing here.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    // The preference is written first and the field updated after. Because onStart
                    // rereads the file, the new value survives the restart below.
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;

                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;

                }
            } else if (pendingAction == 3) {

                SharedPreferences.Editor appEditor = appPrefs.edit();
                // The order id and an instruction text are written through an editor of appPrefs
                // under "dietitian" and "info". The following lines read values back into locals.
                AppUtils.putStrings(appEditor, "dietitian", dietitianOrder, "info", "you need to email this order number to our support team." + "Please press following Button to send us your order number :-");
                dietitianOrder = appPrefs.getString("dietitian", " ");
                String dietitianOrderInfo = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                // Clears the "diet.chart" and "info1" entries of appPrefs by writing empty
                // strings.
                AppUtils.putStrings(appPrefs, "diet.chart", "", "info1", "");
                String dietChartName = myPrefs.getString("diet.chart", "");
                String dietChartNameInfo = myPrefs.getString("info1", "");
            }
            // This activity closes and MainActivity starts, so the app reopens with the flags just
            // written.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Each purchase in state 1 (PURCHASED) is consumed, which lets the same in-app item be
            // bought again. FoodborneResultListener receives each consume result.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == 1) {
                    String purchaseToken = purchase.getPurchaseToken();

                    // A purchased item without a token cannot be consumed, so it raises
                    // IllegalArgumentException rather than sending empty consume params.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.purchaseToken = purchaseToken;
                    FoodborneResultListener listener = new FoodborneResultListener(this);
                    billingClient.consumeAsync(consumeParams, listener);
                }
            }

        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // nothing to do when the user cancels
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned item gets the same state changes as a fresh purchase. This branch
            // does not restart the app or consume anything.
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

                SharedPreferences.Editor appEditor = appPrefs.edit();
                AppUtils.putStrings(appEditor, "dietitian", dietitianOrder, "info", "you need to email this order number to our support team." + "Please press following Button to send us your order number :-");
                dietitianOrder = appPrefs.getString("dietitian", " ");
                String dietitianOrderInfo = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                AppUtils.putStrings(appPrefs, "diet.chart", "", "info1", "");
                String dietChartName = myPrefs.getString("diet.chart", "");
                String dietChartNameInfo = myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onBackPressed() //Overriding the onBackPressed method and showing the dialog here
    {
        // Each back press moves the counter one step and saves it at once with apply(). For
        // example, stored 0 becomes 1 and the screen closes; 1 becomes 2 and it closes; 2 becomes
        // 3 and the dialog shows. At 3 no branch matches, so every later press shows the dialog
        // again.
        if (this.rateStage == 0) {
            this.rateStage = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", this.rateStage);
            editor.apply();

        } else if (this.rateStage == 1) {
            this.rateStage = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", this.rateStage);
            editor.apply();
        } else if (this.rateStage == 2) {
            this.rateStage = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", this.rateStage);
            editor.apply();
        }
        if (this.rateStage == 3) {
            // The dialog is shown first and its content then replaced with the rateus layout, so
            // the button lookups below search that layout.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key and taps outside the dialog do not close it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button rate = (Button) rateDialog.findViewById(R.id.bawesome);
            Button show_me_later = (Button) rateDialog.findViewById(R.id.breason);
            Button show_me = (Button) rateDialog.findViewById(R.id.blater);
            // Wiring: bawesome uses FoodborneOpenAppLinkClickListener, blater uses
            // ResetPreferenceListener and breason uses EmailFeedbackClickListener, each given this
            // activity.
            rate.setOnClickListener(new FoodborneOpenAppLinkClickListener(this));
            show_me.setOnClickListener(new ResetPreferenceListener(this));
            show_me_later.setOnClickListener(new EmailFeedbackClickListener(this));
        } else {
            finish();
        }


    }

    @Override
    public void onDestroy() {

        // The ad views are null when onCreate skipped ad loading, hence the null checks before
        // destroy.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super. onDestroy();
        // Clearing the backgrounds drops this activity's references to the five picture drawables.
        diseaseImage1.setBackgroundResource(0);
        diseaseImage2.setBackgroundResource(0);
        diseaseImage3.setBackgroundResource(0);
        diseaseImage4.setBackgroundResource(0);
        diseaseImage5.setBackgroundResource(0);
        {
            try {
                // Deletes the cache directory and everything in it. Any exception is printed and
                // teardown goes on.
                foodborndiseases.deleteRecursive(getCacheDir());
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
        {
            AppUtils.cleanUp();
        }
        try {
            // throw null raises a NullPointerException, which the Exception clause catches and
            // hands to AppUtils.logException with the "Constraints" tag.
            PurchaseApplication.initialize();
            // always throws; the exception is logged below
            throw null;

        } catch (Exception exp) {
            AppUtils.logException("Exception: ", exp, "Constraints");


        }
    }

    /**
     * Deletes depth-first: children first, then the directory itself, stopping at the first child
     * that fails and returning false. For a directory holding a.txt and sub/b.txt, b.txt, sub and
     * a.txt are deleted before the directory. A null or missing path returns false.
     */
    public static boolean deleteRecursive(File file) {
        if ((file != null) && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else
            return false;

    }

    /**
     * Rereads the pro, payment and rating values each time the activity becomes visible, so
     * changes stored while it was stopped are picked up. The rating counter falls back to its
     * current value if the key is missing.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.rateStage = myPrefs.getInt("key", rateStage);
        adPrefs = getSharedPreferences("my pref1", 0);
        int x = adPrefs.getInt("ads", 0);
        super.onStart();
    }



}
