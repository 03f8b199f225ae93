/*
 * Runs a health topic screen that shows its content, two ad banners and two identical panels of
 * action buttons (order, consult, contact, unlock pro), and handles Play Billing results for them.
 * onCreate and onStart load the "lock", "check" and back-press flags from SharedPreferences; those
 * flags choose the unlock button art, whether ads load and when the rating dialog appears. The
 * order, consult and unlock clicks only record a code in pendingAction, and onPurchasesUpdated
 * later reads that code to decide which stored flag or text to update. Back presses are counted
 * across visits, and the third one opens a rating dialog instead of closing the screen.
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.ui.listeners2.OpenAppLinkSecondaryClickListener;
import app.ui.listeners2.KawaskiResetOnClickListener;
import app.ui.listeners2.KawaskiFeedbackOnClickListener;
import app.ui.listeners2.BillingSetupListenerB;
import app.ui.listeners2.KawasakiPurchaseResultListener;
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
 * Implementing PurchasesUpdatedListener lets the BillingClient built in onCreate deliver every
 * purchase result to onPurchasesUpdated on this same instance.
 */
public class kawaskidiseases extends Activity implements PurchasesUpdatedListener {
    public Button  orderButton,consultButton,contactUsButton,unlockProButton,unlockProButton1,orderButton1,consultButton1,contactUsButton1;
    public AlertDialog rateDialog;
    /**
     * backCount runs from 0 to 3 and is persisted under "key" in "MyPref". pendingAction is 1 for
     * unlock, 3 for consult, 4 for order, and 2 is also handled. It starts at 0, which matches no
     * branch in onPurchasesUpdated.
     */
    public int backCount,pendingAction;
    /**
     * lockEnabled mirrors "lock" in the "pro" prefs and checkPayment mirrors "check" in the
     * "payment" prefs; both default to true, and this class only ever writes false to them.
     */
    public boolean  lockEnabled, checkPayment;
    public SharedPreferences proPrefs, dietPrefs,paymentPrefs, myPrefs,adPrefs;
    public LinearLayout adsLayout1, adsLayout2,adsCrossLayout1, adsCrossLayout2;
    public ImageView promoImage,backImage,subImage ;
    public String dietitianInfo;
    public MemoryCache memoryCache = new MemoryCache();
    public AdView titleView, subtitleView;
    /**
     * Built and connected in onCreate, then used in onPurchasesUpdated to query cached in-app
     * purchases and to consume bought items.
     */
    public BillingClient billingClient1;


    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        // On success the order id of the first cached in-app purchase is taken as dietitianInfo
        // before pendingAction picks what to update.
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Purchase.PurchasesResult purchasesResult = billingClient1.queryPurchases("inapp");
            dietitianInfo = purchasesResult.getPurchasesList().get(0).getOrderId();
             purchasesResult.getPurchasesList().get(0).getOrderId();


