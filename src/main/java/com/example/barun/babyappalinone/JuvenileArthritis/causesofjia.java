/*
 * Runs a content screen with two identical button bars, two banner ads and a back-press counter
 * that can open a rating dialog. onCreate loads flags from several SharedPreferences files, wires
 * the buttons and creates billingClient. The order, consult and unlock buttons only record a
 * pendingAction code. The callback d later reads that code to decide which stored flag or strings
 * to update when a result arrives. onStart rereads the stored flags each time the screen becomes
 * visible, and onDestroy releases the ads and empties the app's cache directory.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

import android.app.Activity;
import android.app.AlertDialog;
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
import app.ui.listeners2.CauseOrderStatusListener;
import app.ui.listeners2.CausesRateOnClickListener;
import app.ui.listeners2.FeedbackEmailListenerA;
import app.ui.listeners2.ResetPrefsListenerA;
import app.ui.listeners2.SetupQueryListener;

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
 * The class implements i so that it can be passed as the last argument to b_2 in onCreate; d is
 * the method it supplies for that role.
 */
public class causesofjia extends Activity implements i
{

    /**
     * Created in onCreate and used in d both to read entries (c) and to submit follow-up requests
     * (a), so d depends on onCreate having run first.
     */
    public a_2 billingClient;
    /**
     * Loaded from "dietitian" in orderPrefs at start; d overwrites it with the first entry that
     * billingClient.c("inapp") returns, before storing it under pendingAction 3.
     */
    public String dietitianNumber;
    public SharedPreferences orderPrefs;
    public Button orderButton;
    public Button consultButton;
    public Button contactButton;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    public Button unlockProButton;
    public Button orderButton1;
    public Button consultButton1;
    public Button contactButton1;
    public Button unlockProButton1;
    /**
     * Mirrors "check" in paymentPrefs and defaults to true when unset; banners are requested only
     * while it is true, and d clears the field and the stored value together.
     */
    public boolean paymentChecked;
    public SharedPreferences paymentPrefs;
    /**
     * Mirrors "lock" in proPrefs and defaults to true. It selects the unlock buttons' artwork and
     * decides whether a press records a request or opens AllProfeatures.
     */
    public boolean locked;
    public SharedPreferences proPrefs;
    public MemoryCache billingHelper = new MemoryCache();
    public SharedPreferences prefs;
    public AlertDialog rateUsDialog;
    /**
     * Holds the code recorded by the last button pressed: 1 from either unlock button while
     * locked, 3 from either consult button, 4 from either order button. It starts at 0 and is not
     * reset after d runs.
     */
    public int pendingAction;
    /**
     * Persisted under "key" in "MyPref" so the count carries across visits; it only moves up from
     * 0 to 3 and then stays at 3.
     */
    public int backPressCount;
    public SharedPreferences adsPrefs;
    public AdView adView1;
    public AdView adView2;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;

