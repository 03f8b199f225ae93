/*
 * Shows the no-fever vomiting screen with two identical button bars, banner ads and a rate-us
 * prompt, and handles in-app purchase results by updating shared preferences. The consult, order
 * and unlock buttons set pendingAction, and onPurchasesUpdated reads it later to decide what a
 * successful or already-owned result changes: the "lock" flag, the "check" flag, or stored order
 * text. onCreate and onStart both reload proLocked, paymentChecked and rateClickCount from their
 * preference files, so the click handlers and the purchase callback see the latest saved values.
 * Back presses are counted in "MyPref" and the third one opens a rate dialog instead of closing.
 * onDestroy releases the ad views and deletes the cache directory tree.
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners.ChildActivityRestoreListener;
import app.diet.listeners.ChildVomitingAppLinkClickListener;
import app.diet.listeners.ChildVomitingBillingListener;
import app.diet.listeners.ChildVomitingEmailClickListener;
import app.diet.listeners.ChildVomitingResetClickListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Passes itself to BillingClientImpl in onCreate as a PurchasesUpdatedListener, so purchase
 * results can come back through onPurchasesUpdated on this instance.
 */
public class Childvommitingnofever extends Activity implements PurchasesUpdatedListener {

    /**
     * Buttons from the container with id include; the second set comes from include1 and gets the
     * same click behaviour.
     */
    public Button consultButton, orderButton, contactUsButton, unlockProButton;
    public Button consultButton1, orderButton1, contactUsButton1, unlockProButton1;
    public ImageView promoImage, subImage, backImage;
    /**
     * dietPrefs holds the dietitian and diet chart texts, proPrefs holds "lock", paymentPrefs
     * holds "check", and myPrefs ("MyPref") holds the back-press count under "key".
     */
    public SharedPreferences dietPrefs, proPrefs, paymentPrefs, myPrefs;
    /**
     * Runs 0 to 3 and is saved under "key" in MyPref on each change, so the count survives
     * restarts; at 3 the rate dialog replaces finishing.
     */
    public int rateClickCount;
    public String dietitianText;
    public AlertDialog rateDialog;
    public AdView adView1, adView2;
    /**
     * Both default to true when nothing is stored. proLocked mirrors "lock" and decides whether
     * the unlock buttons start a purchase or open AllProfeatures; paymentChecked mirrors "check"
     * and decides whether banner ads load.
     */
    public boolean proLocked, paymentChecked;
    public BillingClient billingClient;
    /**
     * Never reset after a result is handled, so a later result is applied to whichever button was
     * pressed last.
     */
    public int pendingAction = 0;   // 0 = none, 1 = PRO feature unlock, 2 = Payment, 3 = Consult Dietitian, 4 = Diet Chart order
    public ImageView mainImage;
    public MemoryCache memoryCache = new MemoryCache();
    public LinearLayout adsLayout1, adsCrossLayout1, adsLayout2, adsCrossLayout2;
    public SharedPreferences adsPrefs;

