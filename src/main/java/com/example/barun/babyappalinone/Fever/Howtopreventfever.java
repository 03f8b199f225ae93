/*
 * Shows a fever-prevention screen with two identical button panels, banner ads while a payment
 * flag is still set, and a back-press counter that eventually brings up a rating dialog instead of
 * closing. Flags read from several SharedPreferences files in onCreate and onStart (locked, paid,
 * pressCount) decide which drawable the unlock buttons show, whether ads load, and what the back
 * key does. Button clicks only record a pendingAction code (1 from the unlock buttons, 3 from
 * consult, 4 from order), which onPurchasesUpdated reads later to decide which preference to
 * change. The billing client is created and connected in onCreate with this activity as its
 * purchase listener, and onDestroy releases the ad views and empties the cache directory.
 */
package com.example.barun.babyappalinone.Fever;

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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.ui.listeners.HowToPreventRateAppClickListener;
import app.ui.listeners.HowToPreventResetClickListener;
import app.ui.listeners.FeedbackEmailClickListener2;
import app.ui.listeners.PreventFeverProductQueryListener;
import app.ui.listeners.PreventFeverPurchaseStateListener;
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

public class Howtopreventfever extends Activity implements PurchasesUpdatedListener {
    public MemoryCache memoryHelper = new MemoryCache();
    public LinearLayout adsCrossLayout1, adsCrossLayout2;
    public AlertDialog rateDialog;
    public Button orderButton;
    public BillingClient billingClient;
    public ImageView promoImage, backImage;
    public ImageView subImage;
    public Button consultButton,orderButton2;
    public  Button contactUsButton, contactUsButton2;
    public  Button consultButton2;
    public Button unlockProButton, unlockProButton2;
    /**
     * Written by the click listeners and read only in onPurchasesUpdated; while it is still 0 none
     * of the action branches there match.
     */
    public int pendingAction;
    public SharedPreferences myPrefs, ashishPrefs, proPrefs, paymentPrefs, adPrefs;
    /**
     * Persisted in MyPref under "key"; it climbs 0, 1, 2, 3 across back presses and then stays at
     * 3, so it counts across visits, not just within one.
     */
    public int pressCount;
    /**
     * Both default to true when their preference key is absent, so a fresh install starts with ads
     * on and pro features locked.
     */
    public boolean paid, locked;
    public LinearLayout adsLayout1, adsLayout2;
    public String dietitianNumber;
    public AdView topAdView,bottomAdView;

