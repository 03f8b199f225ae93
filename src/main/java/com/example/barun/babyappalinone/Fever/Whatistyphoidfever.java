/*
 * Shows the typhoid fever info screen. It connects two rows of buttons to purchase choices, a
 * support email, a promo screen and a pro-features screen, and loads two banner ads unless a
 * stored payment flag is off. Several SharedPreferences files hold the state that onCreate and
 * onStart read back: a back-press counter, a pro lock flag, an ad-payment flag and purchase info
 * strings. Each purchase button only records a code in pendingAction. onPurchasesUpdated later
 * reads that code to decide which flag or strings to store once the billing library reports a
 * result. The back button counts presses across visits and on the third shows a rating dialog
 * instead of closing.
 */
package com.example.barun.babyappalinone.Fever;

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
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners.TipsOrderStateHandler;
import app.ui.listeners.TyphoidFeedbackEmailClickListener;
import app.ui.listeners.TyphoidOpenAppLinkClickListener;
import app.ui.listeners.TyphoidResetClickListener;
import app.ui.listeners.TyphoidSetupListener;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;

import java.io.File;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener so that the BillingClient built in onCreate sends purchase
 * results to onPurchasesUpdated on this activity.
 */
public class Whatistyphoidfever extends Activity implements PurchasesUpdatedListener{

    /**
     * Back presses counted so far, from 0 to 3, saved under "key" in MyPref so the count carries
     * across visits. Once it reaches 3, no branch of onBackPressed changes it.
     */
    public int backPressCount;
    public SharedPreferences myPrefs;
    public AlertDialog rateDialog;
    public Button orderButton,consultButton,contactButton,unlockProButton,orderButton1,consultButton1,contactButton1,unlockProButton1;
    public ImageView promoImage,subImage,backImage;
    public SharedPreferences proPrefs;
    /**
     * True while pro features are locked. It is read from the "lock" entry of the "pro" file,
     * which defaults to true, and onPurchasesUpdated clears it when pendingAction is 1.
     */
    public boolean proLocked;
    public AdView topAdView, bottomAdView;
    public SharedPreferences adPrefs;
    public String orderNumber;
    /**
     * Code of the last purchase button tapped: 1 is unlock pro, 3 is consult and 4 is order. It
     * starts at 0, which matches no branch in onPurchasesUpdated.
     */
    public int pendingAction;
    public BillingClient billingClient;
    public SharedPreferences infoPrefs;
    /**
     * While true, onCreate requests the two banner ads. It defaults to true, and a purchase result
     * with pendingAction 2 sets it to false.
     */
    public  boolean paymentChecked;
    public SharedPreferences paymentPrefs;
    public LinearLayout adsCross1,adsCross2,adsLayout1,adsLayout2;

    /**
     * Cleared at the start and again at the end of onCreate's setup.
     */
    public MemoryCache adHelper = new MemoryCache();

