/*
 * A febrile-seizure information screen that shows ads and a pro-unlock button depending on flags
 * kept in SharedPreferences, asks for a rating on the third back press, and reacts to in-app
 * billing results. onCreate and onStart both load the "payment", "pro" and "MyPref" values into
 * fields. The buttons wired in onCreate record a pendingAction code, which onPurchasesUpdated
 * reads to decide which preference to clear or which strings to store, so the next onCreate or
 * onStart sees the new state. onDestroy releases the ad views and deletes the app's cache
 * directory.
 */
package com.example.barun.babyappalinone.Fever;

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
import app.ui.listeners.CausesOrderStateHandler;
import app.ui.listeners.FebrileResetClickListener;
import app.ui.listeners.FebrileSetupListener;
import app.ui.listeners.RateAppClickListener;
import app.ui.listeners.SendFeedbackEmailClickListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Causesoffebrilesezures extends Activity implements
        PurchasesUpdatedListener {
    /**
     * Mirrors boolean "check" in the "payment" preferences, defaulting to true; while true,
     * onCreate requests both banner ads, and a billing result with pendingAction 2 sets it false.
     */
    public boolean paymentChecked;
    public AdView adView1, adView2;
    /**
     * Mirrors boolean "lock" in the "pro" preferences, defaulting to true; it picks the unlock
     * button's background and whether tapping it records pendingAction 1 or opens AllProfeatures.
     */
    public boolean proLocked;

    public SharedPreferences paymentPrefs, myPrefs, proPrefs, adPrefs, infoPrefs;
    public LinearLayout ad, ad2, crossAdLayout1, crossAdLayout2;
    public ImageView promoImage, subImage, backImage;
    public Button orderButton, consultButton, contactUsButton, unlockProButton,
            orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    public String dietitianText;
    /**
     * pendingAction is 0 until a button records 1, 3 or 4, and keeps the last tapped value;
     * launchCount mirrors int "key" in "MyPref" and counts back presses up to 3.
     */
    public int pendingAction, launchCount;
    public MemoryCache utils = new MemoryCache();
    public BillingClient billingClient;
    public AlertDialog dialog1;


    /**
     * Depth-first delete: children go before their directory because File.delete fails on a
     * non-empty directory. It returns false at the first child that cannot be deleted, leaving the
     * remaining children in place, and also returns false for null or a path that is neither file
     * nor directory. Example: a dir holding a.txt and sub/b.txt deletes b.txt, sub, a.txt in
     * listing order, then dir.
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

    @Override
    public void onDestroy() {
        // Ad views are only assigned when paymentChecked was true in onCreate, so each may still
        // be null here.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // The cache directory itself is removed along with its contents; the boolean result is
            // ignored.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {

            e.printStackTrace();
        }


        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails here; the exception is only logged
            throw null;

        } catch (Exception e) {
            // Catching Exception keeps any failure in this block from escaping the lifecycle
            // callback; it is only logged under the "Constraints" tag.
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    @Override
    public void onPurchasesUpdated(final BillingResult responseCode, final List<Purchase> purchases) {
        int result = responseCode.a;
        Purchase.PurchasesResult res;

        // Only codes 0 and 7 change stored state; code 1 and any unlisted code fall through with
        // nothing done.
        switch (result) {
            case 0: // OK
                res = billingClient.c("inapp");
                dietitianText = res.a.get(0).a();
                res.a.get(0).a();

                // Writing false replaces the default of true that onCreate and onStart use, so ads
                // stop (pendingAction 2) or the pro feature opens (pendingAction 1) on the next
                // load; each write is skipped when the in-memory flag is already false.
                if (pendingAction == 2) {
                    if (paymentChecked == true) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }

                } else if (pendingAction == 1) {
                    if (proLocked == true) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }

                } else if (pendingAction == 3) {

                    // dietitianText is then reread from infoPrefs with a single space as fallback,
                    // so it reflects whatever AppUtils.putStrings left under "dietitian".
                    AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianText = infoPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {

                    AppUtils.putStrings(infoPrefs, "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
                // finish() only asks the system to close the activity, so execution continues here
                // to open MainActivity and consume the purchases below.
                finish();
                Intent in = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(in);


                //Consume Product
                for (Purchase purchase : purchases) {
                    // 1 = purchased
                    if (purchase.b() == 1) {
                        String purchaseToken = purchase.c();
                        // The exception leaves the callback at the first purchase without a token,
                        // so purchases after it in the list are not consumed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;
                        final CausesOrderStateHandler listener = new CausesOrderStateHandler(this);
                        ConsumeParams params = consumeParams;
                        billingClient.consumeAsync(params, listener);
                    }
                }

                break;
            case 1: // user canceled: nothing to do
                break;
            // Applies the same preference changes as code 0, but does not refresh dietitianText
            // from billing, finish, open MainActivity or consume anything, so pendingAction 3
            // stores the current dietitianText.
            case 7: // item already owned
                if (pendingAction == 2) {
                    if (paymentChecked == true) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }

                } else if (pendingAction == 1) {
                    if (proLocked == true) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }

                } else if (pendingAction == 3) {

                    AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianText = infoPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {

                    AppUtils.putStrings(infoPrefs, "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");


                }
                break;
        }
    }



    @Override
    public void onBackPressed() {

        // Each press advances launchCount 0→1→2→3 and saves it under "key" with apply(), which
        // writes asynchronously. Example on a fresh install: the first press saves 1 and finishes,
        // the next visit's press saves 2 and finishes, the third saves 3 and shows the dialog.
        // Values of 3 or more are left unchanged, so every later press also shows the dialog.
        if (launchCount == 0) {
            launchCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor preferencesEditor = myPrefs.edit();
            preferencesEditor.putInt("key", launchCount);
            preferencesEditor.apply();
        } else if (launchCount == 1) {
            launchCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor preferencesEditor = myPrefs.edit();
            preferencesEditor.putInt("key", launchCount);
            preferencesEditor.apply();
        } else if (launchCount == 2) {
            launchCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor preferencesEditor = myPrefs.edit();
            preferencesEditor.putInt("key", launchCount);
            preferencesEditor.apply();
        }

        if (launchCount == 3) {
            // The rateus layout is set after show() so it replaces the content AlertDialog
            // installs when first shown, and the buttons are looked up only after that.
            dialog1 = new AlertDialog.Builder(this).create();
            dialog1.show();
            dialog1.setContentView(R.layout.rateus);
            // Not cancelable, so back presses do not dismiss it; closing is left to the three
            // button listeners.
            dialog1.setCancelable(false);
            dialog1.setTitle("");
            Button doneButton = dialog1.findViewById(R.id.bawesome);
            Button reasonButton = dialog1.findViewById(R.id.breason);
            Button later = dialog1.findViewById(R.id.blater);
            doneButton.setOnClickListener(new RateAppClickListener(this));
            later.setOnClickListener(new FebrileResetClickListener(this));
            reasonButton.setOnClickListener(new SendFeedbackEmailClickListener(this));
        } else {

            finish();

        }

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.causesoffebrile);

        //run Garbage collector
        System.gc();
        Runtime.getRuntime().gc();
        utils.clear();


        // Ads Preference for payment Activity...........

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // A missing "check" key counts as true, so ads are requested until a billing result writes
        // false.
        paymentChecked = paymentPrefs.getBoolean("check", true);

//............... My Preference for back button ..................

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is launchCount's current value, which is 0 on a freshly created instance.
        launchCount = myPrefs.getInt("key", launchCount);

// ................ Ad preference for back button and other screen...............

        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

//.............. check if pro is locked or not start........

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        // A missing "lock" key counts as locked.
        proLocked = proPrefs.getBoolean("lock", true);

// ............. find unlock pro button and all features buttons .............

        orderButton = (Button) findViewById(R.id.include).findViewById(
                R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(
                R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(
                R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(
                R.id.unlock_pro);

        // The second include holds the same four actions under ids ending in 1, and each listener
        // below is repeated for that set.
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(
                R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(
                R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(
                R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(
                R.id.unlock_pro1);

//............. set and get preferences of info and dietitian ...............

        infoPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        // dietitianText starts from the "ashish" preferences with an empty default, before any
        // billing result arrives.
        dietitianText = infoPrefs.getString("dietitian", "");
        infoPrefs.getString("info", "");
        infoPrefs.getString("diet.chart", "");
        infoPrefs.getString("info1", "");

        //.............. if pro is locked ..................

        int unlockBackground;
        // Both unlock buttons share the background chosen here; it is set only in onCreate, so a
        // lock change made while the screen is open does not update it until the activity is
        // recreated.
        if (proLocked != true)
            unlockBackground = R.drawable.go_to_pro_feature;
        else
            unlockBackground = R.drawable.unlock_pro;

        unlockProButton.
                setBackgroundResource(unlockBackground);
        unlockProButton1.
                setBackgroundResource(unlockBackground);

        //........... billing for unlockpro .............

        billingClient = new BillingClientImpl(null, true, this, this);
        // The activity is passed as the PurchasesUpdatedListener, so billing results arrive in
        // onPurchasesUpdated; setup is handed a FebrileSetupListener bound to this activity.
        billingClient.e(new FebrileSetupListener(this));

        // Records pendingAction 3, which makes a later billing result store the dietitian strings;
        // tapping another button first replaces the code.
        consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causesoffebrilesezures.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causesoffebrilesezures.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Records pendingAction 4, which makes a later billing result pass the "diet.chart" and
        // "info1" keys to AppUtils.putStrings.
        orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causesoffebrilesezures.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causesoffebrilesezures.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // While locked, the tap records pendingAction 1 so a later billing result clears the lock;
        // once unlocked, it opens AllProfeatures instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (proLocked == true) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Causesoffebrilesezures.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (proLocked != true) {
                        Intent i = new Intent(Causesoffebrilesezures.this,
                                AllProfeatures.class);
                        startActivity(i);

                    }
                }

            }
        });

        // Same behaviour as the first unlock button, reading the shared proLocked field, which
        // onStart refreshes.
        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (proLocked == true) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Causesoffebrilesezures.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (proLocked != true) {
                        Intent i = new Intent(Causesoffebrilesezures.this,
                                AllProfeatures.class);
                        startActivity(i);
                    }
                }

            }
        });

//................. CONTACT US BUTTON..................

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps;
                // recipient, subject and body come from the extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"}); // recipients
                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ") + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    // If no app can handle the chooser, the exception is swallowed and the tap has
                    // no visible effect.
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // no mail client installed
                }
            }

        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same email intent as the first contact button.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"}); // recipients
                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ") + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // no mail client installed
                }
            }

        });

        // for action button

        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);

        // find cross sign Ads

        crossAdLayout1 = findViewById(R.id.AdsCross1);
        crossAdLayout2 = findViewById(R.id.AdsCross2);

        // find ad layout and visiblity gone

        ad = findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only in onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        ad.setVisibility(View.GONE);
        ad2 = findViewById(R.id.linearads2);
        ad2.setVisibility(View.GONE);

        // Cross listener

        crossAdLayout1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

            }
        });

        crossAdLayout2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

            }
        });


        promoImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),
                        GiftActivity.class);
                startActivity(i);

            }
        });
        
        // The on-screen back image goes through onBackPressed, so it advances the same rating
        // counter as the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Causesoffebrilesezures.this.onBackPressed();
            }
        });

        //Unload Memory
        System.gc();
        Runtime.getRuntime().gc();
        utils.clear();

        // With paymentChecked false neither ad is requested and both ad views stay null.
        if (paymentChecked == true) {

            adView1 = findViewById(R.id.adView1);

            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(adView1, View.GONE);

            AdRequest adRequest = new AdRequest(adRequestBuilder);

            adView1.loadAd(adRequest);

            // The listener is attached right after loadAd; on success it reveals both the ad view
            // and its container, which started as GONE.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    ad.setVisibility(View.VISIBLE);

                }

            });

        }

        if (paymentChecked == true) {

            // Same flow as the first ad, for the second slot and container.
            adView2 = findViewById(R.id.adView2);

            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(adView2, View.GONE);

            AdRequest adRequest = new AdRequest(adRequestBuilder);

            adView2.loadAd(adRequest);

            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    ad2.setVisibility(View.VISIBLE);

                }

            });
        }


    }

    /**
     * Rereads the flags each time the screen becomes visible, so values written by
     * onPurchasesUpdated or other screens are in the fields when the user returns. Only the fields
     * change: views set up in onCreate, such as button backgrounds and ads, stay as they were.
     */
    @Override
    public void onStart() {
        // Load Preference
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

//   ............... My Preference for back button .................

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // As in onCreate, the current launchCount is the fallback, so a missing key keeps the
        // in-memory count.
        launchCount = myPrefs.getInt("key", launchCount);

// ............... Ads Preference for back button and other screen............

        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        // The preferences are loaded before the framework's onStart runs.
        super.onStart();
    }
}
