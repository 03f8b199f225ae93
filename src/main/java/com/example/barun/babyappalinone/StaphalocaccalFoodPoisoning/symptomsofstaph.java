/*
 * Runs a screen that shows five images about staph food poisoning, two matching rows of action
 * buttons, optional ad banners and a rate-us dialog. The state lives in SharedPreferences files:
 * "pro" for the lock flag, "payment" for the ad flag, "MyPref" for the back-press stage and
 * "ashish" for dietitian text. onCreate and onStart load these flags into fields. The buttons
 * record a pendingAction code, and onPurchasesUpdated reads that code to choose which stored flag
 * or text to change. In the success branch it also returns to MainActivity and consumes each
 * purchased item. onDestroy releases the ads and image backgrounds and deletes the cache
 * directory.
 */
package com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.menu.handlers.SymptomsBillingSetup;
import app.menu.handlers.SymptomsFeedbackClickListener;
import app.menu.handlers.SymptomsLaterClickListener;
import app.menu.handlers.SymptomsRateClickListener;
import app.menu.handlers.SymptomsResultHandler;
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
 * Is passed as both arguments after the boolean to BillingClientImpl in onCreate, and as a
 * PurchasesUpdatedListener it is where onPurchasesUpdated results arrive.
 */
public class symptomsofstaph extends Activity implements PurchasesUpdatedListener {
    /**
     * The two ad containers start GONE in onCreate and become VISIBLE only from an AdListener's
     * onAdLoaded, so a banner that fails to load leaves no empty space.
     */
    public LinearLayout topAdsLayout, bottomAdsLayout, topAdsCrossLayout,
            bottomAdsCrossLayout;
    /**
     * The first set is found inside the include container and the Alt set inside include1. Each
     * pair gets an identical listener, so a change to one button's behavior has to be made to its
     * twin as well.
     */
    public Button orderButton, consultButton, unlockProButton, contactUsButton;
    public Button orderButtonAlt, consultButtonAlt, unlockProButtonAlt,
            contactUsButtonAlt;
    public ImageView backImage, subImage, promoImage;
    /**
     * Backed by the "pro" file, whose "lock" key defaults to true when it was never written.
     */
    public SharedPreferences proPrefs;
    public SharedPreferences infoPrefs;
    /**
     * Loaded from the "dietitian" key in onCreate, then overwritten with the first in-app entry's
     * a() whenever onPurchasesUpdated takes its first branch.
     */
    public String dietitianOrderNumber;
    /**
     * Mirrors "lock". When true, the unlock buttons show unlock_pro and set pendingAction 1. When
     * false, they show go_to_pro_feature and open AllProfeatures.
     */
    public boolean locked;

    /**
     * Depth-first delete that returns false at the first child that fails, leaving the remaining
     * children in place. For a dir holding a.txt and sub/b.txt, it deletes a.txt, then b.txt, then
     * sub, and only then dir. A null path, or one that is neither a directory nor a file, returns
     * false.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // The directory itself is deleted last because File.delete fails on a directory that
            // still has entries.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Assigned only when paymentChecked is true in onCreate, which is why onDestroy null-checks
     * both before destroying them.
     */
    public AdView topAdView, bottomAdView;
    /**
     * Backed by the "payment" file, key "check", default true. While true, onCreate loads both
     * banners. pendingAction 2 writes it to false.
     */
    public SharedPreferences paymentPrefs;
    public boolean paymentChecked;
    public SharedPreferences rateUsPrefs;
    public AlertDialog rateDialog;
    /**
     * Persisted under "key" in "MyPref" and advanced one step per back press, from 0 up to 3. Once
     * it reaches 3 it stays there, so the rate dialog appears on every later back press.
     */
    public int rateUsStage;
    public SharedPreferences adsPrefs;
    /**
     * Given the image11_sta to image15_sta backgrounds in onCreate and reset to no background in
     * onDestroy.
     */
    public ImageView imageView1,imageView2,imageView3,imageView4,imageView5;

    public BillingClient billingClient;

    public MemoryCache setupHelper = new MemoryCache();

    // 1: unlock pro, 2: remove ads, 3: consult a dietitian, 4: order a diet chart
    public int pendingAction;

