/*
 * Shows one constipation-advice page: three HTML string resources, two sets of action buttons, an
 * optional pair of banner ads and a rating prompt on back navigation. Flags kept in several
 * SharedPreferences files (ads shown, pro lock, back press count, order number) are read in
 * onCreate and again in onStart. The same flags are rewritten in d when a purchase result arrives.
 * Button clicks only record a purchaseType value, and d reads that value to choose which flag or
 * stored string to update. onDestroy releases both ad views and deletes the app cache directory
 * through the recursive deleteDir helper.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui3.DismissClickListener;
import app.billing.ui3.RateAppClickListener;
import app.billing.ui3.SixEmailFeedbackListener;
import app.billing.ui3.SixPreferenceCallback;
import app.billing.ui3.SixPurchaseQueryListener;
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
 * Fields are public and are reassigned in both onCreate and onStart; the listener objects built
 * with this (rate, dismiss, feedback, purchase-query and preference callbacks) each receive the
 * activity itself.
 */
public class ActivityConsSix extends Activity implements i {
    public TextView textSix;
    public TextView textSixOne;
    public TextView textSixTwo;
    public AdView adView1;
    public AdView adView2;
    public AlertDialog rateDialog;
    public a_2 billingClient;
    public MemoryCache memoryCache = new MemoryCache();
    public SharedPreferences paymentPrefs, adsPrefs;
    /**
     * True until "lock" in the "pro" preferences is stored as false; it picks the unlock button
     * artwork and decides whether those buttons record a purchase type or open AllProfeatures.
     */
    public boolean proLocked;
    /**
     * Read from "check" in the "payment" preferences with default true, so ads load until a
     * purchase of type 2 stores false.
     */
    public boolean showAds;
    /**
     * Persisted under "key" in "MyPref" and reloaded on create and start, so the count carries
     * across visits to this screen; it only takes the values 0 to 3.
     */
    public int backPressCount;
    public ImageView backImage, subImage, promoImage;
    public Button consultButton, consultButton1, orderButton, orderButton1, unlockProButton, unlockProButton1, contactUsButton, contactUsButton1;
    public SharedPreferences myPrefs, orderPrefs, proPrefs;
   public LinearLayout adsLayout1, adsLayout2, adsCross1, adsCross2;
   /**
    * Starts as the "dietitian" string from the "ashish" preferences and is replaced in d by the
    * first entry returned from the billing client.
    */
   public String orderNumber;
    /**
     * Written by the button listeners (1 unlock, 3 consult, 4 order) and read in d to decide which
     * preference a successful result updates.
     */
    public int purchaseType;

