/*
 * Shows a diarrhea-symptoms screen with two matching button bars, two banner ads and a
 * rate-the-app dialog on back press. Purchase buttons only record an action code in pendingAction.
 * onPurchasesUpdated, fed by the billing client built in onCreate, then uses that code to choose
 * which SharedPreferences flag or strings to change. Pro access lives in "pro"/"lock" and ad
 * display in "payment"/"check"; both default to true. onCreate and onStart read them into Locked
 * and paid. onDestroy releases the ad views and empties the cache directory.
 */
package com.example.barun.babyappalinone.Diarrhea;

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

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;
import app.callbacks.MemoryCache;
import app.diet.listeners5.BillingSetupListener;
import app.diet.listeners5.DiarrheaEmailListener;
import app.diet.listeners5.ResponseListener;
import app.diet.listeners5.SymptomsDismissClickListener;
import app.diet.listeners5.SymptomsRateAppClickListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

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
 * Implements PurchasesUpdatedListener so the billing client built in onCreate reports purchase
 * results straight back to this activity.
 */
public class Symptoms_of_diarrhea extends Activity implements PurchasesUpdatedListener {
    public Context context = this;
    public BillingClient billingClient;
    public String dietitian;
    public Button orderButton, orderButtonSecond, unlockProButton, unlockProButtonSecond, contactUsButton,contactUsButtonSecond, consultButton, consultButtonSecond;
    /**
     * Holds PRO, ASK_EXPERT or DIETITIAN_INFORMATION after a button click. It is not persisted, so
     * after recreation it is 0 and matches no branch in onPurchasesUpdated.
     */
    public int pendingAction;
    private static final int PRO = 1;
    private static final int ASK_EXPERT = 3;
    private static final int DIETITIAN_INFORMATION = 4;
    private static final int PAY_AMOUNT = 2;
    /**
     * Mirrors "pro"/"lock". It is true until a PRO purchase writes false, and it decides what the
     * unlock buttons do.
     */
    public boolean Locked;
    /**
     * Mirrors "payment"/"check". While true, onCreate loads both banner ads.
     */
    public boolean paid;
    public ImageView promoImage, subImage, backImage;
    public MemoryCache helper = new MemoryCache();
    public SharedPreferences proPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences myPrefs;
    public SharedPreferences infoPrefs;
    /**
     * Persisted under "MyPref"/"key". It climbs from 0 to 3 with back presses and then stays at 3,
     * so every later back press shows the rate dialog.
     */
    public int backPressCount;
    public SharedPreferences adsPrefs;

    public AlertDialog rateDialog;

    public AdView adView, adView2;
    public LinearLayout nestedRecyclerView;
    public LinearLayout nestedRecyclerView2;
    public LinearLayout crossAds;
    public LinearLayout crossAds2;
    public ImageView topImage, bottomImage;

