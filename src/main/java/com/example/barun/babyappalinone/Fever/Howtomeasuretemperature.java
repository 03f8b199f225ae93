/*
 * Shows a fever-topic page with a fixed background image, two identical rows of action buttons,
 * two optional banner ads and a back-press counter that can lead to a rating dialog. Taps on the
 * pro, order and consult buttons only record a code in pendingAction. d later reads that code
 * together with the response code in its first argument, and clears or writes the matching values
 * in SharedPreferences. The "lock" flag in "pro" and the "check" flag in "payment" both default to
 * true and are read in onCreate and again in onStart; together they decide whether the pro buttons
 * open AllProfeatures and whether ads are requested. onDestroy releases the ads and empties the
 * cache directory through deleteRecursive.
 */
package com.example.barun.babyappalinone.Fever;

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
import app.ui.listeners.CausesOrderStatusListener;
import app.ui.listeners.RateAppTemperatureListener;
import app.ui.listeners.ResetAndCloseTemperatureListener;
import app.ui.listeners.EmailFeedbackTemperatureListener;
import app.ui.listeners.TemperaturePurchaseListener;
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
import app.util.AppUtils;

public class Howtomeasuretemperature extends Activity implements i {

    /**
     * Back presses counted so far. The count is loaded from "key" in "MyPref" and written back on
     * every press, so it survives restarts; 3 means the rating dialog is shown instead of closing.
     */
    public int backPressCount;
    /**
     * Holds the "dietitian" string from the "ashish" preferences. Response code 0 in d replaces it
     * with a value taken from the first returned entry before storing it.
     */
    public String dietitianInfo;
    /**
     * Both default to true when their key is absent. isLocked mirrors "lock" in "pro" and
     * isPaymentChecked mirrors "check" in "payment"; d sets each to false together with its stored
     * flag.
     */
    public boolean isLocked, isPaymentChecked;
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    public AdView firstAdView,secondAdView;
    public Button openProFeatures, order, consult,contactUs;
    public Button openProFeatures1, order1, consult1,contactUs1;
    public ImageView backgroundImageView;
    /*
     * SharedPerf variables //
     */
    public MemoryCache memoryHelper = new MemoryCache();
    public SharedPreferences myPrefs, dietPrefs, proPrefs, paymentPrefs,adPrefs;
    public AlertDialog rateDialog;
    public ImageView promoButton, back, sub;
    /**
     * Code of the last tapped action, read by d: 1 comes from a pro button while locked, 3 from a
     * consult button and 4 from an order button, and d also handles 2. The initial 0 matches no
     * branch, so d then changes no stored values.
     */
    public int pendingAction;

    public a_2 billingClient;

