/*
 * Shows a content screen with two matching button bars, two banner ads and a back-press counter
 * that leads to a rating dialog. onCreate and onStart load flags from several SharedPreferences
 * files. The pro-lock flag picks the unlock button artwork and what a tap does, and the payment
 * flag decides whether ads are requested at all. The consult and order buttons, and the unlock
 * buttons while locked, only store a code in pendingAction. onPurchasesUpdated later reads that
 * code to decide which preference to change once Google Play Billing reports a result.
 * onBackPressed counts presses in persisted preferences and shows a rating dialog instead of
 * closing once the count reaches 3, and onDestroy releases ads and empties the cache directory.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.ui.listeners2.RateAppListenerB;
import app.ui.listeners2.ResetPrefsClickListener2;
import app.ui.listeners2.DiagnosisFeedbackMailListener;
import app.ui.listeners2.DiagnosisInAppSetupListener;
import app.ui.listeners2.DiagnosisPurchaseResultListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * <h1>diagnosisofjuvinile Class</h1>
 * This class is used to display the content about diagnosis of juvinile arthritis.
 *
 */

public class diagnosisofjuvinile extends Activity implements PurchasesUpdatedListener
{


    /**
     * Banner views, found and loaded only when paymentChecked is true, so otherwise they stay
     * null, which is why onDestroy null-checks them.
     */
    public AdView adView1;
    public AdView adView2;

    /**
     * Containers around the banners; they are hidden in onCreate and made visible only from each
     * ad's onAdLoaded callback, so a failed load leaves no empty space.
     */
    public LinearLayout linearAds1;
    public LinearLayout linearAds2;
    /**
     * Preferences file holding the back-press counter under "key"; onBackPressed writes it and
     * onCreate and onStart read it back.
     */
    public SharedPreferences myPrefs;
    public SharedPreferences adsPrefs;
    public ImageView backImage;
    public ImageView  subImage;
    public ImageView promoImage;
    public Button orderButton1;
    public Button consultButton1;
    /**
     * Order ID text for the consult purchase; set from the first queried purchase when the billing
     * result is OK, then saved under "dietitian".
     */
    public String dietitianInfo;
    public Button contactButton1;
    public Button consultButton2;
    public Button orderButton2;
    public Button unlockProButton1;
    public Button unlockProButton2;

    /**
     * Number of back presses recorded so far, capped at 3; it survives relaunches because each
     * change is written to myPrefs.
     */
    public int backPressCount;
    public MemoryCache gcHelper = new MemoryCache();
    public AlertDialog rateDialog;
    public SharedPreferences dietPrefs;
    public  SharedPreferences proPrefs;
    /**
     * Code of the action a purchase result should apply: 1 unlocks pro, 2 clears the payment flag
     * that gates ads, 3 stores the dietitian order, 4 blanks the diet chart entries. It stays 0
     * until a button is tapped and is not reset after use.
     */
    public int pendingAction;
    public SharedPreferences paymentPrefs;
    /**
     * True while pro features are locked; defaults to true when the "lock" key is absent and is
     * set false by a purchase result arriving with pendingAction 1.
     */
    public boolean proLocked;
    /**
     * True while ads should be shown; read from "check" in the payment file with default true and
     * switched to false by a purchase result with pendingAction 2.
     */
    public boolean paymentChecked;
    public LinearLayout adsCross2;
    public LinearLayout adsCross1;
    public Button contactButton2;
    /**
     * Play Billing connection built in onCreate with this activity as the purchase listener;
     * onPurchasesUpdated queries and consumes through it.
     */
    public BillingClient billingClient;



    /*  onCreate() : to link xml according to layout and to provide funtionality*/

