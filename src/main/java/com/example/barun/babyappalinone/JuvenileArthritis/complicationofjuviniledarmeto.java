/*
 * Shows a condition-information screen with two identical button bars offering order, consult,
 * contact and unlock-pro actions, plus optional banner ads and a rating prompt. Tapping order,
 * consult or unlock only records a code in pendingAction; the callback d later reads that code and
 * clears or writes flags in several SharedPreferences files. Those flags, "lock" in "pro" and
 * "check" in "payment", decide which unlock artwork onCreate shows and whether ads load, and
 * onStart reloads them into fields. Back presses are counted in the "MyPref" file so the count
 * carries across launches, and the third press opens a rating dialog instead of closing the
 * screen.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners2.CausesPurchaseResultHandler;
import app.ui.listeners2.ComplicationFeedbackListener;
import app.ui.listeners2.ComplicationResetListener;
import app.ui.listeners2.ComplicationsSkuQueryListener;
import app.ui.listeners2.OpenAppLinkClickListener2;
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

/**
 * Implements interface i so that this activity itself receives the results delivered to d, which
 * the constructor call in onCreate hands the billingClient.
 */
public class complicationofjuviniledarmeto extends Activity implements i {
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    /**
     * Back-press counter persisted under "key" in "MyPref"; it climbs 0, 1, 2, 3 and is never
     * raised past 3 here.
     */
    public int backCount;
    public SharedPreferences adPrefs;

    public Button orderButton;
    public Button consultButton;
    public Button contactUsButton;
    public Button contactUsButton1;
    public AdView topAdView;
    public AdView bottomAdView;
    public Button orderButton1;
    public Button consultButton1;
    public SharedPreferences proPrefs;
    /**
     * Code set by the button taps and read by d: 1 for unlock, 3 for consult, 4 for order, and 2,
     * which no shown tap sets. It stays 0 until a button is tapped.
     */
    public int pendingAction;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;

    public SharedPreferences paymentPrefs;
    public AlertDialog rateDialog;
    /**
     * Loaded from "dietitian" in onCreate and overwritten in d from the first entry returned by
     * billingClient.c("inapp").
     */
    public String orderNumber;

    public SharedPreferences myPrefs;
    public SharedPreferences dietPrefs;
    /**
     * Mirror of "lock" in the "pro" file, true by default; true selects the unlock_pro artwork and
     * makes the unlock buttons record pendingAction 1.
     */
    public boolean lockEnabled;
    /**
     * Mirror of "check" in the "payment" file, true by default; only while it is true does
     * onCreate load the two banner ads.
     */
    public boolean checkPayment;
    public MemoryCache memoryCache = new MemoryCache();
    public a billingClient;
    public Button unlockProButton;
    public Button unlockProButton1;

