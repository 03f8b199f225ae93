/*
 * Shows a child-obesity article page with three HTML-formatted text blocks, two identical rows of
 * action buttons, two banner ad slots and a rate-us prompt, and keeps its flags in several
 * SharedPreferences files. onCreate and onStart load the "pro"/"lock", "payment"/"check" and
 * "MyPref"/"key" values into fields. The consult, order and locked unlock-pro buttons only record
 * a number in pendingAction, and d later reads that number to decide which preference values to
 * clear or write. Back presses advance a saved counter that, once it reaches 3, shows the rate
 * dialog instead of closing the page; onDestroy releases the ad views and empties the cache
 * directory.
 */
package com.example.barun.babyappalinone.ChildObesity;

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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialogs.FourOpenStoreListener;
import app.dialogs.FourDismissListener;
import app.dialogs.FourEmailFeedbackListener;
import app.dialogs.FourSetupListener;
import app.dialogs.FourPurchaseListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.util.AppUtils;

/**
 * Implements i, whose method d is overridden below; onCreate passes this activity as both the
 * third and fourth arguments of the b_2 constructor.
 */
public class FourActivity extends Activity implements i {

    public SharedPreferences dietPrefs;
    public SharedPreferences myPrefs;
    public SharedPreferences proPrefs;
    /**
     * Mirrors the "lock" boolean in the "pro" file and defaults to true when the key is absent;
     * while true, the unlock-pro buttons show the unlock_pro image and set pendingAction to 1
     * instead of opening AllProfeatures.
     */
    public boolean proLocked;
    public SharedPreferences adsPrefs;
    /**
     * Loaded from "dietitian" in the "ashish" file in onCreate; when d gets code 0, it is replaced
     * by the a() value of the first element of the list that c("inapp") returns.
     */
    public String dietitianText;
    /**
     * Mirrors the "check" boolean in the "payment" file and defaults to true; both banner ads are
     * requested in onCreate only when this is true.
     */
    public boolean paymentChecked;
    public SharedPreferences paymentPrefs;
    /**
     * Saved under "key" in "MyPref" and moves through 0, 1, 2 and 3 on back presses; once it is 3,
     * it stays 3.
     */
    public int rateCount = 0;
    public AlertDialog rateDialog;
    public ImageView promoImage;
    public TextView t;
    public TextView tv;
    public TextView tv1;
    public ImageView sub, back;
    public MemoryCache sdkHelper = new MemoryCache();
    public LinearLayout adsLayout1, adsLayout2, adsclosedLayout1, adsclosedLayout2;

    public AdView adView1, adView2;
    public Button consult;
    public Button consult1;
    public Button order;
    public Button order1;
    public Button contactUs;
    public Button contactUs1;
    public Button unlockPro;
    public Button unlockPro1;
    /**
     * Zero means no action is recorded; the listeners here store 1 (locked unlock-pro), 3
     * (consult) or 4 (order), and d branches on this value.
     */
    public int pendingAction;
    public a_2 billingClient;


    @Override
    public void d(e billingResult, List<h> purchases) {
        // Branches on field a of the first argument: 0 runs the full path below, 7 runs only the
        // pendingAction switch, and 1 or any other value changes nothing.
        int requestCode = billingResult.a;
        if (requestCode == 0) {

            // get(0) assumes at least one element in the list, so its first entry is the only one
            // read, whatever purchases holds.
            h.a_2 purchasesResult = billingClient.c("inapp");
            dietitianText = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();

            switch (pendingAction) {
                case 0:
                    break;
                case 1:
                    // Writes only while still locked, so calling this again after an unlock
                    // performs no second preference write.
                    if (proLocked == true) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;

                    }
                    break;
                case 2:
                    if (paymentChecked == true) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;

                    }
                    break;
                case 3: {
                    // Saves dietitianText under "dietitian" and a fixed instruction under "info"
                    // through the "ashish" editor, then reads "dietitian" back into the field.
                    SharedPreferences.Editor editor = dietPrefs.edit();
                    String dietitian = dietitianText;
                    String s1 = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                    AppUtils.putStrings(editor, "dietitian", dietitian, "info", s1);
                    dietitianText = dietPrefs.getString("dietitian", " ");
                    String s = myPrefs.getString("info", " ");


                }
                break;
                case 4: {

                    String dietChartText = "";
                    String s11 = "";

                    String s = "";
                    // Stores empty strings under "diet.chart" and "info1" in the separate
                    // "sampleuser" file, not in "ashish" or "MyPref".
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", dietChartText, "info1", s11);
                    String dietChart = myPrefs.getString("diet.chart", dietChartText);
                    String s2 = myPrefs.getString("info1", s);
                }
            }

