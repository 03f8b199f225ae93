/*
 * Shows one content screen with two identical bars of action buttons, two optional banner ads and
 * a rating prompt, and ties some of the buttons to Play Billing results. onCreate and onStart copy
 * flags from several SharedPreferences files ("pro", "payment", "MyPref", "ashish") into fields,
 * and onCreate uses them to pick button images and to decide whether ads load. Button handlers
 * store a numeric code in pendingAction, which onPurchasesUpdated reads when the billing library
 * reports a result: it then clears the matching stored flag or writes order details. A back-press
 * count persisted under "key" decides whether back finishes the activity or opens a rating dialog,
 * and onDestroy releases the ad views and recursively deletes the cache directory through
 * deleteDirectory.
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners2.MixedConnectiveBillingListener2;
import app.ui.listeners2.MixedConnectiveEmailListener;
import app.ui.listeners2.MixedConnectiveResetListener;
import app.ui.listeners2.MixedRateAppClickListener;
import app.ui.listeners2.DiagnosisPrefsResultListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener because onCreate registers this instance with
 * setListener(this), so every purchase flow result from the BillingClient arrives in
 * onPurchasesUpdated on this activity.
 */
public class diagnosisandtreatmentofmixedconnective extends Activity implements PurchasesUpdatedListener {

    public Button consultButton;
    public Button consultButton1;
    /**
     * Starts as the "dietitian" string from the "ashish" prefs (empty if absent). It is replaced
     * by the order id of the first queried purchase when a purchase succeeds, and is what action 3
     * writes back under "dietitian".
     */
    public String dietitianValue;

