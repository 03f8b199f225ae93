/*
 * Runs the tetanus facts screen: two identical sets of action buttons, optional banner ads, a
 * promo link and a rating prompt on back. onCreate reads several SharedPreferences files into
 * fields, wires the buttons and starts a billing connection. The order, consult and unlock buttons
 * only record a pendingAction code, which onPurchasesUpdated later reads to pick which preference
 * to write: 1 clears "lock", 2 clears "check", 3 stores an order number and 4 blanks the diet
 * chart entries. onStart reloads the preference fields each time the screen is shown, and
 * onBackPressed keeps a press count in "MyPref" across sessions.
 */
package com.example.barun.babyappalinone.Tetanus;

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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.purchase.ui2.FactsAboutTetanusRateListener;
import app.purchase.ui2.FactsBillingSetupListener;
import app.purchase.ui2.FactsEmailFeedbackListener;
import app.purchase.ui2.FactsPrefsListener;
import app.purchase.ui2.FactsResetPrefsListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Factsabouttetanus extends Activity implements PurchasesUpdatedListener {
    /**
     * Created in onCreate and used by onPurchasesUpdated to query the "inapp" purchases and
     * consume completed ones.
     */
    public BillingClient billingClient;
    /**
     * Persisted under "key" in "MyPref". onBackPressed moves it from 0 through 3 and never raises
     * it past 3.
     */
    public int backPressCount = 0;
    public SharedPreferences dietPrefs;
    /**
     * Mirrors "check" in the "payment" file, defaulting to true. While true, onCreate requests
     * both banner ads. A successful purchase with pendingAction 2 writes it false.
     */
    public boolean paymentChecked;
    public AlertDialog rateUsDialog;

    /**
     * Mirrors "lock" in the "pro" file, defaulting to true, so pro stays locked until a purchase
     * with pendingAction 1 clears it. It picks the unlock buttons' artwork and whether they open
     * AllProfeatures.
     */
    public boolean proLocked;

    public SharedPreferences myPrefs;
    public SharedPreferences proPrefs, paymentPrefs, adPrefs;
    public Button orderButton1, orderButton2, unlockProButton2, unlockProButton1, consultButton1, consultButton2, contactUsButton1,
            contactUsButton2;
    /**
     * Loaded from the stored "dietitian" string and overwritten with the first queried purchase's
     * order value when a purchase succeeds.
     */
    public String orderNumber;
    public ImageView headerImage, promoImage, subImage;
    public ImageView backImage;
    public LinearLayout adsCrossLayout1, adsCrossLayout2;
    public AdView adView1, adView2;
    public LinearLayout adLayout1, adLayout2;
    /**
     * Stays 0 until a button is clicked; onPurchasesUpdated reads it after a purchase result
     * arrives. Codes: 1 unlock pro, 2 payment flag, 3 consult, 4 order.
     */
    public int pendingAction;

    /**
     * Cleared once near the end of onCreate, after the garbage-collection requests.
     */
    public MemoryCache utils = new MemoryCache();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Any Throwable is rethrown unchanged, so a failure while building the screen propagates
        // exactly as it would without this block.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_factsabouttetanus);
            headerImage = (ImageView) findViewById(R.id.image1);
            headerImage.setBackgroundResource(R.drawable.a1_tent);

            // The default of true means a fresh install, with no "check" entry yet, shows ads.
            paymentPrefs = getSharedPreferences("payment", 0);
            paymentChecked = paymentPrefs.getBoolean("check", true);
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // The field's current value (0 on a new instance) is the default, so the count starts
            // at 0 until a back press has stored one.
            backPressCount = myPrefs.getInt("key", backPressCount);
            adPrefs = getSharedPreferences("my pref1", 0);
            int pos = adPrefs.getInt("ads", 0);
            proPrefs = getSharedPreferences("pro", 0);
            proLocked = proPrefs.getBoolean("lock", true);
            // The included layouts "include" and "include1" hold the same button set under
            // different ids, and each pair below gets identical behaviour.
            orderButton1 = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton1 = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton1 = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);

            unlockProButton1 = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            dietPrefs = getSharedPreferences("ashish", 0);
            orderNumber = dietPrefs.getString("dietitian", "");
            String Order = dietPrefs.getString("info", "");
            String order1 = dietPrefs.getString("diet.chart", "");
            String order2 = dietPrefs.getString("info1", "");

            // Locked users see unlock artwork; unlocked users see the go-to-pro artwork on both
            // copies.
            if (proLocked) {
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
            } else {
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
            }

            billingClient = new BillingClientImpl(null, true, this, this);
            // The setup result is delivered to FactsBillingSetupListener, which is handed this
            // activity.
            billingClient.startConnection(new FactsBillingSetupListener(this));

            // A consult click only records code 3; its preference effect happens later, in
            // onPurchasesUpdated.
            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        pendingAction = 3;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Factsabouttetanus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(Factsabouttetanus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }

            });

            // An order click only records code 4, which onPurchasesUpdated handles by blanking the
            // diet chart entries.
            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        pendingAction = 4;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Factsabouttetanus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(Factsabouttetanus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // While locked, a click records code 1 for onPurchasesUpdated; once unlocked, it opens
            // AllProfeatures instead.
            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proLocked) {
                        try {

                            pendingAction = 1;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(Factsabouttetanus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!proLocked) {
                        Intent intent = new Intent(Factsabouttetanus.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            });

            // Same behaviour as the first unlock button, for the second included button set.
            unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proLocked) {
                        try {

                            pendingAction = 1;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(Factsabouttetanus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!proLocked) {
                        Intent intent = new Intent(Factsabouttetanus.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            });

            // Builds a mailto SENDTO intent whose subject and body carry the app name, then shows
            // a chooser. If no mail app is available, the ActivityNotFoundException is swallowed
            // and the click does nothing.
            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@kidsapp.example"});
                    emailIntent
                            .putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources()
                                    .getString(R.string.app_name));
                    emailIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "Dear kidsapp.example Technical Support\n"
                                    + "I downloaded your App "
                                    + getResources().getString(R.string.app_name)
                                    + " and I have following Query:" + "\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent,
                                "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            });

            // Identical mail enquiry for the second button set.
            contactUsButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@kidsapp.example"});
                    emailIntent
                            .putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources()
                                    .getString(R.string.app_name));
                    emailIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "Dear kidsapp.example Technical Support\n"
                                    + "I downloaded your App "
                                    + getResources().getString(R.string.app_name)
                                    + " and I have following Query:" + "\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent,
                                "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            });


            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);

            adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

            adLayout1 = (LinearLayout) findViewById(R.id.linearads1);

            // Both ad containers start hidden and are made visible only by onAdLoaded, so no empty
            // ad space appears when no ad arrives or when ads are off.
            adLayout1.setVisibility(View.GONE);
            adLayout2 = (LinearLayout) findViewById(R.id.linearads2);

            adLayout2.setVisibility(View.GONE);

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

            // The promo image opens GiftActivity on top of this screen.
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);
                }
            });

            // The on-screen back arrow goes through onBackPressed, so it counts toward the rating
            // prompt just like the system back key.
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onBackPressed();
                }
            });

            System.gc();
            Runtime.getRuntime().gc();
            utils.clear();

            /**************Admob**********************/
            if(paymentChecked){
		/*banner ad admob*/
                adView1 = (AdView) findViewById(R.id.adView1);
                // This block runs only while paymentChecked is true. The banner starts GONE and
                // the listener set below reveals both the view and its container once an ad has
                // loaded.
                adView1.setVisibility(View.GONE);
                final AdRequest adRequest = new AdRequest.Builder().build();
                adView1.loadAd(adRequest);
                adView1.setAdListener(new AdListener() {
                    // shows the banner once an ad is available
                    @Override
                    public void onAdLoaded(){
                        adView1.setVisibility(View.VISIBLE);
                        adLayout1.setVisibility(View.VISIBLE);
                    }
                });

		/*banner ad admob*/
                adView2 = (AdView) findViewById(R.id.adView2);
                adView2.setVisibility(View.GONE);
                // The second banner gets its own request and listener and behaves the same way as
                // the first.
                final AdRequest adRequest2 = new AdRequest.Builder().build();
                adView2.loadAd(adRequest2);
                adView2.setAdListener(new AdListener() {
                    // shows the banner once an ad is available
                    @Override
                    public void onAdLoaded(){
                        adView2.setVisibility(View.VISIBLE);
                        adLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }

        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onDestroy() {
        // The ad views exist only if onCreate loaded ads, hence the null checks before destroying
        // them.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();

        // Clearing the background drops the header drawable's reference once the screen is gone.
        headerImage.setBackgroundResource(0);
        try {
            // Removes the app cache directory and everything in it. Any exception is printed and
            // the rest of the teardown continues.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        Runtime.getRuntime().gc();


        try {
            // An exception from initialize() itself is also caught below and logged under the
            // "Constraints" tag instead of propagating.
            PurchaseApplication.initialize();
            // always throws; the exception is logged below
            throw null;
        } catch (Exception e) {
            android.util.Log.e("Constraints", "Exception: " + e);
        }

    }

    /**
     * Deletes depth-first: every child is removed before its directory. It stops and returns false
     * at the first child that fails, leaving the remaining entries in place. A null or nonexistent
     * path returns false. Example: a directory holding files x and y deletes x, then y, then
     * itself, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            return fileOrDirectory.delete();
        }

        if (fileOrDirectory != null && fileOrDirectory.isFile())
            return fileOrDirectory.delete();

        return false;
    }


    /**
     * Re-reads the lock, payment and back-count values whenever the screen becomes visible, so
     * changes made elsewhere, such as a purchase, are seen when the user returns.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        int pos = adPrefs.getInt("ads", 0);
        super.onStart();
    }

    /**
     * Each press raises the stored count by one via apply, up to 3. While the count is below 3 the
     * activity finishes. Example on a fresh install: first back gives 1 and finishes, second gives
     * 2 and finishes, third gives 3 and shows the dialog. After that, every back shows the dialog
     * until something rewrites "key".
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {

            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        if (backPressCount == 3) {


            // At count 3 the activity does not finish; it stays underneath the dialog until one of
            // the three listeners acts.
            rateUsDialog = new AlertDialog.Builder(Factsabouttetanus.this)
                    .create();
            rateUsDialog.show();
            // setContentView is called after show() so the custom rateus layout replaces the
            // dialog's default content.
            rateUsDialog.setContentView(R.layout.rateus);
            // The dialog cannot be cancelled, so the user must pick one of its three buttons.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button awesomeButton = (Button) rateUsDialog
                    .findViewById(R.id.bawesome);

            Button reasonButton = (Button) rateUsDialog
                    .findViewById(R.id.breason);
            Button laterButton = (Button) rateUsDialog
                    .findViewById(R.id.blater);
            // Each dialog button listener receives this activity so it can act on its preferences
            // or finish it.
            awesomeButton.setOnClickListener(new FactsAboutTetanusRateListener(this));
            laterButton.setOnClickListener(new FactsResetPrefsListener(this));
            reasonButton.setOnClickListener(new FactsEmailFeedbackListener(this));

        } else {

            finish();
        }
    }


    /**
     * Switches on result.a against BillingResponseCode values. Any code other than OK,
     * USER_CANCELED and ITEM_ALREADY_OWNED falls through with no effect.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        switch (result.a) {
            case BillingClient.BillingResponseCode.OK:

                // Re-queries the "inapp" purchases and takes the first entry, so that list must be
                // non-empty when a result is OK.
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");

                orderNumber = purchasesResult.a.get(0).a();

                String orderinfo = purchasesResult.a.get(0).a();

                // pendingAction picks which stored value the purchase changes. With 0, meaning no
                // button was clicked, no preference is written, but the navigation and consumption
                // below still run.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        // Turning "check" off stops onCreate from requesting banners on later
                        // visits.
                        paymentPrefs.edit().putBoolean("check", false).apply();
                        paymentChecked = false;
                    }


                } else if (pendingAction == 1) {

                    if (proLocked) {

                        // commit writes synchronously, so the unlocked flag is on disk before
                        // MainActivity is started below.
                        proPrefs.edit().putBoolean("lock", false).commit();
                        proLocked = false;
                    }


                } else if (pendingAction == 3) {
                    // Stores the order number together with the instruction text. apply updates
                    // the in-memory preferences at once, so reading "dietitian" back returns the
                    // value just written.
                    SharedPreferences.Editor dietEditor = dietPrefs.edit();
                    dietEditor.putString("dietitian", orderNumber);
                    dietEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietEditor.apply();
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    orderinfo = myPrefs.getString("info", " ");


                } else if (pendingAction == 4) {
                    // Both diet chart entries are blanked to empty strings in the diet
                    // preferences.
                    dietPrefs.edit().putString("diet.chart", "").putString("info1", "").apply();
                    String phoneNumber = myPrefs.getString("diet.chart", "");
                    orderinfo = myPrefs.getString("info1", "");

                }

                // finish() does not end this method, so the rest still runs: MainActivity starts
                // and the consumption loop below executes while this activity closes.
                finish();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);

                // Each purchase whose b() equals PURCHASED is consumed asynchronously, with its
                // c() value as the token. FactsPrefsListener receives the consume result. A null
                // token throws here before consumeAsync is reached.
                for (Purchase purchase : purchases) {
                    if (purchase.b() == Purchase.PurchaseState.PURCHASED) {

                        // consume each completed purchase
                        String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;
                        FactsPrefsListener listener = new FactsPrefsListener(this);
                        billingClient.consumeAsync(consumeParams, listener);

                    }
                }

                break;

            // Cancellation changes nothing, and pendingAction keeps its value for the next result.
            case BillingClient.BillingResponseCode.USER_CANCELED:

                break;

            // Applies the same preference updates as a success but without querying, finishing,
            // navigating or consuming. For code 3, the orderNumber saved is whatever the field
            // already holds, from onCreate or an earlier success.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:

                if (pendingAction == 2) {
                    if (paymentChecked) {
                        paymentPrefs.edit().putBoolean("check", false).apply();
                        paymentChecked = false;
                    }

                } else if (pendingAction == 1) {

                    if (proLocked) {

                        proPrefs.edit().putBoolean("lock", false).commit();
                        proLocked = false;
                    }

                } else if (pendingAction == 3) {
                    SharedPreferences.Editor dietEditor = dietPrefs.edit();
                    dietEditor.putString("dietitian", orderNumber);
                    dietEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietEditor.apply();
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    orderinfo = myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {
                    dietPrefs.edit().putString("diet.chart", "").putString("info1", "").apply();
                    String phoneNumber = myPrefs.getString("diet.chart", "");
                    orderinfo = myPrefs.getString("info1", "");

                }
                break;
        }

    }
}
