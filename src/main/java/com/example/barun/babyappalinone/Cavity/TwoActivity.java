/*
 * Shows a screen of three HTML-formatted texts, two included button groups with matching purchase
 * and contact actions, optional banner ads and a rate-us prompt. Flags kept in SharedPreferences
 * drive the screen: "payment"/"check" decides whether ads load, "pro"/"lock" picks the unlock
 * buttons' image and action, and "MyPref"/"key" counts back presses across launches. The purchase
 * buttons only record a code in pendingAction. When d is called with a result, that code chooses
 * which flag to clear or which strings to write, and items whose b() returns 1 are passed on
 * through billingClient.a. onStart re-reads the flags after onCreate, and onDestroy releases the
 * ad views and empties the cache directory.
 */
package com.example.barun.babyappalinone.Cavity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.callbacks.PurchaseApplication;
import app.callbacks.MemoryCache;
import app.ui.listeners4.TwoExitClickListener;
import app.ui.listeners4.TwoFeedbackClickListener;
import app.ui.listeners4.TwoOpenAppLinkListener;
import app.ui.listeners4.TwoResultListener;
import app.ui.listeners4.TwoSetupListener;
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
 * Implements i, whose d method is overridden below; onCreate hands this activity to the b_2
 * constructor stored in billingClient.
 */
public class TwoActivity extends Activity implements i {
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    public TextView titleView;
    public TextView subtitleView;
    public TextView subtitle2View;
    public Button unlockProButton;
    public Button consultButton;
    public Button consultButton1;
    public Button orderButton;
    public Button orderButton1;

    public Button contactUsButton;
    public Button contactUsButton1;
    public Button unlockProButton1;
    public MemoryCache utils = new MemoryCache();
    public AlertDialog rateUs;
    // Number of back presses, the rate-us dialog shows on the third
    public int menuKey;

    /**
     * Mirrors the "check" boolean in the "payment" preferences and is true when unset; while true,
     * onCreate loads both banners, and d clears it for pendingAction 2.
     */
    public boolean checkPayment;
    public SharedPreferences paymentPref;

    /**
     * Opened on "MyPref", which stores the back-press count under "key"; onBackPressed reopens it
     * before every write.
     */
    public SharedPreferences menuPref;

    public SharedPreferences dietPref;
    /**
     * Starts as the stored "dietitian" string and is overwritten in d when the result code is 0.
     */
    public String Dietitian;

    /**
     * Mirrors "lock" in the "pro" preferences and is true when unset; it picks the unlock buttons'
     * image and decides whether a click records pendingAction 1 or opens AllProfeatures.
     */
    public boolean lock;
    public SharedPreferences proPref;
    public AdView adView;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public LinearLayout adsCross1;
    public LinearLayout adsCross2;
    public AdView adView2;
    //Billing
    public a_2 billingClient;
    // Purchase in progress: 1 unlock pro, 2 remove ads, 3 dietitian consult, 4 diet chart
    public int pendingAction;

    public SharedPreferences adPref;

