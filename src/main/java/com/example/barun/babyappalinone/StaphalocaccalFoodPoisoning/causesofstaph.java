/*
 * Displays a content screen with two chart images, two mirrored rows of order, consult, contact
 * and pro buttons, and two banner ads. onCreate and onStart load flags from SharedPreferences
 * (payment check, pro lock, back-press count) that choose the button artwork and decide whether
 * ads load. Button taps record a purchaseType, which onPurchasesUpdated later uses to pick which
 * preference to update when the billing client reports a result. A result with value 0 also
 * finishes this screen, opens MainActivity and hands each purchase to
 * handleConsumablePurchasesAsync. onBackPressed counts presses across launches and shows a rating
 * dialog once the count reaches 3, and onDestroy releases the ads, the chart images and the cache
 * directory.
 */
package com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.menu.handlers.CausesBillingSetupListener;
import app.menu.handlers.EmailSupportClickListener;
import app.menu.handlers.OpenAppLinkClickListener;
import app.menu.handlers.OrderStateHandler;
import app.menu.handlers.ResetPrefsClickListener;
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
 * This activity is passed to BillingClientImpl as its purchases listener in onCreate, so billing
 * results arrive in onPurchasesUpdated on this instance.
 */
public class causesofstaph extends Activity implements PurchasesUpdatedListener {

    public AdView topAdView;
    public AdView bottomAdView;
    public AlertDialog rateDialog;
    public SharedPreferences dietPrefs;
    public SharedPreferences myPrefs;
    public SharedPreferences adPrefs;
    public SharedPreferences proPrefs;
    public LinearLayout adsLayout1,adsLayout2;
    public BillingClient billingClient;
    public String orderNumber;
    /**
     * Picks what onPurchasesUpdated records: 1 clears the pro lock, 2 clears the payment check, 3
     * stores an order number, and 4 writes the diet-chart entries. The button listeners in
     * onCreate set 1, 3 and 4.
     */
    public int purchaseType;
    public SharedPreferences paymentPrefs;
    /**
     * Both default to true when unset. A true lockEnabled shows the unlock artwork and makes the
     * pro buttons choose type 1. A true checkPayment makes onCreate load ads.
     */
    public boolean lockEnabled,checkPayment;
    public Button orderButton,consultButton,contactUsButton,unlockProButton;
    public Button orderButton1,consultButton1,contactUsButton1,unlockProButton1;
    public LinearLayout adsCrossLayout1,adsCrossLayout2;
    public MemoryCache memoryCache = new MemoryCache();
    public ImageView promoImage,subImage,backButton;
    public ImageView backImage,secondImage;
    /**
     * Back-press counter saved under "key" in the "MyPref" file. It climbs from 0 to 3 in
     * onBackPressed, and at 3 it brings up the rating dialog.
     */
    public int backCount;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The value read from billingResult.a drives the branches below. With 0 the purchase is
        // recorded and the screen closes, with 1 nothing happens, and with 7 the same bookkeeping
        // runs without leaving or consuming.
        int purchaseResponse = billingResult.a;

