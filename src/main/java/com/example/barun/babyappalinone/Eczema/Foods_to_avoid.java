/*
 * Shows a screen of five fixed images with two matching button panels, two banner ads and in-app
 * purchase handling, with its state kept in several SharedPreferences files. onCreate and onStart
 * load the flags proLocked ("lock" in "pro") and paymentChecked ("check" in "payment") and the
 * back-press count ("key" in "MyPref"). Those flags pick the unlock button's picture and decide
 * whether ads load. The buttons set pendingAction; when the billing client reports a result to
 * onPurchasesUpdated, that value picks which preference is written before owned purchases are
 * consumed. Back presses are counted across launches, and the third opens a rating dialog instead
 * of closing the screen.
 */
package com.example.barun.babyappalinone.Eczema;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.eczema.listeners.AvoidStateCallback;
import app.eczema.listeners.FoodsBillingListener;
import app.eczema.listeners.FoodsFeedbackEmailListener;
import app.eczema.listeners.FoodsRateAppListener;
import app.eczema.listeners.FoodsResetClickListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Foods_to_avoid extends Activity  implements PurchasesUpdatedListener {
    public AdView adView1;
    public AdView adView2;
    public AlertDialog rateDialog;
    public ImageView promoImage;
    public Button orderButton;
    public Button orderButton1;
    public Button consultButton;
    public Button consultButton1;
    public Button unlockProButton;
    public Button unlockProButton1;
    public Button contactUsButton;
    public Button contactUsButton1;
    public Context context;
    /**
     * Records which button started the purchase: 1 comes from the unlock buttons, 3 from the
     * consult buttons and 4 from the order buttons; onPurchasesUpdated switches on it, and a case
     * 2 there clears the payment flag.
     */
    public int pendingAction;
    public BillingClient billingClient;
    /**
     * Both mirror stored booleans that default to true when never saved, so a fresh install starts
     * locked and with ads enabled; they become false only after a successful or already-owned
     * purchase for the matching pendingAction.
     */
    public boolean proLocked,paymentChecked;
    public SharedPreferences paymentPrefs;
    public ImageView backImage;
    public ImageView subImage;
    /**
     * Holds the order id of the first queried in-app purchase, or the value last stored under
     * "dietitian" in dietPrefs.
     */
    public String orderNumber;
    public SharedPreferences myPrefs;
    public SharedPreferences adsPrefs;
    public MemoryCache helper;

    /**
     * Counts back presses from 0 to 3 and is persisted under "key" in "MyPref", so the count
     * carries over between launches of this screen.
     */
    public int backPressCount;

    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    public LinearLayout adsLayout1,adsLayout2;

    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public ImageView imageView5;


    public SharedPreferences proPrefs;
    public SharedPreferences dietPrefs;

    /**
     * Sets context to the activity itself and creates the MemoryCache that onCreate clears once
     * the screen is built.
     */
    public Foods_to_avoid(){
        context=this;
        helper=new MemoryCache();

    }


    /**
     * Receives purchase results because onCreate passes this activity to the BillingClientImpl
     * constructor as the PurchasesUpdatedListener; response codes other than the three handled
     * below do nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Called by the billing client when the purchases of the user are updated.
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK: {
                //Query the purchase to confirm the status of purchase
                final Purchase.PurchasesResult purchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                orderNumber = purchases.getPurchasesList().get(0).getOrderId();
                purchases.getPurchasesList().get(0).getOrderId();

                // Same preference updates as the ITEM_ALREADY_OWNED branch; clearing "lock" makes
                // the unlock buttons show the pro picture on the next onCreate, and clearing
                // "check" stops onCreate from loading ads.
                switch (pendingAction) {
                    case 2: {
                        if (paymentChecked) {
                            AppUtils.saveBoolean(paymentPrefs, "check",false);
                            paymentChecked = false;
                        }
                    }
                    break;
                    case 1: {
                        if (proLocked) {
                            AppUtils.saveBoolean(proPrefs, "lock",false);
                            proLocked = false;
                        }
                    }
                    break;
                    case 3: {
                        // Stores the order number together with the instruction text under
                        // "dietitian" and "info", then reads both back.
                        SharedPreferences.Editor myEditor = dietPrefs.edit();
                        AppUtils.putStrings(myEditor,  "dietitian",
                                orderNumber,
                                "info",
                                "you need to email this order number to our support team.Please " +
                                        "press following " +
                                        "Button to send us your order number :-");
                        orderNumber = dietPrefs.getString("dietitian", " ");
                        String info = myPrefs.getString("info", " ");
                    }
                    break;
                    case 4: {

                        // Writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                        // preferences with mode 0 (MODE_PRIVATE).
                        AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "",
                                "info1", "");
                        String diet_chart = myPrefs.getString("diet.chart", "");
                        String info1 = myPrefs.getString("info1", "");

                    }
                }

                // Closes this screen and opens MainActivity so the next screen is built from the
                // preferences just updated; the consume loop below still runs, because finish()
                // does not return early.
                finish();
                Intent intentShare = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intentShare);


                //step 1: Get the purchase token from the purchase list of purchases
                //step 2: Consume the purchase
                for (Purchase purchase : list) {
                    // Consumes only purchases in the PURCHASED state; pending ones are skipped.
                    // Under Play Billing, consuming an in-app item lets it be bought again, and
                    // AvoidStateCallback receives the result of each consume.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        //Consume the purchase with the token
                        String token = purchase.getPurchaseToken();

                        // Stops with an exception instead of building ConsumeParams with no token.
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");

                        }
                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(token)
                                .build();
                        AvoidStateCallback listener = new AvoidStateCallback(this);
                        billingClient.consumeAsync(consumeParams,listener);




                    }

                }


            }
            break;
            // A cancelled purchase leaves every flag and preference unchanged.
            case BillingClient.BillingResponseCode.USER_CANCELED: {

            }
            break;
            // For an item the user already owns, the same flags are written as on success, but
            // nothing is consumed and the screen stays open.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED: {


                switch (pendingAction) {
                    case 2: {
                        if (paymentChecked) {
                            AppUtils.saveBoolean(paymentPrefs, "check",false);
                            paymentChecked = false;
                        }
                    }
                    break;
                    case 1: {
                        if (proLocked) {
                            AppUtils.saveBoolean(proPrefs, "lock",false);
                            proLocked = false;
                        }
                    }
                    break;
                    case 3: {


                        SharedPreferences.Editor myEditor = dietPrefs.edit();
                        AppUtils.putStrings(myEditor, "dietitian",
                                orderNumber,
                                "info",
                                "you need to email this order number to our support team.Please " +
                                        "press following " +
                                        "Button to send us your order number :-");
                        orderNumber = dietPrefs.getString("dietitian", " ");
                        String info = myPrefs.getString("info", " ");

                    }
                    break;
                    case 4: {


                        AppUtils.putStrings(getSharedPreferences("sampleuser", 0),  "diet.chart", "",
                                "info1", "");
                        String diet_chart = myPrefs.getString("diet.chart", "");
                        String info1 = myPrefs.getString("info1", "");


                    }
                }

            }
            break;
        }
    }



    /**
     * Each press moves the stored count one step, and the screen closes until the count reaches 3.
     * Example: with "key" at 0, a press saves 1 and finishes; on the next visit onStart reads 1, a
     * press saves 2 and finishes; the next press saves 3 and shows the dialog. Once the count is
     * 3, none of the steps match, so every later press shows the dialog again until something
     * stores a lower value.
     */
    @Override
    public void onBackPressed() {

        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            // apply() writes to disk asynchronously; without it or commit() the count would live
            // only in memory and reset on the next launch.
            editor.apply();// it's indispensable to invoke apply() method
        }
        else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();// it's indispensable to invoke apply() method
        }
        else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();// it's indispensable to invoke apply() method
        }
        if(backPressCount==3) {
            // The dialog is shown before setContentView because the window content can only be
            // replaced once the dialog exists; being non-cancelable, it closes only through its
            // three buttons.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            // Each rating button gets a listener built with this activity, so the listener can act
            // on the activity and its preferences.
            awesome.setOnClickListener(new FoodsRateAppListener(Foods_to_avoid.this));
            later.setOnClickListener(new FoodsResetClickListener(Foods_to_avoid.this));
            reason.setOnClickListener(new FoodsFeedbackEmailListener(Foods_to_avoid.this));
        }else{
            finish();
        }
    }

    /**
     * Builds the screen: loads images, reads the stored flags, wires both button panels, starts
     * the billing connection and, when paymentChecked is true, requests both banner ads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foods_to_avoid_eczema);
        imageView1 = (ImageView) findViewById(R.id.image1);
        imageView2 = (ImageView) findViewById(R.id.image2);
        imageView3 = (ImageView) findViewById(R.id.image3);
        imageView4 = (ImageView) findViewById(R.id.image4);
        imageView5 = (ImageView) findViewById(R.id.image5);
        String appPackageName = this.getString(R.string.app_name);
        imageView1.setBackgroundResource(R.drawable.i1_eczema);
        imageView2.setBackgroundResource(R.drawable.i2_eczema);
        imageView3.setBackgroundResource(R.drawable.i3_eczema);
        imageView4.setBackgroundResource(R.drawable.i4_eczema);
        imageView5.setBackgroundResource(R.drawable.i5_eczema);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        this.paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Passes the current in-memory count as the default, so a missing "key" keeps 0 on a fresh
        // activity.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int adsCount = adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        // Both panels use the same layout with different ids (include and include1), so every
        // button exists twice and each pair gets the same listener logic.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        orderNumber = dietPrefs.getString("dietitian", "");
        String info = dietPrefs.getString("info", "");
        String diet_string = dietPrefs.getString("diet.chart", "");
        String info2= dietPrefs.getString("info1", "");
        // Picks the unlock picture from the stored lock flag; the choice is made once here and is
        // not redrawn when onStart reloads the flag.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is passed as both context and PurchasesUpdatedListener, which routes
        // purchase results to onPurchasesUpdated; FoodsBillingListener is told when the connection
        // is set up or lost.
        billingClient = new BillingClientImpl(null,true, this,this);
        billingClient.startConnection(new FoodsBillingListener(Foods_to_avoid.this));



        // The consult buttons only record pendingAction 3, which selects the order-number branch
        // when a purchase result arrives.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(Foods_to_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(Foods_to_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
        // The order buttons record pendingAction 4, which selects the branch that writes empty
        // diet chart strings.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 4;
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(Foods_to_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 4;
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(Foods_to_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
        // While locked, the unlock buttons record pendingAction 1; once unlocked, they open the
        // pro features screen directly.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (proLocked) {

                    try {

                        pendingAction = 1;
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                        Toast.makeText(Foods_to_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        return;
                    }

                } else if (!proLocked) {
                    Intent intent = new Intent(Foods_to_avoid.this, com.example.barun.babyappalinone.AllProfeatures.class);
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
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                        Toast.makeText(Foods_to_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        return;
                    }

                } else if (!proLocked) {
                    Intent intent = new Intent(Foods_to_avoid.this, com.example.barun.babyappalinone.AllProfeatures.class);
                    startActivity(intent);
                }


            }
        });

        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and the extras
        // pre-fill recipient, subject and body with the app's name.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // Without a mail app the ActivityNotFoundException is dropped, so the tap does
                // nothing instead of crashing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ignored) {
                }


            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        promoImage=(ImageView) findViewById(R.id.promo);
        subImage=(ImageView) findViewById(R.id.sub);
        backImage=(ImageView) findViewById(R.id.back);
        adsCrossLayout1=(LinearLayout)findViewById(R.id.AdsCross1);
        adsCrossLayout2=(LinearLayout)findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and become visible only in onAdLoaded, so a failed or
        // skipped ad request leaves no empty space.
        adsLayout1= (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2= (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentShare = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intentShare);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow goes through the same counting logic as the hardware
                // back key.
                Foods_to_avoid.this.onBackPressed();
            }
        });
        // Suggests a garbage collection and empties the MemoryCache after the five images have
        // been loaded.
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        // Ads load only while the payment flag is still true, which is the default until a
        // purchase with pendingAction 2 clears it.
        if (paymentChecked) {
            adView1 = (AdView) this.findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest = new AdRequest(builder);
            adView1.loadAd(adRequest);
            // The listener is set after loadAd, so an ad that finishes loading before this line
            // runs would not trigger this callback.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (AdView) this.findViewById(R.id.adView2);
            builder = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            adRequest = new AdRequest(builder);
            adView2.loadAd(adRequest);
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
     * Drops the image backgrounds and destroys both ad views so their resources are released with
     * the activity; the null checks cover the case where paymentChecked was false and no ads were
     * created.
     */
    @Override
    public void onDestroy() {

        imageView1.setBackgroundResource(0);
        imageView2.setBackgroundResource(0);
        imageView3.setBackgroundResource(0);
        imageView4.setBackgroundResource(0);
        imageView5.setBackgroundResource(0);

        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Clears the app's cache folder when the screen closes; a failure is only printed and does
        // not stop the rest of onDestroy.
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        // Any exception from initialize() or the throw below is logged with the tag "Constraints"
        // and not rethrown.
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;

        } catch (Exception e) {

            AppUtils.logException("Exception: ", e, "Constraints");

        }

    }

    /**
     * Deletes a file, or a folder together with everything in it.
     * @param fileOrDirectory the file or folder to delete
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        // Children are deleted depth-first because File.delete() only removes an empty folder, and
        // the first child that cannot be deleted stops the walk and returns false, leaving the
        // rest in place.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                boolean success = deleteRecursive(new File(fileOrDirectory, child));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }
        // A plain file is removed directly; the return value is whatever File.delete() reports.
        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }


        // Reached for a null argument or a path that is neither a folder nor a file, such as one
        // that does not exist.
        return false;


    }

    /**
     * Reloads the stored flags and back-press count each time the screen becomes visible, so
     * values written while it was stopped, for example by a purchase, are read again before the
     * next back press.
     */
    @Override
    public void onStart() {
        proPrefs=getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs= getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backPressCount=myPrefs.getInt("key",backPressCount);
        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int adsCount=adsPrefs.getInt("ads",0);
        super.onStart();
    }
}
