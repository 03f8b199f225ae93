/*
 * Shows a vomiting-advice screen built from three HTML string resources, with two identical button
 * bars, a rating prompt on back presses and optional banner ads. State lives in shared preference
 * files: "lock" in "pro", "check" in "payment", the back-press count "key" in "MyPref", and the
 * "dietitian" value in "ashish". Each purchase button only records a number in pendingAction; when
 * the billing client later calls d, that number picks which preference to clear or fill. onStart
 * reloads the flags each time the screen becomes visible, but button images and ads are set up
 * only in onCreate.
 */
package com.example.barun.babyappalinone.Vomiting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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

import c.a.a.a.a;
import c.a.a.a.b;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners.ElevenBillingSetupListener;
import app.diet.listeners.ElevenFeedbackEmailListener;
import app.diet.listeners.ElevenRateClickListener;
import app.diet.listeners.ElevenResetClickListener;
import app.diet.listeners.ElevenResponseHandler;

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
 * The activity is passed twice to the b constructor in onCreate, and d below overrides the method
 * required by i.
 */
@SuppressWarnings("ConstantConditions")

public class ElevenActivity extends Activity implements i {

    /**
     * Each of these is filled once in onCreate from its own HTML string resource.
     */
    public TextView text, text1, text2;
    /**
     * The five preference files are "my pref1", "pro", "payment", "MyPref" and "ashish"; myPrefs
     * is reassigned to the same "MyPref" file in onBackPressed and onStart.
     */
    public SharedPreferences adPrefs, proPrefs, paymentPrefs, myPrefs, dietPrefs;
    /**
     * locked mirrors "lock" in "pro" and paymentChecked mirrors "check" in "payment"; both default
     * to true, are reloaded in onStart and are set to false by d.
     */
    public boolean locked, paymentChecked;
    /**
     * button, cButton1, button1 and button2 come from the include bar and button3, cButton2,
     * button4 and button5 from include1, so each action has two buttons with the same behaviour.
     */
    public Button button, button1, button2, button3, button4, button5, cButton1, cButton2;
    public AlertDialog alertDialog;
    /**
     * Back-press count, persisted as "key" in "MyPref"; onBackPressed steps it 0, 1, 2, 3 and
     * shows the rating dialog at 3.
     */
    public int i;
    /**
     * layout1 and layout2 hold the ad banners and stay GONE until an ad loads.
     */
    public LinearLayout layout1, cross1, layout2, cross2;
    public ImageView view1, view2, view3;
    /**
     * Assigned only when paymentChecked is true in onCreate, which is why onDestroy null-checks
     * them.
     */
    public AdView adView1, adView2;
    public MemoryCache helper = new MemoryCache();
    public a billingClient;
    /**
     * Set by the click listeners: 1 for the unlock buttons while locked, 3 for the consult
     * buttons, 4 for the order buttons; no listener in this class sets 2, and the default is 0.
     */
    public int pendingAction;
    /**
     * Starts as the "dietitian" value from "ashish" and is replaced in d by the first entry of
     * billingClient.c("inapp").
     */
    public String val;

