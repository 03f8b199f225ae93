/*
 * An Activity that shows a content screen with two identical rows of action buttons, two optional
 * banner ads and a back arrow. onCreate and onStart read flags from several SharedPreferences
 * files. Button clicks only record a pendingAction code. The billing callback d reads that code to
 * decide which preference to rewrite. Banner ads load only while the "check" flag in "payment" is
 * true. Back presses advance a persisted counter that leads to a rating dialog, and onDestroy
 * releases the ad views and empties the cache directory.
 */
package com.example.barun.babyappalinone.Pnemonia;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners4.ActionResultHandler3;
import app.diet.listeners4.BillingListener3;
import app.diet.listeners4.FeedbackEmailClickListenerB;
import app.diet.listeners4.RateAppClickListenerB;
import app.diet.listeners4.ResetPreferencesClickListenerB;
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
 * Implements i so that the activity itself can be handed to the billing client and receive d
 * callbacks.
 */
public class pnemonia3 extends Activity implements i {

    /**
     * Persisted under "key" in "MyPref". onBackPressed moves it 0 to 1 to 2 to 3 and shows the
     * rating dialog at 3. Any other stored value, such as 4 or -1, is never advanced, and back
     * simply finishes.
     */
    public int rateClickCount;
    /**
     * Emptied in onCreate just before the banner views are set up.
     */
    public MemoryCache mobileAdsHelper = new MemoryCache();
    public ImageView promoImage, subImage, backImage;
    public LinearLayout adsCrossLayout1, adsCrossLayout2, adLayout1, adLayout2;
    public Button contactUsButton,contactUsButton2;
    //Shared Preferences
    public SharedPreferences paymentPrefs , menuPrefs , proPrefs, adPrefs , dietPrefs;
    /**
     * Both flags default to true when the key is absent: paymentChecked true means banners load,
     * and proLocked true means the unlock buttons record a purchase action instead of opening
     * AllProfeatures.
     */
    public boolean paymentChecked , proLocked ;
    //Dietitian
    public String dietitianEmail ;
    /**
     * Each button exists twice, once in each included layout, and both copies get the same
     * behaviour.
     */
    public Button orderButton, consultButton, unlockProButton, orderButton2, consultButton2, unlockProButton2;
    //AlertDialogs
    public AlertDialog rateUsDialog;
    public AdView topAdView, bottomAdView;

