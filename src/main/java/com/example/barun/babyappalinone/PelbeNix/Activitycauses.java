/*
 * Shows a screen with two matching sets of order, consult, contact and unlock buttons, two banner
 * ads and a rating prompt, and keeps its state in several SharedPreferences files. onCreate reads
 * the pro lock, the payment check and the back-press count, wires the buttons and builds a
 * BillingClientImpl with this activity as its purchase listener. The purchase buttons only store a
 * code in pendingAction. The callback d later reads that code to decide which flag to clear or
 * which order strings to save. Back presses are counted across sessions so that the third one
 * opens a rating dialog, and onDestroy releases the ads and deletes the cache directory.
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
import app.pelbenix.listeners.CausesCloseClickListener;
import app.pelbenix.listeners.CausesFeedbackClickListener;
import app.pelbenix.listeners.CausesInAppSetupCallback;
import app.pelbenix.listeners.CausesRateClickListener;
import app.pelbenix.listeners.CausesResultCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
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
 * The activity passes itself to the billing client as the PurchasesUpdatedListener, so purchase
 * results arrive in d on this instance.
 */
public class Activitycauses extends Activity implements PurchasesUpdatedListener {

    /**
     * Loaded from the "dietitian" key of the "ashish" prefs in onCreate. In d it is overwritten
     * with the value taken from the first entry returned by c("inapp") and then saved back.
     */
    public String dietitianOrderNumber;



    /**
     * Created in onCreate. d uses it again to call c with "inapp" and to call a with a
     * ConsumeParams for each qualifying purchase.
     */
    public BillingClient billingClient;



    // 1 = unlock pro, 2 = payment check, 3 = dietitian consult, 4 = diet chart order
    public int pendingAction;
    /**
     * Both AdViews are assigned only when paymentChecked is true and stay null otherwise, which is
     * why onDestroy checks them for null.
     */
    public AdView adView1;
    public AdView adView2;
    public ImageView subImage, promoImage, backImage;
    public LinearLayout adsCrossLayout1,adsCrossLayout2,adsLayout1, adsLayout2;
    public Button orderButton, consultButton, contactUsButton, unlockProButton,
            orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    /**
     * Both default to true when their key is missing, so a fresh install starts locked and with
     * ads enabled. d sets them to false and stores the change.
     */
    public boolean locked, paymentChecked;
    /**
     * Stored under "key" in "MyPref". It moves from 0 to 1, 2 and 3 and then stays at 3, so every
     * back press from the third onward shows the rating dialog.
     */
    public int backPressCount;
    /**
     * "pro" holds lock, "payment" holds check, "MyPref" holds the back-press count, "my pref1"
     * holds an ad counter, and "ashish" holds the dietitian and diet chart strings.
     */
    public SharedPreferences myPrefs, adPrefs, dietPrefs, proPrefs, paymentPrefs;
    public AlertDialog rateDialog;
    public Context context = this;
    public MemoryCache gcHelper = new MemoryCache();

