/*
 * Shows an eczema-causes page with a picture, two mirrored sets of order, consult, contact and
 * unlock-pro buttons, and banner ads, and reacts to results passed to the d callback of interface
 * i. Consult and order clicks set pendingAction, and so do unlock clicks while pro is locked; d
 * later uses the result code and pendingAction together to clear the "check" flag in "payment" or
 * the "lock" flag in "pro", or to write order strings. onCreate and onStart reread those flags,
 * which decide whether ads load and which unlock artwork shows. Back presses are counted in
 * "MyPref" under "key", and the third one opens a rating dialog instead of finishing. onDestroy
 * releases the ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.BabyRashes;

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
import app.listeners.CauseEmailClickListener;
import app.listeners.EczemaBillingListener;
import app.listeners.EczemaRateAppClickListener;
import app.listeners.InAppSetupCallback;
import app.listeners.ResetPrefsClickListener2;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public  class Causesofbabyeczemea extends Activity implements i {

    // Pending purchase actions
    private static final int INT_PRO = 1;
    /**
     * These constants are compared with pendingAction in d. pendingAction starts at 0, which
     * matches none of them, so a result that arrives before any button is pressed changes no
     * preferences.
     */
    private static final int INT_PAY = 2;
    private static final int INT_DTETITIAN = 3;
    private static final int INT_ORDER = 4;

    public Button orderButton, consultButton, contactUsButton;
    /**
     * Button listeners set this and d reads it. d never resets it, so it keeps its value until
     * another button sets it again.
     */
    public int pendingAction;
    public Button secondOrderButton, secondConsultButton, secondContactUsButton;
    public AdView topAdView, bottomAdView;

    /**
     * paymentPrefs backs paymentChecked, proPrefs backs proLocked, and dietPrefs holds the
     * dietitian and order strings. All three are opened in onCreate, and onStart opens the first
     * two again.
     */
    public SharedPreferences dietPrefs, proPrefs, paymentPrefs;
    public AlertDialog rateDialog;
    // Dietitian Ordering
    public String dietitianValue;
    public a_2 billingManager;
    public ImageView promoImage;
    public ImageView subImage;
    public LinearLayout adsCross1Layout;
    public LinearLayout adsCross2Layout;
    public Button unlockProButton, secondUnlockProButton;
    /**
     * These mirror "check" in "payment" and "lock" in "pro". Both default to true when the key is
     * absent, so a fresh install loads ads and shows the locked unlock-pro artwork.
     */
    public boolean paymentChecked, proLocked;

    public SharedPreferences myPrefs, adPrefs;
    /**
     * Mirrors the int stored under "key" in "MyPref". onBackPressed raises it from 0 to 3 and
     * never past 3.
     */
    public int backPressCount;
    public ImageView backImage;
    public LinearLayout topAdLayout;
    public LinearLayout bottomAdLayout;
    public ImageView pictureImage;
/**
 * Cleared in onCreate and again in onDestroy.
 */
