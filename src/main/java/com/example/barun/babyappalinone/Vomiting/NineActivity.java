/*
 * Shows a vomiting-care page with three HTML-formatted text blocks, an image, two identical rows
 * of action buttons, optional banner ads and Play Billing purchase handling. onCreate and onStart
 * copy flags from several SharedPreferences files into fields: the "pro" lock, the "payment" check
 * and the "MyPref" back-press count. Those fields then set the button images, decide whether ads
 * load and decide when the rate dialog appears. Button clicks only record a pendingAction code.
 * onPurchasesUpdated later reads that code to choose which preference to clear or which order
 * strings to store.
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners.NineBillingSetupListener;
import app.diet.listeners.EightOrderStatusListener;
import app.diet.listeners.NineEmailFeedbackListener;
import app.diet.listeners.NinePrefResetClickListener;
import app.diet.listeners.NineRateClickListener;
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
 * Implements PurchasesUpdatedListener so the billing client built in onCreate reports purchase
 * results back to this activity.
 */
public class NineActivity extends Activity implements PurchasesUpdatedListener {
    /**
     * Back presses counted across launches, saved under "key" in "MyPref"; it climbs from 0 to 3,
     * and at 3 a back press shows the rate dialog instead of finishing. Nothing in this class
     * lowers it.
     */
    public int backPressCount;
    /**
     * Mirrors "lock" in the "pro" preferences, true when the key is unset; false makes the unlock
     * buttons open AllProfeatures instead of recording a purchase action.
     */
    public boolean proLocked;
    public SharedPreferences myPrefs;
    public TextView titleView;
    public TextView titleView1;
    public TextView titleView2;
    public ImageView subImage;
    public ImageView mainImage;
    public ImageView promoImage;
    public LinearLayout topAdsCross;
    public LinearLayout bottomAdsCross;
    public LinearLayout topAdsLayout;
    public LinearLayout bottomAdsLayout;
    public ImageView backButton;
    public AdView topAdView;
    public AdView bottomAdView;
    public Button orderButton;
    public Button consultButton;
    public Button contactUsButton;
    public Button unlockProButton;
    public Button secondOrderButton;
    public Button secondConsultButton;
    public Button secondContactUsButton;
    public Button secondUnlockProButton;
    public SharedPreferences adsPrefs;

    public SharedPreferences proPrefs;
    public SharedPreferences orderPrefs;
    public SharedPreferences paymentPrefs;
    /**
     * Mirrors "check" in the "payment" preferences, true when unset; while true, onCreate requests
     * both banner ads.
     */
    public boolean paymentChecked;
    /**
     * Order id of the most recent purchase, restored from "dietitian" in the "ashish" preferences.
     */
    public String orderNumber;
    public MemoryCache memoryHelper = new MemoryCache();
    public AlertDialog rateDialog;
    /**
     * Created and connected in onCreate; onPurchasesUpdated uses it to query and consume
     * purchases.
     */
    public BillingClient billingClient;
    // 1 = unlock pro, 2 = payment check, 3 = consult, 4 = diet chart order
    public int pendingAction;

