/*
 * Shows a pneumonia recovery and prevention screen with two identical button bars (order, consult,
 * unlock pro, contact), two optional banner ads and a purchase flow through the b_2 billing
 * client. The order, consult and unlock buttons only record an intended purchase in pendingAction.
 * The d callback then reads the result code and pendingAction to save unlock flags or order data
 * into SharedPreferences. Flags are shared with other screens through the "pro", "payment",
 * "MyPref" and "ashish" preference files, which onCreate and onStart read again. A back-press
 * counter persisted across launches decides between finishing and showing a rate-us dialog.
 */
package com.example.barun.babyappalinone.Fever;

import android.app.Activity;
import android.app.AlertDialog;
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
import app.ui.listeners.RecoveryAppRateListener;
import app.ui.listeners.RecoveryExitListener;
import app.ui.listeners.PneumoniaFeedbackEmailListener;
import app.ui.listeners.PneumoniaBillingSetupListener;
import app.ui.listeners.PneumoniaPurchaseResponseListener;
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
 * Implements i so that this activity can be handed to b_2 and receive purchase results in d.
 */
public class Recoveryandpreventionofpneumnia extends Activity implements  i {

    public Button orderButton1,consultButton1,unlockProButton1,contactUsButton1;
    public Button orderButton2,consultButton2,unlockProButton2,contactUsButton2;
    public ImageView subImage,backImage,promoImage;
    public LinearLayout adsLayout1,adsLayout2;
    public AdView adView1,adView2;


    /**
     * Persisted under "key" in "MyPref" and moves 0, 1, 2, 3 on successive back presses; once it
     * is 3, back shows the rate dialog instead of finishing.
     */
    public int backPressCount;
    public MemoryCache cleaner = new MemoryCache();
    public a_2 billingClient;
    /**
     * Defaults to true when the "lock" preference is absent, and is cleared only by a purchase
     * handled in d with pendingAction 1.
     */
    public boolean isProLocked;
    /**
     * When true, onCreate loads both banner ads; d clears it, in memory and in "payment", when
     * pendingAction is 2.
     */
    public boolean paymentChecked;
    public SharedPreferences proPrefs,paymentPrefs,myPrefs,dietPrefs,adsPrefs;

    /**
     * Selects the branch d takes: 1 unlocks pro, 3 stores the order number for consulting, 4
     * clears the diet chart entries; the default 0 matches none, so only the navigation and
     * consume steps run.
     */
    public int pendingAction;
    public LinearLayout adsCross1Layout,adsCross2Layout;
    /**
     * Read from "dietitian" in onCreate; on a successful result d overwrites it with the first
     * queried purchase's value before saving it.
     */
    public String orderNumber;
    public AlertDialog rateUsDialog;


