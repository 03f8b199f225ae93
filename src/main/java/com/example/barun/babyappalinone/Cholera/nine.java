/*
 * Shows one static screen with two identical button bars, optional top and bottom banner ads, and
 * a rating dialog that appears once back has been pressed enough times. Its state lives in several
 * SharedPreferences files: "payment"/"check" decides whether ads load, "pro"/"lock" decides what
 * the unlock buttons show and do, and "MyPref"/"key" holds the back-press counter. onCreate and
 * onStart read these into fields. Button clicks store a number in selectedAction, and d() reads it
 * back to choose which preference to clear or write. onDestroy releases the image and any ads and
 * empties the cache directory through deleteRecursive.
 */
package com.example.barun.babyappalinone.Cholera;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.clicks.NineBillingSetupCallback;
import app.clicks.NineEmailClickListener;
import app.clicks.NineRateAppListener;
import app.clicks.NineResetListener;
import app.clicks.NineStateCallback;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class nine extends AppCompatActivity implements i {

    public ImageView backImage;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backgroundImage;
    public Button orderButton;
    public Button consultButton,contactUsButton1,contactUsButton2;
    public Button unlockProButton;
    public Button orderButton2;
    public Button consultButton2;
    public Button unlockProButton2;
    /**
     * Mirrors "pro"/"lock", which defaults to true. While true, the unlock buttons record action
     * 1; once false, they open AllProfeatures instead.
     */
    public boolean locked;
    /**
     * Back-press counter running from 0 to 3, stored under "key" in "MyPref". The initializer 0 is
     * also the default used when that preference is absent.
     */
    public int state = 0;
    /**
     * Set by button clicks and read in d(). 1 clears the pro lock, 2 clears the payment check, 3
     * stores the dietitian info and 4 blanks the diet chart keys. Any other value changes no
     * preference.
     */
    public int selectedAction;
    /**
     * Loaded from "ashish"/"dietitian" in onCreate and replaced in d() before any action branch
     * runs.
     */
    public String dietitianInfo;

    public c.a.a.a.a_2 billingClient;
    public SharedPreferences myPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences paymentPrefs;
    /**
     * Mirrors "payment"/"check", which defaults to true. Banner ads are requested in onCreate only
     * while it is true.
     */
    public boolean checked;


    public Context context = this;
    public SharedPreferences adPrefs;
    public LinearLayout adCross1, adCross2;
    public LinearLayout adContainer1;
    public LinearLayout adContainer2;
    public AdView adViewTop, adViewBottom;
    public AlertDialog dialog;
    public SharedPreferences infoPrefs;
    /**
     * Emptied twice in onCreate, once before and once after the ad setup.
     */
    public MemoryCache memoryCache = new MemoryCache();


    /**
     * Branches on the code carried by responseCode. 0 applies the selectedAction update, restarts
     * into MainActivity and hands each matching purchase's token to billingClient. 1 does nothing.
     * 7 applies the same update but neither restarts nor touches the purchases. Any other code is
     * ignored.
     */
    @Override
    public void d(c.a.a.a.e responseCode, List<h> purchases) {
        switch (responseCode.a) {
            case 0: // OK
            {
                h.a_2 r = billingClient.c("inapp");

                // Takes the string from the first entry of r.a as the new dietitianInfo before
                // branching, so branch 3 saves this fresh value rather than the one loaded in
                // onCreate.
                dietitianInfo = r.a.get(0).a();
                String dataOfDietitian = r.a.get(0).a();
                if (selectedAction == 2) {
                    // Each flag is cleared only while still set, so a repeated call leaves both
                    // the preference and the field as they are.
                    if (checked) {
                        SharedPreferences.Editor editor = paymentPrefs.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        checked = false;
                    }
                } else if (selectedAction == 1) {
                    if (locked) {
                        proPrefs.edit().putBoolean("lock", false).apply();
                        locked = false;
                    }
                } else if (selectedAction == 3) {
                    // Writes dietitianInfo and the instruction text into "ashish", then reads the
                    // dietitian value back into the field.
                    SharedPreferences.Editor editor = infoPrefs.edit();
                    editor.putString("dietitian", dietitianInfo);
                    editor.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    dietitianInfo = infoPrefs.getString("dietitian", " ");
                    String dataInfo = myPrefs.getString("info"," ");

                } else if (selectedAction == 4) {
                    // Blanks both diet chart keys in the "sampleuser" file.
                    SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
                    editor.putString("diet.chart", "");
                    editor.putString("info1", "");
                    editor.apply();
                    String dietChartInfo = myPrefs.getString("diet.chart", "");
                    String dietChartInfoone = myPrefs.getString("info1", "");
                }
                // finish() only marks this activity to close. Execution continues, so MainActivity
                // is started and the purchase loop below still runs on this instance.
                finish();
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                for (h purchase : purchases) {
                    // A purchase is handled only when b() returns 1. A null token throws
                    // IllegalArgumentException, which ends the loop, so later purchases in the
                    // list are skipped.
                    if (purchase.b() == 1) { // purchased

                        final String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // Wraps the token in f and passes it to billingClient together with a
                        // NineStateCallback that holds this activity.
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        NineStateCallback listener = new NineStateCallback(this);
                        billingClient.a(consumeParams, listener);

                    }

                }

                break;
            }
            case 1: // user canceled
                break;
            case 7: // item already owned
            {
                // Same preference updates as case 0, but without the restart or the purchase loop,
                // so the user stays on this screen.
                if (selectedAction == 2) {
                    if (checked) {
                        SharedPreferences.Editor editor = paymentPrefs.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        checked = false;
                    }
                } else if (selectedAction == 1) {
                    if (locked) {
                        proPrefs.edit().putBoolean("lock", false).apply();
                        locked = false;
                    }
                } else if (selectedAction == 3) {
                    SharedPreferences.Editor editor = infoPrefs.edit();
                    editor.putString("dietitian", dietitianInfo);
                    editor.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    dietitianInfo = infoPrefs.getString("dietitian", " ");
                    String dataInfo = myPrefs.getString("info"," ");
                } else if (selectedAction == 4) {
                    SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
                    editor.putString("diet.chart", "");
                    editor.putString("info1", "");
                    editor.apply();
                    String dietChartInfo = myPrefs.getString("diet.chart", "");
                    String dietChartInfoone = myPrefs.getString("info1", "");

                }break;

            }
        }


    }

    /**
     * Advances state one step per press and saves it to "MyPref" before deciding what to do.
     * Presses that leave state below 3 close the activity; once state is 3, every later press
     * shows the rating dialog instead. Example: starting from 0, the first press stores 1 and
     * finishes, the second stores 2 and finishes, and the third stores 3 and opens the dialog.
     * onCreate and onStart reload the counter, so the count carries across launches.
     */
    @Override
    public void onBackPressed() {

        if (state == 0) {
            state = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", state);
            editor.apply();
        } else if (state == 1) {
            state = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", state);
            editor.apply();
        } else if (state == 2) {
            state = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", state);
            editor.apply();
        }

        if (state == 3) {
            // The dialog is shown before setContentView because AlertDialog installs its own
            // layout when first shown. Setting the content afterwards replaces that layout with
            // R.layout.rateus, so the findViewById calls below find its buttons.
            dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // Not cancelable, so back or an outside tap cannot dismiss it. Only the three button
            // listeners, each given this activity, act on it.
            dialog.setCancelable(false);
            dialog.setTitle("");
            Button yesButton = (Button) dialog.findViewById(R.id.bawesome);
            Button pleaseButton = (Button) dialog.findViewById(R.id.breason);
            Button resetButton = (Button) dialog.findViewById(R.id.blater);
            yesButton.setOnClickListener(new NineRateAppListener(this));
            resetButton.setOnClickListener(new NineResetListener(this));
            pleaseButton.setOnClickListener(new NineEmailClickListener(this));

        } else {

            finish();
        }
    }


    /**
     * Reads the preference flags before wiring the views, because the unlock drawable and whether
     * ads load depend on locked and checked.
     */
    @Override

    public void onCreate(Bundle b) {

        super.onCreate(b);
        setContentView(R.layout.activity_nine_chol);
        backgroundImage = (ImageView) findViewById(R.id.image1);
        backgroundImage.setBackgroundResource(R.drawable.nine_chol);
        String your_app_name = getString(R.string.app_name);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        state = myPrefs.getInt("key", state);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads1 = adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        // The two button bars come from two included layouts with separate ids. Each matching pair
        // of buttons gets the same kind of listener below.
        View include = findViewById(R.id.include);
        orderButton = (Button) include.findViewById(R.id.order);
        consultButton = (Button) include.findViewById(R.id.consult);
        contactUsButton1 = (Button) include.findViewById(R.id.contact_us);
        unlockProButton = (Button) include.findViewById(R.id.unlock_pro);
        View include2 = findViewById(R.id.include1);
        orderButton2 = (Button) include2.findViewById(R.id.order1);
        consultButton2 = (Button) include2.findViewById(R.id.consult1);
        contactUsButton2 = (Button) include2.findViewById(R.id.contact_us1);
        unlockProButton2 = (Button) include2.findViewById(R.id.unlock_pro1);
        infoPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianInfo = infoPrefs.getString("dietitian", "");
        String dataInfo = infoPrefs.getString("info", "");
        String dietChartInfo = infoPrefs.getString("diet.chart", "");
        String dietChartInfoone = infoPrefs.getString("info1", "");
        // Picks the unlock drawable from locked. This happens only here, so a later change to
        // "lock" shows only after the activity is recreated.
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {

            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }

        // Passes this activity twice: once as the Context and once as the i implementation that
        // declares d().
        billingClient = new c.a.a.a.b_2(null, true, this, this);
        // Hands a NineBillingSetupCallback holding this activity to billingClient.
        billingClient.e(new NineBillingSetupCallback(this));
        consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Only records action 3 for d(); the click starts nothing else.
                    selectedAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(nine.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });

        consultButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    selectedAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();

                    Toast.makeText(nine.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Records action 4, which makes d() blank the diet chart keys.
                    selectedAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(nine.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    selectedAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(nine.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, records action 1 so d() can clear the lock. Once unlocked, opens
                // AllProfeatures instead.
                if (locked) {

                    try {
                        selectedAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(nine.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }
                }
                else if (!locked){
                    Intent intent = new Intent(nine.this, AllProfeatures.class);
                    startActivity(intent);
                }






            }
        });
        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same behaviour as the first unlock button.
                if (locked){
                    try {
                        selectedAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(nine.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }

                else if(!locked) {
                    Intent intent = new Intent(nine.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            // ACTION_SENDTO with a mailto: URI matches only mail apps. The recipient, subject and
            // body come from the extras and the app name string.
            Intent emailIntent1 = new Intent(Intent.ACTION_SENDTO);
            emailIntent1.setData(Uri.parse("mailto:"));
            emailIntent1.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});

            emailIntent1.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));

            emailIntent1.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

            // If no activity can handle the intent, the ActivityNotFoundException is swallowed, so
            // the click does nothing rather than crashing.
            try {
                startActivity(Intent.createChooser(emailIntent1, "Send mail..."));

            } catch (android.content.ActivityNotFoundException ex) {

            }
        }
        });

        contactUsButton2.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            Intent emailIntent2 = new Intent(Intent.ACTION_SENDTO);
            emailIntent2.setData(Uri.parse("mailto:"));
            emailIntent2.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});

            emailIntent2.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));

            emailIntent2.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

            try {
                startActivity(Intent.createChooser(emailIntent2, "Send mail..."));

            } catch (android.content.ActivityNotFoundException ex) {

            }
        }
        });


        promoImage = (ImageView) findViewById(R.id.promo);
                subImage = (ImageView) findViewById(R.id.sub);
                backImage = (ImageView) findViewById(R.id.back);
                adCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
                adCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adContainer1 = (LinearLayout) findViewById(R.id.linearads1);
        adContainer2 = (LinearLayout) findViewById(R.id.linearads2);
        // Both ad containers start hidden and are revealed only by an ad listener. This leaves no
        // blank space when ads are off or fail to load.
        adContainer1.setVisibility(View.GONE);
        adContainer2.setVisibility(View.GONE);
        adCross1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // intentionally does nothing
            }
        });
        adCross2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // intentionally does nothing
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });
        // The back image goes through onBackPressed, so it advances the same counter and can raise
        // the rating dialog.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        // These calls only request a collection; memoryCache is emptied as well.
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();


        // Ads load only while checked is true. When it is false, adViewTop and adViewBottom stay
        // null, which is why onDestroy tests them before use.
        if (checked) {
                        adViewTop = (AdView) findViewById(R.id.adView1);
            // Each AdView stays hidden until its onAdLoaded makes both the view and its container
            // visible.
            adViewTop.setVisibility(View.GONE);
            AdRequest.Builder builder1 = new AdRequest.Builder();
            AdRequest adRequest1 = new AdRequest(builder1);
                       adViewTop.loadAd(adRequest1);

            adViewTop.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adViewTop.setVisibility(View.VISIBLE);
                    adContainer1.setVisibility(View.VISIBLE);
                }
            });

            adViewBottom = (AdView) findViewById(R.id.adView2);
            adViewBottom.setVisibility(View.GONE);
            AdRequest.Builder builder2 = new AdRequest.Builder();
            AdRequest adRequest2 = new AdRequest(builder2);
                    adViewBottom.loadAd(adRequest2);
            adViewBottom.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                                adViewBottom.setVisibility(View.VISIBLE);
                    adContainer2.setVisibility(View.VISIBLE);
                }
            });

        }
        Runtime.getRuntime().gc();
        System.gc();
        memoryCache.clear();
    }
    /**
     * Drops the background drawable and destroys whichever ad views exist before the superclass
     * call, then empties the cache directory. A failure there is printed and does not stop the
     * steps that follow.
     */
    @Override

    public void onDestroy() {
        backgroundImage.setBackgroundResource(0);
        if (adViewTop != null) adViewTop.destroy();
        if (adViewBottom != null) adViewBottom.destroy();
        super.onDestroy();

        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Runtime.getRuntime().gc();
        System.gc();

        try {
            PurchaseApplication.initialize();
            // always throws; the exception is logged below
            throw null;

        } catch (Exception e) {
            Log.e("Constraints", "Exception: " + e);
        }
    }

    /**
     * Deletes depth-first. For a directory, each child is deleted first, the method returns false
     * at the first child that fails, and only after all succeed is the directory itself deleted. A
     * plain file is deleted directly, and null or a path that is neither a file nor a directory
     * returns false. Example: a directory holding sub/b.txt has b.txt removed before sub, and sub
     * before the directory.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            }
        else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
        return fileOrDirectory.delete();
    }

    /**
     * Refreshes locked, checked and state from their preferences each time the activity becomes
     * visible. Click handlers and onBackPressed therefore see values written while another screen
     * was in front. The unlock drawables are not redrawn here.
     */
    @Override

    public void onStart() {
                proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
                locked = proPrefs.getBoolean("lock", true);
                paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        state = myPrefs.getInt("key", state);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads1 = adPrefs.getInt("ads", 0);
        super.onStart();
    }

    }
