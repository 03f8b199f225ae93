/*
 * Shows a screen with two identical button rows, optional banner ads and a back-press counter, all
 * driven by SharedPreferences flags. onCreate and onStart load the "lock" and "check" flags and
 * the back-press count from their preference files. Most button clicks only set pendingAction, and
 * d later reads it to decide which flag or stored string to change when it gets response code 0 or
 * 7. With code 0, d also closes this screen, opens MainActivity and passes each purchase whose b()
 * returns 1 to billingClient.a. onBackPressed counts presses across launches and shows a rating
 * dialog on the third, and onDestroy releases the ad views and empties the cache directory.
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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.pelbenix.listeners.AppLinkClickListener;
import app.pelbenix.listeners.DiagnoseEmailClickListener;
import app.pelbenix.listeners.OuterEarInAppCallback;
import app.pelbenix.listeners.OuterEarPurchaseResultListener;
import app.pelbenix.listeners.OuterEarResetClickListener;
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
 * Implements i, whose method d is overridden below; onCreate passes this activity twice to the b_2
 * constructor.
 */
public class Activityouterear extends Activity implements i {

    public AdView adView1;
    public AdView adView2;
    public LinearLayout adsLayout1, adsLayout2, adsCross1, adsCross2;
    /**
     * Emptied once near the end of onCreate.
     */
    public MemoryCache mCache = new MemoryCache();
    public Button orderButton, consultButton, contactUsButton, unlockProButton, orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    public ImageView promoImage, backImage, subImage;
    public SharedPreferences orderPrefs;
    public String orderNumber;
    public a_2 billingClient;
    public SharedPreferences proPrefs;
    public SharedPreferences adsPrefs;
    public SharedPreferences paymentPrefs;
    /**
     * Set by the click listeners: 1 from either unlock button while locked, 3 from either consult
     * button, 4 from either order button. It starts at 0, and for 0 d changes no flag or stored
     * string.
     */
    public int pendingAction;
    /**
     * Mirrors "lock" in the "pro" preferences, defaulting to true. While it is false, the unlock
     * buttons open AllProfeatures instead of setting pendingAction.
     */
    public boolean locked;
    public Context activityContext = this;
    /**
     * Saved under "key" in "MyPref" so the count survives restarts; onBackPressed moves it from 0
     * up to 3 and no further.
     */
    public int backPressCount;
    public AlertDialog rateDialog;
    public SharedPreferences myPrefs;
    /**
     * Mirrors "check" in the "payment" preferences, defaulting to true; ads load in onCreate only
     * while it is true.
     */
    public boolean paymentChecked;

