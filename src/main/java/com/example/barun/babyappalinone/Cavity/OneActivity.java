/*
 * Shows a screen of three HTML-formatted cavity text blocks, two identical rows of four action
 * buttons, two banner ad slots, and a rating dialog reached by pressing back. State lives in
 * several SharedPreferences files: "payment"/"check" decides whether ads are requested,
 * "pro"/"lock" picks the unlock button's image and click behaviour, "MyPref"/"key" counts back
 * presses, and "ashish" holds the order strings. The consult, order and unlock buttons only record
 * a number in pendingAction. When d is later called with code 0 or 7, it reads that number to
 * choose which stored flag or string to change, so a button must have been pressed first for any
 * branch to run. onStart reloads the flags each time the screen comes back into view.
 */
package com.example.barun.babyappalinone.Cavity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.ui.listeners4.OneRateListener;
import app.ui.listeners4.OneExitListener;
import app.ui.listeners4.OneFeedbackMailListener;
import app.ui.listeners4.OneBillingSetupListener;
import app.ui.listeners4.OneResultListener;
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

public class OneActivity extends Activity implements i {
    /**
     * Built in onCreate as a b_2 that gets this activity as both of its last two arguments; d
     * calls its c and a methods.
     */
    public a_2 billingClient;
    public SharedPreferences myPrefs1;
    public SharedPreferences myPrefs;
    public SharedPreferences orderPrefs;
    public TextView titleText, textLine2, textLine1;
    public ImageView backImage, promoImage, subImage;
    public Button consultButton2, consultButton, orderButton2, orderButton;
    public Button contactButton, contactButton2, unlockProButton, unlockProButton2;
    public SharedPreferences proPrefs;
    /**
     * Copy of "lock" in the "pro" file, default true; d sets it to false, and the unlock buttons
     * read it on every click.
     */
    public boolean proLocked;
    public SharedPreferences paymentPrefs;
    /**
     * Copy of "check" in the "payment" file, default true; while it is true, onCreate loads both
     * banner ads.
     */
    public boolean paymentChecked;
    /**
     * Starts at 0. Consult buttons set 3, order buttons 4 and the unlock buttons 1 while locked; d
     * reads the value and does nothing for 0.
     */
    public int pendingAction;
    public MemoryCache adHelper = new MemoryCache();
    /**
     * Persisted as "key" in "MyPref"; it moves from 0 to 1, 2 and then 3 with successive back
     * presses and stays at 3.
     */
    public int backPressCount;
    /**
     * Loaded from "dietitian" in the "ashish" file; d overwrites it with the first entry returned
     * by billingClient.c("inapp").
     */
    public String dietitianName;
    public AdView adView1, adView2;
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    public AlertDialog rateDialog;

