/*
 * Shows a hand-food-mouth info screen with two identical rows of buttons (consult, order, contact,
 * unlock pro), optional banner ads, a promo link and a rate-us prompt. State lives in several
 * SharedPreferences files: "pro"/"lock" gates pro features, "payment"/"check" gates ads,
 * "MyPref"/"key" counts back presses, and "ashish" holds order strings. Purchase buttons only
 * record pendingAction. onPurchasesUpdated later reads it to decide which stored flag or string to
 * change. onStart reloads the flags each time the screen becomes visible, and onCreate uses them
 * to pick button art and decide whether ads load.
 */
package com.example.barun.babyappalinone.HandFoodMouth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ThreeBillingSetupListener;
import app.billing.ThreeFeedbackClickListener;
import app.billing.ThreeOpenStoreClickListener;
import app.billing.ThreePurchaseUpdateListener;
import app.billing.ThreeResetClickListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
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
 * Implements PurchasesUpdatedListener so Play Billing results arrive in onPurchasesUpdated, where
 * pendingAction is matched against the result.
 */
public class ThreeActivity extends Activity implements PurchasesUpdatedListener {

    /**
     * Built in onCreate. It is queried and used for consuming purchases in onPurchasesUpdated.
     */
    public BillingClient billingClient;
    // Purchase the next billing result applies to: 1 pro unlock, 2 ad removal, 3 dietitian consultation, 4 diet chart
    public int pendingAction;
    /**
     * Loaded from "dietitian" in the "ashish" file (empty if unset). A successful result replaces
     * it with a() of the first queried purchase.
     */
    public String dietitianText;
    public TextView titleText, subtitleOneText, subtitleTwoText;
    public Button consultButton,consultButton1;
    public Button orderButton,orderButton1;
    public Button contactUsButton,contactUsButton1;
    public Button unlockProButton,unlockProButton1;
    public MemoryCache memoryHelper=new MemoryCache();
    public ImageView promoImage, subImage, backImage;
    public AdView topAdView, bottomAdView;
    public LinearLayout adsCrossLayout1, adsCrossLayout2, adsLayout1, adsLayout2;
    /**
     * Persisted under "key" in "MyPref", so it survives restarts. It climbs 0, 1, 2, 3 with back
     * presses, and at 3 the rate-us dialog appears instead of the screen closing.
     */
    public int backPressCount;
    /**
     * "check" defaults to true, so on a fresh install, with the key absent, ads are loaded.
     */
    public SharedPreferences myPrefs, paymentPrefs;
    /**
     * "lock" defaults to true, meaning pro is locked until a purchase writes false.
     */
    public SharedPreferences proPrefs, orderPrefs,adsPrefs;
    public AlertDialog rateUsDialog;

