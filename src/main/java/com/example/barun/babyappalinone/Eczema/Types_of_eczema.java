/*
 * Shows eleven eczema images along with two copies of a button bar and optional top and bottom
 * banner ads. Flags kept in SharedPreferences drive the screen: "lock" in "pro" picks the unlock
 * button's drawable and whether it opens AllProfeatures, and "check" in "payment" decides whether
 * ads load. onCreate and onStart read these flags, the button handlers set selectedAction, and
 * onPurchasesUpdated later writes flags or strings back according to that selectedAction. A
 * back-press counter saved under "key" in "MyPref" makes the third back press show a rating dialog
 * instead of closing. onDestroy releases image backgrounds and ad views and empties the cache
 * directory.
 */
package com.example.barun.babyappalinone.Eczema;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.eczema.listeners.RateAppClickListener;
import app.eczema.listeners.EczemaDismissClickListener;
import app.eczema.listeners.EczemaEmailClickListener;
import app.eczema.listeners.EczemaInAppQueryCallback;
import app.eczema.listeners.EczemaStateCallback;
import app.callbacks.PurchaseApplication;
import app.callbacks.MemoryCache;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Types_of_eczema extends Activity implements PurchasesUpdatedListener {

    /**
     * Mirrors "check" in "payment", which defaults to true when unset. While it is true, onCreate
     * loads both banner ads. onPurchasesUpdated sets it false when selectedAction is 2.
     */
    public boolean paymentChecked;
    /**
     * Mirrors "lock" in "pro", which defaults to true. While it is true, the unlock buttons record
     * selectedAction 1. When it is false they open AllProfeatures instead, and onCreate shows the
     * go-to-pro drawable.
     */
    public boolean proLocked;
    public SharedPreferences paymentPreferences;
    public Context context = this;
    /**
     * Starts as "dietitian" from the "ashish" file (default empty). onPurchasesUpdated overwrites
     * it with a() of the first entry from billingClient.c("inapp"), and for action 3 stores it
     * back.
     */
    public String dietitianValue;
    /**
     * The eleven image views get drawables b1 to b11 in onCreate, and onDestroy resets each one to
     * 0.
     */
    public ImageView eleventhImage;
    public ImageView tenthImage;
    public ImageView ninthImage;
    public ImageView eighthImage;
    public ImageView seventhImage;
    public ImageView sixthImage;
    public ImageView fifthImage;
    public ImageView fourthImage;
    public ImageView thirdImage;
    public ImageView secondImage;
    public ImageView firstImage;



    /**
     * Assigned only when paymentChecked is true in onCreate, so onDestroy must null-check both
     * before destroying them.
     */
    public AdView topAdView;
    public AdView bottomAdView;
    /**
     * Both ad containers are hidden in onCreate. Only the matching AdView's onAdLoaded makes them
     * visible.
     */
    public LinearLayout topAdLayout;
    public LinearLayout bottomAdLayout;
    public LinearLayout topAdCrossLayout;
    public LinearLayout bottomAdCrossLayout;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    public SharedPreferences adPreferences;
    public SharedPreferences proPreferences;
    public AlertDialog ratingDialog;
    /**
     * Records the action that the last button press chose. Unlock sets 1, consult sets 3 and order
     * sets 4, and onPurchasesUpdated also handles 2. It stays 0 until a button sets it, and in
     * that case onPurchasesUpdated changes no preference.
     */
    public int selectedAction;
    // counts back presses; the rating dialog shows at the third
    public int backPressCount=0;
    public SharedPreferences appPreferences;
    /**
     * Cleared once at the end of onCreate.
     */
    public MemoryCache adHelper = new MemoryCache();
    public SharedPreferences dietPreferences;
    /**
     * Created in onCreate with this activity passed in, so purchase results arrive in
     * onPurchasesUpdated.
     */
    public BillingClient billingClient;
    /**
     * The plain-named buttons come from the include bar, and the ones ending in 1 come from
     * include1. Each pair has matching handlers.
     */
    public Button orderButton;
    public Button consultButton;
    public Button contactUsButton;
    public Button unlockProButton;
    public Button orderButton1;
    public Button consultButton1;
    public Button contactUsButton1;
    public Button unlockProButton1;

    /**
     * Branches on the result's field a. Codes 0 and 7 both apply the preference change for
     * selectedAction, but only code 0 also finishes, starts MainActivity and consumes purchases.
     * Example: after the unlock button sets 1 and code 7 arrives, "lock" becomes false, so the
     * next onCreate shows the go-to-pro drawable and the button opens AllProfeatures.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.a == 0) {

            // Takes entry 0 of the query result's list field a. If that list is empty, get(0)
            // throws IndexOutOfBoundsException and none of the steps below run.
            Purchase.PurchasesResult queryAlreadyPurchasesResult = billingClient.c("inapp");
            dietitianValue = queryAlreadyPurchasesResult.a.get(0).a();
            queryAlreadyPurchasesResult.a.get(0).a();

            // Flags only ever move from true to false here. They are written to the same files
            // that onCreate and onStart read, so the change persists across restarts.
            if (selectedAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPreferences, "check", false);
                    paymentChecked = false;

                }
            } else if (selectedAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPreferences, "lock", false);
                    proLocked = false;

                }

            } else if (selectedAction == 3) {
                // Stores the order value under "dietitian" and a prompt text under "info" in the
                // "ashish" file. It then reads "dietitian" back, with a single space as the
                // default.
                AppUtils.putStrings(dietPreferences.edit(), "dietitian", dietitianValue, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianValue = dietPreferences.getString("dietitian"," ");
                appPreferences.getString("info"," ");

            } else if (selectedAction == 4) {
                // Action 4 writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                // file, not into "ashish" or "MyPref".
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "" ,"info1", "");
                appPreferences.getString("diet.chart","");
                appPreferences.getString("info1","");

            }
            // finish() only schedules closing, so MainActivity still starts and the consume loop
            // below still runs within this call.
            finish();
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            // Only purchases whose b() returns 1 are passed on. Each one's token from c() goes to
            // billingClient.a together with an EczemaStateCallback for this activity. A null token
            // throws IllegalArgumentException and stops the loop for the remaining purchases.
            for (Purchase purchase : purchases) {
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;
                        EczemaStateCallback stateCallback = new EczemaStateCallback(this);
                        billingClient.a(consumeParams, stateCallback);
                    }
                }
            }
        } else if (billingResult.a == 7) {

            if (selectedAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPreferences, "check", false);
                    paymentChecked = false;

                }
            } else if (selectedAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPreferences, "lock", false);

                    proLocked = false;
                } }
            else if (selectedAction == 3) {
                AppUtils.putStrings(dietPreferences.edit(), "dietitian", dietitianValue, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianValue = dietPreferences.getString("dietitian"," ");
                appPreferences.getString("info"," ");

            }
            else if (selectedAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "",  "info1", "" );
                appPreferences.getString("diet.chart", "");
                appPreferences.getString("info1", "");


            }

        }

    }

    /**
     * Steps backPressCount up from 0 to 1, 1 to 2 or 2 to 3, saving each new value under "key" in
     * "MyPref". The first two presses finish the activity. At 3 the rating dialog shows instead,
     * and since nothing here lowers the count, every later back press shows it again, including
     * presses routed from the back image.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
            appPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
            appPreferences.edit().putInt("key",backPressCount).apply();

        } else if (backPressCount == 1) {
            backPressCount = 2;
            appPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
            appPreferences.edit().putInt("key",backPressCount).apply();


        } else if (backPressCount == 2) {
            backPressCount = 3;
            appPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
            appPreferences.edit().putInt("key",backPressCount).apply();

        }

        if (backPressCount == 3) {
            // show() runs first so the AlertDialog has already installed its own content.
            // setContentView then replaces that content with the rateus layout, so the three
            // buttons must be looked up in the dialog, not in the activity.
            ratingDialog = new AlertDialog.Builder(this).create();
            ratingDialog.show();
            ratingDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key and outside touches don't dismiss it, leaving the
            // three buttons' listeners in charge.
            ratingDialog.setCancelable(false);
            ratingDialog.setTitle("");
            Button rateButton = (Button) ratingDialog.findViewById(R.id.bawesome);
            Button remindButton = (Button) ratingDialog.findViewById(R.id.breason);
            Button noButton = (Button) ratingDialog.findViewById(R.id.blater);

            rateButton.setOnClickListener(new RateAppClickListener(this));
            noButton.setOnClickListener(new EczemaDismissClickListener(this));
            remindButton.setOnClickListener(new EczemaEmailClickListener(this));


        } else {
            finish();
        }
    }

    /**
     * Binds the views, loads the stored flags and counter, creates the billing client, wires every
     * button, and loads the ads only if paymentChecked is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_types_of_eczema);

        firstImage = (ImageView) findViewById(R.id.image1);
        secondImage = (ImageView) findViewById(R.id.image2);
        thirdImage = (ImageView) findViewById(R.id.image3);
        fourthImage = (ImageView) findViewById(R.id.image4);
        fifthImage = (ImageView) findViewById(R.id.image5);
        sixthImage = (ImageView) findViewById(R.id.image6);
        seventhImage = (ImageView) findViewById(R.id.image7);
        eighthImage = (ImageView) findViewById(R.id.image8);
        ninthImage = (ImageView) findViewById(R.id.image9);
        tenthImage = (ImageView) findViewById(R.id.image10);
        eleventhImage = (ImageView) findViewById(R.id.image11);

        firstImage.setBackgroundResource(R.drawable.b1_eczema);
        secondImage.setBackgroundResource(R.drawable.b2_eczema);
        thirdImage.setBackgroundResource(R.drawable.b3_eczema);
        fourthImage.setBackgroundResource(R.drawable.b4_eczema);
        fifthImage.setBackgroundResource(R.drawable.b5_eczema);
        sixthImage.setBackgroundResource(R.drawable.b6_eczema);
        seventhImage.setBackgroundResource(R.drawable.b7_eczema);
        eighthImage.setBackgroundResource(R.drawable.b8_eczema);
        ninthImage.setBackgroundResource(R.drawable.b9_eczema);
        tenthImage.setBackgroundResource(R.drawable.b10_eczema);
        eleventhImage.setBackgroundResource(R.drawable.b11_eczema);

        getString(R.string.app_name);
        paymentPreferences = getSharedPreferences("payment", MODE_PRIVATE);
        // Reading with default true means a fresh install shows ads and treats pro as locked until
        // a purchase result clears these keys.
        paymentChecked = paymentPreferences.getBoolean("check",true);
        appPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Uses the current field, 0 on a new instance, as the default, so an unset key keeps the
        // count at 0.
        backPressCount = appPreferences.getInt("key",backPressCount);
        adPreferences = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPreferences.getInt("ads", 0);
        proPreferences = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPreferences.getBoolean("lock",true);

        // Each button is looked up inside its include container rather than in the whole layout.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPreferences = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianValue = dietPreferences.getString("dietitian", "");
        dietPreferences.getString("info", "");
        dietPreferences.getString("diet.chart", "");
        dietPreferences.getString("info1", "");
        // The drawable reflects proLocked only as read here. onStart re-reads the flag but does
        // not redraw, so the picture changes on the next onCreate.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

        }
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new EczemaInAppQueryCallback(this));

        // The consult buttons only record action 3, and what gets stored is decided later when a
        // purchase result reaches onPurchasesUpdated. Any IllegalStateException raised shows a
        // toast asking the user to add a Google account.
        consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    selectedAction = 3;



                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Types_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {



                    selectedAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Types_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The order buttons record action 4, which makes onPurchasesUpdated clear "diet.chart" and
        // "info1" in "sampleuser".
        orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {



                    selectedAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Types_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    selectedAction = 4;



                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Types_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // With proLocked true this records action 1. Otherwise it opens AllProfeatures at once.
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (proLocked) {

                    try {

                        selectedAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Types_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent i = new Intent(Types_of_eczema.this,AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (proLocked) {

                    try {

                        selectedAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Types_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent i = new Intent(Types_of_eczema.this,AllProfeatures.class);
                    startActivity(i);
                }
            }
        });
        // Builds a mailto SENDTO intent with the support address, a subject containing app_name,
        // and a body template, then opens it through a chooser. If no app can take it, the
        // ActivityNotFoundException is caught and nothing happens.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support" +
                        "\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support" +
                        "\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        topAdCrossLayout = (LinearLayout) findViewById(R.id.AdsCross1);
        bottomAdCrossLayout = (LinearLayout) findViewById(R.id.AdsCross2);

        // Both ad rows start hidden, so empty space is not shown when ads are off or fail to load.
        topAdLayout = (LinearLayout) findViewById(R.id.linearads1);
        topAdLayout.setVisibility(View.GONE);

        bottomAdLayout = (LinearLayout) findViewById(R.id.linearads2);
        bottomAdLayout.setVisibility(View.GONE);

        // top banner ad cross layout
        topAdCrossLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });



        // bottom banner ad cross layout
        bottomAdCrossLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });



        // Opens GiftActivity on top without finishing this screen.
        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(i);

            }
        });


        // Routes through onBackPressed so the back image shares the counter and the rating dialog
        // with the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        // Runs after every view and listener is bound, asking the runtime to collect garbage and
        // emptying adHelper.
        System.gc();
        Runtime.getRuntime().gc();
        adHelper.clear();



        //if from preference paymentChecked value = true

        if (paymentChecked) {

            topAdView = (AdView) findViewById(R.id.adView1);

            // newAdRequestBuilder is given the AdView and View.GONE. The listener then sets both
            // the AdView and its container to VISIBLE once an ad loads.
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(builder1);
            topAdView.loadAd(adRequest);
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    topAdView.setVisibility(View.VISIBLE);
                    topAdLayout.setVisibility(View.VISIBLE);


                }

            });
            bottomAdView = (AdView) findViewById(R.id.adView2);

            AdRequest.Builder bPartBuilder = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest bPartAdRequest = new AdRequest(bPartBuilder);
            bottomAdView.loadAd(bPartAdRequest);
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
     * Resets the eleven backgrounds so their drawables are no longer referenced, and destroys
     * whichever ad views were created. After super.onDestroy it deletes the whole app cache
     * directory and calls AppUtils.cleanUp. The last try block calls
     * PurchaseApplication.initialize, then throw null raises a NullPointerException, which the
     * catch passes to AppUtils.logException.
     */
    @Override
    public void onDestroy(){
        firstImage.setBackgroundResource(0);
        secondImage.setBackgroundResource(0);
        thirdImage.setBackgroundResource(0);
        fourthImage.setBackgroundResource(0);
        fifthImage.setBackgroundResource(0);
        sixthImage.setBackgroundResource(0);
        seventhImage.setBackgroundResource(0);
        eighthImage.setBackgroundResource(0);
        ninthImage.setBackgroundResource(0);
        tenthImage.setBackgroundResource(0);
        eleventhImage.setBackgroundResource(0);
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        super.onDestroy();

        try{
            File dir = context.getCacheDir();
            deleteRecursive(dir);
        }catch (Exception e){ e.printStackTrace();}
        AppUtils.cleanUp();
        try{
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e){AppUtils.logException("Exception: ", e, "Constraints");}
    }


    /**
     * Works depth first, deleting children before their directory because File.delete fails on a
     * non-empty directory. It returns false at the first failed child, leaving the remaining
     * entries in place. Null, or a path that is neither a file nor a directory, returns false. If
     * list() returns null the loop throws, and onDestroy's catch handles it. Example: for
     * cache/a/b.txt it deletes b.txt, then a, then cache.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return false;
        } else if (fileOrDirectory.isDirectory()) {
            String[] children1 = fileOrDirectory.list();
            for (int i = 0; i < children1.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children1[i]));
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
     * Re-reads the pro and payment flags and the back-press counter each time the activity becomes
     * visible, so values written elsewhere are picked up. Only the fields change here; button
     * drawables and ads keep the state set in onCreate.
     */
    @Override
    public void onStart() {

        proPreferences = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPreferences.getBoolean("lock",true);

        paymentPreferences = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPreferences.getBoolean("check",true);
        appPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = appPreferences.getInt("key",backPressCount);
        adPreferences = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPreferences.getInt("ads", 0);
        super.onStart();


    }


}