    @Override
    public void onCreate(Bundle savedInstanceState) {

     try {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diagnosisofjuvinile);
        System.gc();
        Runtime.getRuntime().gc();
        gcHelper.clear();

        // Flags are read before any view is touched because the unlock artwork below and the ad
        // block at the end depend on them.
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value (0 on a fresh instance) is the default, so the counter starts at
        // 0 until the first back press is saved.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);


        // The layout includes the same button bar twice, under include and include1; each button
        // is looked up inside its own include, and both bars get identical handlers below.
        orderButton1 = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton1 = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactButton1 = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton1 = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianInfo = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");

        // Artwork follows the lock state read above; because it is set only here, a value reloaded
        // later in onStart changes what a tap does but not the drawable shown.
        if (proLocked == false) {
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }



        // enablePendingPurchases is set on the builder before build, and startConnection hands
        // connection events to DiagnosisInAppSetupListener together with this activity.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new DiagnosisInAppSetupListener(this));

        // Taps here start no purchase themselves; they only record which action onPurchasesUpdated
        // should apply when a billing result arrives.
        consultButton1.setOnClickListener(new Button.OnClickListener() {
            // marks the consult-dietitian purchase as pending (pendingAction = 3)
            public void onClick(View v) {

                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(diagnosisofjuvinile.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        consultButton2.setOnClickListener(new Button.OnClickListener() {
            // marks the consult-dietitian purchase as pending (pendingAction = 3)
            public void onClick(View v) {

                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(diagnosisofjuvinile.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        orderButton1.setOnClickListener(new Button.OnClickListener() {
            // marks the diet chart order as pending (pendingAction = 4)
            public void onClick(View v) {

                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(diagnosisofjuvinile.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        orderButton2.setOnClickListener(new Button.OnClickListener() {
            // marks the diet chart order as pending (pendingAction = 4)
            public void onClick(View v) {

                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(diagnosisofjuvinile.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        //Purchase In-App Plan
        unlockProButton1.setOnClickListener(new Button.OnClickListener() {
            // marks the pro unlock as pending (pendingAction = 1), or opens the pro features once unlocked
            public void onClick(View v) {

                // The same field picks between two paths: while locked, the tap records code 1;
                // once unlocked, by a purchase result or a value reloaded in onStart, it opens
                // AllProfeatures.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(diagnosisofjuvinile.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(diagnosisofjuvinile.this, AllProfeatures.class);
                    startActivity(intent);
                }


            }
        });
        unlockProButton2.setOnClickListener(new Button.OnClickListener() {
            // marks the pro unlock as pending (pendingAction = 1), or opens the pro features once unlocked
            public void onClick(View v) {
                {

                    if (proLocked) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();                            Toast.makeText(diagnosisofjuvinile.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!proLocked) {
                        Intent intent = new Intent(diagnosisofjuvinile.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }

            }
        });
        contactButton1.setOnClickListener(new Button.OnClickListener() {
            // opens an e-mail to support
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps; recipient,
                // subject and body travel as extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] emails = new String[]{"support@helpdesk.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL,emails);

                // subject line
                String subject = "User Enquiry From App: " +   getResources().getString(R.string.app_name);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

                // body part
                String body = "Dear helpdesk.example Technical Support"+"\n"+"I downloaded your App " +   getResources().getString(R.string.app_name) + " and I have following Query:"+"\n"+"\n";
                emailIntent.putExtra(Intent.EXTRA_TEXT, body);

                try {

                    // If starting the chooser throws ActivityNotFoundException, the exception is
                    // swallowed and the tap simply does nothing.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                }catch (android.content.ActivityNotFoundException ex) {
                }
            }

        });

        // The second bar's contact button builds exactly the same message as contactButton1.
        contactButton2.setOnClickListener(new Button.OnClickListener() {
            // opens an e-mail to support
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] emails = new String[]{"support@helpdesk.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL,emails);

                // subject line
                String subject = "User Enquiry From App: " +   getResources().getString(R.string.app_name);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

                // body part
                String body = "Dear helpdesk.example Technical Support"+"\n"+"I downloaded your App " +   getResources().getString(R.string.app_name) + " and I have following Query:"+"\n"+"\n";
                emailIntent.putExtra(Intent.EXTRA_TEXT, body);

                try {

                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                }catch (android.content.ActivityNotFoundException ex) {
                }
            }

        });
            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);

            adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
            linearAds1 = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers start hidden, even when no ads will be requested, and only an
            // ad's load callback reveals them.
            linearAds1.setVisibility(View.GONE);
            linearAds2 = (LinearLayout) findViewById(R.id.linearads2);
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
            System.gc();
            Runtime.getRuntime().gc();
            gcHelper.clear();
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the gift screen through the application context, leaving this activity
                    // on the back stack.
                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);
                }

            });
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routes the on-screen back arrow through onBackPressed so it counts toward
                    // the rating prompt just like the system back key.
                    onBackPressed();
                }
            });
            System.gc();
            Runtime.getRuntime().gc();
            gcHelper.clear();
            //Admob
            if (paymentChecked) {
                adView1 = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder build = AppUtils.newAdRequestBuilder(adView1, View.GONE);
                AdRequest request = build.build();

                adView1.loadAd(request);
                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView1.setVisibility(View.VISIBLE);

                        linearAds1.setVisibility(View.VISIBLE);
                    }

                });
                adView2 = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder build1 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
                AdRequest request1 = build1.build();
                adView2.loadAd(request1);
                adView2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView2.setVisibility(View.VISIBLE);
                        linearAds2.setVisibility(View.VISIBLE);
                    }
                });
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }
    /* called when diagnosisofjuvinile activity is about to destroy*/
    @Override
    public void onDestroy() {
        // Banners are destroyed before super.onDestroy; the null checks cover the case where
        // paymentChecked was false and no ad was created.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Removes the whole cache directory, including the directory itself; any exception is
            // printed and the rest of onDestroy still runs.
            deleteRecursively(this.getCacheDir());
        } catch (Exception e) {

            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            // throw null raises a NullPointerException, and it, like any exception from
            // initialize, lands in the catch below, so no error leaves onDestroy from this block.
            PurchaseApplication.initialize();
            // always fails here; the failure is logged below
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
            return;
        }
    }
    /* called when diagnosisofjuvinile activity is about to Start*/
    @Override
    public void onStart() {
        // Flags are reloaded on every start so the click handlers see a value saved elsewhere,
        // such as a pro unlock, when the user returns.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is the current field, so a missing key keeps the in-memory count.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }
    /* onBackPressed() : to display dialog info on exit*/
    @Override
    public void onBackPressed() {

        // Each press moves the counter one step toward 3 and saves it. From a fresh install: press
        // one stores 1 and finishes, press two on a later visit stores 2 and finishes, press three
        // stores 3 and shows the dialog. At 3 no branch changes it, so every later press shows the
        // dialog again unless the key is reset.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // A separate if rather than else-if, so the press that reaches 3 opens the dialog at once
        // instead of finishing.
        if (backPressCount == 3) {
            // show() comes before setContentView so the dialog window already exists when the
            // rateus layout replaces its content; setCancelable(false) makes the user pick one of
            // the three buttons.
            rateDialog = new AlertDialog.Builder(diagnosisofjuvinile.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            View.OnClickListener listener = new RateAppListenerB(this);
            View.OnClickListener listener1 = new ResetPrefsClickListener2(this);
            View.OnClickListener listener2 = new DiagnosisFeedbackMailListener(this);
            awesome.setOnClickListener(listener);
            later.setOnClickListener(listener1);
            reason.setOnClickListener(listener2);
        } else {
            // Counter below 3 after the update, so the screen simply closes.
            finish();
        }

    }
    /**
     * Deletes a file or a directory tree depth first, children before their parent; the first
     * failed delete returns false at once and leaves the rest in place. Null, or a path that is
     * neither a file nor a directory, such as one that does not exist, returns false.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] list = file.list();
            for (int i = 0; i < list.length; i++) {
                if (!deleteRecursively(new File(file, list[i]))) {
                    return false;
                }
            }
            // The directory itself is deleted only after all its children, since File.delete fails
            // on a non-empty directory.
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    // applies the pending purchase action and consumes completed purchases
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Response codes are compared as raw ints: 0 is BillingResponseCode.OK and 7 is
        // ITEM_ALREADY_OWNED.
        int responseCode = billingResult.getResponseCode();

        if (responseCode == 0) {
            // The order ID comes from a fresh query of owned in-app items, taking the first entry,
            // not from the list passed in; an empty result list throws at get(0).
            Purchase.PurchasesResult queryPurchases = this.billingClient.queryPurchases("inapp");
            this.dietitianInfo = queryPurchases.getPurchasesList().get(0).getOrderId();
            queryPurchases.getPurchasesList().get(0).getOrderId();
            // The stored button code picks which preference to change; each branch writes only the
            // keys that belong to its action.
            int i2 = this.pendingAction;
            if (i2 == 2) {
                if (this.paymentChecked) {
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.paymentChecked = false;
                }
            } else if (i2 == 1) {
                // The lock is written only while still set, so a repeated result does not rewrite
                // the preference.
                if (this.proLocked) {
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.proLocked = false;
                }
            } else if (i2 == 3) {
                // The order ID and the instruction text are saved in the dietitian file through
                // the editor overload, then dietitianInfo is read back with a single-space
                // default.
                AppUtils.putStrings(this.dietPrefs.edit(), "dietitian", this.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.dietitianInfo = this.dietPrefs.getString("dietitian", " ");
                this.myPrefs.getString("info", " ");
            } else if (i2 == 4) {
                // Code 4 blanks the diet.chart and info1 entries by passing the preferences object
                // itself rather than an editor.
                AppUtils.putStrings(this.dietPrefs, "diet.chart", "", "info1", "");
                this.myPrefs.getString("diet.chart", "");
                this.myPrefs.getString("info1", "");
            }
            // The activity finishes and MainActivity starts before consumption runs; consumeAsync
            // reports to DiagnosisPurchaseResultListener later, after this method has returned.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            Iterator<Purchase> it = list.iterator();
            while (it.hasNext()) {
                Purchase next = it.next();
                // Only items in state 1 (Purchase.PurchaseState.PURCHASED) are consumed, which
                // lets the same in-app product be bought again; a purchased item without a token
                // throws IllegalArgumentException and stops the loop.
                if (next.getPurchaseState() == 1) {
                    String purchaseToken = next.getPurchaseToken();
                    if (purchaseToken != null) {
                        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        this.billingClient.consumeAsync(consumeParams, new DiagnosisPurchaseResultListener(this));
                    } else {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }
            }
        } else if (!(responseCode == 1 || responseCode != 7)) {
            int i3 = this.pendingAction;
            if (i3 == 2) {
                if (this.paymentChecked) {
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.paymentChecked = false;
                }
            } else if (i3 == 1) {
                if (this.proLocked) {
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.proLocked = false;
                }
            } else if (i3 == 3) {
                // No query runs on this path, so dietitianInfo holds whatever onCreate read from
                // the "dietitian" key or what an earlier OK result stored.
                AppUtils.putStrings(this.dietPrefs.edit(), "dietitian", this.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.dietitianInfo = this.dietPrefs.getString("dietitian", " ");
                this.myPrefs.getString("info", " ");
            } else if (i3 == 4) {
                AppUtils.putStrings(this.dietPrefs, "diet.chart", "", "info1", "");
                this.myPrefs.getString("diet.chart", "");
                this.myPrefs.getString("info1", "");
            }
        }
    }
}
