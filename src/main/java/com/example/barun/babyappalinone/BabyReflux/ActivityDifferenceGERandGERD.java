/*
 * Shows three explanatory images and two identical sets of order, consult, contact and unlock
 * buttons. The buttons mostly just record in pendingAction which purchase is wanted, and d later
 * reads that value to clear stored flags. Flags live in SharedPreferences: "pro"/"lock" drives the
 * unlock buttons' artwork and target, "payment"/"check" decides whether onCreate loads the two ad
 * banners, and "MyPref"/"key" counts back presses. onCreate and onStart read these into fields, d
 * writes them, and onBackPressed advances the counter until it opens a rating dialog. onDestroy
 * releases images and ads, empties the cache directory through deleteRecursive and runs shared
 * cleanup.
 */
package com.example.barun.babyappalinone.BabyReflux;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.reflux.listeners.GerdBillingSetupListener;
import app.reflux.listeners.GerdDismissClickListener;
import app.reflux.listeners.GerdFeedbackEmailListener;
import app.reflux.listeners.GerdRateClickListener;
import app.reflux.listeners.GerdResponseListener;

import c.a.a.a.a;
import c.a.a.a.b;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.util.AppUtils;

/**
 * Implements i, whose method d is overridden below; the same instance is handed twice to the b
 * constructor in onCreate, once as context and once as the i.
 */
public class ActivityDifferenceGERandGERD extends Activity implements i {
    public ImageView firstImage, secondImage, thirdImage;
    public ImageView backImage, subImage;
    public ImageView promoImage;
    public MemoryCache memoryHelper = new MemoryCache();
    public AdView topAdView, bottomAdView;


    public a billingClient;
    /**
     * True until the "lock" flag in the "pro" preferences is cleared; a missing key reads as true,
     * so a fresh install starts locked.
     */
    public boolean proLocked;
    /**
     * Mirrors "check" in the "payment" preferences, default true; while true, onCreate loads both
     * ad banners, and d with pendingAction 2 sets it false.
     */
    public boolean paymentChecked;
    public Button orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    public Button orderButton2, consultButton2, contactUsButton2, unlockProButton2;
    // purchase the billing callback applies to: 1 pro, 2 ads, 3 consult, 4 diet chart
    public int pendingAction;
    /**
     * Starts as the "dietitian" string from the "ashish" preferences; d overwrites it with the a()
     * value of the first element returned by billingClient.c("inapp").
     */
    public String dietitianInfo;
    public SharedPreferences myPrefs, adPreferences, dietPreferences, proPreferences, paymentPreferences;
    /**
     * Back presses recorded so far, read from "MyPref"/"key"; onBackPressed raises it from 0 up to
     * 3 and never past 3.
     */
    public int visitCount;

    /**
     * Recreated on every back press once visitCount has reached 3.
     */
    public AlertDialog rateDialog;

    public Context context = this;

    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;


