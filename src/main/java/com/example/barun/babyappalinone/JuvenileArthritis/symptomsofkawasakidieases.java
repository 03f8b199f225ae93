/*
 * Shows an informational screen on Kawasaki disease symptoms, with two identical rows of action
 * buttons, banner ads and a rate-us prompt on leaving. Button clicks record a pending action in
 * pendingAction; when the billing library reports a purchase result through onPurchasesUpdated,
 * that action decides which SharedPreferences flag or text is written, and the activity then
 * restarts into MainActivity and consumes the purchase. The flags read in onCreate and onStart
 * (ads shown while paymentChecked is true, pro locked while locked is true) shape the UI, so the
 * preference files act as state shared with the app's other screens. onBackPressed counts exits in
 * a persisted stage and opens the rating dialog from the third one on.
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
import app.ui.listeners2.RateAppListenerC;
import app.ui.listeners2.SymptomsResetPrefsClickListener;
import app.ui.listeners2.FeedbackEmailListener;
import app.ui.listeners2.SymptomsInAppSetupListener;
import app.ui.listeners2.SymptomsPurchaseResultListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class symptomsofkawasakidieases extends Activity implements PurchasesUpdatedListener{

    /**
     * Buttons with a Second suffix come from the second included layout and get the same behaviour
     * as their counterparts from the first one.
     */
    public Button orderButton,orderButtonSecond, contactUsButton,contactUsButtonSecond;
    public Button consultButton,consultButtonSecond,unlockProButton,unlockProButtonSecond;
    public ImageView promoImage,subImage,backImage;
    /**
     * Back-press counter stored under KEY in the My_Pref file: 0, 1 and 2 step toward 3, and at 3
     * the rating dialog is shown instead of closing the screen.
     */
    public int rateStage;
    private static final int PRIVATE_MODE = 0;
    public MemoryCache memoryHelper = new MemoryCache();
    private static final String PAYMENT = "payment";

    /**
     * True by default, so ads load until a successful purchase with ACTION_PAY_CHECK stores false
     * under CHECK.
     */
    public boolean paymentChecked;
    public LinearLayout adsCrossLayout1, adsLayout1,adsCrossLayout2, adsLayout2;
    public AdView adView1, adView2;
    public SharedPreferences paymentPrefs;
    public BillingClient billingClient;
    /**
     * Holds the order id of the first owned in-app purchase once a purchase succeeds, and is
     * written to contentPrefs for ACTION_CONSULT.
     */
    public String dietitian;
    private static final String My_Pref = "MyPref";

    private static final String INFO = "info";
    public SharedPreferences myPrefs;
    private static final String PREF_CONTENT = "ashish";

    public SharedPreferences contentPrefs;
    /**
     * True by default; while true the unlock buttons start a pro purchase, and once false they
     * open AllProfeatures instead.
     */
    public boolean locked;
    private static final String LOCK = "lock";
    public SharedPreferences proPrefs;

    private static final String KEY = "key";

    /**
     * One of the ACTION_ constants below, set by the last button click and read only when a
     * purchase result arrives; it stays 0 until a click, and 0 matches no branch in
     * onPurchasesUpdated.
     */
    public int pendingAction;
    private static final int ACTION_UNLOCK_PRO = 1;
    private static final int ACTION_PAY_CHECK = 2;
    private static final int ACTION_CONSULT = 3;

    private static final int ACTION_DIET_CHART = 4;

    private static final String CHECK = "check";

    public AlertDialog rateDialog;
    public SharedPreferences prefs1;
    public static final String my_pref1 = "my pref1";
    public static final String ADS = "ads";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.symptomsofkawasaki);
        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();
        // Each preference file is opened before the views are wired, because the button images and
        // whether ads load depend on the flags read here.
        paymentPrefs = getSharedPreferences(PAYMENT, PRIVATE_MODE);
        paymentChecked = paymentPrefs.getBoolean(CHECK,true);

        myPrefs = getSharedPreferences(My_Pref, PRIVATE_MODE);
        // The current field value (0 on a new instance) is the default, so a missing KEY means the
        // first stage.
        rateStage = myPrefs.getInt(KEY, rateStage);

        prefs1 = getSharedPreferences(my_pref1, MODE_PRIVATE);
        prefs1.getInt(ADS, 0);

        proPrefs = getSharedPreferences("pro", PRIVATE_MODE);
        locked = proPrefs.getBoolean(LOCK, true);

        // The two button rows come from separate included layouts, so each button is looked up
        // inside its own include rather than by id on the whole screen.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButtonSecond = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButtonSecond = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButtonSecond = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButtonSecond = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        contentPrefs = getSharedPreferences(PREF_CONTENT, PRIVATE_MODE);
        dietitian = contentPrefs.getString("dietitian","");
        String info = contentPrefs.getString(INFO,"");
        String diet_chart = contentPrefs.getString("diet.chart","");
        String info_message = contentPrefs.getString("info1","");

        // Chooses the unlock button image from the saved lock flag; the click handlers below
        // branch on the same flag.
        if(!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButtonSecond.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButtonSecond.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The activity is both the context and the PurchasesUpdatedListener, so every purchase
        // result from this client arrives in onPurchasesUpdated.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.startConnection(new SymptomsInAppSetupListener(this));


        // Clicking only records the action; its effect is applied later in onPurchasesUpdated,
        // once a purchase result reports OK or ITEM_ALREADY_OWNED.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = ACTION_CONSULT;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofkawasakidieases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        consultButtonSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = ACTION_CONSULT;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofkawasakidieases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = ACTION_DIET_CHART;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofkawasakidieases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButtonSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = ACTION_DIET_CHART;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofkawasakidieases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The else-if re-tests locked, but one of the two branches always runs, so a click
                // either records ACTION_UNLOCK_PRO or opens the pro features screen.
                if (locked) {
                    try {
                        pendingAction = ACTION_UNLOCK_PRO;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(symptomsofkawasakidieases.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent i = new Intent(symptomsofkawasakidieases.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        unlockProButtonSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        pendingAction = ACTION_UNLOCK_PRO;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(symptomsofkawasakidieases.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent i = new Intent(symptomsofkawasakidieases.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });



        // Both contact buttons build the same email with the app name from resources in the
        // subject and body.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps;
                // recipient, subject and body travel as extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name) );
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support"+"\n"+"I downloaded your App " +getResources().getString(R.string.app_name) + " and I have following Query:"+"\n\n");
                try {
                    // If no app can take the intent, ActivityNotFoundException is caught and the
                    // click does nothing.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }

            }
        });
        contactUsButtonSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name) );
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support"+"\n"+"I downloaded your App " +getResources().getString(R.string.app_name) + " and I have following Query:"+"\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }

            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are made visible only by onAdLoaded, so a failed or
        // skipped ad load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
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
                Intent i = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(i);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();

        // Ads load only while paymentChecked is true; after a payment-check purchase stores false,
        // no AdView is looked up and adView1 and adView2 stay null.
        if(paymentChecked) {
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1,View.GONE);
            AdRequest adRequest = new AdRequest(builder);
            adView1.loadAd(adRequest);

            // The listener is attached after loadAd is called; it shows the ad view and its
            // container when loading succeeds.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (AdView) findViewById(R.id.adView2);

            builder = AppUtils.newAdRequestBuilder(adView2,View.GONE);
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
     * Handles every purchase result from billingClient, applying the action recorded in
     * pendingAction; a cancelled purchase changes nothing, and other response codes fall through
     * every branch and do nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {

        if (responseCode.responseCode == BillingClient.BillingResponseCode.OK){
            // Expects at least one owned in-app purchase in the query result, because the order id
            // of its first entry is stored in dietitian before any action is applied.
            Purchase.PurchasesResult allPurchases = billingClient.queryPurchases("inapp");
            dietitian = allPurchases.purchasesList.get(0).getOrderId();
            allPurchases.purchasesList.get(0).getOrderId();

            // For a payment check or a pro unlock the flag is saved only if it still holds its
            // default, so repeating the action leaves the preferences as they are.
            if (pendingAction == ACTION_PAY_CHECK) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, CHECK, false);
                    paymentChecked = false;
                }
            } else if (pendingAction == ACTION_UNLOCK_PRO) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, LOCK, false);
                    locked = false;
                }
            } else if (pendingAction == ACTION_CONSULT) {
                // The consult action stores the order id under dietitian and a message under INFO
                // in contentPrefs, then reads dietitian back with a single space as the default.
                SharedPreferences.Editor contactEditor = contentPrefs.edit();
                AppUtils.putStrings(contactEditor, "dietitian", dietitian, INFO, "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitian = contentPrefs.getString("dietitian", " ");
                String info;
                info = myPrefs.getString(INFO, " ");

            } else if (pendingAction == ACTION_DIET_CHART) {
                // The diet chart action writes empty strings under diet.chart and info1 in
                // contentPrefs.
                AppUtils.putStrings(contentPrefs, "diet.chart", "", "info1", "");
                String diet_chart = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");
            }
            // After any OK result the screen closes and MainActivity is started, so the new flags
            // are read there; the consume loop below still runs, because finish only schedules the
            // close.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Only purchases in the PURCHASED state are consumed, which lets the same product be
            // bought again; pending purchases in the list are skipped.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    String purchaseToken = purchase.getPurchaseToken();
                    // A purchased item without a token stops the loop with an
                    // IllegalArgumentException before its consume request is sent.
                    if(purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.purchaseToken = purchaseToken;

                    SymptomsPurchaseResultListener consumeResponseListener;
                    consumeResponseListener = new SymptomsPurchaseResultListener(symptomsofkawasakidieases.this);

                    // Consumption runs in the background, and its result goes to a
                    // SymptomsPurchaseResultListener bound to this activity.
                    billingClient.consumeAsync(consumeParams, consumeResponseListener);
                }
            }

        } else if (responseCode.responseCode == BillingClient.BillingResponseCode.USER_CANCELED){
            // nothing to do when the user cancels
        } else if (responseCode.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
            // already owned: apply the pending action again, without restarting or consuming
            if (pendingAction == ACTION_PAY_CHECK) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, CHECK, false);
                    paymentChecked = false;
                }
            } else if (pendingAction == ACTION_UNLOCK_PRO) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, LOCK, false);
                    locked = false;
                }
            } else if (pendingAction == ACTION_CONSULT) {
                SharedPreferences.Editor contactEditor = contentPrefs.edit();
                AppUtils.putStrings(contactEditor, "dietitian", dietitian, INFO, "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitian = contentPrefs.getString("dietitian", " ");
                String info;
                info = myPrefs.getString(INFO, " ");

            } else if (pendingAction == ACTION_DIET_CHART) {
                AppUtils.putStrings(contentPrefs, "diet.chart", "", "info1", "");
                String diet_chart = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onStart() {
        // reload the saved preferences
        proPrefs = getSharedPreferences("pro", PRIVATE_MODE);
        // Reads the flags again each time the screen becomes visible, so changes saved by other
        // screens or by a purchase since onCreate are picked up.
        locked = proPrefs.getBoolean(LOCK,true);
        paymentPrefs = getSharedPreferences(PAYMENT, PRIVATE_MODE);
        paymentChecked = paymentPrefs.getBoolean(CHECK,true);
        myPrefs = getSharedPreferences(My_Pref, PRIVATE_MODE);
        // Uses the in-memory rateStage as the default, so a missing key keeps the stage this
        // instance already counted.
        rateStage = myPrefs.getInt(KEY, rateStage);
        prefs1 = getSharedPreferences(my_pref1, MODE_PRIVATE);
        prefs1.getInt(ADS, 0);
        super.onStart();
    }
    @Override
    public void onDestroy()
    {
        // The ad views exist only when ads were requested in onCreate, hence the null checks
        // before destroying them.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Clears the app cache directory on every destroy of this screen; a failure is only
            // logged.
            deleteRecursive(this.getCacheDir());
        } catch(Exception e) {
            e.printStackTrace();
        }

        // AppUtils.cleanUp and the block below run after super.onDestroy, so they run only once
        // the framework teardown has returned.
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // this step always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e,"Constraints");
        }

    }

    /**
     * Deletes a file, or a directory after all of its contents, depth first, and returns whether
     * everything was removed. Null or nonexistent input returns false. Example: for dir holding
     * a.txt and sub/b.txt, b.txt goes first, then sub, then a.txt, then dir, in whatever order
     * list gives the children.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            // The loop returns at the first child that cannot be deleted, leaving the rest of the
            // tree and the directory itself in place.
            for (int i = 0; i < children.length; i++)
            {
                boolean b = deleteRecursive(new File(fileOrDirectory, children[i]));
                if(!b) {
                    return false;
                }
            }
            // A directory can be deleted only once it is empty, which is why this runs after the
            // loop.
            return fileOrDirectory.delete();
        }
        else if(fileOrDirectory != null && fileOrDirectory.isFile())
        {
            return fileOrDirectory.delete();
        }
        return false;
    }


    /**
     * Counts back presses in rateStage and saves the new value at once with apply, so the count
     * survives restarts. Trace from a new install: first press 0 to 1 and close, second 1 to 2 and
     * close, third 2 to 3 and show the dialog; every later press finds 3, skips the increment and
     * shows the dialog again.
     */
    @Override
    public void onBackPressed() {

        if(rateStage == 0){
            rateStage = 1;
            myPrefs = getSharedPreferences(My_Pref, PRIVATE_MODE);
            SharedPreferences.Editor myEditor = myPrefs.edit();
            myEditor.putInt(KEY, rateStage);
            myEditor.apply();
        } else if(rateStage == 1) {
            rateStage = 2;
            myPrefs = getSharedPreferences(My_Pref, PRIVATE_MODE);
            SharedPreferences.Editor myEditor = myPrefs.edit();
            myEditor.putInt(KEY, rateStage);
            myEditor.apply();
        } else if(rateStage == 2) {
            rateStage = 3;
            myPrefs = getSharedPreferences(My_Pref, PRIVATE_MODE);
            SharedPreferences.Editor myEditor = myPrefs.edit();
            myEditor.putInt(KEY, rateStage);
            myEditor.apply();
        }

        // At stage 3 the screen stays open and the dialog's buttons decide what happens next;
        // below that, the screen just closes.
        if(rateStage == 3) {

            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // The custom layout is set after show, replacing the standard alert content created
            // during show, so the buttons below can be found in it.
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back or an outside tap cannot dismiss it; the user must pick one
            // of the three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            final Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            final Button reason  = (Button) rateDialog.findViewById(R.id.breason);
            final Button later = (Button) rateDialog.findViewById(R.id.blater);

            // Each dialog button gets a listener object that holds this activity as its context.
            awesome.setOnClickListener(new RateAppListenerC(symptomsofkawasakidieases.this));

            later.setOnClickListener(new SymptomsResetPrefsClickListener(symptomsofkawasakidieases.this));

            reason.setOnClickListener(new FeedbackEmailListener(symptomsofkawasakidieases.this));

        } else {

            // Closes the screen without the rating prompt while fewer than three back presses have
            // been counted.
            finish();
        }
    }
}
