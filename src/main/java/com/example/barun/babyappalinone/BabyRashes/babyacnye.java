/*
 * Shows a baby acne information screen with a photo, banner ads and two rows of order, consult,
 * pro-unlock and contact buttons, and reacts to in-app purchase results. State is shared through
 * SharedPreferences: the "payment" flag "check" decides whether the two banners load, the "pro"
 * flag "lock" picks the unlock button drawable and what its click does, and "MyPref" holds a
 * back-press counter that leads to a rating dialog. Button clicks record a choice in
 * selectedOption, and onPurchasesUpdated later reads that choice to decide which flag or stored
 * strings to update. onStart re-reads the flags each time the screen becomes visible, and
 * onDestroy releases the ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.BabyRashes;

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
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.listeners.OpenAppLinkClickListener;
import app.listeners.BabyResetClickListener;
import app.listeners.TipsFeedbackEmailClickListener;
import app.listeners.BabyAcneProductQuery;
import app.listeners.PurchaseResultListener;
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

import app.util.AppUtils;

/**
 * Implements PurchasesUpdatedListener so the billing client built in onCreate can report purchase
 * results back to this same activity.
 */
public class babyacnye extends Activity implements PurchasesUpdatedListener {
    public BillingClient billingClient;
    public SharedPreferences adsPrefs;
    public AlertDialog rateDialog;
    public SharedPreferences myPrefs;
    /**
     * Back-press counter saved under "key" in MyPref; it climbs from 0 to 3 and then stays at 3,
     * where every back press shows the rating dialog.
     */
    public int rateCount;
    public ImageView promoImage, subImage, backImage, photoImage;
    public String dietitianNumber;
    public Button consultButton, orderButton, unlockProButton, contactUsButton;
    public Button consultButton1, orderButton1, unlockProButton1, contactUsButton1;
    public AdView adView1, adView2;
    public LinearLayout adsLayout1, adsLayout2, crossAdsLayout1, crossAdsLayout2;

    public SharedPreferences proPrefs;
    public SharedPreferences dietPrefs;
    public SharedPreferences paymentPrefs;
    /**
     * Both default to true when the stored key is missing, and a completed purchase for the
     * matching option writes false. While paymentVerified is true the banners load. While
     * proUnlocked is true the unlock buttons record the purchase choice instead of opening
     * AllProfeatures.
     */
    public boolean proUnlocked, paymentVerified;
    /**
     * Set by the click handlers (1 unlock pro, 3 consult, 4 order) and read in onPurchasesUpdated.
     * It starts at 0, which matches none of the option branches there.
     */
    public int selectedOption;
    /**
     * Session cache emptied in onCreate and again in onDestroy.
     */
    public MemoryCache sessionHelper = new MemoryCache();

