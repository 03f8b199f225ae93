/*
 * Shows three HTML-formatted text blocks with two identical rows of action buttons, two optional
 * banner ads and a rate-the-app dialog, and reacts to billing updates. A button click only records
 * a code in pendingAction. onPurchasesUpdated later reads that code to decide which persisted flag
 * or string to change, so the click has to come before the billing callback. State lives in
 * several SharedPreferences files: "payment"/"check" controls whether ads load, "pro"/"lock"
 * controls what the unlock buttons do, and "MyPref"/"key" counts back presses. onCreate and
 * onStart both reload these values, and onDestroy releases the ads and deletes the cache
 * directory.
 */
package com.example.barun.babyappalinone.Constipation;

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
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui3.OneRateListener;
import app.billing.ui3.OneResetListener;
import app.billing.ui3.OneEmailFeedbackListener;
import app.billing.ui3.OneBillingConnector;
import app.billing.ui3.ActivityoneResultHandler;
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

/**
 * Registers itself as the PurchasesUpdatedListener, passing this to the BillingClientImpl built in
 * onCreate, so billing updates arrive in onPurchasesUpdated on this instance.
 */
public class Activityone extends Activity implements PurchasesUpdatedListener {
    /**
     * Back-press counter mirrored in "MyPref" under "key". It starts at 0, is reloaded in onCreate
     * and onStart, and onBackPressed advances it up to 3.
     */
    public int launchCount;
    public BillingClient billingClient;
    public MemoryCache helper = new MemoryCache();
    public TextView tv1;
    /**
     * Holds the code of the last button action. 1 is unlock while locked, 3 is consult and 4 is
     * order. onPurchasesUpdated branches on it, and 0 (no click yet) matches no branch.
     */
    public int pendingAction;
    public SharedPreferences paymentPrefs, proPrefs, myPrefs, dietPrefs, adsPrefs;
    public ImageView backImage, subImage, promoImage;
    public AdView topAdView, bottomAdView;
    public Button consultButton, contactButton, orderButton, unlockButton, secondOrderButton, secondUnlockButton,
            secondContactButton, secondConsultButton;
    /**
     * Loaded from the "ashish" prefs in onCreate, and in onPurchasesUpdated overwritten from the
     * purchase result before it is written back under "dietitian".
     */
    public String dietitianNumber;
    /**
     * Both default to true when the prefs key is absent, and are only ever switched to false, each
     * together with its persisted key.
     */
    public boolean paymentChecked, proLocked;
    public TextView tv, tv2;
    public AlertDialog rateMyApp;
    public LinearLayout topAdsLayout, bottomAdsLayout, topAdsCross, bottomAdsCross;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only cases 0 and 7 of billingResult.a are handled; any other value leaves every flag and
        // pref untouched.
        switch (billingResult.a) {
            case 0:
                // The resulting list is read at index 0 with no size check, so this path expects
                // at least one entry; an empty list throws IndexOutOfBoundsException.
                Purchase.PurchasesResult purchasesResult = billingClient.c(BillingClient.SkuType.INAPP);
                dietitianNumber = purchasesResult.a.get(0).a();
                purchasesResult.a.get(0).a();

                // Each flag is cleared only when it is still set, and the field is updated
                // together with its prefs key, so later reads in onCreate and onStart agree with
                // the in-memory value.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {

                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    // This editor is handed to AppUtils.putStrings, which receives both key/value
                    // pairs; the following reads go back to the "ashish" prefs for "dietitian" and
                    // to "MyPref" for "info".
                    SharedPreferences.Editor editor = dietPrefs.edit();
                    AppUtils.putStrings(editor, "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianNumber = dietPrefs.getString("dietitian", " ");
                    String dietitianInfo = myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    // Writes empty strings to the "sampleuser" prefs, but the two reads that
                    // follow use myPrefs, which is the "MyPref" file, not "sampleuser".
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String dietChart = myPrefs.getString("diet.chart", "");
                    String dietChartInfo = myPrefs.getString("info1", "");
                }
                // finish() does not stop this method, so MainActivity is still started and the
                // consume loop below still runs after the activity is marked finishing.
                finish();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);

