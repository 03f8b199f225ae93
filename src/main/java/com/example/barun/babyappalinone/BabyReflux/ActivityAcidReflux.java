/*
 * Shows an acid-reflux information screen with two mirrored button bars, banner ads, a rating
 * prompt and in-app purchase handling through the Play Billing library. onCreate and onStart load
 * the lock, ad and back-press state from several SharedPreferences files. The buttons record a
 * purchase kind in pendingAction, and onPurchasesUpdated uses that value to clear the matching
 * stored flag or store order text; after an OK result it also consumes purchased items. Ads load
 * only while the stored payment flag is true, and each ad becomes visible only once it has loaded.
 * onBackPressed counts presses in preferences and, from the third press on, shows a rating dialog
 * instead of closing; onDestroy releases images and ads and empties the cache directory.
 */
package com.example.barun.babyappalinone.BabyReflux;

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
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.reflux.listeners.AcidRefluxRateListener;
import app.reflux.listeners.AcidRefluxDismissListener;
import app.reflux.listeners.AcidRefluxFeedbackListener;
import app.reflux.listeners.AcidRefluxBillingListener;
import app.reflux.listeners.PurchaseResponseListener;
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
import java.util.List;

/**
 * The activity registers itself as the billing client's PurchasesUpdatedListener, so every
 * purchase result for this screen arrives in onPurchasesUpdated.
 */
public class ActivityAcidReflux extends Activity implements PurchasesUpdatedListener {
    public Button orderButton,contactUsButton,unlockProButton,consultButton;
    public Button secondOrderButton,secondContactUsButton,secondUnlockProButton,secondConsultButton;
    /**
     * True while pro features are locked. It is loaded from the "lock" key of the "pro"
     * preferences with default true, and it is cleared only by onPurchasesUpdated when
     * pendingAction is 1.
     */
    public boolean locked;
    public SharedPreferences proPrefs, paymentPrefs;
    public ImageView backImage, promoImage, subImage;
    public SharedPreferences profilePrefs, myPrefs;
    public ImageView gastroImage, acidRefluxImage;
    public SharedPreferences adsPrefs;
    /**
     * Holds this activity as a Context for the billing client builder.
     */
    public Context context = this;
    public MemoryCache helper = new MemoryCache();
    /**
     * Mirrors the "check" key of the "payment" preferences, with default true. While it is true,
     * onCreate loads both banner ads; onPurchasesUpdated clears it when pendingAction is 2.
     */
    public boolean paymentChecked;
    /**
     * Back presses persisted under "key" in "MyPref". The count climbs 0, 1, 2, 3 and stops at 3,
     * the value at which onBackPressed shows the rating dialog.
     */
    public int backPressCount;
    public LinearLayout adsContainer1, adsContainer2;
    /**
     * Created in onCreate with this activity as listener; onPurchasesUpdated also uses it to query
     * and consume purchases.
     */
    public BillingClient billingClient;
    // set by the buttons: 1 unlock pro, 3 consult, 4 order
    public int pendingAction;
    /**
     * Starts as the stored "dietitian" text and is overwritten with the order id of the first
     * queried purchase on each OK update.
     */
    public String dietitianName;
    public LinearLayout adsCross1, adsCross2;
    public AdView adView1, adView2;
    /**
     * Built on the third and later back presses. Because it is not cancelable, the back key and
     * outside taps do not dismiss it, and its buttons are handled by the listener classes.
     */
    public AlertDialog rateUsDialog;

