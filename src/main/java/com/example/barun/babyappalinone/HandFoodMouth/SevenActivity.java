/*
 * Shows a three-part HTML text page of the hand/food/mouth section with banner ads, two identical
 * button bars (consult, order, contact, pro) and in-app billing handling. onCreate and onStart
 * load flags from SharedPreferences: "check" in "payment" decides whether banners are requested,
 * "lock" in "pro" decides what the pro buttons do, and "key" in "MyPref" holds a back-press
 * counter. The consult, order and pro-unlock clicks only record a pendingAction code.
 * onPurchasesUpdated reads that code to choose which flag or dietitian strings to update, and on
 * an OK result also returns to MainActivity and consumes purchased items. onBackPressed advances
 * the saved counter and opens a rating dialog once it reaches three, and onDestroy releases the
 * ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.HandFoodMouth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;

import app.billing.SevenFeedbackListener;
import app.billing.SevenInventoryListener;
import app.billing.SevenRateListener;
import app.billing.SevenResetListener;
import app.billing.SevenStateHandler;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;

import java.io.File;
import java.util.List;

/**
 * The activity is passed as the PurchasesUpdatedListener when the billing client is built in
 * onCreate, so billing results come back to onPurchasesUpdated below.
 */
public class SevenActivity extends Activity implements PurchasesUpdatedListener{

    /**
     * Top banner; it stays null when paymentChk is false, which is why onDestroy checks it before
     * destroying.
     */
    public com.google.android.gms.ads.AdView mAdView;
    public ImageView imageView;
    public TextView textView,textView1,textView2;
    public ImageView imageViewback,imageViewSub;
    public LinearLayout adslayout1,adslayout2,adslayoutcross1,adslayoutcross2;
    public com.google.android.gms.ads.AdView mAdView3;
    /**
     * Its clear() is called once near the end of onCreate.
     */
    public MemoryCache utilHelper=new MemoryCache();
    public AlertDialog alertDialog2;
    /**
     * prf is the "MyPref" file holding the back-press counter under "key"; onBackPressed, onCreate
     * and onStart each reassign it.
     */
    public SharedPreferences prf,adprf;
    /**
     * Built in onCreate and used again in onPurchasesUpdated, so a billing callback that arrives
     * before onCreate would find it null.
     */
    public BillingClient billingClient;


    /**
     * Each press raises backPressCount by one until it reaches 3 and writes the new value to "key"
     * in "MyPref", so the count survives restarts. Example: a stored 1 becomes 2 and the activity
     * finishes; a stored 2 becomes 3 and the dialog opens instead; once at 3, no branch changes
     * it, so every later press opens the dialog unless something else resets the stored value.
     */
    @Override
    public void onBackPressed() {

        if(backPressCount==0 ){

            backPressCount=1;

            prf = getSharedPreferences("MyPref", 0); //0 for private mode
            SharedPreferences.Editor editor = prf.edit();
            editor.putInt("key",backPressCount);
            editor.apply();

        }else
        if(backPressCount==1 ){

            backPressCount=2;

            prf = getSharedPreferences("MyPref", 0); //0 for private mode
            SharedPreferences.Editor editor = prf.edit();
            editor.putInt("key",backPressCount);
            editor.apply();

        }else
        if(backPressCount==2 ){

            backPressCount=3;

            prf = getSharedPreferences("MyPref", 0); //0 for private mode
            SharedPreferences.Editor editor = prf.edit();
            editor.putInt("key",backPressCount);
            editor.apply();

        }

        // This test uses the value just updated, so the press that moves the count from 2 to 3
        // already opens the dialog instead of finishing.
        if(backPressCount==3){
            alertDialog2 = new AlertDialog.Builder(this).create();

            // show() comes before setContentView because AlertDialog fills its window when it is
            // first shown, which would replace custom content set earlier; the findViewById calls
            // below search this rateus layout.
            alertDialog2.show();
            alertDialog2.setContentView(R.layout.rateus);
            // Not cancelable, so back presses and outside taps leave the dialog open and only its
            // three buttons can act.
            alertDialog2.setCancelable(false);
            alertDialog2.setTitle("");
            Button bloveit = (Button) alertDialog2.findViewById(R.id.bawesome);
            Button breason= (Button) alertDialog2.findViewById(R.id.breason);
            Button blater=(Button) alertDialog2.findViewById(R.id.blater);



            // Each listener gets this activity, so it can act on the dialog and the activity
            // fields.
            bloveit.setOnClickListener(new SevenRateListener(this));
            blater.setOnClickListener(new SevenResetListener(this));
            breason.setOnClickListener(new SevenFeedbackListener(this));


        }

        else
            finish();

    }

