/*
 * Shows a screen of three HTML-formatted text resources with two identical button bars, two banner
 * ads and a back-press rate prompt, all driven by flags kept in SharedPreferences. onCreate and
 * onStart read the flags. The buttons either record a pending_option, open another screen or start
 * an email. The d override later applies that option to the stored flags and strings. back_count
 * is saved across launches and decides when onBackPressed shows the rate dialog instead of
 * finishing.
 */
package com.example.barun.babyappalinone.HandFoodMouth;

import android.app.Activity;
import android.app.AlertDialog;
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
import app.billing.TenRateLinkClick;
import app.billing.TenResetClick;
import app.billing.TenFeedbackEmailClickListener;
import app.billing.TenBillingSetupListener;
import app.billing.TenPurchaseStateHandler;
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

public class TenActivity extends Activity
        implements i {
    public Button order, order1;
    public Button consult, consult1;
    public Button contact_us, contact_us1;
    public AdView mAdView, mAdView2;
    public Button unlock_pro, unlock_pro1;
    /**
     * Read from "pro" with a default of true. While true, the unlock buttons record option 1; once
     * d stores false, they open AllProfeatures instead and show different artwork on the next
     * onCreate.
     */
    public boolean lock;
    public ImageView iv, iv1, back;
    public SharedPreferences proPreferences, paymentPreferences, myPreferences, myPreferences1, orderPreferences;
    /**
     * Read from "payment" with a default of true. While true, onCreate requests both banner ads;
     * d's option 2 stores false, so later launches skip them.
     */
    public boolean check;
    public a_2 mBillingClient;
    /**
     * Set to 3 by the consult buttons, 4 by the order buttons and 1 by the unlock buttons while
     * lock is true. d switches on it, so a result arriving before any press leaves it at 0 and
     * matches no case.
     */
    public int pending_option;
    public String dietitian;
    public LinearLayout ads_cross1, ads_cross2, ads_parent1, ads_parent2;
    public AlertDialog ratedialog;
    public MemoryCache memoryCleaner = new MemoryCache();
    /**
     * Saved under "key" in "MyPref". onBackPressed steps it through 0, 1, 2 and 3, and only 3
     * opens the rate dialog.
     */
    public int back_count;
    public TextView tv10, tv11, tv12;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_hand);
        tv10 = (TextView) findViewById(R.id.tv10);
        tv10.setText(Html.fromHtml(getResources().getString(R.string.ten_hand)));

        tv11 = (TextView) findViewById(R.id.tv101);
        tv11.setText(Html.fromHtml(getResources().getString(R.string.ten1_hand)));

        tv12 = (TextView) findViewById(R.id.tv102);
        tv12.setText(Html.fromHtml(getResources().getString(R.string.ten2_hand)));

        paymentPreferences = getSharedPreferences("payment", MODE_PRIVATE);
        check = paymentPreferences.getBoolean("check", true);
        myPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value, 0 on a fresh activity, is the fallback, so counting starts at 0
        // when nothing is stored.
        back_count = myPreferences.getInt("key", back_count);
        myPreferences1 = getSharedPreferences("my pref1", MODE_PRIVATE);
        myPreferences1.getInt("ads", 0);
        proPreferences = getSharedPreferences("pro", MODE_PRIVATE);
        lock = proPreferences.getBoolean("lock", true);
        // Both included bars carry the same four buttons, and each pair is wired identically
        // below, so either bar behaves the same.
        order = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consult = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contact_us = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlock_pro = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        order1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consult1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contact_us1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlock_pro1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPreferences = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitian = orderPreferences.getString("dietitian", "");
        orderPreferences.getString("info", "");
        orderPreferences.getString("diet.chart", "");
        orderPreferences.getString("info1", "");
        // Example: with no stored "lock", the default true selects the unlock_pro artwork for both
        // buttons.
        if (lock == false) {
            unlock_pro.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlock_pro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlock_pro.setBackgroundResource(R.drawable.unlock_pro);
            unlock_pro1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is passed as both of the last two arguments. It implements i, and d below
        // is that interface's method, which reads the pending_option set by the buttons.
        mBillingClient = new b_2(null, true, this, this);
        mBillingClient.e(new TenBillingSetupListener(this));
        consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only records option 3 for d; if an IllegalStateException escapes, a toast asks
                // for a Google account.
                try {
                    pending_option = 3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(TenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consult1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pending_option = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(TenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pending_option = 4;


                } catch (
                        IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(TenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        order1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pending_option = 4;


                } catch (
                        IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(TenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlock_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With lock true the press records option 1. After d has stored lock false, the
                // same button opens AllProfeatures instead.
                if (lock) {
                    try {
                        pending_option = 1;


                    } catch (
                            IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(TenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lock) {
                    Intent intent = new Intent(TenActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }


            }
        });
        unlock_pro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lock) {
                    try {
                        pending_option = 1;


                    } catch (
                            IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(TenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lock) {
                    Intent intent = new Intent(TenActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }


            }
        });
        contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_SENDTO with a bare mailto: URI keeps the chooser to email apps. The
                // recipient, subject and body, including the app name, travel as extras.
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT,
                        "User Enquiry From App: " + getResources().getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT,
                        "Dear healthapp.example Technical Support"
                                + "\nI downloaded your App "
                                + getResources().getString(R.string.app_name)
                                + " and I have following Query:"
                                + "\n\n");
                // If no activity can handle the chooser, the ActivityNotFoundException is caught
                // and the press does nothing.
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });
        contact_us1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT,
                        "User Enquiry From App: " + getResources().getString(R.string.app_name));
                Email.putExtra(Intent.EXTRA_TEXT,
                        "Dear healthapp.example Technical Support"
                                + "\nI downloaded your App "
                                + getResources().getString(R.string.app_name)
                                + " and I have following Query:"
                                + "\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

        iv = (ImageView) findViewById(R.id.promo);
        iv1 = (ImageView) findViewById(R.id.sub);
        back = (ImageView) findViewById(R.id.back);
        ads_cross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        ads_cross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        ads_parent1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden, and only the onAdLoaded listeners below reveal them, so
        // a skipped or failed load takes no layout space.
        ads_parent1.setVisibility(View.GONE);
        ads_parent2 = (LinearLayout) findViewById(R.id.linearads2);
        ads_parent2.setVisibility(View.GONE);

        // swallow clicks on the ad containers
        ads_cross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ads_cross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myintent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(myintent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear();

        // Ads are requested only while check is true, which is also its value when "payment" has
        // no entry.
        if (check) {
            mAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(mAdView, View.GONE);

            /** building ad request */

            AdRequest adRequest = new AdRequest(adRequestBuilder);
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() { // shows ad after loading
                    mAdView.setVisibility(View.VISIBLE);
                    ads_parent1.setVisibility(View.VISIBLE);
                }
            });
            mAdView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(mAdView2, View.GONE);
            /** building ad request */

            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
            mAdView2.loadAd(adRequest1);
            mAdView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() { // shows ad after loading
                    mAdView2.setVisibility(View.VISIBLE);
                    ads_parent2.setVisibility(View.VISIBLE);
                }
            });

        }

    }

    @Override
    public void onDestroy() {

        // The AdViews are destroyed before super.onDestroy(). The null checks cover the case where
        // check was false and onCreate never assigned them.
        if (mAdView != null) mAdView.destroy();
        if (mAdView2 != null) mAdView2.destroy();
        super.onDestroy();
        try {
            // Deletes the whole cache directory tree. A failure is only printed, so the rest of
            // teardown still runs.
            purge(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException that is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Recursively deletes dir: a file is deleted directly, while a directory first has each child
     * purged and is then deleted itself. The first child that fails stops the walk and returns
     * false, leaving later children and dir in place. Example: a directory holding a.txt and an
     * empty sub/ deletes a.txt, then sub, then itself, and returns true. Null, or a path that is
     * neither file nor directory, returns false.
     */
    public static boolean purge(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = purge(new File(dir, children[i]));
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

        // Re-reads the flags each time the activity becomes visible, so values stored while it was
        // in the background are in the fields before super.onStart().
        proPreferences = getSharedPreferences("pro", MODE_PRIVATE);
        lock = proPreferences.getBoolean("lock", true);
        paymentPreferences = getSharedPreferences("payment", MODE_PRIVATE);
        check = paymentPreferences.getBoolean("check", true);
        myPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Passing the in-memory back_count as the fallback keeps the current count when nothing is
        // stored.
        back_count = myPreferences.getInt("key", back_count);
        myPreferences1 = getSharedPreferences("my pref1", MODE_PRIVATE);
        myPreferences1.getInt("ads", 0);

        super.onStart();
    }

    @Override
    public void d(e billingResult, List<h> list) {
        int responseCode = billingResult.a;

        if (responseCode == 0) {

            // The "inapp" query is used only for its first entry, whose a() becomes dietitian
            // before option 3 stores it.
            h.a_2 queryPurchases = mBillingClient.c("inapp");

            dietitian = queryPurchases.a.get(0).a();
            queryPurchases.a.get(0).a();

            switch (pending_option) {

                // Option 1 stores lock false; the if skips the write when it is already false, and
                // option 2 does the same for check.
                case 1:
                    if (lock) {
                        AppUtils.saveBoolean(proPreferences, "lock", false);
                        lock = false;
                    }
                    break;
                case 2:
                    if (check) {
                        AppUtils.saveBoolean(paymentPreferences, "check", false);
                        check = false;
                    }
                    break;
                // Option 3 saves the dietitian value next to an instruction text in "ashish", then
                // reads dietitian back with " " as the fallback.
                case 3:
                    String info = "you need to email this order number to our support team." +
                            "Please press following Button to send us your order number :-";
                    AppUtils.putStrings(orderPreferences.edit(), "dietitian",
                            dietitian, "info", info);
                    dietitian = orderPreferences.getString("dietitian", " ");
                    myPreferences.getString("info", " ");
                    break;
                // Option 4 writes empty strings for "diet.chart" and "info1" in orderPreferences.
                case 4:
                    AppUtils.putStrings(orderPreferences,
                            "diet.chart", "", "info1", "");
                    myPreferences.getString("diet.chart", "");
                    myPreferences.getString("info1", "");
                    break;
                default:
            }

            // finish() only marks the activity to close, so the loop below still runs in this call
            // after MainActivity has been started.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            for (h purchase : list) {

                // Only entries whose b() equals 1 are passed on; others are left untouched.
                if (purchase.b() == 1) {

                    String purchaseToken = purchase.c();
                    // A null c() value throws IllegalArgumentException out of d, so later entries
                    // in list are not processed.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    // The token goes into field a of a new f, which is passed with a
                    // TenPurchaseStateHandler bound to this activity.
                    f consumeParams = new f();

                    consumeParams.a = purchaseToken;
                    TenPurchaseStateHandler listener = new TenPurchaseStateHandler(this);
                    mBillingClient.a(consumeParams, listener);

                }
            }


        } else if (responseCode == 7) {
            // Code 7 runs the same four options as code 0 but without the "inapp" query, so option
            // 3 stores whatever dietitian already holds. Neither finishing nor the per-entry loop
            // follows.
            switch (pending_option) {

                case 1:
                    if (lock) {
                        AppUtils.saveBoolean(proPreferences, "lock", false);
                        lock = false;
                    }
                    break;
                case 2:
                    if (check) {
                        AppUtils.saveBoolean(paymentPreferences, "check", false);
                        check = false;
                    }
                    break;
                case 3:
                    String info = "you need to email this order number to our support team." +
                            "Please press following Button to send us your order number :-";
                    AppUtils.putStrings(orderPreferences.edit(),
                            "dietitian", dietitian, "info", info);
                    dietitian = orderPreferences.getString("dietitian", " ");
                    myPreferences.getString("info", " ");
                    break;
                case 4:
                    AppUtils.putStrings(orderPreferences, "diet.chart", "", "info1", "");
                    myPreferences.getString("diet.chart", "");
                    myPreferences.getString("info1", "");
                    break;

            }
        }
    }
    @Override
    public void onBackPressed() { //Shows the rate-us dialog from the third back press on


        // Each press advances the count by one and saves it with apply(), and the chain stops at
        // 3. Example: on a fresh install the first two presses store 1 and 2 and close the screen,
        // and the third stores 3 and shows the dialog. While the count stays at 3, every later
        // press shows the dialog again, and a stored value above 3 matches no branch and just
        // finishes.
        if (back_count == 0) {
            back_count = 1;
            myPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPreferences.edit();
            editor.putInt("key", back_count);
            editor.apply();
        } else if (back_count == 1) {
            back_count = 2;
            myPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPreferences.edit();
            editor.putInt("key", back_count);
            editor.apply();
        } else if (back_count == 2) {
            back_count = 3;
            myPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPreferences.edit();
            editor.putInt("key", back_count);
            editor.apply();
        }
        if (back_count == 3) {
            // show() comes before setContentView because an AlertDialog installs its own content
            // when first shown, which would replace a layout set earlier. setCancelable(false)
            // keeps the dialog open until one of the three buttons handles it.
            ratedialog = new AlertDialog.Builder(this).create();
            ratedialog.show();
            ratedialog.setContentView(R.layout.rateus);
            ratedialog.setCancelable(false);
            ratedialog.setTitle("");
            Button bawesome = (Button) ratedialog.findViewById(R.id.bawesome);
            Button breason = (Button) ratedialog.findViewById(R.id.breason);
            Button blater = (Button) ratedialog.findViewById(R.id.blater);

            // Each button gets a listener class bound to this activity. Nothing here dismisses the
            // dialog, so closing it is left to those listeners.
            bawesome.setOnClickListener(new TenRateLinkClick(this));
            blater.setOnClickListener(new TenResetClick(this));
            breason.setOnClickListener(new TenFeedbackEmailClickListener(this));
        } // end of IF (checking for number of back presses)
        else {
            // Below 3 the press closes the screen directly instead of calling
            // super.onBackPressed().
            finish();
        }
    }
}
