/*
 * Shows a screen on the causes of juvenile lupus, with banner ads, buttons that pick a purchase
 * type, contact-by-email buttons and a rate-us dialog on exit. onCreate and onStart load several
 * flags from SharedPreferences. Button clicks store a purchase type in purchaseType, and d later
 * uses that value to decide which flag or order record to update. The flags decide whether ads
 * load and which drawable the unlock-pro buttons show. The back-press count is saved, so the rate
 * dialog keeps appearing across launches once the count reaches 3.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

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
import app.ui.listeners2.CausesDismissListener;
import app.ui.listeners2.CausesEmailListener;
import app.ui.listeners2.CausesInAppSkuLoader;
import app.ui.listeners2.CausesResultListener;
import app.ui.listeners2.LupusAppLinkListener;
import app.util.AppUtils;
import c.a.a.a.a;
import c.a.a.a.b;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * As an implementation of i, the activity supplies the d override that receives a response code
 * and a list of h items.
 */
public class causesofjuvinilelupus extends Activity implements i {
    /**
     * Cleared twice in onCreate, once before any views or preferences are read and once before the
     * ads start loading.
     */
    public MemoryCache memoryCache = new MemoryCache();

    public a billingClient;
    public SharedPreferences orderPrefs;
    public SharedPreferences myPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences adsPrefs;
    public SharedPreferences proPrefs;
    /**
     * Mirrors the "lock" boolean in the "pro" preferences and defaults to true; it is reloaded in
     * onCreate and onStart and set false in d for purchase type 1.
     */
    public boolean proLocked;
    /**
     * Mirrors the "check" boolean in the "payment" preferences and defaults to true; banner ads
     * are requested only while it is true.
     */
    public boolean paymentCheck;
    public LinearLayout adsLayout1, adsLayout2, adsCross1, adsCross2;
    /**
     * Persisted as "key" in "MyPref" and capped at 3 by onBackPressed, so the rate dialog keeps
     * reappearing in later sessions.
     */
    public int backPressCount;
    // ads section
    public AdView adView1;
    public AdView adView2;
    public AlertDialog rateDialog;
    public String orderNumber;
    public ImageView backImage, subImage, promoImage;
    /**
     * Set by the click handlers (3 for consult, 4 for order, 1 for unlock pro) and read in d to
     * choose which record to update.
     */
    public int purchaseType;
    public Button consultButton, consultButton1, orderButton, orderButton1, unlockProButton, unlockProButton1, contactUsButton, contactUsButton1;
    @Override
    public void d(e billingResult, final List<h> purchases) {
        // Only codes 0 and 7 are handled; any other code leaves every flag and preference
        // untouched.
        final int responseCode = billingResult.a;//response code
        if (responseCode == 0) {
            // The order number is taken from the first entry of the list returned by c("inapp"),
            // not from the purchases argument.
            h.a purchasesResult = billingClient.c("inapp");
            orderNumber = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // For types 1 and 2 the flag is cleared in the field and in its preference file, so
            // onCreate and onStart read false from then on.
            if (purchaseType == 2) {
                if (paymentCheck) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentCheck = false;
                }
            } else if (purchaseType == 1) {//pro
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (purchaseType == 3) {
                // Stores the order number under "dietitian" together with an instruction text
                // under "info" in the "ashish" preferences; onCreate reads both keys back.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                final String Info = myPrefs.getString("info", " ");
            }
            else if(purchaseType==4)
            {
                // Type 4 writes empty strings for "diet.chart" and "info1", so later reads of
                // those keys in onCreate return "".
                AppUtils.putStrings(orderPrefs,"diet.chart","","info1","");
                final String dietchart = myPrefs.getString("diet.chart", "");
                final String Info1 = myPrefs.getString("info1", "");
            }
            // The activity is finished and MainActivity is started before the purchase loop runs,
            // so the loop still runs on this instance after finish().
            finish();
            Intent intent11 = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent11);
            // Each purchase whose state is 1 has its token wrapped in an f and passed to
            // billingClient.a along with a CausesResultListener; entries in other states are
            // skipped.
            for (h purchase : purchases) {
                int purchaseState = purchase.b();
                if (purchaseState == 1) {//if the item is purchased then consume it so it can be bought again
                    String token = purchase.c();
                    // A purchase in state 1 without a token stops the loop with an exception, so
                    // later purchases in the list are not handed on.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f params = new f();
                    params.a = token;
                    CausesResultListener listener = new CausesResultListener(this);
                    billingClient.a(params, listener);
                }
            }
        } else if (responseCode == 7) {

            // Code 7 updates the same flags and order records as code 0, but it does not read a
            // new order number, close the screen or process the purchases list.
            if(purchaseType==2)
            {
                if(paymentCheck)
                {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentCheck=false;
                }
            }
            else if(purchaseType==1)
            {
                if(proLocked)
                {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked=false;
                }
            }
            else if(purchaseType==3)
            {
                // Here orderNumber still holds whatever value was loaded in onCreate, because this
                // branch never reads one from billingClient.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                final String Info = myPrefs.getString("info", " ");

            }
            else if(purchaseType==4)//Diet chart
            {

                AppUtils.putStrings(orderPrefs,"diet.chart","","info1","");
                final String dietchart = myPrefs.getString("diet.chart", "");
                final String Info1 = myPrefs.getString("info1", "");


            }
        }
    }
    @Override
    public void onBackPressed() {

        // Trace from 0: the first press sets the count to 1 and finishes, the second sets it to 2
        // and finishes, and the third sets it to 3 and shows the dialog instead of finishing.
        if (backPressCount == 0) {
            backPressCount=1;
            // Each step saves the new count right away with apply(), so the count survives the
            // finish() that follows.
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount == 1) {
            backPressCount=2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount == 2) {
            backPressCount=3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();


        }

        // Once the count is 3, none of the branches above changes it, so every later back press
        // shows the dialog and the activity stays open.
        if (backPressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();

            // The dialog is shown before setContentView; the button lookups below depend on the
            // rateus layout being set.
            rateDialog.show();

            rateDialog.setContentView(R.layout.rateus);
            // Because the dialog cannot be cancelled, it closes only through one of its three
            // buttons, each given a listener that holds this activity.
            rateDialog.setCancelable(false);

            rateDialog.setTitle("");
            Button OK = rateDialog.findViewById(R.id.bawesome);
            Button NO = rateDialog.findViewById(R.id.breason);
            Button ans_later = rateDialog.findViewById(R.id.blater);
            OK.setOnClickListener(new LupusAppLinkListener(causesofjuvinilelupus.this));
            ans_later.setOnClickListener(new CausesDismissListener(causesofjuvinilelupus.this));
            NO.setOnClickListener(new CausesEmailListener(causesofjuvinilelupus.this));
        }
        else
        {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.causesofjuvnilelupus);
        // clear memory cache
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentCheck = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value (0 on a fresh instance) is the default, so a missing "key" gives
        // a count of 0.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        // Each button pair comes from two included layouts (include and include1), and both
        // buttons in a pair get the same behaviour.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        orderNumber = orderPrefs.getString("dietitian", "");
        final String Info = orderPrefs.getString("info", "");
        final String dietchart = orderPrefs.getString("diet.chart", "");
        final String Info1 = orderPrefs.getString("info1", "");
        // When pro is unlocked, both unlock buttons show the go-to-pro drawable and open
        // AllProfeatures; otherwise they show the unlock drawable.
        if(!proLocked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is passed in twice; since it implements i, it supplies the d override used
        // for purchase results.
        this.billingClient = new b(null, true, this, this);
        // The loader is built with this activity, so it can reach billingClient and the other
        // public fields.
        billingClient.e(new CausesInAppSkuLoader(this));
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param1View) {
                try{
                    // Only purchaseType is set here; d later reads this value to decide where to
                    // store the order number.
                    purchaseType = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(causesofjuvinilelupus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param1View) {
                try {
                    purchaseType = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(causesofjuvinilelupus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param1View) {
                try {
                    purchaseType = 4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(causesofjuvinilelupus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param1View) {
                try {
                    purchaseType = 4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(causesofjuvinilelupus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param1View) {
                // When locked, the click only sets purchaseType to 1; when unlocked, it opens
                // AllProfeatures.
                if (proLocked) {
                    try {
                        purchaseType = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(causesofjuvinilelupus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
                else if(!proLocked)
                {
                    Intent intent11=new Intent(causesofjuvinilelupus.this,AllProfeatures.class);
                    startActivity(intent11);

                }
            }
        });


        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View param1View) {
                if (proLocked) {
                    try {
                        purchaseType = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(causesofjuvinilelupus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
                else if(!proLocked)
                {
                    Intent intent11=new Intent(causesofjuvinilelupus.this,AllProfeatures.class);
                    startActivity(intent11);

                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
                // mailto links; recipient, subject and body come from the extras.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+(getResources().getString(R.string.app_name)));
                email.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App " +  getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                }
                catch (ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+(getResources().getString(R.string.app_name)));
                email.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App " +  getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                }
                catch (ActivityNotFoundException ex) {
                }
            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);

        backImage = (ImageView) findViewById(R.id.back);
        adsCross1 = findViewById(R.id.AdsCross1);
        adsCross2 = findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout)findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so an ad that fails
        // to load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout)findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        adsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent11 = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(intent11);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        // clear memory cache
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        // Ads are requested only while paymentCheck is true; once d clears "check" for type 2,
        // later launches skip this whole block.
        if (paymentCheck) {
            adView1 = findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView1,View.GONE);
            AdRequest request1 = new AdRequest(adRequestBuilder1);
            // Start loading the ad in the background.
            adView1.loadAd(request1);
            // The listener is set after loadAd; each loaded callback makes both the AdView and its
            // wrapping layout visible.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }
            });

            adView2 = findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2,View.GONE);
            AdRequest request2 = new AdRequest(adRequestBuilder2);
            // Start loading the ad in the background.
            adView2.loadAd(request2);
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
    public void onDestroy() {
        // The AdViews are only assigned when ads were requested, hence the null checks before
        // destroy.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // delete the cache dir
        try {
            // Any exception from deleting the cache directory is printed and does not stop the
            // rest of the teardown.
            deleteRecursive(this.getCacheDir());

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try{
            // Failures here are logged through AppUtils.logException and not rethrown, so
            // onDestroy always returns normally.
            PurchaseApplication.initialize();
        }catch (Exception e){
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Deletes a file or a whole directory tree; returns false as soon as something could not be deleted.
     */
    public static boolean deleteRecursive(File paramFile) {
        // Children are deleted depth-first before their parent. For a directory holding a.txt and
        // sub/b.txt, it deletes a.txt, then b.txt, then sub, and only then the directory itself.
        if (paramFile != null && paramFile.isDirectory()) {
            String[] arrayOfString = paramFile.list();
            for (int i = 0; i < arrayOfString.length; i++) {
                // The first child that cannot be deleted stops the walk, and the siblings after it
                // are left in place.
                if (!deleteRecursive(new File(paramFile, arrayOfString[i])))
                    return false;
            }
            return paramFile.delete();
        } else if (paramFile != null && paramFile.isFile()) {
            return paramFile.delete();
        } else {
            // A null path or a path that is neither a directory nor a file, such as one that does
            // not exist, returns false without deleting anything.
            return false;
        }
    }
    @Override
    public void onStart() {
        // The flags are reloaded on every start, so changes made while the activity was in the
        // background, such as cleared pro or payment flags, are picked up before the screen is
        // shown again.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentCheck = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // As in onCreate, the in-memory count is the default, so a missing key keeps the current
        // value.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = adsPrefs.getInt("ads", 0);
        super.onStart();
    }

}
