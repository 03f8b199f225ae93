/*
 * Screen that shows four HTML-formatted text blocks, two identical sets of action buttons
 * (consult, order, contact, unlock pro), a promo image, a back image and two banner ads.
 * Preference files carry state across launches: "pro"/"lock" decides how the unlock buttons look
 * and act, "payment"/"check" decides whether ads load, "MyPref"/"key" counts back presses, and
 * "ashish" holds diet-related strings. Consult, order and locked-unlock clicks only record a
 * number in pendingAction. When d runs with response code 0 or 7, it reads that number to decide
 * which preferences to update. onStart rereads the flags each time the screen becomes visible.
 */
package com.example.barun.babyappalinone.ColdCough;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing2.RateAppListener;
import app.billing2.SecondDismissListener;
import app.billing2.SecondFeedbackListener;
import app.billing2.SecondSetupListener;
import app.billing2.SecondPurchaseResponseListener;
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
 * Implements i through d, whose switch acts on pendingAction; the default 0 that the field holds
 * before any click matches no case, so a result arriving then only changes state through the code
 * outside the switch.
 */
public class SecondActivity extends Activity implements i {

    /**
     * Loaded from "ashish"/"dietitian" in onCreate (empty string if absent), overwritten in d's
     * code-0 branch with the first entry returned by billingClient.c("inapp"), and written back
     * under "dietitian" by case 3.
     */
    public String dietitianValue;
    public SharedPreferences paymentPrefs;
    /**
     * Mirror of "payment"/"check", true when the key is absent; while true, onCreate loads both
     * banner ads, and d case 2 clears it in both the file and this field.
     */
    public boolean paymentCheck;
    public MemoryCache helper = new MemoryCache();
    public Button consultButton, orderButton,consultButton1, orderButton1, contactUsButton,contactUsButton1, unlockProButton,unlockProButton1 ;
    public SharedPreferences proPrefs;
    public SharedPreferences dietPrefs;
    /**
     * Mirror of "pro"/"lock", true when absent; true makes the unlock buttons record pendingAction
     * 1, false makes them open AllProfeatures directly.
     */
    public boolean isLocked;
    public a_2 billingClient;
    /**
     * Set by button clicks (1 unlock, 3 consult, 4 order) and read by d to pick which preferences
     * to update; d does not reset it, so a later result reuses the last choice.
     */
    public int pendingAction;

    public ImageView promoImage, backImage,subImage;
    public AdView adView1,adView2;
    public TextView myText, meText, myText1, meText1;
    public LinearLayout adsLayout1,adsLayout2, adsCrossLayout1,adsCrossLayout2;
    public SharedPreferences adsPrefs;

