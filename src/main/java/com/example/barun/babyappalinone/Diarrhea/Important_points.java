/*
 * Shows a two-image diarrhea information screen with two identical button bars for ordering,
 * consulting, unlocking pro features and contacting support, plus top and bottom banner ads. Flags
 * read from several SharedPreferences files in onCreate, and read again in onStart, decide which
 * pro button artwork appears and whether ads are requested. The order, consult and unlock buttons
 * only record a pendingAction code. When the billing client reports a result, onPurchasesUpdated
 * uses that code to choose which stored flag or string to change. Back presses are counted and
 * persisted, so the third press ever shows a rating dialog instead of closing the screen.
 */
package com.example.barun.babyappalinone.Diarrhea;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import lib.core.billing.api.BillingClient;
import lib.core.billing.api.BillingClientImpl;
import lib.core.billing.api.BillingResult;
import lib.core.billing.api.ConsumeParams;
import lib.core.billing.api.Purchase;
import lib.core.billing.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners5.ImportantRateClickListener;
import app.diet.listeners5.ImportantResetClickListener;
import app.diet.listeners5.ImportantEmailClickListener;
import app.diet.listeners5.ImportantBillingListener;
import app.diet.listeners5.OrderResultHandler;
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
 * Implements PurchasesUpdatedListener so that the billing client built in onCreate can report
 * purchase results back to this screen.
 */
