/*
 * Shows a care-information screen with two identical button bars and optional banner ads, and
 * turns in-app purchase results into saved preference flags. While the pro lock is set, each bar's
 * consult, order and unlock buttons only record a pending action code (3, 4 or 1); the code is
 * acted on later in d, which receives results once billingClient has been created in onCreate with
 * this activity passed in. d reads the code to clear the "check" flag, clear the "lock" flag or
 * write order text, and on its success path finishes this screen and starts MainActivity. The
 * "check" flag decides whether ads load, and the "lock" flag decides how the unlock buttons look
 * and act; both default to true and are reread in onStart. Back presses are counted in
 * preferences, and from the third one on a rating dialog is shown instead of finishing.
 */
package com.example.barun.babyappalinone.Measels;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.measles.handlers.HowToRateClickListener;
import app.measles.handlers.HowToResetClickListener;
import app.measles.handlers.HowToFeedbackEmailClickListener;
import app.measles.handlers.BillingSetupListener2;
import app.measles.handlers.AltPurchaseResultListener;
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
 * The activity itself is handed to the b_2 constructor in onCreate, and its override d is the only
 * place the pending action code is applied.
 */
public class howshouldicaremybaby extends Activity implements i {
    public ImageView  subImage,promoImage,backImage;
    public Button contactUsButton,contactUsButton1;
    public SharedPreferences myPrefs;
    public SharedPreferences dietPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences adPrefs;

    public MemoryCache memoryCache = new MemoryCache();
    public a_2 billingClient;
    public String dietitian;
    /**
     * Code of the last tapped purchase button: 1 for unlock, 3 for consult, 4 for order, while d
     * also handles 2, which clears the ads flag; it stays 0 until a button is tapped, and with 0 d
     * changes no flags.
     */
    public int pendingAction;
    /**
     * Mirrors "check" in the "payment" prefs; true, the default, means banners are requested in
     * onCreate.
     */
    public boolean checkPayment;
    /**
     * Mirrors "lock" in the "pro" prefs; true by default, meaning the unlock buttons record code 1
     * instead of opening AllProfeatures.
     */
    public boolean lockEnabled;

    public AdView topAdView,bottomAdView;
    public Button orderButton;
    public Button orderButton1;
    public Button consultButton;
    public Button consultButton1;

    public Button unlockProButton;
    public Button unlockProButton1;
    public AlertDialog rateDialog;
    /**
     * Count of back presses, persisted as "key" in "MyPref"; onBackPressed moves it from 0 up to
     * 3.
     */
    public int backCount;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;