    @Override
    public void onBackPressed() {

        // Raises the counter by one step per press (0 to 1, 1 to 2, 2 to 3) and saves each new
        // value at once, so the count survives leaving and reopening the screen.
        if (backPressCount == 0) {

            backPressCount = 1;

            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if (backPressCount == 1) {
            backPressCount = 2;

            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if (backPressCount == 2) {
            backPressCount = 3;

            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        // Example: a user who pressed back twice on earlier visits has 2 stored. The next press
        // moves the count to 3 and shows the dialog within that same call. Below 3, the activity
        // just finishes.
        if (backPressCount == 3) {

            //AlertDialog
            rateDialog = new AlertDialog.Builder(Whatistyphoidfever.this).create();
            // show() comes before setContentView because the AlertDialog installs its own layout
            // when first shown, which would replace a custom layout set earlier.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);



            // Back presses and outside taps don't dismiss the dialog, so closing it is left to the
            // three button listeners.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            // The lookups go through the dialog because these buttons live in the rateus layout,
            // not in the activity's own layout.
            final Button awesomeButton = (Button) rateDialog.findViewById(R.id.bawesome);
            final Button reasonButton = (Button) rateDialog.findViewById(R.id.breason);
            final Button laterButton = (Button) rateDialog.findViewById(R.id.blater);

            awesomeButton.setOnClickListener(new TyphoidOpenAppLinkClickListener(Whatistyphoidfever.this));


            laterButton.setOnClickListener(new TyphoidResetClickListener(this));


            reasonButton.setOnClickListener(new TyphoidFeedbackEmailClickListener(Whatistyphoidfever.this));


        }
        else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call below, or those lookups would
        // find nothing.
        setContentView(R.layout.whatistyphoidfever);
        // Requests garbage collection and clears adHelper before setup. Any Throwable from this
        // block is rethrown unchanged through sneakyThrow, so checked exceptions pass through
        // without being declared.
        try {
            System.gc();
            Runtime.getRuntime().gc();
            adHelper.clear();
        } catch (Throwable throwable) {
            // rethrow anything clear() throws unchanged
            throw sneakyThrow(throwable);
        }
        paymentPrefs=getSharedPreferences("payment",MODE_PRIVATE);
        // Defaults to true, so ads stay on until a purchase writes false.
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // When nothing is stored, this falls back to the field's current value, which is 0 on a
        // fresh instance.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs=getSharedPreferences("my pref1",Context.MODE_PRIVATE);     //for ads
        adPrefs.getInt("ads",0);
        proPrefs=getSharedPreferences("pro",Context.MODE_PRIVATE);
        // A missing entry reads as locked, so a fresh install starts with pro locked.
        proLocked=proPrefs.getBoolean("lock",true);
        // The two included rows use separate ID sets (order and order1, and so on). Each lookup
        // goes through its own include view to reach the matching button.
        orderButton =(Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton =(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactButton =(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton =(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 =(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 =(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactButton1 =(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 =(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        infoPrefs=getSharedPreferences("ashish",Context.MODE_PRIVATE);
        // The order number saved by an earlier consult purchase, or an empty string if none was
        // stored.
        orderNumber= infoPrefs.getString("dietitian","");
        String exrcInfo= infoPrefs.getString("info","");
        String dietInfo=infoPrefs.getString("diet.chart","");
        String importantInfo=infoPrefs.getString("info1","");

        // The unlock buttons' image reflects the lock flag: the go-to-pro image once unlocked, the
        // unlock image otherwise.
        if(!proLocked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The billing library requires enablePendingPurchases before build(). The setup listener
        // is given this activity for the connection callback.
        billingClient = BillingClient.newBuilder(Whatistyphoidfever.this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new TyphoidSetupListener(Whatistyphoidfever.this));

        // Consult only records code 3. The order strings are written later, when a purchase result
        // arrives.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction=3;
                }catch (IllegalStateException ise){
                    ise.printStackTrace();
                    Toast.makeText(Whatistyphoidfever.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction=3;
                }catch (IllegalStateException ise){
                    ise.printStackTrace();
                    Toast.makeText(Whatistyphoidfever.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Order only records code 4 for the purchase handler to act on.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    pendingAction=4;
                }catch (IllegalStateException ise){
                    ise.printStackTrace();
                    Toast.makeText(Whatistyphoidfever.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    pendingAction=4;
                }catch (IllegalStateException ise){
                    ise.printStackTrace();
                    Toast.makeText(Whatistyphoidfever.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // While pro is locked, a tap records code 1 for the purchase handler. Once unlocked, a tap
        // opens the pro features screen instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(proLocked){
                    try{
                        pendingAction=1;
                    }catch(IllegalStateException ise){
                        ise.printStackTrace();
                        Toast.makeText(Whatistyphoidfever.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }else if(proLocked==false){
                    Intent proIntent=new Intent(Whatistyphoidfever.this,AllProfeatures.class);
                    startActivity(proIntent);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(proLocked){
                    try{
                        pendingAction=1;
                    }catch(IllegalStateException ise){
                        ise.printStackTrace();
                        Toast.makeText(Whatistyphoidfever.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }else if(proLocked==false){
                    Intent proIntent=new Intent(Whatistyphoidfever.this,AllProfeatures.class);
                    startActivity(proIntent);

                }

            }
        });




        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The subject and
        // body are prefilled with the app name from resources. An ActivityNotFoundException is
        // caught, so the tap does nothing rather than crash.
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent emailExp = new Intent(Intent.ACTION_SENDTO);
                emailExp.setData(Uri.parse("mailto:"));
                emailExp.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailExp.putExtra(Intent.EXTRA_SUBJECT,"User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailExp.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try{
                    startActivity(Intent.createChooser(emailExp, "Send mail..."));
                }catch(ActivityNotFoundException ignored){

                }

            }
        });

        // Builds the same support email as contactButton, for the second row of buttons.
        contactButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent emailExp = new Intent(Intent.ACTION_SENDTO);
                emailExp.setData(Uri.parse("mailto:"));
                emailExp.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailExp.putExtra(Intent.EXTRA_SUBJECT,"User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailExp.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try{
                    startActivity(Intent.createChooser(emailExp, "Send mail..."));
                }catch(ActivityNotFoundException ignored){

                }

            }
        });


        promoImage=findViewById(R.id.promo);
        subImage=findViewById(R.id.sub);
        backImage=findViewById(R.id.back);

        // Both ad containers start hidden and become visible only from onAdLoaded. This leaves no
        // empty space when an ad fails or is never requested.
        adsCross1=findViewById(R.id.AdsCross1);
        adsCross2=findViewById(R.id.AdsCross2);
        adsLayout1=findViewById(R.id.linearads1);
        adsLayout2=findViewById(R.id.linearads2);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2.setVisibility(View.GONE);

        billingClient = BillingClient.newBuilder(Whatistyphoidfever.this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new TyphoidSetupListener(Whatistyphoidfever.this));

        adsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Builds the Intent with the application context but starts it from this activity, so the
        // gift screen opens in the current task.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent promo=new Intent(getApplicationContext(),GiftActivity.class);
                Whatistyphoidfever.this.startActivity(promo);
            }
        });


        // Goes through onBackPressed, so taps on the on-screen back image count toward the rating
        // prompt just like the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });


        // Repeats the collection request and the adHelper clear now that all views and listeners
        // are in place. Throwables are rethrown the same way as above.
        try {
            System.gc();
            Runtime.getRuntime().gc();
            adHelper.clear();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

        // Each AdView gets its request from AppUtils.newAdRequestBuilder, which is passed the view
        // and View.GONE. The view and its container are made visible only in onAdLoaded.
        if (paymentChecked) {
            topAdView=this.findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = builder.build();
            topAdView.loadAd(adRequest);
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });


            bottomAdView=this.findViewById(R.id.adView2);
            AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest2 = builder2.build();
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

    @Override
    public void onDestroy() {
        // The null checks cover the case where paymentChecked was false in onCreate, so the ad
        // views were never looked up.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        // Deletes the app's cache directory on every destroy. A failure is printed and doesn't
        // stop the remaining teardown steps.
        try {
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        // throw null raises a NullPointerException, so this block always ends in the catch. The
        // catch logs the exception through AppUtils.logException with the tag "Constraints", and
        // an exception from initialize is logged the same way.
        try{
            PurchaseApplication.initialize();
            throw null;
        }catch(Exception e){
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }
    /**
     * Deletes depth first, because File.delete fails on a non-empty directory. It returns false
     * for null or for a path that is neither a file nor a directory, and stops at the first child
     * it can't delete. Example: for cache/a/b.txt it deletes b.txt, then a, then cache.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir!=null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir!=null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    /**
     * Rereads the flags each time the screen becomes visible, so changes saved elsewhere while
     * this screen was stopped are picked up before super.onStart runs.
     */
    @Override
    public void onStart() {
        proPrefs=getSharedPreferences("pro",Context.MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock",true);
        paymentPrefs=getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs=getSharedPreferences("my pref1",Context.MODE_PRIVATE);     //for ads
        adPrefs.getInt("ads",0);

        super.onStart();
    }

    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, List<Purchase> purchases) {
        // OK runs the full purchase handling. USER_CANCELED and other codes change nothing.
        // ITEM_ALREADY_OWNED applies only the per-button effect.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Queries the in-app purchases the client currently knows of and takes the first one's
            // order ID as orderNumber. Code 3 stores this ID below.
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            orderNumber = result.getPurchasesList().get(0).getOrderId();
            result.getPurchasesList().get(0).getOrderId();
            // Applies the tapped button's effect. Code 2 clears the ad flag and code 1 unlocks
            // pro, each written both to its prefs file and to the field. Code 3 stores the order
            // number with an instruction text under "dietitian" and "info". Code 4 writes empty
            // strings under "diet.chart" and "info1".
            if(pendingAction==2) {//for ads
                if(paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs, "check",false);
                    paymentChecked=false;
                }
            } else if(pendingAction==1){
                if(proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }else if(pendingAction==3){
                SharedPreferences.Editor tempEditor=infoPrefs.edit();
                AppUtils.putStrings(tempEditor,"dietitian", orderNumber, "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber =infoPrefs.getString("dietitian"," ");
                String info1=myPrefs.getString("info"," ");
            }else if(pendingAction==4){
                AppUtils.putStrings(infoPrefs,"diet.chart", "", "info1", "");
                String dietChart=myPrefs.getString("diet.chart","");
                String info2=myPrefs.getString("info1","");
            }
            // Leaves for MainActivity after applying the effect. The consume loop below still
            // runs, because finish() only schedules the close.
            finish();
            Intent intent=new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);
            // Only purchases in the PURCHASED state are consumed, and pending ones are left alone.
            // TipsOrderStateHandler receives each consume result.
            for (final Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // process order here
                    String token = purchase.getPurchaseToken();
                    // A purchase with no token can't be consumed, so the loop stops here with an
                    // exception.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                    final TipsOrderStateHandler listener = new TipsOrderStateHandler(Whatistyphoidfever.this);
                    billingClient.consumeAsync(consumeParams, listener);
                    // consume the token so that user can purchase it again.
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Applies the same per-button effect as OK, without querying purchases, consuming or
            // leaving the screen. For code 3, orderNumber is whatever value it already held.
            if(pendingAction==2) {//for ads
                if(paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs, "check",false);
                    paymentChecked=false;
                }
            } else if(pendingAction==1){
                if(proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }else if(pendingAction==3){
                SharedPreferences.Editor tempEditor=infoPrefs.edit();
                AppUtils.putStrings(tempEditor,"dietitian", orderNumber, "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber =infoPrefs.getString("dietitian"," ");
                String info1=myPrefs.getString("info"," ");
            }else if(pendingAction==4){
                AppUtils.putStrings(infoPrefs,"diet.chart", "", "info1", "");
                String dietChart=myPrefs.getString("diet.chart","");
                String info2=myPrefs.getString("info1","");
            }
        } else {
            // Handle any other error codes.
        }
    }

    /**
     * Casts to a type parameter the compiler infers as unchecked, so checked exceptions can be
     * thrown without a throws clause. Erasure means no cast happens at runtime. The
     * RuntimeException return type lets callers write throw sneakyThrow(t), though the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