    @Override
    public void onDestroy() {
        // Ad views are destroyed before super.onDestroy so they stop loading and release their
        // resources while the activity is still valid.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Clears the app's whole cache directory on every destroy; any exception is only
            // printed and does not stop the cleanup below.
            deleteRecursive(this.getCacheDir());

        } catch (Exception e) {
           e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;
        }catch(Exception e){
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    /**
     * Depth-first delete that returns true only if the file, or the directory and all its
     * contents, were removed. Example: dir holding a.txt and sub/b.txt deletes a.txt, then b.txt,
     * then sub, then dir. It stops at the first child that fails, leaving the rest in place, and
     * returns false for null or a path that is neither a file nor a directory.
     */
    static public boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return false;
        } else if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean deleteSuccess = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!deleteSuccess) {
                    return false;
                }
            }
            // A directory can only be deleted once it is empty, which is why every child is
            // removed first.
            return fileOrDirectory.delete();
        } else if (fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }
    @Override
    public void onBackPressed() {
        // Each press advances the counter by one and saves it at once with apply(), so the count
        // survives restarts; presses from earlier sessions count toward reaching 3.
        if(backPressCount==0){
            backPressCount=1;
            myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        }
        else if(backPressCount==1){
            backPressCount=2;
            myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        }
        else if(backPressCount==2){
            backPressCount=3;
            myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // No branch moves the counter past 3, so from the third press on, back always shows the
        // dialog and this method never finishes the activity on its own.
        if (backPressCount == 3){

            rateUsDialog = new AlertDialog.Builder(this).create();
            // setContentView is called after show() so the custom rateus layout replaces the one
            // the AlertDialog installs when first shown; the buttons are looked up only after
            // that.
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the user must pick one of the three buttons; each listener
            // receives this activity.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");

            Button dialogButton = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button dialogButton1 = (Button) rateUsDialog.findViewById(R.id.breason);
            Button dialogButton2 = (Button) rateUsDialog.findViewById(R.id.blater);

            dialogButton.setOnClickListener(new RecoveryAppRateListener(this));
            dialogButton2.setOnClickListener(new RecoveryExitListener(this));
            dialogButton1.setOnClickListener(new PneumoniaFeedbackEmailListener(this));
        }
        else {
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recoveryandprevention);
        System.gc();
        Runtime.getRuntime().gc();
        cleaner.clear();

        paymentPrefs=getSharedPreferences("payment", MODE_PRIVATE);
        // A missing "check" value means true, so ads appear until a purchase clears it.
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
        // The field's current value, 0 on a new instance, is the fallback when "key" was never
        // saved.
        backPressCount=myPrefs.getInt("key",backPressCount);
        adsPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
        adsPrefs.getInt("ads",0);

        proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
        isProLocked=proPrefs.getBoolean("lock",true);

        // The two bars come from the include and include1 layouts; the second uses the same ids
        // with a 1 suffix, so every handler below is registered twice.
        orderButton1=(Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton1=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton1=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton1=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton2=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
        // Falls back to an empty string when no order number has been stored.
        orderNumber=dietPrefs.getString("dietitian","");
        dietPrefs.getString("info","");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");


        // The button image reflects the lock state read a few lines above: the pro-feature image
        // once unlocked, the unlock image while locked.
        if(!isProLocked) {
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);


        }
        else{
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The activity itself is passed to b_2 twice, and e starts setup with a listener that
        // holds this activity.
        billingClient = new b_2(null,true ,this, this);
        billingClient.e(new PneumoniaBillingSetupListener(this));

        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try
                {

                    // The click only records the intent; d later stores orderNumber under
                    // "dietitian" when pendingAction is 3.
                    pendingAction=3;
                }
                catch(IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(Recoveryandpreventionofpneumnia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }}
        });
        consultButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try
                {

                    pendingAction=3;
                }
                catch(IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(Recoveryandpreventionofpneumnia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }}
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try
                {

                    // Marks the order action; in d, value 4 clears the "diet.chart" and "info1"
                    // entries.
                    pendingAction=4;
                }
                catch(IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(Recoveryandpreventionofpneumnia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }}
        });
        orderButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try
                {

                    pendingAction=4;
                }
                catch(IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(Recoveryandpreventionofpneumnia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }}
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // While locked, the click records pendingAction 1 for d; once unlocked it opens
                // AllProfeatures instead.
                if(isProLocked)
                {
                    try
                    {
                        pendingAction=1;

                    }
                    catch(IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(Recoveryandpreventionofpneumnia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }


                }
                else if(!isProLocked)
                {

                    Intent proIntent=new Intent(Recoveryandpreventionofpneumnia.this,AllProfeatures.class);
                    startActivity(proIntent);
                }
            }
        });
        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if(isProLocked)
                {
                    try
                    {
                        pendingAction=1;

                    }
                    catch(IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(Recoveryandpreventionofpneumnia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }


                }
                else if(!isProLocked)
                {

                    Intent proIntent=new Intent(Recoveryandpreventionofpneumnia.this,AllProfeatures.class);
                    startActivity(proIntent);
                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and the
                // extras prefill recipient, subject and body using the app name resource.
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email .putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunbeam.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+ getResources().getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT,"Dear Sunbeam.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    // If no app can handle the email, ActivityNotFoundException is swallowed, so
                    // the click does nothing instead of crashing.
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
    }
        });
        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email .putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunbeam.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+ getResources().getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT,"Dear Sunbeam.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });


        promoImage=(ImageView) findViewById(R.id.promo);
        subImage=(ImageView) findViewById(R.id.sub);
        backImage=(ImageView) findViewById(R.id.back);
        adsCross1Layout=(LinearLayout)findViewById(R.id.AdsCross1);
        adsCross2Layout=(LinearLayout)findViewById(R.id.AdsCross2);
        adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so no empty space
        // appears when an ad fails or is never requested.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2=(LinearLayout)findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        }});
        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent subintent=new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(subintent);

            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        System.gc();
        Runtime.getRuntime().gc();
        cleaner.clear();
        // Ads are requested only while paymentChecked is true; otherwise adView1 and adView2 stay
        // null, which onDestroy checks for.
        if (paymentChecked){


            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView1,View.GONE);
            adView1.loadAd(new AdRequest(adRequestBuilder1));
            // The listener is attached right after loadAd; when an ad arrives it makes both the
            // AdView and its surrounding layout visible.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(){
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2,View.GONE);
            adView2.loadAd(new AdRequest(adRequestBuilder2));
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(){
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    @Override
    public void onStart(){
        // Preferences are read again on every start so that flags written while this screen was
        // stopped, such as the pro lock, are picked up on return; note that the button images set
        // in onCreate are not redrawn here.
        proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
        isProLocked=proPrefs.getBoolean("lock",true);
        paymentPrefs=getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
        backPressCount=myPrefs.getInt("key",backPressCount);
        adsPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
        adsPrefs.getInt("ads",0);
        // super.onStart runs after the fields are refreshed.
        super.onStart();

    }

    @Override
    public void d(e billingResult, List<h> purchases) {
        // The result code is read from field a of the result object and drives the two branches
        // below; codes other than 0 and 7 leave all state untouched.
        int responseCode1= billingResult.a;
        // 0: purchase succeeded
        if(responseCode1 == 0){
            // orderNumber comes from the first entry of the list returned for "inapp"; if that
            // list is empty, get(0) throws IndexOutOfBoundsException.
            h.a_2 queryPurchase1 = billingClient.c("inapp");
            orderNumber=queryPurchase1.a.get(0).a();
            queryPurchase1.a.get(0).a();

            // Each flag is cleared only if still set, so a repeated result just skips the write.
            if(pendingAction == 2)
            {
                if(paymentChecked)
                {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked=false;
                }
            }

            else if(pendingAction == 1){

                if(isProLocked){
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    isProLocked=false;

                }


            }
            else if(pendingAction == 3){





                // Stores the new order number under "dietitian" together with an instruction text
                // under "info" in the "ashish" preferences.
                AppUtils.putStrings(dietPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");

                // Reads the value just written back into orderNumber, with " " as the fallback
                // instead of the "" used in onCreate.
                orderNumber=dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");

            }
            else if(pendingAction == 4){


                // The preferences object itself is passed here, not an editor, and both entries
                // are reset to empty strings.
                AppUtils.putStrings(dietPrefs,"diet.chart","","info1","");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }

            // After any handled success, this screen closes and MainActivity is started.
            finish();

            Intent homeIntent=new Intent(getApplicationContext(),MainActivity.class);
            startActivity(homeIntent);

            // Every purchase whose state is 1 is consumed: its token goes into a new f, which is
            // passed to billingClient.a with a listener holding this activity.
            for (h purchase : purchases) {
                // 1: purchased
                if (purchase.b() == 1) {

                    f consumeParams = null;

                    String purchaseToken = purchase.c();
                    if (purchaseToken != null) {
                        consumeParams = new f();
                        consumeParams.a = purchaseToken;
                    } else {
                        // A null token throws out of d, so purchases later in the list are not
                        // consumed.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    PneumoniaPurchaseResponseListener listener =new PneumoniaPurchaseResponseListener(this);

                    billingClient.a(consumeParams, listener);


                }

            }

        // 7: item already owned
        } else if (responseCode1 == 7){
            // The code-7 branch applies the same pendingAction updates as code 0 but skips the
            // query, consuming and navigation. Example: pendingAction 1 with code 7 clears the pro
            // lock, and the user stays on this screen.
            if(pendingAction == 2)
            {
                if(paymentChecked)
                {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked=false;
                }
            }

            else if(pendingAction == 1){

                if(isProLocked){
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    isProLocked=false;

                }


            }
            else if(pendingAction == 3){


                // orderNumber here is whatever was last held, from onCreate or an earlier result,
                // because no purchase query runs in this branch.
                AppUtils.putStrings(dietPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");

                orderNumber=dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");

            }
            else if(pendingAction == 4){

                AppUtils.putStrings(dietPrefs,"diet.chart","","info1","");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }

    }


}