    /**
     * Only codes 0 and 7 do any work. Both clear the flag, or write the strings, that match
     * pendingAction. Code 0 also reads the first result entry, closes this screen, opens
     * MainActivity and hands each entry of purchases whose b() is 1 to billingClient.a. Code 7
     * makes the same preference changes but stays on this screen and hands nothing on.
     */
    @Override
    public void d(e responseCode,
                  List<h> purchases) {
        // 0: the purchase went through
        if (responseCode.a == 0) {
            h.a_2 purchasesResult =
                    billingClient.c("inapp");
            // If the list is empty, get(0) throws IndexOutOfBoundsException, and none of the
            // updates or the navigation below take place.
            dietitianName = purchasesResult.a.get(0).a();
            String info = purchasesResult.a.get(0).a();
            if (pendingAction == 2) {

                // The write happens only while the flag is still true, so a repeated result does
                // not write again. Once false is stored, later onCreate runs skip loading ads.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                // Once "lock" is false, the unlock buttons open AllProfeatures instead of
                // recording action 1. The go_to_pro_feature image appears the next time onCreate
                // runs.
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;

                }

            } else if (pendingAction == 3) {
                // Stores the dietitianName just read from the result, together with fixed
                // instruction text, under "dietitian" and "info" in the "ashish" file.
                SharedPreferences.Editor editor = orderPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", dietitianName,
                        "info", "you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                // Reads the stored name back into the field; the default " " is used if the key is
                // absent.
                dietitianName = orderPrefs.getString("dietitian", " ");
                info = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                // Blanks "diet.chart" and "info1" in the "ashish" file.
                AppUtils.putStrings(orderPrefs, "diet.chart",
                        "", "info1", "");
                String diet_chart = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");
            }


            // finish() runs before MainActivity starts, so this screen is not left on the back
            // stack behind it.
            OneActivity.this.finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            // consume every purchased item (state 1)
            for (h purchase : purchases) {
                if (purchase.b() == 1) {
                    String purch = purchase.c();
                    // A null token throws here and abandons every later entry in the loop,
                    // including ones not yet handed on.
                    if (purch == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // The token goes into a new f as field a and is passed to billingClient.a with
                    // a OneResultListener bound to this activity.
                    f params = new f();
                    params.a = purch;
                    OneResultListener consumeResponseListener = new OneResultListener(OneActivity.this);
                    billingClient.a(params, consumeResponseListener);

                }

            }


        } else if (responseCode.a == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
        } else if (responseCode.a == 7) {
            // 7: the item is already owned

            if (pendingAction == 2) {

                // Same flag clearing as the code 0 branch, so a second press after an earlier
                // success still updates the stored state.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {

                if (proLocked) {

                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {

                // Unlike the code 0 branch, nothing is read from the result here, so the name
                // written is whatever dietitianName already held, loaded in onCreate or set by an
                // earlier d.
                SharedPreferences.Editor editor = orderPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", dietitianName,
                        "info", "you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                dietitianName = orderPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                AppUtils.putStrings(orderPrefs, "diet.chart", "",
                        "info1", "");
                String diet_chart = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");
            }
        }
    }

    /**
     * Worked case with a stored count of 0: the first press stores 1 and finishes, the second
     * stores 2 and finishes, and the third stores 3 and shows the dialog. Every press after that
     * shows the dialog as well, because no branch moves the count past 3.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // A separate if rather than else-if, so the press that raises the count to 3 opens the
        // dialog straight away.
        if (backPressCount == 3) {

            rateDialog = new AlertDialog.Builder(this).create();

            rateDialog.show();
            // The layout is set after show(), so it replaces the content the dialog puts in place
            // when it is first shown; the findViewById calls below depend on this.
            rateDialog.setContentView(R.layout.rateus);

            // The dialog cannot be cancelled, so back cannot dismiss it; only the three buttons
            // wired below respond.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button Later_button, Rate_button, Reason_button;

            Rate_button = (Button) rateDialog.findViewById(R.id.bawesome);
            Reason_button = (Button) rateDialog.findViewById(R.id.breason);
            Later_button = (Button) rateDialog.findViewById(R.id.blater);

            Rate_button.setOnClickListener(new OneRateListener(OneActivity.this));

            Later_button.setOnClickListener(new OneExitListener(OneActivity.this));

            Reason_button.setOnClickListener(new OneFeedbackMailListener(OneActivity.this));
        } else {
            finish();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_cavity);

        titleText = (TextView) findViewById(R.id.tv1);
        titleText.setText(Html.fromHtml(getResources()
                .getString(R.string.one_cavity)));

        textLine1 = (TextView) findViewById(R.id.tv11);
        textLine1.setText(Html.fromHtml(getResources()
                .getString(R.string.one1_cavity)));

        textLine2 = (TextView) findViewById(R.id.tv12);
        textLine2.setText(Html.fromHtml(getResources()
                .getString(R.string.one2_cavity)));

        paymentPrefs = getSharedPreferences("payment",
                MODE_PRIVATE);
        // The default of true means that, on a fresh install, ads load and the payment branches in
        // d can run.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref",
                MODE_PRIVATE);
        // The fallback is the field's current value, which is 0 on a new instance.
        backPressCount = myPrefs.getInt("key", backPressCount);
        myPrefs1 = getSharedPreferences("my pref1",
                MODE_PRIVATE);
        int key_ads = myPrefs1.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro",
                MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);


        // The two included layouts each hold the same four buttons under different ids, and both
        // copies are wired the same way below.
        View view = findViewById(R.id.include);

        orderButton = (Button) view.findViewById(R.id.order);
        consultButton = (Button) view.findViewById(R.id.consult);
        contactButton = (Button) view.findViewById(R.id.contact_us);
        unlockProButton = (Button) view.findViewById(R.id.unlock_pro);


        View view1 = findViewById(R.id.include1);

        orderButton2 = (Button) view1.findViewById(R.id.order1);
        consultButton2 = (Button) view1.findViewById(R.id.consult1);
        contactButton2 = (Button) view1.findViewById(R.id.contact_us1);
        unlockProButton2 = (Button) view1.findViewById(R.id.unlock_pro1);
        orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianName = orderPrefs.getString("dietitian", "");
        final String info = orderPrefs.getString("info", "");
        final String diet_chart = orderPrefs.getString("diet.chart", "");
        final String info1 = orderPrefs.getString("info1", "");

        // The image is chosen only here; onStart refreshes proLocked but does not swap these
        // backgrounds.
        if (proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        }

        // The setup listener receives this activity, and the instance built here is the one d uses
        // later.
        billingClient = new b_2(null, true, this, this);


        billingClient.e(new OneBillingSetupListener(this));


        // Pressing this only records action 3; nothing else runs until d is called.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }


        });

        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }


        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 4;

                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 4;

                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }


        });


        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Locked: records action 1 for d. Unlocked: opens the AllProfeatures screen
                // directly.
                if (proLocked) {

                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }


                } else if (!proLocked) {

                    Intent intent = new Intent(OneActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }


            }


        });

        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (proLocked) {

                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }


                } else if (!proLocked) {

                    Intent intent = new Intent(OneActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }


            }


        });

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                // The subject and body both name the app through the app_name string resource.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" +

                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                // The chooser lists the matching apps. If none can handle the intent, the
                // exception is caught and nothing is shown to the user.
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }

            }


        });

        contactButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" +

                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }

            }


        });


        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);

        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);

        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        // The empty handlers consume taps on the two ad cross areas and do nothing else.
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

                Intent intent = new Intent(getApplicationContext(),
                        GiftActivity.class);
                startActivity(intent);

            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed means this image also advances the back-press
                // count and can open the rating dialog.
                onBackPressed();
            }


        });
        System.gc();
        Runtime.getRuntime().gc();
        adHelper.clear();


        // Ads are requested only while paymentChecked is true. After d stores false, later
        // launches never reach this block, and adView1 and adView2 stay null.
        if (paymentChecked)

        {
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest = new AdRequest(builder);
            adView1.loadAd(adRequest);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The view and its container become visible together, once a banner has
                    // actually loaded.
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);
            adView2.loadAd(adRequest1);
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

        // The null checks cover launches where ads were never requested because paymentChecked was
        // false.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Any exception from clearing the cache directory is printed, and the cleanup calls below
        // still run.
        try {
            deleteDir(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            // An exception thrown here is logged through AppUtils.logException with the tag
            // "Constraints" and is not rethrown.
            PurchaseApplication.initialize();

        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");

        }
    }

    /**
     * Deletes depth-first: for cache/a/b.txt it removes b.txt, then a, then cache. It stops and
     * returns false at the first entry that fails, leaving the rest in place, and returns false
     * for null or for a path that is neither a file nor a directory.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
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

    /**
     * Reloads the lock flag, payment flag and back-press count each time the screen returns to
     * view, so click handlers and the next back press see values changed elsewhere, for example by
     * d.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro",
                MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment",
                MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref",
                MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        myPrefs1 = getSharedPreferences("my pref1",
                MODE_PRIVATE);
        int key_ads = myPrefs1.getInt("ads", 0);
        super.onStart();
    }


}
