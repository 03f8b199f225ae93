/*
 * Shows a botulism risk-factor page with two identical rows of store buttons, optional banner ads
 * and a rating prompt on exit. State is kept in several SharedPreferences files: onCreate and
 * onStart load the ad flag, the pro lock and a back-press counter, and onPurchasesUpdated writes
 * them after the billing client reports a purchase. A button click records the pending product in
 * pendingAction, and the purchase callback reads it to decide which flag to clear or which order
 * data to save. onBackPressed counts presses across launches and opens a rating dialog once the
 * count reaches three. onDestroy releases ads and image backgrounds and deletes the cache
 * directory.
 */
package com.example.barun.babyappalinone.Botulism;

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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.purchase.listeners.FeedbackEmailClickListener;
import app.purchase.listeners.InAppQueryOnConnectListener;
import app.purchase.listeners.PurchaseResponseListener2;
import app.purchase.listeners.RiskAppLinkClickListener;
import app.purchase.listeners.RiskResetClickListener;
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
 * Registers itself as the billing client's PurchasesUpdatedListener, so every purchase result for
 * this screen arrives in onPurchasesUpdated on this instance.
 */
public class riskfactor extends Activity implements PurchasesUpdatedListener {
    public MemoryCache helper = new MemoryCache();
    public LinearLayout adLayout1;


    // 1 = unlock pro, 2 = remove ads, 3 = consult dietitian, 4 = order diet chart
    public int pendingAction;

    public AlertDialog rateDialog;
    public SharedPreferences myPrefs;
    /**
     * Counts back presses from 0 up to 3 and is saved under "key" in the MyPref file, so the count
     * carries over between visits; once it is 3 it stays there.
     */
    public int backPressCount = 0;



    public BillingClient billingClient;
    public Button orderButton;
    public Button consultButton;
    public Button contactUsButton;
    public Button unlockProButton;
    public Button orderButton1;
    public Button consultButton1;
    public Button contactUsButton1;
    public Button unlockProButton1;
    public LinearLayout adsCross1Layout;
    public LinearLayout adsCross2Layout;
    /**
     * True while ads should show; mirrors the "check" flag of the payment file, which defaults to
     * true and is set false after an ad-removal purchase.
     */
    public boolean showAds;
    public SharedPreferences paymentPrefs;
    public SharedPreferences adsPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences orderPrefs;

    /**
     * True while pro features are locked; mirrors "lock" in the pro file, default true.
     */
    public boolean proLocked;
    /**
     * Order ID of the first owned in-app purchase after a successful purchase, or the saved
     * dietitian order loaded in onCreate; the ITEM_ALREADY_OWNED branch reuses whatever value it
     * holds.
     */
    public String orderNumber;


    public ImageView promoImage,backImage;
    public ImageView subImage;
    public ImageView firstImage;
    public ImageView secondImage;
    public AdView topAdView;
    public AdView bottomAdView;
    public LinearLayout adLayout2;