    /**
     * On OK, takes the order id of the first cached in-app purchase into dietitian. If the
     * callback list holds a PURCHASED entry, it applies the action named by pendingAction. Then it
     * finishes, opens MainActivity and consumes each purchased item. ITEM_ALREADY_OWNED applies
     * the same action but neither consumes nor leaves the screen. Any other response code does
     * nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:

                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

                List<Purchase> consumables = purchasesResult.getPurchasesList();


                dietitian = consumables.get(0).getOrderId();

                String info = consumables.get(0).getOriginalJson();



                // A pending-only result skips the unlock branches but still reaches finish, the
                // MainActivity launch and the consume loop below.
                if (!hasCompletedPurchase(purchases)) {

                    // the purchase is still pending; nothing is unlocked yet

                } else if (pendingAction == PAY_AMOUNT) {


                    if (paid) {
                        // Persisting false stops ads on later launches, because onCreate and
                        // onStart read "check" with a default of true.
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paid = false;
                    }


                } else if (pendingAction == PRO) {

                    if (Locked){

                        // After this write, onCreate shows the go_to_pro_feature drawable and the
                        // unlock buttons open AllProfeatures instead of recording PRO.
                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        Locked=false;

                    }
                } else if (pendingAction == ASK_EXPERT) {

                    // Hands the order id, keyed "dietitian", and the instruction text, keyed
                    // "info", to the editor of the "ashish" preferences.
                    AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                    dietitian = infoPrefs.getString("dietitian", " ");

                    info = myPrefs.getString("info", " ");

                } else if (pendingAction == DIETITIAN_INFORMATION) {

                    // Clears "diet.chart" and "info1" in the "sampleuser" preferences by writing
                    // empty strings.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                    String chart = myPrefs.getString("diet.chart", "");


                    String info1 = myPrefs.getString("info1", "");



                }

                // finish does not end this method, so the MainActivity launch and the consume loop
                // still run afterwards.
                finish();


                Intent pay = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(pay);


                // Consuming a purchased one-time product lets the user buy it again. Each consume
                // runs asynchronously and reports to its own ResponseListener.
                for (Purchase purchase : purchases) {

                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {


                        String purchaseToken = purchase.getPurchaseToken();


                        // ConsumeParams needs a token, so the method fails here instead of sending
                        // an empty consume request.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        ConsumeParams consumeParams =
                                ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchaseToken)
                                        .build();


                        ResponseListener responseListener = new ResponseListener(this);

                        billingClient.consumeAsync(consumeParams, responseListener);

                    }


                }




                break;


            // The store says the item is already bought, so local flags are restored from this
            // branch without consuming the item or leaving the screen.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:

                if (pendingAction == PAY_AMOUNT) {


                    if (paid) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paid = false;
                    }


                } else if (pendingAction == PRO) {

                    if (Locked){

                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        Locked=false;

                    }
                } else if (pendingAction == ASK_EXPERT) {

                    AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");


                    dietitian = infoPrefs.getString("dietitian", " ");

                    String B = myPrefs.getString("info", " ");

                } else if (pendingAction == DIETITIAN_INFORMATION) {

                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                    String chart = myPrefs.getString("diet.chart", "");

                    String info1 = myPrefs.getString("info1", "");


                }


                break;


        }

    }

    /**
     * Each press moves backPressCount one step, 0→1→2→3, and saves it. Example on a fresh install:
     * presses one and two raise the count to 1 and 2 and finish the activity. The third press
     * raises it to 3 and opens the dialog instead. The dialog opens again on every later press,
     * since the count stays at 3.
     */
    @Override
    public void onBackPressed() {


        if (backPressCount == 0) {

            backPressCount = 1;


            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor edit = myPrefs.edit();
            edit.putInt("key", backPressCount);

            edit.apply();
        } else if (backPressCount == 1) {

            backPressCount = 2;


            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor edit = myPrefs.edit();
            edit.putInt("key", backPressCount);

            edit.apply();
        } else if (backPressCount == 2) {

            backPressCount = 3;


            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor edit = myPrefs.edit();
            edit.putInt("key", backPressCount);

            edit.apply();
        }


        if (backPressCount == 3) {


            // The custom rateus layout is set after show(), and the three buttons are then looked
            // up inside the dialog rather than the activity.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through the listeners on its buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button awesomeButton = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button) rateDialog.findViewById(R.id.breason);
            Button laterButton = (Button) rateDialog.findViewById(R.id.blater);


            awesomeButton.setOnClickListener(new SymptomsRateAppClickListener(this));
            laterButton.setOnClickListener(new SymptomsDismissClickListener(this));
            reasonButton.setOnClickListener(new DiarrheaEmailListener(this));


        } else {


            finish();


        }


    }

