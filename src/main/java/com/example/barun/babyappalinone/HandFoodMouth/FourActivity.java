/*
 * Presents an advice page built from three HTML string resources, with two identical button bars
 * for ordering, consulting, contacting support and unlocking pro features. Two preference flags
 * drive the screen: "check" in "payment" decides whether the two banner ads load, and "lock" in
 * "pro" picks the unlock button image and what its click does. Button clicks only record
 * pendingAction. A billing client built in onCreate reports results to onPurchasesUpdated, which
 * reads that value to choose which flag or order record to write before it consumes purchases.
 * Back presses advance a persisted counter that brings up a rate dialog at three.
 */
package com.example.barun.babyappalinone.HandFoodMouth;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.FourRateListener;
import app.billing.FourResetListener;
import app.billing.FourFeedbackListener;
import app.billing.FourInventoryListener;
import app.billing.FourStateHandler;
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
 * Registered as the billing client's listener in onCreate, so purchase results arrive in
 * onPurchasesUpdated on this instance.
 */
public class FourActivity extends Activity implements PurchasesUpdatedListener{
    /**
     * Cleared near the end of onCreate, after all views and listeners are set up.
     */
    public MemoryCache helper = new MemoryCache();
    public SharedPreferences paymentPrefs;
    /**
     * True unless a stored value says otherwise, and while true onCreate loads both ads; it is set
     * to false and persisted when a purchase result arrives with pendingAction 2.
     */
    public boolean paymentChecked;
    /**
     * Back-press counter persisted under "key" in "MyPref"; onBackPressed moves it from 0 up to 3
     * and stops there.
     */
    public int launchCount;
    public SharedPreferences myPrefs;
    public AlertDialog rateDialog;

    public AdView adViewFirst,adViewSecond;
    public SharedPreferences adPrefs;

    /**
     * Defaults to true. True keeps the unlock_pro image and makes unlock clicks record action 1;
     * false shows the pro-feature image and makes the click open AllProfeatures.
     */
    public boolean locked;
    public SharedPreferences proPrefs;
    public ImageView promoImage,subImage;
    public ImageView backImage;
    public TextView hintHeader;
    public TextView hintView1;
    public TextView hintView2;
    /**
     * Stays 0 until a button sets it; with 0, an OK purchase result writes no flag or order record
     * but still restarts MainActivity and consumes purchases.
     */
    public int pendingAction; // 1 = unlock pro, 2 = remove ads, 3 = consult dietitian, 4 = diet chart order
    public Button orderButton,orderButton2;
    public Button consultButton,consultButton2;
    public Button contactUsButton,contactUsButton2;
    public Button unlockProButton,unlockProButton2;

