/*
 * Shows a screen of five fixed images with two identical rows of action buttons, optional banner
 * ads and a step-counted exit flow. Button taps only record an action code in pendingAction.
 * onPurchasesUpdated later reads that code to decide which SharedPreferences flag or strings to
 * write when billing reports OK or ITEM_ALREADY_OWNED. pageStep is loaded from "MyPref" in
 * onCreate and onStart and advanced by each back press, so the press that reaches 3 opens a rating
 * dialog instead of finishing. onDestroy releases the ads and images and empties the cache
 * directory through deleteRecursive.
 */
package com.example.barun.babyappalinone.Asthma;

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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.purchase.ui3.AppLinkClickListener;
import app.purchase.ui3.FeedbackEmailClickListener;
import app.purchase.ui3.InAppQueryListener;
import app.purchase.ui3.PurchaseStateListener6;
import app.purchase.ui3.ResetPrefsClickListener2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;

import java.io.File;
import java.util.List;

public class asthma6 extends Activity implements PurchasesUpdatedListener{
    /**
     * Back-press counter persisted under "key" in "MyPref"; values 0 to 2 advance by one per back
     * press, and 3 means the rating dialog is shown.
     */
    public int pageStep;
    public SharedPreferences myPrefs;
    public SharedPreferences adsPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences orderPrefs;
    public SharedPreferences proPrefs;
    /**
     * Mirrors "check" in "payment" (default true); while true, onCreate requests both banner ads,
     * and pendingAction 2 clears it.
     */
    public boolean paymentChecked;
    /**
     * Mirrors "lock" in "pro" (default true); it picks the unlock buttons' background and decides
     * whether they record action 1 or open AllProfeatures.
     */
    public boolean proLocked;
    public ImageView imageView1,imageView2,imageView3,imageView4,imageView5;
    public AlertDialog rateDialog;
    public ImageView promoImage,subImage,backImage;
    public LinearLayout adsLayout1,adsLayout2,adsCrossLayout1,adsCrossLayout2;
    public com.google.android.gms.ads.AdView topAdView,bottomAdView;
    public MemoryCache  helper = new MemoryCache();
    public Button orderButton,consultButton,unlockProButton,contactUsButton;
    /**
     * pendingAction is the code set by the last tapped button (1 unlock, 3 consult, 4 order) and
     * is read in onPurchasesUpdated, which also handles 2. dietitianOrder starts as the
     * "dietitian" string from "ashish" and is replaced on a successful purchase.
     */
    public Button orderButton1,consultButton1,unlockProButton1,contactUsButton1;public int pendingAction;public String dietitianOrder;public BillingClient billingClient;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The finally block is empty, so any exception thrown during setup still propagates out of
        // onCreate.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.complicationofasthama);
            imageView1 = (ImageView) findViewById(R.id.image1);
            imageView2 = (ImageView) findViewById(R.id.image2);
            imageView3 = (ImageView) findViewById(R.id.image3);
            imageView4 = (ImageView) findViewById(R.id.image4);
            imageView5 = (ImageView) findViewById(R.id.image5);
            // These drawables are set here and cleared to 0 in onDestroy.
            imageView1.setImageResource(R.drawable.asthma_image19);
            imageView2.setImageResource(R.drawable.asthma_image20);
            imageView3.setImageResource(R.drawable.asthma_image21);
            imageView4.setImageResource(R.drawable.asthma_image22);
            imageView5.setImageResource(R.drawable.asthma_image23);
            System.gc();
            Runtime.getRuntime().gc();
            helper.clear();
            // The preferences are read before the button backgrounds are chosen, so proLocked
            // reflects the stored state.
            paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
            paymentChecked = paymentPrefs.getBoolean("check", true);
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            // pageStep is passed as its own default; on a first creation the field is still 0.
            pageStep = myPrefs.getInt("key",pageStep);
            adsPrefs =getSharedPreferences("my pref1", MODE_PRIVATE);
            adsPrefs.getInt("ads", 0);
            proPrefs =getSharedPreferences("pro", MODE_PRIVATE);
            proLocked = proPrefs.getBoolean("lock", true);
            // Each button row lives in an included layout (include and include1), so every lookup
            // goes through that include's view; the two rows are wired the same way.
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
            orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
            orderPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
            dietitianOrder=orderPrefs.getString("dietitian", "");
            orderPrefs.getString("info", "");
            orderPrefs.getString("diet.chart", "");
            orderPrefs.getString("info1", "");
            // Unlocked shows go_to_pro_feature, locked shows unlock_pro, on each row.
            if (!proLocked){unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);}
            else {unlockProButton.setBackgroundResource(R.drawable.unlock_pro);}
            if (!proLocked){unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);}
            else {unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);}
            // This activity is passed as the purchases listener, so purchase results come back to
            // onPurchasesUpdated.
            billingClient = new BillingClientImpl(null, true, this, this);
            billingClient.e(new InAppQueryListener(this));
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The tap only records action 3 for onPurchasesUpdated to act on; the
                        // catch would show a toast asking for a Google account.
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(asthma6.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(asthma6.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Records action 4, which later writes empty "diet.chart" and "info1"
                        // strings.
                        pendingAction = 4;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(asthma6.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(asthma6.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While locked, the tap records action 1; once unlocked, it opens
                    // AllProfeatures instead.
                    if (proLocked) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(asthma6.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!proLocked){
                        Intent intent=new Intent(asthma6.this,AllProfeatures.class);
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
                            Toast.makeText(asthma6.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!proLocked){
                        Intent intent=new Intent(asthma6.this,AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_SENDTO with "mailto:" data offers only apps that handle mailto links,
                    // and the subject and body include the app_name string; if no app can handle
                    // it, the ActivityNotFoundException is swallowed and the tap does nothing.
                    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunnyleaf.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + asthma6.this.getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Sunnyleaf.example Technical Support\nI downloaded your App " + asthma6.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {

                    }

                }
            });
            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunnyleaf.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + asthma6.this.getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Sunnyleaf.example Technical Support\nI downloaded your App " + asthma6.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {

                    }

                }
            });

            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);
            adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers start hidden and become visible only from onAdLoaded, so a failed
            // load leaves them gone.
            adsLayout1.setVisibility(View.GONE);
            adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
            adsLayout2.setVisibility(View.GONE);

            // Tapping either cross layout has no effect.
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

            // Ads are requested only while paymentChecked is true; otherwise topAdView and
            // bottomAdView stay null, which onDestroy checks for.
            if (paymentChecked) {
                topAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView1);
                AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
                topAdView.loadAd(adRequest1);
                topAdView.setAdListener(new AdListener() {

                    @Override

                    public void onAdLoaded() {

                        // The ad view and its container are both shown once an ad arrives.
                        topAdView.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);


                    }

                });
                bottomAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView2);
                AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
                bottomAdView.loadAd(adRequest2);
                bottomAdView.setAdListener(new AdListener() {

                    @Override

                    public void onAdLoaded() {

                        bottomAdView.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);


                    }
                });

            }

            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The promo image opens GiftActivity on top of this screen.
                    Intent intent = new Intent(asthma6.this,GiftActivity.class);
                    startActivity(intent);

                }

            });
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The back image runs the same step-counting logic as the hardware back key.
                    onBackPressed();
                }

            });


            System.gc();
            Runtime.getRuntime().gc();
            helper.clear();


        }finally {

        }
    }
    @Override
    public void onPurchasesUpdated(BillingResult billingResult,List<Purchase> purchases) {
        // The response is compared with OK and ITEM_ALREADY_OWNED only; any other result leaves
        // every flag and preference unchanged.
        int response = billingResult.a;
        if (response == BillingClient.BillingResponseCode.OK) {
            // On OK, the first entry of the in-app purchase query supplies dietitianOrder, which
            // action 3 then stores.
            Purchase.PurchasesResult purchasesResult1 = billingClient.c(BillingClient.SkuType.INAPP);
            List<Purchase> purchasesList1 = purchasesResult1.a;
            dietitianOrder=purchasesList1.get(0).a();purchasesList1.get(0).a();
            // Action 2 clears "check" in "payment", so no ads are requested on the next creation;
            // action 1 clears "lock" in "pro". The inner checks skip the write when the flag is
            // already false.
            if (pendingAction==2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
            else if(pendingAction==1){
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }
            else if(pendingAction==3){AppUtils.putStrings(orderPrefs.edit(),"dietitian", dietitianOrder,"info","you need to email this order number to our support team." +
                    "Please press following Button to send us your order number :-");
                // After action 3 stores the order and the info message in "ashish", dietitianOrder
                // is read back with a single space as the default.
                dietitianOrder=orderPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");}
            else if(pendingAction==4){AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","","info1","");
                // Action 4 writes empty "diet.chart" and "info1" values into the "sampleuser"
                // preferences.
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");}
            // Once the flags are written, this screen closes and MainActivity starts, before the
            // purchases are consumed below.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Each purchase whose state matches PURCHASED is consumed with the value held in
            // purchaseToken, so the same in-app item can be bought again; a null token throws
            // IllegalArgumentException.
            for (Purchase purchase : purchases) {
                if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    // PurchaseStateListener6 receives the asynchronous consume result, holding a
                    // reference to this activity.
                    PurchaseStateListener6 listener = new PurchaseStateListener6(this);
                    billingClient.consumeAsync(consumeParams,listener);
                }
            }
        }else if (response == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The item is already owned, so apply the pending action without a new purchase
            if (pendingAction==2) {
                // The same branch rules as the OK path apply, but nothing is consumed here and the
                // screen stays open.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
            else if(pendingAction==1){
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }
            else if(pendingAction==3){AppUtils.putStrings(orderPrefs.edit(),"dietitian", dietitianOrder,"info","you need to email this order number to our support team." +
                    "Please press following Button to send us your order number :-");
                dietitianOrder=orderPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");}
            else if(pendingAction==4){AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","","info1","");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");}
        }
    }
    @Override
    public void onBackPressed() {
        // Each press advances pageStep by one and saves it with apply. Example: on a fresh install
        // the first press stores 1 and finishes, a later visit stores 2 and finishes, and the next
        // press stores 3 and shows the dialog.
        if (pageStep==0) {
            pageStep = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",pageStep);
            editor.apply();
        }
        else if(pageStep==1){
            pageStep=2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",pageStep);
            editor.apply();
        }
        else if(pageStep==2){
            pageStep=3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",pageStep);
            editor.apply();
        }
            // The check runs after the increment, so the press that reaches 3 shows the dialog.
            // While the stored value stays 3, every later back press shows it again, since no
            // branch above changes it.
            if (pageStep == 3) {
                // setContentView follows show(), so the rateus layout replaces the dialog's
                // default content. Making the dialog non-cancelable means the user must choose one
                // of its three buttons.
                rateDialog = new AlertDialog.Builder(asthma6.this).create();
                rateDialog.show();
                rateDialog.setContentView(R.layout.rateus);
                rateDialog.setCancelable(false);
                rateDialog.setTitle("");
                final Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
                final Button reason = (Button) rateDialog.findViewById(R.id.breason);
                final Button later = (Button) rateDialog.findViewById(R.id.blater);
                // Each of the three dialog buttons gets its own listener class, built with this
                // activity.
                awesome.setOnClickListener(new AppLinkClickListener(this));
                later.setOnClickListener(new ResetPrefsClickListener2(this));
                reason.setOnClickListener(new FeedbackEmailClickListener(this));

            }else {
                finish();
            }
        }


    @Override
    public void onDestroy() {
        // The ad views exist only when ads were requested in onCreate, hence the null checks.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        {
            // The five images are cleared so the views no longer reference their drawables.
            imageView1.setImageResource(0);
            imageView2.setImageResource(0);
            imageView3.setImageResource(0);
            imageView4.setImageResource(0);
            imageView5.setImageResource(0);
            try {
                // Removes the app cache directory tree; any exception is printed and teardown
                // continues.
                deleteRecursive(getCacheDir());/* getting cache storage for deletion */
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppUtils.cleanUp();
            helper.clear();
            try {
                // A failure in PurchaseApplication.initialize is logged through
                // AppUtils.logException instead of being thrown.
                PurchaseApplication.initialize();
            } catch (Exception e) {
                AppUtils.logException("Exception: ",e,"Constraints");
            }
        }
    }

    /**
     * Deletes depth first and stops at the first child that fails, returning false and leaving the
     * rest in place. A null or missing path returns false, and a plain file returns its own delete
     * result. Example: for cache/a.txt and cache/sub/b.txt it deletes a.txt, b.txt, sub and then
     * cache itself, in the order list() returns them.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
            for (String child : fileOrDirectory.list())
            {if (!deleteRecursive(new File(fileOrDirectory, child)))
            {return false;}
            }
        else if(fileOrDirectory!=null &&fileOrDirectory.isFile())
        {return fileOrDirectory.delete();}
        else
        {return false;}
        // Reached only for a directory whose children were all deleted; it then removes the
        // now-empty directory.
        return fileOrDirectory.delete();
    }
    @Override
    public void onStart() {
        // onStart re-reads the payment flag and pageStep, so changes made elsewhere are seen when
        // the activity returns to the foreground; proLocked is read only in onCreate.
        super.onStart();
        paymentPrefs= getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked= paymentPrefs.getBoolean("check",true);
        myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
        // The current pageStep is passed as the default, so an absent "key" keeps the in-memory
        // value.
        pageStep=myPrefs.getInt("key", pageStep);
        adsPrefs =getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
    }

}