    public Button orderButton;
    public Button orderButton1;
    public Button unlockProButton;
    public Button unlockProButton1;
    public SharedPreferences adPrefs;
    public AdView adView;
    public AdView adView1;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public BillingClient billingClient;
    public Button contactUsButton;
    public Button contactUsButton1;
    public SharedPreferences infoPrefs;
    public SharedPreferences myPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences proPrefs;
    public AlertDialog rateDialog;
    public MemoryCache utilHelper = new MemoryCache();
    public ImageView img;
    public ImageView img1;
    public ImageView img2;
    /**
     * Back-press count, persisted under "key" in "MyPref". It only moves forward, 0 to 1 to 2 to
     * 3, and the value 3 makes onBackPressed show the rating dialog instead of finishing.
     */
    public int key;
    /**
     * Mirrors "check" in the "payment" prefs, which defaults to true when the key is missing.
     * While it is true, onCreate loads both banner ads. Action 2 sets it to false in both places.
     */
    public boolean paymentCheck;
    /**
     * Purchase action code read by onPurchasesUpdated: 1 clears the pro lock, 2 clears the payment
     * check, 3 stores the order id under "dietitian" and 4 stores empty strings. The default 0
     * matches no branch, so a result arriving before any button sets it changes no prefs.
     */
    public int pendingAction;
    /**
     * Mirrors "lock" in the "pro" prefs, default true. While true, the unlock buttons show the
     * unlock_pro image and set action 1. Once false, they show go_to_pro_feature and open
     * AllProfeatures instead.
     */
    public boolean pro;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            // The order id is taken from the first entry of the library's own cached in-app
            // purchase list, not from the list passed in. With several owned items, the id stored
            // by action 3 is whichever purchase that query lists first.
            Purchase.PurchasesResult purchasesResult = this.billingClient.queryPurchases("inapp");
            Purchase thirdPurchase = purchasesResult.getPurchasesList().get(0);
            this.dietitianValue = thirdPurchase.getOrderId();
            Purchase fourthPurchase = purchasesResult.getPurchasesList().get(0);
            fourthPurchase.getOrderId();
            int action = this.pendingAction;
            // Only writes when the flag is still true, so repeated results do not rewrite prefs.
            // Because onCreate reads "check", the ads stay off the next time any instance of this
            // screen is created.
            if (action == 2) {
                if (this.paymentCheck) {
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.paymentCheck = false;
                }
            } else if (action == 1) {
                // Persisting "lock" as false makes later onCreate runs choose the
                // go_to_pro_feature image and route unlock clicks to AllProfeatures.
                if (this.pro) {
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.pro = false;
                }
            } else if (action == 3) {
                // Writes the order id under "dietitian" and the instruction text under "info" in
                // the "ashish" prefs, then reads "dietitian" back into the field.
                AppUtils.putStrings(this.infoPrefs.edit(), "dietitian", this.dietitianValue, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.dietitianValue = this.infoPrefs.getString("dietitian", " ");
                this.myPrefs.getString("info", " ");
            } else if (action == 4) {
                AppUtils.putStrings(this.infoPrefs, "diet.chart", "", "info1", "");
                this.myPrefs.getString("diet.chart", "");
                this.myPrefs.getString("info1", "");
            }
            // finish() only schedules the activity to close, so the startActivity call and the
            // consume loop below still run in this call.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Consumes every purchase whose state is 1 (purchased) so the same item can be bought
            // again. Purchases in other states, such as pending, are left alone. Consumption is
            // asynchronous, and each result goes to a DiagnosisPrefsResultListener bound to this
            // activity.
            for (Purchase next : list) {
                if (next.getPurchaseState() == 1) {
                    String token = next.getPurchaseToken();
                    if (token != null) {
                        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                        this.billingClient.consumeAsync(consumeParams, new DiagnosisPrefsResultListener(diagnosisandtreatmentofmixedconnective.this));
                    } else {
                        // Throwing here stops the loop, so purchases later in the list are not
                        // consumed in this call.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }
            }
        } else if (responseCode != 1 && responseCode == 7) {
            // Item already owned: apply the pending action without reopening the main screen.
            int action = this.pendingAction;
            if (action == 2) {
                if (this.paymentCheck) {
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.paymentCheck = false;
                }
            } else if (action == 1) {
                if (this.pro) {
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.pro = false;
                }
            } else if (action == 3) {
                AppUtils.putStrings(this.infoPrefs.edit(), "dietitian", this.dietitianValue, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.dietitianValue = this.infoPrefs.getString("dietitian", " ");
                this.myPrefs.getString("info", " ");
            } else if (action == 4) {
                AppUtils.putStrings(this.infoPrefs, "diet.chart", "", "info1", "");
                this.myPrefs.getString("diet.chart", "");
                this.myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onStart() {
        // Re-reads the flags each time the activity becomes visible, so changes made on other
        // screens reach these fields. Button images and ads are set only in onCreate, though, so
        // the screen itself is not refreshed here.
        this.proPrefs = getSharedPreferences("pro", 0);
        this.pro = this.proPrefs.getBoolean("lock", true);
        this.paymentPrefs = getSharedPreferences("payment", 0);
        this.paymentCheck = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = getSharedPreferences("MyPref", 0);
        // Passing the current field as the default keeps its value when "MyPref" has no "key"
        // entry.
        this.key = this.myPrefs.getInt("key", this.key);
        this.adPrefs = getSharedPreferences("my pref1", 0);
        this.adPrefs.getInt("ads", 0);
        super.onStart();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Counts back presses; the rating dialog appears on the third one.
        if (this.key == 0) {
            // Each step saves the new count with apply(), so the count survives restarts. For
            // example, on a fresh install the first back press stores 1 and finishes, the second
            // stores 2 and finishes, and the third stores 3 and shows the dialog. From then on no
            // branch matches, so every back press shows the dialog until something stores a lower
            // "key".
            this.key = 1;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = this.myPrefs.edit();
            editor.putInt("key", this.key);
            editor.apply();
        } else if (this.key == 1) {
            this.key = 2;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = this.myPrefs.edit();
            editor.putInt("key", this.key);
            editor.apply();
        } else if (this.key == 2) {
            this.key = 3;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = this.myPrefs.edit();
            editor.putInt("key", this.key);
            editor.apply();
        }
        if (this.key == 3) {
            // show() runs before setContentView because AlertDialog installs its own layout when
            // first shown. Setting the rateus layout afterwards replaces that layout rather than
            // being overwritten by it.
            this.rateDialog = new AlertDialog.Builder(this).create();
            this.rateDialog.show();
            this.rateDialog.setContentView(R.layout.rateus);
            // With cancel disabled, back and outside taps do not dismiss the dialog, so it only
            // closes through the handlers on its three buttons.
            this.rateDialog.setCancelable(false);
            this.rateDialog.setTitle("");
            Button button = (Button) this.rateDialog.findViewById(R.id.bawesome);
            Button button2 = (Button) this.rateDialog.findViewById(R.id.breason);
            Button button3 = (Button) this.rateDialog.findViewById(R.id.blater);
            button.setOnClickListener(new MixedRateAppClickListener(this));
            button3.setOnClickListener(new MixedConnectiveResetListener(this));
            button2.setOnClickListener(new MixedConnectiveEmailListener(this));
            // The return skips finish(), keeping the activity open behind the dialog.
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.diagnosisofmixedconnective);

        System.gc();
        Runtime.getRuntime().gc();
        utilHelper.clear();

        // Reads the same flags as onStart, because onCreate runs first and needs pro and
        // paymentCheck to pick button images and to decide on ads.
        this.paymentPrefs = getSharedPreferences("payment", 0);
        this.paymentCheck = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = getSharedPreferences("MyPref", 0);
        this.key = this.myPrefs.getInt("key", this.key);
        this.adPrefs = getSharedPreferences("my pref1", 0);
        this.adPrefs.getInt("ads", 0);
        this.proPrefs = getSharedPreferences("pro", 0);
        this.pro = this.proPrefs.getBoolean("lock", true);

        // The layout includes the button bar twice (include and include1). Each copy has its own
        // four buttons, and each pair gets the same behaviour below.
        this.orderButton = findViewById(R.id.include).findViewById(R.id.order);
        this.consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        this.contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        this.unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        this.orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        this.consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        this.contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        this.unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        this.infoPrefs = getSharedPreferences("ashish", 0);
        this.dietitianValue = this.infoPrefs.getString("dietitian", "");
        this.infoPrefs.getString("info", "");
        this.infoPrefs.getString("diet.chart", "");
        this.infoPrefs.getString("info1", "");
        // The image reflects the stored lock: go_to_pro_feature once the lock has been cleared,
        // unlock_pro while it is still set.
        if (!this.pro) {
            Button button = this.unlockProButton;
            button.setBackgroundResource(R.drawable.go_to_pro_feature);
            Button button1 = this.unlockProButton1;
            button1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            Button button2 = this.unlockProButton;
            button2.setBackgroundResource(R.drawable.unlock_pro);
            Button button3 = this.unlockProButton1;
            button3.setBackgroundResource(R.drawable.unlock_pro);
        }
        // setListener(this) routes purchase results to onPurchasesUpdated. startConnection
        // connects asynchronously and reports the connection state to
        // MixedConnectiveBillingListener2.
        this.billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        this.billingClient.startConnection(new MixedConnectiveBillingListener2(this));

        // The consult buttons only record action 3. Nothing happens until the billing library next
        // calls onPurchasesUpdated.
        this.consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(diagnosisandtreatmentofmixedconnective.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(diagnosisandtreatmentofmixedconnective.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The order buttons record action 4, which writes empty "diet.chart" and "info1" strings
        // when a purchase result arrives.
        this.orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(diagnosisandtreatmentofmixedconnective.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(diagnosisandtreatmentofmixedconnective.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While the lock is set, a click records action 1 for the next purchase result. After it
        // is cleared, the click opens the AllProfeatures screen instead.
        this.unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pro) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(diagnosisandtreatmentofmixedconnective.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!pro) {
                    Intent i = new Intent(diagnosisandtreatmentofmixedconnective.this, AllProfeatures.class);
                    diagnosisandtreatmentofmixedconnective.this.startActivity(i);
                }
            }
        });
        this.unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pro) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(diagnosisandtreatmentofmixedconnective.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!pro) {
                    Intent i = new Intent(diagnosisandtreatmentofmixedconnective.this, AllProfeatures.class);
                    diagnosisandtreatmentofmixedconnective.this.startActivity(i);
                }
            }
        });
        // Builds a SENDTO intent with a mailto: URI so that only mail apps match, with a subject
        // and body that include the app_name string. If no app can handle it, the
        // ActivityNotFoundException is swallowed and the click does nothing visible.
        this.contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent("android.intent.action.SENDTO");
                i.setData(Uri.parse("mailto:"));
                i.putExtra("android.intent.extra.EMAIL", new String[]{"support@appsupport.example"});
                i.putExtra("android.intent.extra.SUBJECT", "User Enquiry From App: " + diagnosisandtreatmentofmixedconnective.this.getResources().getString(R.string.app_name));
                i.putExtra("android.intent.extra.TEXT", "Dear appsupport.example Technical Support\nI downloaded your App " + diagnosisandtreatmentofmixedconnective.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    diagnosisandtreatmentofmixedconnective.this.startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        this.contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent("android.intent.action.SENDTO");
                i.setData(Uri.parse("mailto:"));
                i.putExtra("android.intent.extra.EMAIL", new String[]{"support@appsupport.example"});
                i.putExtra("android.intent.extra.SUBJECT", "User Enquiry From App: " + diagnosisandtreatmentofmixedconnective.this.getResources().getString(R.string.app_name));
                i.putExtra("android.intent.extra.TEXT", "Dear appsupport.example Technical Support\nI downloaded your App " + diagnosisandtreatmentofmixedconnective.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    diagnosisandtreatmentofmixedconnective.this.startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        this.img = findViewById(R.id.promo);
        this.img1 = findViewById(R.id.sub);
        this.img2 = findViewById(R.id.back);
        // Both ad containers start hidden, and only the onAdLoaded callbacks below make them
        // visible. When paymentCheck is false they stay hidden.
        this.adsCrossLayout1 = findViewById(R.id.AdsCross1);
        this.adsCrossLayout2 = findViewById(R.id.AdsCross2);
        this.adsLayout1 = findViewById(R.id.linearads1);
        this.adsLayout1.setVisibility(View.GONE);
        this.adsLayout2 = findViewById(R.id.linearads2);
        this.adsLayout2.setVisibility(View.GONE);
        this.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The promo image opens GiftActivity on top of this screen.
        this.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(diagnosisandtreatmentofmixedconnective.this.getApplicationContext(), GiftActivity.class);
                diagnosisandtreatmentofmixedconnective.this.startActivity(intent);
            }
        });
        // The back image calls onBackPressed, so it also advances the stored count and can open
        // the rating dialog.
        this.img2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                diagnosisandtreatmentofmixedconnective.this.onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        utilHelper.clear();
        // Ads are requested only while paymentCheck is true. Each loaded banner shows both its
        // AdView and its surrounding layout, so an ad that fails to load leaves its container
        // hidden.
        if (this.paymentCheck) {
            this.adView = findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(this.adView, View.GONE);
            this.adView.loadAd(adRequestBuilder.build());
            this.adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    diagnosisandtreatmentofmixedconnective.this.adView.setVisibility(View.VISIBLE);
                    diagnosisandtreatmentofmixedconnective.this.adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            this.adView1 = findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(this.adView1, View.GONE);
            this.adView1.loadAd(adRequestBuilder1.build());
            this.adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    diagnosisandtreatmentofmixedconnective.this.adView1.setVisibility(View.VISIBLE);
                    diagnosisandtreatmentofmixedconnective.this.adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
        AppUtils.afterCreate();
        utilHelper.clear();
    }

    @Override
    public void onDestroy() {
        // The null checks are needed because the ad views are only assigned when paymentCheck was
        // true in onCreate.
        if (adView != null) adView.destroy();
        if (adView1 != null) adView1.destroy();
        super.onDestroy();

        try {
            // Runs on every destroy, including recreation after a configuration change, so the
            // app's cache files do not outlive any instance of this screen.
            diagnosisandtreatmentofmixedconnective.deleteDirectory(getCacheDir());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e) {
            // Failures here are only logged.
            String str = "Constraints";
            AppUtils.logException("Exception: ", e, str);
        }
    }

    /**
     * Deletes a file or directory tree depth-first, children before their parent, because a
     * directory can only be removed once it is empty. It returns false for a null path, a path
     * that is neither file nor directory, or as soon as any child fails to delete; the remaining
     * siblings and the parent are then kept. For example, cache/a/b.txt deletes b.txt, then a,
     * then cache, and returns true.
     */
    public static boolean deleteDirectory(File path) {
        if (path != null && path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteDirectory(new File(path, children[i]))) {
                    return false;
                }
            }
            // The directory itself is removed as well, which is why calling this on getCacheDir()
            // removes the cache directory and not just its contents.
            return path.delete();
        } else if (path == null || !path.isFile()) {
            return false;
        } else {
            return path.delete();
        }
    }

}