    @Override
    public void onBackPressed() {
        // Back presses are counted; the third one shows the rate dialog instead of leaving
        if (backPressCount == 0){
            // Each branch writes the new count straight back to "MyPref", because onCreate and
            // onStart read it from there rather than trusting the field.
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount == 1){
            backPressCount=2;
            myPrefs= getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        }
        else if (backPressCount == 2){
            backPressCount=3;
            myPrefs= getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // After the count reaches 3 none of the branches above match, so it stays at 3 and every
        // later back press shows the dialog instead of leaving. Trace: stored 0 gives 1 and
        // finish, 1 gives 2 and finish, 2 gives 3 and the dialog.
        if(backPressCount==3){
         // The dialog is shown before setContentView, so the rateus layout is in place when the
         // three buttons are looked up below.
         rateDialog = new AlertDialog.Builder(this).create();
         rateDialog.show();
         rateDialog.setContentView(R.layout.rateus);
         // Not cancelable, so the back key cannot close it; only the dialog buttons can.
         rateDialog.setCancelable(false);
         rateDialog.setTitle("");
            final Button awe = rateDialog.findViewById(R.id.bawesome);
            final Button reas = rateDialog.findViewById(R.id.breason);
            final Button lat = rateDialog.findViewById(R.id.blater);
            awe.setOnClickListener(new RateAppClickListener(this));
            lat.setOnClickListener(new DismissClickListener(this));
            reas.setOnClickListener(new SixEmailFeedbackListener(this));
      } else
           finish();
    }

   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cons_six);
        textSix = findViewById(R.id.tv6);
        // Html.fromHtml renders the markup held in the string resources, so these texts can carry
        // formatting.
        textSix.setText(Html.fromHtml(getResources().getString(R.string.six)));
        textSixOne = findViewById(R.id.tv61);
        textSixOne.setText(Html.fromHtml(getResources().getString(R.string.six1)));
        textSixTwo = findViewById(R.id.tv62);
        textSixTwo.setText(Html.fromHtml(getResources().getString(R.string.six2)));
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        showAds = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field's own value is the default, which is 0 on a fresh instance, so the first run
        // counts from zero.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
       // The buttons come in two copies, one inside the include layout and one inside include1,
       // and each copy gets an identical listener below.
       orderButton = findViewById(R.id.include).findViewById(R.id.order);
       consultButton = findViewById(R.id.include).findViewById(R.id.consult);
       contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
       unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
       orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
       consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
       contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
       unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
    orderPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
    orderNumber=orderPrefs.getString("dietitian", "");
    orderPrefs.getString("info","");
    orderPrefs.getString("diet.chart","");
    orderPrefs.getString("info1","");
    // An unlocked pro state swaps both unlock buttons to the "go to pro feature" artwork; the
    // artwork is set only here, not in onStart.
    if(!proLocked){
        unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
    }else{
        unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
    }
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new SixPurchaseQueryListener(this));
       consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The click only records type 3; nothing else happens until a purchase result
                    // reaches d.
                    purchaseType=3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(ActivityConsSix.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    purchaseType=3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(ActivityConsSix.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    purchaseType=4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(ActivityConsSix.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    purchaseType=4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(ActivityConsSix.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });

       unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, the click records type 1 for d; once unlocked, it opens the pro
                // feature list instead.
                if(proLocked) {
                    try {
                        purchaseType = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ActivityConsSix.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
               else if(!proLocked) {
                    Intent me = new Intent(ActivityConsSix.this, AllProfeatures.class);
                    startActivity(me);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(proLocked) {
                    try {
                        purchaseType = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ActivityConsSix.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
               else if(!proLocked) {
                    Intent me = new Intent(ActivityConsSix.this, AllProfeatures.class);
                    startActivity(me);
              }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with bare "mailto:" data limits the chooser to email apps, with
                // the app name placed in both subject and body.
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@brightleaf.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Brightleaf.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@brightleaf.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Brightleaf.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);
        adsCross1 = findViewById(R.id.AdsCross1);
        adsCross2 = findViewById(R.id.AdsCross2);
        adsLayout1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and are only made visible by a successful ad load.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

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
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent promoIntent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(promoIntent);
            }
        });
        // The on-screen back arrow goes through onBackPressed, so it also advances the counter
        // toward the rating dialog.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
       // Ads load only while showAds is true; each onAdLoaded reveals both the AdView and its
       // container, so a failed load leaves that area hidden.
       if(showAds) {
           adView1 = findViewById(R.id.adView1);
           AdRequest.Builder request = AppUtils.newAdRequestBuilder(adView1, View.GONE);
           AdRequest adRequest = new AdRequest(request);
           adView1.loadAd(adRequest);
           adView1.setAdListener(new AdListener() {
               @Override
               public void onAdLoaded() {
                   adView1.setVisibility(View.VISIBLE);
                   adsLayout1.setVisibility(View.VISIBLE);
               }
           });
           adView2 = findViewById(R.id.adView2);
           request = AppUtils.newAdRequestBuilder(adView2, View.GONE);
           adRequest = new AdRequest(request);
           adView2.loadAd(adRequest);
           adView2.setAdListener(new AdListener() {
               @Override
               public void onAdLoaded() {
                   adView2.setVisibility(View.VISIBLE);
                   adsLayout2.setVisibility(View.VISIBLE);
               }
           });
       }
    }
    @Override
    public void onDestroy() {
        // Both ad views are destroyed before super.onDestroy; the null checks cover the case where
        // showAds was false and they were never looked up.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Any exception from clearing the cache is printed and does not stop the rest of
            // teardown.
            deleteDir(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // Always fails here; the exception is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }
    /**
     * Deletes depth-first: children are removed recursively before the directory itself, because a
     * directory can only be deleted once empty. It returns false for null or a path that is
     * neither file nor directory. It also stops at the first failed child; for a directory holding
     * a and b, a failure on a returns false without trying b or the directory.
     */
    public static boolean deleteDir(File dir){
        if(dir!=null && dir.isDirectory()){
            String[] children=dir.list();
            for (int i=0;i<children.length;i++){
                boolean success=deleteDir(new File(dir,children[i]));
                if(!success){
                    return false;
                }
            }
            return dir.delete();
        }
        else if(dir!=null && dir.isFile()){
            return dir.delete();
        }
        else{
            return false;
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // The flags are reloaded each time the activity becomes visible, so values saved while it
        // was stopped are picked up before the next click or purchase result.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        showAds = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
    }

    /**
     * Switches on billingResult.a; only the values 0 and 7 are handled, and any other value leaves
     * every flag and preference unchanged.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        switch(billingResult.a){
            case 0:
                // The order number comes from the first element of result.a, and it is taken
                // before purchaseType is checked.
                h.a_2 result=billingClient.c("inapp");
                orderNumber = result.a.get(0).a();
                result.a.get(0).a();
                // purchaseType picks one branch: 2 clears the ads flag, 1 clears the pro lock, 3
                // stores the order number with an instruction message in "ashish", and 4 writes
                // empty "diet.chart" and "info1" strings into "sampleuser".
                if(purchaseType==2){
                    if(showAds){
                        // The boolean is saved to preferences and the field is updated, so later
                        // checks in this instance agree with the stored value.
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                         showAds=false;
                    }
                }else if(purchaseType==1){
                    if(proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }

                }
                else if(purchaseType==3) {
                    AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = orderPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                }
                else if (purchaseType==4){
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                    myPrefs.getString("info1", "");
                    myPrefs.getString("diet.chart", "");
                }

                // finish only marks the activity to close, so the MainActivity launch and the
                // token loop below still run in this call.
                finish();
                Intent intent1=new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent1);
                // Each purchase whose b() returns 1 has its token wrapped in an f and passed to
                // billingClient.a with a SixPreferenceCallback; a null token throws before the
                // call.
                for (h purchase : purchases) {

                    int purchaseState = purchase.b();
                    if (purchaseState == 1) {
                        String token= purchase.c();

                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        // Hand the purchase token back to the billing client
                        f params = new f();
                        params.a = token;
                                SixPreferenceCallback listener = new SixPreferenceCallback(this);
                                billingClient.a(params,listener);
                    }
                }
                break;
            // Case 7 applies the same flag and preference updates as case 0. It does not fetch a
            // new order number, finish, start MainActivity or pass tokens on, so type 3 stores
            // whatever orderNumber already holds.
            case 7:
                if(purchaseType==2){
                    if(showAds){
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        showAds=false;
                    }
                }else if(purchaseType==1){
                    if(proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }

                }
                else if(purchaseType==3) {
                    AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = orderPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                }
                else if (purchaseType==4){
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                    myPrefs.getString("info1", "");
                    myPrefs.getString("diet.chart", "");
                }
                break;
        }
    }

}
