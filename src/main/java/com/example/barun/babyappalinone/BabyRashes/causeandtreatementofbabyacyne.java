/*
 * Shows one rash topic with an image, two identical rows of buttons, two optional banner ads and a
 * back control, and keeps several flags in SharedPreferences. The buttons only record a pending
 * action number. When d later gets a result with code 0 or 7, that number decides which preference
 * is cleared or written, and code 0 also reopens MainActivity and hands each element whose b() is
 * 1 to billingClient.a. The "lock" flag in "pro" sets the unlock buttons' image and decides
 * whether they open AllProfeatures. The "check" flag in "payment" decides whether banners load,
 * and back presses are counted in "MyPref" until a rating dialog replaces closing.
 */
package com.example.barun.babyappalinone.BabyRashes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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
import app.listeners.CauseRateClickListener;
import app.listeners.ResetPreferencesClickListener;
import app.listeners.FeedbackEmailClickListener2;
import app.listeners.AcneSkuQueryListener;
import app.listeners.AcneBillingListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;

import java.io.File;
import java.util.List;

/**
 * Results arrive through d, which this class overrides as part of i.
 */
public class causeandtreatementofbabyacyne extends Activity implements
        i {
    /**
     * Cleared at the end of onCreate and in onDestroy; nothing else in this class reads it.
     */
    public MemoryCache adManager = new MemoryCache();
    public ImageView backgroundImage,promoImage, backButton, subImage;

    public LinearLayout adsContainer1, adsContainer2, adsCross1, adsCross2;
    public com.google.android.gms.ads.AdView adView1, adView2;
    /**
     * Cached copies of "check" in "payment" and "lock" in "pro". Both default to true when unset,
     * so a fresh install loads banners and shows the locked unlock image.
     */
    public boolean paymentChecked, locked;
    public SharedPreferences proPrefs, adsPrefs, paymentPrefs, menuPrefs, orderPrefs;
    public Button consultButton, consultButton1;
    public Button unlockProButton, unlockProButton1;
    public Button orderButton, orderButton1;
    public Button contactUsButton;
    public Button contactUsButton1;
    public AlertDialog rateUsDialog;
    /**
     * Set by the button handlers (1 for unlock, 3 for consult, 4 for order) and read by d to pick
     * which preference update to apply. It starts at 0, and for 0 d changes no preference.
     */
    public int pendingAction;

    /**
     * Back-press counter mirrored in "MyPref" under "key"; onBackPressed raises it to at most 3.
     */
    public int launchCount;

    /**
     * Starts as the "dietitian" value of orderPrefs and is replaced in d by a() of the first
     * element from billingClient.c("inapp").
     */
    public String dietitianOrder;
    public a_2 billingClient;

    @Override
    public void d(e billingResult, List<h> purchases) {
        // Only codes 0 and 7 are acted on; any other code leaves every field and preference
        // unchanged.
        int responseCode = billingResult.a;
        // 0: purchase completed
        if (responseCode == 0) {
            h.a_2 purchasesResult = billingClient.c("inapp");
            // Read before the branches because branch 3 stores this value under "dietitian".
            dietitianOrder = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
// when order is successful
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

            } else if (pendingAction == 3) {
                Editor editor = orderPrefs.edit();
                // Stores the order value under "dietitian" and an instruction text under "info" in
                // the "ashish" file, using the editor taken from orderPrefs.
                AppUtils.putStrings(editor, "dietitian",
                        dietitianOrder,"info",
                        ""
                                + "you need to email this order number to our support team."
                                + "Please press following Button to send us your order number :-");
                dietitianOrder = orderPrefs.getString("dietitian", " ");
                String orderStatus = menuPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Writes empty strings to "diet.chart" and "info1" in the "sampleuser" file, which
                // is a different file from the ones the fields hold.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String orderStatus = menuPrefs.getString("diet.chart", "");
                String dietContents = menuPrefs.getString("info1", "");
            }
            // Closes this screen and opens MainActivity before the loop below. finish only
            // schedules the close, so the loop still runs in this call.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            for (h purchase : purchases) {
                // consume purchased items
                if (purchase.b() == 1) {

                    String purchaseToken = purchase.c();
                    // A null token ends the loop with an exception, so the elements after it are
                    // not handed on.
                    if (purchaseToken == null) {

                        throw new IllegalArgumentException(
                                "Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    // A new listener is built for each element, holding this activity.
                    AcneBillingListener listener = new AcneBillingListener(this);
                    billingClient.a(consumeParams, listener);

                }

            }

        } else if (responseCode == 7) {
            // 7: item already owned
            if (pendingAction == 2) {
                // Same per-action updates as for code 0, but the screen stays open and no element
                // is passed to billingClient.a.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {
                Editor editor = orderPrefs.edit();
                AppUtils.putStrings(editor, "dietitian",
                        dietitianOrder,"info",
                        ""
                                + "you need to email this order number to our support team."
                                + "Please press following Button to send us your order number :-");
                dietitianOrder = orderPrefs.getString("dietitian", " ");
                String orderStatus = menuPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String orderStatus = menuPrefs.getString("diet.chart", "");
                String dietContents = menuPrefs.getString("info1", "");
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Each press advances the counter by one and saves it, up to 3. Example: a stored 0
        // becomes 1 and the screen closes. On the third press it reaches 3 and the dialog appears.
        // Since 3 is not advanced further, every later press shows the dialog again unless the
        // stored value is changed elsewhere.
        if (launchCount == 0) {
            launchCount = 1;
            menuPrefs = getSharedPreferences("MyPref", 0);
            Editor editor = menuPrefs.edit();
            editor.putInt("key", launchCount); // value to store
            editor.apply();
        } else if (launchCount == 1) {
            launchCount = 2;
            menuPrefs = getSharedPreferences("MyPref", 0);
            Editor editor = menuPrefs.edit();
            editor.putInt("key", launchCount); // value to store
            editor.apply();
        } else if (launchCount == 2) {
            launchCount = 3;
            menuPrefs = getSharedPreferences("MyPref", 0);
            Editor editor = menuPrefs.edit();
            editor.putInt("key", launchCount); // value to store
            editor.apply();
        }

        if (launchCount == 3) {
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            // The layout is set after show(), because AlertDialog installs its own content when
            // first shown and would replace a view set earlier.
            rateUsDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog goes away only through its three buttons' listeners.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button btnAwesome = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button btnReason = (Button) rateUsDialog.findViewById(R.id.breason);
            Button btnLater = (Button) rateUsDialog.findViewById(R.id.blater);
            btnAwesome.setOnClickListener(new CauseRateClickListener(this));
            btnLater.setOnClickListener(new ResetPreferencesClickListener(this));
            btnReason.setOnClickListener(new FeedbackEmailClickListener2(this));

        } else {
        // Below 3 a press simply closes the screen.
        finish();
    }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.causeandtreatementofbabyacyne);

        // All flags are read before the buttons are styled, since the unlock images depend on
        // locked.
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        menuPrefs = getSharedPreferences("MyPref", 0);
        // The current field value, 0 on creation, is the default when "key" is absent.
        launchCount = menuPrefs.getInt("key", launchCount); // getting stored value
        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        // Each row comes from an included layout, so its buttons are looked up inside R.id.include
        // and R.id.include1. The second row repeats the first row's behaviour.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences("ashish", 0);
        dietitianOrder = orderPrefs.getString("dietitian", "");

        String quality = orderPrefs.getString("info", "");
        String dchart = orderPrefs.getString("diet.chart", "");
        String dichart = orderPrefs.getString("info1", "");

        // Unlocked shows the go-to-pro image and locked shows the unlock image.
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // billingClient must exist before any result reaches d, since d calls its c and a methods.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new AcneSkuQueryListener(this));

        consultButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    {
                        // Only records the action; nothing else happens until d receives a result.
                        pendingAction=3;

                    }
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(causeandtreatementofbabyacyne.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    {
                        pendingAction=3;


                    }
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(causeandtreatementofbabyacyne.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    {

                        pendingAction=4;

                    }
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(causeandtreatementofbabyacyne.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    {
                        pendingAction=4;


                    }
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(causeandtreatementofbabyacyne.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // When locked the press records action 1; when unlocked it opens AllProfeatures
                // instead.
                if (locked)
                {try {
                    {
                        pendingAction=1;

                    }}
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(causeandtreatementofbabyacyne.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
                }
                }
                else if (!locked) {
                    Intent intent = new Intent(causeandtreatementofbabyacyne.this, AllProfeatures.class);
                    startActivity(intent);
                }}


        });
        unlockProButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (locked)
                {try {
                    {
pendingAction=1;
                    }}
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(causeandtreatementofbabyacyne.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
                }
                }
                else if (!locked) {
                    Intent intent = new Intent(causeandtreatementofbabyacyne.this, AllProfeatures.class);
                    startActivity(intent);
                }}


        });
        contactUsButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // launch email client
                Intent emailIntent = new Intent(
                        Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                // recipient, subject and body, which include the app name, travel as extras.
                emailIntent.setData(Uri.parse("mailto:"));

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunnyside.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                        ("User Enquiry From App: " + getResources().getString(R.string.app_name)));
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        ""
                                + "Dear Sunnyside.example Technical Support\n"
                                + "I downloaded your App " +getResources().getString(R.string.app_name)
                                + " and I have following Query:\n\n");

                // If no app can handle the chooser, the exception is swallowed and the press does
                // nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent,
                            "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }

            }

        });
        contactUsButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // launch email client
                Intent emailIntent = new Intent(
                        Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunnyside.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                        ("User Enquiry From App: " + getResources().getString(R.string.app_name)));
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        ""
                                + "Dear Sunnyside.example Technical Support\n"
                                + "I downloaded your App " +getResources().getString(R.string.app_name)
                                + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent,
                            "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }

            }

        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backButton = (ImageView) findViewById(R.id.back);
        backgroundImage = (ImageView) findViewById(R.id.image1);
        backgroundImage.setBackgroundResource(R.drawable.rash_pic27);

        adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);

        adsContainer1 = (LinearLayout) findViewById(R.id.linearads1);
        // Ad containers start hidden and become visible only when their banner reports a load.
        adsContainer1.setVisibility(View.GONE);
        adsContainer2 = (LinearLayout) findViewById(R.id.linearads2);
        adsContainer2.setVisibility(View.GONE);
        // Tapping either of these areas does nothing.
        adsCross1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // no action
            }

        });
        adsCross2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // no action
            }

        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getApplicationContext(),
                        GiftActivity.class);
                startActivity(intent);

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back control goes through the same counting and rating dialog as
                // the system back press.
                onBackPressed();

            }// onClick

        });
        // Runs garbage collection and clears adManager before the banners are set up.
        System.gc();
        Runtime.getRuntime().gc();
        adManager.clear();

        // .........................code for banner.....................

        if (paymentChecked) {
            // Banners load only while the "check" flag is true. Once d clears it, later creations
            // skip both banners and leave their containers hidden.
            adView1 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            adView1.loadAd(adRequest);
            // The listener is attached after loadAd, and the view and container are made visible
            // only from onAdLoaded.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsContainer1.setVisibility(View.VISIBLE);
                }
            });
            adView2 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Same handling for the second banner and its container.
                    adView2.setVisibility(View.VISIBLE);
                    adsContainer2.setVisibility(View.VISIBLE);
                }
            });
        }
        // ....................code of banner.......................
        AppUtils.afterCreate();
        // adManager is cleared again once setup has finished.
        adManager.clear();

    }
    @Override
    public void onDestroy() {
        // Ad views are destroyed before super.onDestroy. The null checks cover creations where
        // paymentChecked was false, so the views were never looked up.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();

        // Drops the background drawable reference from the image view.
        backgroundImage.setBackgroundResource(0);

        // .......................how to clear apps cache .......................
        try {
            // Deletes the app's cache directory and the directory itself. Any exception is printed
            // and teardown goes on.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {

            e.printStackTrace();
        }
        // .........................clear cache.............................
        AppUtils.cleanUp();
        // adManager is cleared once more after the cache and AppUtils cleanup.
        adManager.clear();

        try {
            PurchaseApplication.initialize();
            // always throws; the exception is logged below
            throw null;
        }
        catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Depth-first delete that returns true only if the file, and for a directory everything inside
     * it, was removed. Null, or a path that is neither a file nor a directory, returns false. It
     * stops at the first failed child: with children a and b, if b fails, a is already gone, false
     * is returned and the directory stays.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null) {
            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursively(new File(file,
                            children[i]));
                    if (!success) {
                        return false;
                    }
                }
                // Reached only after every child was deleted, so the directory is empty when
                // deleted.
                return file.delete();
            } else if (file.isFile()) {
                return file.delete();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void onStart() {
        // Re-reads the flags each time the screen becomes visible, so values saved elsewhere apply
        // to click handling and to d. The unlock images and banners are set only in onCreate and
        // are not updated here.
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        menuPrefs = getSharedPreferences("MyPref", 0);
        // The existing field value is the fallback when "key" is absent, so an unsaved count is
        // kept.
        launchCount = menuPrefs.getInt("key", launchCount); // getting stored value
        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);

        super.onStart();
    }

}
