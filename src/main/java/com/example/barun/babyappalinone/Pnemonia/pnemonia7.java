/*
 * Shows a home-care screen with two mirrored rows of order, consult, contact and pro buttons, two
 * banner ads and a billing client. onCreate and onStart load flags from several SharedPreferences
 * files: the pro flag picks each unlock button's image, and the payment flag decides whether the
 * AdViews load. Order, consult and locked-unlock taps only record a code in pendingAction, and d
 * reads that code when a billing result arrives to decide which stored values to change.
 * onBackPressed counts presses across launches and shows a rating dialog on the third, while
 * onDestroy frees the ads and empties the cache directory.
 */
package com.example.barun.babyappalinone.Pnemonia;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners4.ActionResultHandler7;
import app.diet.listeners4.BillingSetupListenerC;
import app.diet.listeners4.FeedbackEmailClickListenerC;
import app.diet.listeners4.RateAppClickListenerA;
import app.diet.listeners4.ResetPreferencesClickListenerA;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.util.AppUtils;

public class pnemonia7 extends Activity implements i {

    /**
     * Built in onCreate with this activity passed in, which implements i so that d receives the
     * results. d later queries in-app purchases through it and consumes them.
     */
    public a_2 billingClient;

    /**
     * These buttons come from the R.id.include layout. The set on the next line mirrors them from
     * R.id.include1, and each pair gets identical handlers.
     */
    public Button orderButton, consultButton, contactUsButton, unlockProButton;

    public Button orderButton1, consultButton1, contactUsButton1, unlockProButton1;

    public LinearLayout adsLayout1, adsLayout2, adsCross1Layout, adsCross2Layout;

    public ImageView promoImage, subImage, backImage;

    /**
     * Loaded from the "dietitian" preference. It is replaced in d by the first queried purchase's
     * a() value and written back when pendingAction is 3.
     */
    public String dietitianOrder;

    /**
     * Persisted under "key" in the MyPref file, so the count survives relaunches. Nothing in this
     * class lowers it once it reaches 3.
     */
    public int backPressCount;

    /**
     * Both default to true when the key is absent. A true paymentCheck means the ads load, and a
     * true proLocked means the unlock buttons take the purchase path.
     */
    public boolean paymentCheck, proLocked;

    public SharedPreferences proPrefs, adsPrefs, dietPrefs, menuPrefs, paymentPrefs;

    public AlertDialog rateDialog;

    public AdView topAdView, bottomAdView;

    /**
     * Starts at 0, which matches no branch in d. Taps set it to 1 (pro unlock), 3 (consult) or 4
     * (order). d also has a branch for 2 that clears the payment flag.
     */
    public int pendingAction;

    public MemoryCache adsHelper = new MemoryCache();

    @Override
    public void onDestroy() {
        // The AdViews are assigned only when paymentCheck was true in onCreate, so they may still
        // be null here.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Any exception from the cache wipe is caught, so the rest of teardown still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            throw new NullPointerException();
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.homecare);

        paymentPrefs = getSharedPreferences("payment", 0);

        paymentCheck = paymentPrefs.getBoolean("check", true);

        menuPrefs = getSharedPreferences("MyPref", 0);

        // Uses the field's current value as the default, which is 0 on a first creation.
        backPressCount = menuPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1",0);
        adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", 0);

        proLocked = proPrefs.getBoolean("lock", true);

        View view = findViewById(R.id.include);
        View view1 = findViewById(R.id.include1);

        orderButton = (Button) view.findViewById(R.id.order);
        consultButton = (Button) view.findViewById(R.id.consult);
        contactUsButton = (Button) view.findViewById(R.id.contact_us);
        unlockProButton = (Button) view.findViewById(R.id.unlock_pro);

