/*
 * Shows one cavity page with pro-unlock, order and consult buttons, and a tap on those buttons
 * only records a pending action code. The callback d later applies that code. For result codes 0
 * and 7, d reads billingResult.a and updates stored flags: the pro lock, the ad check and the
 * order text. For code 0 it also opens MainActivity and passes each purchased token to
 * billingClient.a. The flags are read in onCreate and read again in onStart, and paymentChecked
 * decides whether the two banner ads load. Back presses are counted in preferences, and from the
 * third press on a rating dialog appears instead of the screen closing.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners4.NineBillingSetupListener;
import app.ui.listeners4.NineEmailClickListener;
import app.ui.listeners4.NineLogListener;
import app.ui.listeners4.NineOpenAppListener;
import app.ui.listeners4.NineResetListener;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements i, whose method d is overridden below; this activity is passed to the b_2 constructor
 * in onCreate.
 */
public class NineActivity extends Activity implements i {
    public a_2 billingClient;
    public ImageView promoImage, subImage, backImage;
    public MemoryCache helper = new MemoryCache();
    public Button orderButton, consultButton, contactUsButton, unlockProButton;
    public Button orderButton1, consultButton1, contactUsButton1, unlockProButton1;

    public SharedPreferences paymentPrefs;
    /**
     * Copy of the "check" flag in the "payment" file, true when the key is absent. While it is
     * true, onCreate loads both banner ads, and d sets it and the stored flag to false for action
     * 2.
     */
    public boolean paymentChecked;

    /**
     * Back-press counter stored as "key" in "MyPref". onBackPressed moves it from 0 to 1, 2 and
     * then 3, and it stays at 3.
     */
    public int clickCount;
    public SharedPreferences myPrefs;
    public AlertDialog rateDialog;

    public SharedPreferences adsPrefs;

    public SharedPreferences proPrefs;
    /**
     * Copy of "lock" in the "pro" file, true when the key is absent. It picks the unlock button
     * image and decides whether a tap records action 1 or opens AllProfeatures.
     */
    public boolean locked;

    public AdView topAdView, bottomAdView;
    public LinearLayout adsCrossLayout1, adsCrossLayout2;
    public LinearLayout adsLayout1, adsLayout2;

    public SharedPreferences orderPrefs;
    /**
     * Code set by the last button tap: 1 for unlock, 3 for consult, 4 for order, and d also
     * handles 2. It starts at 0, and for 0 d updates no preference.
     */
    public int pendingAction;
    /**
     * Value kept under "dietitian" in orderPrefs; d replaces it with a() of the first item from
     * billingClient.c("inapp").
     */
    public String dietitian;

    public TextView titleText, subtitleText1, subtitleText2;

    @Override
    public void d(e billingResult, List<h> purchases) {
        // Only result codes 0 and 7 are handled; any other code leaves every flag and the screen
        // unchanged.
        switch (billingResult.a) {
            case 0:
                h.a_2 pur = billingClient.c("inapp");
                // get(0) needs the list to hold at least one item; on an empty list it throws
                // IndexOutOfBoundsException.
                h item_purchased = pur.a.get(0);
                dietitian = item_purchased.a();
                item_purchased = pur.a.get(0);
                item_purchased.a();

                // Example: a tap on unlock while locked sets pendingAction to 1, so "lock" in the
                // pro file is written false, and the next onCreate gives the button the
                // pro-feature image.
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
                    // Code 3 writes the item value and an instruction text into orderPrefs, then
                    // reloads dietitian from the stored value.
                    AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                    dietitian = orderPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {
                    AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");

                }
                // finish() only schedules the close, so the token loop below still runs after
                // MainActivity is started from the application context.
                finish();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);

                // Each entry in state 1 has its token put into a new f and passed to
                // billingClient.a with a NineLogListener; entries in other states are skipped.
                for (h purchase : purchases) {
                    // 1 = purchased
                    if (purchase.b() == 1) {
                        final String token = purchase.c();
                        // A null token ends the callback with IllegalArgumentException, so later
                        // entries in the list are not reached.
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        } else {
                            f consumeParams = new f();
                            consumeParams.a = token;

                            NineLogListener listener = new NineLogListener(NineActivity.this);
                            billingClient.a(consumeParams, listener);
                        }
                    }
                }
                break;
            // Code 7 applies the same preference updates as code 0 but does not close the screen,
            // navigate or pass any token on.
            case 7:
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
                    AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                    dietitian = orderPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {
                    AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");

                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Each press adds one to the stored count until it reaches 3, and apply() saves it so the
        // value outlives the activity. Example: a stored 0 becomes 1 and the screen closes. The
        // next two visits give 2 (the screen closes) and then 3 (the dialog shows). At 3 no branch
        // matches, so every later press shows the dialog.
        if (clickCount == 0) {
            clickCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", clickCount);
            editor.apply();

        } else if (clickCount == 1) {
            clickCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", clickCount);
            editor.apply();

        } else if (clickCount == 2) {
            clickCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", clickCount);
            editor.apply();

        }

        if (clickCount == 3) {
            // show() runs before setContentView because AlertDialog installs its own layout when
            // first shown, which would replace a layout set earlier. The rateus buttons can only
            // be found after this.
            rateDialog = new AlertDialog.Builder(NineActivity.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // The dialog cannot be dismissed with back or an outside tap, so the user has to pick
            // one of the three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button buttonAwesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button buttonReason = (Button) rateDialog.findViewById(R.id.breason);
            Button buttonLater = (Button) rateDialog.findViewById(R.id.blater);


            buttonAwesome.setOnClickListener(new NineOpenAppListener(NineActivity.this));


            buttonLater.setOnClickListener(new NineResetListener(NineActivity.this));


            buttonReason.setOnClickListener(new NineEmailClickListener(NineActivity.this));

        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_cavity);


        titleText = (TextView) findViewById(R.id.tv9);
        // Html.fromHtml renders the markup in each string resource, so its tags appear as
        // formatting rather than as literal text.
        titleText.setText(Html.fromHtml(getResources().getString(R.string.nine_cavity)));

        subtitleText1 = (TextView) findViewById(R.id.tv91);
        subtitleText1.setText(Html.fromHtml(getResources().getString(R.string.nine1_cavity)));

        subtitleText2 = (TextView) findViewById(R.id.tv92);
        subtitleText2.setText(Html.fromHtml(getResources().getString(R.string.nine2_cavity)));


        // Preferences are read before the buttons are styled and before ads load, because both
        // depend on locked and paymentChecked.
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // clickCount is still 0 at this point, so a missing key gives 0.
        clickCount = myPrefs.getInt("key", clickCount);

        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);

        // The two included layouts hold matching button sets, and the handlers below wire each set
        // identically.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        orderPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);

        dietitian = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");

        // The unlock image reflects the lock state as it was when the activity was created.
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

        }


