/*
 * An Activity that shows the juvenile arthritis symptoms layout and wires two identical sets of
 * order, consult, contact and unlock buttons, a promo image and a back image. It optionally loads
 * two banner ads, and handles Google Play Billing results, counting back presses as it goes. State
 * lives in SharedPreferences files ("pro", "payment", "MyPref" and the dietitian file), which
 * onCreate and onStart read into fields and onPurchasesUpdated writes back. A button click only
 * records a code in pendingAction. When the billing client, connected in onCreate, reports a
 * purchase, onPurchasesUpdated uses that code to pick which stored flag or string to update.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners2.EmailFeedbackSecondaryClickListener;
import app.ui.listeners2.PurchaseUpdateListenerB;
import app.ui.listeners2.ResetProgressClickListener;
import app.ui.listeners2.SymptomsPurchaseQueryListener;
import app.ui.listeners2.SymptomsRateAppClickListener;
import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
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
 * Registers itself as the BillingClient listener, so purchase results for this screen arrive in
 * onPurchasesUpdated.
 */
public class symptomsofjuviniledarmeto extends Activity implements PurchasesUpdatedListener {
    /**
     * Cleared in onCreate before and after the views are wired.
     */
    public MemoryCache utils = new MemoryCache();
    /**
     * backPressCount runs from 0 to 3 and is persisted under "key" in MyPref. pendingAction codes:
     * 1 unlock pro, 2 clear the payment flag, 3 consult, 4 order.
     */
    public int backPressCount,pendingAction ;
    public AlertDialog rateDialog;
    public SharedPreferences myPrefs,proPrefs,paymentPrefs,adPrefs,dietitianPrefs;
    public String dietitianNumber;
    /**
     * Both default to true when their keys are absent: paymentChecked true means ads are loaded,
     * and proLocked true means the unlock button shows the locked image.
     */
    public boolean paymentChecked,proLocked;
    public LinearLayout crossAdLayout1, crossAdLayout2, topAdLayout, bottomAdLayout;
    public AdView topAdView, bottomAdView;
    public Button orderButton,orderButton1,consultButton,consultButton1,contactUsButton,unlockProButton,contactUsButton1,unlockProButton1;
    public BillingClient billingClient;
    public ImageView promoImage, subImage, backImage;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only OK and ITEM_ALREADY_OWNED change anything; every other response code falls to the
        // empty default.
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                // Synchronously asks the client for owned in-app purchases; the first entry's a()
                // value becomes the order number stored for a consult.
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

                dietitianNumber=purchasesResult.getPurchasesList().get(0).a();
                String getSchedule=purchasesResult.getPurchasesList().get(0).a();

                // The branch follows the last button pressed. For example, after an unlock click
                // pendingAction is 1; if proLocked is true it becomes false and "lock"=false is
                // saved, so the next onStart or onCreate reads the unlocked state.
                if(pendingAction == 2){
                    if(paymentChecked){
                        // Saving "check"=false means paymentChecked is read as false on the next
                        // onCreate, and the ad block there is skipped.
                        AppUtils.saveBoolean(paymentPrefs,"check",false);
                        paymentChecked=false;
                    }
                }else if(pendingAction == 1){
                    if(proLocked)
                    {
                        proLocked=false;
                        AppUtils.saveBoolean(proPrefs,"lock",proLocked);
                    }
                }else if(pendingAction == 3) {
                    // The editor goes to putStrings with two key/value pairs: the order number
                    // under "dietitian" and the instruction text under "info".
                    SharedPreferences.Editor prefsEditor = dietitianPrefs.edit();
                    AppUtils.putStrings(prefsEditor,"dietitian",dietitianNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    // Reads the number back from the file just written, with a single space as the
                    // fallback.
                    dietitianNumber=dietitianPrefs.getString("dietitian"," ");
                    String info=myPrefs.getString("info"," ");

                }else if(pendingAction == 4) {
                    // An order click (code 4) blanks both "diet.chart" and "info1" in the
                    // dietitian file.
                    AppUtils.putStrings(dietitianPrefs,"diet.chart","","info1","");
                    String dietChart=myPrefs.getString("diet.chart","");
                    String info=myPrefs.getString("info1","");
                }

                // Closes this screen and opens MainActivity, so the next screen is built from the
                // updated preferences.
                finish();
                Intent main = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(main);

                // Iterates the purchases handed to the callback, not the queried list; only
                // PURCHASED entries are consumed, and pending ones are left alone.
                for(Purchase purchase:purchases){
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        String purchaseToken="";
                        purchaseToken = purchase.getPurchaseToken();
                        // A null token stops here with IllegalArgumentException, before
                        // ConsumeParams is built.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchaseToken)
                                .build();
                        PurchaseUpdateListenerB purchaseUpdateListener  = new PurchaseUpdateListenerB(symptomsofjuviniledarmeto.this);
                        // Consuming lets the same item be bought again; the async result goes to
                        // PurchaseUpdateListenerB, which holds this activity.
                        billingClient.consumeAsync(consumeParams,purchaseUpdateListener);
                    }
                }