            // finish only schedules this activity's destruction, so MainActivity still starts and
            // the loop below still runs in this call.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));


            // For every element whose b() returns 1, builds an f whose a is that element's c() and
            // passes it with a FourPurchaseListener to billingClient.a; a null c() throws and
            // skips all later elements.
            for (h purchase : purchases) {
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if(purchaseToken == null) throw new IllegalArgumentException("Purchase token must be set");
                    f consumeParams = new f();
                    consumeParams.a =purchaseToken;
                    FourPurchaseListener consumeListener = new FourPurchaseListener(this);
                    billingClient.a(consumeParams, consumeListener);
                }
            }
        } else if (requestCode == 1) {
            // nothing to do
        } else if (requestCode == 7) {

            // Same pendingAction handling as code 0, but without calling c, finishing, restarting
            // MainActivity or running the loop, so case 3 stores the dietitianText that onCreate
            // loaded from preferences.
            switch (pendingAction) {
                case 0:
                    break;
                case 1:
                    if (proLocked == true) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;

                    }
                    break;

                case 2:
                    if (paymentChecked == true) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;

                    }
                    break;
                case 3: {

                    SharedPreferences.Editor editor = dietPrefs.edit();
                    String dietitian = dietitianText;
                    String s1 = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                    AppUtils.putStrings(editor, "dietitian", dietitian, "info", s1);
                    dietitianText = dietPrefs.getString("dietitian", " ");
                    String s = myPrefs.getString("info", " ");

                }
                break;

                case 4: {
                    String dietChartText = "";
                    String s11 = "";

                    String s = "";
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", dietChartText, "info1", s11);
                    String dietChart = myPrefs.getString("diet.chart", dietChartText);
                    String s2 = myPrefs.getString("info1", s);

                }

                break;

            }
        }
    }

    @Override
    public void onBackPressed() {

        // Each press advances rateCount by one step and saves it, so the count carries across
        // launches: on a fresh install the first press saves 1 and closes, the second saves 2 and
        // closes, and the third saves 3 and opens the dialog. Every later press finds 3 and skips
        // this chain.
        if (rateCount == 0) {
            rateCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateCount);
            editor.apply();
        } else if (rateCount == 1) {
            rateCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateCount);
            editor.apply();
        } else if (rateCount == 2) {
            rateCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateCount);
            editor.apply();
        }


        if (rateCount == 3) {

            // The dialog is shown before setContentView so that the rateus layout replaces the
            // default AlertDialog content; findViewById then resolves the three buttons inside it.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Back presses and outside taps cannot dismiss the dialog, so only the three button
            // listeners, which each receive this activity, can respond.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new FourOpenStoreListener(this));
            later.setOnClickListener(new FourDismissListener(this));
            reason.setOnClickListener(new FourEmailFeedbackListener(this));

        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle instance) {

        super.onCreate(instance);
        setContentView(R.layout.activity_four_obesity);
        t = (TextView) findViewById(R.id.tv4);
        // Html.fromHtml turns the markup in each string resource into styled text before it is set
        // on the view.
        t.setText(Html.fromHtml(getResources().getString(R.string.obesity_four)));
        tv = (TextView) findViewById(R.id.tv41);
        tv.setText(Html.fromHtml(getResources().getString(R.string.obesity_four1)));
        tv1 = (TextView) findViewById(R.id.tv42);
        tv1.setText(Html.fromHtml(getResources().getString(R.string.obesity_four2)));
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true, so ads load on every start until some other code saves "check" as
        // false.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

        // A new instance starts with rateCount at 0, so 0 is the fallback when "key" was never
        // saved.
        rateCount = myPrefs.getInt("key", rateCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);


        // Each include holds the same four buttons under different ids, and both rows get matching
        // listeners, so either row behaves the same.
        View include = findViewById(R.id.include);
        order = (Button) include.findViewById(R.id.order);
        include = findViewById(R.id.include);
        consult = (Button) include.findViewById(R.id.consult);
        include = findViewById(R.id.include);
        contactUs = (Button) include.findViewById(R.id.contact_us);
        include = findViewById(R.id.include);
        unlockPro = (Button) include.findViewById(R.id.unlock_pro);
        View include1 = findViewById(R.id.include1);
        order1 = (Button) include1.findViewById(R.id.order1);
        include1 = findViewById(R.id.include1);
        consult1 = (Button) include1.findViewById(R.id.consult1);
        include1 = findViewById(R.id.include1);
        contactUs1 = (Button) include1.findViewById(R.id.contact_us1);
        include1 = findViewById(R.id.include1);
        unlockPro1 = (Button) include1.findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianText = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");
        // The unlock-pro image is chosen only here from the flag read at creation; onStart
        // refreshes proLocked but does not update these backgrounds.
        if (proLocked == true) {
            unlockPro.setBackgroundResource(R.drawable.unlock_pro);
            unlockPro1.setBackgroundResource(R.drawable.unlock_pro);
        } else if (proLocked == false) {
            unlockPro.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockPro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        // billingClient must be assigned before e is called, because d relies on this field
        // whenever its first argument has code 0.
        billingClient = new b_2(null, true, this, this);

        billingClient.e(new FourSetupListener(this));

        // Consulting only records pendingAction 3; the preference write for it happens later, in
        // d.
        consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ee) {

                    ee.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consult1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ee) {

                    ee.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Ordering only records pendingAction 4, which makes d write empty strings to the
        // "sampleuser" file.
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException ee) {

                    ee.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        order1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException ee) {

                    ee.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockPro.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reads the field at click time, so a value refreshed by onStart decides between
                // recording action 1 and opening AllProfeatures.
                if (proLocked == true) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException ee) {

                        ee.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (proLocked == false) {
                    Intent intent = new Intent(FourActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        unlockPro1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (proLocked == true) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException ee) {

                        ee.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (proLocked == false) {
                    Intent intent1 = new Intent(FourActivity.this, AllProfeatures.class);
                    startActivity(intent1);
                }
            }
        });

        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a "mailto:" URI matches only apps that handle mail. The
                // recipient, the subject and the body both carrying the app_name resource are
                // added as extras, and a chooser lets the user pick the app.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] TO = {"support@app.example"};

                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear app.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // With no matching app, ActivityNotFoundException is caught and nothing else
                // happens, so the tap does not crash the page.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));


                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        // Same mail intent as contactUs for the second button row.
        contactUs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] TO = {"support@app.example"};

                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear app.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));


                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        sub = (ImageView) findViewById(R.id.sub);
        back = (ImageView) findViewById(R.id.back);
        adsclosedLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsclosedLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start GONE and become visible only in onAdLoaded, so an ad that never
        // loads leaves no empty band.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        adsclosedLayout1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                }
                                            }
        );
        adsclosedLayout2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                }
                                            }
        );

        // The promo image opens GiftActivity on top of this page without finishing it.
        promoImage.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              Intent giftIntent = new Intent(getApplicationContext(), GiftActivity.class);
                                              startActivity(giftIntent);                                            }
                                      }
        );
        // Routes through onBackPressed so the back image also advances the rate counter and can
        // open the rate dialog.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
        // Requests garbage collection twice and clears the MemoryCache instance before any ad work
        // starts.
        System.gc();
        Runtime.getRuntime().gc();
        sdkHelper.clear();

        // Ads are requested only when paymentChecked is true at creation; changing "check" later
        // has no effect until the activity is created again.
        if (paymentChecked == true) {
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder renquestBuilder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest request = new AdRequest(renquestBuilder);
            adView1.loadAd(request);

            // The listener is attached after loadAd is called and reveals both the AdView and its
            // container when loading succeeds.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder urequestBuilder = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest request2 = new AdRequest(urequestBuilder);
            adView2.loadAd(request2);

            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });


        }
    }

    @Override
    public void onDestroy() {
        // The null checks are needed because the AdView fields are assigned only when
        // paymentChecked was true in onCreate.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Deletes every file under the cache directory and then the directory itself; any
            // exception is printed and teardown continues.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // the returned instance is always null here, so this always throws
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e, "Constraints");
        }
    }

    /**
     * Deletes depth-first, so a directory is removed only after all its children are gone. For a
     * directory holding file x and empty folder y, it deletes x, then y, then the directory, and
     * returns true. It stops at the first child that fails, leaving the remaining entries in
     * place, and returns false for null or for a path that is neither a file nor a directory.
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

    @Override
    public void onStart() {
        // Reloaded each time the page becomes visible, so an unlock saved while another screen was
        // open changes what the unlock-pro listeners do here.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Reloads the saved count in case another instance changed "key"; the current field value
        // is the fallback.
        rateCount = myPrefs.getInt("key", rateCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        super.onStart();

    }
}
