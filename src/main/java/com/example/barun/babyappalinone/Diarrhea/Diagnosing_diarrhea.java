/*
 * Shows a diarrhea-diagnosis screen made of five fixed images, with two ad banners, purchase
 * buttons, contact and back navigation, and a rate prompt. onCreate and onStart load flags from
 * several SharedPreferences files: "payment"/"check" decides whether ads load, and "pro"/"lock"
 * picks the unlock button's image and action. Each purchase button only stores a code in
 * pendingAction. onPurchasesUpdated later reads that code to choose which preference to change,
 * then finishes, opens MainActivity and hands qualifying purchase tokens to the billing client.
 * onBackPressed counts presses across sessions, and onDestroy releases images, ad views and the
 * cache directory.
 */
package com.example.barun.babyappalinone.Diarrhea;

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
import app.diet.listeners5.RateDiagnosingClickListener;
import app.diet.listeners5.ResetDiagnosingClickListener;
import app.diet.listeners5.EmailFeedbackDiagnosingListener;
import app.diet.listeners5.BillingInitDiagnosingListener;
import app.diet.listeners5.DiagnosingResultListener;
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
 * The activity is also the PurchasesUpdatedListener and is passed into BillingClientImpl, so
 * billing state is kept in this instance's fields and survives only as long as the activity, apart
 * from what is written to preferences.
 */
public class Diagnosing_diarrhea extends Activity implements PurchasesUpdatedListener {

    /**
     * Holds the activity itself, set when the instance is created.
     */
    public Context context = this;

    /**
     * Emptied in onCreate just before the ad views are set up.
     */
    public MemoryCache adInitializer = new MemoryCache();
    public Button orderButton, consultButton, contactUsButton, unlockProButton;
    public Button orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    public ImageView promoImage, subImage, backImage, firstImage, secondImage, thirdImage,
            fourthImage, fifthImage;
    public AdView topAdView, bottomAdView;
    public SharedPreferences dietPrefs, myPrefs;
    public SharedPreferences paymentPrefs, adPrefs;
    public SharedPreferences proPrefs;
    /**
     * Mirrors "payment"/"check", which defaults to true, so ads are requested until a false is
     * stored.
     */
    public boolean paymentChecked;
    /**
     * Mirrors "pro"/"lock", which defaults to true, so the unlock buttons start a purchase path
     * until a false is stored.
     */
    public boolean proLocked;
    public String dietitianInfo;
    /**
     * Back-press counter from 0 to 3, persisted in "MyPref" under "key" so it carries over between
     * visits.
     */
    public int pressCount;
    public LinearLayout adsLayout1, adsLayout2;
    public LinearLayout adsCrossLayout1, adsCrossLayout2;
    public AlertDialog rateDialog;
    //variables for in app billing
    public BillingClient billingClient;
    /**
     * Purchase intent code read by onPurchasesUpdated: 1 = unlock pro, 3 = consult, 4 = order, set
     * by the matching buttons; 2 clears the ad flag.
     */
    public int pendingAction;

