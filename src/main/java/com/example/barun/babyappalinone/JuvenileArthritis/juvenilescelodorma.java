/*
 * Shows a content screen with two identical button bars (order, consult, contact, unlock pro), two
 * banner ads and a back-press rating prompt. The order, consult and unlock buttons only record a
 * number in pendingAction. The Play Billing client built in onCreate reports to
 * onPurchasesUpdated, which uses that number to choose which stored flag or strings to update, and
 * then consumes the purchased items. Flags kept in SharedPreferences are read in onCreate and
 * again in onStart: the pro lock, the ad check and the back-press count. onCreate uses them to
 * pick the unlock button image and to decide whether ads load, and onDestroy releases the ads and
 * empties the cache directory.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners2.AppLinkClickListener3;
import app.ui.listeners2.JuvenileResetPrefsListener;
import app.ui.listeners2.ScelodormaBillingListener;
import app.ui.listeners2.ScelodormaMailClickListener;
import app.ui.listeners2.ScelodormaPurchaseStateListener;
import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener because the billing client is built with setListener(this),
 * so every purchase result comes back to onPurchasesUpdated on this instance.
 */
public class juvenilescelodorma extends Activity implements PurchasesUpdatedListener {

    /**
     * Selects the branch in onPurchasesUpdated: 1 is set by the unlock buttons while locked, 3 by
     * the consult buttons and 4 by the order buttons. The value 2 clears the payment check flag,
     * and 0, the value before any click, matches no branch.
     */
    public int pendingAction;
    public AlertDialog rateUsDialog;
    public Button order, consult, contact_us, unlock_pro1, unlock_pro, order1, consult1, contact_us1;
    /**
     * Mirrors "lock" in the "pro" preferences and defaults to true, so the screen treats pro as
     * locked until a purchase result clears it.
     */
    public boolean proLocked;
    public ImageView promo, sub, back;
    public LinearLayout ads, ads1, ads_cross1, ads_cross2;
    public com.google.android.gms.ads.AdView adView;
    public com.google.android.gms.ads.AdView av2;
    public BillingClient billingClient;
    public SharedPreferences proPrefs, adPrefs, paymentPrefs, orderPrefs, myPrefs;
    /**
     * Back-press count from 0 to 3, stored as "key" in "MyPref" so the count carries over between
     * visits to this screen.
     */
    public int key;
    /**
     * Holds the order id, loaded from the order preferences in onCreate and replaced by the first
     * queried purchase when a result comes back OK.
     */
    public String dietitian;
    /**
     * Mirrors "check" in the "payment" preferences and defaults to true; while it is true,
     * onCreate loads both banner ads.
     */
    public boolean check;
    public MemoryCache cache = new MemoryCache();

    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        // Response codes other than OK and ITEM_ALREADY_OWNED fall through without any change.
        switch (responseCode.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                // Reads the in-app purchases the client already holds and takes the order id from
                // the first entry, not from the purchases passed to this callback.
                Purchase.PurchasesResult purchasesResult2 = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                dietitian = purchasesResult2.getPurchasesList().get(0).getOrderId();
                purchasesResult2.getPurchasesList().get(0).getSku();
                if (pendingAction == 2) {
                    if (check) {
                        // The stored flag and the field are cleared together, because onStart
                        // reloads the field from the preferences each time the screen becomes
                        // visible.
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        check = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    // Saves the order id with the instruction text, then reads the id back from
                    // the same preferences into the field.
                    AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitian = orderPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
                // finish() only schedules the close, so the rest of this method still runs:
                // MainActivity is started and the purchases below are consumed.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Walks the list delivered to this callback rather than the queried list used
                // above.
                for (Purchase purchase : purchases) {
                    // Only completed purchases are consumed; pending ones are skipped and stay
                    // unconsumed.
                    if(purchase.getPurchaseState()==Purchase.PurchaseState.PURCHASED){
                        String purchaseToken=purchase.getPurchaseToken();
                        if(purchaseToken==null){
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams=ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        ConsumeResponseListener consumeResponseListener= new ScelodormaPurchaseStateListener(this);
                        // Consumption runs asynchronously, and its result goes to a
                        // ScelodormaPurchaseStateListener that holds this activity.
                        billingClient.consumeAsync(consumeParams,consumeResponseListener);

                    }
                }
                break;
            // Applies the same flag and string updates as OK, but does not query, finish, navigate
            // or consume. The order id stored in branch 3 is therefore whatever the field already
            // held.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                if (pendingAction == 2) {
                    if (check) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        check = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitian = orderPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
                break;
        }
    }

    // Counts back presses; the third one shows the rating dialog instead of closing.
    @Override
    public void onBackPressed() {
        // Each press below the third persists the new count and then closes the screen in the else
        // branch below. Because onCreate and onStart reload the count, presses on separate visits
        // add up; for example, a stored 2 becomes 3 on the next press and the dialog appears.
        if(key==0) {
            key=1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor  editor=myPrefs.edit();
            editor.putInt("key", key);
            editor.apply();
        }
        else if(key==1){
            key=2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor  editor=myPrefs.edit();
            editor.putInt("key", key);
            editor.apply();
        }
        else if(key==2){
            key=3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor  editor=myPrefs.edit();
            editor.putInt("key", key);
            editor.apply();
        }
        // Nothing in this method lowers key, so once it reaches 3 every later back press shows the
        // dialog instead of finishing.
        if (key == 3) {

            rateUsDialog = new AlertDialog.Builder(this).create();
            // The dialog is shown before its content is replaced with the rateus layout, and the
            // three buttons are then looked up in that layout.
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key and outside touches do not dismiss it; only its
            // buttons respond.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button bawesome = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateUsDialog.findViewById(R.id.breason);
            Button blater = (Button) rateUsDialog.findViewById(R.id.blater);
            bawesome.setOnClickListener(new AppLinkClickListener3(this));
            blater.setOnClickListener(new JuvenileResetPrefsListener(this));
            breason.setOnClickListener(new ScelodormaMailClickListener(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.juvenilescleroderma);
        System.gc();
        Runtime.getRuntime().gc();
        cache.clear();
        // Mode 0 is the value of MODE_PRIVATE, so these stores are private to the app just like
        // the ones opened by name below.
        paymentPrefs = getSharedPreferences("payment",0);
        // Defaults to true when nothing is stored, so ads are requested until a purchase result
        // clears the flag.
        check = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is the field's current value, which is 0 on a new instance.
        key = myPrefs.getInt("key", key);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        // The layout includes the same button set twice; each pair below is wired with identical
        // handlers so that both bars behave alike.
        View incl = findViewById(R.id.include);
        order = (Button) incl.findViewById(R.id.order);
        consult = (Button) incl.findViewById(R.id.consult);
        contact_us = (Button) incl.findViewById(R.id.contact_us);
        unlock_pro = (Button) incl.findViewById(R.id.unlock_pro);
        View incl1 = findViewById(R.id.include1);
        order1 = (Button) incl1.findViewById(R.id.order1);
        consult1 = (Button) incl1.findViewById(R.id.consult1);
        contact_us1 = (Button) incl1.findViewById(R.id.contact_us1);
        unlock_pro1 = (Button) incl1.findViewById(R.id.unlock_pro1);
        orderPrefs = getSharedPreferences("ashish",0);
        dietitian=orderPrefs.getString("dietitian","");
        orderPrefs.getString("info","");
        orderPrefs.getString("diet.chart","");
        orderPrefs.getString("info1","");
        // The unlock buttons show the pro-feature image when unlocked and the unlock image while
        // locked; this choice is made only here, not in onStart.
        if (!proLocked) {
            unlock_pro.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlock_pro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlock_pro.setBackgroundResource(R.drawable.unlock_pro);
            unlock_pro1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is the purchase listener, and connection events go to
        // ScelodormaBillingListener, which receives this activity.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new ScelodormaBillingListener(this));
        consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The click only records which outcome a later purchase result should apply;
                    // the order-number branch runs when onPurchasesUpdated next reports.
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(juvenilescelodorma.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consult1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(juvenilescelodorma.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Records action 4, so the next purchase result takes the diet-chart branch of
                    // onPurchasesUpdated.
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(juvenilescelodorma.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        order1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(juvenilescelodorma.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlock_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While locked, the click records action 1 so a later purchase result clears the
                // lock; once unlocked, the click opens the pro features screen instead.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(juvenilescelodorma.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent i = new Intent(juvenilescelodorma.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });
        unlock_pro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(juvenilescelodorma.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent i = new Intent(juvenilescelodorma.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });
        contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; the
                // subject and body name the app through its app_name string.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    // If no app can take the intent, ActivityNotFoundException is caught and the
                    // click does nothing.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {

                }
            }
        });
        contact_us1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {

                }
            }
        });
        promo = (ImageView) findViewById(R.id.promo);
        sub = (ImageView) findViewById(R.id.sub);
        back = (ImageView) findViewById(R.id.back);
        ads_cross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        ads_cross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        ads1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only in onAdLoaded, so they stay
        // hidden when ads are skipped or fail to load.
        ads1.setVisibility(View.GONE);
        ads = (LinearLayout) findViewById(R.id.linearads2);
        ads.setVisibility(View.GONE);
        ads_cross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ads_cross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens GiftActivity using the application context.
                Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Routes the on-screen back icon through onBackPressed, so it advances the same
                // persisted counter and can show the rating dialog.
                juvenilescelodorma.this.onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        cache.clear();
        // Ads are requested only while the payment check flag is true, so adView and av2 stay null
        // otherwise.
        if (check) {
            adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView1);
            com.google.android.gms.ads.AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView, View.GONE);
            com.google.android.gms.ads.AdRequest adRequest = builder.build();
            adView.loadAd(adRequest);
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the ad view and its container together once an ad arrives.
                    adView.setVisibility(View.VISIBLE);
                    ads1.setVisibility(View.VISIBLE);
                }
            });
            av2 = (AdView) findViewById(R.id.adView2);
            builder = AppUtils.newAdRequestBuilder(av2, View.GONE);
            adRequest = builder.build();
            av2.loadAd(adRequest);
            av2.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    // The second banner follows the same pattern with its own container.
                    av2.setVisibility(View.VISIBLE);
                    ads.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The null checks cover the case where check was false and no ad views were assigned; the
        // ads are destroyed before super.onDestroy().
        if (adView != null) adView.destroy();
        if (av2 != null) av2.destroy();
        super.onDestroy();
        try {
            // Removes the app's cache directory and its contents; a failure is printed and does
            // not stop the rest of teardown.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // throw null raises a NullPointerException, so this block always ends in the catch and
            // passes that exception to AppUtils.logException.
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }

    }

    /**
     * Deletes depth first, children before their parent, because File.delete only removes a
     * directory once it is empty. For a directory holding files a and b, it deletes a, then b,
     * then the directory, and returns true. The first child that fails to delete stops the walk
     * and returns false, leaving the remaining entries in place. A null argument or a path that is
     * neither a file nor a directory returns false.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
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

    @Override
    public void onStart() {
        // Reloads the pro lock, ad check and back-press count each time the screen becomes
        // visible, so changes made on other screens reach these fields. The unlock images and ads
        // set in onCreate are not refreshed here.
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        check = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        key = myPrefs.getInt("key", key);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
