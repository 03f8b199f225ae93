/*
 * Shows a screen about juvenile arthritis with duplicate button bars for paid services, a
 * pro-unlock button, a contact-us mail button, a promo link and up to two banner ads, and handles
 * purchase results for them. onCreate reads flags from several SharedPreferences files, wires the
 * buttons and connects a billing object that receives this activity as its listener. Each
 * purchase-related button only records a numeric purchaseType, and d later uses that number to
 * decide which preference to write once a response arrives. The back button raises a counter saved
 * in "MyPref", and on the third press a rating dialog appears instead of closing the screen.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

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
import app.ui.listeners2.JuvenileAppLinkListener;
import app.ui.listeners2.JuvenileDarmetoResetClickListener;
import app.ui.listeners2.DislikeMailClickListener;
import app.ui.listeners2.JuvenileBillingSetupListener;
import app.ui.listeners2.JuvenileStateCallback;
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
 * Activity that implements i, so its d method below takes the response code and purchase list that
 * the billing flow hands back, using state stored in the fields set up in onCreate.
 */
public class juveniledarmeto extends Activity implements i
{
    /**
     * Cleared at the start and again near the end of onCreate.
     */
    public MemoryCache memoryCache=new MemoryCache();
    public a_2 billingClient;
    /**
     * Mirrors "lock" in the "pro" preferences, defaulting to true; it selects the unlock button
     * drawables and whether that button records purchaseType 1 or opens AllProfeatures.
     */
    public boolean proLocked;
    public SharedPreferences proPrefs;
    public SharedPreferences orderPrefs;
    public ImageView subImage;
    public SharedPreferences paymentPrefs;
    public SharedPreferences adsPrefs;
    /**
     * Mirrors "check" in the "payment" preferences, defaulting to true; banner ads are requested
     * only while it is true.
     */
    public boolean paymentCheck;
    /**
     * Set by button taps to 1 (unlock pro), 3 (consult) or 4 (order), and read by the switch in d;
     * it stays 0 until a button is pressed, and no case handles 0.
     */
    public int purchaseType;
    public String orderNumber;
    public AdView adView1;
    public AdView adView2;
    public SharedPreferences ratePrefs;
    /**
     * Back-press counter persisted under "key" in "MyPref"; it climbs 0, 1, 2, 3 and then stays at
     * 3.
     */
    public int backCount;
    public AlertDialog rateDialog;
    public ImageView backImage,promoImage;
    public Button orderButton,orderButton1,consultButton,consultButton1,unlockProButton,unlockProButton1,contactUsButton,contactUsButton1;
    public LinearLayout adsLayout1,adsLayout2,adsCross1,adsCross2;
    /**
     * Any Throwable from setup is caught and rethrown unchanged, so a failure still ends onCreate.
     */
    public void onCreate(Bundle arg0){
        try{
        super.onCreate(arg0);
        setContentView(R.layout.juveniledarmeto);


        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentCheck = paymentPrefs.getBoolean("check", true);
        ratePrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The field is 0 on a new instance, so a missing "key" entry starts the back-press counter
        // at 0.
        backCount = ratePrefs.getInt("key", backCount);
        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adsPrefs.getInt("ads",0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        // Every button sits inside one of two included layouts, include and include1, so each
        // action is wired twice with identical behaviour.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);

        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);

        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        orderPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        orderNumber = orderPrefs.getString("dietitian", "");

        orderPrefs.getString("info", "");

        orderPrefs.getString("diet.chart","");
        orderPrefs.getString("info1","");
        // An unlocked user sees the go-to-pro drawable on both unlock buttons; a locked or fresh
        // install sees the unlock drawable.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }

        if (!proLocked) {
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
//Billing connection
        billingClient = new b_2(null,true,this, this);
        // The billing object receives this activity twice in its constructor, and a setup listener
        // built around the activity is handed to its e method.
        JuvenileBillingSetupListener setupListener = new JuvenileBillingSetupListener(juveniledarmeto.this);
        billingClient.e(setupListener);
// Click events for order buttons
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records the choice, so a later call to d stores the first purchase's
                    // order number under "dietitian" in the "ashish" preferences.
                    purchaseType = 3;
                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                    Toast.makeText(juveniledarmeto.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    purchaseType = 3;
                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                    Toast.makeText(juveniledarmeto.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Value 4 makes d blank the "diet.chart" and "info1" entries in the "ashish"
                    // preferences.
                    purchaseType = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(juveniledarmeto.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    purchaseType = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(juveniledarmeto.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch follows the in-memory proLocked, which onCreate and onStart load from
                // the "pro" preferences.
                if (proLocked) {
                    try {
                        purchaseType = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(juveniledarmeto.this, "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    // Once unlocked, the button opens the pro-features screen instead of recording
                    // a purchase type.
                    Intent i = new Intent(juveniledarmeto.this, AllProfeatures.class);
                    startActivity(i);
                }


            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        purchaseType = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(juveniledarmeto.this, "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent i = new Intent(juveniledarmeto.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto URI limits the chooser to mail apps; the
                // recipient, the subject and the body all carry the app name from resources.
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@dietapp.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT, "Dear Dietapp.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                // When no app can handle the intent, ActivityNotFoundException is caught and the
                // tap does nothing.
                try {
                    //send the mail
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@dietapp.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT, "Dear Dietapp.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    //send the mail
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }

            }
        });

        promoImage=(ImageView)findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage=(ImageView)findViewById(R.id.back);
        adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only in the onAdLoaded callbacks
        // below, so a failed or skipped ad load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        adsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent g = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(g);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {

                // The back arrow goes through the same counter and rating-dialog logic as the
                // hardware back key.
                onBackPressed();
            }
        });


        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();


        // Ads are requested only while paymentCheck is true; d clears "check" in case 2, and
        // onCreate reads the flag only once.
        if ((paymentCheck)) {
            //Ads are shown while the payment check is still set
            adView1 = (AdView)findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);

            AdRequest response =  new AdRequest(builder);
            adView1.loadAd(response);
            adView1.setAdListener( new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    // The view and its container are both shown, since the container was set to
                    // GONE above.
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            } );
            adView2 = (AdView)findViewById(R.id.adView2);
            AdRequest.Builder build = AppUtils.newAdRequestBuilder(adView2, View.GONE);

            AdRequest request =  new AdRequest(build);
            adView2.loadAd(request);
            adView2.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            } );
        }




    }catch (Throwable throwable)
    {
        throw throwable;
    }
    }
    /**
     * Ad views are destroyed before super.onDestroy and only when onCreate created them, which
     * happens just when paymentCheck was true.
     */
    @Override
    public void onDestroy() {
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Deletes the whole cache directory tree; a failure is printed and does not stop the
            // remaining cleanup.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try
        {
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;
        } catch (Exception ex)
        {
            // Whatever exception reaches here is logged under the tag "Constraints".
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }
    /**
     * Deletes depth first, so a directory is removed only after all its children, and the first
     * child that fails makes the whole call return false at once. For a directory holding files a
     * and b, it deletes a, then b, then the directory, and returns true only if all three
     * deletions succeed. A null argument, or a path that is neither a file nor a directory,
     * returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            return fileOrDirectory.delete();
        }


        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }
    /**
     * Each press writes the raised counter to "MyPref" at once with apply, so the count survives
     * restarts. Starting from a stored 0, the first and second presses save 1 and 2 and close the
     * screen, while the third saves 3 and opens the rating dialog instead of finishing. Later
     * presses find 3, skip all three branches and show the dialog again.
     */
    @Override
    public void onBackPressed() {

        if ((backCount == 0)) {
            backCount = 1;
            ratePrefs = getSharedPreferences("MyPref",
                    Context.MODE_PRIVATE);
            {
                SharedPreferences.Editor editor = ratePrefs.edit();
                editor.putInt("key", backCount);
                editor.apply();
            }
        } else if ((backCount == 1)) {
            backCount = 2;
            ratePrefs = getSharedPreferences("MyPref",
                    Context.MODE_PRIVATE);
            {
                SharedPreferences.Editor editor = ratePrefs.edit();
                editor.putInt("key", backCount);
                editor.apply();
            }
        } else if ((backCount == 2)) {
            backCount = 3;
            {
                ratePrefs = getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
            {
                SharedPreferences.Editor editor = ratePrefs.edit();
                editor.putInt("key", backCount);
                editor.apply();
            }
        }
        }
        // This check runs after the increments, so the press that moves the count from 2 to 3
        // already shows the dialog.
        if ((backCount == 3)) {

            rateDialog = new AlertDialog.Builder(juveniledarmeto.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key or an outside tap cannot dismiss it; only the three
            // buttons' listeners act on it.
            rateDialog.setCancelable(false);
            final Button awesome, reason, later;
            rateDialog.setTitle("");
            // The buttons belong to the rateus layout, so they can be found only after
            // setContentView has put that layout into the dialog.
            awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            reason = (Button) rateDialog.findViewById(R.id.breason);
            later = (Button) rateDialog.findViewById(R.id.blater);

            awesome.setOnClickListener(new JuvenileAppLinkListener(juveniledarmeto.this));
            later.setOnClickListener(new JuvenileDarmetoResetClickListener(juveniledarmeto.this));
            reason.setOnClickListener(new DislikeMailClickListener(juveniledarmeto.this));


        } else {
            finish();
        }


    }
    /**
     * Reloads the pro, payment and back-count values each time the activity becomes visible, so
     * values another screen saved after onCreate replace the in-memory fields before the user
     * interacts.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentCheck = paymentPrefs.getBoolean("check", true);
        ratePrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backCount = ratePrefs.getInt("key", backCount);
        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adsPrefs.getInt("ads",0);
        super.onStart();
    }

    /**
     * Branches on the a field of the response: 0 applies the effect of purchaseType, closes this
     * screen, opens MainActivity and passes tokens on, while 7 applies the same effects without
     * navigating or touching the purchases list.
     */
    @Override
    public void d(e responseCode, List<h> purchases) {

        if (responseCode.a == 0)
        {
            // The order number comes from the first element of the list in the object returned by
            // c("inapp"), not from the purchases argument.
            h.a_2 purchasesResult = billingClient.c("inapp");
            orderNumber = purchasesResult.a.get(0)
                    .a();
            purchasesResult.a.get(0)
                    .a();
            // Case 1 clears "lock" and case 2 clears "check", each only if still set, so repeated
            // responses do not rewrite the preference. Case 3 saves the order number and an
            // instruction text, and case 4 blanks two entries.
            switch (purchaseType)
            {
                case 1:
                {
                    if (proLocked)
                    {
                        AppUtils.saveBoolean(proPrefs ,"lock",false);
                        proLocked = false;
                    } //pro version unlocked
                }break;
                case 2:
                {
                    if (paymentCheck)
                    {
                        AppUtils.saveBoolean(paymentPrefs ,"check",false);
                        paymentCheck = false;
                    }
                }break;



                case 3:
                {
                    // Writes both keys in one call, then reads "dietitian" back so orderNumber
                    // matches what is stored, with a single space as the default.
                    AppUtils.putStrings(orderPrefs.edit() ,"dietitian",orderNumber ,"info","you need to email this order number to our support team."+"Please press following Button to send us your order number :-");
                    orderNumber = orderPrefs.getString("dietitian", " ");
                    ratePrefs.getString("info", " ");
                }break;

                case 4:
                {
                    AppUtils.putStrings(orderPrefs ,"diet.chart","","info1","");
                    ratePrefs.getString("diet.chart", "");
                    ratePrefs.getString("info1", "");
                }break;
            }
            // The activity finishes before MainActivity starts, but the loop below still runs
            // within this call.
            finish();
            Intent f = new Intent(getApplicationContext(),MainActivity.class);
            startActivity(f);
            // Only purchases whose b() equals 1 are handed on, each with its own
            // JuvenileStateCallback bound to this activity.
            for (h purchase : purchases) {
                if (purchase.b() == 1) {

                    String purchaseToken = purchase.c();
                    // A null token stops processing with IllegalArgumentException, so any later
                    // entries in the list are not handed on.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    // The parameters carry only the token, set directly on field a.
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;

                    JuvenileStateCallback listener = new JuvenileStateCallback(this);
                    billingClient.a(consumeParams, listener);
                }
            }
        }
        else if (responseCode.a == 7)
        {
            // Response code 7 applies the same purchaseType effects as code 0, but the screen
            // stays open and no tokens are passed on.
            switch (purchaseType)
            {
                case 1:
                {
                    if (proLocked)
                    {
                        AppUtils.saveBoolean(proPrefs ,"lock",false);
                        proLocked = false;
                    } //pro version unlocked
                }break;
                case 2:
                {
                    if (paymentCheck)
                    {
                        AppUtils.saveBoolean(paymentPrefs ,"check",false);
                        paymentCheck = false;
                    }
                }break;



                case 3:
                {
                    AppUtils.putStrings(orderPrefs.edit() ,"dietitian",orderNumber ,"info","you need to email this order number to our support team."+"Please press following Button to send us your order number :-");
                    orderNumber = orderPrefs.getString("dietitian", " ");
                    ratePrefs.getString("info", " ");
                }break;

                case 4:
                {
                    AppUtils.putStrings(orderPrefs ,"diet.chart","","info1","");
                    ratePrefs.getString("diet.chart", "");
                    ratePrefs.getString("info1", "");
                }break;
            }
        }
    }
}
