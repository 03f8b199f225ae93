/*
 * Shows a botulism treatment page with images, two matching rows of order, consult, contact and
 * unlock buttons, and banner ads that load only while a payment flag is set. The order, consult
 * and unlock buttons only record a pending action code. When d later receives a result with code 0
 * or 7, it uses that code to change one stored preference, such as the pro lock, the payment flag
 * or the order text. onCreate and onStart read the lock, payment flag and back-press count from
 * preferences, and d writes through the preference fields that onCreate opens. The back key counts
 * presses across launches and, from the third press on, shows a rate dialog instead of closing the
 * screen.
 */
package com.example.barun.babyappalinone.Botulism;

import android.app.Activity;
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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.purchase.listeners.TreatementRateClickListener;
import app.purchase.listeners.TreatementResetClickListener;
import app.purchase.listeners.TreatementEmailClickListener;
import app.purchase.listeners.TreatementSetupListener;
import app.purchase.listeners.TreatementPurchaseListener;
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
 * The activity implements i through d and passes itself to the b_2 constructor in onCreate.
 */
public class treatement  extends Activity implements i{


    public MemoryCache memoryCache = new MemoryCache();
    /**
     * Back-press count stored under "key" in "MyPref"; onBackPressed only raises it, stopping at
     * 3.
     */
    public int backCount;
    public ImageView promoImage;
    public ImageView backButton;
    public SharedPreferences myPrefs;
    public ImageView subImage;
    public Button orderButton,orderButton1;
    public Button consultButton,consultButton1;
    public Button contactUsButton,contactUsButton1;
    public Button unlockProButton,unlockProButton1;
    /**
     * Read in d from the first item held by the object that billingClient.c("inapp") returns;
     * under pending action 3 it goes out under "dietitian".
     */
    public String dietitianInfo;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public AlertDialog rateDialog;
    public a_2 billingClient;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    public AdView topAdView;
    public AdView bottomAdView;
    /**
     * Copy of "lock" from the "pro" preferences, true by default. While it is true, the unlock
     * buttons record action 1; once it is false, they open AllProfeatures.
     */
    public boolean lockEnabled;
    /**
     * Handles for the "ashish", "pro", "payment" and "my pref1" preference files. onCreate opens
     * all four, and onStart reopens every one except dietPrefs.
     */
    public SharedPreferences dietPrefs, proPrefs,paymentPrefs,adPrefs;
    /**
     * Code left by the last button tapped: 1 for unlock, 3 for consult, 4 for order. d also
     * handles 2. At the starting value of 0, d changes no preference.
     */
    public int pendingAction;
    /**
     * Copy of "check" from the "payment" preferences, true by default; onCreate loads both banner
     * ads only while it is true.
     */
    public boolean checkPayment;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public ImageView imageView5;