    /**
     * Reads the response code from billingResult.a. Codes 0 and 7 both apply the effect chosen by
     * pendingAction: 2 clears "check" and 1 clears "lock", each only when the field is still true,
     * and both update the field too. For 3 it stores orderNumber with an info message in the
     * "ashish" file, and for 4 it writes empty "diet.chart" and "info1" values to "sampleuser".
     * Any other code changes nothing.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            h.a_2 purchasesResult = billingClient.c("inapp");
            // orderNumber is refreshed before the branches, so case 3 below stores this new value
            // rather than the one onCreate read.
            orderNumber = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            if (pendingAction == 2) {
                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {

                if (locked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {

                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reloads orderNumber from "dietitian", falling back to a single space if the
                // entry is absent.
                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {

                // "sampleuser" is a separate preference file from both orderPrefs ("ashish") and
                // myPrefs ("MyPref").
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }
            // finish only marks this activity to close, so MainActivity is still started and the
            // loop below still runs.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (h purchase : purchases) {

                int purchaseState = purchase.b();
                if (purchaseState == 1) {
                    String purchaseToken = purchase.c();
                    // A null token ends d with IllegalArgumentException, so purchases later in the
                    // list are never passed on.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // The token goes into field a of a new f, which is handed to billingClient.a
                    // together with a listener that holds this activity.
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    OuterEarPurchaseResultListener listener = new OuterEarPurchaseResultListener(this);
                    billingClient.a(consumeParams, listener);
                }
            }
        } else if (responseCode == 7) {
            if (pendingAction == 2) {
                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {

                if (locked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {

                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }
        }
    }

    /**
     * Moves backPressCount up one step per press until it reaches 3, saving each step with
     * apply(). Example: on a fresh install the count is 0. The first press saves 1 and finishes,
     * the second saves 2 and finishes, and the third saves 3 and shows the dialog. No branch moves
     * the count past 3, so every later press shows the dialog again unless something resets "key".
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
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
        // Checked after the increment, so the press that reaches 3 shows the dialog at once
        // instead of finishing.
        if (backPressCount == 3) {
            // setContentView comes after show so the rateus layout replaces the content the
            // AlertDialog installs when it is shown. The three buttons are then looked up inside
            // that layout.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Back presses and outside touches cannot dismiss the dialog, so it closes only
            // through its buttons' listeners.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bawesome, breason, blater;
            bawesome = rateDialog.findViewById(R.id.bawesome);
            breason = rateDialog.findViewById(R.id.breason);
            blater = rateDialog.findViewById(R.id.blater);
            bawesome.setOnClickListener(new AppLinkClickListener(this));
            blater.setOnClickListener(new OuterEarResetClickListener(this));
            breason.setOnClickListener(new DiagnoseEmailClickListener(this));

        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activityouterear);


        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);


        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // backPressCount is still 0 here, so a missing "key" entry reads as 0.
        backPressCount = myPrefs.getInt("key", backPressCount);


        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        // The two button rows sit in separate included layouts, and each button is looked up
        // inside its own include. Both rows get the same listeners below.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        orderNumber = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");
        // The images are chosen from locked only here, so if onStart or d changes locked later,
        // the images stay as they are until onCreate runs again.
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }
        unlockProButton1.setBackgroundResource(!locked ? R.drawable.go_to_pro_feature : R.drawable.unlock_pro);
        // billingClient has to be set before d can run, because d calls billingClient.c and
        // billingClient.a.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new OuterEarInAppCallback(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only records the choice; d applies it the next time it receives code 0 or 7.
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activityouterear.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Activityouterear.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activityouterear.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Activityouterear.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads locked at click time, so a value updated by d or onStart decides which
                // branch runs.
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activityouterear.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent i = new Intent(Activityouterear.this, AllProfeatures.class);
                    startActivity(i);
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
                        Toast.makeText(Activityouterear.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent i = new Intent(Activityouterear.this, AllProfeatures.class);
                    startActivity(i);
                }


            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI narrows the chooser to email apps, and the
                // recipient, subject and body are passed as extras.
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("mailto:"));
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthykids.example"});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ") + getResources().getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Dear Healthykids.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // If no activity can handle the intent, the ActivityNotFoundException is caught
                // and the click does nothing.
                try {
                    startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("mailto:"));
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthykids.example"});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ") + getResources().getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Dear Healthykids.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });


        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);
        adsCross1 = findViewById(R.id.AdsCross1);
        adsCross2 = findViewById(R.id.AdsCross2);
        adsLayout1 = findViewById(R.id.linearads1);
        adsLayout2 = findViewById(R.id.linearads2);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a load that fails
        // or never starts leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2.setVisibility(View.GONE);
        adsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        adsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        mCache.clear();
        // Ads load only if "check" was true when onCreate read it; d can set it false for
        // pendingAction 2, which takes effect the next time onCreate runs.
        if (paymentChecked == true) {
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest request = new AdRequest(adRequestBuilder1);
            adView1.loadAd(request);
            // The listener is attached after loadAd and shows the ad view and its container
            // together once the ad arrives.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest request1 = new AdRequest(adRequestBuilder2);
            adView2.loadAd(request1);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    /**
     * The ad views are destroyed before super.onDestroy. Then the whole cache directory, the
     * directory itself included, is deleted, and any exception from that is printed and ignored.
     */
    @Override
    public void onDestroy() {
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always ends in the catch below with a NullPointerException
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first, children before their parent, because File.delete fails on a directory
     * that is not empty. It returns false at the first child it cannot delete and leaves the rest
     * in place. It also returns false for null and for a path that is neither a file nor a
     * directory.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    /**
     * Reloads locked, paymentChecked and backPressCount each time the activity starts, so click
     * handlers, d and onBackPressed use the stored values. Button images and ads are not refreshed
     * here.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);


        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);


        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }
}
