/*
 * Shows a three-part text page from HTML string resources, with two identical button bars,
 * optional banner ads and handling for in-app purchase results. Clicking the order, consult or
 * unlock buttons records a code in pendingAction, and onPurchasesUpdated later reads it to decide
 * which preference flag or text to update. The flags locked and check are loaded from preferences
 * in both onCreate and onStart; they choose the unlock button image and whether ads load. Each
 * back press advances a persisted counter, and a rating dialog replaces the normal exit once the
 * counter reaches 3.
 */
package com.example.barun.babyappalinone.Cavity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners4.SevenDismissResetListener;
import app.ui.listeners4.SevenFeedbackEmailListener;
import app.ui.listeners4.SevenInAppQueryListener;
import app.ui.listeners4.SevenRateClickListener;
import app.ui.listeners4.SevenResultListener;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * The billing client is built with setListener(this), so every purchase result from the billing
 * library arrives in onPurchasesUpdated below.
 */
public class SevenActivity extends Activity implements PurchasesUpdatedListener
{
    public TextView tv;
    public TextView tv1;
    public TextView tv2;
    public Button orderButton;
    public Button orderButtonAlt;
    public Button consultButton;
    public Button consultButtonAlt;
    public Button contactUsButton;
    public Button contactUsButtonAlt;
    public Button unlockProButton,unlockProButtonAlt;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    public BillingClient billingClient;
    /**
     * Mirrors the "lock" boolean in the "pro" preferences, which defaults to true when absent; a
     * purchase result with pendingAction 1 sets it to false in both places.
     */
    public boolean locked;
    /**
     * Mirrors the "check" boolean in the "payment" preferences, which defaults to true; banners
     * are requested only while it is true, and a purchase result with pendingAction 2 clears it.
     */
    public boolean check; //for ads
    public AlertDialog rateDialog;
    /**
     * Persisted under "key" in "MyPref"; onBackPressed moves it through 0, 1, 2 and 3, and it
     * stays at 3 once reached.
     */
    public int backPressCount;
    /**
     * Codes read by onPurchasesUpdated: 1 clears the pro lock, 2 clears the ad flag, 3 stores the
     * order id for a consultation and 4 blanks the diet chart text; the default 0 matches no
     * branch.
     */
    public int pendingAction;
    /**
     * Holds the order id of the first owned in-app purchase after a successful result, and
     * otherwise the "dietitian" value read from preferences.
     */
    public String dietitianNumber;
    public SharedPreferences myPrefs,adPrefs, dietPrefs,proPrefs,paymentPrefs;
    public MemoryCache initHelper = new MemoryCache();

    public LinearLayout top_ads,bot_ads,topAdsLayout,bottomAdsLayout;
    public AdView topAdView, bottomAdView;

