/*
 * Shows the causes-of-eczema screen and wires up its toolbar buttons, banner ads, rating prompt
 * and Play Billing purchase handling. Flags in several SharedPreferences files (pro lock, payment
 * check, rate step) are read in onCreate and again in onStart. They decide whether ads load and
 * where the pro button leads. Toolbar clicks store a pending action code, and onPurchasesUpdated
 * later reads that code to pick which flag or text to write once a purchase succeeds or is already
 * owned. Back presses advance a stored counter that ends in a rating dialog, and onDestroy
 * releases the ads and empties the cache directory.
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.eczema.listeners.CausesEmailFeedbackListener;
import app.eczema.listeners.CausesInappCallback;
import app.eczema.listeners.CausesRateListener;
import app.eczema.listeners.CausesResetListener;
import app.eczema.listeners.PurchaseResponseListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * onCreate registers this instance as the billing client's purchase listener, so Play Billing
 * results arrive at onPurchasesUpdated here.
 */
public class Causes_of_eczema extends Activity implements PurchasesUpdatedListener {
    /**
     * Two copies of the order, consult, contact and pro buttons, one set from each included
     * toolbar layout; each pair gets identical handlers.
     */
    public Button contactUsButton,unlockProButton,orderButton1,consultButton1,contactUsButton1,unlockProButton1,orderButton,consultButton;
    public String orderNumber;
    public Context context =this;
    /**
     * Preferences file where a consult purchase result stores the order number and the support
     * instructions.
     */
    public SharedPreferences dietitianPrefs;
    /**
     * Holds "lock"; a missing value reads as true, so pro features start locked.
     */
    public SharedPreferences proPrefs;
    public SharedPreferences appPrefs,adPrefs;
    /**
     * Holds "check"; a missing value reads as true, which keeps the banner ads enabled until a
     * pending action 2 result passes false for it.
     */
    public SharedPreferences paymentPrefs;
    public BillingClient billingClient;
    /**
     * Cached copies of "lock" and "check", reloaded in onCreate and onStart and set to false in
     * onPurchasesUpdated right after the stored value is written.
     */
    public boolean   locked,paymentChecked;
    /**
     * pendingAction is 1 for unlock pro, 3 for consult, 4 for order and 2 for payment check;
     * clicks set it and the next purchase result reads it. rateStep mirrors the "key" int in
     * MyPref.
     */
    public int pendingAction,rateStep;
    public AdView topAdView, bottomAdView;
    public AlertDialog rateDialog;
    public MemoryCache helper = new MemoryCache();
    public LinearLayout adsCross1Layout,adsCross2Layout,adLayout1,adLayout2;
    public ImageView promoImage,subImage,backImage,headerImage;


