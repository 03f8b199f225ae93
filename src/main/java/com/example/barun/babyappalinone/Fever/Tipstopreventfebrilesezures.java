/*
 * A tips screen for preventing febrile seizures that also handles in-app purchases and banner ads.
 * onCreate loads persisted flags from several SharedPreferences files (pro lock, payment check,
 * back-press count). It wires paired header and footer buttons that record an action code in
 * pendingAction, and it connects a BillingClient whose results come back to onPurchasesUpdated.
 * That callback uses pendingAction to choose which flag or stored text to update, then opens
 * MainActivity and consumes purchased items. onStart reloads the same flags, onBackPressed counts
 * presses across visits and shows a rate dialog at the third, and onDestroy releases the ads and
 * deletes the cache directory.
 */
package com.example.barun.babyappalinone.Fever;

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
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners.OpenAppLinkFebrileClickListener;
import app.ui.listeners.TipsResetClickListener;
import app.ui.listeners.TipsEmailFeedbackListener;
import app.ui.listeners.TipsBillingSetupListener2;
import app.ui.listeners.TipsStateListener;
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
 * The activity registers itself as the BillingClient listener, so every purchase result for this
 * screen arrives in onPurchasesUpdated on this object.
 */
public class Tipstopreventfebrilesezures extends Activity implements PurchasesUpdatedListener {

    public AlertDialog rateDialog;
    public Button unlockProButton, unlockPro1Button, consultButton, consult1Button, contactUsButton, contactUs1Button, orderButton, order1Button;
    public ImageView promoImage, subImage, backImage;
    public BillingClient billingClient;
    /**
     * Action code set by button taps and read in onPurchasesUpdated: 1 comes from the unlock
     * buttons, 3 from consult, 4 from order; the default 0 matches no branch there.
     */
    public int pendingAction;
    /**
     * paymentChecked mirrors "check" in the "payment" prefs and gates ad loading. locked mirrors
     * "lock" in the "pro" prefs and picks the unlock button image and click behavior. Both default
     * to true when nothing is stored.
     */
    public boolean paymentChecked, locked;

    public LinearLayout adsCross1Layout, adsCross2Layout, adsLayout1, adsLayout2;
    public SharedPreferences infoPrefs, myPrefs, adPrefs, paymentPrefs, proPrefs;
    public String dietitianText;
    public AdView adView1;
    public AdView adView2;


