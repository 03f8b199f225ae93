/*
 * Shows a page of three HTML-formatted texts, two matching button bars and optional banner ads,
 * and links the buttons to Play Billing results. A button tap only records a pendingAction code.
 * When onPurchasesUpdated later gets a result, that code picks which SharedPreferences flag or
 * strings to change: clearing "lock" unlocks pro features, and clearing "check" stops the ads from
 * loading. onCreate and onStart read the same preference files into fields, so flags written after
 * a purchase take effect when the screen next starts. onBackPressed keeps a persisted press count
 * and, from the third press on, shows a rating dialog instead of closing.
 */
package com.example.barun.babyappalinone.ChildObesity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialogs.SixDismissListener;
import app.dialogs.SixEmailFeedbackListener;
import app.dialogs.SixBillingCallback;
import app.dialogs.SixOpenStoreListener;
import app.dialogs.SixPurchaseListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class SixActivity extends Activity implements PurchasesUpdatedListener{


    public ImageView backImage, promoImage, subImage;
    public TextView headingText, subheadingText, footerText;
    /**
     * paymentPrefs holds "check", proPrefs holds "lock", myPrefs holds the back-press count under
     * "key", and dietPrefs is the "ashish" file holding the order number and instruction text.
     */
    public SharedPreferences paymentPrefs, adsPrefs, myPrefs, dietPrefs, proPrefs;
    public String orderNumber;
    public Button consultButton, orderButton, unlockProButton;
    public Button consultButton1, orderButton1, unlockProButton1;
    public BillingClient billingClient;
    /**
     * Both flags default to true when their key is absent, so before any purchase the ads load and
     * the pro buttons stay locked.
     */
    public boolean paymentChecked, proLocked;
    public Button contactUsButton, contactUsButton1;
    /**
     * In this file, pendingAction is set to 1 by the unlock buttons (while locked), 3 by the
     * consult buttons and 4 by the order buttons; onPurchasesUpdated also reacts to 2.
     * backPressCount mirrors the "key" value in MyPref and stops at 3.
     */
    public int backPressCount, pendingAction;
    public LinearLayout adsCrossLayout1, adsCrossLayout2, adsContainer1, adsContainer2;
    public AlertDialog rateDialog;
    public AdView firstAdView, secondAdView;
    public MemoryCache cacheHelper = new MemoryCache();
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The branches below compare this value with 0, 1 and 7. Only the 0 branch leaves the
        // screen and consumes purchases.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // Re-queries the "inapp" purchases and takes the first entry's a() value as the order
            // number.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
            orderNumber = purchasesResult.a.get(0).a();
            String packageName = purchasesResult.a.get(0).a();
            // The pendingAction code set by the last button tap picks the single preference change
            // for this result.
            if (pendingAction == 2) {
                // The guard skips the preference write when ads are already off.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
            else if (pendingAction == 1) {
                // Clearing "lock" makes onCreate pick the go_to_pro_feature background and makes
                // the unlock buttons open AllProfeatures instead of setting pendingAction.
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }
            else if (pendingAction == 3) {
                // Stores the order number under "dietitian" and the instruction text under "info"
                // in the "ashish" file, then reads the number back into orderNumber.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team." +
                        "Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                packageName = myPrefs.getString("info", " ");
            }
            else if (pendingAction == 4) {
                // Writes empty strings for "diet.chart" and "info1" into the separate "sampleuser"
                // file; the reads that follow go to MyPref, not to that file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                packageName = myPrefs.getString("info1", "");
            }

            // The activity closes and MainActivity opens before the loop below runs; the loop
            // still runs because finish() only schedules the close.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // Each purchase whose b() equals 1 is consumed with the token from c(). Consume
            // results go to a SixPurchaseListener bound to this activity.
            for (Purchase purchase : purchases) {
                if (purchase.b() == 1) {
                    String consumeToken = purchase.c();
                    if (consumeToken == null) {
                        // A null token throws out of onPurchasesUpdated before any later purchases
                        // in the list are consumed.
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = consumeToken;
                        SixPurchaseListener consumeListener = new SixPurchaseListener(this);
                        billingClient.consumeAsync(consumeParams, consumeListener);
                    }
                }
            }
        } else if (responseCode == 1) {
            // cancelled by the user: nothing to do
        } else if (responseCode == 7) {
            // Repeats the same preference changes as the 0 branch but stays on this screen and
            // consumes nothing.
            if (pendingAction == 2) {
                if (paymentChecked) {
                AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
            else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }
            else if (pendingAction == 3) {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team." +
                        "Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                String packageName = myPrefs.getString("info", " ");
            }
            else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                String packageName = myPrefs.getString("info1", "");
            }

        }
    }
    @Override
    public void onBackPressed() {
        // Each press advances the count one step (0 to 1, 1 to 2, 2 to 3) and persists it with
        // apply(). Example: the first press stores 1 and finishes; the third stores 3 and shows
        // the dialog. Once at 3, no branch matches, so nothing is written and every later press
        // shows the dialog.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        if(backPressCount==3)
        {
            // The layout is set after show(), because AlertDialog builds its own content when it
            // is first shown and would replace a layout set earlier.
            rateDialog  = new AlertDialog.Builder(SixActivity.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // The dialog cannot be cancelled, so the user must leave it through one of its three
            // buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button awesomeButton, reasonButton, laterButton;
            awesomeButton =(Button)rateDialog.findViewById(R.id.bawesome);
            reasonButton=(Button)rateDialog.findViewById(R.id.breason);
            laterButton =(Button)rateDialog.findViewById(R.id.blater);

            // Each listener gets this activity so it can act on the screen behind the dialog.
            awesomeButton.setOnClickListener(new SixOpenStoreListener(SixActivity.this));
            laterButton.setOnClickListener(new SixDismissListener(SixActivity.this));
            reasonButton.setOnClickListener(new SixEmailFeedbackListener(SixActivity.this));
        }
        else
        {
            // Reached on the first two presses of a fresh count. Those presses close the screen
            // but keep the stored count, so the dialog appears on a later visit.
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_six_obesity);

        headingText=(TextView)findViewById(R.id.tv6);
        // Each text is a string resource rendered through Html.fromHtml, so markup in the resource
        // shows as formatting.
        headingText.setText(Html.fromHtml(getResources().getString(R.string.obesity_six)));

        subheadingText=(TextView)findViewById(R.id.tv61);
        subheadingText.setText(Html.fromHtml(getResources().getString(R.string.obesity_six1)));

        footerText=(TextView)findViewById(R.id.tv62);
        footerText.setText(Html.fromHtml(getResources().getString(R.string.obesity_six2)));

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The field's current value (0 on a new instance) is the default when "key" is missing.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int adsClosed = adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        // Both bars come from included layouts with their own button ids; each pair of buttons
        // gets the same behaviour below.
        View middleInclude = (View) findViewById(R.id.include);
        orderButton = (Button) middleInclude.findViewById(R.id.order);
        consultButton = (Button) middleInclude.findViewById(R.id.consult);
        contactUsButton = (Button) middleInclude.findViewById(R.id.contact_us);
        unlockProButton = (Button) middleInclude.findViewById(R.id.unlock_pro);

        View bottomInclude = (View) findViewById(R.id.include1);
        orderButton1 = (Button) bottomInclude.findViewById(R.id.order1);
        consultButton1 = (Button) bottomInclude.findViewById(R.id.consult1);
        contactUsButton1 = (Button) bottomInclude.findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) bottomInclude.findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        orderNumber = dietPrefs.getString("dietitian", "");
        String packageName = dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        packageName = dietPrefs.getString("info1", "");

        // The button image shows the lock state as read at creation time; onStart refreshes the
        // field but not this image.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The activity implements PurchasesUpdatedListener, and onPurchasesUpdated above handles
        // what comes back. startConnection reports setup to a SixBillingCallback holding this
        // activity.
        billingClient = new BillingClientImpl(null, true, this, this);
        SixBillingCallback callback = new SixBillingCallback(this);
        billingClient.startConnection(callback);

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Sets only the code that onPurchasesUpdated uses for a consultation result
                    // (3, store order number and instructions); no purchase flow starts in this
                    // handler.
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Code 4 makes onPurchasesUpdated clear "diet.chart" and "info1" in the
                    // "sampleuser" preferences.
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While locked, the tap only records code 1. Once unlocked, it opens the pro
                // features screen instead.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!proLocked) {
                    Intent intent = new Intent(SixActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!proLocked) {
                    Intent intent = new Intent(SixActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });



        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI matches only email apps. The recipient,
                // subject and body are prefilled as extras.
                Intent sendMail = new Intent(Intent.ACTION_SENDTO);
                sendMail.setData(Uri.parse("mailto:"));
                sendMail.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@healthykids.example" });
                sendMail.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                sendMail.putExtra(Intent.EXTRA_TEXT, "Dear healthykids.example Technical Support" + '\n' + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + '\n' + '\n');
                // If no app can handle the chooser, the exception is swallowed so the tap does
                // nothing instead of crashing.
                try {
                    startActivity(Intent.createChooser(sendMail, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendMail = new Intent(Intent.ACTION_SENDTO);
                sendMail.setData(Uri.parse("mailto:"));
                sendMail.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@healthykids.example" });
                sendMail.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                sendMail.putExtra(Intent.EXTRA_TEXT, "Dear healthykids.example Technical Support" + '\n' + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + '\n' + '\n');
                try {
                    startActivity(Intent.createChooser(sendMail, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsContainer1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and only become visible from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adsContainer1.setVisibility(View.GONE);
        adsContainer2 = (LinearLayout) findViewById(R.id.linearads2);
        adsContainer2.setVisibility(View.GONE);

        // The ad close areas have listeners that do nothing when tapped.
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back image goes through the same counting and rating-dialog logic
                // as the hardware back key.
                onBackPressed();
            }
        });

        // Requests a garbage collection and empties this activity's MemoryCache before the ads are
        // loaded.
        System.gc();
        Runtime.getRuntime().gc();
        cacheHelper.clear();

        // Ads load only while "check" is still true; after a code 2 result clears it, the next
        // onCreate skips both banners.
        if (paymentChecked) {
            firstAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder firstBuilder = AppUtils.newAdRequestBuilder(firstAdView,View.GONE);
            AdRequest firstAdRequest = new AdRequest(firstBuilder);
            firstAdView.loadAd(firstAdRequest);
            firstAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    firstAdView.setVisibility(View.VISIBLE);
                    adsContainer1.setVisibility(View.VISIBLE);
                }
            });
            secondAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder secondBuilder = AppUtils.newAdRequestBuilder(secondAdView,View.GONE);
            AdRequest secondAdRequest = new AdRequest(secondBuilder);
            secondAdView.loadAd(secondAdRequest);
            secondAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    secondAdView.setVisibility(View.VISIBLE);
                    adsContainer2.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        // The ad views are released before super.onDestroy; the null checks cover the case where
        // the ads were never loaded.
        if (firstAdView != null) firstAdView.destroy();
        if (secondAdView != null) secondAdView.destroy();
        super.onDestroy();

        try {
            // The whole cache directory is removed recursively. Any exception is printed, so the
            // cleanup after it still runs.
            File dir = getCacheDir();
            deleteDirectory(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // there is no instance to work on, so this always ends in the catch below
            throw null;
        } catch (Exception ex) {
            // The exception is logged through AppUtils under the "Constraints" tag instead of
            // escaping onDestroy.
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }

    /**
     * Deletes depth-first: children go first, then the directory itself, since File.delete only
     * removes empty directories. Example: a folder holding a and b deletes a, then b, then the
     * folder. If a fails, it returns false at once, leaving b and the folder. A null or missing
     * path returns false.
     */
    public static boolean deleteDirectory(File path) {
        if( path != null && path.isDirectory() ) {
            for(String child : path.list()) {
                boolean b = deleteDirectory(new File(path, child));
                if(!b) {
                    return false;
                }
            }
            return path.delete();
        }
        else if(path!= null && path.isFile()) {
            return path.delete();
        }
        else {
            return false;
        }
    }

    @Override
    public void onStart() {
        // Re-reads the flags each time the screen becomes visible. A purchase handled while
        // another activity was in front then reaches the click handlers and onBackPressed. The
        // button images and ads set in onCreate are not rebuilt.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Uses the in-memory count as the default, so a missing key keeps whatever value the field
        // already has.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int adsClosed = adsPrefs.getInt("ads", 0);
        super.onStart();
    }
}
