/*
 * Shows a food-borne disease prevention screen with five fixed images, two identical sets of
 * order, consult, contact and unlock buttons, a promo image and up to two banner ads. onCreate
 * reads flags from the "payment", "pro", "MyPref" and "ashish" preference files. These decide
 * whether ads load, how the unlock buttons look and act, and where the back-press count resumes.
 * The order, consult and unlock buttons only record a code in pendingAction. Later, d reads that
 * code to decide which stored flag or string to update, so a click must come before the callback
 * for the callback to act on it.
 */
package com.example.barun.babyappalinone.FoodBorneDisease;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.billing.listeners.PreventionAppLinkClickListener;
import app.billing.listeners.PreventionResetClickListener;
import app.billing.listeners.PreventionFeedbackListener;
import app.billing.listeners.PreventionBillingSetupListener;
import app.billing.listeners.PreventionPurchaseStateListener;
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

public class prevention extends Activity implements i {

    /**
     * Cleared both at the end of onCreate and again in onDestroy.
     */
    public MemoryCache memoryCache=new MemoryCache();
    public Button includeOrderButton,secondOrderButton,includeUnlockProButton,secondUnlockProButton,
            includeContactUsButton,secondContactUsButton,consultButton ,secondConsultButton;
    public SharedPreferences paymentPrefs,myPrefs,proPrefs,dietitianPrefs;
    public AdView adView1,adView3;
    public ImageView backImage,foodImage1,foodImage2,foodImage3,foodImage4,foodImage5,promoImage;
    public a_2 billingClient;
    public AlertDialog rateUsDialog;
    /**
     * Set to 1 by the unlock buttons while locked, 3 by the consult buttons and 4 by the order
     * buttons; d branches on these values and also on 2.
     */
    public int pendingAction;
    /**
     * Both default to true when their pref is missing: paymentChecked true means ads are
     * requested, proLocked true means the unlock buttons show unlock_pro and record code 1 instead
     * of opening AllProfeatures.
     */
    public  boolean paymentChecked,proLocked;
    /**
     * Mirrors the int stored under "key" in "MyPref"; onBackPressed only ever moves it through 0,
     * 1, 2 and 3.
     */
    public int backPressCount=0;
    /**
     * Loaded from "dietitian" in onCreate and overwritten in d's case 0 with the first entry's a()
     * value.
     */
    public String orderNumber;
    public LinearLayout adsCrossLayout1,adsCrossLayout3,adContainer1,adContainer3;

