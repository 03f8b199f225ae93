/*
 * Shows a static malaria information page whose screen wires two identical button bars, banner
 * ads, a rating prompt and Play Billing together. onCreate and onStart load the "pro" lock flag,
 * the "payment" check flag and a persisted back-press count from SharedPreferences. Button clicks
 * only record a pendingAction code, and onPurchasesUpdated later reads that code to decide which
 * stored preference to change once billing reports OK or ITEM_ALREADY_OWNED. Banner ads are
 * requested only while the payment flag is true. The third back press opens a rating dialog
 * instead of closing the page.
 */
package com.example.barun.babyappalinone.Fever;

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
import app.ui.listeners.MalariaBillingSetupListener2;
import app.ui.listeners.MalariaFeedbackClickListener;
import app.ui.listeners.MalariaPurchaseUpdateListener;
import app.ui.listeners.MalariaRateClickListener;
import app.ui.listeners.MalariaResetClickListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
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
 * Registered as the BillingClient's PurchasesUpdatedListener in onCreate, so purchase results
 * arrive in onPurchasesUpdated on this instance.
 */
public class Whatismalaria extends Activity implements PurchasesUpdatedListener {



    public SharedPreferences myPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences paymentPrefs;
    /**
     * Mirrors "lock" in the "pro" preferences, defaulting to true; it picks the unlock buttons'
     * drawable and whether a click records action 1 or opens AllProfeatures.
     */
    public boolean proLocked;
    /**
     * Mirrors "check" in the "payment" preferences, defaulting to true; banner ads are requested
     * in onCreate only while it is true.
     */
    public boolean paymentChecked;
    /**
     * Action code read by onPurchasesUpdated: 1 clears the pro lock, 2 clears the payment check, 3
     * stores an order ID, 4 writes the diet-chart keys. The initial 0 matches no branch, so a
     * purchase result then changes no preference.
     */
    public int pendingAction;
    public SharedPreferences orderPrefs ;
    /**
     * Runs 0 to 3 and is persisted under "key" in "MyPref" so the count survives leaving and
     * reopening the page.
     */
    public int backPressCount;
    public AdView adView1, adView2;
    public LinearLayout linearAds1, linearAds2;
    public MemoryCache sdkHelper = new MemoryCache();
    /**
     * Holds the order ID of the first queried in-app purchase, or the "dietitian" value read from
     * the "ashish" preferences in onCreate.
     */
    public String dietitianNumber;
    public LinearLayout adsCross1, adsCross2;
    public ImageView subImage;
    public ImageView promoImage,backImage;
    public BillingClient billingClient;
    public Button orderButton1 ,orderButton2,consultButton1,consultButton2,contactUsButton1,contactUsButton2,unlockProButton1,unlockProButton;
    public AlertDialog rateDialog;
    public SharedPreferences adPrefs;


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

        // On OK, the order ID is taken from a fresh query of in-app purchases, using entry 0,
        // rather than from the list passed to this callback.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Purchase.PurchasesResult inAppResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            Purchase dietitianPurchase = inAppResult.getPurchasesList().get(0);
            dietitianNumber = dietitianPurchase.getOrderId();
            inAppResult.getPurchasesList().get(0).getOrderId();

            // Example: with pendingAction 2 and paymentChecked true, "check" is saved as false, so
            // the next onCreate skips loading ads.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                // With the lock cleared, a later onCreate gives both unlock buttons the
                // go_to_pro_feature drawable and makes them open AllProfeatures.
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                // Stores the order ID under "dietitian" and an instruction text under "info", then
                // reads "dietitian" back with a single-space default.
                AppUtils.putStrings(orderPrefs.edit(),"dietitian",dietitianNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }

