/*
 * Shows a static page of three complication images with two identical bars of order, consult,
 * contact and PRO buttons, and shows two banner ads only while the stored payment flag is still
 * true. onCreate loads the flags from several SharedPreferences files, builds the billing client
 * with this activity as its purchase listener, and wires the buttons. The consult, order and
 * unlock buttons only store a code in pendingAction, and onPurchasesUpdated later reads that code
 * to decide which stored flag or strings to change. onBackPressed counts back presses in the
 * "MyPref" file and shows a rating dialog from the third one on. onDestroy releases the ads and
 * images and empties the cache directory.
 */
package com.example.barun.babyappalinone.AnorexiaNervosa;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.dialog.action.ComplicationsBillingSetupListener;
import app.dialog.action.ComplicationsEmailClickListener;
import app.dialog.action.ComplicationsLinkListener;
import app.dialog.action.ComplicationsPurchaseUpdateListener;
import app.dialog.action.ComplicationsResetListener;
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
 * Implements PurchasesUpdatedListener so that the billing client built in onCreate can report
 * purchase results back to onPurchasesUpdated.
 */
public class Complications extends Activity implements PurchasesUpdatedListener {
    /**
     * Holds the activity itself and is used in onDestroy to find the cache directory to delete.
     */
    public Context context=this;
    public BillingClient billingClient;
    public SharedPreferences myPrefs,paymentPrefs,chartPrefs,proPrefs;
    public String dietitianName;
    /**
     * Holds the code of the last tapped purchase button: 1 for unlock PRO, 3 for consult and 4 for
     * order. It starts at 0, which matches no branch in onPurchasesUpdated, so a result that
     * arrives before any tap changes no flag.
     */
    public int pendingAction;
    /**
     * This is a boxed Boolean that is unboxed in "if" tests, so it must be assigned in onCreate
     * before any ad code or purchase callback reads it.
     */
    public Boolean paymentChecked;
    public boolean proLocked;
    public ImageView promoImage,firstImage,secondImage,thirdImage;
    public AlertDialog rateDialog;
    /**
     * Counts back presses from 0 to 3 and is stored under "key" in "MyPref" so the count survives
     * restarts.
     */
    public int promptCount;
    public AdView topAdView,bottomAdView;
    public LinearLayout topAdLayout,bottomAdLayout,topAdsCross,bottomAdsCross;
    public Button orderButton,consultButton,contactUsButton,unlockProButton,orderButton2,consultButton2,contactUsButton2,unlockProButton2;

