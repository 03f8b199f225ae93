/*
 * Shows three HTML-formatted text blocks on one screen, with two button bars for unlocking pro
 * features, ordering, consulting and emailing, plus optional banner ads. Flags are read from
 * several SharedPreferences files in onCreate and read again in onStart. A bar tap records a code
 * in pendingAction, and onPurchasesUpdated uses that code to decide which preference update to
 * apply when billing reports OK or ITEM_ALREADY_OWNED. On OK it also leaves for MainActivity and
 * consumes every purchased item. Back presses advance a persisted counter that eventually brings
 * up a rating dialog, and onDestroy releases the ads and clears the cache directory.
 */
package com.example.barun.babyappalinone.HandFoodMouth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import app.billing.EightRateLinkClick;
import app.billing.EightResetClick;
import app.billing.EightMailClick;
import app.billing.EightInAppCallback;
import app.billing.EightPurchaseStateHandler;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Receives billing results because onCreate passes this activity to the BillingClient builder with
 * setListener(this).
 */
public class EightActivity extends Activity implements PurchasesUpdatedListener {
    public TextView tv,tv1,tv11;
    /**
     * Mirrors the int stored under "key" in the "MyPref" file; onBackPressed moves it from 0 to 1
     * to 2 to 3 and writes each new value back.
     */
    public int launchCount;
    public AdView mAdView;
    public AdView mAdView1;
    public MemoryCache utilHelper = new MemoryCache();
    public ImageView prom,sub,back;
    public AlertDialog levelDialog;
    /**
     * True while the "lock" flag in the "pro" file is unset or true, which is the default; a
     * successful or already-owned unlock sets it to false.
     */
    public boolean liteVersion;
    public LinearLayout adsL,adsL1,AdsCross1,AdsCross2;
    /**
     * Read from "check" in the "payment" file with a default of true; onCreate loads the two
     * banner ads only while it is true.
     */
    public boolean payment;
    /**
     * prefs holds "pro", prefs3 "payment", prefs4 "MyPref" and prefs5 "my pref1"; prefs1 is opened
     * in onCreate and keeps the order id and its messages.
     */
    public SharedPreferences prefs,prefs1,prefs3,prefs4,prefs5;

