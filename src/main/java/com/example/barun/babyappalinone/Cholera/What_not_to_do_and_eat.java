/*
 * Runs an information screen with two matching rows of order, consult, contact and unlock-pro
 * buttons, optional banner ads and a rate prompt shown when leaving. SharedPreferences flags drive
 * it: "pro"/"lock" picks the unlock button's image and behaviour, "payment"/"check" decides
 * whether ads load, and "MyPref"/"key" counts back presses toward the rate dialog. The
 * purchase-type buttons only record a pendingAction code. When a result reaches d, that code
 * chooses which preference is cleared or written, so a button press must come before the result
 * for it to have any effect. onStart reloads the flags each time the screen returns, while button
 * images and ads are set up only once in onCreate.
 */
package com.example.barun.babyappalinone.Cholera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.callbacks.PurchaseApplication;
import app.callbacks.MemoryCache;
import app.clicks.WhatNotToDoBillingSetupListener;
import app.clicks.WhatNotToDoDismissClickListener;
import app.clicks.WhatNotToDoFeedbackClickListener;
import app.clicks.WhatNotToDoRateClickListener;
import app.clicks.WhatNotToDoResponseListener;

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
 * Implements i, whose method d is overridden at the end of the class; onCreate passes this
 * activity to the b_2 constructor in its last two argument slots.
 */
public class What_not_to_do_and_eat extends Activity implements i {

    /**
     * True until a pro unlock is recorded; read from "pro"/"lock" with a default of true, so a
     * fresh install starts locked.
     */
    public boolean proLocked;
    public AdView adView1;
    public AdView adView2;
    /**
     * Back-press counter from 0 to 3, mirrored in "MyPref"/"key"; reaching 3 makes onBackPressed
     * show the rate dialog.
     */
    public int rateStage = 0;
    public LinearLayout adsCross1Layout;
    public LinearLayout adsCross2Layout;

    public SharedPreferences adsPrefs;
    /**
     * Loaded from "ashish"/"dietitian" in onCreate, or an empty string if absent, and overwritten
     * in d with the first in-app entry's a() value when the result code is 0.
     */
    public String orderNumber;
    public AlertDialog rateDialog;
    public a_2 billingClient;
    public Button consult1Button;
    public Button consultButton;

    public ImageView backImage;
    public Button contactUs1Button;
    public Button contactUsButton;
    public Button order1Button;
    public Button orderButton;
    public ImageView promoImage;
    public SharedPreferences myPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences orderPrefs;
    public SharedPreferences proPrefs;
    /**
     * Read from "payment"/"check" with a default of true; while it is true, onCreate loads both
     * banner ads.
     */
    public boolean paymentChecked;
    /**
     * Records which flow the last button press asked for: 1 unlock pro, 3 consult, 4 order; d also
     * checks for 2. It stays 0 until a button is pressed, and in that case d matches none of its
     * branches.
     */
    public int pendingAction;
    public ImageView subImage;
    public MemoryCache helper = new MemoryCache();
    public LinearLayout linearAds1;
    public LinearLayout linearAds2;
    public Button unlockPro1Button;
    public Button unlockProButton;

    /**
     * Opens GiftActivity when the promo image is tapped.
     */
    class PromoClickListener implements View.OnClickListener {
        PromoClickListener() {
        }

        public void onClick(View v) {
            Intent myIntent = new Intent(What_not_to_do_and_eat.this.getApplicationContext(), GiftActivity.class);
            What_not_to_do_and_eat.this.startActivity(myIntent);
        }
    }

