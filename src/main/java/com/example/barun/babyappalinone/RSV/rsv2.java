/*
 * Shows a static illustrated screen with two banner ads and two identical rows of order, consult,
 * contact-us and unlock-pro buttons, and reacts to in-app purchase results delivered to d. Several
 * SharedPreferences files carry the shared state: "payment" holds "check", which gates ads, "pro"
 * holds "lock", which sets the unlock button's image and behaviour, "MyPref" holds the back-press
 * counter, and "ashish" holds order details. Order, consult and unlock clicks record an action
 * number in pendingAction, and d later reads it to pick which preferences to update. onCreate and
 * onStart reload the flags from disk, so each new instance starts from the saved state.
 */
package com.example.barun.babyappalinone.RSV;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui2.Rsv2RateAppClickListener;
import app.billing.ui2.Rsv2DismissResetClickListener;
import app.billing.ui2.Rsv2FeedbackEmailListener;
import app.billing.ui2.Rsv2InAppSetupListener;
import app.billing.ui2.Rsv2PurchaseResultHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import app.util.AppUtils;

import java.io.File;
import java.util.List;

public class rsv2 extends Activity implements i {
    /**
     * Cleared once at the end of onCreate, after the views and listeners are wired.
     */
    public MemoryCache memoryHelper = new MemoryCache();
    public ImageView backImage, promoImage, subImage, mainImage;
    public Button orderButton;
    public Button order1Button;
    public Button consultButton;
    public Button consult1Button;
    public AdView adView1;
    public AdView adView2;
    public AlertDialog rateUsDialog;
    /**
     * Persisted under "key" in "MyPref" and reloaded in onCreate and onStart. Because of this, the
     * count carries over between separate visits to this screen rather than restarting at zero.
     */
    public int backPressCount;
    public Button contactUs1Button;
    public Button contactUsButton, unlockProButton, unlockPro1Button;
    public LinearLayout adsCross1, adsCross2;
    public LinearLayout linearAds1;
    public LinearLayout linearAds2;

    public SharedPreferences orderPrefs;
    public SharedPreferences myPrefs, paymentPrefs, proPrefs, adPrefs;
    /**
     * In-memory copies of "check" in "payment" and "lock" in "pro", both defaulting to true when
     * the key is absent. d clears each one together with its stored value.
     */
    public boolean paymentChecked, locked;
    public a_2 billingClient;
    /**
     * Starts at 0 and is set to 1, 3 or 4 by the click handlers. If d runs while it is still 0,
     * none of its preference branches match.
     */
    public int pendingAction;
    /**
     * Loaded from "dietitian" in "ashish" by onCreate. It is overwritten in d on code 0 with the
     * first entry's value before any branch uses it.
     */
    public String dietitianNumber;

    /// In-App Purchase!!
    @Override
    public void d(e billingResult, List<h> purchases) {
        // Only the codes 0, 1 and 7 are handled. Any other value in field a leaves state
        // unchanged, and code 1 does nothing either.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // Requires result.a to hold at least one entry, because get(0) on an empty list throws
            // IndexOutOfBoundsException before any branch runs.
            h.a_2 result = billingClient.c("inapp");
            dietitianNumber = result.a.get(0).a();
            String info = result.a.get(0).a();
            // Action 2 clears "check" and action 1 clears "lock". Each write happens only while
            // the in-memory flag is still true, so a repeated result does not rewrite it. Action 3
            // stores the order number and instructions, and action 4 blanks two keys in
            // "sampleuser".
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
                // Hands the fresh order number and the instruction text to the "ashish" editor
                // under "dietitian" and "info". The next line then reads "dietitian" back from the
                // same file.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = orderPrefs.getString("dietitian", " ");
                info = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String dietchart = myPrefs.getString("diet.chart", "");
                String dietinfo = myPrefs.getString("info1", "");
            }

