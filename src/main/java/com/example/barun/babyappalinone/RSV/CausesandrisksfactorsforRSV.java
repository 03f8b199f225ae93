/*
 * Shows an RSV information page with two matching bars of action buttons, two banner ads and a
 * rate prompt on back. onCreate and onStart read flags from shared preferences: "pro"/"lock" picks
 * the unlock button's image and behaviour, "payment"/"check" decides whether ads load, and
 * "MyPref"/"key" counts back presses. The consult, order and unlock buttons only record a code in
 * pendingAction. onPurchasesUpdated, called by the BillingClient built in onCreate, uses that code
 * to choose which preferences to change. On success it also returns to MainActivity and consumes
 * purchased items. onDestroy releases the ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.RSV;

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

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui2.CausesAppLinkClickListener;
import app.billing.ui2.CausesBillingSetupListener;
import app.billing.ui2.CausesCloseClickListener;
import app.billing.ui2.CausesEmailClickListener;
import app.billing.ui2.CausesStateListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener so that billingClient, registered with setListener(this),
 * delivers purchase results to onPurchasesUpdated.
 */
public class CausesandrisksfactorsforRSV extends Activity implements PurchasesUpdatedListener {
    public MemoryCache memoryCache=new MemoryCache();
    /**
     * Back-press counter mirrored in "MyPref" under "key"; it climbs 0, 1, 2, 3, and once it
     * reaches 3 back shows the rate dialog instead of finishing.
     */
    public int pressCount;
    public SharedPreferences myPrefs;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backButton;
    public ImageView titleView;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public Button orderButton,consultButton,contactUsButton,unlockProButton;
    public Button orderButton1,consultButton1,contactUsButton1,unlockProButton1;
    public BillingClient billingClient;
    public SharedPreferences adPrefs;
    /**
     * True until a purchase handled with pendingAction 1 writes false to "pro"/"lock"; reads
     * default to true when the key is absent.
     */
    public boolean proLocked;
    public SharedPreferences proPrefs;
    public SharedPreferences paymentPrefs;
    /**
     * True means banner ads are requested; it is cleared and persisted only by a purchase result
     * handled with pendingAction 2.
     */
    public boolean paymentChecked;
    public AdView adView1,adView2;
    /**
     * Code recorded by the last button pressed (1 unlock pro, 3 consult, 4 order); at its default
     * 0 no branch in onPurchasesUpdated changes any preference.
     */
    public int pendingAction;
    public SharedPreferences dietitianPrefs;
    /**
     * Holds the order id read from the purchase list, saved to preferences when the code is 3.
     */
    public String dietitianInfo;
    public AlertDialog rateDialog;
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        // Response codes other than OK, USER_CANCELED and ITEM_ALREADY_OWNED match no case and are
        // ignored.
        switch (responseCode.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                // queryPurchases returns the in-app purchases known to the client; only the first
                // entry's order id is kept.
                Purchase.PurchasesResult item1 = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                dietitianInfo=item1.getPurchasesList().get(0).getOrderId();
                item1.getPurchasesList().get(0).getOrderId();
                // Branches by the recorded code: 2 turns ads off, 1 unlocks pro, 3 stores the
                // order id with a support message, 4 writes empty strings into the "sampleuser"
                // preferences.
                if(pendingAction==2) {
                    if(paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                }
                else if(pendingAction==1)
                {
                    if(proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                }
                else if (pendingAction == 3) {
                    // putStrings takes alternating keys and values, here writing "dietitian" and
                    // "info" through this editor.
                    AppUtils.putStrings(dietitianPrefs.edit(),
                            "dietitian",dietitianInfo,
                            "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianInfo = dietitianPrefs.getString("dietitian", " ");
                    String supportInfo = myPrefs.getString("info", " ");
                }
                else if(pendingAction==4)
                {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","","info1","");
                    String dietInfo = myPrefs.getString("diet.chart", "");
                    String dietInfo1 = myPrefs.getString("info1", "");
                }
                // The activity leaves for MainActivity whichever branch ran; finish only schedules
                // teardown, so the consume loop below still runs.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Each item in PURCHASED state is consumed so the same product can be bought
                // again; pending items are skipped, and CausesStateListener receives each consume
                // result.
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState()== Purchase.PurchaseState.PURCHASED) {
                        String purchaseToken = purchase.getPurchaseToken();
                        ConsumeParams consumeParams = ConsumeParams
                                .newBuilder()
                                .setPurchaseToken(purchaseToken)
                                .build();
                        CausesStateListener consumeResponseListene = new CausesStateListener(CausesandrisksfactorsforRSV.this);
                        billingClient.consumeAsync(consumeParams, consumeResponseListene);
                    }
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                // Nothing is done when the user cancels the purchase flow.
                break;
            // Applies the same preference changes as OK, since the item is already paid for, but
            // does not leave the screen or consume anything.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                if(pendingAction==2) {
                    if(paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                }
                else if(pendingAction==1)
                {
                    if(proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                }
                else if (pendingAction == 3) {
                    AppUtils.putStrings(dietitianPrefs.edit(),
                            "dietitian",dietitianInfo,
                            "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianInfo = dietitianPrefs.getString("dietitian", " ");
                    String supportInfo = myPrefs.getString("info", " ");
                }
                else if(pendingAction==4)
                {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","","info1","");
                    String dietInfo = myPrefs.getString("diet.chart", "");
                    String dietInfo1 = myPrefs.getString("info1", "");
                }
                break;
        }
    }
    @Override
    public void onBackPressed() {

        // Each press before the third raises the count and saves it, then falls through to finish.
        // Example: from 0, the first press saves 1 and closes; after two more presses 3 is saved
        // and the dialog appears. No branch lowers the count, so every later back press shows the
        // dialog again.
        if (pressCount==0){
            pressCount=1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }
        else if (pressCount==1){
            pressCount=2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }
        else if(pressCount==2){
            pressCount=3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }
        if(pressCount==3){
            // setContentView comes after show so the custom layout replaces the default content
            // the dialog installs when it is first shown; setCancelable(false) leaves the layout's
            // three buttons as the only way out.
            rateDialog=new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later  = (Button) rateDialog.findViewById(R.id.blater);
            awesome .setOnClickListener(new CausesAppLinkClickListener(this));
            later .setOnClickListener(new CausesCloseClickListener(this));
            reason.setOnClickListener(new CausesEmailClickListener(this));
        }
        else{
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_causesandrisksfactorsfor_rsv);
        titleView=(ImageView)findViewById(R.id.image1);
        titleView.setBackgroundResource(R.drawable.a1_rsv);
        paymentPrefs=getSharedPreferences("payment", Context.MODE_PRIVATE);
        // With no stored value the flag is true, so a fresh install shows ads.
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // pressCount is passed as the default, which is 0 on a new instance.
        pressCount = myPrefs.getInt("key", pressCount);
        adPrefs  = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int clickCount =adPrefs.getInt("ads", 0);
        proPrefs=getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock", true);
        // Two included layouts each hold the same four buttons under different ids; both sets get
        // identical handlers below.
        orderButton=(Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton=(Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=(Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1=(Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1=(Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1=(Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1=(Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietitianPrefs=getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitianInfo = dietitianPrefs.getString("dietitian", "");
        String supportInfo = dietitianPrefs.getString("info", "");
        String dietInfo = dietitianPrefs.getString("diet.chart", "");
        String dietInfo1 = dietitianPrefs.getString("info1", "");
        // An unlocked user sees the image leading to pro features, a locked user the unlock image,
        // on both bars.
        if(!proLocked){
            unlockProButton.setBackgroundResource( R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource( R.drawable.go_to_pro_feature);}
        else{
            unlockProButton.setBackgroundResource( R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource( R.drawable.unlock_pro);}
        // enablePendingPurchases is needed before build; startConnection is asynchronous and
        // reports its setup result to CausesBillingSetupListener.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new CausesBillingSetupListener(this));
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click only records code 3; onPurchasesUpdated reads it later when a purchase
                // result arrives.
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(CausesandrisksfactorsforRSV.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(CausesandrisksfactorsforRSV.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records code 4 for onPurchasesUpdated, which then clears the "diet.chart" and
                // "info1" entries.
                try {
                    pendingAction = 4;
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(CausesandrisksfactorsforRSV.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(CausesandrisksfactorsforRSV.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While locked the click records code 1; once unlocked it opens AllProfeatures
                // instead. It reads proLocked at click time, so it follows values refreshed in
                // onStart.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                        Toast.makeText(CausesandrisksfactorsforRSV.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked) {
                    Intent welcomeIntent = new Intent(CausesandrisksfactorsforRSV.this, AllProfeatures.class);
                    startActivity(welcomeIntent);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                        Toast.makeText(CausesandrisksfactorsforRSV.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked) {
                    Intent welcomeIntent1 = new Intent(CausesandrisksfactorsforRSV.this, AllProfeatures.class);
                    startActivity(welcomeIntent1);
                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare "mailto:" limits the chooser to email apps; subject
                // and body name the app from R.string.app_name.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapps.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        "Dear Healthapps.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + '\n' + "\n" + "");
                // If no app can handle the intent, the exception is caught and the click does
                // nothing visible.
                try {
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
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapps.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        "Dear Healthapps.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + '\n' + "\n" + "");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backButton = (ImageView) findViewById(R.id.back);
        adsCrossLayout1=(LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2=(LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1=(LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are revealed only when their ad loads, so a failed
        // load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2=(LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent welcomeIntent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(welcomeIntent);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Asks the runtime for a collection and empties memoryCache once the views are wired.
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        // Ads are requested only while the payment flag is still true; when it is false adView1
        // and adView2 stay null.
        if(paymentChecked) {
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest1 = adRequestBuilder1.build();
            adView1.loadAd(adRequest1);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the ad and its container together, undoing the GONE set earlier.
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest2 = adRequestBuilder2.build();
            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    @Override
    public void onDestroy()
    {
        // Null checks cover the case where ads were never requested; the ads are destroyed before
        // super.onDestroy.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Clearing the background drops this view's reference to the title drawable.
        titleView.setBackgroundResource(0);
        try {
            // Deletes the app cache directory itself along with its contents; any exception is
            // printed and teardown continues.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        Runtime.getRuntime().gc();
        try
        {
                // Any exception from initialize is logged through AppUtils instead of escaping
                // onDestroy.
                PurchaseApplication.initialize();
        }
        catch(Exception w)
        {
            AppUtils.logException("Exception: ",w,"Constraints");
        }
    }
    /**
     * Deletes depth first and stops at the first child that fails, leaving later siblings and the
     * parent in place. Example: a directory holding file a and empty folder b deletes a, then b,
     * then itself, and returns true. Null or a path that is neither file nor directory returns
     * false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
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
    @Override
    public void onStart() {
        // Re-reads the flags each time the activity becomes visible, so values written while it
        // was stopped take effect. The unlock click handlers follow the new proLocked, while the
        // button images set in onCreate are not updated here.
        proPrefs=getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock", true);
        paymentPrefs=getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current count is the default, so a missing key keeps the in-memory value.
        pressCount = myPrefs.getInt("key", pressCount);
        adPrefs  = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int clickCount =adPrefs.getInt("ads", 0);
        super.onStart();

    }
}