    /**
     * The int in the result's field a picks the branch. Code 0 and code 7 each act on
     * pendingAction, code 1 does nothing, and any other value is ignored.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        int responseCode = billingResult.a;


        // Code 0 does more than code 7 below: after the preference change it closes this screen,
        // opens MainActivity and walks the h entries.
        if (responseCode == 0) {
            // dietitianInfo takes the a() value of the first item in the list held by the returned
            // object.
            h.a_2 result = billingClient.c("inapp");
            dietitianInfo = result.a.get(0).a();
            result.a.get(0).a();

            // Action 2 passes false for "check" to AppUtils.saveBoolean and drops checkPayment to
            // false; onCreate loads ads only when that flag reads true.
            if (pendingAction == 2)
            {
                if (checkPayment)
                {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            }

            else if (pendingAction == 1) {
                // Action 1 hands false for "lock" to AppUtils.saveBoolean and clears lockEnabled,
                // so the unlock buttons in this instance now open AllProfeatures instead of
                // recording action 1.
                if (lockEnabled) {

                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    lockEnabled = false;

                }
            }
            else  if (pendingAction == 3) {
                // Action 3 passes the editor, dietitianInfo under "dietitian" and the instruction
                // text under "info" to AppUtils.putStrings.
                SharedPreferences.Editor name = dietPrefs.edit();
                AppUtils.putStrings(name, "dietitian", dietitianInfo,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else  if (pendingAction == 4) {
                // Action 4 passes empty values for "diet.chart" and "info1", aimed at the
                // "sampleuser" file rather than the "ashish" file where onCreate reads those keys.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "","info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

            // finish only marks the activity to close, so startActivity and the loop below still
            // run in this call.
            finish();
            startActivity(new Intent(getApplicationContext(),
                    MainActivity.class));

            // An entry whose b() is 1 has its c() string wrapped in a new f and passed to
            // billingClient.a with a TreatementPurchaseListener; other entries are skipped. A null
            // c() throws IllegalArgumentException out of d.
            for (h purchase : purchases)
            {


                if (purchase.b() == 1)
                {


                    String purchaseToken = purchase.c();

                    if (purchaseToken == null)
                    {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;

                    TreatementPurchaseListener consumeListener = new TreatementPurchaseListener(this);
                    billingClient.a(consumeParams, consumeListener);
                }

            }
        }

        else if (responseCode == 1)
        {
        }

        else if (responseCode == 7) {

            // Code 7 repeats the preference change for the pending action but does not refresh
            // dietitianInfo. Action 3 therefore stores the value loaded in onCreate or set by an
            // earlier code 0 result, and the screen stays open.
            if (pendingAction == 2)
            {
                if (checkPayment)
                {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            }
            else if (pendingAction == 1) {
                if (lockEnabled) {

                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    lockEnabled = false;

                }

            }

            else  if (pendingAction == 3) {
                SharedPreferences.Editor name = dietPrefs.edit();
                AppUtils.putStrings(name, "dietitian", dietitianInfo,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");



            }
            else  if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "","info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

        }



    }


    /**
     * The count survives restarts because onCreate and onStart read it back from "MyPref" before
     * any press.
     */
    @Override
    public void onBackPressed() {
        // Each branch raises the count by one and writes it with apply, which saves in the
        // background. Example: stored 1 becomes 2, which is not 3, so the activity finishes; on
        // the next launch a press makes it 3 and shows the dialog.
        if (backCount == 0) {
            backCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor backEditor = myPrefs.edit();
            backEditor.putInt("key", backCount);
            backEditor.apply();
        } else if (backCount == 1) {
            backCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor backEditor = myPrefs.edit();
            backEditor.putInt("key", backCount);
            backEditor.apply();
        } else if (backCount == 2) {
            backCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor backEditor = myPrefs.edit();
            backEditor.putInt("key", backCount);
            backEditor.apply();
        }

        // Once the count is 3, none of the branches above changes it, so each later press shows
        // the dialog rather than finishing.
        if (backCount == 3) {


            Button bRate;
            Button bReason;
            Button bLater;
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // setCancelable(false) stops the back key and outside taps from dismissing the dialog.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            // The buttons are looked up in the dialog, so this must follow setContentView with the
            // rateus layout; each listener is built with this activity.
            bRate = (Button) rateDialog.findViewById(R.id.bawesome);
            bReason = (Button) rateDialog.findViewById(R.id.breason);
            bLater = (Button) rateDialog.findViewById(R.id.blater);
            bRate.setOnClickListener(new TreatementRateClickListener(this));

            bLater.setOnClickListener(new TreatementResetClickListener(this));
            bReason.setOnClickListener(new TreatementEmailClickListener(this));


        } else {
            finish();

        }
    }


