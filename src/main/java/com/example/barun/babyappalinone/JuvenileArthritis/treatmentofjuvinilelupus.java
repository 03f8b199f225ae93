/*
 * Shows a treatment page with two identical button bars (order, consult, contact us, unlock pro)
 * and up to two banner ads, and links taps to Play Billing results through shared state. Tapping
 * order, consult or a still-locked unlock button only records a code in pendingAction.
 * onPurchasesUpdated later reads that code to clear a flag or write order text in
 * SharedPreferences. onCreate and onStart load the payment "check" flag, the pro "lock" flag and
 * the back press count from preferences. The payment flag decides whether ads load, and the pro
 * flag picks the unlock button's image and click target. onBackPressed persists a press count and
 * shows a rating dialog on the third press, while onDestroy releases the ads and deletes the cache
 * directory.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners2.ProductQueryListener;
import app.ui.listeners2.TreatmentFeedbackEmailClickListener;
import app.ui.listeners2.TreatmentRateAppClickListener;
import app.ui.listeners2.TreatmentResetClickListener;
import app.ui.listeners2.TreatmentStatusListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implementing PurchasesUpdatedListener lets the BillingClient built in onCreate deliver purchase
 * results to onPurchasesUpdated on this same instance, which is why pendingAction, the preference
 * handles and the flags are instance fields shared by the click handlers and that callback.
 */
public class treatmentofjuvinilelupus extends Activity implements PurchasesUpdatedListener {
    /**
     * Assigned only when paymentChecked is true in onCreate, so it stays null otherwise; onDestroy
     * checks for null before destroying it.
     */
    public AdView adView1;
    //myPrefs stores the back press count, proPrefs whether pro is still locked
    public SharedPreferences myPrefs, proPrefs;
    //backPressCount is used for counting how many times back button has been pressed
    public int backPressCount;
    //paymentChecked and locked mirror the "check" and "lock" flags of the payment and pro prefs
    public boolean paymentChecked, locked;
    //paymentPrefs as the name suggests is used to store information of payment
    public SharedPreferences paymentPrefs;
    //rateDialog - This dialog is for showing the layout when back is pressed
    public AlertDialog  rateDialog;
    //Declaring Button
    public Button orderButton, consultButton, contactUsButton, unlockProButton, orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    public ImageView backImage;

    public ImageView promoImage, subImage;
    public LinearLayout adsCross1Layout, adsCross2Layout;
    public LinearLayout linearAds1;
    /**
     * Loaded from the "dietitian" key in onCreate and replaced by the first cached purchase's
     * order id when a purchase result is OK.
     */
    public String orderNumber;
    public SharedPreferences orderPrefs;
    /**
     * Cleared three times during onCreate, after each pair of garbage collection hints.
     */
    public MemoryCache memoryHelper = new MemoryCache();

    /**
     * Built and connected in onCreate; used here to query cached purchases and to consume
     * purchased items.
     */
    public BillingClient billingClient;

    //pendingAction: 1 = unlock pro, 2 = payment check, 3 = consult, 4 = order
    public int pendingAction;
    public LinearLayout linearAds2;
    public AdView adView2;

