/*
 * An Android screen that shows a content layout with pro-feature, order, consult and contact
 * buttons, two optional ad banners, and in-app billing. Button taps either open other screens or
 * store a numeric code in pendingAction. When the billing client reports a purchase result to
 * onPurchasesUpdated, that code decides which SharedPreferences flag is cleared or which strings
 * are stored. On success the screen then hands over to MainActivity and consumes every purchased
 * item. Back presses are counted in preferences, and from the third press on a rate-us dialog is
 * shown instead of closing the screen.
 */
package com.example.barun.babyappalinone.ChickenPox;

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
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui.ChickenPox7ActionResultListener;
import app.billing.ui.EmailFeedbackAltListener;
import app.billing.ui.PremiumBillingSetupListener;
import app.billing.ui.RateAppClickListener;
import app.billing.ui.ResetPrefDismissAltListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class chickenpox7 extends Activity
        implements PurchasesUpdatedListener {

    /**
     * Code of the action chosen by the last button tap, read later by onPurchasesUpdated: 1 clears
     * the pro lock, 2 clears the payment check flag, 3 stores the order number with an info
     * message, and 4 writes empty diet-chart strings. The default 0 matches no branch, so a
     * purchase result with no prior tap changes no preference.
     */
    public int pendingAction;
    public AdView topAdView;
    public AdView bottomAdView;
    public String orderNumber;
    /**
     * Mirrored in the "MyPref" file under "key". It is loaded in onCreate and onStart and advanced
     * by onBackPressed.
     */
    public int backPressCount ;
    public AlertDialog rateUsDialog;
    public LinearLayout topAdsLayout;
    public ImageView backImage;
    public LinearLayout bottomAdsLayout;
    /**
     * Loaded from the "payment" file under "check", defaulting to true. While it is true, onCreate
     * loads both ad banners.
     */
    public boolean paymentChecked;
    public ImageView subImage;
    public ImageView promoImage;
    public LinearLayout topAdsCloseLayout;
    public MemoryCache memoryCleaner =  new MemoryCache();
    public LinearLayout bottomAdsCloseLayout;
    public SharedPreferences myPrefs;
    public SharedPreferences infoPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences adPrefs;
    public Button consultButton;
    public Button secondConsultButton;
    public Button orderButton;
    public Button secondOrderButton;
    public Button unlockProButton;
    public Button secondUnlockProButton;
    public Button contactUsButton;
    public Button secondContactUsButton;
    /**
     * Loaded from the "pro" file under "lock", defaulting to true. It picks the unlock-button
     * artwork, and it decides whether the unlock buttons record action 1 or open AllProfeatures.
     */
    public boolean proLocked;
    public SharedPreferences proPrefs;
    public BillingClient billingClient;


    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   List<Purchase> purchases) {
        // The response code is read from the result's field a. Code 0 is treated as success.
        // ITEM_ALREADY_OWNED takes the second branch, and any other code does nothing.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // The order number comes from the first owned in-app purchase returned by
            // queryPurchases, not from the purchases list passed in.
            Purchase.PurchasesResult r = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            orderNumber = r.a.get(0).a();
            String string = r.a.get(0).a();
            // Each flag is written only while it still holds its default true, so a repeated
            // callback does not write the preference again.
            if (pendingAction==2){ if(paymentChecked) { {
               AppUtils.saveBoolean(paymentPrefs, "check", false);
                paymentChecked=false;
            }}} else {if (pendingAction == 1){ if (proLocked){ {
               AppUtils.saveBoolean(proPrefs, "lock", false);
                proLocked=false;
            }} }else {if (pendingAction == 3) {
                {{AppUtils.putStrings(infoPrefs.edit(),"dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                }
                }   orderNumber = infoPrefs.getString("dietitian", " ");
                    String info = myPrefs.getString("info", " ");
                }
                else {if (pendingAction ==4) {{{AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                    String order = myPrefs.getString("diet.chart","");
                    String order2 = myPrefs.getString("info1","");
                }
                }
                }}}}

            Intent startMain = new Intent(getApplicationContext(), MainActivity.class);
            // finish() only marks this activity to close, so the startActivity call below still
            // launches MainActivity, which then starts with the updated preference values.
            finish();
            startActivity(startMain);
            // Only purchases in the PURCHASED state are consumed, so pending ones are left alone.
            // Consuming lets the same in-app item be bought again, and each consume result goes to
            // ChickenPox7ActionResultListener.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.getPurchaseToken();
                    // A null token throws here, which also stops consumption of any purchases
                    // later in the list.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    // The token is set directly on field a of ConsumeParams rather than through a
                    // builder.
                    consumeParams.a = purchaseToken;
                    billingClient.consumeAsync(consumeParams, new ChickenPox7ActionResultListener(this));

                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned item gets the same preference changes as a success, but no screen
            // restart and no consume call.
            if (pendingAction==2){ if(paymentChecked) { {
               AppUtils.saveBoolean(paymentPrefs, "check", false);
                paymentChecked=false;
            }}} else {if (pendingAction == 1){ if (proLocked){ {
               AppUtils.saveBoolean(proPrefs, "lock", false);
                proLocked=false;
            }} }else {if (pendingAction == 3) {
                {{AppUtils.putStrings(infoPrefs.edit(),"dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                }
                }   orderNumber = infoPrefs.getString("dietitian", " ");
                    String info = myPrefs.getString("info", " ");
                }
                else {if (pendingAction ==4) {{{AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                    String order = myPrefs.getString("diet.chart","");
                    String order2 = myPrefs.getString("info1","");
                }
                }
                }}}}
        }
    }

    @Override
    public void onBackPressed() {
        // Across the three branches, the count rises by one and is saved only while it is below 3.
        // For example, a stored 2 becomes 3 on the next press, which shows the dialog. Once the
        // count is 3 or more it is left unchanged, so every later press shows the dialog until the
        // stored value is changed elsewhere.
        if (backPressCount == 0) {
            backPressCount = backPressCount + 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = backPressCount + 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = backPressCount + 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        }
        // Trace from a fresh install: the first press sets the count to 1 and closes the screen,
        // and the second visit's press sets it to 2. The third press reaches 3 and opens the
        // dialog instead of finishing.
        if (backPressCount == 3) {
            rateUsDialog = new AlertDialog.Builder(this).create();
            // show() runs before setContentView, so the custom rateus layout replaces the dialog's
            // default content, and the findViewById calls below can find its buttons.
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button rateUs = rateUsDialog.findViewById(R.id.bawesome);
            Button giveFeedback = rateUsDialog.findViewById(R.id.breason);
            Button no = rateUsDialog.findViewById(R.id.blater);
            // Each of the three dialog buttons gets a listener object that holds this activity.
            // The dialog is not cancelable, so one of these buttons must dismiss it.
            rateUs.setOnClickListener(new RateAppClickListener(
                    this));
            no.setOnClickListener(new ResetPrefDismissAltListener(
                    this));
            giveFeedback.setOnClickListener(
                    new EmailFeedbackAltListener(this));
        } else {
            finish();
        }
    }

        @Override
        public void onCreate(Bundle savedInstanceState) {


            super.onCreate(savedInstanceState);
            setContentView(R.layout.whentoseedoctor);
            paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
            paymentChecked = paymentPrefs.getBoolean("check", true);
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            // The default passed here is the field's current value, which is 0 on a new activity
            // instance.
            backPressCount = myPrefs.getInt("key", backPressCount);
            String info;
            adPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
            int ads =  adPrefs.getInt("ads",0);
            proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
            proLocked = proPrefs.getBoolean("lock", true);


            // The buttons come in pairs, one from each included layout (include and include1).
            // Each pair is wired to the same behavior below.
            orderButton = findViewById(R.id.include).findViewById(R.id.order);
            consultButton = findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
            secondOrderButton = findViewById(R.id.include1).findViewById(R.id.order1);
            secondConsultButton = findViewById(R.id.include1).findViewById(R.id.consult1);
            secondContactUsButton = findViewById(R.id.include1).findViewById(R.id.contact_us1);
            secondUnlockProButton = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
            infoPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
            orderNumber = infoPrefs.getString("dietitian", "");
            info = infoPrefs.getString("info", "");
            String dietChart = infoPrefs.getString("diet.chart","");
            String info2 = infoPrefs.getString("info1","");

            // Unlocked users see the go-to-pro artwork, and locked users see the unlock artwork.
            // This is chosen only here, in onCreate.
            if (!proLocked){
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            }

            // This activity is passed as both context and PurchasesUpdatedListener, so purchase
            // results come back to onPurchasesUpdated. startConnection reports setup progress to
            // PremiumBillingSetupListener.
            billingClient = new BillingClientImpl(null, true, this, this);
            billingClient.startConnection(new PremiumBillingSetupListener(this));
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The tap only records action 3 for onPurchasesUpdated to act on.
                        pendingAction=3;
                    }catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(chickenpox7.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            secondConsultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction=3;
                    }catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(chickenpox7.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // The tap only records action 4, which later clears the diet-chart strings.
                    pendingAction=4;
                } catch (IllegalStateException e){
                   e.printStackTrace();
                    Toast.makeText(chickenpox7.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
            secondOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        pendingAction=4;
                    } catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(chickenpox7.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While pro is locked, the tap records action 1. Once unlocked, it opens
                // AllProfeatures instead.
                if (proLocked){
                    try{
                        pendingAction = 1;
                    } catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(chickenpox7.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!proLocked) {
                    Intent openOtherActivity = new Intent(chickenpox7.this, AllProfeatures.class);
                    startActivity(openOtherActivity);
                }
            }
        });
            secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (proLocked){
                        try{
                            pendingAction = 1;
                        } catch (IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(chickenpox7.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!proLocked) {
                        Intent openOtherActivity = new Intent(chickenpox7.this, AllProfeatures.class);
                        startActivity(openOtherActivity);
                    }
                }
            });
            contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                // subject and body both include the app_name string resource, and if no activity
                // can handle the intent the exception is caught and the tap does nothing.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String subject = "User Enquiry From App: ".concat(getResources().getString(R.string.app_name));
                String message = "Dear healthapp.example Technical Support\n"+"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n";
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
            secondContactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    String subject = "User Enquiry From App: ".concat(getResources().getString(R.string.app_name));
                    String message = "Dear healthapp.example Technical Support\n"+"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n";
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, message);
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }
                }
            });
            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);
            topAdsCloseLayout = (LinearLayout) findViewById(R.id.AdsCross1);
            bottomAdsCloseLayout = (LinearLayout) findViewById(R.id.AdsCross2);
            topAdsLayout = (LinearLayout) findViewById(R.id.linearads1);
            // Both banner containers start hidden and become visible only in onAdLoaded. A failed
            // load, or skipping ads entirely, therefore leaves no empty banner space.
            topAdsLayout.setVisibility(View.GONE);
            bottomAdsLayout = (LinearLayout) findViewById(R.id.linearads2);
            bottomAdsLayout.setVisibility(View.GONE);
            topAdsCloseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                }
            });
            bottomAdsCloseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                }
            });
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sampleintent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(sampleintent);
                 }
            });
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The back image goes through onBackPressed, so it follows the same counting
                    // and rate-dialog rules as the system back key.
                    onBackPressed();

                }
            });
            System.gc();
            java.lang.Runtime.getRuntime().gc();
            memoryCleaner.clear();
            // Ads are requested only while the payment check flag is still true. After a
            // successful action-2 purchase clears it, later launches of this screen skip both
            // banners.
            if (paymentChecked) {
                topAdView = findViewById(R.id.adView1);
                AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                final AdRequest adRequest = new AdRequest(builder);
                topAdView.loadAd(adRequest);
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The view and its container are both made visible, because the container
                        // was hidden earlier in onCreate.
                        topAdView.setVisibility(View.VISIBLE);
                        topAdsLayout.setVisibility(View.VISIBLE);

                    }
                });
                bottomAdView = findViewById(R.id.adView2);
                AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                final AdRequest adRequest2 = new AdRequest(builder2);
                bottomAdView.loadAd(adRequest2);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        bottomAdsLayout.setVisibility(View.VISIBLE);

                    }
                });
            }
        }

    @Override
    public void onDestroy() {
        // The ad views are assigned only when ads were loaded, hence the null checks. They are
        // destroyed before super.onDestroy.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // The whole cache directory is removed. Any exception is printed and not passed on, so
            // the rest of onDestroy still runs.
            deleteRecursive(this.getCacheDir());
        }catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails at this point; the exception is logged below
            throw null;
        } catch (Exception e){
            AppUtils.logException("Exception: ",e,"Constraints");
            return;
        }
    }

    /**
     * Deletes depth first: each child is removed before its parent directory. It returns false at
     * the first child that fails, leaving that child's remaining siblings in place. A null or
     * non-existent path also returns false. Example: a directory holding file a and empty
     * subdirectory b deletes a, then b, then the directory itself, and returns true.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }

            // The directory is now empty so delete it
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        }  else {
            return false;

        }
    }

    @Override
    public void onStart() {
        // The preference-backed fields are re-read each time the screen becomes visible. This
        // picks up flag changes made while another screen was in front, such as after a purchase.
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // As in onCreate, the field's current value serves as the default, so a missing key keeps
        // the in-memory count.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
        int ads =  adPrefs.getInt("ads",0);
        super.onStart();
    }
}
