/*
 * Shows a screen with two identical groups of buttons (order, consult, contact, unlock pro), plus
 * promo and back images, and drives them from flags kept in several SharedPreferences files. The
 * order, consult and unlock buttons only record a numeric code in pendingAction.
 * onPurchasesUpdated later reads that code to decide which stored flag or string to change when
 * billing reports OK or ITEM_ALREADY_OWNED. Banner ads load only while the "check" flag in
 * "payment" is true. Back presses raise a counter saved in "MyPref", and from the third press on a
 * rate-us dialog replaces closing. onDestroy releases the ads and empties the cache directory
 * through deleteRecursively.
 */
package com.example.barun.babyappalinone.PelbeNix;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.pelbenix.listeners.InnerEarRateClickListener;
import app.pelbenix.listeners.InnerEarCloseClickListener;
import app.pelbenix.listeners.InnerEarFeedbackClickListener;
import app.pelbenix.listeners.InnerEarBillingSetupListener;
import app.pelbenix.listeners.InnerEarResultCallback;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Activityinnerear extends Activity implements PurchasesUpdatedListener {
    /**
     * Purchase intent code read by onPurchasesUpdated: 1 clears the pro lock, 2 clears the ads
     * flag, 3 stores the order number, 4 writes the "sampleuser" entries. The click handlers here
     * set 1, 3 or 4; it stays 0 until a button is pressed.
     */
    public int pendingAction;
    /**
     * Unsuffixed buttons sit inside the include container and the "1" buttons inside include1;
     * each pair gets the same behaviour.
     */
    public Button btnOrder, btnConsult, btnContactUs, btnUnlockPro, btnOrder1, btnConsult1, btnContactUs1, btnUnlockPro1;
    /**
     * Loaded from the "dietitian" key of the "ashish" file ("" if absent), and replaced by the
     * first queried purchase when billing reports OK.
     */
    public String orderNumber;
    public BillingClient billingClient;
    public ImageView backImage, subImage, promoImage;
    /**
     * proLocked mirrors "lock" in "pro" and paymentChecked mirrors "check" in "payment"; both
     * default to true, and true means locked and ads shown respectively.
     */
    public boolean proLocked, paymentChecked;
    public SharedPreferences paymentPrefs, proPrefs, myPrefs, myPrefs1, orderPrefs;
    public Context context = this;
    public MemoryCache sdkHelper = new MemoryCache();
    /**
     * Persisted under "key" in "MyPref"; it moves from 0 up to 3 and then stays at 3.
     */
    public int rateUsCount;
    public AlertDialog rateUsDialog;
    public LinearLayout adsLayout1, adsLayout2;
    public AdView adView1, adView2;
    public LinearLayout adsCross1, adsCross2;

    /**
     * Each press below 3 raises the count by one, saves it and finishes; the press that reaches 3,
     * and every later press, shows the dialog instead of finishing. Trace from a stored 0: first
     * press saves 1 and closes, second saves 2 and closes, third saves 3 and shows the dialog.
     */
    @Override
    public void onBackPressed() {
        // The new value is saved in every branch right away, so the count carries over to later
        // launches of the activity.
        if (rateUsCount == 0) {
            rateUsCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateUsCount);
            editor.apply();
        } else if (rateUsCount == 1) {
            rateUsCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateUsCount);
            editor.apply();
        } else if (rateUsCount == 2) {
            rateUsCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateUsCount);
            editor.apply();
        }
        // Checked after the increments, so the press that moves the count from 2 to 3 already
        // shows the dialog.
        if (rateUsCount == 3) {
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            // The layout is set after show() so the custom view replaces the alert's own content,
            // which is built when the dialog is first shown.
            rateUsDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key cannot dismiss it; only the three buttons below act
            // on it.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button awesomeBtn, reasonBtn, laterBtn;
            awesomeBtn = rateUsDialog.findViewById(R.id.bawesome);
            reasonBtn = rateUsDialog.findViewById(R.id.breason);
            laterBtn = rateUsDialog.findViewById(R.id.blater);
            // Each listener receives this activity.
            awesomeBtn.setOnClickListener(new InnerEarRateClickListener(this));
            laterBtn.setOnClickListener(new InnerEarCloseClickListener(this));
            reasonBtn.setOnClickListener(new InnerEarFeedbackClickListener(this));


        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activityinnerear);
        // Flags are read before any view is wired, because the unlock background and the ad
        // loading below depend on them.
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The default is the field's current value, which is 0 on a new instance.
        rateUsCount = myPrefs.getInt("key", rateUsCount);
        myPrefs1 = getSharedPreferences("my pref1", 0);
        myPrefs1.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        // Each button is looked up inside its include container, so the two groups are resolved
        // separately.
        btnOrder = findViewById(R.id.include).findViewById(R.id.order);
        btnConsult = findViewById(R.id.include).findViewById(R.id.consult);
        btnContactUs = findViewById(R.id.include).findViewById(R.id.contact_us);
        btnUnlockPro = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        btnOrder1 = findViewById(R.id.include1).findViewById(R.id.order1);
        btnConsult1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        btnContactUs1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        btnUnlockPro1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs = getSharedPreferences("ashish", 0);
        orderNumber = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");

        // Unlocked users see the go-to-pro image and locked users the unlock image, matching what
        // the unlock handlers do on click.
        if (!proLocked) {
            btnUnlockPro.setBackgroundResource(R.drawable.go_to_pro_feature);
            btnUnlockPro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else if (proLocked){
            btnUnlockPro.setBackgroundResource(R.drawable.unlock_pro);
            btnUnlockPro1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // Passes this activity, which implements PurchasesUpdatedListener; billing results are
        // handled in onPurchasesUpdated.
        billingClient = new BillingClientImpl(null, true, this, this);

        // The connection outcome goes to InnerEarBillingSetupListener, which receives this
        // activity.
        billingClient.startConnection(new InnerEarBillingSetupListener(this));
        // Consult records code 3, so a later successful purchase stores the order number; if an
        // IllegalStateException is raised, a toast asks the user to add a Google account.
        btnConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 3;

                } catch (IllegalStateException pe) {
                    pe.printStackTrace();
                    Toast.makeText(Activityinnerear.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }

        });
        btnConsult1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 3;

                } catch (IllegalStateException pe) {
                    pe.printStackTrace();
                    Toast.makeText(Activityinnerear.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }

        });
        // Order records code 4, which makes onPurchasesUpdated write empty "diet.chart" and
        // "info1" entries to "sampleuser".
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException pe) {
                    pe.printStackTrace();
                    Toast.makeText(Activityinnerear.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }

        });

        btnOrder1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException pe) {
                    pe.printStackTrace();
                    Toast.makeText(Activityinnerear.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }

        });


        // While locked, only code 1 is recorded; once unlocked, the same button opens
        // AllProfeatures. proLocked is refreshed in onStart, so the choice follows the stored
        // flag.
        btnUnlockPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {

                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException pe) {
                        pe.printStackTrace();
                        Toast.makeText(Activityinnerear.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (!proLocked) {
                    Intent goToPro = new Intent(Activityinnerear.this, AllProfeatures.class);
                    startActivity(goToPro);
                }

            }

        });
        btnUnlockPro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {

                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException pe) {
                        pe.printStackTrace();
                        Toast.makeText(Activityinnerear.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (!proLocked) {
                    Intent goToPro = new Intent(Activityinnerear.this, AllProfeatures.class);
                    startActivity(goToPro);
                }

            }

        });
        // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps; recipient,
        // subject and a greeting naming the app are prefilled. If no app can take it, the
        // exception is swallowed and nothing is shown.
        btnContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] recipients = {"support@company.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                String subject = "User Enquiry From App: " + getResources().getString(R.string.app_name);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                String message = "Dear company.example Technical Support" + "\n"
                        + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n";
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // no mail app available
                }
            }
        });
        btnContactUs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] recipients = {"support@company.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                String subject = "User Enquiry From App: " + getResources().getString(R.string.app_name);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                String message = "Dear company.example Technical Support" + "\n"
                        + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n";
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // no mail app available
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back );
        adsCross1=findViewById(R.id.AdsCross1);
        adsCross2=findViewById(R.id.AdsCross2);
        adsLayout1 = findViewById(R.id.linearads1);
        adsLayout2 = findViewById(R.id.linearads2);
        // Both ad containers start hidden and are shown only from onAdLoaded below, so an empty
        // slot never takes up space.
        adsLayout1.setVisibility(View.GONE);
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
        // Uses the application context for the intent and starts GiftActivity from this activity.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToGift = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(goToGift);
            }
        });

        // Routes through onBackPressed so the on-screen back image also counts toward the rate-us
        // dialog.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        sdkHelper.clear();

        // Ads are requested only while paymentChecked is true. Each AdView stays hidden until its
        // own onAdLoaded shows it and its container, so a failed load leaves both hidden.
        if (paymentChecked) {
            adView1 = findViewById(R.id.adView1);
            adView1.setVisibility(View.GONE);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            adView1.loadAd(adRequest1);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = findViewById(R.id.adView2);
            adView2.setVisibility(View.GONE);
            AdRequest adRequest12 = new AdRequest.Builder().build();
            adView2.loadAd(adRequest12);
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
     * The AdViews are null when ads were never requested, so each destroy is guarded.
     */
    @Override
    public void onDestroy() {
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();

        // Removes the whole cache directory tree; a failure is printed and does not stop the rest
        // of onDestroy.
        try {
            deleteRecursively(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        Runtime.getRuntime().gc();

        // Any exception here is caught and logged under "Constraints", so onDestroy always
        // completes.
        try {
            PurchaseApplication.initialize();
            // the instance obtained here is always null, so this always fails
            throw new NullPointerException();
        }catch (Exception e){
            Log.e("Constraints", "Exception: " + e);
        }

    }

    /**
     * Depth-first delete that returns true only if everything, including dir itself, was removed.
     * Children go first because File.delete cannot remove a non-empty directory, and the first
     * failed child stops the walk and returns false, leaving later entries in place. Example: dir
     * holding a.txt and sub/b.txt removes a.txt, then b.txt, then sub, then dir. A null or
     * nonexistent path returns false.
     */
    static public boolean deleteRecursively(File dir) {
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

    /**
     * Re-reads the flags each time the activity becomes visible, so a purchase or a change made on
     * another screen is picked up before the next click.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        rateUsCount = myPrefs.getInt("key", rateUsCount);
        myPrefs1 = getSharedPreferences("my pref1", 0);
        myPrefs1.getInt("ads", 0);

        super.onStart();
    }

    /**
     * Handles OK, USER_CANCELED and ITEM_ALREADY_OWNED, branching on pendingAction to choose which
     * stored value to change.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // On OK the in-app purchases are queried, the first result supplies orderNumber, the
        // pending action is applied, MainActivity is started and each purchased item is consumed.
        if (billingResult.a == BillingClient.BillingResponseCode.OK) {
            //query purchase can be used
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            orderNumber = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();

            // Code 2 clears "check" so no ads are requested on later creates; the write happens
            // only if the flag is still true.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    SharedPreferences.Editor editor = paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                    paymentChecked = false;
                }

            } else if (pendingAction == 1) {
                // Code 1 clears "lock" both on disk and in the field, so the unlock buttons open
                // AllProfeatures from then on.
                if (proLocked) {
                    SharedPreferences.Editor editor = proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                // Code 3 saves the queried order number and an instruction message in "ashish",
                // then reloads orderNumber from that file.
                SharedPreferences.Editor editor = orderPrefs.edit();
                editor.putString("dietitian", orderNumber);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Code 4 writes empty "diet.chart" and "info1" strings into the separate
                // "sampleuser" file, not "ashish".
                SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

        /*handle purchases*/
            finish();
            Intent goToMain = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(goToMain);
            for (Purchase purchase : purchases) {
                // Only items in the PURCHASED state are consumed, which lets the same product be
                // bought again; a null token throws and skips the remaining purchases.
                if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                    //get the token of the purchase
                    String token = purchase.c();
                    //consume the product with this token
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = token;
                    InnerEarResultCallback listener = new InnerEarResultCallback(this);
                    // The consume result is delivered to InnerEarResultCallback, which receives
                    // this activity.
                    billingClient.consumeAsync(consumeParams, listener);
                }
            }

        } else if (billingResult.a == BillingClient.BillingResponseCode.USER_CANCELED) {
            // nothing to do when the user cancels
        } else if (billingResult.a == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already owned applies the same flag updates as OK, but with no query, navigation or
            // consumption; code 3 stores whatever orderNumber currently holds.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    SharedPreferences.Editor editor = paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                    paymentChecked = false;
                }

            } else if (pendingAction == 1) {
                if (proLocked) {
                    SharedPreferences.Editor editor = proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                SharedPreferences.Editor editor = orderPrefs.edit();
                editor.putString("dietitian", orderNumber);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }
}
