/*
 * Shows one screen of three fixed images with purchase, contact, promo and back controls, optional
 * banner ads, and a rate-us prompt after repeated back presses. The purchase buttons only record a
 * code in pendingAction. When Play Billing reports a result, onPurchasesUpdated reads that code to
 * decide which stored flag or string to update, then consumes the purchased items. The "lock" flag
 * in "pro" and the "check" flag in "payment" are read in onCreate and again in onStart. They
 * decide the unlock-button image, what that button does, and whether ads load. The back-press
 * count is kept under "key" in "MyPref" so it survives restarts.
 */
package com.example.barun.babyappalinone.Cholera;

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
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.clicks.SevenBillingSetupListener;
import app.clicks.SevenActivityDismissClickListener;
import app.clicks.SevenActivityRateClickListener;
import app.clicks.SevenMailFeedbackListener;
import app.clicks.SevenResponseListener;
import app.util.AppUtils;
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
 * Registers itself as the billing client's listener, so purchase results arrive in
 * onPurchasesUpdated below.
 */
public class SevenActivity extends Activity implements PurchasesUpdatedListener{
    public ImageView imageOne,imageTwo,imageThree;
    public MemoryCache adHelper=new MemoryCache();
    public AdView adView1, adView2;
    public Button orderButton;
    public Button unlockProButton;
    public Button contactUsButton;
    public SharedPreferences myPrefs;
    public Button consultButton;
    public Button secondOrderButton;
    /**
     * Goes 0, 1, 2, 3 across back presses and is saved after each step; reaching 3 switches back
     * from finishing to showing the rate dialog.
     */
    public int backPressCount;
    public Button secondUnlockProButton;
    public Button secondContactUsButton;
    public Button secondConsultButton;
    public ImageView promoImage,subImage,backImage;
    public LinearLayout adsLayout1,adsLayout2,adsCrossLayout1,adsCrossLayout2;
    public SharedPreferences adsPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences paymentPrefs;
    public String dietitianOrder;
    public SharedPreferences dietitianPrefs;
    /**
     * In-memory copies of "lock" and "check"; both default to true, so a fresh install starts
     * locked and with ads.
     */
    public boolean locked,paymentChecked;
    public AlertDialog rateUsDialog ;
    public BillingClient billingClient;
    /**
     * Purchase code set by the click handlers: 1 pro features, 3 dietitian consultation, 4 diet
     * chart, and 2 handled as ad-free; 0 until a button is pressed.
     */
    public int pendingAction;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Response codes other than the three cases below match nothing and leave all state
        // unchanged.
        switch(billingResult.getResponseCode()){
            case BillingClient.BillingResponseCode.OK:
                // Queries owned in-app purchases and takes the order id of the first entry for use
                // in the dietitian case.
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
                dietitianOrder = purchasesResult.getPurchasesList().get(0).getOrderId();
                purchasesResult.getPurchasesList().get(0).getOrderId();
                // Acts on the code from the most recent button press; with the default 0 no case
                // matches, and the activity still closes and consumes below.
                switch (pendingAction){
                    case 2: // ad-free purchase
                        // Writes only while the flag is still set, so a repeat result does not
                        // write the preference again.
                        if(paymentChecked){
                            AppUtils.saveBoolean(paymentPrefs,"check",false);
                            paymentChecked = false;
                        }
                        break;

                    case 1: // pro features
                        if(locked){
                            AppUtils.saveBoolean(proPrefs,"lock",false);
                            locked = false;
                        }


                        break;
                    case 3: // dietitian consultation
                        // Stores the order id under "dietitian" and an instruction message under
                        // "info" in the dietitian preferences, then re-reads the id with " " as
                        // fallback.
                        AppUtils.putStrings(dietitianPrefs.edit(),"dietitian",dietitianOrder,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        dietitianOrder = dietitianPrefs.getString("dietitian", " ");
                        myPrefs.getString("info", " ");
                        break;
                    case 4: // diet chart
                        // Writes empty strings under "diet.chart" and "info1" in the "sampleuser"
                        // preferences file.
                        AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                        myPrefs.getString("diet.chart", "");
                        myPrefs.getString("info1", "");
                        break;

                }

                // finish() only schedules the close, so execution continues into the consume loop
                // after MainActivity is started.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));

                final List<Purchase> purchases = list;
                // Consumes each item in PURCHASED state so the same product can be bought again;
                // pending purchases are skipped.
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                        final String purchaseToken = purchase.getPurchaseToken();
                        // A null token aborts the loop by throwing out of the billing callback, so
                        // later purchases in the list are not consumed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchaseToken)
                                .build();
                        // The consume outcome is handed to SevenResponseListener together with
                        // this activity.
                        billingClient.consumeAsync(consumeParams, new SevenResponseListener(this));
                    }
                }
                break;

