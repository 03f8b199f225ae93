/*
 * Shows an eczema information screen and uses several preference files to decide what the user
 * sees: "payment"/"check" controls whether banner ads load, "pro"/"lock" picks the unlock-pro
 * button's look and action, and "MyPref"/"key" counts back presses. The consult, order and
 * unlock-pro buttons only record a pendingAction code. The billing client is created with this
 * activity as its purchases listener, so onPurchasesUpdated later reads that code to clear flags
 * or store an order number. onStart reloads the same flags each time the screen becomes visible,
 * and onDestroy releases the ads and empties the cache directory.
 */
package com.example.barun.babyappalinone.BabyRashes;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.listeners.ActionStateListener;
import app.listeners.RateAppEczemaClickListener;
import app.listeners.EczemaResetClickListener;
import app.listeners.EczemaFeedbackEmailListener;
import app.listeners.EczemaBillingSetupListener;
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
 * Implements PurchasesUpdatedListener so that the BillingClientImpl built in onCreate with this
 * activity reports purchase results back to onPurchasesUpdated.
 */
public class Whatiseczema extends Activity implements PurchasesUpdatedListener {
    public Button consultButton;
    public Button orderButton;
    public Button contactUsButton;

    /**
     * Loaded from "dietitian" in the "ashish" preferences in onCreate, and replaced by the first
     * in-app purchase entry's a() when a purchase update reports code 0.
     */
    public String ORDER_NUMBER;

    public android.content.SharedPreferences myPrefs;
    public android.content.SharedPreferences proPrefs;
    public android.content.SharedPreferences adsPrefs;
    public android.content.SharedPreferences payPrefs;
    public android.content.SharedPreferences diePrefs;

    /**
     * Cleared twice in onCreate and again in onDestroy.
     */
    public MemoryCache helper = new MemoryCache();

    /**
     * Back-press counter from 0 to 3, stored under "key" in "MyPref" and reloaded in onCreate and
     * onStart, so the count carries over between visits to this screen.
     */
    public int backkey = 0;
    /**
     * Defaults to true when "check" has never been saved; while true, onCreate loads both banner
     * ads. pendingAction 2 clears it.
     */
    public boolean check;
    /**
     * Defaults to true when "lock" has never been saved; it picks the unlock button drawable and
     * decides whether a click records pendingAction 1 or opens AllProfeatures.
     */
    public boolean proLocked;

    public ImageView sub, promo, backImage;
    public AlertDialog levelDialog;

