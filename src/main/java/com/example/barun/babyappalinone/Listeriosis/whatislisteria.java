/*
 * Shows an information screen with three images, two identical button bars and optional banner
 * ads, and connects to Google Play Billing so purchase results can change stored flags. onCreate
 * and onStart read flags from SharedPreferences: "pro"/"lock" chooses the unlock button image and
 * behaviour, "payment"/"check" decides whether ads load, and "MyPref"/"key" holds a back-press
 * counter. The button handlers only record a numeric pendingAction, and onPurchasesUpdated later
 * reads it to decide which preference a purchase result updates. The back press is counted and
 * persisted, and from the third press on it shows a rating dialog instead of closing. onDestroy
 * releases the ad views and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Listeriosis;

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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.ui.listeners3.ListeriosisPurchaseResultListener;
import app.ui.listeners3.AppLinkClickListener2;
import app.ui.listeners3.ExitClickListener;
import app.ui.listeners3.FeedbackEmailClickListener;
import app.ui.listeners3.InAppQueryCallback;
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

public class whatislisteria extends Activity implements PurchasesUpdatedListener {
    /**
     * Each button exists twice, once in the bar included as R.id.include and once in
     * R.id.include1, and both copies get identical listeners, so a change to one handler must be
     * made to its twin.
     */
    public Button orderButton, consultButton, contactUsButton, unlockProButton, orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    public BillingClient billingClient;
    public AlertDialog rateDialog;
    public LinearLayout adLayout1, adLayout2;
    public LinearLayout adCross1, adCross2;
    /**
     * myPrefs ("MyPref") holds the back-press counter under "key". paymentPrefs ("payment") holds
     * "check", and ads load only while it is true. proPrefs ("pro") holds "lock", true meaning
     * locked. dietPrefs ("ashish") holds the "dietitian" order number and its "info" text.
     */
    public SharedPreferences myPrefs, paymentPrefs, dietPrefs, proPrefs, adPrefs;
    /**
     * Runs from 0 to 3 and never goes back down in this class, so once it reaches 3 it stays there
     * across launches.
     */
    public int backPressCount;
    public ImageView backImage, subImage, promoImage, featureImage1, featureImage2, featureImage3;
    public AdView topAdView, bottomAdView;
    public boolean proLocked, paymentChecked;
    public String orderNumber;
    /**
     * Set by the click handlers (1 for unlock while locked, 3 for consult, 4 for order) and read
     * by onPurchasesUpdated. Code 2 clears the payment flag there, and any other value, including
     * the default 0, updates no flag.
     */
    public int pendingAction;
    public MemoryCache startupHelper = new MemoryCache();


    @Override
    public void onBackPressed() {
        // Each press below 3 raises the counter by one, persists it and closes the screen.
        // Example: on a fresh install the first visit's press stores 1 and finishes, the second
        // visit's press stores 2 and finishes, and the third press stores 3 and falls through to
        // the dialog.
        if(backPressCount == 0){
            backPressCount=1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = myPrefs.edit();
            e.putInt("key",backPressCount);
            e.apply();
        }
        else if(backPressCount == 1){
            backPressCount=2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = myPrefs.edit();
            e.putInt("key",backPressCount);
            e.apply();

        }
        else if(backPressCount==2){
            backPressCount=3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = myPrefs.edit();
            e.putInt("key",backPressCount);
            e.apply();
        }
        // the rating dialog replaces closing from the third back press on
        if(backPressCount == 3) {
            // show() is called before setContentView so that the dialog window exists when the
            // custom layout replaces its content. With setCancelable(false), the back key and
            // outside taps do not dismiss it, so leaving depends on the three buttons' listeners.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            // These lookups search the dialog's own content, so they only find the buttons after
            // the rateus layout has been set above.
            Button mRate = (Button) rateDialog.findViewById(R.id.bawesome);
            Button mFeedback = (Button) rateDialog.findViewById(R.id.breason);
            Button cancel = (Button) rateDialog.findViewById(R.id.blater);
            mRate.setOnClickListener(new AppLinkClickListener2(this));
            cancel.setOnClickListener(new ExitClickListener(this));
            mFeedback.setOnClickListener(new FeedbackEmailClickListener(this));
        }
        else
        {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatislisteria_liste);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // Both flags default to true, so with nothing stored the ads load and the pro feature
        // counts as locked.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current field value, 0 in a new instance, is the default when nothing has been
        // stored yet.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adPrefs.getInt("ads",0);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        // The bar buttons are looked up inside their included containers. The second bar uses ids
        // with a trailing 1, so the two lookups never collide.
        View parentLayout = findViewById(R.id.include);
        orderButton=(Button)parentLayout.findViewById(R.id.order);
        consultButton=(Button)parentLayout.findViewById(R.id.consult);
        contactUsButton=(Button)parentLayout.findViewById(R.id.contact_us);
        unlockProButton=(Button)parentLayout.findViewById(R.id.unlock_pro);

        View parentLayout1 = findViewById(R.id.include1);
        orderButton1=(Button)parentLayout1.findViewById(R.id.order1);
        consultButton1=(Button)parentLayout1.findViewById(R.id.consult1);
        contactUsButton1=(Button)parentLayout1.findViewById(R.id.contact_us1);
        unlockProButton1=(Button)parentLayout1.findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        orderNumber= dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info","");
        dietPrefs.getString("diet.chart","");
        dietPrefs.getString("info1","");

        // The unlock buttons show an "unlock" image while locked and a "go to pro" image once
        // unlocked. The image is set only here, so it reflects the flag as read at creation.
        if (proLocked == false) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }


        // This activity is passed as the PurchasesUpdatedListener, so every purchase result
        // arrives in onPurchasesUpdated below. The connection is started with an
        // InAppQueryCallback bound to this activity.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.startConnection(new InAppQueryCallback(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // The handler only records the action code. The catch turns an
                    // IllegalStateException into a toast asking the user to add a Google account.
                    pendingAction = 3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(whatislisteria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });


        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = 3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(whatislisteria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = 4;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(whatislisteria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = 4;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(whatislisteria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // While locked, a tap records action 1. Once unlocked, it opens AllProfeatures
                // instead. proLocked is re-read in onStart and cleared in onPurchasesUpdated, so
                // the branch follows the latest state.
                if(proLocked == true){
                    try {
                        pendingAction = 1;

                    }

                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(whatislisteria.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
                else if(proLocked==false){
                    Intent YesIntent = new Intent(whatislisteria.this, AllProfeatures.class);
                    startActivity(YesIntent);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(proLocked == true){
                    try {
                        pendingAction = 1;

                    }

                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(whatislisteria.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
                else if(proLocked==false){
                    Intent YesIntent = new Intent(whatislisteria.this, AllProfeatures.class);
                    startActivity(YesIntent);
                }
            }
        });

        contactUsButton.setOnClickListener( new View.OnClickListener(){

            public void onClick(View v) {
                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to mail apps. The
                // subject and body both embed the app_name string. If no app can handle the
                // intent, ActivityNotFoundException is caught and the tap does nothing instead of
                // crashing.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support" + "\n" + "I downloaded your App "+ getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }

        });
        contactUsButton1.setOnClickListener( new View.OnClickListener(){

            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support" + "\n" + "I downloaded your App "+ getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }

        });

        promoImage = (ImageView)findViewById(R.id.promo);
        subImage = (ImageView)findViewById(R.id.sub);
        backImage = (ImageView)findViewById(R.id.back);
        featureImage1 = (ImageView)findViewById(R.id.image1);
        featureImage2 = (ImageView)findViewById(R.id.image2);
        featureImage3= (ImageView)findViewById(R.id.image3);

        featureImage1.setBackgroundResource(R.drawable.image1_liste);
        featureImage2.setBackgroundResource(R.drawable.image2_liste);
        featureImage3.setBackgroundResource(R.drawable.image3_liste);

        adCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // The ad containers start hidden and become visible only in the onAdLoaded callbacks
        // below, so a failed or skipped load leaves no empty space.
        adLayout1.setVisibility(View.GONE);
        adLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adLayout2.setVisibility(View.GONE);


        adCross1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        adCross2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens GiftActivity using the application context rather than this activity.
                Intent promoIntent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(promoIntent);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Routes the on-screen back image through onBackPressed, so it counts toward the
                // same persisted counter and rating dialog as the hardware back key.
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        startupHelper.clear();

        // The ads load only while the payment flag is true. Each view gets its request from
        // AppUtils.newAdRequestBuilder, and its listener then reveals both the view and its
        // container when a load succeeds.
        if (paymentChecked == true)
        {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);

            topAdView.loadAd(adRequest);
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adLayout1.setVisibility(View.VISIBLE);

                }
            });
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);

            bottomAdView.loadAd(adRequest1);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    @Override
    public void onDestroy()
    {
        // The ad views are assigned only when ads were loaded, hence the null checks. They are
        // destroyed before super.onDestroy.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Setting the backgrounds to resource 0 removes the drawables from the three image views.
        featureImage1.setBackgroundResource(0);
        featureImage2.setBackgroundResource(0);
        featureImage3.setBackgroundResource(0);
        try {
            // Deletes the app's cache directory together with its contents. Any exception is
            // printed, so teardown continues to the cleanup calls.
            deleteRecursive(getCacheDir());

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always fails here; the resulting exception is only logged
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e,"Constraints");
        }

    }

    /**
     * Deletes depth-first: every child of a directory is removed before the directory itself, and
     * the first failed deletion stops the walk and returns false. Null or a path that is neither a
     * file nor a directory also gives false. Example: for cache/a/b.txt it deletes b.txt, then a,
     * then cache, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()){
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++){
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success){
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if(fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }


    @Override
    public void onStart()
    {
        // Re-reads the flags on every start, so returning from another screen picks up values
        // changed there or by onPurchasesUpdated. On first launch this runs after onCreate, so the
        // same values are read twice.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs=  getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adPrefs.getInt("ads",0);

        super.onStart();
    }

    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        // In the zero branch, the in-app purchases are queried, and a() of the first element of
        // the result's list becomes orderNumber before the flag update that matches pendingAction.
        if(responseCode.a == 0){
            Purchase.PurchasesResult result = billingClient.queryPurchases("inapp");
            orderNumber = result.a.get(0).a();
            result.a.get(0).a();
            // Each flag is written both to its preferences and to its field, so this instance and
            // later reads agree. Action 2 stops ads, action 1 unlocks pro, action 3 stores the
            // order number with its instruction text in dietPrefs, and action 4 writes empty
            // "diet.chart" and "info1" values into the "sampleuser" preferences.
            if (pendingAction == 2) {
                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;

                }
            } else if (pendingAction == 1) {
                if (proLocked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if(pendingAction == 3){

                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
               orderNumber= dietPrefs.getString("dietitian"," ");
               myPrefs.getString("info"," ");
            }
            else if(pendingAction == 4){

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");

            }
            // finish() only schedules this activity's closing, so MainActivity still starts and
            // the consume loop below still runs in this call.
            finish();
            Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mainIntent);

            // Every purchase whose b() equals 1 is consumed asynchronously, which lets the same
            // in-app item be bought again. A null c() value stops the loop with an
            // IllegalArgumentException before consumeAsync is called. Consume results go to a
            // ListeriosisPurchaseResultListener for this activity.
            for(final Purchase purchase: purchases){
                // 1 = purchased
                if(purchase.b() == 1){
                    String dietitian = purchase.c();
                    if(dietitian==null){
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = dietitian;

                    ListeriosisPurchaseResultListener consumeListener = new ListeriosisPurchaseResultListener(this);
                    billingClient.consumeAsync(consumeParams, consumeListener);

                }

            }
        }
        else if (responseCode.a == 1) {
            // user cancelled: nothing to do
        }
        else if (responseCode.a == 7){
            // item already owned
            if (pendingAction == 2) {
                // The already-owned branch applies the same flag updates as the zero branch but
                // queries nothing, stays on this screen and consumes nothing.
                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;

                }
            } else if (pendingAction == 1) {
                if (proLocked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if(pendingAction == 3){

                // Here orderNumber is whatever the field already holds: the "dietitian" value read
                // in onCreate, or one set by an earlier successful result.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber= dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");
            }
            else if(pendingAction == 4){

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");

            }
        }

    }

}