            // A cancelled flow leaves flags, prefs and pendingAction as they were.
            case BillingClient.BillingResponseCode.USER_CANCELED:

                break;

            // Applies the same per-code updates as OK, but does not query the order id, close the
            // screen, navigate or consume.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                switch (pendingAction){
                    case 2: // ad-free purchase
                        if(paymentChecked){
                            AppUtils.saveBoolean(paymentPrefs,"check",false);
                            paymentChecked = false;
                        }
                        break;

                    case 1: // pro features
                        if(locked){
                            AppUtils.saveBoolean(proPrefs,"lock",false);
                            locked = false;
                        }


                        break;
                    case 3: // dietitian consultation
                        AppUtils.putStrings(dietitianPrefs.edit(),"dietitian",dietitianOrder,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        dietitianOrder = dietitianPrefs.getString("dietitian", " ");
                        myPrefs.getString("info", " ");
                        break;
                    case 4: // diet chart
                        AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                        myPrefs.getString("diet.chart", "");
                        myPrefs.getString("info1", "");
                        break;

                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_chol);

        imageOne=(ImageView)findViewById(R.id.image1);
        imageTwo=(ImageView)findViewById(R.id.image2);
        imageThree=(ImageView)findViewById(R.id.image3);
        // These backgrounds are cleared with resource 0 in onDestroy.
        imageOne.setBackgroundResource(R.drawable.sevenone_chol);
        imageTwo.setBackgroundResource(R.drawable.seventwo_chol);
        imageThree.setBackgroundResource(R.drawable.seventhree_chol);
        getString(R.string.app_name);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Uses the field's current value as fallback, which is 0 on first creation.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock",true);