    /**
     * Handles every purchase result: OK grants the pending product, closes this screen and
     * consumes the purchases, ITEM_ALREADY_OWNED only grants it, and USER_CANCELED or any other
     * code changes nothing.
     */
    @Override public void onPurchasesUpdated(BillingResult billingResult,
                                             List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Asks the billing client for the in-app items already owned and takes the order ID of
            // the first entry, so this path expects at least one owned purchase in that list.
            Purchase.PurchasesResult queryAlreadyPurchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            orderNumber=queryAlreadyPurchasesResult.getPurchasesList().get(0).getOrderId();

            Purchase pp2 =queryAlreadyPurchasesResult.getPurchasesList().get(0);
            pp2.getOrderId();

            // pendingAction picks what the purchase grants: 2 turns ads off, 1 unlocks pro, 3
            // stores the order number for the dietitian, 4 resets the diet chart fields. Each flag
            // is written only when it still holds its locked value.
            if (pendingAction == 2) {
                if (showAds == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    showAds = false;

                }
            } else if (pendingAction == 1) {
                if(proLocked==true){
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked=false;
                }

            } else  if (pendingAction == 3) {


                // Stores the order ID under dietitian and the instruction text under info in the
                // order file, where onCreate reads them back on the next launch.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber= orderPrefs.getString("dietitian", " ");
                String order_info= myPrefs.getString("info", " ");

            } else  if (pendingAction == 4) {


                // Writes empty strings under diet.chart and info1 in the sampleuser file; mode 0
                // is MODE_PRIVATE.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String order_dietchart= myPrefs.getString("diet.chart", "");
                String order_dietchart_info= myPrefs.getString("info1", "");

            }
            // The screen closes and MainActivity opens before consumption finishes; consumeAsync
            // reports back to PurchaseResponseListener2, not to this method.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Every purchase in PURCHASED state is consumed by its token, which lets the same
            // in-app product be bought again; pending purchases are left alone.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String skuToConsume = purchase.getPurchaseToken();
                    if (skuToConsume == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(skuToConsume)
                                    .build();
                    PurchaseResponseListener2 listener2 = new PurchaseResponseListener2(riskfactor.this);
                    billingClient.consumeAsync(consumeParams, listener2);
                }
            }

        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {


            // The item is already owned, so the same grants are applied without a new query;
            // orderNumber here is whatever the field already holds, and nothing is consumed and
            // the screen stays open.
            if (pendingAction == 2) {
                if (showAds == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    showAds = false;

                }
            } else if (pendingAction == 1) {
                if(proLocked==true){
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked=false;
                }

            } else  if (pendingAction == 3) {


                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber= orderPrefs.getString("dietitian", " ");
                String order_info= myPrefs.getString("info", " ");

            } else  if (pendingAction == 4) {


                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String order_dietchart= myPrefs.getString("diet.chart", "");
                String order_dietchart_info= myPrefs.getString("info1", "");

            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Each press moves the count one step, 0 to 1 to 2 to 3, and saves it at once with
        // apply(), so a user who has left twice sees the dialog on the third exit, even after a
        // restart.
        if(backPressCount==0) {
            backPressCount=1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if(backPressCount==1){
            backPressCount=2;
            myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if(backPressCount==2){
            backPressCount=3;
            myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        }

        // the rating dialog is shown from the third back press on
        if (backPressCount==3) {

            // The dialog is shown before setContentView because AlertDialog installs its own
            // content when first shown, which would replace a layout set earlier; the button
            // lookups must come after the layout is set.
            rateDialog = new AlertDialog.Builder(riskfactor.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back presses and outside taps do not dismiss it; leaving it
            // depends on the three button listeners, each constructed with this activity.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button bLater = (Button) rateDialog.findViewById(R.id.blater);
            Button bNo = (Button) rateDialog.findViewById(R.id.breason);
            Button bAwesome = (Button) rateDialog.findViewById(R.id.bawesome);


            bAwesome.setOnClickListener(new RiskAppLinkClickListener(riskfactor.this));
            bLater.setOnClickListener(new RiskResetClickListener(riskfactor.this));
            bNo.setOnClickListener(new FeedbackEmailClickListener(riskfactor.this));

        }

        else {
            // Below three presses the screen simply closes; at three the activity stays open
            // behind the dialog.
            finish();
        }

    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ruskfactor_botulism);
        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        // Ads default to on until a purchase saves false.
        showAds = paymentPrefs.getBoolean("check", true);


        myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
        // Uses the field's current value, 0 on a fresh instance, as the default.
        backPressCount=myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
        final int ads = adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);



        // The layout includes the same button row twice, include and include1; each pair of
        // matching buttons gets the same behaviour below.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);



        orderPrefs = getSharedPreferences("ashish",MODE_PRIVATE);
        orderNumber= orderPrefs.getString("dietitian", "");
        String order_info= orderPrefs.getString("info", "");
        String order_dietchart= orderPrefs.getString("diet.chart", "");
        String order_dietchart_info= orderPrefs.getString("info1", "");


        // Unlocked users see the go-to-pro image on both unlock buttons, locked users the unlock
        // image.
        if(proLocked==false) {

            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }






        // Passing this as the listener routes purchase results to onPurchasesUpdated; the
        // connection starts at once with a listener that is given this activity.
        billingClient = new BillingClientImpl( null, true, this, riskfactor.this);
        billingClient.startConnection(new InAppQueryOnConnectListener(riskfactor.this));
        // Consult and order clicks only record pendingAction 3 or 4, so a later purchase result is
        // handled as a dietitian or diet chart order; the catch shows a toast if an
        // IllegalStateException is raised.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {

                    pendingAction = 3;
                }catch (IllegalStateException is){
                    is.printStackTrace();
                    Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {

                    pendingAction = 3;
                }catch (IllegalStateException is){
                    is.printStackTrace();
                    Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });


        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {

                    pendingAction = 4;
                }catch (IllegalStateException is){
                    is.printStackTrace();
                    Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });


        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {

                    pendingAction = 4;
                }catch (IllegalStateException is){
                    is.printStackTrace();
                    Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Locked users get pendingAction 1; unlocked users go straight to the pro feature
                // list.
                if(proLocked){

                    try {
                        pendingAction = 1;
                    }catch (IllegalStateException is){
                        is.printStackTrace();
                        Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }


                }
                else if(proLocked==false) {



                Intent intent=new Intent(riskfactor.this,AllProfeatures.class);
                startActivity(intent);


            }
        }});

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                if(proLocked){

                    try {
                        pendingAction = 1;
                    }catch (IllegalStateException is){
                        is.printStackTrace();
                        Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }


                }
                else if(proLocked==false) {


                    Intent intent=new Intent(riskfactor.this,AllProfeatures.class);
                    startActivity(intent);

                }



            }});




        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps; subject and
                // body carry the app name from resources. If no app can handle it, the
                // ActivityNotFoundException is caught and nothing is shown.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this



                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@appmaker.example" });

                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());

                intent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support" +
                        "\n" + "I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:" +
                        "\n\n");