    /**
     * Dispatches on the response code. Success updates the flag or strings for the chosen option,
     * leaves for MainActivity and consumes each purchased item. Cancellation does nothing.
     * Already-owned performs only the option updates.
     */
    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, final List<Purchase>
            purchases) {

        final int responseCode = billingResult.a;

        // 0: OK
        if (responseCode == 0) {
            // Queries the in-app purchases; dietitianNumber is then taken from the first entry of
            // the result and is stored later by the consult branch.
            final Purchase.PurchasesResult result = billingClient.queryPurchases("inapp");
            dietitianNumber = result.a.get(0).a();
            result.a.get(0).a();
            // Option 2 turns ads off: writing false for "check" means the next onCreate or onStart
            // reads paymentVerified as false and skips loading the banners.
            if ((selectedOption == 2)) {
                if (paymentVerified) {
                    AppUtils.saveBoolean(paymentPrefs, "check",
                            false);
                    paymentVerified = false;
                }

            } else if (selectedOption == 1) {
                // Option 1 records pro as bought. With "lock" false, onCreate shows the
                // go_to_pro_feature drawable and the unlock buttons open AllProfeatures instead.
                if (proUnlocked) {
                    AppUtils.saveBoolean(proPrefs, "lock",
                            false);
                    proUnlocked = false;
                }
            } else if (selectedOption == 3) {
                // Stores the number together with a fixed instruction text in the "ashish" file,
                // where a later onCreate reads them back under "dietitian" and "info".
                AppUtils.putStrings(dietPrefs.edit(), "dietitian",
                        dietitianNumber, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = dietPrefs.getString(
                        "dietitian", " ");
                final String orderInfo = myPrefs.getString(
                        "info", " ");

            } else if (selectedOption == 4) {
                // Option 4 writes empty strings for "diet.chart" and "info1" into the separate
                // "sampleuser" preferences file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),
                        "diet.chart", "", "info1", "");
                final String dietChart = myPrefs.getString(
                        "diet.chart", "");
                final String orderInfo1 = myPrefs.getString(
                        "info1", "");

            }
            // finish() only schedules the activity to close, so the consume loop below still runs
            // after MainActivity has been launched.
            finish();
            startActivity(new Intent(getApplicationContext(),
                    MainActivity.class));
            // Each purchase in the callback list is checked on its own. As the state comment says,
            // only purchased entries are consumed, and entries in other states are left alone.
            for (Purchase purchase : purchases) {
                final int purchaseState = purchase.b();
                // 1: purchased
                if (purchaseState == 1) {
                    final String token = purchase.c();
                    // A null here throws out of the loop, so any remaining purchases in the list
                    // are not consumed on this call.
                    if (token == null) {
                        throw new
                                IllegalArgumentException("Purchase token must be set");
                    }
                    final ConsumeParams params = new ConsumeParams();
                    params.a = token;

                    PurchaseResultListener resultListener =
                            new PurchaseResultListener(this);

                    // Consumption runs asynchronously, and its outcome goes to
                    // PurchaseResultListener, which is given this activity.
                    billingClient.consumeAsync(params,
                            resultListener);
                }
            }

        } else if (responseCode == 1) {
            // user canceled: nothing to do
        } else if (responseCode == 7) {
            // 7: item already owned

            if ((selectedOption == 2)) {
                // Already-owned applies the same flag and string updates as success. The activity
                // stays open, there is no navigation and nothing is consumed.
                if (paymentVerified) {
                    AppUtils.saveBoolean(paymentPrefs, "check",
                            false);
                    paymentVerified = false;
                }

            } else if (selectedOption == 1) {
                if (proUnlocked) {
                    AppUtils.saveBoolean(proPrefs, "lock",
                            false);
                    proUnlocked = false;
                }
            } else if (selectedOption == 3) {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian",
                        dietitianNumber, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = dietPrefs.getString(
                        "dietitian", " ");
                final String orderInfo = myPrefs.getString(
                        "info", " ");

            } else if (selectedOption == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),
                        "diet.chart", "", "info1", "");
                final String dietChart = myPrefs.getString(
                        "diet.chart", "");
                final String orderInfo1 = myPrefs.getString(
                        "info1", "");

            }
        }
    }

    /**
     * Each back press advances the counter by one and saves it before deciding. On a fresh
     * install, the first two presses store 1 and 2 and close the screen. The third stores 3 and
     * opens the rating dialog instead of closing. After that no branch changes the value, so every
     * later press shows the dialog again.
     */
    @Override
    public void onBackPressed() {

        if (rateCount == 0) {
            rateCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            final SharedPreferences.Editor prefsEditor = myPrefs.edit();
            prefsEditor.putInt("key", rateCount);
            // apply() writes in the background, so the save does not hold up the back press.
            prefsEditor.apply();
        } else if (rateCount == 1) {
            rateCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            final SharedPreferences.Editor prefsEditor = myPrefs.edit();
            prefsEditor.putInt("key", rateCount);
            prefsEditor.apply();
        } else if (rateCount == 2) {
            rateCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            final SharedPreferences.Editor prefsEditor = myPrefs.edit();
            prefsEditor.putInt("key", rateCount);
            prefsEditor.apply();
        }

        if (rateCount == 3) {

            rateDialog = new AlertDialog.Builder(babyacnye.this).create();
            rateDialog.show();
            // The custom rateus layout is set after show(). The three buttons are then looked up
            // inside the dialog, not in the activity layout.
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog can only be left through one of its three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            final Button buttonRateApp = (Button) rateDialog.findViewById(R.id.bawesome);
            final Button buttonDismiss = (Button) rateDialog.findViewById(R.id.breason);
            final Button buttonExit = (Button) rateDialog.findViewById(R.id.blater);
            buttonRateApp.setOnClickListener(new OpenAppLinkClickListener(babyacnye.this));
            buttonExit.setOnClickListener(new BabyResetClickListener(babyacnye.this));
            buttonDismiss.setOnClickListener(new TipsFeedbackEmailClickListener(babyacnye.this));
        } else {
            finish();
        }
    }

    /**
     * Loads the stored flags first, because the unlock button drawables and the decision to load
     * banners both depend on them. It then wires the billing client and every click handler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.babyacnye);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentVerified = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Uses the current field as the default, which is 0 on a new activity, so a missing key
        // starts the back-press count at zero.
        rateCount = myPrefs.getInt("key", rateCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        final int ads = adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proUnlocked = proPrefs.getBoolean("lock", true);

        // The same four buttons exist in two included rows, include and include1. Each lookup goes
        // through its own include, and each pair below gets matching handlers.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        // dietPrefs is the "ashish" file where the consult branch of onPurchasesUpdated stores the
        // number and the instruction text.
        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianNumber = dietPrefs.getString("dietitian", "");
        final String order = dietPrefs.getString("info", "");
        final String chart = dietPrefs.getString("diet.chart", "");
        final String order1 = dietPrefs.getString("info1", "");

        // The drawable follows the "lock" flag: false shows go_to_pro_feature and true shows
        // unlock_pro.
        if (!proUnlocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The activity itself is passed in, which is how onPurchasesUpdated receives purchase
        // results.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new BabyAcneProductQuery(
                babyacnye.this));

        // Consult clicks only record option 3. The matching preference update happens when a
        // purchase result arrives in onPurchasesUpdated.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    selectedOption = 3;

                } catch (final IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(babyacnye.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    selectedOption = 3;

                } catch (final IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(babyacnye.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Order clicks record option 4, which on a successful purchase writes empty strings into
        // the "sampleuser" preferences.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    selectedOption = 4;
                } catch (final IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(babyacnye.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    selectedOption = 4;
                } catch (final IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(babyacnye.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // While "lock" is still true the click records option 1 for the purchase callback. Once
        // pro has been bought, the click opens AllProfeatures.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proUnlocked) {
                    try {
                        selectedOption = 1;
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(babyacnye.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proUnlocked) {
                    Intent proIntent = new Intent(babyacnye.this, AllProfeatures.class);
                    startActivity(proIntent);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proUnlocked) {
                    try {
                        selectedOption = 1;
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(babyacnye.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proUnlocked) {
                    Intent proIntent = new Intent(babyacnye.this, AllProfeatures.class);
                    startActivity(proIntent);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
                // Recipient, subject and body, including the app name, are prefilled.
                final Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +
                        getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // If no app can handle the intent the exception is swallowed, so the click simply
                // does nothing.
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }

        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +
                        getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }

        });

        photoImage = findViewById(R.id.photo1);
        photoImage.setBackgroundResource(R.drawable.rash_pic26);

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        crossAdsLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        crossAdsLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        // Both ad containers start hidden and are only shown by onAdLoaded, so an ad that fails or
        // is never requested leaves no empty space.
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        crossAdsLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        crossAdsLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent myintent = new Intent(getApplicationContext(),
                        GiftActivity.class);
                startActivity(myintent);
            }
        });
        // The on-screen back image goes through onBackPressed, so it also advances the rating
        // counter.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Requests garbage collection and empties the session cache before any ad is requested.
        System.gc();
        Runtime.getRuntime().gc();
        sessionHelper.clear();
        // Banners are requested only while "check" is true. After option 2 succeeds the flag is
        // false and both layouts stay hidden.
        if (paymentVerified) {
            adView1 = findViewById(R.id.adView1);
            final AdRequest.Builder builderr = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            final AdRequest adRequestt = new AdRequest(builderr);
            adView1.loadAd(adRequestt);
            // On load, the listener reveals both the banner view and the layout around it.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }
            });

            // The second banner repeats the same steps for adView2 and adsLayout2.
            adView2 = findViewById(R.id.adView2);
            final AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            final AdRequest adRequest = new AdRequest(builder);
            adView2.loadAd(adRequest);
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
     * Releases any banners that were created, clears the photo background, deletes the cache
     * directory and empties the session cache. A failure while deleting is printed and does not
     * stop the remaining steps.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView1 and adView2 are only assigned when onCreate loaded ads, so either can be null
        // here.
        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
        // Resource 0 removes the background drawable from the photo view.
        photoImage.setBackgroundResource(0);
        try {
            // Removes the contents and then the cache directory itself; the boolean result is not
            // checked.
            deleteRecursive(getCacheDir());
        } catch (final Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        sessionHelper.clear();

        try {
            PurchaseApplication.initialize();
            // the call chain on the returned instance always ends in a NullPointerException
            throw null;
        } catch (final Exception e) {
            // Any exception from this block is logged with the Constraints label and not rethrown,
            // so destruction still completes.
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Deletes depth-first and returns true only if every entry and the starting path were removed.
     * Example: a directory holding a.txt and a subdirectory with b.txt has b.txt, the subdirectory
     * and a.txt deleted, in the order list() gives, before the directory itself, and returns true.
     * A null or missing path returns false.
     */
    public static boolean deleteRecursive(final File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            final String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                final boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                // Stops at the first failure and leaves the remaining entries in place, since
                // File.delete cannot remove a directory that still has children.
                if (!success) {
                    return false;
                }
            }

            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    /**
     * Re-reads the flags and the counter each time the screen becomes visible. Click handlers and
     * the back-press logic then see changes made while another activity, such as AllProfeatures or
     * MainActivity, was in front. Button drawables and ads are only set in onCreate and are not
     * refreshed here.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proUnlocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentVerified = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is the current field, so a missing key keeps the in-memory count instead of
        // resetting it.
        rateCount = myPrefs.getInt("key", rateCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        final int ads = adsPrefs.getInt("ads", 0);

        super.onStart();

    }
}