    /**
     * Deletes depth-first: each child is removed before its directory, and the first failed child
     * delete returns false at once, leaving the remaining siblings and the directory in place. An
     * empty directory skips the loop and is deleted directly; null, or a path that is neither a
     * file nor a directory, such as a missing one, returns false.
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

            boolean deleteSuccess = fileOrDirectory.delete();
            return deleteSuccess;
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Both ad views stay null when checkPayment was false in onCreate, hence the checks before
        // destroying them.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Removes the whole cache tree including the cache directory itself, ignoring the
            // boolean result; exceptions are only printed so the rest of teardown still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always throws; the exception is only logged
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    @Override
    public void onStart() {
        // Rereads the flags and back count each time the screen becomes visible, so the click
        // listeners and onBackPressed, which read these fields at tap time, see values saved while
        // the screen was stopped.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        lockEnabled = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field serves as the default, so a missing "key" keeps the in-memory count.
        backCount = myPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
    @Override
    public void onBackPressed() {
        // Each branch raises the count by one and saves it with apply, so from a fresh install the
        // first press turns 0 into 1 and the second turns 1 into 2, and both just finish. The
        // third press turns 2 into 3 and reaches the dialog below instead of finishing.
        if (backCount==0) {
            backCount=1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        } else if (backCount==1) {
            backCount=2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        } else if (backCount==2) {
            backCount=3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        }
        // Later presses land here too while the stored count stays 3, because no branch above
        // moves it past 3.
        if (backCount==3) {
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // The layout is set after show, so the content AlertDialog installs when shown does
            // not replace the rateus layout; the three buttons are then found inside it.
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key and outside taps do not dismiss it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button b = (Button) rateDialog.findViewById(R.id.bawesome);
            Button c = (Button) rateDialog.findViewById(R.id.breason);
            Button d = (Button) rateDialog.findViewById(R.id.blater);
            // Each dialog button gets a listener built with this activity.
            b.setOnClickListener(new HowToRateClickListener(this));
            d.setOnClickListener(new HowToResetClickListener(this));
            c.setOnClickListener(new HowToFeedbackEmailClickListener(this));
        } else {
            // Any count other than 3 closes the screen, including a stored value outside 0 to 3.
            finish();
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.howshouldicaremybaby);

        // Same reads as onStart; onCreate needs them first because the unlock button backgrounds
        // and the ad loading below depend on them.
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backCount = myPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        lockEnabled = proPrefs.getBoolean("lock", true);

        // The two included bars use separate id sets, so every button of the second bar is looked
        // up inside include1 and wired the same way as its twin.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        // Empty string when no purchase has stored a value yet.
        dietitian = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");

        // Backgrounds are picked once here from lockEnabled.
        if(!lockEnabled){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The activity is passed into the constructor twice, and d reads billingClient, so this
        // must be assigned before any result can reach d.
        billingClient = new b_2(null, true, this, this);


        // Setup is started with a BillingSetupListener2 that holds this activity.
        billingClient.e(new BillingSetupListener2(this));

        consultButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                try {
                    // Code 3 makes d store the dietitian value and the order instructions.
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(howshouldicaremybaby.this, "Please add your google account",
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
                    Toast.makeText(howshouldicaremybaby.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Code 4 makes d blank the diet chart entries.
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(howshouldicaremybaby.this, "Please add your google account",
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
                    Toast.makeText(howshouldicaremybaby.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });


        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While locked, a tap only records code 1, which makes d clear the lock; once
                // unlocked, the same button opens the pro features screen.
                if(lockEnabled){
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(howshouldicaremybaby.this, "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                    }
                }else if(!lockEnabled){
                    Intent intent = new Intent(howshouldicaremybaby.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(lockEnabled){
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(howshouldicaremybaby.this, "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                    }
                }else if(!lockEnabled){
                    Intent intent = new Intent(howshouldicaremybaby.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View vw) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                // subject and body embed the app_name string.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babycare.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Babycare.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    // With no email app installed the exception is swallowed and the tap does
                    // nothing.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View vw) {
                // Builds the same email draft as the first contact button.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babycare.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Babycare.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Ad containers start hidden and are shown only from onAdLoaded, so a failed or skipped
        // load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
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
        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), GiftActivity.class);

                startActivity(i);

            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the on-screen back arrow counts toward the rating
                // dialog just like the system back key.
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        // Banners load only while "check" is true; once d clears it, later visits skip this block
        // and both ad fields stay null.
        if (checkPayment) {
            topAdView = (AdView) findViewById(R.id.adView1);

            AdRequest.Builder builder8 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(builder8);
            topAdView.loadAd(adRequest);
            topAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {

                    // Shows both the AdView and its container only once the ad has content.
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }

            });
            bottomAdView = (AdView) findViewById(R.id.adView2);

            AdRequest.Builder builder9 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder9);
            bottomAdView.loadAd(adRequest1);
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
     * Applies pendingAction when the result's field a is 0 or 7, and changes nothing for any other
     * value; only on 0 does it also start MainActivity and pass every item of purchases whose b()
     * is 1 to billingClient.a.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        if (billingResult.a == 0) {
            // The list comes from billingClient.c("inapp") rather than the purchases argument, and
            // the first item's a() becomes dietitian for the code 3 branch.
            h.a_2 purchasesResult = billingClient.c("inapp");


            List<h> purchasesList = purchasesResult.a;
            dietitian = purchasesList.get(0).a();
            purchasesList.get(0).a();

            // Example: after an unlock tap, pendingAction is 1 and lockEnabled is true, so "lock"
            // is saved as false and the next onCreate draws go_to_pro_feature backgrounds.
            if (pendingAction == 2) {
                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            }else if (pendingAction == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    lockEnabled = false;
                }
            } else if (pendingAction == 3) {
                SharedPreferences.Editor myEditor3 = dietPrefs.edit();
                // Writes the dietitian value and the instruction text into dietPrefs through the
                // editor, then reads dietitian back with a one-space default.
                AppUtils.putStrings(myEditor3, "dietitian", dietitian, "info",
                        "you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                dietitian = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }else if (pendingAction == 4) {
                // Mode 0 is MODE_PRIVATE; the diet chart keys in the "sampleuser" prefs are set to
                // empty strings.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // finish only schedules closing, so startActivity and the loop below still run within
            // this call.
            finish();
            startActivity(intent);


            for (h purchase : purchases) {
                if (purchase.b() == 1) {

                    // consume each purchase in state 1
                    String token = purchase.c();
                    // A missing token ends the loop with an exception rather than sending a
                    // request without one.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = token;
                    AltPurchaseResultListener listener = new AltPurchaseResultListener(this);
                    billingClient.a(consumeParams, listener);

                }
            }

        } else if (billingResult.a == 7) {
            // same local state update as above, without restarting the main screen
            if (pendingAction == 2) {
                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            }else if (pendingAction == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    lockEnabled = false;
                }
            } else if (pendingAction == 3) {
                SharedPreferences.Editor myEditor3 = dietPrefs.edit();
                AppUtils.putStrings(myEditor3, "dietitian", dietitian, "info",
                        "you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                dietitian = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }

}
