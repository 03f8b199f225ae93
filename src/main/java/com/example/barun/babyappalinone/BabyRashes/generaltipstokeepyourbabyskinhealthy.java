/*
 * Shows a baby skin-care tips page with seven images, two identical button bars and two optional
 * banner ads, and updates SharedPreferences flags from Play Billing results. onCreate and onStart
 * read the stored flags, and onCreate also starts the billing connection and wires the buttons.
 * Some buttons record an action code in pendingAction. onPurchasesUpdated later uses that code to
 * clear the "lock" or "check" flag, store order details or blank diet entries. Back presses are
 * counted in preferences and switch to a rating dialog at three. onDestroy releases ads, drops
 * image backgrounds and deletes the cache directory.
 */
package com.example.barun.babyappalinone.BabyRashes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.listeners.DietStateListener;
import app.listeners.FeedbackEmailClickListener;
import app.listeners.ResetPrefsClickListener;
import app.listeners.SkinCareRateLinkListener;
import app.listeners.TipsInAppQueryListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * The activity is its own PurchasesUpdatedListener, so every purchase result from billingClient
 * comes back to onPurchasesUpdated on this instance.
 */
@SuppressWarnings("deprecation")
public class generaltipstokeepyourbabyskinhealthy extends Activity implements PurchasesUpdatedListener {

    /**
     * Holds 0 to 3 and is saved as int "key" in "MyPref". onCreate and onStart reload it, so the
     * count carries over from earlier visits to this screen.
     */
    public int backPressCount;
    public AlertDialog dialog;
    /**
     * paymentPrefs holds "check", proPrefs holds "lock", myPrefs holds the back-press count, and
     * orderPrefs holds "dietitian" and "info".
     */
    public SharedPreferences adsPrefs, paymentPrefs, myPrefs, proPrefs,orderPrefs;
    /**
     * Both default to true when the key is absent. A true locked means the unlock buttons record
     * action 1, and a true paymentChecked means banners are requested in onCreate.
     */
    public boolean locked, paymentChecked;
    public ImageView backButtonImage,image1View, image2View, image3View, image4View, image5View, image6View, image7View,promoImage,subImage;
    public LinearLayout adsCross1, adsCross2, linearAds1, linearAds2;
    public AdView adView1, adView2;
    public String dietitianInfo;
    public BillingClient billingClient;
    /**
     * Action code read by onPurchasesUpdated: 1 from an unlock button while locked, 3 from either
     * consult button, 4 from either order button. It stays 0 until one of those is clicked, and 0
     * matches no branch.
     */
    public int pendingAction;
    public Button orderButton, consultButton, contactUsButton, unlockProButton,orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    public MemoryCache helper = new MemoryCache();

