/*
 * Shows an informational screen of five banner images, with two identical rows of order, consult,
 * contact and pro buttons, and turns Play Billing results into stored unlock flags. onCreate and
 * onStart read flags from several SharedPreferences files, and these flags decide whether ads load
 * and which pro button drawable appears. Button clicks store a pendingAction code, and
 * onPurchasesUpdated later uses that code to choose which flag or string to save. Back presses
 * advance a stored counter that opens a rate dialog on its third step, and onDestroy frees ad
 * views, drawables and the cache directory.
 */
package com.example.barun.babyappalinone.RSV;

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

import app.billing.ui2.FeedbackEmailClickListener;
import app.billing.ui2.PurchaseQueryCallback;
import app.billing.ui2.RatePromptAppLinkListener;
import app.billing.ui2.ResetPreferenceClickListener;
import app.billing.ui2.Rsv5ResponseListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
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
 * The activity is its own PurchasesUpdatedListener, so the billingClient built with
 * setListener(this) sends every purchase result to onPurchasesUpdated below.
 */
@SuppressWarnings("ALL") public class rsv5 extends Activity implements PurchasesUpdatedListener {
    public ImageView bannerImage1, bannerImage2, bannerImage3;
    public ImageView bannerImage4, bannerImage5, promoImage, backButton, subImage;
    public Button contactUsButton, contactUsButton2;
    public Button orderButton2, orderButton;
    public Button consultButton;
    public Button unlockProButton2, unlockProButton;
    public Button consultButton1;
    public AlertDialog rateDialog;
    public LinearLayout adsLayout1, adsLayout2,adsCrossLayout1,adsCrossLayout2;
    public MemoryCache memoryCache = new MemoryCache();
    /**
     * Each handle points to a separate preference file; the same file names are opened again in
     * onStart, onBackPressed and the purchase handlers, so a renamed file must be renamed
     * everywhere.
     */
    public SharedPreferences dietitianPrefs, proPrefs, myPrefs, adPrefs, paymentPrefs;
    public String dietitianInfo;

    /**
     * Both flags default to true when their key is absent, so a fresh install shows ads and the
     * unlock drawable until a purchase result stores false.
     */
    public boolean proLocked,paymentChecked;
    /**
     * pressCount mirrors the "key" int in "MyPref" and only moves from 0 up to 3. pendingAction
     * holds the code of the last button tapped: 1 for pro, 3 for consult, 4 for order.
     * onPurchasesUpdated also checks 2, and the default 0 matches no branch.
     */
    public int pressCount, pendingAction;
    public BillingClient billingClient;
    public AdView adView1, adView2;

    /**
     * The flags are read again on each start, so the fields match the stored values whenever the
     * activity comes back to the foreground, not only when it is first created.
     */
    @Override public void onStart() {

        proLocked = (proPrefs = getSharedPreferences("pro",0)).getBoolean("lock",true);
        paymentChecked=(paymentPrefs=getSharedPreferences("payment",0)).getBoolean("check",true);
        // The current field value serves as the default, so a missing key keeps whatever
        // pressCount already holds, which is 0 on a new instance.
        pressCount = (myPrefs = getSharedPreferences("MyPref",0)).getInt("key", pressCount);
        adPrefs=getSharedPreferences("my pref1",0);
        adPrefs.getInt("ads", 0);

        super.onStart();
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compliactioninrsv);
        paymentPrefs=getSharedPreferences("payment",0);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref",0);
        pressCount = myPrefs.getInt("key", pressCount) ;
        adPrefs=getSharedPreferences("my pref1",0);
        adPrefs.getInt("ads", 0);
        proPrefs=getSharedPreferences("pro",0);
        proLocked=proPrefs.getBoolean("lock",true);
        // The layouts include and include1 each hold the same four buttons, so each button type
        // gets two identical handlers below and any change must be made in both.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton =findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton =findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton2 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietitianPrefs=getSharedPreferences("ashish",0);
        dietitianInfo=dietitianPrefs.getString("dietitian","");
        dietitianPrefs.getString("info","");
        dietitianPrefs.getString("diet.chart","");
        dietitianPrefs.getString("info1","");


