/*
 * Shows a fibromyalgia treatment screen that adds purchase buttons, email contact buttons,
 * optional banner ads and a rating prompt on exit. onCreate reads several SharedPreferences
 * values, styles the unlock buttons from the pro flag, connects a BillingClient and wires click
 * handlers that record in pendingAction which product a click was for. When Google Play Billing
 * reports a result through onPurchasesUpdated, pendingAction selects which preference to change,
 * the screen is replaced by MainActivity and completed purchases are consumed. onStart re-reads
 * the pro and payment flags, and onBackPressed keeps a persisted counter that decides when the
 * rating dialog appears instead of closing.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners2.FibromalgiaFeedbackListener;
import app.ui.listeners2.FibromalgiaPurchaseQueryListener;
import app.ui.listeners2.FibromyalgiaRateAppClickListener;
import app.ui.listeners2.FibromyalgiaResetPrefsClickListener;
import app.ui.listeners2.TreatmentConsumeResultListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Activity that also receives purchase results, because onCreate registers it as the
 * BillingClient's PurchasesUpdatedListener.
 */
public class treatementoffibromalania extends Activity implements PurchasesUpdatedListener
{

    /**
     * Handles to five separate preference files, each opened by name in onCreate and some reopened
     * in onStart and onBackPressed.
     */
    public SharedPreferences myPrefs, myPrefs1, ashishPrefs, proPrefs, paymentPrefs;
    /**
     * True until the pro product is bought, because the "lock" key defaults to true when absent; a
     * PRO_CHART result writes false both here and to the "pro" file.
     */
    public boolean proLocked;
    /**
     * Controls whether banner ads are requested; defaults to true when the "check" key is absent
     * and becomes false after an ORDER_DIET_CHART result.
     */
    public boolean paymentChecked;
    public Button unlockProButton2;
    public Button consultButton2;
    public Button contactUsButton2;
    public Button unlockProButton;
    public Button consultButton;
    public Button contactUsButton;
    /**
     * Rows that hold the ads; onCreate hides them, and each is shown only after its ad loads.
     */
    public LinearLayout adsCross1, adsCross2;
    public LinearLayout linearAds1, linearAds2;
    public AdView topAdView, bottomAdView;
    public AlertDialog rateUsDialog;
    public BillingClient billingClient;
    public Button orderButton;
    public Button orderButton2;
    /**
     * Persisted under "key" in "MyPref" and stepped from 0 to 3 by onBackPressed; once it reaches
     * 3, every back press shows the rating dialog instead of finishing.
     */
    public int backPressCount;
    public ImageView promoImage, subImage;
    public ImageView backImage;
    public MemoryCache memoryHelper = new MemoryCache();
    /**
     * Loaded from the "dietitian" preference, then overwritten in onPurchasesUpdated with a value
     * taken from the first owned purchase.
     */
    public String dietitianValue;
    /**
     * Action codes stored in pendingAction; both switches in onPurchasesUpdated map each code to
     * the preference it updates.
     */
    private static final int PRO_CHART = 1;
    private static final int ORDER_DIET_CHART = 2;
    private static final int CONSULT_DIETITIAN = 3;

