/*
 * Shows the diet screen for a baby with vomiting. The screen has two banner rows of order,
 * consult, contact and unlock buttons, optional banner ads, and a rate prompt on back. The pro
 * lock, payment check, ad state and back-press count live in shared preferences, which are read in
 * onCreate and again in onStart. Order, consult and unlock clicks only record a code in
 * clickAction. When the billing client later reports back through onPurchasesUpdated, that code
 * picks which preference changes. On success the activity then closes, opens MainActivity and
 * consumes each purchased item's token.
 */
package com.example.barun.babyappalinone.Vomiting;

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
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners.DietActivityAppLinkListener;
import app.diet.listeners.DietBillingSetup;
import app.diet.listeners.DietLoadListener;
import app.diet.listeners.DietResetClickListener;
import app.diet.listeners.EmailFeedbackClickListener;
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
 * Acts as the billing client's purchase listener, so purchase results arrive in onPurchasesUpdated
 * on this instance.
 */
public class Dietforbabyhavingvommiting extends Activity implements PurchasesUpdatedListener {
    public ImageView backgroundImage, promoImage, subImage, backImage;
    public SharedPreferences myPrefs, paymentPrefs, adsPrefs, proPrefs,dietPrefs;

    /**
     * Back-press count, 0 to 3, persisted under "key" in "MyPref" so it carries across launches;
     * once it reaches 3, back shows the rate dialog instead of closing.
     */
    public int backPressCount;
    public Button orderButton, consultButton, contactUsButton, unlockProButton;
    public Button orderButton1, consultButton1, contactUsButton1, unlockProButton1;