    @Override
    public void onStart() {
        // Reloads the flags every time the activity becomes visible, so the fields follow values
        // saved elsewhere; the button drawables and ads chosen in onCreate are not redone here.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paid = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The default is the field's current value, so a missing key keeps the in-memory count
        // rather than resetting it.
        pressCount = myPrefs.getInt("key", pressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = adPrefs.getInt("ads", 0);
        super.onStart();


    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        // Codes 0 and 7 apply the pending action, code 1 changes nothing and leaves the screen
        // open, and any other code also falls through with no effect.
        switch (responseCode) {
            case 0:
                Purchase.PurchasesResult queryAlreadyPurchasesResult = billingClient.queryPurchases("inapp");

                dietitianNumber = queryAlreadyPurchasesResult.a.get(0).a();
                queryAlreadyPurchasesResult.a.get(0).a();

                // Each flag is cleared only if it is still true, and both the preference and the
                // field are written so the current instance and the next onStart reload agree.
                if (pendingAction == 2) {
                    if (paid) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paid = false;
                    }
                } else if (pendingAction == 1) {
                    if (locked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        locked = false;
                    }
                } else if (pendingAction == 3) {
                    // An editor is passed here while code 4 below passes the preferences object
                    // itself, so the two calls go through different AppUtils.putStrings overloads.
                    SharedPreferences.Editor editor = ashishPrefs.edit();
                    AppUtils.putStrings(editor,
                            "dietitian", dietitianNumber, "info",
                            "you need to email this order number to our support team." +
                                    "Please press following Button to send us your order number :-");
                    // Reads back with a single-space default, unlike onCreate, which uses an empty
                    // string for the same key.
                    dietitianNumber = ashishPrefs.getString("dietitian", " ");
                    String order = myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    // Code 4 overwrites both the diet.chart and info1 entries in the ashish
                    // preferences with empty strings.
                    AppUtils.putStrings(ashishPrefs,
                            "diet.chart", "", "info1", "");
                    String order = myPrefs.getString("diet.chart", "");
                    String dietChart = myPrefs.getString("info1", "");
                }
                // finish() only schedules the close, so MainActivity is started and the consume
                // loop below still runs in this callback.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));

                for (Purchase purchase : purchases) {
                    // Only purchases whose b() returns 1 are consumed; all others are left as they
                    // are.
                    if (purchase.b() == 1) {
                        String purchaseToken = purchase.c();
                        // A null token aborts the whole loop with an exception, so later purchases
                        // in the list are not consumed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;
                        // The listener gets this activity, so the consume result can reach its
                        // fields.
                        PreventFeverPurchaseStateListener purchaseStateListener = new PreventFeverPurchaseStateListener(this);
                        billingClient.consumeAsync(consumeParams, purchaseStateListener);
                    }
                }
                break;
            case 1:
                break;
            // Applies the same flag changes as code 0, but without querying purchases, consuming
            // them, or leaving the screen.
            case 7:
                if (pendingAction == 2) {
                    if (paid) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paid = false;
                    }
                } else if (pendingAction == 1) {
                    if (locked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        locked = false;
                    }
                } else if (pendingAction == 3) {
                    SharedPreferences.Editor editor = ashishPrefs.edit();
                    AppUtils.putStrings(editor,
                            "dietitian", dietitianNumber, "info",
                            "you need to email this order number to our support team." +
                                    "Please press following Button to send us your order number :-");
                    dietitianNumber = ashishPrefs.getString("dietitian", " ");
                    String order = myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {
                    AppUtils.putStrings(ashishPrefs,
                            "diet.chart", "", "info1", "");
                    String order = myPrefs.getString("diet.chart", "");
                    String dietChart = myPrefs.getString("info1", "");

                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Each step writes the new count at once with apply(), so the progress survives even if
        // the process is killed before the next visit.
        if (pressCount == 0) {
            pressCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        } else if (pressCount == 1) {
            pressCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        } else if (pressCount == 2) {
            pressCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }
        // Example: on a fresh install the first back press stores 1 and finishes, the next visit
        // stores 2 and finishes, and the third stores 3 and opens the dialog; every press after
        // that shows the dialog again.
        if (pressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            // show() comes before setContentView so the custom rateus layout replaces the dialog's
            // content, and the findViewById calls below depend on that layout being in place.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Back presses and outside taps do not close the dialog, so the user must use one of
            // its three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button rateButton = rateDialog.findViewById(R.id.bawesome);
            Button feedbackButton = rateDialog.findViewById(R.id.breason);
            Button resetButton = rateDialog.findViewById(R.id.blater);

            // Each listener receives this activity so it can act on the dialog field and the
            // preferences.
            rateButton.setOnClickListener(new HowToPreventRateAppClickListener(this));
            resetButton.setOnClickListener(new HowToPreventResetClickListener(this));
            feedbackButton.setOnClickListener(new FeedbackEmailClickListener2(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);
        setContentView(R.layout.feverprevention);
        // Memory is cleared here and again before the ads load.
        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paid = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The default is the field's initial value of 0, so a missing key starts the back-press
        // count from zero.
        pressCount = myPrefs.getInt("key", pressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);

        // The two included panels hold the same four buttons under different ids, and each pair is
        // wired with identical handlers below.
        View dietitianLayout = findViewById(R.id.include);
        orderButton = dietitianLayout.findViewById(R.id.order);
        consultButton = dietitianLayout.findViewById(R.id.consult);
        contactUsButton = dietitianLayout.findViewById(R.id.contact_us);
        unlockProButton = dietitianLayout.findViewById(R.id.unlock_pro);

        View dietitianLayout2 = findViewById(R.id.include1);
        orderButton2 = dietitianLayout2.findViewById(R.id.order1);
        consultButton2 = dietitianLayout2.findViewById(R.id.consult1);
        contactUsButton2 = dietitianLayout2.findViewById(R.id.contact_us1);
        unlockProButton2 = dietitianLayout2.findViewById(R.id.unlock_pro1);


        ashishPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitianNumber = ashishPrefs.getString("dietitian", "");
        String order = ashishPrefs.getString("info", "");
        String dietChart = ashishPrefs.getString("diet.chart", "");
        String dietChart1 = ashishPrefs.getString("info1", "");

        // The drawable reflects the lock state only as read here; a later unlock changes the field
        // but not this background until the activity is recreated.
        if (!locked) {

            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);

            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);

        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);

            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The activity is passed as the PurchasesUpdatedListener, which is why billing results
        // arrive in onPurchasesUpdated above.
        billingClient = new BillingClientImpl(null, true, this, this);

        // The listener receives this activity so the connection callback can work with its fields.
        billingClient.startConnection(new PreventFeverProductQueryListener(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records the action code; nothing in this handler starts a purchase.
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Howtopreventfever.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Howtopreventfever.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Howtopreventfever.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Howtopreventfever.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local copy is taken at click time, so it reflects any unlock that
                // onPurchasesUpdated applied after onCreate.
                boolean locked = Howtopreventfever.this.locked;
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Howtopreventfever.this,
                                "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(Howtopreventfever.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean locked = Howtopreventfever.this.locked;
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Howtopreventfever.this,
                                "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(Howtopreventfever.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:")); // only email apps should handle this
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                // The subject and body both include the app name from resources, so support mail
                // identifies which app it came from.
                Email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: " ).append(getResources().getString(R.string.app_name)).toString());
                Email.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\n" + "I downloaded your App "
                        + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // If no activity can handle the chooser, the exception is swallowed and the tap
                // has no visible effect.
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });
        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:")); // only email apps should handle this
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                Email.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\n" + "I downloaded your App "
                        + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));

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
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed load
        // leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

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

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the application context, which is enough here because the intent names its
                // target class directly.
                Intent subIntent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(subIntent);
            }
        });



        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed means the back image also advances the persisted
                // press count toward the rating dialog.
                Howtopreventfever.this.onBackPressed();
            }
        });




        //Ad View Set
        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();

        // Ads load only while paid is still true; onPurchasesUpdated sets it to false only when
        // pendingAction is 2.
        if (paid) {
            topAdView = findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest topAdRequest = new AdRequest(builder);
            topAdView.loadAd(topAdRequest);
            // Each listener makes both the ad view and its surrounding layout visible, because the
            // container was hidden earlier.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    //ads
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest bottomAdRequest = new AdRequest(builder1);
            bottomAdView.loadAd(bottomAdRequest);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    //ads
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        // Each ad view is destroyed only if it was created, since both are assigned only when paid
        // was true in onCreate.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {
            // Any exception while deleting the cache is printed and ignored so the remaining
            // cleanup still runs.
            deleteRecursive(getCacheDir());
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
     * Deletes depth first, because File.delete fails on a non-empty directory. Example: for
     * cache/a.txt and cache/sub/b.txt it removes a.txt, then b.txt, then sub, and finally the
     * cache directory itself. It returns false for null or non-existent paths, and the first
     * failed child stops all further deletion, leaving the remaining siblings and parents in
     * place.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) return false;
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

}
