/*
 * Shows a pneumonia information screen with two identical button bars (order, consult, contact us,
 * unlock pro), optional banner ads and in-app purchases. Flags kept in SharedPreferences decide
 * whether ads load and which unlock-button image appears; onStart re-reads them each time the
 * screen becomes visible. The order, consult and unlock buttons only record a numeric code in
 * pendingAction, and onPurchasesUpdated, which the billing client calls with this activity as its
 * listener, reads that code to choose what to unlock or save. Back presses are counted in
 * preferences across visits, and the third one swaps leaving the screen for a rating dialog.
 */
package com.example.barun.babyappalinone.Fever;

import android.app.Activity;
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
import app.ui.listeners.PneumoniaOrderStatusListener;
import app.ui.listeners.RateAppPneumoniaListener;
import app.ui.listeners.ResetAndClosePneumoniaListener;
import app.ui.listeners.SupportEmailListener;
import app.ui.listeners.PneumoniaPurchaseListener2;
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

/**
 * Implements PurchasesUpdatedListener so the billing client built in onCreate can report purchase
 * results straight to this activity.
 */
public class Whatispneumonia extends Activity implements PurchasesUpdatedListener{

   public ImageView promoImage,subImage,backImage;
   public AdView mAdView1,mAdView2;
    /**
     * The unsuffixed buttons come from the first included bar and the "1" buttons from the second;
     * each pair gets the same behaviour, so a change to one handler should be made to its twin
     * too.
     */
    public Button orderButton,consultButton,unlockProButton,contactUsButton,orderButton1,consultButton1,unlockProButton1,contactUsButton1;
    public MemoryCache memoryCache=new MemoryCache();
    public LinearLayout adscross1,adscross2,linearads1,linearads2;
    /**
     * checkAds true means banner ads are requested and proLock true means pro features are still
     * locked; both default to true when the preference was never written.
     */
    public  boolean checkAds,proLock;
    public android.app.AlertDialog rateDialog;
    public SharedPreferences adsPreference,dietitianPreference,paymentPreference,proPreference,myPreferences;
    /**
     * Persisted under "key" in "MyPref"; onBackPressed raises it one step per press from 0 up to 3
     * and then leaves it at 3.
     */
    public int countBackButtonClicked;
    public String dietitian;
    public BillingClient mBillingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.whatispnemonia);
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        // Preferences are opened with mode 0 (private); "check" defaults to true, so a fresh
        // install shows ads until a purchase writes false.
        paymentPreference = getSharedPreferences("payment", 0);
        checkAds = paymentPreference.getBoolean("check", true);

        myPreferences = getSharedPreferences("MyPref", 0);
        // The default is the field's current value, which is 0 on a new instance, so a missing key
        // starts the back-press count at 0.
        countBackButtonClicked = myPreferences.getInt("key", countBackButtonClicked);
        adsPreference=getSharedPreferences("my pref1", 0);
        adsPreference.getInt("ads",0);
        proPreference=getSharedPreferences("pro",0);
        proLock=proPreference.getBoolean("lock",true);
        // Each bar's buttons are looked up inside that bar's include container rather than from
        // the whole layout.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietitianPreference=getSharedPreferences("ashish",0);
        dietitian=dietitianPreference.getString("dietitian" , "");
        dietitianPreference.getString("info", "");
        dietitianPreference.getString("diet.chart" , "");
        dietitianPreference.getString("info1", "");
        // When pro is already unlocked both bars show the go-to-pro image, otherwise the unlock
        // image; the image is only chosen here, once per creation.
        if(!proLock)
        {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The client gets this activity both as context and as purchase listener, and the
        // connection is started with PneumoniaPurchaseListener2, which also receives this
        // activity.
        mBillingClient=new BillingClientImpl(null,true,this,this);
        mBillingClient.startConnection(new PneumoniaPurchaseListener2(this));
        // A consult click only records code 3; onPurchasesUpdated uses that code to store the
        // order id for the consult case.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction=3;
                }
                catch(IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(Whatispneumonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Same as the first consult button: records code 3.
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction=3;
                }
                catch(IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(Whatispneumonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // An order click records code 4, which onPurchasesUpdated handles as the order case.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=4;
                }
                catch(IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(Whatispneumonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same as the first order button: records code 4.
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=4;
                }
                catch(IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(Whatispneumonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Exactly one branch runs per click because proLock is not changed between the two checks:
        // while locked it records code 1, once unlocked it opens AllProfeatures.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(proLock){
                    try {
                        pendingAction=1;
                    }
                    catch(IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(Whatispneumonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                if((!proLock)){
                    Intent intent = new Intent(Whatispneumonia.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        // Same as the first unlock button: code 1 while locked, AllProfeatures once unlocked.
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(proLock){
                    try {
                        pendingAction=1;
                    }
                    catch(IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(Whatispneumonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                if((!proLock)){
                    Intent intent = new Intent(Whatispneumonia.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps; recipient,
        // subject and body are filled in from the app name resource.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@familyclinic.example" });
                i.putExtra(Intent.EXTRA_SUBJECT,
                        AppUtils.newStringBuilder("User Enquiry From App: ").
                                append(getResources().getString(R.string.app_name)).toString());
                i.putExtra(Intent.EXTRA_TEXT, "Dear familyclinic.example Technical Support\nI downloaded your App "
                        + getResources().getString(R.string.app_name) +" and I have following Query:\n\n");
                try {
                    // If no app can send mail the exception is caught and the click simply does
                    // nothing.
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });
        // Same email intent as the first contact button.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@familyclinic.example" });
                i.putExtra(Intent.EXTRA_SUBJECT,
                        AppUtils.newStringBuilder("User Enquiry From App: ").
                                append(getResources().getString(R.string.app_name)).toString());
                i.putExtra(Intent.EXTRA_TEXT, "Dear familyclinic.example Technical Support\nI downloaded your App "
                        + getResources().getString(R.string.app_name) +" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

        promoImage=(ImageView)findViewById(R.id.promo);
        subImage=(ImageView)findViewById(R.id.sub);
        backImage=(ImageView) findViewById(R.id.back);
        adscross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adscross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        linearads1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and only become visible in onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        linearads1.setVisibility(View.GONE);
        linearads2 = (LinearLayout) findViewById(R.id.linearads2);
        linearads2.setVisibility(View.GONE);
        adscross1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

            }
        });
        adscross2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

            }
        });
        // The promo image opens GiftActivity on top of this screen.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });
        // The back arrow goes through onBackPressed, so it counts toward the rating prompt like
        // the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        // Ads are requested only while the "check" preference is still true; after the ads
        // purchase neither banner is loaded and both containers stay hidden.
        if(checkAds==true){
            //check if we need ads or not

            mAdView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(mAdView1, View.GONE);

            AdRequest adRequest = adRequestBuilder.build();
            mAdView1.loadAd(adRequest);

            // On load both the ad view and its wrapping container are shown; nothing here hides
            // them again.
            mAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView1.setVisibility(View.VISIBLE);
                    linearads1.setVisibility(View.VISIBLE);
                }
            });
            mAdView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(mAdView2, View.GONE);

            AdRequest adRequest1 = adRequestBuilder1.build();
            mAdView2.loadAd(adRequest1);

            mAdView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView2.setVisibility(View.VISIBLE);
                    linearads2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onStart() {

        // Re-reading on each start lets the click handlers and onPurchasesUpdated see flags
        // changed elsewhere since creation, for example after a purchase.
        proPreference=getSharedPreferences("pro",0);
        proLock=proPreference.getBoolean("lock",true);
        paymentPreference = getSharedPreferences("payment", 0);
        checkAds = paymentPreference.getBoolean("check", true);

        myPreferences = getSharedPreferences("MyPref", 0);
        // Passing the field as default keeps the in-memory count if the key is missing.
        countBackButtonClicked = myPreferences.getInt("key", countBackButtonClicked);

        adsPreference=getSharedPreferences("my pref1", 0);
        adsPreference.getInt("ads",0);
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Ad views are destroyed before the superclass call; the null checks cover the case where
        // checkAds was false and they were never looked up.
        if (mAdView1 != null) mAdView1.destroy();
        if (mAdView2 != null) mAdView2.destroy();
        super.onDestroy();
        try {
            // Clears the app cache directory on every destroy; any exception is printed and does
            // not stop the rest of the teardown.
            deleteDir(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // the remaining cleanup always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth first: every child is removed before its directory, and the first child that
     * cannot be deleted stops the walk with false. For cache/a/b.txt it deletes b.txt, then a,
     * then cache and returns true. A null path or one that is neither file nor directory returns
     * false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {

            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {

                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {

                    return false;
                }
            }

            return dir.delete();
        } else if (dir != null && dir.isFile()) {

            return dir.delete();
        } else {

            return false;
        }
    }
    @Override
    public void onBackPressed() {
        // The count moves 0→1→2→3, one step per press, and each new value is saved with apply().
        // At 0 or 1 the step is saved and the screen finishes; the step from 2 to 3 falls through
        // to the dialog. Example: a stored 1 becomes 2 and finish() runs.
        if (countBackButtonClicked == 0) {

            countBackButtonClicked = 1;
            myPreferences = getSharedPreferences("MyPref", 0);

            SharedPreferences.Editor editor;
            editor = (editor = myPreferences.edit());
            editor.putInt("key", countBackButtonClicked);
            editor.apply();

        } else if (countBackButtonClicked == 1) {

            countBackButtonClicked = 2;
            myPreferences = getSharedPreferences("MyPref", 0);

            SharedPreferences.Editor editor;
            editor = (editor = myPreferences.edit());
            editor.putInt("key", countBackButtonClicked);
            editor.apply();
        } else if (countBackButtonClicked == 2) {

            countBackButtonClicked = 3;
            myPreferences = getSharedPreferences("MyPref", 0);

            SharedPreferences.Editor editor;
            editor = (editor = myPreferences.edit());
            editor.putInt("key", countBackButtonClicked);
            editor.apply();
        }
        // Once the count is 3 it stays 3, so every later back press shows the dialog instead of
        // leaving.
        if (countBackButtonClicked == 3) {
            rateDialog = new android.app.AlertDialog.Builder(Whatispneumonia.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back or an outside touch cannot close it; only the three buttons,
            // handled by the listener classes, act on it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            Button blater = (Button) rateDialog.findViewById(R.id.blater);
            bawesome.setOnClickListener(new RateAppPneumoniaListener(this));
            blater.setOnClickListener(new ResetAndClosePneumoniaListener(this));
            breason.setOnClickListener(new SupportEmailListener(this));

        } else
            finish();
    }
    /**
     * Code read by onPurchasesUpdated: 1 pro unlock, 2 ad removal, 3 consult, 4 order; 0, the
     * default, matches none of the branches.
     */
    public int pendingAction;
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Only OK and ITEM_ALREADY_OWNED change state; every other code, including a cancel,
        // leaves the flags alone.
        int responseCode = result.getResponseCode();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                // The order id of the first in-app purchase returned by the query becomes the
                // dietitian value that the consult branch saves.
                Purchase.PurchasesResult purchasedResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
                dietitian = purchasedResult.getPurchasesList().get(0).getOrderId();
                purchasedResult.getPurchasesList().get(0).getOrderId();
                // Exactly one of these branches applies the unlock that matches the button last
                // pressed.
                if(pendingAction==2)
                {
                    if(checkAds==true) {
                        // Writing false both persists the choice and updates the field, so
                        // onCreate and onStart skip ads from now on.
                        AppUtils.saveBoolean(paymentPreference, "check", false);
                        checkAds=false;
                    }
                }
                else if(pendingAction==1)
                {
                    if(proLock==true) {
                        // Same pattern for pro: the saved false makes the unlock buttons open
                        // AllProfeatures from now on.
                        AppUtils.saveBoolean(proPreference, "lock", false);
                        proLock=false;
                    }
                }
                else if(pendingAction==3)
                {
                    SharedPreferences.Editor editor = dietitianPreference.edit();
                    // Passes the order id under "dietitian" and a message asking the user to email
                    // it under "info" to AppUtils.putStrings.
                    AppUtils.putStrings(editor, "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitian=dietitianPreference.getString("dietitian" , " ");
                    myPreferences.getString("info", " ");
                }
                else if(pendingAction==4)
                {
                    // The order case passes empty strings for "diet.chart" and "info1".
                    AppUtils.putStrings(dietitianPreference,"diet.chart", "","info1", "");
                    myPreferences.getString("diet.chart" , "");
                    myPreferences.getString("info1", "");
                }
                finish(); // this screen is only left after a successful in-app purchase
                // After finishing, the user is taken to MainActivity; the loop below still runs in
                // this call.
                Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
                // consume every purchased item so that it can be bought again
                for (Purchase purchase : purchases) {
                    // Only purchases in PURCHASED state are consumed; pending ones are skipped.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        String token1 = purchase.getPurchaseToken();
                        if (token1 == null) {
                            // A missing token stops processing with an exception instead of
                            // sending an empty consume request.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(token1)
                                .build();
                        // A fresh PneumoniaOrderStatusListener receives each consume result.
                        PneumoniaOrderStatusListener consumeResponseListener1 =  new PneumoniaOrderStatusListener(this);
                        mBillingClient.consumeAsync(consumeParams,consumeResponseListener1);
                    }
                }
                return;
            // A cancel changes nothing, and the screen stays open.
            case BillingClient.BillingResponseCode.USER_CANCELED:
                break;
            // An item already owned gets the same unlock for the pending code, but the screen
            // stays open and nothing is consumed.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                if(pendingAction==2)
                {
                    if(checkAds==true) {
                        AppUtils.saveBoolean(paymentPreference, "check", false);
                        checkAds=false;
                    }
                }
                else if(pendingAction==1)
                {
                    if(proLock==true) {
                        AppUtils.saveBoolean(proPreference, "lock", false);
                        proLock=false;
                    }
                }
                else if(pendingAction==3)
                {
                    SharedPreferences.Editor editor = dietitianPreference.edit();
                    AppUtils.putStrings(editor, "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitian=dietitianPreference.getString("dietitian" , " ");
                    myPreferences.getString("info", " ");
                }
                else if(pendingAction==4)
                {
                    AppUtils.putStrings(dietitianPreference,"diet.chart", "","info1", "");
                    myPreferences.getString("diet.chart" , "");
                    myPreferences.getString("info1", "");
                }
                break;
            // All other response codes are ignored.
            default:
                break;
        }
    }
}
