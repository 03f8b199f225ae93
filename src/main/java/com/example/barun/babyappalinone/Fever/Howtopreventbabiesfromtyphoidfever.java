/*
 * Shows a typhoid-prevention screen with two identical button bars (order, consult, contact,
 * unlock or go-to-pro), two optional banner ads, a rate-us dialog and an in-app billing
 * connection. onCreate loads shared-preference flags into fields, wires the buttons and opens a
 * BillingClient with this activity as its purchase listener. The purchase buttons only record a
 * clickAction code, and onPurchasesUpdated reads that code to decide which preference to change
 * after a purchase succeeds or is already owned. onStart re-reads the same flags so the fields
 * follow changes made on other screens, and onDestroy releases the ads and empties the cache
 * directory.
 */
package com.example.barun.babyappalinone.Fever;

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
import app.util.AppUtils;
import app.ui.listeners.PreventOpenAppLinkClickListener;
import app.ui.listeners.TyphoidPreventResetClickListener;
import app.ui.listeners.FeedbackEmailClickListener;
import app.ui.listeners.BabyFeverSetupListener;
import app.ui.listeners.BabyFeverPurchaseHandler;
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
 * Receives billing results through PurchasesUpdatedListener, so the BillingClient built in
 * onCreate reports purchases straight to onPurchasesUpdated below.
 */
public class Howtopreventbabiesfromtyphoidfever extends Activity implements PurchasesUpdatedListener {
    public Button orderButton,consultButton,contact_usButton,unlock_proButton;
    public Button orderButton1,consultButton1,contact_usButton1,unlock_proButton1;
    public ImageView promoImage,backImage,subImage;
    public LinearLayout adsLayout1,adsLayout2,adsCross1,adsCross2;
    /**
     * Back presses counted toward the rate-us prompt, persisted in the "MyPref" file under "key"
     * so the count survives restarts.
     */
    public int rateCount=0;
    public MemoryCache memoryCache=new MemoryCache();
    public SharedPreferences myPrefs,paymentPrefs,myPref1Prefs,proPrefs,dietPrefs;
    public AlertDialog rateDialog;
    /**
     * checked mirrors "payment"/"check" and gates the ads; locked mirrors "pro"/"lock" and gates
     * the unlock button. Both default to true when nothing is stored.
     */
    public boolean checked,locked;
    public AdView adView1,adView2;
    public String dietitianValue;

    /**
     * Code of the last purchase button pressed (1 unlock, 3 consult, 4 order); onPurchasesUpdated
     * branches on it, so it must be set before a purchase result arrives.
     */
    public int clickAction;


    public BillingClient billingClient;