            // Code 2 clears the payment flag, both in prefs and in memory; because onCreate loads
            // ads only while checkPayment is true, later visits show no ads.
            if (pendingAction == 2) {
                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }

            } else if (pendingAction == 1) {

                // The guard writes "lock" only while still locked, so a repeat result does no
                // second write; a false lock switches the unlock buttons to the pro-feature art on
                // the next onCreate.
                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);

                    lockEnabled = false;
                }

            } else if (pendingAction == 3) {
                // The first cached order id goes to AppUtils.putStrings under "dietitian", paired
                // with a support message under "info", using an editor of dietPrefs.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                // The re-read falls back to a single space, unlike onCreate, which falls back to
                // an empty string.
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                 myPrefs.getString("info", " ");



            } else if (pendingAction==4){
                // Order code 4 passes empty values for "diet.chart" and "info1" to
                // AppUtils.putStrings, here with the prefs object itself rather than an editor.
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");

                String a = myPrefs.getString("diet.chart", "");
                String b = myPrefs.getString("info1", "");


            }

            // Every OK result closes this screen and opens MainActivity, whatever pendingAction
            // holds, including 0; the consume loop below still runs on this finishing instance.
            finish();

            Intent ip = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(ip);




            // Each purchase in the PURCHASED state is consumed by its token, which in Play Billing
            // lets the same in-app product be bought again; results of each consume go to a
            // KawasakiPurchaseResultListener bound to this activity, and purchases in other states
            // are left untouched.
            for (Purchase purchase : purchases) {
                switch (purchase.getPurchaseState()) {
                    case Purchase.PurchaseState.PURCHASED:
                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                        KawasakiPurchaseResultListener listener = new KawasakiPurchaseResultListener(this);
                        billingClient1.consumeAsync(consumeParams, listener);




                }


        }




        } else if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

        }  else if(responseCode.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
            // An already-owned item runs the same flag updates as the OK path, but without
            // refreshing dietitianInfo from a purchase query, finishing, opening MainActivity or
            // consuming, so code 3 stores whatever order id onCreate or an earlier result left in
            // dietitianInfo.
            if (pendingAction == 2) {
                if (checkPayment) {
                   AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }

            } else if (pendingAction == 1) {

                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);

                    lockEnabled = false;
                }


            } else
            if (pendingAction == 3) {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianInfo = dietPrefs.getString("dietitian", " ");
              myPrefs.getString("info", " ");



            } else if (pendingAction == 4) {
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");

                String a = myPrefs.getString("diet.chart", "");
                String b = myPrefs.getString("info1", "");



            }
        }

    }




    @Override
    public void onBackPressed() {
        // Each press raises the count by one and writes it to "MyPref" at once, so the count
        // survives leaving and reopening the screen; at 3 none of these branches match and nothing
        // is written.
        if (backCount == 0) {
            backCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();

        } else if (backCount == 1) {
            backCount = 2;
          myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();

        } else if (backCount == 2) {
            backCount = 3;
           myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();

        }

        // Example: a stored count of 2 becomes 3 on the next press and shows the dialog instead of
        // closing; from a fresh count of 0 the first two presses each just finish the screen. Once
        // the stored count is 3, every later press shows the dialog again.
        if (backCount == 3) {
            // The dialog is shown before setContentView, and the custom "rateus" layout then
            // replaces the dialog window's content; setCancelable(false) keeps outside taps and
            // back from dismissing it, so only its buttons act.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            // The buttons are looked up on the dialog rather than the activity, because the rateus
            // layout lives in the dialog's window.
            Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);

            Button blater = (Button) rateDialog.findViewById(R.id.blater);
            // Each of the three dialog buttons gets its own listener constructed with this
            // activity, so those listeners can act on this screen.
            bawesome.setOnClickListener(new OpenAppLinkSecondaryClickListener(this));
            blater.setOnClickListener(new KawaskiResetOnClickListener(this));
            breason.setOnClickListener(new KawaskiFeedbackOnClickListener(this));
        } else {


            finish();
        }



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds two included panels, "include" and "include1", each with its own set of
        // action buttons, which is why every action is wired twice below.
        setContentView(R.layout.kawasakidieases);
        // Garbage collection is requested and the shared MemoryCache emptied before views and ads
        // are loaded; the same sequence repeats after the click listeners are set.
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);
         myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
         // The default is the field's current value, which is 0 on a fresh activity instance.
         backCount=myPrefs.getInt("key",backCount);
         adPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
         adPrefs.getInt("ads",0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        // Defaulting to true means the pro features count as locked until a purchase result writes
        // false.
        lockEnabled = proPrefs.getBoolean("lock", true);

        // Each button is found inside its included panel's view, not directly on the activity.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
      unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        // This prefs file holds the "dietitian", "info", "diet.chart" and "info1" values that the
        // purchase handlers write.
        dietPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
        dietitianInfo = dietPrefs.getString("dietitian", "");
        String info = dietPrefs.getString("info", "");
        String chart = dietPrefs.getString("diet.chart", "");
        String info3 = dietPrefs.getString("info1", "");


        // The unlock button art is chosen once here from the lock flag, and onStart re-reads the
        // flag without changing the art.
        if (!lockEnabled) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }



        // The client is built with pending purchases enabled and with this activity as the result
        // listener; startConnection is asynchronous, and setup is reported to a
        // BillingSetupListenerB that holds this activity.
        billingClient1 = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient1.startConnection(new BillingSetupListenerB(kawaskidiseases.this));


        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The click only records code 3 for onPurchasesUpdated to read later; the
                    // catch shows a toast asking the user to add a Google account if an
                    // IllegalStateException occurs.
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(kawaskidiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(kawaskidiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Records code 4, whose purchase result passes empty "diet.chart" and "info1"
                    // values.
                    pendingAction = 4;



                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(kawaskidiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;



                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(kawaskidiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked the click records code 1 for the purchase handler; once unlocked it
                // opens AllProfeatures instead.
                if (lockEnabled == true) {
                    try {
                        pendingAction = 1;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(kawaskidiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (lockEnabled == false) {
                    Intent i = new Intent(kawaskidiseases.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockEnabled == true) {
                    try {
                        pendingAction = 1;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(kawaskidiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (lockEnabled == false) {
                    Intent i = new Intent(kawaskidiseases.this, AllProfeatures.class);
                    startActivity(i);
                }
            }

        });


        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to apps that handle
                // email, and the subject and body take the app name from the app_name string
                // resource.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));

                String emailId = "support@childcare-app.example";
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear childcare-app.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                // If no activity can take the chooser, the ActivityNotFoundException is swallowed,
                // so the tap does nothing instead of crashing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));

                String emailId = "support@childcare-app.example";
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear childcare-app.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped ad load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        // The cross layouts take clicks but perform no action.
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {





            }
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



            }
        });

        // The promo image opens GiftActivity without closing this screen.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);

            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image goes through onBackPressed, so on-screen taps advance the same
                // persisted counter and can open the rating dialog.
                onBackPressed();

            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        // Ads load only while checkPayment is true; each AdView is passed to
        // AppUtils.newAdRequestBuilder with View.GONE, and its listener reveals both the AdView
        // and its container only after an ad arrives.
        if (checkPayment) {
            titleView = (AdView) this.findViewById(R.id.adView1);
            AdRequest adsRequest1 = AppUtils.newAdRequestBuilder(titleView, View.GONE).build();

            titleView.loadAd(adsRequest1);
            titleView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    titleView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);


                }
            });



            subtitleView= (AdView) this.findViewById(R.id.adView2);
            AdRequest adsRequest = AppUtils.newAdRequestBuilder(subtitleView, View.GONE).build();

            subtitleView.loadAd(adsRequest);
            subtitleView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    subtitleView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);

                }
            });
        }
    }





    @Override
    public void onDestroy() {
        // Both AdViews are destroyed if they were created; they stay null when checkPayment was
        // false in onCreate.
        if (titleView != null) titleView.destroy();
        if (subtitleView != null) subtitleView.destroy();
        super.onDestroy();
        try {
            // The whole cache directory is removed every time the activity is destroyed, and any
            // exception is printed instead of propagating.
            deleteDirectory(getCacheDir());
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // AppUtils.cleanUp runs after the cache directory is cleared and before
        // PurchaseApplication.initialize.
        AppUtils.cleanUp();

        try{
            PurchaseApplication.initialize();
            // this cleanup always ends in a NullPointerException, which is only logged below
            throw new NullPointerException();
        }

        catch (Exception e){

            // The exception is passed to AppUtils.logException with the prefix "Exception: " and
            // the label "Constraints".
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first: a file is deleted directly, and a directory has each child deleted
     * before the directory itself. Example: for cache/a/b.txt it deletes b.txt, then a, then
     * cache. It stops and returns false at the first failed deletion, leaving the rest in place,
     * and returns false for null or a path that is neither file nor directory.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir!= null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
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
        // The lock, payment and back-press values are re-read from prefs each time the screen
        // becomes visible, so values written while it was stopped are picked up before
        // super.onStart.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        lockEnabled=proPrefs.getBoolean("lock",true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);
        myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
        backCount=myPrefs.getInt("key",backCount);
        adPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
        adPrefs.getInt("ads",0);
        super.onStart();
    }






}