    @Override
    public void d(e billingResult, List<h> list) {
        // The code is read from field a of the first argument. 0 takes the full path below, 7
        // applies only the stored-value updates, and 1 or any other code does nothing.
        int responseCode = billingResult.a;
        switch (responseCode) {
            case 0:
                 {
                    // Assumes the list in field a of the returned value has at least one entry. On
                    // an empty list get(0) throws IndexOutOfBoundsException before any flag is
                    // changed.
                    h.a_2 purchasesResult = billingClient.c("inapp");

                    dietitianInfo = purchasesResult
                            .a.get(0)
                            .a();
                    purchasesResult
                            .a.get(0)
                            .a();

                    // Clearing "check" stops onCreate from requesting ads on later creations of
                    // this screen.
                    if (pendingAction == 2) {
                        if (isPaymentChecked) {
                            AppUtils.saveBoolean(paymentPrefs, "check", false);
                            isPaymentChecked = false;
                        }

                    } else if (pendingAction == 1) {
                        // Clearing "lock" makes the pro buttons open AllProfeatures on their next
                        // tap, and show the go_to_pro_feature image the next time the screen is
                        // created.
                        if (isLocked) {
                            AppUtils.saveBoolean(proPrefs, "lock", false);
                            isLocked = false;
                        }

                    } else if (pendingAction == 3) {
                        SharedPreferences.Editor fb_edit = dietPrefs.edit();
                        // Stores the value just read from the entry under "dietitian" with a fixed
                        // note under "info", then reads "dietitian" back with a one-space default.
                        AppUtils.putStrings(fb_edit, "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        dietitianInfo = dietPrefs.getString("dietitian", " ");
                        myPrefs.getString("info", " ");
                    } else if (pendingAction == 4) {
                        // Blanks both "diet.chart" and "info1" in the "ashish" preferences.
                        AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                        myPrefs.getString("diet.chart", "");
                        myPrefs.getString("info1", "");

                    }


                    // finish() only schedules the close, so the loop below still runs after
                    // MainActivity has been started.
                    finish();
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));

                    // The list is iterated without a null check, so a 0 code must arrive with a
                    // non-null list. Only entries whose b() returns 1 are handed on; a null c()
                    // stops the loop with IllegalArgumentException after earlier entries have
                    // already been passed on.
                    for (h purchase : list) {
                        if (purchase.b() == 1) {


                            String token = purchase.c();
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            // Each token goes into its own f instance, paired with a new
                            // CausesOrderStatusListener bound to this activity, and both are
                            // passed to billingClient.a.
                            f params = new f();
                            params.a = token;
                            CausesOrderStatusListener consumeListener = new CausesOrderStatusListener(this);
                            billingClient.a(params, consumeListener);

                        }
                    }
                }
                break;
            case 1:

                break;
            // Applies the same updates as the 0 case, but without reading an entry, closing the
            // screen or handing tokens on. For code 3 it stores whatever dietitianInfo already
            // holds, as loaded in onCreate.
            case 7:
                if (pendingAction == 2) {
                    if (isPaymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        isPaymentChecked = false;
                    }

                } else if (pendingAction == 1) {
                    if (isLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        isLocked = false;
                    }

                } else if (pendingAction == 3) {
                    SharedPreferences.Editor fb_edit = dietPrefs.edit();
                    AppUtils.putStrings(fb_edit, "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianInfo = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");

                }

                break;
            default:

        }
    }

    @Override
    public void onBackPressed() {
        // Each press moves the count one step (0 to 1, 1 to 2, 2 to 3) and saves it with apply()
        // at once. A stored value of 3 or more matches none of these branches and is left as it
        // is.
        if (backPressCount == 0) {
            backPressCount = 1;

            myPrefs = getSharedPreferences("MyPref", 0); // 0 - for private mode
            SharedPreferences.Editor fb_edit = myPrefs.edit();
            fb_edit.putInt("key", backPressCount);
            fb_edit.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;

            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor fb_edit = myPrefs.edit();
            fb_edit.putInt("key", backPressCount);
            fb_edit.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;

            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor fb_edit = myPrefs.edit();
            fb_edit.putInt("key", backPressCount);
            fb_edit.apply();
        }
        // Example: with nothing stored the count starts at 0, so the first and second presses save
        // 1 and 2 and finish the screen. The third press saves 3 and shows the dialog, and every
        // later press shows it again, since nothing in this method lowers the count. A stored
        // value above 3 skips both the increments and the dialog, so the screen just finishes.
        if (backPressCount == 3) {
            rateDialog = new AlertDialog.Builder(Howtomeasuretemperature.this).create();
            rateDialog.show();
            // The rateus layout is set after show(), and the buttons are looked up only after
            // that, because findViewById searches the dialog's current content.
            rateDialog.setContentView(R.layout.rateus);
            // The dialog is not cancelable, so back presses and outside taps do not dismiss it;
            // leaving it depends on the three button listeners.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button btnAwesome = rateDialog.findViewById(R.id.bawesome);
            final Button btnReason = rateDialog.findViewById(R.id.breason);
            Button btnLater = rateDialog.findViewById(R.id.blater);
            btnAwesome.setOnClickListener(new RateAppTemperatureListener(this));

            btnLater.setOnClickListener(new ResetAndCloseTemperatureListener(this));

            btnReason.setOnClickListener(new EmailFeedbackTemperatureListener(this));

        } else
        //finishes the activity if press_back_button count is not 3
        {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtomeasuretemperature);
        backgroundImageView = this.findViewById(R.id.image1);
        backgroundImageView .setBackgroundResource(R.drawable.b1_fever);
        // Garbage collection is requested and the cache helper is cleared here, and again after
        // all listeners are attached.
        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();
        paymentPrefs = getSharedPreferences("payment", 0); // 0 - for private mode
        isPaymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0); // 0 - for private mode
        // The default is the field's current value, which is 0 on a fresh instance.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        isLocked = proPrefs.getBoolean("lock", true);
        // The same button set appears twice, inside include and include1, and each pair gets
        // identical handlers below.
        order = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consult = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUs = (Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        openProFeatures = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        order1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consult1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUs1 = (Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        openProFeatures1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", 0); // 0 - for private mode
        dietitianInfo = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");
        // The pro button image is chosen once, from the flag as loaded here. onStart re-reads the
        // flag but does not redraw the buttons.
        if (!isLocked) {
            openProFeatures.setBackgroundResource(R.drawable.go_to_pro_feature);
            openProFeatures1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            openProFeatures.setBackgroundResource(R.drawable.unlock_pro);
            openProFeatures1.setBackgroundResource(R.drawable.unlock_pro);
        }


        billingClient = new b_2(null, true, this, this);
        billingClient.e(new TemperaturePurchaseListener(this));

        consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records the action; d applies it the next time it runs with code 0 or
                    // 7.
                    pendingAction = 3;
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                    Toast.makeText(Howtomeasuretemperature.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consult1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                    Toast.makeText(Howtomeasuretemperature.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Code 4 makes d blank the stored "diet.chart" and "info1" values.
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                    Toast.makeText(Howtomeasuretemperature.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        order1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                    Toast.makeText(Howtomeasuretemperature.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        openProFeatures.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // isLocked is read at tap time, so a value refreshed in onStart or cleared by d
                // takes effect without recreating the screen.
                if (isLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException illegalStateException) {
                        illegalStateException.printStackTrace();
                        Toast.makeText(Howtomeasuretemperature.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (!isLocked) {
                        Intent open = new Intent(Howtomeasuretemperature.this, AllProfeatures.class);
                        Howtomeasuretemperature.this.startActivity(open);
                    }
                }
            }
        });
        openProFeatures1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (isLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException illegalStateException) {
                        illegalStateException.printStackTrace();
                        Toast.makeText(Howtomeasuretemperature.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (!isLocked) {
                        Intent open = new Intent(Howtomeasuretemperature.this, AllProfeatures.class);
                        Howtomeasuretemperature.this.startActivity(open);
                    }
                }
            }
        });
        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
                // mailto links. The recipient, a subject carrying the app name and a greeting are
                // passed as extras.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                email.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    // If no app matches, the ActivityNotFoundException is swallowed and the tap
                    // has no visible effect.
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException androidException) {

                }
            }
        });
        contactUs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                email.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException androidException) {

                }
            }
        });

        promoButton = (ImageView) findViewById(R.id.promo);
        sub = (ImageView) findViewById(R.id.sub);
        back = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsCrossLayout1 .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        promoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i5 = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i5);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The on-screen back arrow goes through the same press counting as the hardware
                // back key.
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();
        // Ads are requested only if "check" was true when read above. d clearing it affects later
        // creations, not ads already loaded on this one.
        if (isPaymentChecked) {
            firstAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(firstAdView, View.GONE);
            AdRequest adRequest = new AdRequest(builder1);
            firstAdView.loadAd(adRequest);
                firstAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // show the ad together with its container
                        firstAdView.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });
            secondAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder12 = AppUtils.newAdRequestBuilder(secondAdView, View.GONE);
            AdRequest adRequest2 = new AdRequest(builder12);
            secondAdView.loadAd(adRequest2);
            secondAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // show the ad together with its container
                    secondAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    @Override
    public void onDestroy() {
        // Ad views are released before super.onDestroy. The null checks cover creations where
        // isPaymentChecked was false and the views were never assigned.
        if (firstAdView != null) firstAdView.destroy();
        if (secondAdView != null) secondAdView.destroy();
        super.onDestroy();
        // Resetting the background resource drops the drawable held by the image view.
        backgroundImageView.setBackgroundResource(0);
        try {
            // Failures while deleting are printed and do not stop the rest of the teardown.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in the catch below, where the exception is logged
            throw null;
        } catch (Exception app) {
            AppUtils.logException("Exception: ", app, "Constraints");
        }
    }
    /**
     * Deletes depth-first: each child in list() order, then the directory itself. It returns false
     * at the first child that cannot be deleted, leaving the remaining entries in place. A null
     * argument, or a path that is neither a file nor a directory (such as one that no longer
     * exists), also returns false. Example: if list() on a cache directory gives a then y, where a
     * holds x, the calls delete x, a, y and finally the cache directory, returning true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory()) {
                String[] children = fileOrDirectory.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                    if (!success) {
                        return false;
                    }
                }
                return fileOrDirectory.delete();
            } else if (fileOrDirectory.isFile()) {
                return fileOrDirectory.delete();
            }
            return false;
        }
        return false;
    }
    @Override
    public void onStart() {
        // Re-reads the stored values each time the screen becomes visible. Changes saved while it
        // was stopped therefore reach isLocked, isPaymentChecked and backPressCount before the
        // next tap or back press.
        proPrefs = getSharedPreferences("pro", 0); // 0 - for private mode
        isLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0); // 0 - for private mode
        isPaymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0); // 0 - for private mode
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0); // 0 - for private mode
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
