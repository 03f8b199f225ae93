/*
 * Shows an asthma diet screen with four fixed images, buttons for consulting, ordering, unlocking
 * pro features and contacting support, plus two banner ads that appear only while the saved
 * "check" flag in the "payment" preferences is true. The purchase buttons only record an action
 * code in pendingAction, and onPurchasesUpdated later reads that code to decide which preference
 * to change: the ad flag, the pro lock, the stored order number or the "sampleuser" diet-chart
 * entries. State lives in several SharedPreferences files that onCreate and onStart reload into
 * fields. Back presses are counted and saved, and the third one shows a rate dialog instead of
 * closing.
 */
package com.example.barun.babyappalinone.Asthma;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.purchase.ui3.Asthma4DismissListener;
import app.purchase.ui3.Asthma4RateLinkListener;
import app.purchase.ui3.BillingSetupListener;
import app.purchase.ui3.FeedbackEmailListener;
import app.purchase.ui3.PurchaseStateListenerAsthma4;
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
 * Acts as its own purchase listener, so the billing client created in onCreate reports results
 * straight to onPurchasesUpdated on this instance.
 */
public class asthma4 extends Activity implements PurchasesUpdatedListener
{
    /**
     * Cleared after the images are set in onCreate and again in onDestroy.
     */
    public MemoryCache sdkHelper = new MemoryCache();
    public ImageView promoImage, subImage, backImage;
    public ImageView asthmaImage1, asthmaImage2, asthmaImage3, asthmaImage4;
    public Button consultButton, orderButton, unlockProButton;
    public Button orderButton1, consultButton1, unlockProButton1, contactUsButton, contactUsButton1;
    /**
     * Set by the consult, order and unlock handlers and read only in onPurchasesUpdated; its
     * default 0 matches none of the codes, so a purchase update before any tap changes no
     * preference.
     */
    public int pendingAction;
    /**
     * The numbers only need to differ from each other and from PLAN_SUBSCRIBE_REQUEST, because
     * onPurchasesUpdated compares pendingAction against each of them in turn.
     */
    static final int CONSULT_ACTION = 3, PURCHASE_ACTION = 2, GO_TO_PRO_ACTION = 1;
    static final int PLAN_SUBSCRIBE_REQUEST = 4;
    public SharedPreferences myPrefs, dietPrefs;
    public SharedPreferences adsPrefs, proPrefs;
    public SharedPreferences paymentPrefs;
    public String orderNumber;
    public LinearLayout adsCrossLayout1, adsCrossLayout2, adsLayout1, adsLayout2;
    public AdView topAdView, bottomAdView;
    /**
     * Saved under "key" in "MyPref"; onBackPressed moves it 0 to 1 to 2 to 3, and the dialog
     * appears once it equals 3.
     */
    public int backPressCount;
    /**
     * Both default to true when nothing is saved: a fresh install shows ads and keeps pro features
     * locked until a purchase update writes false.
     */
    public boolean paymentChecked, proLocked;
    public BillingClient billingClient;
    public AlertDialog rateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diagnosisasthma);

        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value (0 for a new instance) serves as the default when "key" has
        // never been written.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", 0);
        int adsvalue = adsPrefs.getInt("ads", 0);


        proPrefs = getSharedPreferences("pro", 0);
        // Decides both the unlock button artwork below and what a tap on the unlock buttons does.
        proLocked = proPrefs.getBoolean("lock", true);
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", 0);
        // Holds the order number that the consult branch of onPurchasesUpdated saves; an empty
        // string means none has been stored yet.
        orderNumber = dietPrefs.getString("dietitian", "");
        String orderNumberDescription = dietPrefs.getString("info", "");
        String addLine1 = dietPrefs.getString("diet.chart", "");
        String addLine2 = dietPrefs.getString("info1", "");
        // Once unlocked, both unlock buttons show the go-to-pro artwork and open AllProfeatures
        // when tapped; while locked they show the unlock artwork.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }


        // The activity is passed both as context and as the PurchasesUpdatedListener;
        // startConnection is asynchronous and reports through BillingSetupListener.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.startConnection(new BillingSetupListener(this));


        // Only records CONSULT_ACTION; nothing in this handler starts a purchase, so the action
        // takes effect only when a later purchase update arrives.
        consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = CONSULT_ACTION;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(asthma4.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = CONSULT_ACTION;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(asthma4.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Records PLAN_SUBSCRIBE_REQUEST, which makes the next successful update write empty
        // diet-chart entries into "sampleuser".
        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = PLAN_SUBSCRIBE_REQUEST;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(asthma4.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = PLAN_SUBSCRIBE_REQUEST;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(asthma4.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A locked user gets GO_TO_PRO_ACTION recorded so the next successful update clears the
        // lock; an unlocked user goes straight to AllProfeatures.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (proLocked) {
                    try {
                        pendingAction = GO_TO_PRO_ACTION;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(asthma4.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent proIntent = new Intent(asthma4.this, AllProfeatures.class);
                    startActivity(proIntent);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (proLocked) {
                    try {
                        pendingAction = GO_TO_PRO_ACTION;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(asthma4.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent proIntent = new Intent(asthma4.this, AllProfeatures.class);
                    startActivity(proIntent);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps; the
                // recipient, subject and body come from extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@brightleaf.example"});
                // The subject ends with the app_name string, so it changes with the app's
                // localized name.
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Brightleaf.example Technical Support\n" +
                        "I downloaded your App "
                        + getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");
                try
                {
                    // If no email app can handle the intent, ActivityNotFoundException is caught
                    // and the tap does nothing.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                }
                catch (ActivityNotFoundException ex)
                {
                    // no mail app available
                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@brightleaf.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Brightleaf.example Technical Support\n" +
                        "I downloaded your App "
                        + getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");
                try
                {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                }
                catch (ActivityNotFoundException ex)
                {
                    // no mail app available
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        asthmaImage1 = (ImageView) findViewById(R.id.image1);
        asthmaImage2 = (ImageView) findViewById(R.id.image2);
        asthmaImage3 = (ImageView) findViewById(R.id.image3);
        asthmaImage4 = (ImageView) findViewById(R.id.image4);
        asthmaImage1.setImageResource(R.drawable.asthma_image11);
        asthmaImage2.setImageResource(R.drawable.asthma_image12);
        asthmaImage3.setImageResource(R.drawable.asthma_image13);
        asthmaImage4.setImageResource(R.drawable.asthma_image14);
        // Garbage collection is requested right after the four drawables are loaded, then the
        // helper cache is cleared.
        System.gc();
        Runtime.getRuntime().gc();
        sdkHelper.clear();

        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        // Both cross layouts consume clicks without doing anything.
        adsCrossLayout1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
            }
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
            }
        });
        // Ads are requested only while paymentChecked is true; once a purchase update stores
        // false, the next creation of this screen loads no ads and topAdView and bottomAdView stay
        // null.
        if (paymentChecked)
        {
            topAdView = (AdView) this.findViewById(R.id.adView1);
            AdRequest adRequest1 = new AdRequest(AppUtils.newAdRequestBuilder(topAdView, View.GONE));
            topAdView.loadAd(adRequest1);
            // The listener is attached after loadAd; on success it shows both the AdView and its
            // enclosing layout.
            topAdView.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) this.findViewById(R.id.adView2);
            AdRequest adRequest2 = new AdRequest(AppUtils.newAdRequestBuilder(bottomAdView, View.GONE));
            bottomAdView.loadAd(adRequest2);
            bottomAdView.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
        // The promo image opens GiftActivity on top of this screen without finishing it.
        promoImage.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(asthma4.this, GiftActivity.class);
                startActivity(intent);
            }
        });
        //On Back Click image listener
        backImage.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The back image goes through onBackPressed, so it advances the same saved counter
                // as the system back key.
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        sdkHelper.clear();
    }

    /**
     * Called by the billing client for each purchase update; only result codes 0 and 7 change
     * anything, and any other code leaves state untouched.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.a;

        if (responseCode == 0) {
            // The order number comes from the first entry of a fresh "inapp" query, not from the
            // list argument, so that query must return at least one purchase here.
            Purchase.PurchasesResult purchases = billingClient.queryPurchases("inapp");
            orderNumber = purchases.a.get(0).a();
            String orderNumberDescription = purchases.a.get(0).a();
            // Applies the action recorded by the last button tap: for example, tapping a locked
            // unlock button sets pendingAction to 1, and a code-0 update then saves "lock"=false
            // in "pro" and clears proLocked.
            if (pendingAction == PURCHASE_ACTION) {
                //Purchase is done
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == GO_TO_PRO_ACTION) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }
            else if (pendingAction == CONSULT_ACTION)
            {
                // Stores the order number and an instruction message in "ashish", then reads the
                // number back into orderNumber.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber,
                        "info", "you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                String orderNumberD=myPrefs.getString("info", " ");
            }
            else if (pendingAction == PLAN_SUBSCRIBE_REQUEST)
            {
                // Writes empty "diet.chart" and "info1" values into the separate "sampleuser"
                // file, not into the "ashish" file read in onCreate.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "","info1","");
                String dietChartEnabled1=myPrefs.getString("diet.chart", "");
                String orderNumberDescription1=myPrefs.getString("info1", "");

            }
            // After saving state the activity finishes and MainActivity starts, so the new flags
            // take effect when screens are created again.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // Each purchase in the callback list whose b() equals 1 is consumed with its token; a
            // null token throws IllegalArgumentException before consumeAsync is reached.
            for (Purchase purchase : list) {
                if (purchase.b() == 1) {
                    final String purchaseToken = purchase.c();

                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    final ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;

                    // A new PurchaseStateListenerAsthma4 bound to this activity receives the
                    // result of each consume call.
                    PurchaseStateListenerAsthma4 purchaseStateListener = new PurchaseStateListenerAsthma4(this);
                    billingClient.consumeAsync(consumeParams, purchaseStateListener);
                }
            }
        } else if (responseCode == 7) {
            // response code 7: update the saved state without restarting
            if (pendingAction == PURCHASE_ACTION) {
                // Makes the same preference changes as the code-0 branch, but with no purchase
                // query: the consult branch saves whatever orderNumber already holds, normally the
                // value loaded from "ashish" in onCreate.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == GO_TO_PRO_ACTION) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }
            else if (pendingAction == CONSULT_ACTION)
            {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber,
                        "info", "you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                String orderNumberD=myPrefs.getString("info", " ");
            }
            else if (pendingAction == PLAN_SUBSCRIBE_REQUEST)
            {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "","info1","");
                String dietChartEnabled1=myPrefs.getString("diet.chart", "");
                String orderNumberDescription1=myPrefs.getString("info1", "");

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Each press raises the counter by one and saves it with apply(); a count of 3 skips all
        // three branches and stays 3, so from then on every back press reaches the dialog in this
        // code.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor edit = myPrefs.edit();
            edit.putInt("key", backPressCount);
            edit.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor edit = myPrefs.edit();
            edit.putInt("key", backPressCount);
            edit.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor edit = myPrefs.edit();
            edit.putInt("key", backPressCount);
            edit.apply();
        }
        // Trace for a new user: the first press saves 1 and finishes, the second saves 2 and
        // finishes, the third saves 3 and shows the rate dialog.
        if (backPressCount == 3) {
            // show() runs before setContentView, so the custom rateus layout replaces the window
            // content of a dialog that already exists, and the three button lookups below rely on
            // that layout.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through one of its three buttons; their
            // listeners receive this activity.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new Asthma4RateLinkListener(this));
            later.setOnClickListener(new Asthma4DismissListener(this));
            reason.setOnClickListener(new FeedbackEmailListener(this));
        } else {
            // Any count other than 3 closes the screen directly.
            finish();
        }
    }

    /**
     * Ad views are destroyed before the superclass call, then the images are released, the whole
     * cache directory is deleted and shared caches are cleared.
     */
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        asthmaImage1.setImageResource(0);
        asthmaImage2.setImageResource(0);
        asthmaImage3.setImageResource(0);
        asthmaImage4.setImageResource(0);
        try {
            // Any exception during cache deletion is printed, so the remaining cleanup still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        sdkHelper.clear();
        try {
            PurchaseApplication.initialize();
            // throw null raises a NullPointerException, so the catch below runs after initialize()
            // and logs through AppUtils.logException.
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Reloads the ad flag and back-press counter from preferences before super.onStart(), so
     * changes saved by other screens, such as the ad flag cleared after a purchase, are seen when
     * the user returns.
     */
    public void onStart() {
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", 0);
        int adsvalue = adsPrefs.getInt("ads", 0);

        super.onStart();
    }

    /**
     * Deletes depth-first: children are removed before their directory and the first failed child
     * stops the walk with false; a null path, or one that is neither a file nor a directory,
     * returns false.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            for (String child : file.list())
                if (!deleteRecursive(new File(file, child)))
                    return false;
            return file.delete();
        }

        if (file != null && file.isFile())
            return file.delete();
        else
            return false;

    }
}
