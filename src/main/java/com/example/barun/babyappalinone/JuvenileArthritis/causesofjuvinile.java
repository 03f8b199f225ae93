/*
 * Shows a content screen with two identical toolbars (order, consult, contact, pro), two banner
 * ads and a rate-us prompt, and keeps its flags in SharedPreferences. The "pro" file's "lock" key
 * decides whether the pro button unlocks or opens AllProfeatures, and the "payment" file's "check"
 * key decides whether ads are requested. Order and consult clicks, and pro clicks while locked,
 * only record a code in pendingAction. The callback d reads that code and, for result codes 0 and
 * 7, writes the matching preference. Back presses are counted across launches in "MyPref", and the
 * third shows the rate-us dialog.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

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
import app.ui.listeners2.OpenAppLinkListener;
import app.ui.listeners2.CausesResetClickListener;
import app.ui.listeners2.CausesEmailFeedbackListener;
import app.ui.listeners2.CausesBillingSetupListener;
import app.ui.listeners2.CausesStateCallback;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;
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
 * The activity implements i and overrides its d method; it is also passed twice to the b_2
 * constructor in onCreate.
 */
public class causesofjuvinile extends Activity implements i {

    public AdView adView1, adView2;
    /**
     * Created once in onCreate; d reads from it and hands it consume requests.
     */
    public a_2 billingClient;
    /**
     * Backs lockEnabled; the "lock" key defaults to true and is only set to false by d when
     * pendingAction is 1.
     */
    public SharedPreferences proPrefs;
    public boolean lockEnabled;
    // purchase being made: 1 pro features, 2 ad removal, 3 dietitian consult, 4 diet chart
    public int pendingAction, backCount = 0;
    public ImageView promoImage, backImage, subImage;
    public MemoryCache memoryCache = new MemoryCache();
    public LinearLayout linearads1, linearads2, AdsCross1, AdsCross2;
    /**
     * dietPrefs is the "ashish" file holding dietitian and diet chart strings; myPrefs holds the
     * persisted back counter under "key".
     */
    public SharedPreferences dietPrefs, myPrefs, ads, paymentPrefs;
    /**
     * Loaded from "dietitian" at start, then overwritten in d with the first entry returned by
     * billingClient.c("inapp").
     */
    public String dietitianInfo;
    public AlertDialog dialog;
    /**
     * Mirrors "check" in the "payment" file, defaulting to true; while true onCreate requests both
     * banners, and d clears it when pendingAction is 2.
     */
    public boolean checkPayment;
    public Button orderButton, consultButton, contactUsButton, unlockProButton,
            orderButton1, consultButton1, contactUsButton1, unlockProButton1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.causesofjuvinile);

        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

        // Passing the field as the default means a first launch starts the counter at 0.
        backCount = myPrefs.getInt("key", backCount);
        ads = getSharedPreferences("my pref1", MODE_PRIVATE);
        ads.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        lockEnabled = proPrefs.getBoolean("lock", true);
        // Each toolbar copy is found inside its own included container (include and include1), so
        // the two sets of listeners below are wired separately.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianInfo = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");

        // Once unlocked ("lock" false) both pro buttons show the go-to-pro image instead of the
        // unlock image.
        if (!lockEnabled) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }
        if (!lockEnabled) {
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is passed as both of the last two constructor arguments, and a
        // CausesBillingSetupListener wrapping the activity is handed to e right after.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new CausesBillingSetupListener(this));
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Code 3 is what d later checks to store the "dietitian" and "info" strings.
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(causesofjuvinile.this, "Please add your google account", Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(causesofjuvinile.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Code 4 makes d reset "diet.chart" and "info1" to empty strings.
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(causesofjuvinile.this, "Please add your google account", Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(causesofjuvinile.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While still locked the click records code 1 for d; once unlocked it opens
                // AllProfeatures directly.
                if (lockEnabled) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causesofjuvinile.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                } else if (!lockEnabled) {

                    Intent i = new Intent(causesofjuvinile.this, AllProfeatures.class);
                    startActivity(i);

                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockEnabled) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causesofjuvinile.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                } else if (!lockEnabled) {

                    Intent i = new Intent(causesofjuvinile.this, AllProfeatures.class);
                    startActivity(i);

                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI; recipient, subject (prefixed to the app
                // name) and body text go in extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunnykids.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Sunnykids.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // ActivityNotFoundException is swallowed, so a click with no handling app just
                // does nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunnykids.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Sunnykids.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);
        AdsCross1 = findViewById(R.id.AdsCross1);
        AdsCross2 = findViewById(R.id.AdsCross2);
        linearads1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and only appear from onAdLoaded, so a failed or skipped
        // load leaves no empty space.
        linearads1.setVisibility(View.GONE);
        linearads2 = findViewById(R.id.linearads2);
        linearads2.setVisibility(View.GONE);
        AdsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        AdsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);
            }
        });

        // The on-screen back arrow goes through onBackPressed, so it advances the same rate-us
        // counter as the hardware key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        // Ads are requested only while checkPayment is true; otherwise adView1 and adView2 stay
        // null, which onDestroy checks before destroying them.
        if (checkPayment) {
            adView1 = findViewById(R.id.adView1);

            final AdRequest.Builder requestBuilder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            final AdRequest adRequest1 = new AdRequest(requestBuilder1);
            adView1.loadAd(adRequest1);
            adView1.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    // Both the AdView and its wrapping layout are made visible, because linearads1
                    // was set to GONE above.
                    adView1.setVisibility(View.VISIBLE);
                    linearads1.setVisibility(View.VISIBLE);

                }

            });
            adView2 = findViewById(R.id.adView2);

            final AdRequest.Builder requestBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            final AdRequest adRequest2 = new AdRequest(requestBuilder2);
            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    linearads2.setVisibility(View.VISIBLE);
                }

            });

        }
        AppUtils.afterCreate();
        memoryCache.clear();
    }

    @Override
    public void d(e billingResult, List<h> list) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // get(0) requires the list from c("inapp") to hold at least one entry; its a() value
            // becomes the stored dietitian string.
            final h.a_2 purchasesResult = billingClient.c("inapp");
            dietitianInfo = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            if (pendingAction == 2) {
                // The flag is only written while still true, so a repeated callback causes no
                // second write.
                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            } else if (pendingAction == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    lockEnabled = false;
                }
            } else if (pendingAction == 3) {
                // This overload takes an editor, while the diet chart branch passes the
                // preferences object itself.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }


            // finish() only schedules closing, so MainActivity is still started and the consume
            // loop below still runs in this call.
            finish();
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            for (h purchase : list) {
                // Only entries whose b() returns 1 are consumed; others are skipped.
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    // A null token throws IllegalArgumentException out of d, which stops
                    // consumption of any later entries in the list.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        // The token goes into f's field a, and that object is passed to
                        // billingClient.a with a CausesStateCallback bound to this activity.
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        CausesStateCallback stateCallback = new CausesStateCallback(this);
                        billingClient.a(consumeParams, stateCallback);

                    }

                }
            }

        } else if (responseCode == 1) {
            // cancelled by the user: nothing to do
        } else if (responseCode == 7) {
            // Same preference updates as the code 0 branch, without finishing, restarting or
            // consuming.
            if (pendingAction == 2) {
                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            } else if (pendingAction == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    lockEnabled = false;
                }
            } else if (pendingAction == 3) {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }

    }

    @Override
    public void onBackPressed() {
        if (backCount == 0) {
            backCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        } else if (backCount == 1) {
            backCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();

        } else if (backCount == 2) {
            backCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        }

        if (backCount == 3) {
            dialog = new AlertDialog.Builder(causesofjuvinile.this).create();
            // show() runs before setContentView so the dialog window exists when its content is
            // replaced, and the button lookups below need that layout in place.
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through one of its three buttons and their
            // listeners.
            dialog.setCancelable(false);
            dialog.setTitle("");
            Button Awesome = (Button) dialog.findViewById(R.id.bawesome);
            Button Reason = (Button) dialog.findViewById(R.id.breason);
            Button br = (Button) dialog.findViewById(R.id.blater);
            // The three buttons get listeners built from this activity: open an app link, reset,
            // and email feedback.
            Awesome.setOnClickListener(new OpenAppLinkListener(this));
            br.setOnClickListener(new CausesResetClickListener(this));
            Reason.setOnClickListener(new CausesEmailFeedbackListener(this));

        } else {
            finish();
        }
    }

    /**
     * Deletes depth first: every child is removed before its directory, and the method returns
     * false at the first child that fails, leaving the rest. A null argument or a path that is
     * neither file nor directory returns false. For example, a directory holding one file deletes
     * the file, then the directory, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++)
                if (!deleteRecursive(new File(fileOrDirectory, children[i])))
                    return false;
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // The ad views are destroyed before super.onDestroy(); they are null when checkPayment was
        // false in onCreate.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();

        try {
            // The whole cache directory is cleared each time this screen is destroyed, and any
            // exception is only printed.
            deleteRecursive(getCacheDir());

        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // this step always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        lockEnabled = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backCount = myPrefs.getInt("key", backCount);
        ads = getSharedPreferences("my pref1", MODE_PRIVATE);
        ads.getInt("ads", 0);
        super.onStart();
    }

}
