/*
 * Tips screen activity with two duplicate rows of order, consult, contact and pro buttons, banner
 * ads, and Play Billing purchase handling. onCreate and onStart load the pro lock flag, the ad
 * "check" flag and the back-press count from SharedPreferences. The buttons record in
 * pendingAction which product the user is after, and onPurchasesUpdated reads that code to decide
 * which stored flag to clear or which order data to save. Back presses are counted and persisted
 * across visits, so a later press shows a rating dialog instead of closing. onDestroy releases the
 * ad views and empties the cache directory through deleteDirectory.
 */
package com.example.barun.babyappalinone.Measels;

import android.annotation.SuppressLint;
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
import app.measles.handlers.RateAppClickListener;
import app.measles.handlers.ResetPreferencesClickListener2;
import app.measles.handlers.FeedbackEmailClickListener;
import app.measles.handlers.TipsBillingSetupListener;
import app.measles.handlers.PurchaseResultListener;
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
 * Passed as the PurchasesUpdatedListener to the billing client built in onCreate, so purchase
 * results arrive at onPurchasesUpdated on this instance.
 */
public class tipstopreventbaby extends Activity implements PurchasesUpdatedListener {
    /**
     * Each action exists twice, one button in the include container and one in include1, and both
     * copies get identical listeners in onCreate.
     */
    public Button orderButton,orderButton2;
    public Button consultButton,consultButton2;
    public Button contactButton,contactButton2;
    public Button unlockProButton,unlockProButton2;

    /**
     * Cleared in onCreate right after the explicit garbage-collection calls.
     */
    public MemoryCache adHelper = new MemoryCache();

    //implementing inapp

    public SharedPreferences orderPrefs;
    /**
     * Backed by the "MyPref" file, which holds the back-press count under "key";
     * onPurchasesUpdated also reads "info", "diet.chart" and "info1" from it.
     */
    public SharedPreferences myPrefs;
    /**
     * adPrefs is the "my pref1" file; proPrefs is the "pro" file, which holds the "lock" flag.
     */
    public SharedPreferences adPrefs,proPrefs;
    /**
     * The "payment" file, whose "check" flag decides whether ads are loaded in onCreate.
     */
    public SharedPreferences paymentPrefs;
    /**
     * Set to 1 by the unlock buttons, 3 by consult and 4 by order; onPurchasesUpdated also handles
     * 2, which clears the payment check. At the default 0 no branch matches, so a successful
     * purchase only finishes, relaunches MainActivity and consumes.
     */
    public int pendingAction;
    public BillingClient billingClient;
    /**
     * Restored from "dietitian" in orderPrefs in onCreate and replaced on a successful purchase.
     */
    public String orderNumber;
    /**
     * Defaults to true when "lock" is missing, so a fresh install starts locked until a purchase
     * writes false.
     */
    public boolean locked;
    /**
     * Defaults to true when "check" is missing, so ads are requested until a purchase with
     * pendingAction 2 writes false.
     */
    public boolean checked;

    /**
     * Mirrors the persisted "key" value and moves from 0 up to 3, never back down within this
     * class.
     */
    public int backPressCount;