    /**
     * On OK, updates stored state for pendingAction, finishes and starts MainActivity, then
     * consumes each PURCHASED item in list. ITEM_ALREADY_OWNED applies the same state updates
     * without finishing or consuming, and a cancel changes nothing. Example: pendingAction 1 with
     * locked true sets locked to false and saves it, so the next onCreate gives the unlock buttons
     * the pro-feature background.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            // The order id comes from queryPurchases for in-app items rather than from list,
            // taking the first entry of the returned purchase list.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            dietitianName=purchasesResult.getPurchasesList().get(0).getOrderId();
            String otherOrderId=purchasesResult.getPurchasesList().get(0).getOrderId();


            // Value 2 clears the ad flag, and ads stop from the next onCreate because onCreate
            // only requests them while paymentChecked is true.
            if(pendingAction==2)
            {
                if(paymentChecked)
                {
                    paymentChecked = false;
                    AppUtils.saveBoolean(paymentPrefs,
                            "check", paymentChecked);
                }
            }
            else if(pendingAction ==1)
            {
                if(locked)
                {
                    locked = false;
                    AppUtils.saveBoolean(
                            proPrefs, "lock", locked);
                }

            }
            else if(pendingAction==3)
            {
                // Stores the order id together with an instruction text under "dietitian" and
                // "info", then reads the name back from the same preferences.
                SharedPreferences.Editor editor= profilePrefs.edit();
                AppUtils.putStrings(editor,"dietitian",dietitianName,"info","you need to email this order number to our support team." +
                        "Please press following Button to send us your order number :-");
                dietitianName= profilePrefs.getString("dietitian", " ");
                String info=myPrefs.getString("info", " ");
            }
            else if(pendingAction==4)
            {
                // Writes empty "diet.chart" and "info1" values into the "sampleuser" preferences.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String diet_chart= myPrefs.getString("diet.chart", "");
                String info1=myPrefs.getString("info1", "");
            }

            // finish() only schedules the close, so MainActivity is started and the consume loop
            // below still runs before the activity goes away.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Only items in PURCHASED state are consumed, and pending ones are left alone.
            // Consuming an in-app product lets the same product be bought again.
            for (final Purchase i : list) {
                if (i.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String string = i.getPurchaseToken();
                    if (string == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // Each consume runs asynchronously and reports to a PurchaseResponseListener
                    // that holds this activity.
                    final ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(string).build();
                    ConsumeResponseListener consumeResponseListener = new PurchaseResponseListener(this);
                    billingClient.consumeAsync(consumeParams, consumeResponseListener);

                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // nothing to do when the user cancels

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already owned: the same flag and text updates run, so stored state matches the owned
            // item, but nothing is consumed and the screen stays open.
            if(pendingAction==2)
            {
                if(paymentChecked)
                {
                    paymentChecked = false;
                    AppUtils.saveBoolean(paymentPrefs,
                            "check", paymentChecked);
                }
            }
            else if(pendingAction ==1)
            {
                if(locked)
                {
                    locked = false;
                    AppUtils.saveBoolean(
                            proPrefs, "lock", locked);
                }

            }
            else if(pendingAction==3)
            {
                SharedPreferences.Editor editor= profilePrefs.edit();
                AppUtils.putStrings(editor,"dietitian",dietitianName,"info","you need to email this order number to our support team." +
                        "Please press following Button to send us your order number :-");
                dietitianName= profilePrefs.getString("dietitian", " ");
                String info=myPrefs.getString("info", " ");
            }
            else if(pendingAction==4)
            {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String diet_chart= myPrefs.getString("diet.chart", "");
                String info1=myPrefs.getString("info1", "");
            }

        }
    }
    /**
     * Each press advances the stored counter by one until it reaches 3. Traced from no saved
     * count: the first press moves 0 to 1 and finishes, the next press (count reloaded from prefs)
     * moves 1 to 2 and finishes, and the third moves 2 to 3 and opens the rating dialog while the
     * activity stays open. From then on every press skips the increments and shows the dialog
     * again.
     */
    @Override
    public void onBackPressed()

