/*
 * Shows three eating-disorder images, two identical button bars and, while the stored ads flag is
 * on, two banner ads. Each button tap records a code in pendingAction, and the callback d later
 * branches on that code to decide which preference to rewrite when a result arrives. Flags read
 * from preferences in onCreate (ads, pro lock, back-press count) steer the screen, and d and
 * onBackPressed write them back. onDestroy releases the ads and images and deletes the cache
 * directory. onBackPressed counts exits before it switches to showing a rating dialog.
 */
package com.example.barun.babyappalinone.AnorexiaNervosa;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.dialog.action.DietPurchaseResultHandler;
import app.dialog.action.FeedbackMailListener;
import app.dialog.action.InAppQueryListener;
import app.dialog.action.OpenAppLinkClickListener;
import app.dialog.action.ResetClickListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements i, whose d method is overridden below; the activity itself is passed to the b_2
 * constructor in onCreate.
 */
public class Differenrtypeofeatingdisorders extends Activity implements i {

    //global variables
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    /**
     * Back presses from this screen, stored under "key" in "MyPref"; onBackPressed raises it from
     * 0 to 3 and never past 3, and at 3 back shows the rating dialog instead of leaving.
     */
    public int rateCount;
    public Context context=this;
    public LinearLayout adsCrossLayout1,adsLayout1,adsCrossLayout3,adsLayout3;
    /**
     * Two included bars, include and include1, each hold an order, consult, contact and unlock
     * button with their own ids; both sets get identical handlers.
     */
    public Button orderButton,consultButton,contactUsButton,unlockProButton,orderButton2,consultButton2,contactUsButton2,unlockProButton2;
    public ImageView promoImage;
    public AdView adView1;
    public AdView adView3;

    // SharedPreferences for payment related transactions.
    public SharedPreferences paymentPrefs;
    /**
     * File "pro", key "lock": true, which is also the default when the key is absent, means pro
     * features are locked.
     */
    public SharedPreferences proPrefs;

    public SharedPreferences orderPrefs;
    /**
     * Starts as the stored "dietitian" value, or an empty string if none, and d overwrites it with
     * the first queried item's a() value.
     */
    public String dietitianOrder;
    public SharedPreferences pref1Prefs;

    public MemoryCache sessionCleaner = new MemoryCache();

    //For sharing Preferences
    public SharedPreferences mainPrefs;

    //Other variables
    public Boolean adsEnabled;
    /**
     * Mirrors "lock" in proPrefs; it is read once in onCreate and cleared by d, and the unlock
     * buttons branch on it.
     */
    public boolean proLocked;

    /**
     * Declared as a_2 but built as b_2 in onCreate; d uses it both to query items and to pass on
     * purchase tokens.
     */
    public a_2 billingClient;
    /**
     * Code of the last button tapped: 1 unlock pro, 3 consult, 4 order, and 0 until any tap. d
     * matches it to pick a preference update, so a result arriving first matches no branch.
     */
    public int pendingAction;