                break;
            // Applies the same flag updates as OK, but without navigating to MainActivity or
            // consuming anything.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                if(pendingAction == 2){
                    if(paymentChecked){
                        AppUtils.saveBoolean(paymentPrefs,"check",false);
                        paymentChecked=false;
                    }
                }else if(pendingAction == 1){
                    if(proLocked)
                    {
                        proLocked=false;
                        AppUtils.saveBoolean(proPrefs,"lock",proLocked);
                    }
                }else if(pendingAction == 3) {
                    SharedPreferences.Editor prefsEditor = dietitianPrefs.edit();
                    AppUtils.putStrings(prefsEditor,"dietitian",dietitianNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianNumber=dietitianPrefs.getString("dietitian"," ");
                    String info=myPrefs.getString("info"," ");

                }else if(pendingAction == 4) {
                    AppUtils.putStrings(dietitianPrefs,"diet.chart","","info1","");
                    String dietChart=myPrefs.getString("diet.chart","");
                    String info=myPrefs.getString("info1","");
                }
                break;
            default:
        }
    }
    @Override
    public void onBackPressed() {
        // Each press moves the counter one step, 0→1→2→3, and saves it under "key". onCreate and
        // onStart restore it, so the count carries across visits: three presses spread over three
        // sessions reach 3.
        if(backPressCount==0){
            backPressCount=1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key",backPressCount);
            editor1.apply();

        }
        else  if(backPressCount==1){
            backPressCount=2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor2 = myPrefs.edit();
            editor2.putInt("key",backPressCount);
            editor2.apply();
        }else  if(backPressCount==2){
            backPressCount=3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor3 = myPrefs.edit();
            editor3.putInt("key",backPressCount);
            editor3.apply();

        }
        // Once the counter is 3, no branch above changes it, so every later press shows the dialog
        // instead of finishing.
        if (backPressCount == 3) {

            // The dialog is shown first and then given the rateus layout; the findViewById calls
            // below rely on that layout already being set.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so it closes only through its own three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button rateButton = (Button) rateDialog.findViewById(R.id.bawesome);
            Button okButton = (Button) rateDialog.findViewById(R.id.breason);
            Button cancelButton = (Button) rateDialog.findViewById(R.id.blater);
            // Each listener receives this activity; rate, later and feedback each get their own
            // handler.
            rateButton.setOnClickListener(new SymptomsRateAppClickListener(this));
            cancelButton.setOnClickListener(new ResetProgressClickListener(this));
            okButton.setOnClickListener(new EmailFeedbackSecondaryClickListener(this));
        }else {

            finish();

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.symptomsofjuvenildarmeto);

        // Requests garbage collection and clears the cache before the layout's views are wired.
        System.gc();
        Runtime.getRuntime().gc();
        utils.clear();

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Missing key means true, so on a fresh install ads are loaded.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

        // The field's current value (0 on a new instance) is the fallback when "key" was never
        // saved.
        backPressCount = myPrefs.getInt("key", backPressCount);

        // ads here

        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int adCounting = adPrefs.getInt("ads", 0);



        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        // The two included layouts each hold the same four buttons, and both sets get matching
        // handlers below.
        View ll = findViewById(R.id.include);
        orderButton = (Button) ll.findViewById(R.id.order);
        consultButton = (Button)ll.findViewById(R.id.consult);
        contactUsButton = (Button)ll.findViewById(R.id.contact_us);
        unlockProButton = (Button)ll.findViewById(R.id.unlock_pro);

        View ll1 = findViewById(R.id.include1);
        orderButton1 = (Button) ll1.findViewById(R.id.order1);
        consultButton1 = (Button)ll1.findViewById(R.id.consult1);
        contactUsButton1 = (Button)ll1.findViewById(R.id.contact_us1);
        unlockProButton1 = (Button)ll1.findViewById(R.id.unlock_pro1);

        dietitianPrefs = getSharedPreferences("ashish", MODE_PRIVATE);

        dietitianNumber=dietitianPrefs.getString("dietitian","");
        String getInfo=dietitianPrefs.getString("info","");
        String getSchedule=dietitianPrefs.getString("diet.chart","");
        String getInfo1=dietitianPrefs.getString("info1","");

        // The unlock buttons show the go-to-pro image when unlocked and the unlock image while
        // locked.
        if(!proLocked)
        {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else
        {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // setListener(this) routes purchase results to onPurchasesUpdated; the Billing Library
        // requires enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        // The connection is asynchronous; its setup and purchase queries are handled by
        // SymptomsPurchaseQueryListener.
        billingClient.startConnection(new SymptomsPurchaseQueryListener(symptomsofjuviniledarmeto.this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only records the code; the stored order number is written later, in
                    // onPurchasesUpdated, when code 3 is still set.
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofjuviniledarmeto.this,"Please add your google account",Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(symptomsofjuviniledarmeto.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }

            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {
                    // Code 4 makes a later billing result clear the diet chart and info1 entries.
                    pendingAction = 4;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofjuviniledarmeto.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }

            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {
                    pendingAction = 4;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofjuviniledarmeto.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }

            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses proLocked as last loaded: while locked the click records code 1, and once
                // unlocked it opens AllProfeatures instead.
                if(proLocked)
                try {
                    pendingAction = 1;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofjuviniledarmeto.this,"Please add your google account",Toast.LENGTH_SHORT).show();

                }
                if(!proLocked)
                {
                    Intent intent=new Intent(symptomsofjuviniledarmeto.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(proLocked)
                try {
                    pendingAction = 1;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofjuviniledarmeto.this,"Please add your google account",Toast.LENGTH_SHORT).show();

                }
                if(!proLocked)
                {
                    Intent intent=new Intent(symptomsofjuviniledarmeto.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SENDTO with a mailto: URI limits the chooser to mail apps; address, subject and
                // a body naming the app come prefilled.
                Intent contactUsintent = new Intent(Intent.ACTION_SENDTO);
                contactUsintent.setData(Uri.parse("mailto:")); // only email apps should handle this
                String[] contactTo = {"support@healthapp.example"};
                contactUsintent.putExtra(Intent.EXTRA_EMAIL, contactTo);
                contactUsintent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                contactUsintent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {

                    // If no activity can take the intent, the exception is caught and the click
                    // has no visible effect.
                    startActivity(Intent.createChooser(contactUsintent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent contactUsintent = new Intent(Intent.ACTION_SENDTO);
                contactUsintent.setData(Uri.parse("mailto:")); // only email apps should handle this
                String[] contactTo = {"support@healthapp.example"};
                contactUsintent.putExtra(Intent.EXTRA_EMAIL, contactTo);
                contactUsintent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                contactUsintent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {

                    startActivity(Intent.createChooser(contactUsintent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        crossAdLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        crossAdLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);


        topAdLayout = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are revealed only from onAdLoaded, so a failed load
        // leaves no empty space.
        topAdLayout.setVisibility(View.GONE);

        bottomAdLayout = (LinearLayout) findViewById(R.id.linearads2);
        bottomAdLayout.setVisibility(View.GONE);



        // these listeners only consume clicks on the empty space
        crossAdLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        crossAdLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);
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
        utils.clear();




        // Ads are requested only while the payment flag is still true; after code 2 clears it, no
        // AdView is looked up, so the fields stay null.
        if(paymentChecked) {

            topAdView = (AdView) findViewById(R.id.adView1);
            // AppUtils builds the request from the view and View.GONE.
            AdRequest.Builder builder=AppUtils.newAdRequestBuilder(topAdView,View.GONE);
            AdRequest adRequest1 = builder.build();
            topAdView.loadAd(adRequest1);
            // The listener makes both the AdView and its container visible once an ad arrives.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    topAdLayout.setVisibility(View.VISIBLE);

                }
            });


            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder1=AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
            AdRequest adRequest2 = builder1.build();
            bottomAdView.loadAd(adRequest2);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    bottomAdLayout.setVisibility(View.VISIBLE);

                }
            });

        }

    }
    /**
     * Ad views are destroyed only if they were created, which depends on the payment flag in
     * onCreate.
     */
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try{
            // Removes the whole cache directory tree; any failure is printed and does not stop the
            // remaining cleanup.
            deleteRecursive(getCacheDir());
        }catch(Exception e){
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;
        } catch(Exception e) {
            // Whatever the initialize call and the throw produce is logged with the tag
            // "Constraints".
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Depth-first delete: each child is removed before its parent, and the first child that fails
     * ends the walk with false. Example: a directory holding one file and one subdirectory with
     * one file deletes the file, then the inner file, then the subdirectory, then itself,
     * returning true. Null, or a path that is neither file nor directory, returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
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
    /**
     * Reloads the lock, payment flag and back-press count each time the screen becomes visible, so
     * changes made on other screens take effect; super.onStart runs last.
     */
    public void onStart() {

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int adCounting = adPrefs.getInt("ads", 0);

        super.onStart();
    }
}
