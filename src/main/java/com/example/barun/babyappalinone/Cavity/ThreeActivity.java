/*
 * Shows one cavity-topic page with three text blocks from HTML string resources, two identical
 * rows of action buttons, two banner ads and a rate-us prompt that appears after repeated back
 * presses. State lives in SharedPreferences: the "pro" lock flag, the "payment" flag that gates
 * ads, the diet fields and a back-press counter. The lock, payment and counter values are read in
 * onCreate and again in onStart. Button taps only record a pendingAction code; the callback d
 * later reads that code to decide which preference to change, and when its result's a field is 0
 * it also restarts MainActivity and consumes purchases. onDestroy tears down the ads and wipes the
 * cache directory and cookies.
 */
package com.example.barun.babyappalinone.Cavity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.callbacks.MemoryCache;
import app.ui.listeners4.ThreeRateListener;
import app.ui.listeners4.ThreeExitListener;
import app.ui.listeners4.ThreeFeedbackMailListener;
import app.ui.listeners4.ThreeBillingListener;
import app.ui.listeners4.ThreeStateResultListener;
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
 * Implements i so that this activity can be handed to billingClient's constructor. Its fields are
 * public, and each listener object created below is given this activity.
 */
public class ThreeActivity extends Activity implements i {
    public a_2 billingClient;
    /**
     * Mirrors "lock" in the "pro" preferences and defaults to true; once it is false, the unlock
     * buttons open AllProfeatures instead.
     */
    public boolean proLocked;
    /**
     * Mirrors "check" in the "payment" preferences and defaults to true; onCreate loads both
     * banner ads only while it is true.
     */
    public boolean paymentChecked;
    // 1 = unlock pro, 2 = payment check, 3 = dietitian, 4 = diet chart
    public int pendingAction;
    /**
     * After d runs with result 0, holds the a() value of the first in-app purchase. It is saved
     * under "dietitian" when pendingAction is 3.
     */
    public String dietitian;
    public MemoryCache helper = new MemoryCache();
    public SharedPreferences paymentPrefs, proPrefs, dietPrefs, adsPrefs, myPrefs;
    public Button consultButton, contactUsButton, unlockProButton, orderButton, consultButton1, contactUsButton1, unlockProButton1, orderButton1;
    public AdView adView1, adView2;
    public LinearLayout adsLayout1, adsLayout2;
    public TextView titleText, detailText, detailText2;
    public ImageView promoImage, subImage, backImage;
    public LinearLayout crossLayout1, crossLayout2;
    public AlertDialog rateDialog;
    /**
     * Back-press counter saved as "key" in "MyPref"; it climbs 0, 1, 2, 3 and then stays at 3.
     */
    public int rateStep;