        // The drawable shows the stored lock state; it is chosen only here, so a purchase that
        // clears proLocked changes the picture only on the next creation.
        if(!proLocked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else  {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);

            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }

        /*Start of in-app implementation*/
        billingClient= BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // PurchaseQueryCallback receives this activity and the connection outcome; purchase
        // results themselves arrive through onPurchasesUpdated.
        billingClient.startConnection(new PurchaseQueryCallback(rsv5.this));
        /*End of in-app implementation*/

        /*Consult Button Implementation*/
        consultButton.setOnClickListener(new View.OnClickListener() {
            // The tap only records code 3; a later onPurchasesUpdated call reads it and saves the
            // order id under "dietitian".
            @Override public void onClick(View v) {
                /*Start of in-app Implementation*/
                try {
                    pendingAction=3;
                }
                catch (IllegalStateException illegalStateException){
                   illegalStateException.printStackTrace();
                    Toast
                            .makeText(rsv5.this,"Please add your google account", Toast.LENGTH_SHORT)
                            .show();
                }
                /*End of in-app Implementation*/
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            // Same as the first consult button, for the second button row.
            @Override public void onClick(View v) {
                /*Start of in-app implementation*/
                try {
                    pendingAction=3;
                }
                catch (IllegalStateException illegalStateException){
                   illegalStateException.printStackTrace();
                    Toast
                            .makeText(rsv5.this,"Please add your google account", Toast.LENGTH_SHORT)
                            .show();
                }
                /*End of in-app implementation*/
            }
        });
        /*Order button implementation*/
        orderButton.setOnClickListener(new View.OnClickListener() {
            // Code 4 makes the next purchase result write the "diet.chart" and "info1" entries.
            @Override public void onClick(View view) {
                try {
                    pendingAction=4;
                }
                catch (IllegalStateException illegalStateException){
                    illegalStateException.printStackTrace();
                    Toast
                            .makeText(rsv5.this,"Please add your google account", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                try {
                    // Same as the first order button, for the second button row.
                    pendingAction=4;
                }
                catch (IllegalStateException illegalStateException){
                   illegalStateException.printStackTrace();
                    Toast
                            .makeText(rsv5.this,"Please add your google account", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        /*Unlock Pro Button Implementation*/
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {

                // While the pro lock is set the tap records code 1 for the purchase handler; once
                // unlocked it opens AllProfeatures directly.
                if (proLocked) {
                    try {
                        pendingAction=1;
                    }
                    catch (IllegalStateException illegalStateException){
                    illegalStateException.printStackTrace();
                        Toast
                                .makeText(rsv5.this,"Please add your google account", Toast.LENGTH_SHORT)
                                .show();
                    }

                }
                else if(!proLocked){
                    Intent intent = new Intent(rsv5.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Same branching as the first unlock button, using the same proLocked field.
                if (proLocked) {
                    try {
                        pendingAction=1;
                    }
                    catch (IllegalStateException illegalStateException){
                    illegalStateException.printStackTrace();
                        Toast
                                .makeText(rsv5.this,"Please add your google account", Toast.LENGTH_SHORT)
                                .show();
                    }

                }
                else if(!proLocked){
                    Intent intent = new Intent(rsv5.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        /*Contact Us Button*/
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI matches only email apps. The recipient,
                // subject and body go in as extras.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                String[] emailArray = { "support@healthapps.example" };
                email.putExtra(Intent.EXTRA_EMAIL, emailArray);
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                String message = "Dear healthapps.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n";
                email.putExtra(Intent.EXTRA_TEXT, message);
                try {
                    // When no app can handle the chooser, the ActivityNotFoundException is
                    // swallowed, so the tap has no visible effect.
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Same email intent as the first contact button.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                String[] emailArray = { "support@healthapps.example" };
                email.putExtra(Intent.EXTRA_EMAIL, emailArray);
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                String message = "Dear healthapps.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n";
                email.putExtra(Intent.EXTRA_TEXT, message);
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backButton = findViewById(R.id.back);
        bannerImage1 = findViewById(R.id.image1);
        bannerImage1.setBackgroundResource(R.drawable.image15_rsv);
        bannerImage2 = findViewById(R.id.image2);
        bannerImage2.setBackgroundResource(R.drawable.image16_rsv);
        bannerImage3 = findViewById(R.id.image3);
        bannerImage3.setBackgroundResource(R.drawable.image17_rsv);
        bannerImage4 = findViewById(R.id.image4);
        bannerImage4.setBackgroundResource(R.drawable.image18_rsv);
        bannerImage5 = findViewById(R.id.image5);
        bannerImage5.setBackgroundResource(R.drawable.image19_rsv);
        adsCrossLayout1=findViewById(R.id.AdsCross1);
        adsCrossLayout2=findViewById(R.id.AdsCross2);
        adsLayout1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from onAdLoaded, so a failed or
        // skipped ad load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {

            }
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {

            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        // Ads are requested only while paymentChecked is true. Because the flag is read during
        // creation, a purchase that clears it takes effect the next time the activity is created.
        if(paymentChecked){
            adView1 = findViewById(R.id.adView1);

            AdRequest adRequest1 = AppUtils.newAdRequestBuilder(adView1,View.GONE).build();

            adView1.loadAd(adRequest1);

            // Loading an ad shows both the AdView and its surrounding layout, undoing the GONE set
            // earlier.
            adView1.setAdListener(new AdListener() {
                @Override public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            adView2 = findViewById(R.id.adView2);

            AdRequest adRequest2 = AppUtils.newAdRequestBuilder(adView2,View.GONE).build();

            adView2.loadAd(adRequest2);

            adView2.setAdListener(new AdListener() {
                @Override public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    /**
     * adView1 and adView2 stay null when paymentChecked was false, which is why each is checked
     * before destroy.
     */
    @Override public void onDestroy() {
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Clearing the backgrounds drops this activity's references to the five banner drawables.
        bannerImage1.setBackgroundResource(0);
        bannerImage2.setBackgroundResource(0);
        bannerImage3.setBackgroundResource(0);
        bannerImage4.setBackgroundResource(0);
        bannerImage5.setBackgroundResource(0);
        try {
            // getCacheDir is passed in whole, so the cache directory itself is removed along with
            // its contents; any exception is only logged.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        }catch (Exception e){
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    /**
     * Deletes depth-first: every child is deleted before its parent directory, and the first
     * failure stops the walk and returns false. For cache/a/b.txt it deletes b.txt, then a, then
     * cache, and returns true. A null argument, or a path that is neither a file nor a directory,
     * returns false without deleting anything.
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
        } else return fileOrDirectory != null && fileOrDirectory.isFile() && fileOrDirectory.delete();
    }
    /**
     * Each back press moves the counter one step (0 to 1, 1 to 2, 2 to 3) and saves it with
     * apply(). Steps below 3 close the screen. On the press that reaches 3, and on every press
     * after while it stays 3, the rate dialog appears instead and the activity stays open.
     */
    @Override public void onBackPressed() {
        if (pressCount == 0) {
            pressCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        } else if (pressCount == 1) {
            pressCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }
        else if(pressCount==2){
            pressCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }
        if (pressCount == 3) {
            // show() comes before setContentView because AlertDialog sets up its own layout when
            // first shown, which would replace content set earlier.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // With cancelable false, back presses and outside taps do not close the dialog, so the
            // user must pick one of the three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bawesome = rateDialog.findViewById(R.id.bawesome);
            Button breason = rateDialog.findViewById(R.id.breason);
            Button blater = rateDialog.findViewById(R.id.blater);

            // Each listener gets this activity and handles its own button: rate, later or
            // feedback.
            bawesome.setOnClickListener(new RatePromptAppLinkListener(this));
            blater.setOnClickListener(new ResetPreferenceClickListener(this));
            breason.setOnClickListener(new FeedbackEmailClickListener(this));

        } else finish();
    }

    /**
     * On OK, the first cached in-app purchase supplies an order id, the pendingAction branch
     * stores its result, the screen hands over to MainActivity, and each PURCHASED item in list is
     * consumed. On ITEM_ALREADY_OWNED the same flag updates run without navigation or consumption.
     * USER_CANCELED and all other codes change nothing.
     */
    @Override public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // queryPurchases returns the billing client's cached purchases. Index 0 is read twice,
            // so dietitianInfo and dietChartInfo get the same order id.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            Purchase purchase = purchasesResult.getPurchasesList().get(0);
            dietitianInfo = purchase.getOrderId();
            Purchase purchase2 = purchasesResult.getPurchasesList().get(0);
            String dietChartInfo = purchase2.getOrderId();
            // Code 2 saves "check" as false and clears the field, which stops ad loading when the
            // activity is next created.
            if(pendingAction==2){
                if(paymentChecked){
                   AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked=false;
                }

            }
           else if(pendingAction==1){
            // The stored "lock" and the field are both cleared. Because the field is now false,
            // unlock taps open AllProfeatures right away, while the button drawable changes only
            // on the next creation.
            if(proLocked) {
                AppUtils.saveBoolean(proPrefs,"lock",false);
                proLocked=false;
            }
            }
            else if(pendingAction==3){

                // The order id taken above goes under "dietitian" and the instruction text under
                // "info". The value is then read back into dietitianInfo, with " " as the default
                // if it is absent.
                String dietitianOrderId = "you need to email this order number to our support team." +
                        "Please press following Button to send us your order number :-";
                AppUtils.putStrings(dietitianPrefs.edit(),"dietitian",dietitianInfo,"info",dietitianOrderId);
                dietitianInfo =  dietitianPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");
            }
            else if(pendingAction==4) {
                // Empty strings are written for "diet.chart" and "info1" in the "sampleuser" file,
                // while the read-backs below use myPrefs, which is "MyPref".
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                dietChartInfo =  myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");
            }
            // finish() only schedules the close, so the following startActivity still runs and
            // MainActivity replaces this screen.
            finish();
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            Purchase purchase1;
            // Only PURCHASED entries are consumed, so pending purchases, which
            // enablePendingPurchases allows, are left alone. Consuming makes the item available to
            // buy again, and each consume result goes to Rsv5ResponseListener.
            for (Purchase aList : list) {
                purchase1 = aList;
                if (purchase1.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    ConsumeParams p = ConsumeParams
                            .newBuilder()
                            .setPurchaseToken(purchase1.getPurchaseToken())
                            .build();
                    billingClient
                            .consumeAsync(p, new Rsv5ResponseListener(rsv5.this));
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // nothing to do when the user cancels the purchase flow
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The already-owned case reapplies the stored flags but reads no order id. Code 3
            // therefore saves whatever dietitianInfo already held, either the value loaded in
            // onCreate or one set by an earlier OK result.
            if(pendingAction==2){
                if(paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked=false;
                }
            }
            else if(pendingAction==1){
                if(proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked=false;
                }
            }
            else if(pendingAction==3){

                String dietitianOrderId = "you need to email this order number to our support team." +
                        "Please press following Button to send us your order number :-";
                // Same writes as the OK branch, but without finishing or starting MainActivity, so
                // the user stays on this screen.
                AppUtils.putStrings(dietitianPrefs.edit(),"dietitian",dietitianInfo,"info",dietitianOrderId);
                dietitianInfo =  dietitianPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");
            }
            else if(pendingAction==4) {
                // Same "sampleuser" writes as the OK branch; the local dietChartInfo here is
                // scoped to this block only.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String dietChartInfo = myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");
            }
        }
    }
}