    public LinearLayout adsLayoutFirst,adsLayoutSecond,adsCrossFirst,adsCrossSecond;
    /**
     * Starts as the stored "dietitian" value and is replaced by the order id of the first queried
     * in-app purchase when a purchase result is OK.
     */
    public String orderNumber;
    public SharedPreferences orderPrefs;
    public BillingClient billingClient;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_fourt_hand);

            hintHeader=(TextView)findViewById(R.id.tv4);
            String method=getResources().getString(R.string.four_hand);
            // Html.fromHtml renders the markup inside the string resource, so tags in the resource
            // become styling instead of literal text.
            hintHeader.setText(Html.fromHtml(method));

            hintView1=(TextView)findViewById(R.id.tv41);
            String method1=getResources().getString(R.string.four1_hand);
            hintView1.setText(Html.fromHtml(method1));

            hintView2=(TextView)findViewById(R.id.tv42);
            String method2=getResources().getString(R.string.four2_hand);
            hintView2.setText(Html.fromHtml(method2));
            paymentPrefs=getSharedPreferences("payment",MODE_PRIVATE);
            // A missing key reads as true, so ads are shown until a purchase result clears the
            // flag.
            paymentChecked=paymentPrefs.getBoolean("check",true);

            myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
            // The field still holds its default 0 at this point, so a missing key yields 0.
            launchCount=myPrefs.getInt("key", launchCount);

            adPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
            adPrefs.getInt("ads",0);
            proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
            locked=proPrefs.getBoolean("lock",true);
            // The layout includes the same button bar twice, under include and include1; each
            // button and its counterpart in the second bar get identical listeners below.
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton= (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
            orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton2= (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
            orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
            // Reads the stored order id and info strings that onPurchasesUpdated writes for the
            // consult and diet chart actions.
            orderNumber = orderPrefs.getString("dietitian", "");
            String consultInfo= orderPrefs.getString("info", "");
            String order_number1 = orderPrefs.getString("diet.chart", "");
            String consultInfo1=orderPrefs.getString("info1","");

            // The unlock button image is chosen only here, from the locked value read above.
            if(!locked)
            {

                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
            }
            else
            {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
            }
            // The billing library requires enablePendingPurchases before build, and
            // setListener(this) routes purchase updates to onPurchasesUpdated; the connection
            // listener is given this activity.
            billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new FourInventoryListener(this));
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Only records action 3; the value is read later, when onPurchasesUpdated
                        // delivers a result.
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Records action 4 for the diet chart branch of onPurchasesUpdated; the
                        // second bar's order button does the same.
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // When locked, the click records action 1, so a later purchase result clears
                    // the lock; when unlocked, it opens the pro features screen directly.
                    if(locked==true){
                        try { pendingAction=1;}
                        catch(IllegalStateException e){e.printStackTrace(); Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();}
                    }
                    else if (locked==false){
                        Intent intent=new Intent(FourActivity.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });

            unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(locked==true){
                        try { pendingAction=1;}
                        catch(IllegalStateException e){e.printStackTrace(); Toast.makeText(FourActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();}
                    }
                    else if (locked==false){
                        Intent intent=new Intent(FourActivity.this,AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });
            // Support team mail ids

            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {

                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps;
                    // recipient, subject and body come from the extras, with the app name read
                    // from resources.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this

                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                    try {
                        // If no activity can handle the chooser, ActivityNotFoundException is
                        // caught and the click has no further effect.
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {


                    }
                }
            });

            contactUsButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {

                    // Builds the same email intent as the first contact button.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this

                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {


                    }
                }
            });
            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);

            adsCrossFirst=(LinearLayout)findViewById(R.id.AdsCross1);
            adsCrossSecond=(LinearLayout)findViewById(R.id.AdsCross2);

            adsLayoutFirst=(LinearLayout)findViewById(R.id.linearads1);
            adsLayoutSecond=(LinearLayout)findViewById(R.id.linearads2);

            // Both ad containers start hidden and are shown only by onAdLoaded, so an ad that
            // fails to load or is never requested leaves no empty space.
            adsLayoutFirst.setVisibility(View.GONE);
            adsLayoutSecond.setVisibility(View.GONE);

            adsCrossFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {

                }
            });
            adsCrossSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {

                }
            });

            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Opens GiftActivity using the application context.
                    Intent intent=new Intent(getApplicationContext(),GiftActivity.class);
                    startActivity(intent);
                }
            });


            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Routing through onBackPressed makes the back icon count toward the rate
                    // dialog, just like the system back key.
                    onBackPressed();
                }
            });

            // Requests garbage collection twice and then clears helper, after all views are bound.
            System.gc() ;
            Runtime.getRuntime().gc() ;
            helper.clear() ;

            // Ads are requested only while paymentChecked is true; otherwise adViewFirst and
            // adViewSecond stay null, which onDestroy checks for.
            if(paymentChecked==true) {

                adViewFirst = (AdView) findViewById(R.id.adView1);
                // AppUtils builds the request from the ad view and View.GONE before the ad is
                // loaded.
                AdRequest adRequest = AppUtils.newAdRequestBuilder(adViewFirst,View.GONE).build();
                adViewFirst.loadAd(adRequest);
                // When the ad loads, both the ad view and its wrapping layout become visible.
                adViewFirst.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adViewFirst.setVisibility(View.VISIBLE);
                        adsLayoutFirst.setVisibility(View.VISIBLE);
                    }
                });


                adViewSecond = (AdView) findViewById(R.id.adView2);
                AdRequest adRequest2 = AppUtils.newAdRequestBuilder(adViewSecond,View.GONE).build();
                adViewSecond.loadAd(adRequest2);
                adViewSecond.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adViewSecond.setVisibility(View.VISIBLE);
                        adsLayoutSecond.setVisibility(View.VISIBLE);
                    }
                });

            }
        } catch (Throwable $ex) {
            // Rethrows anything thrown during setup unchanged, so onCreate still fails with the
            // original error.
            throw $ex;
        }
    }


    @Override
    public void onDestroy() {
        // The ad views exist only if onCreate requested ads, hence the null checks; they are
        // destroyed before super.onDestroy.
        if (adViewFirst != null) adViewFirst.destroy();
        if (adViewSecond != null) adViewSecond.destroy();
        super.onDestroy();
        try {
            // A failure while clearing the cache is printed and ignored, so the rest of the
            // teardown still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp() ;
        try {
            // Any exception here is logged through AppUtils instead of propagating out of
            // onDestroy.
            PurchaseApplication.initialize();
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Deletes depth first: a directory's children go before the directory itself, and the first
     * child that fails to delete stops the walk and returns false. Null, or a path that is neither
     * a file nor a directory, returns false. For cache holding a.txt and sub/b.txt, it removes
     * a.txt and b.txt then sub (in list() order), then cache, and returns the result of that last
     * delete.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null) {
        } else if (fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }

    @Override
    public void onStart()
    {
        // Rereads the lock, ad and counter preferences each time the activity becomes visible, so
        // values written elsewhere are picked up when the user returns to this screen.
        proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
        locked=proPrefs.getBoolean("lock",true);
        paymentPrefs=getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
        // The default here is the current field value, so a missing key keeps the in-memory count.
        launchCount=myPrefs.getInt("key",launchCount);
        adPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
        adPrefs.getInt("ads",0);
        super.onStart();
    }


    @Override
    public void onBackPressed()
    {

        // Each press below 3 adds one and saves it with apply. Starting from 0, the first press
        // makes 1 and finishes, the second makes 2 and finishes, and the third makes 3, so the
        // check below shows the dialog.
        if(launchCount==0){  launchCount++;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor myEditor=myPrefs.edit();
            myEditor.putInt("key",launchCount);myEditor.apply();
        }
        else if(launchCount==1){  launchCount++;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor myEditor=myPrefs.edit();
            myEditor.putInt("key",launchCount);myEditor.apply();
        }
        else if(launchCount==2){  launchCount++;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor myEditor=myPrefs.edit();
            myEditor.putInt("key",launchCount);myEditor.apply();
        }

        // the rate-us dialog appears on the third back press
        if(launchCount==3){
            // While the stored count stays 3, every back press reaches this point and this method
            // does not finish the activity.
            rateDialog = new AlertDialog.Builder(FourActivity.this).create();
            rateDialog.show();
            // setContentView comes after show() so that the rateus layout replaces the dialog's
            // own content once its window exists.
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key and outside touches do not close it; only the three
            // buttons act on it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button b1 = (Button) rateDialog.findViewById(R.id.bawesome);
            Button b2 = (Button) rateDialog.findViewById(R.id.breason);
            Button b3 = (Button) rateDialog.findViewById(R.id.blater);
            // Each button gets its own handler, and each handler is given this activity.
            b1.setOnClickListener(new FourRateListener(this));
            b3.setOnClickListener(new FourResetListener(this));
            b2.setOnClickListener(new FourFeedbackListener(this));
            // Returning skips finish, so the page stays open behind the dialog.
            return;
        }
        FourActivity.this.finish();

    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Acts on OK and ITEM_ALREADY_OWNED; USER_CANCELED and any other response code leave all
        // flags and pendingAction unchanged.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // On OK, the order number comes from the first entry of a fresh query of in-app
            // purchases, not from the purchases argument.
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            orderNumber = result.getPurchasesList().get(0).getOrderId();
            String purchaseToken = result.getPurchasesList().get(0).getOrderId();
            // Actions 2 and 1 each persist their flag as false through AppUtils.saveBoolean and
            // mirror it in the field; the inner check skips the write when the flag is already
            // false.
            if (pendingAction==2){
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction==1){
                if (locked){
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if(pendingAction==3){
                // Action 3 saves the order number and an instruction message under "dietitian" and
                // "info" through an editor, then reloads orderNumber from the order preferences.
                String consultToDietitian="you need to email this order number to our support team.Please press following Button to send us your order number :-";
                SharedPreferences.Editor edit = orderPrefs.edit();
                AppUtils.putStrings(edit, "dietitian", orderNumber, "info", consultToDietitian);
                orderNumber = orderPrefs.getString("dietitian", " ");
                String consultInfo= myPrefs.getString("info", " ");
            }else if(pendingAction==4){
                // Action 4 writes empty strings under "diet.chart" and "info1" in the order
                // preferences.
                String numberDietChart="";
                AppUtils.putStrings(orderPrefs,"diet.chart",numberDietChart,"info1","");
                String dietTOcustomer=myPrefs.getString("diet.chart","");
                String dietTOcustomer1=myPrefs.getString("info1","");

            }

            // finish is called before startActivity, and the intent is still started, so the user
            // lands on MainActivity with this page closed.
            Intent k = new Intent(getApplicationContext(), MainActivity.class);
            finish();
            startActivity(k);
            // Each item in the purchased state is consumed by its token so the product can be
            // bought again; the consume result goes to a FourStateHandler built on this activity.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String token = purchase.getPurchaseToken();
                    if (token == null) {
                        // A purchased item without a token aborts with IllegalArgumentException
                        // before its consume call is made.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                    ConsumeResponseListener listener = new FourStateHandler(this);
                    billingClient.consumeAsync(consumeParams, listener);

                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {


        }
        else if (responseCode==BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
            // An already-owned result applies the same flag and order writes as OK, but it does
            // not restart MainActivity or consume anything.
            if (pendingAction==2){
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction==1){
                if (locked){
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if(pendingAction==3){
                String consultToDietitian="you need to email this order number to our support team.Please press following Button to send us your order number :-";
                SharedPreferences.Editor edit = orderPrefs.edit();
                AppUtils.putStrings(edit, "dietitian", orderNumber, "info", consultToDietitian);
                orderNumber = orderPrefs.getString("dietitian", " ");
                String consultInfo= myPrefs.getString("info", " ");
            }else if(pendingAction==4){
                String numberDietChart="";
                AppUtils.putStrings(orderPrefs,"diet.chart",numberDietChart,"info1","");
                String dietTOcustomer=myPrefs.getString("diet.chart","");
                String dietTOcustomer1=myPrefs.getString("info1","");

            }

        }
    }



}