    // Counts back presses; on the third one the rate-us dialog is shown instead of leaving
    @Override
    public void onBackPressed(){
        // Each branch advances the count by one and writes it at once, so the count survives
        // finish(); for example, a stored 2 from an earlier launch is read in onCreate, this press
        // makes it 3, and the dialog appears instead of the activity closing.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();

        } else if(backPressCount==1)
        {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }else if(backPressCount==2){
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        // Once at 3, none of the branches above change it, so every later press shows the dialog
        // again unless something resets backPressCount or the stored key.
        if(backPressCount==3) {
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            // setContentView comes after show() so that AlertDialog's own layout, installed when
            // it is first shown, does not replace rateus; the findViewById calls below depend on
            // this order.
            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");

            Button bawesomeButton = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button breasonButton = (Button) rateUsDialog.findViewById(R.id.breason);
            Button blaterButton = (Button) rateUsDialog.findViewById(R.id.blater);
            // Each of the three dialog buttons gets a listener object holding this activity.
            bawesomeButton.setOnClickListener(new PreventionAppLinkClickListener(this));
            blaterButton.setOnClickListener(new PreventionResetClickListener(this));
            breasonButton.setOnClickListener(new PreventionFeedbackListener(this));
        }
        else{
            // Counts below 3 leave the screen normally.
            finish();
        }


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.foodborne_prevention);
        backImage=(ImageView)findViewById(R.id.imgback);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String appName = getResources().getString(R.string.app_name);
        paymentPrefs  = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // A missing "check" counts as true, so a fresh install requests ads.
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Resumes the back-press count from storage; the field's initial 0 is only the fallback.
        backPressCount=myPrefs.getInt("key",backPressCount);
        proPrefs= getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock",true);
        // Both included layouts carry the same four buttons, the second with ids ending in 1, and
        // each pair is wired identically below.
        includeOrderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        includeContactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        includeUnlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        secondOrderButton = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        secondConsultButton = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        secondContactUsButton=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        secondUnlockProButton=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietitianPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        orderNumber = dietitianPrefs.getString("dietitian", "");
        final String result = dietitianPrefs.getString("info", "");
        final String result1=dietitianPrefs.getString("diet.chart","");
        final String diet=dietitianPrefs.getString("info1","");
        // Backgrounds reflect the lock as read here; they are set only in onCreate, not when d
        // later clears proLocked.
        if(proLocked==false){
            includeUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);

        }else{

            includeUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }
        // Created once per activity and used again in d through its c and a members.
        billingClient=new b_2(null,true,this,this);
        billingClient.e(new PreventionBillingSetupListener(this));
        // The consult buttons only record code 3; nothing happens until d runs and sees it.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(prevention.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        secondConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    pendingAction=3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(prevention.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The order buttons only record code 4 for d.
        includeOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(prevention.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        secondOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(prevention.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        includeUnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, the tap records code 1 for d; once unlocked, it opens
                // AllProfeatures directly.
                if(proLocked){
                    try {
                        pendingAction=1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(prevention.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }else if(proLocked==false){
                    Intent intent=new Intent(prevention.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(proLocked){
                    try {
                        pendingAction=1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(prevention.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }else if(proLocked==false){
                    Intent intent=new Intent(prevention.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        includeContactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent;
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
                // mail; the recipient, the subject with the app name and the body come from the
                // extras below.
                emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@company.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Example Company Technical Support\nI "
                        +"downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                 // If no app can take the intent, the exception is swallowed and the tap does
                 // nothing.
                 try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        // Same mail intent as the first contact button.
        secondContactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent;
                emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@company.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Example Company Technical Support\nI "
                        +"downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        foodImage1=(ImageView)findViewById(R.id.image1);
        foodImage2=(ImageView)findViewById(R.id.image2);
        foodImage3=(ImageView)findViewById(R.id.image3);
        foodImage4=(ImageView)findViewById(R.id.image4);
        foodImage5=(ImageView)findViewById(R.id.image5);

        // Fixed artwork for this screen; onDestroy clears these same five backgrounds.
        foodImage1.setBackgroundResource(R.drawable.foodborne_image30);
        foodImage2.setBackgroundResource(R.drawable.foodborne_image31);
        foodImage3.setBackgroundResource(R.drawable.foodborne_image32);
        foodImage4.setBackgroundResource(R.drawable.foodborne_image33);
        foodImage5.setBackgroundResource(R.drawable.foodborne_image34);


        // The promo image always opens GiftActivity, whatever the payment or pro state.
        promoImage=(ImageView)findViewById(R.id.promo);
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(prevention.this, GiftActivity.class);
                startActivity(intent);
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();

        adsCrossLayout1=(LinearLayout)findViewById(R.id.AdsCross1);
        adsCrossLayout3=(LinearLayout)findViewById(R.id.AdsCross3);

        // Both ad containers start hidden and only become visible from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adContainer1=(LinearLayout) findViewById(R.id.linearads1);
        adContainer1.setVisibility(View.GONE);
        adContainer3=(LinearLayout) findViewById(R.id.linearads3);
        adContainer3.setVisibility(View.GONE);
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        adsCrossLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Ads are requested only while the payment flag is true; otherwise adView1 and adView3
        // stay null, which onDestroy checks for.
        if(paymentChecked) {
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);

            AdRequest adRequest = new AdRequest(builder);
            adView1.loadAd(adRequest);
            // Ad containers are shown only once an ad has loaded
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adContainer1.setVisibility(View.VISIBLE);

                }
            });
            // Second banner, loaded and revealed the same way as the first.
            adView3 = (AdView) findViewById(R.id.adView3);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView3, View.GONE);

            AdRequest adRequest1 = new AdRequest(builder1);
            adView3.loadAd(adRequest1);
            adView3.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView3.setVisibility(View.VISIBLE);
                    adContainer3.setVisibility(View.VISIBLE);

                }
            });
        }
    }
    @Override
    public void onDestroy() {
        // The null checks cover the case where paymentChecked was false and no ad views were
        // looked up.
        if (adView1 != null) adView1.destroy();
        if (adView3 != null) adView3.destroy();
        super.onDestroy();
        // Resource 0 removes each image's background drawable.
        foodImage1.setBackgroundResource(0);
        foodImage2.setBackgroundResource(0);
        foodImage3.setBackgroundResource(0);
        foodImage4.setBackgroundResource(0);
        foodImage5.setBackgroundResource(0);
        // The whole cache directory, itself included, is removed; any exception is printed and
        // teardown carries on.
        try {
            deleteDirectory(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        memoryCache.clear();
        try {
            PurchaseApplication.initialize();
            throw null;
        }
        catch (Exception e)
        {
            AppUtils.logException("Exception: ",e,"Constraints");
        }

    }
    /**
     * Deletes depth-first, children before their directory, because a non-empty directory cannot
     * be removed. It returns false for null or for a path that is neither a directory nor a file,
     * and it stops at the first failed child, leaving the later siblings and the parent in place.
     * For example, a dir holding a.txt and sub/b.txt loses a.txt, b.txt, sub and then dir,
     * following list() order.
     */
    public static boolean deleteDirectory(File path) {
        if( path != null && path.isDirectory() ) {
            String[] children = path.list();
            for( int i=0 ; i<children.length ; i++ ) {
                boolean success = deleteDirectory( new File( path, children[i] ) );
                if( !success ) {
                    return false;
                }
            }
            return path.delete();
        } else if( path!= null && path.isFile() ) {
            return path.delete();
        } else {
            return false;
        }
    }
    /**
     * Branches on the a value of its first argument. Case 0 and case 7 both apply the effect of
     * pendingAction. Only case 0 also reads c("inapp"), takes orderNumber from the first entry,
     * finishes, starts MainActivity and walks the purchases list. Any other value does nothing.
     */
    @Override
    public void d(e responseCode, List<h> purchases) {
        switch (responseCode.a) {
            case 0:
                h.a_2 purchasesResult = billingClient.c("inapp");
                // Only the first entry's a() is used.
                orderNumber= purchasesResult.a.get(0).a();
                String orderDate=purchasesResult.a.get(0).a();
                // Code 2 turns off the payment flag, so the next onCreate skips ads, and code 1
                // clears the pro lock; each writes the pref and field only while still set, so
                // repeats change nothing.
                if (pendingAction == 2) {
                    if(paymentChecked){
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked=false;
                    }
                } else if (pendingAction == 1 ) {
                    if(proLocked){
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked=false;
                    }
                }
                else if (pendingAction == 3) {


                    // Stores the new orderNumber under "dietitian" with an instruction text under
                    // "info", then reads the number back; the " " default applies only if the key
                    // is absent.
                    AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                    orderNumber = dietitianPrefs.getString("dietitian", " ");
                    final String result = myPrefs.getString("info"," ");

                }
                else if (pendingAction == 4) {
                    // Code 4 stores empty strings under "diet.chart" and "info1".
                    AppUtils.putStrings(dietitianPrefs, "diet.chart", "", "info1", "");


                    final String result = myPrefs.getString("diet.chart","");
                    final String result1 = myPrefs.getString("info1","");
                }
                // finish() only marks the activity for closing; this method keeps running, so
                // MainActivity still starts and the loop below still runs.
                finish();
                Intent callMain = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(callMain);
                // Consume every purchase that is in the purchased state
                for (h purchase : purchases) {

                    if (purchase.b() == 1) {

                        // A null token throws IllegalArgumentException, which ends the loop and
                        // leaves any later purchases in the list unprocessed.
                        String purchaseToken = purchase.c();

                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        // Each matching purchase gets its own f carrying its token in field a,
                        // plus a new listener bound to this activity, and both go to
                        // billingClient.a.
                        final f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        PreventionPurchaseStateListener consumeListener = new PreventionPurchaseStateListener(this);
                        billingClient.a(consumeParams, consumeListener);
                    }



                }

                break;

            // Case 7 applies the same pendingAction effects but uses the orderNumber already held,
            // from onCreate's "dietitian" read or an earlier case 0; it neither finishes,
            // navigates nor touches the purchases list.
            case 7:

                if (pendingAction == 2) {
                    if(paymentChecked){
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked=false;
                    }
                } else if (pendingAction == 1 ) {
                    if(proLocked){
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked=false;
                    }
                }
                else if (pendingAction == 3) {


                    AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                    orderNumber = dietitianPrefs.getString("dietitian", " ");
                    final String result = myPrefs.getString("info"," ");

                }
                else if (pendingAction == 4) {

                    AppUtils.putStrings(dietitianPrefs, "diet.chart", "", "info1", "");

                    final String result = myPrefs.getString("diet.chart","");
                    final String result1 = myPrefs.getString("info1","");
                }
                break;
        }
    }

}