public MemoryCache helper = new MemoryCache();
    @Override
    public void d(e billingResult, List<h> purchases) {
        // Only codes 0 and 7 change anything. Code 1 and every other value fall through with no
        // effect.
        int responseCode = billingResult.a;
        switch (responseCode) {
            case 0:
                String inappCall = "inapp";
                // This expects the "inapp" query to return at least one purchase. With an empty
                // list, get(0) throws IndexOutOfBoundsException, and none of the updates below
                // run.
                h.a_2 queryPurchase = billingManager.c(inappCall);
                List<h> queryPurchases = queryPurchase.a;
                dietitianValue = queryPurchases.get(0).a();
                h subPurchase = queryPurchases.get(0);
                String uniqueID = subPurchase.a();
                int action = pendingAction;
                // Example: pendingAction is 2 and paymentChecked is true. "check" is saved as
                // false and the field is cleared, so the next onCreate skips loading ads.
                if (action == INT_PAY) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (action == INT_PRO) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (action == INT_DTETITIAN) {
                    // Stores the first queried purchase's a() value together with a fixed
                    // instruction text under "dietitian" and "info", then reads "dietitian" back.
                    SharedPreferences.Editor diet = dietPrefs.edit();
                    String infoValue = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                    AppUtils.putStrings(diet, "dietitian", dietitianValue, "info", infoValue);
                    dietitianValue =   dietPrefs.getString("dietitian", " ");
                    infoValue =  myPrefs.getString("info", " ");
                } else if (action == INT_ORDER) {
                    // Writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                    // preferences.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String chartPath =   myPrefs.getString("diet.chart", "");
                    String infoValue =  myPrefs.getString("info1", "");
                }

                // Only code 0 leaves this page for MainActivity. Code 7 applies the same
                // preference updates but stays here.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Consuming Purchases
                for (h purchase : purchases)
                {
                    // Each purchase whose b() returns 1 has its c() token wrapped in an f and
                    // passed to billingManager.a, with an EczemaBillingListener as the callback. A
                    // null token throws, which ends the loop and leaves the remaining purchases
                    // untouched.
                    boolean ackBool = purchase.b() == 1;
                    if (ackBool)
                    {
                        String purchToken = purchase.c();
                        if (purchToken == null)
                        {
                            throw new IllegalArgumentException("Purchase token must be set");
                        } else
                        {
                            f consumeParams = new f();
                            consumeParams.a = purchToken;
                            EczemaBillingListener consumeListener = new EczemaBillingListener(this);
                            billingManager.a(consumeParams, consumeListener);
                        }
                    }
                }
                break;
            case 1:
                break;
            // Repeats the pendingAction branches of case 0, but without the purchase query, the
            // navigation or the per-purchase loop.
            case 7:
                int action1 = pendingAction;
                if (action1 == INT_PAY) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (action1 == INT_PRO) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (action1 == INT_DTETITIAN) {
                    SharedPreferences.Editor diet = dietPrefs.edit();
                    String infoValue = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                    AppUtils.putStrings(diet, "dietitian", dietitianValue, "info", infoValue);
                    dietitianValue =   dietPrefs.getString("dietitian", " ");
                    infoValue =  myPrefs.getString("info", " ");
                } else if (action1 == INT_ORDER) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String chartPath =   myPrefs.getString("diet.chart", "");
                    String infoValue =  myPrefs.getString("info1", "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.causesofbabyeczema);
            paymentPrefs = this.getSharedPreferences("payment", MODE_PRIVATE);
            // Read before anything else, because the ad block near the end of onCreate depends on
            // it.
            paymentChecked = paymentPrefs.getBoolean("check", true);

            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);
            pictureImage = (ImageView)findViewById(R.id.image1);

            pictureImage.setBackgroundResource(R.drawable.rash_pic18);

           myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // The current field value is the default. At creation that is 0, so a missing key
            // starts the back-press count from zero.
            backPressCount =   myPrefs.getInt("key", backPressCount);

            adPrefs = this.getSharedPreferences("my pref1",MODE_PRIVATE);

            adPrefs.getInt("ads", 0);

            adsCross1Layout = (LinearLayout)findViewById(R.id.AdsCross1);
            adsCross2Layout = (LinearLayout)findViewById(R.id.AdsCross2);


            topAdLayout = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers start hidden. Only their onAdLoaded listeners make them visible,
            // so they stay gone when ads are skipped or fail to load.
            topAdLayout.setVisibility(View.GONE);
            bottomAdLayout = (LinearLayout) findViewById(R.id.linearads2);
            bottomAdLayout.setVisibility(View.GONE);

            // Lock & Unlock Pro Features
            proPrefs = this.getSharedPreferences("pro", MODE_PRIVATE);
            proLocked = proPrefs.getBoolean("lock", true);
            // The layouts include and include1 each contain the same four buttons, and the two
            // sets are wired with identical listeners below.
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);

            // Buttons of the second side
            secondOrderButton = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            secondConsultButton = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            secondContactUsButton = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
// unlock pro buttons
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
            secondUnlockProButton = (Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            // Dietitian Ordering
            dietPrefs = this.getSharedPreferences("ashish", MODE_PRIVATE);
            dietitianValue =   dietPrefs.getString("dietitian", "");
            String infoValue =   dietPrefs.getString("info", "");
            String chartPath =   dietPrefs.getString("diet.chart", "");
            infoValue =   dietPrefs.getString("info1", "");

            // Unlock pro button display for locked / unlocked
            if (!proLocked)
            {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            }
            else
            {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            }

            // The activity is passed twice, so purchase results come back to d on this instance.
            // This must happen before d can run, because d calls billingManager.c.
            billingManager = new b_2(null,true,this,this);
            InAppSetupCallback dialogListener = new InAppSetupCallback(this);
            // billingManager.e receives an InAppSetupCallback built on this activity.
            billingManager.e(dialogListener);

            // Only records the dietitian action. Any later preference change happens when d
            // receives a result.
            consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        pendingAction = INT_DTETITIAN;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Causesofbabyeczemea.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            secondConsultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        pendingAction = INT_DTETITIAN;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Causesofbabyeczemea.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Records the order action, which makes d clear the "diet.chart" and "info1" strings.
            orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        pendingAction = INT_ORDER;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Causesofbabyeczemea.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            secondOrderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        pendingAction = INT_ORDER;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Causesofbabyeczemea.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // While pro is locked, the click only records INT_PRO. Once it is unlocked, the same
            // button opens AllProfeatures.
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proLocked) {
                        try {
                            pendingAction = INT_PRO;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(Causesofbabyeczemea.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!proLocked) {
                        Intent proIntent = new Intent(Causesofbabyeczemea.this, AllProfeatures.class);
                        startActivity(proIntent);
                    }
                }
            });

            secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (proLocked) {
                        try {
                            pendingAction = INT_PRO;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(Causesofbabyeczemea.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!proLocked) {
                        Intent proIntent = new Intent(Causesofbabyeczemea.this, AllProfeatures.class);
                        startActivity(proIntent);
                    }
                }
            });

            // Builds a mailto ACTION_SENDTO intent whose subject and body include the app_name
            // string, and shows it through a chooser. ActivityNotFoundException is swallowed, so
            // with no mail app the click does nothing.
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});

                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + Causesofbabyeczemea.this.getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support\nI downloaded your App " + Causesofbabyeczemea.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {}
                }
            });

            secondContactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});

                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + Causesofbabyeczemea.this.getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support\nI downloaded your App " + Causesofbabyeczemea.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {}
                }
            });

            adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                }
            });

            adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                }
            });

            // Opens GiftActivity using the application context.
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent Giftins = new Intent(getApplicationContext(),GiftActivity.class);
                    startActivity(Giftins);
                }
            });

            // Sends the back arrow through onBackPressed, so it counts toward the rating dialog
            // just like the system back key.
            backImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onBackPressed();

                }
            });

            System.gc();
            Runtime.getRuntime().gc();