    public LinearLayout adsLayout1, adsLayout2;
    public LinearLayout adsCross1Layout, adsCross2Layout;
    /**
     * Mirrors "lock" in "pro" and defaults to true when nothing is stored; a code 1 purchase
     * clears it.
     */
    public boolean proLocked;
    /**
     * Read from "ads" in "my pref1" with default 0; banner ads are requested only when it equals
     * 2.
     */
    public int adsState;
    /**
     * Mirrors "check" in "payment" with default true; ads load only while it is true, and a code 2
     * purchase result sets it false.
     */
    public boolean paymentChecked;
    public BillingClient billingClient;
    public MemoryCache adHelper = new MemoryCache();
    public AdView adView1, adView2;
    /**
     * Code read in onPurchasesUpdated to choose the preference change: 1 unlocks pro, 2 clears the
     * payment check, 3 stores consult info, 4 writes order values.
     */
    public int clickAction;
    /**
     * Starts as the "dietitian" value from "ashish" and is replaced by the first queried
     * purchase's value on a successful purchase result.
     */
    public String dietitianInfo;
    public AlertDialog rateDialog;


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only response codes 0, 1 and 7 are handled; any other code falls through with no effect.
        final int responseCode = billingResult.a;
        // 0: OK
        if (responseCode == 0) {
            // Queries owned "inapp" purchases and takes the first entry's value as dietitianInfo
            // before the clickAction branch uses it.
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
            dietitianInfo = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();

            // Each flag is written only while it still holds its default, so a repeated report for
            // the same code rewrites nothing.
            if (clickAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;

                }
            } else if (clickAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }
            else if (clickAction==3){
                // Saves dietitianInfo and the instruction text into "ashish", then reads the
                // stored value back into dietitianInfo with a single-space default.
                SharedPreferences.Editor editorDieticianInfo = dietPrefs.edit();
                AppUtils.putStrings(editorDieticianInfo,"dietitian",dietitianInfo,
                        "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");
            }
            else if(clickAction==4){
                // For code 4, writes empty strings for "diet.chart" and "info1" into the separate
                // "sampleuser" preferences rather than "ashish".
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // Closes this screen and opens MainActivity; the consume loop below still runs within
            // this same call.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Each purchase in state 1 has its token passed to the billing client's consume call,
            // with a DietLoadListener on this activity as the callback; a null token throws
            // IllegalArgumentException and ends the loop.
            for (Purchase purchase : purchases) {
                // 1: purchased
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    DietLoadListener listener = new DietLoadListener(this);
                    billingClient.a(consumeParams, listener);
                }
            }
        } else if (responseCode == 1) {
            // cancelled by the user: nothing to do
        } else if (responseCode == 7) {
            // 7: item already owned
            if (clickAction == 2) {
                // Applies the same per-code changes as the success path, but with no purchase
                // query, finish or consume; for code 3, dietitianInfo is whatever was already
                // held, such as the value loaded in onCreate.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;

                }
            } else if (clickAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }else if (clickAction==3){
                SharedPreferences.Editor editorDieticianInfo = dietPrefs.edit();
                AppUtils.putStrings(editorDieticianInfo,"dietitian",dietitianInfo,
                        "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");
            }
            else if(clickAction==4){
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Steps the count 0→1→2→3 and saves each new value; at 3 no branch matches, so it stays 3.
        // For example, with 2 stored from an earlier launch, the next back press stores 3 and
        // opens the dialog instead of closing.
        int COUNT = backPressCount;
        if (COUNT == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", backPressCount);
            editor1.apply();
        } else if (COUNT == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor2 = myPrefs.edit();
            editor2.putInt("key", backPressCount);
            editor2.apply();
        } else if (COUNT == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor2 = myPrefs.edit();
            editor2.putInt("key", backPressCount);
            editor2.apply();
        }
        // Every back press at count 3 builds a fresh non-cancelable dialog; every earlier press
        // just finishes the activity.
        if (backPressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // The rateus content is set after show(), and the three buttons are then looked up
            // inside that dialog content rather than the activity layout.
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button bAwesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            Button bLater = (Button) rateDialog.findViewById(R.id.blater);
            bAwesome.setOnClickListener(new DietActivityAppLinkListener(Dietforbabyhavingvommiting.this));
            bLater.setOnClickListener(new DietResetClickListener(Dietforbabyhavingvommiting.this));
            breason.setOnClickListener(new EmailFeedbackClickListener(Dietforbabyhavingvommiting.this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dietforbabyhavingvommiting);


        backgroundImage = (ImageView) findViewById(R.id.image1);
        backgroundImage.setBackgroundResource(R.drawable.b1_vomiting);

        //get saved preference//
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // A fresh install gets paymentChecked true, proLocked true, adsState 0 and backPressCount
        // 0.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is the field's current value, which is 0 on a newly created instance.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsState = adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);


        // Two included banners, include and include1, each hold their own order, consult, contact
        // and unlock buttons, and each pair is wired the same way below.
        final View bannerView = findViewById(R.id.include);
        orderButton = (Button) bannerView.findViewById(R.id.order);
        consultButton = (Button) bannerView.findViewById(R.id.consult);
        contactUsButton = (Button) bannerView.findViewById(R.id.contact_us);
        unlockProButton = (Button) bannerView.findViewById(R.id.unlock_pro);

        final View bannerView1 = findViewById(R.id.include1);
        orderButton1 = (Button) bannerView1.findViewById(R.id.order1);
        consultButton1 = (Button) bannerView1.findViewById(R.id.consult1);
        contactUsButton1 = (Button) bannerView1.findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) bannerView1.findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianInfo = dietPrefs.getString("dietitian","");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart","");
        dietPrefs.getString("info1", "");

        // The unlock button image reflects proLocked only as read here in onCreate; onStart
        // re-reads the flag but does not change the images.
        if (!proLocked) {

            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The client gets this activity both as its context and as its purchase listener, and
        // setup is started with a DietBillingSetup that holds this activity.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new DietBillingSetup(this));
        //Order & Consulting2dietician

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records code 3; the work happens later when onPurchasesUpdated reads
                    // it.
                    clickAction = 3;
                } catch (IllegalStateException exception) {
                    exception.printStackTrace();
                    Toast.makeText(Dietforbabyhavingvommiting.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    clickAction = 3;

                } catch (IllegalStateException exception) {
                    exception.printStackTrace();
                    Toast.makeText(Dietforbabyhavingvommiting.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //Order & Consulting2dietician

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records code 4, which onPurchasesUpdated later maps to the "sampleuser"
                    // writes.
                    clickAction = 4;

                } catch (IllegalStateException exception) {
                    exception.printStackTrace();
                    Toast.makeText(Dietforbabyhavingvommiting.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    clickAction = 4;
                } catch (IllegalStateException exception) {
                    exception.printStackTrace();
                    Toast.makeText(Dietforbabyhavingvommiting.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While locked, a click records code 1; once unlocked, the same button opens
                // AllProfeatures instead.
                if (proLocked) {
                    try {
                        clickAction = 1;

                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(Dietforbabyhavingvommiting.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(Dietforbabyhavingvommiting.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (proLocked) {
                    try {
                        clickAction = 1;

                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(Dietforbabyhavingvommiting.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(Dietforbabyhavingvommiting.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and the
                // app name from resources goes into both subject and body.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                    email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                            .append(getResources().getString(R.string.app_name)).toString());
                    email.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    // If no app can take the chooser intent, ActivityNotFoundException is caught
                    // and the click does nothing.
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }

            }
        });
        // Same email intent as the first banner's contact button.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());
                email.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }

            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);

        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        // Both ad rows start hidden and become visible only from onAdLoaded, so a skipped or
        // failed load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2.setVisibility(View.GONE);

        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    });

        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    });

        promoImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intentResponseScreen = new Intent(getApplicationContext(),
                    GiftActivity.class);
            startActivity(intentResponseScreen);
        }
    });

        // Routes through onBackPressed, so the on-screen back arrow counts toward the rate prompt
        // just like the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    });

        // Requests garbage collection and clears adHelper before any ad views are set up.
        System.gc();
        Runtime.getRuntime().gc();
        adHelper.clear();
        // For example, adsState 2 with paymentChecked true loads both banners, while adsState 0 or
        // paymentChecked false leaves both rows hidden and adView1 and adView2 null.
        if (adsState == 2) {
            if (paymentChecked) {
                //Banner ads//
                adView1 = (AdView) findViewById(R.id.adView1);
                // Each request is built by AppUtils from its ad view and View.GONE, and the load
                // listener is attached after loadAd is called.
                AdRequest adRequest1 = new AdRequest(AppUtils.newAdRequestBuilder(adView1, View.GONE));
                adView1.loadAd(adRequest1);
                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView1.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });

                adView2 = (AdView) findViewById(R.id.adView2);
                AdRequest adRequest2 = new AdRequest(AppUtils.newAdRequestBuilder(adView2, View.GONE));
                adView2.loadAd(adRequest2);
                adView2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        adView2.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });

            }
        }
    }

    @Override
    public void onDestroy() {
        // The null checks cover the case where ads were never requested; both views are destroyed
        // before super.onDestroy.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        AppUtils.cleanUp();
        // Drops the background drawable so the view no longer holds it.
        backgroundImage.setBackgroundResource(0);
        try {
            // Deletes the whole cache directory on every destroy; a failure is printed and does
            // not stop the rest of onDestroy.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
                PurchaseApplication.initialize();
                // always fails here; the failure is logged below
                throw null;
        } catch (Exception e) {
            // Anything thrown in this block is logged with the tag "Constraints" rather than
            // rethrown.
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Deletes depth first and returns false for null or for a path that is neither a file nor a
     * directory; it stops at the first child that fails, leaving the rest. For example, a
     * directory holding file a and folder b with file c deletes a, then c, then b, then the
     * directory, and returns true.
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
            // A directory is removed only after its children, because File.delete fails on a
            // non-empty directory.
            return fileOrDirectory.delete();

        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();

        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        // Re-reads all four settings each time the activity starts, so values written elsewhere
        // while it was stopped take effect here.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Uses the in-memory count as the default, so a missing key leaves it unchanged rather
        // than resetting it to 0.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsState = adsPrefs.getInt("ads", 0);
        super.onStart();
    }
}