    /**
     * Wires views, click handlers and the b_2 object, and loads two banner ads when checkPayment
     * is true. The lock and payment values read here decide the unlock drawable and whether ads
     * load.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.treatement_botulism);
            paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
            checkPayment = paymentPrefs.getBoolean("check", true);


            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // The field's own value, 0 on a fresh instance, is the default when "key" is missing.
            backCount = myPrefs.getInt("key", backCount);

            adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
            adPrefs.getInt("ads", 0);

            proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
            lockEnabled = proPrefs.getBoolean("lock", true);

            // The two button sets live in the separate included layouts include and include1 and
            // get matching handlers below, so a change to one set needs the same change to the
            // other.
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);



            dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
            dietitianInfo = dietPrefs.getString("dietitian", "");
            dietPrefs.getString("info", "");
            dietPrefs.getString("diet.chart","");
            dietPrefs.getString("info1","");



            // The drawable is chosen only here, from the lock value at creation; onStart rereads
            // the flag but does not redraw the buttons.
            if (!lockEnabled) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }
            // The activity is passed twice to b_2, and e is then called with a
            // TreatementSetupListener that holds this activity.
            billingClient = new b_2(null, true, this, this);
            billingClient.e(new TreatementSetupListener(this));



            // A consult tap only sets pendingAction to 3; the stored text changes when d later
            // handles a result.
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        pendingAction = 3;

                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();

                        Toast.makeText(treatement.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }

            });
            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        pendingAction = 3;

                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();

                        Toast.makeText(treatement.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }
            });


            //Handle order ask now button action

            orderButton.setOnClickListener(new View.OnClickListener() {
                // An order tap only sets pendingAction to 4, which d acts on later.
                @Override
                public void onClick(View view) {
                    try {

                        pendingAction = 4;

                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();

                        Toast.makeText(treatement.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }
            });

            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        pendingAction = 4;

                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();

                        Toast.makeText(treatement.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }
            });

            //Handle unlock pro button action

            unlockProButton.setOnClickListener(new View.OnClickListener() {
                // A tap while locked records action 1 for d; a tap while unlocked opens
                // AllProfeatures.
                @Override
                public void onClick(View view) {

                    if (lockEnabled) {

                        try {

                            pendingAction = 1;

                        }
                        catch (IllegalStateException e)
                        {
                            e.printStackTrace();

                            Toast.makeText(treatement.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }

                    } else if (!lockEnabled) {

                        Intent intent = new Intent(treatement.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            });

            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (lockEnabled) {

                        try {

                            pendingAction = 1;

                        }
                        catch (IllegalStateException e)
                        {
                            e.printStackTrace();

                            Toast.makeText(treatement.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }

                    } else if (!lockEnabled) {

                        Intent intent = new Intent(treatement.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });

            //Handle contact us button action

            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                    // The mailto: data limits the chooser to apps that handle email. If there is
                    // none, the ActivityNotFoundException is swallowed and the tap has no visible
                    // effect.
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@nutrihelp.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                    String messageBody = "Dear Nutrihelp.example Technical Support" +
                            "\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n";

                    intent.putExtra(Intent.EXTRA_TEXT, messageBody);
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {

                    }
                }
            });

            // Builds the same email enquiry as contactUsButton, with the app name from resources
            // in both the subject and the body.
            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@nutrihelp.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                    String messageBody = "Dear Nutrihelp.example Technical Support" +
                            "\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n";

                    intent.putExtra(Intent.EXTRA_TEXT, messageBody);
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {

                    }
                }
            });


            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backButton = (ImageView) findViewById(R.id.back);
            imageView1 = (ImageView) findViewById(R.id.image1);
            imageView2 = (ImageView) findViewById(R.id.image2);
            imageView3 = (ImageView) findViewById(R.id.image3);
            imageView4 = (ImageView) findViewById(R.id.image4);
            imageView5 = (ImageView) findViewById(R.id.image5);

            imageView1.setBackgroundResource(R.drawable.image17_botulism);
            imageView2.setBackgroundResource(R.drawable.image18_botulism);
            imageView3.setBackgroundResource(R.drawable.image19_botulism);
            imageView4.setBackgroundResource(R.drawable.image20_botulism);
            imageView5.setBackgroundResource(R.drawable.image21_botulism);

            adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

            // Both ad containers start hidden and become visible only from onAdLoaded, so a failed
            // load leaves no empty space.
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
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

            // The promo image opens GiftActivity.
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Start New Activity
                    Intent intent = new Intent(getApplicationContext(),
                            GiftActivity.class);
                    startActivity(intent);
                }

            });
            // The on-screen back arrow goes through onBackPressed, so its taps also count toward
            // the rate dialog.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }

            });

            System.gc();
            Runtime.getRuntime().gc();

            memoryCache.clear();



            // With checkPayment false, no AdView is looked up and topAdView and bottomAdView stay
            // null, which is why onDestroy checks them for null.
            if (checkPayment) {
                    topAdView = (AdView) findViewById(R.id.adView1);
                   final AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                    final AdRequest adRequest = new AdRequest(builder);
                    topAdView.loadAd(adRequest);
                    // The listener is attached after loadAd; the view and its container are shown
                    // only when a load succeeds.
                    topAdView.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded()
                        {
                            topAdView.setVisibility(View.VISIBLE);
                            adsLayout1.setVisibility(View.VISIBLE);
                        }
                    });

                    bottomAdView = (AdView) findViewById(R.id.adView2);
                    final AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                    final AdRequest adRequest1 = new AdRequest(builder1);
                    bottomAdView.loadAd(adRequest1);
                    bottomAdView.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded()
                        {
                            bottomAdView.setVisibility(View.VISIBLE);
                            adsLayout2.setVisibility(View.VISIBLE);
                        }
                    });
            }

        }
        finally {

        }

    }


    /**
     * Releases any loaded ad views, then deletes the cache directory tree, printing any exception
     * instead of failing.
     */
    @Override
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {
            deleteDir(getCacheDir());
        } catch (Exception e) {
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
     * Deletes a file, or a directory tree depth first, and reports whether everything went.
     * Example: for cache holding a/x.txt, x.txt then a then cache are deleted and the result is
     * true; if x.txt fails, false returns at once and a and cache remain.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // Reached only after every child was removed, so the directory is empty when it is
            // deleted.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            // Null, or a path that is neither a file nor a directory, gives false.
            return false;
        }
    }
    /**
     * Rereads the lock, the payment flag and the back count each time the screen starts, so values
     * written while another activity was on top reach these fields. It neither redraws the unlock
     * buttons nor reloads ads.
     */
    @Override
    public void onStart()
    {
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        lockEnabled = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);


        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backCount = myPrefs.getInt("key", backCount);

        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        super.onStart();
    }

}