        // STEP 1
        billingClient = new b_2(null, true, NineActivity.this, NineActivity.this);

        //STEP 2 Set up BillingClient

        billingClient.e(new NineBillingSetupListener(NineActivity.this));


        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The tap only records code 3; the stored order text is written later, when d
                    // runs.
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });


        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Records code 4, which makes d write empty diet-chart strings into
                    // orderPrefs.
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When locked, the tap records code 1 for d. Otherwise pro is already unlocked and
                // the tap opens AllProfeatures directly.
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!locked) {
                    Intent intent = new Intent(NineActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!locked) {
                    Intent intent = new Intent(NineActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SENDTO with a bare mailto: URI limits the chooser to mail apps. The extras
                // pre-fill the address, a subject built from app_name, and a greeting body.
                final Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));  // only email apps should handle this

                String s = AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString();
                email.putExtra(Intent.EXTRA_SUBJECT, s);
                email.putExtra(Intent.EXTRA_TEXT, "Dear "
                        + "company.example Technical Support"
                        + "\n" + "I downloaded your App "
                        + getResources().getString(R.string.app_name)
                        + " and I have following Query:" + "\n\n");

                email.putExtra(Intent.EXTRA_EMAIL, new String[]{
                        "support@company.example"
                });

                // If no mail app is installed, the ActivityNotFoundException is swallowed and the
                // tap does nothing.
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));  // only email apps should handle this

                String s = AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString();
                email.putExtra(Intent.EXTRA_SUBJECT, s);
                email.putExtra(Intent.EXTRA_TEXT, "Dear "
                        + "company.example Technical Support"
                        + "\n" + "I downloaded your App "
                        + getResources().getString(R.string.app_name)
                        + " and I have following Query:" + "\n\n");

                email.putExtra(Intent.EXTRA_EMAIL, new String[]{
                        "support@company.example"
                });

                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);

        subImage = (ImageView) findViewById(R.id.sub);


        backImage = (ImageView) findViewById(R.id.back);


        adsCrossLayout1 = findViewById(R.id.AdsCross1);
        adsCrossLayout2 = findViewById(R.id.AdsCross2);

        adsLayout1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a skipped or
        // failed load leaves no empty block on screen.
        adsLayout1.setVisibility(View.GONE);

        adsLayout2 = findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });


        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image calls onBackPressed, so its taps also count toward the rating
                // dialog.
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();


        // Ads load only while paymentChecked is true. Once "check" is stored as false, later
        // visits skip both AdViews and leave the fields null.
        if (paymentChecked) {
            topAdView = findViewById(R.id.adView1);

            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);

            AdRequest adRequest1 = new AdRequest(builder);
            topAdView.loadAd(adRequest1);
            // onAdLoaded makes both the AdView and its container visible, undoing the hidden state
            // set earlier in onCreate.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);


                }
            });

            bottomAdView = findViewById(R.id.adView2);

            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);

            AdRequest adRequest2 = new AdRequest(builder1);
            bottomAdView.loadAd(adRequest2);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);


                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The AdViews are assigned only when ads were loaded, hence the null checks, and they are
        // destroyed before super.onDestroy().
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            File dir = getCacheDir();
            // Deletes the whole cache directory tree; any exception is printed and teardown
            // continues.
            deleteRecursive(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            // Everything thrown in this block is caught and logged with the "Exception: " prefix
            // and the tag "Constraints", so it never escapes onDestroy.
            PurchaseApplication.initialize();
            // always fails here and is logged below
            throw new NullPointerException();
        } catch (Exception e) {
            String appStart = "Exception: ";
            AppUtils.logException(appStart, e, "Constraints");
        }
    }

    /**
     * Deletes depth first: every child, then the directory itself. It returns false at the first
     * child that cannot be deleted, and also for null or a path that is neither file nor
     * directory. Example: cache/a/b.txt deletes b.txt, then a, then cache, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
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
    public void onStart() {
        // Reads the lock, payment and count values again each time the activity starts, so values
        // written by d or by other screens affect later taps and back presses.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The in-memory clickCount serves as the default, so a missing key keeps the current
        // count.
        clickCount = myPrefs.getInt("key", clickCount);

        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);


        super.onStart();
    }
}