                // purchases is iterated without a null check, so this path requires a non-null
                // list from the billing library.
                for (Purchase purchase : purchases) {
                    // Only purchases whose state equals PURCHASED are consumed; entries in any
                    // other state are skipped.
                    if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                        String token = purchase.c();
                        if (token == null) {
                            // A null token aborts the loop with an exception, so any purchases
                            // after it in the list are not consumed.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = token;
                        ActivityoneResultHandler activityoneResultHandler = new ActivityoneResultHandler(this);
                        // The consume result is delivered asynchronously to
                        // ActivityoneResultHandler, which is given this activity; that can happen
                        // after finish().
                        billingClient.consumeAsync(consumeParams, activityoneResultHandler);
                    }
                }
                break;

            // Applies the same flag and pref updates as case 0, but without finishing, starting
            // MainActivity or consuming anything, so the user stays on this screen.
            case 7:
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {

                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    SharedPreferences.Editor editor = dietPrefs.edit();
                    AppUtils.putStrings(editor, "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianNumber = dietPrefs.getString("dietitian", " ");
                    String dietitianInfo = myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String dietChart = myPrefs.getString("diet.chart", "");
                    String dietChartInfo = myPrefs.getString("info1", "");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // counts back presses; the third one shows the rating dialog
        if (launchCount == 0) {
            launchCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        } else if (launchCount == 1) {
            launchCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        } else if (launchCount == 2) {
            launchCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        }

        // Once the count reaches 3 no branch above changes it, so every later back press shows the
        // dialog instead of finishing. A stored value outside 0..3 skips both the steps and the
        // dialog and just finishes.
        if (launchCount == 3) {
            rateMyApp = new AlertDialog.Builder(Activityone.this).create();
            rateMyApp.show();
            rateMyApp.setContentView(R.layout.rateus);
            // Because the dialog is not cancelable, back or an outside touch does not close it;
            // one of the three wired buttons has to handle it.
            rateMyApp.setCancelable(false);
            rateMyApp.setTitle("");
            Button b1 = (Button) rateMyApp.findViewById(R.id.bawesome);
            Button b2 = (Button) rateMyApp.findViewById(R.id.breason);
            Button b3 = (Button) rateMyApp.findViewById(R.id.blater);
            // Each listener receives this activity. Buttons bawesome, blater and breason map to
            // OneRateListener, OneResetListener and OneEmailFeedbackListener respectively.
            b1.setOnClickListener(new OneRateListener(this));
            b3.setOnClickListener(new OneResetListener(this));
            b2.setOnClickListener(new OneEmailFeedbackListener(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one);

        tv = (TextView) findViewById(R.id.tv);
        // Html.fromHtml turns the markup in the string resources into styled text before it is
        // shown.
        tv.setText(Html.fromHtml(getResources().getString(R.string.one)));

        tv1 = (TextView) findViewById(R.id.tv1);
        tv1.setText(Html.fromHtml(getResources().getString(R.string.one1)));

        tv2 = (TextView) findViewById(R.id.tv2);
        tv2.setText(Html.fromHtml(getResources().getString(R.string.one2)));

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value, 0 on first creation, is used as the fallback when "key" has
        // never been written.
        launchCount = myPrefs.getInt("key", launchCount);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        // The two included layouts, include and include1, each hold one set of four buttons, and
        // every pair below is given the same behaviour.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        secondOrderButton = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        secondConsultButton = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        secondContactButton = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        secondUnlockButton = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianNumber = dietPrefs.getString("dietitian", "");
        String dietitianInfo = dietPrefs.getString("info", "");
        String dietChart = dietPrefs.getString("diet.chart", "");
        String dietChartInfo = dietPrefs.getString("info1", "");

        // A locked state shows the unlock_pro background and an unlocked state shows
        // go_to_pro_feature. These backgrounds are set only here, not in onStart.
        if (proLocked)
            unlockButton.setBackgroundResource(R.drawable.unlock_pro);
        else unlockButton.setBackgroundResource(R.drawable.go_to_pro_feature);

        if (proLocked)
            secondUnlockButton.setBackgroundResource(R.drawable.unlock_pro);
        else secondUnlockButton.setBackgroundResource(R.drawable.go_to_pro_feature);

        billingClient = new BillingClientImpl(null, true, this, this);
        // OneBillingConnector is given this activity and handles the connection callbacks for the
        // client created just above.
        billingClient.startConnection(new OneBillingConnector(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The click only records the consult code (3); the effect happens later in
                    // onPurchasesUpdated.
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(Activityone.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        secondConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(Activityone.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Records the order code (4), which onPurchasesUpdated uses to write empty
                    // diet.chart and info1 values into "sampleuser".
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(Activityone.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        secondOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(Activityone.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While locked, the click records code 1 so a later purchase update clears
                // "pro"/"lock"; once unlocked, it opens AllProfeatures directly.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();

                        Toast.makeText(Activityone.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent i = new Intent(Activityone.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        secondUnlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();

                        Toast.makeText(Activityone.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent i = new Intent(Activityone.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
                // Recipient, subject and body are prefilled, and the subject and body include the
                // app_name string.
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appteam.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                Email.putExtra(Intent.EXTRA_TEXT, "Dear appteam.example Technical Support" + "\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        secondContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appteam.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                Email.putExtra(Intent.EXTRA_TEXT, "Dear appteam.example Technical Support" + "\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        topAdsCross = (LinearLayout) findViewById(R.id.AdsCross1);
        bottomAdsCross = (LinearLayout) findViewById(R.id.AdsCross2);
        topAdsLayout = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are only shown from onAdLoaded, so a failed or
        // skipped ad load leaves no empty space.
        topAdsLayout.setVisibility(View.GONE);
        bottomAdsLayout = (LinearLayout) findViewById(R.id.linearads2);
        bottomAdsLayout.setVisibility(View.GONE);

        topAdsCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        bottomAdsCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent2);
            }
        });

        // Routes the on-screen back image through onBackPressed, so it advances the same
        // back-press counter and can also show the rating dialog.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        // Ads are requested only while "payment"/"check" is still true. After onPurchasesUpdated
        // clears it, the next onCreate skips both ad views, leaving them null.
        if (paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            topAdView.loadAd(adRequest);
            // The listener is attached after loadAd is called. On load it makes both the AdView
            // and its container visible.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    topAdsLayout.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
            bottomAdView.loadAd(adRequest1);
            // Mirrors the top banner: the bottom AdView and its container become visible only
            // after this ad loads.
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    bottomAdsLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The null checks cover the case where paymentChecked was false in onCreate and the ad
        // views were never looked up.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {
            // Deletes the whole cache directory, including the directory itself. Any exception is
            // only printed, so the steps below still run.
            Activityone.deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {

            PurchaseApplication.initialize();
            // always fails here and is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first: children first, then the directory. It returns false for null, for a
     * path that is neither a file nor a directory, or as soon as any child fails, leaving the rest
     * in place. For example, in a directory with a and b, a failure on a returns false before b is
     * tried.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory()) {
                // list() can return null if the directory cannot be read, and the loop would then
                // throw NullPointerException; the caller in onDestroy catches it.
                String[] children = fileOrDirectory.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                    if (!success) {
                        return false;
                    }
                }
                // Runs only after every child was deleted, since a non-empty directory cannot be
                // removed.
                return fileOrDirectory.delete();
            } else if (fileOrDirectory.isFile()) {
                return fileOrDirectory.delete();
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        // Reloads the flags each time the activity becomes visible, so the click handlers and any
        // later billing update see values that other screens may have persisted meanwhile.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Reuses the in-memory count as the fallback, so a missing key keeps the current value
        // instead of resetting it to 0.
        launchCount = myPrefs.getInt("key", launchCount);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = adsPrefs.getInt("ads", 0);
        super.onStart();
    }

}
