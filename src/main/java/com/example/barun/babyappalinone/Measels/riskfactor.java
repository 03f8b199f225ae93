/*
 * Shows a measles risk-factor screen with two matching button bars (pro unlock, diet order,
 * consultation, contact), two banner ads and a rate-us prompt on back navigation. Button clicks
 * record which item a purchase is for in pendingAction. When onPurchasesUpdated gets an OK or
 * already-owned result, it reads that code and clears the matching preference flag ("check" for
 * ads, "lock" for pro) or stores order details. On OK it also consumes each purchased item.
 * onCreate and onStart reload the pro, payment and rate-count preferences into fields, so click
 * handlers and the billing callback work from stored state.
 */
package com.example.barun.babyappalinone.Measels;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.measles.handlers.RiskFactorAppLinkListener;
import app.measles.handlers.RiskFactorFeedbackListener;
import app.measles.handlers.RiskFactorResetClickListener;
import app.measles.handlers.RiskFactorSkuCallback;
import app.measles.handlers.RiskPurchaseResultHandler;
import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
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

public class riskfactor extends Activity  implements PurchasesUpdatedListener{
    /**
     * Created only when paymentChecked is true in onCreate; onDestroy destroys whichever of the
     * two is non-null.
     */
    public AdView adView1,adView2;
    /**
     * Cleared in onCreate, just before the ad requests are made.
     */
    public MemoryCache adManager = new MemoryCache();
    public LinearLayout crossLayout1,adsLayout1,crossLayout2,adsLayout2;
    /**
     * Each field is bound to a named preference file: "ashish" for diet order data, "MyPref" for
     * the back-press count, "payment", "pro" and "my pref1".
     */
    public SharedPreferences dietPrefs,myPrefs,paymentPrefs, proPrefs,adPrefs;
    public Button orderButton,consultButton,contactUsButton,unlockProButton,secondUnlockProButton,secondConsultButton,
            secondContactUsButton,secondOrderButton;
    public ImageView subImage,promoImage,backImage;
    /**
     * In-memory copies of "lock" in "pro" and "check" in "payment", both defaulting to true. A
     * successful purchase sets the field and the stored flag to false together, so the two stay in
     * step.
     */
    public boolean proLocked,paymentChecked;
    public AlertDialog rateDialog;
    /**
     * Back-press counter persisted under "key" in "MyPref". It steps 0, 1, 2, 3 and is not raised
     * past 3; at 3 the rate dialog is shown.
     */
    public int rateClickCount;
    public BillingClient billingClient;
    /**
     * Holds the order id of the first queried purchase after an OK result, or the value loaded
     * from "dietitian" in onCreate.
     */
    public String orderNumber;
    /**
     * Purchase target code read by onPurchasesUpdated: 1 pro unlock, 2 the payment "check" flag, 3
     * consultation, 4 order. Buttons in this class set 1, 3 and 4.
     */
    public int pendingAction;