    public Button order,consult,contact_us,unlock_pro;
    public Button order1,consult1,contact_us1,unlock_pro1;
    /**
     * Holds an order id: it is loaded from prefs1 at creation and overwritten with the first
     * queried purchase's order id on an OK billing result.
     */
    public String dietitian;
    public BillingClient mBillingClient;
    /**
     * The listeners below set 1 for the unlock buttons, 3 for the consult buttons and 4 for the
     * order buttons; 0 means no tap has been recorded, and onPurchasesUpdated then changes no
     * preferences.
     */
    public int pendingAction=0; //This is which button user clicked

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only ITEM_ALREADY_OWNED and OK are handled; every other response code falls through the
        // switch and changes nothing.
        switch (billingResult.getResponseCode()){
            case  BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                // Each flag is cleared only while it is still set, so a repeated result for the
                // same action does not write the preference again.
                if(pendingAction==2){
                    if(payment)
                    {
                        AppUtils.saveBoolean(prefs3,"check",false);

                        payment=false;
                    }
                }else if(pendingAction==1){
                    if(liteVersion)
                    {AppUtils.saveBoolean(prefs,"lock",false);

                        liteVersion=false;
                    }}
                else if(pendingAction==3)
                {
                    // The editor of prefs1 is passed together with key/value pairs. In this
                    // already-owned branch dietitian is not refreshed, so the stored id is the one
                    // loaded in onCreate or set by an earlier OK result.
                    AppUtils.putStrings(
                            prefs1.edit(),
                            "dietitian", dietitian
                            ,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                    dietitian = prefs1.getString("dietitian", " ");

                    prefs4.getString("info", " ");

                }else if(pendingAction==4)
                {
                    // Here prefs1 itself is passed instead of an editor, and both keys are given
                    // empty strings.
                    AppUtils.putStrings(prefs1,
                            "diet.chart",
                            ""
                            ,"info1",
                            ""
                    );
                    prefs4.getString("diet.chart", "");

                    prefs4.getString("info1", "");

                }
                break;

            // Queries the owned in-app purchases and takes the order id of the first one.
            // dietitian is assigned before the branches, so branch 3 stores this new id.
            case  BillingClient.BillingResponseCode.OK:  Purchase.PurchasesResult queryPurchase = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
                List<Purchase> queryPurchases = queryPurchase.getPurchasesList();
                String bnm=queryPurchases.get(0).getOrderId();
                String ert=queryPurchases.get(0).getOrderId();
                dietitian=bnm;
                String prr=ert;
                if(pendingAction==2){

                    if(payment)
                    {
                        AppUtils.saveBoolean(prefs3,"check",false);
                        payment=false;
                    }
                }else if(pendingAction==1){
                    if(liteVersion)
                    {
                        AppUtils.saveBoolean(prefs,"lock",false);
                        liteVersion=false;
                    }}
                else if(pendingAction==3)
                {
                    AppUtils.putStrings(
                            prefs1.edit(),
                            "dietitian", dietitian
                            ,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                    dietitian = prefs1.getString("dietitian", " ");

                    prefs4.getString("info", " ");

                }
                else if(pendingAction==4)
                {
                    AppUtils.putStrings(prefs1,
                            "diet.chart",
                            ""
                            ,"info1",
                            ""
                    );
                    prefs4.getString("diet.chart", "");

                    prefs4.getString("info1", "");

                }
                // finish() does not return from the method, so MainActivity is still started and
                // the consume loop below still runs on this finishing activity.
                finish();

                Intent I = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(I);


                // Only items in the PURCHASED state are consumed; pending purchases are skipped.
                // Consuming an item lets it be bought again, and EightPurchaseStateHandler
                // receives each asynchronous consume result.
                for(Purchase purchase:purchases){
                    if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                        String purchaseToken=purchase.getPurchaseToken();
                        if(purchaseToken == null){
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // The consume request identifies the purchase only by its token, which is
                        // why a null token is rejected just above.
                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchaseToken)
                                .build();

                        EightPurchaseStateHandler  listener    = new EightPurchaseStateHandler(this);
                        mBillingClient.consumeAsync(consumeParams,listener);

                    }
                }

                break;

        }

    }