    @Override
    public void d(e billingResult, List<h> purchases) {

        // Branches on the result's field a; codes other than 0 and 7 fall through the switch with
        // no effect.
        switch (billingResult.a) {
            // purchase completed
            case 0:

                h.a purchasesResult = billingClient.c("inapp");

                // Indexes entry 0 without a size check, so an empty list at this point throws
                // IndexOutOfBoundsException.
                orderNumber = purchasesResult.a.get(0).a();
                String sku1 = purchasesResult.a.get(0).a();

                // With pendingAction still 0, because no button was tapped, none of these branches
                // runs, yet the screen below still finishes and MainActivity opens.
                if (pendingAction == 2) {

                    if (checkPayment) {

                        // Writing false makes later reads in onCreate and onStart skip the ad
                        // setup, and the field is cleared too so the current instance agrees.
                        paymentPrefs.edit().putBoolean("check", false).apply();
                        checkPayment = false;
                    }
                } else if (pendingAction == 1) {

                    if (lockEnabled) {

                        // Clearing "lock" switches the unlock buttons to the go_to_pro_feature
                        // artwork on the next onCreate, and from then on their taps open
                        // AllProfeatures.
                        proPrefs.edit().putBoolean("lock", false).apply();
                        lockEnabled = false;
                    }
                } else if (pendingAction == 3) {

                    // Stores the order number and a fixed instruction message in the "ashish"
                    // file, the same keys onCreate reads back.
                    dietPrefs.edit().putString("dietitian", orderNumber).putString("info",
                            "you need to email this order number to our support team.Please press following Button to send us your order number :-")
                            .apply();
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    String info = myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {

                    // Writes empty strings over the "diet.chart" and "info1" keys in the "ashish"
                    // file.
                    dietPrefs.edit().putString("diet.chart", "").putString("info1", "").apply();
                    String diet = myPrefs.getString("diet.chart", "");
                    String info1 = myPrefs.getString("info1", "");
                }
                // Closes this screen and opens MainActivity before the list loop below runs; that
                // loop still executes because finish only schedules the close.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));

                for (h purchase : purchases) {
                    // only purchased items are consumed
                    if (purchase.b() == 1) {
                        String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            // A null token aborts the callback with an exception, and any items
                            // later in the list are not reached.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        CausesPurchaseResultHandler listener = new CausesPurchaseResultHandler(this);
                        // Sends each qualifying token through billingClient.a, with
                        // CausesPurchaseResultHandler bound to this activity receiving the
                        // outcome.
                        billingClient.a(consumeParams, listener);
                    }
                }
                break;

            // item already owned
            case 7:

                // Applies the same preference changes as case 0 but neither finishes the screen
                // nor walks the list.
                if (pendingAction == 2) {

                    if (checkPayment) {

                        paymentPrefs.edit().putBoolean("check", false).apply();
                        checkPayment = false;
                    }
                } else if (pendingAction == 1) {

                    if (lockEnabled) {

                        proPrefs.edit().putBoolean("lock", false).apply();
                        lockEnabled = false;
                    }
                } else if (pendingAction == 3) {

                    dietPrefs.edit().putString("dietitian", orderNumber).putString("info",
                            "you need to email this order number to our support team.Please press following Button to send us your order number :-")
                            .apply();
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    String info = myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {

                    dietPrefs.edit().putString("diet.chart", "").putString("info1", "").apply();
                    String diet = myPrefs.getString("diet.chart", "");
                    String info1 = myPrefs.getString("info1", "");
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {

        // Each press moves the count up one step and saves it at once with apply, so a count of 1
        // loaded in onCreate means the next press makes it 2.
        if (backCount == 0) {
            backCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor edit = myPrefs.edit();
            edit.putInt("key", backCount);
            edit.apply();
        } else if (backCount == 1) {

            backCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor edit = myPrefs.edit();
            edit.putInt("key", backCount);
            edit.apply();
        } else if (backCount == 2) {

            backCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor edit = myPrefs.edit();
            edit.putInt("key", backCount);
            edit.apply();
        }

        // Example: starting from 0, the first press saves 1 and finishes; with a saved 2 the press
        // saves 3 and the dialog opens. Once at 3, every later press shows the dialog again, since
        // no branch above changes 3.
        if (backCount == 3) {


            rateDialog = new AlertDialog.Builder(this).create();
            // setContentView follows show so the rateus layout replaces the content the dialog
            // installs when it is first shown, and the button lookups below can find their views.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // With cancelable false the back key and outside touches cannot dismiss the dialog,
            // leaving its three buttons as the way out.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button rateReason = (Button) rateDialog.findViewById(R.id.breason);
            Button rateLater = (Button) rateDialog
                    .findViewById(R.id.blater);

            awesome.setOnClickListener(new OpenAppLinkClickListener2(this));
            rateLater.setOnClickListener(new ComplicationResetListener(this));
            rateReason.setOnClickListener(new ComplicationFeedbackListener(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.complicationofjuveniledarmeto);
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value, 0 on a new instance, is the default when no count was saved.
        backCount = myPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        lockEnabled = proPrefs.getBoolean("lock", true);
        // Both bars come from the included layouts include and include1 and are wired identically,
        // so a change to one handler usually needs the same change in its twin.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        orderNumber = dietPrefs.getString("dietitian", "");
        String info = dietPrefs.getString("info", "");
        String diet = dietPrefs.getString("diet.chart", "");
        String info1 = dietPrefs.getString("info1", "");

        // Picks the artwork from the saved lock state; a fresh install has no "lock" key and so
        // shows unlock_pro.
        if (!lockEnabled) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else if (lockEnabled) {

            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // Passes this activity twice to the b constructor, so this one object is handed in as both
        // the second and third arguments.
        billingClient = new b(null, true, this, this);
        // Starts the billingClient with ComplicationsSkuQueryListener tied to this activity.
        billingClient.e(new ComplicationsSkuQueryListener(this));

        //handle Consult and Order button
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The tap only stores 3; the consult branch in d acts on it once a result
                    // arrives.
                    pendingAction = 3;

                } catch (IllegalStateException e) {

                    e.printStackTrace();
                    Toast.makeText(complicationofjuviniledarmeto.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(complicationofjuviniledarmeto.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Stores 4 so that d later writes empty values into the diet keys.
                    pendingAction = 4;

                } catch (IllegalStateException e) {

                    e.printStackTrace();
                    Toast.makeText(complicationofjuviniledarmeto.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(complicationofjuviniledarmeto.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // for unlock
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Locked users record pendingAction 1 for d; unlocked users go straight to
                // AllProfeatures.
                if (lockEnabled) {

                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {

                        e.printStackTrace();
                        Toast.makeText(complicationofjuviniledarmeto.this,
                                "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled) {

                    Intent i = new Intent(complicationofjuviniledarmeto.this,
                            AllProfeatures.class);
                    startActivity(i);

                }

            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (lockEnabled) {

                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {

                        e.printStackTrace();
                        Toast.makeText(complicationofjuviniledarmeto.this,
                                "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled) {

                    Intent i = new Intent(complicationofjuviniledarmeto.this,
                            AllProfeatures.class);
                    startActivity(i);

                }

            }
        });

        // for contact us
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, while
                // the recipient, subject and body travel as extras.
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL,
                        new String[] { "support@brightkids.example" });
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "
                        + getResources().getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT, "Dear Brightkids.example Technical Support\nI downloaded your App "
                        + getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");
                // If no app can handle the chooser, the ActivityNotFoundException is caught and
                // nothing is shown to the user.
                try {
                    startActivity(Intent.createChooser(Email,
                            "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL,
                        new String[] { "support@brightkids.example" });
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "
                        + getResources().getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT, "Dear Brightkids.example Technical Support\nI downloaded your App "
                        + getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(Email,
                            "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        //handle gift button

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        // Both ad containers start hidden and are shown only by the ad listeners below once an ad
        // loads.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2.setVisibility(View.GONE);
        // The empty listeners make the cross layouts take taps without doing anything.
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

        // Routes the on-screen back image through onBackPressed so it advances the same saved
        // counter as the hardware back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();

        // When the flag is false, neither AdView is looked up, so both fields stay null and
        // onDestroy skips them.
        if (checkPayment) {

            topAdView = findViewById(R.id.adView1);
            topAdView.setVisibility(View.GONE);
            AdRequest.Builder adReq = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adReq);
            topAdView.loadAd(adRequest);
            // Reveals the AdView and its container only on a successful load; if loading fails,
            // both stay hidden.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }

            });

            bottomAdView = findViewById(R.id.adView2);
            bottomAdView.setVisibility(View.GONE);
            AdRequest.Builder adReq1 = new AdRequest.Builder();
            AdRequest adRequest1 = new AdRequest(adReq1);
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

    @Override
    public void onDestroy() {
        // Null checks cover the case where checkPayment was false and no ads were created.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Deletes the app cache directory and everything inside it each time this screen is
            // destroyed; a failure is only logged.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

        try {

            // Any exception from initialize, or the NullPointerException thrown right after it, is
            // caught, logged under the tag "Constraints", and ends the method.
            PurchaseApplication.initialize();
            throw new NullPointerException();
        } catch (Exception e) {

            Log.e("Constraints", "Exception: " + e);
            return;
        }

    }

    /**
     * Returns false for null or for a path that is neither a directory nor a file. Directories are
     * emptied depth first and removed last, so for cache/a/x.tmp the order is x.tmp, then a, then
     * cache. The first child that fails to delete stops the walk, leaving the remaining children
     * and the directory in place.
     */
    public static boolean deleteRecursively(File file) {

        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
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

    @Override
    public void onStart() {
        // Reloads the lock, payment and back-count values every time the screen becomes visible,
        // so changes written elsewhere, such as by d, show up in the fields on return.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        lockEnabled = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backCount = myPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = adPrefs.getInt("ads", 0);

        super.onStart();
    }
}
