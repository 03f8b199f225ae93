/*
 * Shows a cradle cap information screen with two identical button rows (order, consult, contact
 * us, unlock pro), two banner ads and Play Billing purchase handling. onCreate and onStart load
 * flags from several SharedPreferences files. A button tap records a pendingAction code, and
 * onPurchasesUpdated later reads that code to decide which stored flag or strings to change. The
 * stored "lock" flag sets the unlock button's image and what a tap on it does, and the "check"
 * flag decides whether ads load. Back presses are counted and saved, and on the third one a
 * rate-us dialog appears instead of the screen closing. onDestroy releases the ads, deletes the
 * cache directory and runs cleanup helpers.
 */
package com.example.barun.babyappalinone.BabyRashes;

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
import app.listeners.CradleBillingSetupListener;
import app.listeners.CradleCapPurchaseFlowCallback;
import app.listeners.CradleCapRateAppClickListener;
import app.listeners.CradleCapResetClickListener;
import app.listeners.EmailFeedbackClickListener;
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
 * Implements PurchasesUpdatedListener so the billing client built in onCreate, which is given this
 * activity as its listener, sends purchase results to onPurchasesUpdated.
 */
public class whatiscradlecap extends Activity implements PurchasesUpdatedListener {

    /**
     * Built in onCreate, connected through CradleBillingSetupListener, and used in
     * onPurchasesUpdated to query and consume purchases.
     */
    public BillingClient billingClient;

    /**
     * Code read by onPurchasesUpdated: 1 unlocks pro, 2 clears the ad flag, 3 saves the order
     * number for a consultation, 4 resets the diet chart strings. The click handlers in this class
     * assign only 1, 3 and 4.
     */
    public int pendingAction;
    /**
     * Loaded from the "dietitian" entry of dietPrefs in onCreate, then overwritten with the first
     * queried purchase's order id on an OK billing result.
     */
    public String orderNumber;
    public AdView topAdView,bottomAdView;
    /**
     * Mirrors "check" in the "payment" file, which defaults to true. While it is true, onCreate
     * requests both banner ads.
     */
    public boolean paymentChecked;
    /**
     * Mirrors "lock" in the "pro" file, which defaults to true. It picks the unlock buttons' image
     * and decides whether a tap records action 1 or opens AllProfeatures.
     */
    public boolean proLocked;
    /**
     * myPrefs ("MyPref") holds the back-press count, proPrefs and paymentPrefs hold the two flags,
     * dietPrefs holds the order number and info strings, and adsPrefs is "my pref1".
     */
    public SharedPreferences myPrefs,proPrefs,paymentPrefs,dietPrefs,adsPrefs;
    /**
     * Saved under "key" in MyPref and runs from 0 to 3, so the count carries over between
     * sessions.
     */
    public int backPressCount;
public Button orderButton,consultButton,contactUsButton,unlockProButton;
    public Button orderButton2,consultButton2,contactUsButton2,unlockProButton2;
    public ImageView promoImage,subImage,backImage;
    public AlertDialog rateUsDialog;
    public LinearLayout adsCross1,adsCross2,adsContainer1,adsContainer2;
    /**
     * Cleared at the end of onCreate and again in onDestroy.
     */
    public  MemoryCache helper = new MemoryCache();

