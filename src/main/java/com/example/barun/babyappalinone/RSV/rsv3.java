/*
 * Activity that shows a fixed image screen with optional banner ads, contact, consult, order and
 * pro-unlock buttons. onCreate loads flags from SharedPreferences, creates billingClient and wires
 * the buttons; the consult, order and locked-unlock taps only record pendingAction. When d later
 * receives a result code of 0 or 7, it applies that pending action to the stored flags; for code 0
 * it also opens MainActivity and hands each item marked purchased back to billingClient. onStart
 * re-reads the flags, onBackPressed counts presses in prefs until a rating dialog appears, and
 * onDestroy releases the ads and empties the cache directory.
 */
package com.example.barun.babyappalinone.RSV;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui2.Rsv3RateAppClickListener;
import app.billing.ui2.Rsv3ResetPrefsClickListener;
import app.billing.ui2.Rsv3EmailFeedbackClickListener;
import app.billing.ui2.Rsv3BillingSetup;
import app.billing.ui2.RsvPurchaseStateHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.util.AppUtils;

/**
 * Fields are public, and the activity itself is handed to several listener and handler objects;
 * the boolean flags mirror SharedPreferences entries and are re-read in onStart.
 */
public class rsv3 extends Activity implements i {
    public AlertDialog dialog;
    public SharedPreferences myPref1Prefs;
    public SharedPreferences paymentPrefs;
    /**
     * Back-press counter stored as "key" in "MyPref"; it climbs from 0 to 3, one step per press,
     * and a value of 3 shows the rating dialog.
     */
    public int rateUsCount;
    public SharedPreferences myPrefs;
    /**
     * Mirrors "check" in the "payment" prefs, default true; while it is true onCreate requests
     * both banners, and d sets it to false when pendingAction is 2.
     */
    public boolean paymentChecked;
    /**
     * Set in d from the a() string of the first item that billingClient.c("inapp") returns, and
     * saved under "dietitian" when pendingAction is 3.
     */
    public String dietitianInfo;
    public SharedPreferences dietPrefs;
    public AdView adView1;
    public AdView adView2;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public ImageView subImage;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    public ImageView promoImage;
    public ImageView backButton;
    /**
     * Mirrors "lock" in the "pro" prefs, default true; it picks the unlock buttons' background and
     * decides whether a tap records pendingAction 1 or opens AllProfeatures.
     */
    public boolean proLocked;
    public Button unlockProButton;
    public Button unlockProButton1;
    public Button contactUsButton;
    public Button contactUsButton1;
    public MemoryCache startupHelper;
    public ImageView mainImage;
    public Button orderButton;
    public Button orderButton1;
    public Button consultButton;
    public Button consultButton1;
    public SharedPreferences proPrefs;
    // 1 = unlock pro, 2 = remove ads, 3 = consult, 4 = diet chart order
    public int pendingAction;
    public a_2 billingClient;

    public rsv3() {
        startupHelper = new MemoryCache();
    }

