/*
 * Runs a screen with two identical button bars (order, consult, contact, unlock pro), a promo
 * link, a back arrow, two banner ads and Google Play in-app billing. State lives in several
 * SharedPreferences files: "pro"/"lock" and "payment"/"check" both default to true and are read in
 * onCreate and again in onStart, while "MyPref"/"key" holds a back-press counter. Purchase buttons
 * only record a numeric code in pendingAction, and the BillingClient built in onCreate delivers
 * results to onPurchasesUpdated, which uses that code to pick which preference to change. The
 * third back press shows a rating dialog instead of closing, and onDestroy releases the ad views
 * and deletes the cache directory.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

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
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.ui.listeners2.LupusRateClickListener;
import app.ui.listeners2.ResetPrefsClickListener3;
import app.ui.listeners2.LupusFeedbackEmailListener;
import app.ui.listeners2.LupusProductQueryListener;
import app.ui.listeners2.DiagnosisPurchaseListener;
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

public class diagnosisofjuvinilelupus extends Activity implements PurchasesUpdatedListener
{
    /**
     * Buttons ending in 2 sit in the second included bar and are wired exactly like their twins in
     * the first, so both bars behave the same.
     */
    public Button contactUsButton,contactUsButton2, unlockProButton,unlockProButton2, orderButton,orderButton2,consultButton,consultButton2;
    public ImageView promoImage,subImage,backImage;
    public LinearLayout adLayout1,adLayout2,adsCrossLayout1,adsCrossLayout2;
    public AdView topAdView,bottomAdView;
    public SharedPreferences proPrefs,paymentPrefs,myPrefs,adPrefs,orderPrefs;
    public AlertDialog rateDialog;
    /**
     * Read from "pro"/"lock" with default true, so a fresh install starts locked until a pro
     * purchase clears it.
     */
    public boolean proLocked;
    /**
     * Read from "payment"/"check" with default true; while it is true onCreate loads both banner
     * ads.
     */
    public boolean paymentChecked;
    public BillingClient billingClient;
    /**
     * Order id of the first inapp purchase returned by queryPurchases after a successful purchase;
     * also restored from the "dietitian" key on create.
     */
    public String orderNumber;
    /**
     * Persisted under MyPref "key"; it climbs from 0 to 3 and never goes back within this class,
     * and at 3 back presses show the rate dialog.
     */
    public int backPressCount;
    /**
     * Set by the buttons before a purchase and read in onPurchasesUpdated: 1 pro unlock, 2 payment
     * flag, 3 consult, 4 order. It starts at 0, which matches none of the branches.
     */
    public int pendingAction;
    /**
     * Cleared three times in onCreate, each time right after explicit garbage-collection requests.
     */
    public MemoryCache cleaner=new MemoryCache();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diagnosisofjuvnilelupus);
        System.gc();
        Runtime.getRuntime().gc();
        cleaner.clear();
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The current field value, 0 on a new instance, is the fallback when no count has been
        // stored.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        // The layout includes the same bar twice, so each set of buttons is looked up inside its
        // own include root and uses its own ids.
        View item1=findViewById(R.id.include);
        orderButton = (Button)item1.findViewById(R.id.order);
        consultButton = (Button)item1.findViewById(R.id.consult);
        contactUsButton = (Button)item1.findViewById(R.id.contact_us);
        unlockProButton = (Button)item1.findViewById(R.id.unlock_pro);
        View item2=findViewById(R.id.include1);
        orderButton2 = (Button)item2.findViewById(R.id.order1);
        consultButton2 = (Button)item2.findViewById(R.id.consult1);
        contactUsButton2 = (Button)item2.findViewById(R.id.contact_us1);
        unlockProButton2 = (Button)item2.findViewById(R.id.unlock_pro1);
        orderPrefs =  getSharedPreferences("ashish", 0);
        // Empty string when no consult order id has been stored yet.
        orderNumber = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");

        orderPrefs.getString("diet.chart","");
        orderPrefs.getString("info1","");

        // The unlock button's artwork reflects the stored lock state: unlocked shows the go-to-pro
        // image, locked shows the unlock image.
        if (proLocked == false)
        {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else
        {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }
        // enablePendingPurchases must be called before build in this billing API, and passing this
        // as the listener routes every purchase result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // Connecting is asynchronous; connection callbacks go to LupusProductQueryListener, which
        // is given this activity.
        billingClient.startConnection(new LupusProductQueryListener(this));
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records code 3; the consult branch in onPurchasesUpdated acts on it
                    // when a purchase result arrives.
                    pendingAction = 3;

                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(diagnosisofjuvinilelupus.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;

                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(diagnosisofjuvinilelupus.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Code 4 selects the branch in onPurchasesUpdated that handles the diet.chart
                    // and info1 keys.
                    pendingAction = 4;

                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(diagnosisofjuvinilelupus.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;

                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(diagnosisofjuvinilelupus.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });

    unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // While locked a click only records code 1; once unlocked the same button opens
                // AllProfeatures instead.
                if(proLocked)
                {
                    try {
                        pendingAction = 1;
                            }
                    catch(IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(diagnosisofjuvinilelupus.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }

                }

                // Tested separately from the branch above, but proLocked cannot change between the
                // two tests during one click, so only one of them acts.
                if (!proLocked)
                {
                    Intent i4 = new Intent(diagnosisofjuvinilelupus.this, AllProfeatures.class);
                    startActivity(i4);
                }

            }
        });

        // Same behaviour as unlockProButton, for the second bar.
        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                if(proLocked)
                {
                    try
                    {
                        pendingAction = 1;
                    }
                    catch(IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(diagnosisofjuvinilelupus.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }

                }

                if (!proLocked)
                {
                    Intent i4 = new Intent(diagnosisofjuvinilelupus.this, AllProfeatures.class);
                    startActivity(i4);
                }

            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps;
                 // recipient, subject and body come from the extras, and the subject and body both
                 // embed the app_name string.
                 Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@wellbeing-help.example" });
                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Wellbeing-help.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                    // When no app can handle the chooser the ActivityNotFoundException is
                    // swallowed, so the click does nothing.
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }
                }



        });

        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the same support email as contactUsButton.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@wellbeing-help.example" });
                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Wellbeing-help.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }

            }

        });

        promoImage = (ImageView)findViewById(R.id.promo);
        subImage = (ImageView)findViewById(R.id.sub);
        backImage = (ImageView)findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout)findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout)findViewById(R.id.AdsCross2);
        adLayout1 = (LinearLayout)findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped load leaves no empty ad space.
        adLayout1.setVisibility(View.GONE);
        adLayout2 = (LinearLayout)findViewById(R.id.linearads2);
        adLayout2.setVisibility(View.GONE);
        // clicks on the ad close areas are consumed without any action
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
        System.gc();
        Runtime.getRuntime().gc();
        cleaner.clear();
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The promo image opens GiftActivity on top of this screen.
                Intent i3 = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(i3);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so the arrow also advances the back-press counter
                // and can show the rate dialog.
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        cleaner.clear();
        // Ads are requested only while the payment flag is true; otherwise topAdView and
        // bottomAdView stay null, which is why onDestroy checks them.
        if(paymentChecked)
        {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest adRequest=AppUtils.newAdRequestBuilder(topAdView, View.GONE).build();
            topAdView.loadAd(adRequest);
            // Once an ad has loaded, both the ad view and its container are made visible.
            topAdView.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adLayout1.setVisibility(View.VISIBLE);
                }
            });
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest1=AppUtils.newAdRequestBuilder(bottomAdView, View.GONE).build();
            bottomAdView.loadAd(adRequest1);
            bottomAdView.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
    {
        int responseCode = billingResult.getResponseCode();

        // On OK the flag matching pendingAction is updated, this screen is replaced by
        // MainActivity, and every purchased item is consumed so the same product can be bought
        // again.
        if (responseCode == BillingClient.BillingResponseCode.OK)
        {
            // Reads the cached inapp purchases; the order id of the first entry becomes
            // orderNumber.
            Purchase.PurchasesResult purchaseResult = billingClient.queryPurchases("inapp");
            orderNumber = purchaseResult.getPurchasesList().get(0).getOrderId();
            purchaseResult.getPurchasesList().get(0).getOrderId();
            // Each flag is written only if it still holds its locked value, so a repeated result
            // leaves the preferences as they are. For example, code 1 with proLocked true stores
            // lock=false and clears the field.
            if (pendingAction == 2)
            {
                if (paymentChecked)
                {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
            else if (pendingAction == 1)
            {
                if (proLocked)
                {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;

                }
            }
            else if(pendingAction == 3)
            {
                // Hands the keys dietitian and info, with the order id and an instruction text, to
                // AppUtils.putStrings, then re-reads orderNumber from orderPrefs with a single
                // space as the fallback.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if(pendingAction == 4)
            {
                AppUtils.putStrings(orderPrefs,"diet.chart","","info1","");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1", "");
            }
            // finish is called before MainActivity is started; the activity object stays alive for
            // the rest of this method, so the consume loop below still runs.
            finish();
            final Intent in4=new Intent(getApplicationContext(), MainActivity.class);
            startActivity(in4);
            // Only entries in the PURCHASED state are consumed; entries in any other state, such
            // as pending, are skipped.
            for (Purchase purchase : purchases) {
                if(purchase.getPurchaseState()==Purchase.PurchaseState.PURCHASED)
                {
                    String token = purchase.getPurchaseToken();
                    // A missing token throws IllegalArgumentException, which ends the loop before
                    // this item or any later one is consumed.
                    if (token == null)
                    {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();

                    // The consume result is delivered asynchronously to DiagnosisPurchaseListener,
                    // which is given this activity.
                    ConsumeResponseListener listener = new DiagnosisPurchaseListener(diagnosisofjuvinilelupus.this);

                    billingClient.consumeAsync(consumeParams, listener);
                }
            }
        }
        else if(responseCode==BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
        {
            // ITEM_ALREADY_OWNED applies the same per-code updates as OK, but the screen stays
            // open, nothing is consumed, and orderNumber keeps its earlier value. Any other
            // response code changes nothing.
            if (pendingAction == 2)
            {
                if (paymentChecked)
                {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
            else if (pendingAction == 1)
            {
                if (proLocked)
                {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;

                }
            }
            else if(pendingAction == 3)
            {
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if(pendingAction == 4)
            {
                AppUtils.putStrings(orderPrefs,"diet.chart","","info1","");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1", "");
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Each press raises the counter by one until it reaches 3, storing each step with apply,
        // which writes in the background. From a fresh install: press one stores 1 and closes,
        // press two stores 2 and closes, press three stores 3 and shows the dialog, and later
        // presses keep showing it.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", backPressCount);
            editor1.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", backPressCount);
            editor1.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", backPressCount);
            editor1.apply();
        }
        if (backPressCount == 3) {
            // The dialog is shown before setContentView because an AlertDialog only takes custom
            // content this way once its window exists; the buttons are then looked up inside it.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog can close only through its buttons' listeners.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button blater = (Button) rateDialog.findViewById(R.id.blater);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            // Each rating button gets its own listener class, and each one is given this activity.
            bawesome.setOnClickListener(new LupusRateClickListener(this));
            blater.setOnClickListener(new ResetPrefsClickListener3(this));
            breason.setOnClickListener(new LupusFeedbackEmailListener(this));
        } else {
            finish();
        }

    }

    @Override
    public void onDestroy()
    {
        // The ad views are null when ads were skipped in onCreate, hence the checks.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try
        {
         // Deletes the whole cache directory, the directory itself included; any failure is logged
         // and the rest of teardown still runs.
         File file = this.getCacheDir();
         deleteRecursive(file);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try
        {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw new NullPointerException();
        }
        catch(Exception e)
        {
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Recursively delete {@code dir} and everything in it.
     */
    public static boolean deleteRecursive(File dir) {

        // Depth-first: children are deleted before their directory, and the first failure stops
        // the walk and returns false, leaving the rest in place. For cache/a/b.txt, b.txt is
        // removed, then a, then cache. A null path, or one that is neither a directory nor a file,
        // returns false.
        if (dir!=null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    @Override
    public void onStart() {
        // Reads the flags again each time the screen becomes visible, so a change stored from
        // another screen, such as a pro unlock, updates these fields.
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // As in onCreate, the current field value is the fallback when no count is stored.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        super.onStart();

    }
}
