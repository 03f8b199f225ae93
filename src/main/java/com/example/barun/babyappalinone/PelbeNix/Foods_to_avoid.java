/*
 * Shows five fixed food images, plus two identical button bars for unlocking pro features,
 * ordering, consulting and emailing support, and optional banner ads. Preference flags decide the
 * unlock button image and whether ads load: "pro"/"lock" is read into locked and "payment"/"check"
 * into paymentChecked, once in onCreate and again in each onStart. Button clicks only record a
 * number in pendingAction. When the billing client started in onCreate reports a result,
 * onPurchasesUpdated applies the recorded action, updating those flags or the order preferences. A
 * back-press counter saved in "MyPref" decides whether back finishes the screen or shows a rating
 * dialog.
 */
package com.example.barun.babyappalinone.PelbeNix;

import android.app.Activity;
import android.app.AlertDialog;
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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.pelbenix.listeners.FoodsPurchaseStatusListener;
import app.pelbenix.listeners.FoodsResetClickListener;
import app.pelbenix.listeners.InAppProductsCallback;
import app.pelbenix.listeners.RateAppClickListener2;
import app.pelbenix.listeners.SupportEmailClickListener;
import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Foods_to_avoid extends Activity implements PurchasesUpdatedListener {

    public Context context = this;
    public ImageView image1, image2, image3, image4, image5;
    /**
     * Holds the action a purchase result applies: this class assigns 1 (unlock pro), 3 (consult)
     * and 4 (order), and onPurchasesUpdated also handles 2, which turns ads off.
     */
    public int pendingAction;
    public BillingClient billingClient;
    public Button unlockProButton, unlockProButton1, orderButton, orderButton1, consultButton, consultButton1, contactUsButton, contactUsButton1;
    public String orderNumber;
    public SharedPreferences orderPrefs;
    /**
     * Both default to true when nothing is stored, so a fresh install starts locked and with ads
     * enabled.
     */
    public boolean locked, paymentChecked;
    public SharedPreferences proPrefs, paymentPrefs, adsPrefs;
    public SharedPreferences myPrefs;
    public AlertDialog rateDialog;


    /**
     * Persisted under "MyPref"/"key" so the count carries across launches; it climbs from 0 to 3
     * and then stays at 3.
     */
    public int backPressCount;
    public ImageView promoImage, subImage, backImage;
    public AdView adView1, adView2;
    public LinearLayout linearAds1, linearAds2, adsCross1, adsCross2;
    /**
     * Cleared once in onCreate before the ads load.
     */
    public MemoryCache helper = new MemoryCache();

    @Override
    public void onBackPressed() {

        // Each branch moves the count up by exactly one step and writes it back at once. On a
        // fresh install the first press stores 1 and finishes, the second stores 2 and finishes,
        // and the third stores 3 and shows the dialog on that same press.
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
        }else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        // From 3 on, every back press shows the dialog instead of finishing, because no branch
        // here lowers the count.
        if (backPressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // The layout is set after show() so that rateus replaces the default alert content
            // that show() installs. The buttons can be looked up only after that.
            rateDialog.setContentView(R.layout.rateus);

            // Not cancelable, so the dialog can only be left through one of its three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button dButton = rateDialog.findViewById(R.id.bawesome);
            Button rButton = rateDialog.findViewById(R.id.breason);
            Button qButton = rateDialog.findViewById(R.id.blater);

            dButton.setOnClickListener(new RateAppClickListener2(Foods_to_avoid.this));
            qButton.setOnClickListener(new FoodsResetClickListener(Foods_to_avoid.this));
            rButton.setOnClickListener(new SupportEmailClickListener(Foods_to_avoid.this));

        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_foods_to_avoid);

        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);
        image4 = findViewById(R.id.image4);
        image5 = findViewById(R.id.image5);
        image1.setBackgroundResource(R.drawable.c1);
        image2.setBackgroundResource(R.drawable.c2);
        image3.setBackgroundResource(R.drawable.c3);
        image4.setBackgroundResource(R.drawable.c4);
        image5.setBackgroundResource(R.drawable.c5);


        // Reads the same flags as onStart, but done here as well so the unlock button image and
        // the ad decision below use stored values on the first creation.
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", 0);

        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int ads = adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);

        // Both included bars have the same four buttons, and each pair is wired with identical
        // handlers.
        View relativeLayout = findViewById(R.id.include);
        orderButton = relativeLayout.findViewById(R.id.order);
        consultButton = relativeLayout.findViewById(R.id.consult);
        contactUsButton = relativeLayout.findViewById(R.id.contact_us);
        unlockProButton = relativeLayout.findViewById(R.id.unlock_pro);

        View relativeLayout1 = findViewById(R.id.include1);
        orderButton1 = relativeLayout1.findViewById(R.id.order1);
        consultButton1 = relativeLayout1.findViewById(R.id.consult1);
        contactUsButton1 = relativeLayout1.findViewById(R.id.contact_us1);
        unlockProButton1 = relativeLayout1.findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);

        orderNumber = orderPrefs.getString("dietitian", "");
        String info = orderPrefs.getString("info", "");
        String toast = orderPrefs.getString("diet.chart", "");
        String info1 = orderPrefs.getString("info1", "");

        // The unlock image is chosen only here, from the lock state read at creation.
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else if (locked) {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // This activity is passed as the PurchasesUpdatedListener, so billing results arrive in
        // onPurchasesUpdated below.
        billingClient = new BillingClientImpl(null, true, context, Foods_to_avoid.this);
        billingClient.startConnection(new InAppProductsCallback(Foods_to_avoid.this));

        // Records action 3 only. The order number is stored later, when a purchase result arrives.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foods_to_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foods_to_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Records action 4, which makes a later purchase result write empty diet-chart values.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foods_to_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foods_to_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Reads the current locked field, which onStart and onPurchasesUpdated can change after
        // creation. While locked it records action 1; once unlocked it opens the pro features
        // screen instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Foods_to_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(Foods_to_avoid.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Foods_to_avoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(Foods_to_avoid.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: Uri limits the chooser to email apps. If no
                // app can handle it, the catch below swallows the error and the tap does nothing.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder().append("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\n" + "I downloaded your App "
                        + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder().append("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\n" + "I downloaded your App "
                        + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);
        adsCross1 = findViewById(R.id.AdsCross1);
        adsCross2 = findViewById(R.id.AdsCross2);

        // Both ad containers start hidden and are shown only from onAdLoaded. If an ad fails to
        // load, its container never appears.
        linearAds1 = findViewById(R.id.linearads1);
        linearAds1.setVisibility(View.GONE);
        linearAds2 = findViewById(R.id.linearads2);
        linearAds2.setVisibility(View.GONE);

        adsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        adsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        // Routes the back image through onBackPressed so the press counter and rating dialog apply
        // to it too.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        // Ads load only while the "payment"/"check" flag is true. Purchase action 2 sets it false,
        // which affects the next creation, not this one.
        if (paymentChecked) {

            adView1 = findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest = new AdRequest(builder);
            adView1.loadAd(adRequest);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);
            adView2.loadAd(adRequest1);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    linearAds2.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        // The ad views are null when paymentChecked was false in onCreate, hence the checks before
        // destroying them.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();

        // Resetting the backgrounds to 0 releases the five food drawables from the image views.
        image1.setBackgroundResource(0);
        image2.setBackgroundResource(0);
        image3.setBackgroundResource(0);
        image4.setBackgroundResource(0);
        image5.setBackgroundResource(0);

        try {
            // Clears the whole app cache directory each time this screen is destroyed. Any failure
            // is printed and does not stop the remaining cleanup.
            deleteRecursively(getCacheDir());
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
            return;
        }
    }

    /**
     * Deletes depth-first, emptying a directory before deleting it, and stops at the first
     * failure. Example: for dir holding file a and subdirectory b with file c, it deletes a, then
     * c, then b, then dir. If c cannot be deleted, it returns false and leaves b and dir in place.
     * It returns false for null and for a path that is neither a file nor a directory.
     */
    public static boolean deleteRecursively(File dir) {

        if (dir != null && dir.isDirectory()) {

            String[] children = dir.list();

            for (int i = 0; i < children.length; i++) {

                boolean success = deleteRecursively(new File(dir, children[i]));

                if (!success) {
                    return false;
                }
            }
            return dir.delete();

        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        // Re-reads the flags each time the screen becomes visible, so an unlock or ad change
        // stored by another screen is picked up on return.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Uses the in-memory count as the default, so a missing stored value keeps the current
        // count instead of resetting it.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int ads = adsPrefs.getInt("ads", 0);
        super.onStart();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // On OK, it queries owned in-app purchases and takes the order id of the first one as
        // orderNumber. It then applies pendingAction, finishes, opens MainActivity and consumes
        // every purchased item. Codes other than OK and ITEM_ALREADY_OWNED are ignored.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            Purchase purchase1 = result.getPurchasesList().get(0);
            orderNumber = purchase1.getOrderId();
            Purchase purchase2 = result.getPurchasesList().get(0);
            String in = purchase2.getOrderId();
            int action = pendingAction;

            // Action 2 stores "check" as false, so ads stop loading on later creations. Action 1
            // stores "lock" as false, so the unlock buttons then open the pro features screen.
            if (action == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (action == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (action == 3) {
                // Action 3 saves the just-read order number under "dietitian" together with an
                // instruction message in the order preferences.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (action == 4) {
                // Action 4 writes empty values for "diet.chart" and "info1" into the "sampleuser"
                // preferences.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String toast = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");
            }
            // The screen closes and MainActivity opens before consumption is requested.
            // Consumption results go to FoodsPurchaseStatusListener, not back to this screen.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            for (Purchase purchase : purchases) {
                // Only items in the PURCHASED state are consumed. Pending or other states are
                // skipped, and a purchased item without a token stops the loop with an exception.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.getPurchaseToken();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    BillingClient billingClient1 = billingClient;
                    ConsumeResponseListener listener = new FoodsPurchaseStatusListener(Foods_to_avoid.this);
                    billingClient1.consumeAsync(consumeParams, listener);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // ITEM_ALREADY_OWNED applies the same action without querying purchases, navigating
            // away or consuming. Action 3 therefore stores whatever orderNumber already holds,
            // which comes from the "dietitian" preference read in onCreate or from an earlier OK
            // result.
            int action1 = pendingAction;
            if (action1 == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (action1 == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (action1 == 3) {
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (action1 == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String toast = myPrefs.getString("diet.chart", "");
                String info = myPrefs.getString("info1", "");
            }
        }
    }
}
