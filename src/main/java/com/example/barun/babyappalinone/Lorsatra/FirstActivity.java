/*
 * Shows a promotion screen with three HTML-formatted text blocks, two identical button bars, two
 * banner ads and a promo image, and ties the consult, order and unlock buttons to an in-app
 * billing flow. Those buttons only record a pendingAction code, and onPurchasesUpdated later reads
 * that code to decide which stored setting to change. State lives in several SharedPreferences
 * files ("pro", "payment", "MyPref", "ashish"), and onStart reloads it whenever the screen becomes
 * visible. onBackPressed keeps a persisted press count and shows a rating dialog on the third
 * press.
 */
package com.example.barun.babyappalinone.Lorsatra;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.lorsatra.click.FirstFeedbackListener;
import app.lorsatra.click.FirstProductQueryListener;
import app.lorsatra.click.FirstPurchaseResultListener;
import app.lorsatra.click.FirstRateClickListener;
import app.lorsatra.click.ResetAndExitListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class FirstActivity extends Activity implements PurchasesUpdatedListener {
    /**
     * Persisted under "key" in the "MyPref" file; onBackPressed steps it from 0 up to 3.
     */
    public int backPressCount;
    public LinearLayout adsLayout1, adsCrossLayout1;
    public LinearLayout adsLayout2, adsCrossLayout2;
    public AlertDialog rateUsDialog;
    public BillingClient billingClient;
    /**
     * Emptied once in onCreate, right after the garbage collection requests.
     */
    public MemoryCache helper = new MemoryCache();
    public Button contactUsButton2, orderButton2, consultButton2, unlockProButton2;
    public Button contactUsButton, orderButton, consultButton, unlockProButton;
    public ImageView backImage, subImage, promoImage;
    public AdView adView1, adView2;
    public SharedPreferences adPrefs, myPrefs;
    /**
     * Mirrors "lock" in the "pro" file; true, the default when nothing is stored, keeps pro
     * features behind the purchase flow.
     */
    public boolean locked;
    public SharedPreferences proPrefs;
    public SharedPreferences paymentPrefs;
    /**
     * Mirrors "check" in the "payment" file; true by default, and banner ads are loaded only while
     * it is true.
     */
    public boolean paymentChecked;
    public TextView textView, textView1, textView2;
    public SharedPreferences dietPrefs;
    /**
     * On a successful purchase it is filled from the purchase query, and action 3 stores it under
     * "dietitian".
     */
    public String dietitianNumber;
    /**
     * Set by the button listeners before a purchase (1 unlock, 3 consult, 4 order) and read by
     * onPurchasesUpdated, which also handles 2 by clearing the ad flag.
     */
    public int pendingAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_lorsatra);
        textView = (TextView) findViewById(R.id.tv);
        textView.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_one)));
        textView1 = (TextView) findViewById(R.id.tv1);
        textView1.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_one1)));
        textView2 = (TextView) findViewById(R.id.tv2);
        textView2.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_one2)));
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // The default of true means ads are shown until a purchase writes false.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value is the fallback, which is 0 on a fresh instance.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        // Both included bars hold the same four buttons under different ids, and each pair gets
        // identical listeners below.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianNumber = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");
        // Chosen once from locked at creation: go-to-pro artwork when unlocked, unlock artwork
        // while locked.
        int proBackground;
        if (!locked)
            proBackground = R.drawable.go_to_pro_feature;
        else proBackground = R.drawable.unlock_pro;
        unlockProButton.setBackgroundResource(proBackground);
        unlockProButton2.setBackgroundResource(proBackground);

        // The client receives this activity, which implements PurchasesUpdatedListener, so
        // purchase results arrive in onPurchasesUpdated.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new FirstProductQueryListener(this));

        // Records 3 so that a later successful purchase saves the dietitian details.
        consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FirstActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FirstActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Records 4 so that a later successful purchase resets the diet chart entries in the
        // "sampleuser" file.
        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FirstActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FirstActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While locked it records 1 and returns, skipping the navigation; once unlocked, the same
        // tap opens AllProfeatures directly.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FirstActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (!locked) {
                    Intent intent = new Intent(FirstActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FirstActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (!locked) {
                    Intent intent = new Intent(FirstActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and the
                // subject and body both include the app name from resources.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // If no activity can take the intent, the exception is swallowed, so the tap has
                // no effect instead of crashing the screen.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and become visible only in onAdLoaded, so a skipped or
        // failed ad leaves no empty space.
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        // Empty listeners make the cross areas clickable without any action.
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

        // Skipped entirely once "check" has been stored as false by an action 2 purchase.
        if (paymentChecked) {
            adView1 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest request1 = new AdRequest(builder1);
            adView1.loadAd(request1);
            // The listener shows both the AdView and its surrounding container only after an ad
            // has actually loaded.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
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

    @Override
    public void onBackPressed() {
        // Each press advances the persisted count by one and saves it: a first-ever press goes 0→1
        // and finishes, the next goes 1→2 and finishes, and the third goes 2→3 and falls into the
        // dialog branch below.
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
        // The count stays at 3 here, so every later press shows the dialog again unless one of its
        // listeners changes the stored value; the dialog is not cancelable, so one of its three
        // buttons must be chosen.
        if (backPressCount == 3) {
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            // The layout is set after show() because AlertDialog installs its own content when
            // first shown, which would otherwise replace this layout; findViewById then finds the
            // three buttons.
            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button awesome = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateUsDialog.findViewById(R.id.breason);
            Button later = (Button) rateUsDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new FirstRateClickListener(FirstActivity.this));
            later.setOnClickListener(new ResetAndExitListener(FirstActivity.this));
            reason.setOnClickListener(new FirstFeedbackListener(FirstActivity.this));
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Ad views are released before the superclass teardown runs.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Deletes the whole internal cache directory, including the directory itself; any
            // failure is only printed, so the rest of the teardown still runs.
            deleteRecursive(getCacheDir());//Internal Cache Directory
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always fails with a NullPointerException, which is only logged below
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }

    /**
     * Deletes depth-first and returns whether everything was removed: for cache/a/x.txt it deletes
     * x.txt, then a, then cache; the first failed child stops the walk and returns false, leaving
     * the rest in place. A null path, or one that is neither a file nor a directory, returns false
     * without touching anything.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String aChildren : fileOrDirectory.list()) {
                boolean success = deleteRecursive(new File(fileOrDirectory, aChildren));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }

        return fileOrDirectory != null && fileOrDirectory.isFile() && fileOrDirectory.delete();
    }

    @Override
    public void onStart() {
        // Reloaded on every start so that values written by the purchase handler or by other
        // screens take effect when this screen returns.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // A missing key keeps the in-memory count rather than resetting it to 0.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        super.onStart();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Value 0 applies the pending action, switches to MainActivity and consumes the purchases;
        // value 7 applies only the same setting changes; any other value changes nothing.
        int responseCode = billingResult.a;
        if (responseCode == 0) {

            Purchase.PurchasesResult inapp = billingClient.c("inapp");

            // Takes the value from the first listed entry; action 3 below stores it under
            // "dietitian".
            dietitianNumber = inapp.a.get(0).a();
            inapp.a.get(0).a();
            // Action 2 stores "check" as false so ads stop loading; action 1 stores "lock" as
            // false so the unlock buttons open AllProfeatures.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }

            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {

                // Saves the dietitian value together with the instruction text under "info", then
                // reads "dietitian" back with a single space as the fallback.
                SharedPreferences sp = dietPrefs;
                SharedPreferences.Editor editor = sp.edit();
                AppUtils.putStrings(editor, "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianNumber = sp.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Writes empty strings for "diet.chart" and "info1" into the "sampleuser" file;
                // mode 0 is the value of MODE_PRIVATE.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // Closes this screen and opens MainActivity before the consume requests below are
            // sent.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            // For each purchase whose b() returns 1, its c() value becomes the token of a
            // ConsumeParams, and the result goes to FirstPurchaseResultListener; a null token
            // throws IllegalArgumentException and ends the loop.
            for (Purchase purchase : purchases) {
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    FirstPurchaseResultListener listener = new FirstPurchaseResultListener(this);
                    billingClient.consumeAsync(consumeParams, listener);
                }
            }

        } else if (responseCode == 7) {
            // Repeats the setting changes of the first branch but keeps this screen open and sends
            // no consume requests; action 3 here saves whatever dietitianNumber already holds.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }

            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {

                SharedPreferences sp = dietPrefs;
                SharedPreferences.Editor editor = sp.edit();
                AppUtils.putStrings(editor, "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianNumber = sp.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }
}