    /**
     * Code 0 runs the success path, 1 (user cancel) does nothing, 7 (already owned) repeats the
     * state changes without leaving the screen, and any other code is ignored.
     */
    @Override

    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if(billingResult.a == 0) {
            // orderNumber and tokenS come from the same call on the first element of this list, so
            // they always hold the same string; an empty list throws here.
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
            orderNumber = purchasesResult.a.get(0).a();
            String tokenS = purchasesResult.a.get(0).a();

            // The flag is written false only if it is still true in memory, so the field and the
            // preference stay in step and repeated purchases skip the write.
            if (pendingAction == 2) {
                if(checked) {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    checked = false;
                }
            } else if (pendingAction == 1) {
                if(locked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    locked = false;
                }
            } else if (pendingAction == 3) {

                // Consult: stores orderNumber under "dietitian" and the instruction text under
                // "info" through an editor on the "ashish" file, then reads "dietitian" back into
                // orderNumber.
                SharedPreferences.Editor  editor = orderPrefs.edit();
                String info = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(editor,"dietitian", orderNumber,"info",info);
                orderNumber = orderPrefs.getString("dietitian", " ");
                String s = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                // Order: writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                // file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart", "","info1","");
                String b = myPrefs.getString("diet.chart", "");
                String j = myPrefs.getString("info1", "");
            }
            // finish only schedules the close, so the consume loop below still runs after
            // MainActivity is started.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for(Purchase purchase : purchases) {
                if(purchase.b() == 1) {
                    String purchaseToken = purchase.c();

                    // A missing token throws out of this callback, skipping consumption of any
                    // remaining purchases.
                    if(purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // ConsumeParams is filled by setting its field directly rather than through a
                    // builder.
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;

                    PurchaseResultListener onConsumeResponseListener = new PurchaseResultListener(tipstopreventbaby.this);

                    // Consuming the purchase lets the same in-app product be bought again; the
                    // outcome goes to PurchaseResultListener, which is given this activity.
                    billingClient.consumeAsync(consumeParams, onConsumeResponseListener);
                }

            }
        } else if (billingResult.a == 1) {
            // Handle an error caused by a user cancelling the purchase flow.


        } else if (billingResult.a == 7) {
            // Handle an error caused by a user trying to purchase an item that they already own.


            if (pendingAction == 2) {
                // Same state updates as the success path, so an item the user already owns still
                // unlocks; unlike success, nothing is finished, relaunched or consumed here.
                if(checked) {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    checked = false;
                }
            } else if (pendingAction == 1) {
                if(locked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    locked = false;
                }
            } else if (pendingAction == 3) {

                // No purchase query runs on this path, so the saved order number is whatever
                // onCreate restored or an earlier success set.
                SharedPreferences.Editor  editor = orderPrefs.edit();
                String info = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(editor,"dietitian", orderNumber,"info",info);
                orderNumber = orderPrefs.getString("dietitian", " ");
                String s = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart", "","info1","");
                String b = myPrefs.getString("diet.chart", "");
                String j = myPrefs.getString("info1", "");
            }
        }


    }
    //inapp over


    public LinearLayout adsLayout1;
    /**
     * The ad containers are hidden in onCreate and made visible only from the matching onAdLoaded
     * callback.
     */
    public LinearLayout adsLayout2;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    /**
     * Assigned only when checked is true, which is why onDestroy null-checks them before destroy.
     */
    public AdView adView1;
    public AdView adView2;


    /**
     * The rating dialog built once backPressCount reaches 3.
     */
    public AlertDialog dialog;
    /**
     * promoImage opens GiftActivity and backImage routes to onBackPressed.
     */
    public ImageView promoImage,subImage;
    public ImageView backImage;

    /**
     * Each press below 3 adds one and persists it, and presses that leave the count below 3 finish
     * the activity. Example: a stored count of 2 becomes 3 on the next press, so the dialog
     * appears and the screen stays open because super is not called. At 3 no branch increments, so
     * every later press shows the dialog again.
     */
    @SuppressLint("MissingSuperCall")
    public void onBackPressed(){
        if(backPressCount==0){
            backPressCount=1;

            // The editor is applied asynchronously, so the new count is saved without blocking the
            // back press.
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key" , backPressCount);
            editor.apply();

        }else if(backPressCount==1){
            backPressCount=2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key" , backPressCount);
            editor.apply();
        }else if(backPressCount==2){
            backPressCount=3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key" , backPressCount);
            editor.apply();
        }

        if(backPressCount==3){
            {
                // setContentView comes after show because the dialog window's content is set up
                // during show; setting the layout before would be replaced.
                dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                dialog.setContentView(R.layout.rateus);
                // Not cancelable, so back and outside taps don't dismiss it; closing is left to
                // the three button handlers.
                dialog.setCancelable(false);
                dialog.setTitle("");
                Button bawesome = (Button) dialog.findViewById(R.id.bawesome);
                Button breason =(Button) dialog.findViewById(R.id.breason);
                Button blater = (Button) dialog.findViewById(R.id.blater);

                // Each dialog button delegates to a handler given this activity.
                bawesome.setOnClickListener(new RateAppClickListener(tipstopreventbaby.this));

                blater.setOnClickListener(new ResetPreferencesClickListener2(tipstopreventbaby.this));

                breason.setOnClickListener(new FeedbackEmailClickListener(tipstopreventbaby.this));

            }
        }else{
            finish();
        }

    }


    /**
     * Reloads every flag on each start, so values written while another screen was in front, such
     * as after a purchase, take effect on return.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock",true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is the field's current value, so a missing key keeps the in-memory count
        // rather than resetting it.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int adShown = adPrefs.getInt("ads" , 0);

        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The catch rethrows every Throwable unchanged, so failures during setup surface exactly
        // as they would without it.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.tipsytopreventbaby);


            paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
            checked = paymentPrefs.getBoolean("check", true);


            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            backPressCount = myPrefs.getInt("key", backPressCount);


            adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
            int adShown = adPrefs.getInt("ads" , 0);

            proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
            locked = proPrefs.getBoolean("lock",true);


            // Each button set is looked up inside its own included container, since the two rows
            // use different ids.
            orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
            consultButton =(Button)findViewById(R.id.include).findViewById(R.id.consult);
            contactButton =(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton =(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton2=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton2 =(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
            contactButton2 =(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton2 =(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


            //INAPP
            orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
            // Restoring orderNumber here gives the already-owned path in onPurchasesUpdated a
            // value to save.
            orderNumber = orderPrefs.getString("dietitian", "");
            String s = orderPrefs.getString("info", "");
            String c = orderPrefs.getString("diet.chart", "");
            String st = orderPrefs.getString("info1", "");

            // The pro button's image shows whether it will start a purchase or open the pro
            // features screen.
            if(!locked){
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
            }


            /////billingintegration

            billingClient = new BillingClientImpl(null, true, this, this);
            // The client built just above takes this activity as its PurchasesUpdatedListener;
            // TipsBillingSetupListener is also given this activity.
            billingClient.e(new TipsBillingSetupListener(tipstopreventbaby.this));


            // The consult buttons only record code 3; if an IllegalStateException is thrown, a
            // toast asks the user to add an account.
            consultButton.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    try {

                        pendingAction = 3;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(tipstopreventbaby.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            consultButton2.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    try {
                        pendingAction = 3;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(tipstopreventbaby.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The order buttons only record code 4, with the same account toast on
            // IllegalStateException.
            orderButton.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    try {

                        pendingAction = 4;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(tipstopreventbaby.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            orderButton2.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    try {

                        pendingAction = 4;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(tipstopreventbaby.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // While locked the button records code 1; once a purchase has cleared the lock it
            // opens AllProfeatures instead.
            unlockProButton.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    if(locked){
                        try {

                            pendingAction = 1;


                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(tipstopreventbaby.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if(!locked){
                        Intent intent = new Intent(tipstopreventbaby.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });
            unlockProButton2.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    if(locked){
                        try {

                            pendingAction = 1;


                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(tipstopreventbaby.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if(!locked){
                        Intent intent = new Intent(tipstopreventbaby.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
            // recipient, subject and body are prefilled.
            contactButton.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@kidsapp.example"});
                    // The subject is a fixed prefix followed by the app name from resources.
                    i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    i.putExtra(Intent.EXTRA_TEXT,
                            "Dear kidsapp.example Technical Support\n"+
                                    "I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                    // ActivityNotFoundException is swallowed, so with no email app installed the
                    // tap silently does nothing.
                    try {
                        startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            });

            contactButton2.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@kidsapp.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    i.putExtra(Intent.EXTRA_TEXT,
                            "Dear kidsapp.example Technical Support\n"+
                                    "I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            });

            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);

            adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

            // Both ad containers start hidden so an empty space is not shown when no ad arrives.
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            adsLayout1.setVisibility(View.GONE);
            adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
            adsLayout2.setVisibility(View.GONE);

            adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                }
            });
            adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                }
            });

            // Opens GiftActivity with the application context as the source.
            promoImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);

                }
            });

            // Routing through onBackPressed keeps the on-screen back image under the same press
            // counting and rating dialog.
            backImage.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });


            System.gc();
            Runtime.getRuntime().gc();
            adHelper.clear();

             // Ads are requested only while the payment check is still true; after pendingAction 2
             // clears it, neither AdView is looked up or loaded.
             if(checked) {
                 adView1 = (AdView) findViewById(R.id.adView1);
                 AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1,View.GONE);
                 AdRequest adRequest = new AdRequest(builder);
                 adView1.loadAd(adRequest);
                 // The listener is set after loadAd, and onAdLoaded reveals both the AdView and
                 // its container.
                 adView1.setAdListener(new AdListener() {

                     public void onAdLoaded() {
                         adView1.setVisibility(View.VISIBLE);
                         adsLayout1.setVisibility(View.VISIBLE);

                     }
                 });
                 adView2 = (AdView) findViewById(R.id.adView2);
                 AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(adView2,View.GONE);
                 AdRequest adRequest2 = new AdRequest(builder2);
                 adView2.loadAd(adRequest2);
                 adView2.setAdListener(new AdListener() {

                     public void onAdLoaded() {
                         adView2.setVisibility(View.VISIBLE);
                         adsLayout2.setVisibility(View.VISIBLE);

                     }
                 });

            }

        } catch (Throwable e) {
            throw e;
        }
    }


    /**
     * Ad views are destroyed before super.onDestroy; the cache cleanup and the final block each
     * catch and log their exceptions so destruction always completes.
     */
    @Override
    public void onDestroy() {
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            deleteDirectory(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. Example: for
     * cache/a/b.txt it removes b.txt, then a, then cache itself. It returns false for null or
     * missing paths and stops at the first child that fails, leaving later siblings in place.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

}
