/*
 * Shows a typhoid information screen with two identical button bars, optional banner ads and
 * in-app purchase handling through the Play Billing client. The shown button listeners record a
 * purchase intent code in pendingAction: 1 for unlock pro, 3 for consult and 4 for order.
 * onPurchasesUpdated reads that code to decide which saved flag or text to change. The screen's
 * state lives in SharedPreferences: "payment"/"check" decides whether ads load, "pro"/"lock" picks
 * the unlock button's look, and "MyPref"/"key" counts back presses toward a rate dialog. onCreate
 * loads these values and wires the views, onStart reloads the values, and onDestroy releases the
 * ads and empties the cache directory.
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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.ui.listeners.TyphoidRateAppClickListener;
import app.ui.listeners.ResetOnClickListener;
import app.ui.listeners.FeedbackEmailTyphoidListener;
import app.ui.listeners.TyphoidProductQueryListener;
import app.ui.listeners.TyphoidPurchaseStateListener;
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
 * Activity that is also the purchase listener; onCreate passes itself to BillingClientImpl, so
 * billing results come back to onPurchasesUpdated below.
 */
public class causesoftyphoidfever extends Activity implements PurchasesUpdatedListener {

    public AlertDialog rateDialog;
    /**
     * Saved under "MyPref"/"key" and restored in onCreate and onStart, so the count carries over
     * between visits to this screen.
     */
    public int backPressCount;
    public SharedPreferences myPrefs;
    public MemoryCache memoryHelper = new MemoryCache();
    public BillingClient billingClient;
    public AdView adView1,adView2;
    public LinearLayout adsCross1, adsCross2;
    public LinearLayout linearAds1,linearAds2;
    public ImageView  backImage ,subImage ,promoImage;
    public Button orderButton , consultButton ,contactUsButton ;
    public Button orderButton1, consultButton1 ,contactUsButton1 ,unlockProButton1 ,unlockProButton;
    /**
     * Starts at 0, which matches no branch in onPurchasesUpdated; with 0 a successful purchase
     * still navigates and consumes but changes no preference.
     */
    public int pendingAction = 0;
    public String orderNumber;
    /**
     * Mirror of "payment"/"check", which defaults to true; while true, onCreate loads both banner
     * ads.
     */
    public boolean paymentChecked;
    public SharedPreferences adPrefs;

