/*
 * Shows one of five content pages picked by an Intent extra, and handles the buttons around it,
 * two banner ads, a result callback and a back-press counter. onCreate fills the texts and image
 * and reads lock, ad and counter flags from SharedPreferences. It then wires the buttons and
 * requests ads only while the "check" flag is set. Buttons only record a numeric pendingAction,
 * and the callback d later reads that code to decide which preference to clear or which strings to
 * store. onStart re-reads the flags, onBackPressed counts presses toward the rateus dialog, and
 * onDestroy releases the ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.DiarrheaDisease;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import app.purchase.ui.AppLinkClickListener;
import app.purchase.ui.ResetModeClickListener;
import app.purchase.ui.FeedbackEmailClickListener;
import app.purchase.ui.ActivityProQueryListener;
import app.purchase.ui.PurchaseResultHandler;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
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
 * Implements i, whose d method is overridden below; the public fields are shared between onCreate,
 * the click listeners, d and the lifecycle methods.
 */
public class Activity1 extends Activity implements i {
    /**
     * Back presses saved under "key" in the "MyPref" file; the count climbs from 0 to 3, and at 3
     * every back press shows the rateus dialog instead of finishing.
     */
    public int backPressCount;
    public AlertDialog dialog;
    public AdView adView1;
    public AdView adView2;
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    /**
     * Value of the int extra "key"; only 1 to 5 select content in onCreate.
     */
    public int pageType;
    public ImageView imageView;
    public TextView text1, text2, text3, appNameView;
    public String appName;
    public ImageView headerBackImage, aboutImage, promoImage, subImage, backImage;
    /**
     * Mirrors the "check" boolean in the "payment" file, default true; while it is true, onCreate
     * requests both banner ads.
     */
    public boolean isPaymentChecked;
    /**
     * Mirrors the "lock" boolean in the "pro" file, default true; it sets the unlock buttons'
     * image and decides whether a tap records pendingAction 1 or opens AllProfeatures.
     */
    public boolean isLocked;
    public SharedPreferences proPrefs, menuPrefs, paymentPrefs;
    public Button orderButton, consultButton, contactUsButton, unlockProButton;
    public Button orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    /**
     * Code recorded by button taps and read by d: 1 from the unlock buttons while locked, 3 from
     * the consult buttons and 4 from the order buttons. d also handles 2 by clearing "check". The
     * starting value 0 matches no branch in d.
     */
    public int pendingAction;
    public a_2 billingClient;
    public MemoryCache helper = new MemoryCache();

    public SharedPreferences adsPrefs;
    public SharedPreferences dietitianPrefs;
    /**
     * Text stored under "dietitian" in the "ashish" file; d replaces it with a() of the first
     * entry returned by billingClient.c("inapp").
     */
    public String dietitianInfo;