        if (purchaseResponse == 0) {
            // Record the purchase according to the selected feature
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
            // orderNumber and info both come from the first entry of the list returned by
            // billingClient.c("inapp"), not from the purchases argument.
            orderNumber = purchasesResult.a.get(0).a();
            String info = purchasesResult.a.get(0).a();
            if (purchaseType == 2) {
                // The flag is flipped and saved only while it is still true, so repeated results
                // write once. Once it is false, onCreate skips loading ads on later launches.
                if (checkPayment) {
                    checkPayment = false;
                    AppUtils.saveBoolean(paymentPrefs, "check", checkPayment);
                }
            } else if (purchaseType == 1) {
                // Saving false under "lock" makes onCreate and onStart read the pro state as
                // unlocked. That switches the button artwork and sends the pro buttons to
                // AllProfeatures.
                if (lockEnabled) {
                    lockEnabled = false;
                    AppUtils.saveBoolean(proPrefs, "lock", lockEnabled);
                }
            } else if (purchaseType == 3) {
                // The order number goes under "dietitian" and the instruction text under "info" in
                // the dietPrefs file, and onCreate reads the order number back on the next launch.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                info = myPrefs.getString("info", " ");
            } else if (purchaseType == 4) {
                // Empty strings are written for "diet.chart" and "info1" into the "sampleuser"
                // preferences file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","", "info1", "");
                info = myPrefs.getString("diet.chart","");
                info = myPrefs.getString("info1","");
            }
            // finish() is called before startActivity, so this screen leaves the back stack while
            // MainActivity opens. The loop below still runs because finish only schedules
            // teardown.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Consume the completed purchases
            for (Purchase purchase : purchases) {
                // Every purchase delivered with this callback is passed on, and
                // handleConsumablePurchasesAsync does its own filtering by state.
                handleConsumablePurchasesAsync(purchase);
            }
        } else if (purchaseResponse == 1) {
            // ignored
        } else if (purchaseResponse == 7) {
            // Value 7 repeats the bookkeeping of the 0 branch but stays on this screen and
            // consumes nothing. Here info is only a local placeholder.
            String info = "";
            if (purchaseType == 2) {
                if (checkPayment) {
                    checkPayment = false;
                    AppUtils.saveBoolean(paymentPrefs, "check", checkPayment);
                }
            } else if (purchaseType == 1) {
                if (lockEnabled) {
                    lockEnabled = false;
                    AppUtils.saveBoolean(proPrefs, "lock", lockEnabled);
                }
            } else if (purchaseType == 3) {
                // orderNumber here is whatever the field already holds, from onCreate or an
                // earlier result, because this branch does not read the purchase list.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                info = myPrefs.getString("info", " ");
            } else if (purchaseType == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                info = myPrefs.getString("diet.chart", "");
                info = myPrefs.getString("info1", "");
            }
        }
    }

    // Consumes a purchased item
    void handleConsumablePurchasesAsync(final Purchase purchase) {
        // Only purchases whose b() returns 1 are consumed, and any other value is skipped with no
        // action.
        if (purchase.b() == 1) {

            String purchaseToken = purchase.c();
            // A null value from c() stops the method with IllegalArgumentException before any
            // ConsumeParams is built.
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            ConsumeParams consumeParams = new ConsumeParams();
            consumeParams.a = purchaseToken;

            // OrderStateHandler is built with this activity and passed as the listener for the
            // consume call below.
            OrderStateHandler consumeResponseListener = new OrderStateHandler(this);

            // Consume the purchase async
            billingClient.a(consumeParams, consumeResponseListener);
        }
    }

    @Override
    public void onBackPressed() {
        // Each branch moves the count up one step and saves it. Once the count is 3 no branch
        // matches, so it stays at 3 and every later press shows the dialog. Example: with 0
        // stored, the first press writes 1 and finishes, and a third press writes 3 and opens the
        // dialog instead of finishing.
        if(backCount == 0) {
            backCount = 1;
            // Fetching MyPref again keeps the write target the same file that onCreate and onStart
            // read the count from.
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        }else if(backCount == 1){
            backCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        }else if(backCount == 2){
            backCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        }
        if(backCount == 3){
            rateDialog = new AlertDialog.Builder(this)
                    .create();
            rateDialog.show();
            // The layout is set after show() because an AlertDialog installs its own content when
            // first shown, which would replace a layout set earlier.
            rateDialog.setContentView(R.layout.rateus);
            // Because the dialog is not cancelable, the back key and outside touches do not
            // dismiss it, and only its buttons' listeners act on it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);

            awesome.setOnClickListener(new OpenAppLinkClickListener(this));
            later.setOnClickListener(new ResetPrefsClickListener(this));
            reason.setOnClickListener(new EmailSupportClickListener(this));
        }else {
            // Below 3 a back press just closes the screen, and the new count has already been
            // saved above.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {

            super.onCreate(saveInstanceState);
            setContentView(R.layout.causesofstaph);
            // Garbage collection is requested and memoryCache is emptied before the images load.
            // The same three steps run again after the views are set up.
            System.gc();
            Runtime.getRuntime().gc();
            memoryCache.clear();
            paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
            // This defaults to true, so a fresh install loads ads until a billing result saves
            // false.
            checkPayment = paymentPrefs.getBoolean("check", true);

            /*Shared preference to check back count*/
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            // The field's current value serves as the default, which is 0 on a new instance.
            backCount = myPrefs.getInt("key", backCount);
            //Getting shared preferences for add free
            adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
            int val = adPrefs.getInt("ads", 0);

            /*Shared preferences for unclock pro feature*/
            proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
            // This defaults to true, meaning locked until onPurchasesUpdated saves false under
            // "lock".
            lockEnabled = proPrefs.getBoolean("lock", true);

            // Each button row sits inside an included layout, so lookups go through the include
            // container. The include and include1 rows mirror each other and get identical
            // listeners.
            orderButton = (Button) this.findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) this.findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (Button) this.findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) this.findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton1 = (Button) this.findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = (Button) this.findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = (Button) this.findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) this.findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
            // This loads the order number stored by a type-3 result. The other reads below throw
            // their values away.
            orderNumber = dietPrefs.getString("dietitian", "");
            String info = dietPrefs.getString("info", "");
            dietPrefs.getString("diet.chart","");
            dietPrefs.getString("info1","");

            /*  Here the button change is happening depending upon user has or does not have premium feature*/
            if (!lockEnabled) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }

            // This activity is passed twice to the client, and purchase results come back through
            // onPurchasesUpdated. The setup listener given to e() is also built around this
            // activity.
            billingClient = new BillingClientImpl(null, true, this, this);
            billingClient.e(new CausesBillingSetupListener(this));
            // Implement button click listeners
            consultButton.setOnClickListener(new View.OnClickListener() {
                // The consult buttons only set purchaseType to 3, and that value waits until the
                // next billing result is handled.
                public void onClick(View v) {
                    try {
                        purchaseType = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causesofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        purchaseType = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causesofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Implement button click listeners
            orderButton.setOnClickListener(new View.OnClickListener() {
                // The order buttons choose type 4, so the next billing result writes the empty
                // diet-chart entries.
                public void onClick(View v) {
                    try {
                        purchaseType = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causesofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            orderButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        purchaseType = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causesofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Implement pro view button click listeners
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // While locked, a tap chooses type 1. Once unlocked, the tap opens
                    // AllProfeatures instead.
                    if(lockEnabled) {
                        try {
                            purchaseType = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(causesofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if(!lockEnabled){
                        Intent multi = new Intent(causesofstaph.this, AllProfeatures.class);
                        startActivity(multi);
                    }
                }
            });
            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(lockEnabled) {
                        try {
                            purchaseType = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(causesofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if(!lockEnabled){
                        Intent multi = new Intent(causesofstaph.this, AllProfeatures.class);
                        startActivity(multi);
                    }
                }
            });

            contactUsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                    // subject and body both include the app_name string resource.
                    Intent sendMail = new Intent(Intent.ACTION_SENDTO);
                    sendMail.setData(Uri.parse("mailto:"));
                    String[] receiver = new String[]{"support@nutriapp.example"};
                    sendMail.putExtra(Intent.EXTRA_EMAIL, receiver);
                    sendMail.putExtra(Intent.EXTRA_SUBJECT,AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    sendMail.putExtra(Intent.EXTRA_TEXT, "Dear Nutriapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    // If no app handles the intent, ActivityNotFoundException is caught and the
                    // tap has no effect.
                    try {
                        startActivity(Intent.createChooser(sendMail, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {

                    }
                }
            });

            // This sends the same email intent as contactUsButton, for the second button row.
            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent sendMail = new Intent(Intent.ACTION_SENDTO);
                    sendMail.setData(Uri.parse("mailto:"));
                    String[] receiver = new String[]{"support@nutriapp.example"};
                    sendMail.putExtra(Intent.EXTRA_EMAIL, receiver);
                    sendMail.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    sendMail.putExtra(Intent.EXTRA_TEXT, "Dear Nutriapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(sendMail, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {

                    }
                }
            });

            promoImage = (ImageView)findViewById(R.id.promo);
            subImage = (ImageView)findViewById(R.id.sub);
            backButton = (ImageView)findViewById(R.id.back);
            backImage = (ImageView)findViewById(R.id.image1);
            secondImage = (ImageView) findViewById(R.id.image2);
            // The chart images are set as view backgrounds, and onDestroy clears them again by
            // setting resource 0.
            backImage.setBackgroundResource(R.drawable.image16_sta); //setting image to the chart
            secondImage.setBackgroundResource(R.drawable.image17_sta);

            //setting layouts for the Ads and for the cross button
            adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers start hidden and appear only from onAdLoaded, so a skipped or
            // unfinished load leaves no visible gap.
            adsLayout1.setVisibility(View.GONE);
            adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
            adsLayout2.setVisibility(View.GONE);

            // Taps on the cross areas are handled with no action.
            adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                }
            });

            adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                }
            });

            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent promoIntent = new Intent(getApplicationContext(),GiftActivity.class);
                    startActivity(promoIntent);
                }
            });

            // The on-screen back arrow goes through onBackPressed, so it also advances the rating
            // counter.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            System.gc();
            Runtime.getRuntime().gc();
            memoryCache.clear();
            // When checkPayment is false, no AdView is looked up and topAdView and bottomAdView
            // stay null, which is why onDestroy checks them.
            if(checkPayment) {
                // Ads are shown only while the payment check is still set
                topAdView = (AdView) findViewById(R.id.adView1);
                // AppUtils.newAdRequestBuilder receives the view together with View.GONE, and the
                // request built from it is loaded right away.
                AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);

                AdRequest adRequest = new AdRequest(builder1);
                topAdView.loadAd(adRequest);

                // The listener is attached after loadAd. When a load completes, both the view and
                // its container become visible.
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });
                bottomAdView = (AdView) findViewById(R.id.adView2);

                // The bottom ad follows the same steps as the top one, using adView2 and
                // adsLayout2.
                AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);

                AdRequest adRequest2 = new AdRequest(builder2);
                bottomAdView.loadAd(adRequest2);

                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }
    }

    /*Release the chart images and clear the cache*/
    @Override
    public void onDestroy() {

        // The ads are destroyed before super.onDestroy. The null checks cover launches where
        // checkPayment kept them from being created.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Setting background resource 0 detaches the chart drawables from their views.
        backImage.setBackgroundResource(0);
        secondImage.setBackgroundResource(0);
        // The cache-directory deletion is wrapped so that a failure is only printed and teardown
        // carries on.
        try {
            deleteRecursive(getCacheDir());
        }catch (Exception e){
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        // Any exception from this block is logged through AppUtils.logException with the text
        // Constraints instead of being thrown out of onDestroy.
        try {
            PurchaseApplication.initialize();
            throw null;
        }catch (Exception e){
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Deletes depth-first, children before the directory itself, and stops with false at the first
     * child that fails. Example: a cache directory holding one file and a subfolder with one file
     * removes the file, the subfolder's file, the subfolder, then the directory. Null, or a path
     * that is neither a file nor a directory, returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null){
            return false;
        }
        if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;

                }
            }
            // A directory is deleted only after all its children succeeded, since File.delete does
            // not remove a non-empty directory.
            return fileOrDirectory.delete();
        }else if(fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }else{
            return false;
        }
    }

    @Override
    public void onStart(){
        /*Setting up the lockEnabled value for unlocking the premium feature*/
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        // These flags are reloaded on every start, before super.onStart, so values saved while
        // another screen was in front are current when this screen returns.
        lockEnabled = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The back count is read again with the field as its default, keeping it in step with the
        // MyPref file.
        backCount = myPrefs.getInt("key", backCount);
        //Getting shared preferences for add free
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int val1 = adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