    /**
     * Deletes depth-first: the children of a directory go first, because File.delete only removes
     * empty directories. It stops at the first child that fails and returns false, leaving the
     * rest in place. A null argument or a path that is neither a file nor a directory returns
     * false. Example: a directory holding file a and empty folder b deletes a, then b, then
     * itself, and returns true.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if(!success) {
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
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {

        // Only OK and ITEM_ALREADY_OWNED change state; USER_CANCELED and any other code are
        // ignored.
        int responseCode= result.getResponseCode();
        if (responseCode == BillingResponseCode.OK) {
            // Queries owned in-app purchases synchronously and takes the order id of the first
            // entry in the list, whatever product it belongs to.
            Purchase.PurchasesResult purchaseQueryResult =billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            dietitianNumber = purchaseQueryResult.getPurchasesList().get(0).getOrderId();
            String k= purchaseQueryResult.getPurchasesList().get(0).getOrderId();
            // The preference is written before the field, so the cleared ad flag is still in place
            // when onStart reloads it on the next visit.
            if(pendingAction==2) {
                if (check == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    check = false;
                }
            }
            // Unlocks pro by persisting lock=false; onStart and onCreate read it back, so the
            // unlock button shows the go-to-pro image from the next creation on.
            if(pendingAction==1) {
                if (locked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            }
            if(pendingAction==3) {
                // Stores the order id under "dietitian" and the instruction text under "info",
                // then reads "dietitian" back from the same store, with a single space as the
                // fallback.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber=dietPrefs.getString("dietitian"," ");
                k=myPrefs.getString("info"," ");
            }
            if(pendingAction==4) {
                // Writes empty strings under "diet.chart" and "info1" in the diet preferences.
                AppUtils.putStrings(dietPrefs, "diet.chart", "","info1", "");
                k=myPrefs.getString("diet.chart", "");
                k=myPrefs.getString("info1", "");
            }
            // finish only schedules this activity's removal, so MainActivity starts and the
            // consumption loop below still runs in this call.
            finish();
            Intent intent=new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);

            // Consumes every purchase in the PURCHASED state so the same product can be bought
            // again; pending purchases are skipped and stay owned.
            for (Purchase purchase : purchases)
            {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                {
                    String purchaseToken = purchase.getPurchaseToken();
                    if(purchaseToken==null)
                    {
                        // A purchase without a token cannot be consumed, so it throws here and no
                        // consume request is built for it.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    // SevenResultListener receives the asynchronous consume outcome together with
                    // this activity.
                    SevenResultListener listener = new SevenResultListener(this);
                    billingClient.consumeAsync(params,  listener);
                }
            }

        }
        else if (responseCode == BillingResponseCode.USER_CANCELED) {

        }
        else if (responseCode == BillingResponseCode.ITEM_ALREADY_OWNED)
        {
            // Applies the same flag updates as the OK branch, but it does not navigate or consume,
            // and dietitianNumber keeps whatever value it already holds because no fresh query is
            // made.
            if(pendingAction == 2)
            {
                if(check==true)
                {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    check = false;
                }
            }
            if(pendingAction == 1)
            {
                if(locked==true)
                {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            }

            if(pendingAction == 3)
            {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber=dietPrefs.getString("dietitian"," ");
                String k=myPrefs.getString("info"," ");
            }
            if(pendingAction==4)
            {
                AppUtils.putStrings(dietPrefs, "diet.chart", "","info1", "");
                String k=myPrefs.getString("diet.chart", "");
                k=myPrefs.getString("info1", "");
            }
        }
    }

    /**
     * Order matters: views are found first, then preferences fill the flags the click handlers and
     * ad block read, then billing connects, and last the banners load only if check allows.
     */
    public void onCreate(Bundle savedInstanceState)
    {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_cavity);
        tv = (TextView) findViewById(R.id.tv7);
        tv.setText(Html.fromHtml(getResources().getString(R.string.seven_cavity)));
        tv1 = (TextView) findViewById(R.id.tv71);
        tv1.setText(Html.fromHtml(getResources().getString(R.string.seven1_cavity)));
        tv2 = (TextView) findViewById(R.id.tv72);
        tv2.setText(Html.fromHtml(getResources().getString(R.string.seven2_cavity)));

        //ads
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // The true default means a fresh install shows ads until the flag is cleared.
        check = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The fallback is the field's current value, which is 0 on a fresh instance.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        //Pro Prefs
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        // The two included layouts each hold the same set of buttons, so each lookup searches
        // inside its own include to get the matching copy; both sets get identical handlers.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButtonAlt = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButtonAlt = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButtonAlt=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButtonAlt = (Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        int resource;
        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianNumber = dietPrefs.getString("dietitian", "");
        String k = dietPrefs.getString("info", "");
        k = dietPrefs.getString("diet.chart", "");
        k = dietPrefs.getString("info1", "");
        // Unlocked users see the go-to-pro image, and locked users see the unlock image on both
        // copies of the button.
        if (!locked)
            resource = R.drawable.go_to_pro_feature;
        else
            resource = R.drawable.unlock_pro;
        unlockProButton.setBackgroundResource(resource);
        unlockProButtonAlt.setBackgroundResource(resource);

