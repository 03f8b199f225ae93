/*
 * Shows a five-image content screen with two button bars (order, consult, unlock pro, contact us)
 * and acts on purchase results delivered to d. Order, consult and unlock-pro clicks only record a
 * pendingAction code (4, 3 and 1). When d later receives a result, it reads that code to decide
 * which preference flag or strings to write; d also handles a code 2. State lives in several
 * SharedPreferences files that are read in onCreate and reread in onStart: the "pro" lock, the
 * "payment" check that decides whether banner ads load, and a back-press count. On the third back
 * press that count opens a rating dialog instead of closing the screen. onDestroy releases the
 * image backgrounds and the ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Cholera;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.clicks.OneActivityBillingSetupListener;
import app.clicks.OneActivityFeedbackClickListener;
import app.clicks.OneActivityRateClickListener;
import app.clicks.OneActivityResetClickListener;
import app.clicks.OneActivityResponseHandler;
import app.util.AppUtils;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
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
 * onCreate passes this activity to the b_2 constructor twice, both as the Activity and as the i
 * implementation whose method d receives a response object and a list of h items.
 */
public class OneActivity extends Activity implements i {
    public LinearLayout topAdsLayout;
    public LinearLayout bottomAdsLayout;
    public AdView topAdView;
    public AdView bottomAdView;
    /**
     * Cleared twice in onCreate, once before the ad setup and once after AppUtils.afterCreate.
     */
    public MemoryCache adHelper = new MemoryCache();

    public ImageView firstImage, secondImage, thirdImage, fourthImage, fifthImage, promoImage;
    public Button orderButton, consultButton, unlockProButton, contactUsButton;
    public Button orderButton1, consultButton1, unlockProButton1, contactUsButton1;
    public ImageView subImage;
    public ImageView backButton;
    public AlertDialog rateUsDialog;
    /**
     * Stored under "key" in "MyPref" and reread in onCreate and onStart, so it survives across
     * instances of this screen. It only rises from 0 to 3 here and is never lowered by this class.
     */
    public int backPressCount;
    public LinearLayout adsCross1Layout;
    public LinearLayout adsCross2Layout;
    /*
    *In App Payment *
    */
    public a_2 billingClient;
    /**
     * Holds 0 until a button sets 1, 3 or 4. With 0, d changes no preference but still runs its
     * other steps.
     */
    public int pendingAction;
    /**
     * Holds "lock", which defaults to true when the key is absent.
     */
    public SharedPreferences proPrefs;
    /**
     * Holds "check", which defaults to true when the key is absent; ads load only while it reads
     * true.
     */
    public SharedPreferences paymentPrefs;
    public SharedPreferences adPrefs;
    public SharedPreferences myPrefs;
    public SharedPreferences supportPrefs;
    public String orderNumber;
    /**
     * Mirrors "lock" in proPrefs. When it is true, the unlock buttons set pendingAction 1 instead
     * of opening AllProfeatures.
     */
    public boolean proLocked;
    /**
     * Mirrors "check" in paymentPrefs. onCreate builds and loads both banner ads only while this
     * is true.
     */
    public boolean paymentChecked;

