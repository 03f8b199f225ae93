/*
 * An Android screen that shows two identical rows of order, consult, contact and unlock-pro
 * buttons, optional banner ads, a back-press counter that ends in a rating dialog, and handling
 * for billing results. The consult, order and unlock-pro clicks store a code in pendingAction, and
 * onPurchasesUpdated reads that code when a billing result arrives to decide which preference to
 * update. The "pro", "payment", "MyPref" and "my pref1" preference files are read in onCreate and
 * again in onStart, so the fields follow changes made while the activity was stopped.
 * onBackPressed persists its counter in "MyPref" so the count survives across visits to the
 * screen.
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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.ui.listeners.ChartBillingListener;
import app.ui.listeners.ChartFeedbackEmailClickListener;
import app.ui.listeners.ChartResetClickListener;
import app.ui.listeners.RateAppChartClickListener;
import app.ui.listeners.TemperatureStatusListener;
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
 * Implements PurchasesUpdatedListener because the activity itself is passed to the billing client
 * as the listener, so every purchase result is delivered to onPurchasesUpdated.
 */
public class Babiestemperaturechart  extends Activity implements PurchasesUpdatedListener {
    public com.google.android.gms.ads.AdView bottomAdView;
    private static final String TAG = "Constraints";
    /**
     * Codes read by onPurchasesUpdated: 1 clears the "lock" flag, 2 clears the "check" flag, 3
     * saves the order number with instructions, and 4 blanks the "diet.chart" and "info1" entries.
     * The default 0 matches no branch, so a purchase with no recorded click changes no preference.
     */
    public int pendingAction;
    public LinearLayout adsLayout2;
    public LinearLayout adsLayout1;
    public SharedPreferences dietPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences paymentPrefs;
    public String orderNumber;
    public BillingClient billingClient;
    /**
     * Runs from 0 to 3 and is persisted under "key" in "MyPref". Once it reaches 3 it stays there,
     * so every later back press shows the rating dialog.
     */
    public int backPressCount;
    public android.widget.LinearLayout AdsCross2;
    public android.widget.LinearLayout AdsCross1;

    public com.google.android.gms.ads.AdView topAdView;
    /**
     * Mirrors the "lock" boolean in the "pro" file. A missing entry reads as true, so pro features
     * start locked until a purchase clears the flag.
     */
    public boolean proLocked;


    public Button orderButton;
    public Button consultButton;
    public Button unlockProButton;
    public android.widget.Button unlockProButton1;
    public SharedPreferences myPrefs;
    public android.app.AlertDialog rateDialog;
    public Button contactUsButton;
    public Button contactUsButton1;
    public Button orderButton1;
    public Button consultButton1;
    public ImageView backImage;
    public ImageView subImage;
    public ImageView promoImage;
    /**
     * Mirrors the "check" boolean in the "payment" file. It defaults to true, which is the state
     * in which the banner ads are requested.
     */
    public boolean paymentChecked;
    public SharedPreferences adPrefs;
    public MemoryCache memoryCleaner= new MemoryCache();



    @Override
    public void onCreate(Bundle savedInstanceState)
    {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.topstotakeyourchild);
        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear();

        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field is still 0 on first creation, so a missing "key" entry reads as 0.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock", true);
        // Each included layout holds its own copy of the four buttons with distinct ids, and the
        // two copies are wired to the same actions below.
        View ParentLayout = findViewById(R.id.include);
        orderButton = (Button) ParentLayout.findViewById(R.id.order);
        consultButton = (Button) ParentLayout.findViewById(R.id.consult);
        contactUsButton = (Button) ParentLayout.findViewById(R.id.contact_us);
        unlockProButton = (Button) ParentLayout.findViewById(R.id.unlock_pro);

