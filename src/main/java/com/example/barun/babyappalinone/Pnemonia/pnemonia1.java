/*
 * Shows a pneumonia information screen whose button rows, banner ads and purchase handling depend
 * on flags kept in several SharedPreferences files. onCreate and onStart read a pro-lock flag, an
 * ads flag and a back-press counter. Click handlers record a numeric pendingAction, and
 * onPurchasesUpdated reads it to decide which flag or stored text a completed purchase changes.
 * Banner ads load only while the ads flag is true. onBackPressed counts presses across launches
 * and shows a rating dialog on the third instead of closing.
 */
package com.example.barun.babyappalinone.Pnemonia;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners4.Pnemonia1RateAppClickListener;
import app.diet.listeners4.ResetPrefClickListener;
import app.diet.listeners4.EmailFeedbackAltClickListener;
import app.diet.listeners4.BillingSetupAltListener;
import app.diet.listeners4.PurchaseStateAltListener;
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
 * Implements PurchasesUpdatedListener because the BillingClient built in onCreate uses this
 * instance as its listener, so every purchase result arrives in onPurchasesUpdated.
 */
public class pnemonia1 extends Activity implements PurchasesUpdatedListener {
    /**
     * Backed by the "payment" file; its "check" key defaults to true, and while it is true
     * onCreate loads both banner ads.
     */
    public SharedPreferences paymentPrefs;
    /**
     * In-memory copies of "pro"/"lock" and "payment"/"check"; onPurchasesUpdated writes each
     * preference first and then the field, so the two stay equal.
     */
    public boolean proLocked, paymentChecked;
    /**
     * Each action has two buttons, one per included layout (include and include1), and both are
     * wired the same way.
     */
    public Button orderButton2,orderButton,consultButton,consultButton2,unlockProButton,unlockProButton2,contactButton,contactButton2;
    public AdView topAdView;
    public AdView bottomAdView;
    public AlertDialog rateUsDialog;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    /**
     * Set by the click handlers (1 unlock pro, 3 consult, 4 order) and read by onPurchasesUpdated
     * to pick a branch; value 2 selects the branch that clears the ads flag.
     */
    public int pendingAction;
    public SharedPreferences myPrefs;
    /**
     * Persisted under "MyPref"/"key" and only ever moves upward from 0 to 3 in onBackPressed.
     */
    public int backPressCount;
    public SharedPreferences proPrefs;
    /**
     * Starts as the stored "dietitian" string and is replaced by the order id of the first owned
     * purchase when a purchase succeeds.
     */
    public String dietitianInfo;
    public BillingClient billingClient;

    public SharedPreferences dietPrefs;

