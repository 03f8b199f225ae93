/*
 * An Android screen that shows three HTML-formatted text blocks, two identical action bars (order,
 * consult, contact, unlock pro), a promo image, and two banner ads that load only while the stored
 * "payment" flag is still true. onCreate and onStart read state from several SharedPreferences
 * files into fields; the action buttons record a numeric pendingAction; and onPurchasesUpdated,
 * called by the billing client this activity creates, uses that number to decide which stored flag
 * or string to change. Back presses are counted and persisted, and from the third counted press
 * onward a rating dialog is shown instead of the activity closing. onDestroy releases the ad views
 * and wipes the cache directory.
 */
package com.example.barun.babyappalinone.Lorsatra;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.lorsatra.click.ThirdAppLinkListener;
import app.lorsatra.click.ThirdResetListener;
import app.lorsatra.click.ThirdFeedbackListener;
import app.lorsatra.click.ThirdProductQueryListener;
import app.lorsatra.click.ThirdStateHandler;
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
 * Implementing PurchasesUpdatedListener lets the activity itself be handed to the billing client,
 * so purchase results come back to onPurchasesUpdated below.
 */
public class ThirdActivity extends Activity implements
        PurchasesUpdatedListener {
    public ImageView subImage;
    public ImageView promoImage;
    public TextView textView3;
    public TextView textView31;
    public TextView textView32;
    public ImageView backImage;
    /**
     * Backed by the "payment" file; its "check" key defaults to true, and true means the two
     * banner ads are requested in onCreate.
     */
    public SharedPreferences paymentPrefs;
    /**
     * Backed by "MyPref", whose int "key" stores backCount so the back-press count carries over
     * between launches.
     */
    public SharedPreferences myPrefs;
    /**
     * Takes only the values 0 to 3; once it reaches 3 it stays there, so every later back press
     * shows the rating dialog.
     */
    public int backCount = 0;
    public AlertDialog dialog;
    /**
     * Mirror of "payment"/"check"; it is cleared to false, in memory and on disk, when a purchase
     * result arrives with pendingAction 2.
     */
    public boolean paymentChecked;
    public SharedPreferences adPrefs;
    public AdView adView1;
    public AdView adView2;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public SharedPreferences proPrefs;
    /**
     * Mirror of "pro"/"lock", default true; it picks the unlock button image in onCreate and
     * decides what an unlock click does.
     */
    public boolean locked;
    public Button unlockProButton1;
    public Button unlockProButton2;
    public Button orderButton2;
    public Button orderButton1;
    public Button contactButton2;
    public Button contactButton1;
    public SharedPreferences orderPrefs;
    /**
     * Starts as the "dietitian" string from the "ashish" file and is overwritten by the order id
     * of the first queried purchase when a billing result is OK.
     */
    public String dietitianNumber;
    public Button consultButton1;
    public Button consultButton2;
    /**
     * Code read by onPurchasesUpdated to pick a branch: 1 unlock pro, 2 clear the payment flag, 3
     * consult, 4 order; the default 0 matches no branch, though an OK result still restarts
     * MainActivity and consumes.
     */
    public int pendingAction;
    public LinearLayout adsCross2;
    public LinearLayout adsCross1;
    public BillingClient billingClient;
    /**
     * Cleared at the end of onCreate.
     */
    public MemoryCache helper = new MemoryCache();

    @Override
    public void onBackPressed() {


        // The chain steps 0→1→2→3 and writes each new value at once. Trace from a fresh install:
        // first press gives 1 and finishes, the next launch's press gives 2 and finishes, the
        // third gives 3 and opens the dialog.
        if (backCount == 0) {
            backCount = 1;

            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();

        } else if (backCount == 1) {
            backCount = 2;

            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();

        } else if (backCount == 2) {
            backCount = 3;

            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();

        }
        // Reached with 3 either just now or from a value loaded in onCreate or onStart; no branch
        // above changes 3, so the count never drops back here.
        if (backCount == 3) {

            dialog = new AlertDialog.Builder(ThirdActivity.this).create();
            // The custom rateus layout is set after show() so it replaces the default content the
            // AlertDialog installs when it is first shown; the buttons are then looked up on the
            // dialog, not on the activity.
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // With cancel turned off, the back key cannot close the dialog, so one of the three
            // buttons has to handle it.
            dialog.setCancelable(false);
            dialog.setTitle("");

            Button bawesome = (Button) dialog.findViewById(R.id.bawesome);
            Button breason = (Button) dialog.findViewById(R.id.breason);
            Button blater = (Button) dialog.findViewById(R.id.blater);
            // Each listener is given this activity, so its handler can act on the activity and on
            // the dialog field.
            bawesome.setOnClickListener(new ThirdAppLinkListener(this));
            blater.setOnClickListener(new ThirdResetListener(this));
            breason.setOnClickListener(new ThirdFeedbackListener(this));

        } else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_lorsatra);

        textView3 = findViewById(R.id.tv3);
        textView31 = findViewById(R.id.tv31);
        textView32 = findViewById(R.id.tv32);
//this is the spanning text returned from xml file
        String text3 = getResources().getString(R.string.lorsatra_three);
        // Html.fromHtml turns the markup kept in the string resource into styled text spans for
        // the TextView.
        textView3.setText(Html.fromHtml(text3));

        String text31 = getResources().getString(R.string.lorsatra_three1);
        textView31.setText(Html.fromHtml(text31));

        String text32 = getResources().getString(R.string.lorsatra_three2);
        textView32.setText(Html.fromHtml(text32));

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // A missing value counts as true, so a first run with no stored purchase still loads ads.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current field value (0 on creation) acts as the default when nothing has been saved
        // yet.
        backCount = myPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int adsState = adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        // Defaults to true, so the pro features start locked until a purchase writes false.
        locked = proPrefs.getBoolean("lock", true);


        // The same button bar layout is included twice (include and include1), so every action
        // exists as two buttons with matching handlers.
        orderButton1 = findViewById(R.id.include).findViewById(R.id.order);
        consultButton1 = findViewById(R.id.include).findViewById(R.id.consult);
        contactButton1 = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton1 = findViewById(R.id.include).findViewById(R.id.unlock_pro);


        orderButton2 = findViewById(R.id.include1).findViewById(R.id.order1);

        consultButton2 = findViewById(R.id.include1).findViewById(R.id.consult1);

        contactButton2 = findViewById(R.id.include1).findViewById(R.id.contact_us1);

        unlockProButton2 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        orderPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        // The three keys read with it all default to the empty string when nothing has been saved.
        dietitianNumber = orderPrefs.getString("dietitian", "");
        String updatedmsg = orderPrefs.getString("info", "");
        String orderInfo = orderPrefs.getString("diet.chart", "");
        String product = orderPrefs.getString("info1", "");


        // Only the background image depends on locked here; the click handlers check the field
        // again at click time.
        if (!locked) {
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }


        // The activity is passed as the Context and as the PurchasesUpdatedListener, which ties
        // purchase results to onPurchasesUpdated.
        billingClient = new BillingClientImpl(null,
                true,
                this,
                this
        );


        // The connection opens asynchronously; setup results go to ThirdProductQueryListener,
        // which gets the activity so it can reach these fields.
        billingClient.startConnection(new ThirdProductQueryListener(this));


        consultButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // The click only records 3, so a later purchase result runs the consult branch
                    // that stores the order id under "dietitian".
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThirdActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(ThirdActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        orderButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Recording 4 routes a later purchase result to the branch that writes the
                    // "sampleuser" diet.chart and info1 entries.
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThirdActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(ThirdActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Locked: record 1 so the next successful result unlocks. Unlocked: open
                // AllProfeatures directly.
                if (locked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ThirdActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {

                    Intent intent = new Intent(ThirdActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });

        unlockProButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ThirdActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {

                    Intent intent = new Intent(ThirdActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });

        contactButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String appName = "User Enquiry From App: ";
                String appName1 = getResources().getString(R.string.app_name);
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare mailto: URI lets only email apps respond; the
                // recipient, the subject (fixed prefix plus app name) and a greeting body are
                // prefilled as extras.
                emailIntent.setData(Uri.parse("mailto:"));

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, appName + appName1);
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" + "\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n");


                try {
                    // If no app can handle the chooser the exception is swallowed, so the click
                    // does nothing visible.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        contactButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String appName = "User Enquiry From App: ";
                String appName1 = getResources().getString(R.string.app_name);
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, appName + appName1);
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" + "\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n");


                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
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
        // Both ad containers stay hidden until their banner's onAdLoaded shows them; a banner that
        // never loads leaves its container gone.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = findViewById(R.id.linearads2);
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
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the back image through onBackPressed makes it count toward the persisted
                // back-press counter, just as the system back key does.
                onBackPressed();
            }
        });


        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