    public SharedPreferences paymentPrefs;
    public SharedPreferences infoPrefs;
    /**
     * Mirror of "pro"/"lock", which defaults to true; it chooses the unlock button drawable and
     * what that button does when pressed.
     */
    public boolean proLocked;
    public SharedPreferences proPrefs;
    /**
     * Handles billing results by response code: 0 applies the pending action, returns to
     * MainActivity and consumes purchased items, and 7 applies only the pending action. Other
     * codes do nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

        int responseCode = billingResult.a;
        // 0: the purchase went through
        if (responseCode == 0) {
            // Queries owned in-app purchases and takes the first one's a() as the order number, so
            // at least one owned purchase is required here.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
            List<Purchase> purchases = purchasesResult.a;
            orderNumber = purchases.get(0).a();
            purchases.get(0).a();
            // Code 2 clears the payment check, so later onCreate calls skip loading ads.
            if (pendingAction == 2) {

                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }

            } else if (pendingAction == 1) {
                // Persists the unlock; the next onCreate then shows the go_to_pro_feature
                // drawable, and the button opens AllProfeatures.
                if (proLocked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                // Stores the order number together with the instruction text in the info
                // preferences through the editor overload of putStrings; the value is then read
                // back into orderNumber.
                AppUtils.putStrings(infoPrefs.edit() , "dietitian" , orderNumber , "info" , "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                orderNumber = infoPrefs.getString("dietitian", " ");

                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                // Code 4 writes empty strings for both keys, using the overload that takes the
                // preferences object itself.
                AppUtils.putStrings(infoPrefs ,"diet.chart" , "" , "info1" ,"");

                myPrefs.getString("diet.chart", "");

                myPrefs.getString("info1", "");

            }

            // finish() only marks the activity for closing, so the rest of this callback,
            // including the consume loop, still runs before it is destroyed.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            // Walks the purchases delivered with this callback, not the list queried above.
            for (Purchase purchase : list) {
                // Consumes only items in the PURCHASED state, so pending purchases are left
                // untouched.
                if (purchase.b() == Purchase.PurchaseState.PURCHASED) {

                    {
                        // A missing token stops the loop with an exception before any later
                        // purchase in the list is consumed.
                        String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // Consume parameters are built by setting the token field directly, and
                        // TyphoidPurchaseStateListener receives the asynchronous consume result.
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;
                        TyphoidPurchaseStateListener purchaseStateListener = new TyphoidPurchaseStateListener(this);

                        billingClient.consumeAsync(consumeParams, purchaseStateListener);
                    }
                }

            }
        // 7: the item is already owned
        } else if (responseCode == 7) {
            // Code 7 means the item is already owned; the same flag updates as code 0 are applied,
            // but nothing is consumed and the screen stays open.
            if (pendingAction == 2) {
                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }

            } else if (pendingAction == 1) {
                if (proLocked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                 // orderNumber here still holds the value loaded in onCreate or left by an earlier
                 // purchase, since no purchase query runs on this path.
                 AppUtils.putStrings(infoPrefs.edit() , "dietitian" , orderNumber , "info" , "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                orderNumber = infoPrefs.getString("dietitian", " ");

                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                AppUtils.putStrings(infoPrefs ,"diet.chart" , "" , "info1" ,"");
                myPrefs.getString("diet.chart", "");

                myPrefs.getString("info1", "");
            }

        }
    }

    /**
     * Counts back presses up to 3 and persists each step. Below 3 the activity finishes; at 3 the
     * rate dialog opens instead. Example: with a stored count of 1, a press stores 2 and closes
     * the screen, and the next visit's press stores 3 and shows the dialog. Once the count is 3,
     * no branch changes it, so every later press shows the dialog again until something else
     * rewrites "key".
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        if (backPressCount == 3) {
            // setContentView is called after show() so the rateus layout replaces the default
            // content the dialog installs when it is created.
            rateDialog = new AlertDialog.Builder(causesoftyphoidfever.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog can be closed only through one of its three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome, reason, later;
            awesome = rateDialog.findViewById(R.id.bawesome);
            reason = rateDialog.findViewById(R.id.breason);
            later = rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new TyphoidRateAppClickListener(this));
            later.setOnClickListener(new ResetOnClickListener(this));
            reason.setOnClickListener(new FeedbackEmailTyphoidListener(this));
        } else {
            finish();
        }
    }
    /**
     * Order matters here: the layout must be set before any findViewById call, and the saved flags
     * must be loaded before the button drawables and the ad decision that depend on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.causesoftyphoidfever);
        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();

        paymentPrefs = getSharedPreferences("payment", 0);
        // An absent key reads as true, so a fresh install shows ads until a purchase clears the
        // flag.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", 0);
        // The default is the field's current value, which is 0 on a new instance.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        // Both included bars contain the same four buttons under different ids; each pair gets
        // matching listeners below.
        View respBtn = (View) findViewById(R.id.include);
        orderButton = (Button) respBtn.findViewById(R.id.order);
        consultButton = (Button) respBtn.findViewById(R.id.consult);
        contactUsButton = (Button) respBtn.findViewById(R.id.contact_us);
        unlockProButton = (Button) respBtn.findViewById(R.id.unlock_pro);
        View respBtn1 = (View) findViewById(R.id.include1);
        orderButton1 = (Button) respBtn1.findViewById(R.id.order1);
        consultButton1 = (Button) respBtn1.findViewById(R.id.consult1);
        contactUsButton1 = (Button) respBtn1.findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) respBtn1.findViewById(R.id.unlock_pro1);
        infoPrefs = getSharedPreferences("ashish", 0);

        orderNumber = infoPrefs.getString("dietitian", "");

        infoPrefs.getString("info", "");

        infoPrefs.getString("diet.chart", "");

        infoPrefs.getString("info1", "");

        // A locked user sees the unlock_pro drawable, and an unlocked user sees the
        // go_to_pro_feature drawable on both bars.
        if (proLocked == true) {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        } else if (proLocked == false) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }

        // The activity is passed to the billing client both as context and as its purchase
        // listener.
        billingClient = new BillingClientImpl(null, true, this, this);
        // Hands a TyphoidProductQueryListener bound to this activity to the client's e method.
        billingClient.e(new TyphoidProductQueryListener(this));

        // Consult only records pending action 3; onPurchasesUpdated later uses it to store the
        // order number and the instructions.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(causesoftyphoidfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(causesoftyphoidfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Order records pending action 4, which onPurchasesUpdated turns into empty diet-chart
        // strings.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(causesoftyphoidfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(causesoftyphoidfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // When locked, the press records pending action 1; when unlocked, it opens the pro
        // features screen directly.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked == true) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causesoftyphoidfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (proLocked == false) {
                    Intent intent = new Intent(causesoftyphoidfever.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });
        // Same behavior as the first unlock button, for the second bar.
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked == true) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causesoftyphoidfever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (proLocked == false) {
                    Intent intent = new Intent(causesoftyphoidfever.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        // Builds a pre-filled support email; ACTION_SENDTO with a "mailto:" URI limits the chooser
        // to email apps.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support"
                        + "\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                // With no email app installed, ActivityNotFoundException is swallowed, so the
                // press does nothing instead of crashing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        // Same email action as the first contact button, for the second bar.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support"
                        + "\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);

        adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);

        // Both ad containers start hidden and become visible only in onAdLoaded, so a failed load
        // leaves no empty space.
        linearAds1 = findViewById(R.id.linearads1);
        linearAds1.setVisibility(View.GONE);

        linearAds2 = findViewById(R.id.linearads2);
        linearAds2.setVisibility(View.GONE);


        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        // The on-screen back image goes through the same counting and rate-dialog logic as the
        // system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();
        // Ads are requested only while the payment check is still set; once cleared, both ad views
        // stay unloaded and hidden.
        if (paymentChecked == true) {

            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(adView1, View.GONE);

            AdRequest adRequest = new AdRequest(adRequestBuilder);
            adView1.loadAd(adRequest);

            // On a successful load, the ad view and its container are both made visible.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(View.VISIBLE);

                }
            });
            adView2 = findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);

            AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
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

    /**
     * Ad views are destroyed before super.onDestroy; the null checks cover the case where ads were
     * never loaded because the payment check was off.
     */
    @Override
    public void onDestroy() {
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();

        try {
            // Empties the app cache directory on every destroy; any failure is printed and does
            // not stop the rest of the teardown.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first: children are deleted before their parent directory, because a directory
     * can only be deleted once it is empty. It returns false for null or a missing path and stops
     * at the first child that fails. Example: for a cache directory holding a file and a
     * subdirectory, the file goes first, then the subdirectory's contents and the subdirectory
     * itself, and finally the cache directory.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Re-reads the saved flags whenever the screen becomes visible again, so a purchase or reset
     * made in another screen is reflected in these fields.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", 0);
        // Falls back to the in-memory count when the key is absent.
        backPressCount = myPrefs.getInt("key", backPressCount);


        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);

        super.onStart();

    }

}