    /**
     * The ad views are destroyed only if they were created, which happens only when checkPayment
     * was true in onCreate; otherwise both fields stay null.
     */
    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Deleting getCacheDir removes the cache directory itself, not only its contents; the
        // boolean result is ignored and any exception is only printed, so teardown still reaches
        // AppUtils.cleanUp.
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Branches on field a of the result: 0 and 7 both apply the action recorded in pendingAction,
     * and any other value does nothing. For example, with pendingAction 1 and lock true, either
     * code writes false under "lock" in the "pro" preferences and clears the field, so later
     * unlock clicks open AllProfeatures. The default pendingAction of 0, left when no purchase
     * button was clicked, matches no branch.
     */
    @Override
    public void d(e billingResult, List<h> list) {
        switch (billingResult.a) {
            // purchase succeeded
            case 0:
                // Dietitian is taken from the first element of the list a returned by
                // billingClient.c("inapp"), so the pendingAction 3 branch below stores that fresh
                // value.
                h.a_2 purchasesResult = billingClient.c("inapp");
                Dietitian = purchasesResult.a.get(0).a();
                String unlockPro = purchasesResult.a.get(0).a();

                if (pendingAction == 2) {
                    if (checkPayment) {

                        AppUtils.saveBoolean(paymentPref, "check", false);


                        checkPayment = false;


                    }

                } else if (pendingAction == 1) {

                    if (lock) {

                        AppUtils.saveBoolean(proPref, "lock", false);


                        lock = false;


                    }

                } else if (pendingAction == 3) {

                    // The "info" text is passed together with the dietitian value; "dietitian" is
                    // then read back from dietPref into Dietitian, so the field matches what the
                    // preferences return.
                    AppUtils.putStrings(dietPref.edit(), "dietitian", Dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    String detitian = dietPref.getString("dietitian", " ");
                    menuPref.getString("info", " ");
                    Dietitian = detitian;


                } else if (pendingAction == 4) {
                    // Both "diet.chart" and "info1" are given empty strings, passed together with
                    // the preferences object itself rather than an editor.
                    AppUtils.putStrings(dietPref, "diet.chart", "", "info1", "");

                    String pdf = menuPref.getString("diet.chart", "");
                    menuPref.getString("info1", "");


                }


                // finish() does not end this method: MainActivity is started and the loop below
                // still runs, so the items in list are handled while this screen closes.
                finish();
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                for (h purchase : list) {
                    if (purchase.b() == 1) {
                        // Consume the purchased item
                        String purchaseToken = purchase.c();

                        // A null token stops d with IllegalArgumentException before any f object
                        // is built, so items later in the list are not reached.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        // Each qualifying item gets its own f object carrying its token and its
                        // own TwoResultListener, so billingClient.a is called once per item whose
                        // b() returns 1.
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;

                        TwoResultListener listener = new TwoResultListener(this);

                        billingClient.a(consumeParams, listener);
                    }
                }
                break;
            // item already owned
            case 7:


                // Unlike code 0, this branch neither finishes the activity nor reads from
                // billingClient, so for pendingAction 3 it stores whatever Dietitian already held:
                // the value loaded in onCreate or one left by an earlier call.
                if (pendingAction == 2) {
                    if (checkPayment) {

                        AppUtils.saveBoolean(paymentPref, "check", false);


                        checkPayment = false;


                    }

                } else if (pendingAction == 1) {

                    if (lock) {

                        AppUtils.saveBoolean(proPref, "lock", false);


                        lock = false;


                    }

                } else if (pendingAction == 3) {

                    AppUtils.putStrings(dietPref.edit(), "dietitian", Dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    String detitian = dietPref.getString("dietitian", " ");
                    menuPref.getString("info", " ");
                    Dietitian = detitian;


                } else if (pendingAction == 4) {
                    AppUtils.putStrings(dietPref, "diet.chart", "", "info1", "");


                    String pdf = menuPref.getString("diet.chart", "");
                    menuPref.getString("info1", "");


                }
                break;
                // Any other result code leaves the preferences, the fields and the activity
                // unchanged.
                default:
        }
    }

    /**
     * Each press while the count is below 3 raises menuKey by one, writes it under "key" with
     * apply() and then finishes the activity. Because onCreate and onStart read the count back, it
     * survives restarts. Example: on a fresh install, key 0 becomes 1 and the screen closes; the
     * next visit reads 1 and stores 2; the third visit stores 3 and shows the dialog.
     */
    @Override
    public void onBackPressed() {
        if (menuKey == 0) {
            menuKey = 1;
            menuPref = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = menuPref.edit();
            editor.putInt("key", menuKey);
            editor.apply();
        } else {
            if (menuKey == 1) {

                menuKey = 2;
                menuPref = getSharedPreferences("MyPref", 0);
                SharedPreferences.Editor editor = menuPref.edit();
                editor.putInt("key", menuKey);

                editor.apply();
            } else {
                if (menuKey == 2) {

                    menuKey = 3;
                    menuPref = getSharedPreferences("MyPref", 0);
                    SharedPreferences.Editor editor = menuPref.edit();
                    editor.putInt("key", menuKey);

                    editor.apply();
                }
            }
        }
        // At 3 the activity is not finished. The non-cancelable dialog stays until one of its
        // three buttons' listeners acts. No branch moves menuKey past 3, so every later press,
        // including one through backImage, shows the dialog again.
        if (menuKey == 3) {
            rateUs = new AlertDialog.Builder(TwoActivity.this).create();
            // setContentView comes after show(), because an AlertDialog installs its own layout
            // when first shown and would replace an earlier one; the buttons can be found only
            // once the rateus layout is in place.
            rateUs.show();
            rateUs.setContentView(R.layout.rateus);
            rateUs.setCancelable(false);
            rateUs.setTitle("");
            Button awesome = (Button) rateUs.findViewById(R.id.bawesome);
            Button reason = (Button) rateUs.findViewById(R.id.breason);
            Button later = (Button) rateUs.findViewById(R.id.blater);
            awesome.setOnClickListener(new TwoOpenAppLinkListener(TwoActivity.this));
            later.setOnClickListener(new TwoExitClickListener(TwoActivity.this));
            reason.setOnClickListener(new TwoFeedbackClickListener(TwoActivity.this));
        } else {
            TwoActivity.this.finish();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_two_cavity);
        titleView = (TextView) findViewById(R.id.tv2);
        // Html.fromHtml turns markup in the string resources into styled text, so any tags in
        // these strings render instead of appearing literally.
        titleView.setText(Html.fromHtml(getResources().getString(R.string.two_cavity)));
        subtitleView = (TextView) findViewById(R.id.tv21);
        subtitleView.setText(Html.fromHtml(getResources().getString(R.string.two1_cavity)));
        subtitle2View = (TextView) findViewById(R.id.tv22);
        subtitle2View.setText(Html.fromHtml(getResources().getString(R.string.two2_cavity)));
        // The defaults set first-run behaviour: check and lock both default to true, so ads load
        // and the unlock buttons show unlock_pro until d clears them; menuKey's default is its
        // field value, 0 at this point.
        paymentPref = getSharedPreferences("payment", 0);
        checkPayment = paymentPref.getBoolean("check", true);
        menuPref = getSharedPreferences("MyPref", 0);
        menuKey = menuPref.getInt("key", menuKey);
        adPref = getSharedPreferences("my pref1", 0);
        int numberAds = adPref.getInt("ads", 0);
        proPref = getSharedPreferences("pro", 0);
        lock = proPref.getBoolean("lock", true);


        //Dietitian
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        // Buttons of the first group are found inside the view with id include; the second group
        // is looked up inside include1 and gets listeners that do the same.
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        //Dietitian 2
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        dietPref = getSharedPreferences("ashish", 0);


        // Reads the stored "dietitian" string, or empty if none, which d reuses when the result
        // code is 7.
        Dietitian = dietPref.getString("dietitian", "");
        String Ditetitian = dietPref.getString("info", "");


        String DietPlan = dietPref.getString("diet.chart", "");
        String DietPlaninfo = dietPref.getString("info1", "");

        // The image reflects lock only at creation; onStart refreshes the lock field but not these
        // backgrounds, so a change shows after the activity is recreated.
        if (!lock) {

            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);

        }
        unlockProButton1.setBackgroundResource(lock ? R.drawable.unlock_pro : R.drawable.go_to_pro_feature);


        // Created once per onCreate and stored in billingClient, which d and its consume step use;
        // this activity is passed to both the constructor and the TwoSetupListener.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new TwoSetupListener(this));
        // The consult and order buttons only record 3 or 4 in pendingAction. The value stays until
        // another click overwrites it, and d reads it whenever a result arrives, so the last
        // button clicked decides which branch runs.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    pendingAction = 3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While lock is true the click records 1 for d; once d has cleared lock, the same
                // button opens AllProfeatures instead.
                if (lock) {
                    try {
                        pendingAction = 1;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (!lock) {
                    Intent i = new Intent(TwoActivity.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lock) {
                    try {
                        pendingAction = 1;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (!lock) {
                    Intent i = new Intent(TwoActivity.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
                // mailto links; the subject and body include the app_name resource. If no activity
                // takes the intent, the ActivityNotFoundException is swallowed and the click does
                // nothing.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));

                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));

                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        // Both ad containers start hidden and are shown only from onAdLoaded, so no empty ad space
        // appears when checkPayment is false or loading fails.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2.setVisibility(View.GONE);

        adsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }

        });
        adsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }

        });

        // promoImage opens GiftActivity without finishing this screen; backImage goes through
        // onBackPressed, so its taps count toward the rate-us prompt like the system back key.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);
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


        //Clearing cached data
        utils.clear();

        if (checkPayment) {
            adView = (AdView) findViewById(R.id.adView1);
            // Each banner's request comes from AppUtils.newAdRequestBuilder, given its view and
            // View.GONE. The banner is then loaded, and its listener reveals the view together
            // with its container.
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(adView, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }


            });