public class Important_points extends Activity implements PurchasesUpdatedListener {
    /**
     * Mirrors "check" in the "payment" prefs file, which defaults to true. While it is true, both
     * banner ads are requested in onCreate; a billing result with pendingAction 2 clears it both
     * here and on disk.
     */
    public boolean paymentChecked;
    public MemoryCache startupHelper = new MemoryCache();
    public BillingClient billingClient;
    public SharedPreferences paymentPrefs;
    public SharedPreferences myPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences adsPrefs;
    public SharedPreferences orderPrefs;
    /**
     * Persisted under "key" in "MyPref". It climbs 0, 1, 2, 3 across presses and app restarts and
     * then stays at 3.
     */
    public int backPressCount;
    public AlertDialog dialog;
    /**
     * Set by button clicks (1 unlock pro, 3 consult, 4 order) and read only in onPurchasesUpdated.
     * Any other value, including the initial 0, makes that method change no stored data.
     */
    public int pendingAction;
    /**
     * Holds the order id of the first queried in-app purchase. It is restored from "dietitian" in
     * the "ashish" prefs file in onCreate.
     */
    public String dietitianNumber;
    public Button orderButton, orderButton1, consultButton, consultButton1, unlockProButton, unlockProButton1, contactUsButton, contactUsButton1;
    public ImageView backImage, subImage, promoImage;
    public ImageView firstImage, secondImage;
    /**
     * Mirrors "lock" in the "pro" prefs file, which defaults to true. It picks the unlock button
     * artwork and whether a click records pendingAction 1 or opens AllProfeatures.
     */
    public boolean proLocked;
    public Context context = this;
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    public AdView adViewTop, adViewBottom;

    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        // Code 0 applies the pending action, restarts MainActivity and consumes purchases. Code 7
        // applies the same pending-action changes without querying, restarting or consuming. Code
        // 1 and every other code leave everything unchanged.
        switch (responseCode.responseCode) {
            case 0:
                // Takes the order id from the first queried in-app purchase, so this branch needs
                // a non-empty purchase list; an empty list throws IndexOutOfBoundsException here.
                Purchase.PurchasesResult result1 = billingClient.queryPurchases("inapp");
                dietitianNumber = (result1.purchasesList.get(0)).getOrderId();
                result1.purchasesList.get(0).getOrderId();
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        // The flag is cleared only if it is currently set, and both the stored
                        // value and the field change. Ads are therefore no longer requested the
                        // next time onCreate runs.
                        AppUtils.saveBoolean(paymentPrefs,"check",
                                false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    // Clearing the lock makes the unlock buttons show the go_to_pro_feature art on
                    // the next onCreate and open AllProfeatures on click.
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs,"lock",
                                false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    // Stores the fresh order id and an instruction message under "dietitian" and
                    // "info". It then reads the id back with a single-space fallback.
                    AppUtils.putStrings(
                            orderPrefs.edit(), "dietitian", dietitianNumber, "info",
                                    "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianNumber = orderPrefs.getString("dietitian"," ");
                    String fileid3 = myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    // Writes empty strings for "diet.chart" and "info1" into the separate
                    // "sampleuser" prefs file.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                    String fileid5 = myPrefs.getString("diet.chart","");
                    String fileid6 = myPrefs.getString("info1", "");
                }

                Context context = getApplicationContext()
                        ; Class< ? > klass = MainActivity.class;
                Intent i = new Intent(context, klass);

                // This screen is asked to finish and MainActivity is started before consumption.
                // Consume results therefore arrive at OrderResultHandler after the screen has
                // begun closing.
                finish();
                startActivity(i);

                // Only purchases whose state equals 1 are consumed; each gets its own asynchronous
                // consume call with a new OrderResultHandler bound to this activity.
                for (Purchase purchases1 : purchases) {
                    if (purchases1.getPurchaseState() == 1) {
                        String purchaseToken = purchases1.getPurchaseToken();
                        // A missing token aborts the loop with an exception instead of sending a
                        // consume request without one.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.purchaseToken = purchaseToken;
                        OrderResultHandler listener = new OrderResultHandler(this);
                        billingClient.consumeAsync(consumeParams,listener);
                    }
                }
                break;
            case 1:
                break;


            // Unlike code 0, no purchase query runs here. Case 3 therefore saves whatever
            // dietitianNumber already held, either restored in onCreate or left by an earlier
            // successful result.
            case 7:
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs,"check",
                                false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs,"lock",
                                false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    AppUtils.putStrings(
                            orderPrefs.edit(), "dietitian", dietitianNumber, "info",
                                    "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianNumber = orderPrefs.getString("dietitian"," ");
                    String fileid3 = myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                    String fileid5 = myPrefs.getString("diet.chart","");
                    String fileid6 = myPrefs.getString("info1", "");
                }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Each press advances the counter by one step and saves it immediately, so the count
        // survives restarts. Example: on a fresh install, the first press saves 1 and closes, the
        // second saves 2 and closes, and the third saves 3 and opens the dialog. Every press after
        // that also opens the dialog.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else {
            if (backPressCount == 1) {
                backPressCount = 2;
                myPrefs = getSharedPreferences("MyPref",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putInt("key", backPressCount);
                editor.apply();
            } else {
                if (backPressCount == 2) {
                    backPressCount = 3;
                    myPrefs = getSharedPreferences("MyPref",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = myPrefs.edit();
                    editor.putInt("key", backPressCount);
                    editor.apply();
                }
            }
        }
        if (backPressCount == 3) {
            // The dialog is shown before setContentView so that its window exists when the custom
            // rateus layout replaces the default alert content.
            dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // Back presses and outside touches do not dismiss it, which leaves its buttons as the
            // way out.
            dialog.setCancelable(false);
            dialog.setTitle("");
            final Button ask = (Button) dialog.findViewById(R.id.bawesome);
            final Button reasonButton = (Button) dialog.findViewById(R.id.breason);
            final Button reset = (Button) dialog.findViewById(R.id.blater);
            // The three listeners receive this activity so they can act on the dialog and the
            // stored counter.
            ask.setOnClickListener(new ImportantRateClickListener(this));
            reset.setOnClickListener(new ImportantResetClickListener(this));
            reasonButton.setOnClickListener(new ImportantEmailClickListener(this));
        } else {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_important_points);
            firstImage = (ImageView) findViewById(R.id.image1);
            secondImage = (ImageView) findViewById(R.id.image2);
            firstImage.setBackgroundResource(R.drawable.h1_dia);//displaying background photo
            secondImage.setBackgroundResource(R.drawable.h2_dia);

            String myPackage = getString(R.string.app_name);
            paymentPrefs = getSharedPreferences("payment",
                    Context.MODE_PRIVATE);
            // A missing key yields true, so a fresh install requests ads.
            paymentChecked = paymentPrefs.getBoolean("check", true);

            myPrefs = getSharedPreferences("MyPref",
                    Context.MODE_PRIVATE);
            // The fallback is the field's current value, which is 0 on a new instance.
            backPressCount = myPrefs.getInt("key", backPressCount);

            adsPrefs = getSharedPreferences("my pref1",
                    Context.MODE_PRIVATE);
            int checkads = adsPrefs.getInt("ads", 0);

            proPrefs = getSharedPreferences("pro",
                    Context.MODE_PRIVATE);
            // A missing key yields true, so pro starts locked.
            proLocked = proPrefs.getBoolean("lock", true);

            // Layouts "include" and "include1" each hold the same four buttons. Both sets are
            // wired identically below.
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            orderPrefs = getSharedPreferences("ashish",
                    Context.MODE_PRIVATE);
            // Restores the last saved order id, or an empty string if none was saved.
            dietitianNumber = orderPrefs.getString("dietitian", "");
            String fileid3 = orderPrefs.getString("info", "");
            String fileid5 = orderPrefs.getString("diet.chart", "");
            String fileid6 = orderPrefs.getString("info1", "");

            // The unlocked state gets the go_to_pro_feature art on both bars; the locked state
            // gets the unlock_pro art.
            if (proLocked != true) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }

            // The client is built with this activity, which implements PurchasesUpdatedListener,
            // and the connection listener also receives the activity.
            billingClient = new BillingClientImpl(null,true, this, this);
            billingClient.startConnection(new ImportantBillingListener(this));

            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Consult only records pendingAction 3; no purchase flow starts here. The
                        // value waits for the next billing callback.
                        pendingAction = 3;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Important_points.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(Important_points.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Order records pendingAction 4 for the next billing callback.
                        pendingAction = 4;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Important_points.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(Important_points.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While locked, the click only records pendingAction 1. Once unlocked, it
                    // opens AllProfeatures instead.
                    if (proLocked) {
                        try {
                            pendingAction = 1;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(Important_points.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }

                    else if (!proLocked){

                        Context context = Important_points.this
                                ;
                        Class< ? > klass = AllProfeatures.class;
                        Intent intent = new Intent(context, klass);
                        startActivity(intent);

                    }
                }
            });

            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proLocked) {
                        try {
                            pendingAction = 1;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(Important_points.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }

                    else if (!proLocked){

                        Context context = Important_points.this
                                ;
                        Class< ? > klass = AllProfeatures.class;
                        Intent intent = new Intent(context, klass);
                        startActivity(intent);

                    }
                }
            });

            contactUsButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Builds a mailto ACTION_SENDTO intent with the support address, a subject
                    // carrying the app name and a greeting body, then offers a chooser. A missing
                    // mail app raises ActivityNotFoundException, which is swallowed, so the click
                    // does nothing.
                    String ContactMailSupport = "support@brightfield.example";
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ContactMailSupport});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                            emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Brightfield.example Technical Support\n" +
                                    "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                            try {
                                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                            }
                            catch (ActivityNotFoundException except) {

                            }
                        }

                    });

            // Same email intent as the first bar's contact button.
            contactUsButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    String ContactMailSupport = "support@brightfield.example";
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ContactMailSupport});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Brightfield.example Technical Support\n" +
                            "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    }
                    catch (ActivityNotFoundException except) {

                    }
                }

            });

            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);

            adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
            // Both ad containers stay hidden until their ad reports a successful load.
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            adsLayout1.setVisibility(View.GONE);
            adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
            adsLayout2.setVisibility(View.GONE);

            // The cross layouts take clicks but perform no action.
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
            // The promo image opens GiftActivity.
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(i);

                }
            });
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes through onBackPressed, so taps on the back image count toward the
                    // rating dialog the same as the system back key.
                    Important_points.this.onBackPressed();
                }
            });

            System.gc();
            Runtime runtime = Runtime.getRuntime();
            runtime.gc();
            startupHelper.clear();
            // Ads are requested only while paymentChecked is true. When it is false, adViewTop and
            // adViewBottom stay null, which onDestroy checks for.
            if (paymentChecked) {
                adViewTop = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder officialRequestBuilder = AppUtils.newAdRequestBuilder(adViewTop, View.GONE);
                AdRequest officialRequest = new AdRequest(officialRequestBuilder);
                adViewTop.loadAd(officialRequest);
                // When an ad loads, its view and its container become visible. If the load fails,
                // both remain hidden.
                adViewTop.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adViewTop.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });
                adViewBottom = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder officialRequestBuilder1 = AppUtils.newAdRequestBuilder(adViewBottom, View.GONE);
                AdRequest officialRequest1 = new AdRequest(officialRequestBuilder1);
                adViewBottom.loadAd(officialRequest1);
                adViewBottom.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adViewBottom.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
        finally {
        }
    }


    @Override
    public void onStart() {
        // Re-reads the flags when the screen returns to the foreground, so later clicks and
        // billing callbacks see changes saved elsewhere. The button art and ad requests chosen in
        // onCreate are not redone here.
        proPrefs = getSharedPreferences("pro",
                Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment",
                Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1",
                Context.MODE_PRIVATE);
        int checkads = adsPrefs.getInt("ads", 0);
        super.onStart();
    }


    @Override
    public void onDestroy() {

        // Clearing the backgrounds drops the image drawables before the activity is released. The
        // ad views are destroyed only if onCreate created them.
        firstImage.setBackgroundResource(0);
        secondImage.setBackgroundResource(0);
        if (adViewTop != null) adViewTop.destroy();
        if (adViewBottom != null) adViewBottom.destroy();
        super.onDestroy();

        try {
            // Empties the app cache directory and removes the directory itself. Any exception,
            // including one raised when listing a directory fails, is printed and destruction
            // continues.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails here; the error is only logged
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first and stops at the first failure, returning false and leaving any
     * remaining entries in place. Example: for dir containing a.txt and sub/b.txt, it deletes
     * a.txt, then b.txt, then sub, then dir. A null or nonexistent path returns false.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }
}
