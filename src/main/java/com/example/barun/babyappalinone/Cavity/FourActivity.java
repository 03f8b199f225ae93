/*
 * Shows one HTML-formatted article page in three text views, with two identical rows of action
 * buttons (consult, order, unlock pro, contact) and two banner ad slots. The paid-action buttons
 * only record a pending action code; when the billing client reports a purchase,
 * onPurchasesUpdated applies that code to SharedPreferences flags and strings, opens MainActivity
 * and consumes the purchased items. The same flags (pro lock, ad check, consult strings) are read
 * in onCreate and again in onStart. They decide which unlock-button image appears, what the unlock
 * button does, and whether ads load. A back-press counter kept in preferences makes the third
 * recorded back press, and every later one, show a rating dialog instead of closing; on destroy
 * the ads are released and the cache directory is deleted.
 */
package com.example.barun.babyappalinone.Cavity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners4.FeedbackMailClickListener;
import app.ui.listeners4.FourBillingListener;
import app.ui.listeners4.FourExitClickListener;
import app.ui.listeners4.FourRateClickListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Acts as its own PurchasesUpdatedListener, so purchase results land in onPurchasesUpdated of the
 * same instance whose buttons set pendingAction.
 */
public class FourActivity extends Activity implements PurchasesUpdatedListener {
    public Button consultButton, contactUsButton, unlockProButton, orderButton;

    /**
     * pendingAction is 1 for pro unlock, 3 for consult and 4 for order, as set by the click
     * handlers; 2 is also handled in onPurchasesUpdated and clears the ad flag. backPressCount
     * runs from 0 to 3 and is saved under "key" in MyPref.
     */
    public int pendingAction,backPressCount;
    /**
     * locked mirrors "lock" in the "pro" preferences and paymentChecked mirrors "check" in
     * "payment"; both default to true when absent, so a fresh install starts locked and with ads.
     */
    public boolean locked,paymentChecked;

    /**
     * Holds the "dietitian" preference value; onPurchasesUpdated overwrites it from the first
     * queried purchase before case 3 saves it back.
     */
    public String dietitianInfo;


    public BillingClient billingClient;

    public TextView textView,textView1,textView2;
    public SharedPreferences consultPrefs,paymentPrefs,myPrefs,adPrefs,proPrefs;
    public Button orderButton2,consultButton2,contactUsButton2,unlockProButton2;
    public ImageView backImage,promoImage,subImage;

    public AdView adView1,adView2;
    public LinearLayout adsLayout1,adsLayout2;
    public LinearLayout adsCrossLayout1,adsCrossLayout2;


