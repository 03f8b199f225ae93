/*
 * Shows a screen with two identical rows of buttons (order, consult, contact us, unlock pro), a
 * promo image, a back image and two banner ads, and links the paid buttons to Google Play Billing
 * results. onCreate and onStart read flags from SharedPreferences: "payment"/"check" decides
 * whether ads load, "pro"/"lock" decides what the unlock buttons do, and "MyPref"/"key" holds a
 * back-press counter. Each paid button click only records a code in pendingAction.
 * onPurchasesUpdated later reads the last recorded code to decide which flag or stored text to
 * write. Back presses advance the persisted counter, and once it reaches three a rate dialog is
 * shown instead of closing the screen.
 */
package com.example.barun.babyappalinone.PelbeNix;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.pelbenix.listeners.MiddleEarEmailFeedbackClickListener;
import app.pelbenix.listeners.MiddleEarRateClickListener;
import app.pelbenix.listeners.MiddleEarResetClickListener;
import app.pelbenix.listeners.MiddleEarResponseListener;
import app.pelbenix.listeners.MiddleEarSetupListener;
import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Activitymiddleear extends Activity implements PurchasesUpdatedListener {
    /**
     * Cleared in onCreate just before the ad views are set up.
     */
    public MemoryCache adLoader = new MemoryCache();
    public String dietitian;
    public AdView adView1;
    public AdView adView2;
    public BillingClient billingClient;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public LinearLayout adsCross1;
    public LinearLayout adsCross2;
    public Context context = this;
    public SharedPreferences paymentPrefs;
    /**
     * True, which is also the default when the key is absent, means banner ads are requested; a
     * granted purchase with pendingAction 2 persists false.
     */
    public boolean paymentChecked;
    public Button orderButton;
    public Button consultButton;
    /**
     * Code of the last paid button clicked: 1 unlock pro, 3 consult, 4 order; 2 is also handled by
     * onPurchasesUpdated. It stays 0 until a click, and then no branch matches.
     */
    public int pendingAction;
    public Button includeContactUsButton;
    public Button includeUnlockProButton;
    public Button include1OrderButton;
    public Button include1ConsultButton;
    public Button include1ContactUsButton;
    public Button include1UnlockProButton;
    public SharedPreferences dietPrefs;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;

    public SharedPreferences myPrefs;
    /**
     * Persisted counter that onBackPressed steps from 0 up to 3; at 3 the rate dialog is shown.
     */
    public int backPressCount;
    public SharedPreferences myPrefs1;
    public SharedPreferences proPrefs;
    /**
     * True until an unlock purchase is granted; a missing "lock" key reads as true.
     */
    public boolean locked;
    public AlertDialog rateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activitymiddleear);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true so that a fresh install, with no stored value, shows ads.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field's current value is the fallback, which is 0 on a freshly created activity.
        backPressCount = myPrefs.getInt("key", backPressCount);

        myPrefs1 = getSharedPreferences("my pref1", MODE_PRIVATE);

        myPrefs1.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        includeContactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        includeUnlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        include1OrderButton = findViewById(R.id.include1).findViewById(R.id.order1);
        include1ConsultButton = findViewById(R.id.include1).findViewById(R.id.consult1);
        include1ContactUsButton = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        include1UnlockProButton = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitian = dietPrefs.getString("dietitian", "");
        String info = dietPrefs.getString("info", "");
        String dietChart = dietPrefs.getString("diet.chart", "");
        String info1 = dietPrefs.getString("info1", "");
        // Both rows get the same artwork so they match: the go-to-pro image when unlocked, the
        // unlock image while locked.
        if (!locked) {
            includeUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            include1UnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else if (locked) {
            includeUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            include1UnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }

        // Registers this activity as the PurchasesUpdatedListener, so every purchase result
        // arrives in onPurchasesUpdated. It also opts in to pending purchases.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        // Connecting is asynchronous; the setup listener receives this activity to act on once the
        // connection is ready.
        billingClient.startConnection(new MiddleEarSetupListener(this));

        // Only records code 3; the stored order text is written later, when onPurchasesUpdated
        // runs with this code.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitymiddleear.this, "Please add your google account",
                            Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        include1ConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitymiddleear.this, "Please add your google account",
                            Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        // Only records code 4, which onPurchasesUpdated maps to clearing the "sampleuser" diet
        // fields.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitymiddleear.this, "Please add your google account",
                            Toast.LENGTH_SHORT)
                            .show();
                }

            }
        });
        include1OrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitymiddleear.this, "Please add your google account",
                            Toast.LENGTH_SHORT)
                            .show();
                }

            }
        });
        // While locked, a click records code 1 so that a later granted purchase unlocks. Once
        // unlocked it opens AllProfeatures directly. locked is re-read in onStart, so returning to
        // this screen sees the latest stored value.
        includeUnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activitymiddleear.this, "Please add your google account",
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                } else if (!locked) {
                    Intent myIntent = new Intent(Activitymiddleear.this, AllProfeatures.class);

                    startActivity(myIntent);
                }
            }
        });
        include1UnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activitymiddleear.this, "Please add your google account",
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                } else if (!locked) {
                    Intent myIntent = new Intent(Activitymiddleear.this, AllProfeatures.class);

                    startActivity(myIntent);
                }
            }
        });
        // Builds a mailto ACTION_SENDTO intent with the support address, a subject with the app
        // name and a greeting body, then offers it through a chooser. If no activity can take it,
        // the exception is swallowed and the click does nothing.
        includeContactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                i.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });
        // Same mail intent as the first row's contact button, so the two rows behave alike.
        include1ContactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                i.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = findViewById(R.id.linearads1);
        adsLayout2 = findViewById(R.id.linearads2);
        // Both ad containers start hidden and are shown only from the onAdLoaded callbacks below.
        adsLayout1.setVisibility(LinearLayout.GONE);
        adsLayout2.setVisibility(LinearLayout.GONE);
        adsCross1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clicks on the ad close area do nothing
            }
        });
        adsCross2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clicks on the ad close area do nothing
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens GiftActivity using the application context.
                Intent myIntent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(myIntent);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the back image through onBackPressed so it shares the counter and the
                // rate-dialog logic.
                onBackPressed();
            }
        });

        // Requests garbage collection and clears adLoader before any ad view is loaded.
        System.gc();
        Runtime.getRuntime().gc();
        adLoader.clear();

        // Ads are requested only while paymentChecked is true. When it is false, adView1 and
        // adView2 stay null, which onDestroy checks for, and both containers stay hidden.
        if (!paymentChecked) {

        } else if (paymentChecked) {

            adView1 = (AdView) findViewById(R.id.adView1);
            //Loading Ads
            AdRequest.Builder adView1Request = AppUtils.newAdRequestBuilder(adView1, View.GONE);

            AdRequest adRequest = adView1Request.build();
            adView1.loadAd(adRequest);
            // Only a successful load makes the ad and its container visible; a failed load leaves
            // both hidden.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(AdView.VISIBLE);
                    adsLayout1.setVisibility(LinearLayout.VISIBLE);
                }


            });

            //Loading Ads

            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adView2Request = AppUtils.newAdRequestBuilder(adView2, View.GONE);

            AdRequest adRequest2 = adView2Request.build();
            adView2.loadAd(adRequest2);
            // Same show-on-load rule for the second banner and its container.
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(AdView.VISIBLE);
                    adsLayout2.setVisibility(LinearLayout.VISIBLE);
                }


            });
        }
    }

    /**
     * On OK, the first purchase from a fresh INAPP query supplies the order ID, the grant for
     * pendingAction is applied, and the screen restarts into MainActivity. Every PURCHASED item in
     * the callback list is then consumed. ITEM_ALREADY_OWNED applies the same grant without
     * restarting or consuming. USER_CANCELED and any other code change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            final Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> purchases1 = purchasesResult.getPurchasesList();
            Purchase purchase1 = purchases1.get(0);
            // The order ID comes from the query result, not from the callback list, and is what
            // code 3 stores under "dietitian".
            dietitian = purchase1.getOrderId();
            Purchase purchase2 = purchases1.get(0);
            purchase2.getOrderId();
            // Example: pendingAction 1 with locked true writes lock=false to "pro" and clears the
            // field. The next onStart then reads false, so the unlock buttons open AllProfeatures.
            if (pendingAction == 2) {
                if (!paymentChecked) {

                } else if (paymentChecked) {
                    // Persisting false makes later onCreate calls skip the ad requests; the write
                    // happens only if ads were still enabled.
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }

            } else if (pendingAction == 1) {
                if (!locked) {

                } else if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {
                // Stores the order ID and an instruction text in the "ashish" preferences, from
                // which onCreate reads "dietitian".
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitian = dietPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                // preferences.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String dietChart = myPrefs.getString("diet.chart", "");
                String info = myPrefs.getString("info1", "");
            }
            // finish() does not stop this method, so MainActivity still starts, and this screen is
            // removed from the back stack.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Only items in the PURCHASED state are consumed, so pending ones are skipped;
            // consuming lets the same product be bought again.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.getPurchaseToken();
                    final ConsumeParams consumeParams =
                            ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    // Each consume result is reported to MiddleEarResponseListener with this
                    // activity.
                    billingClient.consumeAsync(consumeParams, new MiddleEarResponseListener(this));
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Nothing to do when the user cancels
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The grant here matches the OK branch, but without the order lookup, restart or
            // consume, so dietitian keeps whatever value it already holds.
            if (pendingAction == 2) {
                if (!paymentChecked) {

                } else if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }

            } else if (pendingAction == 1) {
                if (!locked) {

                } else if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitian = dietPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String dietChart = myPrefs.getString("diet.chart", "");
                String info = myPrefs.getString("info1", "");
            }
        }

    }


    @Override
    public void onBackPressed() {
        // Each press advances the count by one and persists it with apply(), which writes
        // asynchronously. At 3 it no longer advances, so every later press shows the dialog until
        // something stores a different value. Example on a fresh install: the first press stores 1
        // and finishes, the second stores 2 and finishes, the third stores 3 and shows the dialog.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();


        }


        if (backPressCount == 3) {

            // The dialog is shown first and only then given the rateus layout, so its buttons can
            // be looked up only after setContentView. Because it is not cancelable, the user must
            // pick one of its three buttons.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            //Inflate the XML using rateus.xml
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button b1 = (Button) rateDialog.findViewById(R.id.bawesome);
            Button b2 = (Button) rateDialog.findViewById(R.id.breason);
            Button b3 = (Button) rateDialog.findViewById(R.id.blater);
            // bawesome gets the rate listener, blater the reset listener and breason the
            // email-feedback listener, each given this activity.
            b1.setOnClickListener(new MiddleEarRateClickListener(this));
            b3.setOnClickListener(new MiddleEarResetClickListener(this));
            b2.setOnClickListener(new MiddleEarEmailFeedbackClickListener(this));

        } else {
            // Below three presses the screen just finishes without calling super.onBackPressed.
            finish();
        }

    }


    @Override
    public void onDestroy() {
        // The ad views are null when ads were never requested, so each destroy call is guarded.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Removes the whole cache directory tree; any exception is printed so teardown
            // continues.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // Always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }


    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. Example:
     * cache/a/b.txt deletes b.txt, then a, then cache. The first failure returns false at once and
     * leaves the remaining entries. A null or non-existent path returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {

        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                // The recursive result decides whether deletion continues; any false result ends
                // the loop and the method.
                if (deleteRecursive(new File(fileOrDirectory, children[i]))) {

                } else {

                    return false;

                }
            }
            // Reached only after every child was removed, so the directory is now empty and can be
            // deleted.
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        // Re-reads the flags each time the screen becomes visible, so values written elsewhere
        // show up in the fields. Button artwork and ad loading are set only in onCreate.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field is the fallback, so a missing key keeps the in-memory count.
        backPressCount = myPrefs.getInt("key", backPressCount);

        myPrefs1 = getSharedPreferences("my pref1", MODE_PRIVATE);

        myPrefs1.getInt("ads", 0);
        super.onStart();
    }
}
