/*
 * Shows three HTML-formatted text blocks and a shared button bar, keeps the pro lock, ad payment
 * flag and back-press count in SharedPreferences, and routes billing results to preference
 * updates. onCreate and onStart load the flags, and onCreate styles the unlock buttons, creates
 * the billing client and wires the buttons. The consult, order and unlock buttons only record a
 * pending action; the billing callback d later reads it to decide which preference file to change.
 * Back presses count up to three before a rating dialog replaces finishing, and banner ads load
 * only while the payment flag is still true.
 */
package com.example.barun.babyappalinone.Vomiting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners.FiveActivityBillingListener;
import app.diet.listeners.FiveActivityEmailClickListener;
import app.diet.listeners.FiveActivityResponseHandler;
import app.diet.listeners.FiveRateClickListener;
import app.diet.listeners.FiveResetClickListener;
import app.util.AppUtils;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class FiveActivity extends Activity  implements PurchasesUpdatedListener {

    public TextView headerText, textOne, textTwo;

    /**
     * Preference files in use: proPrefs is "pro", orderPrefs is "ashish", myPrefs is "MyPref",
     * adPrefs is "my pref1" and paymentPrefs is "payment".
     */
    public SharedPreferences proPrefs, orderPrefs, myPrefs, adPrefs, paymentPrefs;
    public LinearLayout adsLayout1, adsCross1Layout, adsLayout2, adsCross2Layout;
    public Button consultButton, consult1Button, orderButton, order1Button, unlockProButton, unlockPro1Button, contactUsButton, contactUs1Button;

    /**
     * proLocked mirrors "lock" in "pro" and paymentChecked mirrors "check" in "payment"; both
     * default to true when the key is missing, so a fresh install starts locked and shows ads.
     */
    public boolean proLocked,paymentChecked;

    public ImageView backImage, subImage, promoImage;

    public AdView adView1, adView2;

    public AlertDialog rateDialog;
    public BillingClient billingClient;
    /**
     * Values for pendingAction; a button click stores one and the billing callback d branches on
     * it, with PENDING_ACTION_NONE making d change no preferences.
     */
    private static final int PENDING_ACTION_NONE = 0;
    private static final int PENDING_ACTION_UNLOCK_PRO = 1;
    private static final int PENDING_ACTION_LOCK_PAYMENT = 2;
    private static final int PENDING_ACTION_CONSULTATION = 3;
    private static final int PENDING_ACTION_CHART = 4;
    /**
     * Holds the order string from "dietitian" in "ashish"; the billing callback overwrites it from
     * the first purchase entry and then reads it back from preferences.
     */
    public String dietitianOrder;
    /**
     * Only the button listeners set this, and d reads it without resetting it, so a later callback
     * repeats the last chosen action.
     */
    public int pendingAction = PENDING_ACTION_NONE;


    public MemoryCache startupHelper = new MemoryCache();

    /**
     * Mirrors the int under "key" in "MyPref" and counts back presses from 0 up to 3.
     */
    public int launchCount;

    /**
     * Billing callback that branches on the result's field a: for 0 it applies the pending action,
     * returns to MainActivity and consumes matching purchases; for 7 it applies the same
     * preference changes only; for 1 it does nothing.
     */
    @Override
    public void d(BillingResult billingResult, List<Purchase> list) {

        if (billingResult.a == 0) {
            // The order string is taken from the first entry of the returned list, so this branch
            // expects that list to hold at least one entry; with none, get(0) throws
            // IndexOutOfBoundsException.
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
            dietitianOrder = purchasesResult.a.get(0).a();
            String chartOrder = purchasesResult.a.get(0).a();
            // Clearing the flag both in the file and in the field keeps the current screen and the
            // next onCreate or onStart in agreement; the guard skips the write when the flag is
            // already false.
            if (pendingAction == PENDING_ACTION_LOCK_PAYMENT) {
                if(paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;

                }

                } else if (pendingAction == PENDING_ACTION_UNLOCK_PRO) {

                // Same pattern for the pro lock: once "lock" is false, onCreate paints the unlock
                // buttons with the go-to-pro image and their clicks open AllProfeatures.
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }

            } else if (pendingAction == PENDING_ACTION_CONSULTATION) {
                // Stores the order string and a user instruction as key/value pairs in the
                // "ashish" file, then reloads the order string, which falls back to a single space
                // if the key is absent.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianOrder = orderPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (pendingAction == PENDING_ACTION_CHART) {
                // Writes empty strings under "diet.chart" and "info1" into a separate "sampleuser"
                // file, not into "ashish".
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String chart = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");
            }

            // finish() only marks this activity to close, so execution continues into the
            // consumption loop below after MainActivity is started.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Only purchases whose b() returns 1 are consumed; each gets its own ConsumeParams and
            // a FiveActivityResponseHandler bound to this activity.
            for (Purchase purchase : list) {
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    // A purchase without a token stops the loop with IllegalArgumentException
                    // before any consume call for it, and later purchases in the list are then not
                    // handled.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    FiveActivityResponseHandler listener = new FiveActivityResponseHandler(this);
                    billingClient.a(consumeParams, listener);
                }
            }
        } else if (billingResult.a == 1) {
            // no action for this response code
        } else if (billingResult.a == 7) {
            // Repeats the preference updates of the first branch, but the activity stays open and
            // no purchase is consumed.
            if (pendingAction == PENDING_ACTION_LOCK_PAYMENT) {
                if(paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;

                }

            } else if (pendingAction == PENDING_ACTION_UNLOCK_PRO) {

                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }

            } else if (pendingAction == PENDING_ACTION_CONSULTATION) {
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianOrder = orderPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (pendingAction == PENDING_ACTION_CHART) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String chart = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");
            }
        }
    }

    /**
     * Persists each increment under "key" in "MyPref", so the count survives restarts. Trace from
     * a fresh install: presses one and two store 1 and 2 and finish; press three stores 3 and
     * shows the dialog. From then on, every press shows the dialog again because no branch moves
     * past 3.
     */
    @Override
    public void onBackPressed() {


        if (launchCount == 0) {
            launchCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        } else if (launchCount == 1) {
            launchCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        } else if (launchCount == 2) {
            launchCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        }
        // Any other stored value, such as 4 or a negative number, skips the increments and falls
        // through to finish().
        if(launchCount == 3) {


            rateDialog = new AlertDialog.Builder(FiveActivity.this).create();
            // setContentView comes after show() because AlertDialog installs its own content when
            // first shown, which would replace a layout set earlier.
            rateDialog.show();// this is to show the dialog
            rateDialog.setContentView(R.layout.rateus);//here the custom xml layout is loaded in the dialog
            // With cancel disabled, back and outside touches no longer dismiss the dialog, so one
            // of the three buttons has to close or act on it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);


            // Each listener receives this activity; what rating, later and reason do is decided
            // inside those classes.
            awesome.setOnClickListener(new FiveRateClickListener(this));
            later.setOnClickListener(new FiveResetClickListener(this));
            reason.setOnClickListener(new FiveActivityEmailClickListener(this));
        }
        else{
            finish();
        }


    }

    /**
     * Order matters: views are inflated before any findViewById, the flags are loaded before the
     * unlock buttons are styled and before the ad decision at the end, and the billing client
     * exists before any button can record a pending action.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {


            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_five_vomiting);
            headerText = (TextView) findViewById(R.id.tv5);
            // Html.fromHtml turns the markup in each string resource into styled text, so the
            // resources may hold tags such as bold or line breaks.
            headerText.setText(Html.fromHtml(getResources().getString(R.string.five_vomiting)));

            textOne = (TextView) findViewById(R.id.tv51);
            textOne.setText(Html.fromHtml(getResources().getString(R.string.five1_vomiting)));

            textTwo = (TextView) findViewById(R.id.tv52);
            textTwo.setText(Html.fromHtml(getResources().getString(R.string.five2_vomiting)));


            paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
            paymentChecked = paymentPrefs.getBoolean("check", true);


            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // The field is still 0 at this point, so a missing key yields 0 and the back-press
            // count starts fresh.
            launchCount = myPrefs.getInt("key", launchCount);


            adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
            int ads = adPrefs.getInt("ads", 0);


            proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
            proLocked = proPrefs.getBoolean("lock", true);
            // The button bar is included twice (include and include1), and each copy's four
            // buttons get the same handlers below.
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
            order1Button = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consult1Button = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUs1Button = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockPro1Button = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            orderPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);

            dietitianOrder = orderPrefs.getString("dietitian", "");
            String info = orderPrefs.getString("info", "");
            String chart = orderPrefs.getString("diet.chart", "");
            String info1 = orderPrefs.getString("info1", "");



            // The background reflects the lock: go_to_pro_feature once unlocked, unlock_pro while
            // locked.
            if (!proLocked) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);

            }
            // Passing this activity as the purchases-updated listener is what routes billing
            // results into d.
            billingClient = new BillingClientImpl(null, true, this, this);
            billingClient.e(new FiveActivityBillingListener(this));

            // These handlers only store the pending action; the matching preference changes happen
            // later in d when a billing result arrives.
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = PENDING_ACTION_CONSULTATION;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            consult1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = PENDING_ACTION_CONSULTATION;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            order1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        pendingAction = PENDING_ACTION_CHART;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = PENDING_ACTION_CHART;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // While locked, the click records PENDING_ACTION_UNLOCK_PRO; once unlocked it opens
            // AllProfeatures instead.
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (proLocked) {
                        try {

                            pendingAction = PENDING_ACTION_UNLOCK_PRO;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!proLocked) {

                        Intent intent = new Intent(FiveActivity.this, AllProfeatures.class);
                        startActivity(intent);
                    }


                }
            });
            unlockPro1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (proLocked) {
                        try {
                            pendingAction = PENDING_ACTION_UNLOCK_PRO;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!proLocked) {

                        Intent intent = new Intent(FiveActivity.this, AllProfeatures.class);
                        startActivity(intent);
                    }


                }
            });
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; subject and
            // body include the app_name string, and the body ends with a blank line where the user
            // types the query.
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Email = new Intent(Intent.ACTION_SENDTO);
                    Email.setData(Uri.parse("mailto:"));
                    Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    Email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    Email.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                    try {
                        // If no app can handle the intent, the ActivityNotFoundException is
                        // swallowed and the tap has no visible effect.
                        startActivity(Intent.createChooser(Email, "Send mail..."));

                    } catch (ActivityNotFoundException ex) {
                    }
                }
            });
            contactUs1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Email = new Intent(Intent.ACTION_SENDTO);
                    Email.setData(Uri.parse("mailto:"));
                    Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    Email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    Email.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                    try {
                        startActivity(Intent.createChooser(Email, "Send mail..."));

                    } catch (ActivityNotFoundException ex) {
                    }
                }
            });

            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);

            // Both ad containers start hidden and become visible only from onAdLoaded, so a failed
            // load leaves no empty space.
            adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            adsLayout1.setVisibility(View.GONE);
            adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
            adsLayout2.setVisibility(View.GONE);

            adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);

                }
            });

            // The on-screen back image goes through onBackPressed, so it advances the same counter
            // and can trigger the rating dialog.
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();

                }
            });
            System.gc();
            Runtime.getRuntime().gc();
            startupHelper.clear();

            // Ads are requested only while "check" is still true; after d clears it, later
            // creations of this screen leave both ad views unloaded and hidden.
            if(paymentChecked) {


                adView1 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView1);
                AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView1,View.GONE);
                AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
                adView1.loadAd(adRequest1);
                // The listener reveals both the AdView and its container together once a banner
                // arrives.
                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView1.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });

                adView2 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView2);
                AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2,View.GONE);
                AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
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



    /**
     * The AdView fields are set only when ads were requested in onCreate, hence the null checks
     * before destroy().
     */
    @Override
    public void onDestroy() {
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        AppUtils.cleanUp();
        try {
            // Deletes the whole cache directory, including the directory itself; any exception is
            // printed and destruction continues.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");

        }
    }

    /**
     * Depth-first delete: children are removed before their parent, because File.delete fails on a
     * non-empty directory. Returns false for null or for a path that is neither file nor
     * directory, and stops at the first failed child, leaving later siblings and the parent in
     * place. Example: for dir containing a.txt and sub/b.txt, it deletes b.txt, sub, a.txt and
     * then dir, returning true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory()) {
                String[] children = fileOrDirectory.list();
                for (int i=0; i < children.length; i++) {
                    boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                    if (!success) {
                        return false;
                    }
                }
                return fileOrDirectory.delete();
            } else if (fileOrDirectory.isFile()) {
                return fileOrDirectory.delete();

            } else {
                return false;
            }
        } else {
            return false;
        }

    }
    /**
     * Reloads the lock, payment and counter values so changes made while this screen was in the
     * background are seen on return. Only the fields are refreshed; the button backgrounds and ad
     * views set up in onCreate stay as they were.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);


        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Here the default is the current in-memory count, so a missing key keeps whatever this
        // instance already counted instead of resetting it to 0.
        launchCount = myPrefs.getInt("key", launchCount);


        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int ads = adPrefs.getInt("ads", 0);


        super.onStart();
    }

}
