/*
 * Shows a pneumonia treatment screen with two identical rows of action buttons, two banner ads, an
 * in-app billing flow, and a rating prompt that appears after repeated back presses. Flags kept in
 * shared preferences drive the screen: the "pro" lock flag picks the unlock button's look and
 * action, and the "payment" check flag decides whether ads load. Clicking consult, order or unlock
 * stores a code in pendingAction. When Play Billing reports a result through onPurchasesUpdated,
 * that code decides which preference to change. A successful purchase then closes the screen,
 * opens MainActivity and consumes the purchased items.
 */
package com.example.barun.babyappalinone.Pnemonia;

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
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners4.Pnemonia5RateAppClickListener;
import app.diet.listeners4.Pnemonia5ResetPrefsClickListener;
import app.diet.listeners4.EmailFeedbackClickListener;
import app.diet.listeners4.BillingSetupListener;
import app.diet.listeners4.PurchaseStateListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * The activity registers itself as the billing client's purchase listener, so onPurchasesUpdated
 * below receives every purchase result started from this screen.
 */
public class pnemonia5 extends Activity implements PurchasesUpdatedListener{
    public MemoryCache startupHelper = new MemoryCache();
    public BillingClient billingClient;
    public SharedPreferences proPrefs,orderPrefs,paymentPrefs,myPrefs,adPrefs;
    public boolean paymentChecked,proLocked;
    public ImageView promoImage,subImage,backImage;
    public AdView topAdView,bottomAdView;
    public AlertDialog rateDialog;
    public LinearLayout adsLayout1,adsLayout2,adsCrossLayout1,adsCrossLayout2;
    public Button orderButton,consultButton,contactUsButton,unlockProButton,orderButton1,consultButton1,contactUsButton1,unlockProButton1;
    public String orderNumber;
    /**
     * pendingAction holds the code of the last billing-related click (1 unlock, 3 consult, 4
     * order) and is read later in onPurchasesUpdated. backPressCount mirrors the "key" entry in
     * the "MyPref" preferences and counts up to 3 across visits.
     */
    public int pendingAction,backPressCount;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treatementofpnemonia);

        paymentPrefs =getSharedPreferences("payment",0);
        // Defaults to true when nothing has been stored, so ads are requested until a purchase
        // with pendingAction 2 writes false.
        paymentChecked=paymentPrefs.getBoolean("check",true);

        myPrefs =getSharedPreferences("MyPref",0);
        // The field's own value (0 on a new instance) is the fallback, so a missing entry starts
        // the count at 0.
        backPressCount = myPrefs.getInt("key",backPressCount);

        adPrefs =getSharedPreferences("my pref1",0);
        adPrefs.getInt("ads",0);

        proPrefs =getSharedPreferences("pro",0);
        // A missing entry counts as locked, so the pro features stay closed until a purchase
        // writes false.
        proLocked = proPrefs.getBoolean("lock",true);

        // Each button set lives in its own included layout, so each lookup goes through its
        // container (include or include1) first. The two sets are wired with the same behaviour
        // below.
        orderButton=(Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1=(Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs =getSharedPreferences("ashish",0);
        orderNumber = orderPrefs.getString("dietitian","");
        orderPrefs.getString("info","");
        orderPrefs.getString("diet.chart","");
        orderPrefs.getString("info1","");

        // The unlock buttons show the "go to pro" image once unlocked and the "unlock" image
        // otherwise. Only onCreate sets this image; onStart refreshes the flag but not the button
        // backgrounds.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // enablePendingPurchases is required by this Play Billing API before build. The connection
        // is started at once so billingClient is ready for the query and consume calls in
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingSetupListener(this));
        consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Only records the intent; the matching preference update happens when a
                    // purchase result arrives with pendingAction still 3.
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pnemonia5.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pnemonia5.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Code 4 makes a later successful purchase clear the "diet.chart" and "info1"
                    // entries in the "sampleuser" preferences.
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pnemonia5.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pnemonia5.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While locked, the click only records code 1 for the purchase flow. Once
                // unlocked, it opens the pro features screen instead.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(pnemonia5.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked) {
                    Intent intent = new Intent(pnemonia5.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(pnemonia5.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked) {
                    Intent intent = new Intent(pnemonia5.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps. The
                // recipient, subject and body come from extras, and the app name resource is
                // placed in both the subject and the body.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL
                        , new String[]{"support@babydiet.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT
                        , AppUtils.newStringBuilder("User Enquiry From App: ").append
                        (getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear babydiet.example Technical Support"
                        + "\nI downloaded your App "
                        + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // If no app can handle the intent, the exception is caught and the click does
                // nothing.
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
                emailIntent.putExtra(Intent.EXTRA_EMAIL
                        , new String[]{"support@babydiet.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT
                        , AppUtils.newStringBuilder("User Enquiry From App: ").append
                        (getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear babydiet.example Technical Support"
                        + "\nI downloaded your App "
                        + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        promoImage = (ImageView)findViewById(R.id.promo);
        subImage = (ImageView)findViewById(R.id.sub);
        backImage = (ImageView)findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout)findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout)findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout)findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only inside onAdLoaded, so a failed
        // or skipped ad load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout)findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();

        startupHelper.clear();
        // Ads are requested only while the payment flag is still true. After a purchase with code
        // 2 clears it, neither AdView is looked up, so the ad fields stay null; onDestroy checks
        // for that.
        if (paymentChecked == true) {
            topAdView = (AdView) this.findViewById(R.id.adView1);
            AdRequest adTopRequest = AppUtils.newAdRequestBuilder(topAdView, View.GONE).build();

            topAdView.loadAd(adTopRequest);
            // The listener is attached after loadAd, but onAdLoaded still reveals both the AdView
            // and its surrounding layout together.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) this.findViewById(R.id.adView2);
            AdRequest adBottomRequest = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE).build();

            bottomAdView.loadAd(adBottomRequest);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });

        }
    }

    @Override
    public void onBackPressed(){

        // Each press moves the stored count one step (0→1→2→3) and saves it with apply. Example:
        // on a fresh install the first two presses save 1 and 2 and finish the activity. The third
        // press saves 3, and the check below shows the dialog on that same press.
        if(backPressCount==0){
            backPressCount = 1;
            myPrefs =getSharedPreferences("MyPref",0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        else if(backPressCount==1){
            backPressCount = 2;
            myPrefs =getSharedPreferences("MyPref",0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        else if(backPressCount==2){
            backPressCount = 3;
            myPrefs =getSharedPreferences("MyPref",0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        // Once the count reaches 3, no branch above changes it. Every later back press shows the
        // dialog instead of finishing, unless one of the dialog's listeners changes the stored
        // value.
        if(backPressCount==3) {
            rateDialog = new AlertDialog.Builder(this).create();
            // setContentView is called after show(), so the dialog's window already exists when
            // the custom rate layout replaces its content. Because the dialog is not cancelable,
            // the user must pick one of its three buttons.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bb = (Button) rateDialog.findViewById(R.id.bawesome);
            Button bb1 = (Button) rateDialog.findViewById(R.id.breason);
            Button bb2 = (Button) rateDialog.findViewById(R.id.blater);
            bb.setOnClickListener(new Pnemonia5RateAppClickListener(this));
            bb2.setOnClickListener(new Pnemonia5ResetPrefsClickListener(this));
            bb1.setOnClickListener(new EmailFeedbackClickListener(this));
        }
        else
            finish();
    }

    @Override
    public void onStart(){
        // Re-reads the pro and payment flags each time the screen becomes visible, so changes
        // saved elsewhere affect the unlock click and later purchase checks. The "MyPref" count is
        // reloaded with the current field value as its fallback.
        proPrefs =getSharedPreferences("pro",0);
        proLocked = proPrefs.getBoolean("lock",true);

        paymentPrefs =getSharedPreferences("payment",0);
        paymentChecked=paymentPrefs.getBoolean("check",true);

        myPrefs =getSharedPreferences("MyPref",0);
        backPressCount = myPrefs.getInt("key",backPressCount);

        adPrefs =getSharedPreferences("my pref1",0);
        adPrefs.getInt("ads",0);
        super.onStart();
    }

    @Override
    public void onDestroy(){
        // Ad views are destroyed before super.onDestroy, and only if they were created, since
        // creation depends on the payment flag in onCreate.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Clears this app's cache directory each time the screen is destroyed. Failures are
            // logged and do not stop the rest of the cleanup.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
        e.printStackTrace();
    }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        }catch (Exception error){
            AppUtils.logException("Exception: ", error, "Constraints");
        }
    }

    /**
     * Deletes depth-first: every child must be removed before the directory itself. It stops and
     * returns false at the first failed child, leaving the remaining entries in place. A null
     * path, or one that is neither a file nor a directory, returns false.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases){

        // Response code 0 is the billing library's OK result. The order id comes from the first
        // entry in the cached in-app purchase query, not from the purchases argument.
        if (billingResult.getResponseCode()== 0) {
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            orderNumber = result.getPurchasesList().get(0).getOrderId();
            result.getPurchasesList().get(0).getOrderId();
            // The code recorded by the last click picks a single preference change. Code 2 turns
            // off ads, 1 unlocks pro, 3 stores the order number with the support message, and 4
            // clears the diet chart entries.
            if(pendingAction==2) {
                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
            else if(pendingAction==1) {
                if (proLocked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }
            else if(pendingAction==3){

                // The order number and the support message are written through the editor of the
                // "ashish" preferences. The number is then read back with " " as the default, so
                // orderNumber becomes a single space if the write did not land.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian",
                        orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if(pendingAction==4){

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart",
                        "", "info1", "");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() only schedules the activity's end. Code after it still runs, so
            // MainActivity is started and the consume loop below still executes.
            finish();
            Intent intent=new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);

            for (final Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // consume each purchased item
                    final ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    // Consuming makes the same in-app item purchasable again.
                    // PurchaseStateListener receives the result of each consume.
                    billingClient.consumeAsync(consumeParams, new PurchaseStateListener(this));

                }
            }
        } else if (billingResult.getResponseCode()== 1) {
            // Purchase was cancelled by the user
        } else if (billingResult.getResponseCode() == 7) {
            // Handle an error caused by attempting to purchase an item that user already own.
            if(pendingAction==2) {
                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
            else if(pendingAction==1) {
                if (proLocked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }
            else if(pendingAction==3){

                AppUtils.putStrings(orderPrefs.edit(), "dietitian",
                        orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if(pendingAction==4){

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart",
                        "", "info1", "");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }
}