    @Override
    public void onBackPressed() {
        // Each branch raises the count by exactly one and saves it immediately, so a press is
        // remembered even if the process ends. Once the count is 3 no branch matches, and it stays
        // 3.
        if (pressCount == 0) {
            pressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        } else if (pressCount == 1) {
            pressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        } else if (pressCount == 2) {
            pressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }

        // Example: a stored count of 2 becomes 3 on the next press, which shows the dialog instead
        // of closing. Counts 0 and 1 become 1 and 2, and the screen finishes.
        if (pressCount == 3) {

            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // The layout is set after show() because the dialog window exists only then; the
            // findViewById calls below depend on this order to find the rateus buttons.
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back or an outside touch cannot dismiss the dialog and one of its
            // three buttons must be used.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            Button blater = (Button) rateDialog.findViewById(R.id.blater);
            bawesome.setOnClickListener(new RateDiagnosingClickListener(this));
            blater.setOnClickListener(new ResetDiagnosingClickListener(this));
            breason.setOnClickListener(new EmailFeedbackDiagnosingListener(this));

        } else {
            // Below the threshold, back simply closes the screen.
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnosing_diarrhea);
        firstImage = (ImageView) findViewById(R.id.image1);
        secondImage = (ImageView) findViewById(R.id.image2);
        thirdImage = (ImageView) findViewById(R.id.image3);
        fourthImage = (ImageView) findViewById(R.id.image4);
        fifthImage = (ImageView) findViewById(R.id.image5);
        firstImage.setBackgroundResource(R.drawable.f1_dia);
        secondImage.setBackgroundResource(R.drawable.f2_dia);
        thirdImage.setBackgroundResource(R.drawable.f3_dia);
        fourthImage.setBackgroundResource(R.drawable.f4_dia);
        fifthImage.setBackgroundResource(R.drawable.f5_dia);
        // app_name is read here, but the email text below fetches the string again from resources.
        String app_name = getString(R.string.app_name);


        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        //Rate Dialog
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value, 0 on a fresh instance, is the default when nothing is stored
        // yet.
        pressCount = myPrefs.getInt("key", pressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        // The stored "ads" count is read into a local and not used further in this method.
        int x = adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        // Two included layouts, include and include1, each hold their own copy of the four action
        // buttons. Both sets get identical listeners below, so a change to one set must be
        // mirrored in the other.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitianInfo = dietPrefs.getString("dietitian", "");
        String test = dietPrefs.getString("info", "");
        String test1 = dietPrefs.getString("diet.chart", "");
        String test2 = dietPrefs.getString("info1", "");
        // Locked shows the unlock artwork; unlocked shows the go-to-pro artwork. The image is
        // chosen once here, and onStart re-reads the flag without changing it.
        if (proLocked){
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }else {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }

        //initialize in-app Billing
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new BillingInitDiagnosingListener(this));

        // Only records pendingAction 3; the consult effect happens later in onPurchasesUpdated
        // when a billing result arrives.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Diagnosing_diarrhea.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Diagnosing_diarrhea.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Order buttons record pendingAction 4, which onPurchasesUpdated maps to writing empty
        // strings into "sampleuser".
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 4;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Diagnosing_diarrhea.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Diagnosing_diarrhea.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // When locked, the tap only records pendingAction 1. When unlocked, it opens
        // AllProfeatures directly. The check uses the field's current value, so an unlock granted
        // in onPurchasesUpdated applies without reloading.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {

                    try {
                        pendingAction = 1;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Diagnosing_diarrhea.this, "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                    }

                } else if (!proLocked) {
                    Intent intent = new Intent(Diagnosing_diarrhea.this, AllProfeatures.class);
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
                        Toast.makeText(Diagnosing_diarrhea.this, "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                    }

                } else if (!proLocked) {
                    Intent intent = new Intent(Diagnosing_diarrhea.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }

        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
                // Recipient, subject and body carry the app name so the enquiry can be identified.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App " +
                        getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                // If no app can handle the intent, the exception is swallowed and the tap does
                // nothing visible.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }

            }
        });
        // Same email intent as the first contact button, built again for the second button set.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App "
                        + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }

            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and appear only from onAdLoaded. A failed or skipped
        // load leaves no empty banner space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);


        // The cross layouts get listeners with empty bodies, so taps on them do nothing.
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

        // Uses the application context to start GiftActivity.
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
                // Routes the on-screen back arrow through the same counting and rate-dialog logic
                // as the system back key.
                Diagnosing_diarrhea.this.onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        adInitializer.clear();



        // Ads are requested only while "check" is true. Otherwise topAdView and bottomAdView stay
        // null, which onDestroy allows for.
        if (paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest adRequest1 = new AdRequest(AppUtils.newAdRequestBuilder(this.topAdView, View.GONE));
            // Start loading the ad in the background.
            topAdView.loadAd(adRequest1);

            // The listener is attached after loadAd; the view and its container become visible
            // only when a load succeeds.
            topAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest2 = new AdRequest(AppUtils.newAdRequestBuilder(this.bottomAdView, View.GONE));
            // Start loading the ad in the background.
            bottomAdView.loadAd(adRequest2);

            bottomAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);

                }
            });
        }
    }

    /**
     * Deletes a file, or a directory tree depth-first, children before the directory itself. It
     * returns false at the first child that fails, leaving the remaining entries and the parent in
     * place. A null argument, or a path that is neither file nor directory, also returns false.
     * Example: a directory with two deletable files returns true only after both files and then
     * the directory are removed.
     */
    public static boolean deleteRecursively(File paramFile) {
        if ((paramFile != null) && (paramFile.isDirectory())) {
            String[] array = paramFile.list();
            for (int i = 0; i < array.length; i++) {
                if (!deleteRecursively(new File(paramFile, array[i]))) {
                    return false;
                }
            }
            return paramFile.delete();
        }
        if ((paramFile != null) && (paramFile.isFile())) {
            return paramFile.delete();
        }
        return false;
    }


    /**
     * Re-reads the pro, payment and back-count flags each time the screen becomes visible, so the
     * fields match what is stored even after returning from another screen. The unlock button
     * images and ad views are not refreshed here.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        //Rate Dialog
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Falls back to the in-memory count if the key is absent, so a count already held by this
        // instance is not reset to zero.
        pressCount = myPrefs.getInt("key", pressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int x = adPrefs.getInt("ads", 0);
        super.onStart();
    }

    @Override
    public void onDestroy() {

        // Clearing the backgrounds drops this activity's references to the five diagnosis
        // drawables.
        firstImage.setBackgroundResource(0);
        secondImage.setBackgroundResource(0);
        thirdImage.setBackgroundResource(0);
        fourthImage.setBackgroundResource(0);
        fifthImage.setBackgroundResource(0);

        // The null checks cover the case where ads were never created because "check" was false in
        // onCreate.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Deletes the app cache directory on every destroy; any exception from the walk is caught
        // and printed so teardown continues.
        try {
            //Clean the cache
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }


        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // Always ends in a NullPointerException, which is only logged below.
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   List<Purchase> purchases) {

        // Only the values 0, 1 and 7 are handled; any other code falls through with no change to
        // state.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            Purchase.PurchasesResult purchasesResult
                    = billingClient.c("inapp");
            // The first entry of the returned list supplies dietitianInfo, which the pendingAction
            // 3 branch below stores.
            dietitianInfo = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // The preference is written only when the flag is still set, so a repeated result does
            // not rewrite it. The field is updated as well, so listeners see the new state at
            // once.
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

                // Saves dietitianInfo under "dietitian" together with an instruction message under
                // "info" in the "ashish" preferences, then reads "dietitian" back with a
                // single-space default.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-" );
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                String test = myPrefs.getString("info", " ");

            }else if (pendingAction == 4) {

                // Mode 0 is MODE_PRIVATE; the "diet.chart" and "info1" keys are written as empty
                // strings.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1","");
                String tes1 = myPrefs.getString("diet.chart", "");
                String test2 = myPrefs.getString("info1", "");

            }
            // finish() does not stop this method, so the purchase loop below still runs after
            // MainActivity is started.
            Diagnosing_diarrhea.this.finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Only purchases whose b() equals 1 are passed on. A null token from such a purchase
            // throws IllegalArgumentException before any ConsumeParams is built for it.
            for (Purchase purchase : purchases) {
                // 1 = purchased
                if (purchase.b() == 1) {

                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {

                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;

                        // A new DiagnosingResultListener bound to this activity is created for
                        // each purchase handed to the billing client.
                        DiagnosingResultListener listener = new DiagnosingResultListener(this);
                        billingClient.a(consumeParams, listener);
                    }
                }
            }

        } else if (responseCode == 1) {
            // Purchase cancelled by the user: nothing to do.
        } else if (responseCode == 7) {
            // Applies the same preference updates as the 0 branch for each pendingAction, but
            // without querying purchases, leaving the screen or handing tokens to the billing
            // client. The pendingAction 3 case stores whatever dietitianInfo currently holds.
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

                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-" );
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                String test = myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1","");
                String tes1 = myPrefs.getString("diet.chart", "");
                String test2 = myPrefs.getString("info1", "");

            }
        }
    }

}