    {
        if (backPressCount == 0) {
            backPressCount = 1;
            // The count is written at once with apply(), so it survives the finish() that follows
            // on the first two presses.
            myPrefs = getSharedPreferences("MyPref",
                    0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;

            myPrefs = getSharedPreferences("MyPref",
                    0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref",
                    0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // the rating dialog replaces closing once the count reaches three
        if (backPressCount == 3) {
            {
                // show() comes before setContentView because an AlertDialog installs its own
                // content when first shown, and setting the layout afterwards replaces it. The
                // findViewById calls below only find the rating buttons once that layout is in
                // place.
                rateUsDialog = new AlertDialog.Builder(this).create();

                rateUsDialog.show();
                rateUsDialog.setContentView(R.layout.rateus);
                rateUsDialog.setCancelable(false);
                rateUsDialog.setTitle("");
                Button awesomeButton = (Button) rateUsDialog.findViewById(R.id.bawesome);
                Button reasonButton = (Button) rateUsDialog.findViewById(R.id.breason);
                Button laterButton = (Button) rateUsDialog.findViewById(R.id.blater);
                awesomeButton.setOnClickListener(new AcidRefluxRateListener(this ));
                laterButton.setOnClickListener(new AcidRefluxDismissListener(this));
                reasonButton.setOnClickListener(new AcidRefluxFeedbackListener(this));

            }
        } else {
            // Presses below the threshold close the screen normally.
            finish();
        }

    }

    /**
     * Builds the screen in a fixed order. Prefs are read first, because locked decides the unlock
     * buttons' background and paymentChecked decides whether ads load; then come the billing
     * connection and click handlers, and ads last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_acid_reflux);
        String app_name=getString(R.string.app_name);



        gastroImage= (ImageView) findViewById(R.id.image1);
        acidRefluxImage= (ImageView) findViewById(R.id.image2);
        gastroImage.setBackgroundResource(R.drawable.gastro);
        acidRefluxImage.setBackgroundResource(R.drawable.acid_reflux);


        // Missing keys default to true for "check" and "lock", so with no saved values ads are
        // shown and pro features stay locked.
        paymentPrefs = getSharedPreferences(
                "payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref",
                0);
        // The default is the field's current value, 0 on a new activity, so a missing key starts
        // the back-press counter at zero.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs=getSharedPreferences("my pref1",
                0);
        int ad=adsPrefs.getInt("ads",0);
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);

        // The button bars are two included layouts with the same four actions, and each pair of
        // buttons gets matching handlers below.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        secondOrderButton=(Button) findViewById(R.id.include1).findViewById(R.id.order1);
        secondConsultButton=(Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        secondContactUsButton=(Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        secondUnlockProButton=(Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        profilePrefs = getSharedPreferences("ashish", 0);
        dietitianName = profilePrefs.getString("dietitian", "");

        String info = profilePrefs.getString("info", "");
        String diet_chart = profilePrefs.getString("diet.chart", "");
        String info1 = profilePrefs.getString("info1", "");



        // An unlocked state swaps both unlock buttons to the go-to-pro artwork, matching the click
        // handlers that then open AllProfeatures.
        if (!locked) {

            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {

            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }
        // startConnection returns at once; the connection result goes to
        // AcidRefluxBillingListener, which holds this activity.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new AcidRefluxBillingListener(this));

        // The consult and order handlers only record the choice in pendingAction, which
        // onPurchasesUpdated reads when a purchase result arrives. A result arriving with no click
        // beforehand sees 0 and matches no branch.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        secondConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        secondOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // While locked, a tap records purchase kind 1; once unlocked, it opens the pro feature
        // list instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        pendingAction=1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivityAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent profeature = new Intent(ActivityAcidReflux.this,
                            AllProfeatures.class);
                    startActivity(profeature);

                }
            }

        });
    secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (locked) {
                try {
                    pendingAction=1;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            } else if (!locked) {
                Intent profeature = new Intent(ActivityAcidReflux.this,
                        AllProfeatures.class);
                startActivity(profeature);

            }
        }

    });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                // recipient, the subject and a body naming the app come from extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    // Any ActivityNotFoundException from starting the chooser is caught, so a tap
                    // never crashes the screen.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        // The second bar's contact button builds the same email intent as the first.
        secondContactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });




        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsContainer1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so an ad that fails
        // or is never requested leaves no empty space.
        adsContainer1.setVisibility(View.GONE);
        adsContainer2 = (LinearLayout) findViewById(R.id.linearads2);
        adsContainer2.setVisibility(View.GONE);
        adsCross1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        adsCross2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent menu = new Intent(getApplicationContext(),
                        GiftActivity.class);

                startActivity(menu);

            }

        });
        // The back image routes through onBackPressed, so its taps count toward the rating prompt
        // just like the hardware back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                onBackPressed();
            }
        });
        // Both calls are only requests to the garbage collector, which the runtime may ignore.
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        // Ads are requested only while paymentChecked is true. When it is false, adView1 and
        // adView2 stay null, which onDestroy checks before destroying them.
        if (paymentChecked) {

            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder admodBuilder = AppUtils.newAdRequestBuilder(
                    adView1, View.GONE);
            AdRequest adRequest = admodBuilder.build();

            adView1.loadAd(adRequest);
            // The listener reveals both the ad view and its container only after a successful
            // load.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsContainer1.setVisibility(View.VISIBLE);

                }

            });
            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder admodBuilder2 = AppUtils.newAdRequestBuilder(
                    adView2, View.GONE);
            AdRequest adRequest2 = admodBuilder2.build();

            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    adView2.setVisibility(View.VISIBLE);
                    adsContainer2.setVisibility(View.VISIBLE);

                }

            });
        }
        AppUtils.afterCreate();
        helper.clear();
    }


    /**
     * Clears the two image backgrounds to release their drawables, destroys any ad views that were
     * created, then empties the cache directory. A failure during deletion is printed and does not
     * stop the rest of the teardown.
     */
    @Override
    public void onDestroy() {
        gastroImage.setBackgroundResource(0);
        acidRefluxImage.setBackgroundResource(0);
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always raises a NullPointerException, handled below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes a file, or a directory depth-first with its contents, returning true only if every
     * deletion succeeded. It stops at the first failed child and leaves the rest in place; null,
     * or a path that is neither file nor directory such as a missing one, returns false. Example:
     * a directory holding a.txt and an empty folder sub deletes a.txt, then sub, then the
     * directory itself.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            // Children must go first because File.delete() fails on a non-empty directory.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    /**
     * Rereads the lock, payment and back-press state each time the screen becomes visible, so
     * values saved while the activity was stopped are picked up before it shows again.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences(
                "payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref",
                0);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs=getSharedPreferences("my pref1",
                0);
        int ad=adsPrefs.getInt("ads",0);
        super.onStart();
    }
}