    /**
     * Switches on responseCode.a, and only 0 and 7 do anything; any other value leaves all state
     * unchanged. Both handled codes apply the effect chosen by pendingAction. Only 0 also closes
     * this screen, starts MainActivity and consumes every purchased item in the list.
     */
    @Override
    public void d(e responseCode, List<h> purchases) {
        switch (responseCode.a) {
            case 0: // OK

                // The order number comes from the first entry of billingClient.c("inapp"), not
                // from the purchases argument.
                h.a_2 purchasesResult = billingClient.c("inapp");
                orderNumber =purchasesResult.a.get(0).a(); // Get Order Number
                purchasesResult.a.get(0).a();

                // Action 2 clears the payment check, so later onCreate calls here skip the ad
                // setup entirely.
                if(pendingAction==2){
                    if(paymentChecked){
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked=false;
                    }
                }else if(pendingAction==1) {
                    // Checking the in-memory flag first means the preference is written only while
                    // it is still locked.
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked=false;
                    }
                }else if(pendingAction==3) {

                    // Action 3 hands the support file's editor to AppUtils.putStrings, with the
                    // order number under "dietitian" and a fixed instruction text under "info". It
                    // then rereads "dietitian" into orderNumber, defaulting to a single space.
                    AppUtils.putStrings(supportPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber=supportPrefs.getString("dietitian"," ");
                    myPrefs.getString("info"," ");
                }else if(pendingAction==4) {

                    // Action 4 passes empty "diet.chart" and "info1" values for the "sampleuser"
                    // preferences file to AppUtils.putStrings.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
                // finish only schedules destruction, so the statements after it still run.
                // MainActivity is started and the consume loop below executes in the same call.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                for (h purchase : purchases) {

                    // 1 = purchased
                    if (purchase.b() == 1) {
                        String purchaseToken = purchase.c();
                        // A null token throws IllegalArgumentException out of d, so items later in
                        // the list are not consumed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // Consume the purchase
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        // Each consume request gets its own OneActivityResponseHandler bound to
                        // this activity and is sent through billingClient.a with an f that carries
                        // only the token.
                        OneActivityResponseHandler oneActivityResponseHandler = new OneActivityResponseHandler(this);
                        billingClient.a(consumeParams, oneActivityResponseHandler);
                    }
                }

                break;

            // Applies the same per-action updates as case 0 but stays on this screen and neither
            // queries nor consumes. For action 3, orderNumber therefore keeps the value loaded in
            // onCreate or set by an earlier result.
            case 7: // item already owned

                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false); // Unlock Payment
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false); // Unlock Pro
                        proLocked=false;
                    }
                } else if (pendingAction == 3) {

                    AppUtils.putStrings(supportPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber=supportPrefs.getString("dietitian"," ");
                    myPrefs.getString("info"," ");

                } else if (pendingAction == 4) {

                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
                break;
        }
    }

    /**
     * Advances the persisted count by one per press until it reaches 3, finishing the activity on
     * every press that leaves it below 3. Starting from 0: presses one and two close the screen,
     * and press three shows the rating dialog and keeps the screen open. Every press after that
     * shows the dialog again, because no branch changes a count of 3.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
            // Each branch writes the new count with apply. The in-memory backPressCount, not the
            // stored copy, decides the dialog below.
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        if (backPressCount == 3) {
            // setContentView comes after show(), and the three buttons are looked up in the rateus
            // layout it installs. setCancelable(false) stops back presses and outside touches from
            // cancelling the dialog.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button breason, bawesome, blater;
            bawesome = (Button) rateUsDialog.findViewById(R.id.bawesome);
            breason = (Button) rateUsDialog.findViewById(R.id.breason);
            blater = (Button) rateUsDialog.findViewById(R.id.blater);
            bawesome.setOnClickListener(new OneActivityRateClickListener(this));
            blater.setOnClickListener(new OneActivityResetClickListener(this));
            breason.setOnClickListener(new OneActivityFeedbackClickListener(this));
        } else {
            finish();
        }
    }

    /**
     * Runs in a fixed order: images, preference state, both button bars, billing setup, click
     * listeners, then the ad views, which are built only while paymentChecked is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_chol);

        firstImage = (ImageView) findViewById(R.id.image1);
        secondImage = (ImageView) findViewById(R.id.image2);
        thirdImage = (ImageView) findViewById(R.id.image3);
        fourthImage = (ImageView) findViewById(R.id.image4);
        fifthImage = (ImageView) findViewById(R.id.image5);

        // These backgrounds are reset to 0 in onDestroy.
        firstImage.setBackgroundResource(R.drawable.oneone_chol);
        secondImage.setBackgroundResource(R.drawable.onetwo_chol);
        thirdImage.setBackgroundResource(R.drawable.onethree_chol);
        fourthImage.setBackgroundResource(R.drawable.onefour_chol);
        fifthImage.setBackgroundResource(R.drawable.onefive_chol);

        getString(R.string.app_name);

         /*
        *In App Payment *
        */
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Missing keys read as true, so a fresh install starts with ads enabled and pro locked.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Uses the field's current value, 0 on a new instance, as the default when "key" is
        // absent.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);


        // The same four buttons appear in two included bars, include and include1, and each pair
        // gets identical behaviour below.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        supportPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        // Restores the last stored order number, or "" when none was saved.
        orderNumber=supportPrefs.getString("dietitian", "");
        supportPrefs.getString("info","");
        supportPrefs.getString("diet.chart", "");
        supportPrefs.getString("info1","");


        // The graphic is chosen only here. The unlock listeners read proLocked at click time, and
        // onStart refreshes that field.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // In App Billing
        billingClient = new b_2(null, true, this, this);

        // billingClient, built just above with this activity passed twice, receives a setup
        // listener bound to this activity through e.
        OneActivityBillingSetupListener oneActivityBillingSetupListener = new OneActivityBillingSetupListener(this);

        billingClient.e(oneActivityBillingSetupListener);

        // Consult and order buttons only record pendingAction 3 or 4; nothing in this activity
        // reacts until d receives a result.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // While locked, both unlock buttons record action 1; once unlocked they open
        // AllProfeatures instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!proLocked) {

                    Intent i = new Intent(OneActivity.this, AllProfeatures.class);
                    startActivity(i);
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
                        Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!proLocked) {

                    Intent i = new Intent(OneActivity.this, AllProfeatures.class);
                    startActivity(i);
                }
            }

        });

        // Builds a mailto SENDTO intent with the support address, a subject naming the app and a
        // body opening, and offers it through a chooser. ActivityNotFoundException is caught, so a
        // device without a matching app does not crash.
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String email = "support@wellness.example";
                String subject = "User Enquiry From App: " + getResources().getString(R.string.app_name);
                String message = "Dear Wellness.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n";
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

        // Sends the same mail intent as the first contact button.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String email = "support@wellness.example";
                String subject = "User Enquiry From App: " + getResources().getString(R.string.app_name);
                String message = "Dear Wellness.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n";
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);

        subImage = (ImageView) findViewById(R.id.sub);

        backButton = (ImageView) findViewById(R.id.back);


        adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);

        // Both ad containers start hidden and are shown only from onAdLoaded, so no empty space
        // appears when ads are off or fail to load.
        topAdsLayout = (LinearLayout) findViewById(R.id.linearads1);
        topAdsLayout.setVisibility(View.GONE);
        bottomAdsLayout = (LinearLayout) findViewById(R.id.linearads2);
        bottomAdsLayout.setVisibility(View.GONE);

        adsCross1Layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        adsCross2Layout.setOnClickListener(new View.OnClickListener() {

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

        // The back image goes through onBackPressed, so it shares the press count and the rating
        // dialog.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();

        adHelper.clear();

        // When this is false, topAdView and bottomAdView stay null, which onDestroy checks before
        // calling destroy.
        if (paymentChecked) {
            topAdView = (com.google.android.gms.ads.AdView) this.findViewById(R.id.adView1);

            //START Create ad request to adview and set listener.
            final int ad_id = 8;
            // Each banner's request comes from AppUtils.newAdRequestBuilder with the same ad_id.
            // The listener is attached after loadAd and reveals the view and its container once
            // the ad loads.
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView,ad_id);
            AdRequest adRequest = new AdRequest(builder);
            topAdView.loadAd(adRequest);
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    topAdsLayout.setVisibility(View.VISIBLE);
                }
            });

            //adview bottom  ad

            bottomAdView = (com.google.android.gms.ads.AdView) this.findViewById(R.id.adView2);
            //START Create ad request to adview and set listener.

            builder = AppUtils.newAdRequestBuilder(bottomAdView,ad_id);
            adRequest = new AdRequest(builder);
            bottomAdView.loadAd(adRequest);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    bottomAdsLayout.setVisibility(View.VISIBLE);
                }
            });
        }


        AppUtils.afterCreate();

        adHelper.clear();

    }


    /**
     * Clears the image backgrounds, destroys only the ad views that were created, and deletes the
     * cache directory tree while ignoring its result. It then calls AppUtils.cleanUp.
     */
    @Override
    public void onDestroy() {
        firstImage.setBackgroundResource(0);
        secondImage.setBackgroundResource(0);
        thirdImage.setBackgroundResource(0);
        fourthImage.setBackgroundResource(0);
        fifthImage.setBackgroundResource(0);

        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Failures only print; a partial delete leaves the remaining files in place.
            deleteDirectory(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            // An exception from PurchaseApplication.initialize, or the NullPointerException raised
            // by throw null, is passed to AppUtils.logException with the tag "Constraints".
            PurchaseApplication.initialize();
            // always ends up in the catch below
            throw null;
        } catch (Exception e){
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first and returns true only if every entry and the path itself were removed.
     * It returns false for null or a path that is neither file nor directory, and stops at the
     * first child that fails. For example, a directory holding files a and b deletes a, then b,
     * then itself. If list() returns null on an I/O error, the loop throws NullPointerException,
     * which onDestroy catches.
     */
    public static boolean deleteDirectory(File file) {

        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(file, children[i]));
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
     * Rereads the lock, the payment check and the back-press count before super.onStart, so values
     * written by d or other screens take effect on return. Button graphics and ads are not rebuilt
     * here.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