    @Override
    public void onBackPressed() {

        // Each branch advances the counter by one and saves it at once, so the count survives
        // restarts. Example: a stored 2 becomes 3 here, and the dialog below opens on this same
        // press. A stored 0 or 1 only advances, and the activity finishes.
        if (rateStep == 0) {
            rateStep = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateStep);
            editor.apply();
        } else if (rateStep == 1) {
            rateStep = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateStep);
            editor.apply();
        } else if (rateStep == 2) {
            rateStep = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateStep);
            editor.apply();
        }
        if (rateStep == 3) {
            // Once the counter is 3, every back press shows this dialog instead of finishing. The
            // custom rateus layout is set after show(), so the default alert layout installed on
            // first show does not replace it. setCancelable(false) leaves the three buttons as the
            // only way out.
            rateDialog = new AlertDialog.Builder(ThreeActivity.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            Button blater = (Button) rateDialog.findViewById(R.id.blater);
            bawesome.setOnClickListener(new ThreeRateListener(this));
            blater.setOnClickListener(new ThreeExitListener(this));
            breason.setOnClickListener(new ThreeFeedbackMailListener(this));

        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_cavity);

        // Each text block is stored as HTML in a string resource and rendered through
        // Html.fromHtml, so markup tags become styled text.
        titleText = (TextView) findViewById(R.id.tv3);
        String text2 = getResources().getString(R.string.three_cavity);
        titleText.setText(Html.fromHtml(text2));

        detailText = (TextView) findViewById(R.id.tv31);
        String text5 = getResources().getString(R.string.three1_cavity);
        detailText.setText(Html.fromHtml(text5));

        detailText2 = (TextView) findViewById(R.id.tv32);
        String text6 = getResources().getString(R.string.three2_cavity);
        detailText2.setText(Html.fromHtml(text6));
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Both flags default to true when never written, so a fresh install shows ads and the
        // locked pro image.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The default is the field's current value, which is 0 on a new instance, so the counter
        // starts at 0 until the first back press saves it.
        rateStep = myPrefs.getInt("key", rateStep);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int nums = adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);




        // The two included button rows behave identically; the second row uses ids with a 1 suffix
        // inside include1.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        // Diet values come from their own preferences file; only dietitian is kept in a field.
        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitian = dietPrefs.getString("dietitian", "");
        String info = dietPrefs.getString("info", "");
        String dietchart = dietPrefs.getString("diet.chart", "");
        String info1 = dietPrefs.getString("info1", "");
        // unlock button: locked/unlocked image
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // This activity is passed twice, once as itself and once as the i implementation whose d
        // method is below. e is then called with a ThreeBillingListener bound to this activity.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new ThreeBillingListener(this));
        // Consult and order taps only store codes 3 and 4 in pendingAction. d reads that field
        // later, so the last tap before d runs decides which preference it changes.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException exception) {
                    exception.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException exception) {
                    exception.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException exception) {
                    exception.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException exception) {
                    exception.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, a tap records code 1 for d; after d has cleared the lock, the same
                // button opens AllProfeatures instead.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(ThreeActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(ThreeActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI narrows the chooser to mail apps. The
                // recipient, subject and body are added as extras, and both the subject and the
                // body include the app_name resource.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appteam.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear appteam.example" + " "
                        + "Technical Support"
                        + "\n" + "I downloaded your App" + " " + getResources().getString(R.string.app_name) + " " + "and I have following Query:" + "\n\n");
                // If startActivity throws ActivityNotFoundException, the exception is swallowed
                // and the tap does nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // no e-mail app available
                }
            }
        });

        // Builds the same mail intent as contactUsButton, for the second button row.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appteam.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear appteam.example" + " "
                        + "Technical Support"
                        + "\n" + "I downloaded your App" + " " + getResources().getString(R.string.app_name) + " " + "and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // no e-mail app available
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        crossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        crossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        // The ad containers start hidden and are shown only from onAdLoaded, so no empty space
        // appears when ads are skipped or fail to load.
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2.setVisibility(View.GONE);

        crossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        crossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent target = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(target);
            }
        });

        // The on-screen back image goes through onBackPressed, so it also advances the rate
        // counter.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Requests garbage collection and clears helper before the ads are loaded.
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

 /*-------------------------Google ads--------------------------------------*/

        if (paymentChecked) {
            // Each banner is hidden and sent a fresh request. It is revealed together with its
            // container only when its listener reports a load.
            adView1 = (AdView) findViewById(R.id.adView1);

            adView1.setVisibility(View.GONE);
            AdRequest.Builder ra = new AdRequest.Builder();

            AdRequest adRequest1 = new AdRequest(ra);
            adView1.loadAd(adRequest1);

            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            adView2 = (AdView) findViewById(R.id.adView2);

            adView2.setVisibility(View.GONE);
            AdRequest.Builder ra1 = new AdRequest.Builder();

            AdRequest adRequest2 = new AdRequest(ra1);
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
    public void onDestroy() {
        // The ad views are assigned only when paymentChecked was true in onCreate, hence the null
        // checks; they are destroyed before super.onDestroy.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Any exception from deleting the cache directory is only printed, so the cookie clearing
        // and the rest of destruction still run.
        try {
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        android.webkit.CookieManager.getInstance().removeAllCookie();

        try {
            PurchaseApplication.initialize();
            // always fails; the exception is logged below
            throw new NullPointerException();
        } catch (Exception ex) {
            Log.e("Constraints", "Exception: " + ex);
        }


    }

    /**
     * Deletes depth first: each child is removed before its parent, and the first child that fails
     * stops the walk and returns false, leaving the rest in place. Returns false for null and for
     * a path that is neither a directory nor a file. Example: for cache holding a file and a
     * folder img containing b.png, b.png goes before img and img goes before cache itself.
     */
    public static boolean deleteRecursive(File dir) {

        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        // Re-reading on every start picks up values that d or other screens saved while this
        // activity was stopped.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        rateStep = myPrefs.getInt("key", rateStep);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int nums = adsPrefs.getInt("ads", 0);

        super.onStart();
    }
//---------------------InApp purchase---------------------------------------

    @Override
    public void d(e billingResult, List<h> list) {

        // Override of i's d. When the result's a field is 0, the first entry from
        // billingClient.c("inapp") supplies dietitian, and the pendingAction code picks one
        // preference change. The activity then finishes and restarts MainActivity. Finally, each
        // listed purchase whose b() is 1 is passed to billingClient.a with its c() token and a
        // ThreeStateResultListener.
        if (billingResult.a == 0) {
            h.a_2 purchasesResult = billingClient.c("inapp");
            // dietitian and order both take a() of the first entry; only dietitian is used later.
            dietitian = purchasesResult.a.get(0).a();
            String order = purchasesResult.a.get(0).a();
            // Each flag is cleared only if it is still set, so repeated callbacks write once. The
            // field is updated along with the preference, so later checks in this instance agree.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    android.content.SharedPreferences.Editor editor = paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    android.content.SharedPreferences.Editor editor = proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                // Code 3 saves the purchase's a() value and a fixed instruction text into the diet
                // preferences, then reads dietitian back with a single-space default.
                android.content.SharedPreferences.Editor editor = dietPrefs.edit();
                String StringPref = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                editor.putString("dietitian", dietitian);
                editor.putString("info", StringPref);
                editor.apply();

                dietitian = dietPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Code 4 resets both diet chart entries to empty strings.
                android.content.SharedPreferences.Editor editor = dietPrefs.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                String dietchart = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");
            }
             // The new MainActivity launches even though finish is called first, and the consume
             // loop below still runs in this instance afterwards.
             finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // A purchase whose b() is 1 but which has no c() token raises
            // IllegalArgumentException. That ends the loop and leaves later purchases unconsumed.
            for (h purchase : list) {
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    ThreeStateResultListener listener = new ThreeStateResultListener(this);
                    billingClient.a(consumeParams, listener);
                }
            }
        } else if (billingResult.a == 1) {

        } else if (billingResult.a == 7) {
            // For a result a of 7, the same four preference changes apply as for 0. However,
            // dietitian is not refreshed from a purchase list, there is no restart and nothing is
            // consumed, so code 3 saves whatever dietitian already held.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    android.content.SharedPreferences.Editor editor = paymentPrefs.edit();
                    editor.putBoolean("check", false);
                    editor.apply();
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    android.content.SharedPreferences.Editor editor = proPrefs.edit();
                    editor.putBoolean("lock", false);
                    editor.apply();
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                android.content.SharedPreferences.Editor editor = dietPrefs.edit();
                String StringPref = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                editor.putString("dietitian", dietitian);
                editor.putString("info", StringPref);
                editor.apply();

                dietitian = dietPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                android.content.SharedPreferences.Editor editor = dietPrefs.edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");
                editor.apply();
                String dietchart = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");
            }
        }
    }
}
