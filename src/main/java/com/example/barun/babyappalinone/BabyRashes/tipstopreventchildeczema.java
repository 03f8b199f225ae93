/*
 * Shows an eczema-prevention tips page with one picture, two banner ads and two matching rows of
 * order, consult, contact and unlock buttons, and keeps its state across launches in
 * SharedPreferences. The "payment" file's "check" flag decides whether ads load, and the "pro"
 * file's "lock" flag decides what the unlock buttons do. "MyPref" holds the back-press counter,
 * and "ashish" holds the stored order id. The button listeners here only set pendingAction. When
 * the billing client created in onCreate calls onPurchasesUpdated, that code picks which
 * preference to change. Back presses go up a persisted counter toward a rating dialog, and
 * onDestroy empties most of the cache directory.
 */
package com.example.barun.babyappalinone.BabyRashes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import app.listeners.ChildEczemaRateClickListener;
import app.listeners.ChildEczemaCloseClickListener;
import app.listeners.EmailFeedbackClickListener2;
import app.listeners.TipsBillingSetupListener;
import app.listeners.EczemaPurchaseHandler;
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


public class tipstopreventchildeczema extends Activity  implements PurchasesUpdatedListener
{
    /**
     * Cleared twice in onCreate and once in onDestroy; nothing in this class adds to it.
     */
    public MemoryCache utilityHelper = new MemoryCache();
    public LinearLayout adCrossLayout1;
    public LinearLayout adLayout1,adLayout2;
    public LinearLayout adCrossLayout2;


    /**
     * Preferences file "payment"; its "check" flag defaults to true, and while true, onCreate
     * loads both banner ads.
     */
    public SharedPreferences paymentPrefs;
    /**
     * Preferences file "ashish"; onCreate reads the stored order id under "dietitian" from it, and
     * purchase code 3 updates it.
     */
    public SharedPreferences dietPrefs;
    /**
     * Preferences file "pro"; its "lock" flag defaults to true and is cleared by purchase code 1.
     */
    public SharedPreferences proPrefs;
    /**
     * Preferences file "MyPref", which stores the back-press counter under "key"; purchase
     * handling also reads "info", "diet.chart" and "info1" from it and discards the results.
     */
    public SharedPreferences appPrefs;
    public SharedPreferences adPrefs;
    public AdView topAdView;
    public AdView bottomAdView;




    public ImageView promoImage ,subImage,pictureImage;
    public ImageView backImage;


    public AlertDialog rateDialog ;

    /**
     * Order id from the first in-app purchase after a successful update, or the "dietitian"
     * preference loaded in onCreate.
     */
    public String dietitianInfo;

    /**
     * In-memory copy of the "check" flag, reloaded in onCreate and onStart and cleared together
     * with the preference.
     */
    public boolean paymentChecked;



    /**
     * Tells onPurchasesUpdated what the pending purchase was for: the unlock buttons set 1 while
     * locked, consult sets 3, and order sets 4; no listener in this class sets 2, and the field
     * starts at 0, which matches no branch.
     */
    public int  pendingAction;



    public Button primaryOrderButton;
    public Button  primaryConsultButton;
    public Button  primaryContactButton;
    public Button  primaryUnlockProButton;


    public Button secondaryOrderButton;
    public Button  secondaryConsultButton;
    public Button  secondaryContactButton;
    public Button  secondaryUnlockProButton;

    /**
     * Back-press counter from 0 to 3, kept in step with "key" in MyPref so it carries over between
     * activity instances.
     */
    public int backPressCount;




    public BillingClient billingClient ;

    /**
     * In-memory copy of the "lock" flag; it picks the unlock buttons' icon in onCreate and their
     * tap behavior.
     */
    public boolean proLocked;