    /**
     * Reads the stored flags, wires both button bars, starts the billing connection and, only when
     * paid is true, loads the two banner ads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_symptoms_of_diarrhea);

        topImage = (ImageView) findViewById(R.id.image1);

        bottomImage = (ImageView) findViewById(R.id.image2);

        topImage.setBackgroundResource(R.drawable.b1_dia);

        bottomImage.setBackgroundResource(R.drawable.b2_dia);

        getString(R.string.app_name);

        paymentPrefs = getSharedPreferences("payment", 0);
        // With the default of true, a fresh install shows ads until a PAY_AMOUNT purchase writes
        // false.
        paid = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", 0);

        // Falls back to the field's current value, which is 0 on first creation.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", 0);
        // With the default of true, pro features stay locked until a PRO purchase writes false.
        Locked = proPrefs.getBoolean("lock", true);


        // The layouts "include" and "include1" each hold the same four buttons, and each matching
        // pair below gets the same listener behaviour.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);

        consultButton = findViewById(R.id.include).findViewById(R.id.consult);

        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);

        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButtonSecond = findViewById(R.id.include1).findViewById(R.id.order1);

        consultButtonSecond = findViewById(R.id.include1).findViewById(R.id.consult1);

        contactUsButtonSecond = findViewById(R.id.include1).findViewById(R.id.contact_us1);

        unlockProButtonSecond = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        infoPrefs = getSharedPreferences("ashish", 0);

        dietitian = infoPrefs.getString("dietitian", "");

        String info2 = infoPrefs.getString("info", "");

        String info3 = infoPrefs.getString("diet.chart", "");

        String info4 = infoPrefs.getString("info1", "");


        // Unlocked users see the go-to-pro-features image, and locked users see the unlock image.
        if (Locked == false) {

            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);

            unlockProButtonSecond.setBackgroundResource(R.drawable.go_to_pro_feature);


        } else {

            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);

            unlockProButtonSecond.setBackgroundResource(R.drawable.unlock_pro);

        }

        // enablePendingPurchases lets pending purchases be delivered. setListener routes every
        // purchase result to onPurchasesUpdated, while BillingSetupListener receives the
        // connection result.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();

        billingClient.startConnection(new BillingSetupListener(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {


                    // Only records which action the next purchase result should apply. The catch
                    // block shows a toast asking the user to add a Google account.
                    pendingAction = ASK_EXPERT;


                } catch (IllegalStateException i) {

                    i.printStackTrace();

                    Toast.makeText(Symptoms_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }

        });

        consultButtonSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {


                    pendingAction = ASK_EXPERT;


                } catch (IllegalStateException i) {

                    i.printStackTrace();

                    Toast.makeText(Symptoms_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }

        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {


                    pendingAction = DIETITIAN_INFORMATION;


                } catch (IllegalStateException i) {

                    i.printStackTrace();

                    Toast.makeText(Symptoms_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }

        });

        orderButtonSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {


                    pendingAction = DIETITIAN_INFORMATION;


                } catch (IllegalStateException i) {

                    i.printStackTrace();

                    Toast.makeText(Symptoms_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }


        });


        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both checks read Locked, which nothing in the click changes, so each click runs
                // exactly one of the two branches.
                if (Locked) {

                    try {


                        pendingAction = PRO;


                    } catch (IllegalStateException i) {

                        i.printStackTrace();

                        Toast.makeText(Symptoms_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }


                }
                if (!Locked) {

                    Intent intent = new Intent(Symptoms_of_diarrhea.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }


        });

        unlockProButtonSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Locked) {

                    try {


                        pendingAction = PRO;


                    } catch (IllegalStateException i) {

                        i.printStackTrace();

                        Toast.makeText(Symptoms_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }


                }
                if (!Locked) {

                    Intent intent = new Intent(Symptoms_of_diarrhea.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }


        });


        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI narrows the chooser to email apps. The
                // subject and body carry the app name from resources.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:")); // only email apps should handle this

                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                i.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                // ActivityNotFoundException is swallowed, so with no email app installed the click
                // does nothing.
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }

        });

        contactUsButtonSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:")); // only email apps should handle this

                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                i.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }

        });


        promoImage = (ImageView) findViewById(R.id.promo);

        subImage = (ImageView) findViewById(R.id.sub);

        backImage = (ImageView) findViewById(R.id.back);

        crossAds = (LinearLayout) findViewById(R.id.AdsCross1);
        crossAds2 = (LinearLayout) findViewById(R.id.AdsCross2);


        nestedRecyclerView = (LinearLayout) findViewById(R.id.linearads1);
        nestedRecyclerView2 = (LinearLayout) findViewById(R.id.linearads2);

        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed load
        // leaves no empty space.
        nestedRecyclerView.setVisibility(View.GONE);
        nestedRecyclerView2.setVisibility(View.GONE);

        crossAds.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            }
        });


        crossAds2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = (new Intent(getApplicationContext(), GiftActivity.class));

                startActivity(intent);


            }

        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onBackPressed();
            }

        });


        // Requests garbage collection and clears the MemoryCache before the ad views are loaded.
        System.gc();

        Runtime.getRuntime().gc();

        helper.clear();

        // When paid is false, adView and adView2 are never assigned, and onDestroy's null checks
        // cover that case.
        if (paid) {


            adView = (AdView) findViewById(R.id.adView1);

            AdRequest.Builder ads1 = AppUtils.newAdRequestBuilder(adView, View.GONE);

            AdRequest ad = ads1.build();
            // Start loading the ad in the background.
            adView.loadAd(ad);


            // The listener reveals the container and the ad view together once an ad arrives.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {


                    nestedRecyclerView.setVisibility(View.VISIBLE);

                    adView.setVisibility(View.VISIBLE);


                }

            });


            adView2 = (AdView) findViewById(R.id.adView2);

            AdRequest.Builder ads2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);

            AdRequest ad2 = ads2.build();
            // Start loading the ad in the background.
            adView2.loadAd(ad2);


            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {


                    nestedRecyclerView2.setVisibility(View.VISIBLE);

                    adView2.setVisibility(View.VISIBLE);

                }

            });

        }

    }


    /**
     * Clears the two image backgrounds and destroys any loaded ad views before super.onDestroy. It
     * then deletes the whole cache directory, logging any exception instead of letting it escape.
     */
    @Override
    public void onDestroy() {

        topImage.setBackgroundResource(0);

        bottomImage.setBackgroundResource(0);

        // The ad views are null when paid was false in onCreate, so they are destroyed only if
        // they were created.
        if (adView != null) adView.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            File cacheDir = getCacheDir();
            deleteRecursively(cacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();


        try {
            PurchaseApplication.initialize();
            // this step always fails; the exception is logged below
            throw new NullPointerException();
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }


    }


    /**
     * Returns true as soon as one entry is PURCHASED. A null list, or one with only pending
     * entries, gives false.
     */
    private static boolean hasCompletedPurchase(List<Purchase> purchases) {
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes depth-first, emptying each directory before deleting it, and returns false at the
     * first child that cannot be removed. Example: for cache/a/b.txt it deletes b.txt, then a,
     * then cache. A null or nonexistent path returns false.
     */
    public static boolean deleteRecursively(File directory) {
        if (directory != null && directory.isDirectory()) {

            String[] children = directory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(directory, children[i]));
                if (!success) {
                    return false;
                }
            }
            return directory.delete();
        } else if (directory != null && directory.isFile()) {
            return directory.delete();
        } else {
            return false;
        }
    }

    /**
     * Re-reads the lock, payment and back-press values each time the screen becomes visible, so
     * changes made on other screens are picked up. The button images and the ad loading from
     * onCreate are not redone.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", 0);
        Locked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", 0);
        paid = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", 0);

        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);


        super.onStart();


    }

}