    @Override
    public void onDestroy() {

        // The ad views are only looked up when paymentCheck was true in onCreate, so either may
        // still be null here.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Removes the app cache directory on every destroy; a failure is printed and the rest
            // of teardown still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always throws a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete fails on a
     * non-empty directory. The first child that fails makes it return false and leaves the
     * remaining entries in place. A null file, or a path that is neither directory nor file,
     * returns false. Example: cache/a/x.txt is removed, then cache/a, then cache itself.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int index = 0; index < children.length; index++) {
                if (!deleteRecursive(new File(file, children[index]))) {
                    return false;
                }
            }
            return file.delete();
        }
        if (file != null && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        myText1 = findViewById(R.id.tv212);
        myText1.setText(Html.fromHtml(getResources().getString(R.string.my1)));
        meText1 = findViewById(R.id.tv22);
        meText1.setText(Html.fromHtml(getResources().getString(R.string.me1)));

        meText = findViewById(R.id.tv2);
        meText.setText(Html.fromHtml(getResources().getString(R.string.me)));
        myText = findViewById(R.id.tv21);

        myText.setText(Html.fromHtml(getResources().getString(R.string.my)));
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // An absent key reads as true, so a fresh install shows ads.
        paymentCheck = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // pressCount is still 0 here, so a missing key gives 0; a stored value carries back-press
        // progress over from earlier launches.
        pressCount = myPrefs.getInt("key", pressCount);

        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        isLocked = proPrefs.getBoolean("lock", true);

        // Each control exists twice, once inside the include layout and once inside include1 with
        // a suffixed id; both copies get identical listeners below.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);

        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitianValue= dietPrefs.getString("dietitian","");
        String infoValue = dietPrefs.getString("info","");
        String info1Value =dietPrefs.getString("diet.chart","");
        String infoo1Value =dietPrefs.getString("info1","");

        // The background reflects the lock state read just above; onStart rereads isLocked later
        // but does not redraw these images.
        if (!isLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // Built with this activity passed as the last two arguments; setup is handed to a
        // SecondSetupListener that also holds this activity.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new SecondSetupListener(this));
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only records the choice; the consult outcome is applied by d case 3 when a
                    // result arrives.
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SecondActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SecondActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Order choice; d case 4 writes empty "diet.chart" and "info1" values into the
                    // "sampleuser" file.
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SecondActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SecondActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, the click records a pending unlock for d case 1, which clears the
                // lock flag; once unlocked, it goes straight to the pro features screen.
                if (isLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SecondActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!isLocked) {
                    Intent i = new Intent(SecondActivity.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SecondActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!isLocked) {
                    Intent i = new Intent(SecondActivity.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recipient, a subject containing the app_name string and the opening of the body
                // are prefilled, so the user only types the query.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:")); // only email apps should handle this
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    // With no mail app installed, the ActivityNotFoundException is swallowed and
                    // the click does nothing visible.
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent email = new Intent(Intent.ACTION_SENDTO);
                // Same prefilled mail intent as the first contact button.
                email.setData(Uri.parse("mailto:")); // only email apps should handle this
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage=(ImageView)findViewById(R.id.back);

        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Ad containers stay hidden until an ad loads; if paymentCheck is false they are never
        // shown.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        // Clicks on the close areas are consumed with no action.
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Requests a collection and empties helper before any ads are requested.
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        if(paymentCheck){
            adView1 = findViewById(R.id.adView1);
            // The builder is given the ad view and View.GONE; the listener below makes both the
            // view and its container visible only after a load succeeds.
            AdRequest adRequest = new AdRequest(AppUtils.newAdRequestBuilder(adView1, View.GONE));
            adView1.loadAd(adRequest);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            adView2 = findViewById(R.id.adView2);
            AdRequest adRequest2 = new AdRequest(AppUtils.newAdRequestBuilder(adView2, View.GONE));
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

    /**
     * Back presses counted from 0 up to 3 and saved under "MyPref"/"key"; once it reaches 3
     * nothing here changes it.
     */
    public int pressCount;
    public SharedPreferences myPrefs;
    public AlertDialog rateDialog;

    @Override
    public void onBackPressed() {
        // Each press below 3 adds one and saves it with apply. Example: stored 0, so the first
        // back saves 1 and finishes, the second saves 2 and finishes, and the third saves 3 and
        // opens the rating dialog instead; every later back shows the dialog again because the
        // count stays 3.
        if (pressCount == 0) {
            pressCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        } else if (pressCount == 1) {
            pressCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        } else if (pressCount== 2) {
            pressCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }

        if (pressCount == 3) {
            // setContentView comes after show because AlertDialog installs its own layout when
            // first shown, which would replace a custom layout set earlier; setCancelable(false)
            // leaves the three buttons as the only way out.
            rateDialog = new AlertDialog.Builder(SecondActivity.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            // The buttons are looked up on the dialog, not the activity, since rateus is the
            // dialog's content; each listener receives this activity.
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later=(Button)rateDialog.findViewById(R.id.blater) ;
            awesome.setOnClickListener(new RateAppListener(SecondActivity.this));
            later.setOnClickListener(new SecondDismissListener(SecondActivity.this));
            reason.setOnClickListener(new SecondFeedbackListener(SecondActivity.this));
        } else {
            // Fewer than three counted presses leave the screen normally.
            finish();
        }
    }

    @Override
    public void onStart() {
        // Rereads every flag each time the screen starts, after onCreate on first launch and again
        // on return from another activity, so the click handlers and d use current values.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        isLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentCheck = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The in-memory count serves as the default if the key is missing.
        pressCount = myPrefs.getInt("key", pressCount);
        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }

    @Override
    public void d(e billingResult, List<h> purchases) {
        // Only codes 0 and 7 lead to any action; any other value returns without changes.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // Takes the first entry of result.a for dietitianValue, and returnpolicy gets the same
            // value; at least one entry must be present.
            h.a_2 result = billingClient.c("inapp");
            dietitianValue = result.a.get(0).a();
            String returnpolicy = result.a.get(0).a();
            switch (pendingAction) {
                case 1:
                    if (isLocked) {
                        // Writes the file and then the field so the stored flag and memory agree;
                        // the check skips the write when already unlocked.
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        isLocked = false;
                    }
                    break;
                case 2:
                    if (paymentCheck) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentCheck = false;
                    }
                    break;
                case 3:
                    // Stores dietitianValue under "dietitian" along with an instruction text under
                    // "info", then reads "dietitian" back with a single-space default.
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianValue, "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianValue = dietPrefs.getString("dietitian", " ");
                    String infoValue =myPrefs.getString("info"," ");
                    break;
                case 4:
                    // Mode 0 is MODE_PRIVATE; both "diet.chart" and "info1" are set to empty
                    // strings.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String info1Value=myPrefs.getString("diet.chart", "");
                    String infoo1Value =myPrefs.getString("info1","");
                    break;
            }
            // Code 0 always closes this screen and opens MainActivity, even when pendingAction
            // matched no case; the consume loop below still runs because finish only schedules the
            // close.
            finish();
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            for (h purchase : purchases) {
                // Only purchases whose b() returns 1 are consumed, each with its own f holding the
                // token in field a and a new SecondPurchaseResponseListener. A null token throws
                // before billingClient.a is called, which also stops the loop for any remaining
                // purchases.
                if (purchase.b() == 1) {
                    String mPurchaseToken = purchase.c();
                    if (mPurchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f mConsumeParams = new f();
                    mConsumeParams.a = mPurchaseToken;
                    SecondPurchaseResponseListener mConsumeListener = new SecondPurchaseResponseListener(SecondActivity.this);
                    billingClient.a(mConsumeParams, mConsumeListener);
                }
            }
        } else if (responseCode == 7) {
            // Applies the same preference updates as the code-0 branch, but dietitianValue is not
            // refreshed from billingClient.c, the screen stays open and nothing is consumed.
            switch (pendingAction) {
                case 1:
                    if (isLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        isLocked = false;
                    }
                    break;
                case 2:
                    if (paymentCheck) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentCheck = false;
                    }
                    break;
                case 3:
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianValue, "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianValue = dietPrefs.getString("dietitian", " ");
                    String infoValue =myPrefs.getString("info"," ");
                    break;
                case 4:
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String info1Value=myPrefs.getString("diet.chart", "");
                    String infoo1Value =myPrefs.getString("info1","");
                    break;
            }
        }
    }
}