    /**
     * Deletes depth-first, children before their directory, because a directory must be empty to
     * be deleted. Returns false for null or for a path that is neither a file nor a directory, and
     * stops at the first child that fails. Example: a directory holding x and y, where x cannot be
     * deleted, returns false with y and the directory still present.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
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

    @Override
    public void d(e billingResult, List<h> purchases) {
        // Branches on the int in the result's field a; the case labels give meanings for 0, 1 and
        // 7, and any other code does nothing.
        int responseCode= billingResult.a;
        switch (responseCode) {

            case 0: // OK
                // Only the item at index 0 of the returned list is read; its a() string replaces
                // dietitianInfo, which branch 3 below then saves.
                h.a_2 queryAlreadyPurchasesResult=billingClient.c("inapp");
                h purchase20001= queryAlreadyPurchasesResult.a.get(0);
                String productid20001 = purchase20001.a();
                dietitianInfo = productid20001;
                h purchase40001= queryAlreadyPurchasesResult.a.get(0);
                String productid40001 = purchase40001.a();



                // The branches act on the last button tapped. If pendingAction is still 0, none of
                // them run, yet the activity still finishes and opens MainActivity below.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        // Writing false to "check" makes later onCreate calls skip ad loading,
                        // because banners load only while this flag is true.
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                }
                else if (pendingAction == 1) {
                    if (proLocked) {
                        // Writing false to "lock" makes the next onCreate pick the
                        // go_to_pro_feature background and send unlock taps to AllProfeatures.
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                }
                else if (pendingAction == 3) {
                    // Saves dietitianInfo under "dietitian" and a fixed instruction text under
                    // "info", passing both key/value pairs to AppUtils.putStrings with the editor.
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                    dietitianInfo =  dietPrefs.getString("dietitian", " ");

                    String dietitianWelcome1 =  myPrefs.getString("info", " ");
                }
                else if (pendingAction == 4) {
                    // Writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                    // prefs file.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String dietitianInfo1 =  myPrefs.getString("diet.chart", "");
                    String dietitianWelcome2 = myPrefs.getString("info1", "");
                }
                // finish() only schedules the close, so the code after it still runs in this call:
                // MainActivity is started and the loop below executes.
                finish();

                startActivity(new Intent(getApplicationContext(),MainActivity.class));

                // Each entry whose b() equals 1 has its c() token copied into a new f and passed
                // to billingClient.a along with a RsvPurchaseStateHandler bound to this activity.
                // A null token throws IllegalArgumentException out of d and skips the remaining
                // entries.
                for (h purchase : purchases) {
                    // 1 = purchased
                    if (purchase.b() == 1) {
                        String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        RsvPurchaseStateHandler consumeResponseListener = new RsvPurchaseStateHandler(rsv3.this);
                        billingClient.a(consumeParams, consumeResponseListener);
                    }
                }





                break;
            case 1: // user canceled
                break;
            case 7: // item already owned
                // Applies the same prefs updates as case 0, but the activity stays open and no
                // entry is passed back to billingClient. With pendingAction 3 it saves whatever
                // dietitianInfo already holds, from onCreate's prefs read or from an earlier case
                // 0.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                }
                else if (pendingAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                }
                else if (pendingAction == 3) {
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                    dietitianInfo =  dietPrefs.getString("dietitian", " ");

                    String dietitianWelcome1 =  myPrefs.getString("info", " ");
                }
                else if (pendingAction == 4) {

                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String dietitianInfo1 =  myPrefs.getString("diet.chart", "");
                    String dietitianWelcome2 = myPrefs.getString("info1", "");
                }

                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        // Each press advances the counter by one step only, because the branches are chained with
        // else-if: presses made at counts 0, 1 and 2 store 1, 2 and 3. The new count is written to
        // "MyPref" immediately so it survives restarts.
        if (rateUsCount==0) {
            rateUsCount=1;
            myPrefs = getSharedPreferences("MyPref",0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",rateUsCount);
            editor.apply();


        }
        else if (rateUsCount==1) {
            rateUsCount=2;
            myPrefs = getSharedPreferences("MyPref",0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",rateUsCount);
            editor.apply();


        }
        else if (rateUsCount==2) {
            rateUsCount=3;
            myPrefs = getSharedPreferences("MyPref",0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",rateUsCount);
            editor.apply();


        }


        // Reached on the third press from a fresh count (2 becomes 3 above) and on every press
        // after that, since no branch changes 3. The first two presses just finish the activity,
        // and so does any other stored value, such as 4.
        if(rateUsCount==3) {
            // The custom rateus layout is set after show(), and the three buttons are looked up in
            // the dialog's own view, not the activity's.
            dialog = new AlertDialog.Builder(rsv3.this).create();
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // Back presses and outside taps cannot dismiss the dialog, so it closes only through
            // one of the three button listeners, each of which receives this activity.
            dialog.setCancelable(false);
            dialog.setTitle("");
            Button awesome = (Button) dialog.findViewById(R.id.bawesome);
            Button email = (Button) dialog.findViewById(R.id.breason);
            Button later = (Button) dialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new Rsv3RateAppClickListener(rsv3.this));
            later.setOnClickListener(new Rsv3ResetPrefsClickListener(rsv3.this));

            email.setOnClickListener(new Rsv3EmailFeedbackClickListener(rsv3.this));
        }
        else {
            finish();
        }




    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.howisrsvspread);
        // Both flags default to true, so with no stored values ads are requested and pro is
        // treated as locked.
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", 0);
        // The field's current value, 0 for a new instance, is the default when "key" is absent.
        rateUsCount  = myPrefs.getInt("key",rateUsCount);
        myPref1Prefs = getSharedPreferences("my pref1",0);
        int adsVisibility1 = myPref1Prefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        // The two included bars, include and include1, each hold the same four buttons, and each
        // pair gets identical handlers below.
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
        String dietitianWelcome1 = dietPrefs.getString("info", "");
        String dietitianInfo1 = dietPrefs.getString("diet.chart", "");
        String dietitianWelcome2 = dietPrefs.getString("info1", "");

        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // Created before any button can be tapped, so the later billingClient calls in d have a
        // client; this activity, which implements i, is passed to the constructor.
        billingClient = new b_2(null, true, this, this);
        billingClient.e (new Rsv3BillingSetup(this));


        // Consult and order taps only record pendingAction (3 and 4); the matching prefs updates
        // happen later in d.
        consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                }

                catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(rsv3.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                }

                catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(rsv3.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                }

                catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(rsv3.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                }

                catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(rsv3.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // When pro is locked, a tap records pendingAction 1 for d; when it is unlocked, the tap
        // opens AllProfeatures instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (proLocked) {
                    try {
                        pendingAction = 1;

                    }

                    catch (IllegalStateException ise) {
                        ise.printStackTrace();
                        Toast.makeText(rsv3.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }

                else if (!proLocked) {
                    Intent nextScreen = new Intent(rsv3.this, AllProfeatures.class);
                    startActivity(nextScreen);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (proLocked) {
                    try {
                        pendingAction = 1;

                    }

                    catch (IllegalStateException ise) {
                        ise.printStackTrace();
                        Toast.makeText(rsv3.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }

                else if (!proLocked) {
                    Intent nextScreen = new Intent(rsv3.this, AllProfeatures.class);
                    startActivity(nextScreen);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                // recipient, a subject with the app name, and the body come from the extras. If no
                // app can handle it, the exception is caught and nothing is shown.
                Intent send = new Intent(Intent.ACTION_SENDTO);
                Uri uri = Uri.parse("mailto:");

                String[] to = {"support@dietapp.example"};
                send.putExtra(Intent.EXTRA_EMAIL, to);
                send.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                send.putExtra(Intent.EXTRA_TEXT, "Dear dietapp.example Technical Support\nI downloaded your App "+ getResources().getString(R.string.app_name)+" and I have following Query:" +"\n\n");

                send.setData(uri);

                try {
                    startActivity(Intent.createChooser(send, "Send mail..."));
                }

                catch (ActivityNotFoundException anfe)
                {}
            }

        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SENDTO);
                Uri uri = Uri.parse("mailto:");

                String[] to = {"support@dietapp.example"};
                send.putExtra(Intent.EXTRA_EMAIL, to);
                send.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                send.putExtra(Intent.EXTRA_TEXT, "Dear dietapp.example Technical Support\nI downloaded your App "+ getResources().getString(R.string.app_name)+" and I have following Query:" +"\n\n");

                send.setData(uri);

                try {
                    startActivity(Intent.createChooser(send, "Send mail..."));
                }

                catch (ActivityNotFoundException anfe)
                {}
            }

        });


        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backButton = (ImageView) findViewById(R.id.back);
        mainImage = (ImageView) findViewById(R.id.image1);
        mainImage.setBackgroundResource(R.drawable.image13_rsv);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from onAdLoaded, so no empty
        // space appears when an ad fails or is never requested.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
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
                Intent nextScreen = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(nextScreen);
            }
        });
        // Goes through onBackPressed, so the on-screen back image advances the same rating counter
        // as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        startupHelper.clear();
        // Banners are requested only while paymentChecked is true. Each listener is attached after
        // loadAd and, once an ad arrives, reveals both the AdView and its container.
        if(paymentChecked) {

            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adBuilder21 = AppUtils.newAdRequestBuilder(adView1, View.GONE);



            AdRequest adRequest1 = new AdRequest(adBuilder21);
            adView1.loadAd(adRequest1);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }

            });



            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adBuilder22 = AppUtils.newAdRequestBuilder(adView2, View.GONE);

            AdRequest adRequest2 = new AdRequest(adBuilder22);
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

    @Override
    public void onDestroy(){

        // Ads are destroyed before super.onDestroy. The null checks cover the case where
        // paymentChecked was false and the views were never looked up.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Clearing the background drops the view's reference to the image drawable.
        mainImage.setBackgroundResource(0);

        // Any exception while deleting the cache directory is logged and ignored, and
        // deleteRecursive's false result is not checked, so the remaining cleanup still runs.
        try {
            deleteRecursive(getCacheDir());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always fails; the exception is logged below
            throw null;
        }
        catch (Exception x) {

            AppUtils.logException("Exception: ", x, "Constraints");
        }
    }

    @Override
    public void onStart(){
        // Re-reads the flags and the back-press count on every start, so the fields match the
        // stored values each time the activity becomes visible again.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment",Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        rateUsCount  = myPrefs.getInt("key",rateUsCount);

        myPref1Prefs = getSharedPreferences("my pref1",0);
        int adsVisibility1 = myPref1Prefs.getInt("ads", 0);
        super.onStart();

    }

}