    /**
     * Handles only result codes 0 and 7; any other value of billingResult.a does nothing. Both
     * cases apply the same preference change chosen by pendingAction, but only case 0 then leaves
     * for MainActivity and consumes purchases.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        switch (billingResult.a) {
            case 0:
                h.a result = billingClient.c("inapp");
                // This replaces val before the branches, so with pendingAction 3 the value just
                // read is what gets stored under "dietitian".
                val = result.a.get(0).a();
                result.a.get(0).a();
                // Clearing "check" makes the next onCreate read paymentChecked as false and skip
                // loading both ad views; the guard avoids a write when it is already false.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        SharedPreferences.Editor editor = paymentPrefs.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    // Once "lock" is false, button2 and button5 open AllProfeatures at once, and
                    // the next onCreate shows them with the go_to_pro_feature image.
                    if (locked) {
                        SharedPreferences.Editor editor = proPrefs.edit();
                        editor.putBoolean("lock", false);
                        editor.apply();
                        locked = false;
                    }
                } else if (pendingAction == 3) {
                    // apply() updates the in-memory preferences straight away, so reading
                    // "dietitian" back returns the val just written, e.g. "X" in gives "X" out.
                    SharedPreferences.Editor editor = dietPrefs.edit();
                    editor.putString("dietitian", val);
                    editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    val = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    // Mode 0 is MODE_PRIVATE; both keys are blanked in the "sampleuser" file, not
                    // in "ashish" where onCreate reads the same key names.
                    SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
                    editor.putString("diet.chart", "");
                    editor.putString("info1", "");
                    editor.apply();
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
                // finish() does not stop this method, so MainActivity is started and the consume
                // loop below still runs while this screen closes.
                finish();
                Intent it1 = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(it1);
                // Each purchase whose b() equals 1 has its c() token wrapped in an f and passed to
                // billingClient.a with a handler holding this activity; a null token throws and
                // stops the loop, so later purchases are not consumed.
                for (h purchase : purchases) {
                    if (purchase.b() == 1) {
                        // Consume the purchase.
                        String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        billingClient.a(consumeParams, new ElevenResponseHandler(this));
                    }
                }
                break;
            // Same preference updates as case 0, but val is not refreshed first, so pendingAction
            // 3 stores whatever val already held (the onCreate value or one set by an earlier case
            // 0); the screen stays open and nothing is consumed.
            case 7:
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        SharedPreferences.Editor editor = paymentPrefs.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        paymentChecked = false;
                    }

                } else if (pendingAction == 1) {
                    if (locked) {
                        SharedPreferences.Editor editor = proPrefs.edit();
                        editor.putBoolean("lock", false);
                        editor.apply();
                        locked = false;
                    }
                } else if (pendingAction == 3) {
                    SharedPreferences.Editor editor = dietPrefs.edit();
                    editor.putString("dietitian", val);
                    editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    val = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
                    editor.putString("diet.chart", "");
                    editor.putString("info1", "");
                    editor.apply();
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // rateapp is a snapshot of i taken before any branch changes it. Each branch advances the
        // count by one and saves it under "key", so the count survives a restart because onCreate
        // and onStart reload it. Trace: i=1 becomes 2 and the screen finishes; i=2 becomes 3 and
        // the dialog opens; i=3 matches no branch and stays 3, so every later press opens the
        // dialog again. Any value outside 0 to 3 is left unchanged and the screen finishes.
        int rateapp = i;
        SharedPreferences.Editor editor;
        // count back presses; the third one asks for a rating instead of closing
        if (rateapp == 0) {
            i = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = myPrefs.edit();
            editor.putInt("key", i);
            editor.apply();
        } else if (rateapp == 1) {
            i = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = myPrefs.edit();
            editor.putInt("key", i);
            editor.apply();
        } else if (rateapp == 2) {
            i = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = myPrefs.edit();
            editor.putInt("key", i);
            editor.apply();
        }
        if (i == 3) {
            // The rateus layout is set after show(), and the three buttons are looked up inside
            // it; because the dialog cannot be cancelled, it closes only through what those
            // buttons do.
            alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.show();
            alertDialog.setContentView(R.layout.rateus);
            alertDialog.setCancelable(false);
            alertDialog.setTitle("");
            Button awesomeButton = (Button) alertDialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button) alertDialog.findViewById(R.id.breason);
            Button laterButton = (Button) alertDialog.findViewById(R.id.blater);
            // Each listener receives this activity.
            awesomeButton.setOnClickListener(new ElevenRateClickListener(this));
            laterButton.setOnClickListener(new ElevenResetClickListener(this));
            reasonButton.setOnClickListener(new ElevenFeedbackEmailListener(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eleven_vomiting);
        text = (TextView) findViewById(R.id.tv11);
        CharSequence styledText;
        // Html.fromHtml turns the markup in the string resource into styled text for the TextView.
        styledText = Html.fromHtml(getResources().getString(R.string.eleven_vomiting));
        text.setText(styledText);

        text1 = (TextView) findViewById(R.id.tv111);
        styledText = Html.fromHtml(getResources().getString(R.string.eleven1_vomiting));
        text1.setText(styledText);

        text2 = (TextView) findViewById(R.id.tv112);
        styledText = Html.fromHtml(getResources().getString(R.string.eleven2_vomiting));
        text2.setText(styledText);

        // Both flags default to true, so on a fresh install ads are requested and the pro buttons
        // show the unlock image.
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current i (0 on a new instance) is the default when "key" has never been saved.
        i = myPrefs.getInt("key", i);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);


        // Each button bar is searched inside its own include container.
        button = (Button) findViewById(R.id.include).findViewById(R.id.order);
        cButton1 = (Button) findViewById(R.id.include).findViewById(R.id.consult);

        button1 = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        button2 = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        button3 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        cButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);

        button4 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        button5 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        // Seeds val with an empty default, which case 7 in d would store if it runs before any
        // case 0.
        val = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");

        // The pro buttons' image is chosen once here from locked; a later change made in d is not
        // redrawn until the activity is recreated.
        if (!locked) {
            button2.setBackgroundResource(R.drawable.go_to_pro_feature);
            button5.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            button2.setBackgroundResource(R.drawable.unlock_pro);
            button5.setBackgroundResource(R.drawable.unlock_pro);
        }

        // connect to the billing service
        billingClient = new b(null, true, this, this);
        // The setup listener also receives this activity; purchase results come back through d
        // above.
        billingClient.e(new ElevenBillingSetupListener(this));

        // The consult buttons only record pendingAction 3; nothing here starts a purchase, so the
        // value matters only when d is next called.
        cButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ElevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ElevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The order buttons record pendingAction 4, which makes d blank "diet.chart" and "info1"
        // in "sampleuser".
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ElevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ElevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // locked is read at click time, so a change made by d applies at once even though the
        // button image stays as onCreate set it.
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ElevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(ElevenActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        button5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ElevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(ElevenActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps; the
                // recipient, subject and body arrive as extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String emailaddress[] = {"support@helpdesk.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, emailaddress);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    // If no app can handle the chooser, the exception is caught and nothing is
                    // shown.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        // Same email intent as button1, for the second button bar.
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String emailaddress[] = {"support@helpdesk.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, emailaddress);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        view1 = (ImageView) findViewById(R.id.promo);
        view2 = (ImageView) findViewById(R.id.sub);
        view3 = (ImageView) findViewById(R.id.back);
        cross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        cross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        layout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden so no empty banner space shows before an ad loads or
        // when ads are skipped.
        layout1.setVisibility(View.GONE);
        layout2 = (LinearLayout) findViewById(R.id.linearads2);
        layout2.setVisibility(View.GONE);


        cross1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        cross2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });


        // The promo image opens GiftActivity.
        view1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        view3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back image goes through onBackPressed, so its taps count toward the rating
                // prompt too.
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        // Ads are requested only while "check" is true; each AdView stays GONE until its
        // onAdLoaded callback shows both it and its container.
        if (paymentChecked) {
            adView1 = (AdView) findViewById(R.id.adView1);
            adView1.setVisibility(View.GONE);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            adView1.loadAd(adRequest);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    layout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (AdView) findViewById(R.id.adView2);
            adView2.setVisibility(View.GONE);
            AdRequest.Builder builder1 = new AdRequest.Builder();
            AdRequest adRequest1 = new AdRequest(builder1);
            adView2.loadAd(adRequest1);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Ad views are destroyed only if onCreate created them, that is when paymentChecked was
        // true.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        System.gc();
        Runtime.getRuntime().gc();
        try {
            // Removes the whole cache directory including the directory itself; a false result is
            // ignored, and exceptions are only printed.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PurchaseApplication.initialize();
            // always fails; handled below
            throw null;
        } catch (Exception e) {
            Log.e("Constraints", "Exception: " + e);
        }
    }

    /**
     * Deletes depth-first because File.delete removes only empty directories. Trace: dir holding
     * a.txt and sub/b.txt deletes a.txt, b.txt, sub and then dir, returning true. The first child
     * that fails makes it return false at once, leaving that child's remaining siblings and dir in
     * place. A null argument, or a path that is neither a directory nor a file, returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            return fileOrDirectory.delete();
        }

        if (fileOrDirectory != null && fileOrDirectory.isFile())
            return fileOrDirectory.delete();
        else
            return false;
    }

    @Override
    public void onStart() {
        // The flags are reloaded each time the activity becomes visible, so values written while
        // it was stopped take effect here; the button images and ad views are not rebuilt.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // As in onCreate, the in-memory count is the default when "key" is absent.
        i = myPrefs.getInt("key", i);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }

}
