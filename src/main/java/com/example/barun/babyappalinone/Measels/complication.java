/*
 * Measles-complication screen that also carries the store features. It loads saved flags from
 * several preference files, picks the pro button artwork and wires the contact-us and promo
 * buttons. It shows banner ads while the payment flag is true and counts back presses to decide
 * when to show a rate-us dialog. d(), the method of interface i, turns a result code and
 * pendingAction into a stored flag change, then may close this screen and consume purchases.
 * onStart re-reads the flags so later visits see the stored values.
 */
package com.example.barun.babyappalinone.Measels;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.measles.handlers.BillingSetupListener;
import app.measles.handlers.ComplicationFeedbackClickListener;
import app.measles.handlers.ComplicationOpenAppClickListener;
import app.measles.handlers.ComplicationPurchaseListener;
import app.measles.handlers.ComplicationResetClickListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class complication extends Activity implements i {
    public ImageView subImage, promoImage, backImage;
    public Button contactUsButton, contactUsButton1;
    /**
     * Each field is a handle to its own preferences file. "MyPref" holds the back-press count,
     * "pro" the lock flag, "payment" the check flag and "ashish" the order number and info text.
     */
    public SharedPreferences myPrefs, infoPrefs, proPrefs, paymentPrefs, adPrefs;
    public MemoryCache memoryCache = new MemoryCache();
    public a_2 billingClient;
    public String orderNumber;
    /**
     * Read only in d(), where 1, 2, 3 and 4 select which stored value changes; any other value
     * changes nothing.
     */
    public int pendingAction;
    /**
     * Both default to true when nothing is stored. paymentChecked true makes onCreate load ads,
     * and proLocked picks the unlock or go-to-pro drawable. d() sets each to false along with its
     * stored copy.
     */
    public boolean paymentChecked, proLocked;
    public AdView topAdView, bottomAdView;
    public Button firstItemButton, firstItemLabel, secondItemButton, secondItemLabel, proButton, proLabel;
    public LinearLayout thirdItemButton, thirdItemLabel, adsLayout1, adsLayout2;
    public AlertDialog rateUsDialog;
    /**
     * Persisted under "key" in "MyPref" and never raised past 3. Loading uses the current field
     * value, 0 on first use, as the default.
     */
    public int backPressCount;

    /**
     * Children are removed before their directory. The first failure returns false and leaves
     * later siblings, and null or a path that is neither file nor directory gives false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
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
    public void onDestroy() {
        // The ad views are assigned only when paymentChecked was true in onCreate, so either may
        // still be null here.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always throws; the exception is only logged
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    @Override
    public void onStart() {
        // Runs after onCreate and again on every return to this screen. It refreshes the lock,
        // payment and back-press values from storage, so values saved while another screen was
        // open take effect.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // Each press below 3 adds one and saves the new value, so the count carries across
        // launches. For example, a stored 1 becomes 2 and the screen finishes; the next press
        // makes it 3 and shows the dialog.
        if (backPressCount < 3) {
            backPressCount++;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // Once the count is 3 it is no longer increased, so each later press shows the
        // non-cancelable rate-us dialog instead of finishing.
        if (backPressCount == 3) {
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button b = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button c = (Button) rateUsDialog.findViewById(R.id.breason);
            Button d = (Button) rateUsDialog.findViewById(R.id.blater);
            b.setOnClickListener(new ComplicationOpenAppClickListener(this));
            d.setOnClickListener(new ComplicationResetClickListener(this));
            c.setOnClickListener(new ComplicationFeedbackClickListener(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complicationofmeasels);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        // The layout includes the same button set twice, under include and include1. Scoping each
        // lookup to its include lets the shared ids resolve to separate buttons.
        firstItemButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        secondItemButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        proButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        firstItemLabel = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        secondItemLabel = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        proLabel = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        infoPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        orderNumber = infoPrefs.getString("dietitian", "");

        if (!proLocked) {
            proButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            proLabel.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            proButton.setBackgroundResource(R.drawable.unlock_pro);
            proLabel.setBackgroundResource(R.drawable.unlock_pro);
        }

        billingClient = new b_2(null, true, this, this);
        billingClient.e(new BillingSetupListener(this));

        View.OnClickListener contactUs = new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps. The
                // recipient, subject and body are prefilled, with the app name read from
                // resources.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babycare.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Babycare.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                // If no app can take the intent, the exception is swallowed and the tap does
                // nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        };
        contactUsButton.setOnClickListener(contactUs);
        contactUsButton1.setOnClickListener(contactUs);

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        thirdItemButton = (LinearLayout) findViewById(R.id.AdsCross1);
        thirdItemLabel = (LinearLayout) findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a skipped or
        // failed load leaves no empty space.
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), GiftActivity.class));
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
        memoryCache.clear();
        // Ads are requested only while the stored payment check is true. After d() clears it,
        // later visits skip loading and the ad views stay null.
        if (paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            topAdView.loadAd(new AdRequest(AppUtils.newAdRequestBuilder(topAdView, View.GONE)));
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            bottomAdView = (AdView) findViewById(R.id.adView2);
            bottomAdView.loadAd(new AdRequest(AppUtils.newAdRequestBuilder(bottomAdView, View.GONE)));
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void d(e billingResult, List<h> purchases) {
        // Result codes 0 and 7 both apply the pending change to preferences. Only 0 also reads an
        // order number, closes this screen and consumes purchases, and any other code changes
        // nothing.
        if (billingResult.a == 0 || billingResult.a == 7) {
            if (billingResult.a == 0) {
                // Takes the first entry of the list returned by the client's c("inapp") call as
                // the order number.
                orderNumber = billingClient.c("inapp").a.get(0).a();
            }
            // Each flag is written to both its preferences file and its field, so this screen and
            // later onStart reads agree. For example, pendingAction 1 with proLocked true stores
            // lock=false, and the next onCreate shows the go-to-pro drawable.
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
                // Saves the order number and the instruction text, then reloads the number,
                // falling back to a single space if nothing is stored.
                AppUtils.putStrings(infoPrefs.edit(), "dietitian", orderNumber, "info",
                        "you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                orderNumber = infoPrefs.getString("dietitian", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
            }
        }
        // finish() only marks this screen to close, so MainActivity can still be started
        // afterwards. The loop then passes each purchase whose b() is 1 to the client with a
        // ComplicationPurchaseListener.
        if (billingResult.a == 0) {
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (h purchase : purchases) {
                if (purchase.b() == 1) {
                    // consume each purchase in state 1
                    f consumeParams = new f();
                    consumeParams.a = purchase.c();
                    billingClient.a(consumeParams, new ComplicationPurchaseListener(this));
                }
            }
        }
    }
}