// Check for App existance
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                }
                catch(ActivityNotFoundException ex){

                }


            }
        });

        // Builds the same email intent as the first contact button.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this



                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@appmaker.example" });

                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());

                intent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support" +
                        "\n" + "I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:" +
                        "\n\n");

// Check for App existance
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                }
                catch(ActivityNotFoundException ex){

                }

            }
       });








        promoImage=((ImageView) findViewById(R.id.promo));

        subImage=((ImageView) findViewById(R.id.sub));
        backImage=((ImageView) findViewById(R.id.back));
        firstImage=((ImageView) findViewById(R.id.image1));
        secondImage=((ImageView) findViewById(R.id.image2));
        // These backgrounds are cleared again in onDestroy.
        firstImage.setBackgroundResource(R.drawable.image22_botulism);
        secondImage.setBackgroundResource(R.drawable.image23_botulism);
        adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and only become visible in onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adLayout1 = (LinearLayout)findViewById(R.id.linearads1);
        adLayout1.setVisibility(View.GONE);
        adLayout2 = (LinearLayout)findViewById(R.id.linearads2);
        adLayout2.setVisibility(View.GONE);

        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });


        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent helpIntent = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(helpIntent);
            }
        });

        // Goes through onBackPressed, so the back image advances the same press counter as the
        // system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();


        helper.clear();

        // Ads load only while showAds is true; otherwise topAdView and bottomAdView stay null.
        if (showAds == true) {
            topAdView = (AdView) findViewById(R.id.adView1);

            AdRequest.Builder adRequestBuilderads = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest request = adRequestBuilderads.build();
            topAdView.loadAd(request);


            topAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);

            AdRequest.Builder adRequestBuilderads2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest request2 = adRequestBuilderads2.build();
            bottomAdView.loadAd(request2);


            bottomAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adLayout2.setVisibility(View.VISIBLE);
                }
            });
        }


    }



    @Override
    public void onDestroy() {

        // The ad views are null when ads were off, hence the null checks.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Background resource 0 removes the drawables from both image views after super.onDestroy.
        firstImage.setBackgroundResource(0);

        secondImage.setBackgroundResource(0);
        try {

            // Removes the whole cache directory, the directory itself included; any exception is
            // printed and teardown continues.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try {
            // Whatever is thrown after initialize is passed to AppUtils.logException together with
            // a label string.
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e,"Constraints");
        }




    }

    /**
     * Deletes depth-first, children before their directory, since a non-empty directory cannot be
     * deleted. The first failure returns false at once and leaves the rest in place. Example: for
     * cache holding a.txt and sub/b.txt it deletes a.txt, then b.txt and sub (in list order), then
     * cache, and returns true. Null, or a path that is neither file nor directory, returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {

        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            //transverse sub directories
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }

        //if file is selected then delete it.
        else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {

        // Reloads the flags before super.onStart so values written elsewhere while this screen was
        // stopped are seen; only the fields change, not the button images or ads set up in
        // onCreate.
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        showAds = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
        backPressCount=myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
        final int ads = adsPrefs.getInt("ads", 0);

        super.onStart();
    }
}