    /**
     * Re-reads the stored flags each time the activity becomes visible, so the fields match what
     * was written to the same preference files while this screen was stopped.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The current field value is the default, so an in-memory count is kept when nothing has
        // been saved yet.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        int adCount = adPrefs.getInt("ads", 0);

        super.onStart();

    }

    /**
     * Each press raises the stored count by one, up to 3, and writes it with apply. Because the
     * count survives restarts, the three presses can span several visits. Example: count 0 becomes
     * 1 and the screen closes; on the next visit 1 becomes 2 and it closes; on the next, 2 becomes
     * 3 and the dialog appears.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            this.backPressCount = 1;
            myPrefs = this.getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount == 1) {
            this.backPressCount = 2;
            myPrefs = this.getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount == 2) {

            this.backPressCount = 3;
            myPrefs = this.getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        }

        // Tested after the increment, so the press that reaches 3 already shows the dialog.
        // setCancelable(false) stops the back key and outside taps from closing it, leaving only
        // its three buttons.
        if (backPressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            // The dialog is shown before its layout is set, because AlertDialog installs its own
            // content when first shown and would replace a layout set earlier. The findViewById
            // calls below depend on this layout.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new CausesRateClickListener(this));
            later.setOnClickListener(new CausesCloseClickListener(this));
            reason.setOnClickListener(new CausesFeedbackClickListener(this));
        } else {
            // Below the third press the activity simply closes.
            finish();
        }
    }
    /**
     * Reads the same preferences as onStart, and must do so before the code below, because the
     * unlock button images and the ad loading depend on locked and paymentChecked.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitycauses);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        int adCount = adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        // Each set of four buttons sits inside its own included layout, so every lookup goes
        // through that include's view. Both sets get the same behaviour below.
        orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        // Missing keys in the "ashish" prefs read as empty strings.
        dietPrefs = getSharedPreferences("ashish", 0);
        dietitianOrderNumber = dietPrefs.getString("dietitian", "");
        String dietInfo = dietPrefs.getString("info", "");
        String dietChartVal = dietPrefs.getString("diet.chart", "");
        String dietChartInfo = dietPrefs.getString("info1", "");


        // The unlock buttons lead to the pro features once unlocked, so their image follows the
        // stored lock.
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // This activity is passed both as context and as listener, and the setup callback given to
        // e receives this activity as well.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new CausesInAppSetupCallback(this));


        // Consult only records code 3. No purchase starts here; d acts on the code when a purchase
        // result arrives.
        consultButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitycauses.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitycauses.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Order records code 4 for d, in the same way as consult.
        orderButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitycauses.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activitycauses.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // locked is read at click time. While it is true the press records code 1; once d clears
        // it, the same listener opens AllProfeatures without being rebuilt.
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activitycauses.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent goPro = new Intent(Activitycauses.this, AllProfeatures.class);
                    Activitycauses.this.startActivity(goPro);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activitycauses.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent goPro = new Intent(Activitycauses.this, AllProfeatures.class);
                    Activitycauses.this.startActivity(goPro);
                }
            }
        });


        // Builds an ACTION_SENDTO intent with a mailto URI, so the chooser lists only apps that
        // handle email. Recipient, subject and body are fixed, and the app name comes from
        // resources. If no app can take it, the ActivityNotFoundException is caught and nothing
        // happens.
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App "
                        + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        // Sends the same email as the first contact button.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App "
                        + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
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
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);

        // Both ad containers start hidden and only onAdLoaded shows them, so no empty space
        // appears when ads are off or fail to load.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2.setVisibility(View.GONE);

        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent promosend = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(promosend);

            }
        });

        // The on-screen back arrow goes through onBackPressed, so it also counts toward the rating
        // prompt.
        backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        gcHelper.clear();
        // Ads load only while the payment check flag is true. Once d clears it under code 2, later
        // visits skip this block.
        if (paymentChecked) {

            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest adreq1 = new AdRequest(AppUtils.newAdRequestBuilder(adView1, View.GONE));
            adView1.loadAd(adreq1);
            // onAdLoaded reveals both the AdView and its container, undoing the GONE set above.
            adView1.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }


            });

            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest adreq2 = new AdRequest(AppUtils.newAdRequestBuilder(adView2, View.GONE));
            adView2.loadAd(adreq2);
            adView2.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }

    }



    /**
     * Handles a purchase result according to its a field. For 0 it reads the first entry from
     * c("inapp") and applies the pendingAction effect. It then finishes, opens MainActivity and
     * passes the token of each purchase whose b() is 1 to a. For 7 it applies the same effects but
     * stays open and passes no tokens. Any other value changes nothing.
     */
    @Override
    public void d(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.a == 0) {
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
            // Only the first entry is read, so the list returned for "inapp" must hold at least
            // one purchase here.
            dietitianOrderNumber = purchasesResult.a.get(0).a();
            String singleorder_Id = purchasesResult.a.get(0).a();
            // Code 2 clears the payment check and code 1 clears the pro lock. Each is saved
            // through AppUtils.saveBoolean and also set on the field, so this instance sees it at
            // once. The inner checks skip writing when the flag is already false.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {

                // Saves the order number and an instruction text under "dietitian" and "info",
                // then re-reads "dietitian" with a single space as its default.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianOrderNumber
                        , "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianOrderNumber = dietPrefs.getString("dietitian", " ");
                String s = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Code 4 writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                // prefs.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String dietChart = myPrefs.getString("diet.chart", "");
                String dietInfo = myPrefs.getString("info1", "");
            }
            // This screen is finished and MainActivity opens in its place, so going back from
            // MainActivity does not return here. finish does not end this method, so the loop
            // below still runs.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (Purchase purchase : list) {
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();

                    // A purchase with no token throws before reaching the client, which also stops
                    // the loop at that purchase.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    CausesResultCallback listener = new CausesResultCallback(this);
                    billingClient.a(consumeParams, listener);
                }

            }
        } else if (billingResult.a == 7) {

            // The same pendingAction effects as above, but the activity stays open and no tokens
            // are passed on.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {

                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianOrderNumber
                        , "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianOrderNumber = dietPrefs.getString("dietitian", " ");
                String s = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String dietChart = myPrefs.getString("diet.chart", "");
                String dietInfo = myPrefs.getString("info1", "");
            }


        }

    }






    /**
     * AdViews exist only if onCreate loaded them. A failure while deleting the cache is caught and
     * printed so teardown still reaches AppUtils.cleanUp. Exceptions from
     * PurchaseApplication.initialize are logged rather than thrown.
     */
    @Override
    public void onDestroy() {
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();

        try {
            // Deletes the cache directory itself as well as its contents, and a false return is
            // ignored.
            deleteDirectory(getCacheDir());
        } catch (Exception e) {

            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }


    }

    /**
     * Deletes depth-first, removing each child before its parent, because File.delete fails on a
     * non-empty directory. It stops at the first child that cannot be deleted and returns false,
     * leaving the rest in place. It returns false for null or for a path that is neither a
     * directory nor a file, such as one that does not exist. Example: for cache/a/b.txt it deletes
     * b.txt, then a, then cache.
     */
    public static boolean deleteDirectory(File path) {
        if (path != null && path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(path, children[i]));
                if (!success) {
                    return false;
                }
            }
            return path.delete();
        }

        if (path != null && path.isFile()) {
            return path.delete();
        }

        return false;
    }

}