    private static final int DIET_CHART = 4;
    /**
     * Set by a purchase button click before billing reports back; it starts at 0, which matches no
     * case, so a result that arrives before any click changes no preference.
     */
    public int pendingAction;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.treatementoffibromalania);
            // Asks the runtime for garbage collection and clears the shared memory cache before
            // the screen's views and ads are built.
            System.gc();
            Runtime rt = Runtime.getRuntime();
            rt.gc();
            memoryHelper.clear();


            paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
            // A first run has no "check" key, so the default true means ads are requested.
            paymentChecked = paymentPrefs.getBoolean("check", true);

            myPrefs = getSharedPreferences("MyPref", (Context.MODE_PRIVATE));
            // The current field value, 0 on a new instance, is the default, so the count starts at
            // 0 until onBackPressed saves one.
            backPressCount = myPrefs.getInt("key", backPressCount);


            myPrefs1 = getSharedPreferences("my pref1", MODE_PRIVATE);
            myPrefs1.getInt("ads", 0);


            proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
            proLocked = proPrefs.getBoolean("lock", true);


            // The layout includes the same button bar twice; ids without a suffix come from
            // "include" and ids ending in 1 come from "include1", so every handler below is set
            // once for each bar.
            orderButton = findViewById(R.id.include).findViewById(R.id.order);
            consultButton = findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
            orderButton2 = findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton2 = findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton2 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton2 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            ashishPrefs = getSharedPreferences("ashish", (Context.MODE_PRIVATE));
            dietitianValue = ashishPrefs.getString("dietitian", "");

            String info = ashishPrefs.getString("info", "");
            String dietChart = ashishPrefs.getString("diet.chart", "");
            String info1 = ashishPrefs.getString("info1", "");


            // An unlocked pro flag shows the go-to-pro artwork on both unlock buttons, and a
            // locked flag shows the unlock artwork.
            if (!proLocked) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
            }

            // setListener(this) sends every purchase result to onPurchasesUpdated;
            // enablePendingPurchases lets the billing library report purchases that are still
            // pending.
            billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();


            // The connection is set up asynchronously, and its setup result goes to the listener
            // built with this activity, not to onCreate.
            billingClient.startConnection(new FibromalgiaPurchaseQueryListener(this));

            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        {
                            // The click only records CONSULT_DIETITIAN; onPurchasesUpdated reads
                            // it later to decide which preferences to write.
                            pendingAction = CONSULT_DIETITIAN;


                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        // An IllegalStateException here is reported to the user as a missing
                        // Google account instead of crashing the click handler.
                        Toast.makeText(treatementoffibromalania.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }



                }
            });
            consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        {
                            pendingAction = CONSULT_DIETITIAN;


                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(treatementoffibromalania.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        {
                            // DIET_CHART selects the branch in onPurchasesUpdated that writes
                            // empty "diet.chart" and "info1" values.
                            pendingAction = DIET_CHART;
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(treatementoffibromalania.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        {
                            pendingAction = DIET_CHART;
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(treatementoffibromalania.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {


                    // While pro is locked, the click records PRO_CHART for the purchase result;
                    // once unlocked, it opens the pro feature list directly.
                    if (proLocked)
                    {
                        try {

                            {
                                pendingAction = PRO_CHART;
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(treatementoffibromalania.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }


                    } else if (!proLocked)
                    {
                        Intent intent = new Intent(treatementoffibromalania.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });

            unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (proLocked)
                    {
                        try {

                            {
                                pendingAction = PRO_CHART;
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(treatementoffibromalania.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!proLocked)
                    {
                        Intent intent = new Intent(treatementoffibromalania.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps,
                    // and the recipient, subject and body are supplied as extras.
                    Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                            "support@healthapp.example"
                    });
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + "" + getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n"
                            + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                    try {
                        // When no email app can handle the intent, the ActivityNotFoundException
                        // is caught and the click does nothing.
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException e) {

                    }

                }
            });
            contactUsButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                            "support@healthapp.example"
                    });
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + "" + getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n"
                            + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException e) {

                    }
                }
            });


            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);
            adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
            linearAds1 = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad rows start hidden, so a failed or skipped ad load leaves no empty space.
            linearAds1.setVisibility(View.GONE);
            linearAds2 = (LinearLayout) findViewById(R.id.linearads2);
            linearAds2.setVisibility(View.GONE);

            // The close areas on both ad rows have empty handlers, so tapping them has no effect.
            adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }

            });
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);
                }
            });

            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routing the back arrow through onBackPressed makes it count toward the
                    // rating prompt in the same way as the system back key.
                    onBackPressed();
                }
            });



            System.gc();
            Runtime rt1 = Runtime.getRuntime();
            rt1.gc();
            memoryHelper.clear();

            // Ads are requested only while paymentChecked is true; otherwise topAdView and
            // bottomAdView stay null, which onDestroy checks for.
            if (paymentChecked) {
                topAdView = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest = adRequestBuilder.build();
                topAdView.loadAd(adRequest);


                // The listener is attached after loadAd, and only a successful load reveals the ad
                // and its row.
                topAdView.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        topAdView.setVisibility(View.VISIBLE);
                        linearAds1.setVisibility(View.VISIBLE);

                    }

                });

                // The bottom ad repeats the top ad's steps with its own view and row, so each
                // banner appears independently.
                bottomAdView = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest adRequest1 = adRequestBuilder1.build();
                bottomAdView.loadAd(adRequest1);


                bottomAdView.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        bottomAdView.setVisibility(View.VISIBLE);
                        linearAds2.setVisibility(View.VISIBLE);

                    }

                });

            }
            AppUtils.afterCreate();

            memoryHelper.clear();
        }
        finally
        {
        }

    }



    @Override
    public void onDestroy()
    {
        // The null checks cover the case where ads were never created because paymentChecked was
        // false.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {

            // The whole cache directory is deleted on every destroy, and any exception is printed
            // so the rest of the cleanup still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        AppUtils.cleanUp();

        try {

            // Any exception from these steps is logged with the "Constraints" tag and does not
            // escape onDestroy.
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Deletes depth-first: the children of a directory go first and the directory itself last. For
     * a directory a holding files b and c, it deletes b, c and then a, and returns true only if
     * all three succeed. It returns false for null, for a path that is neither a file nor a
     * directory, or at the first child that fails, which leaves later children in place.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();

            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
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
     * Re-reads the pro and payment flags each time the screen starts, so a purchase recorded on
     * another screen takes effect when the user returns.
     */
    @Override
    public void onStart()
    {

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);


        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", (Context.MODE_PRIVATE));
        backPressCount = myPrefs.getInt("key", backPressCount);


        myPrefs1 = getSharedPreferences("my pref1", MODE_PRIVATE);
        myPrefs1.getInt("ads", 0);

        super.onStart();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   List<Purchase> purchases)
    {
        // Only OK and ITEM_ALREADY_OWNED change preferences; USER_CANCELED and every other code
        // leave the state unchanged.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {

            // Reads the in-app purchases the client currently knows about, separately from the
            // purchases list passed to this method.
            Purchase.PurchasesResult result = billingClient.queryPurchases
                    (BillingClient.SkuType.INAPP);
            // Both values come from the first entry of that queried list.
            dietitianValue = (result.getPurchasesList().get(0).a());
            String dietchart = (result.getPurchasesList().get(0).a());
            // pendingAction, set by the last purchase button click, picks which stored flag or
            // text this purchase unlocks.
            switch (pendingAction)
            {
                case ORDER_DIET_CHART:
                    if (paymentChecked) {
                        // The flag is written to preferences and then mirrored in the field, so
                        // onStart and later checks see the same value.
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;

                    }
                    break;
                case PRO_CHART:
                    if (proLocked)
                    {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;

                    }
                    break;
                case CONSULT_DIETITIAN:

                    // Stores the dietitian value and a fixed instruction text together in the
                    // "ashish" file, then reads the dietitian value back into the field with a
                    // single-space default.
                    AppUtils.putStrings(ashishPrefs.edit(), "dietitian", dietitianValue,
                            "info", "you need to email this order number to our support team." + "Please press following Button to send us your order number :-");
                    dietitianValue = ashishPrefs.getString("dietitian", " ");
                    String ah = myPrefs.getString("info", " ");
                    break;
                case DIET_CHART:
                    AppUtils.putStrings(ashishPrefs, "diet.chart", "", "info1", "");
                    String abc = myPrefs.getString("diet.chart", "");
                    String abc1 = myPrefs.getString("info1", "");
                    break;
            }
            // Once preferences are updated, this screen finishes and MainActivity is started,
            // while consumption continues asynchronously on the billing client.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            // Consume each completed purchase
            for (Purchase purchase : purchases) {
                // Only purchases in the PURCHASED state are consumed; pending ones are skipped.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                {
                    String token = purchase.getPurchaseToken();
                    // A missing token stops the loop with an IllegalArgumentException before any
                    // consume request is built for that purchase.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(token)
                                    .build();


                    // Consumption runs asynchronously, and its result goes to the listener built
                    // with this activity.
                    billingClient.consumeAsync(consumeParams, new TreatmentConsumeResultListener(this));
                }

            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {


        } else {

            // An already-owned item gets the same preference updates as a new purchase, but the
            // screen stays open and nothing is consumed.
            if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                switch (pendingAction)
                {
                    case ORDER_DIET_CHART:
                        if (paymentChecked) {
                            AppUtils.saveBoolean(paymentPrefs, "check", false);
                            paymentChecked = false;

                        }
                        break;
                    case PRO_CHART:
                        if (proLocked)
                        {
                            AppUtils.saveBoolean(proPrefs, "lock", false);
                            proLocked = false;

                        }
                        break;
                    case CONSULT_DIETITIAN:

                        AppUtils.putStrings(ashishPrefs.edit(), "dietitian", dietitianValue,
                                "info", "you need to email this order number to our support team." + "Please press following Button to send us your order number :-");
                        dietitianValue = ashishPrefs.getString("dietitian", " ");
                        String ah = myPrefs.getString("info", " ");
                        break;
                    case DIET_CHART:
                        AppUtils.putStrings(ashishPrefs, "diet.chart", "", "info1", "");
                        String abc = myPrefs.getString("diet.chart", "");
                        String abc1 = myPrefs.getString("info1", "");
                        break;
                }

            }

        }

    }


    @Override
    public void onBackPressed() {
        // Each press moves the counter up one step and saves it with apply(). For example, a
        // stored 0 becomes 1, which is saved and then finishes the screen; a stored 2 becomes 3,
        // which is saved and then opens the dialog.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", (Context.MODE_PRIVATE));


            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", (Context.MODE_PRIVATE));

            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();


        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", (Context.MODE_PRIVATE));


            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        // The check runs after the increments, so the press that reaches 3 shows the dialog, and
        // so does every later press.
        if (backPressCount == 3)

        {
            // The dialog is shown before setContentView, so the window exists when its content is
            // replaced by the rateus layout, and the button lookups below search that layout.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Making the dialog non-cancelable means the user can leave it only through one of its
            // three buttons.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button buttonYes = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button buttonNo = (Button) rateUsDialog.findViewById(R.id.breason);
            Button buttonLater = (Button) rateUsDialog.findViewById(R.id.blater);
            // Each button gets a listener built with this activity, so the listener can act on the
            // screen and its preferences.
            buttonYes.setOnClickListener(new FibromyalgiaRateAppClickListener(this));
            buttonLater.setOnClickListener(new FibromyalgiaResetPrefsClickListener(this));
            buttonNo.setOnClickListener(new FibromalgiaFeedbackListener(this));
        } else {
            finish();
        }

    }


}