            adView2 = (AdView) findViewById(R.id.adView2);

            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);

            AdRequest adRequest2 = new AdRequest(adRequestBuilder2);

            adView2.loadAd(adRequest2);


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
     * Deletes depth-first, taking children in the order dir.list() returns them, because
     * File.delete fails on a non-empty directory. The first child that fails ends the walk with
     * false, leaving later siblings and the parent in place. A null path, or one that is neither a
     * file nor a directory, returns false. Example: a dir holding a.txt and sub/b.txt loses a.txt
     * and b.txt, then sub, then dir, and true is returned.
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

    /**
     * Re-reads lock, checkPayment and menuKey each time the activity becomes visible, so values
     * written by d or by another screen are used by the next click or back press; menuKey's
     * default is its current value, so a missing key keeps the in-memory count.
     */
    @Override
    public void onStart() {

        proPref = getSharedPreferences("pro", 0);
        lock = proPref.getBoolean("lock", true);
        paymentPref = getSharedPreferences("payment", 0);
        checkPayment = paymentPref.getBoolean("check", true);
        menuPref = getSharedPreferences("MyPref", 0);
        menuKey = menuPref.getInt("key", menuKey);

        adPref = getSharedPreferences("my pref1", 0);
        int numberAds = adPref.getInt("ads", 0);

        super.onStart();
    }
}