    @Override
    public void onBackPressed() {
        // Steps the count 0 to 1 to 2 to 3 and saves each step, so the prompt appears on the third
        // back press overall, even across launches. Example: a back press with count 0 stores 1
        // and finishes; the next launch reads 1, stores 2 and finishes; the launch after that
        // reaches 3 and shows the dialog.
        if(rateCount==0){
            rateCount=1;
            myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",rateCount);
            editor.apply();
        }
        else if(rateCount==1){
            rateCount=2;
            myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",rateCount);
            editor.apply();
        }
        else if(rateCount==2){
            rateCount=3;
            myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",rateCount);
            editor.apply();
        }
        // Once the count is 3, every later back press shows the dialog instead of finishing,
        // unless one of the dialog's listeners changes the stored count.
        if(rateCount==3) {
            // setContentView is called after show() because the dialog's window is created by
            // show(); the buttons can only be found once the layout is set. Being non-cancelable,
            // the dialog closes only through its three buttons.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button rateNow=rateDialog.findViewById(R.id.bawesome);
            Button later=rateDialog.findViewById(R.id.blater);
            Button reason=rateDialog.findViewById(R.id.breason);
            rateNow.setOnClickListener(new PreventOpenAppLinkClickListener(this));
            later.setOnClickListener(new TyphoidPreventResetClickListener(this));
            reason.setOnClickListener(new FeedbackEmailClickListener(this));

        }
        else{
            finish();
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howtopreventbabies);
        // Requests garbage collection and clears the in-memory cache before loading preferences
        // and views.
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();

        //getting payment pref
        paymentPrefs=getSharedPreferences("payment",MODE_PRIVATE);
        // Defaults to true, so ads stay on until a purchase stores false under "check".
        checked=paymentPrefs.getBoolean("check",true);

        //getting pref for rate my app
        myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
        // The current field value (0 on a fresh instance) is the default, so a missing key keeps
        // the count at zero.
        rateCount=myPrefs.getInt("key",rateCount);

        //get pref for ads
        myPref1Prefs=getSharedPreferences("my pref1",MODE_PRIVATE);
        myPref1Prefs.getInt("ads",0);

        proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
        locked=proPrefs.getBoolean("lock",true);

        //getting view1
        orderButton=findViewById(R.id.include).findViewById(R.id.order);
        consultButton=findViewById(R.id.include).findViewById(R.id.consult);
        contact_usButton=findViewById(R.id.include).findViewById(R.id.contact_us);
        unlock_proButton=findViewById(R.id.include).findViewById(R.id.unlock_pro);
        //getting view2
        orderButton1=findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1=findViewById(R.id.include1).findViewById(R.id.consult1);
        contact_usButton1=findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlock_proButton1=findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        dietPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
        dietitianValue=dietPrefs.getString("dietitian","");
        dietPrefs.getString("info","");
        dietPrefs.getString("diet.chart","");
        dietPrefs.getString("info1","");


        // Chooses the background once, from the locked value read above: unlocked users see the
        // go-to-pro image, everyone else sees the unlock image.
        if(locked==false) {
            unlock_proButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlock_proButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else
        {
            unlock_proButton.setBackgroundResource(R.drawable.unlock_pro);
            unlock_proButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The Billing library's build() throws unless enablePendingPurchases() is called, and
        // setListener(this) routes every purchase update to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BabyFeverSetupListener(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only stores code 3; the consult-specific result (saving the order id) happens
                // later in onPurchasesUpdated when a purchase result arrives with this code.
                try {
                    clickAction=3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Howtopreventbabiesfromtyphoidfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    clickAction=3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Howtopreventbabiesfromtyphoidfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Stores code 4, which onPurchasesUpdated later uses to write the diet-chart keys.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    clickAction=4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Howtopreventbabiesfromtyphoidfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    clickAction=4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Howtopreventbabiesfromtyphoidfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlock_proButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, the press records code 1 so a later purchase result clears the
                // lock; once unlocked, it opens the pro features screen instead.
                if(locked){
                    try {

                        clickAction=1;

                    }
                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Howtopreventbabiesfromtyphoidfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(locked==false){
                    Intent intent=new Intent(Howtopreventbabiesfromtyphoidfever.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        unlock_proButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(locked){
                    try {

                        clickAction=1;

                    }
                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Howtopreventbabiesfromtyphoidfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(locked==false){
                    Intent intent=new Intent(Howtopreventbabiesfromtyphoidfever.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        contact_usButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI restricts the chooser to email apps, and
                // the recipient, subject and body are filled in from the app name resource. When
                // no app can handle the intent, the press does nothing.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@helpdesk.example" });
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    // no email app available
                }
            }
        });
        contact_usButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@helpdesk.example" });
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    // no email app available
                }
            }
        });



        promoImage=findViewById(R.id.promo);
        subImage=findViewById(R.id.sub);
        backImage=findViewById(R.id.back);
        adsCross1=findViewById(R.id.AdsCross1);
        adsCross2=findViewById(R.id.AdsCross2);
        adsLayout1=findViewById(R.id.linearads1);
        // Both ad containers start hidden and are only shown by onAdLoaded, so a failed or skipped
        // ad leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2=findViewById(R.id.linearads2);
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
                Intent intent=new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the on-screen back arrow through onBackPressed so it also advances the
                // rate-us count.
                onBackPressed();
            }
        });


        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        // Ads load only while checked is true; otherwise adView1 and adView2 stay null, which is
        // why onDestroy checks them before destroying.
        if(checked){
            adView1=findViewById(R.id.adView1);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView1,View.GONE);
            AdRequest adRequest1 = builder1.build();
            adView1.loadAd(adRequest1);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Reveals the ad and its container only after a successful load.
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            adView2=findViewById(R.id.adView2);
            AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(adView2,View.GONE);
            AdRequest adRequest2 = builder2.build();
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
    @Override
    public void onDestroy() {
        // Releases both banner ads before the activity is torn down; each check skips an ad that
        // was never created.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Deletes the app's cache directory and everything under it; any exception is printed
            // and teardown continues.
            deleteRecursive (getCacheDir ());
        }
        catch(Exception e) {
            e.printStackTrace ();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always ends in the exception logged below
            throw new NullPointerException();
        }
        catch(Exception e)
        {
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }
    /**
     * Depth-first delete: children are removed before their directory, and the first failed delete
     * stops the walk and returns false. Example: cache/a/b.txt deletes b.txt, then a, then cache,
     * returning true. A null argument or a path that is neither a directory nor a file returns
     * false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive (new File (fileOrDirectory, child)))
                    return false;
            // The directory is now empty so delete it
            return fileOrDirectory.delete ();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile())
            return fileOrDirectory.delete ();
        return false;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // On success, takes the order id of the first in-app purchase returned by queryPurchases
        // and keeps it in dietitianValue so the consult branch can store it.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
            Purchase.PurchasesResult purchasesResult=billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            final Purchase purchase2=purchasesResult.getPurchasesList().get(0);
            String extra=purchase2.getOrderId();
            dietitianValue=extra;
            Purchase purchase3=purchasesResult.getPurchasesList().get(0);
            purchase3.getOrderId();
            // Applies the effect chosen by the button pressed earlier. Example: after unlock (code
            // 1) with locked true, "lock" is saved as false in "pro" and the field is cleared so
            // this instance agrees with the stored value.
            if(clickAction==2){
                if(checked) {
                    AppUtils.saveBoolean(paymentPrefs,"check", false);
                    checked=false;
                }
            }
            else if(clickAction==1){
                if(locked){
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    locked=false;
                }
            }
            else if(clickAction==3){
                // Writes the order id and the instruction text into the "ashish" preferences
                // through an editor, then reads the stored id back into dietitianValue.
                AppUtils.putStrings(dietPrefs.edit(),"dietitian",dietitianValue,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianValue=dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");
            }
            else if(clickAction==4){
                // Stores empty strings under "diet.chart" and "info1" in the "ashish" preferences.
                AppUtils.putStrings(dietPrefs,"diet.chart","","info1","");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");

            }
            // Closes this screen and opens the main screen so it starts from the updated
            // preferences.
            finish();
            startActivity(new Intent(getApplicationContext(),MainActivity.class));

            // Consumes every purchase in state 1 (Purchase.PurchaseState.PURCHASED) so the same
            // one-time product can be bought again; pending purchases are left alone. The outcome
            // goes to BabyFeverPurchaseHandler.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState()==1) {
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();

                    BabyFeverPurchaseHandler listener=new BabyFeverPurchaseHandler(this);
                    billingClient.consumeAsync(consumeParams, listener);
                }
            }
        }
        else if(billingResult.getResponseCode()!=BillingClient.BillingResponseCode.USER_CANCELED){
            if(billingResult.getResponseCode()==BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
            {
                if(clickAction==2){
                    if(checked) {
                        AppUtils.saveBoolean(paymentPrefs,"check", false);
                        checked=false;
                    }
                }
                else if(clickAction==1){
                    if(locked){
                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        locked=false;
                    }
                }
                else if(clickAction==3){
                    AppUtils.putStrings(dietPrefs.edit(),"dietitian",dietitianValue,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianValue=dietPrefs.getString("dietitian"," ");
                    myPrefs.getString("info"," ");
                }
                else if(clickAction==4){
                    AppUtils.putStrings(dietPrefs,"diet.chart","","info1","");
                    myPrefs.getString("diet.chart","");
                    myPrefs.getString("info1","");
                }
            }
        }
    }
    @Override
    public void onStart() {
        // Runs on every return to the screen, so changes made elsewhere (for example a pro unlock)
        // update locked, checked and rateCount before the next click is handled. The button
        // backgrounds and ads are set only in onCreate.
        proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
        locked=proPrefs.getBoolean("lock",true);
        //getting payment pref
        paymentPrefs=getSharedPreferences("payment",MODE_PRIVATE);
        checked=paymentPrefs.getBoolean("check",true);

        //getting pref for rate my app
        myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
        rateCount=myPrefs.getInt("key",rateCount);

        //get pref for ads
        myPref1Prefs=getSharedPreferences("my pref1",MODE_PRIVATE);
        myPref1Prefs.getInt("ads",0);

        super.onStart();
    }
}