    /**
     * In-memory copies of "check" and "lock". They are refreshed in onStart and set to false after
     * the matching purchase.
     */
    public boolean paymentChecked,proLocked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_threet_hand);
        titleText=(TextView)findViewById(R.id.tv3);
        // Html.fromHtml renders markup inside the string resources rather than showing the tags.
        titleText.setText(Html.fromHtml(getResources().getString(R.string.three_hand)));
        subtitleOneText=(TextView)findViewById(R.id.tv31);
        subtitleOneText.setText(Html.fromHtml(getResources().getString(R.string.three1_hand)));
        subtitleTwoText=(TextView)findViewById(R.id.tv32);
        subtitleTwoText.setText(Html.fromHtml(getResources().getString(R.string.three2_hand)));

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // backPressCount is still 0 here, so an absent key yields 0.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        // Two included layouts carry the same four buttons under different ids, and each pair is
        // wired with matching behaviour below.
        View orderPart = findViewById(R.id.include);
        consultButton = (Button) orderPart.findViewById(R.id.consult);
        orderButton = (Button) orderPart.findViewById(R.id.order);
        contactUsButton = (Button) orderPart.findViewById(R.id.contact_us);
        unlockProButton = (Button) orderPart.findViewById(R.id.unlock_pro);
        View orderPart1 = findViewById(R.id.include1);
        orderButton1 = (Button) orderPart1.findViewById(R.id.order1);
        consultButton1 = (Button) orderPart1.findViewById(R.id.consult1);
        contactUsButton1 = (Button) orderPart1.findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) orderPart1.findViewById(R.id.unlock_pro1);
        proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock",true);
        orderPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
        dietitianText=orderPrefs.getString("dietitian","");
        orderPrefs.getString("info","");
        orderPrefs.getString("diet.chart","");
        orderPrefs.getString("info1","");
        // The button art is chosen once from the stored lock flag: unlock art while locked,
        // go-to-pro art once unlocked.
        if(proLocked){
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        else{
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        billingClient = new BillingClientImpl(null, true, this, this);
        // startConnection is asynchronous; the setup result goes to ThreeBillingSetupListener,
        // which is given this activity.
        billingClient.startConnection(new ThreeBillingSetupListener(this));
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                        // Only records action 3 (dietitian consultation); the effect is applied
                        // when a billing result reaches onPurchasesUpdated.
                        pendingAction = 3;
                    } catch (IllegalStateException ise){
                        ise.printStackTrace();
                        Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ise){
                    ise.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Records action 4 (diet chart) for the next billing result.
                    pendingAction = 4;
                } catch (IllegalStateException ise){
                    ise.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException ise){
                    ise.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View unlockPro){

                // proLocked is read at click time, so an unlock applied earlier in this session
                // sends the user straight to AllProfeatures.
                if (proLocked) {
                    try {
                    pendingAction = 1;
                }       catch (IllegalStateException ise){
                    ise.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

                }else if (!proLocked){
                    Intent p = new Intent(ThreeActivity.this,AllProfeatures.class);
                    startActivity(p);

                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View unlockPro){

                if (proLocked) {
                    try {
                        pendingAction = 1;
                    }       catch (IllegalStateException ise){
                        ise.printStackTrace();
                        Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }else if (!proLocked){
                    Intent p = new Intent(ThreeActivity.this,AllProfeatures.class);
                    startActivity(p);

                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI narrows the chooser to email apps; the
                // subject and body both carry the app name from resources.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunnyleaf.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Sunnyleaf.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException anf) {
                    // No mail app installed; nothing to do
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunnyleaf.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Sunnyleaf.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException anf) {
                    // No mail app installed; nothing to do
                }
            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed load
        // leaves no blank space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the ad close area are consumed without action
            }
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the ad close area are consumed without action
            }
        });


        // Opens GiftActivity through the application context.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });
        // Goes through onBackPressed, so the on-screen back image also advances the counter and
        // can trigger the rate-us dialog.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();
        // Ads load only while "check" is true. Once the ad-removal flag is false, neither AdView
        // is looked up and both fields stay null.
        if (paymentChecked) {

            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder topRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            topAdView.loadAd(new AdRequest(topRequestBuilder));
            // Each listener reveals its banner and the surrounding layout only after a successful
            // load.
            topAdView.setAdListener(new AdListener() {

                // Shows the banner and its container
                @Override
                public void onAdLoaded() {

                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder bottomRequestBuilder = AppUtils.newAdRequestBuilder((bottomAdView), View.GONE);
            bottomAdView.loadAd(new AdRequest(bottomRequestBuilder));
            bottomAdView.setAdListener(new AdListener() {
                // Shows the banner and its container
                @Override
                public void onAdLoaded() {

                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });

        }

    }

    @Override
    public void onDestroy() {
        // Null checks are needed because the ad views are assigned only when ads were enabled in
        // onCreate.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Deletes the app cache directory itself along with its contents; failures are printed
            // so the rest of teardown still runs.
            deleteRecursive(this.getCacheDir());
        } catch(Exception e1) {
            e1.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            // Any exception from initialize, or the NullPointerException raised by throw null,
            // lands in the catch and is logged with the tag text "Constraints".
            PurchaseApplication.initialize();
            throw null;
        } catch(Exception e1) {
            AppUtils.logException("Exception: ",e1,"Constraints");
            return;
        }

    }

    /**
     * Depth-first delete: children are removed before their directory, and the first failure
     * returns false at once, leaving later siblings and the parent in place. Example: a directory
     * holding a.txt deletes a.txt, then the empty directory, and returns true. A null or
     * nonexistent path returns false.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(file, children[i]))) {
                    return false;
                }
            }
            return file.delete();
        }
        if (file != null && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    @Override
    public void onBackPressed(){
        // Each press advances the count by one until it reaches 3, writing it with apply(), which
        // saves in the background. Example: a stored 0 becomes 1 and the screen finishes; 2
        // becomes 3 and the dialog below shows. At 3 no branch matches, so every later press shows
        // the dialog again.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }else if(backPressCount == 1){
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }else if(backPressCount == 2){
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        if (backPressCount == 3) {
            // setContentView is called after show() so the rateus layout replaces the content of
            // the dialog's already created window.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            Button awesomeButton, reasonButton, laterButton;
            // Not cancelable, so back or an outside tap cannot dismiss it; one of the three
            // buttons must be used.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            awesomeButton = (Button) rateUsDialog.findViewById(R.id.bawesome);
            reasonButton = (Button) rateUsDialog.findViewById(R.id.breason);
            laterButton = (Button) rateUsDialog.findViewById(R.id.blater);

            // Each listener receives this activity so it can act on it or on its preferences.
            awesomeButton.setOnClickListener(new ThreeOpenStoreClickListener(ThreeActivity.this));
            laterButton.setOnClickListener(new ThreeResetClickListener(ThreeActivity.this));
            reasonButton.setOnClickListener(new ThreeFeedbackClickListener(ThreeActivity.this));


        }else {
            finish();
        }
    }



    @Override
    public void onStart(){

        // Reloads both flags before super.onStart, so values written by other screens into the
        // same preference files take effect when this screen returns.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);


        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Passes the current count as the default, so an absent key keeps the in-memory value.
        backPressCount = myPrefs.getInt("key",backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);

        adsPrefs.getInt("ads", 0);

        super.onStart();
    }




    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // 0: purchase succeeded
        if (billingResult.a == 0) {
            // A synchronous query of owned in-app items; only the first element of the returned
            // list is read below.
            Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases("inapp");
            List<Purchase> queryPurchases = queryPurchase.a;
            // The first purchase's a() becomes dietitianText, which case 3 then stores under
            // "dietitian".
            dietitianText=queryPurchases.get(0).a();
            queryPurchases.get(0).a();
            // Process the result.
            switch (pendingAction) {

                // Writes only if the flag is still true. Banners already showing stay up, but
                // later visits skip loading them.
                case 2:
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check",  false);
                        paymentChecked = false;
                    }
                    break;
                // After this, proLocked is false, so the unlock buttons open AllProfeatures
                // instead of recording action 1.
                case 1:
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                    break;
                case 3:
                    // The dietitian and info pairs go to AppUtils.putStrings through a new editor;
                    // dietitian is then reread with a single-space default.
                    AppUtils.putStrings(orderPrefs.edit(),"dietitian", dietitianText,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianText=orderPrefs.getString("dietitian"," ");
                    myPrefs.getString("info"," ");
                    break;
                case 4:
                    // Unlike case 3, the preferences object itself is handed to
                    // AppUtils.putStrings, with empty values for "diet.chart" and "info1".
                    AppUtils.putStrings(orderPrefs,"diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart","");
                    myPrefs.getString("info1","");
                    break;
            }

            // finish() does not stop this method, so MainActivity is still started and the consume
            // loop below still runs.
            finish();
            Intent p = new Intent(getApplicationContext(),MainActivity.class);
            startActivity(p);

            // Iterates the list passed in, not the queried one. Items passing the b() == 1 check
            // are consumed, so the same in-app product can be bought again; each consume result
            // goes to a new ThreePurchaseUpdateListener.
            for (Purchase purchase : purchases) {
                // 1: purchased
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();

                    if (purchaseToken == null) {
                        // A null token throws out of the loop, so purchases after it in the list
                        // are not consumed.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a=purchaseToken;
                    ThreePurchaseUpdateListener consumePurchase = new ThreePurchaseUpdateListener(this);
                    billingClient.consumeAsync(consumeParams, consumePurchase);
                }
            }

        } else if (billingResult.a == 7) {
            // 7: item already owned, apply the pending action without consuming
            switch (pendingAction) {

                // Same switch as the success branch, but with no query, no finish and no consume.
                // dietitianText keeps its earlier value, so case 3 stores whatever onCreate loaded
                // or an earlier success set. Any other result code changes nothing.
                case 2:
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check",  false);
                        paymentChecked = false;
                    }
                    break;
                case 1:
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                    break;
                case 3:
                    AppUtils.putStrings(orderPrefs.edit(),"dietitian", dietitianText,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianText=orderPrefs.getString("dietitian"," ");
                    myPrefs.getString("info"," ");
                    break;
                case 4:
                    AppUtils.putStrings(orderPrefs,"diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart","");
                    myPrefs.getString("info1","");
                    break;
            }
        }
    }
}