    public SharedPreferences adsPrefs;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The purchase list passed to this method is not used for the order number. Instead
            // the in-app purchases cached by the billing client are queried, and only the first
            // entry's order id is kept.
            Purchase.PurchasesResult purchaseHistoryResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> purchase3 = purchaseHistoryResult.getPurchasesList();
                orderNumber = purchase3.get(0).getOrderId();
                purchase3.get(0).getOrderId();
                int action = pendingAction;
                // Action 2 persists "check" as false before updating the field, so the value
                // onStart reads back matches. Because onCreate loads ads only while this flag is
                // true, ads stop from the next time the screen is created.
                if (action == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs,"check",false);
                        paymentChecked = false;
                    }
                } else if (action == 1) {
                    // Action 1 clears the pro "lock" flag. On the next onCreate the unlock buttons
                    // get the go_to_pro_feature image and open AllProfeatures instead of recording
                    // action 1.
                    if (locked) {
                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        locked = false;
                    }
                } else if (action == 3) {
                    // Action 3 writes the order number under "dietitian" and an instruction text
                    // under "info" through an editor of the order preferences, then reads
                    // "dietitian" back with a single space as its default.
                    AppUtils.putStrings(orderPrefs.edit(),"dietitian",orderNumber,
                            "info","you need to email this order number to our support team." +
                                    "Please press following Button to send us your order number :-");
                    orderNumber = orderPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                }
                else if (action == 4) {
                    // Action 4 stores empty strings under "diet.chart" and "info1" in the order
                    // preferences.
                    AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
                // finish() only schedules this activity's destruction, so the consume loop below
                // still runs after MainActivity is started.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Consuming an in-app item lets the same product be bought again. Purchases in any
                // state other than 1, such as pending ones, are left unconsumed, and each consume
                // result goes to a new TreatmentStatusListener.
                for (Purchase purchase : purchases) {
                    // 1 = purchased
                    if (purchase.getPurchaseState() == 1) {
                        String purchaseToken = purchase.getPurchaseToken();
                        // A purchased item without a token stops the loop with an exception, so
                        // later purchases in the list are not consumed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchaseToken)
                                .build();
                        final TreatmentStatusListener listener = new TreatmentStatusListener(this);
                        billingClient.consumeAsync(consumeParams, listener);
                    }
                }
            } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                //Nothing to do when the user cancels the purchase flow
            } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            //Handle an error caused by a user trying to purchase a pre-owned item
            int action = pendingAction;
            // This branch uses the same action codes as the OK branch, so a user who already owns
            // the item still gets the flag cleared. No purchase query runs here, so action 3
            // stores whatever orderNumber already holds, from onCreate or an earlier OK result.
            if (action == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked = false;
                }
            } else if (action == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    locked = false;
                }
            } else if (action == 3) {
                AppUtils.putStrings(orderPrefs.edit(),"dietitian",orderNumber,
                        "info","you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if (action == 4) {
                AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }
    /**
     * Counts back presses and shows the rating popup on the third one.
     */

    @Override
    public void onBackPressed() {
		/*
		The count is stored in MyPref under "key" after each press.
		Once it reaches 3 the rating dialog is shown instead of finishing.
		 */
        if (backPressCount == 0) {
            // Worked example on a fresh install: the count starts at 0, so the first press saves 1
            // and finishes. After reopening, onCreate loads 1 and the next press saves 2 and
            // finishes. The third press saves 3 and shows the dialog instead. A stored 3 is left
            // unchanged by these branches, so every later press shows the dialog again.
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else {
            if (backPressCount == 2) {
                backPressCount = 3;
                myPrefs = getSharedPreferences("MyPref", 0);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putInt("key", backPressCount);
                editor.apply();
            }
        }
        if (backPressCount == 3) {
            // show() comes before setContentView because AlertDialog installs its own layout when
            // it is first shown, which would replace a content view set earlier. The three buttons
            // can only be found after the rateus layout is set.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // The dialog cannot be dismissed with back or an outside touch, so the user leaves it
            // only through its three buttons, each of which receives this activity.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bawesome, breason, blater;
            bawesome = rateDialog.findViewById(R.id.bawesome);
            breason = rateDialog.findViewById(R.id.breason);
            blater = rateDialog.findViewById(R.id.blater);
            bawesome.setOnClickListener(new TreatmentRateAppClickListener(this));
            blater.setOnClickListener(new TreatmentResetClickListener(this));
            breason.setOnClickListener(new TreatmentFeedbackEmailClickListener(this));

        } else
            finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treatmentofjuvinilelupus);
        //System.gc() and Runtime.getRuntime().gc() is a signal to GC
        System.gc();
        Runtime.getRuntime().gc();
        //We clear the memory Helper.
        memoryHelper.clear();
        paymentPrefs = getSharedPreferences("payment",
				0);
		// Both flags default to true, so a fresh install loads ads and treats pro as locked until
		// a purchase callback clears them.
		paymentChecked =paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The default is the field's current value, which is 0 on a new instance.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);
        proPrefs =    getSharedPreferences("pro",
                0);
		locked=proPrefs.getBoolean("lock",true);
        // Each action exists twice, once in the bar included as R.id.include and once in
        // R.id.include1. The two copies get matching listeners below, so a change to one listener
        // must be made to its twin as well.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences("ashish",
                0);
        orderNumber = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");
        // The unlock image follows the lock flag read just above. It is set only here and is not
        // refreshed by onStart.
        if (!locked) {

            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // setListener(this) sends purchase results to onPurchasesUpdated. startConnection is
        // asynchronous, and ProductQueryListener receives the setup result with this activity.
        billingClient = BillingClient.newBuilder(/*context:*/this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new ProductQueryListener(this));
        consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The tap only records action 3 for onPurchasesUpdated, which will write the
                    // order number and instruction text when a purchase result arrives.
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(treatmentofjuvinilelupus.this,"Please add your google account",Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(treatmentofjuvinilelupus.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }

        });
        orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    // The tap records action 4, for which onPurchasesUpdated stores empty
                    // "diet.chart" and "info1" values.
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(treatmentofjuvinilelupus.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }

        });
        orderButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(treatmentofjuvinilelupus.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }

        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While pro is locked the tap records action 1 for the purchase callback. Once the
                // flag is cleared, the same button opens the pro features screen directly.
                if (locked){
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(treatmentofjuvinilelupus.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!locked){
                    final Intent intent = new Intent(treatmentofjuvinilelupus.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }

        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (locked){
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(treatmentofjuvinilelupus.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!locked){
                    final Intent intent = new Intent(treatmentofjuvinilelupus.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }

        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                // subject and body both include the app_name string, and if no activity can handle
                // the intent, the exception is caught and the tap does nothing.
                final Intent emailIntent = new Intent(
                        android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailIntent
                        .putExtra(
                                android.content.Intent.EXTRA_SUBJECT,
                                AppUtils.newStringBuilder("User Enquiry From App: ")
                                        .append(getResources().getString(
                                                R.string.app_name))
                                        .toString());
                emailIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "Dear company.example Technical Support"
                                        + "\n"
                                        + "I downloaded your App "
                                        + getResources().getString(
                                        R.string.app_name)
                                        + " and I have following Query:"
                                        + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent,

                            "Send mail..."));

                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same email intent as the first bar's contact button, so both must be kept in
                // step.
                final Intent emailIntent = new Intent(
                        android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailIntent
                        .putExtra(
                                android.content.Intent.EXTRA_SUBJECT,
                                AppUtils.newStringBuilder("User Enquiry From App: ")
                                        .append(getResources().getString(
                                                R.string.app_name))
                                        .toString());
                emailIntent
                        .putExtra(
                                Intent.EXTRA_TEXT,
                                "Dear company.example Technical Support"
                                        + "\n"
                                        + "I downloaded your App "
                                        + getResources().getString(
                                        R.string.app_name)
                                        + " and I have following Query:"
                                        + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent,

                            "Send mail..."));

                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);

        adsCross1Layout = findViewById(R.id.AdsCross1);
        adsCross2Layout = findViewById(R.id.AdsCross2);
        linearAds1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from onAdLoaded, so a failed or
        // skipped ad leaves no empty space.
        linearAds1.setVisibility(View.GONE);
        linearAds2 = findViewById(R.id.linearads2);
        linearAds2.setVisibility(View.GONE);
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
        // This listener is replaced further down by a second setOnClickListener on the same image.
        // Both open GiftActivity.
        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //System.gc() and Runtime.getRuntime().gc() is a signal to GC
        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();

		// Ads are requested only while the payment "check" flag is true. If it is false, neither
		// AdView is looked up and both containers stay hidden.
		if (paymentChecked){

        	adView1 = findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(
                    adView1, View.GONE);

            AdRequest adRequest1 = adRequestBuilder1.build();

            adView1.loadAd(adRequest1);

            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The view and its surrounding container are made visible together once an ad
                    // has actually loaded.
                    adView1.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 =AppUtils.newAdRequestBuilder(
                    adView2, View.GONE);

            AdRequest adRequest2 = adRequestBuilder2.build();

            adView2.loadAd(adRequest2);

            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    linearAds2.setVisibility(View.VISIBLE);
                }
            });

        }
        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                final Intent intent = new Intent(treatmentofjuvinilelupus.this, GiftActivity.class);
                startActivity(intent);
            }
        });
        //System.gc() and Runtime.getRuntime().gc() is a signal to GC
        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();


    }

    /**
     * Clean up temp dir when Activity destroyed
     */
    @Override
    public void onDestroy() {
        // The ad views are destroyed before super.onDestroy(). They are null when ads were never
        // requested.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // The whole cache directory is removed recursively, and any exception is only logged,
            // so destruction continues.
            File dir = getCacheDir();
            deleteDirectory(dir);

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

		try {
			PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletion is depth-first, so a directory's children are removed before the directory itself.
     * For example, a directory holding a.txt and sub/b.txt loses a.txt, then b.txt, then sub, then
     * itself. The first failed deletion returns false at once and leaves the remaining entries in
     * place. A null path, or one that is neither a file nor a directory, returns false.
     */
    public static boolean deleteDirectory(File path) {
		if (path != null) {
			if (path.isDirectory()) {
				for (String filter : path.list()) {
					boolean ret = deleteDirectory(new File(path, filter));
					if (!ret) {
						return false;
					}
				}
				return path.delete();
			} else if (path.isFile()) {
				return path.delete();
			} else {
				return false;
			}
		} else {
			return false;
		}
    }

    @Override
    public void onStart() {
        // These values are read again every time the activity becomes visible, so flags cleared by
        // a purchase callback or another screen appear in the fields. The button images and ads
        // set in onCreate are not updated here.
        proPrefs = getSharedPreferences("pro",
                0);
        locked=proPrefs.getBoolean("lock",true);
        paymentPrefs = getSharedPreferences("payment",
                0);
        paymentChecked =paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // A missing key keeps the count already held in the field rather than resetting it to 0.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);
        super.onStart();

    }

}