    @Override
    public void onBackPressed() {


        if(launchCount == 0){
            launchCount = 1;
            prefs4 = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor mDeditor3 = prefs4.edit();
            mDeditor3.putInt("key", (launchCount));
            mDeditor3.apply();}
        else if(launchCount == 1){
            launchCount = 2;

            prefs4 = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor mDeditor = prefs4.edit();
            mDeditor.putInt("key", (launchCount));
            mDeditor.apply();}
        else if(launchCount == 2){
            launchCount = 3;

            prefs4 = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor mDeditor1 = prefs4.edit();
            mDeditor1.putInt("key", (launchCount));
            mDeditor1.apply();}

        if(launchCount == 3){
            levelDialog = new AlertDialog.Builder(this).create();

            // The dialog is shown before setContentView because AlertDialog builds its own layout
            // when first shown, which would replace a custom layout set earlier.
            levelDialog.show();
            levelDialog.setContentView(R.layout.rateus);
            // The dialog cannot be dismissed by tapping outside or pressing back, so one of the
            // three buttons wired below has to handle leaving it.
            levelDialog.setCancelable(false);
            levelDialog.setTitle("");
            Button ok = (Button) levelDialog.findViewById(R.id.bawesome);
            Button cancel = (Button) levelDialog.findViewById(R.id.breason);
            Button never = (Button) levelDialog.findViewById(R.id.blater);
            // The three rating choices are handled by separate listener classes that each receive
            // this activity.
            ok.setOnClickListener(new EightRateLinkClick(this));

            never.setOnClickListener(new EightResetClick(this));

            cancel.setOnClickListener(new EightMailClick(this));
        }
        else{finish();}


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);


        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_eight_hand);

        tv= findViewById(R.id.tv8);
        // Html.fromHtml turns the markup kept in these string resources into styled text.
        tv.setText( Html.fromHtml(getResources().getString(R.string.ate_hand)));
        tv1= findViewById(R.id.tv81);
        tv1.setText( Html.fromHtml(getResources().getString(R.string.ate1_hand)));
        tv11= findViewById(R.id.tv82);
        tv11.setText( Html.fromHtml(getResources().getString(R.string.ate2_hand)));

        prefs3 = getSharedPreferences("payment",MODE_PRIVATE);
        payment = prefs3.getBoolean("check", true);
        prefs4 = getSharedPreferences("MyPref",MODE_PRIVATE);
        // The default is the field's current value, which is 0 on a new activity instance.
        launchCount = prefs4.getInt("key", launchCount);
        prefs5 = getSharedPreferences("my pref1",MODE_PRIVATE);
        int adsCount=prefs5.getInt("ads",0);

        prefs = getSharedPreferences("pro",MODE_PRIVATE);
        liteVersion = prefs.getBoolean("lock", true);





        //   app bar button ids
        order =(Button) findViewById(R.id.include).findViewById(R.id.order);
        consult =(Button) findViewById(R.id.include).findViewById(R.id.consult);

        contact_us =(Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlock_pro =(Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        order1 =(Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consult1 =(Button) findViewById(R.id.include1).findViewById(R.id.consult1);

        contact_us1 =(Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlock_pro1 =(Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        prefs1=getSharedPreferences("ashish",MODE_PRIVATE);

        dietitian=prefs1.getString("dietitian","");
        prefs1.getString("info","");

        prefs1.getString("diet.chart","");
        prefs1.getString("info1","");

        // While the app is still lite, both bars show the unlock image; otherwise they show the
        // image that leads to the pro feature list.
        if(liteVersion) {
            unlock_pro.setBackgroundResource(R.drawable.unlock_pro);
            unlock_pro1.setBackgroundResource(R.drawable.unlock_pro);
        }else
        {unlock_pro.setBackgroundResource(R.drawable.go_to_pro_feature); unlock_pro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        // enablePendingPurchases is applied to the builder, and the connection callback goes to
        // EightInAppCallback, which receives this activity.
        mBillingClient = BillingClient.newBuilder(EightActivity.this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new EightInAppCallback(this));

        consult.setOnClickListener( new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                try {

                    // The tap only records the action code that onPurchasesUpdated later reads.
                    pendingAction=3;


                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }


        });
        consult1.setOnClickListener( new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                try {

                    pendingAction=3;


                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }


        });

        order.setOnClickListener( new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                try {

                    pendingAction=4;


                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }

        });

        order1.setOnClickListener( new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                try {

                    pendingAction=4;


                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }

        });
        unlock_pro.setOnClickListener( new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // A lite user's tap records code 1; once unlocked, the same button opens
                // AllProfeatures instead.
                if(liteVersion) {
                    try {

                        pendingAction=1;


                    }
                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (liteVersion == false ){

                    Intent I = new Intent(EightActivity.this,AllProfeatures.class);
                    startActivity(I);
                }


            }

        });

        unlock_pro1.setOnClickListener( new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                if (liteVersion) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                    } else if (liteVersion == false) {

                        Intent I = new Intent(EightActivity.this, AllProfeatures.class);
                        startActivity(I);
                    }



            }

        });
        contact_us.setOnClickListener( new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, while
                // recipient, subject and body come from the extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@supportdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,"User Enquiry From App: "
                        +getResources().getString(R.string.app_name));

                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear supportdesk.example Technical Support"+"\n"+
                        "I downloaded your App "
                        +getResources().getString(R.string.app_name)+
                        " and I have following Query:"+"\n\n");
                // If no app can handle the intent, the ActivityNotFoundException is swallowed and
                // the tap does nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }

            }


        });
        // Builds the same email intent as contact_us for the second bar.
        contact_us1.setOnClickListener( new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@supportdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,"User Enquiry From App: "
                        +getResources().getString(R.string.app_name));

                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear supportdesk.example Technical Support"+"\n"+
                        "I downloaded your App "
                        +getResources().getString(R.string.app_name)+
                        " and I have following Query:"+"\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }

            }


        });

        prom =(ImageView) findViewById(R.id.promo);

        sub =(ImageView) findViewById(R.id.sub);
        back =(ImageView) findViewById(R.id.back);
        AdsCross1 =(LinearLayout)findViewById(R.id.AdsCross1);
        AdsCross2 =(LinearLayout)findViewById(R.id.AdsCross2);

        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped ad leaves no empty space.
        adsL = (LinearLayout) findViewById(R.id.linearads1);
        adsL.setVisibility(View.GONE);
        adsL1 = (LinearLayout) findViewById(R.id.linearads2);
        adsL1.setVisibility(View.GONE);

        // The empty listeners make the cross areas take taps without doing anything.
        AdsCross1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        AdsCross2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }});


        prom.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                Intent I = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(I);

            }

        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // The on-screen back icon goes through onBackPressed, so it also advances the
                // counter and can bring up the rating dialog.
                onBackPressed();

            }

        });


        System.gc();
        Runtime.getRuntime().gc();
        utilHelper.clear();
        // Ads are requested only while payment is true; it is set to false when action code 2
        // succeeds or is already owned.
        if (payment) {

            mAdView = (AdView) findViewById(R.id.adView1);
            // AppUtils builds the request from the view and View.GONE; the listener below shows
            // the view and its container after a successful load.
            AdRequest adRequest = AppUtils.newAdRequestBuilder(mAdView,View.GONE).build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView.setVisibility(View.VISIBLE);
                    adsL.setVisibility(View.VISIBLE);
                }
            });



            //2nd AD
            mAdView1 = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest1 =AppUtils.newAdRequestBuilder(mAdView1,View.GONE).build();;
            mAdView1.loadAd(adRequest1);
            mAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView1.setVisibility(View.VISIBLE);
                    adsL1.setVisibility(View.VISIBLE);
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        // Both AdViews are destroyed before super.onDestroy; the null checks cover the case where
        // payment was false and they were never looked up.
        if (mAdView != null) mAdView.destroy();
        if (mAdView1 != null) mAdView1.destroy();
        super.onDestroy();
        // Try delete caching mechanism
        try {
            // Delete All caching
            deleteRecursively(EightActivity.this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails here; the exception is logged below
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }
    /**
     * Deletes depth first: for a directory holding file a and subdirectory b with file c, it
     * removes a, then c, then b, then the directory itself. The first failed delete returns false
     * at once and leaves the remaining entries, and a null or nonexistent path also returns false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        // Reads the flags again on every start, so values changed by another screen are picked up
        // when this activity becomes visible again. The unlock images set in onCreate are not
        // refreshed here.
        prefs = getSharedPreferences("pro",MODE_PRIVATE);
        liteVersion = prefs.getBoolean("lock", true);
        prefs3 = getSharedPreferences("payment",MODE_PRIVATE);
        payment = prefs3.getBoolean("check", true);
        prefs4 = getSharedPreferences("MyPref",MODE_PRIVATE);
        // As in onCreate, the fallback is the counter's current value, so an in-memory count
        // survives a missing key.
        launchCount = prefs4.getInt("key", launchCount);
        prefs5 = getSharedPreferences("my pref1",MODE_PRIVATE);
        int adsCount=prefs5.getInt("ads",0);

        super.onStart();
    }
}
