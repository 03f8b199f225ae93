/*
 * Shows the cradle-cap tips screen with two identical action bars, banner ads and a back-press
 * counter that opens a rating dialog on the third counted press. Flags read from shared
 * preferences in onCreate and onStart ("lock" in "pro", "check" in "payment") decide the unlock
 * button artwork, whether ads load and whether a purchase result changes anything. The consult,
 * order and unlock buttons only record a purchaseAction code. onPurchasesUpdated later reads that
 * code to write the matching preference, then leaves for the main screen and consumes purchased
 * items. onDestroy releases the ads, deletes the cache directory and clears the helper's state.
 */
package com.example.barun.babyappalinone.BabyRashes;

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
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.listeners.RashesFeedbackMailListener;
import app.listeners.CradleCapSkuCallback;
import app.listeners.PreventionStateListener;
import app.listeners.CradlecapRateClickListener;
import app.listeners.CradlecapResetClickListener;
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
 * Implements PurchasesUpdatedListener so the billing client built in onCreate with
 * setListener(this) delivers its results to onPurchasesUpdated.
 */
public class Tipstopreventcradlecap extends Activity implements PurchasesUpdatedListener {



    /**
     * Cleared several times during onCreate and again in onDestroy.
     */
    public MemoryCache helper=new MemoryCache();
    public BillingClient billingClient;
    public Button orderButton,orderButton1;
    public Button contactUsButton,contactUsButton1;
    public Button consultButton,consultButton1;
    public Button unlockProButton,unlockProButton1;

    public AdView adView1, adView2;
    public LinearLayout linearLayout1, linearLayout2, crossLayout1, crossLayout2;
    /**
     * Starts as the stored "dietitian" value ("" if absent). After a successful purchase it holds
     * the order id of the first queried purchase.
     */
    public String orderNumber;
    public AlertDialog dialog2;
    public SharedPreferences pro, paymentPrefs, myPrefs, dietitan, myPrefs1;
    /**
     * Both default to true when the key is missing. proValue true means pro is still locked;
     * paymentValue true means ads are loaded.
     */
    public boolean proValue, paymentValue;
    /**
     * Persisted under "key" in "MyPref" so the count survives across launches. onBackPressed moves
     * it through 0, 1, 2 and 3 and never past 3.
     */
    public int backPressCount;
    public ImageView promo, sub, back;
    /**
     * Stays 0 until a button sets it. onPurchasesUpdated matches 1 (pro unlock), 2 (ad removal), 3
     * (consult) and 4 (order); any other value skips the preference writes.
     */
    public int purchaseAction ;


    @Override
    public void onDestroy() {
        // The null checks cover the case where paymentValue was false in onCreate, so the AdViews
        // were never looked up.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try

        {
            // Deletes the whole cache tree. An exception is printed so the rest of the teardown
            // still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        helper.clear();

        // Any exception from this block is logged under "Constraints" instead of leaving
        // onDestroy.
        try {
            PurchaseApplication.initialize();
            // always ends in the handler below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first and stops at the first child that fails, returning false and leaving the
     * remaining siblings in place. A directory is deleted only after its children, because
     * File.delete fails on a non-empty directory. Example: dir holding a.txt and sub/b.txt deletes
     * b.txt, then sub and a.txt in list() order, then dir, and returns true. A null or nonexistent
     * path returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            // noinspection ConstantConditions
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;

            return fileOrDirectory.delete();
        }

        // Plain files are deleted directly. Anything that is neither a file nor a directory yields
        // false.
        return fileOrDirectory != null && fileOrDirectory.isFile() && fileOrDirectory.delete();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);

            // The layout must be set before any findViewById call below, or those lookups return
            // null.
            setContentView(R.layout.tipstopreventcradlecap);
            paymentPrefs = getSharedPreferences("payment", 0);
            // Defaults to true, so ads are shown until a purchase stores false under "check".
            paymentValue = paymentPrefs.getBoolean("check", true);

            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            // The field's initial 0 serves as the default on a first launch.
            backPressCount = myPrefs.getInt("key", backPressCount);

            myPrefs1 = getSharedPreferences("my pref1", 0);
            myPrefs1.getInt("ads", 0);

            promo = (ImageView) findViewById(R.id.promo);
            sub = (ImageView) findViewById(R.id.sub);
            back = (ImageView) findViewById(R.id.back);
            pro = getSharedPreferences("pro", 0);
            // A missing key counts as locked (true).
            proValue = pro.getBoolean("lock", true);

            // Two included bars carry the same four buttons; the second set's ids end in 1. Each
            // bar gets its own listeners below, with identical behavior.
            View view = findViewById(R.id.include);
            orderButton = (Button) view.findViewById(R.id.order);
            consultButton = (Button) view.findViewById(R.id.consult);
            contactUsButton = (Button) view.findViewById(R.id.contact_us);
            unlockProButton = (Button) view.findViewById(R.id.unlock_pro);


            View view1 = findViewById(R.id.include1);
            orderButton1 = (Button) view1.findViewById(R.id.order1);
            consultButton1 = (Button) view1.findViewById(R.id.consult1);
            contactUsButton1 = (Button) view1.findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) view1.findViewById(R.id.unlock_pro1);