        orderButton1 = (Button) view1.findViewById(R.id.order1);
        consultButton1 = (Button) view1.findViewById(R.id.consult1);
        contactUsButton1 = (Button) view1.findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) view1.findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", 0);

        dietitianOrder = dietPrefs.getString("dietitian", "");

        dietPrefs.getString("info", "");

        dietPrefs.getString("diet.chart", "");

        dietPrefs.getString("info1", "");

        // An unlocked user sees the go-to-pro image and a locked user sees the unlock image.
        // onStart rereads the flag but does not redo these images.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);

            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);

            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

        }

        // Billing setup is started immediately after construction, with a listener bound to this
        // activity.
        billingClient = new b_2(null, true, this, this);

        billingClient.e(new BillingSetupListenerC(this));

        consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    // The tap only records code 3. The order details are stored later, in d, when
                    // a billing result comes back.
                    pendingAction = 3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(pnemonia7.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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

                    Toast.makeText(pnemonia7.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    // Code 4 makes d write empty diet-chart strings into the "sampleuser"
                    // preferences.
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(pnemonia7.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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

                    Toast.makeText(pnemonia7.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The same button either records the purchase code 1 or, once unlocked, opens the
                // pro features screen.
                if (proLocked) {

                    try {

                        pendingAction = 1;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();

                        Toast.makeText(pnemonia7.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (!proLocked) {

                    Intent pro = new Intent(pnemonia7.this, AllProfeatures.class);

                    startActivity(pro);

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

                        Toast.makeText(pnemonia7.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (!proLocked) {

                    Intent pro = new Intent(pnemonia7.this, AllProfeatures.class);

                    startActivity(pro);

                }

            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. If no
                // app can handle it, the ActivityNotFoundException is swallowed and the tap does
                // nothing.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));

                i.putExtra(Intent.EXTRA_EMAIL, new String[] {
                        "support@app.example"
                });

                String uniqueName = "User Enquiry From App: " + getResources().getString(R.string.app_name);

                i.putExtra(Intent.EXTRA_SUBJECT, uniqueName);

                i.putExtra(Intent.EXTRA_TEXT, "Dear app.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }

            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));

                i.putExtra(Intent.EXTRA_EMAIL, new String[] {
                        "support@app.example"
                });

                String uniqueName = "User Enquiry From App: " + getResources().getString(R.string.app_name);

                i.putExtra(Intent.EXTRA_SUBJECT, uniqueName);

                i.putExtra(Intent.EXTRA_TEXT, "Dear app.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }

            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);

        subImage = (ImageView) findViewById(R.id.sub);

        backImage = (ImageView) findViewById(R.id.back);

        adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);

        adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);

        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);

        // Both ad containers start hidden and are shown only by the onAdLoaded callbacks below, so
        // a failed load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);

        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);

        adsLayout2.setVisibility(View.GONE);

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

                Intent gift = new Intent(getApplicationContext(), GiftActivity.class);

                startActivity(gift);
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

        adsHelper.clear();

        // Ads load only while the payment flag is true. Once d stores false, later launches skip
        // this block and leave both AdViews null.
        if (paymentCheck == true) {

            topAdView = (AdView) findViewById(R.id.adView1);
            final AdRequest.Builder adBuilder1 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);

            final AdRequest adRequest1 = new AdRequest(adBuilder1);

            topAdView.loadAd(adRequest1);

            // Each listener reveals both its AdView and the container that wraps it.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    topAdView.setVisibility(View.VISIBLE);

                    adsLayout1.setVisibility(View.VISIBLE);

                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            final AdRequest.Builder adBuilder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);

            final AdRequest adRequest2 = new AdRequest(adBuilder2);

            bottomAdView.loadAd(adRequest2);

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
     * Handles billing results by status code a. With code 0 it queries in-app purchases, copies
     * the first one's value, applies the change chosen by pendingAction, restarts at MainActivity
     * and consumes purchases. With code 7 it applies the same change without restarting or
     * consuming. Code 1 and any other code do nothing.
     */
    @Override
    public void d(e responseCode, List<h> purchases) {

        if (responseCode.a == 0) {

            h.a_2 purchaseResult = billingClient.c("inapp");

            // Requires at least one queried purchase, because get(0) is read without a size check.
            dietitianOrder = purchaseResult.a.get(0).a();

            purchaseResult.a.get(0).a();

            // Only the flag matching the pending code is cleared and persisted. For example,
            // pendingAction 1 with proLocked true stores lock=false, so onStart and later onCreate
            // calls show the pro-features path.
            if (pendingAction == 2) {

                if (paymentCheck == true) {

                    AppUtils.saveBoolean(paymentPrefs, "check", false);

                    paymentCheck = false;

                }

            } else if (pendingAction == 1) {

                if (proLocked == true) {

                    AppUtils.saveBoolean(proPrefs, "lock", false);

                    proLocked = false;

                }

            } else if (pendingAction == 3) {

                // Stores the order value under "dietitian" and the instruction text under "info"
                // in the same preferences file onCreate reads. The value is then read back with "
                // " as the fallback.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianOrder = dietPrefs.getString("dietitian", " ");

                menuPrefs.getString("info", " ");

            } else if (pendingAction == 4) {

                // These empty strings go to a separate "sampleuser" file, not to dietPrefs.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                menuPrefs.getString("diet.chart", "");

                menuPrefs.getString("info1", "");
            }

            // Finishing before starting MainActivity removes this screen from the back stack, so
            // the new screen starts with freshly read state.
            finish();

            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            for (h purchase : purchases) {

                // Only purchases whose b() returns 1 are consumed. Each one must have a token, and
                // a null token throws before any consume call for that purchase.
                if (purchase.b() == 1) {

                    String purchaseToken = purchase.c();

                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    // The consume request carries only the token, and ActionResultHandler7
                    // receives the consume result for this activity.
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;

                    ActionResultHandler7 listener = new ActionResultHandler7(this);

                    billingClient.a(consumeParams, listener);
                }
            }

        } else if (responseCode.a == 1) {

        } else if (responseCode.a == 7) {

            // Applies the same per-code changes as the code-0 branch, but the screen stays open
            // and nothing is consumed.
            if (pendingAction == 2) {

                if (paymentCheck == true) {

                    AppUtils.saveBoolean(paymentPrefs, "check", false);

                    paymentCheck = false;

                }

            } else if (pendingAction == 1) {

                if (proLocked == true) {

                    AppUtils.saveBoolean(proPrefs, "lock", false);

                    proLocked = false;

                }

            } else if (pendingAction == 3) {

                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianOrder = dietPrefs.getString("dietitian", " ");

                menuPrefs.getString("info", " ");

            } else if (pendingAction == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                menuPrefs.getString("diet.chart", "");

                menuPrefs.getString("info1", "");
            }
        }

    }

    @Override
    public void onBackPressed() {

        // Each press below 3 advances and persists the counter, and only the press that reaches 3
        // falls into the dialog branch in the same call. For example, a count of 0 becomes 1 and
        // the screen finishes, then 1 becomes 2 and it finishes, and then 2 becomes 3 and the
        // dialog shows. Every press after that also shows the dialog.
        if (backPressCount == 0) {

            backPressCount = 1;

            menuPrefs = getSharedPreferences("MyPref", 0);

            SharedPreferences.Editor editor = menuPrefs.edit();

            editor.putInt("key", backPressCount);

            editor.apply();


        } else if (backPressCount == 1) {

            backPressCount = 2;

            menuPrefs = getSharedPreferences("MyPref", 0);

            SharedPreferences.Editor editor = menuPrefs.edit();

            editor.putInt("key", backPressCount);

            editor.apply();


        } else if (backPressCount == 2) {

            backPressCount = 3;

            menuPrefs = getSharedPreferences("MyPref", 0);

            SharedPreferences.Editor editor = menuPrefs.edit();

            editor.putInt("key", backPressCount);

            editor.apply();


        }

        if (backPressCount == 3) {

            // The rateus layout is set after show(), and the three buttons are looked up in that
            // layout afterwards, so the findViewById calls must follow setContentView.
            rateDialog = new AlertDialog.Builder(this).create();

            rateDialog.show();

            rateDialog.setContentView(R.layout.rateus);

            // Back and outside touches cannot dismiss the dialog, so one of its three buttons has
            // to be chosen.
            rateDialog.setCancelable(false);

            rateDialog.setTitle("");

            Button yesRate = (Button) rateDialog.findViewById(R.id.bawesome);
            Button noRate = (Button) rateDialog.findViewById(R.id.breason);
            Button rateLater = (Button) rateDialog.findViewById(R.id.blater);

            yesRate.setOnClickListener(new RateAppClickListenerA(this));

            rateLater.setOnClickListener(new ResetPreferencesClickListenerA(this));

            noRate.setOnClickListener(new FeedbackEmailClickListenerC(this));

        } else {

            finish();

        }

    }

    /**
     * Deletes depth-first, removing children before their directory. For example, cache/a/b.txt
     * goes first, then a, then cache itself. It returns false at the first child that fails and
     * leaves the remaining entries. A null or nonexistent path returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {

            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory,
                        children[i]));
                if (!success) {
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

    @Override
    public void onStart() {

        // Rereads the pro, payment and back-press values on every start, so changes stored by d or
        // by other screens show up in these fields when the user returns.
        proPrefs = getSharedPreferences("pro", 0);

        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", 0);

        paymentCheck = paymentPrefs.getBoolean("check", true);

        menuPrefs = getSharedPreferences("MyPref", 0);

        backPressCount = menuPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);

        super.onStart();
    }

}