    @Override
    public void d(e billingResult, List<h> purchases) {

        // Only codes 0 and 7 are handled; any other value skips the switch and leaves every field
        // and preference unchanged.
        switch (billingResult.a) {
            case 0: // OK

                // Takes the first element of the list returned for "inapp"; dietitianInfo and
                // orderId both get that element's a() value.
                h.a purchasesResult = billingClient.c("inapp");
                dietitianInfo = purchasesResult.a.get(0).a();
                String orderId = purchasesResult.a.get(0).a();

                // pendingAction picks which flag to clear: 2 clears the payment "check" flag, so
                // ads are skipped on the next onCreate, and 1 clears the pro "lock" flag.
                // Preferences are written as well as the field, because onStart rereads the
                // preferences and would otherwise restore the old value.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPreferences, "check", false);
                        paymentChecked = false;
                    }

                } else if (pendingAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPreferences, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    // Stores the order value under "dietitian" and a support instruction under
                    // "info" in the "ashish" preferences, then reads "dietitian" back into the
                    // field.
                    AppUtils.putStrings(dietPreferences.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianInfo = dietPreferences.getString("dietitian", " ");
                    String orderId1 = myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {
                    // Writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                    // preferences file; the two reads that follow go to "MyPref".
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String dietChart = myPrefs.getString("diet.chart", "");
                    String reminder = myPrefs.getString("info1", "");

                }
                // With code 0, the screen closes and MainActivity starts whatever pendingAction
                // was; the purchase loop below still runs because finish only schedules the end of
                // the activity.
                finish();
                Intent backIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(backIntent);

                // Each purchase whose b() is 1 has its c() token put into a new f, which goes to
                // billingClient.a together with a GerdResponseListener; purchases in any other
                // state are skipped.
                for (h purchase : purchases) {
                    if (purchase.b() == 1) { // purchased

                        String purchaseToken = purchase.c();
                        // A null token throws out of d after the preferences have been written and
                        // MainActivity has been started.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        GerdResponseListener responseListener = new GerdResponseListener(this);
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        billingClient.a(consumeParams, responseListener);
                    }
                }
                break;
            case 7: // item already owned
                // Applies the same per-action preference updates as code 0, but neither closes the
                // screen nor walks the purchase list.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPreferences, "check", false);
                        paymentChecked = false;
                    }

                } else if (pendingAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPreferences, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    AppUtils.putStrings(dietPreferences.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianInfo = dietPreferences.getString("dietitian", " ");
                    String orderId2 = myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String dietChart = myPrefs.getString("diet.chart", "");
                    String reminder = myPrefs.getString("info1", "");

                }
                break;
        }


    }

    @Override
    public void onBackPressed() {
        // Each press before the third raises visitCount by one and saves it under "MyPref"/"key",
        // so the count survives restarts: stored 0 becomes 1, 1 becomes 2, 2 becomes 3.
        if (visitCount == 0) {
            visitCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", visitCount);
            editor.apply();
        } else if (visitCount == 1) {
            visitCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", visitCount);
            editor.apply();
        } else if (visitCount == 2) {
            visitCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", visitCount);
            editor.apply();
        }

        // This check follows the increment, so the press that moves the count from 2 to 3 already
        // opens the dialog. Nothing here lowers the count, so every later press opens the dialog
        // again instead of finishing.
        if (visitCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            // setContentView comes after show because showing an AlertDialog installs its own
            // layout, which would replace one set earlier; the findViewById calls below need the
            // rateus layout in place.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Back and outside taps no longer dismiss the dialog, so leaving it depends on the
            // three buttons wired below.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button Bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button Breason = (Button) rateDialog.findViewById(R.id.breason);
            Button Blater = (Button) rateDialog.findViewById(R.id.blater);
            Bawesome.setOnClickListener(new GerdRateClickListener(this));
            Blater.setOnClickListener(new GerdDismissClickListener(this));
            Breason.setOnClickListener(new GerdFeedbackEmailListener(this));
        } else {

            // Below the threshold, back simply closes the screen.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_activity_difference_gerand_gerd);

            String appName = getString(R.string.app_name);


            firstImage = (ImageView) findViewById(R.id.image1);
            secondImage = (ImageView) findViewById(R.id.image2);
            thirdImage = (ImageView) findViewById(R.id.image3);

            firstImage.setBackgroundResource(R.drawable.difference);
            secondImage.setBackgroundResource(R.drawable.difference_ger_gerd1);
            thirdImage.setBackgroundResource(R.drawable.difference_ger_gerd2);

            // A missing key defaults to the unpaid and locked state: "check" true means ads load,
            // "lock" true means the unlock artwork is shown.
            paymentPreferences =getSharedPreferences("payment", Context.MODE_PRIVATE);
            paymentChecked = paymentPreferences.getBoolean("check", true);

            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // Passing visitCount as the default keeps 0 on first run, since the field starts at 0.
            visitCount = myPrefs.getInt("key", visitCount);

            adPreferences = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
            int ads = adPreferences.getInt("ads", 0);

            proPreferences = getSharedPreferences("pro", Context.MODE_PRIVATE);
            proLocked = proPreferences.getBoolean("lock", true);


            // The two button sets come from two included layouts, include and include1, each with
            // its own ids; every listener below is repeated for both sets.
            orderButton1 = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton1 = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton1 = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton1 = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            dietPreferences = getSharedPreferences("ashish", Context.MODE_PRIVATE);
            dietitianInfo = dietPreferences.getString("dietitian", "");
            String orderId3 = dietPreferences.getString("info", "");
            String dietChart1 = dietPreferences.getString("diet.chart", "");
            String reminder1 = dietPreferences.getString("info1", "");


            // The artwork is chosen once, here; onStart rereads proLocked but does not repaint,
            // while the click handlers test proLocked at click time.
            if (!proLocked) {
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

            }

            if (!proLocked) {
                unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);

            }

            // The activity is passed twice, as context and as the i whose d is overridden above; e
            // is then called with a GerdBillingSetupListener built on this activity.
            billingClient = new b(null, true, this, this);
            billingClient.e(new GerdBillingSetupListener(this));


            // Consult and order buttons only record the pending action, 3 or 4, that d reads; they
            // start nothing themselves.
            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivityDifferenceGERandGERD.this, "Please add your google account", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });
            consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivityDifferenceGERandGERD.this, "Please add your google account", Toast.LENGTH_SHORT)
                                .show();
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
                        Toast.makeText(ActivityDifferenceGERandGERD.this, "Please add your google account", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });
            orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivityDifferenceGERandGERD.this, "Please add your google account", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });

            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While locked, a click records pendingAction 1 and returns; once unlocked, a
                    // click opens AllProfeatures.
                    if (proLocked) {

                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(ActivityDifferenceGERandGERD.this, "Please add your google account", Toast.LENGTH_SHORT)
                                    .show();
                        }
                        return;
                    }
                    if (!proLocked) {
                        Intent intent = new Intent(ActivityDifferenceGERandGERD.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            });

            unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Behaves like the first unlock button; there is no return here, but the
                    // second test keeps a locked click from also opening AllProfeatures.
                    if (proLocked) {
                        try {

                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(ActivityDifferenceGERandGERD.this, "Please add your google account", Toast.LENGTH_SHORT)
                                    .show();
                        }

                    }
                    if (!proLocked) {

                        Intent intent = new Intent(ActivityDifferenceGERandGERD.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            });

            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps;
                    // recipient, subject and body come from the extras, with the app name taken
                    // from resources.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" +
                            "\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    // If no app can handle the intent, the ActivityNotFoundException is swallowed
                    // and the tap does nothing visible.
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                    } catch (android.content.ActivityNotFoundException ex) {

                    }
                }
            });

            contactUsButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the same email intent as the first contact button.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" +
                            "\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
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

            // Both ad containers start hidden and become visible only in onAdLoaded, so a failed
            // or skipped load leaves no empty space.
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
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

                    Intent promoIntent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(promoIntent);
                }
            });


            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the on-screen back image through onBackPressed, so it counts toward
                    // the rating prompt like the system back key.
                    onBackPressed();
                }
            });

            System.gc();
            Runtime.getRuntime().gc();
            memoryHelper.clear();

            // Ads load only while paymentChecked is true; otherwise topAdView and bottomAdView
            // stay null, which onDestroy checks for.
            if (paymentChecked) {

                topAdView = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest = new AdRequest(builder);
                topAdView.loadAd(adRequest);
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });

                bottomAdView = (AdView) findViewById(R.id.adView2);

                AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest adRequest2 = new AdRequest(builder2);
                bottomAdView.loadAd(adRequest2);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });


            }


            AppUtils.afterCreate();
            memoryHelper.clear();
        } catch (Throwable $ex) {
            throw $ex;
        }
    }

    @Override
    public void onDestroy() {
        // Setting resource 0 removes each background drawable when the screen goes away.
        firstImage.setBackgroundResource(0);
        secondImage.setBackgroundResource(0);
        thirdImage.setBackgroundResource(0);

        // The null checks cover the case where paymentChecked was false in onCreate and no AdView
        // was looked up.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Deletes the app cache directory and everything in it; the boolean result is ignored,
            // and any exception is only printed so the rest of the teardown still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }


        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;

        } catch (Exception e) {
            // The NullPointerException raised after initialize ends up here and is passed to
            // AppUtils.logException with "Constraints" as the third argument.
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Depth first: deletes each child in list order before the directory itself, and returns false
     * at the first failed deletion, leaving the remaining entries in place; a null or nonexistent
     * path also returns false. Example: a folder holding file x and subfolder y with file z
     * deletes x, then z, then y, then the folder, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if ((fileOrDirectory != null) && (fileOrDirectory.isDirectory())) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if ((fileOrDirectory != null) && (fileOrDirectory.isFile())) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        // Rereads the flags onCreate reads each time the screen becomes visible, so values changed
        // while it was stopped reach the click handlers; the button artwork and ads set in
        // onCreate are not redone.
        proPreferences = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPreferences.getBoolean("lock", true);
        paymentPreferences =getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPreferences.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        visitCount = myPrefs.getInt("key", visitCount);
        adPreferences = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int ads = adPreferences.getInt("ads", 0);
        super.onStart();
    }
}