    public Button consultButton,orderButton,contactUsButton,unlockProButton,consultButton1,orderButton1,contactUsButton1,unlockProButton1;
    /**
     * Code of the last tapped action: the pro buttons set 1, the consult buttons 3 and the order
     * buttons 4. onPurchasesUpdated also handles 2, but none of the listeners in this activity
     * sets it. Until a button is tapped it is 0, and then no branch of onPurchasesUpdated matches.
     */
    public int pendingAction=0;
    public SharedPreferences sharedPrefForDietitian;
    public String dietitianMessage;
    /**
     * Mirrors "key" in "MyPref", which runs from 0 to 3.
     */
    public int backPressCount;
    /**
     * True while pro features are locked. It chooses both the button image and what a pro-button
     * tap does.
     */
    public boolean lockChk;
    /**
     * True while banner ads should be requested.
     */
    public boolean paymentChk;
    public SharedPreferences sharedPrefPayment;
    public SharedPreferences sharedPrefPro;
    @Override
    public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_sevent_hand);

            textView= (TextView)findViewById(R.id.tv7);
            Resources res=getResources();
            String text= res.getString(R.string.seven_hand);
            // Html.fromHtml turns the markup in the string resource into styled text. The same is
            // done for the two following parts.
            textView.setText(Html.fromHtml(text));

            textView1= (TextView)findViewById(R.id.tv71);
            Resources res1=getResources();
            String text1= res1.getString(R.string.seven1_hand);
            textView1.setText(Html.fromHtml(text1));
            textView2= (TextView)findViewById(R.id.tv72);
            Resources res2=getResources();
            String text2= res2.getString(R.string.seven2_hand);
            textView2.setText(Html.fromHtml(text2));

            sharedPrefPayment=getSharedPreferences("payment",MODE_PRIVATE);
            // Defaults to true, so on a fresh install with no stored value the banners are
            // requested.
            paymentChk=sharedPrefPayment.getBoolean("check",true);


            String MY_PREF_NAME="MyPref";
            prf= getSharedPreferences(MY_PREF_NAME, Context.MODE_PRIVATE);
            // The default passed is the field's current value, which is 0 on a new instance.
            backPressCount = prf.getInt("key", backPressCount);




            String MYPREF12="my pref1";
            adprf=getSharedPreferences(MYPREF12, Context.MODE_PRIVATE);
            adprf.getInt("ads",0);

            sharedPrefPro=getSharedPreferences("pro",MODE_PRIVATE);
            // Defaults to true, so pro features count as locked until a purchase result writes
            // false.
            lockChk=sharedPrefPro.getBoolean("lock",true);


            // The two included bars (include and include1) hold the same four buttons. Each pair
            // gets identical listeners below, so a change to one bar's behaviour should be made to
            // both.
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            sharedPrefForDietitian = getSharedPreferences("ashish",MODE_PRIVATE);

            dietitianMessage = sharedPrefForDietitian.getString("dietitian", "");
            sharedPrefForDietitian.getString("info","");
            sharedPrefForDietitian.getString("diet.chart","");
            sharedPrefForDietitian.getString("info1","");

            int proBackground;
            // Both bars share one image: the unlock image while locked, the pro-features image
            // once unlocked.
            if(lockChk==true)
                proBackground = R.drawable.unlock_pro;
            else
                proBackground = R.drawable.go_to_pro_feature;

            unlockProButton.setBackgroundResource(proBackground);
            unlockProButton1.setBackgroundResource(proBackground);

            // The activity is passed both as the context and as the PurchasesUpdatedListener.
            billingClient = new BillingClientImpl(null, true, this, this);
            billingClient.e(new SevenInventoryListener(this));

            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The tap only records the code; the matching work happens when
                        // onPurchasesUpdated later reads pendingAction.
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While locked, the tap records code 1 for onPurchasesUpdated; once unlocked,
                    // it opens AllProfeatures directly.
                    if(lockChk==true) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(lockChk==false) {
                        Intent intent= new Intent(SevenActivity.this,AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });
            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(lockChk==true) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(lockChk==false) {
                        Intent intent= new Intent(SevenActivity.this,AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });

            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps.
                    // The recipient, subject and body are passed as extras.
                    Intent mailintent = new Intent(Intent.ACTION_SENDTO);
                    mailintent.setData(Uri.parse("mailto:"));
                    String to = "support@brightmeal.example";
                    mailintent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                    mailintent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    mailintent.putExtra(Intent.EXTRA_TEXT, "Dear Brightmeal.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                    // With no email app installed, the ActivityNotFoundException is swallowed, so
                    // the tap does nothing and the user gets no message.
                    try {
                        //start email intent
                        startActivity(Intent.createChooser(mailintent, "Send mail..."));
                    } catch (ActivityNotFoundException e) {
                    }
                }
            });
            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mailintent = new Intent(Intent.ACTION_SENDTO);
                    mailintent.setData(Uri.parse("mailto:"));
                    String to = "support@brightmeal.example";
                    mailintent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                    mailintent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    mailintent.putExtra(Intent.EXTRA_TEXT, "Dear Brightmeal.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                    try {
                        //start email intent
                        startActivity(Intent.createChooser(mailintent, "Send mail..."));
                    } catch (ActivityNotFoundException e) {
                    }
                }
            });


            imageView=(ImageView)findViewById(R.id.promo);
            imageViewSub=(ImageView)findViewById(R.id.sub);
            imageViewback=(ImageView)findViewById(R.id.back);

            this.adslayoutcross1 = (LinearLayout) findViewById(R.id.AdsCross1);
            this.adslayoutcross2 = (LinearLayout) findViewById(R.id.AdsCross2);


            adslayout1 = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers start hidden and are shown only by onAdLoaded, so a failed or
            // skipped load leaves no empty space.
            adslayout1.setVisibility(LinearLayout.GONE);

            adslayout2 = (LinearLayout) findViewById(R.id.linearads2);
            adslayout2.setVisibility(LinearLayout.GONE);

            adslayoutcross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            adslayoutcross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i=new Intent(getApplicationContext(),GiftActivity.class);
                    startActivity(i);

                }
            });
            imageViewback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the back image through onBackPressed, so it advances the same counter
                    // and can open the rating dialog.
                    onBackPressed();

                }
            });

            System.gc();
            Runtime.getRuntime().gc();
            utilHelper.clear();
            // Banners are requested only while paymentChk is true. Otherwise mAdView and mAdView3
            // stay null.
            if (paymentChk == true) {
                mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView1);
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(AppUtils.newAdRequestBuilder(mAdView,View.GONE));
                mAdView.loadAd(adRequest);
                // On a successful load, the view and its surrounding container are both made
                // visible, since either one being GONE would hide the ad.
                mAdView.setAdListener(new com.google.android.gms.ads.AdListener(){
                    @Override
                    public void onAdLoaded() {
                        mAdView.setVisibility(mAdView.VISIBLE);
                        adslayout1.setVisibility(LinearLayout.VISIBLE);

                    }
               });
                mAdView3 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView2);
                com.google.android.gms.ads.AdRequest adRequest3 = new com.google.android.gms.ads.AdRequest(AppUtils.newAdRequestBuilder(mAdView3,View.GONE));
                mAdView3.loadAd(adRequest3);
                mAdView3.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        mAdView3.setVisibility(mAdView3.VISIBLE);
                        adslayout2.setVisibility(LinearLayout.VISIBLE);

                    }
                });
            }
    }


    @Override
    public void onDestroy(){
        // Each AdView is destroyed before super.onDestroy. The null checks cover the case where
        // paymentChk was false and no ad was set up.
        if (mAdView != null) mAdView.destroy();
        if (mAdView3 != null) mAdView3.destroy();
        super.onDestroy();
        try {
           // Deletes the cache directory's contents and then the directory itself. Any exception
           // is printed and does not stop the cleanup after it.
           deleteDir(getCacheDir());

        }catch(Exception e){
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw new NullPointerException();
        }
        catch (Exception e){

            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }
    /**
     * Deletes recursively, depth first: the children of a directory go before the directory
     * itself. It returns false for null or a path that is neither a file nor a directory. Example:
     * cache/a/b.txt deletes b.txt, then a, then cache; if b.txt fails, nothing above it is
     * attempted and false returns at once.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    // The first failed child stops the walk, so later siblings and the parent stay
                    // in place.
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

    /**
     * Re-reads the pro, payment and back-press values on every start, so changes written elsewhere
     * since onCreate reach these fields when the user returns. Button images and ad loading are
     * not redone here.
     */
    @Override
    public void onStart() {

        sharedPrefPro=getSharedPreferences("pro",MODE_PRIVATE);
        lockChk=sharedPrefPro.getBoolean("lock",true);

        sharedPrefPayment=getSharedPreferences("payment",MODE_PRIVATE);
        paymentChk=sharedPrefPayment.getBoolean("check",true);

        prf= getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backPressCount = prf.getInt("key", backPressCount);


        adprf=getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adprf.getInt("ads",0);
        super.onStart();
    }


    /**
     * Only two response codes are handled: OK and ITEM_ALREADY_OWNED. Any other result leaves the
     * flags, preferences and screen unchanged.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
       if (billingResult.a == BillingClient.BillingResponseCode.OK ) {
            Purchase.PurchasesResult inapp = this.billingClient.c("inapp");
            // dietitianMessage is replaced by a() of the first entry in inapp.a. With
            // pendingAction 3, it is handed on under "dietitian" below.
            dietitianMessage = inapp.a.get(0).a();
            inapp.a.get(0).a();
            // Each flag is written only while it still holds true, so a repeated callback does not
            // rewrite it. The field is cleared along with the preference, so this instance at once
            // acts as paid or unlocked.
            if (pendingAction == 2) {
                if (paymentChk == true){
                    AppUtils.saveBoolean(sharedPrefPayment,"check", false);
                    paymentChk = false;
                }
            } else if(pendingAction == 1)
            {
                if(lockChk==true){
                    AppUtils.saveBoolean(sharedPrefPro,"lock", false);
                    lockChk=false;
                }
            } else if(pendingAction == 3){

                // For a consult (3), the order value and a fixed instruction text go to
                // AppUtils.putStrings under "dietitian" and "info". dietitianMessage is then read
                // back from the same preferences, with " " as the default.
                AppUtils.putStrings(sharedPrefForDietitian.edit(),"dietitian", dietitianMessage,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianMessage = sharedPrefForDietitian.getString("dietitian"," ");
                prf.getString("info"," ");

            }  else if(pendingAction == 4){

                // For an order (4), empty strings go to AppUtils.putStrings under "diet.chart" and
                // "info1".
                AppUtils.putStrings(sharedPrefForDietitian,"diet.chart", "","info1", "");
                prf.getString("diet.chart","");
                prf.getString("info1","");

            }
            // finish() does not end this method. MainActivity is still started and the consume
            // loop below still runs.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // Only entries whose b() equals PurchaseState.PURCHASED are handed to billingClient.a,
            // each with its own ConsumeParams and a SevenStateHandler bound to this activity.
            for (Purchase purchase : purchases) {
                int purchaseState = purchase.b();
                if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.c();
                    // A null c() throws IllegalArgumentException, which ends the loop and leaves
                    // any later purchases in the list unhandled.
                    if(purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    SevenStateHandler sevenStateHandler = new SevenStateHandler(this );
                    this.billingClient.a(consumeParams, sevenStateHandler);
                }
            }

        } else if (billingResult.a == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
           )  {
            if (pendingAction == 2) {
                if (paymentChk == true){
                    AppUtils.saveBoolean(sharedPrefPayment,"check", false);
                    paymentChk = false;
                }
            } else if(pendingAction == 1)
            {
                if(lockChk==true){
                    AppUtils.saveBoolean(sharedPrefPro,"lock", false);
                    lockChk=false;
                }
            } else if(pendingAction == 3){

                AppUtils.putStrings(sharedPrefForDietitian.edit(),"dietitian",dietitianMessage ,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianMessage = sharedPrefForDietitian.getString("dietitian"," ");
                prf.getString("info"," ");

            }  else if(pendingAction == 4){

                AppUtils.putStrings(sharedPrefForDietitian,"diet.chart", "","info1", "");

                prf.getString("diet.chart","");
                prf.getString("info1","");

            }

        }
    }
}
