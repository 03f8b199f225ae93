/*
 * Runs an asthma-management tips screen that also carries banner ads, an in-app billing client,
 * contact-by-email buttons and a rate-the-app prompt. onCreate loads flags from several
 * SharedPreferences files, wires two parallel sets of buttons and connects billing. The consult,
 * order and unlock buttons only store a code in pendingAction, and onPurchasesUpdated later reads
 * that code to choose which stored value to change. onStart re-reads the ad flag and back-press
 * count. onBackPressed keeps a persisted press counter and shows a rating dialog from the third
 * press on, and onDestroy releases the ads and deletes the cache directory.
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.purchase.ui3.RateAppListener;
import app.purchase.ui3.ResetPrefsClickListener;
import app.purchase.ui3.TipsBillingSetupListener;
import app.purchase.ui3.TipsFeedbackEmailListener;
import app.purchase.ui3.TipsOrderResultHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Tipstomanageasthmainchildren extends Activity implements PurchasesUpdatedListener {

    /**
     * Created in onCreate, and receives this activity as its purchase listener, so results arrive
     * in onPurchasesUpdated. That method also uses it to query and consume purchases.
     */
    public BillingClient billingClient;
    /**
     * The four buttons without a suffix come from the container R.id.include, and the four ending
     * in 2 come from R.id.include1. Each matching pair gets the same listener behaviour in
     * onCreate.
     */
    public Button orderButton;
    public Button consultButton;
    public Button contactUsButton;
    public Button unlockProButton;
    public Button orderButton2;
    public Button consultButton2;
    public Button contactUsButton2;

    public Button unlockProButton2;
    public ImageView headerImage;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    public MemoryCache purchaseHelper = new MemoryCache();

    /**
     * Mirrors key "lock" in the "pro" preferences and is true when the key is missing. While true,
     * the unlock buttons show unlock_pro and record pendingAction 1. Once false, they show
     * go_to_pro_feature and open AllProfeatures.
     */
    public boolean proLocked;
    public SharedPreferences proPrefs;
    public SharedPreferences paymentPrefs;
    /**
     * Mirrors key "check" in the "payment" preferences and is true when the key is missing. Banner
     * ads are requested in onCreate only while it is true.
     */
    public boolean paymentChecked;
    public SharedPreferences orderPrefs;
    /**
     * Loaded from "dietitian" in the "ashish" preferences. A successful billing result replaces it
     * with the a() value of the first queried purchase.
     */
    public String orderNumber;
    /**
     * Set by the button listeners: 1 for unlock pro, 3 for consult and 4 for order.
     * onPurchasesUpdated also handles 2, which clears paymentChecked. The default 0 matches no
     * branch, so a result arriving then changes no stored value.
     */
    public int pendingAction;
    public AlertDialog rateDialog;
    public SharedPreferences adPrefs;
    public SharedPreferences myPrefs;
    /**
     * Counts back presses and is stored as "key" in "MyPref". It climbs from 0 to 3 and then stays
     * at 3.
     */
    public int pressCount;
    public AdView bottomAdView;
    public AdView topAdView;
    public LinearLayout bottomAdsLayout;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // When billingResult.a is 0 the result is applied in full: stored flags change according
        // to pendingAction, the screen closes to MainActivity, and matching purchases are
        // consumed. When it is 7, only the flag changes run. Any other value does nothing.
        if (billingResult.a==0) {
            // The order number is taken from the first entry of a fresh "inapp" query, not from
            // the purchases argument.
            Purchase.PurchasesResult purchases1 = billingClient.queryPurchases("inapp");
            orderNumber= purchases1.a.get(0).a();
            purchases1.a.get(0).a();
            // Each flag change is written both to preferences and to the field, so later launches
            // and this instance agree. The field check skips a write when the flag is already
            // cleared.
            if(pendingAction ==2){
                if(paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked=false;
                }
            }else if(pendingAction ==1){
                if(proLocked){
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked=false;
                }
            }else if(pendingAction ==3){
                // Stores orderNumber under "dietitian" and a prompt text under "info" through
                // AppUtils.putStrings. It then reads "dietitian" back into orderNumber, falling
                // back to a single space.
                SharedPreferences.Editor editor=orderPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber=orderPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");
            }else if(pendingAction ==4){
                // Writes empty strings under "diet.chart" and "info1" in the separate "sampleuser"
                // preferences file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");
            }
            // finish only schedules the close, so MainActivity is still started and the consume
            // loop below still runs in this call.
            finish();
            Intent intent=new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // Only purchases whose b() returns 1 are consumed, each with the string from c() as
            // the ConsumeParams value. A null string throws before any consume call for that
            // purchase. TipsOrderResultHandler receives each consume result.
            for(final Purchase p:purchases){
                if (p.b()==1) {
                    String token = p.c();
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = token;

                    TipsOrderResultHandler tipsOrderResultHandler=new TipsOrderResultHandler(this);
                    billingClient.consumeAsync(consumeParams, tipsOrderResultHandler);
                }
            }
        } else if (billingResult.a == 7) {
            // Applies the same flag updates as the 0 branch, but the screen stays open, no
            // navigation happens and nothing is consumed.
            if(pendingAction ==2){
                if(paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked=false;
                }
            }else if(pendingAction ==1){
                if(proLocked){
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked=false;
                }
            }else if(pendingAction ==3){
                SharedPreferences.Editor editor=orderPrefs.edit();
                AppUtils.putStrings(editor,"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber=orderPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");
            }else if(pendingAction ==4){
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");
            }
        }

    }


    @Override
    public void onBackPressed() {
        // Each press below 3 raises the counter by one and saves it with apply. From a fresh
        // install, the first two presses store 1 and 2 and close the screen; the third stores 3
        // and shows the dialog instead. At 3 no branch matches, so the value stays 3 and every
        // later press shows the dialog again.
        if(pressCount==0){
            pressCount=1;
            myPrefs=this.getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",pressCount);
            editor.apply();
        } else if(pressCount==1){
            pressCount=2;
            myPrefs=this.getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",pressCount);
            editor.apply();
        } else if(pressCount==2){
            pressCount=3;
            myPrefs=this.getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",pressCount);
            editor.apply();
        }
        if(pressCount==3){
            // show comes before setContentView because AlertDialog installs its own layout when it
            // is first shown, which would replace a view set earlier. The dialog is not
            // cancelable, so it closes only through one of its three buttons.
            rateDialog=new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new RateAppListener(this));
            later.setOnClickListener(new ResetPrefsClickListener(this));
            reason.setOnClickListener(new TipsFeedbackEmailListener(this));
        } else {
            // Below 3 presses the screen just finishes; super.onBackPressed is never called here.
            Tipstomanageasthmainchildren.this.finish();
        }
    }

    public LinearLayout topAdsCross, bottomAdsCross, topAdsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tipstomanageasthmainchildren);

        headerImage = (ImageView) findViewById(R.id.image1);

        headerImage.setBackgroundResource(R.drawable.a3);
        // Missing keys default to true, so a first run requests ads and shows the locked pro
        // button.
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs=this.getSharedPreferences("MyPref", 0);
        // The field's current value, 0 on a new instance, is the fallback when nothing is stored.
        pressCount=myPrefs.getInt("key", pressCount);
        adPrefs=this.getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton2=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);

        unlockProButton2=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs=getSharedPreferences("ashish", MODE_PRIVATE);
        orderNumber = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info","");
        orderPrefs.getString("diet.chart","");
        orderPrefs.getString("info1","");
        // The button background follows the stored lock flag read just above, so the flags must be
        // loaded before this point.
        if(!proLocked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        }else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity implements PurchasesUpdatedListener and is passed to the client
        // constructor, which is how purchase results reach onPurchasesUpdated.
        // TipsBillingSetupListener is built with this activity as well.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.startConnection(new TipsBillingSetupListener(this));
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records the action. onPurchasesUpdated applies it when a billing result
                    // arrives, so the last of these buttons pressed before the result decides what
                    // gets stored.
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Tipstomanageasthmainchildren.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Tipstomanageasthmainchildren.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Order buttons record 4, so a later billing result blanks "diet.chart" and
                    // "info1" in "sampleuser".
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Tipstomanageasthmainchildren.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Tipstomanageasthmainchildren.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, records 1 so that a later billing result clears the lock. Once
                // unlocked, it opens AllProfeatures directly.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Tipstomanageasthmainchildren.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                } else if(!proLocked){
                    Intent intent = new Intent(Tipstomanageasthmainchildren.this,
                            AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Tipstomanageasthmainchildren.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                } else if(!proLocked){
                    Intent intent = new Intent(Tipstomanageasthmainchildren.this,
                            AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                // address, subject and body go in as extras, with the app name from resources
                // added to both subject and body. If no app can take it, the exception is caught
                // and nothing happens.
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"support@apphost.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(Tipstomanageasthmainchildren.this.getResources().getString(R.string.app_name))
                        .toString());
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        "Dear apphost.example Technical Support\nI downloaded your App "
                                + Tipstomanageasthmainchildren.this.getResources().getString(R.string.app_name)
                                + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // No app can handle the e-mail intent
                }

            }
        });



        // Repeats the email flow of contactUsButton for the second button set.
        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"support@apphost.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(Tipstomanageasthmainchildren.this.getResources().getString(R.string.app_name))
                        .toString());
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        "Dear apphost.example Technical Support\nI downloaded your App "
                                + Tipstomanageasthmainchildren.this.getResources().getString(R.string.app_name)
                                + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // No app can handle the e-mail intent
                }

            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        topAdsCross = (LinearLayout) findViewById(R.id.AdsCross1);
        bottomAdsCross = (LinearLayout) findViewById(R.id.AdsCross2);
        topAdsLayout = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from onAdLoaded, so a failed or
        // skipped load leaves no empty area on screen.
        topAdsLayout.setVisibility(View.GONE);
        bottomAdsLayout = (LinearLayout) findViewById(R.id.linearads2);
        bottomAdsLayout.setVisibility(View.GONE);
        topAdsCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No action

            }
        });

        bottomAdsCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No action

            }
        });
        // Ads are requested only while paymentChecked is true. Otherwise topAdView and
        // bottomAdView stay null, and onDestroy checks for that before destroying them.
        if (paymentChecked){
            topAdView = (AdView) findViewById(R.id.adView1);

            final AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);

            final AdRequest request = new AdRequest(builder);
            topAdView.loadAd(request);
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    topAdsLayout.setVisibility(View.VISIBLE);
                }
            });
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);

            final AdRequest request1 = new AdRequest(builder1);
            bottomAdView.loadAd(request1);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    bottomAdsLayout.setVisibility(View.VISIBLE);
                }
            });
        }

        promoImage.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Tipstomanageasthmainchildren.this, GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Routing through onBackPressed means the back image also advances the rating
                // counter.
                onBackPressed();
            }
        });
        // Setup ends by requesting a garbage collection and emptying purchaseHelper.
        System.gc();
        Runtime.getRuntime().gc();
        purchaseHelper.clear();
    }
    @Override
    public void onDestroy() {
        // Ad views are destroyed before super.onDestroy. The null checks cover runs where
        // paymentChecked was false and no ads were set up.
        if (bottomAdView != null) bottomAdView.destroy();
        if (topAdView != null) topAdView.destroy();
        super.onDestroy();
        try {
            // Removes the cache directory together with everything in it. The boolean result is
            // ignored, and an exception is only printed, so teardown continues either way.
            deleteDirectory(getCacheDir());
        } catch (Exception e) {

            e.printStackTrace();
        }
        AppUtils.cleanUp();
        purchaseHelper.clear();
        try {
            PurchaseApplication.initialize();
            throw null;

        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    public static boolean deleteDirectory(File path) {

        // Works bottom-up: every child is deleted before its directory, since File.delete refuses
        // a directory that still has entries. The first failure returns false and leaves the rest
        // in place. null, and a path that is neither a file nor a directory, return false without
        // deleting anything.
        if (path != null && path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(path, children[i]));
                if (!success) {
                    return false;
                }
            }
            return path.delete();
        } else if (path != null && path.isFile()) {
            return path.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        // Re-reads the ad flag and press counter each time the screen becomes visible, so values
        // changed while it was stopped are picked up. The current pressCount is the fallback, so a
        // missing key keeps the in-memory count. Ads are loaded only in onCreate, so a changed ad
        // flag has no visible effect until the screen is created again.
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs=this.getSharedPreferences("MyPref", 0);
        pressCount=myPrefs.getInt("key", pressCount);
        adPrefs=this.getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