            // finish() only schedules teardown, so MainActivity still starts and the loop below
            // still runs within this same call.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Each purchase reporting state 1 has its token copied into consumeParams. That object
            // is passed to billingClient.a with a handler bound to this activity, while purchases
            // in any other state are skipped.
            for (h purchase : purchases) {
                // purchase state 1: purchased
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    // A null token throws out of d, and any purchases later in the list are then
                    // not processed.
                    if (purchaseToken == null)
                        throw new IllegalArgumentException("Purchase token must be set");
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    Rsv2PurchaseResultHandler consumeToken = new Rsv2PurchaseResultHandler(this);
                    billingClient.a(consumeParams, consumeToken);
                }
            }
        } else if (responseCode == 1) {
            //Google play closes

        } else if (responseCode == 7) {
            // These are the same preference updates as for code 0, but no list lookup happens
            // first. Action 3 therefore saves whatever dietitianNumber already holds from onCreate
            // or an earlier d, and this activity neither finishes nor opens MainActivity.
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
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = orderPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String dietchart = myPrefs.getString("diet.chart", "");
                String dietinfo = myPrefs.getString("info1", "");
            }
        }
    }

// counts back presses; the third one shows the rate-us dialog
    @Override
    public void onBackPressed() {
        // Steps the count 0→1→2→3 and saves each step, while a count already at 3 is left
        // unchanged. Worked example: the first press saves 1 and closes the screen; on the next
        // visit onCreate reloads 1, a press saves 2 and closes. The following visit's press saves
        // 3 and shows the dialog, and every later press shows it again while the stored value
        // stays 3.
        if (backPressCount == 0) {
            backPressCount = 1;
            // apply() writes in the background. The check below relies on the in-memory field, not
            // on the saved value.
            myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
             SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
           SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        }
        if (backPressCount == 3) {
            // setContentView must follow show(), because an AlertDialog builds its own content on
            // first show and would replace a layout set earlier. setCancelable(false) leaves the
            // three buttons as the only way to close the dialog.
            rateUsDialog = new AlertDialog.Builder(rsv2.this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
             Button rateAppButton1 = (Button) rateUsDialog.findViewById(R.id.bawesome);
             Button Reasonbtn = (Button) rateUsDialog.findViewById(R.id.breason);
             Button laterBtn= (Button) rateUsDialog.findViewById(R.id.blater);
            // Each of the three listeners receives this activity, so it can act on the dialog and
            // the counter.
            rateAppButton1.setOnClickListener(new Rsv2RateAppClickListener(this));
            laterBtn.setOnClickListener(new Rsv2DismissResetClickListener(this));
            Reasonbtn.setOnClickListener(new Rsv2FeedbackEmailListener(this));

        } else {
            // Below 3 a back press simply closes the screen.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howtodiagnosearsv);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The field's current value is the default, which is 0 on a new instance when nothing is
        // saved.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int adCount = adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);

        //includes
        View includeLayout = findViewById(R.id.include);
        // The two included layouts carry the same four buttons under different ids. Each pair gets
        // identical handlers, so either row behaves the same.
        orderButton = (Button) includeLayout.findViewById(R.id.order);
        consultButton = (Button) includeLayout.findViewById(R.id.consult);
        contactUsButton = (Button) includeLayout.findViewById(R.id.contact_us);
        unlockProButton = (Button) includeLayout.findViewById(R.id.unlock_pro);
        View include1Layout = findViewById(R.id.include1);
        order1Button = (Button) include1Layout.findViewById(R.id.order1);
        consult1Button = (Button) include1Layout.findViewById(R.id.consult1);
        contactUs1Button = (Button) include1Layout.findViewById(R.id.contact_us1);
        unlockPro1Button = (Button) include1Layout.findViewById(R.id.unlock_pro1);

        orderPrefs = this.getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitianNumber = orderPrefs.getString("dietitian", "");
        String dietInfo = orderPrefs.getString("info", "");
        String dietChart = orderPrefs.getString("diet.chart", "");
        String dietInfo1 = orderPrefs.getString("info1", "");
        // An unlocked state shows the go-to-pro image, while a locked or never-saved state shows
        // the unlock image. This is set only here, not in onStart.
        if (locked == false) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);
        }
        billingClient = new b_2(null, true, this, this);
        // The setup listener is given this activity, like the purchase-result handler used in d.
        billingClient.e(new Rsv2InAppSetupListener(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Records action 3, which makes d store the order number under "ashish" when a
                    // result arrives.
                    pendingAction = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(rsv2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consult1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(rsv2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Records action 4, which makes d blank "diet.chart" and "info1" in
                    // "sampleuser".
                    pendingAction = 4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(rsv2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        order1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(rsv2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, this only records action 1, which d uses to clear "lock". When
                // unlocked, it opens the pro-features screen instead.
                if (locked)
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(rsv2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                else if (locked == false) {
                    Intent intent2 = new Intent(rsv2.this, AllProfeatures.class);
                    startActivity(intent2);
                }
            }
        });
        unlockPro1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same behaviour as the first unlock button.
                if (locked)
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(rsv2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                else if (locked == false) {
                    Intent intent2 = new Intent(rsv2.this, AllProfeatures.class);
                    startActivity(intent2);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
                // Recipient, subject and body, which include the app name, are prefilled.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@kidsapp.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, "Dear kidsapp.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    // If no app can handle the intent, ActivityNotFoundException is caught and the
                    // click has no visible effect.
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        contactUs1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same mail intent as the first contact button.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@kidsapp.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +  getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, "Dear kidsapp.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" +  "\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        mainImage = (ImageView) findViewById(R.id.image1);
        mainImage.setBackgroundResource(R.drawable.image12_rsv);

        adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        linearAds1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden, and only each AdView's onAdLoaded reveals them. A
        // failed load therefore leaves that slot hidden.
        linearAds1.setVisibility(View.GONE);
        linearAds2 = (LinearLayout) findViewById(R.id.linearads2);
        linearAds2.setVisibility(View.GONE);

        adsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
        adsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gift screen on top of this one.
                Intent intent =new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed, so this image advances the same persisted counter
                // as the system back key.
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();

        // Ads are requested only while "check" was true when the screen was created. Clearing it
        // in d affects the next onCreate, not ads already shown.
        if (paymentChecked) {
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest request1 = new AdRequest(builder);
            adView1.loadAd(request1);
            // The listener is attached right after loadAd. On load it shows both the AdView and
            // its surrounding container.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest request2 = new AdRequest(builder1);
            adView2.loadAd(request2);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    linearAds2.setVisibility(View.VISIBLE);
                }
            });

        }

    }

    @Override
    public void onDestroy() {
        // The AdViews are non-null only if paymentChecked was true in onCreate, hence the null
        // checks before destroy.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Clears the large background drawable reference from the main image.
        mainImage.setBackgroundResource(0);
        try {
            // Deletes the cache directory's contents and then the directory itself. Any exception
            // is printed and teardown continues.
            deleteRecursive(this.getCacheDir());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails here; the exception is only logged
            throw null;
        }catch (Exception ex){
            AppUtils.logException("Exception: ", ex,"Constraints");
        }
    }

    /**
     * Deletes depth-first: for a directory holding files a and b, it deletes a, then b, then the
     * directory. It stops at the first failure and returns false, so b is untouched if a cannot be
     * deleted. Null or non-existent paths return false, and a null from list() throws
     * NullPointerException in the loop.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String anEntry : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, anEntry)))
                    return false;
            return fileOrDirectory.delete();
        }
        return fileOrDirectory != null && fileOrDirectory.isFile() && fileOrDirectory.delete();
    }
    @Override
    public void onStart() {
        // Reloads the flags each time the screen becomes visible, so click behaviour and ad gating
        // follow values saved elsewhere. The button images stay as onCreate set them.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int adCount = adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
