/*
 * Shows a screen with two copies of a button bar (consult, order, unlock-pro, contact). The
 * purchase buttons only record a pendingAction code, and d applies that code to preference flags
 * when it is called with a billing result. SharedPreferences hold the shared state: "pro"/"lock"
 * and "payment"/"check" gate the unlock buttons and the banner ads, "MyPref"/"key" counts back
 * presses toward a rating dialog, and "ashish" keeps the "dietitian" string. onCreate reads the
 * flags and wires the views, onStart reloads the flags, and onDestroy releases the ads and clears
 * the cache directory.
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
import app.pelbenix.listeners.DoctorFeedbackListener;
import app.pelbenix.listeners.DoctorBillingListener;
import app.pelbenix.listeners.DoctorDiagnoseResultListener;
import app.pelbenix.listeners.DiagnoseAppLinkClickListener;
import app.pelbenix.listeners.DiagnoseResetClickListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;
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
 * Implements i, whose method d is overridden below; the activity itself is passed to the billing
 * client's constructor in onCreate.
 */
public class Activitydoctordiagnose extends Activity implements i {
    public Context context = this;
    public Button consult, order, unlockPro, contactUs, consult1, order1, unlockPro1, contactUs1;
    public SharedPreferences myPrefs;
    public SharedPreferences adsPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences dietPrefs;
    /**
     * True until d handles pendingAction 2 and stores false; while true, onCreate requests both
     * banner ads.
     */
    public boolean paymentCheck;
    /**
     * Back-press counter persisted as "key" in "MyPref"; it moves 0, 1, 2, 3, and at 3 the rating
     * dialog replaces finishing.
     */
    public int rateUsKey;
    /**
     * Mirrors "lock" in the "pro" prefs, defaulting to true; while true the unlock buttons arm
     * pendingAction 1, and once false they open AllProfeatures instead.
     */
    public boolean pro;
    public ImageView promo, sub, back;
    public LinearLayout adslayout1, adslayout2, crossads1, crossads2;
    /**
     * Created in onCreate; d uses it both to query "inapp" results and to send each purchased
     * item's token.
     */
    public a_2 billingClient;
    public AdView mAdView;
    public AdView mAdView2;
    /**
     * Cleared in onCreate just before the ads are requested.
     */
    public MemoryCache adHelper = new MemoryCache();
    public AlertDialog rateus;

