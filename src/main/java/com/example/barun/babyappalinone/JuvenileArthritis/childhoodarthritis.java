/*
 * A screen with two copies of one button set (order, consult, unlock pro, contact us), two banner
 * ad slots, a back-press counter and a Play Billing client. onCreate reads flags from the
 * "payment", "pro", "MyPref" and "ashish" preference files, styles the unlock buttons, builds the
 * billing client, wires the buttons, and loads ads only while the payment flag is set. Consult,
 * order and unlock clicks store an action code in pendingAction. onPurchasesUpdated later reads
 * that code to decide which flag or stored text a completed or already-owned purchase changes.
 * onStart rereads the flags, and onDestroy releases the ad views and deletes the cache directory.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

import android.app.Activity;
import android.app.AlertDialog;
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
import app.ui.listeners2.OpenAppLinkClickListener;
import app.ui.listeners2.ResetOnClickListener;
import app.ui.listeners2.ChildhoodFeedbackOnClickListener;
import app.ui.listeners2.BillingSetupListenerA;
import app.ui.listeners2.PurchaseResultListener;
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

public class childhoodarthritis extends Activity implements PurchasesUpdatedListener {
    public SharedPreferences adsPrefs;
    public SharedPreferences myPrefs;
    public SharedPreferences paymentPrefs;
    public String dietitianInfo;
    /**
     * Key under which the consult branch reads the order id back from orderInfoPrefs.
     */
    static final String SKU_Dietitian = "dietitian";
    public Button orderButton,consultButton,unlockProButton, orderButton1, consultButton1, unlockProButton1,contactUsButton,contactUsButton1;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    /**
     * Mirrors "check" in the "payment" file and defaults to true when the key is absent; while
     * true, onCreate loads the two banner ads, and purchase action 2 sets it to false.
     */
    public boolean paymentChecked;
    /**
     * Back-press count mirrored under "key" in "MyPref"; onBackPressed moves it from 0 to 1 to 2
     * to 3 and shows the rating dialog once it reaches 3.
     */
    public int clickCount;
    /**
     * Mirrors "lock" in the "pro" file and defaults to true; true shows the unlock_pro image and
     * makes the unlock buttons record action 1, while false makes them open AllProfeatures.
     */
    public boolean locked;
    /**
     * Action code read by onPurchasesUpdated: 1 clears the lock, 2 clears the payment check, 3
     * stores the order id text and is set by consult clicks, 4 writes the diet chart keys and is
     * set by order clicks; 0, the initial value, matches no branch.
     */
    public int pendingAction;
    public SharedPreferences orderInfoPrefs;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public SharedPreferences lockPrefs;
    public AlertDialog alertDialog;
    public MemoryCache memoryCleaner = new MemoryCache();
    public AdView adView1;
    public AdView adView2;
    public BillingClient billingClient;

    /**
     * Billing callback for the client built in onCreate. On OK it takes the order id of the first
     * in-app purchase reported by queryPurchases and applies the branch picked by pendingAction.
     * It then closes this screen, opens MainActivity and consumes every purchase in the PURCHASED
     * state. ITEM_ALREADY_OWNED applies the same branch but stays on the screen and consumes
     * nothing; USER_CANCELED and other codes change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Purchase.PurchasesResult result = billingClient
                    .queryPurchases(BillingClient.SkuType.INAPP);
            dietitianInfo = result.getPurchasesList().get(0).getOrderId();
            String orderIdNoa =  result.getPurchasesList().get(0).getOrderId();

            // The field and the stored flag change together, and only while the flag is still
            // true, so a repeated result for the same action writes nothing.
            if (pendingAction == 2) {
                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;


                }
            } else if (pendingAction == 1) {
                if (locked == true) {
                    AppUtils.saveBoolean(lockPrefs, "lock", false);
                    locked = false;


                }
            } else if (pendingAction == 3) {
                // Passes the order id under "dietitian" and an instruction text under "info" to
                // AppUtils.putStrings with an editor of the "ashish" file; onCreate reads these
                // same keys.
                AppUtils.putStrings(orderInfoPrefs.edit(), "dietitian", dietitianInfo, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reads the order id back with " " as the default, so dietitianInfo ends up
                // holding whatever the "dietitian" key now returns.
                dietitianInfo = orderInfoPrefs.getString(SKU_Dietitian, " ");
                String associate_infoText = myPrefs.getString("info", " ");
            }
            else if (pendingAction == 4) {
                // Action 4 passes empty strings for "diet.chart" and "info1", the keys onCreate
                // reads into floatingPopupAD and floatingPopupADinfo.
                AppUtils.putStrings(orderInfoPrefs, "diet.chart", "", "info1", "");
                String dietChartText = myPrefs.getString("diet.chart", "");
                String associate_infoText = myPrefs.getString("info1", "");
            }
            // finish() only schedules the close, so MainActivity still starts and the consume loop
            // below still runs within this call.
            finish();

            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Consuming each PURCHASED item lets the same in-app product be bought again;
            // purchases in any other state, such as pending, are left alone.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    String purchaseToken = purchase.getPurchaseToken();
                    // A purchased item without a token ends the callback with an exception before
                    // consumeAsync is reached.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams =
                            ConsumeParams
                                    .newBuilder()
                                    .setPurchaseToken(purchaseToken)
                                    .build();

                    // The listener is given this activity and receives the outcome of the
                    // asynchronous consume.
                    PurchaseResultListener listener = new PurchaseResultListener(this);

                    billingClient.consumeAsync(consumeParams, listener);

                }
            }
        } else if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned item gets the same per-action flag updates as the OK branch.
            if (pendingAction == 2) {
                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked == true) {
                    AppUtils.saveBoolean(lockPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {
                AppUtils.putStrings(orderInfoPrefs.edit(), "dietitian", dietitianInfo, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = orderInfoPrefs.getString(SKU_Dietitian, " ");
                String associate_infoText = myPrefs.getString("info", " ");
            }
            else if (pendingAction == 4) {
                AppUtils.putStrings(orderInfoPrefs, "diet.chart", "", "info1", "");
                String dietChartText = myPrefs.getString("diet.chart", "");
                String associate_infoText = myPrefs.getString("info1", "");
            }
        }
    }
    /**
     * Counts back presses across visits in "MyPref". A stored 0 becomes 1 and the screen closes,
     * and 1 becomes 2 and it closes. A 2 becomes 3 and the rating dialog opens instead. At 3 the
     * count stays and the dialog opens again; any other stored value closes the screen without a
     * change.
     */
    @Override
    public void onBackPressed() {
        if(clickCount == 0){
            clickCount = 1;
            // Each step stores the new count with apply(), an asynchronous write, so the next
            // onCreate or onStart sees it.
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", clickCount);
            editor.apply();
        }
        else if(clickCount== 1){
            clickCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", clickCount);
            editor.apply();
        }else if(clickCount == 2){
            clickCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", clickCount);
            editor.apply();
        }
        if(clickCount == 3){
            alertDialog = new AlertDialog.Builder(this)
                    .create();
            // The dialog is shown before setContentView because AlertDialog installs its own
            // layout when it is first shown, which would replace a layout set earlier; the buttons
            // can be looked up only after rateus is set.
            alertDialog.show();
            alertDialog.setContentView(R.layout.rateus);
            // With cancelable off, a back press or an outside touch does not dismiss the dialog.
            alertDialog.setCancelable(false);
            alertDialog.setTitle("");
            final Button bAwesome = (Button) alertDialog
                    .findViewById(R.id.bawesome);
            final Button bReason = (Button)alertDialog.findViewById(R.id.breason);
            final Button bLater = (Button) alertDialog.findViewById(R.id.blater);
            // Each listener is given this activity; what the three buttons do is decided inside
            // those listener classes.
            bAwesome.setOnClickListener(new OpenAppLinkClickListener(this));
            bLater.setOnClickListener(new ResetOnClickListener(this));
            bReason.setOnClickListener(new ChildhoodFeedbackOnClickListener(this));
        }
        else{
            finish();

        }
    }

    /**
     * Builds the screen: loads the stored flags, finds both button sets, starts billing, wires
     * clicks and requests ads when paymentChecked is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.childhoodarthritis);
        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear();
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // A missing "check" key counts as true, so on a fresh install ads are requested.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is the field's own value, which is 0 on a new instance.
        clickCount = myPrefs.getInt("key", clickCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int adscounter = adsPrefs.getInt("ads", 0);
        lockPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = lockPrefs.getBoolean("lock", true);
        // The two included layouts hold the same four buttons under different ids, and each pair
        // gets matching listeners below.
        View include = (View) findViewById(R.id.include);
        orderButton = (Button) include.findViewById(R.id.order);
        consultButton = (Button) include.findViewById(R.id.consult);
        contactUsButton = (Button) include.findViewById(R.id.contact_us);
        unlockProButton = (Button) include.findViewById(R.id.unlock_pro);
        View include1 = (View) findViewById(R.id.include1);
        orderButton1 = (Button) include1.findViewById(R.id.order1);
        consultButton1 = (Button) include1.findViewById(R.id.consult1);
        contactUsButton1 = (Button) include1.findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) include1.findViewById(R.id.unlock_pro1);

        orderInfoPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianInfo = orderInfoPrefs.getString("dietitian", "");
        String floatingAD = orderInfoPrefs.getString("info", "");
        String floatingPopupAD = orderInfoPrefs.getString("diet.chart", "");
        String floatingPopupADinfo = orderInfoPrefs.getString("info1", "");
        // The unlock buttons' image is chosen once here from the stored lock flag.
        if (locked == true) {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }

        // Passing this as the listener routes purchase results to onPurchasesUpdated; the billing
        // library requires enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();


        // The connection is set up asynchronously; BillingSetupListenerA is given this activity
        // and receives the setup result.
        billingClient.startConnection(new BillingSetupListenerA(this));
        consultButton.setOnClickListener(new View.OnClickListener() {




            @Override
            public void onClick(View view) {
                // An IllegalStateException here is reported with a toast asking the user to add a
                // Google account.
                try {
                    {
                        // Marks the next purchase result as a consult purchase, action 3.
                        pendingAction = 3;


                    }
                } catch (final IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(childhoodarthritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {




            @Override
            public void onClick(View view) {
                try {
                    {
                        // Second consult button, with the same action 3.
                        pendingAction = 3;

                    }
                } catch (final IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(childhoodarthritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                try {
                    {
                        // Marks the next purchase result as an order, action 4.
                        pendingAction = 4;



                    }
                } catch (final IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(childhoodarthritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                try {
                    {
                        pendingAction = 4;

                    }
                } catch (final IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(childhoodarthritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // While locked, a click records action 1 for the next purchase result; once
                // unlocked, it opens AllProfeatures instead.
                if (locked == true) {
                    try {
                        {
                            pendingAction = 1;


                        }
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(childhoodarthritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (locked == false) {

                        Intent intent = new Intent(childhoodarthritis.this, AllProfeatures.class);
                        startActivity(intent);


                    }
                }
            }

        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Same lock check as the first unlock button.
                if (locked == true) {
                    try {
                        {
                            pendingAction = 1;

                        }
                    } catch (final IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(childhoodarthritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (locked == false) {

                        Intent intent = new Intent(childhoodarthritis.this, AllProfeatures.class);
                        startActivity(intent);

                    }
                }
            }


        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                // recipient, a subject holding the app name and an opening text are filled in.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@brightsteps.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear " + "brightsteps.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    // If no app can handle the intent, ActivityNotFoundException is caught and the
                    // click does nothing.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same email intent as the first contact button.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@brightsteps.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear " + "brightsteps.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }

        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);

        // Both ad containers start hidden and become visible only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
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
        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear();
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens GiftActivity from the application context.
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);


            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back image goes through onBackPressed, so it advances the same counter and
                // may show the rating dialog.
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear();
        // Ads are requested only while paymentChecked is true; otherwise adView1 and adView2 stay
        // null.
        if (paymentChecked == true) {
             adView1 = (AdView) findViewById(R.id.adView1);
            // AppUtils.newAdRequestBuilder is given the view together with View.GONE before the
            // request is built.
            AdRequest adRequest1 = AppUtils.newAdRequestBuilder(adView1,View.GONE).build();

            adView1.loadAd(adRequest1);
            adView1.setAdListener(new AdListener() {

                // Called when an ad is received
                @Override
                public void onAdLoaded() {

                    // When an ad loads, both the AdView and its container are made visible; the
                    // second slot below follows the same steps.
                    adView1.setVisibility(View.VISIBLE);

                    adsLayout1.setVisibility(View.VISIBLE);

                }

            });

             adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest2 = AppUtils.newAdRequestBuilder(adView2,View.GONE).build();

            adView2.loadAd(adRequest2);

            adView2.setAdListener(new AdListener() {

                // Called when an ad is received
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);

                    adsLayout2.setVisibility(View.VISIBLE);

                }

            });
        }
    }

    /**
     * Releases the ad views, then deletes the cache directory and calls
     * PurchaseApplication.initialize, each with failures logged rather than thrown.
     */
    @Override
    public void onDestroy() {
        // The null checks cover the case where paymentChecked was false and no ads were set up.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Deletes the cache directory's contents and then the directory itself; a failure is
            // printed and does not stop the rest of onDestroy.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {

            PurchaseApplication.initialize();
        } catch (Exception e) {
            // Failures from initialize are passed to AppUtils.logException with the "Constraints"
            // tag.
            AppUtils.logException("Exception: ", e,"Constraints");
        }
    }
    /**
     * Deletes a file, or a directory depth-first, and returns whether everything was removed. It
     * stops at the first child that cannot be deleted and returns false. A null argument, or a
     * path that is neither a file nor a directory, also gives false. Example: a directory holding
     * a.txt and an empty folder b has a.txt and b deleted, then itself, and the call returns true.
     */
    public static boolean deleteRecursively (File dir) {
        if (dir!=null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success)
                {
                    return false;
                }
            }
            return dir.delete();
        }
        else if(dir!= null && dir.isFile())
        {
            return dir.delete();
        }
        else
        {
            return false;
        }
    }


    /**
     * Rereads the lock, payment and back-press values each time the screen becomes visible, so
     * values written while it was away are picked up in the fields.
     */
    @Override
    public void onStart() {
        lockPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = lockPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        clickCount = myPrefs.getInt("key", clickCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int adscounter = adsPrefs.getInt("ads", 0);
        super.onStart();
    }
}