    @Override
    public void d(e billingResult, List<h> purchases)
    {
        // Only the values 0, 1 and 7 have cases; any other value falls through the switch with no
        // change to fields or storage.
        int responseCode = billingResult.a;
        switch (responseCode)
        {
            case 0:
                // Reads the first element of result.a with no size check, so this branch needs at
                // least one entry there.
                h.a_2 result = billingClient.c("inapp");
                dietitianNumber = result.a.get(0).a();
                String info = result.a.get(0).a();
                // Each branch applies the update tied to the button that set pendingAction,
                // changing the field and its stored copy together so onStart and onCreate later
                // read the same state.
                if (pendingAction == 2)
                {
                    if (paymentChecked)
                    {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1)
                {
                    if (locked)
                    {

                        // Clearing "lock" is what turns the unlock buttons into links to
                        // AllProfeatures on later presses.
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        locked = false;

                    }
                } else if (pendingAction == 3)
                {
                    // Writes dietitianNumber and the fixed instruction text to orderPrefs, then
                    // reads "dietitian" back into the field.
                    SharedPreferences.Editor editor = orderPrefs.edit();
                    AppUtils.putStrings(editor, "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianNumber = orderPrefs.getString("dietitian", " ");
                    String info1 = prefs.getString("info", " ");
                } else if (pendingAction == 4)
                {
                    // Stores empty strings under "diet.chart" and "info1" in orderPrefs.
                    AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                    String diet = prefs.getString("diet.chart", "");
                    String contents = prefs.getString("info1", "");
                }
                // Closes this screen and opens MainActivity before the loop below sends follow-up
                // requests; finish only schedules the teardown, so the loop still runs on this
                // instance.
                finish();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // For each purchase whose b() equals 1, its c() value becomes field a of a new f,
                // which is passed to billingClient.a with a CauseOrderStatusListener tied to this
                // activity. A null c() throws and ends the loop. Example: b() values 1, 2, 1 give
                // two calls.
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

                        CauseOrderStatusListener consumeResponseListener = new CauseOrderStatusListener(this);

                        billingClient.a(consumeParams, consumeResponseListener);
                    }
                }
                break;
            // Leaves pendingAction, the fields and all stored values unchanged.
            case 1:
                break;
            // Applies the same flag and string updates as the first case but stays on this screen
            // and sends no follow-up requests. dietitianNumber is stored as it stood, without
            // first reading a new value from billingClient.
            case 7:
                if (pendingAction == 2)
                {
                    if (paymentChecked)
                    {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1)
                {
                    if (locked)
                    {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        locked = false;
                    }
                } else if (pendingAction == 3)
                {
                    SharedPreferences.Editor editor = orderPrefs.edit();
                    AppUtils.putStrings(editor, "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianNumber = orderPrefs.getString("dietitian", " ");
                    String info1 = prefs.getString("info", " ");
                } else if (pendingAction == 4)
                {
                    AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                    String diet = prefs.getString("diet.chart", "");
                    String contents = prefs.getString("info1", "");
                }

                break;
        }
    }

    /**
     * Each press advances the counter one step and saves it, so the third press counted across
     * visits opens the dialog instead of closing. Example: stored 0 becomes 1 and the screen
     * finishes; the next visit turns 1 into 2 and finishes; the next turns 2 into 3 and shows the
     * dialog.
     */
    public void onBackPressed()
    {
        if (backPressCount == 0)
        {
            backPressCount = 1;
            prefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1)
        {
            backPressCount = 2;
            prefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount == 2)
        {
            backPressCount = 3;
            prefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        // Once the count is 3 no branch above changes it, so each later press shows the dialog
        // again unless one of its listeners changes the stored value.
        if (backPressCount == 3)
        {
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            // The layout is set after show(), once the dialog's window exists, and the three
            // findViewById calls below then look up buttons in that rateus layout.
            rateUsDialog.setContentView(R.layout.rateus);
            // With cancel disabled, the back key and outside taps do not close the dialog, leaving
            // the three buttons as the only way out.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button aw = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateUsDialog.findViewById(R.id.breason);
            Button later = (Button) rateUsDialog.findViewById(R.id.blater);
            aw.setOnClickListener(new CausesRateOnClickListener(causesofjia.this));
            later.setOnClickListener(new ResetPrefsListenerA(causesofjia.this));
            reason.setOnClickListener(new FeedbackEmailListenerA(causesofjia.this));
        } else
        {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.causesofjia);
        System.gc();
        Runtime.getRuntime().gc();
        billingHelper.clear();
        paymentPrefs = getSharedPreferences("payment", 0);
        // Unset flags default to true here and in onStart, so a fresh install starts locked and
        // with banners requested.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        prefs = getSharedPreferences("MyPref", 0);
        // The current field value, 0 on a new instance, is the fallback when "key" was never
        // saved.
        backPressCount = prefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", 0);
        int getAds = adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        // Each bar sits in its own included layout (include and include1) with matching buttons.
        // Both sets get identical listeners below, so a change to one listener must be repeated in
        // its twin.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs = getSharedPreferences("ashish", 0);
        dietitianNumber = orderPrefs.getString("dietitian", "");
        String info = orderPrefs.getString("info", "");
        String diet = orderPrefs.getString("diet.chart", "");
        String contents = orderPrefs.getString("info1", "");
        // Both unlock buttons get the same artwork, chosen once from the locked flag read above.
        if (!locked)
        {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else
        {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // Created before any listener can fire, so the button handlers and d always find
        // billingClient set; this is passed both as the activity and as the i callback.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new SetupQueryListener(causesofjia.this));

        consultButton.setOnClickListener(new View.OnClickListener()
        {


            public void onClick(View v)
            {

                try
                {
                    // Only records which update d should apply; stored values change when d next
                    // runs.
                    pendingAction = 3;

                } catch (java.lang.IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(causesofjia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener()
        {


            public void onClick(View v)
            {

                try
                {
                    // Same effect as the consult button in the first bar.
                    pendingAction = 3;

                } catch (java.lang.IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(causesofjia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                try
                {
                    // Records code 4, which makes d blank the stored "diet.chart" and "info1"
                    // strings.
                    pendingAction = 4;
                } catch (java.lang.IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(causesofjia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                try
                {
                    // Same effect as the order button in the first bar.
                    pendingAction = 4;
                } catch (java.lang.IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(causesofjia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener()
        {


            public void onClick(View v)
            {
                // While locked, a press only sets pendingAction to 1; after d has cleared the
                // flag, the same button opens AllProfeatures instead.
                if (locked)
                {
                    try
                    {
                        pendingAction = 1;
                    } catch (java.lang.IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(causesofjia.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                } else if (!locked)
                {
                    Intent launchNewIntent = new Intent(causesofjia.this, AllProfeatures.class);
                    startActivity(launchNewIntent);
                }

            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener()
        {


            public void onClick(View v)
            {

                // Mirrors the first unlock button and reads the same locked field.
                if (locked)
                {
                    try
                    {
                        pendingAction = 1;
                    } catch (java.lang.IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(causesofjia.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                } else if (!locked)
                {
                    Intent launchNewIntent = new Intent(causesofjia.this, AllProfeatures.class);
                    startActivity(launchNewIntent);
                }

            }
        });

        contactButton.setOnClickListener(new View.OnClickListener()
        {


            public void onClick(View v)
            {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; the
                // subject and body both carry the app_name string.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT,"Dear helpdesk.example Technical Support\n" + "I downloaded your App "+ getResources().getString(R.string.app_name) +" and I have following Query:\n\n");
                try
                {
                    // If no activity can take the chooser, the empty catch below leaves the press
                    // with no effect instead of crashing the screen.
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex)
                {
                    // no mail app to handle it
                }
            }
        });

        contactButton1.setOnClickListener(new View.OnClickListener()
        {


            public void onClick(View v)
            {
                // Same message as the first contact button.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT,"Dear helpdesk.example Technical Support\n" + "I downloaded your App "+ getResources().getString(R.string.app_name) +" and I have following Query:\n\n");
                try
                {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex)
                {
                    // no mail app to handle it
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both banner containers start hidden and are shown only from onAdLoaded, so a failed load
        // leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        adsCrossLayout1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
            }
        });

        adsCrossLayout2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                // Uses the application context; startActivity from it works here because the call
                // still runs while this activity is in front.
                Intent launchNewIntent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(launchNewIntent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Sends the on-screen back arrow through the same counter as the hardware key, so
                // its taps also count toward the dialog.
                onBackPressed();

            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        billingHelper.clear();
        //intially not visible
        if (paymentChecked == true)
        {
            // Banners are requested only while paymentChecked is true. When it is false, both
            // layouts stay hidden and adView1 and adView2 stay null, which onDestroy checks for.
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest(AppUtils.newAdRequestBuilder(adView1, View.GONE));
            adView1.loadAd(adRequest);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the view and its container together, because the container was hidden
                    // earlier in onCreate.
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest1 = new AdRequest(AppUtils.newAdRequestBuilder(adView2, View.GONE));
            adView2.loadAd(adRequest1);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Same reveal for the second banner and its container.
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });


        }
        AppUtils.afterCreate();
        
        billingHelper.clear();

    }

    public void onDestroy()
    {

        // Ad views are destroyed before super.onDestroy, and only if they exist; they are null
        // when banners were skipped.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        File cacheDir = null;

        try
        {
            // Empties the cache directory and then removes the directory itself; a failure part
            // way leaves the remaining files, and an exception is only printed.
            cacheDir = getCacheDir();

            deleteRecursive(cacheDir);

        } catch (Exception e)
        {

            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try
        {

            PurchaseApplication.initialize();
            // always fails here; the error is only logged below
            throw null;
        } catch (Exception e)
        {
            AppUtils.logException("Exception: ", e, "Constraints");

        }

    }

    /**
     * Deletes depth first, removing every child before its parent because File.delete fails on a
     * non-empty directory. Returns false for null or for a path that is neither a file nor a
     * directory, and stops at the first child that fails. Example: dir holding a.txt and sub/b.txt
     * removes b.txt, sub, a.txt, then dir, and returns true.
     */
    static public boolean deleteRecursive(File fileOrDirectory)
    {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
        {
            for (String child : fileOrDirectory.list())
            {
                boolean success = deleteRecursive(new File(fileOrDirectory, child));
                if (!success)
                {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }
        else if (fileOrDirectory != null && fileOrDirectory.isFile())
        {
            return fileOrDirectory.delete();
        }
        return false;
    }

    /**
     * Rereads the stored flags and counter each time the screen becomes visible, so d and the
     * click listeners act on the current stored values rather than on those from onCreate.
     */
    public void onStart(){

        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        prefs = getSharedPreferences("MyPref", 0);
        backPressCount = prefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", 0);
        int getAds = adsPrefs.getInt("ads", 0);
        super.onStart();

    }
}
