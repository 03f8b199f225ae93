/*
 * Shows one page of HTML-formatted text with two identical rows of order, consult, contact and
 * unlock buttons plus two banner ads, and implements callback d from interface i. Clicks mostly
 * just store a code in pendingAction, which d reads later to pick the preference to update. A
 * click must therefore come before the callback for the matching branch to run. The lockEnabled
 * and checkPayment flags mirror the "pro" and "payment" preference files and decide the unlock
 * artwork and whether ads load. Back presses are counted in "MyPref" until a rating dialog
 * appears.
 */
package com.example.barun.babyappalinone.Constipation;

import android.app.Activity;
import android.app.AlertDialog;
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
import app.billing.ui3.AppLinkClickListenerSeven;
import app.billing.ui3.ResetClickListenerSeven;
import app.billing.ui3.EmailSupportClickSeven;
import app.billing.ui3.ActivitySevenBillingStarter;
import app.billing.ui3.ActivitySevenPurchaseHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class ActivityConsSeven extends Activity implements i {

    public TextView titleView;
    public TextView subtitleView;
    public TextView subtitle2View;
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    public ImageView promoImage, subImage, backImage;
    /**
     * Cleared once at the end of onCreate; no other code in this class reads it.
     */
    public MemoryCache utils = new MemoryCache();
    public AlertDialog rateDialog;
    public AdView topAdView, bottomAdView;
    /**
     * Created in onCreate as a b_2. d uses it to fetch the "inapp" result and to send one consume
     * request per purchased entry.
     */
    public a_2 billingClient;


    /**
     * Each handle points at a named preference file: adPrefs at "my pref1", menuPrefs at "MyPref",
     * proPrefs at "pro", paymentPrefs at "payment" and dietPrefs at "ashish". The order branch of
     * d writes to "sampleuser" through its own lookup.
     */
    public SharedPreferences adPrefs, menuPrefs, proPrefs, paymentPrefs, dietPrefs;
    /**
     * Both flags default to true when their key is absent, so a fresh install starts locked and
     * with ads. In this class only d sets them, and only to false. onStart reloads both from disk.
     */
    public boolean lockEnabled, checkPayment;
    // pendingAction: 1 = unlock pro, 2 = payment check, 3 = consult, 4 = order diet chart
    public int pendingAction, backCount;
    /**
     * Buttons ending in 1 belong to the second included layout (include1) and get the same
     * handlers as their twins in include.
     */
    public Button orderButton, consultButton, contactUsButton, unlockProButton, orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    /**
     * Loaded from "dietitian" in onCreate. d overwrites it with the string from the first entry of
     * the "inapp" result.
     */
    public String dietitianInfo;

    /**
     * Branches on result.a. On 0 it applies the pendingAction branch, finishes, opens
     * MainActivity, then consumes each entry whose b() is 1. On 7 it applies the same branch but
     * neither navigates nor consumes. Any other code, including 1, changes nothing.
     */
    @Override
    public void d(e result, List<h> purchases) {
        int responseCode = result.a;

        // 0 = OK, 1 = user canceled, 7 = item already owned
        if (responseCode == 0) {
            h.a_2 purchasesResult = billingClient.c("inapp");


            // get(0) needs at least one entry; an empty list throws IndexOutOfBoundsException
            // before any branch runs.
            dietitianInfo = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();

            // Each flag is written only while still true, so repeated callbacks do not rewrite the
            // file. The field is also updated so this instance sees the change without a reload.
            if (pendingAction == 2) {
                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);  // true to false
                    checkPayment = false;
                }
            } else if (pendingAction == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);   // true to false
                    lockEnabled = false;
                }


            } else if (pendingAction == 3) {

                // Hands the "ashish" editor the order string and a fixed instruction text, then
                // reloads dietitianInfo from "dietitian".
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                menuPrefs.getString("info", " ");

            } else if (pendingAction == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                menuPrefs.getString("diet.chart", "");
                menuPrefs.getString("info1", "");
            }


            // finish() only schedules this activity's end, so the startActivity call after it
            // still opens MainActivity.
            finish();

            Intent home = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(home);

            // A null token from c() throws IllegalArgumentException and stops the loop, so later
            // entries are not consumed.
            for (h purchase : purchases) {
                // 1 = purchased
                if (purchase.b() == 1) {
                    final String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // The consume parameter carries only the token. The handler is built around
                    // this activity.
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    ActivitySevenPurchaseHandler listener = new ActivitySevenPurchaseHandler(this);
                    billingClient.a(consumeParams, listener);

                }
            }
        } else if (responseCode == 1) {
            // nothing to do when the user cancels
        } else if (responseCode == 7) {
            // Same four branches as the code-0 path, but the activity stays open and no purchase
            // is consumed.
            if (pendingAction == 2) {
                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);  // true to false
                    checkPayment = false;
                }
            } else if (pendingAction == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);   // true to false
                    lockEnabled = false;
                }


            } else if (pendingAction == 3) {

                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                menuPrefs.getString("info", " ");

            } else if (pendingAction == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                menuPrefs.getString("diet.chart", "");
                menuPrefs.getString("info1", "");
            }
        }
    }

    /**
     * Advances backCount by one and saves it under "key" in "MyPref", so the count survives
     * restarts. Below 3 the press just finishes the activity. At 3 the rating dialog shows
     * instead, and keeps showing on every later press because nothing here raises the counter past
     * 3. Example: stored key 1, so this press saves 2 and finishes; the next press saves 3 and
     * shows the dialog.
     */
    @Override
    public void onBackPressed() {
        if (backCount == 0) {
            backCount = 1;
            menuPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = menuPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        } else if (backCount == 1) {
            backCount = 2;
            menuPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = menuPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        } else if (backCount == 2) {
            backCount = 3;
            menuPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = menuPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        }

        if (backCount == 3) {


            // show() runs before setContentView because an AlertDialog installs its own content
            // when first shown and would replace a layout set earlier. setCancelable(false) keeps
            // the back key and outside taps from closing it.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            final Button awe = (Button) rateDialog.findViewById(R.id.bawesome);
            final Button rsn = (Button) rateDialog.findViewById(R.id.breason);
            Button lat = (Button) rateDialog.findViewById(R.id.blater);

            awe.setOnClickListener(new AppLinkClickListenerSeven(this));
            lat.setOnClickListener(new ResetClickListenerSeven(this));
            rsn.setOnClickListener(new EmailSupportClickSeven(this));
        } else {
            finish();
        }
    }

    /**
     * Reads preferences before styling the unlock buttons, because the artwork depends on
     * lockEnabled. Ads are requested only at the end, and only when checkPayment is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cons_seven);
        titleView = (TextView) findViewById(R.id.tv7);
        // Html.fromHtml turns the markup in string resources seven, seven1 and seven2 into styled
        // text.
        titleView.setText(Html.fromHtml(getResources().getString(R.string.seven)));
        subtitleView = (TextView) findViewById(R.id.tv71);
        subtitleView.setText(Html.fromHtml(getResources().getString(R.string.seven1)));
        subtitle2View = (TextView) findViewById(R.id.tv72);
        subtitle2View.setText(Html.fromHtml(getResources().getString(R.string.seven2)));

        paymentPrefs = getSharedPreferences("payment", 0);
        checkPayment = paymentPrefs.getBoolean("check", true);
        menuPrefs = getSharedPreferences("MyPref", 0);
        // Passing backCount as its own default keeps it at 0, the int field's initial value, when
        // "key" was never saved.
        backCount = menuPrefs.getInt("key", backCount);

        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", 0);
        lockEnabled = proPrefs.getBoolean("lock", true);
        // Each lookup is scoped to its include because the two copies use different child ids
        // (order versus order1).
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

        // Unlocked users see the go-to-pro artwork and locked users the unlock artwork. The click
        // handlers below test the same flag.
        if (!lockEnabled) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

        }

        // This activity fills both trailing constructor slots. e() then receives an
        // ActivitySevenBillingStarter bound to this activity.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new ActivitySevenBillingStarter(this));

        // Consult and order clicks only store the code d acts on: 3 for consult, 4 for order.
        consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(ActivityConsSeven.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(ActivityConsSeven.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(ActivityConsSeven.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(ActivityConsSeven.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        unlockProButton.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View v) {
                // While locked, the click stores code 1 for d. Once unlocked, it opens
                // AllProfeatures instead.
                if (lockEnabled) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ActivityConsSeven.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled) {
                    Intent proIntent = new Intent(ActivityConsSeven.this, AllProfeatures.class);
                    startActivity(proIntent);
                }

            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View v) {
                if (lockEnabled) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ActivityConsSeven.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled) {
                    Intent proIntent = new Intent(ActivityConsSeven.this, AllProfeatures.class);
                    startActivity(proIntent);
                }

            }
        });



        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI narrows the chooser to email apps.
                // Recipient, subject and body are prefilled, with subject and body naming the app
                // through R.string.app_name.
                Intent contactIntent = new Intent(Intent.ACTION_SENDTO);
                contactIntent.setData(Uri.parse("mailto:"));
                contactIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                contactIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                contactIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // If no app can handle the intent, the ActivityNotFoundException is swallowed and
                // the click does nothing.
                try {
                    startActivity(Intent.createChooser(contactIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent contactIntent = new Intent(Intent.ACTION_SENDTO);
                contactIntent.setData(Uri.parse("mailto:"));
                contactIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                contactIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                contactIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(contactIntent, "Send mail..."));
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
        // Both ad containers start hidden and become visible only in the onAdLoaded listeners
        // below, so a failed or skipped load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        // Taps on the cross areas are consumed without any action.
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
                Intent offerIntent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(offerIntent);
            }
        });

        // The on-screen back arrow goes through onBackPressed, so it also advances the stored back
        // counter.
        backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();

        utils.clear();
        // Once d clears checkPayment, later launches skip both banners entirely, and the
        // containers stay hidden.
        if (checkPayment) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest request1 = new AdRequest(builder1);
            topAdView.loadAd(request1);
            // Each banner and its container become visible only after that banner loads
            // successfully.
            topAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest request2 = new AdRequest(builder2);
            bottomAdView.loadAd(request2);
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
     * Banners are destroyed before super.onDestroy(). Then the cache directory is deleted
     * recursively, with any exception only printed, and AppUtils.cleanUp() runs.
     */
    @Override
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {
            File dir = getCacheDir();
            deleteDir(dir);

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();


        // Any exception from PurchaseApplication.initialize() is passed to AppUtils.logException
        // with the tag "Constraints".
        try {
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }

    /**
     * Deletes depth-first, because File.delete() fails on a non-empty directory. Returns false at
     * the first entry that cannot be removed, leaving the rest in place. Also returns false for
     * null or for a path that is neither file nor directory. Example: for cache/ holding a.txt and
     * img/b.png, b.png goes before img, and both entries go before cache itself.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] child = dir.list();
            for (int x = 0; x < child.length; x++) {
                boolean success = deleteDir(new File(dir, child[x]));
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
     * Reloads the same preference values as onCreate each time the activity becomes visible. The
     * flags and backCount therefore reflect values written while it was stopped. Views set up in
     * onCreate, such as the unlock artwork and the ads, are not refreshed here.
     */
    @Override
    public void onStart() {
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


}