    /**
     * Routes the back arrow through onBackPressed, so it advances the same rate counter as the
     * system back key.
     */
    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        public void onClick(View v) {
            What_not_to_do_and_eat.this.onBackPressed();
        }
    }

    /**
     * Reloads the pro, payment and rate flags every time the activity becomes visible, so changes
     * made on other screens reach the click handlers; the unlock button images chosen in onCreate
     * are not refreshed here.
     */
    public void onStart() {
        this.proPrefs = getSharedPreferences("pro", 0);
        this.proLocked = this.proPrefs.getBoolean("lock", true);
        this.paymentPrefs = getSharedPreferences("payment", 0);
        this.paymentChecked = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = getSharedPreferences("MyPref", 0);
        this.rateStage = this.myPrefs.getInt("key", this.rateStage);
        this.adsPrefs = getSharedPreferences("my pref1", 0);
        this.adsPrefs.getInt("ads", 0);
        super.onStart();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, which would otherwise return
        // null.
        setContentView(R.layout.activity_what_not_to_do_and_eat);
        getString(R.string.app_name);
        this.paymentPrefs = getSharedPreferences("payment", 0);
        this.paymentChecked = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = getSharedPreferences("MyPref", 0);
        this.rateStage = this.myPrefs.getInt("key", this.rateStage);
        this.adsPrefs = getSharedPreferences("my pref1", 0);
        this.adsPrefs.getInt("ads", 0);
        this.proPrefs = getSharedPreferences("pro", 0);
        this.proLocked = this.proPrefs.getBoolean("lock", true);
        // Each button is found through its include container (include or include1), which gives
        // two separate button sets that are wired the same way below.
        this.orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        this.consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        this.contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        this.unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        this.order1Button = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        this.consult1Button = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        this.contactUs1Button = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        this.unlockPro1Button = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        this.orderPrefs = getSharedPreferences("ashish", 0);
        this.orderNumber = this.orderPrefs.getString("dietitian", "");
        this.orderPrefs.getString("info", "");
        this.orderPrefs.getString("diet.chart", "");
        this.orderPrefs.getString("info1", "");
        // A locked state shows unlock_pro and an unlocked one shows go_to_pro_feature; for
        // example, after d clears "lock", the next onCreate picks go_to_pro_feature.
        int bId = this.proLocked ? R.drawable.unlock_pro : R.drawable.go_to_pro_feature;
        this.unlockProButton.setBackgroundResource(bId);
        this.unlockPro1Button.setBackgroundResource(bId);
        // Passes this activity in both trailing slots; it is an i, so d below is its
        // implementation of that interface. The listener given to e also receives this activity.
        this.billingClient = new b_2(null, true, this, this);
        this.billingClient.e(new WhatNotToDoBillingSetupListener(this));
        // The consult and order buttons start nothing themselves; they only set pendingAction to 3
        // or 4, which d reads when a result arrives.
        this.consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    What_not_to_do_and_eat.this.pendingAction = 3;
                } catch (IllegalStateException illegalState) {
                    illegalState.printStackTrace();
                    Toast.makeText(What_not_to_do_and_eat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.consult1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    What_not_to_do_and_eat.this.pendingAction = 3;
                } catch (IllegalStateException illegalState) {
                    illegalState.printStackTrace();
                    Toast.makeText(What_not_to_do_and_eat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    What_not_to_do_and_eat.this.pendingAction = 4;
                } catch (IllegalStateException illegalState) {
                    illegalState.printStackTrace();
                    Toast.makeText(What_not_to_do_and_eat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.order1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    What_not_to_do_and_eat.this.pendingAction = 4;
                } catch (IllegalStateException illegalState) {
                    illegalState.printStackTrace();
                    Toast.makeText(What_not_to_do_and_eat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While locked, a press records pendingAction 1; once unlocked, the same button opens
        // AllProfeatures instead.
        this.unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (What_not_to_do_and_eat.this.proLocked) {
                    try {
                        What_not_to_do_and_eat.this.pendingAction = 1;
                    } catch (IllegalStateException illegalState) {
                        illegalState.printStackTrace();
                        Toast.makeText(What_not_to_do_and_eat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!What_not_to_do_and_eat.this.proLocked) {
                    startActivity(new Intent(What_not_to_do_and_eat.this, AllProfeatures.class));
                }
            }
        });
        this.unlockPro1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (What_not_to_do_and_eat.this.proLocked) {
                    try {
                        What_not_to_do_and_eat.this.pendingAction = 1;
                    } catch (IllegalStateException illegalState) {
                        illegalState.printStackTrace();
                        Toast.makeText(What_not_to_do_and_eat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!What_not_to_do_and_eat.this.proLocked) {
                    startActivity(new Intent(What_not_to_do_and_eat.this, AllProfeatures.class));
                }
            }
        });
        // SENDTO with a bare mailto: URI limits the chooser to email apps; the recipient, a
        // subject and a body naming the app are added as extras.
        this.contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                String[] recipients = new String[]{"support@healthapp.example"};
                emailIntent.putExtra("android.intent.extra.EMAIL", recipients);
                emailIntent.putExtra("android.intent.extra.SUBJECT", "User Enquiry From App: " + What_not_to_do_and_eat.this.getResources().getString(R.string.app_name));
                emailIntent.putExtra("android.intent.extra.TEXT", "Dear healthapp.example Technical Support\nI downloaded your App " + What_not_to_do_and_eat.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // If no app can handle the intent, the exception is swallowed, so the press does
                // nothing rather than crashing.
                try {
                    What_not_to_do_and_eat.this.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        // Builds the same email intent as contactUsButton, for the second button row.
        this.contactUs1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                String[] recipients = new String[]{"support@healthapp.example"};
                emailIntent.putExtra("android.intent.extra.EMAIL", recipients);
                emailIntent.putExtra("android.intent.extra.SUBJECT", "User Enquiry From App: " + What_not_to_do_and_eat.this.getResources().getString(R.string.app_name));
                emailIntent.putExtra("android.intent.extra.TEXT", "Dear healthapp.example Technical Support\nI downloaded your App " + What_not_to_do_and_eat.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    What_not_to_do_and_eat.this.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        this.promoImage = (ImageView) findViewById(R.id.promo);
        this.subImage = (ImageView) findViewById(R.id.sub);
        this.backImage = (ImageView) findViewById(R.id.back);
        this.adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        this.adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and appear only from onAdLoaded, so a screen without ads
        // shows no empty space.
        this.linearAds1 = (LinearLayout) findViewById(R.id.linearads1);
        this.linearAds1.setVisibility(View.GONE);
        this.linearAds2 = (LinearLayout) findViewById(R.id.linearads2);
        this.linearAds2.setVisibility(View.GONE);
        // The cross-area listeners are empty, so tapping these areas does nothing.
        this.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        this.adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        this.promoImage.setOnClickListener(new PromoClickListener());
        this.backImage.setOnClickListener(new BackClickListener());
        System.gc();
        Runtime.getRuntime().gc();
        this.helper.clear();
        // Ads are requested only while paymentChecked is true; once d stores "check" as false,
        // later launches skip this block and adView1 and adView2 stay null.
        if (this.paymentChecked) {
            this.adView1 = (AdView) findViewById(R.id.adView1);
            this.adView1.setVisibility(View.GONE);
            this.adView1.loadAd(new AdRequest(new AdRequest.Builder()));
            // On a successful load, both the AdView and its container become visible; if loading
            // fails, both stay GONE.
            this.adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    What_not_to_do_and_eat.this.adView1.setVisibility(View.VISIBLE);
                    What_not_to_do_and_eat.this.linearAds1.setVisibility(View.VISIBLE);
                }
            });
            this.adView2 = (AdView) findViewById(R.id.adView2);
            this.adView2.setVisibility(View.GONE);
            this.adView2.loadAd(new AdRequest(new AdRequest.Builder()));
            this.adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    What_not_to_do_and_eat.this.adView2.setVisibility(View.VISIBLE);
                    What_not_to_do_and_eat.this.linearAds2.setVisibility(View.VISIBLE);
                }
            });
        }
        System.gc();
        Runtime.getRuntime();
        this.helper.clear();
    }

    public void onDestroy() {
        // Ad views are destroyed only if they were assigned, which happens only when
        // paymentChecked was true in onCreate.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Removes the whole app cache directory, including the directory itself; failures are
        // printed and do not stop destruction.
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            Exception exception = e;
            exception.printStackTrace();
        }
        Runtime.getRuntime().gc();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception ex) {
            Log.e("Constraints", "Exception: " + ex);
        }
    }

    /**
     * Deletes depth-first: a directory's children go first, then the directory itself. It stops
     * and returns false at the first child that fails, leaving the rest in place. It also returns
     * false for null or for a path that is neither a directory nor a file, such as one that does
     * not exist, and returns true only when everything was deleted.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory == null || !fileOrDirectory.isFile()) {
            return false;
        } else {
            return fileOrDirectory.delete();
        }
    }

    /**
     * Advances rateStage one step per back press and stores it before deciding whether to leave.
     * From a fresh 0, back presses on three visits go 0→1 (finish), 1→2 (finish) and 2→3 (dialog).
     */
    public void onBackPressed() {
        SharedPreferences.Editor editor;
        // Each branch rewrites "MyPref"/"key" with apply(), which updates the in-memory value at
        // once and writes to disk later, so the stage survives the finish() below.
        if (this.rateStage == 0) {
            this.rateStage = 1;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            editor = this.myPrefs.edit();
            editor.putInt("key", this.rateStage);
            editor.apply();
        } else if (this.rateStage == 1) {
            this.rateStage = 2;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            editor = this.myPrefs.edit();
            editor.putInt("key", this.rateStage);
            editor.apply();
        } else if (this.rateStage == 2) {
            this.rateStage = 3;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            editor = this.myPrefs.edit();
            editor.putInt("key", this.rateStage);
            editor.apply();
        }
        // At 3, the rate dialog replaces leaving, because the method returns before finish().
        // Nothing in this class moves rateStage past 3, so every later back press on this screen
        // shows the dialog.
        if (this.rateStage == 3) {
            // The dialog is shown first and its content replaced afterwards, because AlertDialog
            // installs its own layout when first shown, which would otherwise overwrite rateus.
            this.rateDialog = new AlertDialog.Builder(this).create();
            this.rateDialog.show();
            this.rateDialog.setContentView(R.layout.rateus);
            // The dialog cannot be cancelled by the back key or an outside tap; its three buttons
            // get listeners built with this activity.
            this.rateDialog.setCancelable(false);
            this.rateDialog.setTitle("");
            Button breason = (Button) this.rateDialog.findViewById(R.id.breason);
            Button blater = (Button) this.rateDialog.findViewById(R.id.blater);
            Button bAwsome = (Button) this.rateDialog.findViewById(R.id.bawesome);
            bAwsome.setOnClickListener(new WhatNotToDoRateClickListener(this));
            blater.setOnClickListener(new WhatNotToDoDismissClickListener(this));
            breason.setOnClickListener(new WhatNotToDoFeedbackClickListener(this));
            return;
        }
        finish();
    }

    /**
     * The code in billingResult.a picks the path. Code 0 applies the pending action, restarts
     * MainActivity and processes the purchase list. Code 1 does nothing. Code 7 applies the
     * pending action only, without finishing or touching purchases. Any other code is ignored.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // Takes the first entry of the "inapp" list from billingClient.c and stores its a() as
            // orderNumber, which the pendingAction 3 branch then saves.
            h.a_2 purchasesResult = this.billingClient.c("inapp");
            this.orderNumber = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // pendingAction 2 turns ads off for future launches by storing "check" as false; the
            // inner guard skips the write when it is already false.
            if (this.pendingAction == 2) {
                if (this.paymentChecked) {
                    this.paymentPrefs.edit().putBoolean("check", false).apply();
                    this.paymentChecked = false;
                }
            } else if (this.pendingAction == 1) {
                // Example: pressing unlock while locked sets pendingAction 1, so "lock" becomes
                // false here, and on the next visit the unlock buttons open AllProfeatures.
                if (this.proLocked) {
                    this.proPrefs.edit().putBoolean("lock", false).apply();
                    this.proLocked = false;
                }
            } else if (this.pendingAction == 3) {
                // Saves orderNumber and an instruction text into "ashish", the same file onCreate
                // reads "dietitian" from, then reads orderNumber back with " " as the default.
                SharedPreferences.Editor editor = this.orderPrefs.edit();
                editor.putString("dietitian", this.orderNumber);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                this.orderNumber = this.orderPrefs.getString("dietitian", " ");
                this.myPrefs.getString("info", " ");
            } else if (this.pendingAction == 4) {
                // Writes empty values to a separate "sampleuser" file, not to orderPrefs.
                SharedPreferences.Editor prefs1 = getSharedPreferences("sampleuser", 0).edit();
                prefs1.putString("diet.chart", "");
                prefs1.putString("info1", "");
                prefs1.apply();
                this.myPrefs.getString("diet.chart", "");
                this.myPrefs.getString("info1", "");
            }
            // The screen is closed and MainActivity started before the purchase loop runs; the
            // loop still executes, because finish() only schedules the close.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Each purchase whose b() is 1 must carry a token from c(), and a null token throws
            // IllegalArgumentException out of d. The token is wrapped in a new f and passed to
            // billingClient.a together with a listener bound to this activity.
            for (h purchase : purchases) {
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    this.billingClient.a(consumeParams, new WhatNotToDoResponseListener(this));
                }
            }
        } else if (responseCode == 1) {
        } else {
            // Repeats the four pendingAction branches from the code 0 case, but orderNumber here
            // is whatever was last loaded or set, for example "" from onCreate if "dietitian" was
            // never stored.
            if (responseCode == 7) {
                if (this.pendingAction == 2) {
                    if (this.paymentChecked) {
                        this.paymentPrefs.edit().putBoolean("check", false).apply();
                        this.paymentChecked = false;
                    }
                } else if (this.pendingAction == 1) {
                    if (this.proLocked) {
                        this.proPrefs.edit().putBoolean("lock", false).apply();
                        this.proLocked = false;
                    }
                } else if (this.pendingAction == 3) {
                    SharedPreferences.Editor editor = this.orderPrefs.edit();
                    editor.putString("dietitian", this.orderNumber);
                    editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    this.orderNumber = this.orderPrefs.getString("dietitian", " ");
                    this.myPrefs.getString("info", " ");
                } else if (this.pendingAction == 4) {
                    SharedPreferences.Editor prefs1 = getSharedPreferences("sampleuser", 0).edit();
                    prefs1.putString("diet.chart", "");
                    prefs1.putString("info1", "");
                    prefs1.apply();
                    this.myPrefs.getString("diet.chart", "");
                    this.myPrefs.getString("info1", "");
                }
            }
        }
    }
}