    // BillingHouse Helper Variables
    public int pendingAction ;
    /**
     * Created in onCreate with this activity passed both as the Activity and as the i
     * implementation.
     */
    public a_2 billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.causesofpnemonia);

        //Shared Preferences
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        menuPrefs = getSharedPreferences("MyPref", 0);
        // The default is the field's own value, which is 0 on a fresh instance, so a first launch
        // starts the rating counter at 0.
        rateClickCount = menuPrefs.getInt("key", rateClickCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);



        //Buttons
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        //Dietitian
        //Shared Preferences
        dietPrefs = getSharedPreferences("ashish", 0);
        //Email
        dietitianEmail = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");

        // Backgrounds are chosen from proLocked once, here. onStart reloads the flag but does not
        // touch these backgrounds.
        if (proLocked == false)
        {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else
        {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }
        //Billing
        billingClient = new b_2(null, true, this, this);
        // Registers a BillingListener3 that holds a reference to this activity.
        billingClient.e(new BillingListener3(this));

        //BUTTON FUNCTIONALITY
        consultButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } // try
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pnemonia3.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });

        consultButton2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } // try
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pnemonia3.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });


        // Stores 4 for d, which then writes empty "diet.chart" and "info1" values to "sampleuser".
        orderButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                try {
                    pendingAction = 4;

                } // try
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pnemonia3.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }



            }
        });

        orderButton2.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                try {
                    pendingAction = 4;

                } // try
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pnemonia3.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });

        // Reads the current field, so once d has set proLocked to false the same button opens
        // AllProfeatures without reloading the activity.
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } // try
                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(pnemonia3.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }
                else if (!proLocked)
                {
                    Intent intent = new Intent(pnemonia3.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        unlockProButton2.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } // try
                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(pnemonia3.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }
                else if (!proLocked)
                {
                    Intent intent = new Intent(pnemonia3.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }


        });

        // ACTION_SENDTO with bare "mailto:" data limits the chooser to email handlers. The subject
        // and body embed the app_name string resource. If no handler exists the exception is
        // swallowed and the click does nothing visible.
        contactUsButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" + "\n" + "I downloaded your App "+ getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }


        });

        contactUsButton2.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" + "\n" + "I downloaded your App "+ getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }


        });

        //ImageId
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        // Both ad containers start hidden and are shown only from onAdLoaded. If ads are disabled
        // or never load, they stay GONE.
        adLayout1.setVisibility(View.GONE);
        adLayout2.setVisibility(View.GONE);




        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {



            public void onClick(View v) {

            }
        });

        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {



            public void onClick(View v) {

            }
        });


        promoImage.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {

                // Launched with the application context rather than the activity. This works here
                // because the intent names an explicit class.
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);

            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {

                // Routed through onBackPressed so the rating counter also advances when this arrow
                // is tapped.
                onBackPressed();

            }
        });


        //BANNER ADDS
        System.gc();
        Runtime.getRuntime().gc();
        mobileAdsHelper.clear();
        // Banners are requested only while paymentChecked is true. Otherwise topAdView and
        // bottomAdView stay null, which onDestroy checks for.
        if (paymentChecked)
        {
            //BANNER ADDS Top
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(builder);
            topAdView.loadAd(adRequest);
            // The listener is attached after loadAd and only makes the view and its container
            // visible. A failed load leaves both hidden.
            topAdView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {

                    topAdView.setVisibility(View.VISIBLE);
                    adLayout1.setVisibility(View.VISIBLE);
                }
            });
            //Bottom
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest2 = new AdRequest(builder2);
            bottomAdView.loadAd(adRequest2);
            bottomAdView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {

                    bottomAdView.setVisibility(View.VISIBLE);
                    adLayout2.setVisibility(View.VISIBLE);
                }
            });

        }

    }

    /**
     * Takes the response code from result.a. For 0 it queries "inapp", applies pendingAction,
     * finishes, opens MainActivity and passes each qualifying entry of purchases to
     * billingClient.a. For 7 it applies pendingAction only, with no navigation or consume call.
     * For 1 and any other code nothing changes. Example: pendingAction 1, code 7, proLocked true
     * saves "lock" false and clears the field.
     */
    @Override
    public void d(e result, List<h> purchases) {

        int responseCode = result.a;

        boolean isPurchaseAllowed = false;
        switch (responseCode) {
            case 0:
                h.a_2 purchasesResult = billingClient.c("inapp");
                List<h> purchasesList = purchasesResult.a;
                // dietitianEmail takes the a() value of the first entry in the queried list, not
                // of the purchases parameter.
                dietitianEmail = purchasesList.get(0).a();
                purchasesList.get(0).a();

                // Writing "check" false stops banner loading on the next onCreate, since onStart
                // and onCreate both reread it.
                if (pendingAction == 2) {
                    if (paymentChecked == true) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLocked == true) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {

                    // Writes "dietitian" and "info" through an editor of dietPrefs, then reads
                    // "dietitian" back with a single-space default.
                    SharedPreferences.Editor eddiet = dietPrefs.edit();
                    AppUtils.putStrings(eddiet , "dietitian" , dietitianEmail , "info" , "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianEmail = dietPrefs.getString("dietitian", " ");
                    menuPrefs.getString("info", " ");

                } else if (pendingAction == 4) {

                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    menuPrefs.getString("diet.chart", "");
                    menuPrefs.getString("info1", "");

                }
                // finish only schedules closing, so the code below still runs. MainActivity is
                // started and the purchase loop executes after this call.
                finish();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);


                // Iterates the purchases argument, which may differ from the list queried above.
                for (h purchase : purchases) {

                    // Only entries whose b() returns 1 are consumed. For each one a fresh f
                    // carries its c() token and a new ActionResultHandler3 bound to this activity.
                    if (purchase.b() == 1) {
                        String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            // A null token aborts d with this exception, skipping any remaining
                            // purchases.
                            throw new IllegalArgumentException("Purchase token must be set");
                        } // if
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        ActionResultHandler3 resultListener = new ActionResultHandler3(this);

                        billingClient.a(consumeParams, resultListener);

                    }
                }
                break;
            case 1:
                break;
            // Code 7 reuses the same preference updates below but skips finishing, MainActivity
            // and the consume loop.
            case 7:
                isPurchaseAllowed = true;
                break;
        }
        // Same branch table as in case 0, keyed on pendingAction. Codes other than 1 to 4 change
        // nothing.
        if (isPurchaseAllowed) {

            if (pendingAction == 2) {
                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {

                SharedPreferences.Editor eddiet = dietPrefs.edit();
                AppUtils.putStrings(eddiet , "dietitian" , dietitianEmail , "info" , "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianEmail = dietPrefs.getString("dietitian", " ");
                menuPrefs.getString("info", " ");

            } else if (pendingAction == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                menuPrefs.getString("diet.chart", "");
                menuPrefs.getString("info1", "");
            }
        }
    }

    /**
     * Trace from a stored 0: the first back saves 1 and finishes, the second saves 2 and finishes,
     * and the third saves 3 and shows the dialog instead of finishing. This method never moves the
     * value past 3, so every later back press shows the dialog again unless another writer changes
     * "key".
     */
    @Override
    public void onBackPressed() {

        if (rateClickCount == 0) {

            rateClickCount = 1;
            menuPrefs = getSharedPreferences("MyPref", 0);
            // apply writes asynchronously, so the new count may not be on disk at the instant
            // finish is called.
            SharedPreferences.Editor editor = menuPrefs.edit();
            editor.putInt("key", rateClickCount);
            editor.apply();

        } else if (rateClickCount == 1) {

            rateClickCount = 2;
            menuPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = menuPrefs.edit();
            editor.putInt("key", rateClickCount);
            editor.apply();
        } else if (rateClickCount == 2) {

            rateClickCount = 3;
            menuPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = menuPrefs.edit();
            editor.putInt("key", rateClickCount);
            editor.apply();
        }
        if (rateClickCount == 3) {

            // The layout is set after show(), replacing the default dialog content. Because the
            // dialog is not cancelable, back presses and outside taps cannot dismiss it, which
            // leaves its own buttons as the way out.
            rateUsDialog = new AlertDialog.Builder(pnemonia3.this).create();
            rateUsDialog.show();

            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);

            rateUsDialog.setTitle("");

            Button buttonawesome = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button buttonreason = (Button) rateUsDialog.findViewById(R.id.breason);
            Button buttonLater = (Button) rateUsDialog.findViewById(R.id.blater);


            // Each dialog button gets a listener class built around this activity, which can use
            // it to launch intents or edit preferences.
            buttonawesome.setOnClickListener(new RateAppClickListenerB(this));
            buttonLater.setOnClickListener(new ResetPreferencesClickListenerB(this));
            buttonreason.setOnClickListener(new FeedbackEmailClickListenerB(this));

        } else {

            finish();
        }
    }



    @Override
    public void onDestroy() {
        // The ad views are null when banners were not requested in onCreate, hence the checks
        // before destroy.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {

            File cacheDir = getCacheDir();
            // Deletes the whole cache directory, including the directory itself. Failures return
            // false silently, and exceptions are printed without stopping onDestroy.
            deleteRecursive(cacheDir);


        } // try
        catch (Exception ex) {

            ex.printStackTrace();

        } // catch

        AppUtils.cleanUp();
        try {

            // Any exception from initialize, together with the NullPointerException produced by
            // throw null, is logged through AppUtils with the tag "Constraints".
            PurchaseApplication.initialize();
            // always ends up in the catch block below
            throw null;

        } // try
        catch (Exception ex) {

            AppUtils.logException("Exception: ", ex, "Constraints");

        } // catch


    } // onDestroy

    /**
     * Depth-first delete that returns true only if everything was removed. Example: for
     * cache/a/b.txt it deletes b.txt, then a, then cache. It returns false for null, for a path
     * that is neither a file nor a directory, or at the first child that fails, leaving that
     * child's remaining siblings in place.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {

        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {

            String[] children = fileOrDirectory.list();

            for (int index = 0; index < children.length; index++) {

                if (!deleteRecursive(new File(fileOrDirectory, children[index]))) {
                    return false;
                }

            } // for

            // A directory can be deleted only once emptied, which is why the children are removed
            // first.
            return fileOrDirectory.delete();

        } // if
        else {

            if (fileOrDirectory != null && fileOrDirectory.isFile()) {

                return fileOrDirectory.delete();

            }

        } // else

        return false;

    } // deleteRecursive

    /**
     * Rereads the pro, payment and rating-counter preferences on each start, so values written by
     * d or by other screens are picked up when the user returns here. Button backgrounds and ad
     * loading set up in onCreate are not redone.
     */
    @Override
    public void onStart(){
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        menuPrefs = getSharedPreferences("MyPref", 0);
        rateClickCount = menuPrefs.getInt("key", rateClickCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);

        super.onStart();
    }

}