    /**
     * Response code 0 (OK) applies the pending action, leaves for MainActivity and consumes
     * purchases. Code 1 (user canceled) does nothing. Code 7 (item already owned) applies the same
     * pending action without leaving or consuming. Any other code is ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a; if (responseCode== 0)
        {
            // Re-queries owned in-app purchases and takes the first one's a() as the order number,
            // so at least one owned purchase is expected here.
            Purchase.PurchasesResult result = billingClient.queryPurchases("inapp");
            orderNumber = result.a.get(0).a();                result.a.get(0).a();
            // Flags are written only while the cached flag is still true, so a repeated result
            // leaves stored values alone. Example: pendingAction 1 with locked true passes !locked
            // (false) for "lock" and sets locked to false, so the pro button later opens
            // AllProfeatures.
            if (pendingAction== 2) { if (paymentChecked){
                AppUtils.saveBoolean(paymentPrefs, "check", !paymentChecked);
                paymentChecked=false;}
            }else if (pendingAction==1)
            {
                if (locked){  AppUtils.saveBoolean(proPrefs, "lock",!locked);
                    locked=false;}
            }else if (pendingAction==3)
            {
                // Keeps the order number just read, together with the support instructions, so
                // both survive after this screen closes.
                AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = dietitianPrefs.getString("dietitian", " ");
                String textToSend1 = appPrefs.getString("info", " ");
            }else if (pendingAction==4) {
                // Writes empty diet chart texts into the sampleuser preferences file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String textToSend = appPrefs.getString("diet.chart", "");
                String textToSend1 = appPrefs.getString("info1", "");
            }
            // The screen closes and MainActivity opens before consumption starts; the consume
            // calls run asynchronously and report to PurchaseResponseListener.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class); startActivity(intent);
            // Each purchase passing the b() check is consumed using the string from c(); in Play
            // Billing, consuming lets the same in-app item be bought again.
            for (Purchase purchase : purchases) { if (purchase.b()== 1) {
                String purchaseToken = purchase.c();
                // A missing token throws and stops the loop, so later purchases in the list are
                // not consumed.
                if(purchaseToken == null)
                {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeParams consumeParams = new ConsumeParams();
                consumeParams.a = purchaseToken;

                    PurchaseResponseListener listener = new PurchaseResponseListener(this);
                billingClient.consumeAsync(consumeParams, listener);
            }
            }
        } else if (responseCode == 1) { }
        else if (responseCode== 7)
        {
            // Already-owned path: no re-query happens here, so case 3 stores whatever order number
            // is currently cached.
            if (pendingAction== 2) { if (paymentChecked){
                AppUtils.saveBoolean(paymentPrefs, "check", !paymentChecked);
                paymentChecked=false;}
            }else if (pendingAction==1)
            {
                if (locked){  AppUtils.saveBoolean(proPrefs, "lock",!locked);
                    locked=false;}
            }else if (pendingAction==3)
            {
                AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = dietitianPrefs.getString("dietitian", " ");
                String textToSend1 = appPrefs.getString("info", " ");
            }else if (pendingAction==4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String textToSend = appPrefs.getString("diet.chart", "");
                String textToSend1 = appPrefs.getString("info1", "");
            }
        }
    }


    /**
     * Counts back presses in MyPref under "key". From 0, the first press stores 1 and finishes,
     * the second stores 2 and finishes, and the third stores 3 and opens the rating dialog instead
     * of finishing. While the value stays 3, every back press shows the dialog.
     * super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        if (rateStep==0) {
            rateStep = 1;
            appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putInt("key", rateStep);
            editor.apply();
        }
        else if (rateStep==1){
            rateStep = 2;
            appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putInt("key", rateStep);
            editor.apply();
        }
        else if (rateStep==2){
            rateStep = 3;
            appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putInt("key", rateStep);
            editor.apply();
        }
        if (rateStep==3) {
            // The rateus layout is set after show(), so it replaces the dialog's built-in content
            // and the button lookups below search that layout.
            rateDialog = new AlertDialog.Builder(Causes_of_eczema.this).create(); rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Back presses and outside touches cannot dismiss the dialog.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bAwesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button bReason = (Button) rateDialog.findViewById(R.id.breason);
            Button bLater = (Button) rateDialog.findViewById(R.id.blater);
            bAwesome.setOnClickListener(new CausesRateListener(this));
            bLater.setOnClickListener(new CausesResetListener(this));
            bReason.setOnClickListener(new CausesEmailFeedbackListener(this));
        }else {
            finish();
        }
    }


    /**
     * Loads the layout and flags, binds both toolbar copies, starts the billing connection and
     * loads the banner ads when allowed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_causes_of_eczema );
        headerImage= findViewById(R.id.image1);
        headerImage.setBackgroundResource(R.drawable.c_eczema);
        String myPref = getString(R.string.app_name);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // With these true defaults, a fresh install shows ads and keeps pro locked.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Passing the field as the default keeps 0 when no step has been stored yet.
        rateStep = appPrefs.getInt("key", rateStep);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int adsList = adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
// defining the ids of the buttons
        View sample_view1 = findViewById(R.id.include);
        orderButton = sample_view1.findViewById(R.id.order);
        consultButton = sample_view1.findViewById(R.id.consult);
        contactUsButton = sample_view1.findViewById(R.id.contact_us);
        unlockProButton = sample_view1.findViewById(R.id.unlock_pro);
        View sample_view2 = findViewById(R.id.include1);
        orderButton1 = sample_view2.findViewById(R.id.order1);
        consultButton1 = sample_view2.findViewById(R.id.consult1);
        contactUsButton1 = sample_view2.findViewById(R.id.contact_us1);
        unlockProButton1 = sample_view2.findViewById(R.id.unlock_pro1);
        dietitianPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        orderNumber = dietitianPrefs.getString("dietitian", "");
        String textToSend1 = dietitianPrefs.getString("info", "");
        String textToSend = dietitianPrefs.getString("diet.chart", "");
        String textToSend2 = dietitianPrefs.getString("info1", "");
        // The pro button artwork follows the lock flag read above.
        if (!locked){unlockProButton.setBackgroundResource( R.drawable.go_to_pro_feature); unlockProButton1.setBackgroundResource( R.drawable.go_to_pro_feature); }else {
            unlockProButton.setBackgroundResource( R.drawable.unlock_pro); unlockProButton1.setBackgroundResource( R.drawable.unlock_pro);
        }
        // The activity serves as both context and purchase listener; startConnection reports back
        // asynchronously to CausesInappCallback.
        billingClient = new BillingClientImpl(null, true, this, this );
        billingClient.startConnection(new CausesInappCallback(this));
        // Consult clicks only record action 3 for the next purchase result; if an
        // IllegalStateException escapes, a toast asks for a Google account.
        consultButton.setOnClickListener(view -> { try { {
            pendingAction=3;
        }
        }
        catch (IllegalStateException e) { e.printStackTrace();
            Toast.makeText(Causes_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
        } }); consultButton1.setOnClickListener(view -> { try { {
            pendingAction=3;
        }
        }
        catch (IllegalStateException e) { e.printStackTrace();
            Toast.makeText(Causes_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }
        });
        // OrderButton click events
        orderButton.setOnClickListener(view -> { try { {
            pendingAction=4;
        }
        }
        catch (IllegalStateException e) { e.printStackTrace();
            Toast.makeText(Causes_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
        } }); orderButton1.setOnClickListener(view -> { try { {
            pendingAction=4;
        }
        }
        catch (IllegalStateException e) { e.printStackTrace();
            Toast.makeText(Causes_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }
        });
        // While locked, the click records action 1; once unlocked, it opens AllProfeatures
        // instead.
        unlockProButton.setOnClickListener(view -> { if (locked) { try { {
            pendingAction=1;
        }
        }
        catch (IllegalStateException e) { e.printStackTrace();
            Toast.makeText(Causes_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
        } } if (!locked) { Intent intent =new Intent( Causes_of_eczema.this,AllProfeatures.class);
            startActivity(intent);}
        } );unlockProButton1.setOnClickListener(view -> { if (locked) { try { {
            pendingAction=1;
        }
        }
        catch (IllegalStateException e) { e.printStackTrace();
            Toast.makeText(Causes_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
        } } if (!locked) { Intent intent =new Intent( Causes_of_eczema.this,AllProfeatures.class);
            startActivity(intent);}
        } );
        // ACTION_SENDTO with a mailto: URI limits the chooser to email apps; if none can handle
        // it, the exception is swallowed and nothing happens.
        contactUsButton.setOnClickListener(v -> {/* this is use to launch the default email app, using launch intent, a seperate activity gets launched*/  Intent intent = new Intent(Intent.ACTION_SENDTO);                intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunbeam.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                    .append(getResources().getString(R.string.app_name )).toString());
            intent.putExtra(Intent.EXTRA_TEXT, "Dear Sunbeam.example Technical Support\nI downloaded your App " +
                    getResources().getString( R.string.app_name )+ " and I have following Query:\n\n");
            try { startActivity(Intent.createChooser(intent, "Send mail...")); } catch (ActivityNotFoundException ex) {            }
        });
        contactUsButton1.setOnClickListener(v -> {/* this is use to launch the default email app, using launch intent, a seperate activity gets launched*/  Intent intent = new Intent(Intent.ACTION_SENDTO);                intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunbeam.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                    .append(getResources().getString(R.string.app_name )).toString());
            intent.putExtra(Intent.EXTRA_TEXT, "Dear Sunbeam.example Technical Support\nI downloaded your App " +
                    getResources().getString( R.string.app_name )+ " and I have following Query:\n\n");
            try { startActivity(Intent.createChooser(intent, "Send mail...")); } catch (ActivityNotFoundException ex) {          } });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage= (ImageView) findViewById(R.id.sub);
        backImage=(ImageView) findViewById(R.id.back);
        adsCross1Layout = findViewById(R.id.AdsCross1);
        adsCross2Layout = findViewById(R.id.AdsCross2);
        adLayout1= findViewById(R.id.linearads1);
        // Ad containers start hidden and are shown only by the onAdLoaded callbacks below, so a
        // failed load leaves no empty space.
        adLayout1.setVisibility(View.GONE);
        adLayout2= findViewById(R.id.linearads2);
        adLayout2.setVisibility(View.GONE);
        // The cross layouts take taps without doing anything.
        adsCross1Layout.setOnClickListener(v -> { });
        adsCross2Layout.setOnClickListener(v -> { });
        promoImage.setOnClickListener(v -> { Intent intent = new Intent(getApplicationContext(), GiftActivity.class);                startActivity(intent); });
        backImage.setOnClickListener(view -> { onBackPressed();});
        // Asks for garbage collection, which the VM may ignore, and clears the MemoryCache before
        // the ads load.
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        // Ads load only while "check" is true, so after a pending action 2 result writes false,
        // later launches skip both banners.
        if(paymentChecked){
            topAdView = findViewById(R.id.adView1); AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(builder);
            topAdView.loadAd(adRequest); topAdView.setAdListener(new AdListener() {
                @Override public void onAdLoaded() { topAdView.setVisibility(View.VISIBLE);
                    adLayout1.setVisibility(View.VISIBLE);         }
            });
            bottomAdView = findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);
            bottomAdView.loadAd(adRequest1);
            bottomAdView.setAdListener(new AdListener() {
                @Override public void onAdLoaded() { bottomAdView.setVisibility(View.VISIBLE);
                    adLayout2.setVisibility(View.VISIBLE); }
            }); }       }

    /**
     * Releases the header drawable and both ad views, then empties the app cache directory;
     * deletion errors are only logged.
     */
    @Override
    public void onDestroy() {
        headerImage.setBackgroundResource(0);
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails; the handler below logs it
            throw null;
        } catch (Exception ss) {
            AppUtils.logException("Exception: ", ss, "Constraints");
        }
    }

    /**
     * Deletes depth first: children go before their directory, and the first failed child stops
     * the walk and returns false. Null, or a path that is neither a file nor a directory, returns
     * false. Example: a cache dir holding one file deletes the file, then the now-empty dir, and
     * returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()){
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))   return false;
            return fileOrDirectory .delete();        }
        else if (fileOrDirectory != null && fileOrDirectory.isFile()) return fileOrDirectory.delete();
        else return false;    }


    /**
     * Rereads the lock, payment and rate-step values each time the screen becomes visible, so
     * values written by other screens or by onPurchasesUpdated reach the cached fields.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        rateStep = appPrefs.getInt("key", rateStep);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int adsList = adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
