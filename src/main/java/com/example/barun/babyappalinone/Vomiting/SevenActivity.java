/*
 * Shows a vomiting-advice page with three text blocks rendered from HTML string resources, two
 * identical button bars (consult, order, contact support, unlock pro) and optional banner ads. Two
 * stored flags shape the page: "check" in "payment" decides whether ads load, and "lock" in "pro"
 * decides the unlock buttons' artwork and action. onStart re-reads both flags so changes made
 * elsewhere apply when the page returns. The consult, order and unlock buttons only record a code
 * in pendingAction; when d receives a result of 0 or 7, that code selects which stored flag or
 * text to update. Back presses are counted in "MyPref" under "key", and at a count of 3 a rating
 * dialog replaces closing.
 */
package com.example.barun.babyappalinone.Vomiting;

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
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.diet.listeners.SevenActivityResponseHandler;
import app.diet.listeners.SevenFeedbackEmailListener;
import app.diet.listeners.SevenInAppQueryListener;
import app.diet.listeners.SevenRateClickListener;
import app.diet.listeners.SevenResetClickListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements i, whose method d this class overrides, and passes itself twice to the b_2
 * constructor in onCreate.
 */
public class SevenActivity extends Activity implements i {

    public TextView titleView;
    public TextView subtitle2View;
    public TextView subtitleView;
    public AlertDialog rateDialog;
    /**
     * Back-press count persisted under "key" in "MyPref"; only 0 to 3 are ever written, and 3
     * makes onBackPressed show the rating dialog instead of finishing.
     */
    public int backCount;
    public ImageView subImage;
    public ImageView promoImage;
    public ImageView backImage;
    public LinearLayout adsLayout2;
    public LinearLayout adsLayout1;
    public LinearLayout adsCrossLayout2;
    public LinearLayout adsCrossLayout1;
    public SharedPreferences menuPrefs;
    public SharedPreferences adPrefs;
    /**
     * Mirrors "lock" in "pro", default true; while true the unlock buttons set pendingAction 1,
     * once false they open AllProfeatures.
     */
    public boolean lockEnabled;
    /**
     * Mirrors "check" in "payment", default true; only while true are the two banner ads requested
     * in onCreate.
     */
    public boolean checkPayment;
    public SharedPreferences paymentPrefs;
    public SharedPreferences dietPrefs;
    /**
     * Starts as "dietitian" from the "ashish" preferences, is replaced in d by the first entry
     * returned for "inapp", and is written back under "dietitian" when pendingAction is 3.
     */
    public String dietitianInfo;
    public AdView bottomAdView;
    public AdView topAdView;
    public MemoryCache memoryCache = new MemoryCache();
    public a_2 billingClient;
    public SharedPreferences proPrefs;
    public Button consultButton, orderButton, contactUsButton, unlockProButton, consultButton1, orderButton1, contactUsButton1, unlockProButton1;
    /**
     * Code read by d: 1 clears "lock", 2 clears "check", 3 saves the dietitian text, 4 blanks the
     * diet-chart keys; 0, the initial value, matches no branch.
     */
    public int pendingAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_vomiting);
        titleView = (TextView) findViewById(R.id.tv7);
        // Html.fromHtml turns the markup inside each string resource into styled text, so the
        // resources may hold tags such as bold or line breaks.
        titleView.setText(Html.fromHtml(getResources().getString(R.string.seven_vomiting)));
        subtitleView = (TextView) findViewById(R.id.tv71);
        subtitleView.setText(Html.fromHtml(getResources().getString(R.string.seven1_vomiting)));
        subtitle2View = (TextView) findViewById(R.id.tv72);
        subtitle2View.setText(Html.fromHtml(getResources().getString(R.string.seven2_vomiting)));
        // Mode 0 is Context.MODE_PRIVATE; every preference file here is opened the same way.
        paymentPrefs = getSharedPreferences("payment", 0);
        checkPayment = paymentPrefs.getBoolean("check", true);
        menuPrefs = getSharedPreferences("MyPref", 0);
        // On a fresh instance backCount is still 0, so a missing "key" starts the back-press count
        // at 0.
        backCount = menuPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        lockEnabled = proPrefs.getBoolean("lock", true);
        // The two included bars have the same four buttons, the second with ids ending in 1; each
        // pair below gets identical listeners, so both bars behave alike.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", 0);
        dietitianInfo = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");

        // Picks the artwork once at creation; the check is not repeated after onStart refreshes
        // lockEnabled.
        if (lockEnabled) {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        } else if (!lockEnabled) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }

        // Created before any button listener is set, so billingClient is non-null by the time d
        // can run; e is then called with a SevenInAppQueryListener bound to this activity.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new SevenInAppQueryListener(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records the choice; the dietitian text is saved later, when d sees a
                    // result of 0 or 7 while this value is 3.
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Code 4 makes d write empty "diet.chart" and "info1" values into the
                    // "sampleuser" preferences.
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lockEnabled is read at click time, so a change made by d or a refresh in onStart
                // affects the next tap.
                if (lockEnabled) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled) {
                    // Pro features are already unlocked, so the button goes straight to the
                    // AllProfeatures screen.
                    Intent intent = new Intent(SevenActivity.this, AllProfeatures.class);
                    startActivity(intent);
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
                        Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled) {
                    Intent intent = new Intent(SevenActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare "mailto:" URI offers only email apps; recipient,
                // subject and body travel as extras, with the app name from resources in the
                // subject and body.
                Intent emailIntent2 = new Intent(Intent.ACTION_SENDTO);
                emailIntent2.setData(Uri.parse("mailto:"));
                emailIntent2.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sampledomain.example"});
                emailIntent2.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent2.putExtra(Intent.EXTRA_TEXT, "Dear Sampledomain.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // If no activity can take the intent, ActivityNotFoundException is caught and the
                // tap does nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent2,
                            "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent2 = new Intent(Intent.ACTION_SENDTO);
                emailIntent2.setData(Uri.parse("mailto:"));
                emailIntent2.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sampledomain.example"});
                emailIntent2.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent2.putExtra(Intent.EXTRA_TEXT, "Dear Sampledomain.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent2,
                            "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped ad leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        // Tapping either cross layout has no effect.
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
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the on-screen back arrow through onBackPressed, so it counts toward the
                // rating dialog like the hardware back key.
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        // Empties memoryCache at the end of setup.
        memoryCache.clear();
        // When "check" is false the ad views are never looked up, so topAdView and bottomAdView
        // stay null, which onDestroy tests before destroying them.
        if (checkPayment) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);
            topAdView.loadAd(adRequest1);
            // On load both the ad view and its container become visible.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest2 = new AdRequest(builder2);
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

    // Called by the billing client when purchases change; pendingAction tells which item was bought.
    @Override
    public void d(e billingResult, List<h> purchases) {
        // Field a of the result is the code; 0 gets full handling, 1 nothing, 7 only the
        // stored-value updates, and any other code is ignored.
        int resultCode = billingResult.a;
        if (resultCode == 0) {
            // Queries billingClient with "inapp" and takes the first entry; its a() becomes the
            // new dietitianInfo, which the pendingAction 3 branch stores.
            h.a_2 result2 = billingClient.c("inapp");
            dietitianInfo = result2.a.get(0).a();
            result2.a.get(0).a();
            // Example: after an unlock tap (pendingAction 1) and code 0, "lock" is saved false and
            // lockEnabled cleared, so the next page's unlock buttons open AllProfeatures.
            if (pendingAction == 2) {
                // The guard skips the write when the flag is already false.
                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            } else if (pendingAction == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    lockEnabled = false;
                }
            } else if (pendingAction == 3) {
                SharedPreferences.Editor myprefs = dietPrefs.edit();
                String info = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                // Writes the new dietitianInfo and the fixed instruction text together, then reads
                // "dietitian" back, with " " as default, into the field.
                AppUtils.putStrings(myprefs, "dietitian", dietitianInfo, "info", info);
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                menuPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                // Blanks "diet.chart" and "info1" in the separate "sampleuser" preference file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                menuPrefs.getString("diet.chart", "");
                menuPrefs.getString("info1", "");
            }
            // finish() does not stop this call, so MainActivity still starts and the purchase loop
            // below still runs.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // Only purchases whose b() returns 1 are handed on; a null token throws out of d, so
            // purchases after it in the list are skipped.
            for (h purchase : purchases) {
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        // The token goes into field a of a new f, which billingClient.a receives
                        // with a SevenActivityResponseHandler bound to this activity.
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        SevenActivityResponseHandler onConsumeResponseListener = new SevenActivityResponseHandler(this);
                        billingClient.a(consumeParams, onConsumeResponseListener);
                    }
                }
            }
        } else if (resultCode == 1) {
        } else if (resultCode == 7) {
            // Same stored-value updates as code 0, but the page stays open, MainActivity is not
            // started and no purchase is passed to billingClient.a.
            if (pendingAction == 2) {
                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            } else if (pendingAction == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    lockEnabled = false;
                }
            } else if (pendingAction == 3) {
                SharedPreferences.Editor myprefs = dietPrefs.edit();
                String info = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(myprefs, "dietitian", dietitianInfo, "info", info);
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                menuPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                menuPrefs.getString("diet.chart", "");
                menuPrefs.getString("info1", "");
            }


        }


    }

    @Override
    public void onStart() {
        // Re-reads every flag before super.onStart so values changed by d or another screen apply
        // when the page reappears; backCount's current value is the default for "key".
        proPrefs = getSharedPreferences("pro", 0);
        lockEnabled = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        checkPayment = paymentPrefs.getBoolean("check", true);
        menuPrefs = getSharedPreferences("MyPref", 0);
        backCount = menuPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }

    /**
     * Works depth-first because File.delete fails on a non-empty directory; the first failed child
     * returns false and leaves the rest, and a null or nonexistent path returns false. Example: a
     * folder holding x and y deletes x, then y, then itself, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[i])))
                    return false;
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {

            return false;
        }

    }

    @Override
    public void onDestroy() {
        // Null checks are needed because the ad views are assigned only when checkPayment was true
        // in onCreate.
        if (bottomAdView != null) bottomAdView.destroy();
        if (topAdView != null) topAdView.destroy();
        super.onDestroy();
        AppUtils.cleanUp();
        try {
            // Removes the cache directory and everything under it; any exception is printed and
            // teardown continues.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A failure here is logged through AppUtils.logException with the tag "Constraints"
            // rather than thrown.
            PurchaseApplication.initialize();
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }


    // Counts back presses; from the third one on, the rating dialog is shown instead of closing.
    @Override
    public void onBackPressed() {
        // Each press moves the count up by one, from 0 to 3, and stores it with apply(). Trace
        // from 0: the first press stores 1 and finishes; the second, on a later visit, stores 2
        // and finishes; the third stores 3 and opens the dialog.
        if (backCount == 0) {
            backCount = 1;
            menuPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor1 = menuPrefs.edit();
            editor1.putInt("key", backCount);
            editor1.apply();
        } else if (backCount == 1) {
            backCount = 2;
            menuPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor1 = menuPrefs.edit();
            editor1.putInt("key", backCount);
            editor1.apply();
        } else if (backCount == 2) {
            backCount = 3;
            menuPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor1 = menuPrefs.edit();
            editor1.putInt("key", backCount);
            editor1.apply();
        }
        // At 3 no branch above changes the count, so every later press opens the dialog again
        // instead of closing the page.
        if (backCount == 3) {
            rateDialog = new AlertDialog.Builder(SevenActivity.this).create();
            // The custom layout is set after show(), because showing an AlertDialog installs its
            // default content, which would replace a layout set before it.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back and outside taps cannot dismiss it; the user must choose one
            // of its three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button rateBtn = (Button) rateDialog.findViewById(R.id.bawesome);
            Button feedBackBtn = (Button) rateDialog.findViewById(R.id.breason);
            Button laterBtn = (Button) rateDialog.findViewById(R.id.blater);
            // Each listener receives this activity, so its action can act on the page that opened
            // the dialog.
            rateBtn.setOnClickListener(new SevenRateClickListener(this));
            laterBtn.setOnClickListener(new SevenResetClickListener(this));
            feedBackBtn.setOnClickListener(new SevenFeedbackEmailListener(this));
        } else {
            finish();
        }
    }
}
