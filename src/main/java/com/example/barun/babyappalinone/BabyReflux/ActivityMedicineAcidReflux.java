/*
 * Shows one acid-reflux medicine image with two identical button bars (order, consult, contact us,
 * unlock pro) and, while the stored payment flag is true, two banner ads. Flags read from
 * SharedPreferences in onCreate and again in onStart decide which unlock art and which ads appear:
 * "lock" in the pro file, "check" in the payment file and the rate counter in MyPref. The order,
 * consult and unlock buttons only record a pendingAction code. The billing client is connected
 * through MedicineBillingSetupListener and later reports to onPurchasesUpdated, which uses that
 * code to pick which preference to write. Back presses advance a stored rate counter and show a
 * rating dialog once it reaches 3.
 */
package com.example.barun.babyappalinone.BabyReflux;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.reflux.listeners.MedicineAppLinkClickListener;
import app.reflux.listeners.MedicineBillingSetupListener;
import app.reflux.listeners.MedicineFeedbackEmailClickListener;
import app.reflux.listeners.MedicineResetClickListener;
import app.reflux.listeners.PurchaseResultListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * setListener(this) in onCreate registers this instance with the billing client, so every purchase
 * result arrives in onPurchasesUpdated here.
 */
@SuppressWarnings("ALL")
public class ActivityMedicineAcidReflux extends Activity implements PurchasesUpdatedListener {