        View ParentLayout1 = findViewById(R.id.include1);
        orderButton1 = (Button) ParentLayout1.findViewById(R.id.order1);
        consultButton1 = (Button) ParentLayout1.findViewById(R.id.consult1);
        contactUsButton1 = (Button) ParentLayout1.findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) ParentLayout1.findViewById(R.id.unlock_pro1);


        dietPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
         orderNumber=dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");
        // Picks the unlock button image from the lock state read above. Both copies must be set,
        // or the two rows would show different images.
        if(!proLocked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else if(proLocked){
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }


        // The activity is passed as both the context and the purchases listener, which ties the
        // result callback to this instance.
        billingClient = new BillingClientImpl(null, true, this, this);
        // Connect to Google Play billing
        billingClient.e(new ChartBillingListener(this));


        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Only records the intent. Nothing happens until a billing result reaches
                    // onPurchasesUpdated, which then saves the order-number text for code 3.
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Babiestemperaturechart.this,
                            "Please add your google account",
                            Toast.LENGTH_SHORT).
                            show();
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
                    Toast.makeText(Babiestemperaturechart.this,
                            "Please add your google account",
                            Toast.LENGTH_SHORT).
                            show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {
                    // Code 4 makes a later successful or already-owned result blank the
                    // "diet.chart" and "info1" entries.
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Babiestemperaturechart.this,
                            "Please add your google account",
                            Toast.LENGTH_SHORT).
                            show();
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
                    Toast.makeText(Babiestemperaturechart.this,
                            "Please add your google account",
                            Toast.LENGTH_SHORT).
                            show();
                }




            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // When locked, the click records code 1 for the billing result to act on. When
                 // unlocked, it opens the pro features screen directly. Both branches read the
                 // field, which onStart refreshes after a purchase elsewhere.
                 if (proLocked) {
                    try {
                        pendingAction = 1;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Babiestemperaturechart.this,
                                "Please add your google account",
                                Toast.LENGTH_SHORT).
                                show();
                    }

                } else if (!proLocked) {
                    Intent i = new Intent(Babiestemperaturechart.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (proLocked) {
                    try {
                        pendingAction = 1;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Babiestemperaturechart.this,
                                "Please add your google account",
                                Toast.LENGTH_SHORT).
                                show();
                    }

                } else if (!proLocked) {
                    Intent i = new Intent(Babiestemperaturechart.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });


        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                // address, subject and body arrive as extras, and the subject and body include the
                // app name from resources.
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babyhealth.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources()
                        .getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT, "Dear babyhealth.example Technical Support" + "\n" + "I downloaded your App " + getResources()
                        .getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                // If no app can handle the intent, the ActivityNotFoundException is swallowed and
                // the click has no visible effect.
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babyhealth.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources()
                        .getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT, "Dear babyhealth.example Technical Support" + "\n" + "I downloaded your App " + getResources()
                        .getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });


        promoImage=(ImageView)findViewById(R.id.promo);
        subImage=(ImageView)findViewById(R.id.sub);
        backImage=(ImageView)findViewById(R.id.back);
        // These cross areas are given empty click listeners below, so taps on them are consumed
        // and do nothing.
        AdsCross1=(LinearLayout)findViewById(R.id.AdsCross1);
        AdsCross2=(LinearLayout)findViewById(R.id.AdsCross2);
        adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
        adsLayout2=(LinearLayout)findViewById(R.id.linearads2);