    /**
     * Persisted as "key" in "MyPref". It steps 0, 1, 2, 3 across back presses, and reaching 3
     * shows the rate dialog.
     */
    public int backPressCount;//for rate timing
    /**
     * Cleared at the start and end of onCreate's setup.
     */
    public MemoryCache helper = new MemoryCache();



    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {//inapp
        int responseCode = billingResult.getResponseCode();

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Re-queries the owned INAPP purchases from the client instead of using the purchases
            // argument, to obtain an order id.
            Purchase.PurchasesResult queryAlreadyPurchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

            // Takes the order id of the first owned purchase; only action 3 below stores it.
            dietitianText = queryAlreadyPurchasesResult.getPurchasesList().get(0).getOrderId();
            queryAlreadyPurchasesResult.getPurchasesList().get(0).getOrderId();

            // Each branch touches only its own preference. Flags that are already false are not
            // written again.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    paymentChecked = false;
                    AppUtils.saveBoolean(paymentPrefs, "check", paymentChecked);
                }
            }
            else if ((pendingAction == 1)) {
                // Once "lock" is saved as false, the next onStart or onCreate reads it and the
                // unlock buttons open AllProfeatures instead.
                if (locked) {
                    locked = false;
                    AppUtils.saveBoolean(proPrefs, "lock", locked);
                }
            }
            else if ((pendingAction == 3)) {
                // Saves the order id and an instruction message under "dietitian" and "info", then
                // rereads dietitianText from the same file.
                AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitianText,
                        "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianText = infoPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if ((pendingAction == 4)) {
                // Action 4 stores empty strings under "diet.chart" and "info1".
                AppUtils.putStrings(infoPrefs, "diet.chart", "",
                        "info1", "");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

            // finish only schedules this activity's destruction, so the consume loop below still
            // runs after MainActivity is started.
            finish();
            Intent i1 = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i1);

            // Iterates the purchases passed to this callback. State 1 is Play Billing's PURCHASED,
            // and consuming such an item lets the same product be bought again.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == 1) {
                    String token = purchase.getPurchaseToken();
                    // A purchased item with no token ends the loop with an exception, so purchases
                    // after it are not consumed.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(token)
                                    .build();

                    // consumeAsync returns at once; its result goes to TipsStateListener, which
                    // holds this activity.
                    billingClient.consumeAsync(consumeParams, new TipsStateListener(this));
                }
            }

        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // ITEM_ALREADY_OWNED applies the same preference updates as OK, but it neither leaves
            // the screen nor consumes anything. Here dietitianText is whatever onCreate loaded or
            // an earlier OK result set.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    paymentChecked = false;
                    AppUtils.saveBoolean(paymentPrefs, "check", paymentChecked);
                }
            }
            else if ((pendingAction == 1)) {
                if (locked) {
                    locked= false;
                    AppUtils.saveBoolean(proPrefs, "lock", locked);
                }
            }
            else if ((pendingAction == 3)) {
                AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitianText,
                        "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianText = infoPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if ((pendingAction == 4)){
                AppUtils.putStrings(infoPrefs, "diet.chart", "",
                        "info1", "");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

        }
    }


    /**
     * Each press advances the counter by one, up to 3, and saves it with apply so the count
     * survives leaving the screen; presses before the third just finish. Example: stored 1, a
     * press saves 2 and finishes; on the next visit 2 is loaded, and a press saves 3 and shows the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount==0)
        {
            backPressCount=1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        }else if (backPressCount==1)
        {
            backPressCount=2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();


        }else if (backPressCount==2)
        {
            backPressCount=3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        }
        // At 3 none of the branches above changes the count, so every later press shows the dialog
        // until a different value is stored.
        if (backPressCount == 3) {

            // show is called before setContentView because an AlertDialog installs its own layout
            // when first shown, which would replace a content view set earlier.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            // The three buttons come from the rateus layout; each listener is given this activity.
            Button blater = (Button) rateDialog.findViewById(R.id.blater);
            Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            bawesome.setOnClickListener(new OpenAppLinkFebrileClickListener(this));
            blater.setOnClickListener(new TipsResetClickListener(this));
            breason.setOnClickListener(new TipsEmailFeedbackListener(this));
        } else {
            finish();}

    }



    /**
     * The whole body sits in a try that rethrows any Throwable, so any failure propagates
     * unchanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.tipstopreventfebrile);


            System.gc();
            Runtime.getRuntime().gc();
            helper.clear();


            //payment pref
            paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
            // A missing "check" counts as true, so ads load until a purchase result clears it.
            paymentChecked = paymentPrefs.getBoolean("check", true);


            //counting
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            // The fallback is the field's current value, 0 on a fresh instance.
            backPressCount = myPrefs.getInt("key", backPressCount);

            //ads counting
            adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
            adPrefs.getInt("ads", 0);


            proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
            // A missing "lock" counts as locked.
            locked = proPrefs.getBoolean("lock", true);


            // The header buttons are looked up inside the view included as R.id.include and the
            // footer copies inside include1. Each pair gets identical handlers below.
            orderButton = findViewById(R.id.include).findViewById(R.id.order);
            consultButton = findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

            order1Button = (findViewById(R.id.include1).findViewById(R.id.order1));
            consult1Button = (findViewById(R.id.include1).findViewById(R.id.consult1));
            contactUs1Button = (findViewById(R.id.include1).findViewById(R.id.contact_us1));
            unlockPro1Button = (findViewById(R.id.include1).findViewById(R.id.unlock_pro1));


            // Seeds dietitianText with any stored order id, or an empty string if none.
            infoPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
            dietitianText = infoPrefs.getString("dietitian", "");
            infoPrefs.getString("info", "");
            infoPrefs.getString("diet.chart", "");
            infoPrefs.getString("info1", "");


            // Pro users see the go-to-pro image, everyone else sees the unlock image, on both
            // copies of the button.
            if (!locked) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {

                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);
            }


            //inapp starts

            billingClient = BillingClient.newBuilder(this)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
            // startConnection is asynchronous; TipsBillingSetupListener2 receives the setup
            // outcome.
            billingClient.startConnection(new TipsBillingSetupListener2(this));

            //inapp ends


            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    try {

                        // The tap only records action 3. Any purchase outcome arrives later
                        // through onPurchasesUpdated, which reads this value.
                        pendingAction = 3;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Tipstopreventfebrilesezures.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            // Footer copy of the consult handler.
            consult1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {


                        pendingAction = 3;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Tipstopreventfebrilesezures.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    try {

                        // Records action 4 for onPurchasesUpdated.
                        pendingAction = 4;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Tipstopreventfebrilesezures.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(Tipstopreventfebrilesezures.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Reads the locked field as it is at tap time, which onStart refreshes on each
                    // return to the screen.
                    if (locked) {
                        try {
                            pendingAction = 1;


                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(Tipstopreventfebrilesezures.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }


                    }

                    // Checked after the first if. Nothing in that branch changes locked, so
                    // exactly one branch runs per tap.
                    if (!locked) {
                        Intent intent = new Intent(Tipstopreventfebrilesezures.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            });

            unlockPro1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (locked) {
                        try {
                            pendingAction = 1;


                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(Tipstopreventfebrilesezures.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }

                    if (!locked) {
                        Intent intent = new Intent(Tipstopreventfebrilesezures.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            });

            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                    // subject and body both include the app name from resources.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" + "I downloaded your App " + getResources()
                            .getString(R.string.app_name) + " and I have following Query:\n\n");

                    // If no app can handle the intent, the exception is swallowed and the tap does
                    // nothing.
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {

                    }
                }

            });

            // Footer copy of the contact handler, building the same email intent.
            contactUs1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" + "I downloaded your App " + getResources()
                            .getString(R.string.app_name) + " and I have following Query:\n\n");

                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {

                    }
                }
            });


            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);
            adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCross2Layout = findViewById(R.id.AdsCross2);
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);


            // Both ad containers start hidden, and only a loaded ad reveals them.
            adsLayout1.setVisibility(View.GONE);
            adsLayout2.setVisibility(View.GONE);

            // Empty handlers: the cross layouts become clickable, but a tap does nothing.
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

            // The promo image opens GiftActivity.
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);
                }
            });

            // Routes through onBackPressed so the on-screen back image counts toward the rate
            // dialog like the system back key.
            backImage.setOnClickListener(new View.OnClickListener() { // BACK BUTTON
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });


            System.gc();
            Runtime.getRuntime().gc();
            helper.clear();


            // Ads load only while paymentChecked is true. Once a purchase result clears "check",
            // later creations of this screen skip this block.
            if (paymentChecked) {

                //set up a reference to your layout
                adView1 = findViewById(R.id.adView1);

                //create an ads builder

                AdRequest.Builder adBuilder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
                // The builder comes from AppUtils, which is given the view and View.GONE.
                AdRequest adRequest = adBuilder.build();
                adView1.loadAd(adRequest);
                //call back listener
                adView1.setAdListener(new AdListener() {
                    // Reveals the view and its container only on a successful load; after a failed
                    // load both stay hidden.
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        adView1.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });

                // set up a reference to your layout
                adView2 = findViewById(R.id.adView2);

                //create an ads builder
                AdRequest.Builder adBuilder1 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
                // Same request and reveal sequence for the second banner and its container.
                AdRequest adRequest1 = adBuilder1.build();
                adView2.loadAd(adRequest1);
                //call back listener
                adView2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        adView2.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });

            }
        }
        catch (Throwable exception)
        {
            throw exception;
        }


    }


    /**
     * The ad views are assigned only when paymentChecked was true, hence the null checks before
     * destroying them.
     */
    @Override
    public void onDestroy() {
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // A failure while deleting the cache is printed and does not stop the rest of the
        // teardown.
        try {
            deleteRecursive(getCacheDir());
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            // Any exception in this block is passed to AppUtils.logException instead of
            // propagating out of onDestroy.
            PurchaseApplication.initialize();
            // always fails here and is logged below
            throw null;

        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");

        }
    }
    /**
     * Deletes depth-first and stops at the first child that fails, leaving the remaining entries
     * and the directory in place. Example: a directory holding files a and b deletes a, then b,
     * then itself, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            return fileOrDirectory.delete();
        }

        // Non-directories: true only for an existing regular file that was deleted; null or a
        // missing path gives false.
        return fileOrDirectory != null && fileOrDirectory.isFile() && fileOrDirectory.delete();
    }

    /**
     * Reloads the flags on every start, so changes saved while the screen was away (such as a
     * cleared lock) apply on return.
     */
    @Override
    public void onStart() {

        //locked
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);

        //Payment Pref
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        //counting
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // As in onCreate, the fallback is the field's current value rather than 0.
        backPressCount = myPrefs.getInt("key", backPressCount);

        //ads counting
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        // super.onStart is called only after all the preferences have been reread.
        super.onStart();
    }
}
