/*
 * Shows one page of HTML-formatted text from string resources, with two identical button bars
 * (order, consult, contact, unlock pro) and two banner ads. Flags read from SharedPreferences
 * ("pro"/"lock", "payment"/"check", "MyPref"/"key") decide the unlock buttons' image, whether ads
 * are requested, and what the back key does. The order, consult and unlock taps only store a
 * number in pendingAction. When d later receives a result, that number selects which stored
 * preference is changed. A persisted back-press counter lets the first two presses close the
 * screen, while later presses open a rating dialog. onDestroy releases the ad views and deletes
 * the cache directory.
 */
package com.example.barun.babyappalinone.HandFoodMouth;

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

import app.billing.ElevenAppLinkClickListener;
import app.billing.ElevenBillingSetupListener;
import app.billing.ElevenFeedbackEmailClickListener;
import app.billing.ElevenResetClickListener;
import app.billing.ElevenStateListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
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
 * The activity is passed as both of the last two arguments when billingClient is built in
 * onCreate, and its d override below receives a result whose numeric code a drives all preference
 * updates.
 */
public class ElevenActivity extends Activity implements i {
    public a_2 billingClient;
    /**
     * Written only by the button listeners: 1 for either unlock button while locked, 3 for either
     * consult button, 4 for either order button. The field starts at 0, which matches no branch in
     * d, so a result that arrives before any tap changes no preference.
     */
    public int pendingAction;
    public Button orderButton, orderButton1;
    public Button unlockProButton, unlockProButton1;
    public Button contactUsButton, contactUsButton1;
    public Button consultButton, consultButton1;
    public MemoryCache helper = new MemoryCache();
    public TextView mainText, subText1, subText2;
    /**
     * Mirrors "lock" in the "pro" preferences, defaulting to true when the key is absent; once
     * false, the unlock buttons open AllProfeatures instead of recording an action.
     */
    public boolean isLocked;
    public AlertDialog rateDialog;
    public AdView adView1, adView2;
    public LinearLayout adsLayout1, adsLayout2;
    public ImageView promoImage, subImage, backImage;
    public SharedPreferences myPrefs;
    public SharedPreferences paymentPrefs;
    /**
     * Mirrors "check" in the "payment" preferences, default true; its value during onCreate
     * decides whether both ad views are looked up and loaded at all.
     */
    public boolean isPaymentChecked;
    /**
     * Persisted under "key" in "MyPref" so the count survives restarts; onBackPressed moves it
     * from 0 up to 3 and then leaves it at 3.
     */
    public int backPressCount;
    public SharedPreferences proPrefs;
    public SharedPreferences adsPrefs;
    public LinearLayout adsCross1, adsCross2;
    public SharedPreferences dietPrefs;
    /**
     * Loaded from "dietitian" in the "ashish" preferences, replaced in case 0 of d by the first
     * entry returned from c("inapp"), and written back for action 3.
     */
    public String orderNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_elevent_hand);
            mainText = findViewById(R.id.tv11);
            mainText.setText(Html.fromHtml(this.getResources().getString(R.string.eleven_hand)));
            subText1 = findViewById(R.id.tv111);
            subText1.setText(Html.fromHtml(this.getResources().getString(R.string.eleven1_hand)));
            subText2 = findViewById(R.id.tv112);
            subText2.setText(Html.fromHtml(this.getResources().getString(R.string.eleven2_hand)));
            paymentPrefs = getSharedPreferences("payment", 0);
            // With default true, a first launch shows ads until d stores false under "check".
            isPaymentChecked = paymentPrefs.getBoolean("check", true);
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // The field's current value is the fallback, so a first launch with no stored "key"
            // starts the count at 0.
            backPressCount = myPrefs.getInt("key", backPressCount);
            adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
            adsPrefs.getInt("ads", 0);
            proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
            // A missing "lock" entry counts as locked, so the unlock image shows until d stores
            // false.
            isLocked = proPrefs.getBoolean("lock", true);

            //order and consult
            View view = findViewById(R.id.include);
            // The same button layout is included twice with different ids, and each copy is wired
            // below with matching behavior.
            orderButton = view.findViewById(R.id.order);
            consultButton = view.findViewById(R.id.consult);
            contactUsButton = view.findViewById(R.id.contact_us);
            unlockProButton = view.findViewById(R.id.unlock_pro);

            View view1 = findViewById(R.id.include1);
            orderButton1 = view1.findViewById(R.id.order1);
            consultButton1 = view1.findViewById(R.id.consult1);
            contactUsButton1 = view1.findViewById(R.id.contact_us1);
            unlockProButton1 = view1.findViewById(R.id.unlock_pro1);

            dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
            orderNumber = dietPrefs.getString("dietitian", "");
            dietPrefs.getString("info", "");
            dietPrefs.getString("diet.chart", "");
            dietPrefs.getString("info1", "");


            // The images are chosen once here. onStart later refreshes isLocked, but the drawables
            // stay as set here until the activity is created again.
            if (!(isLocked)) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }


            // Setup is started right away so that results can reach d while the screen is open;
            // ElevenBillingSetupListener receives this activity.
            billingClient = new b_2(null, true, this, this);
            billingClient.e(new ElevenBillingSetupListener(this));

            // A consult tap only records 3; nothing is applied until d is called with a result and
            // reads pendingAction.
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 3;

                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ElevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 3;

                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ElevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // An order tap records 4, which makes d clear "diet.chart" and "info1" in the "ashish"
            // preferences when a result arrives.
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 4;

                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ElevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 4;

                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(ElevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // While locked, the tap records 1 so that a later success or already-owned
                    // result in d stores lock=false; once unlocked it navigates instead.
                    if (isLocked) {
                        try {
                            pendingAction = 1;

                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(ElevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!isLocked) {
                        // Reached only when isLocked is false, as loaded in onCreate or refreshed
                        // in onStart.
                        Intent goAllProFeatureIntent = new Intent(ElevenActivity.this, AllProfeatures.class);
                        ElevenActivity.this.startActivity(goAllProFeatureIntent);

                    }
                }
            });

            // Duplicate of the first unlock button's handler for the second button bar.
            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (isLocked) {
                        try {
                            pendingAction = 1;

                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(ElevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!isLocked) {
                        Intent goAllProFeatureIntent = new Intent(ElevenActivity.this, AllProfeatures.class);
                        ElevenActivity.this.startActivity(goAllProFeatureIntent);

                    }
                }
            });


            // ACTION_SENDTO with bare "mailto:" data plus recipient, subject and body extras asks
            // a mail-capable app to compose a message that names the app. If no activity can take
            // the chooser, the ActivityNotFoundException is caught and the tap does nothing.
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(Intent.ACTION_SENDTO);
                    intent1.setData(Uri.parse("mailto:"));
                    intent1.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                    intent1.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +
                            getResources().getString(R.string.app_name));
                    intent1.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\nI downloaded your App " +
                            "" + ElevenActivity.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(intent1, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }

                }
            });


            // Same mail intent as the first contact button, for the second bar.
            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(Intent.ACTION_SENDTO);
                    intent1.setData(Uri.parse("mailto:"));
                    intent1.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                    intent1.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +
                            getResources().getString(R.string.app_name));
                    intent1.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\nI downloaded your App " +
                            "" + ElevenActivity.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(intent1, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }

                }
            });

            promoImage = findViewById(R.id.promo);
            subImage = findViewById(R.id.sub);
            backImage = findViewById(R.id.back);
            adsCross1 = findViewById(R.id.AdsCross1);
            adsCross2 = findViewById(R.id.AdsCross2);
            adsLayout1 = findViewById(R.id.linearads1);
            adsLayout2 = findViewById(R.id.linearads2);
            // Both ad containers start hidden and are revealed only by onAdLoaded below, so a
            // failed or skipped load leaves them gone.
            adsLayout1.setVisibility(View.GONE);
            adsLayout2.setVisibility(View.GONE);


            adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The gift screen is started from the application context rather than the
                    // activity.
                    Intent intent = new Intent(ElevenActivity.this.getApplicationContext(), GiftActivity.class);
                    startActivity(intent);
                }
            });

            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routing the back image through onBackPressed means it advances the same
                    // persisted counter as the system back key.
                    onBackPressed();
                }
            });
            System.gc();
            Runtime.getRuntime().gc();

            helper.clear();


            // Ads are requested only when "check" was true at creation; onStart re-reads the flag
            // but does not load or hide ads later.
            if (isPaymentChecked) {
                adView1 = findViewById(R.id.adView1);
                AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
                AdRequest adRequest = new AdRequest(builder);
                adView1.loadAd(adRequest);
                // onAdLoaded makes both the ad view and its container visible, undoing the GONE
                // state set above.
                adView1.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        adView1.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);

                    }

                });
                adView2 = findViewById(R.id.adView2);
                AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
                AdRequest adRequest1 = new AdRequest(builder1);
                adView2.loadAd(adRequest1);
                // Same load-then-reveal sequence for the second ad slot and its container.
                adView2.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        adView2.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }
        } catch (Throwable throwable) {
            throw throwable;
        }

    }

    @Override
    public void onDestroy() {
        // The ad views are only looked up when isPaymentChecked was true in onCreate, so they may
        // still be null here; destroy is called before super.onDestroy.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Deletes the cache directory itself along with its contents; any exception is printed
            // and does not stop the cleanup calls that follow.
            deleteRecursive(getCacheDir());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // no instance is available here, so this always ends in the handler below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Returns true only when the final delete() of the given path succeeds. For a directory, it
     * stops and returns false at the first child whose recursive delete fails, leaving the
     * directory in place.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        // A null argument fails this test and the file test below, so it yields false without
        // throwing.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory() && fileOrDirectory != null) {
            for (int i = 0; i < fileOrDirectory.list().length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, fileOrDirectory.list()[i]));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }
        // A plain file is deleted directly; a path that is neither a directory nor a file, such as
        // one that does not exist, returns false.
        if (fileOrDirectory != null && fileOrDirectory.isFile())
            return fileOrDirectory.delete();
        else return false;

    }

    @Override
    public void onStart() {
        // Re-reading the flags each time the screen becomes visible lets changes made elsewhere,
        // such as an unlock, govern the next tap and back press.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        isLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        isPaymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Passing the in-memory count as the fallback keeps it unchanged when "key" was never
        // written.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }

    @Override
    public void onBackPressed() {


        // The value advances by one per press and is saved with apply(). Starting from 0, presses
        // 1 and 2 store 1 and 2 and then fall through to finish(). Press 3 stores 3 and shows the
        // dialog, and every later press shows it again without changing the count.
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
        // Any stored value other than 3, including one above 3, leads to the finish() branch.
        if (backPressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // show() runs first so that the custom rateus layout replaces the dialog's content.
            // The three buttons below are found only in that layout, and setCancelable(false)
            // leaves them as the only way out.
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button prefer = (Button) rateDialog.findViewById(R.id.bawesome);
            Button not_now = (Button) rateDialog.findViewById(R.id.breason);
            Button exit = (Button) rateDialog.findViewById(R.id.blater);

            // Each dialog button gets a listener class that holds this activity; their behavior is
            // defined in those classes.
            prefer.setOnClickListener(new ElevenAppLinkClickListener(ElevenActivity.this));
            exit.setOnClickListener(new ElevenResetClickListener(ElevenActivity.this));
            not_now.setOnClickListener(new ElevenFeedbackEmailClickListener(ElevenActivity.this));


        } else {
            finish();
        }

    }

    @Override
    public void d(e billingResult, List<h> purchases) {

        // Only codes 0, 1 and 7 have cases; any other code leaves preferences and navigation
        // untouched.
        switch (billingResult.a) {
            case 0:
                // purchase completed
                h.a_2 purchasesResult = billingClient.c("inapp");

                // The number comes from the first element of the list returned by c("inapp"), not
                // from the purchases argument, and it is the value that action 3 writes under
                // "dietitian".
                orderNumber = purchasesResult.a.get(0).a();
                purchasesResult.a.get(0).a();

                // pendingAction chooses one of four updates, each keyed to a different preferences
                // file. For example, after an unlock tap (1) while locked, "lock" is saved as
                // false and isLocked follows, so the next onStart still reads it as unlocked.
                if (pendingAction == 2) {
                    if (isPaymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        isPaymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    if (isLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        isLocked = false;
                    }
                } else if (pendingAction == 3) {

                    // The order number and an instruction text are written through an editor of
                    // the "ashish" preferences. "dietitian" is then read back into orderNumber
                    // with a single space as its fallback.
                    SharedPreferences.Editor dietEditor = dietPrefs.edit();
                    AppUtils.putStrings(dietEditor, "dietitian", orderNumber, "info",
                            "you need to email this order number to our support team.Please press " +
                                    "following Button to send us your order number :-");
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {
                    // Action 4 writes empty strings to "diet.chart" and "info1" in the "ashish"
                    // preferences.
                    AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }


                // finish() only schedules this activity's removal, so the MainActivity start and
                // the purchase loop below still run in this call.
                finish();


                startActivity(new Intent(getApplicationContext(), MainActivity.class));


                // Only entries whose b() returns 1 are passed to handlePurchase; the rest are
                // skipped.
                for (h purchase : purchases) {
                    if (purchase.b() == 1) {
                        handlePurchase(purchase);
                    }
                }


                break;
            case 1:
                // user canceled
                break;
            // The same preference updates as case 0 are applied, but the screen stays open, no
            // activity is started and handlePurchase is not called. Action 3 writes whatever
            // orderNumber already holds, since c("inapp") is not queried here.
            case 7:
                // item already owned
                if (pendingAction == 2) {
                    if (isPaymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        isPaymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    if (isLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        isLocked = false;
                    }
                } else if (pendingAction == 3) {
                    SharedPreferences.Editor dietEditor = dietPrefs.edit();
                    AppUtils.putStrings(dietEditor, "dietitian", orderNumber, "info",
                            "you need to email this order number to our support team.Please press " +
                                    "following Button to send us your order number :-");
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }

                break;

        }
    }

    // Consumes a purchased item by its purchase token.
    void handlePurchase(h purchase) {
        // A null token throws IllegalArgumentException, which propagates out of the loop in d and
        // skips any remaining entries.
        String purchaseToken = purchase.c();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        // The token is placed in field a of a new f and sent through billingClient.a, with
        // ElevenStateListener holding this activity to receive the outcome.
        f consumeParams = new f();
        consumeParams.a = purchaseToken;

        ElevenStateListener listener = new ElevenStateListener(ElevenActivity.this);
        billingClient.a(consumeParams, listener);


    }


}