    /**
     * OK result: the order id comes from the first queried purchase, the pendingAction effect is
     * applied, the activity finishes and opens MainActivity, and then every PURCHASED item in
     * purchases is consumed. ITEM_ALREADY_OWNED applies the same effects but does no query,
     * navigation or consume. USER_CANCELED and other codes change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The client's in-app purchases are queried and get(0) is read, so the list must be
            // non-empty or this throws IndexOutOfBoundsException.
            Purchase.PurchasesResult UpgradeResult= billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            orderNumber=UpgradeResult.getPurchasesList().get(0).getOrderId();
            String orderNumber1=UpgradeResult.getPurchasesList().get(0).getOrderId();



            // Clears the flag both in storage and in the field, so the next onCreate skips loading
            // ads.
            if(pendingAction==2){
                if(paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs,"check", false);
                    paymentChecked = false;
                }

            }
            else if(pendingAction==1){
                // After "lock" is set to false, the next onCreate shows the go_to_pro_feature
                // image and taps open AllProfeatures instead of recording action 1.
                if(proLocked)
                {
                    AppUtils.saveBoolean(proPrefs,"lock", false);
                    proLocked = false;
                }

            }
            else if(pendingAction==3){
                // Writes the new order number under "dietitian" and the instruction text under
                // "info" in dietPrefs, then reads the order number back with " " as the fallback.
                AppUtils.putStrings(dietPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber=dietPrefs.getString("dietitian"," ");
                String nutritionistChart=myPrefs.getString("info"," ");

            }

            else if(pendingAction==4){
                // Mode 0 is Context.MODE_PRIVATE. Both keys in the "sampleuser" file are set to
                // empty strings.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","", "info1","");
                String DietOfChart=myPrefs.getString("diet.chart","");
                String DietOfChart1=myPrefs.getString("info1","");

            }

            // finish() does not return early, so MainActivity still starts and the consume loop
            // below still runs after this.
            finish();
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);


            // Consuming each PURCHASED item lets the same in-app product be bought again. The
            // consume result goes to a CradleCapPurchaseFlowCallback built for this activity.
            for (Purchase purchase : purchases)
            {
                int purchase_state= purchase.getPurchaseState();
                if(purchase_state == Purchase.PurchaseState.PURCHASED)
                {
                    final String consumePurchase = purchase.getPurchaseToken();
                    // A missing token throws out of this callback before any ConsumeParams are
                    // built.
                    if (consumePurchase == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParms = ConsumeParams.newBuilder().setPurchaseToken(consumePurchase).build();
                    CradleCapPurchaseFlowCallback purchase1 = new CradleCapPurchaseFlowCallback(this);
                    billingClient.consumeAsync(consumeParms,purchase1);
                }

            }


        }
        else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {


        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Same effects as the OK branch. For action 3 the order number saved here is whatever
            // orderNumber already held, either loaded in onCreate or set by an earlier OK result.
            if(pendingAction==2){
                if(paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs,"check", false);
                    paymentChecked = false;
                }

            }
            else if(pendingAction==1){
                if(proLocked)
                {
                    AppUtils.saveBoolean(proPrefs,"lock", false);
                    proLocked = false;
                }

            }
            else if(pendingAction==3){
                AppUtils.putStrings(dietPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber=dietPrefs.getString("dietitian"," ");
                String nutritionistChart=myPrefs.getString("info"," ");

            }
            else if(pendingAction==4){
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","", "info1","");
                String DietOfChart=myPrefs.getString("diet.chart","");
                String DietOfChart1=myPrefs.getString("info1","");

            }

        }

    }

    /**
     * Each press below 3 adds one to the count, saves it to MyPref and closes the screen. The
     * press that reaches 3 shows the dialog instead. For example, stored 2 becomes 3 and the
     * dialog appears; stored 3 matches no branch, stays 3, and the dialog appears on every later
     * press until a listener changes it.
     */
    @Override
    public void onBackPressed()
    {
        if(backPressCount==0)
        {
            backPressCount=1;
            myPrefs=getSharedPreferences("MyPref",Context.MODE_PRIVATE);
            SharedPreferences.Editor edit=myPrefs.edit();
            edit.putInt("key",backPressCount);
            edit.apply();

        }
        else if(backPressCount==1)
        {
            backPressCount=2;
            myPrefs=getSharedPreferences("MyPref",Context.MODE_PRIVATE);
            SharedPreferences.Editor edit=myPrefs.edit();
            edit.putInt("key",backPressCount);
            edit.apply();

        }
        else if(backPressCount==2)
        {
            backPressCount=3;
            myPrefs=getSharedPreferences("MyPref",Context.MODE_PRIVATE);
            SharedPreferences.Editor edit=myPrefs.edit();
            edit.putInt("key",backPressCount);
            edit.apply();

        }
        if(backPressCount==3)
        {
            // The custom layout is set after show(), and the three buttons are then looked up
            // inside the dialog rather than in the activity layout.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Back and outside taps do not close the dialog, so only the three button listeners
            // can act on it.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button awesome = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateUsDialog.findViewById(R.id.breason);
            Button later = (Button) rateUsDialog.findViewById(R.id.blater);
            // The rate, later and feedback buttons each get a listener built with this activity.
            awesome.setOnClickListener(new CradleCapRateAppClickListener(this));
            later.setOnClickListener(new CradleCapResetClickListener(this));
            reason.setOnClickListener(new EmailFeedbackClickListener(this));
        }
        else {
            finish();
        }
    }