        // The same four buttons appear in two included layouts, include and include1, so each
        // handler below is repeated for the second copy.
        orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);

        secondOrderButton=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        secondConsultButton=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        secondContactUsButton=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        secondUnlockProButton=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietitianPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianOrder = dietitianPrefs.getString("dietitian", "");
        dietitianPrefs.getString("info", "");
        dietitianPrefs.getString("diet.chart", "");
        dietitianPrefs.getString("info1", "");

        // Locked shows the unlock image; unlocked shows the go-to-pro image. Both copies of the
        // button get the same image.
        int drawable=R.drawable.unlock_pro;

        if(!locked){
            drawable = R.drawable.go_to_pro_feature;
        }

        unlockProButton.setBackgroundResource(drawable);
        secondUnlockProButton.setBackgroundResource(drawable);

        // Enables pending purchases and routes results to onPurchasesUpdated; the connection setup
        // callback goes to SevenBillingSetupListener.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new SevenBillingSetupListener(this));

        // Click listeners
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // Only records the code; the billing result later decides what gets stored.
                    pendingAction = 3; // dietitian consultation
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }

        });
        secondConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction = 3; // dietitian consultation
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }

        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction = 4; // diet chart
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        secondOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction = 4; // diet chart
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // While locked, a press records code 1; once unlocked, the same button opens
                 // AllProfeatures instead.
                 if(locked){
                     try {
                         pendingAction = 1; // pro features
                     }
                     catch (IllegalStateException e)
                     {
                         e.printStackTrace();
                         Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                     }

                 }
                else if(!locked){
                    Intent i = new Intent(SevenActivity.this, AllProfeatures.class);

                    startActivity(i);
                 }

            }
        });
        secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(locked){
                    try {
                        pendingAction = 1; // pro features
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }

                }
                else if(!locked){
                    Intent i = new Intent(SevenActivity.this, AllProfeatures.class);

                    startActivity(i);
                }

            }
        });
       contactUsButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
               // subject and body both include the app name.
               Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

               emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
               String [] send={"support@sampleapp.example"};
               emailIntent.putExtra(Intent.EXTRA_EMAIL, send);
               emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
               emailIntent.putExtra(Intent.EXTRA_TEXT   , "Dear Sampleapp.example Technical Support"+"\n"+"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n"+"\n");
               // With no email app installed the exception is swallowed and the press does
               // nothing.
               try {
                   startActivity(Intent.createChooser(emailIntent, "Send mail..."));

               } catch (ActivityNotFoundException ex) {
               }

           }
       });
        secondContactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

                emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                String [] send={"support@sampleapp.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, send);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT   , "Dear Sampleapp.example Technical Support"+"\n"+"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n"+"\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {
                }

            }
        });
        promoImage=(ImageView)findViewById(R.id.promo);
        subImage=(ImageView)findViewById(R.id.sub);
        backImage=(ImageView)findViewById(R.id.back);

        adsCrossLayout1=(LinearLayout)findViewById(R.id.AdsCross1);
        adsCrossLayout2=(LinearLayout)findViewById(R.id.AdsCross2);

        adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed load
        // leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2=(LinearLayout)findViewById(R.id.linearads2);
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
                Intent i3=new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(i3);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Routes the on-screen back image through the same counter and dialog logic as the
                // system back key.
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        adHelper.clear();

        // Ads are requested only while "check" is still true; otherwise adView1 and adView2 stay
        // null, which onDestroy checks for.
        if (paymentChecked){
            adView1=(AdView)findViewById(R.id.adView1);
            AdRequest adRequest1 = AppUtils.newAdRequestBuilder(adView1,View.GONE).build();
            adView1.loadAd(adRequest1);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Reveals both the ad view and its container together once the ad has content.
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }
             });
            adView2=(AdView)findViewById(R.id.adView2);
            AdRequest adRequest2 = AppUtils.newAdRequestBuilder(adView2,View.GONE).build();
            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);

                }
            });
        }
        AppUtils.afterCreate();
        adHelper.clear();
    }

    @Override
    public void onDestroy() {
        imageOne.setBackgroundResource(0);
        imageTwo.setBackgroundResource(0);
        imageThree.setBackgroundResource(0);
        // Null when ads were never requested at creation.
        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
        try
        {
            // Removes the app's cache directory recursively; any failure is only printed.
            deleteDir(getCacheDir());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails here; the resulting exception is only logged
            throw null;
        } catch(Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first and returns false at the first child that cannot be deleted, leaving the
     * parent in place. Example: dir holding a/b.txt deletes b.txt, then a, then dir. It also
     * returns false for null or a path that is neither a file nor a directory.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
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

    @Override
    public void onStart() {
        // Re-reads both flags each time the screen becomes visible, so values written while it was
        // stopped take effect for the ad and button checks.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock",true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked= paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }

    @Override
    public void onBackPressed() {

        // The count advances one step per press and is saved with apply(). For example, from 0 the
        // first press stores 1 and, not being 3, finishes; the third press stores 3 and shows the
        // dialog.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

            SharedPreferences.Editor  editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        }
        else if(backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if(backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // Once the count is 3 it stays there, so each later press shows the dialog again without
        // finishing.
        if(backPressCount == 3) {

            // The dialog is shown before its content is replaced with the rateus layout. It is not
            // cancelable, so only its buttons close it.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button bawesome = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button btReason = (Button) rateUsDialog.findViewById(R.id.breason);
            Button btLater = (Button) rateUsDialog.findViewById(R.id.blater);
            // Rate, later and feedback actions are handled by separate listeners that each receive
            // this activity.
            bawesome.setOnClickListener(new SevenActivityRateClickListener(this));
            btLater.setOnClickListener(new SevenActivityDismissClickListener(this));
            btReason.setOnClickListener(new SevenMailFeedbackListener(this));
        }

        else
            finish();


    }


}
