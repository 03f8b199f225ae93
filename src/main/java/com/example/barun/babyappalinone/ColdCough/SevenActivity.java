/*
 * Runs a screen that shows three HTML-formatted text blocks and two parallel sets of order,
 * consult, contact-us and unlock-pro buttons, plus a promo image, a back image and two banner ad
 * areas. Flags and counters live in several SharedPreferences files, which onCreate and onStart
 * load into fields. The consult, order and locked unlock-pro buttons only record a pendingAction
 * code. The overridden d later reads that code when it receives response code 0 or 7, clears the
 * matching flag or writes strings, and for code 0 also restarts into MainActivity and passes
 * qualifying entries of its list to billingClient.a. Back presses are counted persistently and
 * lead to a rate-us dialog, and onDestroy releases the ad views and deletes the cache directory.
 */
package com.example.barun.babyappalinone.ColdCough;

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

import app.billing2.SevenBillingSetupListener;
import app.billing2.SevenDismissClickListener;
import app.billing2.SevenEmailClickListener;
import app.billing2.SevenLinkClickListener;
import app.billing2.SevenResultHandler;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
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
 * Implementing i lets this activity be passed to the b_2 constructor in onCreate and receive calls
 * on its d override.
 */
public class SevenActivity
        extends Activity
        implements i
{
    /**
     * Opened on the "payment" file; its "check" key is mirrored in paymentChecked.
     */
    public SharedPreferences paymentPrefs;
    /**
     * Opened on the "pro" file; its "lock" key is mirrored in locked.
     */
    public SharedPreferences proPrefs;
    /**
     * True while "lock" is true or absent; picks the unlock-pro button image and what a click on
     * it does.
     */
    public boolean locked;
    public Button orderButton;
    public ImageView backImage;
    /**
     * True while "check" is true or absent; ads are requested in onCreate only when it is true.
     */
    public boolean paymentChecked;
    /**
     * Set by the click handlers to 1 (unlock pro), 3 (consult) or 4 (order), and read in d. d also
     * has a branch for 2, which clears "check". The last click before d runs wins.
     */
    public int pendingAction;
    /**
     * Points at the "MyPref" file, whose "key" entry holds the back-press counter between
     * launches.
     */
    public SharedPreferences myPrefs;
    /**
     * "My Pref1" and the "my pref1" file behind adsPrefs are separate files, because preference
     * file names are case-sensitive.
     */
    public SharedPreferences myPref1Prefs;
    public LinearLayout adsLayout1;
    public SharedPreferences adsPrefs;
    public AdView adView1;
    public Button consultButton;
    public ImageView subImage;
    public TextView textView1;
    public TextView textView3;
    /**
     * Holds "dietitian", "info", "diet.chart" and "info1" strings. Only "dietitian" is kept in a
     * field.
     */
    public SharedPreferences dietPrefs;
    public Button contactUsButton;
    public Button unlockProButton;
    public ImageView promoImage;
    public Button orderButton2;
    public Button consultButton2;
    public Button contactUsButton2;
    public Button unlockProButton2;
    public LinearLayout  adsCrossLayout1;
    public LinearLayout adsLayout2;
    public LinearLayout  adsCrossLayout2;
    public TextView textView2;
    /**
     * Created anew on every back press once the counter has reached 3.
     */
    public AlertDialog rateUsDialog;


    /**
     * Runs from 0 to 3 and never past 3. It is persisted after each increment, so the count
     * survives restarts.
     */
    public int backPressCount;
    public a_2 billingClient;
    /**
     * Created at construction so that onCreate can call clear on it without a null check.
     */
    public MemoryCache startupHelper;
    public AdView adView2;
    /**
     * Filled in onCreate from the "dietitian" preference and overwritten in d from the first entry
     * of the list returned by billingClient.c.
     */
    public String dietitianText;

    public SevenActivity() { startupHelper = new MemoryCache(); }

    /**
     * Only response codes 0 and 7 change anything, and any other code returns without effect. Code
     * 0 applies the pendingAction branch, finishes, starts MainActivity and then walks paramList.
     * Code 7 applies the same branch but does not restart and does not walk the list. The loop
     * still runs after finish(), because finish only schedules the activity to close.
     */
    @Override
    public void d(e paramBillingResult, List<h> paramList)
    {
        int responseCode = paramBillingResult.a;
        if (responseCode == 0)
        {
            h.a_2 purchasesResult = billingClient.c("inapp");
            dietitianText = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // With pendingAction 2 or 1, the preference is written only if the field still shows
            // the flag set, and the field is cleared with it, so a repeated callback writes
            // nothing.
            if (pendingAction == 2) {
                if (paymentChecked)
                {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);

                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);

                    locked = false;

                }
            } else if (pendingAction == 3) {
                // Passes the dietitian text and a fixed instruction message as the "dietitian" and
                // "info" values to AppUtils.putStrings on a new editor of dietPrefs.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianText, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                // Reloads dietitianText from dietPrefs and falls back to a single space if the key
                // is absent.
                dietitianText = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else  if (pendingAction== 4) {
                // Passes empty strings for "diet.chart" and "info1" into the "sampleuser" file,
                // not into dietPrefs.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }
            finish();
            startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
            // consume every purchased item
            for (h purchase : paramList) {
                // Only entries whose b() returns 1 are passed on, and the others are skipped.
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    // A null token throws out of d. Entries later in the list are then not
                    // processed, although the restart into MainActivity has already been
                    // requested.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // Each qualifying entry gets its own f with the token in field a and its own
                    // SevenResultHandler bound to this activity.
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    SevenResultHandler resultHandler = new SevenResultHandler(this);
                    billingClient.a(consumeParams, resultHandler);
                }
            }
        } else if ((responseCode != 1) && (responseCode == 7)) {
            if (pendingAction == 2) {
                if (paymentChecked)
                {

                    AppUtils.saveBoolean(paymentPrefs, "check", false);

                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);

                    locked = false;

                }
            } else if (pendingAction == 3) {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianText, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianText = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // the rate-us dialog appears from the third back press on
        if (backPressCount == 0) {
            // Each branch raises the counter by one and writes it to "MyPref". Trace from a stored
            // 0: the first press saves 1 and finishes, the second saves 2 and finishes, the third
            // saves 3 and shows the dialog instead of finishing. From then on no branch matches,
            // so the counter stays 3.
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }


        if (backPressCount == 3) {

            // setContentView is called after show(), because AlertDialog installs its own content
            // when first shown and would replace an earlier layout. The findViewById calls depend
            // on that layout already being set.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Back key and outside taps cannot close the dialog, so only the three button
            // listeners act on it.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button awesomeButton = rateUsDialog.findViewById(R.id.bawesome);
            Button reasonButton = rateUsDialog.findViewById(R.id.breason);
            Button laterButton = rateUsDialog.findViewById(R.id.blater);
            awesomeButton.setOnClickListener(new SevenLinkClickListener(this));
            laterButton.setOnClickListener(new SevenDismissClickListener(this));
            reasonButton.setOnClickListener(new SevenEmailClickListener(this));

        } else {
            // Below 3 the press simply closes the screen, as a normal back press does.
            finish();
        }
    }

    /**
     * Preferences are read before the unlock-pro images are chosen, and views are looked up before
     * listeners are attached. billingClient is built before any handler could lead to d.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven);
        myPref1Prefs = getSharedPreferences("My Pref1", 0);
        myPref1Prefs.getInt("key1", 0);

        textView1 = findViewById(R.id.tv7);
        textView1.setText(Html.fromHtml(getResources().getString(R.string.lk)));

        textView2 = findViewById(R.id.tv71);
        textView2.setText(Html.fromHtml(getResources().getString(R.string.lk1)));

        textView3 = findViewById(R.id.tv72);
        textView3.setText(Html.fromHtml(getResources().getString(R.string.lk2)));
        paymentPrefs = getSharedPreferences("payment", 0);
        // Defaults to true, so on a fresh install ads are requested.
        paymentChecked = paymentPrefs.getBoolean("check", true);


        myPrefs = getSharedPreferences("MyPref", 0);
        // The current field value is the default, so a missing key keeps the counter at 0.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);


        proPrefs = getSharedPreferences("pro", 0);
        // Defaults to true, so with no saved value the screen treats pro as locked.
        locked = proPrefs.getBoolean("lock", true);


        // The first button set is looked up inside the include view and the second inside
        // include1. Each listener below is registered once per set with identical behavior.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);


        orderButton2=findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2=findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", 0);
        dietitianText = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1","");


        // The images reflect locked only as read here. onStart reloads the flag but does not
        // update these backgrounds.
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }



        // The activity is passed in two argument positions of the b_2 constructor, and the
        // SevenBillingSetupListener is then handed to e.
        this.billingClient = new b_2(null, true, this, this);
        this.billingClient.e(new SevenBillingSetupListener(this));
        // The click only stores 3 in pendingAction, and nothing further happens until d is called.
        this.consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                    try {
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }


            }
        });
        this.consultButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                    try {
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

            }
        });
        this.orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                    try {
                        pendingAction = 4;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }


            }
        });
        this.orderButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                    try {
                        pendingAction = 4;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }


            }
        });

        // When unlocked, it opens AllProfeatures directly. When locked, it only records 1, so that
        // a later d with code 0 or 7 clears "lock".
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                    if (!locked) {
                        Intent intent = new Intent(SevenActivity.this, AllProfeatures.class);
                        SevenActivity.this.startActivity(intent);
                    } else {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }


            }
        });
        this.unlockProButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                    if (!locked) {
                        Intent intent = new Intent(SevenActivity.this, AllProfeatures.class);
                        SevenActivity.this.startActivity(intent);
                    } else {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
            }


        });

        this.contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                // SENDTO with a bare "mailto:" URI matches only email apps. If none exists, the
                // ActivityNotFoundException is swallowed and the tap does nothing visible.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                String[] strArr = {"support@helpdesk.example"};
                intent.putExtra("android.intent.extra.EMAIL", strArr);
                // The subject and body both embed the app_name string resource, so they follow
                // that resource's localized value.
                StringBuilder sb = AppUtils.newStringBuilder("User Enquiry From App: ");
                sb.append(SevenActivity.this.getResources().getString(R.string.app_name));
                intent.putExtra("android.intent.extra.SUBJECT", sb.toString());
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Dear Helpdesk.example Technical Support");
                sb2.append("\n");
                sb2.append("I downloaded your App ");
                sb2.append(SevenActivity.this.getResources().getString(R.string.app_name));
                sb2.append(" and I have following Query:");
                sb2.append("\n\n");
                intent.putExtra("android.intent.extra.TEXT", sb2.toString());
                try {
                    SevenActivity.this.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException unused) {
                }
            }
        });
        this.contactUsButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                String[] strArr = {"support@helpdesk.example"};
                intent.putExtra("android.intent.extra.EMAIL", strArr);
                StringBuilder sb = AppUtils.newStringBuilder("User Enquiry From App: ");
                sb.append(SevenActivity.this.getResources().getString(R.string.app_name));
                intent.putExtra("android.intent.extra.SUBJECT", sb.toString());
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Dear Helpdesk.example Technical Support");
                sb2.append("\n");
                sb2.append("I downloaded your App ");
                sb2.append(SevenActivity.this.getResources().getString(R.string.app_name));
                sb2.append(" and I have following Query:");
                sb2.append("\n\n");
                intent.putExtra("android.intent.extra.TEXT", sb2.toString());
                try {
                    SevenActivity.this.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException unused) {
                }
            }
        });
        // The promo image opens GiftActivity on top of this screen without finishing it.
        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);

        adsCrossLayout1 = findViewById(R.id.AdsCross1);
        adsCrossLayout2 = findViewById(R.id.AdsCross2);
        adsLayout1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from onAdLoaded, so a failed or
        // skipped load leaves them hidden.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        // the close buttons of the ad areas do nothing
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


        this.promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                    Intent gifIntent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(gifIntent);


            }
        });
        // The back image goes through onBackPressed, so it advances the same persistent counter as
        // the system back key.
        this.backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                onBackPressed();

            }
        });
        // Both calls only request a collection, and the runtime may ignore them.
        System.gc();
        Runtime.getRuntime().gc();
        startupHelper.clear();
        // With "check" false neither ad view is looked up, so adView1 and adView2 stay null, which
        // is why onDestroy checks them.
        if (paymentChecked) {
            adView1 = findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder123 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest123 = new AdRequest(adRequestBuilder123);
            adView1.loadAd(adRequest123);
            // On each successful load the ad view and its container are made visible together.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });


            adView2 = findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1234 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest1234 = new AdRequest(adRequestBuilder1234);
            adView2.loadAd(adRequest1234);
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
     * The ad views are destroyed before the superclass call, then the cache directory is removed
     * and cleanup helpers run. Failures in the later steps are caught so that they cannot break
     * destruction.
     */
    @Override
    public void onDestroy() {

        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();


        try {
            // This also removes the cache directory itself, not only its contents, because
            // deleteDirectory ends with dir.delete().
            deleteDirectory(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            // Any exception from initialize is caught and logged by the same handler as the throw
            // below.
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }


    }

    /**
     * Deletes depth-first and returns false at the first entry that cannot be deleted, leaving the
     * remaining entries in place. Example: for cache/a.txt and cache/sub/b.txt, it deletes a.txt
     * or sub first depending on list order, deleting b.txt before sub, and cache itself last. A
     * null or nonexistent path returns false.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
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
     * Re-reads the lock, check and back-count values each time the screen becomes visible, so
     * onBackPressed and the click handlers see values changed elsewhere. Button images and ad
     * requests are not redone here.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // As in onCreate, the current counter is the fallback when "key" is missing.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }


}
