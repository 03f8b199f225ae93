/*
 * Shows the listeriosis complications screen, with two bars of identical buttons, a back arrow, a
 * promo image and two optional banner ads. Flags kept in SharedPreferences decide its look: "lock"
 * in "pro" picks the unlock button image and what it does, and "check" in "payment" decides
 * whether ads load. Each button tap stores a code in pendingAction, and onPurchasesUpdated later
 * reads that code to choose which preferences to write. Back presses are counted in "MyPref", and
 * on the third press a rating dialog appears instead of closing. onDestroy frees the ad views and
 * deletes the cache directory.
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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.ui.listeners3.ComplicationsRateClickListener;
import app.ui.listeners3.ComplicationsResetClickListener;
import app.ui.listeners3.ComplicationsEmailClickListener;
import app.ui.listeners3.ComplicationsBillingSetupListener;
import app.ui.listeners3.ComplicationsStateHandler;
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

/**
 * Implements PurchasesUpdatedListener so it can receive purchase results in onPurchasesUpdated;
 * the activity itself is handed to the billing client built in onCreate.
 */
public class complications extends Activity implements PurchasesUpdatedListener {
    public ImageView subImage,backImage,promoImage;
    public SharedPreferences myPrefs;
    public MemoryCache adHelper = new MemoryCache();
    public SharedPreferences adPrefs;

