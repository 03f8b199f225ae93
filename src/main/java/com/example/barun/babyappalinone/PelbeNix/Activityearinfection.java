/*
 * Shows a screen with two identical button bars (consult, order, unlock pro, contact us), optional
 * banner ads and a rate-us prompt, and reacts to in-app purchase results. Purchase buttons only
 * record a code in pendingAction; when the billing client reports a result, onPurchasesUpdated
 * reads that code to choose which stored flag or string to change. State lives in several
 * SharedPreferences files ("pro" lock flag, "payment" ad flag, "MyPref" back-press count, "ashish"
 * diet strings), which onCreate and onStart load into fields. onCreate must run before any click
 * or billing callback, since both use the fields it fills.
 */
package com.example.barun.babyappalinone.PelbeNix;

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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.pelbenix.listeners.PelbeNixEmailListener;
import app.pelbenix.listeners.PelbeNixOpenLinkListener;
import app.pelbenix.listeners.PelbeNixProductsListener;
import app.pelbenix.listeners.PelbeNixResetClickListener;
import app.pelbenix.listeners.PelbeNixResponseHandler;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Activityearinfection extends Activity implements PurchasesUpdatedListener {

    /**
     * Handles to the preference files read in onCreate and onStart: proPrefs is "pro", myPrefs is
     * "MyPref", paymentPrefs is "payment", dietPrefs is "ashish", adsPrefs is "my pref1".
     */
    public SharedPreferences proPrefs, myPrefs, paymentPrefs, dietPrefs, adsPrefs;
    /**
     * Created in onCreate with this activity as its purchases listener, so purchase results arrive
     * in onPurchasesUpdated.
     */
    public BillingClient billingClient;
    public Context context = this;
    public AlertDialog rateUsDialog;
    public MemoryCache gcHelper = new MemoryCache();
    public Button consultButton, orderButton, unlockProButton, contactUsButton, consultButton1, orderButton1, unlockProButton1, contactUsButton1;
    public ImageView promoImage, backImage, subImage;
    public String dietitianText;
    /**
     * Set by the click handlers to 1 (unlock pro), 3 (consult) or 4 (order); onPurchasesUpdated
     * also handles 2, which no handler here sets. It stays 0 until a button is pressed.
     */
    public int pendingAction;
    /**
     * locked defaults to true (pro not bought) and paymentChecked defaults to true (ads load), so
     * a fresh install is locked and shows ads.
     */
    public boolean locked, paymentChecked;
    /**
     * Ranges from 0 to 3 and is saved under "key" in "MyPref", so the count carries over between
     * launches.
     */
    public int backPressCount;
    public LinearLayout adLayout1, adLayout2, adsCrossLayout1, adsCrossLayout2;
    public AdView topAdView, bottomAdView;

    // ONBACK LISTENER //

    @Override
    public void onBackPressed() {

        // Each press moves the count up by one, up to 3, and saves it. For example, a stored 0
        // becomes 1 and the activity finishes; a stored 2 becomes 3 and the dialog opens instead.
        // At 3 no branch changes the count, so every later press reaches the dialog while it stays
        // 3.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount); // Storing integer
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount); // Storing integer
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount); // Storing integer
            editor.apply();
        }
        if (backPressCount == 3) {
            // show() comes before setContentView because an AlertDialog builds its own content
            // when first shown, which would replace a layout set earlier.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // The dialog cannot be dismissed with back or an outside tap, so it closes only
            // through the three button listeners.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button Awesome = rateUsDialog.findViewById(R.id.bawesome);
            Button Reason = rateUsDialog.findViewById(R.id.breason);
            Button Later = rateUsDialog.findViewById(R.id.blater);
            Awesome.setOnClickListener(new PelbeNixOpenLinkListener(this));
            Reason.setOnClickListener(new PelbeNixEmailListener(this));
            Later.setOnClickListener(new PelbeNixResetClickListener(this));
        } else {
            // Below 3 the press behaves like a normal back and closes the screen.
            finish();
        }
    }

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activityearinfection);

        // Defaults to true, so ads are requested until a purchase stores false.
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        // The fallback is the field's current value, 0 on a fresh instance.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = this.getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        // Read before the buttons are styled below, which depend on it.
        locked = proPrefs.getBoolean("lock", true);

        // Both included bars hold the same four buttons under different ids; each pair gets an
        // identical handler below.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        // Holds the order id saved by a consult purchase, or "" if none was saved.
        dietitianText = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");

        // check status of locked

        if (!locked) {
            // Unlocked users see the go-to-pro image; locked users see the unlock image.
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The two this arguments give the client its context and register this activity as the
        // PurchasesUpdatedListener.
        billingClient = new BillingClientImpl(null, true, this, this);

        // The connection result goes to PelbeNixProductsListener, which receives this activity.
        billingClient.startConnection(new PelbeNixProductsListener(this));



        // on click listeneres

        consultButton.setOnClickListener(new View.OnClickListener() {
            // The click only records code 3; the consult branch of onPurchasesUpdated acts on it
            // when a purchase result arrives.
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activityearinfection.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activityearinfection.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Records code 4, which makes onPurchasesUpdated write empty order strings into
        // "sampleuser".
        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activityearinfection.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activityearinfection.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // While locked, the click records code 1 for onPurchasesUpdated to clear the lock;
                // once unlocked it opens the pro features screen instead.
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activityearinfection.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(Activityearinfection.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activityearinfection.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(Activityearinfection.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; address,
                // subject and body come from the extras. The subject is "User Enquiry From App: "
                // followed by the app name.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@apps.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(context.getResources().getString(R.string.app_name)).toString());
                i.putExtra(Intent.EXTRA_TEXT, "Dear apps.example Technical Support\n" + "I downloaded your App " + context.getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                // With no app able to handle the intent, the exception is swallowed and the click
                // does nothing.
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }

            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@apps.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(context.getResources().getString(R.string.app_name)).toString());
                i.putExtra(Intent.EXTRA_TEXT, "Dear apps.example Technical Support\n" + "I downloaded your App " + context.getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }

            }
        });

        // ADS SECTION //

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are only shown by the onAdLoaded callbacks below, so
        // a failed load leaves no empty space.
        adLayout1.setVisibility(View.GONE);
        adLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adLayout2.setVisibility(View.GONE);

        // LISTENERES

        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

            }
        });

        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        // Goes through onBackPressed, so this image also advances the rate-us count.
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        gcHelper.clear();
        // Ads are requested only while the payment flag is true; once a purchase stores false,
        // both containers stay hidden.
        if (paymentChecked) {
            this.topAdView = (AdView) this.findViewById(R.id.adView1);

            // Create an ad request.
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);

            // Start loading the ad in the background.
            this.topAdView.loadAd(adRequest);

            // On a successful load both the AdView and its wrapping layout are made visible.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adLayout1.setVisibility(View.VISIBLE);
                }
            });

            this.bottomAdView = (AdView) this.findViewById(R.id.adView2);

            // Create an ad request.
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);

            // Start loading the ad in the background.
            this.bottomAdView.loadAd(adRequest1);

            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Ad views are released before the activity is torn down; the null checks cover the case
        // where paymentChecked was false and no AdView was fetched.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {
            // Deletes the app's whole cache directory each time this screen is destroyed; failures
            // are printed and do not stop the rest of onDestroy.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first, since File.delete fails on a non-empty directory. For example, a dir
     * holding a.txt and sub/b.txt removes b.txt, sub, a.txt (list order permitting), then dir, and
     * returns true. It stops at the first failure, leaving the rest in place, and returns false
     * for null or a path that is neither a file nor a directory.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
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


    public void onStart() {


        // Reloads the flags each time the screen becomes visible, so values stored by another
        // screen are picked up on return.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = this.getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);

        super.onStart();
    }

    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {

        // OK: the purchase went through, so owned in-app purchases are queried and the first one's
        // order id is kept in dietitianText.
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            Purchase.PurchasesResult result = this.billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            Purchase pemail = result.getPurchasesList().get(0);
            dietitianText = pemail.getOrderId();
            Purchase pinfo = result.getPurchasesList().get(0);
            String info = pinfo.getOrderId();

            // The branch is chosen by the last button pressed: 2 turns ads off, 1 unlocks pro, 3
            // stores the order id with an instruction text, 4 clears the diet chart strings.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    // Writes only while the flag is still set, so a repeat purchase does not
                    // rewrite it.
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;

                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }

            } else if (pendingAction == 3) {
                SharedPreferences.Editor editor = dietPrefs.edit();
                // Stores the order id under "dietitian" and the instruction to email it under
                // "info" in "ashish".
                AppUtils.putStrings(editor, "dietitian", dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianText = dietPrefs.getString("dietitian", " ");
                String message = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                // Writes empty "diet.chart" and "info1" values into the "sampleuser" file, not
                // into dietPrefs.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String info2 = myPrefs.getString("diet.chart", "");
                String info3 = myPrefs.getString("info1", "");
            }

            // finish() only schedules the close; the method keeps running, so the consume loop
            // below still executes after MainActivity is started.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // consume the purchased items

            for (Purchase purchase : purchases) {
                // Only completed purchases are consumed, so pending ones stay untouched; consuming
                // lets the same item be bought again.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    String token = purchase.getPurchaseToken();
                    // A purchased item without a token cannot be consumed; this throws out of the
                    // loop and skips any remaining purchases.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.purchaseToken = token;
                    PelbeNixResponseHandler pelbeNixResponseHandler = new PelbeNixResponseHandler(this);
                    // The consume result is delivered asynchronously to PelbeNixResponseHandler.
                    billingClient.consumeAsync(consumeParams, pelbeNixResponseHandler);
                }

            }
        } else if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // ITEM_ALREADY_OWNED applies the same flag and string changes as OK, but without
            // querying purchases, restarting MainActivity or consuming anything. The consult
            // branch saves whatever dietitianText already holds, which may be the value from
            // onCreate. Any other response code leaves every flag unchanged.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;

                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }

            } else if (pendingAction == 3) {
                SharedPreferences.Editor editor = dietPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianText = dietPrefs.getString("dietitian", " ");
                String message = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String info2 = myPrefs.getString("diet.chart", "");
                String info3 = myPrefs.getString("info1", "");
            }
        }
    }
}