    /*-------------------- Memory Cleaning code -----------------------*/
    public MemoryCache cleaner=new MemoryCache();
    /*------------------ Memory Cleaning code ends ------------------*/
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.anorexia_complications);
        promoImage=(ImageView)findViewById(R.id.promo);

        firstImage=(ImageView)findViewById(R.id.image1);
        secondImage=(ImageView)findViewById(R.id.image2);
        thirdImage=(ImageView)findViewById(R.id.image3);

        // These backgrounds are cleared to 0 in onDestroy, so that these three views stop holding
        // the drawables once the screen closes.
        firstImage.setBackgroundResource(R.drawable.complications1);
        secondImage.setBackgroundResource(R.drawable.complications2);
        thirdImage.setBackgroundResource(R.drawable.complications3);


        getResources().getString(R.string.app_name);
        paymentPrefs = this.getSharedPreferences("payment",0);
        // A missing key reads as true, so ads stay on until a purchase stores false under "check".
        paymentChecked = paymentPrefs.getBoolean("check", true);
        // rate app code
        myPrefs = getSharedPreferences("MyPref",
                MODE_PRIVATE);
        // The field is still 0 on a new instance, so a first launch reads 0 as the default.
        promptCount = myPrefs.getInt("key", promptCount);

        // PRO code
        proPrefs = getSharedPreferences("pro", 0);
        // A missing "lock" key reads as true, so PRO stays locked until a purchase stores false.
        proLocked = proPrefs.getBoolean("lock", true);

        // Both button bars are included layouts. Each lookup starts from its include, so each
        // bar's buttons are found under their own include.
        orderButton=(Button)this.findViewById(R.id.include).findViewById(R.id.order);
        consultButton=(Button)this.findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button)this.findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=(Button)this.findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton2=(Button)this.findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2=(Button)this.findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2=(Button)this.findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2=(Button)this.findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        // accessing dietician name & detail

        chartPrefs = this.getSharedPreferences("ashish",0);
        // Falls back to an empty string until the consult purchase branch stores a name.
        dietitianName = chartPrefs.getString("dietitian", "");
        chartPrefs.getString("info","");
        chartPrefs.getString("diet.chart", "");
        chartPrefs.getString("info1", "");
        // PRO code
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }
        // google billing section
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new ComplicationsBillingSetupListener(this));
        //--------------------------Consult Buttons Action----------------------------------------
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Complications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });
        // This mirrors the first consult button so that both bars behave alike, and any change
        // must be made to both.
        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Complications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });
        //----------------------------END------------------------------------------------------------
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Complications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Complications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        //---------------------Unlock PRO Buttons Action---------------------------------------
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Complications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked) {
                    Intent i = new Intent(Complications.this, AllProfeatures.class);
                    startActivity(i);

                }

            }
        });
        // This duplicates the first unlock handler for the second bar and reads the same proLocked
        // field.
        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Complications.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked) {
                    Intent i = new Intent(Complications.this, AllProfeatures.class);
                    startActivity(i);

                }

            }
        });
        //------------------------------------------------------------------------------------------------
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        "Dear Healthapp.example Technical Support" +
                                "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                // If no mail app is installed, ActivityNotFoundException is caught, so the tap
                // does nothing instead of crashing the activity.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }

            }
        });
        // This is the same email intent for the second bar, so any wording change has to be made
        // in both handlers.
        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        "Dear Healthapp.example Technical Support" +
                                "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }

            }
        });
        //-------------------------ADS Code for ADs permature removal------------------------------------------------------------

        topAdsCross=(LinearLayout)findViewById(R.id.AdsCross1);
        bottomAdsCross=(LinearLayout)findViewById(R.id.AdsCross3);

        // The ad containers start hidden and are only made visible in onAdLoaded, so an ad that
        // never loads leaves no empty space.
        topAdLayout=(LinearLayout)findViewById(R.id.linearads1);
        topAdLayout.setVisibility(View.GONE);

        bottomAdLayout=(LinearLayout)findViewById(R.id.linearads3);
        bottomAdLayout.setVisibility(View.GONE);

        topAdsCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        bottomAdsCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        //---------------------ADS Code Starts----------------------------------------
        if (paymentChecked) {



            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder= AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest request = new AdRequest(builder);
            topAdView.loadAd(request);
            // Both the AdView and its wrapper layout are made visible only once the ad has
            // actually loaded.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    topAdLayout.setVisibility(View.VISIBLE);

                }
            });
            //---------------2ND ADS--------------------------------------------
            bottomAdView = (AdView) findViewById(R.id.adView3);
            AdRequest.Builder builder1= AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest request2 = new AdRequest(builder1);
            bottomAdView.loadAd(request2);
            // This is the same show-on-load logic for the bottom banner and its own container.
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    bottomAdLayout.setVisibility(View.VISIBLE);
                }
            });



        }
        //---------------------ADS Codes ends----------------------------------------

        // promo image click listener
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(Complications.this, GiftActivity.class);
                startActivity(i);
            }
        });

    }// end of on create
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        // Switches on the value read into BillingResponseCode. The code handles 0, 1 and 7, and
        // any other value falls through with no effect.
        int BillingResponseCode = responseCode.a;
        switch (BillingResponseCode){
            case 0:
                // The string from the first entry of the list in purchasesResult replaces the
                // dietitian name loaded in onCreate. That list must hold at least one entry, or
                // get(0) throws IndexOutOfBoundsException.
                Purchase.PurchasesResult purchasesResult=billingClient.c("inapp");
                dietitianName =purchasesResult.a.get(0).a();
                purchasesResult.a.get(0).a();
                // The pending code picks which saved state changes. 1 stores "lock" false, 3
                // stores the dietitian name and an info message, and 4 writes empty diet chart
                // strings to the "sampleuser" file. Code 2 is only tested here and stores "check"
                // false, which turns off the ads on later launches. Each boolean flag is written
                // only while it is still set, so a repeat result rewrites nothing.
                if(pendingAction == 2 )
                {
                    if(paymentChecked){
                        paymentChecked=false;
                        AppUtils.saveBoolean(paymentPrefs, "check", paymentChecked);
                    }

                }
                else if(pendingAction == 1 ){
                    if(proLocked){
                        proLocked=false;
                        AppUtils.saveBoolean(proPrefs, "lock", proLocked);
                    }
                }
                else if(pendingAction == 3 ){
                    // accessing dietician name & detail
                    AppUtils.putStrings(chartPrefs.edit(), "dietitian", dietitianName, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    // Reads the name back with a single-space default, unlike the empty default
                    // used in onCreate.
                    dietitianName = chartPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                }
                else if(pendingAction == 4 ){
                    // accessing diet chart & email info
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }

                // finish() only schedules this activity to close, so MainActivity is started and
                // the consume loop below still runs in this same call.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // consume every purchased item
                for (Purchase purchase : purchases) {
                    if (purchase.b() == 1) {
                        final String purchaseToken=purchase.c();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        ConsumeParams consumeParams=new ConsumeParams();
                        consumeParams.a=purchaseToken;

                        // Each consume call gets its own listener built around this activity, and
                        // the listener receives that consume result.
                        ComplicationsPurchaseUpdateListener listener=new ComplicationsPurchaseUpdateListener(this);
                        billingClient.consumeAsync(consumeParams,listener);






                    }
                }
                break;
            // Code 1 changes nothing, so pendingAction keeps its value and this screen stays open.
            case 1:
                break;
            // Code 7 applies the same flag and string updates as code 0, but it does not restart
            // MainActivity and consumes nothing.
            case 7:
                if(pendingAction == 2 )
                {
                    if(paymentChecked){
                        paymentChecked=false;
                        AppUtils.saveBoolean(paymentPrefs, "check", paymentChecked);
                    }
                }
                else if(pendingAction == 1 ){
                    if(proLocked){
                        proLocked=false;
                        AppUtils.saveBoolean(proPrefs, "lock", proLocked);
                    }
                }
                else if(pendingAction == 3 ){
                    // accessing dietician name & detail
                    AppUtils.putStrings(chartPrefs.edit(), "dietitian", dietitianName, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianName = chartPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                }
                else if(pendingAction == 4 ){
                    // accessing diet chart & email info
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
                break;

        }

    }
    @Override
    public void onBackPressed(){
        // rating no heading theme code
        if (promptCount == 0) {
            promptCount = 1;
            myPrefs = getSharedPreferences("MyPref",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", promptCount);
            editor.apply();

        } else if (promptCount == 1) {
            promptCount = 2;
            myPrefs = getSharedPreferences("MyPref",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", promptCount);
            editor.apply();

        } else if (promptCount == 2) {
            promptCount = 3;
            myPrefs = getSharedPreferences("MyPref",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", promptCount);
            editor.apply();
        }

        // Once the count is 3, no branch above changes it, so each later back press shows the
        // dialog instead of closing, unless another class lowers the stored value.
        if (promptCount == 3) {

            // show() comes before setContentView so the custom rateus layout replaces the one
            // AlertDialog installs when first shown. setCancelable(false) stops the back key from
            // closing it, so the user must tap one of its three buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            rateDialog = builder.create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            final Button letgo = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reject = (Button) rateDialog
                    .findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);

            // Each dialog button gets its own listener, built with this activity, that handles
            // that choice.
            letgo.setOnClickListener(new ComplicationsLinkListener(this));
            later.setOnClickListener(new ComplicationsResetListener(this));

            reject.setOnClickListener(new ComplicationsEmailClickListener(this));

        } else {
            finish();
        }

    }


    /*------------------- On Destroy manage memory---------------------------*/
    @Override
    public void onDestroy()
    {
        // The ads are destroyed first, before super.onDestroy, and the null checks cover runs
        // where paymentChecked was false and no AdView was assigned.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        // Clearing the backgrounds drops these views' references to the three complication
        // drawables.
        firstImage.setBackgroundResource(0);
        secondImage.setBackgroundResource(0);
        thirdImage.setBackgroundResource(0);

        // Any exception thrown while deleting the cache, for example from an unreadable folder, is
        // printed and does not stop the rest of onDestroy.
        try{
            deleteRecursive(context.getCacheDir());
        }

        catch(Exception e){
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        cleaner.clear();
        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
            return;
        }

    }
    /**
     * Deletes depth first, because File.delete fails on a directory that still has entries. For
     * cache/a/b.txt, b.txt is removed first, then a, then cache itself. It returns false for null
     * or for a path that is neither a file nor a directory, and it stops at the first child that
     * fails, leaving that child's parent and the remaining siblings in place.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            // File.list() returns null when the directory cannot be read, and the loop would then
            // throw NullPointerException. onDestroy catches that exception.
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory,
                        children[i]));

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
}