            else if (pendingAction == 4) {
                AppUtils.putStrings(orderPrefs,"diet.chart","","info1","");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

            // finish() does not return early, so MainActivity is still started and the consume
            // loop below still runs.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // Only items in PURCHASED state are consumed; pending ones are skipped. A missing
            // token throws IllegalArgumentException out of this callback. Each consume result is
            // handed to a MalariaPurchaseUpdateListener.
            for (Purchase purchase : list) {
                int purchaseState = purchase.getPurchaseState();
                if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                    String token = purchase.getPurchaseToken();
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams parms = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                    MalariaPurchaseUpdateListener listner = new MalariaPurchaseUpdateListener(this);
                   billingClient.consumeAsync(parms, listner);

                }

            }

        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                AppUtils.putStrings(orderPrefs.edit(),"dietitian",dietitianNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if (pendingAction == 4) {
                AppUtils.putStrings(orderPrefs,"diet.chart","","info1","");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Each press moves the count one step, 0 to 1 to 2 to 3, and persists it. Example: on a
        // fresh install the first press stores 1 and, not being 3, finishes the page.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs  = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs  = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        // A separate if rather than an else branch, so the press that raises the count from 2 to 3
        // shows the dialog at once. Nothing here lowers the count, so every later press at 3 shows
        // the dialog again.
        if (backPressCount == 3) {

            rateDialog = new AlertDialog.Builder(this).create();
            // The custom layout is set after show(), once the dialog's window exists; the
            // findViewById calls below then search the rateus layout.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through its own buttons' listeners.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesomeButton = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button) rateDialog.findViewById(R.id.breason);
            Button laterButton = (Button) rateDialog.findViewById(R.id.blater);

            awesomeButton.setOnClickListener(new MalariaRateClickListener(this));
            laterButton.setOnClickListener(new MalariaResetClickListener(this));
            reasonButton.setOnClickListener(new MalariaFeedbackClickListener(this));

        }

        else {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatismalaria);

        System.gc();
        Runtime.getRuntime().gc();
        sdkHelper.clear();

        // The true default means a first launch counts as pro-locked and ad-showing until a
        // purchase result clears these flags.
        paymentPrefs = getSharedPreferences("payment",0);
        paymentChecked = paymentPrefs.getBoolean("check",true);

        myPrefs = getSharedPreferences("MyPref", 0);
        // The default argument is the field's current value, 0 on a new instance.
        backPressCount = myPrefs.getInt("key",backPressCount);
        adPrefs = getSharedPreferences("my pref1",0);
        adPrefs.getInt("ads",0);

        proPrefs  = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock",true);

        // Both included bars expose the same four roles, and each button is looked up inside its
        // own include container.
        orderButton1 = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton1 = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton1 = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        orderPrefs = getSharedPreferences("ashish", 0);
        dietitianNumber = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");


        // The drawable is chosen once here; onStart rereads proLocked but does not update either
        // button's background.
        if(!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);

        }
        else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);

        }

        if(!proLocked) {
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

        }
        else {
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

        }


        // enablePendingPurchases is called before build(); purchase updates go to this activity.
        // The connection is made asynchronously, with its setup result going to
        // MalariaBillingSetupListener2.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new MalariaBillingSetupListener2(this));


        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The click only records action 3, which a later purchase result then applies.
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Whatismalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Whatismalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Records action 4, which a later OK or ITEM_ALREADY_OWNED result uses to
                    // write "diet.chart" and "info1".
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Whatismalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Whatismalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While locked, the click records action 1; once unlocked, it opens
                // AllProfeatures.
                if(proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Whatismalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }

                else if(!proLocked) {

                    Intent intent = new Intent(Whatismalaria.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });


        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(proLocked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Whatismalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }

                else if(!proLocked) {

                    Intent intent = new Intent(Whatismalaria.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });


        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SENDTO with a bare mailto: URI restricts the chooser to email apps. The
                // subject and body include the app name from resources.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunbeamapps.example"});

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));

                String msgBody = "Dear sunbeamapps.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n";
                emailIntent.putExtra(Intent.EXTRA_TEXT, msgBody);
                try {
                    // If no app handles the intent, ActivityNotFoundException is caught and
                    // ignored, so the tap does nothing.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }


            }
        });

        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunbeamapps.example"});

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));

                String msgBody = "Dear sunbeamapps.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n";
                emailIntent.putExtra(Intent.EXTRA_TEXT, msgBody);
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }

            }
        });



        promoImage = (ImageView) findViewById(R.id.promo);
        subImage =(ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);

        linearAds1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from the ads' onAdLoaded callbacks,
        // so a failed load leaves no empty space.
        linearAds1.setVisibility(View.GONE);
        linearAds2 = (LinearLayout) findViewById(R.id.linearads2);
        linearAds2.setVisibility(View.GONE);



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


        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);

                }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing through onBackPressed means the back image also advances the stored
                // count and can open the rating dialog.
                onBackPressed();
            }

        });



        System.gc();
        Runtime.getRuntime().gc();
        sdkHelper.clear();

        // When paymentChecked is false, no ad is requested, adView1 and adView2 stay null, and
        // both containers stay GONE.
        if (paymentChecked) {

            adView1 = (AdView) this.findViewById(R.id.adView1);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest = builder1.build();
            adView1.loadAd(adRequest);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The banner and its container become visible together only after this ad has
                    // loaded.
                    adView1.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(View.VISIBLE);

                }
            });


            adView2 = (AdView) this.findViewById(R.id.adView2);
            AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest2 = builder2.build();
            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    linearAds2.setVisibility(View.VISIBLE);

                }
            });

        }



    }
    @Override public void onDestroy() {
        // Null checks are needed because the ad views are assigned only when ads were requested in
        // onCreate.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Deletes the cache directory and everything in it; any exception is printed, so it
            // does not stop the rest of onDestroy.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try {PurchaseApplication.initialize();
            // this step always fails with a NullPointerException, which is logged below
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }

    /**
     * Deletes depth-first and stops at the first failure. Example: a directory holding files a and
     * b deletes a, then b, then itself and returns true; if deleting a fails, false is returned
     * and b and the directory remain. A null or nonexistent path returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override public void onStart() {

        // Rereads the flags each time the page comes to the front, so values changed in other
        // screens apply to later clicks and back presses; button drawables and ads are not redone
        // here.
        proPrefs  = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock",true);

        paymentPrefs = getSharedPreferences("payment",0);
        paymentChecked = paymentPrefs.getBoolean("check",true);

        myPrefs = getSharedPreferences("MyPref", 0);
        // Uses the in-memory count as the default when nothing is stored under "key".
        backPressCount = myPrefs.getInt("key",backPressCount);

        adPrefs  = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);


        super.onStart();
    }

}
