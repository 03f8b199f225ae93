/*
 * Shows a prevention screen: five fixed images, two identical four-button panels, optional banner
 * ads and a rate-us dialog that appears after several back presses. The state lives in
 * SharedPreferences and is copied into fields. "lock" in "pro" gates the pro button, "check" in
 * "payment" gates the ads, and "key" in "MyPref" holds the rate stage. A purchase button only
 * records a code in pendingAction, and Play Billing later calls onPurchasesUpdated on this
 * activity. That method reads the code to decide which flag or order string to persist. onStart
 * re-reads the flags, and onDestroy releases ads, images and the cache directory.
 */
package com.example.barun.babyappalinone.SalmonellosisFoodPoisoning;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialogs2.PreventionAppLinkClick;
import app.dialogs2.PreventionCloseClick;
import app.dialogs2.PreventionFeedbackClick;
import app.dialogs2.PreventionInAppQueryListener;
import app.dialogs2.PreventionStateResultHandler;
import app.util.AppUtils;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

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
 * Acts as its own PurchasesUpdatedListener, so purchase results from billingClient arrive in
 * onPurchasesUpdated below.
 */
public class prevention extends Activity
        implements PurchasesUpdatedListener {

    /**
     * Loaded from "dietitian" in the "ashish" prefs at creation. onPurchasesUpdated replaces it
     * with the order id of the first queried purchase.
     */
    public String dietitianInfo;
    // purchase flow picked by the user; onPurchasesUpdated unlocks the matching feature
    public int pendingAction;
    public LinearLayout adsCross2;
    public LinearLayout adsCross1;
    public LinearLayout adsLayout2;
    public LinearLayout adsLayout1;
    public BillingClient billingClient;
    public Button consultButton;
    public Button consultButton1;
    public Button orderButton;
    public Button orderButton1;
    public Button contactUsButton;
    public Button contactUsButton1;
    public Button unlockProButton;
    public Button unlockProButton1;
    /**
     * Mirrors "lock" in the "pro" prefs, defaulting to true; false means pro features are unlocked
     * and the unlock buttons open AllProfeatures instead.
     */
    public boolean locked;
    public ImageView subImage;
    public ImageView promoImage;
    public ImageView backImage;
    public SharedPreferences orderPrefs;
    public SharedPreferences myPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences adsPrefs;
    /**
     * Mirrors "check" in the "payment" prefs, defaulting to true; banner ads are requested only
     * while it is true.
     */
    public boolean paymentChecked;
    /**
     * Persisted as "key" in "MyPref", so the count of back presses survives across visits; once it
     * reaches 3 every later back press shows the rate dialog.
     */
    public int rateStage = 0;
    public AlertDialog rateDialog;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public ImageView imageView5;
    public MemoryCache helper = new MemoryCache();
    public AdView bottomAdView, topAdView;

    @Override
    public void onBackPressed()
    {
        // Each press advances the stage by one and persists it. From a fresh install, press one
        // goes 0 to 1 and closes the screen, press two goes 1 to 2 and closes it, and press three
        // goes 2 to 3 and opens the dialog in the same call.
        if (this.rateStage == 0)
        {
            this.rateStage = 1;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor localEditor = this.myPrefs.edit();
            localEditor.putInt("key", this.rateStage);
            localEditor.apply();
        }
    else if (this.rateStage == 1)
        {
            this.rateStage = 2;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor localEditor = this.myPrefs.edit();
            localEditor.putInt("key", this.rateStage);
            localEditor.apply();
        }
    else if (this.rateStage == 2)
        {
            this.rateStage = 3;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor localEditor = this.myPrefs.edit();
            localEditor.putInt("key", this.rateStage);
            localEditor.apply();
        }
        // Not an else branch, so a stage just raised from 2 to 3 falls through and shows the
        // dialog immediately.
        if (this.rateStage == 3)
        {
            // show() comes before setContentView because AlertDialog installs its own layout when
            // first shown; setting the content afterwards replaces it with the rateus layout.
            this.rateDialog = new AlertDialog.Builder(this).create();
            this.rateDialog.show();
            this.rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key and outside taps do nothing; the user must pick one
            // of the three buttons wired below.
            this.rateDialog.setCancelable(false);
            this.rateDialog.setTitle("");
            Button awesomeButton = (Button)this.rateDialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button)this.rateDialog.findViewById(R.id.breason);
            Button laterButton = (Button)this.rateDialog.findViewById(R.id.blater);
            awesomeButton.setOnClickListener(new PreventionAppLinkClick(this));
            laterButton.setOnClickListener(new PreventionCloseClick(this));
            reasonButton.setOnClickListener(new PreventionFeedbackClick(this));
            // Returning keeps the activity open behind the dialog; the button handlers decide what
            // happens next.
            return;
        }
        // Reached for stages 1 and 2 after the increment, and for any stored value outside 0 to 3.
        finish();
    }
    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.prevention_salmo);
        System.gc();
        Runtime.getRuntime().gc();
        this.helper.clear();
        this.paymentPrefs = getSharedPreferences("payment", 0);
        // Default true means ads are shown until something writes "check" as false.
        this.paymentChecked = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = getSharedPreferences("MyPref", 0);
        // The current field value (0 on a new instance) is the default, so a missing key starts
        // the rate stage at 0.
        this.rateStage = this.myPrefs.getInt("key", this.rateStage);
        this.adsPrefs = getSharedPreferences("my pref1", 0);
        this.adsPrefs.getInt("ads", 0);
        this.proPrefs = getSharedPreferences("pro", 0);
        // Default true keeps pro features locked until a purchase writes "lock" as false.
        this.locked = this.proPrefs.getBoolean("lock", true);
        // The two included panels, include and include1, each hold order, consult, contact and
        // unlock buttons; the fields ending in 1 belong to the second panel and get the same
        // handlers.
        this.orderButton = ((Button)findViewById(R.id.include).findViewById(R.id.order));
        this.consultButton = ((Button)findViewById(R.id.include).findViewById(R.id.consult));
        this.contactUsButton = ((Button)findViewById(R.id.include).findViewById(R.id.contact_us));
        this.unlockProButton = ((Button)findViewById(R.id.include).findViewById(R.id.unlock_pro));
        this.orderButton1 = ((Button)findViewById(R.id.include1).findViewById(R.id.order1));
        this.consultButton1 = ((Button)findViewById(R.id.include1).findViewById(R.id.consult1));
        this.contactUsButton1 = ((Button)findViewById(R.id.include1).findViewById(R.id.contact_us1));
        this.unlockProButton1 = ((Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1));
        this.orderPrefs = getSharedPreferences("ashish", 0);
        this.dietitianInfo = this.orderPrefs.getString("dietitian", "");
        this.orderPrefs.getString("info", "");
        this.orderPrefs.getString("diet.chart", "");
        this.orderPrefs.getString("info1", "");
        // The drawable reflects the lock state at creation: the go-to-pro image when unlocked, the
        // unlock image otherwise.
        if (!this.locked)
        {
            this.unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            this.unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else
        {
            this.unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            this.unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // Play Billing requires enablePendingPurchases before build; setListener(this) routes
        // every purchase update to onPurchasesUpdated.
        this.billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // Connection callbacks go to PreventionInAppQueryListener, which is given this activity.
        this.billingClient.startConnection(new PreventionInAppQueryListener(this));
        // Records code 3, which makes a later successful purchase store the order id and an
        // instruction message in the "ashish" prefs.
        this.consultButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView)
            {
                try
                {
                    prevention.this.pendingAction = 3;
                    return;
                }
                catch (IllegalStateException localIllegalStateException)
                {
                    localIllegalStateException.printStackTrace();
                    Toast.makeText(prevention.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.consultButton1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView)
            {
                try
                {
                    prevention.this.pendingAction = 3;
                    return;
                }
                catch (IllegalStateException localIllegalStateException)
                {
                    localIllegalStateException.printStackTrace();
                    Toast.makeText(prevention.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Records code 4, which makes a later successful purchase write the diet chart keys.
        this.orderButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView)
            {
                try
                {
                    prevention.this.pendingAction = 4;
                    return;
                }
                catch (IllegalStateException localIllegalStateException)
                {
                    localIllegalStateException.printStackTrace();
                    Toast.makeText(prevention.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.orderButton1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView)
            {
                try
                {
                    prevention.this.pendingAction = 4;
                    return;
                }
                catch (IllegalStateException localIllegalStateException)
                {
                    localIllegalStateException.printStackTrace();
                    Toast.makeText(prevention.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Reads locked at click time, so values refreshed by onStart or onPurchasesUpdated take
        // effect without recreating the screen.
        this.unlockProButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView)
            {
                if (locked)
                {
                    try
                    {
                        // Code 1 makes a later successful purchase write "lock" as false.
                        prevention.this.pendingAction = 1;
                        return;
                    }
                    catch (IllegalStateException localIllegalStateException)
                    {
                        localIllegalStateException.printStackTrace();
                        Toast.makeText(prevention.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!locked)
                {
                    // Already unlocked: opens the pro feature list instead of recording a
                    // purchase.
                    Intent localIntent = new Intent(prevention.this, AllProfeatures.class);
                    prevention.this.startActivity(localIntent);
                }
            }
        });
        this.unlockProButton1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView)
            {
                if (locked)
                {
                    try
                    {
                        prevention.this.pendingAction = 1;
                        return;
                    }
                    catch (IllegalStateException localIllegalStateException)
                    {
                        localIllegalStateException.printStackTrace();
                        Toast.makeText(prevention.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!locked)
                {
                    Intent localIntent = new Intent(prevention.this, AllProfeatures.class);
                    prevention.this.startActivity(localIntent);
                }
            }
        });
        // SENDTO with a bare mailto URI restricts matches to email apps; the recipient, subject
        // and body are filled in as extras.
        this.contactUsButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView)
            {
                Intent localIntent = new Intent("android.intent.action.SENDTO");
                localIntent.setData(Uri.parse("mailto:"));
                localIntent.putExtra("android.intent.extra.EMAIL", new String[] { "support@appsupport.example" });
                localIntent.putExtra("android.intent.extra.SUBJECT", AppUtils.newStringBuilder("User Enquiry From App: ") + prevention.this.getResources().getString(R.string.app_name));
                localIntent.putExtra("android.intent.extra.TEXT", "Dear Appsupport.example Technical Support\nI downloaded your App " + prevention.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try
                {
                    // The chooser lets the user pick a mail app each time. An
                    // ActivityNotFoundException is swallowed, so the tap then does nothing.
                    prevention.this.startActivity(Intent.createChooser(localIntent, "Send mail..."));
                    return;
                }
                catch (ActivityNotFoundException localActivityNotFoundException) {}
            }
        });
        this.contactUsButton1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView)
            {
                Intent localIntent = new Intent("android.intent.action.SENDTO");
                localIntent.setData(Uri.parse("mailto:"));
                localIntent.putExtra("android.intent.extra.EMAIL", new String[] { "support@appsupport.example" });
                localIntent.putExtra("android.intent.extra.SUBJECT", AppUtils.newStringBuilder("User Enquiry From App: ") + prevention.this.getResources().getString(R.string.app_name));
                localIntent.putExtra("android.intent.extra.TEXT", "Dear Appsupport.example Technical Support\nI downloaded your App " + prevention.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try
                {
                    prevention.this.startActivity(Intent.createChooser(localIntent, "Send mail..."));
                    return;
                }
                catch (ActivityNotFoundException localActivityNotFoundException) {}
            }
        });
        this.promoImage = ((ImageView)findViewById(R.id.promo));
        this.subImage = ((ImageView)findViewById(R.id.sub));
        this.backImage = ((ImageView)findViewById(R.id.back));
        this.imageView1 = ((ImageView)findViewById(R.id.image1));
        this.imageView2 = ((ImageView)findViewById(R.id.image2));
        this.imageView3 = ((ImageView)findViewById(R.id.image3));
        this.imageView4 = ((ImageView)findViewById(R.id.image4));
        this.imageView5 = ((ImageView)findViewById(R.id.image5));
        // These backgrounds are cleared to 0 in onDestroy so the drawables are released.
        this.imageView1.setBackgroundResource(R.drawable.image30_salmo);
        this.imageView2.setBackgroundResource(R.drawable.image31_salmo);
        this.imageView3.setBackgroundResource(R.drawable.image32_salmo);
        this.imageView4.setBackgroundResource(R.drawable.image33_salmo);
        this.imageView5.setBackgroundResource(R.drawable.image34_salmo);
        this.adsCross1 = ((LinearLayout)findViewById(R.id.AdsCross1));
        this.adsCross2 = ((LinearLayout)findViewById(R.id.AdsCross2));
        this.adsLayout1 = ((LinearLayout)findViewById(R.id.linearads1));
        // Both ad containers start hidden and are revealed only by the onAdLoaded callbacks below,
        // so a failed load leaves no empty space.
        this.adsLayout1.setVisibility(View.GONE);
        this.adsLayout2 = ((LinearLayout)findViewById(R.id.linearads2));
        this.adsLayout2.setVisibility(View.GONE);
        this.adsCross1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView) {}
        });
        this.adsCross2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView) {}
        });
        this.promoImage.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView)
            {
                Intent localIntent = new Intent(prevention.this.getApplicationContext(), GiftActivity.class);
                prevention.this.startActivity(localIntent);
            }
        });
        this.backImage.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView)
            {
                // Routing the back image through onBackPressed makes it advance the rate stage
                // exactly like the hardware back key.
                prevention.this.onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        this.helper.clear();
        // Ads are created only while "check" is still true; otherwise topAdView and bottomAdView
        // stay null, which onDestroy checks for.
        if (paymentChecked)
        {
            this.topAdView = ((AdView)findViewById(R.id.adView1));
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest topAdRequest = adRequestBuilder.build();
            topAdView.loadAd(topAdRequest);
            // On a successful load both the AdView and its surrounding container become visible.
            topAdView.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            this.bottomAdView = ((AdView)findViewById(R.id.adView2));
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest bottomAdRequest = adRequestBuilder2.build();
            bottomAdView.loadAd(bottomAdRequest);
            // Same reveal for the bottom banner and its container.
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
    }

    @Override
    public void onDestroy()
    {
        // Null checks are needed because the AdViews exist only when ads were requested in
        // onCreate.
        if (bottomAdView != null) bottomAdView.destroy();
        if (topAdView != null) topAdView.destroy();
        super.onDestroy();
        // Resetting the backgrounds drops the references to the five large drawables set in
        // onCreate.
        this.imageView1.setBackgroundResource(0);
        this.imageView2.setBackgroundResource(0);
        this.imageView3.setBackgroundResource(0);
        this.imageView4.setBackgroundResource(0);
        this.imageView5.setBackgroundResource(0);
        try {
            // Removes the cache directory and everything in it; any exception is logged and
            // destruction continues.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception exception) {
            // Logs the caught exception together with the "Constraints" label through AppUtils.
            AppUtils.logException("Exception: ", exception,"Constraints");
        }
    }

    /**
     * Depth-first delete that returns false for null or non-existent paths. A directory is removed
     * only after all its children; the first child that fails aborts the walk, and the remaining
     * siblings and the directory are kept. For example, a directory holding files a and b deletes
     * a, then b, then itself, and returns true.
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
            // The result is the directory's own delete, which succeeds only because every child
            // was removed first.
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart()
    {
        // Re-reads the flags on every start so that a purchase or change made on another screen
        // applies when the user returns here.
        this.proPrefs = getSharedPreferences("pro", 0);
        this.locked = this.proPrefs.getBoolean("lock", true);
        this.paymentPrefs = getSharedPreferences("payment", 0);
        this.paymentChecked = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = getSharedPreferences("MyPref", 0);
        // The in-memory stage is the default, so a missing key keeps the current count instead of
        // resetting it.
        this.rateStage = this.myPrefs.getInt("key", this.rateStage);
        this.adsPrefs = getSharedPreferences("my pref1", 0);
        this.adsPrefs.getInt("ads", 0);
        super.onStart();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only OK and ITEM_ALREADY_OWNED are handled; any other response code, such as a cancelled
        // flow, leaves all state unchanged.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Queries the cached in-app purchases and takes the order id of the first entry as the
            // order reference.
            Purchase.PurchasesResult purchaseResult = billingClient.queryPurchases("inapp");
            dietitianInfo = purchaseResult.getPurchasesList().get(0).getOrderId();
            String info = purchaseResult.getPurchasesList().get(0).getOrderId();
            // Dispatches on the code recorded by the last button: 2 turns ads off, 1 unlocks pro,
            // 3 stores the order id with a message, and 4 writes empty diet chart values.
            if (pendingAction == 2) {
                // The guard writes "check" only once; clearing the field as well keeps this
                // instance consistent with the stored flag.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                // Persists the unlock and updates the field, so the unlock buttons open
                // AllProfeatures on their next tap.
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {
                // Stores the order id under "dietitian" and an instruction text under "info"
                // through AppUtils.putStrings.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = orderPrefs.getString("dietitian", " ");
                info = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(orderPrefs,"diet.chart","","info1","");
                String dietChart = myPrefs.getString("diet.chart", "");
                String dietChartInfo = myPrefs.getString("info1", "");
            }
            // finish() only schedules the close, so the code below still runs: MainActivity starts
            // and the purchases are consumed.
            finish();
            Intent mainActivityIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mainActivityIntent);

            // Each completed purchase is consumed so the same in-app item can be bought again;
            // purchases in any other state, such as pending, are skipped.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.getPurchaseToken();
                    if (purchaseToken == null) {
                        // A completed purchase without a token cannot be consumed, so it raises an
                        // IllegalArgumentException instead of building empty params.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    PreventionStateResultHandler consumeListener = new PreventionStateResultHandler(this);
                    // The consume result is delivered asynchronously to
                    // PreventionStateResultHandler, after this activity has already been asked to
                    // finish.
                    billingClient.consumeAsync(consumeParams, consumeListener);
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Handle the case where the item is already owned by the user.
            if (pendingAction == 2) {
                // Mirrors the OK branch for an item the user already owns, but it neither closes
                // the screen nor consumes anything.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                // Unlocks pro from the existing ownership, with the same single-write guard as
                // above.
                if (locked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    locked = false;
                }
            } else if (pendingAction == 3) {
                // Unlike the OK branch, no purchase is queried here, so the stored "dietitian"
                // value is whatever dietitianInfo already held.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = orderPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Writes the same empty diet chart values as in the OK branch.
                AppUtils.putStrings(orderPrefs,"diet.chart","","info1","");
                String dietChart = myPrefs.getString("diet.chart", "");
                String dietChartInfo = myPrefs.getString("info1", "");
            }
        }
    }
}