    public LinearLayout ads1, ads2;
    public LinearLayout adscross1;
    public LinearLayout adscross2;
    public Button consultButton1;
    public Button orderButton1;
    public Button contactUsButton1;
    public Button unlockProButton;
    public Button unlockProButton1;
    public BillingClient billingClient;
    /**
     * Holds 0 until a button sets it to 1 (unlock pro), 3 (consult) or 4 (order);
     * onPurchasesUpdated branches on this value, and 0 matches no branch.
     */
    public int pendingAction = 0;

    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        // 0: OK
        if (responseCode.a == 0) {
            // Expects the "inapp" result list to hold at least one entry; the first entry's a()
            // becomes ORDER_NUMBER before any branch below uses it.
            Purchase.PurchasesResult result = billingClient.c("inapp");
            ORDER_NUMBER = result.a.get(0).a();
            result.a.get(0).a();
            // Example: pendingAction 1 with proLocked true saves "lock" as false, so the next
            // onStart reads false and unlock-button clicks open AllProfeatures instead.
            if (pendingAction == 2) {
                // The inner flag test skips the write when the flag is already false, which keeps
                // the branch harmless on a repeated update.
                if (check) {
                    AppUtils.saveBoolean(payPrefs, "check", false);
                    check = false;

                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock", false);
                    proLocked = false;

                }

            } else if (pendingAction == 3) {
                // Stores the new order number together with the instruction text in the "ashish"
                // preferences, then reads "dietitian" back. ORDER_NUMBER therefore ends up as the
                // stored value, or a single space if nothing was stored.
                AppUtils.putStrings(diePrefs.edit(),"dietitian", ORDER_NUMBER,
                        "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                ORDER_NUMBER = diePrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                // The order flow writes empty "diet.chart" and "info1" values into the
                // "sampleuser" preferences, not into diePrefs.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart", "",
                        "info1", "");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // This runs after every code-0 update, whichever branch ran or none. It closes this
            // screen and opens MainActivity. finish() only schedules the close, so the consume
            // loop below still runs.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Each purchase whose b() is 1 has its token c() placed in ConsumeParams and passed to
            // billingClient.a along with an ActionStateListener.
            for (Purchase purchase : purchases) {
                // 1: purchased
                if (purchase.b() == 1) {
                    final String purchaseToken = purchase.c();
                    // A null token throws out of the loop, so purchases later in the list are not
                    // handled.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    final ActionStateListener listener = new ActionStateListener(this);
                   billingClient. a(consumeParams, listener);
                }
            }
        // 7: item already owned
        } else if (responseCode.a == 7) {
            // Code 7 updates the same preferences as code 0 but does not refresh ORDER_NUMBER from
            // the client. It neither closes the screen nor consumes anything, so the user stays
            // here.
            if (pendingAction == 2) {
                if (check) {
                    AppUtils.saveBoolean(payPrefs, "check", false);
                    check = false;

                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock", false);
                    proLocked = false;

                }
            } else if (pendingAction == 3) {
                AppUtils.putStrings(diePrefs.edit(),"dietitian", ORDER_NUMBER,
                        "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                ORDER_NUMBER = diePrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "",
                        "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Each press advances the counter one step and saves it. Example: from 0, the first press
        // stores 1 and finishes the activity; the press that makes it 3 shows the rate dialog
        // instead. Once "key" holds 3, no branch changes it, so every later press shows the
        // dialog.
        if (backkey == 0) {
            backkey = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backkey);
            editor.apply();
        } else if (backkey == 1) {
            backkey = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backkey);
            editor.apply();
        } else if (backkey == 2) {
            backkey = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backkey);
            editor.apply();
        }
        if (backkey == 3) {
            // show() runs before setContentView so that the dialog already exists when the rateus
            // layout replaces its content; the findViewById calls below then find that layout's
            // buttons.
            levelDialog = new AlertDialog.Builder(this).create();

            levelDialog.show();
            levelDialog.setContentView(R.layout.rateus);
            // Because the dialog is not cancelable, the back key cannot dismiss it, and one of its
            // three buttons must be used.
            levelDialog.setCancelable(false);
            levelDialog.setTitle("");
            Button rateButton = (Button) levelDialog.findViewById(R.id.bawesome);
            Button breason = (Button) levelDialog.findViewById(R.id.breason);
            Button blater = (Button) levelDialog.findViewById(R.id.blater);

            rateButton.setOnClickListener(new RateAppEczemaClickListener(this));
            blater.setOnClickListener(new EczemaResetClickListener(this));
            breason.setOnClickListener(new EczemaFeedbackEmailListener(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatiseczema);

        payPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        check = payPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // On the first run the default is the field's initial value, 0.
        backkey = myPrefs.getInt("key", backkey);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        // Each button is looked up inside one of two included containers, include and include1.
        // The two copies use parallel ids and get identical handlers below.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);

        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);

        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);

        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);

        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);

        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);

        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        diePrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        ORDER_NUMBER = diePrefs.getString("dietitian", "");
        diePrefs.getString("info", "");
        diePrefs.getString("diet.chart", "");
        diePrefs.getString("info1", "");

        // Unlocked users see the go_to_pro_feature image and locked users see unlock_pro. This
        // runs only in onCreate, so a flag change while the activity stays alive does not change
        // the images.
        if (proLocked == false) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        billingClient = new BillingClientImpl(null, true, this, this);

        // The setup listener receives this activity and is handed to billingClient.e.
        EczemaBillingSetupListener stateListener = new EczemaBillingSetupListener(this);
        billingClient.e(stateListener);

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                        // The click only records the consult code; anything that follows depends
                        // on a later purchase update reaching onPurchasesUpdated with
                        // pendingAction 3.
                        pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Whatiseczema. this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Whatiseczema. this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                        // Records the order code, which onPurchasesUpdated maps to the
                        // "sampleuser" preference writes.
                        pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Whatiseczema. this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                        pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Whatiseczema. this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the proLocked value as last loaded by onCreate, onStart or a purchase
                // update.
                if (proLocked) {
                    try {
                            pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Whatiseczema. this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent ini = new Intent(Whatiseczema.this, AllProfeatures.class);
                    startActivity(ini);
                }

            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            if (proLocked) {
                try {
                    pendingAction = 1;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Whatiseczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            } else if (!proLocked) {
                Intent ini = new Intent(Whatiseczema.this, AllProfeatures.class);
                startActivity(ini);
            }

        }
    });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                // recipient, subject and body come from extras, and the subject and body include
                // the app_name string.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@brightpath.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Brightpath.example Technical Support" + "\n" +"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same email intent as contactUsButton, for the second included copy of the
                // buttons.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@brightpath.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Brightpath.example Technical Support" + "\n" +"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });
        promo = (ImageView) findViewById(R.id.promo);
        sub = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adscross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adscross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        ads1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden; they are shown only from an ad's onAdLoaded callback.
        ads1.setVisibility(View.GONE);
        ads2 = (LinearLayout) findViewById(R.id.linearads2);
        ads2.setVisibility(View.GONE);


        adscross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        adscross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the application context to open GiftActivity.
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back image goes through the same counter and rate dialog as the
                // hardware back key.
                onBackPressed();
            }
        });


        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        // Ads load only while check is true. Each AdView request builder comes from AppUtils with
        // View.GONE. onAdLoaded shows both the AdView and its surrounding container, so a failed
        // load leaves that section hidden.
        if (check) {

            topAdView = (AdView) findViewById(R.id.adView1);

            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
            topAdView.loadAd(adRequest1);
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    ads1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);

            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
            bottomAdView.loadAd(adRequest2);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    ads2.setVisibility(View.VISIBLE);
                }
            });
        }
        AppUtils.afterCreate();
        helper.clear();
    }

    /**
     * Assigned only when check is true in onCreate, otherwise left null; that is why onDestroy
     * tests them.
     */
    public AdView topAdView;
    public AdView bottomAdView;


    @Override
    public void onDestroy() {
        // Releases the ad views before super.onDestroy(); skipped when ads were never created.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Runs after super.onDestroy() and removes the app cache directory and everything
            // under it. Any exception is printed and does not stop the remaining cleanup.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        helper.clear();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }


    }

    /**
     * Deletes depth-first: for a directory holding file a and subdirectory b with file c, it
     * removes a, then c, then b, then the directory itself. It stops at the first entry it cannot
     * delete and returns false, leaving the rest in place. It also returns false for null or for a
     * path that is neither a file nor a directory.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            // The directory is now empty; proceed to delete it
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        // Reloads the flags every time the activity becomes visible, so click handlers see lock,
        // payment and back-count changes made elsewhere, such as in AllProfeatures.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        payPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        check = payPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Falls back to the current in-memory count when "key" is absent, rather than to 0.
        backkey = myPrefs.getInt("key", backkey);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);

        super.onStart();
    }
}
