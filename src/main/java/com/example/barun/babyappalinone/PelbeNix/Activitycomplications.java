/*
 * Shows a screen of action buttons, two ad banners and a rating dialog, and keeps its state in
 * several SharedPreferences files. onCreate and onStart read the "check" flag, which decides
 * whether ads load, the "lock" flag, which decides what the unlock buttons do, and a back-press
 * counter. The order, consult and unlock buttons only store a pendingAction code of 4, 3 or 1. The
 * callback d later reads that code to decide which stored flag or string to change. onBackPressed
 * counts presses across launches and, once the count reaches 3, shows a rating dialog instead of
 * closing; onDestroy releases the ad views and deletes the app's cache directory.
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

import c.a.a.a.a;
import c.a.a.a.b;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.pelbenix.listeners.ComplicationsRateClickListener;
import app.pelbenix.listeners.ComplicationsResetClickListener;
import app.pelbenix.listeners.EmailFeedbackClickListener2;
import app.pelbenix.listeners.ComplicationsSetupListener;
import app.pelbenix.listeners.PurchaseStatusListener;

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
 * Implements `i` so that `d` can be overridden here; onCreate passes this activity twice into the
 * `b` constructor.
 */
public class Activitycomplications extends Activity implements i {
    /**
     * paymentChecked mirrors "check" in the "payment" file and defaults to true, so a fresh
     * install loads both banners.
     */
    public Context context = this;public MemoryCache adHelper=new MemoryCache();public boolean paymentChecked;
    /**
     * Mirrors "lock" in the "pro" file and defaults to true; while true, the unlock buttons set
     * pendingAction 1 instead of opening AllProfeatures.
     */
    public boolean proLocked;
    public LinearLayout adLayout1, adLayout2;
    public LinearLayout adCrossLayout1, adCrossLayout2;
    /**
     * backPressCount runs 0 to 3 and is persisted under "key" in "MyPref". pendingAction is 0
     * until a button sets 1, 3 or 4, and nothing in this class resets it after d handles it.
     */
    public int backPressCount, pendingAction;
    public a billingClient;
    public AlertDialog rateDialog;

    public Button orderButton, consultButton, contactUsButton, unlockProButton, orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    public SharedPreferences prefs;
    public SharedPreferences paymentPrefs, adPrefs, proPrefs, infoPrefs;
    /**
     * Loaded from "dietitian" in onCreate, default empty, and overwritten in d when the result
     * code is 0.
     */
    public String dietitianNumber;

    public ImageView promoImage, subImage, backImage;
    public AdView topAdView, bottomAdView;