    /**
     * proPrefs holds the pro "lock" flag and paymentPrefs the ad "check" flag; both reads default
     * to true, meaning pro is locked and ads are shown until a purchase writes false.
     */
    public SharedPreferences proPrefs,paymentPrefs,myPrefs,adPrefs;
    /**
     * Cached copies of the two flags; onPurchasesUpdated always writes the stored value and the
     * field together, so the click handlers and ad checks see the same state.
     */
    public boolean paymentChecked,locked;
    public AdView adView1,adView2;
    /**
     * pendingAction is the code of the last purchase-related tap: 1 unlock pro, 3 consult, 4
     * order; 2 selects the ad-removal branch in onPurchasesUpdated. rateCount mirrors the "key"
     * counter in MyPref and moves from 0 up to 3.
     */
    public int pendingAction,rateCount;
    public AlertDialog rateDialog;
    public LinearLayout adsLayout1,adsLayout2,adsCross1Layout,adsCross2Layout;
    /**
     * orderPrefs is where a consult purchase saves its "dietitian" token and "info" message.
     */
    public SharedPreferences orderPrefs;    public BillingClient billingClient;
    public ImageView imageView,backImage,subImage;
    /**
     * dietitianNumber starts as the saved dietitian value, or an empty string when none was saved,
     * and is replaced by onPurchasesUpdated on an OK result.
     */
    public Button orderButton,orderButton1,contactUsButton,contactUsButton1,unlockProButton,unlockProButton1,consultButton1,consultButton;    public String  dietitianNumber;
    /**
     * onCreate reads the preferences first because locked picks the unlock button art and
     * paymentChecked decides whether ads load; the billing client is connected before any button
     * that sets pendingAction can be tapped.
     */
    public MemoryCache adManager = new MemoryCache();    public Context context=this;    public ImageView promoImage;    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_medicine_acid_reflux);
        String appName = context.getString(R.string.app_name);       // Appname
        imageView = (ImageView)findViewById(R.id.image1);
        imageView.setBackgroundResource(R.drawable.medicine_acid_reflux1);

        // Shared Preferences:
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // A missing key reads as true, so a fresh install shows ads until a purchase clears the
        // flag.
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // rateCount is still 0 here, so a missing key gives 0.
        rateCount = myPrefs.getInt("key",rateCount);  // Rate Count
        adPrefs=this.getSharedPreferences("my pref1",0) ;
        adPrefs.getInt("ads",0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        // A missing key counts as locked.
        locked=proPrefs.getBoolean("lock",true);
        // included layout
        orderButton = (Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        // The second included layout repeats the same four buttons, and each one gets the same
        // handler as its twin in the first layout.
        orderButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs=this.getSharedPreferences("ashish", 0) ;
        // Empty until a consult purchase has saved a token.
        dietitianNumber=orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");
        // Unlocked users see go-to-pro art and the button opens AllProfeatures; locked users see
        // unlock art and a tap only records action 1.
        if(locked==false){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

        }
        else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // Purchase updates from this client are delivered to onPurchasesUpdated through
        // setListener(this).
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // The connection is set up asynchronously; MedicineBillingSetupListener gets the setup
        // result and a reference to this activity.
        billingClient.startConnection(new MedicineBillingSetupListener(this));
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Records consult (3) as the effect that a later OK or already-owned purchase
                    // result applies; nothing else happens on this tap.
                    pendingAction = 3;
                }
                catch(IllegalStateException ex)
                {
                    ex.printStackTrace();
                    Toast.makeText(ActivityMedicineAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same as the first consult button: it only stores action 3.
                    pendingAction = 3;
                }
                catch(IllegalStateException ex)
                {
                    ex.printStackTrace();
                    Toast.makeText(ActivityMedicineAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Records order (4); a later purchase result then hands empty diet.chart and
                    // info1 values for the sampleuser preferences to AppUtils.putStrings.
                    pendingAction = 4;
                }
                catch(IllegalStateException ex)
                {
                    ex.printStackTrace();
                    Toast.makeText(ActivityMedicineAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same as the first order button: it only stores action 4.
                    pendingAction = 4;
                }
                catch(IllegalStateException ex)
                {
                    ex.printStackTrace();
                    Toast.makeText(ActivityMedicineAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // locked is re-read in onStart and set to false by a successful unlock result, so
                // after a purchase the same button opens the pro features screen instead.
                if(locked){
                    try {
                        pendingAction = 1;
                    }
                    catch(IllegalStateException ex)
                    {
                        ex.printStackTrace();
                        Toast.makeText(ActivityMedicineAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
                else {
                    if (locked == false) {
                        Intent i = new Intent(ActivityMedicineAcidReflux.this, AllProfeatures.class);  // navigate to pro features
                        startActivity(i);
                    }
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(locked){
                    try {
                        pendingAction = 1;
                    }
                    catch(IllegalStateException ex)
                    {
                        ex.printStackTrace();
                        Toast.makeText(ActivityMedicineAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
                else {
                    if (locked == false) {
                        Intent i = new Intent(ActivityMedicineAcidReflux.this, AllProfeatures.class);  // navigate to pro features
                        startActivity(i);
                    }
                }
            }
        });

        // Opens a chooser for sending mail to support, with a subject and body that name the app
        // from R.string.app_name; with no mail app installed, the ActivityNotFoundException is
        // swallowed and the tap does nothing.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        // Our Email Id
                        Intent i = new Intent(Intent.ACTION_SENDTO);
                        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps;
                        // the recipient comes from EXTRA_EMAIL.
                        i.setData(Uri.parse("mailto:"));
                        i.putExtra(Intent.EXTRA_EMAIL,
                                new String[] { "support@healthapp.example" });
                        i.putExtra(
                                Intent.EXTRA_SUBJECT, // Email subject
                                "User Enquiry From App: "
                                        + getResources().getString(
                                        R.string.app_name));
                        i.putExtra(
                                Intent.EXTRA_TEXT, // Insert Message
                                "Dear Healthapp.example Technical Support"
                                        + "\nI downloaded your App "
                                        + getResources().getString(
                                        R.string.app_name)
                                        + " and I have following Query:\n\n");
                        try {
                            startActivity(Intent.createChooser(i, "Send mail..."));
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
            }
        });

        // Builds the same support email as the first contact button.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        // Our Email Id
                        Intent i = new Intent(Intent.ACTION_SENDTO);
                        i.setData(Uri.parse("mailto:"));
                        i.putExtra(Intent.EXTRA_EMAIL,
                                new String[] { "support@healthapp.example" });
                        i.putExtra(
                                Intent.EXTRA_SUBJECT, // Email subject
                                "User Enquiry From App: "
                                        + getResources().getString(
                                        R.string.app_name));
                        i.putExtra(
                                Intent.EXTRA_TEXT, // Insert Message
                                "Dear Healthapp.example Technical Support"
                                        + "\nI downloaded your App "
                                        + getResources().getString(
                                        R.string.app_name)
                                        + " and I have following Query:\n\n");
                        try {
                            startActivity(Intent.createChooser(i, "Send mail..."));
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
            }
        });
        // included layout ends

        promoImage = (ImageView)findViewById(R.id.promo);    // Promo Button
        subImage=(ImageView)findViewById(R.id.sub);      // logo
        backImage = (ImageView)findViewById(R.id.back);  // back Button
        adsCross1Layout = (LinearLayout)findViewById(R.id.AdsCross1);
        adsCross2Layout = (LinearLayout)findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and become visible only in onAdLoaded, so an ad that
        // fails or is never requested leaves no empty block.
        adsLayout1 = (LinearLayout)findViewById(R.id.linearads1);        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout)findViewById(R.id.linearads2);        adsLayout2.setVisibility(View.GONE);
        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent k=new Intent(getApplicationContext(),GiftActivity.class);          // Navigate to Gift Activity
                startActivity(k);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Routes through onBackPressed so the back image also advances the rate counter
                // instead of just closing the screen.
                onBackPressed();
            }
        });


        System.gc();    Runtime.getRuntime().gc();    // garbage collector
        adManager.clear();

        // Ads are requested only while the payment check flag is true; the ad-removal branch of
        // onPurchasesUpdated sets it to false, after which adView1 and adView2 stay null in later
        // instances.
        if(paymentChecked)
        {
            adView1=(AdView)findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder=AppUtils.newAdRequestBuilder(adView1,View.GONE);
            AdRequest adRequest=adRequestBuilder.build();
            adView1.loadAd(adRequest);
            {
                // The listener is attached after loadAd; the ad view and its container are made
                // visible only when a load succeeds.
                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView1.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });

            }
            // The second banner follows the same load-then-show pattern with its own container.
            adView2 =(AdView)findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1=AppUtils.newAdRequestBuilder(adView2,View.GONE);
            AdRequest adRequest1=adRequestBuilder1.build();
            adView2.loadAd(adRequest1);
            {
                adView2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView2.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }

        }
        AppUtils.afterCreate();
        adManager.clear();
    }

    /**
     * Clears the image background and destroys the ad views before the superclass teardown; the
     * null checks cover the case where ads were never requested because paymentChecked was false.
     */
    @Override
    public void onDestroy() {
        imageView.setBackgroundResource(0);
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Removes the app's whole cache directory, not only files from this screen; the
            // boolean result is ignored and any exception is just printed.
            deleteDirectory(getCacheDir());  // delete cache function
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppUtils.cleanUp();
        adManager.clear();
        try{
            ActivityManager am=null;
            PurchaseApplication.initialize();
            // am is never assigned, so this always throws and ends up in the catch below
            am.getAppTasks();
        }
        catch (Exception ex){
            // Any exception from the block above is logged through AppUtils with the tag
            // Constraints and goes no further.
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }

    /**
     * Deletes path depth first and returns true only if every entry below it and path itself were
     * removed; it returns false for null, a missing path or something that is neither file nor
     * directory, and stops at the first failure, leaving later siblings in place. Example: for dir
     * holding a.txt and sub/b.txt, sub is entered so b.txt goes before sub, and dir is deleted
     * last, once both a.txt and sub are gone.
     */
    public static boolean deleteDirectory(File path) {
        if( path == null ) return false;
        if( path.exists() ) {
            if(path.isDirectory()) {
                // Children have to go first because File.delete fails on a directory that is not
                // empty.
                for(String s : path.list()) {
                    if( deleteDirectory(new File(path, s))==false) return false;
                }
                return path.delete();
            }
            else if(path.isFile()) {
                return path.delete();
            }
            else return false;
        }
        else return false;
    }

    /**
     * Re-reads the flags and counter each time the screen becomes visible, so values saved while
     * another screen was in front apply before the next tap.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked=proPrefs.getBoolean("lock",true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        //Rate Count
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current in-memory rateCount is the default, so a missing key keeps it unchanged.
        rateCount = myPrefs.getInt("key",rateCount);
        adPrefs=this.getSharedPreferences("my pref1",0) ;
        adPrefs.getInt("ads",0);
        super.onStart();
    }

    /**
     * Each press moves rateCount one step from 0 to 3 and saves it. The first two presses finish
     * the screen; the press that reaches 3, and every press after it while the value stays 3,
     * shows the rating dialog instead. Example: stored 2 becomes 3 on this press and the dialog
     * opens; any other stored value, such as 4, just finishes.
     */
    @Override
    public void onBackPressed() {
        if(rateCount==0){
            rateCount=1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor myeditor=myPrefs.edit();
            myeditor.putInt("key", rateCount);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            myeditor.apply();
        }
        else if(rateCount==1){
            rateCount=2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor myeditor=myPrefs.edit();
            myeditor.putInt("key", rateCount);
            myeditor.apply();
        }
        else if(rateCount==2){
            rateCount=3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor myeditor=myPrefs.edit();
            myeditor.putInt("key", rateCount);
            myeditor.apply();
        }
        // This is a separate if, not part of the chain above, so the press that raises the count
        // to 3 shows the dialog right away.
        if(rateCount==3){
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // The three buttons are looked up in the rateus layout, so this content has to be set
            // before the findViewById calls below.
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back or an outside tap cannot close it; the user must pick one of
            // the three buttons, and each listener is given this activity.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button rateAppButton = (Button)rateDialog. findViewById(R.id.bawesome);
            Button feedbackAppButton = (Button)rateDialog. findViewById(R.id.breason);
            Button resetButton=(Button)rateDialog.findViewById(R.id.blater);
            rateAppButton.setOnClickListener(new MedicineAppLinkClickListener(ActivityMedicineAcidReflux.this));
            resetButton.setOnClickListener(new MedicineResetClickListener(ActivityMedicineAcidReflux.this));
            feedbackAppButton.setOnClickListener(new MedicineFeedbackEmailClickListener(ActivityMedicineAcidReflux.this));
        }
        else {
            finish();
        }
    }
    /**
     * On result code 0 it copies a value from the first INAPP purchase returned by billingClient.c
     * into dietitianNumber, applies the effect for pendingAction, finishes, opens MainActivity and
     * consumes every PURCHASED item in list. Code 7 applies the same effects without querying,
     * navigating or consuming. Code 1 and any other code change nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.a == 0) {    // OK
            Purchase.PurchasesResult purchasesResult = billingClient.c(BillingClient.SkuType.INAPP);
            // get(0) requires the query to return at least one INAPP purchase.
            dietitianNumber = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();

            // Each branch writes the stored flag and the cached field together; the flag is
            // written only when it is still true, so a repeat result does nothing new.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            }
           else if (pendingAction == 3) {
                // Hands orderPrefs' editor the dietitian token and a fixed info message through
                // AppUtils.putStrings, then re-reads dietitianNumber from orderPrefs with a single
                // space as default.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianNumber, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if (pendingAction == 4) {
                // Unlike the consult branch, this passes the sampleuser preferences object rather
                // than an editor, with empty strings for diet.chart and info1.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }
            // finish only marks the activity as finishing, so MainActivity is still started and
            // the consume loop below still runs.
            finish();
            Intent k = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(k);
            // Only items in the PURCHASED state are consumed; pending purchases in list are
            // skipped.
            for (Purchase purchase : list) {
                if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.c();
                    // Consume the purchase asynchronously.
                    if (purchaseToken == null)
                        throw new IllegalArgumentException("Purchase token must be set");

                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchaseToken)
                                    .build();
                    // PurchaseResultListener receives each consume result along with this
                    // activity.
                    PurchaseResultListener listener=new PurchaseResultListener(this);
                    billingClient.consumeAsync(consumeParams,listener);
                }
            }

        } else if (billingResult.a == 1) {    // user cancelled
            // nothing to do when the user cancels the purchase flow

        } else if(billingResult.a==7){    // item already owned
            // For an already-owned item the pendingAction effect is applied again, so someone who
            // bought earlier gets it back; dietitianNumber keeps its current value because no
            // query is made here.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            }
          else  if (pendingAction == 3) {
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianNumber, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }


}
