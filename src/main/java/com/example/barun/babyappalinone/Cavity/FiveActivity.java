/*
 * Displays three HTML-formatted text resources and wires two matching button rows, a promo image,
 * banner ads and a back-press rate prompt around them. Tapping consult, order or unlock-pro (while
 * locked) only records a number in pendingAction. When a purchase result reaches
 * onPurchasesUpdated, that number picks which preference to change: the pro "lock" flag, the ad
 * "check" flag or the order strings. The "lock" and "check" flags are read in onCreate and again
 * in onStart. They decide the unlock button's image, whether unlock opens the pro screen, and
 * whether the two banners are requested. Back presses advance a persisted counter that ends by
 * showing a rate dialog instead of closing, and on destroy the ads are released and the cache
 * directory is deleted.
 */
package com.example.barun.babyappalinone.Cavity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners4.FiveDismissResetListener;
import app.ui.listeners4.FiveFeedbackEmailListener;
import app.ui.listeners4.FiveInAppQueryListener;
import app.ui.listeners4.FiveResultListener;
import app.ui.listeners4.OpenAppLinkListener;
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
 * The activity is handed to the billing client built in onCreate as its purchase listener, so
 * purchase results arrive in onPurchasesUpdated on this instance.
 */
public class FiveActivity extends Activity implements PurchasesUpdatedListener {
    public TextView tv5, tv51, tv52;
    public Button consult, contact, order, unlock_pro, consult1, contact1, order1, unlock_pro1;
    public ImageView promo, sub, back;
    public String dietitianEmail;
    /**
     * pendingAction holds the last tapped purchase-related button: 1 unlock pro, 3 consult, 4
     * order, while onPurchasesUpdated also handles 2, which clears the ad flag. launchCount
     * mirrors the "key" int in "MyPref" and counts back presses up to 3.
     */
    public int pendingAction, launchCount;
    public SharedPreferences myPrefs, gas_purchasePrefs, orderPrefs, adPrefs, proPrefs;
    public AdView adView1, adView2;
    public LinearLayout adcrossLayout1, adcrossLayout2, adsLayout1, adsLayout2;
    public AlertDialog alert12;
    public BillingClient billingClient;
    // "lock" preference: true while the pro features are still locked
    public boolean premium, gas_purchase;
    public MemoryCache helper = new MemoryCache();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_cavity);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv5.setText(Html.fromHtml(getResources().getString(R.string.five_cavity)));
        tv51 = (TextView) findViewById(R.id.tv51);
        tv51.setText(Html.fromHtml(getResources().getString(R.string.five1_cavity)));
        tv52 = (TextView) findViewById(R.id.tv52);
        tv52.setText(Html.fromHtml(getResources().getString(R.string.five2_cavity)));
        // The "payment"/"check" flag defaults to true, which means the banners below are
        // requested; only a purchase result with pendingAction 2 writes it false.
        gas_purchasePrefs = getSharedPreferences("payment", 0);
        gas_purchase = gas_purchasePrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The default is the field's current value, 0 on a new instance, so a first run starts the
        // back-press counter at 0.
        launchCount = myPrefs.getInt("key", launchCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        // premium is true while pro is locked, so a missing preference counts as locked.
        premium = proPrefs.getBoolean("lock", true);
        // Each button exists twice, once in the include layout and once in include1, and both
        // copies get matching handlers below.
        order = findViewById(R.id.include).findViewById(R.id.order);
        consult = findViewById(R.id.include).findViewById(R.id.consult);
        contact = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlock_pro = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        order1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consult1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contact1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlock_pro1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs = getSharedPreferences("ashish", 0);
        // dietitianEmail starts from the saved value and is overwritten when a purchase result
        // comes in.
        dietitianEmail = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");

        // An unlocked user (premium false) sees the go-to-pro image; a locked one sees the unlock
        // image.
        if (!premium) {
            unlock_pro.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlock_pro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlock_pro.setBackgroundResource(R.drawable.unlock_pro);
            unlock_pro1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is passed as the purchase listener, so results of purchases made through
        // this client come back to onPurchasesUpdated.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new FiveInAppQueryListener(this));

        // Consult only stores 3 in pendingAction; the order data is written later, when
        // onPurchasesUpdated sees that value.
        consult.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        consult1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Order stores 4, which makes a later purchase result write empty diet.chart and info1
        // strings.
        order.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        order1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // While locked, the tap stores 1 so a successful or already-owned purchase writes lock
        // false; once unlocked it opens AllProfeatures instead.
        unlock_pro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (premium) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (!premium) {
                    Intent proin = new Intent(FiveActivity.this, AllProfeatures.class);
                    startActivity(proin);
                }
            }
        });

        unlock_pro1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (premium) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!premium) {
                    Intent proin = new Intent(FiveActivity.this, AllProfeatures.class);
                    startActivity(proin);
                }
            }
        });

        // Builds a mailto-only send intent with a fixed recipient, a subject naming the app and a
        // greeting body; if no app can take it, the ActivityNotFoundException is caught and the
        // tap does nothing.
        contact.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@acmehealth.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "
                        + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Acmehealth.example Technical Support"
                        + "\nI downloaded your App " + getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        // Same email intent as the first contact button, for the second button row.
        contact1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@acmehealth.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "
                        + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Acmehealth.example Technical Support"
                        + "\nI downloaded your App " + getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        promo = (ImageView) findViewById(R.id.promo);
        sub = (ImageView) findViewById(R.id.sub);
        back = (ImageView) findViewById(R.id.back);
        adcrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adcrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        // Both ad containers start hidden and are shown only from onAdLoaded, so an ad that never
        // loads, or is never requested, leaves no empty space.
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        adcrossLayout1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
            }
        });

        adcrossLayout2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
            }
        });

        // Opens GiftActivity, started from the application context.
        promo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        // Routes the back arrow through onBackPressed so it also advances the rate counter.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();

        helper.clear();

        // Banners are requested only while the "check" flag is true, its default.
        if (gas_purchase) {
            adView1 = (AdView) findViewById(R.id.adView1);
            {
                AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
                AdRequest adRequest = new AdRequest(builder);
                adView1.loadAd(adRequest);
                // The listener is attached after loadAd; when an ad arrives it shows both the
                // AdView and its surrounding layout.
                adView1.setAdListener(new AdListener() {

                    @Override

                    public void onAdLoaded() {
                        adView1.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });

            }

            adView2 = (AdView) findViewById(R.id.adView2);

            {
                AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView2, View.GONE);
                AdRequest adRequest = new AdRequest(builder);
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
    }

    @Override
    public void onDestroy() {
        // Ads are destroyed before super.onDestroy; the null checks cover the case where check was
        // false and the views were never looked up.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Deletes the app's whole cache directory; a failure is printed and does not stop the
            // rest of teardown.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        // Anything thrown in this block is passed to AppUtils.logException and not rethrown, so
        // onDestroy returns normally.
        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Depth-first delete: children go first so the directory is empty when f.delete() runs, and
     * the first failed child returns false at once, leaving the rest in place. A null or missing
     * path returns false. Example: a directory holding a.txt and sub/b.txt removes a.txt and sub
     * in list order, with b.txt deleted before sub, then removes itself and returns true.
     */
    public static boolean deleteRecursively(File f) {
        if (f != null && f.isDirectory()) {
            String[] children = f.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(f, children[i]));
                if (!success) {
                    return false;
                }
            }
            return f.delete();
        } else if (f != null && f.isFile()) {
            return f.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Each press below 3 adds one to the counter and saves it with apply; once it is 3 it
        // stays 3 here. Example: from a fresh 0, three presses store 1, 2 and 3; the first two
        // finish the activity and the third shows the dialog instead.
        if (launchCount == 0) {
            launchCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        } else if (launchCount == 1) {
            launchCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        } else if (launchCount == 2) {
            launchCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        }
        if (launchCount == 3) {
            // The custom rateus layout is installed after show(), and findViewById then searches
            // that layout for the three buttons.
            alert12 = new AlertDialog.Builder(this).create();
            alert12.show();
            alert12.setContentView(R.layout.rateus);
            // Not cancelable, so a back press or outside tap does not dismiss it; only the button
            // listeners act on it.
            alert12.setCancelable(false);
            alert12.setTitle("");

            Button awesome = (Button) alert12.findViewById(R.id.bawesome);
            Button reason = (Button) alert12.findViewById(R.id.breason);
            Button later = (Button) alert12.findViewById(R.id.blater);

            awesome.setOnClickListener(new OpenAppLinkListener(this));

            later.setOnClickListener(new FiveDismissResetListener(this));

            reason.setOnClickListener(new FiveFeedbackEmailListener(this));

        } else {
            // Below 3 the press simply closes the activity.
            finish();
        }
    }

    @Override
    public void onStart() {

        // Reloaded on every start so the click handlers and purchase handling read the stored
        // lock, check and counter values rather than those from onCreate time.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        premium = proPrefs.getBoolean("lock", true);

        gas_purchasePrefs = getSharedPreferences("payment", 0);
        gas_purchase = gas_purchasePrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        launchCount = myPrefs.getInt("key", launchCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);

        super.onStart();
    }

    // Stores the result of the pending action and consumes the purchased items.
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Code 0 is the success branch and 7 the already-owned branch; any other code changes
        // nothing and leaves the activity open.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // dietitianEmail is taken from a() of the first entry returned by the "inapp" query on
            // the client.
            Purchase.PurchasesResult queryPurchase = billingClient.c("inapp");
            dietitianEmail = queryPurchase.a.get(0).a();
            queryPurchase.a.get(0).a();
            // pendingAction decides which preference this purchase changes; each flag is written
            // only while it is still true, so a repeated result does nothing more.
            if (pendingAction == 1) {
                if (premium) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    premium = false;
                }
            } else if (pendingAction == 2) {
                if (gas_purchase) {
                    AppUtils.saveBoolean(gas_purchasePrefs, "check", false);
                    gas_purchase = false;
                }
            } else if (pendingAction == 3) {
                // Saves the dietitian value and an instruction message under "ashish", then
                // re-reads the stored dietitian value into dietitianEmail.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianEmail,
                        "info", "you need to email this order number to our support team." +
                        "Please press following Button to send us your order number :-");
                dietitianEmail = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Writes empty strings to both order keys.
                AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() only marks the activity to close, so the MainActivity launch and the
            // consume loop after it still run.
            finish();
            Intent intent5 = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent5);
            // Each purchase whose b() equals 1 gets a ConsumeParams carrying its token from c(),
            // and the request goes to the client with a FiveResultListener; a null token ends the
            // method with IllegalArgumentException.
            for (Purchase purchase : purchases) {
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    FiveResultListener listener = new FiveResultListener(this);
                    billingClient.a(consumeParams, listener);
                }
            }

        } else if (responseCode == 7) {
            // item already owned
            {
                // Already owned applies the same preference updates as success but does not
                // finish, open MainActivity or consume anything.
                if (pendingAction == 1) {
                    if (premium) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        premium = false;
                    }
                } else if (pendingAction == 2) {
                    if (gas_purchase) {
                        AppUtils.saveBoolean(gas_purchasePrefs, "check", false);
                        gas_purchase = false;
                    }
                } else if (pendingAction == 3) {
                    AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianEmail,
                            "info", "you need to email this order number to our support team." +
                            "Please press following Button to send us your order number :-");
                    dietitianEmail = orderPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
            }
        }
    }
}
