/*
 * Shows a food-poisoning risk-factor screen with an image, two banner ads, and two identical rows
 * of order, consult, contact and unlock-pro buttons, and reacts to in-app billing results. The
 * button clicks store a code in pendingAction, and onPurchasesUpdated reads that code to decide
 * which SharedPreferences flag or strings to update once a purchase result arrives. The locked and
 * paymentChecked fields mirror the "lock" and "check" preference flags. onCreate and onStart read
 * them, and the purchase path clears them. They decide the unlock button's drawable and target and
 * whether ads are requested. Back presses are counted in preferences so that a rating dialog
 * eventually replaces closing the screen.
 */
package com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning;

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

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.menu.handlers.RateAppClickListener2;
import app.menu.handlers.DismissClickListener;
import app.menu.handlers.RiskFeedbackEmailClickListener;
import app.menu.handlers.RiskProductQueryListener;
import app.menu.handlers.RiskfactorPurchaseCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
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

public class riskfactor extends Activity implements PurchasesUpdatedListener{
    public Button orderButton,orderButton2, contactUsButton ,contactUsButton2 ,consultButton,consultButton2,unlockProButton,unlockProButton2;
    public SharedPreferences dietPrefs;
    public ImageView mainImage,promoImage,subImage,backImage;
    public MemoryCache startupHelper = new MemoryCache();
    public LinearLayout adsCross1Layout, adsCross2Layout;
    public AdView topAdView,bottomAdView;
    public SharedPreferences paymentPrefs;
    public AlertDialog rateDialog;
    /**
     * Mirrors "check" in the "payment" preferences and defaults to true; while true, onCreate
     * requests both banner ads.
     */
    public boolean paymentChecked;
    public SharedPreferences myPrefs;
    /**
     * Back-press counter persisted under "key" in "MyPref"; it climbs from 0 to 3 and then stays
     * at 3.
     */
    public int rateUsCount;
    public SharedPreferences adPrefs;
    public LinearLayout adsLayout1, adsLayout2;
    public SharedPreferences proPrefs;
    /**
     * Mirrors "lock" in the "pro" preferences and defaults to true; it picks the unlock button
     * drawable and whether a click records action 1 or opens AllProfeatures.
     */
    public boolean locked;
    public BillingClient billingClient;
    /**
     * Holds the a() value of the first queried purchase; it starts from the "dietitian" entry in
     * the "ashish" preferences.
     */
    public String dietitian;
    /**
     * Set by the last button clicked (1 unlock, 3 consult, 4 order) and read by
     * onPurchasesUpdated; the default 0 matches no branch, so a purchase result then changes no
     * flag.
     */
    public int pendingAction;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only codes 0 and 7 do any work; 1 and every other code leave state untouched.
        final int responseCode = billingResult.a;
        if(responseCode == 0)
        {
            // Purchases are requeried rather than taken from the callback argument, and get(0)
            // needs at least one entry: an empty list throws IndexOutOfBoundsException before any
            // flag is changed.
            Purchase.PurchasesResult inapp = billingClient.queryPurchases("inapp");

            List<Purchase> inappPurchasesList = inapp.a;

            Purchase getproduct = inappPurchasesList.get(0);
            dietitian = getproduct.a();

            Purchase ads = inappPurchasesList.get(0);
            ads.a();
            // The branch taken depends on which button set pendingAction before the purchase
            // result arrived.
            if(pendingAction == 2)
            {
                if(paymentChecked)
                {
                    // The guard writes false only once; later onStart and onCreate calls then read
                    // false and skip the ad requests.
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }

            }
            else if(pendingAction == 1)
            {
                if(locked)
                {
                    // Persisting false makes the next onCreate show the go_to_pro_feature
                    // drawable, and unlock clicks then open AllProfeatures.
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }

            }
            else if(pendingAction == 3)
            {
                SharedPreferences.Editor editor = dietPrefs.edit();
                // The purchase value goes under "dietitian" and the order-number instruction under
                // "info" through the helper, and the field is then reloaded from the "ashish"
                // preferences, with a single space as the fallback.
                AppUtils.putStrings(editor, "dietitian", dietitian, "info", "you need to email this "+"order number to our support team."+"Please press following Button to send us your order number :-");
                dietitian = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if(pendingAction == 4)
            {
                // Blanks "diet.chart" and "info1" in the separate "sampleuser" preferences by
                // writing empty strings.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() does not end this method, so the consumption loop below still runs after
            // MainActivity is started.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Consume every purchased item
            for (Purchase purchase: purchases) {
                // Only purchases whose b() equals 1 are consumed; others are skipped.
                if (purchase.b() == 1) {
                    String token = purchase.c();

                    // A missing token throws out of the loop, so purchases after it in the list
                    // are not consumed.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams params = new ConsumeParams();
                    params.a = token;

                    // Each consumption gets its own callback bound to this activity.
                    RiskfactorPurchaseCallback gpc = new RiskfactorPurchaseCallback(this);
                    billingClient.consumeAsync(params, gpc);
                }
            }

        }
        else if(responseCode == 1)
        {

        }

        else if(responseCode == 7)
        {
            // Code 7 applies the same per-action updates as code 0 but does not requery, restart
            // MainActivity or consume. Branch 3 therefore stores the dietitian value already held
            // in the field.
            if(pendingAction == 2)
            {
                if(paymentChecked)
                {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }

            }
            else if(pendingAction == 1)
            {
                if(locked)
                {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }

            }
            else if(pendingAction == 3)
            {
                SharedPreferences.Editor editor = dietPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", dietitian, "info", "you need to email this "+"order number to our support team."+"Please press following Button to send us your order number :-");
                dietitian = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if(pendingAction == 4)
            {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

        }

    }
    @Override
    public void onBackPressed(){

        // The else-if chain raises the count by at most one step per press and persists each step.
        // Starting from 0, presses one and two just finish the screen, and press three moves it to
        // 3 and shows the dialog.
        if (rateUsCount==0)
        {
            rateUsCount=1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateUsCount);
            editor.apply();

        }

        else if(rateUsCount==1)
        {
            rateUsCount=2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateUsCount);
            editor.apply();
        }
        else if(rateUsCount==2)
        {
            rateUsCount=3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateUsCount);
            editor.apply();
        }
        // From the third back press on, ask for a rating instead of closing
        if (rateUsCount==3) {

            // The dialog is shown before setContentView so its window exists when the rateus
            // layout replaces the default content; setCancelable(false) leaves the three buttons
            // as the only way to close it.
            rateDialog = new AlertDialog.Builder(riskfactor.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");



            // The buttons are looked up inside the dialog's layout, not the activity's; a missing
            // id there would give null and fail at setOnClickListener.
            Button btnrateus = (Button) rateDialog.findViewById(R.id.bawesome);
            Button btnfeedback =(Button) rateDialog.findViewById(R.id.breason);
            Button btncancel = (Button) rateDialog.findViewById(R.id.blater);

            btnrateus.setOnClickListener(new RateAppClickListener2(this));
            btncancel.setOnClickListener(new DismissClickListener(this));
            btnfeedback.setOnClickListener(new RiskFeedbackEmailClickListener(this));

        }
        else{
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Preferences are read before any view is configured, because locked chooses the
            // unlock drawables and paymentChecked decides the ad requests further down.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.riskfactor_sta);
            System.gc();
            Runtime.getRuntime().gc();
            startupHelper.clear();
            paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
            paymentChecked = paymentPrefs.getBoolean("check",true);
            myPrefs = getSharedPreferences("MyPref",Context.MODE_PRIVATE);
            // The fallback is the field's current value, which is 0 on a fresh instance.
            rateUsCount = myPrefs.getInt("key", rateUsCount);
            adPrefs = getSharedPreferences("my pref1",0);
            adPrefs.getInt("ads", 0);
            proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
            locked = proPrefs.getBoolean("lock", true);
            // The two included layouts carry the same four buttons with different ids, and each
            // pair gets identical listeners.
            View include = findViewById(R.id.include);
            orderButton = include.findViewById(R.id.order);
            consultButton = include.findViewById(R.id.consult);
            contactUsButton = include.findViewById(R.id.contact_us);
            unlockProButton = include.findViewById(R.id.unlock_pro);
            View include1 = findViewById(R.id.include1);
            orderButton2 = include1.findViewById(R.id.order1);
            consultButton2 = include1.findViewById(R.id.consult1);
            contactUsButton2 = include1.findViewById(R.id.contact_us1);
            unlockProButton2 = include1.findViewById(R.id.unlock_pro1);

            dietPrefs = getSharedPreferences("ashish",0);
            // An empty string is the fallback when no purchase value has been stored yet.
            dietitian=dietPrefs.getString("dietitian","");
            dietPrefs.getString("info" , "" );
            dietPrefs.getString("diet.chart" , "" );
            dietPrefs.getString("info1" , "" );

            if(!locked)
            {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
            }
            else
            {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
            }
            // The activity itself is passed as the purchase listener, so billing results arrive in
            // onPurchasesUpdated.
            billingClient = new BillingClientImpl(null, true, riskfactor.this, riskfactor.this);
            billingClient.startConnection(new  RiskProductQueryListener(riskfactor.this));

            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // The click only records action 3 here; the preference update happens
                        // later, when onPurchasesUpdated runs.
                        pendingAction = 3;


                    } catch (java.lang.IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(riskfactor.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        pendingAction = 3;


                    } catch (java.lang.IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(riskfactor.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Order clicks record action 4, which later blanks the "sampleuser" diet
                        // chart strings.
                        pendingAction = 4;

                    } catch (java.lang.IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(riskfactor.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        pendingAction = 4;

                    } catch (java.lang.IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While locked, a click records action 1; once unlocked, it opens the pro
                    // features screen instead.
                    if(locked)
                    {
                        try {

                            pendingAction = 1;

                        } catch (java.lang.IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(riskfactor.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }

                    }
                    else if(!locked)
                    {
                        Intent intent = new Intent(riskfactor.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });
            unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(locked)
                    {
                        try {

                            pendingAction = 1;

                        } catch (java.lang.IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }
                    else if(!locked)
                    {
                        Intent intent = new Intent(riskfactor.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });

            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, with
                    // recipient, subject and body filled in as extras.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@diet-help.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    String body = "Dear diet-help.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) +
                            " and I have following Query:" + "\n\n";
                    emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                    // If no app can handle the intent, the ActivityNotFoundException is swallowed
                    // and the click does nothing.
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }
                }
            });
            contactUsButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same enquiry email as the first contact button, built fresh on each click.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@diet-help.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    String body = "Dear diet-help.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) +
                            " and I have following Query:" + "\n\n";
                    emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }
                }
            });

            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);
            mainImage = (ImageView) this.findViewById(R.id.image1);
            mainImage.setBackgroundResource(R.drawable.image34_sta);
            adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);



            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
            // Both ad containers start hidden and become visible only in onAdLoaded, so no empty
            // space shows when ads fail or are never requested.
            adsLayout1.setVisibility(View.GONE);
            adsLayout2.setVisibility(View.GONE);
            // The field now refers to this second client, so later queryPurchases and consumeAsync
            // calls go through it.
            billingClient = new BillingClientImpl(null, true, riskfactor.this, riskfactor.this);
            billingClient.startConnection(new  RiskProductQueryListener(riskfactor.this));

            // Empty handlers make the cross layouts consume taps without any action.
            adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            adsCross2Layout.setOnClickListener(new View.OnClickListener() {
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
                    // Routing the back image through onBackPressed makes it count toward the
                    // rating prompt like the system back key.
                    onBackPressed();
                }
            });

            System.gc();
            Runtime.getRuntime().gc();
            startupHelper.clear();
            // The ad views are only assigned inside this block, so they stay null when
            // paymentChecked is false.
            if (paymentChecked) {
                topAdView = findViewById(R.id.adView1);
                AdRequest.Builder adBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest2 = new AdRequest(adBuilder);
                topAdView.loadAd(adRequest2);
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The ad view and its container are both revealed, since both were hidden
                        // before loading.
                        topAdView.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });
                bottomAdView = findViewById(R.id.adView2);
                AdRequest.Builder adBuilder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest adRequest1 = new AdRequest(adBuilder1);
                bottomAdView.loadAd(adRequest1);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }

        } finally {

        }

    }
    @Override
    public void onDestroy() {
        // Null checks are needed because the ad views exist only when ads were requested in
        // onCreate.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Clearing the background drops the screen's reference to the image34_sta drawable.
        mainImage.setBackgroundResource(0);
        try {
            // Any failure while clearing the cache directory is printed and does not stop the rest
            // of onDestroy.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            // Exceptions from this call are logged under the "Constraints" tag instead of
            // propagating.
            PurchaseApplication.initialize();
        } catch (Exception exception) {
            AppUtils.logException("Exception: ", exception, "Constraints");
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be removed, returning false and
     * leaving the rest in place. Null or nonexistent paths return false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {

            // list() can return null on an I/O error, and children.length would then throw a
            // NullPointerException, which onDestroy's catch absorbs.
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++)

            {
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
                    return false;
                }
            }
            // A directory can only be deleted after all its children are gone, which is why the
            // children are removed first.
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }
    @Override
    public void onStart(){
        // Flags are reread each time the screen becomes visible, so changes made on other screens
        // reach the fields. Drawables and ads are still set only in onCreate.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        // With no stored value, the in-memory count is kept as the fallback.
        rateUsCount = myPrefs.getInt("key", rateUsCount);
        adPrefs = getSharedPreferences("my pref1",0);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
