/*
 * Runs a screen that sells extra features through in-app billing, shows banner ads when allowed,
 * and counts back presses toward a rating prompt. Flags for ads, the pro unlock, the back-press
 * count and the diet order data live in several SharedPreferences files. onCreate and onStart load
 * them into fields, and onPurchasesUpdated writes them back. The consult and order buttons, and
 * the unlock buttons while locked, only record a number in pendingAction; the billing callback
 * later reads that number to pick which flag or string to store. The hardware back key and the
 * back image share one path through onBackPressed, and onDestroy releases the ads and empties the
 * cache directory.
 */
package com.example.barun.babyappalinone.Tetanus;

import android.annotation.SuppressLint;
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

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.purchase.ui2.DismissAndResetClickListener;
import app.purchase.ui2.FeedbackEmailClickListener;
import app.purchase.ui2.FoodAndNutritionRateClickListener;
import app.purchase.ui2.FoodResponseListener;
import app.purchase.ui2.InAppQueryCallbackFoodandnutrition;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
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
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class Foodandnutrition extends Activity implements PurchasesUpdatedListener {
    /**
     * Preferences file "MyPref"; its "key" entry holds the back-press count that drives the rating
     * dialog.
     */
    public SharedPreferences myPrefs;
    /**
     * Preferences file "payment"; its "check" entry defaults to true, and while it is true
     * onCreate loads both banner ads.
     */
    public SharedPreferences paymentPrefs;
    /**
     * Preferences file "pro"; its "lock" entry defaults to true, and onPurchasesUpdated sets it to
     * false when pendingAction is 1.
     */
    public SharedPreferences proPrefs;
    public SharedPreferences adsPrefs;
    /**
     * Created on each back press once launchCount is 3, so a later press builds and shows a new
     * dialog.
     */
    public AlertDialog rateDialog;
    public AdView bottomAdView;
    public AdView topAdView;

    /**
     * Each button pair comes from the two included layouts, include and include1, and both buttons
     * in a pair get the same handler.
     */
    public Button consultButton, consult1Button;
    public Button orderButton, order1Button;
    public Button unlockProButton, unlockPro1Button;
    /**
     * The two ads layouts start hidden and are made visible only from onAdLoaded; the cross
     * layouts get click handlers that do nothing.
     */
    public LinearLayout ads1Layout,adsCross1Layout,ads2Layout,adsCross2Layout;
    public ImageView headerImage,promoImage,subImage,backImage;
    /**
     * Loaded from the "dietitian" entry on create and replaced in onPurchasesUpdated by the value
     * read from the first queried purchase.
     */
    public String orderNumber;
    public SharedPreferences dietPrefs;
    public Button contactUsButton, contactUs1Button;
    public MemoryCache adHelper=new MemoryCache();
    public BillingClient billingClient;
    /**
     * Set by the buttons before a purchase result arrives: 1 from the unlock buttons, 3 from
     * consult and 4 from order. It stays 0 until one of them is tapped, and 0 matches no branch in
     * onPurchasesUpdated.
     */
    public int pendingAction;
    public boolean proLocked, paymentChecked;
    /**
     * Persisted under "key" in "MyPref" and reloaded in onCreate and onStart, so the count
     * survives restarts of the screen.
     */
    public int launchCount;

    @Override
    public void onBackPressed(){
        // Steps the count 0→1→2→3 and saves each new value. For example, at 1 it saves 2 and then
        // finishes. At 3 no branch matches, so the count stays 3. Any value above 3 is neither
        // changed nor prompted and just finishes.
        if(launchCount==0){
            launchCount=1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor e =myPrefs.edit();
            e.putInt("key",launchCount);
            e.apply();
        }else if(launchCount==1) {
            launchCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor e = myPrefs.edit();
            e.putInt("key", launchCount);
            e.apply();
        }else if(launchCount==2){
            launchCount=3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor e =myPrefs.edit();
            e.putInt("key",launchCount);
            e.apply();
        }

        // The check runs right after the step, so the press that moves the count from 2 to 3 is
        // the first to show the dialog instead of closing the screen.
        if(launchCount==3){
            rateDialog=new AlertDialog.Builder(this).create();
            rateDialog.show();
            // setContentView is called after show(), because an AlertDialog's window content is
            // only ready once it is shown; the findViewById lookups below depend on this layout.
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            final Button bawesome=(Button)rateDialog.findViewById(R.id.bawesome);
            final Button breason=(Button)rateDialog.findViewById(R.id.breason);
            final Button blater=(Button)rateDialog.findViewById(R.id.blater);

            bawesome.setOnClickListener(new FoodAndNutritionRateClickListener(Foodandnutrition.this));
            blater.setOnClickListener(new  DismissAndResetClickListener(Foodandnutrition.this) );
            breason.setOnClickListener(new FeedbackEmailClickListener(Foodandnutrition.this));

        }else{
            // Any count other than 3 closes the screen directly.
            finish();

        }

    }

    /**
     * Wires every view, loads the stored flags, starts the billing connection and, only when the
     * payment flag allows it, requests both banner ads.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodandnutrition);
        headerImage= (ImageView) findViewById(R.id.image1);
        headerImage.setBackgroundResource(R.drawable.b1_tent);
        paymentPrefs=getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
        // The default is the field's current value, which is 0 on a new instance, so a missing
        // entry starts the back-press count at zero.
        launchCount=myPrefs.getInt("key",launchCount);
        adsPrefs =getSharedPreferences("my pref1",MODE_PRIVATE);
        adsPrefs.getInt("ads",0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked= proPrefs.getBoolean("lock", true);
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        order1Button = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consult1Button = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUs1Button = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockPro1Button = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
         orderNumber=dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info","");
        dietPrefs.getString("diet.chart","");
        dietPrefs.getString("info1","");

        // Pro state picks each unlock button's image once here; onStart reloads proLocked but does
        // not redraw these backgrounds.
        if(!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        }else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }

        if(!proLocked) {
            unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);
        }else{
            unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity itself is passed as the PurchasesUpdatedListener, so every purchase result
        // arrives in onPurchasesUpdated on this instance.
        billingClient = new BillingClientImpl(null, true, this, this);

        // The connection callback gets this activity, so it can reach the billing client and the
        // fields once setup ends.
        billingClient.startConnection(new InAppQueryCallbackFoodandnutrition(Foodandnutrition.this));

        // The consult button only marks the request as 3; onPurchasesUpdated later uses that mark
        // to store the order number under "dietitian".
        consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foodandnutrition.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consult1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foodandnutrition.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The order button marks the request as 4, which makes onPurchasesUpdated clear the
        // "diet.chart" and "info1" entries.
        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foodandnutrition.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        order1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foodandnutrition.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // proLocked is read at click time, so a change loaded in onStart or made in
                // onPurchasesUpdated affects the next tap. Locked, the button marks request 1;
                // unlocked, it opens AllProfeatures.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Foodandnutrition.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent i = new Intent(Foodandnutrition.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });
        unlockPro1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Foodandnutrition.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent i = new Intent(Foodandnutrition.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        // Builds a mailto chooser with the app name in the subject and body; if no app can handle
        // it, the exception is caught and nothing else happens.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        contactUs1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        promoImage= (ImageView) findViewById(R.id.promo);
        subImage= (ImageView) findViewById(R.id.sub);
        backImage= (ImageView) findViewById(R.id.back);
        adsCross1Layout= (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2Layout= (LinearLayout) findViewById(R.id.AdsCross2);
        ads1Layout = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers are hidden before any request, so a failed or skipped ad leaves no
        // empty space.
        ads1Layout.setVisibility(View.GONE);
        ads2Layout = (LinearLayout) findViewById(R.id.linearads2);
        ads2Layout.setVisibility(View.GONE);


        // These handlers are empty, so taps on the cross layouts are taken by the view and have no
        // effect.
        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {}});

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(i);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back image runs the same counting and rating logic as the hardware back key.
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        // The memory cache is emptied each time the screen is created, before the ads are set up.
        adHelper.clear();
        // When the payment flag is false, no AdView is looked up, so both ad fields stay null;
        // onDestroy checks for null for this reason.
        if (paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder b1 = AppUtils.newAdRequestBuilder(this.topAdView, View.GONE);
            topAdView.loadAd(new AdRequest(b1));
            // Each listener shows its own AdView and the layout around it; a load that never
            // succeeds leaves both hidden.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    ads1Layout.setVisibility(View.VISIBLE);

                }
            });
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder b2 = AppUtils.newAdRequestBuilder(this.bottomAdView, View.GONE);
            bottomAdView.loadAd(new AdRequest(b2));
            bottomAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    ads2Layout.setVisibility(View.VISIBLE);
                }
            });
        }

    }
    @Override
    public void onDestroy() {
        // The ads are destroyed before super.onDestroy so their resources are freed while the
        // activity is still valid.
        if (bottomAdView != null) bottomAdView.destroy();
        if (topAdView != null) topAdView.destroy();
        super.onDestroy();
        headerImage.setBackgroundResource(0);
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        Exception e;
        try {
            // The whole cache directory is cleared on each destroy; a failure is printed and the
            // rest of the teardown still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception cacheException) {
            e=cacheException;
            e.printStackTrace();
        }
        try {
            PurchaseApplication.initialize();
            // always ends in an exception, which is logged below
            throw null;
        } catch (Exception initException) {
            String error = "Exception: ";
            // Both the exception and the "Constraints" tag go to AppUtils.logException.
            AppUtils.logException(error, initException, "Constraints");
        }
    }
    /**
     * Deletes depth-first and returns true only when everything under the path and the path itself
     * were deleted. For example, a directory with two files deletes both files, then the
     * directory, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                // Stops at the first child that cannot be deleted, so the entries after it and the
                // directory itself are left in place.
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            // A null path, or one that is neither a directory nor a file (for example, one that
            // does not exist), returns false without deleting anything.
            return false;
        }
    }


    @Override
    public void onStart() {
        // The flags are reloaded on every start, so values saved by other screens (pro unlock, ad
        // payment, back count) reach the click handlers of this instance.
        proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock",true);
        paymentPrefs=getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
        launchCount=myPrefs.getInt("key",launchCount);
        adsPrefs =getSharedPreferences("my pref1",MODE_PRIVATE);
        adsPrefs.getInt("ads",0);
        super.onStart();

    }
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // When result.a is 0, this branch stores the matching flag or string, closes the screen,
        // opens MainActivity, and then passes eligible purchases to consumeAsync.
        if (result.a == 0) {
            // Asks the billing client for "inapp" purchases and reads the order value from the
            // first entry returned.
            Purchase.PurchasesResult purchasesResult = this.billingClient.queryPurchases("inapp");
            this.orderNumber = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // Each branch also sets the field, so this instance matches the saved value without
            // reloading it. A value of 0 matches no branch and stores nothing.
            if(pendingAction ==2){
                if (paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked=false;
                }
            }else if (pendingAction ==1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked=false;
                }
            }else if (pendingAction==3) {
                SharedPreferences.Editor ht= dietPrefs.edit();
                // The order number read above goes under "dietitian", together with an instruction
                // text under "info".
                AppUtils.putStrings(ht,"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                 orderNumber=dietPrefs.getString("dietitian"," ");
                 myPrefs.getString("info"," ");
            }else if (pendingAction==4) {
                AppUtils.putStrings(dietPrefs,"diet.chart","","info1","");
                myPrefs.getString("diet.chart","");
               myPrefs.getString("info1","");
            }
            // The screen finishes and MainActivity starts before the loop below, so the consume
            // requests are sent while the activity is already finishing.
            finish();
            Intent in = new Intent(this.getApplicationContext(), MainActivity.class);
            startActivity(in);
            // Only purchases whose b() returns 1 are consumed, each through its own consumeAsync
            // call with a FoodResponseListener bound to this activity.
            Iterator<Purchase> it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = it.next();
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    // A null token stops the loop with an exception, so purchases after it in the
                    // list are not consumed.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    this.billingClient.consumeAsync(consumeParams,new  FoodResponseListener(Foodandnutrition.this));
                }
            }
        } else if (result.a == 7) {
            // Reached when result.a is 7: the same flag updates run, but purchases are not queried
            // or consumed, and the screen stays open.
            if(pendingAction ==2){
                if (paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked=false;
                }
            }else if (pendingAction ==1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked=false;
                }
            }else if (pendingAction==3) {
                SharedPreferences.Editor ht= dietPrefs.edit();
                // No purchase query runs in this branch, so the stored "dietitian" value is
                // whatever orderNumber already held, usually the value loaded in onCreate.
                AppUtils.putStrings(ht,"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber=dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");
            }else if (pendingAction==4) {
                AppUtils.putStrings(dietPrefs,"diet.chart","","info1","");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");
            }
        }
    }


}