    public MemoryCache cleanResources=new MemoryCache();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_four_cavity);

        textView = (TextView) findViewById(R.id.tv4);
        textView.setText(Html.fromHtml(getResources().getString(R.string.four_cavity)));
        textView1 = (TextView) findViewById(R.id.tv41);
        textView1.setText(Html.fromHtml( getResources().getString(R.string.four1_cavity)));
        textView2 = (TextView) findViewById(R.id.tv42);
        textView2.setText(Html.fromHtml( getResources().getString(R.string.four2_cavity)));

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The default is the field's current value, which is 0 on a new instance, so a missing key
        // starts the counter at 0.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int count1 = adPrefs.getInt("ads", 0);


        proPrefs =  getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);


        // Both rows come from included layouts (include and include1) with their own child ids, so
        // each lookup is scoped through its include before finding the button.
        orderButton = findViewById(R.id.include)
                .findViewById(R.id.order);
        consultButton = findViewById(R.id.include)
                .findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include)
                .findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include)
                .findViewById(R.id.unlock_pro);

        orderButton2 = findViewById(R.id.include1)
                .findViewById(R.id.order1);
        consultButton2 = findViewById(R.id.include1)
                .findViewById(R.id.consult1);
        contactUsButton2 = findViewById(R.id.include1)
                .findViewById(R.id.contact_us1);
        unlockProButton2 = findViewById(R.id.include1)
                .findViewById(R.id.unlock_pro1);

        consultPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);

        dietitianInfo = consultPrefs.getString("dietitian", "");
        consultPrefs.getString("info", "");
        consultPrefs.getString("diet.chart", "");
        consultPrefs.getString("info1", "");


        // Once a purchase has cleared the lock, both unlock buttons show the pro-feature image
        // instead of the unlock image; the choice is made only here at creation.
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The activity is passed to the client as context and listener; the listener object
        // created on the next line receives this activity.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new FourBillingListener(this));

        // Consult and order clicks only store the action code; nothing else changes until a
        // purchase result arrives, which then decides what to grant from this code.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (java.lang.IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton2 .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 3;
                } catch (java.lang.IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (java.lang.IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton2 .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (java.lang.IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While locked, the click records a pending unlock; once unlocked it opens the pro
        // features screen directly.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (java.lang.IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!locked) {
                    Intent intent= new Intent(FourActivity.this, AllProfeatures.class);
                    startActivity(intent);

                }

            }
        });
        // Mirrors the first unlock button so both rows behave the same.
        unlockProButton2 .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (java.lang.IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!locked) {
                    Intent intent= new Intent(FourActivity.this, AllProfeatures.class);
                    startActivity(intent);

                }

            }
        });
        // Pre-fills a support email: one recipient, a subject ending with the app name, and a
        // greeting body naming the app that the user continues typing after.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                // If no app can take the chooser intent, the exception is swallowed and the click
                // has no visible effect.
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // No mail app installed
                }
            }
        });
        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // No mail app installed
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1=(LinearLayout)findViewById(R.id.AdsCross1);
        adsCrossLayout2=(LinearLayout)findViewById(R.id.AdsCross2);
        // Both ad containers start hidden so an empty slot takes no space until its ad loads.
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        // The close areas over the ads have click listeners that do nothing.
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

        // The promo image opens GiftActivity using the application context.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(in);


            }
        });
        // Routes the on-screen back image through onBackPressed so it also advances the rating
        // counter.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        cleanResources.clear();
        // Ads are requested only while paymentChecked is true; after case 2 stores false, later
        // creations skip loading, so the containers stay GONE and adView1 and adView2 stay null.
        if(paymentChecked) {
            adView1 = (AdView) findViewById(R.id.adView1);
            adView1.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView1.loadAd(adRequest);
            // Only a successful load reveals the AdView and its container; a failed load leaves
            // both hidden.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (AdView) findViewById(R.id.adView2);
            adView2.setVisibility(View.GONE);
            AdRequest adRequest1 = new AdRequest.Builder().build();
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

    public AlertDialog rateDialog;


    /**
     * Handles purchase results: OK grants according to pendingAction, then opens MainActivity and
     * consumes purchases; ITEM_ALREADY_OWNED grants the same way without any of those steps;
     * USER_CANCELED and any other code change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.a;
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Query for purchases.
            Purchase.PurchasesResult purchasesResult = billingClient.c(BillingClient.SkuType.INAPP);
            List<Purchase> purchasesList = purchasesResult.a;

            // The first entry of the queried purchase list supplies dietitianInfo through its a()
            // value, which case 3 then saves.
            dietitianInfo = purchasesList.get(0).a();
            purchasesList.get(0).a();

            // Example: pendingAction 1 with locked true writes lock=false and clears the field, so
            // the next onCreate shows the pro-feature image and the unlock click opens
            // AllProfeatures. A code of 0, when no button was pressed, matches no case, yet the
            // screen still restarts below.
            switch(pendingAction) {
                case 1:
                    if (locked) {
                        proPrefs.edit().putBoolean("lock", false).apply();
                        locked = false;
                    }
                    break;
                case 2:
                    if(paymentChecked)
                    {
                        paymentPrefs.edit().putBoolean("check", false).apply();
                        paymentChecked = false;

                    }
                    break;

                case 3:

                    // Stores the purchase value and an instruction message; apply() updates the
                    // in-memory preferences at once, so the read just after returns the value just
                    // written.
                    SharedPreferences.Editor editor = consultPrefs.edit();
                    editor.putString("dietitian", dietitianInfo);
                    editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();


                    dietitianInfo = consultPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");


                    break;

                case 4:

                    // Order purchases reset both the diet chart and its info string to empty.
                    consultPrefs.edit().putString("diet.chart", "").putString("info1", "").apply();



                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");


                    break;

            }


            // Leaves this page and opens the main screen so the updated flags are read fresh
            // there; startActivity still works after finish() because the activity is not yet
            // destroyed.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Walks the list handed to this callback, not the queried one, and consumes only
            // entries whose b() equals PurchaseState.PURCHASED. Consuming an in-app item lets the
            // same product be bought again.
            for (Purchase purchase : list) {
                // Consume every purchased item.
                if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                    consumePurchase(purchase);
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

            // Purchase canceled by the user: nothing to do.

        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // An already-owned result applies the same grants, but case 3 saves whatever
            // dietitianInfo already holds, since no purchase list is queried here, and the page
            // stays open.
            switch (pendingAction) {
                case 1:
                    if (locked) {
                        proPrefs.edit().putBoolean("lock", false).apply();
                        locked = false;
                    }
                    break;
                case 2:
                    if(paymentChecked)
                    {
                        paymentPrefs.edit().putBoolean("check", false).apply();
                        paymentChecked = false;

                    }
                    break;

                case 3:
                SharedPreferences.Editor editor = consultPrefs.edit();
                editor.putString("dietitian", dietitianInfo);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();


                dietitianInfo = consultPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");


                break;

                case 4:

                    consultPrefs.edit().putString("diet.chart", "").putString("info1", "").apply();



                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");


                    break;

            }



        }
    }


    /**
     * Builds a consume request from the purchase token and sends it at once on the calling thread;
     * the result listener ignores the outcome. A null token throws IllegalArgumentException before
     * any request is made.
     */
    void consumePurchase(Purchase purchase) {
        // Listener for the consume result
        final ConsumeResponseListener onConsumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
            }
        };

        // Build the consume request and run it right away
        Runnable executeConsumeRequest = new Runnable() {
            @Override
            public void run() {
                // Consume the purchase async
                String purchaseToken = purchase.c();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeParams consumeParams = new ConsumeParams();
                consumeParams.a = purchaseToken;

                billingClient.consumeAsync(consumeParams, onConsumeListener);
            }
        };

        executeConsumeRequest.run();
    }

    /**
     * Counts back presses across launches through MyPref. Starting from 0: the first press stores
     * 1 and closes, the second stores 2 and closes, the third stores 3 and shows the rating
     * dialog. Because nothing moves the counter past 3, every later press shows the dialog again.
     */
    @Override
    public void onBackPressed() {

        if(backPressCount==0) {
            backPressCount=1;


            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = myPrefs.edit();
            mEditor.putInt("key", backPressCount);
            mEditor.apply();
        }
        else if (backPressCount==1){
            backPressCount=2;
            myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = myPrefs.edit();
            mEditor.putInt("key", backPressCount);
            mEditor.apply();
        }
        else if (backPressCount==2){
            backPressCount=3;
            myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = myPrefs.edit();
            mEditor.putInt("key", backPressCount);
            mEditor.apply();
        }

        if(backPressCount==3) {

            // The dialog is not cancelable, so it closes only through its three buttons, whose
            // listeners each receive this activity.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // The custom layout is set after show(), because AlertDialog installs its own content
            // when first shown and would replace a layout set earlier.
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new FourRateClickListener(this));
            later.setOnClickListener(new FourExitClickListener(this));
            reason.setOnClickListener(new FeedbackMailClickListener(this));

        }
        else
        {
            // Counts below 3 close the activity directly; super.onBackPressed is not called on
            // either path.
            finish();
        }

    }

    /**
     * Re-reads the flags each time the activity becomes visible, so the click handlers and
     * onPurchasesUpdated use the values most recently saved in preferences.
     */
    @Override
    public void onStart() {

        proPrefs =  getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // With no stored value the in-memory count is kept rather than reset.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        super.onStart();



    }

    /**
     * Ad views exist only if ads were loaded at creation, hence the null checks before destroy().
     */
    @Override
    public void onDestroy() {
        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
        // Deletes the whole app cache directory, itself included; any exception is printed and
        // destruction carries on.
        File cache = getCacheDir();
        try {
            deleteRecursive(cache);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

        try {

            // A failure here is only logged.
            PurchaseApplication.initialize();
        } catch (Exception e) {
            Log.e("Constraints", "Exception: " + e);

        }

    }




    /**
     * Deletes children before their directory and returns false at the first child that fails,
     * leaving the rest in place. For a directory holding file a and folder b with file c, it
     * deletes a, then c, then b, then the directory. Null or a path that is neither file nor
     * directory returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if(fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }else if(fileOrDirectory != null && fileOrDirectory.isFile()){
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

}
