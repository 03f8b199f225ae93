/*
 * Shows a page about food for cold and cough, with two identical bars of order, consult, contact
 * and pro buttons, and optional banner ads. Flags read from SharedPreferences decide what appears:
 * "lock" in "pro" picks the pro icon and handler, and "check" in "payment" decides whether ads
 * load. The order, consult and unlock buttons only store a pendingAction code; when d later
 * receives a billing result, that code picks which preference to rewrite. Back presses are counted
 * in "MyPref" across sessions, and the third one shows a rating dialog instead of leaving.
 * onDestroy frees the ad views and deletes the cache directory.
 */
package com.example.barun.babyappalinone.ColdCough;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing2.FoodLinkClickListener;
import app.billing2.FoodDismissClickListener;
import app.billing2.FoodEmailClickListener;
import app.billing2.FoodBillingSetupListener;
import app.billing2.FoodResultHandler;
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
 * Implements i through the d method at the end of the class, and passes itself to billingClient's
 * constructor.
 */
public class Foodtotacklecoldandcough extends Activity implements i {
    public Button orderButton;
    public Button consultButton,orderButton1,consultButton1,contactUsButton1 ,unlockProButton1,contactUsButton,unlockProButton;
    public ImageView promoImage, subImage, backImage;
    public ImageView backgroundImage;
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    public AdView topAdView;
    public AdView bottomAdView;
    public MemoryCache mobileAdsHelper = new MemoryCache();
    public a_2 billingClient;
    // requested purchase: 1 = unlock pro, 3 = consult, 4 = order
    public int pendingAction = 0;
    /**
     * paymentChecked true, the default when "check" is unset, means banner ads are requested;
     * proLocked true, also the default, means unlock taps record action 1 instead of opening
     * AllProfeatures.
     */
    public boolean paymentChecked, proLocked;
    /**
     * Persisted under "key" in MyPref; onBackPressed steps it 0→1→2→3 and shows the rating dialog
     * at 3.
     */
    public int backPressCount=0;