    @Override
    public void d(final e billingResult, List<h> purchases) {
        // On result code 0, the first entry of c("inapp") supplies dietitianNumber before the
        // branch on pendingAction runs.
        if (billingResult.a == 0) {
            h.a purchasesResult = billingClient.c("inapp");
            dietitianNumber = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // Each flag is only written while it is true, so saving its negation always stores
            // false. For example, proLocked true with pendingAction 1 saves "lock" as false, and
            // the next onCreate gives both unlock buttons the go_to_pro_feature background.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", !paymentChecked);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", !proLocked);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                // Stores the value just fetched under "dietitian" together with the message under
                // "info", then reloads dietitianNumber from infoPrefs.
                AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = infoPrefs.getString("dietitian", " ");
                prefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Writes empty strings for both keys into the "sampleuser" file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                prefs.getString("diet.chart", "");
                prefs.getString("info1", "");
            }
            // finish only schedules the close, so the loop below still runs after MainActivity is
            // started.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Only items whose b() returns 1 are passed to billingClient.a. Each gets a new `f`
            // carrying its c() token and its own PurchaseStatusListener. A null token throws
            // IllegalArgumentException, which d does not catch.
            for (h item : purchases) {
                // consume every purchase that is in the purchased state
                if (item.b() == 1) {
                    String purchaseToken = item.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    PurchaseStatusListener listener = new PurchaseStatusListener(this);
                    billingClient.a(consumeParams, listener);
                }
            }
        } else if (billingResult.a == 1) {

        } else if (billingResult.a == 7) {
            // Result code 7 makes the same flag and string updates as code 0, but it does not
            // finish, start MainActivity or walk the item list. It also does not refresh
            // dietitianNumber from c(), so pendingAction 3 stores whatever onCreate loaded, which
            // is empty on a fresh install.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", !paymentChecked);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", !proLocked);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = infoPrefs.getString("dietitian", " ");
                prefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                prefs.getString("diet.chart", "");
                prefs.getString("info1", "");
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Each press moves the counter up one step and saves it at once with apply, so the count
        // survives restarts. Once it is 3, none of these branches match and it stays 3.
        if (backPressCount == 0) {
            backPressCount = 1;
            prefs = getSharedPreferences("MyPref", 0); // 0 - for private mode
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("key", backPressCount); // Storing integer
            editor.apply();

        } else if (backPressCount == 1) {
            backPressCount = 2;
            prefs = getSharedPreferences("MyPref", 0); // 0 - for private mode
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("key", backPressCount); // Storing integer
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            prefs = getSharedPreferences("MyPref", 0); // 0 - for private mode
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("key", backPressCount); // Storing integer
            editor.apply();
        }
        // Worked example on a fresh install: the first press goes 0 to 1 and finishes, and a later
        // launch goes 1 to 2 and finishes. The next press goes 2 to 3 and shows the dialog instead
        // of closing; every press after that shows the dialog again.
        if (backPressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // The layout is set after show(), so the findViewById calls below search the rateus
            // layout. Making the dialog non-cancelable means back presses and outside taps do not
            // dismiss it.
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = rateDialog.findViewById(R.id.bawesome);
            Button reason = rateDialog.findViewById(R.id.breason);
            Button later = rateDialog.findViewById(R.id.blater);
            // The three dialog buttons each get a listener built around this activity.
            awesome.setOnClickListener(new ComplicationsRateClickListener(this));
            later.setOnClickListener(new ComplicationsResetClickListener(this));
            reason.setOnClickListener(new EmailFeedbackClickListener2(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitycomplications);
        // The defaults of true mean missing keys count as ads on and pro locked.
        paymentPrefs = getSharedPreferences("payment", 0);// 0 - for private mode
        paymentChecked = paymentPrefs.getBoolean("check", true);
        prefs = getSharedPreferences("MyPref", 0); // 0 - for private mode
        // The default is the field's current value, which is 0 on a new instance.
        backPressCount = prefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0); // 0 - for private mode
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        // The buttons come from two included layouts, include and include1, and each pair below
        // gets identical listeners.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        infoPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitianNumber = infoPrefs.getString("dietitian", "");
        infoPrefs.getString("info", "");
        infoPrefs.getString("diet.chart", "");
        infoPrefs.getString("info1", "");
        // The background is chosen once here from proLocked; onStart re-reads the flag but does
        // not redraw the buttons.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The setup call with ComplicationsSetupListener starts the work that can later lead to d
        // being called.
        billingClient = new b(null, true, this, this);
        billingClient.e(new ComplicationsSetupListener(this));
        // A tap only records pendingAction 3; the branch in d is what acts on it.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitycomplications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Activitycomplications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Records pendingAction 4, which d handles by clearing the "sampleuser" strings.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitycomplications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Activitycomplications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If locked, the tap records pendingAction 1 for d; if unlocked, it opens
                // AllProfeatures directly.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activitycomplications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(Activitycomplications.this, AllProfeatures.class);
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
                        Toast.makeText(Activitycomplications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(Activitycomplications.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        contactUsButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps.
                        // The address, subject and body go in as extras.
                        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:"));
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                        // The subject and body both append the app_name string resource.
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\nI downloaded your App".concat(" ").concat(getResources().getString(R.string.app_name)).concat(" " + "and I have following Query:" + "\n" + "\n"));
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        } catch (ActivityNotFoundException ex) {
                            // no e-mail app available
                        }
                    }
                });
        contactUsButton1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same email intent as contactUsButton.
                        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:"));
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\nI downloaded your App".concat(" ").concat(getResources().getString(R.string.app_name)).concat(" " + "and I have following Query:" + "\n" + "\n"));
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        } catch (ActivityNotFoundException ex) {
                            // no e-mail app available
                        }
                    }
                });
        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);
        adCrossLayout1 = findViewById(R.id.AdsCross1);
        adCrossLayout2 = findViewById(R.id.AdsCross2);
        // Both ad containers start hidden, and only the onAdLoaded callbacks below make them
        // visible.
        adLayout1 = findViewById(R.id.linearads1);
        adLayout1.setVisibility(View.GONE);
        adLayout2 = findViewById(R.id.linearads2);
        adLayout2.setVisibility(View.GONE);
        // Setting a listener makes these layouts clickable, so taps on them are absorbed and do
        // nothing.
        adCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        adCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        // Routing through onBackPressed means taps on this image also advance the rating counter.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Requests garbage collection and clears adHelper before any ad views are created.
        System.gc();
        Runtime.getRuntime().gc();
        adHelper.clear();
        // Ads are requested only while "check" is true. Once d stores false, later launches leave
        // topAdView and bottomAdView null and both containers hidden.
        if (paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequest = AppUtils.newAdRequestBuilder(topAdView,View.GONE);
            topAdView.loadAd(new AdRequest(adRequest));
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // show the ad area once the ad has loaded
                    topAdView.setVisibility(View.VISIBLE);
                    adLayout1.setVisibility(View.VISIBLE);
                }

            });
            // The bottom banner follows the same load-then-reveal steps as the top one.
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder bottomRequest = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
            bottomAdView.loadAd(new AdRequest(bottomRequest));
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // show the ad area once the ad has loaded
                    bottomAdView.setVisibility(View.VISIBLE);
                    adLayout2.setVisibility(View.VISIBLE);
                }

            });
        }
    }

    @Override
    public void onDestroy() {
        // The null checks are needed because the ad views are assigned only when paymentChecked
        // was true in onCreate.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Any exception from deleting the cache is printed and swallowed, so the cleanup steps
            // after it still run.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // this path always ends in a null reference; the exception is logged below
            throw null;
        } catch (Exception e) {

            // The exception is passed to AppUtils.logException with "Constraints" as its last
            // argument.
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first: all children first, then the directory itself, and it stops at the
     * first failure. For example, a cache holding x.tmp and sub/y.tmp removes x.tmp, y.tmp, sub
     * and then the cache directory, returning true. It returns false for null or for a path that
     * is neither a directory nor a file.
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
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile())
            return fileOrDirectory.delete();
        return false;
    }

    @Override
    public void onStart() {
        // Re-reads "lock" and "check" every time the activity starts, so changes stored elsewhere
        // update the fields before the next tap or callback uses them.
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);// 0 - for private mode
        paymentChecked = paymentPrefs.getBoolean("check", true);
        prefs = getSharedPreferences("MyPref", 0); // 0 - for private mode
        // A missing key keeps the in-memory count, because the current field is the default.
        backPressCount = prefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0); // 0 - for private mode
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
