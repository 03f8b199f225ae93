/*
 * Shows a child-obesity lifestyle screen with two identical button bars, two ad banners, a
 * contact-us email action and a gift link, and handles in-app purchase results. The consult and
 * order buttons, and the unlock button while locked, only record a choice in pendingAction;
 * onPurchasesUpdated reads it to decide which saved flag or string to change. An OK result also
 * returns to MainActivity and consumes every purchased item. Flags live in several
 * SharedPreferences files and are read in onCreate and again in onStart, so changes saved by other
 * screens are picked up when this one becomes visible. Back presses are counted across sessions,
 * and a later press shows a rate dialog instead of closing.
 */
package com.example.barun.babyappalinone.ChildObesity;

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
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.PurchaseApplication;
import app.callbacks.MemoryCache;
import app.dialogs.FeedbackEmailClickListener;
import app.dialogs.PromotingInAppProductsLoader;
import app.dialogs.PromotingPurchaseResultListener;
import app.dialogs.PromotionDialogOkListener;
import app.dialogs.PromotionDialogResetListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Promotingahealthylifestyle extends Activity implements PurchasesUpdatedListener {
    public ImageView mainImage;
    /**
     * Emptied near the end of onCreate.
     */
    public MemoryCache initializer = new MemoryCache();
    /**
     * Mirrors "check" in the "payment" prefs, default true; while true, onCreate requests both
     * banners, and pendingAction 2 on a purchase result sets it to false.
     */
    public boolean paymentChecked;
    public Button orderButton1,orderButton2, contactUsButton1,contactUsButton2,unlockProButton1,unlockProButton2,consultButton1,consultButton2;
    public BillingClient billingClient;
    /**
     * Branch selector for onPurchasesUpdated: the shown handlers set 1 (unlock pro), 3 (consult)
     * or 4 (order), and 2 clears the ad flag; the starting value 0 matches no branch, so only the
     * shared steps run.
     */
    public int pendingAction;
    /**
     * Mirrors "lock" in the "pro" prefs, default true; it picks the unlock button image and
     * decides whether a click records a purchase or opens AllProfeatures.
     */
    public boolean locked;
    /**
     * dietPrefs is the "ashish" file and myPrefs is "MyPref", which also stores the back-press
     * count under "key".
     */
    public SharedPreferences myPrefs,proPrefs,paymentPrefs,adsPrefs,dietPrefs;
    public AlertDialog rateDialog;
    public int backPressCount;// counts back presses; the rate dialog opens on the third
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    public AdView adView1,adView2;
    /**
     * Loaded from "dietitian" in onCreate and replaced by the first owned item's value on an OK
     * purchase result.
     */
    public  String dietitianId;

    /**
     * Purchase callback from billingClient. On OK it re-reads owned in-app items, applies the
     * pendingAction branch, closes this screen, opens MainActivity and consumes purchased items.
     * ITEM_ALREADY_OWNED applies the same branch but stays here and consumes nothing, and other
     * codes change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   List<Purchase> purchases) {
        switch (billingResult.a) {
            case BillingResponseCode.OK:
                // get(0) below reads the first owned item, so this branch expects at least one.
                Purchase.PurchasesResult result=billingClient.c(BillingClient.SkuType.INAPP);
                dietitianId =result.a.get(0).a();
                String dietChartId=result.a.get(0).a();
                // Clears the saved flag and the field together, so this instance and later
                // onCreate/onStart calls agree; the inner check skips the write when it is already
                // false.
                if(pendingAction==2){
                    if(paymentChecked){
                        AppUtils.saveBoolean(paymentPrefs,"check",false);
                        paymentChecked=false;
                    }

                }
                else if(pendingAction==1){
                    // Same pattern for pro: once "lock" is saved as false, onCreate shows the
                    // go-to-pro image and the unlock buttons open AllProfeatures.
                    if(locked){
                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        locked=false;
                    }
                }
                else if(pendingAction==3){
                    // Saves the order number under "dietitian" and an instruction text under
                    // "info" in the "ashish" file.
                    SharedPreferences.Editor putdata=dietPrefs.edit();
                    AppUtils.putStrings(putdata,"dietitian",dietitianId,
                            "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianId=dietPrefs.getString("dietitian"," ");
                    String information=myPrefs.getString("info"," ");
                }
                else if(pendingAction==4){
                    // Writes to the "sampleuser" prefs file, while onCreate reads these same keys
                    // from "ashish".
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart", "",
                            "info1", "");
                    String order=myPrefs.getString("diet.chart","");
                    String information=myPrefs.getString("info1","");
                }
                // finish() only schedules closing, so MainActivity still starts and the consume
                // loop below still runs in this call.
                finish();
                Intent det=new Intent(getApplicationContext(),MainActivity.class);
                startActivity(det);
                // Consuming each PURCHASED item lets the same in-app product be bought again;
                // items in any other state are skipped.
                for (Purchase purchase : purchases) {
                    if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                        String purchaseToken = purchase.c();
                        // A purchased item without a token throws, which ends the callback before
                        // the remaining items are consumed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;
                        PromotingPurchaseResultListener listener = new PromotingPurchaseResultListener(this);
                        billingClient.consumeAsync(consumeParams, listener);
                    }
                }
                break;
            case BillingResponseCode.USER_CANCELED:
                // Nothing to do when the user cancels the purchase flow.
                break;
            // Same state changes as OK, but the screen stays open and nothing is consumed; for 3
            // it saves whatever dietitianId already holds, either the value loaded in onCreate or
            // one from an earlier OK result.
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                if(pendingAction==2){
                    if(paymentChecked){
                        AppUtils.saveBoolean(paymentPrefs,"check",false);
                        paymentChecked=false;
                    }

                }
                else if(pendingAction==1){
                    if(locked){
                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        locked=false;
                    }
                }
                else if(pendingAction==3){
                    SharedPreferences.Editor putdata=dietPrefs.edit();
                    AppUtils.putStrings(putdata,"dietitian", dietitianId,
                            "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianId=dietPrefs.getString("dietitian"," ");
                    String information=myPrefs.getString("info"," ");


                }
                else if(pendingAction==4){
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart", "",
                            "info1", "");
                    String order=myPrefs.getString("diet.chart", "");
                    String information=myPrefs.getString("info1","");


                }
                break;
            default:
        }
    }
    /**
     * Steps the count 0→1→2→3 and saves each step under "key" in "MyPref", so presses add up
     * across launches; below 3 the screen just finishes. Example: a count of 1 loaded in onStart
     * becomes 2 on the next press, is saved, and the screen closes.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // Nothing in this method lowers the count, so once it reaches 3 every later press shows
        // the dialog again.
        if (backPressCount == 3) {
            // show() runs before setContentView so the custom layout replaces the default alert
            // content instead of being overwritten when the dialog is created.
            rateDialog = new AlertDialog.Builder(this).create();

            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through its three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bAw = (Button) rateDialog.findViewById(R.id.bawesome);
            Button bR = (Button) rateDialog.findViewById(R.id.breason);
            Button bL = (Button) rateDialog.findViewById(R.id.blater);
            bAw.setOnClickListener(new PromotionDialogOkListener(this));
            bL.setOnClickListener(new PromotionDialogResetListener(this));
            bR.setOnClickListener(new FeedbackEmailClickListener(this));
        } else {
            finish();
        }
    }
    /**
     * Inflates the layout and loads the saved flags. It then wires both button bars, creates the
     * billing client and, while ads are enabled, requests the two banners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotingahealthylifestyle_obesity);

        mainImage = (ImageView) findViewById(R.id.image1);
        mainImage.setBackgroundResource(R.drawable.a1_obey);
        paymentPrefs =  getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Uses the field as the default, which is 0 on a new instance.
        backPressCount = myPrefs.getInt("key",backPressCount);
        adsPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
        int totalAdCount2 = adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        // Each bar's buttons are looked up inside their own include container, since the two bars
        // use different ids.
        orderButton1 = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton1 = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton1 = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton1 = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
        dietitianId=dietPrefs.getString("dietitian","");
        String dietText=dietPrefs.getString("info","");
        String chart=dietPrefs.getString("diet.chart","");
        String chartText=dietPrefs.getString("info1","");

        // The unlock buttons show the go-to-pro image once pro is unlocked and the unlock image
        // while locked.
        if(!locked){
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else{
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }
        // onPurchasesUpdated dereferences billingClient, so purchase callbacks rely on onCreate
        // having created it here.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new PromotingInAppProductsLoader(this));


        // Consult and order clicks only store the branch for a later purchase result; an
        // IllegalStateException becomes a prompt to add a Google account.
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Promotingahealthylifestyle.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Promotingahealthylifestyle.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Promotingahealthylifestyle.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Promotingahealthylifestyle.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While locked a click records branch 1; once unlocked it opens the pro features screen
        // instead.
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked){
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Promotingahealthylifestyle.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!locked){
                    Intent d=new Intent(Promotingahealthylifestyle.this,AllProfeatures.class);
                    startActivity(d);
                }
            }
        });
        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked){
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Promotingahealthylifestyle.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!locked){
                    Intent d=new Intent(Promotingahealthylifestyle.this,AllProfeatures.class);
                    startActivity(d);
                }
            }
        });
        // ACTION_SENDTO with a mailto: URI limits the chooser to email apps. The subject and body
        // are prefilled using app_name, and a missing handler is silently ignored.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                        "support@healthapp.example"
                });
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        "Dear healthapp.example Technical Support\n" +
                                "I downloaded your App " + getResources().getString(R.string.app_name) +
                                " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        // Identical to the first bar's contact handler.
        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                        "support@healthapp.example"
                });
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        "Dear healthapp.example Technical Support\n" +
                                "I downloaded your App " + getResources().getString(R.string.app_name) +
                                " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and only become visible in onAdLoaded, so a failed load
        // leaves no empty space.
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
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent det = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(det);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the arrow counts toward the rate dialog just like
                // the system back key.
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        initializer.clear();
        // Banners load only while paymentChecked holds; after the ad-removal branch clears it,
        // they are skipped from the next onCreate on.
        if(paymentChecked){
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
            adView1.loadAd(adRequest1);
            // The listener shows both the view and its container, since the container was hidden
            // above.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }

            });
            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    /**
     * Destroys the ad views (null when ads were off), drops the background image, deletes the
     * cache directory and runs AppUtils.cleanUp. Cache-deletion errors are only logged, so the
     * later steps still run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
        // Clearing the background releases the view's reference to the drawable.
        mainImage.setBackgroundResource(0);
        try {
            deleteRecursive(getCacheDir());
        }
        catch (Exception e){
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // throws a NullPointerException that the catch below logs
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    /**
     * Depth-first delete: children go first because a directory must be empty to be removed. It
     * returns false at the first failure, leaving the rest in place, and also for null or missing
     * paths. Example: cache/a/b.txt removes b.txt, then a, then cache.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            // list() returns null for an unreadable directory, and the loop then throws
            // NullPointerException, which onDestroy's catch logs.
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
     * Runs each time the screen becomes visible and re-reads the lock, ad and back-press values,
     * so changes saved elsewhere reach the fields; button images and banners set in onCreate are
     * not refreshed here.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs =  getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key",backPressCount);
        adsPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
        int totalAdCount2 = adsPrefs.getInt("ads", 0);
        super.onStart();
    }
}