    /**
     * Billing response 0 (OK) applies the pending action, restarts into MainActivity and consumes
     * each purchased item. Response 7 (item already owned) applies the same pending action but
     * neither navigates nor consumes. Response 1 (user canceled) and every other code return
     * without changes.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        BillingClient billingClient;
        switch (billingResult.responseCode) {
            case 0:
                // The order id comes from the first in-app purchase reported by queryPurchases,
                // not from the purchases argument.
                Purchase.PurchasesResult purchasesResult = this.billingClient.queryPurchases("inapp");
                this.orderNumber = purchasesResult.purchasesList.get(0).getOrderId();
                purchasesResult.purchasesList.get(0).getOrderId();
                // Action 2 clears the payment check, so the next onCreate skips the ads; the write
                // happens only while the flag is still true.
                if (this.pendingAction == 2 ) {
                    if (this.paymentChecked) {
                        AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                        this.paymentChecked = false;
                    }
                } else if (this.pendingAction == 1) {
                    if (this.proLocked) {
                        AppUtils.saveBoolean(this.proPrefs, "lock", false);
                        this.proLocked = false;
                    }
                } else if (this.pendingAction == 3) {
                    // Action 3 passes the order id, keyed "dietitian", and an instruction text,
                    // keyed "info", to AppUtils.putStrings, then reads the id back with a single
                    // space as default.
                    AppUtils.putStrings(this.orderPrefs.edit(), "dietitian", this.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    this.orderNumber = this.orderPrefs.getString("dietitian", " ");
                    this.myPrefs.getString("info", " ");
                } else if (this.pendingAction == 4 ) {
                    // Action 4 passes empty strings for "diet.chart" and "info1" in the
                    // "sampleuser" preferences.
                    AppUtils.putStrings(this.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    this.myPrefs.getString("diet.chart", "");
                    this.myPrefs.getString("info1", "");
                }
                // finish only schedules this activity's destruction, so the MainActivity start
                // that follows still runs and the purchase loop below still executes.
                finish();
                startActivity(new Intent(getApplicationContext(), com.example.barun.babyappalinone.MainActivity.class));
                // Each purchase in state 1 (purchased) is consumed so the same product can be
                // bought again; EightOrderStatusListener receives the consume result. A purchased
                // item without a token throws, which stops consuming the remaining items.
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == 1) {
                        String purchaseToken = purchase.getPurchaseToken();
                        if (purchaseToken != null) {
                            ConsumeParams consumeParams = new ConsumeParams();
                            consumeParams.purchaseToken = purchaseToken;
                            EightOrderStatusListener consumeListener = new EightOrderStatusListener(this);
                            billingClient = this.billingClient;
                            billingClient.consumeAsync(consumeParams, consumeListener);
                        } else {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    }
                }
                return;
            case 1:
                return;
            // Item already owned: applies the same preference changes as a success, without
            // leaving the screen or consuming.
            case 7:
                if (this.pendingAction == 2 ) {
                    if (this.paymentChecked) {
                        AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                        this.paymentChecked = false;
                    }
                } else if (this.pendingAction == 1) {
                    if (this.proLocked) {
                        AppUtils.saveBoolean(this.proPrefs, "lock", false);
                        this.proLocked = false;
                    }
                } else if (this.pendingAction == 3) {
                    AppUtils.putStrings(this.orderPrefs.edit(), "dietitian", this.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    this.orderNumber = this.orderPrefs.getString("dietitian", " ");
                    this.myPrefs.getString("info", " ");
                } else if (this.pendingAction == 4 ) {
                    AppUtils.putStrings(this.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    this.myPrefs.getString("diet.chart", "");
                    this.myPrefs.getString("info1", "");
                }
                return;
            default:
                return;
        }
    }


    /**
     * Each press raises the counter by one, up to 3, and saves it at once with apply so the count
     * survives restarts. For example, a stored 1 becomes 2 and the screen finishes; a stored 2
     * becomes 3 and the dialog opens. Once the count is 3 no branch changes it, so every later
     * press shows the dialog again.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        if (backPressCount == 3) {
            // show runs before setContentView because AlertDialog installs its default content
            // when first shown; a layout set earlier would be replaced.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through one of its three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bAwesome, bReason, bLater;
            bAwesome = (Button) rateDialog.findViewById(R.id.bawesome);
            bReason = (Button) rateDialog.findViewById(R.id.breason);
            bLater = (Button) rateDialog.findViewById(R.id.blater);

            // Each of the three buttons gets its own listener that receives this activity.
            bAwesome.setOnClickListener(new NineRateClickListener(this));

            bLater.setOnClickListener(new NinePrefResetClickListener(this));

            bReason.setOnClickListener(new NineEmailFeedbackListener(this));

        } else {
            // Below a count of 3, back simply closes this screen.
            finish();
        }

    }

    /**
     * Builds the page, copies the stored flags into fields, wires every button, connects billing
     * and, only while the payment check is set, requests both banner ads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_vomiting);
        titleView = (TextView) findViewById(R.id.tv9);
        // Html.fromHtml renders the markup held in the string resources into styled text.
        titleView.setText(Html.fromHtml(getResources().getString(R.string.nine_vomiting)));
        titleView1 = (TextView) findViewById(R.id.tv91);
        titleView1.setText(Html.fromHtml(getResources().getString(R.string.nine1_vomiting)));
        titleView2 = (TextView) findViewById(R.id.tv92);
        titleView2.setText(Html.fromHtml(getResources().getString(R.string.nine2_vomiting)));
        mainImage = (ImageView) findViewById(R.id.image1);
        mainImage.setBackgroundResource(R.drawable.nine_vomiting);
        paymentPrefs = this.getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true, so a fresh install shows ads until a payment-check purchase clears it.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field is the fallback, which is 0 on a new instance.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = this.getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        // The layouts included as "include" and "include1" hold the same four buttons; each pair
        // gets identical listeners below.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        secondOrderButton = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        secondConsultButton = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        secondContactUsButton = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        secondUnlockProButton = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        // Empty string when no order has been saved yet.
        orderNumber = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");
        // The unlock buttons' image reflects the stored lock state read above.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }

        // This activity is passed as both the context and the purchase listener;
        // NineBillingSetupListener receives the result of the connection attempt.
        this.billingClient = new BillingClientImpl(null, true, this, this);
        this.billingClient.startConnection(new NineBillingSetupListener(this));

        // A click only stores code 3 for onPurchasesUpdated; the catch shows a toast asking the
        // user to add a Google account.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NineActivity.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        secondConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NineActivity.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Order clicks store code 4, which onPurchasesUpdated maps to the diet-chart strings.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NineActivity.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });


        secondOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NineActivity.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // While locked, a click stores code 1 for onPurchasesUpdated; once unlocked, it opens the
        // pro features screen instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NineActivity.this.proLocked) {
                    try {
                        NineActivity.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!NineActivity.this.proLocked) {
                    Intent intent = new Intent(NineActivity.this, com.example.barun.babyappalinone.AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });


        secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NineActivity.this.proLocked) {
                    try {
                        NineActivity.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!NineActivity.this.proLocked) {
                    Intent intent = new Intent(NineActivity.this, com.example.barun.babyappalinone.AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto URI limits the chooser to email apps; the
                // recipient, a subject with the app name and an opening body are prefilled. If no
                // app can handle it, the exception is swallowed and nothing happens.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                String[] to = {"support@appsupport.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support" + '\n' + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query" + ':' + '\n' + '\n');
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

        // Same email intent as the first contact button.
        secondContactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                String[] to = {"support@appsupport.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support" + '\n' + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query" + ':' + '\n' + '\n');
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });


        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backButton = (ImageView) findViewById(R.id.back);
        topAdsCross = (LinearLayout) findViewById(R.id.AdsCross1);
        bottomAdsCross = (LinearLayout) findViewById(R.id.AdsCross2);
        topAdsLayout = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only in onAdLoaded, so an ad that
        // fails to load leaves no empty space.
        topAdsLayout.setVisibility(View.GONE);
        bottomAdsLayout = (LinearLayout) findViewById(R.id.linearads2);
        bottomAdsLayout.setVisibility(View.GONE);
        topAdsCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        bottomAdsCross.setOnClickListener(new View.OnClickListener() {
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

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the on-screen back arrow through onBackPressed, so it shares the counter
                // and the rate dialog with the hardware back key.
                NineActivity.this.onBackPressed();
            }
        });

        // Requests garbage collection and clears the memory cache before the ad requests below.
        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();
        // When the check is false, neither AdView is looked up and both fields stay null, which is
        // why onDestroy tests them before destroying.
        if (paymentChecked) {
            this.topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder topRequestBuilder = AppUtils.newAdRequestBuilder(this.topAdView, View.GONE);
            AdRequest topAdRequest = new AdRequest(topRequestBuilder);
            this.topAdView.loadAd(topAdRequest);
            // On load, both the ad view and its container are made visible.
            this.topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    NineActivity.this.topAdView.setVisibility(View.VISIBLE);
                    NineActivity.this.topAdsLayout.setVisibility(View.VISIBLE);
                }
            });
            this.bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder bottomRequestBuilder = AppUtils.newAdRequestBuilder(this.bottomAdView, View.GONE);

            AdRequest bottomAdRequest = new AdRequest(bottomRequestBuilder);
            this.bottomAdView.loadAd(bottomAdRequest);
            this.bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    NineActivity.this.bottomAdView.setVisibility(View.VISIBLE);
                    NineActivity.this.bottomAdsLayout.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    /**
     * Destroys any ad views first, then clears the image background so its drawable is no longer
     * referenced, then deletes the app cache directory; a deletion failure is only printed.
     */
    @Override
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        mainImage.setBackgroundResource(0);
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        try {
            deleteRecursive(getCacheDir());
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
     * Returns false for null or for a path that is neither directory nor file, and deletes a plain
     * file directly. A directory is emptied depth-first before it is deleted itself; for
     * cache/a/b.txt that order is b.txt, then a, then cache. The walk stops at the first child
     * that fails, returns false and leaves the remaining entries.
     */
    public static boolean deleteRecursive(java.io.File file) {
        if (file == null || !file.isDirectory()) {
            return (file == null || !file.isFile()) ? false : file.delete();
        }
        String[] list = file.list();
        for (String str : list) {
            if (!deleteRecursive(new java.io.File(file, str))) {
                return false;
            }
        }
        return file.delete();
    }


    /**
     * Rereads the lock, payment and back-press values every time the screen becomes visible, so
     * values written while this activity was stopped reach the fields before the next click or
     * back press.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = this.getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = this.getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }
}