    //Rating Dialog
    public AlertDialog rateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anorexia_differenrtypeofeatingdisorders);

        pref1Prefs = getSharedPreferences("My Pref1", MODE_PRIVATE);
        int count2= pref1Prefs.getInt("key1", 0);

        // map to each xml UI component
        promoImage = (ImageView) findViewById(R.id.promo);
        imageView1= (ImageView)findViewById(R.id.image1);
        imageView2= (ImageView)findViewById(R.id.image2);
        imageView3= (ImageView)findViewById(R.id.image3);

        // The drawables are set as backgrounds and released in onDestroy by setting resource 0.
        imageView1.setBackgroundResource(R.drawable.eating_disorder1);
        imageView2.setBackgroundResource(R.drawable.eating_disorder2);
        imageView3.setBackgroundResource(R.drawable.eating_disorder3);

        // Final so the anonymous e-mail listeners below can put it into the subject and body.
        final String app_name=this.getResources().getString(R.string.app_name);

        //Ads initializatoin
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true, so ads show until d stores false under "check".
        adsEnabled = paymentPrefs.getBoolean("check", true);
        // retrieve count to know how many times user closed
        mainPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field's current value, 0 in a new activity, is the default when no count has been
        // stored.
        rateCount=mainPrefs.getInt("key",rateCount);

        proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock",true);

        // Each button is looked up inside its include container, so the two bars need distinct ids
        // such as order and order1.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton= (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton2= (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2= (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2= (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
        dietitianOrder=orderPrefs.getString("dietitian","");
        String info=orderPrefs.getString("info","");
        String chart=orderPrefs.getString("diet.chart","");
        String chart_info=orderPrefs.getString("info1","");

        // Unlocked users see the go-to-pro image and their tap opens AllProfeatures; locked users
        // see the unlock image and their tap records pendingAction 1.
        if (proLocked==false){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        }else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }

        //Initialize the billing client
        billingClient = new b_2(null, true, this, this);

        // connect to the billing service
        billingClient.e(new InAppQueryListener(Differenrtypeofeatingdisorders.this));

        // Consult taps only record 3; d then stores the dietitian order number and its info text.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction=3;
                }catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(Differenrtypeofeatingdisorders.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction=3;
                }catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(Differenrtypeofeatingdisorders.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Order taps record 4; d then writes empty "diet.chart" and "info1" values into the
        // "sampleuser" preferences.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction=4;
                }catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(Differenrtypeofeatingdisorders.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction=4;
                }catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(Differenrtypeofeatingdisorders.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The proLocked value read in onCreate, or the one d updated, decides which branch runs.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked==true){
                    try {
                        pendingAction=1;
                    }catch (IllegalStateException ex){
                        ex.printStackTrace();
                        Toast.makeText(Differenrtypeofeatingdisorders.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }else if (!proLocked){
                    Intent intent= new Intent(Differenrtypeofeatingdisorders.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked==true){
                    try {
                        pendingAction=1;
                    }catch (IllegalStateException ex){
                        ex.printStackTrace();
                        Toast.makeText(Differenrtypeofeatingdisorders.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }else if (!proLocked){
                    Intent intent= new Intent(Differenrtypeofeatingdisorders.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        // Contact support by e-mail.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                // ACTION_SENDTO with a bare mailto: URI is answered only by e-mail apps;
                // recipient, subject and body travel as extras.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                        "support@appmaker.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + app_name);
                intent.putExtra(Intent.EXTRA_TEXT, "Dear appmaker.example Technical Support" + "\n" + "I downloaded your App " + app_name + " and I have following Query:" + "\n\n");

                try {
                    // Wrapping the intent in a chooser lets the user pick the mail app.
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // no mail app available
                }
            }
        });

        // Builds the same e-mail intent as the first contact button.
        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                        "support@appmaker.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + app_name);
                intent.putExtra(Intent.EXTRA_TEXT, "Dear appmaker.example Technical Support" + "\n" + "I downloaded your App " + app_name + " and I have following Query:" + "\n\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // no mail app available
                }
            }
        });

        // map the ad containers, hidden until an ad is shown
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout3 = (LinearLayout) findViewById(R.id.AdsCross3);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Hidden here and made visible only in onAdLoaded, so a load that never completes leaves
        // no empty slot.
        adsLayout1.setVisibility(View.GONE);
        adsLayout3 = (LinearLayout) findViewById(R.id.linearads3);
        adsLayout3.setVisibility(View.GONE);

        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        adsCrossLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // When ads are off, adView1 and adView3 stay null, which is why onDestroy checks them
        // before destroying.
        if (adsEnabled) {
            // Ads initialize
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            final AdRequest adRequest = new AdRequest(builder);
            adView1.loadAd(adRequest);
            adView1.setAdListener(new AdListener() {
                @Override
                // Show the ad and its container.
                public void onAdLoaded() {
                    // Both the ad view and its container are shown, since the container was hidden
                    // above.
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }
            });

            // Second banner follows the same load-then-reveal steps as the first.
            adView3 = (AdView) findViewById(R.id.adView3);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView3, View.GONE);
            final AdRequest adRequest1 = new AdRequest(builder1);
            adView3.loadAd(adRequest1);
            adView3.setAdListener(new AdListener() {
                @Override
                // Show the ad and its container.
                public void onAdLoaded() {
                    adView3.setVisibility(View.VISIBLE);
                    adsLayout3.setVisibility(View.VISIBLE);

                }
            });
        }
        // Promo image

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                // Tapping the promo image opens GiftActivity without finishing this screen.
                Intent intent = new Intent(Differenrtypeofeatingdisorders.this, GiftActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Ad views are destroyed before super.onDestroy, and image backgrounds are cleared after it.
     */
    @Override
    public void onDestroy() {
        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView3 != null) {
            adView3.destroy();
        }
        super.onDestroy();
        imageView1.setBackgroundResource(0);
        imageView2.setBackgroundResource(0);
        imageView3.setBackgroundResource(0);

        try {
            // Removes the cache directory and everything in it, the directory included; the
            // boolean result is ignored and any exception is only printed.
            deleteRecursive(getCacheDir());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppUtils.cleanUp();
        sessionCleaner.clear();

        try {
            // initialize runs inside the try, so an exception from it reaches the same catch and
            // logging as the one below.
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }

    // Deletes a file, or a directory with all of its contents.
    public static boolean deleteRecursive(File fileOrDirectory) {
        // Depth first: children go before their parent, and the first child that fails stops the
        // walk with false, leaving later entries in place. Example: a directory holding file x and
        // empty directory y deletes x, then y, then itself and returns true. A null path, or one
        // that is neither file nor directory, returns false.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (deleteRecursive(new File(fileOrDirectory, child)) == false)
                    return false;

            }

            // By now every child has been deleted, so the directory is empty and can be removed.
            return fileOrDirectory.delete();

        } else return fileOrDirectory != null && fileOrDirectory.isFile() && fileOrDirectory.delete();

    }
    /**
     * Field a of billingResult is the code, and only 0 and 7 are acted on; any other code does
     * nothing. Under 0, the first item from billingClient.c("inapp") sets dietitianOrder, the
     * pendingAction branch updates preferences, the activity is replaced by MainActivity, and each
     * purchase whose b() is 1 has its c() token passed to billingClient.a. Under 7, only the
     * preference branch runs.
     */
    @Override
    public void d(final e billingResult, final List<h> purchases) {
        int responseCode = billingResult.a;
        switch (responseCode) {
            case 0:
                h.a_2 purchasesResult = billingClient.c("inapp");
                // Only the first entry of the returned list a is read; later entries are ignored.
                dietitianOrder = purchasesResult.a.get(0).a();
                String dProduct = purchasesResult.a.get(0).a();
                //For checking what payment is done : Ads on or ads off or Dietitian or Unlock Pro features
                if (pendingAction == 2) {
                    if (adsEnabled) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        adsEnabled = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    // Store info of purchased dietitianOrder
                    AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    // Rereads the value just stored, with a single space as the fallback.
                    dietitianOrder = orderPrefs.getString("dietitian", " ");
                    String info = mainPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    // Mode 0 equals MODE_PRIVATE; "diet.chart" and "info1" are both stored as
                    // empty strings.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String chart = mainPrefs.getString("diet.chart", "");
                    String chart_info = mainPrefs.getString("info1", "");
                }
                // finish only marks the activity for closing, so the loop below still runs in this
                // same call.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // consume the purchased items
                for (h purchase : purchases) {
                    //if item is purchased
                    if (purchase.b() == 1) {
                        String purchaseToken = purchase.c();
                        // A null token throws out of d and skips any later purchases in the list.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        // if purchaseToken is not null, then only Consume the  Purchases. i.e. Once they have been purchased.
                        f consumeParams = new f();
                        // The token goes into field a of a new f, and a new
                        // DietPurchaseResultHandler is made for each purchase.
                        consumeParams.a = purchaseToken;
                        DietPurchaseResultHandler resultHandler = new DietPurchaseResultHandler(this);
                        billingClient.a(consumeParams, resultHandler);
                    }
                }
                break;
            // item already owned
            case 7:
                // Same preference updates as under 0, but dietitianOrder is not refreshed from a
                // query, so branch 3 stores whatever onCreate read or an earlier result set; the
                // screen stays open and no token is passed on.
                if (pendingAction == 2) {
                    if (adsEnabled) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        adsEnabled = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    // Store dietitian order number
                    AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianOrder = orderPrefs.getString("dietitian", " ");
                    String info = mainPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String chart = mainPrefs.getString("diet.chart", "");
                    String chart_info = mainPrefs.getString("info1", "");
                }
                break;
        }
    }
    /**
     * Example: stored 0, a press saves 1 and finishes; stored 2, a press saves 3 and shows the
     * dialog without finishing; stored 3, no branch changes it, so every press shows the dialog
     * again.
     */
    @Override
    public void onBackPressed(){
        // first time user click back from this screen
        if(rateCount==0){
            rateCount=1;
            mainPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = mainPrefs.edit();
            editor.putInt("key",rateCount);
            // apply writes in the background, so the new count is in memory at once and on disk
            // later.
            editor.apply();
        }
// second  time user click back from this screen
        else if (rateCount==1){
            rateCount=2;
            mainPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = mainPrefs.edit();
            editor.putInt("key",rateCount);
            editor.apply();
        }
// third time user click back from this screen
        else if (rateCount==2){
            rateCount=3;
            mainPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = mainPrefs.edit();
            editor.putInt("key",rateCount);
            editor.apply();
        }
// from the third time on, show the rating dialog instead of leaving

        if(rateCount==3){

            // A new dialog is created on each qualifying press.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // The layout is set only after show, and the button lookups just below rely on it
            // being in place.
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back presses and outside taps do not dismiss it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button noThanks = (Button) rateDialog.findViewById(R.id.blater);

            awesome.setOnClickListener(new OpenAppLinkClickListener(this));

            noThanks.setOnClickListener(new ResetClickListener(this));

            reason.setOnClickListener(new FeedbackMailListener(this));
        }
        else {
            finish();
        }
    }
}