    /**
     * Play Billing delivers purchase results here because onCreate registers this activity as the
     * listener. On OK, it takes the order id of the first cached in-app purchase and applies the
     * change for pendingAction. It then finishes, opens MainActivity and consumes each PURCHASED
     * item in the callback list. ITEM_ALREADY_OWNED applies the same preference changes but does
     * not navigate or consume. USER_CANCELED and every other code change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
    {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
        {
            // Query the in-app purchases.
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> inapps = result.getPurchasesList();
            // Only the first cached purchase is read, and its getOrderId value, not a purchase
            // token, becomes dietitianInfo.
            Purchase purchase = inapps.get(0);
            String purchaseToken = purchase.getOrderId();
            dietitianInfo=purchaseToken;
            Purchase purchase2 = inapps.get(0);
            purchase2.getOrderId();
            // Code 2 writes check=false only when it is still true, so ads stop loading the next
            // time onCreate reads the flag.
            if (pendingAction == 2 )
            {
                if(paymentChecked)
                {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked =false;
                }
            }
            else  if (pendingAction == 1 )
            {
                // Code 1 writes lock=false, so once proLocked is reloaded, the unlock buttons open
                // AllProfeatures instead of setting code 1.
                if(proLocked)
                {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }

            else  if (pendingAction == 3 )
            {


                // Code 3 hands the order id under "dietitian" and the instruction text under
                // "info" to AppUtils.putStrings with the "ashish" editor, then reads "dietitian"
                // back into dietitianInfo.
                SharedPreferences.Editor prs = dietPrefs.edit();
                String target3 = dietitianInfo;
                String target4 = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(prs, "dietitian", target3, "info", target4);
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                appPrefs.getString("info", " ");

            }
            else  if (pendingAction == 4 )
            {


                // Code 4 passes empty strings for "diet.chart" and "info1" together with the
                // "sampleuser" preferences file.
                String target3c = "";
                String target4c = "";
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart", target3c, "info1", target4c);
                appPrefs.getString("diet.chart", "") ;
                appPrefs.getString("info1", "");

            }




            // The activity is finished and MainActivity started before consumption is requested;
            // the consume results go to EczemaPurchaseHandler, not to this method.
            finish();
            Intent setupIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(setupIntent);
            // Iterates the list passed to the callback, not the queried one; purchases in any
            // other state, such as pending, are not consumed.
            for (Purchase purchase1 : purchases)
            {
                if (purchase1.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                {
                    String purchaseToken2 = purchase1.getPurchaseToken();
                    final ConsumeParams params = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken2).build();

                    EczemaPurchaseHandler listener = new  EczemaPurchaseHandler(tipstopreventchildeczema.this) ;

                    billingClient.consumeAsync(params,listener);

                }

            }
            return;

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned item gets the same per-code preference changes as a successful one,
            // but the screen stays open and nothing is consumed.
            if (pendingAction == 2)
            {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {


                SharedPreferences.Editor prs = dietPrefs.edit();
                String target3 = dietitianInfo;
                String target4 = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(prs, "dietitian", target3, "info", target4);
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                appPrefs.getString("info", " ");

            } else if (pendingAction == 4) {


                String target3c = "";
                String target4c = "";
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", target3c, "info1", target4c);
                appPrefs.getString("diet.chart", "");
                appPrefs.getString("info1", "");

            }


        }
    }
        /**
         * Each press moves the persisted counter up one step. Because the count==3 check is a
         * separate if and not an else-if, the press that reaches 3 shows the dialog at once. From
         * 0: first press stores 1 and finishes, second stores 2 and finishes, third stores 3 and
         * shows the dialog. Any later press at 3 skips every increment and shows the dialog again.
         */
        @Override
        public void onBackPressed()
        {

            if (backPressCount == 0) {
                backPressCount = 1;
                appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = appPrefs.edit();
                int  backKey = backPressCount;
                String  key = "key";
                prefEditor.putInt(key, backKey);
                prefEditor.apply();

            } else if (backPressCount == 1)
            { backPressCount = 2;
                appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = appPrefs.edit();
                int  backKey = backPressCount;
                String  key = "key";
                prefEditor.putInt(key, backKey);
                prefEditor.apply();

            }else if (backPressCount == 2)
            {backPressCount =3;
                appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = appPrefs.edit();
                //Assigning the key and the value to the editor

                int backKey = backPressCount;
                String key = "key";
                prefEditor.putInt(key, backKey);
                prefEditor.apply();

            }if (backPressCount == 3)
             {

                // show() runs before setContentView so the dialog's window exists when its content
                // is replaced with the rateus layout.
                rateDialog = new AlertDialog.Builder(this).create();
                rateDialog.show();

                rateDialog.setContentView(R.layout.rateus);
                // Not cancelable, so the back key and outside taps don't close it; each of the
                // three buttons gets a listener built with this activity.
                rateDialog.setCancelable(false);
                rateDialog.setTitle("");

                Button buttonawesome = (Button) rateDialog.findViewById(R.id.bawesome);
                Button buttonreason = (Button) rateDialog.findViewById(R.id.breason);
                Button buttonlater = (Button) rateDialog.findViewById(R.id.blater);
                buttonawesome.setOnClickListener(new ChildEczemaRateClickListener(this));
                buttonlater.setOnClickListener(new ChildEczemaCloseClickListener(this));
                buttonreason.setOnClickListener( new EmailFeedbackClickListener2(this));

             }
                else
                {
                // Reached for counts 1 and 2, so the screen closes without a dialog.
                finish();
                }


    }