    public LinearLayout adsLayout1,adsLayout2,adsCrossLayout1,adsCrossLayout2;
    public SharedPreferences adPrefs;
    public MemoryCache paymentHelper = new MemoryCache();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatispnemonia2);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // Defaults to true, so on a fresh install ads are shown until a purchase clears the flag.
        paymentChecked=paymentPrefs.getBoolean("check", true);

        myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is the field's current value, which is 0 on first creation because int
        // fields start at zero.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        // Defaults to true, so pro features count as locked until a purchase writes false.
        proLocked = proPrefs.getBoolean("lock", true);

        View included = findViewById(R.id.include);
        // Buttons are looked up inside each included view because both rows come from separate
        // include tags with their own ids.
        orderButton = included.findViewById(R.id.order);
        consultButton = included.findViewById(R.id.consult);
        contactButton = included.findViewById(R.id.contact_us);
        unlockProButton = included.findViewById(R.id.unlock_pro);



        View included1 = findViewById(R.id.include1);
        orderButton2 = included1.findViewById(R.id.order1);
        consultButton2= included1.findViewById(R.id.consult1);
        contactButton2 = included1.findViewById(R.id.contact_us1);
        unlockProButton2 = included1.findViewById(R.id.unlock_pro1);


        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianInfo = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");

        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");


        // Picks the button image from the lock state so that both rows show the same state:
        // "unlock" while locked, the pro-features image once unlocked.
        if (proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        }

        // The listener is this activity, so results go to onPurchasesUpdated. startConnection runs
        // asynchronously and reports setup to BillingSetupAltListener.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingSetupAltListener(this));
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Marks a following purchase result as a consultation (3); onPurchasesUpdated
                    // then stores the order id with instruction text.
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(pnemonia1.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });

        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(pnemonia1.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });



        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Marks a following purchase result as an order (4), which makes
                    // onPurchasesUpdated write the "diet.chart" and "info1" keys.
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(pnemonia1.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });

        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(pnemonia1.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, the tap only records action 1; once unlocked, it opens
                // AllProfeatures directly.
                if (proLocked) {
                    try {

                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(pnemonia1.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                } else if (!proLocked) {
                    Intent allProfeatures = new Intent(pnemonia1.this, AllProfeatures.class);
                    startActivity(allProfeatures);

                }


            }
        });

        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {

                    try {

                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();

                        Toast.makeText(pnemonia1.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }


                } else if (!proLocked) {
                    Intent allProfeatures = new Intent(pnemonia1.this, AllProfeatures.class);

                    startActivity(allProfeatures);

                }

            }
        });

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with "mailto:" data limits the chooser to mail apps; the subject
                // and body both carry the app name from resources.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\n"
                        + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" +"\n\n");
                // If no app can take the chooser, the exception is swallowed and the tap does
                // nothing.
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        contactButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\n"
                        + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" +"\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });



        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);

        adsCrossLayout1 = findViewById(R.id.AdsCross1);
        adsCrossLayout2 = findViewById(R.id.AdsCross2);

        adsLayout1 = findViewById(R.id.linearads1);
        adsLayout2 = findViewById(R.id.linearads2);


        // Both ad containers start hidden; only onAdLoaded makes them visible, so they stay gone
        // when no ad loads or ads are disabled.
        adsLayout1.setVisibility(View.GONE);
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
                // Opens GiftActivity with the application context as the intent's source.
                Intent promoIntent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(promoIntent);



            }
        });



        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Routes the on-screen back image through onBackPressed so it goes through the
                // same press counting and rating dialog.
                onBackPressed();
            }
        });
        System.gc();
        java.lang.Runtime.getRuntime().gc();
        paymentHelper.clear();

        // Ads are requested only while the ads flag is true; once the pendingAction 2 branch
        // stores false, later launches skip this block.
        if (paymentChecked) {




            topAdView = findViewById(R.id.adView1);

            final AdRequest adRequest = AppUtils.newAdRequestBuilder(topAdView,View.GONE).build();

            topAdView.loadAd(adRequest);

            // The listener shows the ad view and its surrounding layout together once an ad
            // arrives.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

//end. loading banner ad!
            bottomAdView = findViewById(R.id.adView2);

            // The bottom banner repeats the top banner's steps with its own view and container.
            final AdRequest bottomAdRequest = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE).build();

            bottomAdView.loadAd(bottomAdRequest);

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
    public void onBackPressed() {


        // Each press raises the stored count by one and saves it at once with apply, so the count
        // carries across launches. Example: on a fresh install the first press goes 0→1 and
        // finishes, the next visit's press goes 1→2 and finishes, and the third goes 2→3 and shows
        // the dialog. At 3 no branch matches, so every later press shows the dialog again until
        // something else rewrites "key".
        if (backPressCount==0) {
            backPressCount = 1;

            myPrefs = this.getSharedPreferences("MyPref",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount== 1) {
            backPressCount = 2;

            myPrefs = this.getSharedPreferences("MyPref",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;

            myPrefs = this.getSharedPreferences("MyPref",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        }



        // When the count reaches 3 the activity is not finished; the dialog's buttons decide what
        // happens next.
        if (backPressCount==3) {


            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            // The custom layout is set after show() because AlertDialog builds its own content
            // when first shown, which would replace content set earlier.
            rateUsDialog.setContentView(R.layout.rateus);

            // Not cancelable, so back or outside taps cannot dismiss it; the user must pick one of
            // its three buttons.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");

            Button rateusButton = rateUsDialog.findViewById(R.id.bawesome);
            Button reasonButton = rateUsDialog.findViewById(R.id.breason);
            Button laterButton = rateUsDialog.findViewById(R.id.blater);

            // Each button gets a listener that receives this activity, so the listener can act on
            // the activity and its preferences.
            rateusButton.setOnClickListener(new Pnemonia1RateAppClickListener(this));
            laterButton.setOnClickListener(new ResetPrefClickListener(this));
            reasonButton.setOnClickListener(new EmailFeedbackAltClickListener(this));
        } else {

            finish();

        }


    }


    @Override
    public void onDestroy()
    {


        // Null checks are needed because both ad views are assigned only when the ads flag was
        // true in onCreate.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Clears the app cache directory on every destroy; any failure is printed and does not
            // stop the rest of the teardown.
            File cache = getCacheDir();
            deleteRecursively(cache);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always ends up in the catch below
            throw new NullPointerException();
        } catch(Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }




    }
    /**
     * Deletes depth-first: every child is deleted before its directory, and the method stops with
     * false at the first failure, leaving the rest in place. It returns false for null or for a
     * path that is neither file nor directory. Example: cache/a/b.txt deletes b.txt, then a, then
     * cache.
     */
    public static boolean deleteRecursively(File toDelete) {
        if (toDelete != null && toDelete.isDirectory()) {
            String[] children = toDelete.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(toDelete, children[i]));
                if (!success) {
                    return false;
                }
            }
            return toDelete.delete();
        } else if(toDelete != null && toDelete.isFile()){
            return toDelete.delete();
        }
        return false;
    }





    @Override
    public void onStart() {
        super.onStart();
        // Re-reads the flags each time the screen becomes visible, so click handlers and
        // onPurchasesUpdated see values changed elsewhere while this instance was in the
        // background.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check", true);

        myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is the in-memory count, so a missing key keeps the current value instead of
        // resetting it to zero.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only OK, USER_CANCELED and ITEM_ALREADY_OWNED are handled; any other code falls through
        // the switch with no effect.
        int responseCode = billingResult.getResponseCode();

        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                // Queries owned in-app purchases synchronously and keeps the order id of the first
                // one for the consult branch below.
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");

                dietitianInfo = purchasesResult.getPurchasesList().get(0).getOrderId();
                purchasesResult.getPurchasesList().get(0).getOrderId();

                // Each branch first checks the cached flag, so a flag that was already changed is
                // not written again.
                if(pendingAction == 1){
                    if (proLocked) {
                        SharedPreferences.Editor editor = proPrefs.edit();
                        editor.putBoolean("lock", false);
                        editor.apply();
                        proLocked = false;
                    }

                }else if(pendingAction == 2){

                    if (paymentChecked) {
                        SharedPreferences.Editor editor = paymentPrefs.edit();

                        editor.putBoolean("check", false);
                        editor.apply();
                        paymentChecked = false;
                    }

                }else if(pendingAction == 3){

                    // The instruction text is saved under "info" next to the order id, both in the
                    // "ashish" file that onCreate reads.
                    String callDietitianInfo = "you need to email this order number to our support team.Please press following Button to send us your order number :-";

                    SharedPreferences.Editor editor = dietPrefs.edit();
                    editor.putString("dietitian",dietitianInfo);
                    editor.putString("info",callDietitianInfo);
                    editor.apply();
                    dietitianInfo = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");


                }else if(pendingAction == 4){
                    String dietChartInfo1 = "";
                    String dietChart1 = "";

                    // Mode 0 is MODE_PRIVATE; this branch writes to the "sampleuser" file rather
                    // than to dietPrefs.
                    SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
                    editor.putString("diet.chart",dietChart1);
                    editor.putString("info1",dietChartInfo1);
                    editor.apply();

                    myPrefs.getString("diet.chart", "");

                    myPrefs.getString("info1", "");

                }

                // finish() only schedules closing, so the MainActivity launch and the consume loop
                // below still run in this call.
                finish();
                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(mainIntent);

                // Every purchase in the PURCHASED state is consumed so the same in-app item can be
                // bought again; a null token throws, and consume results go to
                // PurchaseStateAltListener.
                for (Purchase purchase : purchases) {
                    if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        String purchaseToken = purchase.getPurchaseToken();
                        if(purchaseToken == null){
                            throw new IllegalArgumentException("Purchase token must be set");
                        }else{
                            ConsumeParams consumeParams =
                                    ConsumeParams.newBuilder()
                                            .setPurchaseToken(purchaseToken)
                                            .build();

                            ConsumeResponseListener listener = new PurchaseStateAltListener(this);

                            billingClient.consumeAsync(consumeParams, listener);
                        }

                    }
                }
                break;
            // A cancelled purchase changes nothing, and pendingAction keeps its value for the next
            // result.
            case BillingClient.BillingResponseCode.USER_CANCELED:
                break;
            // An already-owned item gets the same preference updates as OK, but with no purchase
            // query, no navigation and no consume call. The consult branch therefore stores
            // whatever dietitianInfo already holds.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                if(pendingAction == 1){
                    if (proLocked) {
                        SharedPreferences.Editor editor = proPrefs.edit();
                        editor.putBoolean("lock", false);
                        editor.apply();
                        proLocked = false;
                    }

                }else if(pendingAction == 2){

                    if (paymentChecked) {
                        SharedPreferences.Editor editor = paymentPrefs.edit();

                        editor.putBoolean("check", false);
                        editor.apply();
                        paymentChecked = false;
                    }

                }else if(pendingAction == 3){

                    String callDietitianInfo = "you need to email this order number to our support team.Please press following Button to send us your order number :-";

                    SharedPreferences.Editor editor = dietPrefs.edit();
                    editor.putString("dietitian",dietitianInfo);
                    editor.putString("info",callDietitianInfo);
                    editor.apply();
                    dietitianInfo = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");


                }else if(pendingAction == 4){
                    String dietChartInfo1 = "";
                    String dietChart1 = "";

                    SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
                    editor.putString("diet.chart",dietChart1);
                    editor.putString("info1",dietChartInfo1);
                    editor.apply();

                    myPrefs.getString("diet.chart", "");

                    myPrefs.getString("info1", "");



                }
                break;
        }


    }



}
