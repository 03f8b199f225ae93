/*
 * Shows one constipation advice screen with three HTML-formatted texts, two button bars that
 * behave the same, optional banner ads and a back arrow that drives a rate-us prompt. Flags kept
 * in SharedPreferences set the screen's state: "lock" in "pro" picks the unlock button image and
 * its click behaviour, "check" in "payment" decides whether ads load, and "key" in "MyPref" counts
 * back presses. The order, consult and unlock buttons only record a pending action number; when
 * the billing client reports purchases, onPurchasesUpdated applies the matching grant to
 * preferences, returns to MainActivity and consumes the purchases through handleFivePurchasess.
 * onStart reloads the flags each time the screen becomes visible, and onDestroy releases the ads
 * and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Constipation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui3.FiveBillingConnector;
import app.billing.ui3.FiveEmailFeedbackListener;
import app.billing.ui3.FiveRateAppListener;
import app.billing.ui3.FiveResultListener;
import app.billing.ui3.ResetFiveListener;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class ActivityConsFive extends Activity implements PurchasesUpdatedListener
{
    /**
     * Preference handles; each is fetched again by file name in onCreate and onStart, so these
     * fields always point at the same named files.
     */
    public SharedPreferences proPrefs,paymentPrefs,myPrefs,infoPrefs,adsPrefs;
    /**
     * proLocked mirrors "lock" and paymentChecked mirrors "check"; both default to true when the
     * key is absent, so a fresh install starts locked and with ads.
     */
    public boolean proLocked, paymentChecked;
    public AdView topAdView,bottomAdView;

    public MemoryCache billingHelper = new MemoryCache();
    /**
     * Two sets of buttons, one per included bar; each button in the second set gets the same
     * listener logic as its twin in the first.
     */
    public Button orderButton,consultButton,unlockProButton,contactButton;
    public Button orderButton1,consultButton1,unlockProButton1,contactButton1;

    public ImageView promoImage,subImage,backImage;
    public BillingClient billingClient;
    public TextView headingText,subheadingText,footerText;
    /**
     * Records the last tapped action for onPurchasesUpdated: 1 from an unlock button while locked,
     * 3 from consult, 4 from order; 2 has a branch there too. At its default of 0 no grant branch
     * matches, so the OK case only navigates and consumes.
     */
    public int pendingAction;
    public String dietitianInfo;
    /**
     * Back-press counter saved under "key" in "MyPref"; onBackPressed moves it from 0 up to 3 and
     * never past 3.
     */
    public int rateCount = 0;
    public android.app.AlertDialog rateDialog;
    /**
     * Both ad containers are hidden in onCreate and become visible only from an ad's onAdLoaded
     * callback.
     */
    public LinearLayout topAdCross,bottomAdCross,topAdContainer,bottomAdContainer;

    public void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_cons_five);

            // Html.fromHtml lets markup inside the string resources render as styled text.
            headingText=(TextView)findViewById(R.id.tv5);
            headingText.setText(Html.fromHtml(getResources().getString(R.string.five)));

            subheadingText=(TextView)findViewById(R.id.tv51);
            subheadingText.setText(Html.fromHtml(getResources().getString(R.string.five1)));

            footerText=(TextView)findViewById(R.id.tv52);
            footerText.setText(Html.fromHtml(getResources().getString(R.string.five2)));

             paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
            paymentChecked = paymentPrefs.getBoolean("check", true);

            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            // The current field value (0 on first creation) is the default, so an unsaved counter
            // starts at 0.
            rateCount = myPrefs.getInt("key", rateCount);

            adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
            adsPrefs.getInt("ads", 0);

            proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
            proLocked = proPrefs.getBoolean("lock", true);

            // Each lookup searches inside the included bar view, so the buttons are found within
            // that bar's layout.
            orderButton = (Button)findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button)findViewById(R.id.include).findViewById(R.id.consult);
            contactButton = (Button)findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1= (Button)findViewById(R.id.include1).findViewById(R.id.consult1);
            contactButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            infoPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
            dietitianInfo = infoPrefs.getString("dietitian", "");
            infoPrefs.getString("info", "");
            infoPrefs.getString("diet.chart", "");
            infoPrefs.getString("info1", "");

            // The image shows the state: a pro-feature image once unlocked, the unlock image while
            // "lock" is still true.
            if (!proLocked)
            {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

            }
            else if (proLocked)
            {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

            }

            // The activity itself is passed as the purchases listener, so billing results arrive
            // in onPurchasesUpdated; the connection is started right away with
            // FiveBillingConnector given this activity.
            billingClient = new BillingClientImpl(null, true, this, this);
            billingClient.startConnection(new FiveBillingConnector(this));

            consultButton.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    try
                    {
                        // Only records the intent; the grant for value 3 is written later in
                        // onPurchasesUpdated, if a purchase result arrives.
                        pendingAction = 3;

                    } catch (IllegalStateException exception)
                    {
                        exception.printStackTrace();
                        Toast.makeText(ActivityConsFive.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            consultButton1.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    try
                    {
                        pendingAction = 3;

                    } catch (IllegalStateException exception)
                    {
                        exception.printStackTrace();
                        Toast.makeText(ActivityConsFive.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            orderButton.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    try
                    {
                        // Value 4 makes onPurchasesUpdated write the "diet.chart" and "info1"
                        // entries when a purchase result arrives.
                        pendingAction = 4;

                    }catch (IllegalStateException exception)
                    {
                        exception.printStackTrace();
                        Toast.makeText(ActivityConsFive.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }

            });
            orderButton1.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    try
                    {
                        pendingAction = 4;

                    }catch (IllegalStateException exception)
                    {
                        exception.printStackTrace();
                        Toast.makeText(ActivityConsFive.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }

            });

            unlockProButton.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    // While locked, the tap records action 1 for the purchase callback; once
                    // unlocked, it opens AllProfeatures instead.
                    if (proLocked)
                    {
                        try
                        {
                            pendingAction = 1;

                        } catch (IllegalStateException exception)
                        {
                            exception.printStackTrace();
                            Toast.makeText(ActivityConsFive.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!proLocked)
                    {
                        Intent intent=new Intent(ActivityConsFive.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });

            unlockProButton1.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    if (proLocked)
                    {
                        try
                        {
                            pendingAction = 1;

                        } catch (IllegalStateException exception)
                        {
                            exception.printStackTrace();
                            Toast.makeText(ActivityConsFive.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!proLocked)
                    {
                        Intent intent=new Intent(ActivityConsFive.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });
            contactButton.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps,
                    // while the address, subject and body travel as extras.
                    Intent sendMail = new Intent(android.content.Intent.ACTION_SENDTO);
                    sendMail.setData(Uri.parse("mailto:"));
                    sendMail.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    String subject="User Enquiry From App: "+getResources().getString(R.string.app_name);

                    sendMail.putExtra(Intent.EXTRA_SUBJECT, subject);

                    String body ="Dear healthapp.example Technical Support"+
                            "\n"+ "I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n"+"\n";

                    sendMail.putExtra(Intent.EXTRA_TEXT, body);
                    // If no app can handle the mail intent, the exception is swallowed and the tap
                    // does nothing.
                    try
                    {
                        startActivity(Intent.createChooser(sendMail, "Send mail..."));

                    }
                    catch (ActivityNotFoundException ex)
                    {

                    }
                }
            });
            contactButton1.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    Intent sendMail = new Intent(android.content.Intent.ACTION_SENDTO);
                    sendMail.setData(Uri.parse("mailto:"));
                    sendMail.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    String subject="User Enquiry From App: "+getResources().getString(R.string.app_name);

                    sendMail.putExtra(Intent.EXTRA_SUBJECT, subject);

                    String body ="Dear healthapp.example Technical Support"+
                            "\n"+ "I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n"+"\n";

                    sendMail.putExtra(Intent.EXTRA_TEXT, body);
                    try
                    {
                        startActivity(Intent.createChooser(sendMail, "Send mail..."));

                    }
                    catch (ActivityNotFoundException ex)
                    {

                    }
                }
            });
            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);
                    topAdCross = (LinearLayout) findViewById(R.id.AdsCross1);
            bottomAdCross = (LinearLayout) findViewById(R.id.AdsCross2);
               topAdContainer=(LinearLayout)findViewById(R.id.linearads1);
            // Kept hidden so no empty ad space shows when ads are off or fail to load.
            topAdContainer.setVisibility(View.GONE);

            bottomAdContainer=(LinearLayout)findViewById(R.id.linearads2);
            bottomAdContainer.setVisibility(View.GONE);
            topAdCross.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                   }
               });
               bottomAdCross.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                   }
               });

              promoImage.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    // The promo image opens GiftActivity on top of this screen.
                    Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(i);
                }
            });

            backImage.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    // The back arrow goes through onBackPressed, so it counts toward the rate-us
                    // prompt just like the system back key.
                    onBackPressed();
                }
            });

            // Both calls only ask the runtime for a collection; the runtime may ignore them.
            System.gc();
            Runtime.getRuntime().gc();
          billingHelper.clear();

            // Ads are requested only while the "check" flag is still true; after action 2 clears
            // it, later creations skip this block.
            if(paymentChecked)
            {
                topAdView = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder adre=  AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest = new AdRequest(adre);
                topAdView.loadAd(adRequest);
                // The view and its container are shown only after a successful load; if loading
                // fails, both stay hidden.
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        topAdContainer.setVisibility(View.VISIBLE);
                    }

                });
                bottomAdView = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder  adre2=  AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest adRequest1 = new AdRequest(adre2);
                bottomAdView.loadAd(adRequest1);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        bottomAdContainer.setVisibility(View.VISIBLE);
                    }

                });

            }
        }
        catch (Throwable throwable)
        {
            throw throwable;
        }
    }
    @Override
    public void onDestroy()
    {
        // Ad views are destroyed before super.onDestroy so they stop work while the activity is
        // being torn down; the null checks cover the case where ads were never loaded.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try
        {
            // Deletes the app cache directory and everything in it; a failure is logged and
            // teardown continues.
            deleteDirectory(getCacheDir());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // nothing usable is available after initialize(), so this always ends up in the log below
            throw new NullPointerException();
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }


    /**
     * Recursively deletes a file or directory tree depth first and returns true only if every
     * entry and the root itself were deleted. Example: a directory holding file x and subdirectory
     * y with file z deletes x, then z, then y, then the directory.
     */
    public static boolean deleteDirectory(File paramFile)
    {
        if ((paramFile != null) && (paramFile.isDirectory()))
        {
            String[] arrayOfString = paramFile.list();
            int i = 0;
            for (;;)
            {
                // Once all children are gone the directory itself is deleted; an empty directory
                // reaches this on the first pass.
                if (i >= arrayOfString.length) {
                    return paramFile.delete();
                }
                // The first child that cannot be deleted stops the walk and returns false, leaving
                // the remaining entries in place.
                if (!deleteDirectory(new File(paramFile, arrayOfString[i]))) {
                    return false;
                }
                i++;
            }
        }
        if ((paramFile != null) && (paramFile.isFile())) {
            return paramFile.delete();
        }
        // A null path or one that is neither a file nor a directory returns false.
        return false;
    }


    public void onBackPressed()
    {
        // Advances the saved counter one step per press. Example: starting at 0, the first press
        // saves 1 and finishes, the second saves 2 and finishes, and the third saves 3 and shows
        // the dialog; at 3 no branch changes the counter, so every later press shows the dialog
        // again.
        if (rateCount == 0)
        {
            rateCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateCount);
            editor.apply();
        }
        else if (rateCount == 1)
        {
            rateCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateCount);
            editor.apply();
        }
        else if (rateCount == 2)
        {
            rateCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateCount);
            editor.apply();
        }
        // This is a separate if, not part of the chain above, so the press that moves the counter
        // from 2 to 3 shows the dialog at once.
        if (rateCount == 3)
        {
            rateDialog = new android.app.AlertDialog.Builder(this).create();
            // show() comes before setContentView, so the dialog's window exists when the custom
            // layout is set on it.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through one of its three buttons, each
            // handled by a listener that receives this activity.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesomeButton = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button) rateDialog.findViewById(R.id.breason);
            Button laterButton = (Button) rateDialog.findViewById(R.id.blater);
            awesomeButton.setOnClickListener(new FiveRateAppListener(this));
            laterButton.setOnClickListener(new ResetFiveListener(this));
            reasonButton.setOnClickListener(new FiveEmailFeedbackListener(this));
        }
        else
        {
            // Any press that does not reach 3 closes the screen normally.
            finish();
        }

    }
    @Override
    public void onStart()
    {
        // Flags are reloaded every time the screen becomes visible, so values written elsewhere
        // while this screen was in the background are picked up.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

         paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        rateCount = myPrefs.getInt("key", rateCount);


        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);


        super.onStart();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
    {

        // Only the OK and ITEM_ALREADY_OWNED codes are handled; any other code leaves state
        // untouched.
        int responseCode = billingResult.a;
        switch (responseCode)
        {
            case BillingClient.BillingResponseCode.OK:
            {


                // Queries the owned in-app purchases and stores the first entry's a() result in
                // dietitianInfo; this assumes the query returns at least one purchase.
                Purchase.PurchasesResult queryAlreadyPurchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                List<Purchase> alreadyPurchases = queryAlreadyPurchasesResult.a;
                dietitianInfo = alreadyPurchases.get(0).a();
                alreadyPurchases.get(0).a();

                if (pendingAction == 1)
                {
                    // The check keeps an already unlocked state from being written again.
                    if (proLocked)
                    {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        this.proLocked = false;
                    }

                }
                else if (pendingAction == 2)
                {
                    if (paymentChecked)
                    {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        this.paymentChecked = false;
                    }

                }
                else if (pendingAction == 3)
                {


                    // Stores dietitianInfo under "dietitian" along with an instruction message
                    // under "info", then reads the stored value back into dietitianInfo.
                    AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianInfo = infoPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");

                }
                else if (pendingAction == 4)
                {

                    // Writes empty values for "diet.chart" and "info1" into the "sampleuser"
                    // preferences.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");

                }

                // finish() only marks this screen to close, so MainActivity still starts and
                // handleFivePurchasess still runs afterwards.
                finish();
                startActivity(new Intent(getApplicationContext(),
                        MainActivity.class));

                handleFivePurchasess(purchases);

                break;
            }

            // An already owned item gets the same grants as the OK case but stays on this screen
            // and consumes nothing.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED :


                if (pendingAction == 1)
                {
                   if (proLocked)
                    {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        this.proLocked = false;
                    }

                }
                else if (pendingAction == 2)
                {
                   if (paymentChecked)
                    {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        this.paymentChecked = false;
                    }

                }
                else if (pendingAction == 3)
                {


                    AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianInfo = infoPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");

                }
                else if (pendingAction == 4)
                {

                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");

                }


                break;

        }

    }

    /**
     * Consumes each purchase whose state equals PURCHASED by passing its token to consumeAsync,
     * with a FiveResultListener bound to this activity receiving each result. Purchases in any
     * other state are skipped, and a null token throws, which stops the loop before any later
     * purchases are consumed.
     */
    private void handleFivePurchasess(List<Purchase> purchases) {

        for (Purchase purchase : purchases) {

            if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                String purchaseToken = purchase.c();


                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeParams consumeParams = new ConsumeParams();
                consumeParams.a = purchaseToken;

                FiveResultListener resul = new FiveResultListener(this);


                // consumeAsync returns at once; each consume result arrives later in the listener,
                // not here.
                billingClient.consumeAsync(consumeParams,
                        resul);
            }
        }
    }
}