    /**
     * Branches on billingResult.a. Only the 0 branch reads the purchase list, leaves for
     * MainActivity and consumes purchases. The 7 branch repeats the same flag updates without any
     * of that, and the 1 branch does nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   List<Purchase> purchases) {
        // response codes: 0 OK, 1 user canceled, 7 item already owned
        if (billingResult.a == 0) {
            // Only the first in-app entry is used. Its a() fills dietitianOrderNumber and
            // infoOrderNumber. An empty list here would throw IndexOutOfBoundsException at get(0).
            Purchase.PurchasesResult unlockResult = billingClient
                    .c("inapp");
            dietitianOrderNumber = unlockResult.a.get(0)
                    .a();
            String infoOrderNumber = unlockResult.a.get(0)
                    .a();
            if (pendingAction == 2) {
                if (paymentChecked) {
                    // The stored value is written together with the field, so the next onCreate or
                    // onStart reads false and skips loading banners.
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked == true) {
                    // Writing false makes the next onCreate give the unlock buttons the
                    // go_to_pro_feature background, and their listeners then open AllProfeatures.
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {
                SharedPreferences shop = rateUsPrefs;
                // Hands the infoPrefs editor to AppUtils.putStrings with two pairs: the order
                // number under "dietitian" and the instruction text under "info".
                SharedPreferences.Editor edit = infoPrefs.edit();
                AppUtils.putStrings(edit,"dietitian",dietitianOrderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");

                // Re-reads the stored number, using a single space as the default instead of the
                // empty string used in onCreate.
                dietitianOrderNumber = infoPrefs.getString("dietitian", " ");
                String inf = shop.getString("info", " ");

            } else if (pendingAction == 4) {
                SharedPreferences shop = rateUsPrefs;
                // Passes the "sampleuser" preferences with empty strings for "diet.chart" and
                // "info1". The two reads that follow use rateUsPrefs, which is the "MyPref" file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String diet_chart = shop.getString("diet.chart", "");
                String inf1 = shop.getString("info1", "");
            }


            // finish() only schedules teardown, so MainActivity still starts and the consume loop
            // below still runs in this call.
            finish();
            Intent i = new Intent(getApplicationContext(),
                    MainActivity.class);
            startActivity(i);
            for(Purchase purchase : purchases){

                // 1: purchased
                if (purchase.b()==1){
                    String purchaseToken = purchase.c();
                    // A null token stops the loop with IllegalArgumentException before any
                    // ConsumeParams is built, so purchases later in the list are not consumed.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException(
                                "Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    // The handler is built with this activity, and consumeAsync reports the
                    // consume outcome to it rather than to this class.
                    SymptomsResultHandler consumeHandler = new SymptomsResultHandler(
                            symptomsofstaph.this);
                    billingClient.consumeAsync(consumeParams, consumeHandler);
                }

            }

        } else if (billingResult.a == 1) {
        } else if (billingResult.a == 7) {
            // Repeats the flag updates of the 0 branch but does not query purchases. For
            // pendingAction 3, the value stored under "dietitian" is therefore whatever
            // dietitianOrderNumber already held, either from onCreate or from an earlier success.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {
                SharedPreferences shop = rateUsPrefs;
                SharedPreferences.Editor edit = infoPrefs.edit();
                AppUtils.putStrings(edit,"dietitian",dietitianOrderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianOrderNumber = infoPrefs.getString("dietitian", " ");
                String inf = shop.getString("info", " ");

            } else if (pendingAction == 4) {
                SharedPreferences shop = rateUsPrefs;
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String diet_chart = shop.getString("diet.chart", "");
                String inf1 = shop.getString("info1", "");
            }
        }
    }

    /**
     * Acts as a counter. From stage 0, the first press saves 1 and finishes, and the second press
     * saves 2 and finishes. The third press saves 3 and shows the rate dialog without finishing.
     * Every press after that shows the dialog again.
     */
    @Override
    public void onBackPressed() {
        if (rateUsStage == 0) {
            rateUsStage = 1;
            // Each stage is written with apply(), so the count survives the finish() that follows
            // and is read back in onCreate and onStart.
            rateUsPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = rateUsPrefs.edit();
            editor.putInt("key", rateUsStage);
            editor.apply();
        } else if (rateUsStage == 1) {
            rateUsStage = 2;
            rateUsPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = rateUsPrefs.edit();
            editor.putInt("key", rateUsStage);
            editor.apply();
        } else if (rateUsStage == 2) {
            rateUsStage = 3;
            rateUsPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = rateUsPrefs.edit();
            editor.putInt("key", rateUsStage);
            editor.apply();
        }
        // This is a separate if, not part of the else chain, so the press that moves the stage
        // from 2 to 3 shows the dialog at once.
        if (rateUsStage == 3) {
            rateDialog = new AlertDialog.Builder(symptomsofstaph.this).create();
            // show() comes first so the dialog's window exists before setContentView swaps in
            // R.layout.rateus. The findViewById calls then look inside that layout.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // With cancelable false, neither back nor an outside touch closes the dialog, so its
            // buttons are the only way out of it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new SymptomsRateClickListener(this));
            later.setOnClickListener(new SymptomsLaterClickListener(this));
            reason.setOnClickListener(new SymptomsFeedbackClickListener(this));

        } else {
            finish();
        }

    }
    /**
     * Rebuilds the whole screen from stored state. Because the button drawables and the ad loading
     * are decided only here, a flag changed later takes visual effect on the next creation.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.symptomsofstaph);
        System.gc();
        Runtime.getRuntime().gc();
        setupHelper.clear();
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true when "check" has never been written, so a first launch loads banners.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        rateUsPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
        // Uses the current field as the default, which is 0 on a fresh instance, so the back-press
        // count starts at the beginning.
        rateUsStage = rateUsPrefs.getInt("key", rateUsStage);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int adsCheck = adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        // The two rows are looked up inside their own containers, include and include1, each by
        // its own id.
        orderButton = (Button) findViewById(R.id.include).findViewById(
                R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(
                R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(
                R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(
                R.id.unlock_pro);
        orderButtonAlt = (Button) findViewById(R.id.include1).findViewById(
                R.id.order1);
        consultButtonAlt = (Button) findViewById(R.id.include1).findViewById(
                R.id.consult1);
        contactUsButtonAlt = (Button) findViewById(R.id.include1).findViewById(
                R.id.contact_us1);
        unlockProButtonAlt = (Button) findViewById(R.id.include1).findViewById(
                R.id.unlock_pro1);
        infoPrefs = getSharedPreferences("ashish",MODE_PRIVATE);
        dietitianOrderNumber = infoPrefs.getString("dietitian", "");
        String info = infoPrefs.getString("info", "");
        String diet_chart = infoPrefs.getString("diet.chart", "");
        String info1 = infoPrefs.getString("info1", "");
        // The drawable reflects the lock flag read above, and the click listeners test the same
        // field each time they run.
        if (locked == false) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);

            unlockProButtonAlt
                    .setBackgroundResource(R.drawable.go_to_pro_feature);

        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButtonAlt.setBackgroundResource(R.drawable.unlock_pro);
        }
        // This activity is passed as both the third and the fourth constructor argument. The
        // client is then handed to e() together with a SymptomsBillingSetup wrapping this
        // activity.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new SymptomsBillingSetup(this));
        // Both consult buttons only record pendingAction 3. The stored dietitian text is written
        // later, when onPurchasesUpdated sees that code.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButtonAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Both order buttons record pendingAction 4, which onPurchasesUpdated maps to the
        // "sampleuser" diet-chart write.
        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButtonAlt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // The choice is made at click time from locked, which onStart refreshes from
                // "pro". Once the lock is cleared, the same button opens AllProfeatures instead of
                // recording pendingAction 1.
                if (locked == true) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(symptomsofstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                } else if (locked == false) {

                    Intent aProFeatures = new Intent(symptomsofstaph.this,
                            AllProfeatures.class);
                    startActivity(aProFeatures);
                }

            }
        });
        unlockProButtonAlt.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                if (locked == true) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(symptomsofstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                } else if (locked == false) {

                    Intent aProFeatures = new Intent(symptomsofstaph.this,
                            AllProfeatures.class);
                    startActivity(aProFeatures);
                }

            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps. The
                // recipient, subject and body are supplied as extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] recipients = {"support@healthapp.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                emailIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        AppUtils.newStringBuilder("User Enquiry From App: ").append(
                                getResources().getString(R.string.app_name))
                                .toString());
                emailIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Dear healthapp.example Technical Support\n"
                                + "I downloaded your App "
                                + getResources().getString(R.string.app_name)
                                + " and I have following Query:\n\n");
                // If no app can handle the chooser, ActivityNotFoundException is caught and
                // ignored, so the tap does nothing instead of crashing.
                try {
                    startActivity(Intent
                            .createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {

                }
            }
        });
        contactUsButtonAlt.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] recipients = {"support@healthapp.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                emailIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        AppUtils.newStringBuilder("User Enquiry From App: ").append(
                                getResources().getString(R.string.app_name))
                                .toString());
                emailIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Dear healthapp.example Technical Support\n"
                                + "I downloaded your App "
                                + getResources().getString(R.string.app_name)
                                + " and I have following Query:\n\n");
                try {
                    startActivity(Intent
                            .createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {

                }
            }
        });

        // The five image views get fixed background drawables here, and onDestroy resets them to
        // no background.
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        imageView1 = (ImageView) findViewById(R.id.image1);
        imageView2 = (ImageView) findViewById(R.id.image2);
        imageView3 = (ImageView) findViewById(R.id.image3);
        imageView4 = (ImageView) findViewById(R.id.image4);
        imageView5 = (ImageView) findViewById(R.id.image5);
        imageView1.setBackgroundResource(R.drawable.image11_sta);
        imageView2.setBackgroundResource(R.drawable.image12_sta);
        imageView3.setBackgroundResource(R.drawable.image13_sta);
        imageView4.setBackgroundResource(R.drawable.image14_sta);
        imageView5.setBackgroundResource(R.drawable.image15_sta);

        topAdsCrossLayout = (LinearLayout) findViewById(R.id.AdsCross1);
        bottomAdsCrossLayout = (LinearLayout) findViewById(R.id.AdsCross2);
        topAdsLayout = (LinearLayout) findViewById((R.id.linearads1));
        // Hidden here and made visible only by onAdLoaded in the banner setup below.
        topAdsLayout.setVisibility(View.GONE);
        bottomAdsLayout = (LinearLayout) findViewById((R.id.linearads2));
        bottomAdsLayout.setVisibility(View.GONE);

        // Setting a listener makes the cross layouts clickable, so taps on them stop there. The
        // handlers themselves do nothing.
        topAdsCrossLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        bottomAdsCrossLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // Opens GiftActivity without finishing this screen, so back returns here.
        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),
                        GiftActivity.class);
                startActivity(intent);
            }
        });
        // Routes the on-screen back image through onBackPressed, so it advances the same rate-us
        // count as the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        setupHelper.clear();
        // 1st Ads
        if (paymentChecked) {
            topAdView = findViewById(R.id.adView1);

            AdRequest.Builder adBuilder1 = AppUtils.newAdRequestBuilder(topAdView,View.GONE);
            AdRequest adRequest1 = new AdRequest(adBuilder1);
            topAdView.loadAd(adRequest1);
            // The listener is attached just after loadAd, and on success it reveals both the
            // AdView and its container.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    topAdsLayout.setVisibility(View.VISIBLE);
                }
            });
            // 2nd Ads

            bottomAdView = findViewById(R.id.adView2);

            AdRequest.Builder adbuilder2 = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
            AdRequest adRequest2 = new AdRequest(adbuilder2);
            bottomAdView.loadAd(adRequest2);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    bottomAdsLayout.setVisibility(View.VISIBLE);
                }
            });

        }
    }


    /**
     * The ad views are destroyed before super.onDestroy(). The image backgrounds, the cache
     * directory and AppUtils state are cleared after it.
     */
    @Override
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Passing 0 to setBackgroundResource removes the background drawable, so the view no
        // longer holds the image.
        imageView1.setBackgroundResource(0);
        imageView2.setBackgroundResource(0);
        imageView3.setBackgroundResource(0);
        imageView4.setBackgroundResource(0);
        imageView5.setBackgroundResource(0);
        try {
            // Any exception from deleting the cache directory is printed and does not stop the
            // rest of onDestroy.
            deleteRecursive(getCacheDir());
        }catch (Exception e1){
            e1.printStackTrace();
        }
        AppUtils.cleanUp();
        try{
            PurchaseApplication.initialize();
            throw null;
        }catch (Exception e){
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Re-reads the lock, payment and rate-us flags on every start, including a return from another
     * screen. Listeners that test locked therefore see a change written elsewhere, but the button
     * drawables and banners keep what onCreate chose.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        rateUsPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
        rateUsStage = rateUsPrefs.getInt("key", rateUsStage);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int adsCheck = adsPrefs.getInt("ads", 0);
        super.onStart();
    }
}