helper.clear();

            // Ads load only while paymentChecked is true. Once d has saved "check" as false,
            // neither AdView is looked up and both fields stay null.
            if (paymentChecked)
            {
                topAdView = (AdView) findViewById(R.id.adView1);

                AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest = new AdRequest(builder);

                topAdView.loadAd(adRequest);
                // The listener is attached after loadAd. On load it shows both the AdView and its
                // container.
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded()
                    {
                        topAdView.setVisibility(View.VISIBLE);
                        topAdLayout.setVisibility(View.VISIBLE);
                    }
                });

                bottomAdView = (AdView) findViewById(R.id.adView2);

                AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest adRequest2 = new AdRequest(builder2);

                bottomAdView.loadAd(adRequest2);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded()
                    {
                        bottomAdView.setVisibility(View.VISIBLE);
                        bottomAdLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
            AppUtils.afterCreate();
helper.clear();
        }
        finally {
        }
    }

    @Override
    public void onStart() {
        // Rereads the flags every time the activity becomes visible, so results saved by d take
        // effect in later decisions.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = this.getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The in-memory count is the default, so a missing key keeps the current value instead of
        // resetting it.
        backPressCount =   myPrefs.getInt("key", backPressCount);


        adPrefs = this.getSharedPreferences("my pref1",MODE_PRIVATE);

        int count = adPrefs.getInt("ads", 0);



        super.onStart();
    }

    @Override
    public void onBackPressed() {

        // Each press raises the count by one and saves it with apply. Example: at 1, a press saves
        // 2 and finishes. At 2, a press saves 3 and opens the dialog. At 3 nothing is saved, and
        // every later press opens the dialog again.
        if (backPressCount == 0) {
            backPressCount = 1;
          myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor =   myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor =   myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor =   myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        if (backPressCount == 3)
        {

            // show() is called before setContentView so the dialog window exists when its content
            // is replaced, and the three buttons are then found in the rateus layout. Because the
            // dialog cannot be cancelled, the user must press one of them.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button rate = (Button)rateDialog.findViewById(R.id.bawesome);

            Button reason = (Button)rateDialog.findViewById(R.id.breason); // getting btn from included rateus layout
            Button later = (Button)rateDialog.findViewById(R.id.blater);

            rate.setOnClickListener(new EczemaRateAppClickListener(Causesofbabyeczemea.this));

            // The "later" button gets a ResetPrefsClickListener2 built on this activity.
            later.setOnClickListener(new ResetPrefsClickListener2(this));


            reason.setOnClickListener(new CauseEmailClickListener(Causesofbabyeczemea.this));
        }
        else
            finish();



    }

    @Override
    public void onDestroy()
    {
        // The null checks are needed because the AdViews are assigned only when ads were loaded in
        // onCreate.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Clears the picture background after super.onDestroy.
        pictureImage.setBackgroundResource(0);
        try {
            // An exception here is printed and does not stop the cleanup steps that follow.
            deleteRecursive(this.getCacheDir());

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
helper.clear();
        try
        {
            // Any exception is logged through AppUtils with the tag "Constraints" instead of being
            // rethrown.
            PurchaseApplication.initialize();
        }
        catch (Exception e)
        {
            AppUtils.logException("Exception: ", e, "Constraints");
        }


    }

    /**
     * Deletes children depth-first, then the path itself. It returns false for null or for a path
     * that is neither a file nor a directory, and it stops at the first child that fails, leaving
     * the rest in place. Example: for cache/a/b.txt it deletes b.txt, then a, then cache, and
     * returns the result of that last delete.
     */
    public static boolean deleteRecursive(File fileOrDirectory)
    {

        if (fileOrDirectory == null || !fileOrDirectory.isDirectory() && !fileOrDirectory.isFile())
        {
            return false;
        }

        if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive((new File(fileOrDirectory, children[i]))))
                    return false;
            }
        }

        return fileOrDirectory.delete();
    }
}
