/*
 * Shows a page of two images, two button bars wired to the same handlers, and up to two banner
 * ads, and reacts to in-app purchase results for it. onCreate reads persisted flags from several
 * SharedPreferences files, styles and wires the buttons, and builds the billing client. onStart
 * rereads the same flags each time the screen becomes visible. Each purchase button only records a
 * pendingAction code, and onPurchasesUpdated later uses that code to choose which stored flag or
 * strings to change. A back-press counter kept in the "MyPref" file decides whether leaving the
 * screen finishes it or opens a rating dialog.
 */
package com.example.barun.babyappalinone.Cholera;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.clicks.TwoActivityRateClickListener;
import app.clicks.TwoActivityResetClickListener;
import app.clicks.TwoActivityFeedbackClickListener;
import app.clicks.TwoActivitySetupListener;
import app.clicks.TwoActivityResponseHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class TwoActivity extends Activity implements PurchasesUpdatedListener {

    public String dietitianName;
    public Button consultButton, orderButton, contactUsButton, unlockProButton, consultButton1, orderButton1, contactUsButton1, unlockProButton1;

    public ImageView image1, image2;
    public BillingClient billingClient;
    /**
     * Set to 1, 3 or 4 by the button handlers and read in onPurchasesUpdated; it stays 0 until a
     * button is pressed, and 0 matches none of the branches there.
     */
    public int pendingAction;
    /**
     * In-memory copy of the "lock" boolean in the "pro" file; it defaults to true, and
     * onPurchasesUpdated sets it to false.
     */
    public boolean locked;
    public SharedPreferences proPrefs, ashishPrefs;
    /**
     * In-memory copy of the int "key" in the "MyPref" file; onBackPressed moves it from 0 up to 3,
     * and it then stays at 3.
     */
    public int backPressCount;
    public SharedPreferences myPrefs;

    public AlertDialog rateDialog;
    /**
     * In-memory copy of the "check" boolean in the "payment" file; when it is true (the default),
     * onCreate requests both banner ads.
     */
    public boolean paymentChecked;
    public SharedPreferences paymentPrefs;
    public SharedPreferences adPrefs;
    public AdView adView1, adView2;
    public LinearLayout adsLayout1, adsCross1, adsCross2, adsLayout2;

    public ImageView promoImage, subImage, backImage;
    public MemoryCache startupHelper = new MemoryCache();

    /**
     * Applies the effect of a purchase result. The OK branch updates prefs for the current
     * pendingAction, leaves for MainActivity, and consumes each purchased item. The
     * ITEM_ALREADY_OWNED branch makes the same pref changes but stays on this screen.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases){
        if(billingResult.a == BillingClient.BillingResponseCode.OK) {
            Purchase.PurchasesResult purchasesResult= billingClient.c(BillingClient.SkuType.INAPP);

            List<Purchase> purchaseList;
            purchaseList = purchasesResult.a;

            // Expects at least one entry in purchaseList; get(0) throws IndexOutOfBoundsException
            // on an empty list, before any pref is changed.
            dietitianName = purchaseList.get(0).a();
            String dietary = purchaseList.get(0).a();
            if (pendingAction == 2) {

                // The pref and the field are written together so that onStart and this activity
                // agree. When the flag is already false, the guard skips a redundant write.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs ,"check", false);
                    paymentChecked = false;

                }
            } else if (pendingAction == 1) {
                if (locked) {

                    AppUtils.saveBoolean(proPrefs,"lock", false);

                    locked = false;
                }
            } else if (pendingAction == 3) {

                // Saves the value taken from the first purchase under "dietitian" in the "ashish"
                // file; onCreate reads that key back into dietitianName.
                AppUtils.putStrings(ashishPrefs.edit(),"dietitian", dietitianName, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianName = ashishPrefs.getString("dietitian", " ");
                String newString = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                // Writes empty strings to the "sampleuser" file, so the saved keys read back as
                // "".
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart", "", "info1",  "" );

                String dietary1 = myPrefs.getString("diet.chart", "");
                String newString1 = myPrefs.getString("info1", "");
            }

            // finish() does not end this method, so the consume loop below still runs after
            // MainActivity is started.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // Process the result.

            for (Purchase purchase : purchases) {
                // Only purchases in the PURCHASED state are consumed; purchases in any other state
                // are left untouched.
                int purchaseState = purchase.b();
                if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.c();
                    // A null token throws here, which also skips every purchase still left in the
                    // loop.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    TwoActivityResponseHandler responseHandler =new TwoActivityResponseHandler(this);
                    // Consumption is asynchronous. Its result goes to a TwoActivityResponseHandler
                    // built around this activity, not to this method.
                    billingClient.consumeAsync(consumeParams, responseHandler);
                }

            }
        } else if (billingResult.a == BillingClient.BillingResponseCode.USER_CANCELED){
            // its cancelled by user
        } else if (billingResult.a == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
            // Same flag updates as the OK branch, but with no navigation to MainActivity and no
            // consumption.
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
                AppUtils.putStrings(ashishPrefs.edit(), "dietitian", dietitianName, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianName = ashishPrefs.getString("dietitian", " ");
                String newString = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String dietary1 = myPrefs.getString("diet.chart", "");
                String newString1 = myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Each press moves the counter one step up to 3 and saves it right away, so the count
        // carries across visits. For example, a stored 0 becomes 1 and the screen finishes; the
        // next visit goes from 1 to 2 and finishes; the third goes from 2 to 3 and shows the
        // dialog.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = this.getSharedPreferences(
                    "MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = this.getSharedPreferences(
                    "MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = this.getSharedPreferences(
                    "MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // Once the counter reaches 3, every later back press shows the rating dialog instead of
        // finishing, because no branch above moves past 3.
        if (backPressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // setContentView is called after show(), and the three buttons are looked up inside
            // the dialog's own layout.
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            final Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            final Button reason = (Button) rateDialog.findViewById(R.id.breason);
            final Button later = (Button) rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new TwoActivityRateClickListener(this));
            later.setOnClickListener(new TwoActivityResetClickListener(this));
            reason.setOnClickListener(new TwoActivityFeedbackClickListener(this));
        }
        else {
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_two_chol);
            image1 = (ImageView) findViewById(R.id.image1);
            image2 = (ImageView) findViewById(R.id.image2);
            image1.setBackgroundResource(R.drawable.twoone_chol);
            image2.setBackgroundResource(R.drawable.twotwo_chol);
            String appName = getString(R.string.app_name);
            paymentPrefs = getSharedPreferences(
                    "payment", Context.MODE_PRIVATE);
            // Both this flag and locked default to true when no value has been saved yet.
            paymentChecked = paymentPrefs.getBoolean("check",true);
            myPrefs = this.getSharedPreferences(
                    "MyPref", Context.MODE_PRIVATE);
            // The fallback is the field's current value, which is 0 on a fresh instance.
            backPressCount = myPrefs.getInt("key", backPressCount);
            adPrefs = getSharedPreferences(
                    "my pref1", Context.MODE_PRIVATE);
            int ads = adPrefs.getInt("ads", 0);
            proPrefs =getSharedPreferences(
                    "pro", Context.MODE_PRIVATE);

            locked = proPrefs.getBoolean("lock",true);

        // The two bars are separate includes, so each button is looked up inside its own include
        // to tell the matching ids apart.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


            ashishPrefs = getSharedPreferences(
                    "ashish", Context.MODE_PRIVATE);

            dietitianName = ashishPrefs.getString("dietitian", "");
            String telephoneNo = ashishPrefs.getString("info", "");
            String dietary = ashishPrefs.getString("diet.chart", "");
            String newString = ashishPrefs.getString("info1", "");


        // The pro buttons' drawables are chosen only here; onStart rereads locked but does not
        // restyle them.
        if (locked == false) {

            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);

            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);

            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

            // The billing client gets this activity as its purchase listener, so results arrive in
            // onPurchasesUpdated.
            billingClient = new BillingClientImpl(null, true, this, this);
            TwoActivitySetupListener twoActivitySetupListener = new TwoActivitySetupListener(this);
            billingClient.e(twoActivitySetupListener);

            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{

                        // The consult button only records code 3; the pref changes for it happen
                        // later in onPurchasesUpdated.
                        pendingAction = 3;

                    }catch (IllegalStateException e){

                        e.printStackTrace();
                        Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                }
            });

            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{

                        pendingAction = 3;

                    }catch (IllegalStateException e){

                        e.printStackTrace();
                        Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                }
            });

            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // The order button records code 4, which onPurchasesUpdated handles by
                        // blanking the "sampleuser" strings.
                        pendingAction = 4;

                    } catch (IllegalStateException e) {

                        e.printStackTrace();
                        Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                }
            });

            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        pendingAction = 4;

                    } catch (IllegalStateException e) {

                        e.printStackTrace();
                        Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                }
            });


            unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While locked, a press records code 1 for onPurchasesUpdated; once unlocked, it
                // opens AllProfeatures instead.
                if (locked) {
                    try {

                    pendingAction = 1;

                    } catch (IllegalStateException e) {

                        e.printStackTrace();
                        Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (locked == false) {

                    Intent intent = new Intent(TwoActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });

            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (locked) {
                        try {

                            pendingAction = 1;

                        } catch (IllegalStateException e) {

                            e.printStackTrace();
                            Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    } else if (locked == false) {

                        Intent intent = new Intent(TwoActivity.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            });


            contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SENDTO with a mailto: URI limits the chooser to email apps, and the
                // extras fill in the recipient, subject and body.
                Intent contactUs = new Intent(Intent.ACTION_SENDTO);
                contactUs.setData(Uri.parse("mailto:"));
                contactUs.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                contactUs.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                contactUs.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                // If no activity can handle the chooser, the exception is caught and the press
                // does nothing.
                try {
                    startActivity(Intent.createChooser(contactUs, "Send mail..."));

                } catch (ActivityNotFoundException ex) {

                }
            }
        });

            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent contactUs = new Intent(Intent.ACTION_SENDTO);
                    contactUs.setData(Uri.parse("mailto:"));
                    contactUs.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                    contactUs.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    contactUs.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                    try {
                        startActivity(Intent.createChooser(contactUs, "Send mail..."));

                    } catch (ActivityNotFoundException ex) {

                    }
                }
            });


            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);

            adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers start hidden and become visible only in onAdLoaded, so an ad that
            // fails to load leaves no empty space.
            adsLayout1.setVisibility(View.GONE);

            adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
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
                    Intent promotion1 = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(promotion1);
                }
            });


            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();

                }
            });

            System.gc();
            Runtime.getRuntime().gc();
            startupHelper.clear();

            // Ads are requested only while the "check" flag is true; after onPurchasesUpdated
            // clears it for code 2, later visits skip both requests.
            if (paymentChecked) {
                adView1 = (AdView) this.findViewById(R.id.adView1);
                AdRequest.Builder Builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
                final AdRequest adRequest = new AdRequest(Builder);
                adView1.loadAd(adRequest);
                // The listener is attached after loadAd; the container becomes visible only once
                // onAdLoaded runs.
                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView1.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }

                });
            }


            if (paymentChecked) {
                adView2 = (AdView) this.findViewById(R.id.adView2);
                AdRequest.Builder Builder = AppUtils.newAdRequestBuilder(adView2, View.GONE);
                final AdRequest adRequest = new AdRequest(Builder);
                adView2.loadAd(adRequest);
                adView2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView2.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }

                });


            }

            AppUtils.afterCreate();
            startupHelper.clear();
    }

    // Perform any final cleanup before an activity is destroyed.
    @Override
    public void onDestroy() {
        // Clears the image backgrounds so that the views no longer hold the drawables.
        image1.setBackgroundResource(0);
        image2.setBackgroundResource(0);
        // The ad views are assigned only when paymentChecked was true in onCreate, so either one
        // may still be null here.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Clears the app's cache directory each time this activity is destroyed; any failure
            // is logged and does not stop the rest of the cleanup.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails here; the failure is logged below
            throw new NullPointerException();
        } catch (Exception e) {
            // Exceptions from initialize() and from the throw above are both caught and logged
            // here, so onDestroy always returns normally.
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    /**
     * Deletes depth-first and returns true only if everything was deleted. A null path, or one
     * that is neither a file nor a directory, returns false. For a directory holding files a and
     * b, it deletes a, then b, then the directory itself. If deleting a fails, it returns false at
     * once, so b and the directory are left in place.
     */
    public static boolean deleteRecursive (File dir) {
        if (dir!= null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i=0; i<children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        }
        else if(dir!= null && dir.isFile())
       {
            return dir.delete();
        }
        else {
            return false;
        }
    }

    /**
     * Rereads the same flags as onCreate each time the screen becomes visible, so changes saved
     * elsewhere, such as by a purchase, take effect in the fields.
     */
    @Override
    public void onStart() {
        proPrefs =getSharedPreferences(
                "pro", Context.MODE_PRIVATE);

        locked = proPrefs.getBoolean("lock",true);
        paymentPrefs = getSharedPreferences(
                "payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);
        myPrefs = this.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        // The fallback is the current field value, so a counter that is already in memory is kept
        // if "MyPref" has no entry.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences(
                "my pref1", Context.MODE_PRIVATE);
        int ads = adPrefs.getInt("ads", 0);
        super.onStart();
    }

}
