/*
 * Displays the measles symptoms screen and ties its buttons to purchase flags kept in
 * SharedPreferences. onCreate and onStart read the "check" flag from the "payment" file and the
 * "lock" flag from the "pro" file, both defaulting to true. onCreate loads two banner ads only
 * while "check" is true and picks the unlock button image from "lock". Buttons set pendingAction
 * to 1, 3 or 4. onPurchasesUpdated, the listener of the BillingClient built in onCreate, uses that
 * code to decide which flag or strings to write, then consumes purchased items. onBackPressed
 * counts presses in the "MyPref" file and shows a rate dialog from the third press on.
 */
package com.example.barun.babyappalinone.Measels;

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
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.measles.handlers.OpenAppLinkClickListener2;
import app.measles.handlers.ResetPreferencesClickListener;
import app.measles.handlers.SendFeedbackClickListener;
import app.measles.handlers.SymptomsBillingSetupListener;
import app.measles.handlers.SymptomsPurchaseListener;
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
 * Shows the measles symptoms screen
 * Ads are shown while the payment check is set
 * Users can also order the diet chart, consult a dietitian and contact support
 */
public class symptomsofmeasels extends Activity implements PurchasesUpdatedListener {
    public AdView adViewTop;
    public AdView adViewBottom;
    public Button orderBtnTop;
    public Button orderBtnBottom;
    public SharedPreferences orderPrefs;
    public Button consultBtnBottom;
    public Button consultBtnTop;
    public Button contactBtnBottom;
    public SharedPreferences paymentPrefs;
    public LinearLayout adsLayout2;
    public LinearLayout adsLayout1;
    public LinearLayout adsCrossLayout2;
    public LinearLayout adsCrossLayout1;
    public SharedPreferences myPrefs;
    public SharedPreferences adPrefs;
    public SharedPreferences proPrefs;
    public Button orderBtnTopAlt;
    public Button unlockProBtnTop;
    public Button unlockProBtnBottom;
    /**
     * Holds the stored "dietitian" string read in onCreate, replaced by the order id of the first
     * queried purchase on a successful billing result.
     */
    public String dietitianInfo;
    public ImageView promoImage;
    public ImageView subImage;
    /**
     * Cleared near the end of onCreate, after all listeners are attached.
     */
    public MemoryCache adInitializer = new MemoryCache();
    public AlertDialog rateDialog;
    /**
     * Says what the next purchase result applies to: 1 clears the pro lock, 2 clears the payment
     * check, 3 stores the order id for a consult, 4 writes the diet chart strings. It stays 0
     * until a button sets it, and then no branch runs.
     */
    public int pendingAction;
    public BillingClient billingClient;
    /**
     * Mirrors the "check" flag of the "payment" file and is true by default. While it is true,
     * onCreate loads the banners. Cleared together with the stored flag in onPurchasesUpdated.
     */
    public boolean paymentChecked;
    /**
     * Mirrors the "lock" flag of the "pro" file and is true by default. It decides whether the
     * unlock buttons start a purchase action or open AllProfeatures.
     */
    public boolean proLocked;
    public ImageView backImage;
    /**
     * Persisted under "key" in "MyPref", so the count carries across launches. It runs from 0 up
     * to 3 and then stays at 3.
     */
    public int backPressCount;
    /**
     * On OK it reads the first cached in-app purchase to get an order id, applies the
     * pendingAction branch, finishes this screen, opens MainActivity and consumes each PURCHASED
     * entry of the given list. ITEM_ALREADY_OWNED runs the same branches without the query, finish
     * or consume. USER_CANCELED and any other code change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // get(0) below needs at least one cached in-app purchase, because an empty list makes
            // it throw IndexOutOfBoundsException.
            Purchase.PurchasesResult receiptObject =  billingClient.queryPurchases( BillingClient.SkuType.INAPP );
            Purchase basicPlan = receiptObject.getPurchasesList().get(0);
            String orderIdOrderId = basicPlan.getOrderId();
            // Set before the branch so that case 3 stores this order id.
            dietitianInfo = orderIdOrderId;
            Purchase basicPlan3 = receiptObject.getPurchasesList().get(0);
            String orderIdOrderId3 = basicPlan3.getOrderId();
            // Case 2 clears both the stored "check" flag and the field, so a later onCreate reads
            // false and skips the ad loading.
            if(pendingAction==2) {
                if(paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked = false;
                }
            }
            else if(pendingAction==1) {
                // Case 1 clears "lock", so the next onCreate shows the go_to_pro_feature image and
                // the unlock buttons open AllProfeatures.
                if(proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked = false;
                }
            }
            else if(pendingAction==3){
                // Case 3 writes dietitianInfo under "dietitian" and the instruction text under
                // "info" through an editor of the "ashish" file. The read-back of "info" below
                // goes to myPrefs, the "MyPref" file.
                SharedPreferences.Editor editor = orderPrefs.edit();
                String infoStr = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(editor,"dietitian",dietitianInfo,"info",infoStr);
                String dietitianStr = " ";
                dietitianInfo = orderPrefs.getString("dietitian",dietitianStr);
                String infoStr1 = " ";
                infoStr1 = myPrefs.getString("info",infoStr1);
            }
            else if(pendingAction==4)  {
                String dietchartStr = "";
                String orderStr = "";
                // Case 4 writes empty strings under "diet.chart" and "info1" to the "sampleuser"
                // file (mode 0 equals MODE_PRIVATE), then reads those keys from myPrefs.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart",dietchartStr,"info1",orderStr);
                dietchartStr = myPrefs.getString("diet.chart",dietchartStr);
                orderStr = "";
                orderStr = myPrefs.getString("info1",orderStr);
            }

            // finish() does not destroy the activity at once, so startActivity and the consume
            // loop below still run with this context.
            this.finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.getPurchaseToken();
                    // A purchased entry without a token stops the loop with
                    // IllegalArgumentException before any consume call for it.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // Consuming a purchased in-app item lets it be bought again, and the consume
                    // result goes to SymptomsPurchaseListener. Each purchased entry gets its own
                    // listener instance.
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    SymptomsPurchaseListener listener = new SymptomsPurchaseListener(this);
                    billingClient.consumeAsync(consumeParams, listener);
                }
            }
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {}
        else  if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
               // Already-owned items get the same updates as OK, keyed by pendingAction. Case 3
               // stores whatever dietitianInfo already held, because no query runs on this path.
               if (pendingAction == 2) {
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
                SharedPreferences.Editor editor = orderPrefs.edit();
                String infoStr = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(editor, "dietitian", dietitianInfo, "info", infoStr);
                String dietitianStr = " ";
                dietitianInfo = orderPrefs.getString("dietitian", dietitianStr);
                String infoStr1 = " ";
                infoStr1 = myPrefs.getString("info", infoStr1);
            } else if (pendingAction == 4) {
                String dietchartStr = "";
                String orderStr = "";
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", dietchartStr, "info1", orderStr);
                dietchartStr = myPrefs.getString("diet.chart", dietchartStr);
                orderStr = "";
                orderStr = myPrefs.getString("info1", orderStr);
            }
        }
    }

    /**
     * Each press moves the count one step and saves it with apply(). Starting from a stored 0, the
     * first two presses only finish the screen. At 3 the count stops changing, and every later
     * press shows the rate dialog instead of finishing. Example: a stored 2 becomes 3 on the next
     * press, which shows the dialog at once.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
            // The preference file is fetched again in each branch, so the save works even if
            // myPrefs was never set.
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
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        if (backPressCount == 3) {

            // The rateus layout is set after show(), and its three buttons are looked up from it.
            // setCancelable(false) stops back presses and outside touches from dismissing the
            // dialog.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button like = (Button) rateDialog.findViewById(R.id.bawesome);
            Button sendFeedback = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            // Each handler receives this activity, so the handler can act on the screen and its
            // preferences.
            like.setOnClickListener(new OpenAppLinkClickListener2(this));
            later.setOnClickListener(new ResetPreferencesClickListener(this));
            sendFeedback.setOnClickListener(new SendFeedbackClickListener(this));
        } else {
            this.finish();
        }
    }

    /**
     * Reads the stored flags and strings, binds the buttons of the two included bars, starts the
     * billing connection and wires every listener. When paymentChecked is true it also loads the
     * two banners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.symptomsofmeasels);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // The default of true means a fresh install shows ads and treats pro as locked.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The fallback is the current field value, which is 0 on a new instance.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int a = adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);


        // The top bar comes from include and the bottom bar from include1. orderBtnTop is bound to
        // the contact_us view and works as an email button below, while orderBtnTopAlt holds the
        // order view.
        orderBtnTopAlt = (Button)findViewById(R.id.include).findViewById(R.id.order);
        consultBtnTop = (Button)findViewById(R.id.include).findViewById(R.id.consult);
        orderBtnTop = (Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProBtnTop =  (Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderBtnBottom = (Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultBtnBottom = (Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactBtnBottom = (Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProBtnBottom =  (Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        // Only dietitianInfo keeps its value in a field; the other strings stay local to onCreate.
        String dietitianStr = "";
        dietitianInfo=orderPrefs.getString("dietitian",dietitianStr);
        String infoStr = "";
        infoStr=orderPrefs.getString("info",infoStr);
        String dietchartStr = "";
        dietchartStr=orderPrefs.getString("diet.chart",dietchartStr);
        String orderStr = "";
        orderStr=orderPrefs.getString("info1",orderStr);

        // The image is chosen once here. onStart refreshes proLocked, but it does not swap these
        // backgrounds.
        if(!proLocked) {
            unlockProBtnTop.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProBtnBottom.setBackgroundResource(R.drawable.go_to_pro_feature);

        }
        else {
            unlockProBtnTop.setBackgroundResource(R.drawable.unlock_pro);
            unlockProBtnBottom.setBackgroundResource(R.drawable.unlock_pro);
        }

       
        // The library requires enablePendingPurchases() before build(). setListener(this) routes
        // purchase results to onPurchasesUpdated, and SymptomsBillingSetupListener receives the
        // connection outcome.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection( new SymptomsBillingSetupListener(this) );
        consultBtnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Both consult buttons only record action 3, which the next purchase result
                    // uses.
                    pendingAction=3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofmeasels.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });

        consultBtnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction=3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofmeasels.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //ClickListeners
        orderBtnTopAlt.setOnClickListener((new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                try {
                    // Both order buttons record action 4 for the next purchase result.
                    pendingAction=4;
                } catch (IllegalStateException e) {
                e.printStackTrace();
                    Toast.makeText(symptomsofmeasels.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        }));

        orderBtnBottom.setOnClickListener((new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                try {
                    pendingAction=4;
                } catch (IllegalStateException e) {
                e.printStackTrace();
                    Toast.makeText(symptomsofmeasels.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        }));

        unlockProBtnTop.setOnClickListener((new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // While pro is locked, a press records action 1. Once it is unlocked, the press
                // opens the pro features screen instead.
                if(proLocked) {

                    try {
                        pendingAction=1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(symptomsofmeasels.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }

                else if(!proLocked) {
                    Intent i = new Intent(symptomsofmeasels.this, AllProfeatures.class);
                    startActivity(i);
                   
                }

            }

        }));

        // Same behavior as the top unlock button, using the same proLocked field.
        unlockProBtnBottom.setOnClickListener((new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(proLocked) {

                    try {
                        pendingAction=1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(symptomsofmeasels.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }

                else if(!proLocked) {
                    Intent i = new Intent(symptomsofmeasels.this, AllProfeatures.class);
                    startActivity(i);
                   
                }
            }
        }));

        // Opens a chooser for an email prefilled with the support address, a subject naming the
        // app and a greeting line. contactBtnBottom does the same.
        orderBtnTop.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View arg0) {

                String emailAddress = "support@healthapp.example";

                // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps, and the
                // recipient comes from EXTRA_EMAIL.
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);

                emailIntent.setData(Uri.parse("mailto:"));

                // EXTRA_EMAIL expects a String array, even for a single recipient.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));

                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query" + ":" + "\n" + "\n");

                try {

                    // If no activity can take the intent, the exception is swallowed and the press
                    // has no visible effect.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                    // no mail app available

                }

            }

        });

        // Same email intent as the top contact button.
        contactBtnBottom.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View arg0) {

                String emailAddress = "support@healthapp.example";

                Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);

                emailIntent.setData(Uri.parse("mailto:"));

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));

                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query" + ":" + "\n" + "\n");

                try {

                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                    // no mail app available

                }

            }

        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only in onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        // The empty listeners make taps on the cross areas count as clicks that do nothing.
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

                // The promo image opens GiftActivity from the application context.
                Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);
               
            }
        });


        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the back image through onBackPressed, so it shares the press counting and
                // the rate dialog.
                onBackPressed();
            }
        });
        // Both gc calls only request a collection, and the runtime may ignore them.
        System.gc();
        Runtime.getRuntime().gc();
        adInitializer.clear();

        // The flag is read at creation only, so clearing it through a purchase takes effect the
        // next time this screen is created.
        if(paymentChecked) {//ads
            adViewTop = (AdView) findViewById(R.id.adView1);
            // Each banner gets its own request built by AppUtils from its AdView and View.GONE.
            // Loading runs asynchronously, and the listener set right after loadAd receives the
            // result.
            AdRequest adRequest = AppUtils.newAdRequestBuilder(adViewTop,View.GONE).build();

            adViewTop.loadAd(adRequest);
            // Start loading the ad in the background.

            adViewTop.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    // Here, we set the Ad view as visible.
                    adViewTop.setVisibility(View.VISIBLE);
                    // Shows the top banner and its wrapping layout, which onCreate hid.
                    adsLayout1.setVisibility(View.VISIBLE);

                }

            });

            // The bottom banner follows the same steps as the top one.
            adViewBottom = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest1 = AppUtils.newAdRequestBuilder(adViewBottom, View.GONE).build();

            adViewBottom.loadAd(adRequest1);
            // Start loading the ad in the background.

            adViewBottom.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    // Here, we set the Ad view as visible.
                    adViewBottom.setVisibility(View.VISIBLE);
                    // Shows the bottom banner and its wrapping layout.
                    adsLayout2.setVisibility(View.VISIBLE);

                }
            });
        }

    }
    /**
     * Destroys any banners that were created and deletes the cache directory tree. It then calls
     * AppUtils.cleanUp and PurchaseApplication.initialize, and the exception raised in that last
     * block is passed to AppUtils.logException under the tag "Constraints".
     */
    @Override
    public void onDestroy() {
        // The AdViews are only assigned when paymentChecked was true in onCreate, so each one
        // needs a null check.
        if (adViewTop != null) adViewTop.destroy();
        if (adViewBottom != null) adViewBottom.destroy();
        super.onDestroy();
        try {
            // deleteRecursive reports a failed delete through its return value, which is ignored.
            // The catch covers runtime exceptions thrown while walking the tree.
            deleteRecursive(getCacheDir());
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }


    }
    /**
     * Deletes depth-first, removing a directory's children before the directory itself, because
     * File.delete fails on a non-empty directory. It returns false at the first child that cannot
     * be removed and leaves the rest in place. A plain file is deleted directly. Null, or a path
     * that is neither a file nor a directory, such as a missing one, gives false. Example: for
     * cache/a/b.txt it deletes b.txt, then a, then cache.
     */
    public static boolean deleteRecursive(File file) {

        if (file!= null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        }
        else if(file!= null && file.isFile()){
            return file.delete();
        }
        else {
            return false;
        }

    }
    /**
     * Re-reads the flags each time the screen becomes visible, so the click handlers use the
     * latest stored values. Button images and ad loading are decided only in onCreate and are not
     * redone here.
     */
    @Override
    public void onStart(){

        proPrefs = getSharedPreferences("pro",Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock",true);

        paymentPrefs = getSharedPreferences("payment",Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);

        myPrefs = getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        // The fallback is the in-memory count, which keeps it unchanged when the key is absent.
        backPressCount = myPrefs.getInt("key",backPressCount);

        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int a = adPrefs.getInt("ads",0);



        // The preference reads happen before super.onStart(), so the fields are current when the
        // base class start logic runs.
        super.onStart();
    }

}