    /**
     * The result code billingResult.a picks the branch. Code 0 applies the preference update for
     * pendingAction, closes this screen and opens MainActivity. It then wraps the c() token of
     * each purchase whose b() is 1 in a new f and passes it, with a PurchaseResultHandler, to
     * billingClient.a. Code 7 applies the same preference updates without leaving, and code 1 or
     * any other code changes nothing.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        switch (billingResult.a) {
            case 0:

                h.a_2 billy = billingClient.c("inapp");
                // Takes the first entry, so this branch relies on billy.a holding at least one
                // element.
                dietitianInfo = billy.a.get(0).a();
                billy.a.get(0).a();

                // A flag is cleared only while it is still set, so a repeat result writes nothing.
                // For example, pendingAction 1 with isLocked true saves "lock" as false, and the
                // next onStart or onCreate reads the screen as unlocked.
                if (pendingAction == 2) {
                    if (isPaymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        isPaymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    if (isLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        isLocked = false;
                    }
                } else if (pendingAction == 3) {

                    // Passes the dietitian text and the fixed instruction text for "dietitian" and
                    // "info" to an editor of the "ashish" preferences, then reads "dietitian" back
                    // into the field.
                    AppUtils.putStrings(dietitianPrefs.edit(),"dietitian",dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianInfo=dietitianPrefs.getString("dietitian", " ");
                    menuPrefs.getString("info", " ");

                } else if (pendingAction == 4) {

                    // Passes empty strings for "diet.chart" and "info1" against the "ashish"
                    // preferences.
                    AppUtils.putStrings(dietitianPrefs,"diet.chart","","info1","");
                    menuPrefs.getString("diet.chart", "");
                    menuPrefs.getString("info1", "");
                }

                // finish() does not stop this method, so the purchases loop below still runs after
                // MainActivity has been started.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                for (h purchase : purchases) {
                    if (purchase.b() == 1) {
                        String token = purchase.c();
                        // A null token ends the whole loop with IllegalArgumentException, so later
                        // purchases in the list are not handled.
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        f consumeParams = new f();
                        consumeParams.a = token;
                        PurchaseResultHandler handler = new PurchaseResultHandler(Activity1.this);
                        billingClient.a(consumeParams, handler);
                    }
                }
                break;
            case 1:
                break;
            // Code 7 repeats the preference updates of code 0 but leaves the screen open and sends
            // nothing for the purchases.
            case 7:
                if (pendingAction == 2) {
                    if (isPaymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        isPaymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    if (isLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        isLocked = false;
                    }
                } else if (pendingAction == 3) {
                    AppUtils.putStrings(dietitianPrefs.edit(),"dietitian",dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianInfo=dietitianPrefs.getString("dietitian", " ");
                    menuPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    AppUtils.putStrings(dietitianPrefs,"diet.chart","","info1","");
                    menuPrefs.getString("diet.chart", "");
                    menuPrefs.getString("info1", "");
                }
                break;
        }

    }

    /**
     * Builds the page from the launching Intent, which must carry extras: an int "key" for
     * pageType and a string "name" shown as the title. getExtras returns null when there are none,
     * and the reads below would then throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_1);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        pageType = extras.getInt("key");
        imageView = (ImageView) findViewById(R.id.img1);
        imageView.setAdjustViewBounds(true);
        text1 = (TextView) findViewById(R.id.tv1);
        text2 = (TextView) findViewById(R.id.tv2);
        text3 = (TextView) findViewById(R.id.tv3);
        headerBackImage = (ImageView) findViewById(R.id.imgback);
        aboutImage = (ImageView) findViewById(R.id.imgabout);
        appNameView = (TextView) findViewById(R.id.appname);
        Intent intent1 = getIntent();
        Bundle extras1 = intent1.getExtras();
        String n = extras1.getString("name");
        appName = n;
        appNameView.setText(n);

        // Each page number picks three HTML strings and one drawable. For example, pageType 3
        // shows content03, content30 and content31 with drawable content30, while a value outside
        // 1 to 5 leaves the layout's own text and image.
        switch (pageType) {
            case 1:
                text1.setText(Html.fromHtml(getResources().getString(R.string.content01)));
                text2.setText(Html.fromHtml(getResources().getString(R.string.content10)));
                text3.setText(Html.fromHtml(getResources().getString(R.string.content11)));
                imageView.setImageResource(R.drawable.content10);

                break;
            case 2:
                text1.setText(Html.fromHtml(getResources().getString(R.string.content02)));
                text2.setText(Html.fromHtml(getResources().getString(R.string.content20)));
                text3.setText(Html.fromHtml(getResources().getString(R.string.content21)));
                imageView.setImageResource(R.drawable.content20);
                break;
            case 3:
                text1.setText(Html.fromHtml(getResources().getString(R.string.content03)));
                text2.setText(Html.fromHtml(getResources().getString(R.string.content30)));
                text3.setText(Html.fromHtml(getResources().getString(R.string.content31)));
                imageView.setImageResource(R.drawable.content30);
                break;
            case 4:
                text1.setText(Html.fromHtml(getResources().getString(R.string.content04)));
                text2.setText(Html.fromHtml(getResources().getString(R.string.content40)));
                text3.setText(Html.fromHtml(getResources().getString(R.string.content41)));
                imageView.setImageResource(R.drawable.content40);
                break;
            case 5:
                text1.setText(Html.fromHtml(getResources().getString(R.string.content05)));
                text2.setText(Html.fromHtml(getResources().getString(R.string.content50)));
                text3.setText(Html.fromHtml(getResources().getString(R.string.content51)));
                imageView.setImageResource(R.drawable.content50);
                break;
        }

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // With "check" and "lock" both defaulting to true, a fresh install shows ads and treats
        // pro features as locked.
        isPaymentChecked = paymentPrefs.getBoolean("check", true);
        menuPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The default is the field's current value, which is 0 on a new instance.
        backPressCount = menuPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", 0); // 0 - for private mode
        adsPrefs.getInt("ads", 0);
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        isLocked = proPrefs.getBoolean("lock", true);
        // The same four buttons exist in two included layouts, include and include1, and each pair
        // is wired the same way below.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietitianPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitianInfo = dietitianPrefs.getString("dietitian", "");
        dietitianPrefs.getString("info", "");
        dietitianPrefs.getString("diet.chart", "");
        dietitianPrefs.getString("info1", "");

        // The button image follows the lock state read just above.
        if (!isLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // Creates billingClient with this activity passed in twice, then registers an
        // ActivityProQueryListener built on this activity.
        billingClient = new b_2(null, true, Activity1.this, Activity1.this);
        billingClient.e(new ActivityProQueryListener(Activity1.this));

        // Consult taps only record action 3; nothing here sends a request, so the code takes
        // effect the next time d runs.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // While locked, a tap records action 1 for d; once unlocked, it opens AllProfeatures
        // instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!isLocked) {
                    Intent intent = new Intent(Activity1.this, AllProfeatures.class);

                    startActivity(intent);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!isLocked) {
                    Intent intent = new Intent(Activity1.this, AllProfeatures.class);

                    startActivity(intent);
                }
            }
        });

        // Opens a mail chooser with a subject and body that include the app_name string; if no app
        // can take the Intent, the ActivityNotFoundException is caught and the tap does nothing.
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                Uri data = Uri.parse("mailto:");
                emailIntent.setData(data);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sampleco.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                String body = "Dear sampleco.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n";
                emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                try {

                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {


                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                Uri data = Uri.parse("mailto:");
                emailIntent.setData(data);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sampleco.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                String body = "Dear sampleco.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n";
                emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                try {

                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {


                }
            }
        });

        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and become visible only from onAdLoaded, so they stay
        // hidden unless an ad loads.
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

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

            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        // Ads are requested only while "check" is true. Once d clears it, a newly created screen
        // requests none and the adView fields stay null, which onDestroy checks for.
        if (isPaymentChecked) {
            adView1 = (AdView) findViewById(R.id.adView1);

            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView1,
                    View.GONE);
            AdRequest request1 = new AdRequest(builder1);
            adView1.loadAd(request1);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }

            });
            adView2 = (AdView) findViewById(R.id.adView2);

            AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(adView2,
                    View.GONE);
            AdRequest request2 = new AdRequest(builder2);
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

    /**
     * Raises backPressCount by one, up to 3, and saves it under "key" with apply. At 3 it shows
     * the non-cancelable rateus dialog and does not finish; otherwise the screen finishes. For
     * example, a stored 2 becomes 3 and shows the dialog, while a stored 0 becomes 1 and the
     * screen closes. At 3 no branch changes the count, so every later press shows the dialog
     * again.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
            menuPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = menuPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            menuPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = menuPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            menuPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = menuPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        if (backPressCount == 3) {
            // The rateus layout is applied after show(), replacing the content the dialog builds
            // when shown; the three buttons then hand this activity to their listeners.
            dialog = new AlertDialog.Builder(Activity1.this).create();
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            dialog.setCancelable(false);
            dialog.setTitle("");

            Button button1 = (Button) dialog.findViewById(R.id.bawesome);
            Button button2 = (Button) dialog.findViewById(R.id.breason);
            Button button3 = (Button) dialog.findViewById(R.id.blater);

            button1.setOnClickListener(new AppLinkClickListener(this));
            button3.setOnClickListener(new ResetModeClickListener(this));
            button2.setOnClickListener(new FeedbackEmailClickListener(this));

        } else {
            finish();
        }
    }

    /**
     * Ad views are destroyed only if onCreate created them. The cache directory is then removed
     * with deleteRecursive, and any exception there is printed so the rest of the teardown still
     * runs.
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
            // a normal return from initialize() ends up logged as an exception
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first, removing the children before the directory itself and returning false
     * at the first child that fails. A plain file is deleted directly, while null or a path that
     * is neither a file nor a directory returns false. For example, a directory holding files a
     * and b deletes a, then b, then the directory, and returns the result of that last delete.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            // list() returns null for a directory that cannot be read, which would throw here;
            // onDestroy's catch absorbs that.
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }

        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }


    /**
     * Re-reads lock, check and the back-press count before super.onStart, so values saved by d or
     * another screen apply when the user returns. The counter read uses the in-memory value as its
     * default. Ads are not requested here, so a changed "check" only affects ads on the next
     * onCreate.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        isLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        isPaymentChecked = paymentPrefs.getBoolean("check", true);

        menuPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backPressCount = menuPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", 0); // 0 - for private mode
        adsPrefs.getInt("ads", 0);

        super.onStart();
    }
}
