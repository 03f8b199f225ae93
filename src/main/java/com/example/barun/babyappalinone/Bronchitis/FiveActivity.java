/*
 * Shows one bronchitis content page (five HTML-formatted texts and three images) with two
 * identical button bars, a gift-screen link and two banner ads. State is kept in the
 * SharedPreferences files "payment", "pro", "MyPref", "my pref1" and "ashish". onCreate and
 * onStart copy these into fields. The button handlers only record a numeric pendingAction, and
 * onPurchasesUpdated later uses it to choose which preference to clear or write before restarting
 * MainActivity. onBackPressed counts back presses in "MyPref" and, at three, shows a rate-us
 * dialog instead of closing; onDestroy releases ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Bronchitis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners3.EmailFeedbackClickFive;
import app.diet.listeners3.FiveActivityPurchaseResultListener;
import app.diet.listeners3.OpenAppLinkClick;
import app.diet.listeners3.ProductLoadListenerFive;
import app.diet.listeners3.ResetPrefClick;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener so the BillingClient built in onCreate, with this as its
 * listener, delivers purchase outcomes to onPurchasesUpdated.
 */
public class FiveActivity extends Activity implements PurchasesUpdatedListener {
    public TextView textFive, textFiveOne, textFiveTwo, textFiveI, textFiveOneI;
    /**
     * Both default to true when their keys are absent. paymentCheck true means banner ads are
     * requested. locked true means the unlock buttons show the unlock_pro drawable and record a
     * purchase action instead of opening AllProfeatures.
     */
    public boolean paymentCheck, locked;
    public SharedPreferences adsPrefs, myPrefs, paymentPrefs, proPrefs, dietPrefs;
    /**
     * Mirrors the int stored under "key" in "MyPref". onBackPressed moves it from 0 up to 3, one
     * step per press.
     */
    public int visitCount;
    public ImageView promoImage, subImage, backImage, imageOne, imageTwo, imageThree;
    public LinearLayout adsCross1, adsCross2, linearAds1, linearAds2;
    public AdView adView1, adView2;
    public AlertDialog rateUsDialog;
    public MemoryCache adHelper = new MemoryCache();
    public BillingClient billingClient;
    /**
     * Action codes read by onPurchasesUpdated: 1 clears "lock", 2 clears "check", 3 stores the
     * dietitian text, 4 blanks the diet chart entries. Consult buttons set 3, order buttons 4 and
     * unlock buttons 1. The default 0 matches no branch, so nothing is written.
     */
    public int pendingAction;
    /**
     * Starts from "dietitian" in "ashish" (empty if absent) and is replaced by the first purchase
     * entry's a() value on the success path.
     */
    public String dietitianText;
    public Button orderButton, consultButton, contactUsButton, unlockProButton, orderButton1, consultButton1, contactUsButton1, unlockProButton1;


    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {

        // The non-zero path changes state only when result.a is 7. Any other non-zero value,
        // including 1, leaves every field and preference alone and keeps this screen open.
        if (result.a != 0) {
            if (result.a == 1) {
                // The user cancelled the purchase flow; nothing to do.
            } else if (result.a == 7) {
                // Handle an error caused by an item already owned
                if (pendingAction == 2) {
                    // Writes only while the flag is still true, so a repeated callback does not
                    // rewrite the preference. Once false is stored, onCreate and onStart read it
                    // and the ad block is skipped.
                    if (paymentCheck) {
                        paymentCheck = false;
                        AppUtils.saveBoolean(paymentPrefs, "check", paymentCheck);

                    }
                } else if (pendingAction == 1) {
                    // After false is stored, the next onCreate gives both unlock buttons the
                    // go_to_pro_feature background, and taps open AllProfeatures instead of
                    // setting action 1.
                    if (locked) {
                        locked = false;
                        AppUtils.saveBoolean(proPrefs, "lock", locked);

                    }
                } else if (pendingAction == 3) {


                    // Passes the editor with two key/value pairs to AppUtils.putStrings, then
                    // reads "dietitian" back from the same file into the field, with " " as the
                    // default.
                    SharedPreferences.Editor dietEditor = dietPrefs.edit();
                    AppUtils.putStrings(dietEditor, "dietitian", dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianText = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {


                    // Targets the "sampleuser" preferences file, writing empty strings under
                    // "diet.chart" and "info1".
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");

                }
            }
        }
        else {
            // get(0) needs the list in purchasesResult.a to hold at least one entry; with an empty
            // list it throws IndexOutOfBoundsException before any state is written.
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
            dietitianText = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();

            // Same per-action writes as the value-7 branch above, so each code has the same effect
            // whichever path reached it.
            if (pendingAction == 2) {
                if (paymentCheck) {
                    paymentCheck = false;
                    AppUtils.saveBoolean(paymentPrefs, "check", paymentCheck);

                }
            } else if (pendingAction == 1) {
                if (locked) {
                    locked = false;
                    AppUtils.saveBoolean(proPrefs, "lock", locked);

                }
            } else if (pendingAction == 3) {


                SharedPreferences.Editor dietEditor = dietPrefs.edit();
                AppUtils.putStrings(dietEditor, "dietitian", dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianText = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {


                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }



            // finish() only marks this activity to close, so the following startActivity still
            // runs. MainActivity then opens and later screens read the preferences just written.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // The loop dereferences purchases, so this path expects a non-null list.
            for(Purchase purchase : purchases){
                int consumptionState = purchase.b();
                // Only entries whose b() equals PURCHASED are consumed. Consuming an in-app
                // product lets the same product be bought again.
                if(consumptionState == Purchase.PurchaseState.PURCHASED){
                    String purchaseToken = purchase.c();

                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchaseToken)
                                    .build();
                    // The listener gets this activity, so the consume result is handled against
                    // this instance's fields.
                    FiveActivityPurchaseResultListener purchaseResultListener = new FiveActivityPurchaseResultListener(this);

                    billingClient.consumeAsync(consumeParams, purchaseResultListener);
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Each press below three adds one to visitCount and persists it under "key". For example,
        // a stored 1 becomes 2 and the activity then finishes. Reaching 3, whether just now or
        // already stored, shows the dialog and keeps the screen open. A value above 3 skips both
        // branches and just finishes.
        if (visitCount == 0) {
            visitCount = 1;
            // Saving data to MyPref (Shared Preferences) File
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", visitCount);
            editor.apply();
        } else if (visitCount == 1) {
            visitCount = 2;
            // Saving data to MyPref (Shared Preferences) File
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", visitCount);
            editor.apply();
        } else if (visitCount == 2) {
            visitCount = 3;
            // Saving data to MyPref (Shared Preferences) File
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", visitCount);
            editor.apply();
        }

        if (visitCount == 3) {
            // setContentView runs after show(), and the three buttons are looked up in the rateus
            // layout afterwards. The lookups must stay after setContentView or findViewById
            // returns null.
            rateUsDialog = new AlertDialog.Builder(FiveActivity.this).create();

            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back presses and outside touches do not dismiss it; the three
            // buttons below are the way out.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            // get reference of buttons from the rateus layout
            Button bReason = (Button) rateUsDialog.findViewById(R.id.breason);
            Button bAwesome = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button bLater = (Button) rateUsDialog.findViewById(R.id.blater);

            // Perform action on Button Click

            bAwesome.setOnClickListener(new OpenAppLinkClick(this));
            bLater.setOnClickListener(new ResetPrefClick(this));
            bReason.setOnClickListener(new EmailFeedbackClickFive(this));
        } else {
            finish();

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_five);

        textFive = findViewById(R.id.tv5);
        // Html.fromHtml turns the markup in each string resource into styled text before it is
        // set.
        textFive.setText(Html.fromHtml(getResources().getString(R.string.bron_five)));
        textFiveOne = findViewById(R.id.tv51);
        textFiveOne.setText(Html.fromHtml(getResources().getString(R.string.bron_five1)));
        textFiveTwo = findViewById(R.id.tv52);
        textFiveTwo.setText(Html.fromHtml(getResources().getString(R.string.bron_five2)));
        textFiveI = findViewById(R.id.tv5i);
        textFiveI.setText(Html.fromHtml(getResources().getString(R.string.bron_fivei)));
        textFiveOneI = findViewById(R.id.tv51i);
        textFiveOneI.setText(Html.fromHtml(getResources().getString(R.string.bron_five1i)));
        // With no stored values, "check" and "lock" both default to true, so a fresh install shows
        // ads and the locked unlock buttons.
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentCheck = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is the field's current value, 0 on a new instance.
        visitCount = myPrefs.getInt("key", visitCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);

        adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);

        // Both included bars, include and include1, hold the same four buttons. Each pair gets
        // identical handlers below, so a change to one bar's behaviour should be made to both.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);

        dietitianText = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");

        // The button background reflects the lock state read a few lines above; it is set only
        // here and not refreshed in onStart.
        if (!locked) {

            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }


        // Pending purchases are enabled and this activity is the purchase listener. A
        // ProductLoadListenerFive bound to this activity is then handed to the client through e().
        billingClient = BillingClient.newBuilder(FiveActivity.this).enablePendingPurchases().setListener(this).build();
        ProductLoadListenerFive productLoadListener = new ProductLoadListenerFive(this);

        billingClient.e(productLoadListener);

        // The consult handlers only record action 3 and launch nothing themselves. Whatever action
        // was set last is the one onPurchasesUpdated applies.
        consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The order buttons record action 4, which makes a later purchase result blank the diet
        // chart entries.
        orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Branches on the field locked, which onStart and onPurchasesUpdated update. While locked
        // it records action 1; otherwise it opens AllProfeatures directly.
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (locked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {

                    Intent myintent = new Intent(FiveActivity.this, AllProfeatures.class);
                    startActivity(myintent);

                }


            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (locked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {

                    Intent myintent = new Intent(FiveActivity.this, AllProfeatures.class);
                    startActivity(myintent);

                }


            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. Address,
                // subject and body, which include the app name, are passed as extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                String uriText = "mailto:";
                intent.setData(Uri.parse(uriText));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                // If no app can handle the intent, ActivityNotFoundException is caught and
                // ignored, so the tap does nothing instead of crashing.
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }

            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same email intent as the first bar's contact button.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                String uriText = "mailto:";
                intent.setData(Uri.parse(uriText));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }

            }
        });

        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);
        imageOne = findViewById(R.id.image1);
        imageTwo = findViewById(R.id.image2);
        imageThree = findViewById(R.id.image3);

        imageOne.setBackgroundResource(R.drawable.fiveone);


        imageTwo.setBackgroundResource(R.drawable.fivetwo);


        imageThree.setBackgroundResource(R.drawable.fivethree);

        adsCross1 = findViewById(R.id.AdsCross1);
        adsCross1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View V) {
                // Tapping the ad close area does nothing.
            }

        });
        adsCross2 = findViewById(R.id.AdsCross2);
        adsCross2.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View V) {
                // Tapping the ad close area does nothing.
            }

        });

        // Both ad containers start GONE and are made visible only in onAdLoaded. A failed or
        // skipped load therefore leaves no empty space.
        linearAds1 = findViewById(R.id.linearads1);
        linearAds1.setVisibility(View.GONE);

        linearAds2 = findViewById(R.id.linearads2);
        linearAds2.setVisibility(View.GONE);

        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                Intent myintent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(myintent);

            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });


        // System.gc and Runtime.gc only request a collection; adHelper is cleared before any ad is
        // requested.
        System.gc();
        Runtime.getRuntime().gc();
        adHelper.clear();


        // Ads are requested only while paymentCheck is true. Otherwise adView1 and adView2 stay
        // null, which onDestroy checks for.
        if (paymentCheck) {

            adView1 = findViewById(R.id.adView1);
            AdRequest adRequest1 = AppUtils.newAdRequestBuilder(adView1, View.GONE).build();
            adView1.loadAd(adRequest1);
            // The listener is attached after loadAd has started. Its onAdLoaded shows both the
            // AdView and its container.
            adView1.setAdListener(new AdListener() {


                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(View.VISIBLE);

                }
            });

            adView2 = findViewById(R.id.adView2);
            AdRequest adRequest2 = AppUtils.newAdRequestBuilder(adView2, View.GONE).build();
            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {


                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    linearAds2.setVisibility(View.VISIBLE);

                }
            });
        }
    }


    @Override
    public void onDestroy() {
        // The null checks cover the case where paymentCheck was false in onCreate and no AdView
        // was assigned.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();


        // Resource id 0 removes each image's background drawable.
        imageOne.setBackgroundResource(0);
        imageTwo.setBackgroundResource(0);
        imageThree.setBackgroundResource(0);

        try {
            // Deletes the cache directory together with its contents. Any exception is printed,
            // and the rest of teardown still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception exception) {

            exception.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            // Exceptions from PurchaseApplication.initialize are passed to AppUtils.logException
            // instead of propagating out of onDestroy.
            PurchaseApplication.initialize();
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Deletes depth-first, children before their parent. For a cache holding a/b.txt, it removes
     * b.txt, then a, then the cache directory itself. It returns false at the first child that
     * fails, leaving later siblings in place, and returns false for null or for a path that is
     * neither a file nor a directory.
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
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Re-reads the lock, payment and visit values each time the screen becomes visible, so the
        // fields follow values written while it was stopped.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);


        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentCheck = paymentPrefs.getBoolean("check", true);


        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // A missing "key" keeps the in-memory visitCount instead of resetting it to 0.
        visitCount = myPrefs.getInt("key", visitCount);


        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);

        adsPrefs.getInt("ads", 0);

    }
}