    /**
     * Loads the payment, pro and back-counter state and binds both button rows, then picks the
     * unlock icon from proLocked. It also connects the billing client, wires every listener, hides
     * the ad containers and loads ads only while "check" is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
     {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tipstopreventchildeczema);
         paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);

         paymentChecked = paymentPrefs.getBoolean("check", true);
         appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
         // Falls back to the field's current value, which is 0 on a new instance.
         backPressCount = appPrefs.getInt("key", backPressCount);
         adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
         adPrefs.getInt("ads", 0);
         proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
         proLocked = proPrefs.getBoolean("lock", true);
        // Each button is found inside its include container; the first row uses include with ids
        // like order, the second uses include1 with ids like order1.
        primaryOrderButton   = (Button)findViewById(R.id.include).findViewById(R.id.order);
        primaryConsultButton  =  (Button)findViewById(R.id.include).findViewById(R.id.consult);
        primaryContactButton  =   (Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        primaryUnlockProButton    =  (Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        secondaryOrderButton=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        secondaryConsultButton  =   (Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        secondaryContactButton  =    (Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);


        secondaryUnlockProButton  =    (Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
       dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);

             String key = "dietitian";
             final String default_value = "";
             dietitianInfo = dietPrefs.getString(key, default_value);

             dietPrefs.getString("info", "");
             dietPrefs.getString("diet.chart", "");
             dietPrefs.getString("info1", "");

         // The icon reflects only the lock state read at creation; onStart reloads proLocked but
         // does not swap the icon.
         if(!proLocked)
         {
             primaryUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
             secondaryUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);

         }
         else
         {
             primaryUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
             secondaryUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
         }

        // Establish connection to billing client
        billingClient  = BillingClient.newBuilder(this).enablePendingPurchases().setListener(tipstopreventchildeczema.this).build();
        // The connection is asynchronous, and its outcome goes to TipsBillingSetupListener, which
        // is built with this activity.
        billingClient.startConnection(new TipsBillingSetupListener(this));



        // Consult only records code 3 for a later onPurchasesUpdated; no purchase flow starts in
        // this listener.
        primaryConsultButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)

            {
                try
                {
                    pendingAction = 3;
                }
                catch (final IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(tipstopreventchildeczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });









            // Same as the first row's consult button: it sets code 3.
            secondaryConsultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 3;
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(tipstopreventchildeczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Order records code 4, which later writes empty diet chart values to "sampleuser".
            primaryOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 4;
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(tipstopreventchildeczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Same as the first row's order button: it sets code 4.
            secondaryOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 4;
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(tipstopreventchildeczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // Setting pendingAction does not change proLocked, so exactly one of the two checks
            // runs: code 1 while locked, or opening AllProfeatures once unlocked.
            primaryUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(proLocked) {
                        try {
                            pendingAction = 1;
                        } catch (final IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(tipstopreventchildeczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (!proLocked) {
                        Intent browseIntent = new Intent(tipstopreventchildeczema.this, AllProfeatures.class);
                        startActivity(browseIntent);

                    }
                }
            });

            // Same logic as the first row's unlock button.
            secondaryUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(proLocked) {
                        try {
                            pendingAction = 1;
                        } catch (final IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(tipstopreventchildeczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (!proLocked) {
                        Intent browseIntent = new Intent(tipstopreventchildeczema.this, AllProfeatures.class);
                        startActivity(browseIntent);
                    }
                }
            });
            //definations of on click listener
            primaryContactButton.setOnClickListener(new View.OnClickListener() {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                // subject and body are prefilled with the app name from resources. If no app can
                // handle it, ActivityNotFoundException is caught and the tap does nothing.
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    String target = "Dear company.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT,
                            target);


                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {

                    }

                }

            });


            //definations of on click listener
            secondaryContactButton.setOnClickListener(new View.OnClickListener() {
                // Same email intent as the first row's contact button.
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    String target = "Dear company.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT,
                            target);


                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {

                    }

                }

            });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        pictureImage = (ImageView) findViewById(R.id.image1);

        // The drawable is set as the background, and onDestroy clears it with resource 0.
        int question = R.drawable.rash_pic19;
            pictureImage.setBackgroundResource(question);
            adCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);

            adCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

            // Both ad containers start hidden and become visible only from their ad's onAdLoaded
            // callback.
            adLayout1= (LinearLayout)findViewById(R.id.linearads1);
            adLayout1.setVisibility(View.GONE);
            adLayout2= (LinearLayout)findViewById(R.id.linearads2);
            adLayout2.setVisibility(View.GONE);


            // Giving the layout a click listener makes it clickable, so taps on it are consumed
            // and don't reach views behind it.
            adCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on this area do nothing.
                }
            });
            adCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on this area do nothing.
                }
            });


        // The promo image opens GiftActivity without finishing this screen.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent subintent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(subintent);
            }
        });
        // Goes through onBackPressed, so the back image also advances the rating counter.
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
              onBackPressed();

            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        utilityHelper.clear();
            // Ads load only while "check" is true, which is also its default. Each AdView and its
            // container are revealed when that ad's load finishes, so a failed load leaves the
            // area hidden.
            if (paymentChecked) {
                topAdView = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);

                AdRequest adRequest = builder.build();

                topAdView.loadAd(adRequest);
                topAdView.setAdListener(new AdListener() {


                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        topAdView.setVisibility(View.VISIBLE);
                        adLayout1.setVisibility(View.VISIBLE);

                    }


                });
                // The bottom ad repeats the top ad's steps with adView2 and linearads2.
                bottomAdView = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);

                AdRequest adRequest1 = builder1.build();
                bottomAdView.loadAd(adRequest1);
                bottomAdView.setAdListener(new AdListener() {


                    @Override
                    public void onAdLoaded() {
                        // code to be executed when an ad finishes loading.
                        bottomAdView.setVisibility(View.VISIBLE);
                        adLayout2.setVisibility(View.VISIBLE);

                    }


                });
            }
    AppUtils.afterCreate();

            utilityHelper.clear();

            }
    /**
     * Destroys any loaded AdViews before super.onDestroy and clears the picture background. It
     * then deletes every top-level cache entry except one named "lib" and logs each name. Finally
     * it calls AppUtils.cleanUp, clears utilityHelper and logs the exception from the try block.
     */
    @Override
    public void onDestroy()
    {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        pictureImage.setBackgroundResource(0);
        File internalStorage = tipstopreventchildeczema.this.getCacheDir();
        File cacheDirectory = internalStorage;
        if(cacheDirectory.exists())
        {
            File[] files = cacheDirectory.listFiles();
            for(File file : files)
            {
                if(!file.getName().equals("lib"))
                {
                    deleteRecursive(file);
                    Log.i("TAG", "File /data/data/APP_PACKAGE/cache/" + file.getName() +" DELETED");
                }
            }
        }
        AppUtils.cleanUp();

        utilityHelper.clear();
        try
        {
        PurchaseApplication.initialize();
        throw null;
    }
        catch(Exception e)
        {

            AppUtils.logException("Exception: ", e, "Constraints");
            return;
        }
    }
    /**
     * Deletes depth-first and returns false at the first failure, leaving later entries in place.
     * For example, a directory with files a and b where deleting a fails returns false with b and
     * the directory still present. A plain file returns the result of its own delete().
     */
    public static boolean deleteRecursive(File fileOrDirectory)
        {
        if (fileOrDirectory.isDirectory())
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;

        return fileOrDirectory.delete();
    }
    /**
     * Reloads the lock, payment and back-counter values every time the activity becomes visible,
     * so values written while another screen was in front are picked up before the next tap or
     * back press.
     */
    @Override
    public void onStart()
    {
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);

        paymentChecked = paymentPrefs.getBoolean("check", true);
        appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Uses the in-memory count as the default, so a missing key keeps the current value.
        backPressCount = appPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }




}