        // The library requires enablePendingPurchases before build; the connection callback is
        // handled by SevenInAppQueryListener.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        SevenInAppQueryListener query = new SevenInAppQueryListener(this);
        billingClient.startConnection(query);
        consultButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v)
            {
                try{
                    // Only records the consult action code for the next purchase result.
                    pendingAction = 3;
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButtonAlt.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v)
            {
                try{
                    // Same as the first consult button: records action code 3.
                    pendingAction = 3;
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v)
            {
                try{
                    // Records action code 4, the diet chart branch, for the next purchase result.
                    pendingAction = 4;
                }

                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButtonAlt.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v)
            {
                try{
                    // Same as the first order button: records action code 4.
                    pendingAction = 4;
                }

                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // While locked, the tap records action code 1; once unlocked, it opens the pro
                // feature screen.
                if (locked)
                {
                    try{
                        pendingAction = 1;
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!locked)
                {
                    // The lock state is read at tap time, so an unlock earlier in this session
                    // already changes what the tap does.
                    Intent intent=new Intent(SevenActivity.this,AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });
        unlockProButtonAlt.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Mirrors the first unlock button: code 1 while locked, the pro feature screen
                // otherwise.
                if (locked)
                {
                    try{
                        pendingAction = 1;
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!locked)
                {
                    Intent intent=new Intent(SevenActivity.this,AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v)
            {
                // ACTION_SENDTO with a bare mailto: URI restricts the chooser to email apps; the
                // recipient, a subject with the app name and a greeting are prefilled as extras.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                email.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\nI downloaded your App "+ getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                // With no email app installed the exception is swallowed and the tap does nothing.
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                }
                catch (android.content.ActivityNotFoundException ex)
                {
                }
            }
        });

        contactUsButtonAlt.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v)
            {
                // Same prefilled email as the first contact button.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                email.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\nI downloaded your App "+ getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                // Same empty catch as the first contact button.
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                }
                catch (android.content.ActivityNotFoundException ex)
                {
                }
            }
        });


        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        top_ads = (LinearLayout) findViewById(R.id.AdsCross1);
        bot_ads = (LinearLayout) findViewById(R.id.AdsCross2);
        topAdsLayout = findViewById(R.id.linearads1);
        // Both ad containers start hidden and appear only when their banner reports a load, so no
        // empty space shows when ads are off or fail.
        topAdsLayout.setVisibility(View.GONE);
        bottomAdsLayout = findViewById(R.id.linearads2);
        bottomAdsLayout.setVisibility(View.GONE);

        //LinearLayout AdsCrossClick
        top_ads.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
            }
        });
        bot_ads.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v)
            {
                // The on-screen back arrow uses the same path as the hardware key, so it also
                // advances the rating counter.
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        initHelper.clear();


        // Banners are requested only while the ad flag is set; otherwise the AdView fields stay
        // null, which onDestroy checks for.
        if (check == true) {
            //Ads Banner_Top
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest adRequest = AppUtils.newAdRequestBuilder(topAdView, View.GONE)
                    .build();

            // The listener is attached after loadAd, so it depends on the load completing after
            // this method returns.
            topAdView.loadAd(adRequest);

            // Start loading the ad for the first time. for banner top
            topAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    // Both the AdView and its container are revealed, since each may be hidden.
                    topAdView.setVisibility(View.VISIBLE);
                    topAdsLayout.setVisibility(View.VISIBLE);

                }

            });

            //Ads Banner_bottom
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE).build();

            // The bottom banner is handled the same way as the top: the request is sent first,
            // then the listener is attached.
            bottomAdView.loadAd(adRequest1);

            // Start loading the ad for the first time. for banner bottom
            bottomAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    // As with the top banner, the view and its container become visible only after
                    // a load.
                    bottomAdView.setVisibility(View.VISIBLE);
                    bottomAdsLayout.setVisibility(View.VISIBLE);

                }

            });
        }
    }

    public void onDestroy()
    {
        // Ad views are destroyed before super.onDestroy; the null checks cover the case where
        // check was false in onCreate and no banner was set up.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try
        {
            File dir = this.getCacheDir();
            // Passes the cache directory itself, so after its contents are removed the directory
            // is deleted too; any exception is printed and teardown carries on.
            deleteRecursive(dir);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try
        {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw new NullPointerException();
        }
        catch (Exception ee)
        {
            AppUtils.logException("Exception: ", ee, "Constraints");
        }

    }

    @Override
    public void onBackPressed() {


        // Each press advances the counter by one and saves it with apply, which writes
        // asynchronously. Example from a fresh install: the first exit stores 1, the second stores
        // 2, and the third stores 3 and shows the dialog. Presses at 3 leave the value unchanged.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor2 = myPrefs.edit();
            editor2.putInt("key", backPressCount);
            editor2.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor2 = myPrefs.edit();
            editor2.putInt("key", backPressCount);
            editor2.apply();
        } else if (backPressCount == 2) {

            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor3 = myPrefs.edit();
            editor3.putInt("key", backPressCount);
            editor3.apply();
        }


        // The check runs after the increment, so the press that reaches 3 already shows the dialog
        // instead of finishing.
        if (backPressCount == 3) {

            // show must come before setContentView, because the dialog window only accepts custom
            // content after it is shown; setCancelable(false) blocks dismissal by the back key or
            // an outside tap.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            final Button bAwesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button bReason = (Button) rateDialog.findViewById(R.id.breason);
            Button bLater = (Button) rateDialog.findViewById(R.id.blater);

            // The three dialog buttons hand the activity to their listeners for rating, dismissing
            // or sending feedback.
            bAwesome.setOnClickListener(new SevenRateClickListener(this));
            bLater.setOnClickListener(new SevenDismissResetListener(this));
            bReason.setOnClickListener(new SevenFeedbackEmailListener(this));

        }
        else {

            // Below 3 the press simply closes the activity.
            finish();
        }
    }
    /**
     * Re-reads the lock, ad flag and back counter each time the activity becomes visible, so
     * changes saved by other screens or by a purchase are picked up; the button images and ads set
     * in onCreate are not redone here.
     */
    @Override
    public void onStart()
    {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        check = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