    @Override
    public void onBackPressed() {
        // Each press advances the stored counter one step and writes it back with apply(), so the
        // count survives restarts. From a fresh 0, the first press writes 1 and finishes, and the
        // third press writes 3 and falls through to the dialog. A value of 3 matches no branch and
        // stays 3, so every later press shows the dialog again; values outside 0 to 3 are left
        // alone and just finish.
        if (rateUsKey == 0) {
            rateUsKey = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateUsKey);
            editor.apply();
        } else if (rateUsKey == 1) {
            rateUsKey = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateUsKey);
            editor.apply();
        } else if (rateUsKey == 2) {
            rateUsKey = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateUsKey);
            editor.apply();

        }
        if (rateUsKey == 3) {
            // show() comes first so the AlertDialog has built its window before setContentView
            // replaces the content with the rateus layout; setCancelable(false) keeps back presses
            // and outside touches from dismissing it.
            rateus = new AlertDialog.Builder(Activitydoctordiagnose.this).create();
            rateus.show();
            rateus.setContentView(R.layout.rateus);
            rateus.setCancelable(false);
            rateus.setTitle("");
            Button ok, reason, later;
            ok = (Button) rateus.findViewById(R.id.bawesome);
            reason = (Button) rateus.findViewById(R.id.breason);
            later = (Button) rateus.findViewById(R.id.blater);
            ok.setOnClickListener(new DiagnoseAppLinkClickListener(Activitydoctordiagnose.this));
            later.setOnClickListener(new DiagnoseResetClickListener(Activitydoctordiagnose.this));
            reason.setOnClickListener(new DoctorFeedbackListener(Activitydoctordiagnose.this));
        } else {
            Activitydoctordiagnose.this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitydoctordiagnose);
        paymentPrefs = getSharedPreferences("payment", 0);
        // Both "check" and "lock" default to true, so with nothing stored the screen loads ads and
        // treats pro as still locked.
        paymentCheck = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The current field value (0 on a new instance) is the default when "key" was never
        // written.
        rateUsKey = myPrefs.getInt("key", rateUsKey);
        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        pro = proPrefs.getBoolean("lock", true);
        // The two included bars use distinct child ids (order vs order1), so each button is looked
        // up inside its own include container.
        order = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consult = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUs = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockPro = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        order1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consult1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUs1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockPro1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", 0);
        // doctorSelected starts from the stored "dietitian" string, or empty if none is stored; d
        // may later replace it.
        doctorSelected = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");
        // When pro is false the unlock buttons show the go-to-pro image and, on click, open
        // AllProfeatures.
        if (!pro) {
            unlockPro.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockPro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockPro.setBackgroundResource(R.drawable.unlock_pro);
            unlockPro1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity, which implements i, is passed in, and e then registers a
        // DoctorBillingListener bound to this activity.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new DoctorBillingListener(Activitydoctordiagnose.this));
        consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only the code is recorded here; d reads pendingAction when called, and 3
                    // makes it store the queried purchase string under "dietitian".
                    pendingAction=3;

                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                    Toast.makeText(Activitydoctordiagnose.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consult1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction=3;
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                    Toast.makeText(Activitydoctordiagnose.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // 4 makes d blank "diet.chart" and "info1" in the "sampleuser" prefs.
                    pendingAction=4;
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                    Toast.makeText(Activitydoctordiagnose.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        order1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction=4;
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                    Toast.makeText(Activitydoctordiagnose.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pro is read at click time, so a value refreshed by onStart applies here even
                // though the background was chosen in onCreate.
                if (pro) {
                    try {
                        // 1 makes d set "lock" to false once d sees a result code of 0 or 7.
                        pendingAction=1;
                    } catch (IllegalStateException illegalStateException) {
                        illegalStateException.printStackTrace();
                        Toast.makeText(Activitydoctordiagnose.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!pro) {
                    Intent goAllPro = new Intent(Activitydoctordiagnose.this, AllProfeatures.class);
                    startActivity(goAllPro);
                }
            }
        });
        unlockPro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pro) {
                    try {
                        pendingAction=1;

                    } catch (IllegalStateException illegalStateException) {
                        illegalStateException.printStackTrace();
                        Toast.makeText(Activitydoctordiagnose.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!pro) {
                    Intent goAllPro = new Intent(Activitydoctordiagnose.this, AllProfeatures.class);
                    startActivity(goAllPro);
                }
            }
        });
        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; the
                // recipient, subject and body come from extras, with the app name taken from
                // resources.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear app.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                // With no mail app installed, the ActivityNotFoundException is swallowed and
                // nothing is shown.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        contactUs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear app.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        promo = (ImageView) findViewById(R.id.promo);
        sub = (ImageView) findViewById(R.id.sub);
        back = (ImageView) findViewById(R.id.back);
        crossads1 = (LinearLayout) findViewById(R.id.AdsCross1);
        crossads2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adslayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are revealed only by onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adslayout1.setVisibility(View.GONE);
        adslayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adslayout2.setVisibility(View.GONE);
        crossads1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        crossads2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent promoActivity = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(promoActivity);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();

        adHelper.clear();
        // Ads are requested only while paymentCheck is true; once pendingAction 2 clears it, both
        // containers stay GONE.
        if (paymentCheck){
            mAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(mAdView, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);

            mAdView.loadAd(adRequest);
            // The listener is attached after loadAd; onAdLoaded makes both the AdView and its
            // wrapper layout visible.
            mAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    mAdView.setVisibility(View.VISIBLE);
                    adslayout1.setVisibility(View.VISIBLE);

                }
            });
            mAdView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(mAdView2, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);

            mAdView2.loadAd(adRequest1);
            mAdView2.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    mAdView2.setVisibility(View.VISIBLE);
                    adslayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Ad views are destroyed before super.onDestroy, and the null checks cover the case where
        // paymentCheck was false and they were never looked up.
        if (mAdView != null) mAdView.destroy();
        if (mAdView2 != null) mAdView2.destroy();
        super.onDestroy();
        try {
            // The whole cache directory, including the directory itself, is passed for deletion;
            // any exception is only printed.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // the initialized value is never available here, so this always ends in the catch below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }


    /**
     * Deletes depth-first: children go before their directory, and the first child that fails
     * stops the walk and returns false, leaving the rest in place. For example, with cache/a.txt
     * and cache/img/b.png, it deletes a.txt, then b.png, then img, then cache, and returns true
     * only if that last delete succeeds. Null, or a path that is neither a file nor a directory,
     * returns false.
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

        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {

            return fileOrDirectory.delete();

        }

        return false;

    }

    @Override
    public void onStart() {
        // Reloads the flags each time the activity becomes visible, so values written while
        // another screen was in front take effect; the button backgrounds chosen in onCreate are
        // not re-chosen.
        proPrefs = getSharedPreferences("pro", 0);
        pro = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentCheck = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The field's current value is the default, so a missing "key" keeps the in-memory count.
        rateUsKey = myPrefs.getInt("key", rateUsKey);
        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }


    public String doctorSelected;
    /**
     * Set to 1, 3 or 4 by the click handlers and read in d; d also handles 2, which clears
     * paymentCheck, but no handler here sets it. It starts at 0, for which d changes no
     * preference.
     */
    public int pendingAction;

    @Override
    public void d(e billingResult, List<h> purchases) {
        // Branches on the integer field a of the result. 0 applies the pending change, navigates
        // and processes purchases; 7 applies the same change without navigating; 1 and any other
        // value do nothing.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // The a() string of the first element in the "inapp" result list becomes
            // doctorSelected before pendingAction is applied, so it is the value pendingAction 3
            // stores.
            h.a_2 purchasesResult = billingClient.c("inapp");
            doctorSelected = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            if (pendingAction == 2) {
                if (paymentCheck) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentCheck = false;
                }
            } else if (pendingAction == 1) {
                if (pro) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    pro = false;
                }
            } else if (pendingAction == 3) {
                // Written through an editor of the "ashish" prefs, then read back with a
                // single-space default.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", doctorSelected, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                doctorSelected = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Here putStrings receives the "sampleuser" prefs object rather than an editor,
                // blanking "diet.chart" and "info1".
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");
            }
            // finish() only schedules this activity's end, so MainActivity still starts and the
            // purchase loop below still runs in this same call.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Only purchases whose b() is 1 are handled; each one's c() token is copied into a new
            // f and passed to billingClient.a with a DoctorDiagnoseResultListener. A null token
            // throws IllegalArgumentException out of d, so any later purchases in the list go
            // unprocessed.
            for (h purchase : purchases) {

                // state 1: purchased
                if (purchase.b() == 1) {

                    final String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    final f params1 = new f();
                    params1.a = purchaseToken;
                    final DoctorDiagnoseResultListener listener = new DoctorDiagnoseResultListener(Activitydoctordiagnose.this);
                    billingClient.a(params1, listener);

                }

            }
        } else if (responseCode == 1) {
            // user cancelled
        } else if (responseCode == 7) {
            // item already owned

            if (pendingAction == 2) {
                // This branch makes the same state changes as the success branch, but the activity
                // stays open and no token is sent.
                if (paymentCheck) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentCheck = false;
                }
            } else if (pendingAction == 1) {
                if (pro) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    pro = false;
                }
            } else if (pendingAction == 3) {
                // doctorSelected here is whatever onCreate loaded or an earlier success branch
                // set, since this branch does not query the billing client.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", doctorSelected, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                doctorSelected = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
               AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");
            }

        }
    }

}