    /**
     * Preferences are read before the button backgrounds and ads are set up, because proLocked
     * picks the unlock images and paymentChecked decides whether ads load.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        try {


            super.onCreate(savedInstanceState);
            setContentView(R.layout.whatiscradlecap);
            paymentPrefs = getSharedPreferences("payment",Context.MODE_PRIVATE);
            paymentChecked =paymentPrefs.getBoolean("check", true);
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // The default is the field's current value, which is 0 on a fresh instance.
            backPressCount = myPrefs.getInt("key", backPressCount);
            adsPrefs=getSharedPreferences("my pref1",Context.MODE_PRIVATE);
            adsPrefs.getInt("ads",0);
            proPrefs = getSharedPreferences("pro",Context.MODE_PRIVATE);
            proLocked = proPrefs.getBoolean("lock", true);
            // Both button rows sit in included layouts, include and include1, each with its own
            // child ids, and both rows are wired the same way below.
            orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
            consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);


            orderButton2=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton2=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton2=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton2=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


            dietPrefs=getSharedPreferences("ashish",Context.MODE_PRIVATE);
            orderNumber=dietPrefs.getString("dietitian","");
            String nutritionistName=dietPrefs.getString("info","");;
            String dietChart=dietPrefs.getString("diet.chart","");
            String userName=dietPrefs.getString("info1","");
            // When unlocked, both rows show the go-to-pro image; otherwise both show the unlock
            // image.
            if(!proLocked) {

                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);

            }
            else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
            }



            // The billing library requires enablePendingPurchases() before build(). Purchase
            // results arrive at this activity's onPurchasesUpdated.
            billingClient=BillingClient.newBuilder(/* context = */ this).setListener(this).enablePendingPurchases().build();
            billingClient.startConnection(new CradleBillingSetupListener(this));
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                        // A consult tap only records action 3. Any IllegalStateException is
                        // printed and answered with a toast asking the user to add a Google
                        // account.
                        pendingAction = 3;
                    }
                    catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(whatiscradlecap.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }

                }
            });




            consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        pendingAction = 3;
                    }
                    catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(whatiscradlecap.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }

                }
            });



            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // An order tap records action 4, which clears the diet chart strings once
                        // a purchase result arrives.
                        pendingAction = 4;
                    }
                    catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(whatiscradlecap.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }

                }
            });

            orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 4;
                    }
                    catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(whatiscradlecap.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }

                }
            });


            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When locked, a tap records action 1. When unlocked, it opens the pro
                    // features screen instead.
                    if(proLocked==true) {
                        try {
                            pendingAction =1;
                        }
                        catch (IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(whatiscradlecap.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                        }

                    }
                    else if(proLocked==false) {
                        Intent intent=new Intent(whatiscradlecap.this,AllProfeatures.class);

                        startActivity(intent);
                    }

                }
            });

            unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(proLocked==true) {
                        try {
                            pendingAction =1;
                        }
                        catch (IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(whatiscradlecap.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                        }

                    }
                    else if(proLocked==false) {
                        Intent intent=new Intent(whatiscradlecap.this,AllProfeatures.class);

                        startActivity(intent);
                    }

                }
            });



            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_SENDTO with a mailto: URI limits the chooser to email apps. The
                    // subject is "User Enquiry From App: " followed by the app name, and the body
                    // opens with a greeting and the app name. If no app can handle the intent, the
                    // exception is swallowed and the tap does nothing.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT,AppUtils.newStringBuilder("User Enquiry From App: " )
                            .append(getResources().getString(R.string.app_name)).toString());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\n" +
                            "I downloaded your App " + getResources().getString(R.string.app_name)
                            + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                    }
                    catch (ActivityNotFoundException ex) {

                    }

                }
            });

            contactUsButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same email intent as the first row's contact button.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT,AppUtils.newStringBuilder("User Enquiry From App: " )
                            .append(getResources().getString(R.string.app_name)).toString());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\n" +
                            "I downloaded your App " + getResources().getString(R.string.app_name)
                            + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                    }
                    catch (ActivityNotFoundException ex) {

                    }

                }
            });




            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);
            adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);

            adsContainer1 = (LinearLayout) findViewById(R.id.linearads1);
            adsContainer2 = (LinearLayout) findViewById(R.id.linearads2);
            // Both ad containers stay hidden until their banner reports a loaded ad.
            adsContainer1.setVisibility(View.GONE);
            adsContainer2.setVisibility(View.GONE);

            adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });

            adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });



            // The promo image opens GiftActivity on top of this screen.
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i= new Intent(getApplicationContext(),GiftActivity.class);
                    startActivity(i);


                }
            });



            // The back image goes through onBackPressed, so its taps count toward the rate-us
            // dialog just like the system back key.
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            System.gc();
            Runtime.getRuntime().gc();
            helper.clear();

            // Ads load only while the payment flag is still true. Each AdView is looked up, stored
            // in its field and handed to AppUtils.newAdRequestBuilder along with View.GONE.
            if(paymentChecked)
            {

                AdRequest.Builder req = AppUtils.newAdRequestBuilder(topAdView = (AdView) findViewById(R.id.adView1),View.GONE);

                final AdRequest adRequest1 = req.build();

                topAdView.loadAd(adRequest1);

                // When a banner loads, both the banner and its container become visible.
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        adsContainer1.setVisibility(View.VISIBLE);
                    }
                });
                AdRequest.Builder req1 = AppUtils.newAdRequestBuilder(bottomAdView = (AdView) findViewById(R.id.adView2),View.GONE);

                final AdRequest adRequest2 = req1.build();

                bottomAdView.loadAd(adRequest2);

                // Same reveal logic for the bottom banner and its container.
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        adsContainer2.setVisibility(View.VISIBLE);
                    }
                });

            }
            AppUtils.afterCreate();

            helper.clear();
        }
        finally {

        }



    }
    /**
     * Both AdViews are destroyed before super.onDestroy(). Null checks cover the case where the
     * payment flag was false and no ads were loaded.
     */
    @Override
    public void onDestroy()
    {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Deletes the app's cache directory itself along with its contents. A failure is
            // printed and does not stop the cleanup steps below.
            deleteRecursive(getCacheDir());}
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        AppUtils.cleanUp();
        helper.clear();
        try
        {

            // Any exception from this call is logged through AppUtils rather than thrown out of
            // onDestroy.
            PurchaseApplication.initialize();
        }
        catch (Exception ex)
        {
            AppUtils.logException("Exception: ",ex,"Constraints");
        }


    }

    /**
     * Deletes depth-first: children are removed before their directory, and it stops and returns
     * false at the first failed child, leaving the rest in place. For example, a directory holding
     * file a and subdirectory b that contains c is deleted in the order a, c, b, then the
     * directory itself. A null or non-existent path returns false.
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
     * Reloads the lock flag, the payment flag and the back-press count before super.onStart(), so
     * values written while the activity was stopped are picked up. Only the fields change here;
     * the button images and ads set in onCreate stay as they were.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked =paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs=getSharedPreferences("my pref1",Context.MODE_PRIVATE);
        adsPrefs.getInt("ads",0);
        super.onStart();
    }
    }
