/*
 * Shows a cavity-care information screen with two matching button bars, optional banner ads and a
 * Play Billing client. Flags kept in SharedPreferences decide what is shown: "pro"/"lock" picks
 * the unlock-button art and "payment"/"check" decides whether ads are requested. The bar buttons
 * store a code in pendingAction, and onPurchasesUpdated reads that code to choose which preference
 * entries to write. After a successful result it restarts MainActivity and consumes the bought
 * items. Back presses are counted across launches, and the rate-us dialog appears once the count
 * reaches three; onStart reloads the flags, and onDestroy frees ads and empties the cache
 * directory.
 */
package com.example.barun.babyappalinone.Cavity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import app.callbacks.MemoryCache;
import app.ui.listeners4.ComplicationRateClickListener;
import app.ui.listeners4.ComplicationResetClickListener;
import app.ui.listeners4.ComplicationsBillingListener;
import app.ui.listeners4.ComplicationsFeedbackMailListener;
import app.callbacks.PurchaseApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Activity that also receives Play Billing purchase results, because the billing client is built
 * with this instance as its listener.
 */
public class Complicationsaftertoothextraction extends Activity implements PurchasesUpdatedListener{
    /**
     * Cleared once near the end of onCreate, after the garbage-collection hints.
     */
    public MemoryCache helper = new MemoryCache();
    public AdView adView1;
    public AdView adView2;
    public ImageView backgroundImage;
    // The number of times the user has pressed the back button
    public int count = 0;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    // Layout objects
    public LinearLayout adsCross1Layout;
    public LinearLayout adsCross2Layout;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    /**
     * The "pro" preference file, whose "lock" entry defaults to true, so the screen counts as
     * locked until a purchase writes false.
     */
    public SharedPreferences proPreference;
    // AlertDialog object which asks the user to rate us
    public AlertDialog alertDialog;
    public BillingClient billingClient;
    /**
     * The "ashish" preference file holds the "dietitian", "info", "diet.chart" and "info1" strings
     * written by the purchase branches.
     */
    public SharedPreferences orderPreference;
    public SharedPreferences my_pref1;
    public String dietitian;
    public Button orderButton;
    public Button order1Button;
    public Button consultButton;
    public Button consult1Button;
    public Button includeContactUsButton;
    public Button include1ContactUsButton;
    public Button includeUnlockProButton;
    public Button include1UnlockProButton;
    /**
     * Mirrors "lock" in proPreference; it is updated together with that entry in
     * onPurchasesUpdated.
     */
    public boolean isLocked;
    /**
     * Mirrors "check" in paymentPreference; true means banner ads are requested in onCreate.
     */
    public boolean payment;
    /**
     * Purchase intent code read by onPurchasesUpdated: 1 unlocks pro, 2 turns off ads, 3 stores
     * consult info, 4 resets order strings. Any other value, including the default 0, skips every
     * branch.
     */
    public int pendingAction;
    public SharedPreferences mPreferences;
    public SharedPreferences paymentPreference;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complicationsaftertoothextraction);
        backgroundImage = (ImageView) findViewById(R.id.image1);
        backgroundImage.setBackgroundResource(R.drawable.a2_cavity);
        paymentPreference = getSharedPreferences("payment", MODE_PRIVATE);
        // The default is true, so a fresh install, with no stored value, shows ads.
        payment = paymentPreference.getBoolean("check", true);
        mPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Falls back to the field's current value, which is 0 on a new instance.
        count = mPreferences.getInt("key", count);
        //Initialize SharedPreferences
        my_pref1 = getSharedPreferences("my pref1",
                Context.MODE_PRIVATE);
        int ads_showed = my_pref1.getInt("ads", 0);
        proPreference = getSharedPreferences("pro", MODE_PRIVATE);
        isLocked = proPreference.getBoolean("lock", true);
        // Each button is found through its include container, so the two bars keep separate
        // references.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        includeContactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        includeUnlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        order1Button = findViewById(R.id.include1).findViewById(R.id.order1);
        consult1Button = findViewById(R.id.include1).findViewById(R.id.consult1);
        include1ContactUsButton = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        include1UnlockProButton = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPreference = getSharedPreferences("ashish", MODE_PRIVATE);
        // An empty string is used when no order has been stored yet.
        dietitian = orderPreference.getString("dietitian", "");
        String info = orderPreference.getString("info", "");
        String string = orderPreference.getString("diet.chart","");
        String string1=orderPreference.getString("info1","");


        // An unlocked user sees the go-to-pro art on both unlock buttons; a locked user sees the
        // unlock art.
        if (!isLocked) {
            includeUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            include1UnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            includeUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            include1UnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }
        // Registering this activity with setListener routes every purchase result to
        // onPurchasesUpdated. Connection callbacks are handled by ComplicationsBillingListener.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient.startConnection(new ComplicationsBillingListener(this));
        // Both consult buttons record code 3, so a later successful purchase stores the consult
        // order info.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    pendingAction = 3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Complicationsaftertoothextraction.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }

        });
        consult1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Complicationsaftertoothextraction.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Both order buttons record code 4, so a later successful purchase resets the diet chart
        // strings.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    pendingAction = 4;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Complicationsaftertoothextraction.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }

        });
        order1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Complicationsaftertoothextraction.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While locked, the click only records code 1 for the purchase handler; once unlocked, it
        // opens the pro features screen instead.
        includeUnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Complicationsaftertoothextraction.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                } else if (!isLocked) {
                    Intent i5 = new Intent(Complicationsaftertoothextraction.this, AllProfeatures.class);
                    startActivity(i5);   // if unlocked, open the pro features screen
                }
            }
        });
        include1UnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Complicationsaftertoothextraction.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                } else if (!isLocked) {
                    Intent i5 = new Intent(Complicationsaftertoothextraction.this, AllProfeatures.class);
                    startActivity(i5);   // if unlocked, open the pro features screen
                }
            }
        });
        // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps. The subject
        // and body carry the app name taken from resources.
        includeContactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // if the contact_us button is clicked, the user can send us feedback through email
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example" + " Technical Support" +
                        "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                // If no app can handle the intent, ActivityNotFoundException is swallowed, so the
                // click does nothing instead of crashing.
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }

            }
        });
        // Same email intent as the first bar's contact button, wired to the second bar.
        include1ContactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // if the contact_us button is clicked, the user can send us feedback through email
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example" + " Technical Support" +
                        "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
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
        // Both ad containers start hidden and are shown only by the matching onAdLoaded callback.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        // The cross buttons have no action
        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        // The promo image opens GiftActivity, built from the application context.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(intent);
            }
        });
        // The back image behaves like the back button
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Garbage-collection hints are given before the memory cache is cleared.
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        // Ads are requested only while the "check" flag is true. Each AdView starts hidden, and
        // onAdLoaded reveals both the view and its container, so a load that never succeeds leaves
        // no empty ad area.
        if (payment == true) {
            adView1 = (AdView) findViewById(R.id.adView1);
            adView1.setVisibility(View.GONE);
            AdRequest.Builder builder1 = new AdRequest.Builder();
            AdRequest adRequest1 = builder1.build();
            adView1.loadAd(adRequest1);
            adView1.setAdListener(new com.google.android.gms.ads.AdListener() {

                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            adView2 = (AdView) findViewById(R.id.adView2);
            adView2.setVisibility(View.GONE);
            AdRequest.Builder builder2 = new AdRequest.Builder();
            AdRequest adRequest2 = builder2.build();
            adView2.loadAd(adRequest2);
            adView2.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);

                }
            });
        }
    }
    /**
     * Branches on the response code. OK writes the flags for pendingAction, restarts MainActivity
     * and consumes purchased items. USER_CANCELED changes nothing. ITEM_ALREADY_OWNED writes the
     * same flags but neither restarts nor consumes. Other codes are ignored.
     */
    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, final List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {


            // Asks the client for its known in-app purchases. The first entry supplies the value
            // kept in dietitian, which the code-3 branch then stores.
            Purchase.PurchasesResult queryAlreadyPurchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> alreadyPurchases = queryAlreadyPurchasesResult.getPurchasesList();
            Purchase purchase123 = alreadyPurchases.get(0);
            dietitian = purchase123.a();
            Purchase purchase1234 = alreadyPurchases.get(0);
            final String consultprice1 = purchase1234.a();
            // Code 2 writes check=false, so ads are no longer requested the next time a screen is
            // created. The flag is only written while it is still true.
            if (pendingAction == 2) {
                if (payment) {

                    SharedPreferences.Editor editor = paymentPreference.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                    payment = false;

                }
            } else if (pendingAction == 1) {
                if (isLocked) {
                    SharedPreferences.Editor editor = proPreference.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                    isLocked = false;

                }
            } else if (pendingAction == 3) {
                // Code 3 saves the dietitian value with an instruction text under "info". apply()
                // updates the in-memory map at once, so the read right after it sees the new
                // value.
                SharedPreferences.Editor preferencesEditor = orderPreference.edit();
                String info = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                preferencesEditor.putString("dietitian", dietitian);
                preferencesEditor.putString("info", info);
                preferencesEditor.apply();
                dietitian = orderPreference.getString("dietitian", " ");
                String s3 = mPreferences.getString("info", " ");


            } else if (pendingAction == 4) {
                // Code 4 overwrites both diet chart strings with empty text.
                SharedPreferences.Editor preferencesEditor = orderPreference.edit();
                preferencesEditor.putString("diet.chart", "");
                preferencesEditor.putString("info1", "");
                preferencesEditor.apply();


                String s = mPreferences.getString("diet.chart", "");
                String s1 = mPreferences.getString("info1", "");


            }

            // The activity finishes and MainActivity starts again, so the next screen reads the
            // updated preferences. The loop below still runs on this finishing instance.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            finish();
            startActivity(intent);
            // Each purchase in the PURCHASED state is consumed by its token, which lets an in-app
            // product be bought again. Pending purchases are skipped, and the consume result is
            // ignored.
            for (final Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();

                    final ConsumeResponseListener listener = new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String outToken) {
                        }
                    };
                    billingClient.consumeAsync(consumeParams, listener);

                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {


        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            if (pendingAction == 2) {
                if (payment) {

                    SharedPreferences.Editor editor = paymentPreference.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                    payment = false;

                }
            } else if (pendingAction == 1) {
                if (isLocked) {
                    SharedPreferences.Editor editor = proPreference.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                    isLocked = false;

                }
            } else if (pendingAction == 3) {
                SharedPreferences.Editor preferencesEditor = orderPreference.edit();
                String info = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                preferencesEditor.putString("dietitian", dietitian);
                preferencesEditor.putString("info", info);
                preferencesEditor.apply();
                dietitian = orderPreference.getString("dietitian", " ");
                String s3 = mPreferences.getString("info", " ");


            } else if (pendingAction == 4) {
                SharedPreferences.Editor preferencesEditor = orderPreference.edit();
                preferencesEditor.putString("diet.chart", "");
                preferencesEditor.putString("info1", "");
                preferencesEditor.apply();


                String s = mPreferences.getString("diet.chart", "");
                String s1 = mPreferences.getString("info1", "");


            }


        }

    }

    /**
     * Each press below three raises count by one and saves it before the finish below. For
     * example, on a fresh install the first press stores 1 and closes, the second stores 2 and
     * closes, and the third stores 3 and shows the dialog instead of closing. Any later press,
     * with count already 3, shows the dialog again.
     */
    @Override
    public void onBackPressed() {
        if (count == 0) {
            count++;
            // The preferences are fetched again before each write; the saved count lets the
            // sequence continue across launches.
            mPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putInt("key", count);
            editor.apply();
        } else if (count == 1) {
            count++;
            mPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putInt("key", count);
            editor.apply();
        } else if (count == 2) {
            count++;
            mPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putInt("key", count);
            editor.apply();
        }
        // Show the rate-us dialog on the third back press
        if (count == 3) {
            // The dialog is shown first and its content replaced afterwards with the rateus
            // layout. Turning off cancel means the user must use one of its three buttons.
            alertDialog = new AlertDialog.Builder(Complicationsaftertoothextraction.this).create();
            alertDialog.show();
            alertDialog.setContentView(R.layout.rateus);
            alertDialog.setCancelable(false);
            alertDialog.setTitle("");
            Button rateus, notyettorateus, cancel;
            // The three buttons are looked up inside the dialog's content, not the activity's
            // layout.
            rateus = (Button) alertDialog.findViewById(R.id.bawesome);
            cancel = (Button) alertDialog.findViewById(R.id.breason);
            notyettorateus = (Button) alertDialog.findViewById(R.id.blater);
            // Each listener receives this activity, so it can act on the screen and its
            // preferences.
            rateus.setOnClickListener(new ComplicationRateClickListener(this));
            notyettorateus.setOnClickListener(new ComplicationResetClickListener(this));
            cancel.setOnClickListener(new ComplicationsFeedbackMailListener(this));
        } else {
            finish();
        }
    }

    /**
     * The ad views are destroyed before super.onDestroy, and the background drawable is released.
     * The cache directory is then deleted recursively, with failures only logged.
     */
    @Override
    public void onDestroy() {
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        backgroundImage.setBackgroundResource(0);
        // clear the 'cache' directory
        File cacheDir = getCacheDir();
        try {
            // This removes the cache directory itself as well as its contents.
            deleteRecursive(cacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        Runtime.getRuntime().gc();


        try {
            // Any exception raised in this block is caught and logged under the "Constraints" tag,
            // so teardown continues.
            PurchaseApplication.initialize();
            // the step after initialization always fails on a null reference; the exception is logged below
            throw null;
        } catch (Exception e1) {
            Log.e("Constraints", "Exception: ", e1);

        }
    }

    /**
     * Deletes depth-first, because File.delete cannot remove a non-empty directory. For example,
     * dir holding a.txt and sub/b.txt deletes a.txt, b.txt, sub and then dir, in the order list()
     * returns. It returns false for null, for a path that is neither a file nor a directory, or as
     * soon as any child fails, leaving the rest in place.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {

                boolean success = deleteRecursive(new File(fileOrDirectory, child));
                if (!success)
                    return false;
            }
            return fileOrDirectory.delete();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }
    /**
     * Reloads the lock, ad and back-press values each time the screen becomes visible, including
     * when returning from another activity. This runs before super.onStart.
     */
    @Override
    public void onStart() {
        proPreference = getSharedPreferences("pro", MODE_PRIVATE);
        isLocked = proPreference.getBoolean("lock", true);
        paymentPreference = getSharedPreferences("payment", MODE_PRIVATE);
        payment = paymentPreference.getBoolean("check", true);
        mPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        count = mPreferences.getInt("key", count);
        // Initialize SharedPreferences
        my_pref1 = getSharedPreferences("my pref1",
                Context.MODE_PRIVATE);
        int ads_showed = my_pref1.getInt("ads", 0);
        super.onStart();


    }

}