//This is for cancelling the advertisements
        adsLayout1.setVisibility(View.GONE);
        // Both ad containers start hidden and are shown only from onAdLoaded. A failed or skipped
        // load therefore leaves no empty space.
        adsLayout2.setVisibility(View.GONE);

        // clicks on the ad close areas are consumed without any action
        AdsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
            }

        });
        AdsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
            }

        });

        // The promo image opens GiftActivity on top of this screen without finishing it.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);

            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Routing the back arrow through onBackPressed makes it count toward the rating
                // prompt, the same as the system back key.
                onBackPressed();


            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear();

        // Ads are requested only while the "check" flag is true. A purchase with code 2 sets it to
        // false, and from then on the ad views are never looked up or loaded.
        if (paymentChecked == true) {
             topAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView1);

            AdRequest.Builder adreq2= AppUtils.newAdRequestBuilder(topAdView,View.GONE);
            AdRequest adRequest2 = new AdRequest(adreq2);

            topAdView.loadAd(adRequest2);

            // The listener makes both the ad view and its container visible once an ad has loaded.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(){
                topAdView.setVisibility(View.VISIBLE);
                adsLayout1.setVisibility(View.VISIBLE);}


                });



             // The bottom banner follows the same sequence as the top one, paired with the second
             // container.
             bottomAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView2);

            AdRequest.Builder adreq3= AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
            AdRequest adRequest3= new AdRequest(adreq3);


            bottomAdView.loadAd(adRequest3);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(){
                bottomAdView.setVisibility(View.VISIBLE);
                adsLayout2.setVisibility(View.VISIBLE);}


                });




        }


    }
    /**
     * Each press advances the persisted counter by one until it reaches 3. For example, starting
     * from 0, the first press stores 1 and finishes, the second stores 2 and finishes, and the
     * third stores 3 and shows the dialog instead of finishing. Later presses skip every increment
     * branch, see 3, and show the dialog again.
     */
    @Override
    public void onBackPressed() {

        // increases the back button count whenever user clicks on the back button
        if (backPressCount == 0) {
            backPressCount = 1;
            // The counter is written immediately with apply(), so it persists even though finish()
            // follows on the same press.
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();


        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // this is for opening the popup to ask user for review from his side about the application.
        if (backPressCount == 3) {

            // The dialog is shown before setContentView because an AlertDialog installs its own
            // content when first shown, which would replace a layout set earlier.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // The dialog cannot be dismissed with back or an outside tap, so only its buttons can
            // close it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            // The buttons are looked up only after the rateus layout is installed, because before
            // that findViewById on the dialog finds nothing.
            Button awesomeButton = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button) rateDialog.findViewById(R.id.breason);

            Button laterButton = (Button) rateDialog.findViewById(R.id.blater);
            // Each of the three listeners receives the activity, so it can work with this screen's
            // state.
            awesomeButton.setOnClickListener(new RateAppChartClickListener(this));

            laterButton.setOnClickListener(new ChartResetClickListener(this));
            reasonButton.setOnClickListener(new ChartFeedbackEmailClickListener(this));
        } else

            finish();


    }

    @Override
    public void onStart() {
        // Re-reading the preferences here picks up changes made by other screens or by
        // onPurchasesUpdated before the user returns. The button images set in onCreate are not
        // re-evaluated here.
        proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
         super.onStart();

    }

    /**
     * Deletes depth first, so a directory is removed only after all its children are gone. The
     * first child that fails to delete stops the walk and returns false, leaving that directory
     * and any remaining siblings in place. A null argument, or a path that is neither a file nor a
     * directory, returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            return fileOrDirectory.delete();
        }

        if (fileOrDirectory != null && fileOrDirectory.isFile())
            return fileOrDirectory.delete();
        else {
            return false;
        }
    }
    @Override
    public void onDestroy() {
        // The ad views exist only when ads were set up in onCreate, hence the null checks. They
        // are destroyed before the superclass call.
        if (bottomAdView != null) bottomAdView.destroy();
        if (topAdView != null) topAdView.destroy();
        super.onDestroy();
        try {

            // This removes the contents of the cache directory and then attempts the directory
            // itself. Any exception is printed and teardown continues.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, Babiestemperaturechart.TAG);
            return;
        }
    }


    /**
     * A response code of 0 is handled as a success and 7 as an already-owned item. Any other code
     * changes nothing. Only the success branch finishes the screen, opens MainActivity and
     * consumes purchases.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        // 0: purchase succeeded
        if (responseCode == 0) {
            // This takes the first entry of the "inapp" query as the order number and so assumes
            // the query returned at least one purchase.
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
            orderNumber = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            if (pendingAction == 2) {

                if (paymentChecked) {
                    // The flag is persisted and the field updated together, so the current
                    // instance and later reads agree.
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {

                // Saves the order number together with instructions to send it to support. The
                // field is then read back from "dietitian", defaulting to a single space if the
                // entry is absent.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this " +
                        "order number to our support team" +
                        ".Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }


            else if (pendingAction == 4) {
                // Blanks both entries through AppUtils. The reads that follow on myPrefs discard
                // their results.
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }
            // finish() only schedules the teardown, so the navigation and the consume loop below
            // still run in this call.
            finish();

            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            for (Purchase purchase : purchases) {
                // Only purchases whose b() equals 1 are consumed. Others are left untouched.
                if (purchase.b() == 1) {
                    // Consume the purchase
                    String purchaseToken = purchase.c();
                    // A null token is rejected before any ConsumeParams is built. The exception
                    // propagates out of the callback.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams = new ConsumeParams();
                    // The token is written straight into the params field a, which is the only
                    // value this call sets on it.
                    consumeParams.a = purchaseToken;

                    TemperatureStatusListener temperatureStatusListener = new TemperatureStatusListener(Babiestemperaturechart.this); // The callback method
                    // The consume result is reported to TemperatureStatusListener, which is given
                    // this activity.
                    billingClient.consumeAsync(consumeParams, temperatureStatusListener);
                }

            }

        } else if (responseCode == 7) {
            // 7: the item is already owned
            if (pendingAction == 2) {

                // Already-owned results apply the same preference changes as a success, so a
                // repeat purchase still unlocks the feature. They do not finish the screen or
                // consume anything.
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
                // Unlike the success branch, no purchase query runs here. orderNumber keeps
                // whatever it already held, for example the "dietitian" value loaded in onCreate,
                // which is an empty string if nothing was saved before.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need" +
                        " to email this " +
                        "order number to our support team" +
                        ".Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                // Same blanking as in the success branch, applied without navigating away from the
                // screen.
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }

        }

    }
}