    /**
     * On OK it applies the pendingAction branch, returns to MainActivity and consumes every
     * PURCHASED item. On ITEM_ALREADY_OWNED it applies the same preference changes but stays on
     * this screen and consumes nothing. USER_CANCELED and all other codes change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases){
        if(billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK){
            // Reads the client's cached in-app purchases. The first entry's order id becomes
            // dietitianInfo, which branch 3 then persists.
            Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            dietitianInfo = queryPurchase.getPurchasesList().get(0).getOrderId();
            String i = queryPurchase.getPurchasesList().get(0).getOrderId();

            // Action 2 stores "check" as false, so later onCreate and onStart calls read
            // paymentChecked as false and skip loading banners.
            if(pendingAction==2){
                if(paymentChecked) {
                    paymentPrefs.edit().putBoolean("check", false).apply();
                    paymentChecked = false;}}
            else if(pendingAction==1){
                // Storing "lock" as false makes onCreate pick the go_to_pro_feature background. It
                // also makes the unlock buttons open AllProfeatures instead of recording action 1.
                if(locked) {
                    proPrefs.edit().putBoolean("lock", false).apply();
                    locked = false;}}
            else if(pendingAction==3){
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the getString on the next line already returns the order id just stored.
                orderPrefs.edit().putString("dietitian", dietitianInfo).putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-").apply();
                dietitianInfo = orderPrefs.getString("dietitian"," ");
                i = myPrefs.getString("info", " ");}
            else if(pendingAction==4){
                // Mode 0 is MODE_PRIVATE. This sets "diet.chart" and "info1" to empty strings in
                // the "sampleuser" preferences file.
                getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").putString("info1", "").apply();
                String dietChart = myPrefs.getString("diet.chart","");
                String sampleTemp = myPrefs.getString("info1","");}

            // finish() only schedules this activity to close, so the startActivity below still
            // runs. Because this screen is removed, going back from MainActivity does not return
            // here.
            finish();
            Intent send = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(send);
            
            // Consuming a purchase lets the same in-app item be bought again. Purchases in any
            // other state, such as pending, are skipped.
            for(Purchase temp:purchases) {
                if (temp.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String purToken = temp.getPurchaseToken();
                    // throws IllegalArgumentException when the token is null
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purToken).build();
                    // A new DietStateListener, given this activity, receives each consume result.
                    DietStateListener listen = new DietStateListener(this);
                    billingClient.consumeAsync(consumeParams, listen);
                }
            }
        }
        else if(billingResult.getResponseCode()!=BillingClient.BillingResponseCode.USER_CANCELED){
            // The preference changes here are the same as in the OK branch, but there is no
            // finish, navigation or consume call.
            if(billingResult.getResponseCode()==BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
                if(pendingAction==2){
                    if(paymentChecked) {
                        paymentPrefs.edit().putBoolean("check", false).apply();
                        paymentChecked = false;}}
                else if(pendingAction==1){
                    if(locked) {
                        proPrefs.edit().putBoolean("lock", false).apply();
                        locked = false;}}
                else if(pendingAction==3){
                    orderPrefs.edit().putString("dietitian", dietitianInfo).putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-").apply();
                    dietitianInfo = orderPrefs.getString("dietitian", " ");
                    String i = myPrefs.getString("info", " ");}
                else if(pendingAction==4){
                    getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").putString("info1", "").apply();
                    String dietChart = myPrefs.getString("diet.chart","");
                    String i = myPrefs.getString("info1", "");}
            }
        }
    }

    @Override
    public void onBackPressed() {
        // counts back presses up to three; from then on a rating dialog is shown instead of closing
        if (backPressCount==0){
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }else if (backPressCount==1){
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }else if(backPressCount==2){
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        if (backPressCount==3){
            // show() comes before setContentView because AlertDialog installs its own layout when
            // first shown, which would replace a content view set earlier.
            dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // Back and outside touches cannot dismiss the dialog, so it closes only through what
            // the three button listeners do.
            dialog.setCancelable(false);
            dialog.setTitle("");
            Button Rateus = (Button) dialog.findViewById(R.id.bawesome);
            Button Feedback = (Button) dialog.findViewById(R.id.breason);
            Button Later = (Button) dialog.findViewById(R.id.blater);

            Rateus.setOnClickListener(new SkinCareRateLinkListener(this));

            Later.setOnClickListener(new ResetPrefsClickListener(this));

            Feedback.setOnClickListener(new FeedbackEmailClickListener(this));
        }else{
            finish();
        }
    }

    /**
     * Preferences are read before any view is wired, because the lock state picks the unlock
     * button backgrounds and paymentChecked decides whether ads load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generaltipstokeepyourbabyskinhealthy);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Falls back to the field's current value, which is 0 on a new instance.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
        int i = adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock",true);
        // The layouts include and include1 each contain the same four buttons, and each pair
        // receives matching handlers below.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        // Mode 0 is MODE_PRIVATE. Missing keys read as empty strings.
        orderPrefs = getSharedPreferences("ashish", 0);
        dietitianInfo = orderPrefs.getString("dietitian","");
        String infoText = orderPrefs.getString("info","");
        String dietType = orderPrefs.getString("diet.chart","");
        String temp = orderPrefs.getString("info1","");

        // The backgrounds are chosen only here. onStart refreshes locked, which the click handlers
        // read, but it does not repaint these buttons.
        if (!locked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The library requires enablePendingPurchases before build(). startConnection is
        // asynchronous and reports the connection state to TipsInAppQueryListener.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new TipsInAppQueryListener(this));
        consultButton.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")

            @Override

            public void onClick(View v) {

                // Records action 3, so a later OK or ITEM_ALREADY_OWNED result stores the order id
                // and support message in orderPrefs.
                try {
                    pendingAction = 3;}
                catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(generaltipstokeepyourbabyskinhealthy.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }

        });
        consultButton1.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")

            @Override

            public void onClick(View v) {

                try {
                    pendingAction = 3;}

                catch (IllegalStateException e){

                    e.printStackTrace();

                    Toast.makeText(generaltipstokeepyourbabyskinhealthy.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }

        });

        orderButton.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")

            @Override

            public void onClick(View v) {

                try {

                    // Records action 4, so a later billing result blanks the "sampleuser" diet
                    // entries.
                    pendingAction = 4;

                }

                catch (IllegalStateException e){

                    e.printStackTrace();

                    Toast.makeText(generaltipstokeepyourbabyskinhealthy.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }

        });
        orderButton1.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")

            @Override

            public void onClick(View v) {

                try {

                    pendingAction = 4;

                }

                catch (IllegalStateException e){

                    e.printStackTrace();

                    Toast.makeText(generaltipstokeepyourbabyskinhealthy.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }

        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")

            @Override

            public void onClick(View v) {

                // The branch depends on locked as last read in onCreate or onStart.
                if(locked==true) {

                    try {

                        pendingAction = 1;

                    } catch (IllegalStateException e) {

                        e.printStackTrace();

                        Toast.makeText(generaltipstokeepyourbabyskinhealthy.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                }

                else if(locked==false){

                    // Once unlocked, this button leads straight to AllProfeatures without any
                    // billing step.
                    Intent send = new Intent(generaltipstokeepyourbabyskinhealthy.this, AllProfeatures.class);

                    startActivity(send);

                }



            }



        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")

            @Override

            public void onClick(View v) {

                if(locked==true) {

                    try {

                        pendingAction = 1;

                    } catch (IllegalStateException e) {

                        e.printStackTrace();

                        Toast.makeText(generaltipstokeepyourbabyskinhealthy.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                }

                else if(locked==false){

                    Intent send = new Intent(generaltipstokeepyourbabyskinhealthy.this, AllProfeatures.class);

                    startActivity(send);

                }

            }

        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")

            @Override

            public void onClick(View v) {

                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. Subject
                // and body embed the app_name string resource.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babytips.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "" +"User Enquiry From App: "+getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear Babytips.example Technical Support"
                        +"\n"+"I downloaded your App " +getResources().getString(R.string.app_name)+" and I have "
                        +"following Query:"+"\n\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                }
                catch (android.content.ActivityNotFoundException ex) {
                    // ignored
                }

            }

        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")

            @Override

            public void onClick(View v) {

                // Builds the same enquiry email as the first contact button.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babytips.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "" +"User Enquiry From App: "+getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear Babytips.example Technical Support"
                        +"\n"+"I downloaded your App " +getResources().getString(R.string.app_name)+" and I have "
                        +"following Query:"+"\n\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                }
                catch (android.content.ActivityNotFoundException ex) {
                    // ignored
                }

            }

        });
        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backButtonImage = findViewById(R.id.back);
        image1View = findViewById(R.id.image1);
        image2View = findViewById(R.id.image2);
        image3View = findViewById(R.id.image3);
        image4View = findViewById(R.id.image4);
        image5View = findViewById(R.id.image5);
        image6View = findViewById(R.id.image6);
        image7View = findViewById(R.id.image7);
        // Fixed drawables rash_pic30 to rash_pic36 are set as backgrounds, and onDestroy resets
        // them to 0.
        image1View.setBackgroundResource(R.drawable.rash_pic30);
        image2View.setBackgroundResource(R.drawable.rash_pic31);
        image3View.setBackgroundResource(R.drawable.rash_pic32);
        image4View.setBackgroundResource(R.drawable.rash_pic33);
        image5View.setBackgroundResource(R.drawable.rash_pic34);
        image6View.setBackgroundResource(R.drawable.rash_pic35);
        image7View.setBackgroundResource(R.drawable.rash_pic36);
        adsCross1= (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2= (LinearLayout) findViewById(R.id.AdsCross2);
        linearAds1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden. Only an onAdLoaded callback makes one visible, so when
        // paymentChecked is false they stay hidden.
        linearAds1.setVisibility(LinearLayout.GONE);
        linearAds2 = findViewById(R.id.linearads2);
        linearAds2.setVisibility(LinearLayout.GONE);


        adsCross1.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

            }

        });
        adsCross2.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

            }

        });
        promoImage.setOnClickListener(new View.OnClickListener(){

            @Override

            public void onClick(View v) {

                Intent aim = new Intent(getApplicationContext(), GiftActivity.class);

                startActivity(aim);

            }

        });
        // Routing through onBackPressed means this image also counts toward the rating dialog.
        backButtonImage.setOnClickListener(new View.OnClickListener(){

            @Override

            public void onClick(View v) {

                onBackPressed();

            }

        });


        // Requests garbage collection and clears helper before and again after the ad setup.
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        // Banners are requested only while the stored "check" is true, which is also its default.
        if(paymentChecked) {
            adView1 = findViewById(R.id.adView1);
            // hidden until an ad has loaded
            adView1.setVisibility(View.GONE);
            AdRequest adRequest11 = new AdRequest.Builder().build();
            adView1.loadAd(adRequest11);
            adView1.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(LinearLayout.VISIBLE);
                }
            });

            adView2 = findViewById(R.id.adView2);
            adView2.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView2.loadAd(adRequest);
            adView2.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    linearAds2.setVisibility(LinearLayout.VISIBLE);
                }
            });
        }
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
    }

    /**
     * Ad views are destroyed before super.onDestroy. adView1 and adView2 are null when
     * paymentChecked was false, so they are null-checked.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onDestroy() {

        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();

        // Resource id 0 removes the background, so these views no longer reference the rash
        // drawables.
        image1View.setBackgroundResource(0);
        image2View.setBackgroundResource(0);
        image3View.setBackgroundResource(0);
        image4View.setBackgroundResource(0);
        image5View.setBackgroundResource(0);
        image6View.setBackgroundResource(0);
        image7View.setBackgroundResource(0);
        // The boolean result is ignored. Any exception, including one thrown from deleteDir, is
        // printed and teardown continues.
        try {
            deleteDir(getCacheDir());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        try {
            PurchaseApplication.initialize();
            // always ends in the catch below, which logs it
            throw null;
        } catch (Exception e){
            Log.e("Constraints", "Exception: " + e);
        }
    }
    
    /**
     * Deletes depth-first, children before the directory itself, since File.delete removes only
     * empty directories. It returns false for null or a missing path and stops at the first failed
     * child. For example, with children a and b where a fails, it returns false and b is left in
     * place. A null from list() throws NullPointerException in the loop.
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
        }
        else if(dir!= null && dir.isFile())
            return dir.delete();
        else {
            return false;
        }
    }

    /**
     * Rereads the lock, ads flag and back-press count every time the screen becomes visible, so
     * changes saved by other screens reach the click handlers and onBackPressed.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock",true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
        int i = adsPrefs.getInt("ads", 0);
        super.onStart();
    }
}