    /**
     * USER_CANCELED and any code not listed fall through without changes. ITEM_ALREADY_OWNED and
     * OK both apply the effect chosen by pendingAction. Only OK also queries purchases, reopens
     * MainActivity and consumes purchased items.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The field a of billingResult is matched against the BillingResponseCode constants.
        switch (billingResult.a) {
            case BillingClient.BillingResponseCode.USER_CANCELED:
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                // Each flag is cleared only while still set, so a repeated result writes nothing
                // new. For example, with paymentChecked true, "check" becomes false and the next
                // onCreate skips loading both ad views.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else {
                    if (pendingAction == 1) {
                        // Clearing "lock" makes the next onCreate show the go_to_pro_feature
                        // background, and makes the unlock buttons open AllProfeatures.
                        if (proLocked) {
                            AppUtils.saveBoolean(proPrefs, "lock", false);
                            proLocked = false;
                        }

                    } else {
                        if (pendingAction == 3) {
                            SharedPreferences.Editor editor = dietPrefs.edit();
                            // Stores the current dietitianText under "dietitian" and the
                            // instruction text under "info", using an editor from dietPrefs, then
                            // reads "dietitian" back into the field.
                            AppUtils.putStrings(editor, "dietitian", dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                            dietitianText = dietPrefs.getString("dietitian", " ");
                            String infoText = myPrefs.getString("info", " ");

                        } else {
                            if (pendingAction == 4) {
                                // Writes empty strings for "diet.chart" and "info1" into the
                                // "sampleuser" preference file.
                                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                                myPrefs.getString("diet.chart", "");
                                myPrefs.getString("info1", "");
                            }
                        }
                    }
                }
                break;

            case BillingClient.BillingResponseCode.OK:
                // Queries in-app purchases with c(INAPP) and takes a() of the first entry in list
                // a. That value becomes dietitianText, which the pendingAction 3 branch below
                // stores under "dietitian".
                Purchase.PurchasesResult purchasesResult = billingClient.c(BillingClient.SkuType.INAPP);
                 dietitianText = purchasesResult.a.get(0).a();
                String dto = purchasesResult.a.get(0).a();

                // Applies the same flag and text updates as in the ITEM_ALREADY_OWNED case, keyed
                // on the same pendingAction values.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    //unlock pro features
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }

                } else if (pendingAction == 3) {
                    //save the dietitian order info
                    SharedPreferences.Editor editor = dietPrefs.edit();
                    AppUtils.putStrings(editor, "dietitian", dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianText = dietPrefs.getString("dietitian", " ");
                    String infoText = myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    //save the diet chart order info
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }

                // finish() does not end this method, so the consume loop below still runs after
                // MainActivity is requested.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
               finish();
                startActivity(intent);

                // Only entries whose b() equals PURCHASED are consumed. A null token throws before
                // any consume call for that entry, which also skips every entry after it.
                for (Purchase purchase : purchases) {
                    if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                        // Consume the purchased item.
                        String purcToken = purchase.c();
                        if (purcToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purcToken;

                        // Each consume request gets its own ChildActivityRestoreListener bound to
                        // this activity to receive the asynchronous consume response.
                        ChildActivityRestoreListener onConsumeResponse = new ChildActivityRestoreListener(this);
                        billingClient.consumeAsync(consumeParams, onConsumeResponse);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Each press moves rateClickCount one step and saves it. Starting from 0: the first press
     * saves 1 and finishes, the second saves 2 and finishes, and the third saves 3 and shows the
     * dialog. No branch moves the count past 3, so every later press shows the dialog until "key"
     * is changed elsewhere.
     */
    @Override
    public void onBackPressed() {
        if (rateClickCount == 0) {
            rateClickCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateClickCount);
            editor.apply();
        } else if (rateClickCount == 1) {
            rateClickCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateClickCount);
            editor.apply();
        } else if (rateClickCount == 2) {
            rateClickCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateClickCount);
            editor.apply();

        }

        if (rateClickCount == 3) {
            // setContentView comes after show() because an AlertDialog installs its own layout
            // when it is first shown, which would replace a view set earlier.
            rateDialog = new AlertDialog.Builder(Childvommitingnofever.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back and outside taps leave the dialog open; it closes only
            // through one of the three buttons' listeners.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            Button blater = (Button) rateDialog.findViewById(R.id.blater);

            // The three rateus buttons each get their own listener holding this activity.
            bawesome.setOnClickListener(new ChildVomitingAppLinkClickListener(this));

            blater.setOnClickListener(new ChildVomitingResetClickListener(this));

            breason.setOnClickListener(new ChildVomitingEmailClickListener(this));
        } else {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_childvommitingnofever);

            mainImage = findViewById(R.id.image1);
            mainImage.setBackgroundResource(R.drawable.a1_vomiting);


            // With no stored values, "check" defaults to true, so ads load on first run.
            paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
            paymentChecked = paymentPrefs.getBoolean("check", true);
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            // The current field value, 0 on a new instance, is the default when "key" has never
            // been saved.
            rateClickCount = myPrefs.getInt("key", rateClickCount);

            adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
            int adClick = adsPrefs.getInt("ads", 0);

            proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
            // Defaults to true, so pro features start locked until a purchase result clears
            // "lock".
            proLocked = proPrefs.getBoolean("lock", true);


            // .................ids....................//
            orderButton = findViewById(R.id.include).findViewById(R.id.order);
            consultButton = findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


            // Loads the saved dietitian and diet chart texts; only dietitianText is kept beyond
            // this method.
            dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
            dietitianText = dietPrefs.getString("dietitian", "");
            String infoText = dietPrefs.getString("info", "");
            String dietchartText = dietPrefs.getString("diet.chart", "");
            String infoChartText = dietPrefs.getString("info1", "");


            // The button background reflects the lock state only as read here; onStart refreshes
            // proLocked but does not change these backgrounds.
            if (!proLocked) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

            }


            // The billing client must exist before any purchase result can reach
            // onPurchasesUpdated. The connection is started right away, and
            // ChildVomitingBillingListener receives this activity.
            billingClient = new BillingClientImpl(null, true,  this, this);
            billingClient.startConnection(new ChildVomitingBillingListener(this));

            // Pressing consult only records pendingAction 3; the order text is saved later, when
            // onPurchasesUpdated receives an OK or ITEM_ALREADY_OWNED result.
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    try {
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Childvommitingnofever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(Childvommitingnofever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }


                }
            });


            // Records pendingAction 4, so the next handled result writes the empty diet chart
            // entries.
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 4;
                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(Childvommitingnofever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 4;
                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(Childvommitingnofever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // proLocked is read at click time. A locked state records pendingAction 1; otherwise
            // the click opens AllProfeatures directly.
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proLocked) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                            Toast.makeText(Childvommitingnofever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!proLocked) {
                        Intent intent = new Intent(Childvommitingnofever.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            });


            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proLocked) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                            Toast.makeText(Childvommitingnofever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!proLocked) {
                        Intent intent = new Intent(Childvommitingnofever.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            });


            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. Recipient,
            // subject and body are passed as extras, with app_name in the subject and body.
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));

                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                    try {

                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                    } catch (ActivityNotFoundException ane) {

                    }

                }
            });


            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));

                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                    try {

                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                    } catch (ActivityNotFoundException ane) {

                    }

                }
            });


            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);

            adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);


            // Both ad containers start hidden and are shown only from onAdLoaded, so a failed load
            // leaves no empty space.
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            adsLayout1.setVisibility(View.GONE);
            adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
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


            // The promo image opens GiftActivity on top of this screen.
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);
                }

            });

            // The back image goes through onBackPressed, so it advances the same rate counter as
            // the system back button.
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onBackPressed();

                }

            });
            // Requests garbage collection and empties memoryCache once the screen is fully wired.
            System.gc();
            Runtime.getRuntime().gc();
            memoryCache.clear();


            // Ads are requested only while "check" is still true; once a pendingAction 2 result
            // clears it, neither ad view is created on later launches.
            if (paymentChecked) {
                adView1 = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
                AdRequest adRequest = new AdRequest(builder1);
                adView1.loadAd(adRequest);
                // onAdLoaded shows both the AdView and its surrounding layout together.
                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        adView1.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);


                    }
                });


                adView2 = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
                AdRequest adRequest2 = new AdRequest(builder2);
                adView2.loadAd(adRequest2);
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

    /**
     * The ad views are released before super.onDestroy(). Cache deletion and the
     * PurchaseApplication call each sit in their own try block, so a failure in one still lets the
     * other run.
     */
    @Override
    public void onDestroy() {
        // adView1 and adView2 are assigned only when paymentChecked was true in onCreate, hence
        // the null checks.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        AppUtils.cleanUp();
        mainImage.setBackgroundResource(0);


        try {
           // Deletes the cache directory and everything under it. Errors are printed rather than
           // thrown, so onDestroy still completes.
           deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e) {
            // Exceptions from this block are logged through AppUtils with the tag "Constraints"
            // instead of propagating.
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Children are deleted before their directory, because File.delete fails on a non-empty
     * directory. For cache/a/b.txt the order is b.txt, a, then cache; if b.txt fails, false is
     * returned at once and a and cache remain. Null or nonexistent paths return false.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null) {
            if (file.isDirectory()) {
                for (String child : file.list()) {
                    if (!deleteRecursively(new File(file, child))) {
                        return false;
                    }
                }
                return file.delete();
            } else if (file.isFile()) {
                return file.delete();
            }
        }
        return false;
    }

    /**
     * Rereads the same flags whenever the activity becomes visible, so changes saved elsewhere
     * take effect on return. The click handlers read proLocked and the back counter at use time,
     * so the refreshed values apply immediately.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        rateClickCount = myPrefs.getInt("key", rateClickCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int adClick = adsPrefs.getInt("ads", 0);

        super.onStart();

    }
}