//----------------------------------------AD INTEGRATION---------------------------------------------------

        if (paymentChecked) {
            // Ads are requested only while paymentChecked holds the value read above; once it is
            // false adView1 and adView2 stay null.
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest adRequest = AppUtils.newAdRequestBuilder(adView1, View.GONE).build();
            adView1.loadAd(adRequest);
            // The listener reveals the banner and its container together only after a successful
            // load.
            adView1.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {

                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = findViewById(R.id.adView2);
            // Same setup for the second banner, which shows linearads2 when it loads.
            AdRequest adRequest2 = AppUtils.newAdRequestBuilder(adView2, View.GONE).build();
            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {

                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });


        }
//------------------------------------------END AD INTEGRATION-------------------------------------------------

    }


    @Override
    public void onDestroy() {
        // The null checks cover runs where paymentChecked was false and the ad views were never
        // looked up.
        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
        // clear the cache directory
        try {
            File cacheDirectory = getCacheDir();
            // The tree is deleted bottom-up, the cache directory itself included; any exception is
            // printed and teardown continues.
            deleteRecursive(cacheDirectory);

        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();


        try {

            PurchaseApplication.initialize();
            // always raises a NullPointerException, handled below
            throw null;
        } catch (Exception e) {
            AppUtils.logException(
                    "Exception: ",
                    e,
                    "Constraints"
            );

        }

    }

    /**
     * Only PURCHASED items are consumed; other states are skipped without error. A null token
     * throws IllegalArgumentException before any request, and the async consume result is
     * delivered to ThirdStateHandler.
     */
    void consumePurchase(Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            String token = purchase.getPurchaseToken();
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            ConsumeParams consumeParams = new ConsumeParams();
            consumeParams.purchaseToken = token;

            ThirdStateHandler responseListener = new ThirdStateHandler(this);

            billingClient.consumeAsync(consumeParams, responseListener);
        }

    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {

        // Only OK and ITEM_ALREADY_OWNED change anything; any other response code leaves every
        // field and preference unchanged.
        final int responseCode = result.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {

            // Owned in-app purchases are queried again, and the first entry supplies both
            // dietitianNumber and product, so the two hold the same order id.
            final Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
            Purchase purchasedConsultant = purchasesResult.getPurchasesList().get(0);
            dietitianNumber =
                    purchasedConsultant.getOrderId();
            Purchase purchasedDietChart = purchasesResult.getPurchasesList().get(0);
            String product = purchasedDietChart.getOrderId();


            // Each flag is written only when it still has its old value, so a repeated result does
            // no extra write.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(
                            paymentPrefs,
                            "check", false);
                    paymentChecked = false;
                }


            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(
                            proPrefs,
                            "lock", false);
                    locked = false;
                }

            } else if (pendingAction == 3) {

                // Stores the order id just taken from the purchase under "dietitian", together
                // with an instruction text under "info", in the "ashish" file.
                AppUtils.putStrings(
                        orderPrefs.edit(),
                        "dietitian",
                        dietitianNumber,
                        "info",
                        "you need to email this order number to our support team."
                                + "Please press following Button to send us your order number :-"
                );

                // The value written just above is read back with " " as the fallback.
                dietitianNumber = orderPrefs.getString("dietitian", " ");
                String updatedmsg = myPrefs.getString("info", " ");


            } else if (pendingAction == 4) {

                // Here the "sampleuser" file, opened in mode 0, gets empty strings under
                // diet.chart and info1.
                AppUtils.putStrings(
                        getSharedPreferences("sampleuser", 0),
                        "diet.chart",
                        "",
                        "info1", "");


                String orderNumber = myPrefs.getString("diet.chart", "");
                String product1 = myPrefs.getString("info1", "");



            }

            // finish() only schedules the activity's end, so the consume loop below still runs
            // with a usable billingClient after MainActivity is started.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));


            // Every purchase in the callback list goes through consumePurchase, which consumes
            // only those in the PURCHASED state.
            for (Purchase purchase : purchases) {
                // handle new purchase(s)

                consumePurchase(purchase);

            }

        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The same flag updates as the OK branch, but with no purchase query, no MainActivity
            // restart and no consumption; the consult branch stores whatever dietitianNumber
            // already holds.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(
                            paymentPrefs,
                            "check", false);
                    paymentChecked = false;
                }

            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(
                            proPrefs,
                            "lock", false);
                    locked = false;
                }

            } else if (pendingAction == 3) {


                AppUtils.putStrings(
                        orderPrefs.edit(),
                        "dietitian",
                        dietitianNumber,
                        "info",
                        "you need to email this order number to our support team."
                                + "Please press following Button to send us your order number :-"
                );

                dietitianNumber = orderPrefs.getString("dietitian", " ");
                String message = myPrefs.getString("info", " ");



            } else if (pendingAction == 4) {

                AppUtils.putStrings(
                        getSharedPreferences("sampleuser", 0),
                        "diet.chart",
                        "",
                        "info1",
                        "");


                String order = myPrefs.getString("diet.chart", "");
                String prd = myPrefs.getString("info1", "");


            }
        }

    }

    // Deletes a file or a whole directory tree; returns false as soon as something cannot be deleted.
    public static boolean deleteRecursive(File fileOrDirectory) {
        // Children go first because File.delete() fails on a directory that still has entries.
        // Example: dir a holding file b deletes b, then a, and returns true. The first child that
        // fails stops the walk and returns false.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())

        {
            for (String childName : fileOrDirectory.list()) {
                File parent = fileOrDirectory;
                File child;
                child = new File(parent, childName);
                boolean success = deleteRecursive(child);
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            // A plain file is removed directly and the result of delete() is returned.
            return fileOrDirectory.delete();
        }


        // Reached for null or for a path that is neither a directory nor a file, such as one that
        // does not exist.
        return false;
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart also runs each time the screen returns to the foreground, so these reloads pick
        // up flags changed since onCreate, such as a lock cleared by a purchase, before the next
        // click reads them.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The stored count is reloaded here too, so presses made in another instance keep counting
        // toward the dialog.
        backCount = myPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int adsState = adPrefs.getInt("ads", 0);


    }
}
