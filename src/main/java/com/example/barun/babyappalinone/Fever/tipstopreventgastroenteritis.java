/*
 * Shows a gastroenteritis tips screen with two identical button bars, optional banner ads, in-app
 * purchase handling and a rate-us prompt on back press. onCreate and onStart load flags from
 * several SharedPreferences files; the ad flag decides whether banners load and the lock flag
 * decides what the unlock buttons do. Each purchase button stores a code in pendingAction, and
 * onPurchasesUpdated later reads that code to decide which preference to change. Back presses are
 * counted in persisted storage, so the prompt appears once the count reaches 3, across visits.
 * onDestroy releases the ad views and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Fever;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.ui.listeners.GastroBillingSetupListener;
import app.ui.listeners.GastroFeedbackEmailListener;
import app.ui.listeners.TipsExitListener;
import app.ui.listeners.TipsPurchaseResponseListener;
import app.ui.listeners.TipsRateAppListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class tipstopreventgastroenteritis extends Activity implements PurchasesUpdatedListener {

    /**
     * Each action exists twice: the first set comes from the view included as R.id.include, the
     * second from R.id.include1, and both sets get matching listeners.
     */
    public Button contactUsButton, unlockProButton, orderButton, consultButton, contactUsButton1, unlockProButton1, orderButton1, consultButton1;
    public com.google.android.gms.ads.AdView adView1, adView2;
    public BillingClient billingClient;
    /**
     * Code of the last purchase button pressed (1 unlock pro, 3 consult, 4 order);
     * onPurchasesUpdated switches on it, and case 2 clears the ad flag.
     */
    public int pendingAction;
    /**
     * Mirrors "lock" in the "pro" preferences, true when the key is absent; false makes the unlock
     * buttons open AllProfeatures instead of setting pendingAction.
     */
    public boolean locked;
    /**
     * Mirrors "check" in the "payment" preferences, true when absent; banners are requested only
     * while it is true.
     */
    public boolean paymentChecked;
    /**
     * Loaded from "dietitian" in the "ashish" preferences and overwritten in onPurchasesUpdated
     * before case 3 stores it back.
     */
    public String dietitianNumber;
    public MemoryCache memoryCleaner = new MemoryCache();
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    public SharedPreferences paymentPrefs, adsPrefs, orderPrefs, proPrefs, myPrefs;
    /**
     * Persisted under "key" in "MyPref", so the count survives leaving and reopening this screen.
     */
    public int back_pressed_count;
    public ImageView promoImage, backImage, subImage;
    public AlertDialog dialog;


    @Override
    public void onBackPressed() {
        // The count rises by one per press up to 3 and is saved each time. Example: presses on
        // three separate visits give 1 (screen closes), 2 (closes), then 3 (dialog). Once at 3 no
        // branch changes it, so every later press shows the dialog.
        if (back_pressed_count == 0) {
            back_pressed_count = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", back_pressed_count);
            editor.apply();
        } else if (back_pressed_count == 1) {
            back_pressed_count = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", back_pressed_count);
            editor.apply();
        } else  if (back_pressed_count == 2) {
            back_pressed_count = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", back_pressed_count);
            editor.apply();
        }
        if (back_pressed_count == 3) {
            // show() runs before setContentView so that the rateus layout replaces the default
            // alert content created when the dialog is shown.
            dialog = new AlertDialog.Builder(tipstopreventgastroenteritis.this).create();
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // Not cancelable, so Back and outside taps do not dismiss it; only its three buttons,
            // each given a listener built with this activity, can act.
            dialog.setCancelable(false);
            dialog.setTitle("");
            final Button bawesome = dialog.findViewById(R.id.bawesome);
            final Button breason = dialog.findViewById(R.id.breason);
            Button blater = dialog.findViewById(R.id.blater);
            bawesome.setOnClickListener(new TipsRateAppListener(tipstopreventgastroenteritis.this));
            blater.setOnClickListener(new TipsExitListener(tipstopreventgastroenteritis.this));
            breason.setOnClickListener(new GastroFeedbackEmailListener(tipstopreventgastroenteritis.this));
        } else {
            // Counts 0 to 2 reach here after being raised and saved, so the screen simply closes.
            tipstopreventgastroenteritis.this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tipstopreventgastroenteritis);

        // These are only requests to the runtime to collect garbage; nothing after them depends on
        // a collection having happened.
        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear();

        paymentPrefs = getSharedPreferences("payment", 0);
        // The default of true means a fresh install shows ads until a purchase writes false.
        paymentChecked = paymentPrefs.getBoolean("check", true); // to show ads.

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value is the fallback, which is 0 on a new instance when the key has
        // never been written.
        back_pressed_count = myPrefs.getInt("key", back_pressed_count);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true); // to unlock pro features


        orderButton = (Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton =(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 =(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianNumber = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");

        // choose unlock button accordingly
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }


        // Setup Billing client
        GastroBillingSetupListener listener = new GastroBillingSetupListener(tipstopreventgastroenteritis.this);

        // The activity itself, which implements PurchasesUpdatedListener, is passed in, so
        // purchase results arrive in onPurchasesUpdated below.
        billingClient = new BillingClientImpl(null, true, this, this);

        // Start the billing connection
        billingClient.e(listener);

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records the intent; the stored code is acted on when a purchase result
                    // comes back.
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(tipstopreventgastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(tipstopreventgastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(tipstopreventgastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(tipstopreventgastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While locked, the press only records code 1; after a purchase sets locked to
                // false, the same button opens the pro features screen.
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(tipstopreventgastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(tipstopreventgastroenteritis.this, AllProfeatures.class);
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
                        Toast.makeText(tipstopreventgastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(tipstopreventgastroenteritis.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });


        // email us
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
                // email, with recipient, subject and body passed as extras.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                String[] to = {"support@acme.example"};
                i.putExtra(Intent.EXTRA_EMAIL, to);
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                String line1 = "Dear acme.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n";
                i.putExtra(Intent.EXTRA_TEXT, line1);
                try {
                    // The empty catch means that with no app able to send mail the tap does
                    // nothing instead of crashing.
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        // Same email intent as the first contact button, for the second button bar.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                String[] to = {"support@acme.example"};
                i.putExtra(Intent.EXTRA_EMAIL, to);
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                String line1 = "Dear acme.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) +" and I have following Query:\n\n";
                i.putExtra(Intent.EXTRA_TEXT, line1);
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        promoImage = findViewById(R.id.promo);

        subImage = findViewById(R.id.sub);

        // back image
        backImage = findViewById(R.id.back);
// cross
        adsCrossLayout1 = findViewById(R.id.AdsCross1);
        adsCrossLayout2 = findViewById(R.id.AdsCross2);

        adsLayout1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Uses the application context rather than the activity to launch
                    // GiftActivity.
                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);
            }
        });



        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through onBackPressed so the on-screen back image shares the persisted
                // counter and the rate-us dialog.
                tipstopreventgastroenteritis.this.onBackPressed();
            }
        });


        // ads
        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear();
        // When paymentChecked is false, adView1 and adView2 stay null, which is why onDestroy
        // checks them before destroying.
        if (paymentChecked) {
            adView1 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);

            AdRequest adRequest = new AdRequest(builder);
            adView1.loadAd(adRequest);
            // The listener is attached after loadAd; on load it shows both the ad view and its
            // surrounding layout.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }

            });

            adView2 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);
            adView2.loadAd(adRequest1);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);

                }

            });

        }
    }

    @Override
    public void onDestroy() {
        // Ad views are destroyed before super.onDestroy so their resources are released while the
        // activity still exists.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();

        // for deleting cache memory
        try {
           // Passing the cache directory removes its contents and then the directory itself; any
           // exception is printed and teardown continues.
           tipstopreventgastroenteritis.deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }


        AppUtils.cleanUp();

        try {
            // The catch logs the exception under the "Constraints" tag, so onDestroy never throws
            // from this block.
            PurchaseApplication.initialize();
            // no instance is available here, so this always ends in the catch below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Depth-first delete: children are removed before their parent, and the first failed child
     * stops the walk with false. Returns false for null or for a path that is neither file nor
     * directory, such as one that does not exist.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                boolean success = deleteRecursive(new File(fileOrDirectory, child));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }

    /**
     * Re-reads the flags on every start so that a purchase or a back-press count changed elsewhere
     * is seen on return, before super.onStart runs.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true); // to unlock pro features

        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true); // to show ads.

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        back_pressed_count = myPrefs.getInt("key", back_pressed_count);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);

        super.onStart();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // 0: OK
        if (billingResult.a == 0) {
            // On success the already-owned in-app purchases are queried, and the first entry's
            // value overwrites dietitianNumber before the switch.
            Purchase.PurchasesResult queryAlreadyPurchasesResult = billingClient.c("inapp");
            List<Purchase> alreadyPurchases = queryAlreadyPurchasesResult.a;

            Purchase unlockPro = alreadyPurchases.get(0);

            dietitianNumber = unlockPro.a(); // order id
            Purchase consultDietitian = alreadyPurchases.get(0);
            String orderId2 = consultDietitian.a();

            // The same switch appears in the code 7 branch below; only the success branch then
            // restarts at MainActivity and consumes purchases.
            switch (pendingAction) {
                case 1:
                    if (locked) {
                        // Writing false makes the next onCreate and onStart read the item as
                        // unlocked, changing the unlock buttons' background and click target.
                        AppUtils.saveBoolean(proPrefs, "lock", false); // unlocking pro feature for user.
                        locked = false;
                    }
                    break;

                case 2:
                    if (paymentChecked) {
                        // With "check" false, a later onCreate skips all ad loading.
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                    break;

                case 3:
                    // Stores the value from the purchase query under "dietitian" and a message
                    // under "info" in the "ashish" preferences, then reads "dietitian" back with "
                    // " as fallback.
                    AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianNumber = orderPrefs.getString("dietitian", " ");
                    String info2 = myPrefs.getString("info", " ");
                    break;

                case 4:
                    // Writes empty strings for "diet.chart" and "info1"; unlike case 3, the
                    // preferences object rather than an editor is passed.
                    AppUtils.putStrings(orderPrefs, "diet.chart", "","info1", "");
                    String dietChart = myPrefs.getString("diet.chart", "");
                    String info3 = myPrefs.getString("info1", "");
                    break;

            }

            // finish() only marks this activity for closing, so the code below still runs and
            // MainActivity is started from here.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            // Each purchase in the purchased state gets its own consume request with its own
            // response listener built from this activity.
            for (Purchase purchase : purchases) {
                // 1: purchased
                if (purchase.b() == 1) {

                    String purchaseToken = purchase.c();

                    if (purchaseToken == null) {
                        // A purchased item without a token stops the loop with an exception before
                        // any later purchase is consumed.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;

                    // listener
                    TipsPurchaseResponseListener listener = new TipsPurchaseResponseListener(tipstopreventgastroenteritis.this);

                    billingClient.consumeAsync(consumeParams, listener);

                }
            }

        } else if (billingResult.a == 7) { // 7: item already owned

            // When the item is already owned, the same flag changes apply, but the screen stays
            // open and nothing is consumed; other result codes change nothing.
            switch (pendingAction) {
                case 1:
                    if (locked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false); // unlocking pro feature for user.
                        locked = false;
                    }
                    break;

                case 2:
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                    break;

                case 3:
                    AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianNumber = orderPrefs.getString("dietitian", " ");
                    String info2 = myPrefs.getString("info", " ");
                    break;

                case 4:
                    AppUtils.putStrings(orderPrefs, "diet.chart", "","info1", "");
                    String dietChart = myPrefs.getString("diet.chart", "");
                    String info3 = myPrefs.getString("info1", "");
                    break;

            }
        }

    }
}