            dietitan = getSharedPreferences("ashish", MODE_PRIVATE);
            // Seeds orderNumber with any order id saved by an earlier consult purchase.
            orderNumber = dietitan.getString("dietitian", "");
            dietitan.getString("info", "");
            dietitan.getString("diet.chart", "");
            dietitan.getString("info1", "");




            // Once unlocked (proValue false), the button shows the go-to-pro artwork; it shows
            // unlock_pro while still locked. Both bars apply the same rule.
            if(!proValue) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);

            }

            else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);

            }

            if(!proValue) {
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

            }

            else {
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

            }





            // The billing library requires pending-purchase support to be enabled before build().
            // Results arrive in onPurchasesUpdated through setListener(this).
            billingClient = BillingClient.newBuilder(this)
                    .setListener(this).enablePendingPurchases()
                    .build();
            //starts the connection with Google Play.
            billingClient.startConnection(new CradleCapSkuCallback(this));





            // Records code 3, which makes onPurchasesUpdated store the order number and support
            // message under "dietitian" and "info".
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        purchaseAction=3;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Tipstopreventcradlecap.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }
                }


            });
            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        purchaseAction=3;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Tipstopreventcradlecap.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }
                }


            });

            // Records code 4, which makes onPurchasesUpdated write the "diet.chart" and "info1"
            // entries to "sampleuser".
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        purchaseAction=4;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Tipstopreventcradlecap.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }
                }


            });
            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        purchaseAction=4;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Tipstopreventcradlecap.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }
                }


            });
            // When pro is already unlocked, this opens the pro features screen. Otherwise it
            // records code 1 so the next successful purchase stores lock=false.
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!proValue) {
                        Intent i = new Intent(Tipstopreventcradlecap.this, AllProfeatures.class);
                        startActivity(i);


                    } else {


                        try {
                            purchaseAction=1;


                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(Tipstopreventcradlecap.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                        }


                    }
                }

            });


            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!proValue) {
                        Intent i = new Intent(Tipstopreventcradlecap.this, AllProfeatures.class);
                        startActivity(i);

                    } else {
                        try {
                            purchaseAction=1;


                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(Tipstopreventcradlecap.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                        }

                    }
                }

            });




            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                    // subject and body both include the app_name string.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear appmaker.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        // ActivityNotFoundException is swallowed, so the tap does nothing when no
                        // email app can take the intent.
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
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear appmaker.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                    } catch (ActivityNotFoundException ex) {

                    }
                }
            });
            crossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
            crossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

            // Both ad containers start hidden. Only an onAdLoaded callback below makes them
            // visible.
            linearLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            linearLayout1.setVisibility(View.GONE);
            linearLayout2 = (LinearLayout) findViewById(R.id.linearads2);
            linearLayout2.setVisibility(View.GONE);

            crossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            crossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Opens GiftActivity using the application context.
            promo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);
                }
            });

            // Routes through onBackPressed so the on-screen back arrow also advances the
            // rate-prompt counter.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });


            System.gc();
            Runtime.getRuntime().gc();
            helper.clear();

            // Ads are requested only while "check" is still true. Each AdView and its container
            // become visible together when that ad loads, so a failed load leaves the space
            // hidden.
            if(paymentValue) {
                adView1 = (AdView) findViewById(R.id.adView1);
                AdRequest adRequest1 = AppUtils.newAdRequestBuilder(adView1, View.GONE).build();

                adView1.loadAd(adRequest1);
                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded(){
                        adView1.setVisibility(View.VISIBLE);
                        linearLayout1.setVisibility(View.VISIBLE);
                    }
                });

                adView2 = (AdView) findViewById(R.id.adView2);
                AdRequest adRequest2 = AppUtils.newAdRequestBuilder(adView2, View.GONE).build();
                adView2.loadAd(adRequest2);
                adView2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded(){
                        adView2.setVisibility(View.VISIBLE);
                        linearLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }

            AppUtils.afterCreate();
            helper.clear();
    }

    /**
     * Re-reads the flags each time the activity becomes visible, so values written while it was
     * stopped take effect in click handling and purchase processing. The button artwork set in
     * onCreate is not redrawn here.
     */
    @Override
    public void onStart() {

        pro = getSharedPreferences("pro", 0);
        proValue = pro.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", 0);
        paymentValue = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);

        myPrefs1 = getSharedPreferences("my pref1", 0);
        myPrefs1.getInt("ads", 0);

        super.onStart();

    }

    private void rateMyApp() {


        // setContentView runs after show(), so the custom rateus layout replaces the content the
        // AlertDialog builds when it is first shown.
        dialog2 = new AlertDialog.Builder(Tipstopreventcradlecap.this).create();
        dialog2.show();
        dialog2.setContentView(R.layout.rateus);
        // Not cancelable, so the back key and outside taps do not dismiss the dialog; its three
        // buttons are the way out.
        dialog2.setCancelable(false);
        dialog2.setTitle("");


        Button NO = (Button) dialog2.findViewById(R.id.bawesome);
        Button FEEDBACK = (Button) dialog2.findViewById(R.id.breason);
        Button LATER = (Button) dialog2.findViewById(R.id.blater);


        // Each listener receives this activity rather than the dialog.
        NO.setOnClickListener(new CradlecapRateClickListener(this));
        LATER.setOnClickListener(new CradlecapResetClickListener(this));
        FEEDBACK.setOnClickListener(new RashesFeedbackMailListener(this));
    }

    /**
     * Each counted press is saved immediately, so the count carries across visits. Example: on a
     * fresh install the first press stores 1 and finishes, the next visit stores 2 and finishes,
     * and the third stores 3 and shows the rating dialog. From then on every press keeps 3 and
     * reopens the dialog instead of finishing.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor;

        //onbackpress count
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = myPrefs.edit();
            editor.putInt("key", backPressCount);

            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }



        // At 3 the activity stays open behind the dialog. Any lower count closes the screen with
        // finish() directly, without calling super.onBackPressed().
        if (backPressCount == 3) {
            rateMyApp();
        } else
            finish();


    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Only OK and ITEM_ALREADY_OWNED change state; any other code, including USER_CANCELED,
        // leaves preferences untouched.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingResponseCode.OK) {
            // Queries the client's cached in-app purchases and takes the order id of the first
            // entry as the order number.
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> resultList = result.getPurchasesList();

            orderNumber = resultList.get(0).getOrderId();
            resultList.get(0).getOrderId();
            // Code 2 clears "check", so the next onCreate skips loading ads. The write happens
            // only while ads are still on.
            if (purchaseAction == 2){

                if (paymentValue){
                    //Turns off the ads.
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentValue=false;

                }
            }

            else if (purchaseAction == 1){

                // Code 1 stores lock=false, which unlocks pro features and switches the button
                // artwork on the next onCreate.
                if (proValue){
                    //Unlocks the pro features.
                    AppUtils.saveBoolean(pro, "lock", false);
                    proValue = false;

                }
            }
            else if (purchaseAction == 3){

                // Code 3 saves the new order id and a support-instruction message through the
                // "ashish" editor, then reads the id back into orderNumber.
                AppUtils.putStrings(dietitan.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                orderNumber = dietitan.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (purchaseAction == 4){

                // Code 4 writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                // preferences.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }
            // The activity finishes and the main screen opens before consumption starts.
            // consumeAsync runs in the background, so its result reaches the listener even as this
            // screen closes.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Each purchase in the PURCHASED state is consumed, so the same in-app item can be
            // bought again. Pending purchases are skipped.
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.getPurchaseToken();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchaseToken)
                                    .build();

                    // Consumption results go to a listener that is given this activity.
                    ConsumeResponseListener listener =
                            new PreventionStateListener(this);

                    billingClient.consumeAsync(consumeParams, listener);
                }
            }
        } else if (responseCode == BillingResponseCode.USER_CANCELED) {
            // Nothing to do when the user cancels the purchase flow.
        } else if (responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The item is already owned, so its unlock is applied again.

            if (purchaseAction == 2){
                // Applies the same preference writes as the OK branch. The activity stays open,
                // and no purchase is consumed or queried here.
                if (paymentValue){
                    //Turns off the ads.
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentValue=false;

                }
            }

            else if (purchaseAction == 1){

                if (proValue){
                    //Unlocks the pro features.
                    AppUtils.saveBoolean(pro, "lock", false);
                    proValue = false;

                }
            }
            else if (purchaseAction == 3){

                AppUtils.putStrings(dietitan.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                orderNumber = dietitan.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (purchaseAction == 4){

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }

        }
    }





}
