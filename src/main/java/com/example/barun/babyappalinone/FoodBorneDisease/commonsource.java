/*
 * Shows a fixed page of six food-borne-illness images with two identical rows of order, consult,
 * contact and unlock buttons, optional banner ads, and a billing client whose purchase callback
 * turns the last recorded button choice into saved preference changes. The click handlers only set
 * pendingAction, and onPurchasesUpdated later reads that code to pick which flag or string to
 * write. Preferences read in onCreate (payment flag, pro lock, back-press counter, dietitian
 * strings) are kept in fields that the purchase callback and onBackPressed update in memory and on
 * disk. onBackPressed counts presses across launches and can show a rating dialog. onDestroy
 * releases the ads and image backgrounds and deletes the cache directory.
 */
package com.example.barun.babyappalinone.FoodBorneDisease;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.billing.listeners.CommonSourceAppLinkClickListener;
import app.billing.listeners.CommonSourceResetClickListener;
import app.billing.listeners.EmailSupportClickListener;
import app.billing.listeners.CommonSourcePurchaseQuery;
import app.billing.listeners.CommonSourceStateListener;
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
 * Implementing PurchasesUpdatedListener lets the billing client built in onCreate with
 * setListener(this) deliver every purchase result to onPurchasesUpdated.
 */
public class commonsource extends Activity implements
PurchasesUpdatedListener
{
    public ImageView image1,image2,image3,image4,image5,image6,promoImage,backImage;
    public LinearLayout crossAdsLayout1,crossAdsLayout3;
    /**
     * paymentChecked mirrors the "check" key of the "payment" preferences: it decides whether
     * banners load, and only onPurchasesUpdated sets it to false, when pendingAction is 2.
     */
    public AdView adView1,adView3; public boolean paymentChecked;
    public BillingClient billingClient;
    /**
     * backPressCount mirrors the "key" entry of "MyPref"; onBackPressed moves it through 0, 1, 2
     * and 3.
     */
    public AlertDialog rateusDialog; public int backPressCount;
    public Button orderButton,orderButton1,consultButton1,consultButton
            ,contactUsButton,contactUsButton1,unlockProButton,unlockProButton1;
    public LinearLayout adsLayout1,adsLayout3;
    public SharedPreferences myPreferences,proPreferences,paymentPreferences,dietPreferences;
    /**
     * pendingAction is written by the click handlers (1 for unlock, 3 for consult, 4 for order)
     * and read by onPurchasesUpdated; its default of 0 matches none of the branches there, so
     * nothing is written. proLocked mirrors the "lock" key of the "pro" preferences.
     */
    public String orderNumber; public int  pendingAction; public boolean proLocked;
    /**
     * adManager is cleared both here at setup and again in onDestroy.
     */
    public MemoryCache adManager = new MemoryCache();
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
     setContentView(R.layout.foodborne_commonsources);
        backImage = (ImageView) findViewById(R.id.imgback);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String strAppName = getResources().getString(R.string.app_name);

        paymentPreferences = getSharedPreferences("payment",MODE_PRIVATE);

        // A missing key reads as true, so a fresh install counts as unpaid and the banners are
        // requested.
        paymentChecked = paymentPreferences.getBoolean("check",true);
        myPreferences = getSharedPreferences("MyPref",MODE_PRIVATE);
        // The field is still 0 here, so a missing key yields 0.
        backPressCount = myPreferences.getInt("key",backPressCount);
        proPreferences = getSharedPreferences("pro",MODE_PRIVATE);
        // A missing key reads as true, so pro stays locked until onPurchasesUpdated saves false.
        proLocked = proPreferences.getBoolean("lock",true);
        // Each of the four buttons exists twice, in the include and include1 layouts, and both
        // copies get identical handlers below, so any change to one handler has to be repeated in
        // its twin.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPreferences = getSharedPreferences("ashish", MODE_PRIVATE);
        // orderNumber starts as the saved dietitian string, or empty when none has been saved.
        orderNumber = dietPreferences.getString("dietitian","");
        dietPreferences.getString("info", "");
        dietPreferences.getString("diet.chart","");
        dietPreferences.getString("info1", "");
        // The button image is chosen once from the lock state read above; onPurchasesUpdated
        // finishes this screen after unlocking, so the new image only appears when the screen is
        // opened again.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The billing library requires enablePendingPurchases before build, and registering this
        // activity as the listener routes purchase results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new CommonSourcePurchaseQuery(this));
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Records code 3 so that a later successful purchase callback stores
                    // orderNumber under "dietitian" together with the instruction text.
                    pendingAction = 3;

                }
                catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(commonsource.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;

                }
                catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(commonsource.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Records code 4 so that a later purchase callback writes empty "diet.chart"
                    // and "info1" strings.
                    pendingAction = 4;


                }
                catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(commonsource.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;


                }
                catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(commonsource.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These are two separate ifs, not an if/else, but the first branch leaves
                // proLocked unchanged, so each click runs exactly one of them: record code 1 while
                // locked, or open AllProfeatures once unlocked.
                if(proLocked) {

                    try {
                        pendingAction = 1;


                    }
                    catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(commonsource.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                }
                if(!proLocked){
                    Intent newIntent = new Intent(commonsource.this,AllProfeatures.class);
                    startActivity(newIntent);

                }

            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same logic as the first unlock button, kept in step with it.
                if(proLocked) {

                    try {
                        pendingAction = 1;


                    }
                    catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(commonsource.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                }
                if(!proLocked){
                    Intent newIntent = new Intent(commonsource.this,AllProfeatures.class);
                    startActivity(newIntent);

                }


            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                // The subject and body embed the app_name string, which is read once in onCreate
                // and captured by both contact handlers.
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+strAppName);
                intent.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support\nI downloaded your App "+strAppName+" and I have following Query:\n\n");
                // When no app can handle the chooser, ActivityNotFoundException is caught and
                // ignored, so the tap has no visible effect.
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                }
                catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+strAppName);
                intent.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support\nI downloaded your App "+strAppName+" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                }
                catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);
        image3 = (ImageView) findViewById(R.id.image3);
        image4 = (ImageView) findViewById(R.id.image4);
        image5 = (ImageView) findViewById(R.id.image5);
        image6 = (ImageView) findViewById(R.id.image6);

        // The six drawables are fixed for this page; onDestroy resets each background to 0 to
        // release them.
        image1.setBackgroundResource(R.drawable.foodborne_image35);
        image2.setBackgroundResource(R.drawable.foodborne_image36);
        image3.setBackgroundResource(R.drawable.foodborne_image37);
        image4.setBackgroundResource(R.drawable.foodborne_image38);
        image5.setBackgroundResource(R.drawable.foodborne_image39);
        image6.setBackgroundResource(R.drawable.foodborne_image40);

        promoImage = (ImageView) findViewById(R.id.promo);

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent = new Intent(commonsource.this,GiftActivity.class);
                startActivity(newIntent);
            }
        });
        // Both calls only ask the runtime for a collection and do not guarantee that one runs.
        System.gc();
        Runtime.getRuntime().gc();

        adManager.clear();
        crossAdsLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        crossAdsLayout3 = (LinearLayout) findViewById(R.id.AdsCross3);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are made visible only from onAdLoaded, so they stay
        // gone when loading fails or when paymentChecked is false and no request is made.
        adsLayout1.setVisibility(View.GONE);
        adsLayout3 = (LinearLayout) findViewById(R.id.linearads3);
        adsLayout3.setVisibility(View.GONE);
        // Setting even an empty click listener makes the view clickable, so taps on these areas
        // are consumed and do not reach views behind them.
        crossAdsLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        crossAdsLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // banner ads are only shown while the payment flag is still set
        if(paymentChecked) {
            adView1 = (AdView) findViewById(R.id.adView1);
            // Each banner gets its own request built from its own AdView; both use the same GONE
            // visibility argument.
            AdRequest.Builder at1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest request1 = new AdRequest(at1);
            adView1.loadAd(request1);
            // The listener is attached right after loadAd; a successful load reveals both the
            // AdView and its enclosing layout.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView3 = (AdView) findViewById(R.id.adView3);
            AdRequest.Builder at3 = AppUtils.newAdRequestBuilder(adView3,View.GONE);
            AdRequest request3 = new AdRequest(at3);

            adView3.loadAd(request3);
            adView3.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView3.setVisibility(View.VISIBLE);
                    adsLayout3.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        // On OK, the pending action is applied, MainActivity is started in place of this screen,
        // and each purchased item is then consumed.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            // the owned purchase at index 2 carries the order number
            Purchase orderNumberPurchase = purchasesResult.a.get(0);
            orderNumber = orderNumberPurchase.a();
            Purchase userInfoPurchase = purchasesResult.a.get(0);
            userInfoPurchase.a();
            // The branch follows the last button pressed: 2 clears the payment flag, 1 clears the
            // pro lock, 3 saves the order number and instruction text, and 4 writes empty
            // diet-chart strings. Each flag is written only while it is still set, so a repeated
            // callback does not write it again.
            if(pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPreferences, "check", false);
                    paymentChecked = false;
                }
            }
            else if(pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPreferences, "lock", false);
                    proLocked = false;
                }
            }else if(pendingAction == 3){
                AppUtils.putStrings(dietPreferences.edit(),"dietitian",orderNumber,"info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // The order number is read back right after it is stored, with a single space as
                // the fallback if the key is missing.
                orderNumber = dietPreferences.getString("dietitian", " ");
                myPreferences.getString("info", " ");
            }
            else if(pendingAction == 4){
                AppUtils.putStrings(dietPreferences,"diet.chart","","info1","");
                myPreferences.getString("diet.chart","");
                myPreferences.getString("info1", "");
            }

            // finish() only schedules this activity's teardown, so the startActivity call and the
            // consume loop below still run in this callback.
            Intent newIntent = new Intent(getApplicationContext(), MainActivity.class);
            finish();
            startActivity(newIntent);
            // Consuming each purchased item through consumeAsync lets the same product be bought
            // again later; CommonSourceStateListener receives each consume result.
            for (Purchase purchase : purchases) {
                if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.c();
                    final ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();
                    final CommonSourceStateListener listener = new
                            CommonSourceStateListener(this);
                    billingClient.consumeAsync(consumeParams, listener);
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
        }
        else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // When the item is already owned, the same pending-action updates are applied, but
            // MainActivity is not relaunched and nothing is consumed.
            if(pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPreferences, "check", false);
                    paymentChecked = false;
                }
            }
            else if(pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPreferences, "lock", false);
                    proLocked = false;
                }
            }else if(pendingAction == 3){
                AppUtils.putStrings(dietPreferences.edit(),"dietitian",orderNumber,"info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = dietPreferences.getString("dietitian", " ");
                myPreferences.getString("info", " ");
            }
            else if(pendingAction == 4){
                AppUtils.putStrings(dietPreferences,"diet.chart","","info1","");
                myPreferences.getString("diet.chart","");
                myPreferences.getString("info1", "");
            }


        }
    }


    @Override
    public void onBackPressed() {
        // Each press raises the counter by one, up to 3, and saves it under "MyPref" "key" with
        // apply(), which writes asynchronously. On a fresh install, press one moves it 0→1 and
        // finishes, press two moves it 1→2 and finishes, and press three moves it 2→3 and shows
        // the dialog. While it stays 3, every later press shows the dialog again.
        if(backPressCount == 0){
            backPressCount = 1;
            myPreferences = getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = myPreferences.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        else if(backPressCount == 1){
            backPressCount = 2;
            myPreferences = getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = myPreferences.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        else if(backPressCount == 2){
            backPressCount = 3;
            myPreferences = getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = myPreferences.edit();
            editor.putInt("key",backPressCount);
            editor.apply();

        }
        // from the third back press on, ask for a rating instead of leaving
        if(backPressCount == 3){
            // show() comes before setContentView because AlertDialog installs its own content when
            // first shown, which would replace a layout set earlier. setCancelable(false) means
            // the dialog can only close through one of its buttons.
            rateusDialog = new AlertDialog.Builder(this).create();
            rateusDialog.show();
            rateusDialog.setContentView(R.layout.rateus);
            rateusDialog.setCancelable(false);
            rateusDialog.setTitle("");
            // The three buttons are looked up in the dialog's custom layout, not in the activity's
            // views, and each one is given a listener built from this activity.
            Button dialogButton = (Button) rateusDialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button) rateusDialog.findViewById(R.id.breason);
            Button laterButton = (Button) rateusDialog.findViewById(R.id.blater);

            dialogButton.setOnClickListener(new CommonSourceAppLinkClickListener(commonsource.this));
            laterButton.setOnClickListener(new CommonSourceResetClickListener(commonsource.this));
            reasonButton.setOnClickListener(new EmailSupportClickListener(commonsource.this));
        }else {
            finish();
        }

    }

    @Override
    public void onDestroy() {
        // The banners are destroyed only if they were created, because onCreate sets them only
        // when paymentChecked was true.
        if (adView1 != null) adView1.destroy();
        if (adView3 != null) adView3.destroy();
        super.onDestroy();
        image1.setBackgroundResource(0);
        image2.setBackgroundResource(0);
        image3.setBackgroundResource(0);
        image4.setBackgroundResource(0);
        image5.setBackgroundResource(0);
        image6.setBackgroundResource(0);
        try {
            // The whole cache directory, including the directory itself, is removed each time this
            // screen is destroyed; any exception is only printed.
            deleteRecursively(getCacheDir());

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        adManager.clear();
        try{
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;
        }
        catch (Exception e){
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }


    /**
     * Deletes depth-first: children first, then the directory itself. It returns false for null or
     * for a path that is neither a file nor a directory, and it stops at the first child that
     * fails, leaving the remaining entries in place. For example, with a directory holding a.txt
     * and sub/b.txt, it deletes a.txt, then b.txt, then sub, then the directory, and returns true.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if(file!= null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }
}
