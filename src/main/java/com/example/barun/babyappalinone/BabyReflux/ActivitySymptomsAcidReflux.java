/*
 * Shows a screen of acid reflux symptom images with two identical sets of order, consult, contact
 * and unlock buttons, two banner ads, and the handling of purchase results. onCreate loads the
 * images, restores flags from several SharedPreferences files, wires the buttons, registers a
 * SymptomsBillingListener on billingClient, and requests ads only when the "check" flag is true.
 * The button handlers store a pendingAction code, and d later reads it to decide which stored flag
 * or text to change when a purchase result arrives. onBackPressed counts presses, persisted under
 * "key" in "MyPref", and opens a rating dialog once the count reaches three. onStart re-reads the
 * flags, and onDestroy releases the images and ads and empties the cache directory.
 */
package com.example.barun.babyappalinone.BabyReflux;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.reflux.listeners.SymptomsBillingListener;
import app.reflux.listeners.SymptomsFeedbackListener;
import app.reflux.listeners.SymptomsRateClickListener;
import app.reflux.listeners.SymptomsResetClickListener;
import app.reflux.listeners.SymptomsResultListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class ActivitySymptomsAcidReflux extends Activity implements i {

    /**
     * Created in onCreate with this activity as context and listener, and used in d both to query
     * "inapp" items and to consume purchases.
     */
    public a_2 billingClient;

    /**
     * Starts as the "dietitian" value in the "ashish" prefs and is then replaced by the first
     * queried purchase's a() in d.
     */
    public String dietitianName;
    public ImageView symptomImage1, symptomImage2, symptomImage3, symptomImage4, symptomImage5, symptomImage6,
            symptomImage7, symptomImage8, symptomImage9, symptomImage10, symptomImage11;
    /**
     * Runs from 0 to 3 and is persisted under "key" in "MyPref", so the count carries across
     * launches of the activity.
     */
    public int backPressCount;
    /**
     * Mirrors the "check" boolean in "payment" and defaults to true when the key is absent; while
     * true, onCreate loads both banner ads.
     */
    public boolean paymentChecked;
    public AlertDialog rateUsDialog;
    public LinearLayout adsContainer1, adsCross1, adsContainer2, adsCross2;
    public Button consultButton, orderButton, contactUsButton, unlockProButton, consultButton2, orderButton2, contactUsButton2, unlockProButton2;
    public Context context = this;

    /**
     * Mirrors the "lock" boolean in "pro" and defaults to true, so a fresh install shows the
     * unlock_pro image and routes unlock clicks to pendingAction.
     */
    public boolean isLocked;
    public SharedPreferences paymentPrefs, adsPrefs, myPrefs, orderPrefs, proPrefs;

    /**
     * These values are read by the switch in d: 1 clears the lock, 3 is set by the consult buttons
     * and writes the order text, and 4 is set by the order buttons and clears the sample user
     * entries.
     */
    private static final int PRO_PENDING = 1;
    private static final int PRO_PENDING1 = 3;
    private static final int PRO_PENDING2 = 4;
    /**
     * Holds the code of the last button pressed, so it must be set before a purchase result
     * reaches d; it starts at 0, which matches no case, so a result that arrives first changes no
     * flag.
     */
    public int pendingAction;
    public AdView topAdView, bottomAdView;
    public MemoryCache memoryCleaner = new MemoryCache();
    public ImageView promoButton, subButton, backButton;


    /**
     * Handles a purchase result from its response code. On code 0 it runs the pendingAction
     * switch, closes this screen, opens MainActivity and consumes the eligible purchases. On code
     * 7 it runs the same switch and does nothing else.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {

        int responseCode = billingResult.a;

        if (responseCode == 0) {
            // Queries billingClient for "inapp" purchases and takes the text the dietitianName
            // field is set from here, not from the purchases argument.
            h.a_2 purchasesResult = billingClient.c("inapp");

            dietitianName = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();


            // The cases below appear again under code 7, so any change to one branch has to be
            // made in both.
            switch (pendingAction) {

                // Writes to disk only if the lock is still set, then updates the field so the
                // current screen agrees with the stored value.
                case 1:
                    if (isLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        isLocked = false;
                    }
                    break;
                case 2:
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                    break;

                // Stores dietitianName and a fixed instruction string under "dietitian" and "info"
                // in the "ashish" prefs, then reads the name back into the field.
                case 3:
                    AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianName, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianName = orderPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                    break;
                // Writes empty strings for "diet.chart" and "info1" into a separate "sampleuser"
                // prefs file, not into orderPrefs.
                case 4:
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                    break;
            }
            // finish() only marks the activity to close, so MainActivity is still started and the
            // consume loop below still runs in this call.
            finish();
            Intent consult = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(consult);

            // Takes purchases from the callback argument, not from the query above, and consumes
            // only those whose state b() equals 1.
            for (h purchase : purchases) {
                // state 1: the purchase is completed and can be consumed
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // Builds the consume request around the purchase token, and
                    // SymptomsResultListener is handed this activity when the request is sent.
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    SymptomsResultListener consumeResponseListener = new SymptomsResultListener(this);

                    billingClient.a(consumeParams, consumeResponseListener);
                }
            }
        } else if (responseCode == 7) {
            // Handle situations where the user has already bought the item
            switch (pendingAction) {

                // Same flag updates as for code 0, but this screen stays open and no purchase is
                // consumed.
                case 1:
                    if (isLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        isLocked = false;
                    }
                    break;
                case 2:
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                    break;

                case 3:
                    AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianName, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianName = orderPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                    break;

                case 4:
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                    break;
            }
        }
    }


    /**
     * Counts presses from 0 up to 3 and saves each new value under "key", so the count grows by
     * one on each launch. Example: on a fresh install, the first press stores 1 and finishes, and
     * the next launch's press stores 2 and finishes. The press after that stores 3 and opens the
     * dialog. With the count at 3 none of the branches change it, so every later press shows the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
            // Each branch writes with apply(), which saves to disk in the background, and the
            // in-memory field is already up to date for the check below.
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
        // Reached with 3 either right after the increment above or because the stored count was
        // already 3; any other value closes the activity.
        if (backPressCount == 3) {

            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            // Called after show() so the custom rateus layout replaces the content AlertDialog
            // sets up when shown; the findViewById calls below depend on this layout being in
            // place.
            rateUsDialog.setContentView(R.layout.rateus);
            // Back presses do not close the dialog, so it ends only through the three buttons'
            // listeners.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");

            Button ratebutton = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateUsDialog.findViewById(R.id.breason);
            Button later = (Button) rateUsDialog.findViewById(R.id.blater);

            // Each listener gets this activity, so it can reach the dialog and the shared fields.
            ratebutton.setOnClickListener(new SymptomsRateClickListener(ActivitySymptomsAcidReflux.this));
            later.setOnClickListener(new SymptomsResetClickListener(ActivitySymptomsAcidReflux.this));
            reason.setOnClickListener(new SymptomsFeedbackListener(ActivitySymptomsAcidReflux.this));
        }
        else {
            finish();
        }
    }

    /**
     * Builds the whole screen in order: images, then stored flags, then buttons, then billing,
     * then ads. The ads come last because they read paymentChecked and the ad containers, which
     * must be set first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_symptoms_acid_reflux);
        getString(R.string.app_name);
        // Asks for garbage collection and clears memoryCleaner here and between the image batches
        // below, splitting the eleven image loads into groups.
        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear();

        symptomImage1 = (ImageView) findViewById(R.id.image1);
        symptomImage2 = (ImageView) findViewById(R.id.image2);
        symptomImage3 = (ImageView) findViewById(R.id.image3);
        symptomImage4 = (ImageView) findViewById(R.id.image4);
        symptomImage5 = (ImageView) findViewById(R.id.image5);
        symptomImage6 = (ImageView) findViewById(R.id.image6);
        symptomImage7 = (ImageView) findViewById(R.id.image7);
        symptomImage8 = (ImageView) findViewById(R.id.image8);
        symptomImage9 = (ImageView) findViewById(R.id.image9);
        symptomImage10 = (ImageView) findViewById(R.id.image10);
        symptomImage11 = (ImageView) findViewById(R.id.image11);

        symptomImage1.setBackgroundResource(R.drawable.symptomsss);
        symptomImage2.setBackgroundResource(R.drawable.symptoms_acid_reflux1);
        symptomImage3.setBackgroundResource(R.drawable.symptoms_acid_reflux2);
        symptomImage4.setBackgroundResource(R.drawable.symptoms_acid_reflux3);
        symptomImage5.setBackgroundResource(R.drawable.symptoms_acid_reflux4);
        symptomImage6.setBackgroundResource(R.drawable.symptoms_acid_reflux5);
        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear();
        symptomImage7.setBackgroundResource(R.drawable.symptoms_acid_reflux6);
        symptomImage8.setBackgroundResource(R.drawable.symptoms_acid_reflux7);
        symptomImage9.setBackgroundResource(R.drawable.symptoms_acid_reflux8);
        symptomImage10.setBackgroundResource(R.drawable.symptoms_acid_reflux9);
        symptomImage11.setBackgroundResource(R.drawable.symptoms_acid_reflux10);
        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear();
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Uses the current field value, 0 on a new instance, as the default, so a missing key
        // leaves the count at zero.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        isLocked = proPrefs.getBoolean("lock", true);

        // The two included layouts each hold a full set of the four buttons, and the matching
        // buttons in both sets get the same behavior below.
        View include1 = findViewById(R.id.include1);
        View include = findViewById(R.id.include);


        orderButton = include.findViewById(R.id.order);
        consultButton = include.findViewById(R.id.consult);
        contactUsButton = include.findViewById(R.id.contact_us);
        unlockProButton = include.findViewById(R.id.unlock_pro);


        orderButton2 = include1.findViewById(R.id.order1);
        consultButton2 = include1.findViewById(R.id.consult1);
        contactUsButton2 = include1.findViewById(R.id.contact_us1);
        unlockProButton2 = include1.findViewById(R.id.unlock_pro1);


        // The "dietitian" value read here is what d writes back in case 3.
        orderPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitianName = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");


        // Example: with "lock" stored as false, both unlock buttons show go_to_pro_feature; with
        // the key missing or true, they show unlock_pro.
        if (!isLocked)
        {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else
        {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }



        // The listener is registered once, here, and SymptomsBillingListener gets this activity,
        // so results can flow back into d.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new SymptomsBillingListener(ActivitySymptomsAcidReflux.this));



        // The consult and order handlers only record pendingAction; nothing further happens until
        // d is called.
        consultButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    pendingAction = PRO_PENDING1;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivitySymptomsAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });

        consultButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    pendingAction = PRO_PENDING1;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivitySymptomsAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });


        orderButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = PRO_PENDING2;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivitySymptomsAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });

        orderButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = PRO_PENDING2;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivitySymptomsAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });


        // Reads isLocked when clicked, not when created, so a lock cleared by d or reloaded in
        // onStart takes effect without rebuilding the listener.
        unlockProButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLocked) {
                    try {
                        pendingAction = PRO_PENDING;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivitySymptomsAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!isLocked) {

                    // Reached only when unlocked, and it opens AllProfeatures on top of this
                    // screen without finishing it.
                    Intent gotproIntent = new Intent(ActivitySymptomsAcidReflux.this, AllProfeatures.class);
                    startActivity(gotproIntent);
                }
            }
        });


        unlockProButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLocked) {
                    try {
                        pendingAction = PRO_PENDING;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivitySymptomsAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!isLocked) {

                    Intent gotproIntent = new Intent(ActivitySymptomsAcidReflux.this, AllProfeatures.class);
                    startActivity(gotproIntent);
                }
            }
        });

        // The "mailto:" data limits the intent to email apps, and the chooser lets the user pick
        // one; the subject and body both include the app_name string.
        contactUsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+ getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) +
                        " and I have following Query:\n" + "\n");
                // If no app can handle the intent, the ActivityNotFoundException is caught and the
                // click has no effect, so the activity does not crash.
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });




        contactUsButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+ getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) +
                        " and I have following Query:\n" + "\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }

            }
        });
        promoButton = findViewById(R.id.promo);
        subButton = findViewById(R.id.sub);
        backButton = findViewById(R.id.back);
        adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsContainer1 = (LinearLayout) findViewById(R.id.linearads1);
        adsContainer2 = (LinearLayout) findViewById(R.id.linearads2);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped ad load leaves no empty space.
        adsContainer1.setVisibility(View.GONE);
        adsContainer2.setVisibility(View.GONE);

        adsCross1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        adsCross2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        promoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent aiwIntent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(aiwIntent);
            }
        });


        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear();

        // When the "check" flag is false, neither AdView field is assigned, which is why onDestroy
        // checks them for null.
        if (paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            topAdView.loadAd(adRequest);
            // The listener is attached after loadAd, and on load it reveals both the AdView and
            // its outer container.
            topAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsContainer1.setVisibility(View.VISIBLE);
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
                    adsContainer2.setVisibility(View.VISIBLE);

                }
            });
        }
    }




    /**
     * Clears each image background to drop its drawable and destroys only the ads that were
     * created. After super.onDestroy() it deletes the cache directory recursively and catches any
     * failure, so a failed delete cannot stop the rest of the teardown.
     */
    @Override
    public void onDestroy() {

        symptomImage1.setBackgroundResource(0);
        symptomImage2.setBackgroundResource(0);
        symptomImage3.setBackgroundResource(0);
        symptomImage4.setBackgroundResource(0);
        symptomImage5.setBackgroundResource(0);
        symptomImage6.setBackgroundResource(0);
        symptomImage7.setBackgroundResource(0);
        symptomImage8.setBackgroundResource(0);
        symptomImage9.setBackgroundResource(0);
        symptomImage10.setBackgroundResource(0);
        symptomImage11.setBackgroundResource(0);
        // The null checks cover the case where the "check" flag was false in onCreate and no ads
        // were requested.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            File dir = getCacheDir();
            deleteDirectory(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        memoryCleaner.clear();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Deletes a file or a whole directory tree depth-first and returns true only if everything was
     * removed. Returns false for null or for a path that is neither a file nor a directory.
     * Example: for cache/a/b.txt it deletes b.txt, then a, then cache itself.
     */
    public static boolean deleteDirectory(File dir)

    {

        // Children must be deleted before their directory, because File.delete() fails on a
        // directory that is not empty.
        if (dir != null && dir.isDirectory()) {

            String[] children = dir.list();

            for (int i = 0; i < children.length; i++) {

                boolean success = deleteDirectory(new File(dir, children[i]));

                // Stops at the first child that fails, leaving its remaining siblings and the
                // parent directory in place.
                if (!success) {

                    return false;

                }

            }

            return dir.delete(); // The directory is empty now and can be deleted.

        } else if (dir != null && dir.isFile()) {

            // A plain file is removed directly and ends the recursion.
            return dir.delete();

        } else {

            // Reached for null or a path that does not exist, and it counts as a failure.
            return false;

        }

    }


    /**
     * Re-reads the lock, payment and back-press values each time the screen becomes visible, so
     * changes saved by other screens are picked up. The unlock buttons' images are not refreshed
     * here, only the fields.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        isLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current field value is again the default, so if the key is missing the count kept in
        // memory stays as it is.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }

}
