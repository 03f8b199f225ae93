/*
 * Shows an eczema symptoms page made of two images. It has two matching button bars (order,
 * consult, contact us, unlock pro), optional top and bottom banner ads, and a rate dialog that
 * opens after repeated back presses. Flags read from SharedPreferences decide the unlock button
 * artwork and whether ads load: "lock" set to true means pro is locked, and "check" set to true
 * means ads are shown. The purchase buttons only record a pendingAction code. When billing reports
 * back through onPurchasesUpdated, that code chooses which flag is cleared or which strings are
 * stored. The back-press count is kept in "MyPref" under "key", so it carries over from one visit
 * to the next.
 */
package com.example.barun.babyappalinone.Eczema;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.eczema.listeners.SymptomsEmailFeedbackListener;
import app.eczema.listeners.SymptomsInappCallback;
import app.eczema.listeners.SymptomsPurchaseCallback;
import app.eczema.listeners.SymptomsRateListener;
import app.eczema.listeners.SymptomsResetListener;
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
 * Implements PurchasesUpdatedListener so that onPurchasesUpdated receives billing results for this
 * screen.
 */
public class Symptoms_of_eczema extends Activity implements PurchasesUpdatedListener {
    /**
     * True while pro features are locked; it defaults to true when "lock" is missing. It chooses
     * the unlock button art in onCreate and decides at click time whether the unlock buttons
     * record a purchase or open AllProfeatures.
     */
    public boolean proLocked;
    /**
     * Mirrors "check" in the "payment" prefs and defaults to true. Banner ads are requested in
     * onCreate only while it is true, and a result for action 2 sets it to false.
     */
    public boolean paymentChecked;
    public SharedPreferences proPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences myPrefs;
    public SharedPreferences adsPrefs;
    public ImageView topImage;
    public ImageView bottomImage;
    /**
     * Buttons without a suffix come from the "include" bar and buttons ending in 2 come from
     * "include1". Each pair gets the same behaviour.
     */
    public Button orderButton, orderButton2, contactUsButton, contactUsButton2, unlockProButton, unlockProButton2, consultButton, consultButton2;
    public BillingClient billingClient;
    public AlertDialog rateDialog;
    public MemoryCache cacheHelper = new MemoryCache();
    public Context context = this;
    /**
     * Starts as the stored "dietitian" string. On a successful purchase it is overwritten from the
     * purchase query result and, for action 3, written back to infoPrefs.
     */
    public String dietitian;
    public ImageView promoImage;
    public AdView topAdView;
    public LinearLayout topAdsLayout;
    public AdView bottomAdView;
    public LinearLayout bottomAdsLayout;
    /**
     * Persisted under "key" in "MyPref". Because the field's current value is used as the default
     * when reading, a missing key leaves 0 on a fresh instance.
     */
    public int backPressCount;
    public ImageView subImage;
    public ImageView backImage;
    public LinearLayout topAdsCross;
    public LinearLayout bottomAdsCross;
    /**
     * Backed by the "ashish" prefs, which hold "dietitian" and the order-info text written for
     * action 3.
     */
    public SharedPreferences infoPrefs;
    // 1 = unlock pro, 2 = remove ads, 3 = consult, 4 = order
    public int pendingAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptoms_of_eczema);
        topImage = (ImageView) findViewById(R.id.image1);
        bottomImage = (ImageView) findViewById(R.id.image2);
        topImage.setBackgroundResource(R.drawable.d1_eczema);
        bottomImage.setBackgroundResource(R.drawable.d2_eczema);

        // Mode 0 is MODE_PRIVATE; the same mode is used for every prefs file in this class.
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);

        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);


        orderButton2 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        infoPrefs = getSharedPreferences("ashish", 0);
        dietitian = infoPrefs.getString("dietitian", "");
        infoPrefs.getString("info", "");
        infoPrefs.getString("diet.chart", "");
        infoPrefs.getString("info1", "");
        // When unlocked, both bars show go_to_pro_feature; when locked, both show unlock_pro. The
        // art is set only here, so later changes to proLocked do not repaint it until the activity
        // is created again.
        if (proLocked == false) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }
        if (proLocked == false) {
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }
        // This activity is passed to the client twice. Because it implements
        // PurchasesUpdatedListener, billing results come back to onPurchasesUpdated.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new SymptomsInappCallback(this));
        // The consult buttons record action 3, so a later successful result stores the order info
        // text. The catch shows a toast asking the user to add a Google account.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(Symptoms_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(Symptoms_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // The order buttons record action 4, so a later successful result writes empty
        // "diet.chart" and "info1" strings to the "sampleuser" prefs.
        orderButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(final View arg0) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(Symptoms_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton2.setOnClickListener(new View.OnClickListener() {

            public void onClick(final View arg0) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(Symptoms_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // proLocked is read at click time. After a purchase clears it within this instance, a tap
        // opens AllProfeatures instead of recording action 1.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (proLocked == true) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                        Toast.makeText(Symptoms_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }

                else if (proLocked == false) {
                    Intent icontact = new Intent(Symptoms_of_eczema.this, AllProfeatures.class);
                    startActivity(icontact);
                }
            }

        });
        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (proLocked == true) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                        Toast.makeText(Symptoms_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }

                else if (proLocked == false) {
                    Intent icontact = new Intent(Symptoms_of_eczema.this, AllProfeatures.class);
                    startActivity(icontact);
                }
            }

        });
        // ACTION_SENDTO with bare "mailto:" data narrows the chooser to email apps. The address,
        // subject and body come from extras, and the subject and body include the app name. If no
        // activity can handle the intent, the exception is ignored and the tap does nothing.
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(final View arg0) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        // Same email intent as the first contact button, for the second bar.
        contactUsButton2.setOnClickListener(new View.OnClickListener() {

            public void onClick(final View arg0) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        topAdsCross = (LinearLayout) findViewById(R.id.AdsCross1);
        bottomAdsCross = (LinearLayout) findViewById(R.id.AdsCross2);
        topAdsLayout = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed load or
        // disabled ads leave no empty space.
        topAdsLayout.setVisibility(View.GONE);
        bottomAdsLayout = (LinearLayout) findViewById(R.id.linearads2);
        bottomAdsLayout.setVisibility(View.GONE);

        topAdsCross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        bottomAdsCross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });


        // The promo image opens GiftActivity using the application context.
        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent icontact = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(icontact);

            }
        });


        // Sends the back arrow through onBackPressed, so it also advances the rate-dialog counter.
        backImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Symptoms_of_eczema.this.onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        cacheHelper.clear();
        // When paymentChecked is false, no ad is requested and topAdView and bottomAdView stay
        // null, which is why onDestroy checks them before calling destroy.
        if (paymentChecked) {
            topAdView = findViewById(R.id.adView1);
            AdRequest.Builder adBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest request = new AdRequest(adBuilder);
            topAdView.loadAd(request);
            topAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    // The ad view and its container are made visible together once content
                    // arrives.
                    topAdView.setVisibility(View.VISIBLE);
                    topAdsLayout.setVisibility(View.VISIBLE);

                }
            });


            bottomAdView = findViewById(R.id.adView2);
            AdRequest.Builder ad2Builder = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest request2 = new AdRequest(ad2Builder);
            bottomAdView.loadAd(request2);
            bottomAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    bottomAdsLayout.setVisibility(View.VISIBLE);

                }
            });
        }

    }

    @Override
    public void onDestroy() {
        topImage.setBackgroundResource(0);
        bottomImage.setBackgroundResource(0);

        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first. For example, a directory holding a.txt and sub/b.txt has a.txt, b.txt,
     * sub and then the directory itself removed. It returns false at the first failed delete and
     * leaves the remaining entries in place. A null path, or one that is neither a file nor a
     * directory, also returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            return fileOrDirectory.delete();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile())
            return fileOrDirectory.delete();
        return false;
    }

    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);

        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // Count back presses up to 3; on the third the rate dialog is shown
        if (backPressCount == 0) {
            // Each branch raises the count by one and saves it at once with apply, which writes
            // asynchronously. For example, starting from 0 on the first visit gives 1 and the page
            // finishes; a second visit gives 2; a third gives 3 and the dialog opens. Once the
            // count is 3, no branch matches, so it stays at 3.
            backPressCount = 1;
            myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }


        if (backPressCount == 3) {
            // show() comes before setContentView because AlertDialog installs its own content when
            // it is first shown, which would otherwise replace the rateus layout.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Back presses and outside taps cannot dismiss the dialog, and finish is not called on
            // this path, so the user stays on the page until a dialog button acts.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            // The buttons can only be found after setContentView has attached rateus to the
            // dialog. Each listener receives this activity.
            final Button awesomeButton = (Button) rateDialog.findViewById(R.id.bawesome);
            final Button reasonButton = (Button) rateDialog.findViewById(R.id.breason);
            final Button laterButton = (Button) rateDialog.findViewById(R.id.blater);
            awesomeButton.setOnClickListener(new SymptomsRateListener(this));
            laterButton.setOnClickListener(new SymptomsResetListener(this));
            reasonButton.setOnClickListener(new SymptomsEmailFeedbackListener(this));
        } else {


            // Below the threshold of 3, a back press simply closes the page.
            finish();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // 0 = OK
        if (billingResult.a == 0) {

            // dietitian is replaced from the "inapp" query result before branching, so branch 3
            // saves this new value rather than the one loaded in onCreate.
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
            dietitian = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();

            // Action 2 clears "check" and action 1 clears "lock"; each write happens only while
            // its flag is still set, so a repeated result does not write twice. Action 3 saves
            // dietitian and the order-number instruction text in infoPrefs, and action 4 saves
            // empty strings in "sampleuser".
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
                AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitian, "info", "you need to " +
                        "email this order number to our support team.Please press following Button " +
                        "to send us your order number :-");

                dietitian = infoPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }
            // The activity finishes and opens MainActivity whatever the branch. finish() does not
            // stop execution, so the consume loop below still runs.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Only entries whose state matches the existing "purchased" comment are consumed. Each
            // one needs a non-null token, which is stored in consumeParams.a; a null token throws
            // IllegalArgumentException out of this callback and skips any later entries.
            for (Purchase purchase : list) {

                // 1 = purchased
                if (purchase.b() == 1) {

                    String purchaseToken = purchase.c();//retrieve token
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    SymptomsPurchaseCallback purchaseCallback = new SymptomsPurchaseCallback(this);
                    // Each consume request gets its own SymptomsPurchaseCallback, which is handed
                    // this activity.
                    billingClient.a(consumeParams, purchaseCallback);
                }
            }

        // 1 = user cancelled: nothing to do
        } else if (billingResult.a == 1) {

        // 7 = item already owned
        } else if (billingResult.a == 7) {
            // The already-owned result runs the same per-action updates as the success path. It
            // does not re-query the purchase, finish the page, open MainActivity or consume
            // anything, so action 3 saves the dietitian value that was already held.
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
                AppUtils.putStrings(infoPrefs.edit(), "dietitian",  dietitian, "info", "you need to " + "email this order number to our support team.Please press following Button " + "to send us your order number :-");

                dietitian = infoPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }
        }
    }



}