    public SharedPreferences myPrefs;
    public SharedPreferences dietPrefs;
    public SharedPreferences paymentPrefs; //used for payment
    public AlertDialog alertDialog;
    public SharedPreferences proPrefs, adsPrefs;
    /**
     * Starts as the stored "dietitian" string (empty if unset); in d, code 0 replaces it with the
     * first queried purchase's a(), while code 7 writes back whatever it already held.
     */
    public String dietitian;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_foodtotacklecoldandcough);
            backgroundImage = (ImageView) findViewById(R.id.image1);
            backgroundImage.setBackgroundResource(R.drawable.cold_a1);
            paymentPrefs = getSharedPreferences("payment", 0);
            // A missing key reads as true, so a fresh install requests ads.
            paymentChecked = paymentPrefs.getBoolean("check", true);
            myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
            // The field is still 0 on a new instance, so a fresh install starts counting from 0.
            backPressCount=myPrefs.getInt("key",backPressCount);
            adsPrefs = getSharedPreferences("my pref1",0);
            int ads = adsPrefs.getInt("ads", 0);

            proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
            proLocked = proPrefs.getBoolean("lock", true);

            // Every control exists twice, inside the include and include1 layouts, with identical
            // handlers below; a change to one handler has to be copied to its twin.
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
            orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            dietPrefs = getSharedPreferences("ashish",0);
            dietitian=dietPrefs.getString("dietitian","") ;
            String order_info=dietPrefs.getString("info","") ;
            String dietChart = dietPrefs.getString("diet.chart","");
            String dietInfo = dietPrefs.getString("info1","");

            // The icon is chosen once here and is not updated when d later clears proLocked on
            // this screen.
            if (proLocked == false) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }

            // billingClient is used again in d, to query "inapp" purchases and to pass purchase
            // tokens on; its setup starts here with a listener bound to this activity.
            billingClient = new b_2( null,  true,  this, this);
            billingClient.e(new FoodBillingSetupListener(this));

            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Only records the choice; nothing else happens on the click, and d uses
                        // the code when a billing result comes in.
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Foodtotacklecoldandcough.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(Foodtotacklecoldandcough.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 4 makes d blank "diet.chart" and "info1" in the sampleuser
                        // preferences.
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Foodtotacklecoldandcough.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(Foodtotacklecoldandcough.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When locked, the tap records action 1 so that a later result in d stores
                    // "lock" as false; when unlocked, it opens AllProfeatures instead.
                    if(proLocked==true) {

                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(Foodtotacklecoldandcough.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if(proLocked==false)
                    {
                        Intent intent = new Intent(Foodtotacklecoldandcough.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });

            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(proLocked==true) {

                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(Foodtotacklecoldandcough.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if(proLocked==false)
                    {
                        Intent intent = new Intent(Foodtotacklecoldandcough.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });

            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // SENDTO with a bare mailto: URI limits handlers to email apps; the recipient,
                    // subject and body are prefilled, with the app name taken from resources.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                    intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@helpdesk.example" });
                    intent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            AppUtils.newStringBuilder(
                                    "User Enquiry From App: ").append(
                                    getResources().getString(R.string.app_name)).toString());
                    intent.putExtra(
                            Intent.EXTRA_TEXT,
                            "Dear Helpdesk.example Technical Support\nI downloaded your App "
                                    + getResources().getString(R.string.app_name)
                                    + " and I have following Query:\n\n");

                    // If no email app is installed, the exception is swallowed and the tap does
                    // nothing visible.
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }

                }
            });

            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                    intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@helpdesk.example" });
                    intent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            AppUtils.newStringBuilder(
                                    "User Enquiry From App: ").append(
                                    getResources().getString(R.string.app_name)).toString());
                    intent.putExtra(
                            Intent.EXTRA_TEXT,
                            "Dear Helpdesk.example Technical Support\nI downloaded your App "
                                    + getResources().getString(R.string.app_name)
                                    + " and I have following Query:\n\n");

                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }

                }
            });

            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);

            adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);

            adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

            // Both ad containers start hidden and are shown only in onAdLoaded, so a failed or
            // slow ad leaves no empty gap.
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);

            adsLayout1.setVisibility(View.GONE);

            adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);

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

                    Intent intent1 = new Intent(getApplicationContext(),
                            GiftActivity.class);
                    startActivity(intent1);
                }
            });

            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Routes the on-screen back icon through the same counter and rating dialog as
                    // the system back key.
                    onBackPressed();

                }
            });

            System.gc();
            Runtime.getRuntime().gc();
            mobileAdsHelper.clear();
            // Ads are requested only while "check" is true; each AdView gets its own request and
            // reveals itself and its container once loaded.
            if (paymentChecked) {
                topAdView = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                topAdView.loadAd(adRequest);
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });

                bottomAdView = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
                bottomAdView.loadAd(adRequest1);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        catch (Throwable throwable) {
            throw throwable;
        }

    }



    @Override
    public void onDestroy() {
        // The AdViews stay null when ads were skipped in onCreate, hence the checks; both are
        // destroyed before super.onDestroy().
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Clearing the background drops the view's reference to the cold_a1 drawable.
        backgroundImage.setBackgroundResource(0);
        try {
            // Any exception here is printed, so the rest of onDestroy still runs.
            deleteDirectory(getCacheDir());
        }catch(Exception e){
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try{
            PurchaseApplication.initialize();
        }
        catch(Exception e) {
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. It returns false
     * for null, for a path that is neither file nor directory, or as soon as one child can't be
     * removed, which leaves later siblings in place. Example: for dir/a.txt and dir/sub/b.txt,
     * b.txt goes before sub, dir goes last, and the result is true only if every delete succeeded.
     */
    public static boolean deleteDirectory(File path) {
        if( path!=null && path.isDirectory()) {
            String[] children = path.list();
            for(int i=0; i<children.length; i++)
            {
                boolean success = deleteDirectory(new File(path, children[i]));
                if (!success) {
                    return false;
                }
            }
            return path.delete();
        }
        else if(path!= null && path.isFile()){
            return path.delete();
        }
        else {
            return false;
        }
    }





    @Override
    public void onStart() {
        // Re-reads the flags on every start, so values stored while this screen was stopped (pro
        // lock, payment flag, back count) take effect when it returns.
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
        backPressCount=myPrefs.getInt("key",backPressCount);
        adsPrefs = getSharedPreferences("my pref1", 0);
        int ads = adsPrefs.getInt("ads", 0);
        super.onStart();
    }


    @Override
    public void onBackPressed() {

        // Each press below 3 advances the count by one and saves it with apply(); nothing in this
        // class lowers it, so once it reaches 3 every press shows the dialog. Example: stored 1
        // becomes 2, is saved, and the activity finishes; stored 2 becomes 3 and the dialog opens
        // instead.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor co = myPrefs.edit();
            co.putInt("key", backPressCount);
            co.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor co = myPrefs.edit();
            co.putInt("key", backPressCount);
            co.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor co = myPrefs.edit();
            co.putInt("key", backPressCount);
            co.apply();
        }

        if (backPressCount == 3) {
            // The dialog is shown first and then given the rateus layout, and its buttons are
            // looked up only after that; setCancelable(false) keeps it open until code dismisses
            // it.
            alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.show();

            alertDialog.setContentView(R.layout.rateus);
            alertDialog.setCancelable(false);
            alertDialog.setTitle("");
            Button yes = (Button) alertDialog.findViewById(R.id.bawesome);

            Button no = (Button) alertDialog.findViewById(R.id.breason);

            Button later = (Button) alertDialog.findViewById(R.id.blater);

            yes.setOnClickListener(new FoodLinkClickListener(this));

            later.setOnClickListener(new FoodDismissClickListener(this));

            no.setOnClickListener(new FoodEmailClickListener(this));

        } else {

            // Counts 0, 1 and 2 leave the screen right after the new count is saved.
            finish();
        }
    }

    // purchase results from the billing client
    @Override
    public void d(e billingResult, List<h> list) {
        // Only codes 0 and 7 are handled; any other code leaves all fields and preferences
        // untouched.
        int responseCode=billingResult.a;
        if (responseCode == 0) {

            // Reads the first entry of the "inapp" query, and its a() becomes dietitian, which
            // case 3 stores.
            h.a_2 queryPurchases = billingClient.c("inapp");

            h oldPurchase = queryPurchases.a.get(0);
            dietitian=oldPurchase.a();
            h oldPurchase1 = queryPurchases.a.get(0);
            String diet=oldPurchase1.a();

            // Case 1 sets "lock" and case 2 sets "check" to false, each only if still true, so the
            // field and preference stay in step; case 3 saves dietitian plus an instruction
            // message in dietPrefs; case 4 blanks "diet.chart" and "info1" in sampleuser.
            switch (pendingAction) {

                case 2:
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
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
                    Editor consultPrefsEdit=dietPrefs.edit();
                    AppUtils.putStrings(consultPrefsEdit,"dietitian",dietitian,"info","you need to email this order number to our support team.Please press following Button" +
                            " to send us your order number :-");
                    dietitian = dietPrefs.getString("dietitian", " ");
                    String order_info=myPrefs.getString("info"," ");
                    break;

                case 4:
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                    String dietChart = myPrefs.getString("diet.chart", "");
                    String order_info1=myPrefs.getString("info1","");
                    break;
            }

            // finish() only marks the activity to end, so MainActivity still starts and the loop
            // below still runs in this call.
            finish();
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);

            for (h purchase : list) {
                // Only purchases whose b() equals 1 are passed on; a null token throws and skips
                // the remaining purchases.
                if (purchase.b()==1)    {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    FoodResultHandler listener = new FoodResultHandler(this);

                    // The outcome of this call goes to a FoodResultHandler bound to this activity.
                    billingClient.a(consumeParams,listener);

                }
            }
        }
        else if (responseCode == 7){

            // Code 7 applies the same preference changes as code 0 but skips the query, the screen
            // change and the purchase loop, so case 3 writes whatever dietitian already held, at
            // first the value read in onCreate.
            switch (pendingAction) {

                case 2:
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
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
                    Editor consultPrefsEdit=dietPrefs.edit();
                    AppUtils.putStrings(consultPrefsEdit,"dietitian",dietitian,"info","you need to email this order number to our support team.Please press following Button" +
                            " to send us your order number :-");
                    dietitian = dietPrefs.getString("dietitian", " ");
                    String order_info=myPrefs.getString("info"," ");
                    break;

                case 4:
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                    String dietChart = myPrefs.getString("diet.chart", "");
                    String order_info1=myPrefs.getString("info1","");
                    break;
            }
        }
    }

}