    /**
     * True while ads should be loaded; it defaults to true when the "check" key is missing, and
     * the pendingAction 2 branch sets it to false.
     */
    public boolean paymentChecked ;
    public SharedPreferences paymentPrefs;
    /**
     * Persisted back-press counter, kept between 0 and 3 by onBackPressed.
     */
    public int pressCount;
    /**
     * True until a pro purchase is recorded; it decides both the unlock button image and whether
     * tapping that button opens AllProfeatures.
     */
    public boolean proLocked;
    /**
     * Two copies of the same four buttons, one per included bar; each button and its "1" twin get
     * identical handlers.
     */
    public Button orderButton, consultButton,contactUsButton, unlockProButton, orderButton1, consultButton1,contactUsButton1, unlockProButton1;
    public SharedPreferences proPrefs;
    /**
     * Code of the last tapped purchase-related button (1 unlock, 3 consult, 4 order); it stays 0
     * until a tap, and then no branch in onPurchasesUpdated matches.
     */
    public int pendingAction;
    public ImageView imageOne,imageTwo;
    public AdView topAdView,bottomAdView;
    public LinearLayout adsLayout1,adsLayout2,adsCrossLayout1,adsCrossLayout2;
    public BillingClient billingClient;
    public String dietitianNumber;
    public SharedPreferences dietPrefs;
    public AlertDialog rateDialog ;// for Rate Us Dialog
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complications_liste);


        // The default of true means a fresh install, with no stored "check" value, shows ads.
        paymentPrefs = getSharedPreferences("payment" , Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field still holds its default 0 here, so a missing "key" gives a counter of 0.
        pressCount = myPrefs.getInt("key",pressCount);
        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int noOfAds = adPrefs.getInt("ads",0);
        proPrefs = getSharedPreferences("pro" , Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock",true);
        // Both bars reuse the same inner layout, so each button is looked up inside its own
        // include container to get the copy in that bar.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
      contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        // An empty default leaves dietitianNumber non-null before any purchase has stored a value.
        dietitianNumber = dietPrefs.getString("dietitian","");
        String string = dietPrefs.getString("info","");
        dietPrefs.getString("diet.chart","");
        dietPrefs.getString("info1","");

        // The background reflects the stored pro state; on an unlocked install both buttons show
        // the pro-feature image instead of the unlock image.
        if (!proLocked)
        {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else
        {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The activity is passed as the last two arguments, since it is both the Context and the
        // PurchasesUpdatedListener.
        billingClient =
                new BillingClientImpl(null, true, this, this);
        // Hands the client a ComplicationsBillingSetupListener that holds this activity.
        billingClient.e(new ComplicationsBillingSetupListener(this) );


        // Only records pendingAction 3 for onPurchasesUpdated; if an IllegalStateException is
        // thrown, a toast asks the user to add a Google account.
        consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    pendingAction = 3;

                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(complications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    pendingAction = 3;


                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(complications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Records pendingAction 4, whose branch in onPurchasesUpdated writes the "sampleuser"
        // preferences.
        orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    pendingAction = 4;

                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(complications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    pendingAction = 4;

                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(complications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While locked, a tap records pendingAction 1; once unlocked, it opens AllProfeatures.
        // Because proLocked is a boolean, the else-if is reached exactly when it is false.
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(proLocked)
                {

                    try {

                        pendingAction = 1;

                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(complications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!proLocked)
                {
                   Intent intent = new Intent(complications.this,AllProfeatures.class);
                    startActivity(intent);

                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(proLocked)
                {

                    try {

                        pendingAction = 1;

                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(complications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!proLocked)
                {
                    Intent intent = new Intent(complications.this,AllProfeatures.class);
                    startActivity(intent);

                }
            }
        });
        // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps; the subject
        // and body include the app name from resources. The catch keeps the screen from crashing
        // when no email app is installed.
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL   , new String[]{"support@sampleapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,new StringBuilder().append("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT,new StringBuilder().append("Dear sampleapp.example Technical Support\n").append("I downloaded your App ").append(getResources().getString(R.string.app_name)).append(" and I have following Query:\n\n").toString());
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // Protection code if there's not email activity..
                }

            }
        });


        // Same email intent as the first bar's contact button.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL   , new String[]{"support@sampleapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,new StringBuilder().append("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT,new StringBuilder().append("Dear sampleapp.example Technical Support\n").append("I downloaded your App ").append(getResources().getString(R.string.app_name)).append(" and I have following Query:\n\n").toString());
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // Protection code if there's not email activity..
                }

            }
        });

        promoImage = (ImageView)findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        imageOne = (ImageView) findViewById(R.id.image1);
        imageTwo = (ImageView) findViewById(R.id.image2);
        imageOne.setBackgroundResource(R.drawable.image23_liste);
        imageTwo.setBackgroundResource(R.drawable.image24_liste);
        // The ad containers start hidden and are only made visible by the onAdLoaded callbacks
        // below, so an ad that fails to load leaves no empty gap.
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The promo image opens GiftActivity with the application context.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);
            }
        });
        // The on-screen back arrow goes through onBackPressed, so its taps count toward the rating
        // prompt just like the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        adHelper.clear();
        // Banner ads are requested only while the "check" flag is still true; otherwise topAdView
        // and bottomAdView stay null, which is why onDestroy checks for null.
        if(paymentChecked)
        {
            topAdView = (AdView) findViewById(R.id.adView1);

            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView,View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            topAdView.loadAd(adRequest);
            // Making the view and its container visible only on load is the sole way the hidden ad
            // rows appear.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }
            });
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
            bottomAdView.loadAd(adRequest1);
            // Same reveal logic for the bottom banner and its container.
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);

                }
            });
        }
    }
    /**
     * Re-reads the same preference values as onCreate, so the fields match whatever was stored
     * while the activity was stopped, for example after a purchase changed "lock" or "check".
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro" , Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock",true);
        paymentPrefs = getSharedPreferences("payment" , Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value is the default here, so a missing key keeps the count already in
        // memory.
        pressCount = myPrefs.getInt("key",pressCount);
        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int noOfAds = adPrefs.getInt("ads",0);
        super.onStart();
    }
    // Counts back presses; on the third one the rate-us dialog is shown instead of closing
    @Override
    public void onBackPressed() {
        // Each press below 3 raises the counter by one and saves it with apply. Trace: stored 0
        // gives 1 and the screen closes; the next press gives 2 and closes; the next gives 3 and
        // shows the dialog. At 3 no branch increments it, so every later press shows the dialog
        // again until the stored "key" changes.
        if(pressCount==0) {
            pressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();

        }
        else if(pressCount==1)
        {
            pressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }
        else if(pressCount==2)
        {
            pressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }

        if(pressCount==3)
        {
            // show() comes before setContentView because AlertDialog builds its own content when
            // first shown, which would replace a layout set earlier.
            rateDialog = new AlertDialog.Builder(this).create();


            rateDialog.show();

            rateDialog.setContentView(R.layout.rateus);
            // A non-cancelable dialog cannot be dismissed with back or an outside tap, so the user
            // has to pick one of the three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            // These ids come from the rateus layout; each listener gets this activity so it can
            // act on its state.
            Button ok = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason =(Button)rateDialog.findViewById(R.id.breason);
            Button cancel =(Button)rateDialog.findViewById(R.id.blater);
            ok.setOnClickListener(new ComplicationsRateClickListener(this) );
            cancel.setOnClickListener(new ComplicationsResetClickListener(this));
            reason.setOnClickListener(new ComplicationsEmailClickListener(this) );

        }
        else
            finish();
    }

    @Override
    public void onDestroy()
    {
        // The ad views exist only when ads were requested, so each one is destroyed only when it
        // is non-null.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        // Clearing the backgrounds drops these views' references to their drawables.
        imageOne.setBackgroundResource(0);
        imageTwo.setBackgroundResource(0);
        try {

            // Failures while deleting the cache are only printed, so the rest of the teardown
            // still runs.
            deleteRecursive(getCacheDir());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            // Exceptions from PurchaseApplication.initialize are logged through AppUtils rather
            // than thrown out of onDestroy.
            PurchaseApplication.initialize();
        }
        catch (Exception e)
        {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first: the children of a directory go before the directory itself, so the
     * final delete runs on an empty directory. It returns false at the first failure and leaves
     * the remaining entries in place; a null or missing path also gives false. Example: for
     * cache/a/b.txt it deletes b.txt, then a, then cache, and returns true.
     */
    static public boolean deleteRecursive(File file)
    {
        if (file != null && file.isDirectory())
        {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++)
                if (!deleteRecursive(new File(file, children[i])))
                    return false;
            return file.delete();
        }
        else if(file!= null && file.isFile())
            return file.delete();
        else
            return false;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;

        // Only OK and ITEM_ALREADY_OWNED are handled; any other response code leaves preferences
        // and the screen unchanged.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Purchase.PurchasesResult purchasesResult = billingClient.c(

                    BillingClient.SkuType.INAPP);

            // The string from the first entry of purchasesResult is stored in dietitianNumber,
            // which the pendingAction 3 branch then saves.
            dietitianNumber = purchasesResult.a.get(0).a();
            String last = purchasesResult.a.get(0).a();

            // pendingAction picks a single update. In branch 2, "check" set to false stops ads. In
            // branch 1, "lock" set to false unlocks pro. Branch 3 saves the dietitian value with
            // an info message. Branch 4 writes empty "diet.chart" and "info1" into "sampleuser".
            // The inner ifs skip the write when the flag is already false.
            if (pendingAction==2)
            {
                if(paymentChecked)
                {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked = false;
                }

            }
            else if (pendingAction==1)
            {
                if(proLocked)
                {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked=false;

                }
            }
            else if(pendingAction==3)
            {
                AppUtils.putStrings(dietPrefs.edit(),"dietitian",dietitianNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reads the value back with a single-space default into the field after saving it.
                dietitianNumber = dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");

            }
            else if(pendingAction==4)
            {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                this.myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");

            }

            // finish() only schedules the close, so MainActivity is started and the consume loop
            // below still runs in this call.
            finish();
            startActivity(new Intent(getApplicationContext(),
                    MainActivity.class));
            for (Purchase purchase : purchases) {
                // Only purchases whose state equals PURCHASED are consumed; a missing token stops
                // the loop with an IllegalArgumentException.
                if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams;
                    consumeParams = ConsumeParams
                            .newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();
                    // A ComplicationsStateHandler that holds this activity is handed to the client
                    // along with the consume parameters.
                    ComplicationsStateHandler listener = new ComplicationsStateHandler(this);
                    billingClient.a(consumeParams, listener);
                }
            }
        }
        else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // Applies the same preference updates as the OK branch but does not close the screen,
            // restart MainActivity or consume anything. In branch 3 it saves whatever
            // dietitianNumber already holds, which may be the value loaded in onCreate.
            if (pendingAction==2)
            {
                if(paymentChecked)
                {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked = false;
                }

            }
            else if (pendingAction==1)
            {
                if(proLocked)
                {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked=false;

                }
            }
            else if(pendingAction==3)
            {
                AppUtils.putStrings(dietPrefs.edit(),"dietitian",dietitianNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");

            }
            else if(pendingAction==4)
            {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                this.myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");

            }

        }

    }

}