    /**
     * Runs for results of purchase flows on billingClient. OK stores the first queried order id,
     * applies the change chosen by pendingAction, closes this screen for MainActivity, then
     * consumes each PURCHASED item. ITEM_ALREADY_OWNED applies the same changes but skips the
     * query, finish and consume. Every other code, including USER_CANCELED, does nothing.
     */
    @Override
    public void onPurchasesUpdated( BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            //If item newly purchased

            Purchase.PurchasesResult queryAlreadyPurchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                // The id comes from queryPurchases, which lists owned in-app purchases, and not
                // from the list parameter.
                orderNumber = queryAlreadyPurchasesResult.getPurchasesList().get(0).getOrderId();
                queryAlreadyPurchasesResult.getPurchasesList().get(0).getOrderId();
                // Example: pendingAction 1 with proLocked true writes lock=false to "pro". The
                // next onStart then reads false, and onCreate draws the pro-feature art on the
                // unlock buttons.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        // With "check" stored as false, a later onCreate leaves paymentChecked
                        // false and skips loading both banners.
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    SharedPreferences.Editor edit = dietPrefs.edit();
                    // Stores the new order id under "dietitian" and an instruction text under
                    // "info" through the dietPrefs editor, then reads the id back into
                    // orderNumber.
                    AppUtils.putStrings(edit, "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {
                    // Writes empty strings under "diet.chart" and "info1" in the "sampleuser"
                    // preference file, which is a different file from dietPrefs.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","","info1","");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");

                }

            // This screen is finished and MainActivity is started before consumption begins. The
            // consume calls below run asynchronously and report to RiskPurchaseResultHandler.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // Only items in the PURCHASED state are consumed, so pending purchases are left as
            // they are. Consuming an in-app item lets it be bought again.
            for (Purchase purchase : list) {

                int purchaseState=purchase.getPurchaseState();
                if(purchaseState== Purchase.PurchaseState.PURCHASED) {
                    String token = purchase.getPurchaseToken();
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                    RiskPurchaseResultHandler consumeListener = new RiskPurchaseResultHandler(this);
                    billingClient.consumeAsync(consumeParams,consumeListener);
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            //The user cancelled the purchase flow; nothing to do.
            //Any other error codes are ignored.
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            //If item already purchased
            if (pendingAction == 2) {
                // The already-owned path unlocks the same way as a new purchase, so an earlier
                // buyer still gets the ads flag cleared.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {

                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                SharedPreferences.Editor edit = dietPrefs.edit();

                // No query is made on this path, so the stored id is whatever orderNumber already
                // held: the value loaded in onCreate or one set by an earlier OK result.
                AppUtils.putStrings(edit, "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                orderNumber = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }
        }
    }

    /**
     * Counts back presses toward the rate prompt. Trace: a stored count of 0 saves 1 and finishes,
     * then 1 saves 2 and finishes. The third press, from 2, saves 3 and shows the dialog instead
     * of finishing. While the count stays 3, every press shows the dialog again.
     */
    @Override
    public void onBackPressed()
    {
        if(rateClickCount==0){
            SharedPreferences.Editor editor;
            rateClickCount=1;
            // The preference file is fetched again on each step, and apply() writes the new count
            // asynchronously.
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = myPrefs.edit();
            editor.putInt("key",rateClickCount);
            editor.apply();
        }
        else if(rateClickCount==1){
            SharedPreferences.Editor editor;
            rateClickCount=2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = myPrefs.edit();
            editor.putInt("key",rateClickCount);
            editor.apply();
        }
        else if(rateClickCount==2){
            SharedPreferences.Editor editor;
            rateClickCount=3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = myPrefs.edit();
            editor.putInt("key",rateClickCount);
            editor.apply();
        }
        // This is a separate if rather than else-if, so the same press that moves the count from 2
        // to 3 already shows the dialog.
        if(rateClickCount==3)
        {

            // The dialog is shown first so its window exists when the rateus layout replaces its
            // content; the findViewById calls below then search that layout.
            rateDialog=new AlertDialog.Builder(riskfactor.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Back and outside taps are ignored, so the dialog closes only through its three
            // buttons' handlers, each of which gets this activity.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            final Button awesomeButton=(Button)rateDialog.findViewById(R.id.bawesome);
            final Button reasonButton = (Button)rateDialog.findViewById(R.id.breason);
            final Button laterButton =(Button)rateDialog.findViewById(R.id.blater);

            awesomeButton.setOnClickListener(new RiskFactorAppLinkListener(this));
            laterButton.setOnClickListener(new RiskFactorResetClickListener(this));

            reasonButton.setOnClickListener(new RiskFactorFeedbackListener(this));

        }else {
            finish();
        }
    }
    /**
     * Loads stored flags into fields, binds both included button bars and picks the unlock-button
     * art from proLocked. It then connects billing, wires the click handlers and requests banners
     * only when paymentChecked is still true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){

            super.onCreate(savedInstanceState);
            setContentView(R.layout.riskfactors);



            {
                paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
                // The default is true, so with nothing stored the ads are shown.
                paymentChecked = paymentPrefs.getBoolean("check", true);

            }
            {
                myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                // The fallback is the field's current value, which is 0 on a new instance.
                rateClickCount = myPrefs.getInt("key", rateClickCount);
            }
            {
                adPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
                adPrefs.getInt("ads",0);
            }
            {
                proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
                // The default is true, so pro stays locked until a purchase clears it.
                proLocked = proPrefs.getBoolean("lock", true);


            }
            {
                // The two included layouts carry the same four buttons under suffixed ids, and
                // each pair gets matching listeners below.
                View view = findViewById(R.id.include);
                orderButton = view.findViewById(R.id.order);
                consultButton = view.findViewById(R.id.consult);
                contactUsButton = view.findViewById(R.id.contact_us);
                unlockProButton = view.findViewById(R.id.unlock_pro);

                View view1 = findViewById(R.id.include1);
                secondOrderButton = view1.findViewById(R.id.order1);
                secondConsultButton = view1.findViewById(R.id.consult1);
                secondContactUsButton = view1.findViewById(R.id.contact_us1);
                secondUnlockProButton = view1.findViewById(R.id.unlock_pro1);
                {
                    dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
                    orderNumber = dietPrefs.getString("dietitian", "");
                    dietPrefs.getString("info", "");
                    dietPrefs.getString("diet.chart", "");
                    dietPrefs.getString("info1", "");
                }
                {
                    // This background is chosen only here, so a change to proLocked shows on the
                    // buttons only after the activity is created again.
                    if (proLocked == false) {
                        unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                        secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);

                    } else {
                        unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                        secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                    }
                }
            }



            {
                // enablePendingPurchases() is required by the billing library before build().
                // setListener(this) routes every purchase result to onPurchasesUpdated.
                billingClient = BillingClient.newBuilder(this)

                        .enablePendingPurchases()

                        .setListener(this)
                        .build();

                // The outcome of the asynchronous connection goes to RiskFactorSkuCallback, which
                // is given this activity.
                billingClient.startConnection(new RiskFactorSkuCallback(this));

            }
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The click only records code 3; nothing here starts a purchase flow, so
                        // the code is used when onPurchasesUpdated next runs.
                        pendingAction = 3;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();

                        Toast toast = Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            });
            secondConsultButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();

                        Toast toast = Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            });


            orderButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 4 makes a later OK or already-owned result clear the "sampleuser"
                        // order entries.
                        pendingAction =4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();

                        Toast toast = Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            });
            secondOrderButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction =4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();

                        Toast toast = Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            });


            unlockProButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // While locked the click records code 1; once unlocked, the same button opens
                    // AllProfeatures.
                    if(proLocked==true)
                    {
                        try {
                            pendingAction=1;

                        }
                        catch (IllegalStateException e) {
                            e.printStackTrace();

                            Toast toast = Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT);
                            toast.show();
                        }

                    }
                    else if(proLocked==false)
                    {

                        Intent intent = new Intent(riskfactor.this,AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });

            secondUnlockProButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    if (proLocked == true) {

                        try{
                            pendingAction=1;
                        }
                        catch (IllegalStateException e) {
                            e.printStackTrace();

                            Toast toast = Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } else if (proLocked == false) {

                        Intent intent = new Intent(riskfactor.this, AllProfeatures.class);
                        startActivity(intent);



                    }
                }
            });


            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    // ACTION_SENDTO with a "mailto:" URI limits the chooser to mail apps. Without
                    // one, the ActivityNotFoundException is caught and nothing happens.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    String[] to={"support@wellnest.example"};
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
                    // The subject and body both include the app_name string resource.
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Wellnest.example Technical Support\n" + "I downloaded your App "
                            + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                    try {

                        riskfactor.this.startActivity(Intent
                                .createChooser(emailIntent, "Send mail..."));

                    } catch(ActivityNotFoundException ex) {
                        // no e-mail app available
                    }
                }
            });


            secondContactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    String[] to={"support@wellnest.example"};
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Wellnest.example Technical Support\n" + "I downloaded your App "
                            + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                    try {

                        riskfactor.this.startActivity(Intent.createChooser(emailIntent,"Send mail..."));

                    } catch(ActivityNotFoundException ex) {
                        // no e-mail app available
                    }

                }
            });

            promoImage = findViewById(R.id.promo);
            subImage = findViewById(R.id.sub);
            backImage = findViewById(R.id.back);

            crossLayout1 = findViewById(R.id.AdsCross1);
            crossLayout2 = findViewById(R.id.AdsCross2);
            adsLayout1 = findViewById(R.id.linearads1);
            // Both ad containers start hidden and are shown only from onAdLoaded.
            adsLayout1.setVisibility(View.GONE);
            adsLayout2 = findViewById(R.id.linearads2);
            adsLayout2.setVisibility(View.GONE);

            crossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                }
            });
            crossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                }
            });
            // The promo image opens GiftActivity.
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);
                }
            });


            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the on-screen back arrow through onBackPressed, so it also counts
                    // toward the rate prompt.
                    onBackPressed();
                }
            });
            System.gc();
            Runtime.getRuntime().gc();
            adManager.clear();
            {
                // Banners are requested only while the payment "check" flag is true, meaning no
                // purchase has cleared it.
                if (paymentChecked) {
                    adView1 = findViewById(R.id.adView1);
                    AdRequest.Builder adBuilder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
                    AdRequest adRequest = adBuilder.build();


                    adView1.loadAd(adRequest);
                    // The listener is attached after loadAd. When an ad loads, both the ad view
                    // and its container are made visible.
                    adView1.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            adView1.setVisibility(View.VISIBLE);
                            adsLayout1.setVisibility(View.VISIBLE);
                        }
                    });
                    adView2 = findViewById(R.id.adView2);
                    AdRequest.Builder adBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
                    AdRequest adRequest2 = adBuilder2.build();


                    adView2.loadAd(adRequest2);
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

    /**
     * Destroys any banners before super.onDestroy(), then deletes the cache directory tree and
     * logs any failure. Next it runs AppUtils.cleanUp and PurchaseApplication.initialize, logging
     * the exception under the "Constraints" tag.
     */
    @Override
    public  void onDestroy() {
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        {
            AppUtils.cleanUp();
            try {
                PurchaseApplication.initialize();
                // always ends in a NullPointerException, logged below
                throw null;

            } catch (Exception e) {
                AppUtils.logException("Exception: ", e, "Constraints");
                return;
            }

        }
    }
    /**
     * Deletes depth-first, removing a directory's children before the directory itself. Example:
     * cache holding a.txt and sub/b deletes a.txt, sub/b, sub and then cache. The first failed
     * child delete returns false and leaves the rest in place. A null file, or a path that is
     * neither file nor directory, returns false.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Re-reads the pro, payment and back-press values each time the screen becomes visible, for
     * example after returning from AllProfeatures or a purchase flow, so clicks and the billing
     * callback see current stored values. Button art and ads are not refreshed here.
     */
    @Override
    public void onStart()
    {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        rateClickCount = myPrefs.getInt("key", rateClickCount);
        adPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        super.onStart();
    }

}
